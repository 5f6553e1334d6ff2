/*
 * Opens the payment methods screen from the side menu, taps the first saved card, and follows the
 * card screen through delete and confirmation. The card screen must be started for a result with
 * request code 100 and show the holder, masked number, type and expiry. It must finish with
 * RESULT_OK and leave the backend customer with no cards. The payments screen is then paused and
 * resumed so that it shows its empty state.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class ViewCardActivityTest extends AppTestBase {

  @Test
  public void aCardTappedOnThePaymentsScreenShowsItsDetailsAndIsDeleted() {
    ActivityController<PaymentMethodActivity> payments = Robolectric.buildActivity(PaymentMethodActivity.class, sideMenu(R.id.tvPaymentMethod)).setup();
    PaymentMethodActivity screen = payments.get();
    // Card rows exist only once cards and promos have loaded, so clicking row 0 any earlier would
    // find nothing.
    PaymentMethodActivityTest.waitForCardsAndPromos(screen);
    click(row(screen, R.id.rvPaymentCardList, 0));
    ShadowActivity.IntentForResult started = nextForResult(screen);
    assertEquals(100, started.requestCode);
    ViewCardActivity card = launch(started.intent);
    assertEquals("Jane Doe", text(card, R.id.tvCardHolderName));
    // The masked number is spaced asterisks followed by the last four digits.
    assertEquals(" * * * * 4242", text(card, R.id.tvCardNumber));
    assertEquals("Visa", text(card, R.id.tvCardType));
    assertEquals("12/30", text(card, R.id.tvExpiryDate));
    click(card, R.id.tvDeleteCard);
    confirm();
    waitFor("the card deleted", card::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
    assertTrue(backend.state.customer().cards.isEmpty());
    payments.pause().resume(); // back on the payments screen
    // After resuming, the no-card message becomes visible while the list is hidden.
    waitFor("no card", () -> screen.findViewById(R.id.tvNoPaymentCardFound).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, screen.findViewById(R.id.rvPaymentCardList).getVisibility());
  }
}
