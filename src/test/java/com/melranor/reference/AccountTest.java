/*
 * Drives the account screens through the UI and checks what they show. Each test starts from the
 * launcher screen that AppTestBase opens, signed out, with account requests run at once on the
 * calling thread, so a tap's answer is on screen once the tap returns. signUp and failNextRequest
 * set up the two usual paths: a new account, or a next request that fails with an IOException
 * whose message a dialog shows. Refusals tied to one field are read from the TextInputLayout
 * errors of a form; other refusals come from the latest dialog.
 */
package com.melranor.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.reference.fragments.LoginFragment;
import com.melranor.reference.fragments.ProfileFragment;
import com.melranor.reference.fragments.RegistrationFragment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import rx.Observable;
import rx.plugins.RxJavaHooks;

/** Sign up, sign in, password recovery, the profile and its orders. */
public class AccountTest extends AppTestBase {

  /**
   * Opens the profile tab, goes to the sign-up form and submits four values in form order: name,
   * phone, e-mail, password. With an unused e-mail this ends on ProfileFragment.
   */
  private void signUp(String email) {
    tapActionBar(R.id.action_profile);
    tap(find(R.id.to_registration_button));
    fill(R.id.singup_fiels_linear_layout, "Oleg", "+7 900 222 33 44", email, "pass");
    tap(find(R.id.sing_up_button));
  }

  /**
   * Gives the error text of the index-th TextInputLayout inside the form. When that field has no
   * error, getError() is null and toString() throws NullPointerException, which fails the test.
   */
  private String error(int formId, int index) {
    return ((TextInputLayout) ((ViewGroup) find(formId)).getChildAt(index)).getError().toString();
  }

  /**
   * Arms a one-shot hook. The first Observable created afterwards clears the hook and gets an
   * OnSubscribe that only emits an IOException, so just the next request fails and later ones run
   * normally. It fires on whichever Observable is created first, so arm it right before the tap
   * that makes the request.
   */
  private static void failNextRequest() {
    RxJavaHooks.setOnObservableCreate(onSubscribe -> {
      RxJavaHooks.setOnObservableCreate(null);
      return (Observable.OnSubscribe<Object>) s -> s.onError(new IOException("No connection"));
    });
  }

  @Test public void formRequestFailureIsShown() {
    tapActionBar(R.id.action_profile);
    // Armed after the profile tab is open, so the failure hits the sign-up fields request that the
    // next tap makes.
    failNextRequest();
    tap(find(R.id.to_registration_button));
    assertEquals("No connection", message());
  }

  @Test public void signUpOpensProfileAndLogOutLeavesIt() {
    signUp("oleg@example.com");
    assertTrue(screen() instanceof ProfileFragment);
    assertEquals("Oleg", text(R.id.cabinet_profile_name));
    assertEquals("oleg@example.com", text(R.id.cabinet_profile_email));
    tap(find(R.id.cabinet_log_out_btn));
    assertNull(CabinetApi.getInstance().getAccessTokenHolder().getAccessToken());
    assertTrue(screen() instanceof LoginFragment);
  }

  @Test public void signUpShowsFieldErrorsAndOtherRefusalsInDialog() {
    signUp("anna@example.com");
    // This e-mail is already held by an account, so the refusal lands on the third field (index
    // 2), the e-mail.
    assertEquals("This e-mail is already registered", error(R.id.singup_fiels_linear_layout, 2));
    failNextRequest();
    // Only three values are typed, so the password field keeps what signUp typed.
    fill(R.id.singup_fiels_linear_layout, "Oleg", "+7 900 222 33 44", "oleg2@example.com");
    tap(find(R.id.sing_up_button));
    assertEquals("No connection", message());
  }

  @Test public void formIsShownOnceAfterComingBack() {
    tapActionBar(R.id.action_profile);
    tap(find(R.id.to_registration_button));
    tap(find(R.id.personal_data_text_view));
    activity.onBackPressed();
    idle();
    // Four children mean the form fields were added only once when the screen came back from the
    // terms page, not again on top of the old ones.
    assertEquals(4, ((ViewGroup) find(R.id.singup_fiels_linear_layout)).getChildCount());
    fill(R.id.singup_fiels_linear_layout, "Ira", "+7 900 333 44 55", "ira@example.com", "pass");
    tap(find(R.id.sing_up_button));
    assertTrue(screen() instanceof ProfileFragment);
  }

  @Test public void recreatedFormStopsListeningWhenLeft() throws Exception {
    tapActionBar(R.id.action_profile);
    tap(find(R.id.to_registration_button));
    // Recreates the activity as a configuration change would. The restored registration fragment
    // is the one that must stop listening once left.
    activity = (AppCompatActivity) controller.recreate().get();
    idle();
    Fragment registration = screen();
    activity.onBackPressed();
    idle();
    // Reads the decor view's list of global layout listeners by reflection. mData is the list
    // inside the platform's holder, so this check depends on those private field names.
    Object observer = activity.getWindow().getDecorView().getViewTreeObserver();
    Object listeners = field(field(observer, "mOnGlobalLayoutListeners"), "mData");
    assertFalse(((List<?>) listeners).contains(registration));
  }

  /**
   * Reads a private field declared on owner's own class. getDeclaredField does not search
   * superclasses, so a field declared higher up throws NoSuchFieldException.
   */
  private static Object field(Object owner, String name) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  @Test public void logInAfterWrongPasswordAndRecovery() {
    tapActionBar(R.id.action_profile);
    fill(R.id.login_fields_layout, "anna@example.com", "wrong");
    tap(find(R.id.login_button));
    // A wrong password puts the error on the password field (index 1), not in a dialog.
    assertEquals("Wrong e-mail or password", error(R.id.login_fields_layout, 1));
    tap(find(R.id.to_recovery_button));
    fill(R.id.recovery_fields_layout, "nobody@example.com");
    tap(find(R.id.send_button));
    assertEquals("No account with this e-mail", error(R.id.recovery_fields_layout, 0));
    fill(R.id.recovery_fields_layout, "anna@example.com");
    tap(find(R.id.send_button));
    assertTrue(message().endsWith("sent to anna@example.com"));
    // Leaves recovery and returns to the sign-in form, whose fields are then typed anew.
    activity.onBackPressed();
    idle();
    fill(R.id.login_fields_layout, "anna@example.com", "secret");
    tap(find(R.id.login_button));
    assertEquals("Anna Petrova", text(R.id.cabinet_profile_name));
  }

  @Test public void ordersListShowsItemsOfTappedOrder() {
    signUp("olga@example.com");
    tap(find(R.id.cabinet_show_orders_btn));
    // 0 is View.VISIBLE: a new account has no orders yet.
    assertEquals(0, find(R.id.empty_orders_text).getVisibility());
    Map<String, String> fields = new HashMap<>();
    fields.put("name", "Olga");
    fields.put("phone", "+7 900 444 55 66");
    fields.put("email", "olga@example.com");
    fields.put("address", "Nevsky 2");
    // Places an order for two of one item straight through the executor, outside the UI. It is
    // placed for region spb under the current session's token.
    ReferenceApplication.getInstance().getExecutor().placeOrder("spb", fields,
        Collections.singletonMap("1l", 2), CabinetApi.getInstance().getAccessTokenHolder().getAccessToken());
    activity.onBackPressed();
    idle();
    // Going back reloads the profile. 21 bonuses are 1/20 of the 420 RUB order (2 × 210).
    assertEquals("21", text(R.id.tv_bonuses));
    tap(find(R.id.cabinet_show_orders_btn));
    // The delivery line is the region's name followed by the typed address.
    assertEquals("Saint Petersburg, Nevsky 2", text(row(R.id.cabinet_orders_list, 0), R.id.cabinet_order_delivery));
    tap(row(R.id.cabinet_orders_list, 0).findViewById(R.id.cabinet_order_card));
    // Tapping the order card opens a dialog listing its items; innerText gathers the text of all
    // its views.
    String items = shadowOf(dialog().getWindow().getDecorView()).innerText();
    assertTrue(items, items.contains("Cappuccino, Large, 400 ml × 2 420 RUB"));
  }
}
