/*
 * Drives the payment method screen, opened from the side menu, against the test backend. The tests
 * check the listed card and promos, open and close a promo's details, add promo codes through the
 * typed-code dialog, and read the credit header. Every test that reads rows first waits for both
 * lists to show, because they fill after the screen launches.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PaymentMethodActivityTest extends AppTestBase {

  /**
   * Returns once the card list and the promo list are both visible; reading rows before this would
   * see empty lists.
   */
  static void waitForCardsAndPromos(PaymentMethodActivity screen) {
    waitFor("the cards and the promos", () -> screen.findViewById(R.id.rvPaymentCardList).getVisibility() == View.VISIBLE
        && screen.findViewById(R.id.promosRV).getVisibility() == View.VISIBLE);
  }

  /**
   * Reads the code text of promo row i, counted from 0.
   */
  private static String promo(PaymentMethodActivity screen, int i) {
    return text(row(screen, R.id.promosRV, i), R.id.tvPromoCode);
  }

  @Test
  public void listsTheCardsAndPromosAndAPromosDetailsOpen() {
    PaymentMethodActivity screen = launch(sideMenu(R.id.tvPaymentMethod));
    waitForCardsAndPromos(screen);
    assertEquals(1, MakePaymentActivityTest.rows(screen, R.id.rvPaymentCardList));
    assertEquals(" * * * * 4242", MakePaymentActivityTest.rowText(screen, 0));
    assertEquals(app.getString(R.string.add_another_method), text(screen, R.id.ivAddPaymentOptions));
    assertEquals(2, MakePaymentActivityTest.rows(screen, R.id.promosRV));
    assertEquals("5 off any order", promo(screen, 1));
    click(row(screen, R.id.promosRV, 1));
    // The details open as a fragment tagged "blur_sample"; if no such fragment exists the lookup
    // is null and the test fails here.
    View details = screen.getSupportFragmentManager().findFragmentByTag("blur_sample").requireView();
    assertEquals("5 off any order. One use per order.", text(details, R.id.tvTitle));
    // The title carries the longer text while the details field repeats the promo code.
    assertEquals("5 off any order", text(details, R.id.tvDetails));
    assertEquals(app.getString(R.string.valid_till) + " 2030-12-31T23:59:59.000Z", text(details, R.id.tvExpiryDate));
    click(details.findViewById(R.id.tvCancel));
    // Cancel has to remove the fragment, not only hide it, for this lookup to return null.
    assertNull(screen.getSupportFragmentManager().findFragmentByTag("blur_sample"));
  }

  @Test
  public void aTypedCodeAddsItsPromoAndAnUnknownOneIsRefused() {
    PaymentMethodActivity screen = launch(sideMenu(R.id.tvPaymentMethod));
    waitForCardsAndPromos(screen);
    click(screen, R.id.tvAddAnotherPromo);
    // An unknown code is refused with an alert and adds no row, so the button is tapped again to
    // reopen the dialog.
    MakePaymentActivityTest.typeInDialog("WRONG");
    assertEquals("Invalid promo code", alert());
    click(screen, R.id.tvAddAnotherPromo);
    MakePaymentActivityTest.typeInDialog("SAVE20");
    // The new promo is appended after the two listed ones, which puts it at index 2.
    waitFor("the added promo", () -> MakePaymentActivityTest.rows(screen, R.id.promosRV) == 3);
    assertEquals("20% off with your code", promo(screen, 2));
    assertEquals("SAVE20", backend.state.customer().coupons.get(0).code);
  }

  @Test
  public void anEmptyPromoCodeNamesItsField() {
    PaymentMethodActivity screen = launch(sideMenu(R.id.tvPaymentMethod));
    waitForCardsAndPromos(screen);
    click(screen, R.id.tvAddAnotherPromo);
    MakePaymentActivityTest.typeInDialog("");
    // An empty code is reported as an error on the dialog's input field rather than as an alert.
    assertEquals("Promo cannot be empty", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etAmount)).getError().toString());
  }

  @Test
  public void theHeaderShowsTheCustomersCredits() {
    backend.state.customer().credits = 2.5;
    assertEquals("2.5 Credits", text(launch(sideMenu(R.id.tvPaymentMethod)), R.id.tvHeaderOption));
  }
}
