/*
 * Wraps an already inflated dialog layout, with a title, a pass TextView and two buttons found by
 * id under the given root. There is no inflate here, so the caller creates the view first.
 */
package com.example.wifimanger.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.wifimanger.R;

/** View binding for layout_dialog.xml, as Android's build generates it. */
public final class LayoutDialogBinding {
  private final LinearLayout rootView;
  public final TextView title;
  public final TextView pass;
  public final Button cancelButton;
  public final Button saveButton;

  private LayoutDialogBinding(LinearLayout rootView) {
    this.rootView = rootView;
    title = rootView.findViewById(R.id.title);
    pass = rootView.findViewById(R.id.pass);
    cancelButton = rootView.findViewById(R.id.cancel_button);
    saveButton = rootView.findViewById(R.id.save_button);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDialogBinding bind(View rootView) {
    // Throws ClassCastException when the view passed in is not a LinearLayout.
    return new LayoutDialogBinding((LinearLayout) rootView);
  }
}
