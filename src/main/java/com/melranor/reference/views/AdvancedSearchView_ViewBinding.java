/*
 * Binds the three views of an AdvancedSearchView to its fields by id: a scan icon, the search
 * EditText and a microphone icon. Unbind clears those fields again. Every lookup is required, so a
 * layout missing any of these ids, or holding a view of another type there, throws during
 * construction with the field name in the message.
 */
package com.melranor.reference.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melranor.reference.R;

public class AdvancedSearchView_ViewBinding implements Unbinder {
  private AdvancedSearchView target;

  @UiThread
  public AdvancedSearchView_ViewBinding(AdvancedSearchView target) {
    // The view itself is the root that is searched for the child ids.
    this(target, target);
  }

  @UiThread
  public AdvancedSearchView_ViewBinding(AdvancedSearchView target, View source) {
    this.target = target;

    target.scanIcon = Utils.findRequiredViewAsType(source, R.id.scanImage, "field 'scanIcon'", ImageView.class);
    target.viewSearchField = Utils.findRequiredViewAsType(source, R.id.searchField, "field 'viewSearchField'", EditText.class);
    target.microphoneIcon = Utils.findRequiredViewAsType(source, R.id.microphoneIcon, "field 'microphoneIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanIcon = null;
    target.viewSearchField = null;
    target.microphoneIcon = null;
  }
}
