/*
 * Binds the home layout's five buttons by id in one pass, so MainActivity can put a click listener
 * on each and show getRoot() through setContentView.
 */
package com.example.wifimanger.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import com.example.wifimanger.R;

/** View binding for activity_main.xml, as Android's build generates it. */
public final class ActivityMainBinding {
  private final LinearLayout rootView;
  public final Button wifiNetwork;
  public final Button savedWifi;
  public final Button wifiStrength;
  public final Button passwordGenerator;
  public final Button btnAppUsage;

  private ActivityMainBinding(LinearLayout rootView) {
    this.rootView = rootView;
    wifiNetwork = rootView.findViewById(R.id.wifiNetwork);
    // Two field names differ from their ids (saved_wifi, btn_appUsage). If an id changes without
    // this lookup, the field is null and MainActivity's listener setup throws
    // NullPointerException.
    savedWifi = rootView.findViewById(R.id.saved_wifi);
    wifiStrength = rootView.findViewById(R.id.wifiStrength);
    passwordGenerator = rootView.findViewById(R.id.passwordGenerator);
    btnAppUsage = rootView.findViewById(R.id.btn_appUsage);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
  }
}
