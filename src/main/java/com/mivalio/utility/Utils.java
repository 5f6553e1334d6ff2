/*
 * Static helpers shared by the screens: blank-tolerant text and collection checks, lenient number
 * parsing, soft keyboard control, snackbars and dialogs, date-time picking, payment value tests
 * and schedule tests on server dates. The only mutable state is lastClickTime, which
 * preventMultipleClicks reads and writes for every caller. Most text helpers go through assign,
 * isEmpty and longValue, so null or unreadable input becomes "", true or 0 instead of an
 * exception. saveUserInfo stores the access token and vendor id, and passes the user's forms to
 * Transition, which uses them to choose the home screen.
 */
package com.mivalio.utility;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;
import com.mivalio.BuildConfig;
import com.mivalio.R;
import com.mivalio.activity.MakePaymentActivity;
import com.mivalio.activity.PaymentMethodActivity;
import com.mivalio.appdata.Constants;
import com.mivalio.appdata.Keys;
import com.mivalio.appdata.Restring;
import com.mivalio.appdata.Dependencies;
import com.mivalio.databinding.CustomDialogViewBinding;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.models.userdata.UserData;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Small helpers shared by the screens. Every helper taking views or text accepts null.
 */
public class Utils {
    /**
     * Time in milliseconds of the last tap that preventMultipleClicks let through. It is static,
     * so one window is shared by all screens, and it starts at 0, so the first tap always passes.
     */
    private static long lastClickTime;

    /** The picked date and time of getDateAndTime. */
    public interface OnDateTimeSelected {
        void onDateTimeSelected(Date date);
    }

    public static String assign(String value) {
        return value == null ? "" : value;
    }

    public static String assign(String value, String fallback) {
        // A whitespace-only value counts as empty here, so assign("  ", "x") gives "x", while
        // assign("  ") keeps "  ".
        return isEmpty(value) ? assign(fallback) : value;
    }

    /** The word for the agent: "Driver" when capitalised, else "driver". */
    public static String callFleetAs(Context context, boolean capitalised) {
        return Restring.getString(context, capitalised ? R.string.Driver : R.string.driver);
    }

    /** "first name" gives "First Name". */
    public static String capitaliseWords(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            result.append(start ? Character.toUpperCase(c) : c);
            // The flag is updated after each character, so any whitespace starts a new word and
            // the remaining letters are kept as typed: "mIXED case" gives "MIXED Case".
            start = Character.isWhitespace(c);
        }
        return result.toString();
    }

    public static String convertToTwoDecimal(double value) {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is; 12
        // gives "12.00".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /** A "tel:" URI holding the digits (and a leading +) of a tel: link. */
    public static String extractNumber(String url) {
        // Strips the scheme, then every character other than digits and "+": "tel:+1 (555)
        // 010-2030" gives "tel:+15550102030", and null gives "tel:".
        String number = assign(url).replaceFirst("^tel:", "").replaceAll("[^0-9+]", "");
        return "tel:" + number;
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(assign(html), Html.FROM_HTML_MODE_LEGACY);
    }

    /** The trimmed text of a view; "" for a null view. */
    public static String get(TextView view) {
        return view == null || view.getText() == null ? "" : view.getText().toString().trim();
    }

    /** The word for a task: "Task" when capitalised, else "task". */
    public static String getCallTaskAs(UserData userData, boolean isMultiple, boolean capitalised) {
        return capitalised ? "Task" : "task";
    }

    public static String getCurrencyCode() {
        try {
            // Currency.getInstance throws when the default locale has no supported country, such
            // as a language-only locale, and the "$" fallback is used then.
            return Currency.getInstance(Locale.getDefault()).getSymbol();
        } catch (Exception e) {
            return "$";
        }
    }

    public static String getCurrencyId() {
        try {
            return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (Exception e) {
            return "USD";
        }
    }

    /**
     * A date picker (no day before minDateMillis; every caller passes no maximum) followed by a
     * time picker; the chosen moment goes to the listener.
     */
    public static void getDateAndTime(AppCompatActivity activity, Date initial, long minDateMillis, Long maxDateMillis, OnDateTimeSelected listener) {
        Calendar calendar = Calendar.getInstance();
        // Both pickers start from initial, or from now when initial is null.
        calendar.setTime(initial == null ? new Date() : initial);
        DatePickerDialog datePicker = new DatePickerDialog(activity, (view, year, month, day) -> {
            // The month is 0-based, as the date picker reports it. The calendar keeps its earlier
            // hour and minute until the time picker replaces them.
            calendar.set(year, month, day);
            // The time picker opens only after a date is chosen, on a 12-hour clock because of the
            // final false. Cancelling either dialog means the listener is never called.
            new TimePickerDialog(activity, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds and milliseconds are cleared, so the result is always a whole minute.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                listener.onDateTimeSelected(calendar.getTime());
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.getDatePicker().setMinDate(minDateMillis);
        datePicker.show();
    }

    public static String getMimeType(String path) {
        // The path is turned into a file URI first, which escapes characters such as spaces that
        // would otherwise stop getFileExtensionFromUrl from finding the extension. A name with no
        // extension gives an empty extension and then a null type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new java.io.File(assign(path))).toString());
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ENGLISH));
    }

    /** A round marker in the given colour. */
    public static Drawable getTaskStatusPin(Context context, int colorRes) {
        GradientDrawable pin = new GradientDrawable();
        pin.setShape(GradientDrawable.OVAL);
        // colorRes must be a colour resource id, because it is resolved through
        // ContextCompat.getColor.
        pin.setColor(ContextCompat.getColor(context, colorRes));
        return pin;
    }

    /** The enabled payment methods of the user's form, their values OR-ed (8 cash only). */
    public static long getValuePayment(UserData userData) {
        long value = 0;
        try {
            // Only the first form's methods are read. A null anywhere along the chain, or an empty
            // form list, is caught and gives 0.
            for (var method : userData.getData().getFormSettings().get(0).getPaymentMethods()) {
                if (method.getEnabled() == 1) {
                    // The values are combined bitwise, so enabled methods with values 8 and 2 give
                    // 10.
                    value |= method.getValue();
                }
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            Log.e("Utils", "no payment methods");
        }
        return value;
    }

    public static boolean hasData(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean hasData(String text) {
        return !isEmpty(text);
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            View focus = activity.getCurrentFocus();
            // With nothing focused, the decor view's window token still identifies the activity's
            // window, so the keyboard can still be hidden.
            hideSoftKeyboard(activity, focus == null ? activity.getWindow().getDecorView() : focus);
        }
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        if (activity != null && view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Marks the chat as set up for this user. */
    public static void initializeHippo(Activity activity, UserData userData) {
        Dependencies.setHippoInitialize(activity, userData != null);
    }

    public static boolean internetCheck(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isCashPayment(long value) {
        // This is exact equality, so a combined value such as cash plus another method does not
        // count as cash here.
        return value == Constants.PaymentValue.CASH.value;
    }

    public static boolean isWalletPayment(long value) {
        return value == Constants.PaymentValue.WALLET.value;
    }

    public static boolean isEmailValid(String email) {
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** Shows a hidden password or hides a shown one; the eye is active while it shows. */
    public static void togglePassword(EditText field, ImageView eye) {
        // A non-null transformation means the text is masked. Toggling sets null to show plain
        // text, or sets a bullet transformation to mask it again.
        boolean hidden = field.getTransformationMethod() != null;
        // Changing the transformation resets the selection, so the cursor position is saved here
        // and restored after the change.
        int cursor = field.getSelectionStart();
        field.setTransformationMethod(hidden ? null : new BulletPassTransformationMethod());
        eye.setImageResource(hidden ? R.drawable.ic_eye_active : R.drawable.ic_eye_inactive);
        field.setSelection(cursor);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(TextView view) {
        return isEmpty(get(view));
    }

    public static boolean isEmpty(Location location) {
        return location == null;
    }

    /** True when the activity is the only one in its task. */
    public static boolean isLastActivity(Activity activity) {
        return activity.isTaskRoot();
    }

    /** Service apps whose home lists categories; plain ("Other") and taxi apps are not. */
    public static boolean isMultipleCategoryApp() {
        return !"Other".equalsIgnoreCase(BuildConfig.BUSINESS_VERTICAL) && !isTaxiApp();
    }

    public static boolean isTaxiApp() {
        return "Taxi".equalsIgnoreCase(BuildConfig.BUSINESS_VERTICAL);
    }

    /**
     * True while a scheduled pickup (server UTC time) is still at least scheduleOffsetTime minutes
     * after now.
     */
    public static boolean isScheduledTask(Context context, Date now, String pickupDateTime, Object scheduleOffsetTime) {
        Date pickup = DateUtils.getInstance().parse(pickupDateTime);
        // Minutes are converted to milliseconds, so an offset of 30 gives 1,800,000. A pickup
        // exactly 30 minutes ahead still counts, because the test is >=. An unparseable pickup
        // never counts. An unreadable offset becomes 0, so any pickup from now onward counts.
        return pickup != null && pickup.getTime() - now.getTime() >= longValue(scheduleOffsetTime) * 60000L;
    }

    /**
     * An unassigned task booked more than scheduleOffsetTime minutes ahead of its creation is
     * shown as scheduled.
     */
    public static boolean isShowScheduledStatus(Activity activity, Object isJobUnassigned, String creationDatetime, String jobPickupDatetime, Object scheduleOffsetTime, Object vertical) {
        // Accepts Boolean true, or any value whose text is exactly "1", such as Integer 1 or "1".
        // A Double 1.0 reads as "1.0" and is not treated as unassigned.
        boolean unassigned = Boolean.TRUE.equals(isJobUnassigned) || "1".equals(String.valueOf(isJobUnassigned));
        Date created = DateUtils.getInstance().parse(creationDatetime);
        Date pickup = DateUtils.getInstance().parse(jobPickupDatetime);
        // The test is strictly greater here, unlike >= in isScheduledTask: with an offset of 60, a
        // pickup exactly 60 minutes after creation is not shown as scheduled.
        return unassigned && created != null && pickup != null
                && pickup.getTime() - created.getTime() > longValue(scheduleOffsetTime) * 60000L;
    }

    private static long longValue(Object value) {
        try {
            // Parsing as a double accepts "12" and "12.7" alike, and the cast truncates toward
            // zero: "12.7" gives 12 and "-1.5" gives -1. Null becomes the text "null", which fails
            // to parse and gives 0.
            return (long) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isUrlValid(String url) {
        return !isEmpty(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static void logRequestBody(Map<String, ?> params) {
        Log.e("request_body", prettyJson(params));
    }

    public static void openCallDialer(Activity activity, String number) {
        if (activity != null && !isEmpty(number)) {
            // ACTION_DIAL only opens the dialler with the number filled in, so it needs no call
            // permission.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(extractNumber(number))));
        }
    }

    public static void openNavigationApp(Activity activity, LatLng latLng) {
        if (activity != null && latLng != null) {
            // toPlainString avoids exponent notation: a latitude of 1e-5 is written as "0.000010",
            // not "1.0E-5", which the geo: URI expects.
            String at = BigDecimal.valueOf(latLng.latitude).toPlainString() + "," + BigDecimal.valueOf(latLng.longitude).toPlainString();
            // The point is used both as the centre and as the q query of the geo: URI. The chooser
            // lets the user pick among the apps that handle it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + at + "?q=" + at));
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    public static String prettyJson(Map<?, ?> map) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(map);
    }

    /** False for a tap within a second of the last allowed one. */
    public static boolean preventMultipleClicks() {
        long now = System.currentTimeMillis();
        // Taps at 5000 and 5800 ms: the second is rejected and lastClickTime stays 5000, so a tap
        // at 6000 passes. Rejected taps do not restart the one-second window.
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Keeps the signed-in user's session: the access token, vendor id and forms (not the app
     * configuration's "user_data" entry).
     */
    public static void saveUserInfo(Activity activity, UserData userData) {
        if (userData == null || userData.getData() == null) {
            return;
        }
        // An empty or missing token leaves the previously stored token in place.
        if (!isEmpty(userData.getData().getAccessToken())) {
            Dependencies.saveAccessToken(activity, userData.getData().getAccessToken());
        }
        // The forms are replaced on every call, even with null, and launchHomeActivity reads them
        // later.
        Transition.userForms = userData.getData().getFormSettings();
        if (userData.getData().getVendorDetails() != null && userData.getData().getVendorDetails().getVendorId() != null) {
            // The id is stored as text, whatever numeric type it has.
            Prefs.with(activity).save(Keys.Prefs.VENDOR_ID, String.valueOf(userData.getData().getVendorDetails().getVendorId()));
        }
    }

    public static void scrollToView(NestedScrollView scrollView, View view) {
        if (scrollView != null && view != null) {
            // post runs the scroll after the pending layout pass, so getTop is read once the view
            // is laid out. getTop is relative to the view's parent, so the offset matches the
            // scroll position when that parent is the scroll view's single child.
            scrollView.post(() -> scrollView.smoothScrollTo(0, view.getTop()));
        }
    }

    public static void setEnabled(boolean enabled, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /** The error as a dialog, or as a snackbar when asDialog is false. */
    public static void showErrorAlertDialog(Activity activity, String message, boolean asDialog, int code) {
        // A finishing activity can no longer show a dialog or a snackbar, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A blank message is replaced by the generic error text.
        String text = isEmpty(message) ? Restring.getString(activity, R.string.something_went_wrong) : message;
        if (asDialog) {
            new AlertDialog.Builder(activity).message(text).build().show();
        } else {
            snackBar(activity, text);
        }
    }

    /**
     * Asks for a promo code (isPromo) or a tip amount and hands it to the payment screen: apply
     * for a code, notifyTip for a tip.
     */
    public static void showGenericDialog(Activity activity, boolean isPromo) {
        CustomDialogViewBinding binding = CustomDialogViewBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(binding.getRoot());
        binding.tvAddPromo.setText(Restring.getString(activity, isPromo ? R.string.add_promo : R.string.add_tip));
        binding.etAmount.setHint(Restring.getString(activity, isPromo ? R.string.enter_promocode : R.string.enter_tip_amount));
        if (!isPromo) {
            // The tip field accepts digits and a decimal point, while the promo field keeps the
            // layout's input type.
            binding.etAmount.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        binding.btCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btAdd.setOnClickListener(v -> {
            String value = get(binding.etAmount);
            if (isEmpty(value)) {
                binding.etAmount.setError(String.format(Restring.getString(activity, R.string.field_value_cannot_be_empty),
                        Restring.getString(activity, isPromo ? R.string.promo : R.string.tip_amount)));
                return;
            }
            // Only these two screens receive the value. From any other activity, or for a tip on
            // PaymentMethodActivity, the dialog simply hides the keyboard and closes.
            if (isPromo && activity instanceof MakePaymentActivity) {
                ((MakePaymentActivity) activity).apply(value);
            } else if (isPromo && activity instanceof PaymentMethodActivity) {
                ((PaymentMethodActivity) activity).apply(value);
            } else if (!isPromo && activity instanceof MakePaymentActivity) {
                // The numeric keyboard still allows input such as "." or "1.2.3", which
                // parseDouble rejects. The field then shows the empty-value error and the dialog
                // stays open.
                try {
                    ((MakePaymentActivity) activity).notifyTip(Double.parseDouble(value));
                } catch (NumberFormatException e) {
                    binding.etAmount.setError(String.format(Restring.getString(activity, R.string.field_value_cannot_be_empty),
                            Restring.getString(activity, R.string.tip_amount)));
                    return;
                }
            }
            // The keyboard is hidden before dismissing, while the field is still attached to the
            // dialog's window.
            hideSoftKeyboard(activity, binding.etAmount);
            dialog.dismiss();
        });
        dialog.show();
    }

    /** A whole number as text ("12.0" gives "12"); "0" for anything unreadable. */
    public static String showIntegerValue(Object value) {
        // "12.9" gives "12", and null or "abc" give "0".
        return String.valueOf(longValue(value));
    }

    public static void showSoftKeyboard(Activity activity, EditText editText) {
        if (activity != null && editText != null) {
            editText.requestFocus();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftKeyboard(Activity activity) {
        // This needs a focused view; without one, nothing happens.
        if (activity != null && activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void snackBar(Activity activity, String message) {
        snackBar(activity, message, null, 0);
    }

    public static void snackBar(Activity activity, int stringRes) {
        snackBar(activity, Restring.getString(activity, stringRes), null, 0);
    }

    public static void snackBar(Activity activity, String message, View anchor) {
        snackBar(activity, message, anchor, 0);
    }

    public static void snackBar(Activity activity, String message, int type) {
        snackBar(activity, message, null, type);
    }

    /**
     * Shows message on anchor (or the screen): type 1 in the success colour, anything else in the
     * failure colour.
     */
    public static void snackBar(Activity activity, String message, View anchor, int type) {
        // A null or blank message shows nothing.
        if (activity == null || isEmpty(message)) {
            return;
        }
        // android.R.id.content is the activity's content root, which is used when no anchor is
        // given.
        View view = anchor != null ? anchor : activity.findViewById(android.R.id.content);
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity,
                type == 1 ? R.color.snackbar_bg_color_success : R.color.snackbar_bg_color_failure));
        snackbar.setTextColor(ContextCompat.getColor(activity, R.color.white));
        snackbar.show();
    }

    public static void snackbarSuccess(Activity activity, String message, View anchor) {
        snackBar(activity, message, anchor, 1);
    }

    /**
     * A stored phone number split into {dial code without "+", local number}; "+91 98765" and
     * "+9198765" give {"91", "98765"}. Without a known code the first part is "".
     */
    public static String[] splitNumberByCode(Activity activity, String number) {
        String value = assign(number).trim();
        // Only numbers starting with "+" are looked up, so "9198765" is returned whole with an
        // empty code.
        CCPCountry country = value.startsWith("+") ? CCPCountry.getCountryForNumber(activity, CountryCodePicker.Language.ENGLISH, value) : null;
        if (country == null) {
            return new String[]{"", value};
        }
        // The "+" and the code's digits are skipped, then any leading dashes or spaces are
        // dropped: "+91-98765" gives {"91", "98765"}.
        return new String[]{country.getPhoneCode(), value.substring(1 + country.getPhoneCode().length()).replaceFirst("^[-\\s]+", "")};
    }

    /** The number in text, 0 when it is not one. */
    public static int toInt(String text) {
        try {
            // The text is trimmed, so " 42 " gives 42, while "4.2", null, or a value outside the
            // int range give 0.
            return Integer.parseInt(assign(text).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void toast(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, which is normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
