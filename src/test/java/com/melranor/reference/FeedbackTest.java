/*
 * Checks that the feedback phone field formats typed digits with the chosen country's mask, and
 * that sending is enabled only once the number is complete.
 */
package com.melranor.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;

/** The feedback form's phone field, masked by the chosen country. */
public class FeedbackTest extends AppTestBase {

  @Test public void phoneMaskFollowsCountryAndGatesSend() {
    tapActionBar(R.id.action_feedback);
    Spinner countries = find(R.id.phone_spinner);
    EditText phone = find(R.id.phone_edit_text);
    View send = find(R.id.feedback_send_button);
    // Position 7 of the country list is selected by default, and its mask starts with +7.
    assertEquals(7, countries.getSelectedItemPosition());
    phone.append("900");
    assertFalse(send.isEnabled());
    phone.append("1234567");
    assertEquals("+7 (900) 123-45-67", phone.getText().toString());
    assertTrue(send.isEnabled());
    tap(send);
    assertTrue(message(), message().endsWith("call you at +7 (900) 123-45-67"));
    // Switching to position 0 and clearing the field before typing again gives that country's
    // mask.
    countries.setSelection(0);
    idle();
    phone.setText("");
    phone.append("99123456");
    assertEquals("+374 (99) 12-34-56", phone.getText().toString());
  }
}
