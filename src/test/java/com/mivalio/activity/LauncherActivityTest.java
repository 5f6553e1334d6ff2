/*
 * Drives the launcher screen under Robolectric against the backend held by the base class, and
 * checks where each start leads. Each test first shapes backend.state (configuration, account,
 * translations) or the device (permissions, network, stored token), then calls startApp(). It
 * reads the first started intent through nextStarted and compares its target class through
 * screen(). Dialog cases use dialogAfter to wait for a dialog newer than the last one seen. Tests
 * also read backend.state.last and count to check which requests the launcher sent and with what
 * fields.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import backend.State;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.appdata.Config;
import com.mivalio.appdata.Constants;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.Restring;
import com.mivalio.models.userdata.UserData;
import java.net.ServerSocket;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * startApp, nextStarted, launch, waitFor, alert, confirm, text and the app and backend fields are
 * not declared here and are reached through AppTestBase.
 */
public class LauncherActivityTest extends AppTestBase {

  /** Starts the app from its icon and returns the screen it opens. */
  private static String next() {
    // Each call starts the app afresh, so a test that calls it twice sees only the stored state
    // changed between the calls, such as the guest flag.
    return screen(nextStarted(startApp()));
  }

  private static String screen(Intent intent) {
    // Reads the intent's explicit component; an intent without one, like the permission requests
    // skipped in the location test, would throw here.
    return intent.getComponent().getClassName();
  }

  /** Waits for a dialog other than previous to show. */
  private static Dialog dialogAfter(Dialog previous) {
    // Compares by reference, so passing null accepts any showing dialog and passing the last
    // dialog seen waits for a newer one; the isShowing check keeps a dialog created but not yet
    // shown from counting.
    waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
    return ShadowDialog.getLatestDialog();
  }

  private static String message(Dialog dialog) {
    // The forced, optional and retry dialogs in these tests all carry their text in tvMessage, so
    // this is how they are told apart.
    return ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString();
  }

  @Test
  public void newInstallReachesTheEmailScreenWithTheCountry() {
    // Keeps the intent itself rather than only its class name, because its extras are checked
    // next.
    Intent next = nextStarted(startApp());
    assertEquals(CheckEmailActivity.class.getName(), screen(next));
    // The country and continent codes held by the backend must arrive unchanged as extras of the
    // email screen's intent.
    assertEquals(backend.state.countryCode, next.getStringExtra("country_code"));
    assertEquals(backend.state.continentCode, next.getStringExtra("continent_code"));
    // the push token from the FCM stand-in went with the configuration request
    String token = Dependencies.getDeviceToken(app);
    // The token must be non-empty, so an empty value on both sides cannot pass the equality check
    // below.
    assertFalse(token.isEmpty());
    assertEquals(token, backend.state.last("fetchAppConfig").get("device_token"));
  }

  @Test
  public void refusedLocationAsksAgainAndGoesOnOnceGranted() {
    String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    // Both coarse and fine location are denied, so the launcher's permission check fails and it
    // asks for them.
    shadowOf(app).denyPermissions(location);
    LauncherActivity launcher = startApp();
    // Hands the activity a refusal of both permissions under request code 1; the alert asserted
    // next is the launcher's answer to it.
    launcher.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    assertEquals(Restring.getString(app, R.string.please_grant_permission_location_text), alert());
    // The permissions are granted before the alert is confirmed, so the launcher's next check
    // finds them and goes on.
    shadowOf(app).grantPermissions(location);
    confirm();
    // The loop below discards started intents with no component, which are the permission
    // requests, until the explicit intent of the next screen appears.
    Intent next;
    while ((next = nextStarted(launcher)).getComponent() == null) ; // the permission requests
    assertEquals(CheckEmailActivity.class.getName(), screen(next));
  }

  /** The N-level and several-workflow homes: NLevelWorkFlowActivityTest, MultipleWorkflowActivityTest. */
  @Test
  public void returningUserReachesTheHomeScreenTheConfigurationCallsFor() {
    // homeIntent gives the intent the launcher starts for the signed-in default account, which
    // leads to the checkout form.
    Intent home = homeIntent();
    assertEquals(CheckOutActivity.class.getName(), screen(home));
    UserData userData = (UserData) home.getSerializableExtra(UserData.class.getName());
    assertEquals("jane@example.com", userData.getData().getVendorDetails().getEmail());
    // The account's stored access token must be what went to loginViaAccessToken, so the launcher
    // logged in with it rather than sending the user to email.
    assertEquals(backend.state.customer().accessToken, backend.state.last("loginViaAccessToken").get("access_token"));
  }

  /** Sign-up fields and a pending payment: SignupCustomFieldsActivityTest and MakePaymentActivityTest. */
  @Test
  public void anUnverifiedPhoneGoesToTheOtpScreenWhenTheConfigurationAsks() {
    // After signedIn, the two backend changes together route the launcher to OTP: an unverified
    // phone and a configuration that requires OTP.
    signedIn();
    backend.state.customer().isPhoneVerified = 0;
    backend.state.config.isOtpRequired = true;
    assertEquals(OTPActivity.class.getName(), next());
  }

  @Test
  public void refusedSessionGoesToTheEmailScreenAndAGuestSignsUpAnew() {
    // An access token the backend refuses makes the session login fail, which sends the launcher
    // to the email screen.
    Dependencies.saveAccessToken(app, "expired");
    assertEquals(CheckEmailActivity.class.getName(), next());
    // With the guest flag set, the next start signs up a new guest with guest_login 1 and stores
    // the token that signup returned.
    Dependencies.setGuestLogin(app, true);
    assertEquals(CheckOutActivity.class.getName(), next());
    assertEquals("1", backend.state.last("signup").get("guest_login"));
    // The guest is read as the last entry of accounts, the entry the signup is expected to have
    // added.
    State.Account guest = backend.state.accounts.get(backend.state.accounts.size() - 1);
    assertTrue(guest.guest);
    assertEquals(guest.accessToken, Dependencies.getAccessToken(app));
  }

  @Test
  public void translationsArriveAndRestringServesThem() {
    // The translation is put in the backend before the start, so only a fetch through
    // getTranslations can make Restring return it.
    backend.state.translations.get("en").put("payments", "Your payments");
    startApp();
    waitFor("the translations", () -> Restring.getString(app, R.string.payments).equals("Your payments"));
    assertEquals("en", backend.state.last("getTranslations").get("lang"));
    // retry_text, which the test leaves alone, must still equal the string bundled with the app.
    assertEquals(app.getString(R.string.retry_text), Restring.getString(app, R.string.retry_text));
  }

  @Test
  public void forcedUpdateBlocksAndOptionalUpdateOffersTheChoice() {
    // These two configuration fields make the launcher show the forced-update dialog before any
    // login.
    backend.state.config.appVersion = 120;
    backend.state.config.isForce = 1;
    LauncherActivity launcher = startApp();
    Dialog forced = dialogAfter(null);
    assertEquals(app.getString(R.string.critical_update_msg), message(forced));
    forced.findViewById(R.id.btnOk).performClick();
    // OK on the forced dialog opens the store listing of this package through a market URI.
    assertEquals("market://details?id=" + app.getPackageName(), nextStarted(launcher).getDataString());
    // No session login was sent, so the forced dialog halted the start sequence.
    assertEquals(0, backend.state.count("loginViaAccessToken"));

    backend.state.config.isForce = 0;
    launcher = startApp();
    // Passing the forced dialog keeps the dialog left from the first start from being taken for
    // the optional one.
    Dialog optional = dialogAfter(forced);
    assertEquals(app.getString(R.string.soft_update_msg), message(optional));
    optional.findViewById(R.id.btnCancel).performClick(); // "no" goes on with the start
    assertEquals(CheckEmailActivity.class.getName(), screen(nextStarted(launcher)));
  }

  @Test
  public void withNoNetworkTheRetryDialogShows() {
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    // The active network is kept so it can be restored before the retry.
    NetworkInfo network = cm.getActiveNetworkInfo();
    // A null active network makes the launcher see no connection.
    shadowOf(cm).setActiveNetworkInfo(null);
    LauncherActivity launcher = startApp();
    Dialog retry = dialogAfter(null);
    assertEquals(app.getString(R.string.no_internet_try_again), message(retry));
    // The network comes back before OK is tapped, so the retried start gets through.
    shadowOf(cm).setActiveNetworkInfo(network);
    retry.findViewById(R.id.btnOk).performClick();
    assertEquals(CheckEmailActivity.class.getName(), screen(nextStarted(launcher)));
  }

  @Test
  public void unreachableServerShowsTheRetryDialogAndRetryGoesOn() throws Exception {
    int closed;
    // Binding port 0 takes a free port from the system; once the socket is closed nothing listens
    // there, so connections to it are refused.
    try (ServerSocket socket = new ServerSocket(0)) {
      closed = socket.getLocalPort();
    }
    // Points the server URL at the closed port; the regex swaps the trailing :port/ of
    // backend.url, so that URL must end with a port and a slash.
    System.setProperty("mivalio.server.url", backend.url.replaceFirst(":\\d+/$", ":" + closed + "/"));
    LauncherActivity launcher = startApp();
    Dialog retry = dialogAfter(null);
    assertEquals(app.getString(R.string.something_went_wrong), message(retry));
    // No fetchAppConfig reached the backend, so the dialog comes from the failed connection
    // itself.
    assertEquals(0, backend.state.count("fetchAppConfig"));
    // The real URL is restored before the tap, or the retry would fail the same way.
    System.setProperty("mivalio.server.url", backend.url);
    retry.findViewById(R.id.btnOk).performClick();
    assertEquals(CheckEmailActivity.class.getName(), screen(nextStarted(launcher)));
  }

  /** BuildConfig.DEBUG is false in this build, so Config.isRelease() hides the labels; their taps still open the dialogs. */
  @Test
  public void debugLabelsAreHiddenInReleaseAndOpenTheirSwitchDialogs() {
    LauncherActivity launcher = startApp();
    Dialog server = null;
    // Each tap waits for a dialog newer than the one before it; after the loop, server holds the
    // dialog of tvServerName, the last label.
    for (int id : new int[]{R.id.tvDeviceType, R.id.tvAppFlavor, R.id.tvServerName}) {
      View label = launcher.findViewById(id);
      assertEquals(View.GONE, label.getVisibility());
      Dialog before = ShadowDialog.getLatestDialog();
      label.performClick();
      server = dialogAfter(before);
    }
    // The server dialog is an AppCompat AlertDialog, which gives access to its list of modes.
    ListView modes = ((androidx.appcompat.app.AlertDialog) server).getListView();
    modes.performItemClick(modes, 1, 1);
    // Choosing item 1 must set the label to the name of the TEST mode.
    assertEquals(Config.AppMode.TEST.modeName, text(launcher, R.id.tvServerName));
  }

  @Test
  public void pushLaunchOpensTheScreenItsFlagNames() {
    signedIn();
    // Flag 6 with the ACCEPTED status opens the task list; the job id is sent as the string "7"
    // yet must arrive as the int 7.
    Intent tasks = push("7", 6, Constants.TaskStatus.ACCEPTED.value);
    assertEquals(AllTasksActivity.class.getName(), screen(tasks));
    assertEquals(7, tasks.getIntExtra("job_id", 0));
    assertEquals(TaskDetailsActivity.class.getName(), screen(push("7", 6, 0)));
    assertEquals(CheckOutActivity.class.getName(), screen(push("7", 4, 0)));
    assertEquals(AllTasksActivity.class.getName(), screen(push("7", 2, 0)));
    // Without a job_id, flag 6 does not open a task screen and the home form opens.
    assertEquals(CheckOutActivity.class.getName(), screen(push(null, 6, 0)));
  }

  @Test
  public void pushWithFlagFourOpensTheCatalogueOfAnNLevelUser() {
    signedIn();
    // Replacing the first form id with 2 makes the account N-level, so flag 4 opens the catalogue
    // instead of the checkout form.
    backend.state.customer().formIds.set(0, 2);
    assertEquals(NLevelWorkFlowActivity.class.getName(), screen(push("7", 4, 0)));
  }

  private Intent push(String jobId, int flag, int status) {
    // The flag and the status are set on the icon-start intent, the extras a launch from a
    // notification carries.
    Intent intent = launcherIntent().putExtra("flag", flag).putExtra("jobStatus", status);
    // job_id is put only when given, so the null case checks an intent with no such extra at all.
    if (jobId != null) intent.putExtra("job_id", jobId);
    return nextStarted(startApp(intent));
  }
}
