/*
 * Signs in through app start and checks what login sends and stores, then logs out and checks what
 * is kept. The login request carries the stored device token and the device type, which is sent as
 * the string "7". Afterwards the access token and vendor id match the backend customer and the
 * first-time flag is false. Logout must empty the session values and cart, but keep the device
 * token and device type.
 */
package com.mivalio.appdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivalio.AppTestBase;
import com.mivalio.activity.LauncherActivity;
import com.mivalio.models.ProductCatalogueData.Datum;
import com.mivalio.models.userdata.JobDetails;
import com.mivalio.utility.Prefs;
import java.util.Map;
import org.junit.Test;

public class DependenciesTest extends AppTestBase {

  @Test
  public void loginKeepsTheSessionAndDeviceAndLogoutForgetsOnlyTheSession() {
    signedIn();
    Dependencies.setDeviceType(app, 7);
    LauncherActivity launcher = startApp();
    nextStarted(launcher);
    Map<String, String> login = backend.state.last("loginViaAccessToken");
    String deviceToken = Dependencies.getDeviceToken(app);
    // A non-empty token shows the equality check below is not comparing two empty values.
    assertFalse(deviceToken.isEmpty());
    assertEquals(deviceToken, login.get("device_token"));
    assertEquals("7", login.get("app_device_type"));
    assertEquals(backend.state.customer().accessToken, Dependencies.getAccessToken(app));
    assertEquals(String.valueOf(backend.state.customer().vendorId), Dependencies.getVendorID(app));
    assertFalse(Prefs.with(app).getBoolean(Keys.Prefs.IS_FIRST_TIME, true));

    // Fills every session value that logout should clear, so each assertion below fails if any of
    // them survives.
    Dependencies.setGuestLogin(app, true);
    Dependencies.setJobDetails(app, new JobDetails());
    Datum product = new Datum();
    product.setSelectedQuantity(2);
    Dependencies.addCartItem(product);
    AppManager.getInstance().logoutCallback(launcher);
    // The access token resets to an empty string while the vendor id and job details become null.
    assertEquals("", Dependencies.getAccessToken(app));
    assertFalse(Dependencies.isGuestLogin(app));
    assertNull(Dependencies.getVendorID(app));
    assertNull(Dependencies.getJobDetails(app));
    assertTrue(Dependencies.getSelectedProductsArrayList().isEmpty());
    assertEquals(deviceToken, Dependencies.getDeviceToken(app));
    assertEquals(7, Dependencies.getDeviceType(app));
  }
}
