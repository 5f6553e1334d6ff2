package com.mivalio.appdata;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mivalio.BuildConfig;
import com.mivalio.R;
import com.mivalio.activity.LauncherActivity;
import com.mivalio.databinding.LayoutChangeDeviceTypeBinding;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.dialog.OptionsDialog;
import com.mivalio.models.allLanguages.Translation;
import com.mivalio.models.appConfiguration.Datum;
import com.mivalio.utility.Prefs;
import com.mivalio.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide actions: runtime permissions, the language strings, logout, the store update and the
 * debug switches (device type, flavor, server) of non-release builds.
 */
public class AppManager {
    private static final int REQUEST_APP_UPDATE = 549;
    private static AppManager instance;
    private String appFlavor = BuildConfig.FLAVOR;
    private boolean softUpdateOffered;

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * True when every permission is already granted. Otherwise asks for the missing ones (the
     * answer arrives in the activity's onRequestPermissionsResult with requestCode), first
     * explaining why with rationale when the user has refused before, and returns false.
     */
    public boolean askUserToGrantPermission(Activity activity, String[] permissions, String rationale, int requestCode) {
        if (activity == null) {
            return false;
        }
        List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        String[] request = missing.toArray(new String[0]);
        if (explain && !Utils.isEmpty(rationale)) {
            new AlertDialog.Builder(activity).message(rationale)
                    .listener((purpose, backpack) -> ActivityCompat.requestPermissions(activity, request, requestCode))
                    .build().show();
        } else {
            ActivityCompat.requestPermissions(activity, request, requestCode);
        }
        return false;
    }

    public String getAppFlavor() {
        return appFlavor;
    }

    /** Keeps the server's strings for this language and makes it the app's language. */
    public void setLanguageStrings(Activity activity, Translation translation, String languageCode) {
        Restring.saveStrings(activity, translation);
        Prefs.with(activity).save(Keys.Prefs.LANGUAGE, languageCode);
    }

    /**
     * Ends the session: forgets the access token, the guest and vendor entries, the saved task and
     * the cart, then starts over at the launcher with nothing behind it.
     */
    public void logoutCallback(Activity activity) {
        Prefs.with(activity).remove(Keys.Prefs.ACCESS_TOKEN, Keys.Prefs.DEMO_ACCESS_TOKEN, Keys.Prefs.IS_GUEST_LOGIN,
                Keys.Prefs.VENDOR_ID, Keys.Prefs.JOB_DETAILS);
        Dependencies.getSelectedProductsArrayList().clear();
        Dependencies.setNLevelData(null);
        Intent intent = new Intent(activity, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Opens the app's store page (the store app, else the web page). A forced update is started
     * for result REQUEST_APP_UPDATE, so the caller can ask again when the user comes back.
     */
    public void inStoreAppUpdate(boolean isForce, Activity activity) {
        for (String page : new String[]{"market://details?id=", "https://play.google.com/store/apps/details?id="}) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page + activity.getPackageName()));
            try {
                if (isForce) {
                    activity.startActivityForResult(intent, REQUEST_APP_UPDATE);
                } else {
                    activity.startActivity(intent);
                }
                return;
            } catch (ActivityNotFoundException e) {
                com.mivalio.utility.Log.e("AppManager", "no app for " + page);
            }
        }
    }

    /**
     * Offers a newer, not forced version once per run (a forced one is handled at launch).
     */
    public void checkAppInSoftUpdate(Activity activity) {
        Datum config = AppConfig.getConfig(activity);
        if (softUpdateOffered || config == null || config.getAppVersion() == null || config.getIsForce() == 1
                || config.getAppVersion() <= Dependencies.getAppVersionCode(activity)) {
            return;
        }
        softUpdateOffered = true;
        new OptionsDialog.Builder(activity).message(Restring.getString(activity, R.string.soft_update_msg))
                .listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int purpose, Bundle backpack) {
                        inStoreAppUpdate(false, activity);
                    }

                    @Override
                    public void performNegativeAction(int purpose, Bundle backpack) {
                    }
                }).build().show();
    }

    /** Debug: sets the device type, the access token and the order-now switch. */
    public void openChangeDeviceTypeDialog(Activity activity) {
        LayoutChangeDeviceTypeBinding binding = LayoutChangeDeviceTypeBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        binding.etDeviceType.setText(String.valueOf(Dependencies.getDeviceType(activity)));
        binding.etAccessToken.setText(Dependencies.getAccessToken(activity));
        binding.cbOrderNow.setChecked(Dependencies.isOrderNow(activity));
        binding.btSet.setOnClickListener(v -> {
            int deviceType = Utils.toInt(Utils.get(binding.etDeviceType));
            if (deviceType != 0) {
                Dependencies.setDeviceType(activity, deviceType);
            }
            Dependencies.saveAccessToken(activity, Utils.get(binding.etAccessToken));
            Prefs.with(activity).save(Keys.Prefs.IS_ORDER_NOW, binding.cbOrderNow.isChecked());
            dialog.dismiss();
        });
        dialog.show();
    }

    /** Debug: renames the app flavor shown on the launcher. */
    public void openChangeAppFlavorDialog(Activity activity) {
        EditText input = new EditText(activity);
        input.setText(appFlavor);
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(Restring.getString(activity, R.string.app_flavor))
                .setView(input)
                .setPositiveButton(Restring.getString(activity, R.string.ok_text), (d, which) -> {
                    if (!Utils.isEmpty(input)) {
                        appFlavor = Utils.get(input);
                    }
                })
                .show();
    }

    /** Debug: picks the server mode and shows its name in label. */
    public void openChangeServerDialog(Activity activity, TextView label) {
        Config.AppMode[] modes = Config.AppMode.values();
        String[] names = new String[modes.length];
        for (int i = 0; i < modes.length; i++) {
            names[i] = modes[i].modeName;
        }
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(Restring.getString(activity, R.string.server))
                .setItems(names, (d, which) -> {
                    Config.setAppMode(activity, modes[which]);
                    label.setText(Config.getCurrentAppModeName(activity));
                })
                .show();
    }
}
