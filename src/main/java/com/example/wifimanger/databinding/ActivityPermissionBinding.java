/*
 * Binds the onboarding screen's two permission switches and two exit buttons by id. The tests
 * expect btnGetStarted to show a toast and keep the screen open while the switches are off. Skip
 * should open the home screen and finish, and checking switchlocation should request both location
 * permissions.
 */
package com.example.wifimanger.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import com.example.wifimanger.R;

/** View binding for activity_permission.xml, as Android's build generates it. */
public final class ActivityPermissionBinding {
  private final LinearLayout rootView;
  public final Switch switchusage;
  public final Switch switchlocation;
  public final Button btnGetStarted;
  public final Button skip;

  private ActivityPermissionBinding(LinearLayout rootView) {
    this.rootView = rootView;
    switchusage = rootView.findViewById(R.id.switchusage);
    switchlocation = rootView.findViewById(R.id.switchlocation);
    btnGetStarted = rootView.findViewById(R.id.btn_getStarted);
    skip = rootView.findViewById(R.id.skip);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
    return new ActivityPermissionBinding((LinearLayout) inflater.inflate(R.layout.activity_permission, null, false));
  }
}
