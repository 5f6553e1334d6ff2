/*
 * Tests of the wallet screen: the balance, the transaction history loaded in pages, and a top-up.
 * The top-up runs through a card chosen in PaymentMethodActivity and an amount confirmed in
 * AddWalletMoneyActivity. The backend's card gateway first asks for authentication, then is
 * replaced by one that pays, and the wallet is paused and resumed to show the new balance.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import backend.CardGateway;
import backend.State;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.models.paymentMethodData.Datum;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CustomerWalletActivityTest extends AppTestBase {

  private static String change(CustomerWalletActivity wallet, int i) {
    return text(row(wallet, R.id.rv_TransactionHistory, i), R.id.tvWalletPaymentChange);
  }

  @Test
  public void showsTheBalanceAndLoadsTheHistoryAPageAtATime() {
    State.Account jane = backend.state.customer();
    // The customer already has one seeded top-up; fourteen 1.00 entries make 15 in all, so page
    // one holds 10 and page two adds 5.
    for (int i = 0; i < 14; i++) {
      State.WalletEntry e = new State.WalletEntry();
      e.id = i;
      e.paymentType = 1;
      e.amount = "1.00";
      e.closingBalance = "50.00";
      e.paymentDatetime = jane.walletHistory.get(0).paymentDatetime;
      jane.walletHistory.add(e);
    }
    CustomerWalletActivity wallet = launch(sideMenu(R.id.tvWallet));
    RecyclerView list = wallet.findViewById(R.id.rv_TransactionHistory);
    waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
    assertEquals("$50.00", text(wallet, R.id.tvWalletBalance));
    assertEquals("+50.00", change(wallet, 0)); // the seeded top-up
    assertEquals("-1.00", change(wallet, 1));
    // Measuring and laying out gives the list a 1000 by 400 viewport, so scrollBy can reach the
    // end and trigger the next page.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1000, 400);
    list.scrollBy(0, 10000);
    waitFor("the second page", () -> list.getAdapter().getItemCount() == 15);
    assertEquals("2", backend.state.last("getWalletHistory").get("page_no"));
  }

  @Test
  public void addingMoneyWithACardTopsUpTheWallet() {
    // The controller is kept so the wallet can be paused and resumed after the top-up to reload
    // its balance.
    ActivityController<CustomerWalletActivity> screen = Robolectric.buildActivity(CustomerWalletActivity.class, sideMenu(R.id.tvWallet)).setup();
    CustomerWalletActivity wallet = screen.get();
    waitFor("the balance", () -> text(wallet, R.id.tvWalletBalance).equals("$50.00"));
    click(wallet, R.id.tvAddMoney);
    PaymentMethodActivity cards = follow(wallet);
    // Opened to add money, the card list hides its promos.
    assertEquals(View.GONE, cards.findViewById(R.id.vPromos).getVisibility());
    waitFor("the cards", () -> cards.findViewById(R.id.rvPaymentCardList).getVisibility() == View.VISIBLE);
    click(row(cards, R.id.rvPaymentCardList, 0));
    AddWalletMoneyActivity add = follow(cards);
    Datum card = add.getIntent().getParcelableExtra("card_data");
    assertEquals(backend.state.customer().cards.get(0).cardId, card.getCardId());
    assertTrue(text(add, R.id.tvAddMoneyBalance).endsWith("$50.00"));
    ((EditText) add.findViewById(R.id.metWalletAddMoneyAmount)).setText("20");
    click(add, R.id.tvConfirm);
    assertEquals("Card authentication is required", alert()); // the unpaid billing stand-in
    confirm();
    // Every charge now returns paid, whatever the card, amount or authentication.
    backend.gateway = (c, amount, authentication) -> CardGateway.Result.paid();
    click(add, R.id.tvConfirm);
    assertEquals("20.00 added to your wallet", alert());
    confirm();
    assertTrue(add.isFinishing());
    screen.pause().resume(); // back on the wallet
    // 50.00 plus the 20.00 added gives 70.00, and the newest history row shows +20.00.
    waitFor("the new balance", () -> text(wallet, R.id.tvWalletBalance).equals("$70.00"));
    assertEquals("+20.00", change(wallet, 0));
  }
}
