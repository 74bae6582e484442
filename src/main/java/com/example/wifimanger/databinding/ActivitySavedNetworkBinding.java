/*
 * Binds the saved-networks screen: a back button and a RecyclerView whose rows, in the tests, show
 * each stored network's name and password and offer a delete menu.
 */
package com.example.wifimanger.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.wifimanger.R;

/** View binding for activity_saved_network.xml, as Android's build generates it. */
public final class ActivitySavedNetworkBinding {
  private final LinearLayout rootView;
  public final Button back;
  public final RecyclerView recyclerview;

  private ActivitySavedNetworkBinding(LinearLayout rootView) {
    this.rootView = rootView;
    back = rootView.findViewById(R.id.back);
    recyclerview = rootView.findViewById(R.id.recyclerview);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and casts the root, so the layout must start with a LinearLayout.
   */
  public static ActivitySavedNetworkBinding inflate(LayoutInflater inflater) {
    return new ActivitySavedNetworkBinding((LinearLayout) inflater.inflate(R.layout.activity_saved_network, null, false));
  }
}
