/*
 * Holds an integer count mirrored in an EditText; plus, minus and typed text all change count and
 * report it to onCountChange. setCount is the quiet path: it writes the text without reporting, so
 * owners can show a count from the cart without it being sent back.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melranor.reference.R;

import rx.functions.Action1;

/** A count with minus and plus; the count may be typed too, and never goes below 0. */
public class Stepper extends LinearLayout {

  EditText counter;
  TextView plus;
  TextView minus;

  private int count;
  /**
   * True only while setCount writes the text, so the watcher can tell that write apart from
   * typing.
   */
  private boolean settingText;
  private Action1<Integer> onCountChange;

  public Stepper(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_stepper, this);
    ButterKnife.bind(this);
    plus.setOnClickListener(view -> changeCount(count + 1));
    // Minus stops at 0, and pressing it at 0 reports 0 again.
    minus.setOnClickListener(view -> changeCount(Math.max(0, count - 1)));
    counter.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        // An emptied field is ignored, and count keeps its last value until digits are typed.
        if (!settingText && s.length() > 0) {
          count = Integer.parseInt(s.toString());
          // The listener must be set before the user can press or type; setOnCountChangeListener
          // sets it.
          onCountChange.call(count);
        }
      }
    });
  }

  public void setOnCountChangeListener(Action1<Integer> onCountChange) {
    this.onCountChange = onCountChange;
  }

  public void setCount(int count) {
    this.count = count;
    settingText = true;
    counter.setText(String.valueOf(count));
    settingText = false;
  }

  private void changeCount(int count) {
    // setCount runs first so the text shows the new value without the watcher reporting, and then
    // there is exactly one report: plus from 2 shows 3 and reports 3 once.
    setCount(count);
    onCountChange.call(count);
  }
}
