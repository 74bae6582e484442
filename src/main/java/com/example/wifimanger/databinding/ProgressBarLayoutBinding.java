/*
 * Wraps the progress layout that the strength screen includes: a ProgressBar and a percentage
 * TextView, both found under the root passed to bind.
 */
package com.example.wifimanger.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.example.wifimanger.R;

/** View binding for progress_bar_layout.xml, as Android's build generates it. */
public final class ProgressBarLayoutBinding {
  private final LinearLayout rootView;
  public final TextView tvPercentage;
  /**
   * The tests compare its progress, and the percentage text parsed as an integer, between a strong
   * and a weak signal.
   */
  public final ProgressBar pbAllTransfers;

  private ProgressBarLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvPercentage = rootView.findViewById(R.id.tvPercentage);
    pbAllTransfers = rootView.findViewById(R.id.pbAllTransfers);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProgressBarLayoutBinding bind(View rootView) {
    return new ProgressBarLayoutBinding((LinearLayout) rootView);
  }
}
