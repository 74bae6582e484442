/*
 * Binds the password generator's controls by id: four switches that choose the character sets, a
 * seek bar for the length, a generate button, and a result area with its text and two action
 * buttons. The tests drive the screen only through these fields, so each id must stay as it is
 * looked up here.
 */
package com.example.wifimanger.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.wifimanger.R;

/** View binding for activity_password_generator.xml, as Android's build generates it. */
public final class ActivityPasswordGeneratorBinding {
  private final LinearLayout rootView;
  public final Button back;
  public final Switch switchlower;
  public final Switch switchuper;
  public final Switch switchsymbol;
  public final Switch switchdigits;
  public final SeekBar simpleSeekBar;
  public final Button btnpass;
  /**
   * The tests expect this to stay GONE until a password is first generated.
   */
  public final ConstraintLayout constraintLayout;
  public final TextView showpass;
  /**
   * The tests expect cancelButton to copy the shown password to the clipboard and saveButton to
   * open a share chooser.
   */
  public final Button cancelButton;
  public final Button saveButton;

  private ActivityPasswordGeneratorBinding(LinearLayout rootView) {
    this.rootView = rootView;
    back = rootView.findViewById(R.id.back);
    switchlower = rootView.findViewById(R.id.switchlower);
    switchuper = rootView.findViewById(R.id.switchuper);
    switchsymbol = rootView.findViewById(R.id.switchsymbol);
    switchdigits = rootView.findViewById(R.id.switchdigits);
    simpleSeekBar = rootView.findViewById(R.id.simpleSeekBar);
    btnpass = rootView.findViewById(R.id.btnpass);
    constraintLayout = rootView.findViewById(R.id.constraintLayout);
    showpass = rootView.findViewById(R.id.showpass);
    cancelButton = rootView.findViewById(R.id.cancel_button);
    saveButton = rootView.findViewById(R.id.save_button);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPasswordGeneratorBinding inflate(LayoutInflater inflater) {
    return new ActivityPasswordGeneratorBinding((LinearLayout) inflater.inflate(R.layout.activity_password_generator, null, false));
  }
}
