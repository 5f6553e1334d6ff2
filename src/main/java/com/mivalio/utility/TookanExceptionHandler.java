/*
 * Builds a text report from an uncaught exception, made of its message, its stack trace and its
 * direct cause's trace. While an activity is still held, it opens a chooser to send that report,
 * along with app and device details, as an email. It always hands the exception on to the handler
 * that was the default when this object was created. getInstance keeps a single shared handler and
 * refreshes the weak activity reference on every call.
 */
package com.mivalio.utility;

import android.app.Activity;
import android.content.Intent;

import com.mivalio.appdata.Dependencies;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Custom uncaught execption handler
 */
public class TookanExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Captured in the constructor, so it is whichever handler was the default at the first
     * getInstance call. If this object is later installed as the default, it still chains to that
     * earlier handler.
     */
    private static Thread.UncaughtExceptionHandler defaultUEH;
    private static TookanExceptionHandler tookanExceptionHandler;
    private static Activity app;
    /**
     * A weak reference, so holding the handler does not keep a finished activity from being
     * garbage-collected.
     */
    private static WeakReference<Activity> appRef;

    private TookanExceptionHandler(Activity app) {
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        appRef = new WeakReference<>(app);
    }

    /**
     * init the TookanExceptionHandler
     *
     * @param app reference of the application context to whom the thread belongs
     */
    public static TookanExceptionHandler getInstance(Activity app) {
        // Only the latest caller's activity is kept, weakly. Later calls return the existing handler
        // with that activity updated. Creating it does not install it as the default handler.
        if (tookanExceptionHandler == null)
            tookanExceptionHandler = new TookanExceptionHandler(app);
        else
            appRef = new WeakReference<>(app);
        return tookanExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Only the top-level exception's frames and those of its direct cause are written; any
        // deeper causes in the chain are left out.
        final StackTraceElement[] stack = e.getStackTrace();
        final StringBuilder report = new StringBuilder(e.toString() + "\n\n");
        report.append("--------- Stack trace ---------\n\n");

        for (int i = 0; i < stack.length; i++) {
            report.append("    ").append(stack[i].toString()).append("\n");
        }

        report.append("-------------------------------\n\n");
        report.append("--------- Cause ---------\n\n");
        final Throwable cause = e.getCause();
        if (cause != null) {
            report.append(cause.toString()).append("\n\n");

            for (StackTraceElement element : cause.getStackTrace()) {
                report.append("    ").append(element.toString()).append("\n");
            }
        }
        report.append("-------------------------------\n\n");

        // With no live activity, no chooser is shown, and the exception goes straight to the
        // earlier default handler.
        app = appRef == null ? null : appRef.get();
        if (app != null) {

            HashMap map = new HashMap<>();
            map.put("app_version", Dependencies.getAppVersionCode(this.app));
            map.put("app_device_type", Dependencies.getDeviceType(this.app));
            map.put("app_version", Dependencies.getAppVersionCode(this.app));
            map.put("device_os", Dependencies.getDeviceOSVersion());
            map.put("device_desc", Dependencies.getDeviceName());
            map.put("package_name", "com.example.customer");
            map.put("store_version", Dependencies.getAppVersionName(this.app));

            final Intent intent = new Intent(Intent.ACTION_SEND);
            // The vendor ID is added to the subject and body only when Dependencies returns a
            // non-null value.
            final String subject = "Crash Report" + (Dependencies.getVendorID(this.app) == null ? "" : (" Customer ID:" + Dependencies.getVendorID(this.app)));
            final String body = "Crash Logs: "
                    + (Dependencies.getVendorID(this.app) == null ? "" : (" Customer ID:" + Dependencies.getVendorID(this.app)))
                    + "\n" + Utils.prettyJson(map)
                    + "\n\n" + report + "\n";

            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"crash.reports@support.example"});
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.setType("text/plain");
            this.app.startActivity(Intent.createChooser(intent, "Send Crash To:"));

        }
        // This runs on every path, after any report step, so the earlier default handling still
        // takes place.
        this.defaultUEH.uncaughtException(t, e);
    }
}
