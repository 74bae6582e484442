/*
 * Wraps an already inflated save-password view and finds a password field plus cancel and save
 * buttons by id when bind is called.
 */
package com.example.wifimanger.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.example.wifimanger.R;

/** View binding for layout_save_pass.xml, as Android's build generates it. */
public final class LayoutSavePassBinding {
  private final LinearLayout rootView;
  /**
   * The view with id pass must be an EditText, or this assignment throws ClassCastException.
   */
  public final EditText pass;
  public final Button cancelButton;
  public final Button saveButton;

  private LayoutSavePassBinding(LinearLayout rootView) {
    this.rootView = rootView;
    pass = rootView.findViewById(R.id.pass);
    cancelButton = rootView.findViewById(R.id.cancel_button);
    saveButton = rootView.findViewById(R.id.save_button);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSavePassBinding bind(View rootView) {
    return new LayoutSavePassBinding((LinearLayout) rootView);
  }
}
