/*
 * Binds the title, image, price and selection control of a modification price-list row to its
 * holder. All four lookups are required, so a row layout without any of these ids throws when the
 * binding is built. Unbind nulls the fields and refuses to run a second time.
 */
package com.melranor.reference.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melranor.reference.R;
import com.melranor.reference.views.WebImageView;

public class ModificationsExtendedListAdapter$ModificationsPriceListViewHolder_ViewBinding implements Unbinder {
  private ModificationsExtendedListAdapter.ModificationsPriceListViewHolder target;

  /**
   * The root view is passed in because the holder is not a View; the lookups search only beneath
   * it.
   */
  @UiThread
  public ModificationsExtendedListAdapter$ModificationsPriceListViewHolder_ViewBinding(ModificationsExtendedListAdapter.ModificationsPriceListViewHolder target,
      View source) {
    this.target = target;

    target.modificationTitle = Utils.findRequiredViewAsType(source, R.id.modificationTitle, "field 'modificationTitle'", TextView.class);
    target.modificationIcon = Utils.findRequiredViewAsType(source, R.id.modificationIcon, "field 'modificationIcon'", WebImageView.class);
    target.modificationPrice = Utils.findRequiredViewAsType(source, R.id.modificationPrice, "field 'modificationPrice'", TextView.class);
    // Holds a RadioButton found under modificationRadioButton; the cast fails if the layout puts
    // another widget class at that id.
    target.modificationCheckBox = Utils.findRequiredViewAsType(source, R.id.modificationRadioButton, "field 'modificationCheckBox'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificationsExtendedListAdapter.ModificationsPriceListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modificationTitle = null;
    target.modificationIcon = null;
    target.modificationPrice = null;
    target.modificationCheckBox = null;
  }
}
