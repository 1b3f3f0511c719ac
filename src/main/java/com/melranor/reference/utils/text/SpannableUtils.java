/*
 * Builds one styled string from two parts joined by a single-character separator, with only the
 * second part styled.
 */
package com.melranor.reference.utils.text;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

public class SpannableUtils {

  /** first, the separator, then second in bold and underlined. */
  public static Spannable stringWithSecondBoldUnderlinePart(String first, String second,
      char separator) {
    SpannableString text = new SpannableString(first + separator + second);
    // The +1 steps over the single separator character, so styling starts at second. Example:
    // "Ab", ' ', "cd" gives "Ab cd" with bold and underline over indices 3 to 5. With
    // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not take the style.
    int start = first.length() + 1;
    text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    text.setSpan(new UnderlineSpan(), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return text;
  }
}
