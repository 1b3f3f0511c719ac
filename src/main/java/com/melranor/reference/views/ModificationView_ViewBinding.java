/*
 * Looks up the title and value TextViews inside a ModificationView and assigns them to its fields;
 * unbind drops them and marks this binding as used up.
 */
package com.melranor.reference.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melranor.reference.R;

public class ModificationView_ViewBinding implements Unbinder {
  private ModificationView target;

  @UiThread
  public ModificationView_ViewBinding(ModificationView target) {
    // The view serves as its own search root, so both ids must lie in this view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public ModificationView_ViewBinding(ModificationView target, View source) {
    this.target = target;

    target.modTitle = Utils.findRequiredViewAsType(source, R.id.modification_title, "field 'modTitle'", TextView.class);
    target.currentValue = Utils.findRequiredViewAsType(source, R.id.modification_value, "field 'currentValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    this.target = null;

    target.modTitle = null;
    target.currentValue = null;
  }
}
