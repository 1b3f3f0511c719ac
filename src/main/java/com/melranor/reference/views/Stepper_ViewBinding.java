/*
 * Wires a Stepper's counter EditText and its plus and minus TextViews from the layout, each of
 * them required, and releases them on unbind.
 */
package com.melranor.reference.views;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melranor.reference.R;

/**
 * The class is final, so unbind carries no rule that subclasses must call it.
 */
public final class Stepper_ViewBinding implements Unbinder {
  private Stepper target;

  @UiThread
  public Stepper_ViewBinding(Stepper target) {
    this(target, target);
  }

  @UiThread
  public Stepper_ViewBinding(Stepper target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, stops construction with an exception that names
    // the field.
    target.counter = Utils.findRequiredViewAsType(source, R.id.stepper_counter, "field 'counter'", EditText.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.stepper_plus, "field 'plus'", TextView.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.stepper_minus, "field 'minus'", TextView.class);
  }

  @Override
  public void unbind() {
    Stepper target = this.target;
    // A second call to unbind arrives here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counter = null;
    target.plus = null;
    target.minus = null;
  }
}
