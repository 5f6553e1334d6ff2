package com.mivalio.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivalio.R;
import com.mivalio.models.userdata.Datum;

import java.util.List;

/**
 * Screen changes: forward ones slide in from the right, exits slide back to the left. Bundles go
 * into the started screen's intent extras. A true finish flag also closes the current screen.
 */
public class Transition {

    private static Intent intent(Activity activity, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /** The signed-in user's forms, kept by Utils.saveUserInfo. */
    static List<Datum> userForms;

    /** The home screen after login, as CommonAPIUtils.getSuperCategories opens it for the signed-in user. */
    public static Class<? extends Activity> launchHomeActivity() {
        return CommonAPIUtils.homeActivity(userForms);
    }

    public static void transit(Activity activity, Class<?> target, Bundle bundle) {
        startActivity(activity, target, bundle, false);
    }

    public static void startActivity(Activity activity, Class<?> target, Bundle bundle, boolean finish) {
        activity.startActivity(intent(activity, target, bundle));
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        if (finish) {
            activity.finish();
        }
    }

    public static void transitForResult(Activity activity, Class<?> target, int requestCode, Bundle bundle) {
        transitForResult(activity, target, requestCode, bundle, false);
    }

    public static void transitForResult(Activity activity, Class<?> target, int requestCode, Bundle bundle, boolean finish) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(intent(activity, target, bundle), requestCode);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        if (finish) {
            activity.finish();
        }
    }

    public static void exit(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /** Closes this screen and opens target in its place (a step back to a screen not below). */
    public static void exit(Activity activity, Class<?> target, Bundle bundle) {
        activity.startActivity(intent(activity, target, bundle));
        exit(activity);
    }

    /**
     * After a booking: back to the home form, which shows bundle's success_message; the screens
     * above it are closed. Every caller passes false for the flag.
     */
    public static void transitBookingSuccess(Activity activity, Bundle bundle, boolean flag) {
        transitBookingSuccess(activity, bundle);
    }

    public static void transitBookingSuccess(Activity activity, Bundle bundle) {
        Intent intent = intent(activity, launchHomeActivity(), bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
