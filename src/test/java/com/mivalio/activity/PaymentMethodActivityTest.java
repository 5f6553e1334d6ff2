package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PaymentMethodActivityTest extends AppTestBase {

  /** A returning user's home form: the screen its side-menu row opens. */
  static Intent sideMenu(int row) {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    CheckOutActivity form = follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
    click(form, row);
    return nextStarted(form);
  }

  static void waitForCardsAndPromos(PaymentMethodActivity screen) {
    waitFor("the cards and the promos", () -> screen.findViewById(R.id.rvPaymentCardList).getVisibility() == View.VISIBLE
        && screen.findViewById(R.id.promosRV).getVisibility() == View.VISIBLE);
  }

  private static String promo(PaymentMethodActivity screen, int i) {
    return ((TextView) MakePaymentActivityTest.row(screen, R.id.promosRV, i).findViewById(R.id.tvPromoCode)).getText().toString();
  }

  @Test
  public void listsTheCardsAndPromosAndAPromosDetailsOpen() {
    signedIn();
    PaymentMethodActivity screen = launch(sideMenu(R.id.tvPaymentMethod));
    waitForCardsAndPromos(screen);
    assertEquals(1, MakePaymentActivityTest.rows(screen, R.id.rvPaymentCardList));
    assertEquals(" * * * * 4242", MakePaymentActivityTest.rowText(screen, 0));
    assertEquals(app.getString(R.string.add_another_method), text(screen, R.id.ivAddPaymentOptions));
    assertEquals(2, MakePaymentActivityTest.rows(screen, R.id.promosRV));
    assertEquals("5 off any order", promo(screen, 1));
    click(MakePaymentActivityTest.row(screen, R.id.promosRV, 1));
    View details = screen.getSupportFragmentManager().findFragmentByTag("blur_sample").requireView();
    assertEquals("5 off any order. One use per order.", ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());
    assertEquals("5 off any order", ((TextView) details.findViewById(R.id.tvDetails)).getText().toString());
    assertEquals(app.getString(R.string.valid_till) + " 2030-12-31T23:59:59.000Z", ((TextView) details.findViewById(R.id.tvExpiryDate)).getText().toString());
    click(details.findViewById(R.id.tvCancel));
    Fragment gone = screen.getSupportFragmentManager().findFragmentByTag("blur_sample");
    assertNull(gone);
  }

  @Test
  public void aTypedCodeAddsItsPromoAndAnUnknownOneIsRefused() {
    signedIn();
    PaymentMethodActivity screen = launch(sideMenu(R.id.tvPaymentMethod));
    waitForCardsAndPromos(screen);
    click(screen, R.id.tvAddAnotherPromo);
    MakePaymentActivityTest.typeInDialog("WRONG");
    assertEquals("Invalid promo code", MakePaymentActivityTest.alert());
    click(screen, R.id.tvAddAnotherPromo);
    MakePaymentActivityTest.typeInDialog("SAVE20");
    waitFor("the added promo", () -> MakePaymentActivityTest.rows(screen, R.id.promosRV) == 3);
    assertEquals("20% off with your code", promo(screen, 2));
    assertEquals("SAVE20", backend.state.customer().coupons.get(0).code);
  }
}
