/*
 * Checks both actions of the welcome screen. The demo button starts the checkout screen with a
 * UserData extra whose vendor user id matches the backend customer. The demo-call link starts the
 * web view with its url in "url_webview".
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.models.userdata.UserData;
import org.junit.Test;

public class WelcomeActivityTest extends AppTestBase {

  @Test
  public void demoButtonGoesHomeAndTheLinkOpensTheWebView() {
    WelcomeActivity welcome = launch(WelcomeActivity.class, homeIntent());
    click(welcome, R.id.btnDemo);
    Intent home = nextStarted(welcome);
    assertEquals(CheckOutActivity.class.getName(), home.getComponent().getClassName());
    // The cast selects the Object overload of assertEquals, so both ids are compared as boxed
    // values.
    assertEquals((Object) backend.state.customer().userId,
        ((UserData) home.getSerializableExtra(UserData.class.getName())).getData().getVendorDetails().getUserId());
    click(welcome, R.id.tvDemoCallViaCalendly);
    Intent web = nextStarted(welcome);
    assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("https://calendly.com/login", web.getStringExtra("url_webview"));
  }
}
