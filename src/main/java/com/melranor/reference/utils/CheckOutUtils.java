/*
 * Checks one form value against its SignUpField and shows the result on its TextInputLayout. A
 * failure sets a message and scrolls the form to the field; a pass clears any earlier message.
 * Only one rule applies to each value: emptiness first, then the e-mail or phone pattern, chosen
 * by field type.
 */
package com.melranor.reference.utils;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.Patterns;
import android.widget.ScrollView;

import com.melranor.cabinet_api.models.response.SignUpField;
import com.melranor.reference.R;

/** Checks the fields of the forms against their SignUpField and shows errors on them. */
public class CheckOutUtils {

  /** Marks an empty required field and a malformed e-mail or phone; true when value passes. */
  public static boolean checkFieldAndShowErrorIfIncorrect(TextInputLayout layout, SignUpField field,
      ScrollView scrollView, String value) {
    Context context = layout.getContext();
    String error = null;
    // An empty value fails only when the field is required, and an empty optional field skips the
    // pattern check. A non-empty value of any other type always passes.
    if (value.isEmpty()) {
      if (field.isRequired()) error = context.getString(R.string.error_required);
    } else if (field.getType() == SignUpField.Type.EMAIL
        && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
      error = context.getString(R.string.error_email);
    } else if (field.getType() == SignUpField.Type.PHONE
        && !Patterns.PHONE.matcher(value).matches()) {
      error = context.getString(R.string.error_phone);
    }
    if (error == null) {
      removeError(layout);
      return true;
    }
    setErrorAndFocus(layout, scrollView, error);
    return false;
  }

  /** Focuses the field and scrolls to it, then shows the error. */
  public static void setErrorAndFocus(TextInputLayout layout, ScrollView scrollView, String error) {
    // layout.getTop() is the layout's offset within its parent, and it is used as the scroll
    // target.
    layout.requestFocus();
    scrollView.smoothScrollTo(0, layout.getTop());
    layout.setError(error);
  }

  public static void removeError(TextInputLayout layout) {
    layout.setError(null);
    // Disabling the error also takes away the error line, beyond clearing its text.
    layout.setErrorEnabled(false);
  }
}
