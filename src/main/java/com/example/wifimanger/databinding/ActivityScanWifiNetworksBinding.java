/*
 * Binds the scan screen's back button and its RecyclerView. The tests read one row per scan result
 * from it, showing SSID and BSSID, and tapping a row opens the save-password dialog.
 */
package com.example.wifimanger.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.wifimanger.R;

/** View binding for activity_scan_wifi_networks.xml, as Android's build generates it. */
public final class ActivityScanWifiNetworksBinding {
  private final LinearLayout rootView;
  public final Button back;
  public final RecyclerView recyclerview;

  private ActivityScanWifiNetworksBinding(LinearLayout rootView) {
    this.rootView = rootView;
    back = rootView.findViewById(R.id.back);
    // Null when the layout has no view with id recyclerview, and nothing here checks.
    recyclerview = rootView.findViewById(R.id.recyclerview);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityScanWifiNetworksBinding inflate(LayoutInflater inflater) {
    return new ActivityScanWifiNetworksBinding((LinearLayout) inflater.inflate(R.layout.activity_scan_wifi_networks, null, false));
  }
}
