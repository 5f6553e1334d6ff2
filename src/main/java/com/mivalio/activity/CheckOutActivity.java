/*
 * Screen where a customer fills in pickup, delivery or appointment forms, checks them and books
 * the task. onCreate reads the user data and selected services from the intent, binds the views
 * and asks for work-hour availability. The task forms are created only when that request returns.
 * Each form is a TaskCustomView whose JobDetails is kept in pickupArrayList or deliveryArrayList,
 * at the same index as its view in llPickupTaskList or llDeliveryTaskList. Forms report the one in
 * use through setTaskItemPosition, and onActivityResult sends camera, gallery, document, barcode,
 * table and address results to that form. Submitting runs isValidateTask, optionally fetches the
 * route distance, and then createTask opens the payment or agent screen or calls the single or
 * recurring create-task endpoint.
 */
package com.mivalio.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hippo.HippoConfig;
import com.hippo.UnreadCount;
import com.hippo.langs.Restring;
import com.mivalio.R;
import com.mivalio.adapters.CartAdapter;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.AppManager;
import com.mivalio.appdata.Constants;
import com.mivalio.appdata.Dependencies;
import com.mivalio.customviews.TaskCustomView;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.dialog.BottomOptionChooser;
import com.mivalio.dialog.OptionsDialog;
import com.mivalio.dialog.ProgressDialog;
import com.mivalio.listener.JobItemListener;
import com.mivalio.location.LocationUtils;
import com.mivalio.mapfiles.MapUtils;
import com.mivalio.models.BarcodeVerificationFieldItem;
import com.mivalio.models.BaseModel;
import com.mivalio.models.SendPaymentTask.Data;
import com.mivalio.models.SendPaymentTask.SendPaymentForTask;
import com.mivalio.models.TaskSuccessPojo;
import com.mivalio.models.UniversalPojo;
import com.mivalio.models.jungleworks.DirectionData;
import com.mivalio.models.jungleworks.DistanceMatrix;
import com.mivalio.models.repeatTask.RepeatTaskModel;
import com.mivalio.models.subtask.TableData;
import com.mivalio.models.userdata.Category;
import com.mivalio.models.userdata.ChildItem;
import com.mivalio.models.userdata.Dropdown;
import com.mivalio.models.userdata.Item;
import com.mivalio.models.userdata.JobDetails;
import com.mivalio.models.userdata.UserData;
import com.mivalio.models.workHourAvailability.WorkHourAvailability;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParamJson;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.structure.BaseActivity;
import com.mivalio.utility.DateUtils;
import com.mivalio.utility.DocumentUtils;
import com.mivalio.utility.ImageUtils;
import com.mivalio.utility.Log;
import com.mivalio.utility.SideMenuTransition;
import com.mivalio.utility.Transition;
import com.mivalio.utility.UIManager;
import com.mivalio.utility.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Also acts as the JobItemListener for every TaskCustomView it creates, so the forms report focus,
 * collapse and removal back here to keep the lists and views aligned.
 */
public class CheckOutActivity extends BaseActivity implements View.OnClickListener, JobItemListener {
    private TextView tvCartAction, tvSubTotal, tvCartSize,
            tvProceedToPay, tvAddPickup, tvAddDelivery, tvRepeatTaskSummary, tvDeliveryTypeValue, tvCartHeader;
    private EditText etDescription;
    private ImageView ibArrow;
    private ImageButton ibBack;
    private LinearLayout llCartChild, llPickupTaskList, llDeliveryTaskList, llDeliveryType, llCartView;
    private RelativeLayout rlRepeatTask;
    /**
     * Together with currentTaskPosition, records which form last reported itself through
     * setTaskItemPosition; the no-argument getCustomTaskView reads both to pick the form that
     * receives activity results.
     */
    private boolean isPickupPosition;
    private View llNumberOfAgents;
    private TextView tvQuantityAgents;
    private TextView tvNumberOfAgents;
    /**
     * Becomes true in showPaymentSlider only when payment is enabled and either a promo is
     * required or the payment value is not the cash value; it controls whether the payment-method
     * row is shown.
     */
    private boolean isPaymentSliderEnabled = false;
    private ToggleButton tbRepeatTask;
    /**
     * Stays null until RepeatTaskActivity returns details under request code 519; a booking is
     * sent as recurring only when this is non-null and tbRepeatTask is checked.
     */
    private RepeatTaskModel mRepeatTaskDetail;
    private UserData userData;
    private NestedScrollView svCheckout;
    /**
     * Holds the last payment response; getCommonParamsBuilder reads its toll taxes, createTask
     * replaces it on success, and request code 509 sets it to null when the payment or agent
     * screen returns.
     */
    private SendPaymentForTask sendPaymentForTask;
    /**
     * Number of agents requested, kept between 1 and 9 by the plus and minus buttons and sent as
     * no_of_agents.
     */
    private int agentNumber = 1;
    private RecyclerView rvCart;

    /**
     * Payment value from Utils.getValuePayment; 0 means no payment step, and any other value is
     * sent as payment_method.
     */
    private long valueEnabledPayment;
    private boolean paymentMethodEnabled = false;
    /**
     * Filled as strings by the distance callbacks just before createTask runs;
     * setParamsOfCustomFields sends them as the job_distance and totalTimeTaken fields when
     * non-empty.
     */
    private String totalDistance, totalTime;
    /**
     * Each list is kept in step with its container layout: the form at child index i of
     * llPickupTaskList or llDeliveryTaskList owns the JobDetails at index i.
     */
    private ArrayList<JobDetails> pickupArrayList, deliveryArrayList;
    private int currentTaskPosition;
    /**
     * When true and both lists hold entries, submitting first requests the waypoint route and only
     * then calls createTask.
     */
    public boolean distanceEnabled;
    private List<Category> seletedServicesArrayList;
    private WorkHourAvailability mWorkAvailability;
    /**
     * Time of the last back press that showed the exit hint, for the two-second double-tap exit in
     * performBackAction.
     */
    private long lastBackPressed;
    private RelativeLayout rlDescriptionHeader;
    /**
     * Custom-field items loaded for the chosen delivery-type template; updateTaskTemplates puts
     * them on the first pickup and first delivery forms.
     */
    private ArrayList<Item> deliveryTypeTemplate;
    /**
     * Template name sent as template_name; it is set only after the template's fields load
     * successfully, so it stays null until then.
     */
    private String selectedDeliveryType;
    public ImageUtils imageUtils;
    /**
     * Cached template names parsed from AppConfig, filled on first use by
     * getDeliveryTypeTemplates.
     */
    private List<String> templateList;
    private TextView tvHippoChatCount;

    private DrawerLayout mDrawerLayout;
    /**
     * Shared by all instances: maps a task key to its comma-joined selected tags; onCreate clears
     * it and getSelectedTags merges the values for the request.
     */
    public static HashMap<String, String> listSelectedTags = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_checkout);
        // Cleared on every start so tags picked in an earlier checkout are not sent with this one.
        listSelectedTags.clear();

        checkNotificationPermissions();
        Log.e("activity", "Checkout Activity");
        mActivity = this;
        UIManager.isGetSuperCategoriesInProgress = false;
        sendPaymentForTask = new SendPaymentForTask();
        // The intent must carry UserData; nearly every method reads getFormSettings().get(0) from
        // it, so the form settings list must not be empty.
        userData = (UserData) getIntent().getSerializableExtra(UserData.class.getName());
        Utils.initializeHippo(this, userData);
        // This request is asynchronous, and its callback creates the predefined forms, so both
        // task lists stay empty until it returns.
        getWorkHourAvailability();

        // Reads from getExtras(), so the intent must carry an extras bundle; the list feeds
        // TaskCustomView, the job description and the subtotal for multiple-category apps.
        seletedServicesArrayList = (List<Category>) this.getIntent().getExtras().getSerializable("selected_services_list");

        // A success message is shown in preference to a failure message; each is anchored to the
        // notes field.
        if (getIntent().getStringExtra("success_message") != null) {
            Utils.snackbarSuccess(mActivity, getIntent().getStringExtra("success_message"), findViewById(R.id.etDescription));
        } else if (getIntent().getStringExtra("failure_message") != null) {
            Utils.snackBar(mActivity, getIntent().getStringExtra("failure_message"), findViewById(R.id.etDescription));
        }

        // In multiple-workflow, multiple-category or n-level mode the top-left button is a back
        // arrow and the drawer is locked shut; otherwise it is a menu icon that opens the drawer,
        // which matches the ibBack branch in onClick.
        if (AppConfig.isMultipleWorkflow(mActivity) || Utils.isMultipleCategoryApp() || userData.getData().getFormSettings().get(0).getIsNlevel())
        {
            ((AppCompatImageButton) findViewById(R.id.ibBack)).setImageResource(R.drawable.ic_back);
            ((DrawerLayout) findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            ((AppCompatImageButton) findViewById(R.id.ibBack)).setImageResource(R.drawable.ic_icon_menu_white);
        }

        mDrawerLayout = findViewById(R.id.drawer_layout);
        pickupArrayList = new ArrayList<>();
        deliveryArrayList = new ArrayList<>();
        // The camera and gallery request codes set here are the 502 and 503 that onActivityResult
        // checks.
        imageUtils = new ImageUtils(this);
        imageUtils.setCameraRequestCode(502);
        imageUtils.setGalleryRequestCode(503);

        // Camera captures are handled under code 502 in onActivityResult, so this callback ignores
        // them; for gallery picks only the first URI goes to the form in use.
        imageUtils.initPicker(this, (imageUris, requestCode) -> {
            if (imageUtils.isCamera) return;
            if (!imageUris.isEmpty()) {
                TaskCustomView customTaskView = getCustomTaskView();
                if (customTaskView != null) {
                    customTaskView.onGalleryImagePicked(imageUris.get(0));
                }
            }
        }, 503);

        // initializeFields sets the submit label while paymentMethodEnabled is still false;
        // showPaymentSlider then sets that flag, which is why the label is worked out again
        // further down.
        initializeFields();
        showPaymentSlider();
        hippoNotificationHandle();
        setHippoCount();

        // The agent counter appears only when the multiple-agents setting is 1 and not both
        // service-provider listing and n-level are on, since !A || !B is the same as not (A and
        // B).
        if (!(AppConfig.isShowServiceProviders(this)) || !(userData.getData().getFormSettings().get(0).getIsNlevel())) {
            if (AppConfig.getIsMultipleAgents(this) == 1) {
                llNumberOfAgents.setVisibility(View.VISIBLE);
            }
        }

        // Swaps the generic driver word in the label for the fleet name set for this app.
        String numberOfDrivers = Restring.getString(this, R.string.number_of_drivers).replace(Restring.getString(this, R.string.Driver), Utils.callFleetAs(this, true));
        tvNumberOfAgents.setText(numberOfDrivers);
        // The posted scroll runs after the pending layout pass, so the page still opens at the top
        // if laying out the cart list moves it.
        rvCart.post(() -> {
            svCheckout.scrollTo(0, 0);
        });

        svCheckout.scrollTo(0, 0);

        // Turns off service-provider listing in the stored config for non-n-level forms, which
        // changes the submit label below and the path createTask takes.
        if (!(userData.getData().getFormSettings().get(0).getIsNlevel())) {
            AppConfig.setShowServiceProviders(mActivity, false);
        }

        // Label choice: agent selection comes first, then proceed-to-pay when a payment method is
        // set, otherwise a plain submit.
        if (AppConfig.isShowServiceProviders(mActivity)) {
            String tapProceedOnDrivers = Restring.getString(this, R.string.select_driver_text).replace(Restring.getString(this, R.string.driver_en), Utils.callFleetAs(this, true));
            tvProceedToPay.setText(tapProceedOnDrivers);
        } else if (paymentMethodEnabled) {
            tvProceedToPay.setText(Restring.getString(this, R.string.proceed_to_pay));
        } else {
            tvProceedToPay.setText(Restring.getString(this, R.string.submit));
        }

        AppManager.getInstance().checkAppInSoftUpdate(this);
    }

    /**
     * On Android 13 and later, asks for the notification permission with request code 1;
     * onRequestPermissionsResult does not act on that code.
     */
    private void checkNotificationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }
    }

    /**
     * Chooses which forms exist before the user adds any, by workflow value. For 0: with multiple
     * tasks allowed only the add buttons show; with forced pickup-delivery one fixed pickup and
     * one fixed delivery are created; otherwise one removable pickup and the add-delivery button.
     * For 1 and 2: one fixed pickup form. For 3 and 4: the add button when multiple tasks are
     * allowed, else one fixed form. Any other value creates nothing.
     */
    private void setPredefinedTasks() throws IOException {
        int layoutType = userData.getData().getFormSettings().get(0).getWorkFlow();
        switch (layoutType) {
            case 0:
                if (AppConfig.isMultipleTaskAllowed(this)) {
                    tvAddPickup.setVisibility(View.VISIBLE);
                    tvAddDelivery.setVisibility(View.VISIBLE);
                } else if (userData.getData().getFormSettings().get(0).getForcePickupDelivery() == 1) {
                    addAnotherPickup(true);
                    addAnotherDelivery(true);
                } else {
                    addAnotherPickup(false);
                    tvAddDelivery.setVisibility(View.VISIBLE);
                }
                break;

            case 1:
            case 2:
                addAnotherPickup(true);
                break;

            case 3:
                if (AppConfig.isMultipleTaskAllowed(this)) {
                    tvAddPickup.setVisibility(View.VISIBLE);
                } else {
                    addAnotherPickup(true);
                }
                break;

            case 4:
                if (AppConfig.isMultipleTaskAllowed(this)) {
                    tvAddDelivery.setVisibility(View.VISIBLE);
                } else {
                    addAnotherDelivery(true);
                }
                break;
        }
    }

    /**
     * Hides the chat badge until a count arrives; the callback shows the number only when it is
     * above zero. It is set again after request code 512 returns.
     */
    private void setHippoCount() {
        tvHippoChatCount.setVisibility(View.GONE);
        HippoConfig.getInstance().setCallbackListener(new UnreadCount() {
            @Override
            public void count(int count) {
                Log.e(SideMenuTransition.class.getName(), "Count :: " + count);
                tvHippoChatCount.setText(String.valueOf(count));
                tvHippoChatCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void unreadAnnouncementsCount(int i) {

            }

            @Override
            public void unreadCountFor(int i) {

            }
        });
    }

    /**
     * Binds the views and sets up their listeners; it must run before setHippoCount and the
     * agent-row code in onCreate, which use the views it assigns.
     */
    private void initializeFields() {
        TextView tvHeading = findViewById(R.id.tvHeading);
        tvProceedToPay = findViewById(R.id.tvProceedToPay);
        svCheckout = findViewById(R.id.svCheckout);
        tvHippoChatCount = mActivity.findViewById(R.id.tvHippoCount);
        llCartView = findViewById(R.id.llCartView);
        RelativeLayout rlCartHeader = findViewById(R.id.rlCartHeader);
        llCartChild = findViewById(R.id.llCartChild);
        tvCartAction = findViewById(R.id.tvCartAction);
        tvSubTotal = findViewById(R.id.tvSubTotal);
        rvCart = findViewById(R.id.rvCart);
        tvCartSize = findViewById(R.id.tvCartSize);
        ibArrow = findViewById(R.id.ibArrow);
        etDescription = findViewById(R.id.etDescription);
        // A raw single-line text input type together with IME_ACTION_DONE makes the keyboard show
        // a Done key rather than a newline key, while the field can still show several lines.
        etDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);

        ImageButton ibAddAgent, ibMinusAgent;
        llNumberOfAgents = findViewById(R.id.ll_number_of_agents);
        ibAddAgent = findViewById(R.id.ibAddButton_agents);
        ibMinusAgent = findViewById(R.id.ibMinusButton_agents);
        tvQuantityAgents = findViewById(R.id.tvQuantity_agents);
        tvNumberOfAgents = findViewById(R.id.tvNumberOfAgents);

        llPickupTaskList = findViewById(R.id.llPickupTaskList);
        llDeliveryTaskList = findViewById(R.id.llDeliveryTaskList);
        tvAddPickup = findViewById(R.id.tvAddPickup);
        tvAddDelivery = findViewById(R.id.tvAddDelivery);
        tbRepeatTask = findViewById(R.id.tbRepeatTask);
        rlRepeatTask = findViewById(R.id.rlRepeatTask);
        llDeliveryType = findViewById(R.id.llDeliveryType);
        tvDeliveryTypeValue = findViewById(R.id.tvDeliveryTypeValue);
        // The repeat-task row shows only when isRecurringEnable allows it.
        rlRepeatTask.setVisibility(isRecurringEnable() ? View.VISIBLE : View.GONE);
        tvRepeatTaskSummary = findViewById(R.id.tvRepeatTaskSummary);
        rlDescriptionHeader = findViewById(R.id.rlDescriptionHeader);
        tvCartHeader = findViewById(R.id.tvCartHeader);


        ((TextView) findViewById(R.id.tvRepeatTask))
                .setText(Restring.getString(this, R.string.repeat_this_task));
        tvCartHeader.setText(Restring.getString(this, R.string.notes));
        ibBack = findViewById(R.id.ibBack);
        ((AppCompatImageButton) findViewById(R.id.header_option)).setVisibility(View.GONE);
        if (userData.getData().getFormSettings().get(0).getIsNlevel()) {
            tvHeading.setText(Restring.getString(this, R.string.checkout));
        } else {
            tvHeading.setText(Restring.getString(this, R.string.details));
        }

        rvCart.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCart.setNestedScrollingEnabled(false);

        // The adapter gets the shared selected-product list from Dependencies, the same list that
        // setCartSize, getSubTotal and isRecurringEnable read.
        CartAdapter cartAdapter = new CartAdapter(this, Dependencies.getSelectedProductsArrayList());
        rvCart.setAdapter(cartAdapter);


        // Every view listed here goes through onClick, which is guarded by
        // Utils.preventMultipleClicks.
        Utils.setOnClickListener(this, ibBack, tvProceedToPay, rlCartHeader, tvCartAction, ibAddAgent, ibMinusAgent, tvAddPickup, tvAddDelivery, rlRepeatTask, llDeliveryType, rlDescriptionHeader);

        // Checking the toggle with no details yet opens the repeat-task screen through the row's
        // click. Unchecking only hides the summary and keeps mRepeatTaskDetail, so createTask
        // checks the toggle as well as the details.
        tbRepeatTask.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                if (mRepeatTaskDetail == null) {
                    Log.e(TAG, "On Check Changed :: Repeat Task Click");
                    rlRepeatTask.performClick();
                } else {
                    if (!Utils.isEmpty(mRepeatTaskDetail.getSummary())) {
                        tvRepeatTaskSummary.setVisibility(View.VISIBLE);
                    } else {
                        tvRepeatTaskSummary.setVisibility(View.GONE);
                    }
                }
            } else {
                tvRepeatTaskSummary.setVisibility(View.GONE);
            }
        });
        // For n-level apps the collapsed cart header shows the currency code followed by the
        // subtotal rounded to two decimals.
        if (AppConfig.getIsNLevelApp(mActivity))
            tvCartAction.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(getSubTotal())));
        setCartSize();
        // A rotation of 90 marks the cart as collapsed; onClick switches between 90 and -90 as the
        // cart opens and closes.
        ibArrow.setRotation(90);
        etDescription.setHint(Restring.getString(this, R.string.notes));
        etDescription.setScroller(new Scroller(this));
        etDescription.setMaxLines(5);
        etDescription.setVerticalScrollBarEnabled(true);
        etDescription.setMovementMethod(new ScrollingMovementMethod());
        // While a finger is on the notes field the parent scroll view is told not to take the
        // touch, so the field's own text can scroll; ACTION_UP gives control back. Returning false
        // keeps normal text handling.
        etDescription.setOnTouchListener((view, motionEvent) -> {
            if (view.getId() == R.id.etDescription) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return false;
        });
        if (AppConfig.isShowServiceProviders(mActivity)) {
            String tapProceedOnDrivers = Restring.getString(this, R.string.select_driver_text).replace(Restring.getString(this, R.string.driver_en), Utils.callFleetAs(this, true));
            tvProceedToPay.setText(tapProceedOnDrivers);
        } else if (paymentMethodEnabled) {
            tvProceedToPay.setText(Restring.getString(this, R.string.proceed_to_pay));
        } else {
            tvProceedToPay.setText(Restring.getString(this, R.string.submit));
        }
        // The cart block is shown only for n-level forms.
        llCartView.setVisibility(userData.getData().getFormSettings().get(0).getIsNlevel() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Taps that come too soon after the last one are dropped before any case runs.
        if (!Utils.preventMultipleClicks()) return;
        switch (view.getId()) {
            case R.id.ibBack:
                // Uses the same mode test as onCreate: a back arrow goes back, and otherwise the
                // menu icon opens the drawer.
                if (AppConfig.isMultipleWorkflow(mActivity) || Utils.isMultipleCategoryApp() || userData.getData().getFormSettings().get(0).getIsNlevel()) {
                    performBackAction();
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
                break;

            case R.id.tvHome:
                mDrawerLayout.closeDrawer(GravityCompat.START);

                break;
            case R.id.tvProceedToPay:
                proceedToPayClick();
                break;
            case R.id.rlCartHeader:
                // Toggles the cart: when expanded the collapsed-price label is hidden and the
                // arrow turns to -90, and collapsing reverses both.
                if (llCartChild.getVisibility() == View.GONE) {
                    llCartChild.setVisibility(View.VISIBLE);
                    tvCartAction.setVisibility(View.INVISIBLE);
                    ibArrow.setRotation(-90);
                } else {
                    llCartChild.setVisibility(View.GONE);
                    ibArrow.setRotation(90);
                    tvCartAction.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ibAddButton_agents:
                // Caps the count at 9; pressing plus at 9 leaves it at 9, just as minus at 1
                // leaves it at 1.
                if (agentNumber < 9) {
                    agentNumber = agentNumber + 1;
                    tvQuantityAgents.setText(String.valueOf(agentNumber));
                }
                break;

            case R.id.ibMinusButton_agents:
                if (agentNumber > 1) {
                    agentNumber = agentNumber - 1;
                    tvQuantityAgents.setText(String.valueOf(agentNumber));
                }
                break;

            case R.id.tvAddPickup:
                // addAnotherPickup declares IOException, which a click handler cannot throw, so it
                // is rethrown as an unchecked exception.
                try {
                    addAnotherPickup(false);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                break;

            case R.id.tvAddDelivery:
                addAnotherDelivery(false);
                break;
            case R.id.rlDescriptionHeader:
                // Shows or hides the notes field, then scrolls to the bottom after layout so a
                // field that has just appeared can be seen.
                etDescription.setVisibility(etDescription.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                svCheckout.post(new Runnable() {
                    @Override
                    public void run() {
                        svCheckout.fullScroll(View.FOCUS_DOWN);
                    }
                });
                break;
            case R.id.llDeliveryType:
                openTemplateChooser();
                break;
            // Opens the repeat-task screen with the earliest task time as its start date. The
            // existing details are updated only when that time is non-zero, and the result comes
            // back as request code 519.
            case R.id.rlRepeatTask:
                Log.e(TAG, "Repeat Task Click");
                Bundle bundle = new Bundle();
                long pickupStartTime = getRecurringStartDate();
                if (mRepeatTaskDetail != null && pickupStartTime != 0) {
                    mRepeatTaskDetail.setStartDate(pickupStartTime);
                }
                bundle.putLong("repeat_task_start_date", pickupStartTime);
                bundle.putParcelable("repeat_task_model", mRepeatTaskDetail);
                Transition.transitForResult(this, RepeatTaskActivity.class, 519, bundle);
                break;
        }
    }

    /**
     * Returns the earliest time across all pickups and deliveries, or 0 when there are none;
     * deliveries keep their time in the pickupTime field too. Example: pickups at 10:00 and 12:00
     * with a delivery at 9:30 give 9:30.
     */
    private long getRecurringStartDate() {
        long currentDate = 0;
        ArrayList<JobDetails> taskArray = new ArrayList<>();
        if (Utils.hasData(pickupArrayList)) taskArray.addAll(pickupArrayList);
        if (Utils.hasData(deliveryArrayList)) taskArray.addAll(deliveryArrayList);
        if (!Utils.isEmpty(taskArray)) {
            currentDate = taskArray.get(0).getPickupTime();
            for (JobDetails job : taskArray) {
                if (job.getPickupTime() < currentDate) {
                    currentDate = job.getPickupTime();
                }
            }
        }
        return currentDate;
    }

    /**
     * Creates a delivery form (layout type 4) and adds its view and JobDetails at the same index.
     * Vendor contact details are pre-filled only for workflow 4 with pre-fill setting 1 or 2.
     */
    private void addAnotherDelivery(boolean isHideRemove) {
        if (Utils.isEmpty(deliveryArrayList)) {
            deliveryArrayList = new ArrayList<>();
        }
        JobDetails jobDetails = new JobDetails();
        jobDetails.setLayoutType(4);
        jobDetails.setHideRemove(isHideRemove);
        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 4
                && (AppConfig.getShowPreFilledData(mActivity) == 1
                || AppConfig.getShowPreFilledData(mActivity) == 2)) {
            jobDetails.setPhoneNumber(this.userData.getData().getVendorDetails().getPhoneNo());
            jobDetails.setUsername(this.userData.getData().getVendorDetails().getFirstName() + " " + this.userData.getData().getVendorDetails().getLastName());
            jobDetails.setEmail(this.userData.getData().getVendorDetails().getEmail());
        }
        double latitude;
        double longitude;
        String pickupAddress = getIntent().getStringExtra("pickup_address");
        // The address comes, in order, from the intent's pickup address (workflow 4 only), then
        // the last selected product's address and location (workflow 4 or 0), then the saved
        // filter address (workflow 4 only). Failing all of these it is blank with coordinates 0,0.
        if (!Utils.isEmpty(pickupAddress) && userData.getData().getFormSettings().get(0).getWorkFlow() == 4) {
            pickupAddress = getIntent().getStringExtra("pickup_address");
            latitude = getIntent().getDoubleExtra("pickup_latitude", 0);
            longitude = getIntent().getDoubleExtra("pickup_longitude", 0);
        } else {
            int layoutType = userData.getData().getFormSettings().get(0).getWorkFlow();
            pickupAddress = Dependencies.getLastSelectedProductAddress();
            latitude = 0;
            longitude = 0;
            Location selectedProductLocation = Dependencies.getLastSelectedProductLocation();
            Location lastSelectedProductLocation = LocationUtils.getFilterLocation(this);
            String lastSelectedProductAddress = LocationUtils.getFilterAddress(this);
            if (layoutType == 4) {
                if (!Utils.isEmpty(pickupAddress) && !Utils.isEmpty(selectedProductLocation)) {
                    latitude = selectedProductLocation.getLatitude();
                    longitude = selectedProductLocation.getLongitude();
                } else if (!Utils.isEmpty(lastSelectedProductAddress) && !Utils.isEmpty(lastSelectedProductLocation)) {
                    pickupAddress = lastSelectedProductAddress;
                    latitude = lastSelectedProductLocation.getLatitude();
                    longitude = lastSelectedProductLocation.getLongitude();
                } else {
                    pickupAddress = "";
                }
            } else if (layoutType == 0 && !Utils.isEmpty(pickupAddress) && !Utils.isEmpty(selectedProductLocation)) {
                latitude = selectedProductLocation.getLatitude();
                longitude = selectedProductLocation.getLongitude();
            } else {
                pickupAddress = "";
            }
        }

        jobDetails.setLatitude(latitude);
        jobDetails.setLongitude(longitude);
        jobDetails.setAddress(pickupAddress);
        TaskCustomView taskCustomView = new TaskCustomView(this, userData, seletedServicesArrayList);
        // The "first form" flag is worked out before the add below, so it is true only for the
        // first delivery.
        View view = taskCustomView.render(jobDetails, svCheckout, Utils.isEmpty(deliveryArrayList), mWorkAvailability);
        llDeliveryTaskList.addView(view);
        llDeliveryTaskList.setVisibility(View.VISIBLE);
        deliveryArrayList.add(jobDetails);
        if (!deliveryArrayList.isEmpty()) {
            tvAddDelivery.setText(Restring.getString(this, R.string.add_another_delivery));
        }
        // In single-task mode the add button is hidden once a delivery form exists.
        if (!AppConfig.isMultipleTaskAllowed(this)) {
            tvAddDelivery.setVisibility(View.GONE);
        }
        setMultiplePoints();
    }

    /**
     * Creates a pickup form and adds its view and JobDetails at the same index. Vendor contact is
     * pre-filled for pre-fill settings 1 or 2 in any workflow, and each new pickup copies the time
     * of the last pickup.
     */
    private void addAnotherPickup(boolean isHideRemove) throws IOException {
        if (Utils.isEmpty(pickupArrayList)) {
            pickupArrayList = new ArrayList<>();
        }
        JobDetails jobDetails = new JobDetails();
        jobDetails.setHideRemove(isHideRemove);
        if (AppConfig.getShowPreFilledData(mActivity) == 1 || AppConfig.getShowPreFilledData(mActivity) == 2) {
            jobDetails.setPhoneNumber(this.userData.getData().getVendorDetails().getPhoneNo());
            jobDetails.setUsername(this.userData.getData().getVendorDetails().getFirstName() + " " + this.userData.getData().getVendorDetails().getLastName());
            jobDetails.setEmail(this.userData.getData().getVendorDetails().getEmail());
        }

        if (Utils.hasData(pickupArrayList)) {
            jobDetails.setPickupTime(pickupArrayList.get(pickupArrayList.size() - 1).getPickupTime());
        }

        // Workflow 0 pickups use layout type 3, the value isValidateTask and getTaskJSONArray use
        // for pickups; other workflows pass their own value.
        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 0) {
            jobDetails.setLayoutType(3);
        } else {
            jobDetails.setLayoutType(userData.getData().getFormSettings().get(0).getWorkFlow());
        }

        double latitude;
        double longitude;
        int workFlow;
        String pickupAddress = getIntent().getStringExtra("pickup_address");
        // Address order: the intent's pickup address in any workflow. Otherwise, for workflows 1
        // to 3, the last selected product then the saved filter address; for workflow 0 only the
        // filter address; for anything else a blank address with coordinates 0,0.
        if (pickupAddress != null && !pickupAddress.isEmpty()) {
            pickupAddress = getIntent().getStringExtra("pickup_address");
            latitude = getIntent().getDoubleExtra("pickup_latitude", 0);
            longitude = getIntent().getDoubleExtra("pickup_longitude", 0);
        } else {
            workFlow = userData.getData().getFormSettings().get(0).getWorkFlow();
            pickupAddress = Dependencies.getLastSelectedProductAddress();
            latitude = 0;
            longitude = 0;
            Location selectedProductLocation = Dependencies.getLastSelectedProductLocation();
            Location lastSelectedProductLocation = LocationUtils.getFilterLocation(this);
            String lastSelectedProductAddress = LocationUtils.getFilterAddress(this);
            if (workFlow == 1 || workFlow == 2 || workFlow == 3) {
                if (!Utils.isEmpty(pickupAddress) && !Utils.isEmpty(selectedProductLocation)) {
                    latitude = selectedProductLocation.getLatitude();
                    longitude = selectedProductLocation.getLongitude();
                } else if (!Utils.isEmpty(lastSelectedProductAddress) && !Utils.isEmpty(lastSelectedProductLocation)) {
                    pickupAddress = lastSelectedProductAddress;
                    latitude = lastSelectedProductLocation.getLatitude();
                    longitude = lastSelectedProductLocation.getLongitude();
                } else {
                    pickupAddress = "";
                }
            } else {
                if (workFlow == 0) {
                    if (!Utils.isEmpty(lastSelectedProductAddress) && !Utils.isEmpty(lastSelectedProductLocation)) {
                        pickupAddress = lastSelectedProductAddress;
                        latitude = lastSelectedProductLocation.getLatitude();
                        longitude = lastSelectedProductLocation.getLongitude();
                    } else {
                        pickupAddress = "";
                    }
                } else {
                    pickupAddress = "";
                }
            }
        }
        jobDetails.setLatitude(latitude);
        jobDetails.setLongitude(longitude);
        jobDetails.setAddress(pickupAddress);
        TaskCustomView taskCustomView = new TaskCustomView(this, userData, seletedServicesArrayList);
        // The "first form" flag is worked out before the add below, so it is true only for the
        // first pickup.
        View view = taskCustomView.render(jobDetails, svCheckout, Utils.isEmpty(pickupArrayList), mWorkAvailability);
        llPickupTaskList.addView(view);
        llPickupTaskList.setVisibility(View.VISIBLE);
        pickupArrayList.add(jobDetails);
        if (!pickupArrayList.isEmpty()) {
            tvAddPickup.setText(Restring.getString(this, R.string.add_another_pickup));
        }
        if (!AppConfig.isMultipleTaskAllowed(this)) {
            tvAddPickup.setVisibility(View.GONE);
        }
        setMultiplePoints();
    }

    @Override
    public void onBackPressed() {
        performBackAction();
    }

    /**
     * Goes through the cases in order: close an open drawer; for multiple-category or n-level,
     * either leave to NLevelWorkFlowActivity when this is the last activity or return RESULT_OK
     * with the user data; for multiple workflow, restart MultipleWorkflowActivity with a reverse
     * slide; otherwise exit on a second press within 2000 ms. Example: presses at 10000 and 11500
     * exit, while a second press at 12500 only shows the hint again.
     */
    public void performBackAction() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (Utils.isMultipleCategoryApp() || userData.getData().getFormSettings().get(0).getIsNlevel()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(UserData.class.getName(), userData);
            if (Utils.isLastActivity(this)) {
                Transition.exit(this, NLevelWorkFlowActivity.class, bundle);
            } else {
                Intent nLevelData = new Intent();
                nLevelData.putExtras(bundle);
                setResult(RESULT_OK, nLevelData);
                finish();
            }
        } else if (AppConfig.isMultipleWorkflow(mActivity)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(UserData.class.getName(), userData);
            Intent multipleWorkflowIntent = new Intent(this, MultipleWorkflowActivity.class);
            multipleWorkflowIntent.putExtras(bundle);
            startActivity(multipleWorkflowIntent);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressed) > 2000) {
                Utils.snackBar(this, Restring.getString(this, R.string.tap_again_to_exit_text), etDescription);
                lastBackPressed = currentTime;
            } else {
                Transition.exit(this);
            }
        }
    }

    /**
     * Sends side-drawer item taps to SideMenuTransition with the current user data, payment value
     * and drawer.
     */
    public void sideMenuClick(View view) {
        SideMenuTransition.sideMenuClick(view, mActivity, userData, valueEnabledPayment, mDrawerLayout);

    }

    /**
     * Counts units, not products: two products with quantities 3 and 1 show 4.
     */
    private void setCartSize() {
        int cartSize = 0;
        for (int i = 0; i < Dependencies.getSelectedProductsArrayList().size(); i++) {
            cartSize = cartSize + Dependencies.getSelectedProductsArrayList().get(i).getSelectedQuantity();
        }
        tvCartSize.setText(String.valueOf(cartSize));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results meant for a form go to the one getCustomTaskView returns, which is the form that
        // last reported through setTaskItemPosition; nothing happens when there is no such form.
        switch (requestCode) {
            // 502 is the camera code set on imageUtils; the form reads the captured image itself.
            case 502:
                if (resultCode == Activity.RESULT_OK) {
                    TaskCustomView customTaskView = getCustomTaskView();
                    if (customTaskView != null) {
                        customTaskView.onCameraImagePicked();
                    }
                }
                break;
            // 503 is the gallery code; the picker callback in onCreate handles the same code.
            case 503:
                if (resultCode == Activity.RESULT_OK) {
                    TaskCustomView customTaskView = getCustomTaskView();
                    if (customTaskView != null) {
                        customTaskView.onGalleryImagePicked(data.getData());
                    }
                }
                break;
            case 546:
                // 546 returns a picked document; a null intent means nothing was chosen.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // The file path is resolved off the main thread behind a progress dialog. Only
                // PDF, CSV, Word, PowerPoint, Excel and plain-text MIME types go to the form, and
                // any other type or an unresolved path shows an unsupported-document alert.
                new AsyncTask<Uri, Integer, String>() {
                    @Override
                    protected void onPreExecute() {
                        ProgressDialog.show(CheckOutActivity.this);
                    }

                    @Override
                    protected String doInBackground(Uri... params) {
                        return DocumentUtils.getFilePath(CheckOutActivity.this, params[0]);
                    }

                    @Override
                    protected void onProgressUpdate(Integer... values) {
                        super.onProgressUpdate(values);
                    }

                    @Override
                    protected void onPostExecute(String path) {
                        ProgressDialog.dismiss();
                        if (!Utils.isEmpty(path) && Utils.getMimeType(path) != null) {
                            if (Utils.getMimeType(path).equals("application/pdf") ||
                                    Utils.getMimeType(path).equals("text/csv") ||
                                    Utils.getMimeType(path).equals("text/comma-separated-values") ||
                                    Utils.getMimeType(path).equals("application/msword") ||
                                    Utils.getMimeType(path).equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document") ||
                                    Utils.getMimeType(path).equals("application/vnd.ms-powerpoint") ||
                                    Utils.getMimeType(path).equals("application/vnd.openxmlformats-officedocument.presentationml.presentation") ||
                                    Utils.getMimeType(path).equals("application/vnd.ms-excel") ||
                                    Utils.getMimeType(path).equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") ||
                                    Utils.getMimeType(path).equals("text/plain")) {
                                TaskCustomView customTaskView = getCustomTaskView();
                                if (customTaskView != null) {
                                    customTaskView.onDocumentPicked(path);
                                }
                            } else {
                                new AlertDialog.Builder(CheckOutActivity.this).message(CheckOutActivity.this.getResources().getString(R.string.unsupported_documented_added)).button(R.string.ok_text).build().show();
                            }
                        } else {
                            new AlertDialog.Builder(CheckOutActivity.this).message(CheckOutActivity.this.getResources().getString(R.string.unsupported_documented_added)).button(R.string.ok_text).listener((which, extras1) -> {
                            }).build().show();
                        }
                    }
                }.execute(uri);
                break;
            case 548:
                // 548 returns an edited table field as an Item for the form in use.
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null)
                        return;
                    TaskCustomView customTaskView = getCustomTaskView();
                    Item item = (Item) data.getSerializableExtra(Item.class.getName());
                    if (customTaskView != null) {
                        customTaskView.updateTableFields(item);
                    }
                }
                break;
            case 509:
                // 509 fires when the payment or agent screen returns with any result; dropping the
                // cached payment response means getCommonParamsBuilder no longer applies its toll
                // taxes.
                sendPaymentForTask = null;
                break;

            // 512 returns updated user data; when present it replaces userData and the side menu
            // is redrawn, and the chat badge callback is set again whenever extras exist.
            case 512:
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data.getExtras()) {
                        if ((this.userData = (UserData) data.getExtras().getSerializable(UserData.class.getName())) != null) {
                            SideMenuTransition.setSliderUI(mActivity, userData);
                        }
                        setHippoCount();
                    }
                }
                break;

            // 513 returns a picked address with its coordinates, which default to 0 when absent.
            case 513:
                if (resultCode == Activity.RESULT_OK) {
                    TaskCustomView customTaskView = getCustomTaskView();
                    if (customTaskView != null) {
                        customTaskView.setTaskAddress(data.getStringExtra("address"), data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
                    }
                }
                break;
            case IntentIntegrator.REQUEST_CODE:
                // A scan with null contents means the user cancelled; otherwise the scanned text
                // goes to the form in use.
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    if (result.getContents() == null) {
                        Utils.snackBar(this, Restring.getString(this, R.string.canceled_text));
                    } else {
                        TaskCustomView customTaskView = getCustomTaskView();
                        if (customTaskView != null) {
                            customTaskView.onBarcodeScanned(result.getContents());
                        }
                    }
                }
                break;
            case 519:
                // 519 returns repeat-task details, turns the toggle on and shows the summary only
                // when it has text.
                if (resultCode == RESULT_OK) {
                    if (null != data) {
                        mRepeatTaskDetail = data.getParcelableExtra("repeat_task_detail");
                        tbRepeatTask.setChecked(true);
                        tvRepeatTaskSummary.setText(mRepeatTaskDetail.getSummary());
                        tvRepeatTaskSummary.setVisibility(Utils.isEmpty(mRepeatTaskDetail.getSummary()) ? View.GONE : View.VISIBLE);
                    }
                }
                // If no details were ever returned, for example on a first cancel, the toggle is
                // turned off so it does not stay on without details.
                if (mRepeatTaskDetail == null) {
                    tbRepeatTask.setChecked(false);
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A payment value of 0 leaves payment off. Any other value turns payment on, and the
     * payment-method row shows only when a promo is required or the value is not the cash value.
     * Example: the cash value with no promo enables payment but hides the row.
     */
    private void showPaymentSlider() {
        valueEnabledPayment = Utils.getValuePayment(userData);

        if (valueEnabledPayment != 0) {
            paymentMethodEnabled = true;
            if (AppConfig.getConfig(this).getIsPromoRequired() || valueEnabledPayment != Constants.PaymentValue.CASH.value) {
                isPaymentSliderEnabled = true;
            }
        }
        findViewById(R.id.tvPaymentMethod).setVisibility(isPaymentSliderEnabled ? View.VISIBLE : View.GONE);
        SideMenuTransition.setSliderUI(mActivity, userData);
    }

    private void proceedToPayClick() {
        // Without a connection the user gets an alert and nothing is validated or sent.
        if (!Utils.internetCheck(this)) {
            new AlertDialog.Builder(this).message(Restring.getString(this, R.string.no_internet_try_again)).build().show();
            return;
        }

        // Keeps the recurring start date in step with the current task times before validation
        // compares it with the end date.
        long pickupStartTime = getRecurringStartDate();
        if (mRepeatTaskDetail != null && pickupStartTime != 0) {
            mRepeatTaskDetail.setStartDate(pickupStartTime);
        }
        // Focus is taken from the barcode name and value inputs before their data is read, so
        // anything the form does when those fields lose focus happens first.
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            switch (focusedView.getId()) {
                case R.id.etBarcodeFieldName:
                case R.id.etBarcodeFieldValue:
                    focusedView.clearFocus();
                    break;
            }
        }
        if (isValidateTask()) {
            // The route lookup runs only when distance is enabled and both pickups and deliveries
            // exist; otherwise the task is created directly.
            if (!distanceEnabled || Utils.isEmpty(pickupArrayList) || Utils.isEmpty(deliveryArrayList)) {
                createTask();
            } else {
                getDistanceAndTimeFromWayPointDirectionApi();
            }
        }
    }

    /**
     * Returns false at the first rule that fails, after marking the form or showing a snackbar.
     * Workflow 0 needs at least one task, both kinds when pickup-delivery is forced, and every
     * delivery at least 15 minutes after the earliest pickup. Workflows 3 and 4 need at least one
     * form of their kind, and every form must pass isTaskFieldsInvalid. A repeat end date must
     * also fall after the start day.
     */
    private boolean isValidateTask() {
        int layoutType = userData.getData().getFormSettings().get(0).getWorkFlow();
        switch (layoutType) {
            case 0:
                if (Utils.isEmpty(pickupArrayList) && Utils.isEmpty(deliveryArrayList)) {
                    Utils.snackBar(this, Restring.getString(this, R.string.please_add_pickup_delivery_details));
                    return false;
                }
                if (userData.getData().getFormSettings().get(0).getForcePickupDelivery() == 1) {
                    if (Utils.isEmpty(pickupArrayList) && Utils.isEmpty(deliveryArrayList)) {
                        Utils.snackBar(this, Restring.getString(this, R.string.please_add_pickup_delivery_details));
                        return false;
                    } else if (Utils.isEmpty(pickupArrayList)) {
                        Utils.snackBar(this, Restring.getString(this, R.string.please_add_at_least_one_pickup));
                        return false;
                    } else if (Utils.isEmpty(deliveryArrayList)) {
                        Utils.snackBar(this, Restring.getString(this, R.string.please_add_at_least_one_delivery));
                        return false;
                    }
                }
                if (!pickupArrayList.isEmpty() && !deliveryArrayList.isEmpty()) {
                    long minPickupTime = pickupArrayList.get(0).getPickupTime();
                    for (JobDetails jobDetails : pickupArrayList) {
                        if (jobDetails.getPickupTime() < minPickupTime) {
                            minPickupTime = jobDetails.getPickupTime();
                        }
                    }
                    // Example: earliest pickup at 10:00. A delivery at 9:50 fails as an invalid
                    // delivery time, one at 10:10 fails the 15-minute gap, and one at 10:20
                    // passes.
                    for (int i = 0; i < deliveryArrayList.size(); i++) {
                        JobDetails jobDetails = deliveryArrayList.get(i);
                        if (jobDetails.getPickupTime() < minPickupTime) {
                            TaskCustomView customTaskView = getCustomTaskView(i, false);
                            if (customTaskView != null) {
                                customTaskView.setStartTimeError(Restring.getString(this, R.string.invalid_delivery_time));
                            } else {
                                Utils.snackBar(this, Restring.getString(this, R.string.invalid_delivery_time));
                            }
                            return false;
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(minPickupTime);
                        calendar.add(Calendar.MINUTE, 15);
                        long finalPickup = calendar.getTimeInMillis();
                        if (jobDetails.getPickupTime() < finalPickup) {
                            TaskCustomView customTaskView = getCustomTaskView(i, false);
                            if (customTaskView != null) {
                                customTaskView.setStartTimeError(Restring.getString(this, R.string.pickup_delivery_difference_error));
                            } else {
                                Utils.snackBar(this, Restring.getString(this, R.string.pickup_delivery_difference_error));
                            }
                            return false;
                        }
                    }
                }
                // Pickups are checked as layout 3 and deliveries as layout 4, which also chooses
                // the wording of the error messages.
                if (!Utils.isEmpty(pickupArrayList)) {
                    for (int i = 0; i < pickupArrayList.size(); i++) {
                        JobDetails jobDetails = pickupArrayList.get(i);
                        if (isTaskFieldsInvalid(jobDetails, 3, i))
                            return false;
                    }
                }
                if (!Utils.isEmpty(deliveryArrayList)) {
                    for (int i = 0; i < deliveryArrayList.size(); i++) {
                        JobDetails jobDetails = deliveryArrayList.get(i);
                        if (isTaskFieldsInvalid(jobDetails, 4, i))
                            return false;
                    }
                }
                break;
            case 1:
            case 2:
                for (int i = 0; i < pickupArrayList.size(); i++) {
                    JobDetails jobDetails = pickupArrayList.get(i);
                    if (isTaskFieldsInvalid(jobDetails, layoutType, i)) return false;
                }
                break;
            case 3:
                if (pickupArrayList.isEmpty()) {
                    Utils.snackBar(this, Restring.getString(this, R.string.please_add_at_least_one_pickup));
                    return false;
                } else {
                    for (int i = 0; i < pickupArrayList.size(); i++) {
                        JobDetails jobDetails = pickupArrayList.get(i);
                        if (isTaskFieldsInvalid(jobDetails, layoutType, i)) return false;
                    }
                }
                break;
            case 4:
                if (deliveryArrayList.isEmpty()) {
                    Utils.snackBar(this, Restring.getString(this, R.string.please_add_atleast_one_delivery));
                    return false;
                }
                for (int i = 0; i < deliveryArrayList.size(); i++) {
                    JobDetails jobDetails = deliveryArrayList.get(i);
                    if (isTaskFieldsInvalid(jobDetails, layoutType, i))
                        return false;
                }
                break;
        }

        // The start is cut to midnight of its day before the strict before() check, so an end date
        // on the same day as the start fails.
        if (mRepeatTaskDetail != null) {
            Calendar startCal = Calendar.getInstance();
            startCal.setTimeInMillis(mRepeatTaskDetail.getStartDate());
            if (mRepeatTaskDetail.isEndsOn()) {
                String pickupDate = DateUtils.getInstance().getFormattedDate(startCal.getTime(), "yyyy-MM-dd");
                Date pickupDateTime = DateUtils.getInstance().getDate(pickupDate);
                Date endDateTime = mRepeatTaskDetail.getEndsOnDate();
                if (!pickupDateTime.before(endDateTime)) {
                    new AlertDialog.Builder(this)
                            .message(Restring.getString(this, R.string.repeat_end_time_compare_pickup_start_time))
                            .build().show();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns true at the first problem and marks that field on the form; a form with no view also
     * counts as invalid, with no message. The checks run in order: address, email format when
     * given, a start time that is set and not in the past, end-time rules for workflows 1 and 2,
     * then the custom fields.
     */
    private boolean isTaskFieldsInvalid(JobDetails jobDetails, int layoutType, int taskViewIndex) {
        // Layout types other than 4 (3, 1 and 2) look up the form in the pickup list.
        TaskCustomView customTaskView = getCustomTaskView(taskViewIndex, layoutType != 4);
        if (customTaskView == null)
            return true;
        if (Utils.isEmpty(jobDetails.getAddress())) {
            String addressErrorMessage = Restring.getString(this, R.string.please_enter_address);
            switch (layoutType) {
                case 3:
                    addressErrorMessage = Restring.getString(this, R.string.please_enter_pickup_address);
                    break;
                case 4:
                    addressErrorMessage = Restring.getString(this, R.string.please_enter_delivery_address);
                    break;
            }
            customTaskView.setAddressError(addressErrorMessage);
            return true;
        }
        if (!TextUtils.isEmpty(jobDetails.getEmail()) && !Utils.isEmailValid(jobDetails.getEmail())) {
            customTaskView.setEmailError(Restring.getString(this, R.string.invalid_email));
            return true;
        }
        if (jobDetails.getPickupTime() == 0) {
            String timeErrorMessage = Restring.getString(this, R.string.start_date_time_is_required);
            switch (layoutType) {
                case 3:
                    timeErrorMessage = Restring.getString(this, R.string.pickuo_date_time_is_required);
                    break;
                case 4:
                    timeErrorMessage = Restring.getString(this, R.string.delivery_date_time_is_required);
                    break;
            }
            customTaskView.setStartTimeError(timeErrorMessage);
            return true;
        } else if (jobDetails.getPickupTime() < System.currentTimeMillis()) {
            customTaskView.setStartTimeError(Restring.getString(this, R.string.invalid_selected_date));
            return true;
        }

        // The required gap is the sum of duration times quantity over the cart products that have
        // a duration, or 900000 ms (15 minutes) when none do. Example: one product of 1800000 ms
        // with quantity 2 needs the end at least one hour after the start.
        if (layoutType == 1 || layoutType == 2) {
            long productSlot = 0;
            for (com.mivalio.models.ProductCatalogueData.Datum datum : Dependencies.getSelectedProductsArrayList()) {
                if (datum.hasDuration()) {
                    productSlot = productSlot + (datum.getDuration() * datum.getSelectedQuantity());
                }
            }
            // default slot of 15 minutes when no product has a duration
            if (productSlot == 0) productSlot = 15 * 60000;

            if (jobDetails.getDeliveryTime() == 0) {
                customTaskView.setEndTimeError(Restring.getString(this, R.string.end_date_time_is_required));
                return true;
            } else if (jobDetails.getDeliveryTime() < System.currentTimeMillis()) {
                customTaskView.setEndTimeError(Restring.getString(this, R.string.invalid_selected_date));
                return true;
            } else if (jobDetails.getPickupTime() > jobDetails.getDeliveryTime()) {
                customTaskView.setEndTimeError(Restring.getString(this, R.string.invalid_start_date));
                return true;
            } else if ((jobDetails.getDeliveryTime() - jobDetails.getPickupTime()) < productSlot) {
                customTaskView.setEndTimeError(Restring.getString(this, R.string.start_end_time_difference_error));
                return true;
            }
        }
        if (!checkCustomFieldCompletion(jobDetails.getItems(), customTaskView)) return true;
        return false;
    }

    /**
     * Checks only fields that are shown and editable and are not Audio. For conditional checkbox
     * and dropdown fields it also checks the fields under the chosen branch. A null list passes.
     */
    private boolean checkCustomFieldCompletion(ArrayList<Item> itemArrayList, TaskCustomView customTaskView) {
        if (itemArrayList != null) {
            for (Item item : itemArrayList) {
                if (item.isShow() && !item.isReadOnly()) {
                    if (!item.getDataType().equalsIgnoreCase("Audio")) {
                        if (!checkRequiredFields(item, customTaskView)) {
                            return false;
                        } else if (item.getDataType().equalsIgnoreCase("Conditional-Checkbox") || item.getDataType().equalsIgnoreCase("Conditional-Dropdown")) {
                            if (!checkConditionalFieldsRequired(item, customTaskView)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    private boolean checkRequiredFields(Item item, TaskCustomView customTaskView) {
        String data = item.getData().toString();
        String errorMessage = null;
        // Builds a display title from the label: underscores become spaces, the first character is
        // upper-cased and the rest lower-cased. Example: "pickup_NOTE" becomes "Pickup note".
        String title = item.getLabel().replace("_", " ").substring(0, 1).toUpperCase() + item.getLabel().replace("_", " ").substring(1).toLowerCase();
        String tempErrorMessage = title + Restring.getString(this, R.string.is_required);
        // Email and URL formats are checked only when a value is given. BarcodeVerification needs
        // stored data in which every entry has both a name and a value; the first empty one sets
        // the message.
        switch (item.getDataType()) {
            case "Email":
                if (!data.isEmpty()) {
                    if (!Utils.isEmailValid(data)) {
                        errorMessage = Restring.getString(this, R.string.invalid_email);
                    }
                }
                break;

            case "URL":
                if (!data.isEmpty()) {
                    if (!Utils.isUrlValid(data)) {
                        errorMessage = Restring.getString(this, R.string.invalid_url);
                    }
                }

                break;

            case "BarcodeVerification":
                if (Utils.isEmpty(item.getFleetDataString())) {
                    errorMessage = tempErrorMessage;
                    break;
                } else {
                    ArrayList<BarcodeVerificationFieldItem> barcodeItemList = new Gson().fromJson(item.getFleetDataString(), new TypeToken<ArrayList<BarcodeVerificationFieldItem>>() {
                    }.getType());
                    if (barcodeItemList == null) {
                        break;
                    }
                    for (BarcodeVerificationFieldItem barcodeVerificationFieldItem : barcodeItemList) {
                        if (Utils.isEmpty(barcodeVerificationFieldItem.getName())) {
                            errorMessage = getResources().getString(R.string.display_name_cannot_be_empty, title);
                            break;
                        } else if (Utils.isEmpty(barcodeVerificationFieldItem.getValue())) {
                            errorMessage = getResources().getString(R.string.field_value_cannot_be_empty, title);
                            break;
                        }
                    }

                }
                break;
        }

        if (Utils.hasData(errorMessage)) {
            customTaskView.setCustomFieldTextViewError(errorMessage, item);
            return false;
        }

        // A required Table field (required 1, customer type "1") needs data whose parsed table
        // body is not empty.
        if (item.getDataType().equalsIgnoreCase("Table")) {
            if ((item.getRequired() == 1 && "1".equals(item.getCustomerType()))) {
                if (Utils.isEmpty(item.getFleetData())) {
                    customTaskView.setCustomFieldTextViewError(tempErrorMessage, item);
                    return false;
                } else {
                    TableData responseFleetData = new Gson().fromJson(item.getFleetDataString(), TableData.class);
                    if (Utils.isEmpty(responseFleetData.getBody())) {
                        customTaskView.setCustomFieldTextViewError(tempErrorMessage, item);
                        return false;
                    }
                }
            }
        }
        // Any other required field (customer type "1", required 1) fails when its data string is
        // empty.
        if ((data.isEmpty() || data.equalsIgnoreCase(""))) {
            if ("1".equals(item.getCustomerType()) && item.getRequired() == 1) {
                customTaskView.setCustomFieldTextViewError(tempErrorMessage, item);
                return false;
            }
        }

        return true;
    }

    /**
     * Looks for the child branch whose value matches the selected value, ignoring case, checks
     * every field in it and recurses into nested conditional fields. With no selection it passes.
     */
    private boolean checkConditionalFieldsRequired(Item item, TaskCustomView customTaskView) {
        if (Utils.hasData(item.getDataString())) {
            for (int i = 0; i < item.getChildItemList().size(); i++) {
                ChildItem childItem = item.getChildItemList().get(i);
                if (childItem.getValue().equalsIgnoreCase(item.getDataString())) {
                    for (Item tempItem : childItem.getItems()) {
                        if (checkRequiredFields(tempItem, customTaskView)) {
                            if (tempItem.getDataType().equalsIgnoreCase("Conditional-Checkbox") || tempItem.getDataType().equalsIgnoreCase("Conditional-Dropdown")) {
                                if (!checkConditionalFieldsRequired(tempItem, customTaskView)) {
                                    return false;
                                }
                            }
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    private CommonParams.Builder getCommonParamsBuilder() {
        // Workflows 3 and 4 are sent as layout_type 0 and told apart by has_pickup and
        // has_delivery. Example: workflow 4 sends layout_type 0, has_pickup 0, has_delivery 1 and
        // deliveries.
        int layoutType = userData.getData().getFormSettings().get(0).getWorkFlow();
        if (layoutType == 3 || layoutType == 4) {
            layoutType = 0;
        }
        // The timezone is sent as the negative of Dependencies.getTimeZoneInMinutes, and
        // template_name carries the chosen delivery type, which may still be null.
        CommonParams.Builder params = new CommonParams.Builder()
                .add("job_description", Utils.get(etDescription))
                .add("vendor_id", userData.getData().getVendorDetails().getVendorId())
                .add("auto_assignment", 1)
                .add("access_token", Dependencies.getAccessToken(this))
                .add("app_access_token", Dependencies.getAccessToken(this))
                .add("form_id", "" + userData.getData().getFormSettings().get(0).getFormId())
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("app_version", Dependencies.getAppVersionCode(this))
                .add("user_id", userData.getData().getVendorDetails().getUserId())
                .add("domain_name", "")
                .add("layout_type", layoutType)
                .add("app_device_type", Dependencies.getDeviceType(this))
                .add("timezone", -Dependencies.getTimeZoneInMinutes())
                .add("is_multiple_tasks", 1)
                .add("vertical", AppConfig.getVertical(mActivity))
                .add("template_name", selectedDeliveryType);

        int finalLayoutType = userData.getData().getFormSettings().get(0).getWorkFlow();
        switch (finalLayoutType) {
            case 3:
                params.add("has_pickup", 1);
                params.add("has_delivery", 0);
                if (!Utils.isEmpty(pickupArrayList)) {
                    params.add("pickups", getTaskJSONArray(pickupArrayList, 3));
                    params.add("job_pickup_datetime", pickupArrayList.get(0).getPickupTime());
                }
                break;

            case 4:
                params.add("has_pickup", 0);
                params.add("has_delivery", 1);
                if (!Utils.isEmpty(deliveryArrayList)) {
                    params.add("deliveries", getTaskJSONArray(deliveryArrayList, 4));
                    params.add("job_delivery_datetime", deliveryArrayList.get(0).getPickupTime());
                }
                break;

            case 1:
            case 2:
                params.add("has_delivery", 0).add("has_pickup", 0);
                // Workflows 1 and 2 send their forms as appointments, with start and end times,
                // and read the first pickup's time.
                params.add("appointments", getTaskJSONArray(pickupArrayList, finalLayoutType));
                params.add("job_pickup_datetime", pickupArrayList.get(0).getPickupTime());
                break;

            case 0:
                params.add("has_pickup", Utils.isEmpty(pickupArrayList) ? 0 : 1);
                params.add("has_delivery", Utils.isEmpty(deliveryArrayList) ? 0 : 1);
                if (!Utils.isEmpty(pickupArrayList)) {
                    params.add("job_pickup_datetime", pickupArrayList.get(0).getPickupTime());
                }
                if (!Utils.isEmpty(deliveryArrayList)) {
                    params.add("job_delivery_datetime", deliveryArrayList.get(0).getPickupTime());
                }
                if (!Utils.isEmpty(pickupArrayList)) {
                    params.add("pickups", getTaskJSONArray(pickupArrayList, 3));
                }
                // With both kinds present and tolls enabled, the i-th toll tax from the payment
                // response is put on the i-th delivery. Deliveries are serialized after this step
                // so their tollCharge field includes it, and the toll list must have at least as
                // many entries as there are deliveries.
                if (!Utils.isEmpty(pickupArrayList) && !Utils.isEmpty(deliveryArrayList) && AppConfig.getConfig(this).isTollEnabled()) {
                    if (sendPaymentForTask != null
                            && sendPaymentForTask.getData() != null
                            && !Utils.isEmpty(sendPaymentForTask.getData().getTollTaxes())) {
                        for (int i = 0; i < deliveryArrayList.size(); i++)
                            deliveryArrayList.get(i)
                                    .setToll(sendPaymentForTask.getData().getTollTaxes().get(i));
                    }
                    params.add("is_toll_required", 1);
                }
                if (!Utils.isEmpty(deliveryArrayList)) {
                    params.add("deliveries", getTaskJSONArray(deliveryArrayList, 4));
                }
                break;
        }

        // no_of_agents is sent only when multiple agents are on and the agent-selection screen is
        // not used.
        if ((AppConfig.getIsMultipleAgents(this) == 1) && !(AppConfig.isShowServiceProviders(this)))
            params.add("no_of_agents", Integer.toString(agentNumber));
        return params;
    }

    /**
     * Builds one JSON object per JobDetails with contact, coordinates, time, template, reference
     * images, custom fields and, when capacity management is on, job_capacity. A JSONException
     * ends the loop and returns the objects built so far.
     */
    private JSONArray getTaskJSONArray(ArrayList<JobDetails> pickupList, int layoutType) {
        JSONArray array = new JSONArray();
        if (pickupList != null) {
            try {
                for (JobDetails jobDetails : pickupList) {
                    JSONObject customerObject = new JSONObject();
                    customerObject.put("address", jobDetails.getAddress());
                    customerObject.put("name", jobDetails.getUsername());
                    customerObject.put("phone", jobDetails.getPhoneNumber());
                    customerObject.put("email", jobDetails.getEmail());
                    customerObject.put("latitude", jobDetails.getLatitude());
                    customerObject.put("longitude", jobDetails.getLongitude());

                    // For deliver-now orders in workflow 0 the stored times are overwritten:
                    // pickups get now plus 15 minutes and deliveries get the latest pickup plus 15
                    // minutes. Example: latest pickup 14:00 gives a delivery at 14:15. Pickups are
                    // serialized first, so getMaxPickupTime already sees their new times.
                    if (Dependencies.isOrderNow(this) && jobDetails.isDeliverNow()
                            && userData.getData().getFormSettings().get(0).getWorkFlow() == 0) {
                        Calendar calendar = Calendar.getInstance();
                        if (layoutType == 3) {
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            calendar.add(Calendar.MINUTE, 15);
                            jobDetails.setPickupTime(calendar.getTimeInMillis());
                        } else if (layoutType == 4) {
                            calendar.setTimeInMillis(getMaxPickupTime());
                            calendar.add(Calendar.MINUTE, 15);
                            jobDetails.setPickupTime(calendar.getTimeInMillis());
                        }
                    }

                    // Appointment layouts 1 and 2 send start_time and end_time; every other layout
                    // sends a single time, all in yyyy-MM-dd HH:mm:ss.
                    if (layoutType == 1
                            || layoutType == 2) {
                        customerObject.put("start_time", DateUtils.getInstance().getFormattedDate(jobDetails.getPickupTime(), "yyyy-MM-dd HH:mm:ss"));
                        customerObject.put("end_time", DateUtils.getInstance().getFormattedDate(jobDetails.getDeliveryTime(), "yyyy-MM-dd HH:mm:ss"));

                    } else {
                        customerObject.put("time", DateUtils.getInstance().getFormattedDate(jobDetails.getPickupTime(), "yyyy-MM-dd HH:mm:ss"));
                    }

                    if (!Utils.isEmpty(jobDetails.getItems())) {
                        customerObject.put("template_name", jobDetails.getItems().get(0).getTemplateId());
                    }
                    JSONArray referenceImageItems = new JSONArray();
                    if (jobDetails.getRefImages() != null && jobDetails.getRefImages().size() > 0) {
                        for (String refImage : jobDetails.getRefImages()) {
                            referenceImageItems.put(refImage);
                        }
                    }
                    customerObject.put("ref_images", referenceImageItems);
                    if (!Utils.isEmpty(jobDetails.getItems())) {
                        customerObject.put("template_data", getCustomFieldJSONArray(jobDetails.getItems(), jobDetails.getToll()));
                    }
                    // In workflow 0, when the capacity layout is 4 each pickup sends the total of
                    // all delivery capacities, and when it is 3 each delivery sends the total of
                    // all pickups; otherwise each sends its own. Capacities must parse as
                    // integers. Example: deliveries "2" and "3" under layout 4 give each pickup 5.
                    if (userData.getData().isCapacityManagementEnabled()) {
                        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 0) {
                            int totalCapacity = 0;
                            if (layoutType == 3) {
                                if (Dependencies.getCapacityLayout(this) == 4) {
                                    for (JobDetails details : deliveryArrayList) {
                                        totalCapacity += Integer.parseInt(details.getCapacity());
                                    }
                                    customerObject.put("job_capacity", totalCapacity);
                                } else {
                                    customerObject.put("job_capacity", jobDetails.getCapacity());
                                }
                            } else if (layoutType == 4) {
                                if (Dependencies.getCapacityLayout(this) == 3) {
                                    for (JobDetails details : pickupArrayList) {
                                        totalCapacity += Integer.parseInt(details.getCapacity());
                                    }
                                    customerObject.put("job_capacity", totalCapacity);
                                } else {
                                    customerObject.put("job_capacity", jobDetails.getCapacity());
                                }
                            }
                        } else {
                            customerObject.put("job_capacity", jobDetails.getCapacity());
                        }
                    }
                    array.put(customerObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * For n-level this is the product list description. For multiple-category apps each service
     * gives "qtyX\tname\t\t" plus the currency code and qty times base fare, with lines joined by
     * newlines. Example: quantity 2 at base fare 5.0 gives a total of 10.0.
     */
    private String getJobDescription() {
        StringBuilder jobDescription = new StringBuilder();
        if (userData.getData().getFormSettings().get(0).getIsNlevel()) {
            jobDescription = new StringBuilder(Dependencies.getProductListDescription(true));
        } else if (Utils.isMultipleCategoryApp()) {
            for (int i = 0; i < seletedServicesArrayList.size(); i++) {
                jobDescription.append(seletedServicesArrayList.get(i).getSelectedQuantity()).append("X\t").append(seletedServicesArrayList.get(i).getCategoryName()).append("\t\t").append(Utils.getCurrencyCode()).append(seletedServicesArrayList.get(i).getSelectedQuantity() * seletedServicesArrayList.get(i).getBaseFare()).append(i == seletedServicesArrayList.size() - 1 ? "" : "\n");
            }
        }
        return jobDescription.toString();
    }

    /**
     * Converts each custom field with setParamsOfCustomFields, first running conditional fields
     * through setConditionalParams; an exception ends the loop and returns what was built.
     */
    private JSONArray getCustomFieldJSONArray(ArrayList<Item> itemList, Double toll) {
        JSONArray jsonArray = new JSONArray();
        if (itemList != null) {
            try {
                for (Item item : itemList) {
                    if (item.getDataType().equals("Conditional-Dropdown") || item.getDataType().equals("Conditional-Checkbox")) {
                        item = setConditionalParams(toll, item);
                    }
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(item));
                    JSONObject json = setParamsOfCustomFields(toll, item);
                    jsonArray.put(json);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * Copies the common keys, then chooses "data" from the first matching case: computed subtotal,
     * job description, currency, route distance or time, vehicle type (only with tolls on both
     * sides), toll charge, Table or barcode data string, or dropdown data with its options.
     * Otherwise it uses the raw data. Labels are tested before data types.
     */
    private JSONObject setParamsOfCustomFields(Double toll, Item item) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("label", item.getLabel());
            jsonObject.put("data_type", item.getDataType());
            jsonObject.put("app_side", item.getAppSide());
            jsonObject.put("required", item.getRequired());
            jsonObject.put("customer_type", item.getCustomerType());
            jsonObject.put("value", item.getValue());
            jsonObject.put("template_id", item.getTemplateId());
            jsonObject.put("display_name", item.getDisplayName());
            jsonObject.put("input", item.getInput());

            if (item.getLabel().equalsIgnoreCase("subTotal") && (Utils.isMultipleCategoryApp() || userData.getData().getFormSettings().get(0).getIsNlevel())) {
                jsonObject.put("data", Utils.convertToTwoDecimal(getSubTotal()));
            } else if (item.getLabel().equalsIgnoreCase((getPackageName().contains("ecommerce")) ? "order_details" : "task_details") && (Utils.isMultipleCategoryApp() || userData.getData().getFormSettings().get(0).getIsNlevel())) {
                jsonObject.put("data", getJobDescription());
            } else if (item.getLabel().equals("currencySymbol")) {
                jsonObject.put("data", Utils.getCurrencyCode());
            } else if (item.getLabel().equals("job_distance") && !Utils.isEmpty(totalDistance)) {
                jsonObject.put("data", totalDistance);
            } else if (item.getLabel().equals("totalTimeTaken") && !Utils.isEmpty(totalTime)) {
                jsonObject.put("data", totalTime);
            } else if (item.getLabel().equals("vehicleType")) {
                if (!Utils.isEmpty(pickupArrayList) && !Utils.isEmpty(deliveryArrayList) && AppConfig.getConfig(this).isTollEnabled()) {
                    jsonObject.put("data", item.getData());
                } else {
                    jsonObject.put("data", "");
                }
            } else if (item.getLabel().equalsIgnoreCase("tollCharge")) {
                // A null or zero toll is sent as an empty string rather than 0.
                jsonObject.put("data", (toll == null || toll == 0) ? "" : toll);
            } else if (item.getDataType().equalsIgnoreCase("Table")) {
                jsonObject.put("input", item.getInput());
                jsonObject.put("data", item.getFleetDataString());
            } else if (item.getDataType().equalsIgnoreCase("BarcodeVerification")) {
                jsonObject.put("input", item.getInput());
                jsonObject.put("data", item.getFleetDataString());
            } else if ("Dropdown".equals(item.getDataType())) {
                jsonObject.put("input", item.getInput());
                jsonObject.put("data", item.getData());

                List<Dropdown> dropDown = item.getDropdown();
                JSONArray jsonArray = new JSONArray();
                for (Dropdown dropdownList : dropDown) {
                    JSONObject object = new JSONObject();
                    object.put("id", dropdownList.getId());
                    object.put("value", dropdownList.getValue());
                    jsonArray.put(object);
                }
                jsonObject.put("dropdown", jsonArray);
            } else {
                jsonObject.put("input", item.getInput());
                jsonObject.put("data", item.getData());
            }
            // Conditional fields also carry their whole child branch tree, serialized with Gson,
            // under child_items.
            if (item.getDataType().equals("Conditional-Dropdown") || item.getDataType().equals("Conditional-Checkbox")) {
                jsonObject.put("child_items", new JSONArray(new Gson().toJson(item.getChildItemList())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Walks the chosen branch and builds JSON for each nested field, recursing into nested
     * conditional fields, and returns the item it was given.
     */
    private Item setConditionalParams(Double toll, Item item) {
        if (item.getDataType().equals("Conditional-Dropdown") || item.getDataType().equals("Conditional-Checkbox")) {
            try {
                for (int i = 0; i < item.getChildItemList().size(); i++) {
                    ChildItem childItem = item.getChildItemList().get(i);
                    if (childItem.getValue().equalsIgnoreCase(item.getDataString())) {
                        for (Item tempItem : childItem.getItems()) {
                            JSONObject json = setParamsOfCustomFields(toll, tempItem);
                            Item newItem = new Gson().fromJson(json.toString(), Item.class);
                            if (newItem.getDataType().equals("Conditional-Dropdown") || newItem.getDataType().equals("Conditional-Checkbox")) {
                                newItem = setConditionalParams(toll, newItem);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return item;
    }

    /**
     * For n-level this is the product-list subtotal from Dependencies; for multiple-category apps
     * it is the sum of quantity times base fare; otherwise 0.
     */
    private double getSubTotal() {
        double subTotalPrice = 0;
        if (userData.getData().getFormSettings().get(0).getIsNlevel()) {
            subTotalPrice = Dependencies.getProductListSubtotal();
        } else if (Utils.isMultipleCategoryApp()) {
            for (int i = 0; i < seletedServicesArrayList.size(); i++) {
                subTotalPrice = subTotalPrice + (seletedServicesArrayList.get(i).getSelectedQuantity() * seletedServicesArrayList.get(i).getBaseFare());
            }
        }
        return subTotalPrice;
    }


    /**
     * Refreshes both subtotal labels and the cart count, then for workflows 1 and 2 re-runs the
     * first form's date-time setup.
     */
    public void setSubTotal(double subTotal) {
        tvSubTotal.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(subTotal)));
        tvCartAction.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(subTotal)));
        setCartSize();
        setUpdatedEndTimeBuffer();
    }

    private void setUpdatedEndTimeBuffer() {
        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 1 || userData.getData().getFormSettings().get(0).getWorkFlow() == 2) {
            TaskCustomView customTaskView = getCustomTaskView(0, true);
            if (customTaskView != null) {
                customTaskView.setDateTime(false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only codes 2 and 4 are passed to the form in use, and only when the first permission was
        // granted; denials and other codes are dropped.
        if (requestCode == 2 || requestCode == 4) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TaskCustomView customTaskView = getCustomTaskView();
                if (customTaskView != null) {
                    customTaskView.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    /**
     * With payment on, the request map plus payment_method and tags is posted first, and the
     * response travels with the map to the agent-selection or payment screen under code 509.
     * Without payment, the agent-selection screen gets the map, or a confirmation dialog leads to
     * the recurring or single create call.
     */
    private void createTask() {
        if (paymentMethodEnabled) {
            CommonParams.Builder builder = getCommonParamsBuilder();
            HashMap<String, Object> params = builder.build().getMap();
            params.put("payment_method", "" + valueEnabledPayment);

            // An empty string means no tags were chosen, and then the tags key is left out.
            if (!getSelectedTags().equalsIgnoreCase("")) {
                Log.e(TAG, "tags sent: ==>>>" + getSelectedTags());
                params.put("tags", getSelectedTags());
            }

            Utils.logRequestBody(params);

            Call<BaseModel> callSendPaymentForTask = RestClient.getApiInterface(this).sendPaymentForTask(params);
            ResponseResolver<BaseModel> callbackSendPaymentForTask = new ResponseResolver<BaseModel>(mActivity, true, true) {
                @Override
                public void success(BaseModel s) {
                    sendPaymentForTask = new SendPaymentForTask();
                    try {
                        sendPaymentForTask.setData(s.toResponseModel(Data.class));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The first pickup is saved in preference to the first delivery.
                    if (!Utils.isEmpty(pickupArrayList)) {
                        Dependencies.setJobDetails(getApplicationContext(), pickupArrayList.get(0));
                    } else if (!Utils.isEmpty(deliveryArrayList)) {
                        Dependencies.setJobDetails(getApplicationContext(), deliveryArrayList.get(0));
                    }
                    if (AppConfig.isShowServiceProviders(mActivity)) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("VALUE_PAYMENT", valueEnabledPayment);
                        bundle.putBoolean("is_payment_enabled", paymentMethodEnabled);
                        bundle.putSerializable(UserData.class.getName(), userData);
                        bundle.putBoolean("is_repeat_task", tbRepeatTask.isChecked());
                        bundle.putParcelable("repeat_task_model", mRepeatTaskDetail);
                        bundle.putSerializable(CheckOutActivity.class.getName(), params);
                        bundle.putParcelable("send_payment", sendPaymentForTask);
                        bundle.putParcelable(LatLng.class.getName(), getLatLngForServiceProvider());
                        Intent selectAgentIntent = new Intent(mActivity, SelectAgentActivity.class);
                        selectAgentIntent.putExtras(bundle);
                        startActivityForResult(selectAgentIntent, 509);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putLong("VALUE_PAYMENT", valueEnabledPayment);
                        bundle.putBoolean("is_payment_enabled", paymentMethodEnabled);
                        bundle.putSerializable(UserData.class.getName(), userData);
                        bundle.putSerializable(CheckOutActivity.class.getName(), params);
                        bundle.putParcelable("send_payment", sendPaymentForTask);
                        bundle.putBoolean("is_repeat_task", tbRepeatTask.isChecked());
                        bundle.putParcelable("repeat_task_model", mRepeatTaskDetail);

                        Intent makePaymentIntent = new Intent(mActivity, MakePaymentActivity.class);
                        makePaymentIntent.putExtras(bundle);
                        startActivityForResult(makePaymentIntent, 509);
                    }
                }

                @Override
                public void failure(APIError error) {

                }
            };
            callSendPaymentForTask.enqueue(callbackSendPaymentForTask);

        } else {
            Boolean isMultipleCategoryApp = true;
            if (AppConfig.isShowServiceProviders(mActivity)) {

                Bundle bundle = new Bundle();
                bundle.putLong("VALUE_PAYMENT", valueEnabledPayment);
                bundle.putBoolean("is_payment_enabled", paymentMethodEnabled);
                bundle.putParcelable(LatLng.class.getName(), getLatLngForServiceProvider());
                bundle.putSerializable(UserData.class.getName(), userData);
                bundle.putBoolean("is_repeat_task", tbRepeatTask.isChecked());
                bundle.putParcelable("repeat_task_model", mRepeatTaskDetail);
                bundle.putSerializable(CheckOutActivity.class.getName(), getCommonParamsBuilder().build().getMap());
                Intent selectAgentIntent = new Intent(mActivity, SelectAgentActivity.class);
                selectAgentIntent.putExtras(bundle);
                startActivityForResult(selectAgentIntent, 509);
            } else {
                // Puts the configured task name in place of the lower-cased generic task word in
                // the confirmation text.
                String confirmationMessage = Restring.getString(this, R.string.are_you_sure_book_this_task).replace(Restring.getString(this, R.string.task_en).toLowerCase(), Utils.getCallTaskAs(userData, isMultipleCategoryApp, false));
                new OptionsDialog.Builder(mActivity).message(confirmationMessage).listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int id, Bundle argument) {
                        // The booking is recurring only when the toggle is on and details exist; a
                        // checked toggle without details books a single task.
                        if (tbRepeatTask.isChecked() && mRepeatTaskDetail != null) {
                            apiCreateRecurringTask();
                        } else {
                            apiCreateTaskViaVendor();
                        }
                    }

                    @Override
                    public void performNegativeAction(int id, Bundle argument) {

                    }
                }).build().show();
            }
        }
    }

    private void apiCreateRecurringTask() {
        CommonParams.Builder builder = getRecurringTaskMap();
        // A null builder means either an end date not after the start, for which a dialog has
        // already been shown, or a JSON failure.
        if (builder == null) {
            Utils.snackBar(this, Restring.getString(this, R.string.something_went_wrong));
            return;
        }
        Call<BaseModel> callCreateRecurringTaskViaVendor = RestClient.getApiInterface(this).createRecurringTaskViaVendor(builder.build().getMap());
        ResponseResolver<BaseModel> callbackCreateRecurringTaskViaVendor = new ResponseResolver<BaseModel>(mActivity, true, true) {
            @Override
            protected void success(BaseModel s) {
                Log.e("Success", "Api hit success");
                TaskSuccessPojo taskSuccessPojo = s.toResponseModel(TaskSuccessPojo.class);
                Bundle bundle = new Bundle();
                // Opens task details for the first job id found in pickups, then deliveries, then
                // appointments. If none exists it clears the stack back to
                // MultipleWorkflowActivity with the server message.
                if (taskSuccessPojo != null && taskSuccessPojo.pickups != null && taskSuccessPojo.pickups.size() > 0) {
                    bundle.putInt("job_id", taskSuccessPojo.pickups.get(0).jobId);
                    bundle.putBoolean("is_multiple_task", false);
                    bundle.putSerializable(UserData.class.getName(), userData);
                    bundle.putBoolean("is_only_tracking", false);
                    bundle.putInt("from", 0);
                    Transition.transitForResult(CheckOutActivity.this, TaskDetailsActivity.class, 508, bundle, false);
                } else if (taskSuccessPojo != null && taskSuccessPojo.deliveries != null && taskSuccessPojo.deliveries.size() > 0) {
                    bundle.putInt("job_id", taskSuccessPojo.deliveries.get(0).jobId);
                    bundle.putBoolean("is_multiple_task", false);
                    bundle.putSerializable(UserData.class.getName(), userData);
                    bundle.putBoolean("is_only_tracking", false);
                    bundle.putInt("from", 0);
                    Transition.transitForResult(CheckOutActivity.this, TaskDetailsActivity.class, 508, bundle, false);
                } else if (taskSuccessPojo != null && taskSuccessPojo.appointments != null && taskSuccessPojo.appointments.size() > 0) {
                    bundle.putInt("job_id", taskSuccessPojo.appointments.get(0).jobId);
                    bundle.putBoolean("is_multiple_task", false);
                    bundle.putSerializable(UserData.class.getName(), userData);
                    bundle.putBoolean("is_only_tracking", false);
                    bundle.putInt("from", 0);
                    Transition.transitForResult(CheckOutActivity.this, TaskDetailsActivity.class, 508, bundle, false);
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("success_message", s.getMessage());
                    bundle2.putSerializable(UserData.class.getName(), userData);
                    Intent iMultiple = new Intent(mActivity, MultipleWorkflowActivity.class);
                    iMultiple.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    iMultiple.putExtras(bundle2);
                    mActivity.startActivity(iMultiple);
                    ActivityCompat.finishAffinity(mActivity);
                    mActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            }

            @Override
            protected void failure(APIError error) {
                Log.e("Success", "Api hit failed");
            }
        };
        callCreateRecurringTaskViaVendor.enqueue(callbackCreateRecurringTaskViaVendor);
    }

    /**
     * Wraps the normal create-task map as task_body inside recurrence settings: cycle, cycle_def,
     * occurrence count, start and end dates. It returns null on an invalid end date or a
     * JSONException.
     */
    private CommonParams.Builder getRecurringTaskMap() {

        HashMap<String, Object> taskDetails = getCommonParamsBuilder().build().getMap();
        try {
            JSONObject repeatObject = new JSONObject();
            // cycle_def maps each weekday entry to its index as a string key. Example: entries a
            // and b give {"0":a,"1":b}.
            for (int i = 0; i < mRepeatTaskDetail.getRepeatTaskWeekDays().size(); i++) {
                repeatObject.put("" + i, mRepeatTaskDetail.getRepeatTaskWeekDays().get(i));
            }

            CommonParams.Builder repeatTaskMap = new CommonParams.Builder();
            JSONObject taskObj = new JSONObject();
            taskObj.put("app_access_token", userData.getData().getAppAccessToken());
            taskObj.put("has_pickup", taskDetails.get("has_pickup"));
            taskObj.put("has_delivery", taskDetails.get("has_delivery"));
            taskObj.put("timezone", -Dependencies.getTimeZoneInMinutes());
            taskObj.put("layout_type", taskDetails.get("layout_type"));

            repeatTaskMap.add("app_access_token", userData.getData().getAppAccessToken());
            repeatTaskMap.add("app_device_type", String.valueOf(Dependencies.getDeviceType(this)));
            repeatTaskMap.add("cycle", Dependencies.getCycleValue(this, mRepeatTaskDetail.getRepeatTaskMode()));
            repeatTaskMap.add("layout_type", taskDetails.get("layout_type"));
            if (mRepeatTaskDetail.isEndsAfter()) {
                repeatTaskMap.add("occurences", mRepeatTaskDetail.getEndsAfterOccurances());
            }
            repeatTaskMap.add("cycle_def", String.valueOf(repeatObject));

            ArrayList<String> pickupTaskArray = null;
            ArrayList<String> deliveryTaskArray = null;
            try {
                pickupTaskArray = new Gson().fromJson((String) taskDetails.get("pickups"), new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (Exception e) {
                pickupTaskArray = new ArrayList();
                pickupTaskArray.add((String) taskDetails.get("pickups"));
            }
            try {
                deliveryTaskArray = new Gson().fromJson((String) taskDetails.get("deliveries"), new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (Exception e) {
                deliveryTaskArray = new ArrayList();
                deliveryTaskArray.add((String) taskDetails.get("deliveries"));
            }
            if (pickupTaskArray != null) {
                taskObj.put("pickups", pickupTaskArray);
            }
            if (deliveryTaskArray != null) {
                taskObj.put("deliveries", deliveryTaskArray);
            }
            Calendar startCal = Calendar.getInstance();
            startCal.setTimeInMillis(mRepeatTaskDetail.getStartDate());

            // The same start is sent in two formats, MM/dd/yyyy hh:mm aa as startOn and yyyy-MM-dd
            // HH:mm:ss as start_date.
            repeatTaskMap.add("startOn", DateUtils.getInstance().getFormattedDate(startCal.getTime(), "MM/dd/yyyy hh:mm aa"));
            repeatTaskMap.add("start_date", DateUtils.getInstance().getFormattedDate(startCal.getTime(), "yyyy-MM-dd HH:mm:ss"));
            Log.e(TAG, "Start Date :: ");

            // An ends-on date is checked at day level, like in isValidateTask, before it is sent;
            // otherwise the end date is worked out from the start and the repeat details by
            // Dependencies.getEndDateForOccurance.
            if (mRepeatTaskDetail.isEndsOn()) {
                String pickupDate = DateUtils.getInstance().getFormattedDate(startCal.getTime(), "yyyy-MM-dd");
                Date pickupDateTime = DateUtils.getInstance().getDate(pickupDate);
                Date endDateTime = mRepeatTaskDetail.getEndsOnDate();
                if (!pickupDateTime.before(endDateTime)) {
                    new AlertDialog.Builder(this).message(Restring.getString(this, R.string.repeat_end_time_compare_pickup_start_time)).build().show();
                    return null;
                } else {
                    repeatTaskMap.add("end_date", DateUtils.getInstance().getFormattedDate(mRepeatTaskDetail.getEndsOnDate(), "yyyy-MM-dd HH:mm:ss"));
                }
            } else {
                repeatTaskMap.add("end_date", Dependencies.getEndDateForOccurance(this, startCal.getTime(), mRepeatTaskDetail));
            }

            // The task body drops the one-off pickup and delivery times and access_id and
            // promo_id, and gains currency_id.
            taskDetails.remove("job_pickup_datetime");
            taskDetails.remove("job_delivery_datetime");
            taskDetails.put("currency_id", Utils.getCurrencyId());
            taskDetails.remove("access_id");
            taskDetails.remove("promo_id");

            // Tags are the cart products' tags with repeats removed, kept in first-seen order and
            // joined by commas. Example: A, B, A gives "A,B".
            if (AppConfig.getConfig(mActivity).getIsTagsEnabled()) {
                StringBuilder tags = new StringBuilder();
                ArrayList<String> listOfTags = new ArrayList<>();
                for (int i = 0; i < Dependencies.getSelectedProductsArrayList().size(); i++) {
                    String tagName = Dependencies.getSelectedProductsArrayList().get(i).getTag();
                    Log.e("tagName", "<<<<<< " + tagName);

                    boolean isDuplicateTag = false;

                    for (int j = 0; j < listOfTags.size(); j++) {
                        if (listOfTags.get(j).equals(tagName)) {
                            isDuplicateTag = true;
                        }
                    }
                    if (!isDuplicateTag) {
                        listOfTags.add(tagName);
                        if (tags.length() > 0) {
                            tags.append(",");
                        }
                        tags.append(tagName);
                    }
                }

                Log.e(TAG, "<<<<<< " + tags);

                taskDetails.put("tags", tags.toString());
            }

            repeatTaskMap.add("task_body", new JSONObject(taskDetails));

            return repeatTaskMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void apiCreateTaskViaVendor() {

        // The request map is built at call time, after the confirmation dialog was accepted.
        final Call<BaseModel> callCreateTaskViaVendor = RestClient.getApiInterface(this).createTaskViaVendor(getCommonParamsBuilder().build().getMap());
        ResponseResolver<BaseModel> callbackCreateTaskViaVendor = new ResponseResolver<BaseModel>(mActivity, true, true) {
            @Override
            public void success(BaseModel s) {
                TaskSuccessPojo taskSuccessPojo = s.toResponseModel(TaskSuccessPojo.class);
                Bundle bundle = new Bundle();
                // Opens task details for the first job id found in pickups, then deliveries, then
                // appointments; if none exists the booking-success screen shows the server
                // message.
                if (taskSuccessPojo != null && taskSuccessPojo.pickups != null && taskSuccessPojo.pickups.size() > 0) {
                    bundle.putInt("job_id", taskSuccessPojo.pickups.get(0).jobId);
                    bundle.putBoolean("is_multiple_task", false);
                    bundle.putSerializable(UserData.class.getName(), userData);
                    bundle.putBoolean("is_only_tracking", false);
                    bundle.putInt("from", 0);
                    Transition.transitForResult(CheckOutActivity.this, TaskDetailsActivity.class, 508, bundle, false);
                } else if (taskSuccessPojo != null && taskSuccessPojo.deliveries != null && taskSuccessPojo.deliveries.size() > 0) {
                    bundle.putInt("job_id", taskSuccessPojo.deliveries.get(0).jobId);
                    bundle.putBoolean("is_multiple_task", false);
                    bundle.putSerializable(UserData.class.getName(), userData);
                    bundle.putBoolean("is_only_tracking", false);
                    bundle.putInt("from", 0);
                    Transition.transitForResult(CheckOutActivity.this, TaskDetailsActivity.class, 508, bundle, false);
                } else if (taskSuccessPojo != null && taskSuccessPojo.appointments != null && taskSuccessPojo.appointments.size() > 0) {
                    bundle.putInt("job_id", taskSuccessPojo.appointments.get(0).jobId);
                    bundle.putBoolean("is_multiple_task", false);
                    bundle.putSerializable(UserData.class.getName(), userData);
                    bundle.putBoolean("is_only_tracking", false);
                    bundle.putInt("from", 0);
                    Transition.transitForResult(CheckOutActivity.this, TaskDetailsActivity.class, 508, bundle, false);
                } else {
                    Bundle bundlea1 = new Bundle();
                    bundlea1.putString("success_message", s.getMessage());
                    bundlea1.putBoolean("is_payment_enabled", paymentMethodEnabled);
                    bundlea1.putSerializable(UserData.class.getName(), userData);
                    Transition.transitBookingSuccess(mActivity, bundlea1, false);
                }
            }

            @Override
            public void failure(APIError error) {
                // Failures are only recorded as an "api_failure" analytics event; the resolver is
                // built with its own display flags.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "api_failure");
                Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle);
            }
        };
        callCreateTaskViaVendor.enqueue(callbackCreateTaskViaVendor);
    }

    /**
     * Uses the first pickup's coordinates, else the first delivery's, else 0,0.
     */
    private LatLng getLatLngForServiceProvider() {
        double latitude = 0;
        double longitude = 0;
        if (!pickupArrayList.isEmpty()) {
            latitude = pickupArrayList.get(0).getLatitude();
            longitude = pickupArrayList.get(0).getLongitude();
        } else if (!deliveryArrayList.isEmpty()) {
            latitude = deliveryArrayList.get(0).getLatitude();
            longitude = deliveryArrayList.get(0).getLongitude();
        }

        return new LatLng(latitude, longitude);
    }

    public void deleteCustomFieldImage(int customFieldPosition) {
        TaskCustomView customTaskView = getCustomTaskView();
        if (customTaskView != null) {
            customTaskView.deleteImage(customFieldPosition);
        }
    }

    /**
     * Relies on currentTaskPosition being a valid index in the chosen list; the form keeps itself
     * on its JobDetails through getView.
     */
    private TaskCustomView getCustomTaskView() {
        List<JobDetails> updatedList = isPickupPosition ? pickupArrayList : deliveryArrayList;
        if (Utils.isEmpty(updatedList))
            return null;
        Object taskView = updatedList.get(currentTaskPosition).getView();
        return (taskView instanceof TaskCustomView) ? (TaskCustomView) taskView : null;
    }

    /**
     * Gets the form at a given index, for loops that go over a whole list rather than the form in
     * use.
     */
    private TaskCustomView getCustomTaskView(int index, boolean isPickup) {
        List<JobDetails> updatedList = isPickup ? pickupArrayList : deliveryArrayList;
        if (Utils.isEmpty(updatedList))
            return null;
        Object taskView = updatedList.get(index).getView();
        return (taskView instanceof TaskCustomView) ? (TaskCustomView) taskView : null;
    }

    /**
     * The view's child index equals its list index because forms are added and removed in step in
     * the layouts and lists.
     */
    @Override
    public void setTaskItemPosition(View view, boolean isPickup) {
        this.isPickupPosition = isPickup;
        currentTaskPosition = isPickup ? llPickupTaskList.indexOfChild(view) : llDeliveryTaskList.indexOfChild(view);
    }

    /**
     * Collapses every form in the other list (-1 skips none) and every form in this list except
     * the one tapped, then scrolls to the top.
     */
    @Override
    public void closeOtherItems(View view, boolean isPickup) {
        List<JobDetails> updatedList = isPickup ? pickupArrayList : deliveryArrayList;
        List<JobDetails> targetList = isPickup ? deliveryArrayList : pickupArrayList;
        closeAllTasks(targetList, -1);
        closeAllTasks(updatedList, isPickup ? llPickupTaskList.indexOfChild(view) : llDeliveryTaskList.indexOfChild(view));
        svCheckout.scrollTo(0, 0);
    }

    /**
     * In workflow 0 with multiple tasks, allows many pickups with one delivery or one pickup with
     * many deliveries, but never both. Example: one pickup and two deliveries hide add-pickup and
     * keep add-delivery visible.
     */
    public void setMultiplePoints() {
        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 0 && AppConfig.isMultipleTaskAllowed(this)) {
            tvAddPickup.setVisibility(pickupArrayList.size() > 0 && deliveryArrayList.size() > 1 ? View.GONE : View.VISIBLE);
            tvAddDelivery.setVisibility(pickupArrayList.size() > 1 && deliveryArrayList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Removes the view and its JobDetails at the same index. When the first form is removed, its
     * custom-field items move to the next form, which becomes first and re-renders, so template
     * fields stay on the first form.
     */
    @Override
    public void onTaskRemoved(View view, boolean isPickup) {
        boolean updateCaption = false;
        if (isPickup) {
            int itemIndex = llPickupTaskList.indexOfChild(view);
            llPickupTaskList.removeViewAt(itemIndex);
            if (itemIndex == 0 && pickupArrayList.size() > 1) {
                pickupArrayList.get(1).setItems(pickupArrayList.get(0).getItems());
                updateCaption = true;
            }
            pickupArrayList.remove(itemIndex);
            if (pickupArrayList.isEmpty()) {
                llPickupTaskList.setVisibility(View.GONE);
                tvAddPickup.setText(Restring.getString(this, R.string.add_pickup));
                if (!AppConfig.isMultipleTaskAllowed(this) || pickupArrayList.isEmpty()) {
                    tvAddPickup.setVisibility(View.VISIBLE);
                }
            }

            if (updateCaption) {
                TaskCustomView customTaskView = getCustomTaskView(0, true);
                if (customTaskView != null) {
                    customTaskView.renderCustomFields(true);
                }
            }
        } else {
            int itemIndex = llDeliveryTaskList.indexOfChild(view);
            if (itemIndex == 0 && deliveryArrayList.size() > 1) {
                deliveryArrayList.get(1).setItems(deliveryArrayList.get(0).getItems());
                updateCaption = true;
            }

            llDeliveryTaskList.removeViewAt(itemIndex);
            deliveryArrayList.remove(itemIndex);
            if (deliveryArrayList.isEmpty()) {
                llDeliveryTaskList.setVisibility(View.GONE);
                tvAddDelivery.setText(Restring.getString(this, R.string.add_delivery));
                if (!AppConfig.isMultipleTaskAllowed(this) || deliveryArrayList.isEmpty()) {
                    tvAddDelivery.setVisibility(View.VISIBLE);
                }

            }
            if (updateCaption) {
                TaskCustomView customTaskView = getCustomTaskView(0, false);
                if (customTaskView != null) {
                    customTaskView.renderCustomFields(true);
                }
            }
        }
        setMultiplePoints();
        setMultiplePointsOfCapacity();
    }

    /**
     * ignoreIndex -1 collapses every form in the list.
     */
    private void closeAllTasks(List<JobDetails> list, int ignoreIndex) {
        if (!Utils.isEmpty(list)) {
            for (int index = 0; index < list.size(); index++) {
                if (index == ignoreIndex) continue;
                Object taskView = list.get(index).getView();
                if (taskView instanceof TaskCustomView) {
                    TaskCustomView customTaskView = (TaskCustomView) taskView;
                    customTaskView.closeTaskDetails();
                }
            }
        }
    }

    /**
     * Returns the latest pickup time, or the current time when there are no pickups; used to
     * schedule deliver-now deliveries.
     */
    public long getMaxPickupTime() {
        long maxPickupTime = System.currentTimeMillis();
        if (Utils.hasData(pickupArrayList)) {
            maxPickupTime = pickupArrayList.get(0).getPickupTime();
            for (JobDetails job : pickupArrayList) {
                if (job.getPickupTime() > maxPickupTime) {
                    maxPickupTime = job.getPickupTime();
                }
            }
        }
        return maxPickupTime;
    }

    /**
     * Falls back to the first configured template when no name is given and hides the
     * delivery-type row when none are configured.
     */
    private void setupDeliveryTypeTemplates(String deliveryTypeTemplateName) {
        if (Utils.hasData(getDeliveryTypeTemplates())) {
            deliveryTypeTemplateName = Utils.hasData(deliveryTypeTemplateName) ? deliveryTypeTemplateName : getDeliveryTypeTemplates().get(0);
            setDeliveryTypeTemplate(deliveryTypeTemplateName);
            llDeliveryType.setVisibility(View.VISIBLE);
        } else {
            llDeliveryType.setVisibility(View.GONE);
        }
    }

    private List<String> getDeliveryTypeTemplates() {
        if (Utils.hasData(templateList)) {
            return templateList;
        }

        if (Utils.hasData(AppConfig.getDeliveryTypeTemplates(this))) {
            // Splits on commas and trims the space around them. Example: "Standard , Express"
            // gives Standard and Express. Arrays.asList returns a fixed-size list.
            templateList = Arrays.asList(AppConfig.getDeliveryTypeTemplates(this).split("\\s*,\\s*"));
        }
        return templateList;
    }

    private void openTemplateChooser() {
        new BottomOptionChooser.Builder(this).setList(getDeliveryTypeTemplates()).setSelectedOption(selectedDeliveryType).listener(new BottomOptionChooser.Listener() {
            @Override
            public void performPostAlertAction(Bundle bundle) {
                setupDeliveryTypeTemplates(bundle.getString("selected_value"));
            }

            @Override
            public void performNegativeAlertAction() {

            }
        }).build().show();
    }

    /**
     * Does nothing when the name is already selected. Workflows 0, 3 and 4 ask for the template
     * with layout_type 0. On success the fields go onto the first forms and the name is stored,
     * shown with underscores as spaces; a failed or empty response leaves the old selection, so
     * the same name can be tried again.
     */
    private void setDeliveryTypeTemplate(final String deliveryTypeTemplateName) {
        if (deliveryTypeTemplateName.equals(selectedDeliveryType)) return;
        CommonParams params;
        if (userData.getData().getFormSettings().get(0).getWorkFlow() == 3 ||
                userData.getData().getFormSettings().get(0).getWorkFlow() == 4 ||
                userData.getData().getFormSettings().get(0).getWorkFlow() == 0) {
            params = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("layout_type", 0)
                    .add("template_name", deliveryTypeTemplateName)
                    .add("app_device_type", Dependencies.getDeviceType(this))
                    .build();
        } else {
            params = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("layout_type", userData.getData().getFormSettings().get(0).getWorkFlow())
                    .add("template_name", deliveryTypeTemplateName)
                    .add("app_device_type", Dependencies.getDeviceType(this))
                    .build();
        }

        Call<BaseModel> call = RestClient.getApiInterface(this).getCustomFieldsForTemplate(params.getMap());
        ResponseResolver<BaseModel> callback = new ResponseResolver<BaseModel>(CheckOutActivity.this, true, true) {
            @Override
            public void success(BaseModel response) {
                UniversalPojo mUniversalPojo = response.toResponseModel(UniversalPojo.class);

                if (mUniversalPojo.getItems() != null && !mUniversalPojo.getItems().isEmpty()) {
                    deliveryTypeTemplate = mUniversalPojo.getItems();
                    updateTaskTemplates();
                    selectedDeliveryType = deliveryTypeTemplateName;
                    tvDeliveryTypeValue.setText(selectedDeliveryType.replaceAll("_", " "));
                } else {
                    Utils.snackBar(CheckOutActivity.this, Restring.getString(CheckOutActivity.this, R.string.template_error));
                }
            }

            @Override
            public void failure(APIError error) {
                // No impl.
            }
        };
        call.enqueue(callback);
    }

    /**
     * Only the first pickup and first delivery forms carry template fields, which fits
     * onTaskRemoved moving them forward.
     */
    private void updateTaskTemplates() {
        TaskCustomView customTaskView;
        if (Utils.hasData(pickupArrayList)) {
            pickupArrayList.get(0).setItems(deliveryTypeTemplate);
            customTaskView = getCustomTaskView(0, true);
            if (customTaskView != null) {
                customTaskView.renderCustomFields(true);
            }
        }
        if (Utils.hasData(deliveryArrayList)) {
            deliveryArrayList.get(0).setItems(deliveryTypeTemplate);
            customTaskView = getCustomTaskView(0, false);
            if (customTaskView != null) {
                customTaskView.renderCustomFields(true);
            }
        }
    }

    public ArrayList<Item> getDeliveryTypeTemplateItems() {
        return deliveryTypeTemplate;
    }

    /**
     * Recurring is offered when the config flag is set; for n-level it also needs a non-empty cart
     * in which every product is recurring.
     */
    private boolean isRecurringEnable() {
        if (AppConfig.isRecurringTask(this)) {
            if (userData.getData().getFormSettings().get(0).getIsNlevel()) {
                if (Utils.hasData(Dependencies.getSelectedProductsArrayList())) {
                    for (com.mivalio.models.ProductCatalogueData.Datum datum : Dependencies.getSelectedProductsArrayList()) {
                        if (!datum.isRecurring()) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the live list when it has entries and a new empty list otherwise; adding to that
     * empty list does not change the activity.
     */
    public ArrayList<JobDetails> getPickupArrayList() {
        return Utils.isEmpty(pickupArrayList) ? new ArrayList<>() : pickupArrayList;
    }

    public ArrayList<JobDetails> getDeliveryArrayList() {
        return Utils.isEmpty(deliveryArrayList) ? new ArrayList<>() : deliveryArrayList;
    }

    /**
     * When capacity management is on in workflow 0 with multiple tasks, every form's capacity view
     * is refreshed after a removal; each index must have a form.
     */
    public void setMultiplePointsOfCapacity() {
        if (userData.getData().isCapacityManagementEnabled()) {
            if (userData.getData().getFormSettings().get(0).getWorkFlow() == 0 && AppConfig.isMultipleTaskAllowed(this)) {
                for (int i = 0; i < pickupArrayList.size(); i++) {
                    TaskCustomView view = getCustomTaskView(i, true);
                    view.setViewOfCapacity();
                }
                for (int i = 0; i < deliveryArrayList.size(); i++) {
                    TaskCustomView view = getCustomTaskView(i, false);
                    view.setViewOfCapacity();
                }
            }
        }

    }


    /**
     * The form settings ask for availability. Success and failure both build the predefined forms
     * and templates, so the screen fills either way, with mWorkAvailability null after a failure.
     */
    private void getWorkHourAvailability() {

        CommonParams.Builder params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("app_device_type", Dependencies.getDeviceType(this))
                .add("form_id", userData.getData().getFormSettings().get(0).getFormId());
        Call<BaseModel> callGetWorkAvailability = RestClient.getApiInterface(this).getWorkHourAvailability(params.build().getMap());
        ResponseResolver<BaseModel> callbackGetWorkAvailability = new ResponseResolver<BaseModel>(this, true, false) {
            @Override
            protected void success(BaseModel data) throws IOException {
                mWorkAvailability = new WorkHourAvailability();
                mWorkAvailability.setData(data.toResponseModel(com.mivalio.models.workHourAvailability.Data.class));

                setPredefinedTasks();
                setupDeliveryTypeTemplates(null);
            }

            @Override
            protected void failure(APIError error) {
                try {
                    setPredefinedTasks();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                setupDeliveryTypeTemplates(null);

            }
        };
        callGetWorkAvailability.enqueue(callbackGetWorkAvailability);

    }

    /**
     * Asks the map service for a single origin-to-destination distance and time, stores them as
     * strings and books when a distance came back; otherwise it shows an alert.
     */
    private void getDistanceAndTimeFromDistanceMatrixApi(LatLng pickupLatLng, LatLng deliveryLatLng) {
        CommonParamJson.Builder builder = new CommonParamJson.Builder()
                .add("originlatitude", pickupLatLng.latitude)
                .add("originlongitude", pickupLatLng.longitude)
                .add("destinationlatitude", deliveryLatLng.latitude)
                .add("destinationlongitude", deliveryLatLng.longitude);
        builder = MapUtils.getJungleMapParams(this, builder);

        Call<BaseModel> callJungleMap = RestClient.getJungleMapsApi().getJungleMapsDistanceMatrixApi(builder.build().getMap());
        ResponseResolver<BaseModel> callbackJungleMapsMatrixApi = new ResponseResolver<BaseModel>(this, true, true) {
            @Override
            public void success(BaseModel jungleMapDistanceMatrixModel) {
                DistanceMatrix.Data data1 = jungleMapDistanceMatrixModel.toResponseModel(DistanceMatrix.Data.class);
                DistanceMatrix jungleMapDistanceMatrixModel1 = new DistanceMatrix();
                jungleMapDistanceMatrixModel1.setData(data1);
                totalDistance = MapUtils.getDistanceInMiles(jungleMapDistanceMatrixModel1);
                totalTime = MapUtils.getDurationInMinutes(jungleMapDistanceMatrixModel1);

                Log.e(TAG, "success: ==>>>" + totalDistance + "   --   " + totalTime);
                if (!Utils.isEmpty(totalDistance)) {
                    createTask();
                } else {
                    new AlertDialog.Builder(mActivity)
                            .message(Restring.getString(CheckOutActivity.this, R.string.distance_pickup_delivery_failed))
                            .button(Restring.getString(CheckOutActivity.this, R.string.ok_text))
                            .build().show();
                }
            }

            @Override
            public void failure(APIError error) {
                // No impl.
            }
        };


        callJungleMap.enqueue(callbackJungleMapsMatrixApi);

    }

    /**
     * Sends every pickup and delivery as waypoints with the map key. An exception while reading
     * the body, such as a null body, shows the same distance-failure alert.
     */
    private void getDistanceAndTimeFromMatrixApi() {
        CommonParamJson.Builder builder = new CommonParamJson.Builder();


        builder.add("fm_token", Dependencies.getMapConfig(this).getJungleMap().getAndroidFmKey());
        builder = MapUtils.getDistanceFromMatrixWayPoint(this, builder, pickupArrayList, deliveryArrayList, 0);

        Call<DistanceMatrix> callDistanceMatrixApi = RestClient.getJungleMapsApi().getJungleMapsMatrixApi(builder.build().getMap());
        retrofit2.Callback callbackDistanceMatrixApi = new retrofit2.Callback<DistanceMatrix>() {
            @Override
            public void onResponse(Call<DistanceMatrix> call, Response<DistanceMatrix> response) {
                try {
                    totalDistance = MapUtils.getDistanceInKM(response.body());
                    totalTime = MapUtils.getDurationInSeconds(response.body());

                    android.util.Log.e(TAG, "success: ==>>>" + totalDistance + "   --   " + totalTime);
                    if (!Utils.isEmpty(totalDistance)) {
                        createTask();
                    } else {
                        new AlertDialog.Builder(mActivity)
                                .message(Restring.getString(CheckOutActivity.this, R.string.distance_pickup_delivery_failed))
                                .button(Restring.getString(CheckOutActivity.this, R.string.ok_text))
                                .build().show();
                    }
                } catch (Exception ex) {
                    new AlertDialog.Builder(mActivity)
                            .message(Restring.getString(CheckOutActivity.this, R.string.distance_pickup_delivery_failed))
                            .button(Restring.getString(CheckOutActivity.this, R.string.ok_text))
                            .build().show();
                    ex.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<DistanceMatrix> call, Throwable t) {
                // No impl.
            }
        };
        callDistanceMatrixApi.enqueue(callbackDistanceMatrixApi);

    }



    /**
     * Asks for a two-point driving route and only logs the polyline it builds.
     */
    private void getPathFromDirectionAPi(LatLng pickupLatLng, LatLng deliveryLatLng) {
        JSONArray array = new JSONArray();
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("lat", String.valueOf(pickupLatLng.latitude));
            jsonObject.put("lng", String.valueOf(pickupLatLng.longitude));
            array.put(jsonObject);

            jsonObject = new JSONObject();
            jsonObject.put("lat", String.valueOf(deliveryLatLng.latitude));
            jsonObject.put("lng", String.valueOf(deliveryLatLng.longitude));
            array.put(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonParamJson.Builder builder = new CommonParamJson.Builder().add("points", array).add("driving_mode", "car");
        builder = MapUtils.getJungleMapParams(this, builder);
        Call<BaseModel> callJungleMap = RestClient.getJungleMapsApi().getJungleMapsDirectionApi(builder.build().getMap());
        ResponseResolver<BaseModel> callbackGetJungleMap = new ResponseResolver<BaseModel>(this, true, true) {
            @Override
            public void success(BaseModel jungleMapsModel) {
                DirectionData.Data directionData = jungleMapsModel.toResponseModel(DirectionData.Data.class);
                PolylineOptions polylineOptions = directionData.getPolyLine(CheckOutActivity.this);

                Log.e(TAG, "Direction success: ==>>>" + polylineOptions);
            }

            @Override
            public void failure(APIError error) {
                // No impl.
            }
        };
        callJungleMap.enqueue(callbackGetJungleMap);
    }

    /**
     * Keeps one entry per task key; a later call for the same key replaces the earlier tags.
     */
    public void addSelectedTags(String task, String selectedTagsSaparated) {
        listSelectedTags.put(task, selectedTagsSaparated);
    }

    /**
     * Sorts entries by key, drops repeated tag strings and joins the rest with commas. Example:
     * t2=B, t1=A, t3=A gives "A,B". No entries give an empty string.
     */
    public static String getSelectedTags() {
        List<String> valueList = new ArrayList<>();
        Map<String, String> map = new TreeMap<String, String>(listSelectedTags);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!valueList.contains(entry.getValue()))
                valueList.add(entry.getValue());
        }

        StringJoiner sj = new StringJoiner(",");
        for (String value : valueList) {
            sj.add(value);
        }
        return sj.toString();
    }

    private void getDistanceAndTimeFromWayPointDirectionApi() {

        int layoutType;
        // Maps the workflow to the route request's layout value: 1, 2 and 3 become 4, 4 becomes 5,
        // and anything else becomes 0.
        switch (userData.getData().getFormSettings().get(0).getWorkFlow()) {
            case 1:
            case 2:
            case 3:
                layoutType = 4;
                break;

            case 4:
                layoutType = 5;
                break;

            default:
                layoutType = 0;
                break;
        }

        CommonParamJson.Builder directionOnWayPointBuilder = new CommonParamJson.Builder().add("driving_mode", "car");
        directionOnWayPointBuilder = MapUtils.getDistanceFromDirectionWayPoint(this, directionOnWayPointBuilder, pickupArrayList, deliveryArrayList, layoutType, true);


        Call<BaseModel> callJungleMap = RestClient.getJungleMapsApi().getJungleMapsDirectionApi(directionOnWayPointBuilder.build().getMap());
        ResponseResolver<BaseModel> callbackGetDirectionOnWayPoint = new ResponseResolver<BaseModel>(this, true, true) {
            @Override
            public void success(BaseModel directionData) {
                // Stores the route distance and time as strings and books only when a distance
                // came back; a failed request does nothing further.
                DirectionData.Data data = directionData.toResponseModel(DirectionData.Data.class);
                totalDistance = MapUtils.getDistanceInMeterFromDirectionWayPoint(data);
                totalTime = MapUtils.getDurationInSecondsFromDirectionWayPoint(data);

                Log.e(TAG, "way point success: ==>>>" + totalDistance + "   --   " + totalTime);
                if (!Utils.isEmpty(totalDistance)) {
                    createTask();
                } else {
                    new AlertDialog.Builder(mActivity)
                            .message(Restring.getString(CheckOutActivity.this, R.string.distance_pickup_delivery_failed))
                            .button(Restring.getString(CheckOutActivity.this, R.string.ok_text))
                            .build().show();
                }
            }

            @Override
            public void failure(APIError error) {
                // No impl.
            }
        };
        callJungleMap.enqueue(callbackGetDirectionOnWayPoint);
    }
}
