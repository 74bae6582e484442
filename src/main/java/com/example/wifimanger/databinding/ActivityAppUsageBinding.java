/*
 * Holds the app-usage screen's root LinearLayout with its back button and RecyclerView, looked up
 * once by id when the binding is built. The caller must attach getRoot() itself, since inflate
 * gives it no parent.
 */
package com.example.wifimanger.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.wifimanger.R;

/** View binding for activity_app_usage.xml, as Android's build generates it. */
public final class ActivityAppUsageBinding {
  private final LinearLayout rootView;
  public final Button back;
  public final RecyclerView recyclerview;

  private ActivityAppUsageBinding(LinearLayout rootView) {
    this.rootView = rootView;
    back = rootView.findViewById(R.id.back);
    recyclerview = rootView.findViewById(R.id.recyclerview);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast throws ClassCastException unless the layout's root is a LinearLayout.
   */
  public static ActivityAppUsageBinding inflate(LayoutInflater inflater) {
    return new ActivityAppUsageBinding((LinearLayout) inflater.inflate(R.layout.activity_app_usage, null, false));
  }
}
