/*
 * Clears the given layout's error whenever focus arrives and ignores focus loss, so an error stays
 * until the user comes back to the field. It relies on CheckOutUtils.removeError, which clears the
 * message and also disables the error line.
 */
package com.melranor.reference.utils.text;

import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.melranor.reference.utils.CheckOutUtils;

/** Clears a field's error when the user comes to the field to mend it. */
public class ErrorRemoveOnFocusChangeListener implements View.OnFocusChangeListener {

  private final TextInputLayout layout;

  public ErrorRemoveOnFocusChangeListener(TextInputLayout layout) {
    this.layout = layout;
  }

  @Override public void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) CheckOutUtils.removeError(layout);
  }
}
