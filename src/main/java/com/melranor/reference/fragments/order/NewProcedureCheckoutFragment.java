/*
 * Writes the cart's lines and total as an order summary, then loads the cities and the order
 * form's fields from the shop client in one background call. Each field becomes an input tagged
 * with its description, and the city picked in the spinner is stored in ShopDataStorage as the
 * region. Checkout checks every input, then places the order with the region, the field values,
 * the cart's counts and the access token. On success it clears the cart and shows the order number
 * in place of the summary. Failures are shown in an error dialog.
 */
package com.melranor.reference.fragments.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.SignUpField;
import com.melranor.client.ApiExecutor;
import com.melranor.client.models.City;
import com.melranor.reference.R;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.fragments.InjectAbstractFragment;
import com.melranor.reference.utils.Cart;
import com.melranor.reference.utils.CheckOutUtils;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor.reference.utils.text.ConditionsOnClickListener;
import com.melranor.reference.utils.text.ErrorRemoveOnFocusChangeListener;
import com.melranor.reference.utils.text.SpannableUtils;
import com.melranor.reference.utils.text.TextInputUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The order, the delivery city and the shop's order form; the order is placed with the shop. */
public class NewProcedureCheckoutFragment extends InjectAbstractFragment {

  Spinner citySpinner;
  LinearLayout staticFieldsLayout;
  LinearLayout methodFieldsLayout;
  TextView deliveryMethodsTextView;
  TextView bonusTextView2;
  TextView savedCardTextView;
  TextView bonusTextView;
  TextView orderTextView;
  TextView agreeTextView;
  TextView paymentTypeTextView;
  TextInputLayout codeTextInputLayout;
  TextInputLayout bonusTextInputLayout;
  Button deliveryMethodsButton;
  Button savedCardsButton;
  Button paymentTypeButton;
  Button checkoutButton;
  ScrollView scrollView;
  View progressView;
  View view;

  /**
   * Taken at construction, so the application must already be created.
   */
  private final ApiExecutor executor = ReferenceApplication.getInstance().getExecutor();
  private final Cart cart = ReferenceApplication.getInstance().getCart();
  /**
   * Holds the inputs in form order; each input's tag is its field description, which is read back
   * at checkout.
   */
  private final List<TextInputLayout> fields = new ArrayList<>();

  @Override public int getLayoutRes() {
    return R.layout.fragment_checkout;
  }

  @Override public String getTitle() {
    return getString(R.string.checkout);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    StringBuilder order = new StringBuilder();
    // One formatted line per cart line, with its title, count and line cost, followed by the cart
    // total.
    for (Cart.Line line : cart.getLines()) {
      order.append(getString(R.string.order_line, line.getTitle(), line.getCount(),
          line.getTotalCost())).append('\n');
    }
    orderTextView.setText(order.append(getString(R.string.total, cart.getTotalCost())));
    agreeTextView.setText(SpannableUtils.stringWithSecondBoldUnderlinePart(
        getString(R.string.by_pressing), getString(R.string.terms), '\n'));
    agreeTextView.setOnClickListener(new ConditionsOnClickListener());
    // Cities are fetched first, then fields, in one callable. If either fetch fails, neither is
    // shown and the error dialog opens.
    subscriptions.add(Observable.fromCallable(
        () -> Pair.create(executor.getCities(), executor.getOrderFields()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(form -> {
          showCities(form.first);
          showFields(form.second);
        }, throwable -> showError(throwable.getMessage())));
  }

  void onCheckOutButtonClick() {
    Map<String, String> values = new HashMap<>();
    boolean valid = true;
    for (TextInputLayout field : fields) {
      SignUpField signUpField = (SignUpField) field.getTag();
      String value = TextInputUtils.getStringFromLayout(field, true);
      // The non-short-circuit &= checks every field. With three fields where only the second is
      // invalid, all three are checked, the second shows its error, and valid ends false.
      valid &= CheckOutUtils.checkFieldAndShowErrorIfIncorrect(field, signUpField, scrollView, value);
      values.put(signUpField.getId(), value);
    }
    // No request is made while any field is invalid.
    if (!valid) return;
    progressView.setVisibility(View.VISIBLE);
    String regionId = ShopDataStorage.getRegionId();
    // The region, counts and token are read on the main thread before the background call uses
    // them. The token is null when the user is not signed in.
    Map<String, Integer> items = cart.getCounts();
    String accessToken = CabinetApi.getInstance().getAccessTokenHolder().getAccessToken();
    subscriptions.add(Observable.fromCallable(
        () -> executor.placeOrder(regionId, values, items, accessToken))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(number -> {
          progressView.setVisibility(View.GONE);
          // The cart is cleared only after the order is accepted, so a failure keeps it for
          // another try.
          cart.clear();
          orderTextView.setText(getString(R.string.order_placed, number));
        }, throwable -> {
          progressView.setVisibility(View.GONE);
          showError(throwable.getMessage());
        }));
  }

  private void showCities(List<City> cities) {
    citySpinner.setAdapter(
        new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, cities));
    citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected city's id becomes the region that is read when the order is placed.
        ShopDataStorage.setRegionId(cities.get(position).id);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  private void showFields(List<SignUpField> orderFields) {
    fields.clear();
    for (SignUpField field : orderFields) {
      // EMAIL maps to MAIL. Every other type needs a TextInputUtils constant with the same name,
      // or valueOf throws IllegalArgumentException.
      TextInputUtils.Type type = field.getType() == SignUpField.Type.EMAIL
          ? TextInputUtils.Type.MAIL : TextInputUtils.Type.valueOf(field.getType().name());
      Pair<View, TextInputLayout> input = TextInputUtils.makeInput(getContext(), type, field.getTitle());
      input.second.getEditText()
          .setOnFocusChangeListener(new ErrorRemoveOnFocusChangeListener(input.second));
      // The tag carries the field description to onCheckOutButtonClick.
      input.second.setTag(field);
      fields.add(input.second);
      staticFieldsLayout.addView(input.first);
    }
  }

  private void showError(String message) {
    new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
        .setTitle(R.string.error)
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
        .show();
  }
}
