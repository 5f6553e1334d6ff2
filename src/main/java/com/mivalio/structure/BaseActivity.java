package com.mivalio.structure;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hippo.HippoConfig;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.Restring;
import com.mivalio.utility.TookanExceptionHandler;

/**
 * The base of the app's screens: mActivity is this screen from onCreate on, TAG its class name,
 * the crash reporter is the default handler and the analytics instance exists once any screen was
 * created.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Activity mActivity;
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        Thread.setDefaultUncaughtExceptionHandler(TookanExceptionHandler.getInstance(this));
        if (Dependencies.mFirebaseAnalytics == null) {
            Dependencies.mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        }
    }

    /**
     * Opens the support chat when the app was started from a chat notification (launch extras
     * with a "hippo" entry). The launch extras are used once.
     */
    public void hippoNotificationHandle() {
        Bundle extras = Dependencies.getHippoBundle();
        Dependencies.setHippoBundle(null);
        if (extras != null && extras.containsKey("hippo")) {
            HippoConfig.getInstance().showConversations(this, Restring.getString(this, R.string.support));
        }
    }
}
