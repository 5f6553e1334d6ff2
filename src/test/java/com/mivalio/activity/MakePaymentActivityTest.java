/*
 * Tests the payment screen reached from the checkout form: the bill, the list of payment options,
 * promos, tips, and the cash, wallet and card routes that create a task. payScreen builds the
 * usual starting point: it fills in and submits the home form, follows to MakePaymentActivity and
 * waits until the card list, the total and the promo request are all in. Screens opened for a
 * result, the add-card page and the card authentication page, are launched from their intents, and
 * their results are passed back through deliver. Expected amounts are recomputed from the task
 * cost the form sent, and backend.state records what was requested and stored.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import backend.CardGateway;
import backend.State;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.models.SendPaymentTask.SendPaymentForTask;
import com.mivalio.utility.Utils;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

public class MakePaymentActivityTest extends AppTestBase {

  /** The form filled in and sent with payment on: the payment screen it opens, once the bill and the rows are in. */
  private MakePaymentActivity payScreen() {
    CheckOutActivity form = homeForm();
    fillIn(form);
    click(form, R.id.tvProceedToPay);
    // follow returns the payment screen the form started.
    MakePaymentActivity pay = follow(form);
    while (shadowOf(form).getNextStartedActivityForResult() != null) ; // the form's own (map) screens
    // All three conditions are needed: the adapter shows the option rows are bound, a non-empty
    // total shows the bill arrived, and one getPromo call shows the promos were requested.
    waitFor("the bill and the rows", () -> ((RecyclerView) pay.findViewById(R.id.rvPaymentCardList)).getAdapter() != null
        && !text(pay, R.id.tvTotal).isEmpty() && backend.state.count("getPromo") == 1);
    return pay;
  }

  static String rowText(Activity a, int i) {
    // The tvName text of row i is how the card, cash and wallet rows are told apart.
    return text(row(a, R.id.rvPaymentCardList, i), R.id.tvName);
  }

  static int rows(Activity a, int list) {
    // Counts adapter items rather than child views, so rows not laid out still count.
    return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
  }

  /** Types into the promo or tip dialog and adds it. */
  static void typeInDialog(String value) {
    // Works on the latest dialog, so it must follow straight after the tap that opens the promo or
    // tip dialog.
    Dialog d = ShadowDialog.getLatestDialog();
    ((EditText) d.findViewById(R.id.etAmount)).setText(value);
    click(d.findViewById(R.id.btAdd));
  }

  private static void payAndConfirm(Activity pay) {
    // The pay button is the amount label; confirm accepts the dialog that the tap raises.
    click(pay, R.id.tvAmountPrice);
    confirm();
  }

  private static String money(double v) {
    // Locale.US fixes the dot and two decimals, so 12.5 becomes $12.50, the form the screen shows.
    return String.format(Locale.US, "$%.2f", v);
  }

  private static double cost(MakePaymentActivity pay) {
    // The cost comes from the send_payment parcel the form passed in, so every expectation follows
    // whatever price the form computed.
    SendPaymentForTask price = pay.getIntent().getParcelableExtra("send_payment");
    // String.valueOf then parseDouble yield a double whatever type getPerTaskCost returns.
    return Double.parseDouble(String.valueOf(price.getData().getPerTaskCost()));
  }

  /** Hands a screen's result back to the one that started it for a result, a second after the last tap. */
  private static void deliver(Activity to, ShadowActivity.IntentForResult started, Activity from) {
    // Zeroing the static last-click time makes the next tap count as far from the previous one.
    ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", 0L);
    shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    // Idling the main looper runs the work the result handling posted before the test checks the
    // screen.
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void showsTheBillForTheTaskAndTheHeaderFoldsIt() {
    backend.state.forms.get(1).vatPercent = 10;
    backend.state.config.isTollEnabled = true;
    MakePaymentActivity pay = payScreen();
    // With vatPercent 10, VAT is the cost times 10 over 100, rounded to cents: a cost of 23.45
    // gives round(234.5)/100 = 2.35; the toll is a flat 2.
    double cost = cost(pay), vat = Math.round(cost * 10) / 100.0, total = cost + vat + 2;
    assertEquals(String.valueOf(cost), backend.state.last("getBillBreakDown").get("amount"));
    assertEquals(money(cost), text(pay, R.id.tvSubTotal));
    assertEquals(money(vat), text(pay, R.id.tvVat));
    assertEquals(money(2), text(pay, R.id.tvTollChargeVal));
    assertEquals(money(total), text(pay, R.id.tvTotal));
    assertEquals("Pay " + money(total), text(pay, R.id.tvAmountPrice));
    // The saved card shows as masked last four digits, with the cash and wallet rows after it in
    // that order.
    assertEquals(" * * * * 4242", rowText(pay, 0));
    assertEquals(app.getString(R.string.continue_with_cash), rowText(pay, 1));
    assertEquals(app.getString(R.string.continue_with_wallet), rowText(pay, 2));
    assertEquals(View.VISIBLE, pay.findViewById(R.id.llBillChild).getVisibility());
    // Folding hides the detail, and the header then shows the total instead.
    click(pay, R.id.tvBillHeader);
    assertEquals(View.GONE, pay.findViewById(R.id.llBillChild).getVisibility());
    assertEquals(money(total), text(pay, R.id.tvBillAction));
  }

  /** A free order: the backend has no bill for it, and the header still opens the detail. */
  @Test
  public void withNoBillTheHeaderStillOpensTheDetail() {
    backend.state.forms.get(1).baseFare = 0;
    backend.state.forms.get(1).perKm = 0;
    CheckOutActivity form = homeForm();
    fillIn(form);
    click(form, R.id.tvProceedToPay);
    MakePaymentActivity pay = follow(form);
    // Waits on the request count rather than on a total, since this bill is refused.
    waitFor("the bill's refusal", () -> backend.state.count("getBillBreakDown") == 1);
    click(pay, R.id.tvBillHeader);
    assertEquals(View.VISIBLE, pay.findViewById(R.id.llBillChild).getVisibility());
  }

  /** The card chosen went away meanwhile, and another is added on the add-card page: its result refetches the cards, none of them chosen. */
  @Test
  public void theAddCardPagesSuccessRefetchesTheCardsAndPayingWithNoRowPickedAsksForOne() throws Exception {
    MakePaymentActivity pay = payScreen();
    // A card row is picked and then all cards are removed from the account, so the old choice
    // matches nothing after the refetch.
    click(row(pay, R.id.rvPaymentCardList, 0));
    backend.state.customer().cards.clear();
    click(pay, R.id.ivAddPaymentOptions);
    ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
    // The add-card page opens for a result under code 517, and deliver later returns its result
    // under that request.
    assertEquals(517, started.requestCode);
    String page = started.intent.getStringExtra("url_webview");
    // The page URL must target the backend's add_cards_view, with the customer's email URL-encoded
    // as the last parameter.
    assertTrue(page.startsWith(backend.url + "add_cards_view?") && page.endsWith("client_email=jane%40example.com"));
    WebViewActivity web = launch(started.intent);
    // the user fills in the page's form; the page sends the browser on to its result address
    HttpURLConnection submit = (HttpURLConnection) new URL(backend.url + "add_cards_view/submit?access_token="
        + Uri.parse(page).getQueryParameter("access_token") + "&card_holder_name=Jane+Doe&card_number=5555555555554444&expiry=12%2F35&cvc=123").openConnection();
    // Redirects are not followed, so reading the Location header sends the request and gives the
    // page's result address.
    submit.setInstanceFollowRedirects(false);
    WebView view = web.findViewById(R.id.wvWebsite);
    // The address is handed to the page's client as a navigation, and the client must then finish
    // the activity.
    shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, submit.getHeaderField("Location"));
    assertTrue(web.isFinishing());
    deliver(pay, started, web);
    // The new 4444 card as row 0 shows the cards were fetched again after the result.
    waitFor("the cards again", () -> rowText(pay, 0).equals(" * * * * 4444"));
    assertEquals(3, rows(pay, R.id.rvPaymentCardList));
    // The chosen card is gone and no row is picked again, so paying shows a snackbar and no
    // createTaskViaVendor request is sent.
    click(pay, R.id.tvAmountPrice);
    assertEquals(app.getString(R.string.please_select_a_payment_option), snackbar(pay));
    assertEquals(0, backend.state.count("createTaskViaVendor"));
  }

  @Test
  public void payingInCashCreatesTheTaskAndOpensIt() {
    MakePaymentActivity pay = payScreen();
    // Row 1 is cash, in the order checked by the bill test.
    click(row(pay, R.id.rvPaymentCardList, 1));
    payAndConfirm(pay);
    ShadowActivity.IntentForResult details = nextForResult(pay);
    assertEquals(TaskDetailsActivity.class.getName(), details.intent.getComponent().getClassName());
    // One cash payment must leave two tasks in the backend; the first one's job id is the one the
    // details screen receives.
    assertEquals(2, backend.state.tasks.size());
    State.Task task = backend.state.tasks.get(0);
    assertEquals(task.jobId, details.intent.getIntExtra("job_id", 0));
    assertEquals(Long.valueOf(State.CASH), task.paymentMethod);
    // The stored payable must equal the form's cost, within 0.001 for double rounding.
    assertEquals(cost(pay), task.payable, 0.001);
    assertTrue(pay.isFinishing());
  }

  @Test
  public void aWalletPaymentIsRefusedWhenShortAndTakenFromTheBalanceOtherwise() {
    MakePaymentActivity pay = payScreen();
    State.Account jane = backend.state.customer();
    // A balance of 1 is short of the cost, so the first payment is refused and no task is created.
    jane.walletBalance = 1;
    payAndConfirm(pay); // the wallet row is chosen on arrival, as the last row
    assertEquals("Insufficient wallet balance", alert());
    assertEquals(0, backend.state.tasks.size());
    // Paying again on the same screen with 50 succeeds, and the balance drops by the cost rounded
    // to cents: 50 - 23.45 = 26.55.
    jane.walletBalance = 50;
    payAndConfirm(pay);
    nextForResult(pay);
    assertEquals(Long.valueOf(State.WALLET), backend.state.tasks.get(0).paymentMethod);
    assertEquals(Math.round((50 - cost(pay)) * 100) / 100.0, jane.walletBalance, 0.001);
    assertEquals(1, jane.walletHistory.get(0).paymentType); // paid
  }

  /** The authentication page the billing stand-in sends: the link the user taps, handed to the page's client, and the page's result back. */
  private static void authenticate(MakePaymentActivity pay, String status) {
    ShadowActivity.IntentForResult page = nextForResult(pay);
    assertEquals(521, page.requestCode);
    StripeWebviewActivity stripe = launch(page.intent);
    // The page HTML in stripe_data holds a link for each outcome; the regex picks the href whose
    // status parameter matches the one asked for.
    Matcher link = Pattern.compile("href=\"([^\"]*status=" + status + ")\"").matcher(page.intent.getStringExtra("stripe_data"));
    assertTrue(link.find());
    WebView web = stripe.findViewById(R.id.wvWebsite);
    // Handing the link to the page's client takes the place of the user's tap, and the client must
    // finish the page with a result.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
    assertTrue(stripe.isFinishing());
    deliver(pay, page, stripe);
  }

  @Test
  public void aCardPaymentGoesThroughAuthenticationAndTheUnpaidStandInRefusesIt() {
    MakePaymentActivity pay = payScreen();
    click(row(pay, R.id.rvPaymentCardList, 0));
    payAndConfirm(pay);
    // An error outcome must show the failure snackbar, after which the same screen pays again.
    authenticate(pay, "error");
    assertEquals(app.getString(R.string.stripe_authentication_failed), snackbar(pay));
    payAndConfirm(pay);
    authenticate(pay, "succeeded");
    // A succeeded authentication still sends the gateway response and the card id, but the
    // backend's default gateway declines the charge, so no task is stored.
    assertEquals("The card payment was declined", alert());
    Map<String, String> sent = backend.state.last("createTaskViaVendor");
    assertTrue(sent.get("gateway_response").contains("\"status\":\"succeeded\""));
    assertEquals(backend.state.customer().cards.get(0).cardId, sent.get("card_id"));
    assertEquals(0, backend.state.tasks.size());
  }

  @Test
  public void aCardPaymentThatTheBillingServicePaysCreatesTheTask() {
    // A gateway that always returns paid lets the charge succeed without the authentication page,
    // so the details screen follows at once.
    backend.gateway = (card, amount, authentication) -> CardGateway.Result.paid();
    MakePaymentActivity pay = payScreen();
    click(row(pay, R.id.rvPaymentCardList, 0));
    payAndConfirm(pay);
    assertEquals(TaskDetailsActivity.class.getName(), nextForResult(pay).intent.getComponent().getClassName());
    assertEquals(Long.valueOf(State.CARD), backend.state.tasks.get(0).paymentMethod);
  }

  @Test
  public void aListedPromoLowersTheBillAndATypedUnknownCodeIsRefused() {
    MakePaymentActivity pay = payScreen();
    // The listed promo takes 10% off, so the expected discount is the cost times 10 over 100,
    // rounded to cents.
    double cost = cost(pay), discount = Math.round(cost * 10) / 100.0;
    assertEquals("10% off your order", text(row(pay, R.id.promosRV, 0), R.id.tvPromoCode));
    click(row(pay, R.id.promosRV, 0));
    waitFor("the discounted bill", () -> text(pay, R.id.tvTotal).equals(money(cost - discount)));
    // The bill request must carry the promo with benefit_type 3.
    assertEquals("3", backend.state.last("getBillBreakDown").get("benefit_type"));
    assertEquals("- " + money(discount), text(pay, R.id.tvDiscount));
    click(pay, R.id.tvAddAnotherPromo);
    // An unknown code raises the refusal alert and leaves the bill as it was.
    typeInDialog("NOPE");
    assertEquals("Invalid promo code", alert());
    click(pay, R.id.tvAddAnotherPromo);
    typeInDialog("save20"); // a code the backend knows, in any case, is applied
    // save20 takes 20%, so the total becomes the cost minus round(cost * 20) / 100.
    waitFor("the new discount", () -> text(pay, R.id.tvTotal).equals(money(cost - Math.round(cost * 20) / 100.0)));
    // The typed code joins the promo list, which then has three rows.
    assertEquals(3, rows(pay, R.id.promosRV));
  }

  @Test
  public void aTipChipAddsTheTipToTheBill() {
    MakePaymentActivity pay = payScreen();
    double cost = cost(pay);
    // The second tip chip offers 10, written without two decimals.
    assertEquals("$10.0", text(pay, R.id.tvTip2));
    click(pay, R.id.tvTip2);
    waitFor("the tip in the bill", () -> text(pay, R.id.tvTotal).equals(money(cost + 10)));
    // The tip goes to the backend as tip_amount in a new bill request, and the total is recomputed
    // from the answer.
    assertEquals("10.0", backend.state.last("getBillBreakDown").get("tip_amount"));
    assertEquals(money(10), text(pay, R.id.tvTip));
    click(pay, R.id.tvTip2); // a second tap takes it off
    waitFor("no tip", () -> text(pay, R.id.tvTotal).equals(money(cost)));
    click(pay, R.id.tvAddTip);
    // A typed tip of 3.5 is added to the cost and then shows in the tvTipOther chip.
    typeInDialog("3.5");
    waitFor("the typed tip", () -> text(pay, R.id.tvTotal).equals(money(cost + 3.5)));
    assertEquals("$3.5", text(pay, R.id.tvTipOther));
  }

  @Test
  public void aPendingBalanceIsPaidFromTheLaunchersRoute() {
    // A gateway that pays makes the card charge for the balance succeed.
    backend.gateway = (card, amount, authentication) -> CardGateway.Result.paid();
    State.Account jane = backend.state.customer();
    // A pending amount on the account makes the launcher's home intent open the payment screen in
    // pending mode.
    jane.pendingAmount = 12.5;
    MakePaymentActivity pay = launch(homeIntent());
    assertTrue(pay.getIntent().getBooleanExtra("is_pending_payment", false));
    waitFor("the cards", () -> ((RecyclerView) pay.findViewById(R.id.rvPaymentCardList)).getAdapter() != null);
    assertEquals("Pay $12.50", text(pay, R.id.tvAmountPrice));
    // Only the card rows are listed, so the row count is the number of cards the account holds.
    assertEquals(1, rows(pay, R.id.rvPaymentCardList)); // cards only: no cash or wallet for a balance
    // The back button is hidden and a back press leaves the screen open, so the balance has to be
    // paid before going on.
    assertEquals(View.GONE, pay.findViewById(R.id.ibBack).getVisibility());
    pay.onBackPressed();
    assertFalse(pay.isFinishing());
    click(pay, R.id.tvAmountPrice);
    assertEquals(app.getString(R.string.are_you_sure_pay_pending_payment), alert());
    confirm();
    // Once the payment is made the app goes to the checkout form, the pending amount is cleared,
    // and the card sent is the account's first card.
    assertEquals(CheckOutActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
    assertEquals(0, jane.pendingAmount, 0);
    assertEquals(jane.cards.get(0).cardId, backend.state.last("makePendingPayment").get("card_id"));
  }
}
