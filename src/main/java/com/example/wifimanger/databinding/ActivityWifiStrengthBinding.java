/*
 * Binds the signal-strength screen: a back button, the download and upload speed labels, and a
 * nested binding for the included bar-and-percentage layout.
 */
package com.example.wifimanger.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.wifimanger.R;

/** View binding for activity_wifi_strength.xml, as Android's build generates it. */
public final class ActivityWifiStrengthBinding {
  private final LinearLayout rootView;
  public final Button back;
  public final ProgressBarLayoutBinding included;
  public final TextView downloadtxt;
  public final TextView uploadtxt;

  private ActivityWifiStrengthBinding(LinearLayout rootView) {
    this.rootView = rootView;
    back = rootView.findViewById(R.id.back);
    // The included view must carry id included and be a LinearLayout. If the lookup returns null,
    // bind passes the null on and its first findViewById throws NullPointerException.
    included = ProgressBarLayoutBinding.bind(rootView.findViewById(R.id.included));
    downloadtxt = rootView.findViewById(R.id.downloadtxt);
    uploadtxt = rootView.findViewById(R.id.uploadtxt);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWifiStrengthBinding inflate(LayoutInflater inflater) {
    return new ActivityWifiStrengthBinding((LinearLayout) inflater.inflate(R.layout.activity_wifi_strength, null, false));
  }
}
