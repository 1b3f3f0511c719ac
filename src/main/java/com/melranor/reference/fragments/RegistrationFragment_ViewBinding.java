/*
 * Connects RegistrationFragment's two buttons, progress view, field container, terms text and
 * scroll view to views found by id. A tap on the sign-up button calls registrationClick, and a tap
 * on the sign-in button calls signInClick. unbind nulls every bound field and detaches both
 * listeners, which is why RegistrationFragment checks scrollView for null in onGlobalLayout.
 */
package com.melranor.reference.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melranor.reference.R;

/**
 * Every lookup is required and throws when its id is missing from source, so the registration
 * layout must provide all six views.
 */
public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  /**
   * view2131362284 holds the sign-up button and view2131362283 the sign-in button. They are kept
   * so unbind can clear their listeners after the target's fields are gone.
   */
  private View view2131362284;

  private View view2131362283;

  @UiThread
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sing_up_button, "field 'signUpButton' and method 'registrationClick'");
    target.signUpButton = Utils.castView(view, R.id.sing_up_button, "field 'signUpButton'", Button.class);
    view2131362284 = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so a
    // double tap does not send two registration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'signInClick'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", Button.class);
    view2131362283 = view;
    // Same pattern for sign-in: the view is kept in view2131362283 and a debounced tap calls
    // signInClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInClick();
      }
    });
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.signUpFieldsLinearLayout = Utils.findRequiredViewAsType(source, R.id.singup_fiels_linear_layout, "field 'signUpFieldsLinearLayout'", LinearLayout.class);
    target.personalDataTextView = Utils.findRequiredViewAsType(source, R.id.personal_data_text_view, "field 'personalDataTextView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    // A second unbind throws here, because target is nulled right after the first passes this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signUpButton = null;
    target.signInButton = null;
    target.progressView = null;
    target.signUpFieldsLinearLayout = null;
    target.personalDataTextView = null;
    target.scrollView = null;

    // The listeners capture target, so they are removed here to release the fragment from its
    // buttons.
    view2131362284.setOnClickListener(null);
    view2131362284 = null;
    view2131362283.setOnClickListener(null);
    view2131362283 = null;
  }
}
