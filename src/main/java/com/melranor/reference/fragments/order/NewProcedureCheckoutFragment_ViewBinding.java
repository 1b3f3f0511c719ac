/*
 * Binds the checkout fragment's fields to views in a given layout tree and connects the checkout
 * button to the fragment's click handler. The constructor looks up each view by id and stores it
 * in the target. It keeps the target and the checkout button so that unbind can later clear every
 * field and detach the listener. Unbind works only once, because it marks the bindings as cleared.
 */
package com.melranor.reference.fragments.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melranor.reference.R;

public class NewProcedureCheckoutFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private NewProcedureCheckoutFragment target;

  /**
   * Kept apart from target.checkoutButton so the click listener can still be removed after the
   * target's fields are nulled.
   */
  private View checkoutButtonView;

  @UiThread
  public NewProcedureCheckoutFragment_ViewBinding(final NewProcedureCheckoutFragment target,
      View source) {
    this.target = target;

    // Every lookup here is required: a missing id, or a view of the wrong type, makes the
    // constructor throw, and the quoted string names the field in the error message.
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", Spinner.class);
    target.staticFieldsLayout = Utils.findRequiredViewAsType(source, R.id.static_fields_linear_layout, "field 'staticFieldsLayout'", LinearLayout.class);
    target.deliveryMethodsTextView = Utils.findRequiredViewAsType(source, R.id.delivery_methods_text_view, "field 'deliveryMethodsTextView'", TextView.class);
    target.codeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.code_text_input_layout, "field 'codeTextInputLayout'", TextInputLayout.class);
    target.deliveryMethodsButton = Utils.findRequiredViewAsType(source, R.id.delivery_methods_button, "field 'deliveryMethodsButton'", Button.class);
    target.bonusTextView2 = Utils.findRequiredViewAsType(source, R.id.bonus_text_view2, "field 'bonusTextView2'", TextView.class);
    target.savedCardTextView = Utils.findRequiredViewAsType(source, R.id.saved_card_text_view, "field 'savedCardTextView'", TextView.class);
    target.methodFieldsLayout = Utils.findRequiredViewAsType(source, R.id.methods_fields_linear_layout, "field 'methodFieldsLayout'", LinearLayout.class);
    target.savedCardsButton = Utils.findRequiredViewAsType(source, R.id.saved_cards_button, "field 'savedCardsButton'", Button.class);
    target.bonusTextView = Utils.findRequiredViewAsType(source, R.id.bonus_text_view, "field 'bonusTextView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView'", ScrollView.class);
    target.paymentTypeButton = Utils.findRequiredViewAsType(source, R.id.payment_type_button, "field 'paymentTypeButton'", Button.class);
    // These two fields are bound as plain View, so no type cast or type check is applied.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.view = Utils.findRequiredView(source, R.id.big_view, "field 'view'");
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.order_text_view, "field 'orderTextView'", TextView.class);
    target.agreeTextView = Utils.findRequiredViewAsType(source, R.id.agree_text_view, "field 'agreeTextView'", TextView.class);
    target.bonusTextInputLayout = Utils.findRequiredViewAsType(source, R.id.bonus_text_input_layout, "field 'bonusTextInputLayout'", TextInputLayout.class);
    View view;
    // The button is looked up once and that same view is used both as the field and as the click
    // source, so the description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.checkout_button, "field 'checkoutButton' and method 'onCheckOutButtonClick'");
    target.checkoutButton = Utils.castView(view, R.id.checkout_button, "field 'checkoutButton'", Button.class);
    checkoutButtonView = view;
    // The debouncing listener filters out rapid repeated taps, so a quick double tap does not run
    // onCheckOutButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckOutButtonClick();
      }
    });
    target.paymentTypeTextView = Utils.findRequiredViewAsType(source, R.id.payment_type_text_view, "field 'paymentTypeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied before the field is nulled, so a second call finds null and throws
    // instead of clearing the fields again.
    NewProcedureCheckoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the fragment no longer holds views from a layout that has
    // been torn down.
    target.citySpinner = null;
    target.staticFieldsLayout = null;
    target.deliveryMethodsTextView = null;
    target.codeTextInputLayout = null;
    target.deliveryMethodsButton = null;
    target.bonusTextView2 = null;
    target.savedCardTextView = null;
    target.methodFieldsLayout = null;
    target.savedCardsButton = null;
    target.bonusTextView = null;
    target.scrollView = null;
    target.paymentTypeButton = null;
    target.progressView = null;
    target.view = null;
    target.orderTextView = null;
    target.agreeTextView = null;
    target.bonusTextInputLayout = null;
    target.checkoutButton = null;
    target.paymentTypeTextView = null;

    // The listener is detached so the old button can no longer call back into the fragment.
    checkoutButtonView.setOnClickListener(null);
    checkoutButtonView = null;
  }
}
