/*
 * Creates a TextInputLayout holding a TextInputEditText whose keyboard and masking are set by
 * Type. It also reads text back from such a layout, or from any EditText, trimmed on request.
 */
package com.melranor.reference.utils.text;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

/** Makes the text inputs of the forms and reads their text. */
public class TextInputUtils {

  public enum Type { PASSWORD, PHONE, MAIL, TEXT }

  /** A hinted input of the type: first is the view to add to the form, second its layout. */
  public static Pair<View, TextInputLayout> makeInput(Context context, Type type, String title) {
    TextInputLayout layout = new TextInputLayout(context);
    EditText editText = new TextInputEditText(layout.getContext());
    switch (type) {
      case PASSWORD:
        // The password variation needs the text class bit as well, since variation flags alone set
        // no input class.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        break;
      case PHONE:
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        break;
      case MAIL:
        editText.setInputType(
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        break;
      // TEXT lands here as plain single-line text.
      default:
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }
    // Adding the EditText makes it the layout's getEditText(), which getStringFromLayout reads.
    layout.addView(editText);
    layout.setHint(title);
    // Both members of the pair are the same layout, so callers add first to the form and use
    // second for hints and errors.
    return Pair.create(layout, layout);
  }

  public static String getStringFromLayout(TextInputLayout layout, boolean trim) {
    return getStringFromEditText(layout.getEditText(), trim);
  }

  /** The text of editText, trimmed when trim is true. */
  public static String getStringFromEditText(EditText editText, boolean trim) {
    String text = editText.getText().toString();
    // Example: "  a b " gives "a b" with trim and is returned unchanged without it.
    return trim ? text.trim() : text;
  }
}
