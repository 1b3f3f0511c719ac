/*
 * Drives the shop through the UI: the catalog list, its buy buttons and steppers, the modification
 * dialog, the cart and the checkout. The app's Cart is shared, so tests read it or change it
 * directly, either to check what the screens did or to set up a case such as an empty cart. Prices
 * traced here: the item in row 1 sells at 120 RUB (150 before the sale), the one in row 3 at 250
 * RUB, and a large cappuccino at 210 RUB.
 */
package com.melranor.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.reference.fragments.LoginFragment;
import com.melranor.reference.fragments.goods.CatalogFragment_;
import com.melranor.reference.fragments.goods.PreCartFragment;
import com.melranor.reference.fragments.order.NewProcedureCheckoutFragment;
import com.melranor.reference.utils.Cart;
import com.melranor.reference.utils.ShopDataStorage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The catalog, buying, modifications, the cart and the checkout. */
public class ShopTest extends AppTestBase {

  /**
   * The application's own cart, the same object the screens fill.
   */
  private final Cart cart = ReferenceApplication.getInstance().getCart();

  private void buy(int position) {
    tap(row(R.id.list_catalog_items, position).findViewById(R.id.buy_button));
  }

  @Test public void startsOnCatalogAndOpensCart() {
    assertTrue(screen() instanceof CatalogFragment_);
    assertEquals("Catalog", activity.getTitle().toString());
    // The catalog holds five items.
    assertEquals(5, ((RecyclerView) find(R.id.list_catalog_items)).getAdapter().getItemCount());
    tapActionBar(R.id.action_cart);
    assertTrue(screen() instanceof PreCartFragment);
    activity.onBackPressed();
    idle();
    // The first back returned to the catalog, which is the bottom of the back stack, so this
    // second back finishes the activity.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test public void screenNeedingInternetIsNotOpenedOffline() {
    // A null active network makes the app treat itself as offline.
    shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    tapActionBar(R.id.action_profile);
    tap(find(R.id.to_registration_button));
    // Opening registration is refused, so the login screen stays and a toast explains why.
    assertTrue(screen() instanceof LoginFragment);
    assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
  }

  @Test public void catalogShowsSalesAndFiltersByTitle() {
    View croissant = row(R.id.list_catalog_items, 1);
    assertEquals("150 RUB", text(croissant, R.id.oldCost));
    assertEquals(View.VISIBLE, croissant.findViewById(R.id.sale_label).getVisibility());
    assertEquals(View.GONE, row(R.id.list_catalog_items, 0).findViewById(R.id.sale_label).getVisibility());
    // The upper-case query matches the lower-case title, so the filter ignores case.
    type(find(R.id.searchField), "TEA");
    RecyclerView list = find(R.id.list_catalog_items);
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("Green tea", text(row(R.id.list_catalog_items, 0), R.id.title));
  }

  @Test public void buyButtonTurnsIntoStepperUntilCountIsZero() {
    buy(1);
    View croissant = row(R.id.list_catalog_items, 1);
    EditText counter = croissant.findViewById(R.id.stepper_counter);
    assertEquals("1", counter.getText().toString());
    assertEquals(View.GONE, croissant.findViewById(R.id.buy_button).getVisibility());
    tap(croissant.findViewById(R.id.stepper_plus));
    // The item in row 1 is kept in the cart under the id "2".
    assertEquals(2, cart.getCount("2"));
    // Typing into the counter sets the count outright: 2 becomes 7, not 9.
    type(counter, "7");
    assertEquals(7, cart.getCount("2"));
    // A count of 0 removes the line and brings the buy button back.
    type(counter, "0");
    assertTrue(cart.getLines().isEmpty());
    assertEquals(View.VISIBLE, croissant.findViewById(R.id.buy_button).getVisibility());
  }

  @Test public void chosenModificationGoesToCartAtItsPrice() {
    // Row 0 has modifications, so buying it opens a dialog with the first one chosen.
    buy(0);
    RecyclerView list = dialog().findViewById(R.id.modifications_list);
    TextView value = dialog().findViewById(R.id.modification_value);
    assertEquals("Small, 250 ml", value.getText().toString());
    tap(list.findViewHolderForAdapterPosition(1).itemView);
    assertEquals("Large, 400 ml", value.getText().toString());
    // Choices are exclusive: the first radio button is unchecked once the second row is tapped.
    assertFalse(((RadioButton) list.findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.modificationRadioButton)).isChecked());
    tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
    assertEquals("Cappuccino, Large, 400 ml", cart.getLines().get(0).getTitle());
    // One large cappuccino costs 210 RUB.
    assertEquals(210, cart.getTotalCost());
  }

  @Test public void cartCountsTotalsAndEmptiesToItsText() {
    tapActionBar(R.id.action_cart);
    assertEquals(View.VISIBLE, find(R.id.empty_cart).getVisibility());
    assertEquals(View.GONE, find(R.id.checkoutFooter).getVisibility());
    activity.onBackPressed();
    idle();
    buy(1);
    buy(3);
    tapActionBar(R.id.action_cart);
    LinearLayout lines = find(R.id.cart_wrapper);
    // Child 0 is the row-1 item, bought first. Plus makes it 2 × 120 = 240 RUB; with the 250 RUB
    // item the cart then holds 3 items worth 490 RUB.
    tap(lines.getChildAt(0).findViewById(R.id.stepper_plus));
    assertEquals("Items: 3", text(R.id.fragment_cart_count));
    assertEquals("490 RUB", text(R.id.fragment_cart_total_cost));
    assertEquals("240 RUB", text(lines.getChildAt(0), R.id.fragment_precart_item_total_cost));
    // Setting the second line to 0 removes its row from the cart screen.
    type(lines.getChildAt(1).findViewById(R.id.stepper_counter), "0");
    assertEquals(1, lines.getChildCount());
    tap(find(R.id.fragment_cart_purchase));
    assertTrue(screen() instanceof NewProcedureCheckoutFragment);
  }

  private void fillOrder(String email) {
    // The checkout fields in order: name, phone, e-mail, address.
    fill(R.id.static_fields_linear_layout, "Ivan", "+7 900 111 22 33", email, "Lenina 1");
    tap(find(R.id.checkout_button));
  }

  @Test public void checkoutPlacesOrderForSignedInUser() {
    // Signs in through CabinetApi directly and stores the token, so the checkout runs for a
    // signed-in user; toBlocking waits for the answer.
    CabinetApi.getInstance().getAccessTokenHolder().setAccessToken(
        CabinetApi.getInstance().logIn("anna@example.com", "secret").toBlocking().first()
            .getData().getAccessToken());
    buy(3);
    tapActionBar(R.id.action_cart);
    tap(find(R.id.fragment_cart_purchase));
    assertTrue(text(R.id.order_text_view).contains("Cheesecake × 1: 250 RUB\nTotal: 250 RUB"));
    // The region in use is msk, which the delivery line later shows as Moscow.
    assertEquals("msk", ShopDataStorage.getRegionId());
    fillOrder("ivan@example.com");
    String placed = text(R.id.order_text_view);
    assertTrue(placed, placed.startsWith("Order #"));
    assertTrue(cart.getLines().isEmpty());
    // The account's first order carries the delivery line built from the region and the typed
    // address.
    assertEquals("Moscow, Lenina 1", CabinetApi.getInstance().getOrders().toBlocking().first()
        .getData().get(0).delivery);
  }

  @Test public void checkoutRefusesBadFieldAndEmptyCart() {
    buy(3);
    tapActionBar(R.id.action_cart);
    tap(find(R.id.fragment_cart_purchase));
    fillOrder("not an e-mail");
    LinearLayout fields = find(R.id.static_fields_linear_layout);
    // A malformed e-mail is refused on the e-mail field, and the cart is kept.
    assertEquals("Wrong e-mail", ((TextInputLayout) fields.getChildAt(2)).getError().toString());
    assertFalse(cart.getLines().isEmpty());
    // The cart is emptied behind the screen's back, so the empty cart is found only on submit and
    // reported in a dialog.
    cart.clear();
    fillOrder("ivan@example.com");
    assertTrue(dialog().isShowing());
    assertEquals("The cart is empty", message());
  }
}
