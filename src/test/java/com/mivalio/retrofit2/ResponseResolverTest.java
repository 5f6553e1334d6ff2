/*
 * Feeds a ResponseResolver both failure paths that Retrofit uses and captures the APIError each
 * one produces; success throws so any call to it fails the test. A SocketTimeoutException given to
 * onFailure becomes status 900 with the timeout text, which also appears in a dialog. An HTTP 503
 * given to onResponse becomes an error with that status and the body's "message" value.
 */
package com.mivalio.retrofit2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.models.BaseModel;
import java.net.SocketTimeoutException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Response;

/** The answers OkHttp gives on a timeout (after 10 s) and an HTTP error, handed to the resolver as Retrofit does. */
public class ResponseResolverTest extends AppTestBase {

  @Test
  public void timeoutAndHttpErrorBecomeApiErrorsShownWhenAsked() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // A one-element array lets the anonymous subclass store the error, since captured locals must
    // be effectively final.
    APIError[] got = new APIError[1];
    ResponseResolver<BaseModel> resolver = new ResponseResolver<BaseModel>(activity, false, true) {
      @Override
      protected void success(BaseModel baseModel) {
        throw new AssertionError("success");
      }

      @Override
      protected void failure(APIError error) {
        got[0] = error;
      }
    };
    // The Call argument is null; these paths run without reading it.
    resolver.onFailure(null, new SocketTimeoutException("timeout"));
    assertEquals(900, got[0].getStatusCode());
    assertEquals(activity.getString(R.string.socket_timeout_connection), got[0].getMessage());
    TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage);
    assertEquals(got[0].getMessage(), shown.getText().toString());

    // Response.error builds an unsuccessful response with this JSON body.
    resolver.onResponse(null, Response.error(503,
        ResponseBody.create("{\"message\":\"Down for maintenance\"}", MediaType.get("application/json"))));
    assertEquals(503, got[0].getStatusCode());
    assertEquals("Down for maintenance", got[0].getMessage());
  }
}
