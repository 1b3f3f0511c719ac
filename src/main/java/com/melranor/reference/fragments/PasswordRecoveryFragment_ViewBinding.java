/*
 * Connects PasswordRecoveryFragment's fields to views found by id in the inflated layout, and
 * sends taps on the send button to recoveryClick. unbind undoes both the field assignments and the
 * click listener.
 */
package com.melranor.reference.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melranor.reference.R;

/**
 * Holds the target only between construction and unbind. A second unbind finds it null and throws.
 */
public class PasswordRecoveryFragment_ViewBinding implements Unbinder {
  private PasswordRecoveryFragment target;

  /**
   * Keeps the send button so unbind can still detach its listener after target.sendButton has been
   * nulled.
   */
  private View view2131362273;

  @UiThread
  public PasswordRecoveryFragment_ViewBinding(final PasswordRecoveryFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from source, so the layout must contain all
    // four views.
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'recoveryClick'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", Button.class);
    view2131362273 = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so recoveryClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recoveryClick();
      }
    });
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.recoveryFieldsLayout = Utils.findRequiredViewAsType(source, R.id.recovery_fields_layout, "field 'recoveryFieldsLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.recovery_scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordRecoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the guard above instead of running again.
    this.target = null;

    target.sendButton = null;
    target.progressView = null;
    target.recoveryFieldsLayout = null;
    target.scrollView = null;

    // The anonymous listener captures target, so it is removed here to stop the button from
    // keeping the fragment reachable.
    view2131362273.setOnClickListener(null);
    view2131362273 = null;
  }
}
