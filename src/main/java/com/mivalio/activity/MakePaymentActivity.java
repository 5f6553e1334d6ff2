/*
 * Runs the payment screen for three flows chosen from intent extras: paying a vendor's pending
 * amount, booking a taxi from a prebuilt request map, and creating a regular or recurring task
 * from the checkout map. On start it reads the extras and binds the views. It then loads promos, a
 * bill breakdown (non-taxi screens) and saved cards, and adds cash and wallet entries from the
 * form settings. Tip, promo and drop-location choices trigger new breakdown or fare-estimate
 * requests, whose results the updateHashMap methods write into the shared request maps. The pay
 * button confirms, then sends the matching create or pay call.
 */
package com.mivalio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivalio.R;
import com.mivalio.adapters.PaymentListAdapter;
import com.mivalio.adapters.PromosAdapter;
import com.mivalio.appdata.APIFieldKeys;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.Codes;
import com.mivalio.appdata.Config;
import com.mivalio.appdata.Constants;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.Keys;
import com.mivalio.appdata.Restring;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.dialog.OptionsDialog;
import com.mivalio.models.BaseModel;
import com.mivalio.models.Job;
import com.mivalio.models.SendPaymentTask.SendPaymentForTask;
import com.mivalio.models.TaskSuccessPojo;
import com.mivalio.models.applyPromo.ApplyPromo;
import com.mivalio.models.billbreakdown.BillBreakDowns;
import com.mivalio.models.createBookingData.CreateBookingResponse;
import com.mivalio.models.paymentMethodData.Datum;
import com.mivalio.models.paymentMethodData.PaymentMethods;
import com.mivalio.models.repeatTask.RepeatTaskModel;
import com.mivalio.models.userdata.Category;
import com.mivalio.models.userdata.JobDetails;
import com.mivalio.models.userdata.Promos;
import com.mivalio.models.userdata.UserData;
import com.mivalio.models.userdata.UserOptions;
import com.mivalio.models.userdata.VendorPromos;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.structure.BaseActivity;
import com.mivalio.utility.CommonAPIUtils;
import com.mivalio.utility.DateUtils;
import com.mivalio.utility.Log;
import com.mivalio.utility.TextViewStrikeThrough;
import com.mivalio.utility.Transition;
import com.mivalio.utility.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the views registered in initializeData. It also exposes public
 * callbacks (setPromoIDnAccessID, notifyTip, apply, setAdapterPosition, setCardSelected,
 * setSelectedCardId and setBenefitTypePromoValueToHashmapFareEstimate) through which promo, tip
 * and card choices can be pushed into the screen state from outside. Most state lives in fields
 * that several request builders read, so the order in which handlers update them matters.
 */
public class MakePaymentActivity extends BaseActivity implements View.OnClickListener, Keys.Extras, APIFieldKeys, Keys.MetaDataKeys {


    private RecyclerView rvPaymentCardList;
    private PaymentListAdapter mAdapter;
    private UserData userData;
    private TextView tvNoPaymentCardFound, tvAmountPrice;
    /**
     * Shared list of promos and coupons. Both promo responses clear and refill this same instance
     * rather than replacing it. It is handed to each new PromosAdapter, and apply writes it back
     * into userData.
     */
    private List<Promos> promoList = new ArrayList();
    private RecyclerView promosRV;
    private PromosAdapter promosAdapter;
    private LinearLayout llPromoCodeView, llPromoChild;
    /**
     * Card id set from outside through setSelectedCardId. setPaymentAdapter selects the list entry
     * whose card id equals it, or the last entry when it is null.
     */
    private String selectedCardId;
    private TextView tvBillHeader, tvBillAction, tvTip1, tvTip2, tvTip3, tvTipOther, tvTipAction, tvSubTotal, tvDiscount, tvCreditUsed, tvTip, tvServiceTax, tvTotal, vatTextTV, serviceTaxTextTV;
    private LinearLayout llBillChild, llAddTipView;
    private RelativeLayout rlBillHeader, rlVat, rlTip, rlServiceTax, rlTollCharge;
    private TextView tvVat, tvTollCharge, tvTollChargeVal, ivAddPaymentOptions;
    private RelativeLayout rlDiscount, rlCreditUsed;
    private SendPaymentForTask sendPayment;
    private TextViewStrikeThrough tvInitialAmount;
    /**
     * amount is the base charge sent as "amount" with each breakdown request: the vendor's pending
     * amount in pending mode, or the per-task cost otherwise. initialAmount holds the first
     * payable amount seen, which is shown struck through when a later breakdown is cheaper.
     */
    private double amount, initialAmount;
    private String availableDiscount;
    /**
     * tip is the chosen tip: a currency amount for tip type 0 and a percentage for type 1. For
     * type 0 the breakdown response overwrites it with the server's tip. selectedTipPercent
     * mirrors the chosen value and is what getSelectedTip sends for tip types other than 0.
     */
    private double tip = 0, selectedTipPercent = 0;
    /**
     * True until the first bill breakdown arrives. setInitialAmountCrosed clears it after
     * capturing initialAmount, so later responses are compared with that first value.
     */
    private boolean setInitialAmount = true;
    private String selectedPromoCode;
    /**
     * Promo identifiers and benefit values of the active promo. benefitType and promoValue are
     * resent with later breakdown requests, so a tip change keeps the applied promo. accessID and
     * promoID become access_id and promo_id in the create and booking requests.
     */
    private Integer accessID, benefitType, promoID;
    private Double promoValue;
    /**
     * Key and value pairs parsed from the query of the URL returned by gateway authentication.
     * proceedToPendingPayment sends them as gateway_response.
     */
    private HashMap<String, String> stringHashMap;

    /**
     * Index into paymentList of the selected payment entry. It is null until setPaymentAdapter or
     * setAdapterPosition sets it. It is reset to null when a card is added, so the refreshed list
     * gets a fresh selection.
     */
    private Integer adapterPos;
    /**
     * The pay button proceeds only when this is true and adapterPos is set. Otherwise it shows a
     * snackbar.
     */
    private boolean isCardSelected;
    /**
     * Selection flags of the four tip chips. A tap on a chip whose flag is set clears every tip
     * instead of selecting it.
     */
    private boolean isTip1Selected, isTip2Selected, isTip3Selected, isTipOtherSelected;
    private RepeatTaskModel repeatTaskModel;
    private EditText etSelectedPromoCode;

    private boolean hitFetchMerchantCard = false;
    private Category categoryDetail;
    private   String dropAddress;
    /**
     * From the is_scheduled_booking extra. When true, the taxi booking keeps its chosen
     * job_pickup_datetime and validates it, and the waiting screen is skipped after booking. When
     * false, the pickup time is set to now.
     */
    private boolean isScheduledBooking = false;
    private Double dropLatitude;        /* drop location added*/
    private Double dropLongitude;       /* drop location added*/
    /**
     * The four preset tip values split from the configured tip string. Positions 0 to 3 feed
     * tvTip1, tvTip2, tvTip3 and tvTipOther, and the chip handlers parse them again when tapped.
     */
    private List<String> tipDefaultValues;
    /**
     * From the is_pending_payment extra. Switches the screen to paying the vendor's pending
     * amount, hides the back button, promos, VAT and service tax rows, and makes back presses do
     * nothing.
     */
    private boolean isPendingPayment = false;
    /**
     * Set once gateway authentication returns success. From then on, the create and pay paths send
     * their request straight away without a confirmation dialog.
     */
    private boolean isStripeAuthRequired;

    /**
     * JSON text of stringHashMap, stored into the task maps as gateway_response.
     * proceedToPendingPayment checks it for emptiness before attaching the pairs.
     */
    private String stripeAuthData;

    private String currentFleetId;
    /**
     * Payment method value from the VALUE_PAYMENT extra, 0 when absent. It selects the local
     * cash-only list in fetchMerchantCards and is sent as payment_method when fetching cards. It
     * also hides the add-card button when it equals the cash value, and is written into the taxi
     * meta data.
     */
    private long valueEnabledPayment;
    /**
     * Copy of the pay button text taken right after a breakdown response, before any
     * continue-for-free substitution.
     */
    private String paybleAmount;
    /**
     * Set when a drop location is picked on this screen. Used only to log an analytics event after
     * a taxi booking succeeds.
     */
    private boolean dropLocationAddedFromPayment;
    private boolean isRepeatTask = false;
    /**
     * URL of the card-adding web page. It carries the access token, device type and vendor email
     * as query parameters and is opened by the add-card button.
     */
    private String addPaymentURL;
    /**
     * Task request map built by the checkout screen. Its pickups, deliveries and appointments
     * entries are JSON strings that are rewritten in place with tax, promo, tip, payment and total
     * values. Tip, toll, amount, payment, fleet, promo and tag keys are added just before the
     * create request.
     */
    private HashMap<String, String> hashMapTask;
    /**
     * Latest VAT and service tax amounts from the bill breakdown. updateCustomFieldKeys writes
     * them into template_data entries labelled Vat and Service_Tax, so they stay 0 until a
     * breakdown arrives.
     */
    private double VAT = 0;
    private double SERVICE_TAX = 0;

    /**
     * The call order matters. getBundleExtras fills isPendingPayment, userData and sendPayment,
     * which initializeData (through setUI) and setData read. setTipDefaultValues needs the tip
     * views to be bound first. Non-taxi screens request a first breakdown with no promo. Taxi
     * screens show the fare range from sendPayment instead, and the card list is requested last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment);
        mActivity = this;
        getBundleExtras();
        initializeData();

        setData();
        getPromo();
        setTipDefaultValues();
        if (!Utils.isTaxiApp())
            getBillBreakdowns(null, null, null);
        hippoNotificationHandle();
        fetchMerchantCards();
    }

    /**
     * Taxi booking request from the create_task_builder extra. Tip, payment, promo, gateway and
     * pickup_meta_data fields are written into it, and it is sent as it stands by
     * proceedToBookingTaxi.
     */
    private HashMap<String, String> hashMapTaxiTask;
    /**
     * Fare estimate request from the fare_estimate_builder extra. Promo fields, and on a new drop
     * location pickup_meta_data, are updated in it before each re-estimate.
     */
    private HashMap<String, String> hashMapFareEstimate;

    /**
     * Reads the flow inputs from the launching intent. Extras absent from the intent leave their
     * fields null, false or 0. userData is dereferenced right after the bundle block to build
     * addPaymentURL, so the caller has to supply it.
     */
    private void getBundleExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hashMapFareEstimate = (HashMap<String, String>) bundle.getSerializable("fare_estimate_builder");
            hashMapTaxiTask = (HashMap<String, String>) bundle.getSerializable("create_task_builder");
            hashMapTask = (HashMap<String, String>) bundle.getSerializable(CheckOutActivity.class.getName());
            categoryDetail = (Category) bundle.getSerializable("categoryDetail");
            isScheduledBooking = bundle.getBoolean("is_scheduled_booking", false);
            sendPayment = getIntent().getParcelableExtra("send_payment");
            currentFleetId = getIntent().getStringExtra("fleet_id");
            valueEnabledPayment = getIntent().getLongExtra("VALUE_PAYMENT", 0);
            userData = (UserData) bundle.getSerializable(UserData.class.getName());
            isPendingPayment = getIntent().getBooleanExtra("is_pending_payment", false);

        }
        // Uri.encode percent-escapes the email, so characters such as '+' and '@' travel as %2B
        // and %40 rather than splitting or altering the query string.
        addPaymentURL = Config.getServerUrl(mActivity) + "add_cards_view?access_token="
                + Dependencies.getAccessToken(mActivity) + "&app_device_type=" + Dependencies.getDeviceType(this)
                + "&client_email=" + Uri.encode(userData.getData().getVendorDetails().getEmail());
        // In repeat-task mode, the pay button goes to apiCreateRecurringTask, which reads the
        // schedule (start date, weekdays, end rule) from repeatTaskModel.
        isRepeatTask = bundle.getBoolean("is_repeat_task", false);
        repeatTaskModel = getIntent().getParcelableExtra("repeat_task_model");

    }

    /**
     * Pending payments hide the back button and the promo section. Otherwise promos show when the
     * app config requires them. The tip row is shown only when tips are required and the tip
     * location flag is set. When tips are not required its visibility is not touched here, though
     * setTipDefaultValues may still hide it.
     */
    private void setUI() {
        if (isPendingPayment) {
            findViewById(R.id.ibBack).setVisibility(View.GONE);
            llPromoCodeView.setVisibility(View.GONE);

        } else {
            findViewById(R.id.ibBack).setVisibility(View.VISIBLE);
            llPromoCodeView.setVisibility(AppConfig.getConfig(mActivity).getIsPromoRequired() ? View.VISIBLE : View.GONE);
        }
        ((AppCompatImageButton) findViewById(R.id.header_option)).setVisibility(View.GONE);

        if (AppConfig.isTipRequired(mActivity)) {
            if (AppConfig.isTipLocation(mActivity)) {
                llAddTipView.setVisibility(View.VISIBLE);
            } else llAddTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first payable amount struck through when a later breakdown is cheaper. Example: a
     * first payable of 100 sets initialAmount to 100. After a promo, a payable of 80 shows the
     * currency code plus "100.0" while the breakdown is collapsed and hides it while the breakdown
     * is expanded. An equal or higher payable hides it.
     */
    private void setInitialAmountCrosed(BillBreakDowns billBreakDowns) {
        if (setInitialAmount) {
            initialAmount = billBreakDowns.getData().getPaybleAmount();
            setInitialAmount = false;
        }
        if (initialAmount > billBreakDowns.getData().getPaybleAmount()) {

            if (llBillChild.getVisibility() == View.VISIBLE) {
                tvInitialAmount.setVisibility(View.GONE);
            } else tvInitialAmount.setVisibility(View.VISIBLE);
            // The %.1f format keeps one decimal place, so an initial amount of 12.34 appears as
            // 12.3 after the currency code.
            tvInitialAmount.setText(Utils.getCurrencyCode() + String.format("%.1f", initialAmount));
        } else {
            tvInitialAmount.setVisibility(View.GONE);
        }


    }

    /**
     * Splits the configured tip list on commas and strips the bracket from the first and last
     * entries, so a value like [5,10,15,20] yields 5.0, 10.0, 15.0 and 20.0. Exactly four entries
     * are needed; any other count, or no configured value, hides the tip row. Tip type 0 labels
     * the chips as currency amounts and type 1 as percentages, and each of these logs an analytics
     * event. Other tip types leave the labels as the layout has them.
     */
    private void setTipDefaultValues() {
        if (AppConfig.getTipValues(this) != null) {
            tipDefaultValues = Arrays.asList(AppConfig.getTipValues(this).split(","));

            if (tipDefaultValues.size() == 4) {
                if (AppConfig.getTipType(mActivity) == 0) {
                    // Only the first and last entries carry a bracket, so only they are stripped
                    // before parsing. A non-numeric entry makes Double.parseDouble throw here.
                    tvTip1.setText(Utils.getCurrencyCode() + Double.parseDouble(tipDefaultValues.get(0).replace("[", "")));
                    tvTip2.setText(Utils.getCurrencyCode() + Double.parseDouble(tipDefaultValues.get(1)));
                    tvTip3.setText(Utils.getCurrencyCode() + Double.parseDouble(tipDefaultValues.get(2)));
                    tvTipOther.setText(Utils.getCurrencyCode() + Double.parseDouble(tipDefaultValues.get(3).replace("]", "")));

                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", "tip_type_amount");
                    Dependencies.mFirebaseAnalytics.logEvent("tip_type_amount", bundle);
                } else if (AppConfig.getTipType(mActivity) == 1) {
                    tvTip1.setText(Double.parseDouble(tipDefaultValues.get(0).replace("[", "")) + "%");
                    tvTip2.setText(Double.parseDouble(tipDefaultValues.get(1)) + "%");
                    tvTip3.setText(Double.parseDouble(tipDefaultValues.get(2)) + "%");
                    tvTipOther.setText(Double.parseDouble(tipDefaultValues.get(3).replace("]", "")) + "%");

                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", "tip_type_percentage");
                    Dependencies.mFirebaseAnalytics.logEvent("tip_type_percentage", bundle);
                }
            } else {
                llAddTipView.setVisibility(View.GONE);
            }
        } else {
            llAddTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Records a chosen promo in the fare estimate request. Values are stored as text, so a null
     * benefit type or promo value becomes the string "null". After promo fields are synced into
     * the task maps, a new fare estimate is requested only when an earlier estimate (sendPayment)
     * exists.
     */
    public void setBenefitTypePromoValueToHashmapFareEstimate(Integer benefitType, Double promoValue, String selectedPromoCode) {
        hashMapFareEstimate.put("promo_value", promoValue + "");
        hashMapFareEstimate.put("benefit_type", benefitType + "");
        this.selectedPromoCode = selectedPromoCode;
        updateHashMapPromoCode();
        if (sendPayment != null) {
            fareEstimate(false);
        }
    }

    /**
     * Stores the promo identifiers that the create and pay paths later send as access_id and
     * promo_id. It then refreshes the bill action text and redraws the promo list. promosAdapter
     * is created only inside the promo responses, so one of them has to have arrived before this
     * is called.
     */
    public void setPromoIDnAccessID(Integer accessID, Integer promoID) {
        this.accessID = accessID;
        this.promoID = promoID;
        setActionTexts();
        promosAdapter.notifyDataSetChanged();

    }

    /**
     * Applies a manually entered tip. The value goes into both tip and selectedTipPercent and is
     * shown on the fourth chip with the currency code or a percent sign, depending on tip type.
     * That chip becomes the only selected one. Non-taxi screens refetch the breakdown with the
     * current promo, and taxi screens copy a non-zero tip and its type into the booking map.
     */
    public void notifyTip(double tipValue) {
        this.tip = tipValue;
        this.selectedTipPercent = tipValue;
        if (AppConfig.getTipType(mActivity) == 0) {
            tvTipOther.setText(Utils.getCurrencyCode() + tipValue);
        } else if (AppConfig.getTipType(mActivity) == 1) {
            tvTipOther.setText(tipValue + "%");
        }
        unSelectTip1();
        unSelectTip2();
        unSelectTip3();
        selectTipOther();
        if (!Utils.isTaxiApp())
            getBillBreakdowns(benefitType, promoValue, selectedPromoCode);

        if (Utils.isTaxiApp() && tip != 0) {
            hashMapTaxiTask.put("tip_amount", tip == 0 ? "" : "" + tip);
            hashMapTaxiTask.put("tip_type", "" + AppConfig.getTipType(mActivity));
        }
        updateHashMapPromoCode();

        Bundle bundle = new Bundle();
        bundle.putString("item_id", "tip_applied_payment");
        Dependencies.mFirebaseAnalytics.logEvent("tip_applied_payment", bundle);
    }


    /**
     * Requests the server-side bill for the current amount, promo, toll, job location and tip. The
     * promo arguments are saved into fields first, so the tip handlers can pass them back
     * unchanged. Example: with tip type 1 and the 10 chip selected, tip_amount 10.0 and tip_type 1
     * are sent; with no tip, both keys are left out. The response is handled by
     * getBillBreakdownResolver.
     */
    public void getBillBreakdowns(Integer benefitType, Double promoValue, String selectedPromoCode) {
        this.selectedPromoCode = selectedPromoCode;
        this.benefitType = benefitType;
        this.promoValue = promoValue;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("access_token", Dependencies.getAccessToken(this))
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("app_version", Dependencies.getAppVersionCode(this))
                .add("app_device_type", Dependencies.getDeviceType(this))
                .add("benefit_type", this.benefitType)
                .add("promo_value", this.promoValue)
                .add("user_id", userData.getData().getVendorDetails().getUserId())
                .add("amount", this.amount)
                .add("app_access_token", userData.getData().getAppAccessToken())
                .add("form_id", userData.getData().getFormSettings().get(0).getFormId());
        // Toll is added only when tolls are enabled in the config, an estimate with toll entries
        // exists, and the entries sum to a non-zero value.
        if (AppConfig.getConfig(this).isTollEnabled()) {
            if (sendPayment != null && !Utils.isEmpty(sendPayment.getData().getTollTaxes())) {
                Double tollCharge = getTollSum();
                if (tollCharge != 0) builder.add("toll_charge", tollCharge);
            }
        }

        // The job location from Dependencies is sent only when job details are stored there.
        // Otherwise latitude and longitude are omitted.
        if (com.mivalio.appdata.Dependencies.getJobDetails(this) != null) {
            JobDetails jobDetails = com.mivalio.appdata.Dependencies.getJobDetails(this);
            builder.add("latitude", jobDetails.getLatitude());
            builder.add("longitude", jobDetails.getLongitude());

        }

        // getSelectedTip picks tip or selectedTipPercent by tip type. A zero tip leaves both tip
        // keys out of the request.
        if (getSelectedTip() != 0.0) {
            builder.add("tip_amount", getSelectedTip()).add(
                    "tip_type", AppConfig.getTipType(mActivity));
        }
        // The request is asynchronous. Callers see the new totals only when the resolver below
        // runs, so fields such as billBreakDown still hold the previous response until then.
        RestClient.getApiInterface(this).getBillBreakDown(builder.build().getMap())
                .enqueue(getBillBreakdownResolver());
    }

    /**
     * Builds the callback for a breakdown request. On success it stores the response in
     * billBreakDown, updates the pay button and bill rows, expands the breakdown, and pushes the
     * new totals into the request maps. On failure it shows the server message, unless the reply
     * is the 400 no-data case.
     */
    private ResponseResolver<BaseModel> getBillBreakdownResolver() {
        return new ResponseResolver<BaseModel>(mActivity, true, false) {
            @Override
            public void success(final BaseModel response) {
                BillBreakDowns billBreakDowns = new BillBreakDowns();
                try {
                    // A parse failure is printed and not rethrown, so the code below runs on
                    // whatever data the new BillBreakDowns holds.
                    billBreakDowns.setData(response.toResponseModel(com.mivalio.models.billbreakdown.Data.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                availableDiscount = String.valueOf(billBreakDowns.getData().getDiscount());
                // Must be assigned before setBillBreakDowns runs, because that method reads this
                // field rather than the local variable.
                billBreakDown = billBreakDowns;
                // For amount tips, the server's tip replaces the local value, so later requests
                // and the tipGiven meta data carry what the server applied.
                if (AppConfig.getTipType(mActivity) == 0)
                    tip = billBreakDowns.getData().getTip();

                if (Utils.isTaxiApp()) {
                    tvAmountPrice.setText(Restring.getString(MakePaymentActivity.this, R.string.book));

                } else {
                    // Pending mode labels the button with the actual amount; other modes use the
                    // payable amount from the response.
                    if (isPendingPayment) {
                        tvAmountPrice.setText(Restring.getString(MakePaymentActivity.this, R.string.pay) + " " + Utils.getCurrencyCode() + Utils.convertToTwoDecimal(billBreakDown.getData().getActualAmount()));
                    } else {
                        tvAmountPrice.setText(Restring.getString(MakePaymentActivity.this, R.string.pay) + " " + Utils.getCurrencyCode() + Utils.convertToTwoDecimal(billBreakDowns.getData().getPaybleAmount()));
                    }
                    setInitialAmountCrosed(billBreakDowns);

                }
                // Captured before the zero check below, so it keeps the Pay text even when the
                // button then reads continue-for-free.
                paybleAmount = tvAmountPrice.getText().toString();
                // A payable amount of exactly zero, for example after a full discount, turns the
                // button into continue-for-free.
                if (billBreakDowns.getData().getPaybleAmount() == 0) {
                    tvAmountPrice.setText(Restring.getString(MakePaymentActivity.this, R.string.continue_for_free));
                }

                setBillBreakDowns();
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "api_success");
                Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle);

                // The breakdown section is expanded after every successful response.
                // setInitialAmountCrosed and setActionTexts above chose their texts from the
                // visibility it had before this line.
                llBillChild.setVisibility(View.VISIBLE);

                // Runs last, so the rewritten template_data and pickup_meta_data use this
                // response's discount and totals.
                updateHashMapPromoCode();

            }

            @Override
            public void failure(APIError error) {
                // The alert is skipped only when the status is 400 and the message matches the
                // no-data text, ignoring case. Any other failure shows the server message.
                if (error.getStatusCode() != 400 || !error.getMessage().equalsIgnoreCase(Restring.getString(MakePaymentActivity.this, R.string.no_data_found_backend_message))) {
                    new AlertDialog.Builder(mActivity).message(error.getMessage()).build().show();
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "api_failure");
                Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle);
            }
        };
    }

    /**
     * Copies the stored breakdown into the bill rows and into the VAT and SERVICE_TAX fields used
     * by updateCustomFieldKeys. Rows for credit, discount, service tax, VAT and tip are hidden
     * when their amount is zero, and pending mode hides service tax and VAT regardless. The toll
     * row is shown with the toll sum when that sum is non-zero; otherwise its visibility is not
     * changed here.
     */
    private void setBillBreakDowns() {
        VAT = billBreakDown.getData().getVat();
        SERVICE_TAX = billBreakDown.getData().getServiceTax();
        // %% in the format prints a literal percent sign, so the service tax label followed by a
        // default rate of 5 reads as the label then "5%".
        serviceTaxTextTV.setText(String.format("%s%s%%", Restring.getString(this, R.string.service_tax), billBreakDown.getData().getDefaultServiceTax()));
        vatTextTV.setText(String.format("%s%s%%", Restring.getString(this, R.string.vat), billBreakDown.getData().getDefaultVatPercentage()));

        tvServiceTax.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getServiceTax())));
        tvVat.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getVat())));
        tvTip.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getTip())));
        tvSubTotal.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getActualAmount())));
        // Pending payments show the actual amount as both the total and the bill action. Other
        // modes show the payable amount in both places.
        if (isPendingPayment) {
            tvTotal.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getActualAmount())));
        } else {
            tvTotal.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getPaybleAmount())));
        }
        if (isPendingPayment) {
            tvBillAction.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getActualAmount())));
        } else {
            tvBillAction.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getPaybleAmount())));
        }

        tvTollCharge.setText(Restring.getString(this, R.string.toll_charge));
        // Credit and discount rows appear only for non-zero values, shown as negatives with a
        // leading "- " before the currency code.
        if (billBreakDown.getData().getCreditUsed() == 0)
            rlCreditUsed.setVisibility(View.GONE);
        else {
            rlCreditUsed.setVisibility(View.VISIBLE);
            tvCreditUsed.setText(String.format("- %s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getCreditUsed())));
        }
        if (billBreakDown.getData().getDiscount() == 0)
            rlDiscount.setVisibility(View.GONE);
        else {
            rlDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(String.format("- %s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(billBreakDown.getData().getDiscount())));
        }
        if (isPendingPayment) {
            rlServiceTax.setVisibility(View.GONE);
        } else {
            // Outside pending mode, each tax row follows its amount: zero hides it, anything else
            // shows it.
            rlServiceTax.setVisibility(billBreakDown.getData().getServiceTax() == 0 ? View.GONE : View.VISIBLE);
        }
        if (isPendingPayment) {
            rlVat.setVisibility(View.GONE);
        } else {
            rlVat.setVisibility(billBreakDown.getData().getVat() == 0 ? View.GONE : View.VISIBLE);
        }
        rlTip.setVisibility(billBreakDown.getData().getTip() == 0 ? View.GONE : View.VISIBLE);
        if (!Utils.isTaxiApp())
            setActionTexts();

        // The toll row takes the same conditions as the toll request field, so it shows only the
        // toll sum that was sent with the breakdown.
        if (AppConfig.getConfig(this).isTollEnabled())
            if (sendPayment != null && !Utils.isEmpty(sendPayment.getData().getTollTaxes())) {
                Double tollCharge = getTollSum();
                if (tollCharge != 0) {
                    rlTollCharge.setVisibility(View.VISIBLE);
                    tvTollChargeVal.setText(String.format("%s%s", Utils.getCurrencyCode(), Utils.convertToTwoDecimal(tollCharge)));
                }
            }
    }

    /**
     * Binds the view fields, sets labels through Restring, registers this activity as the click
     * listener, and then applies setUI. setUI needs llPromoCodeView and llAddTipView already bound
     * and isPendingPayment already read.
     */
    private void initializeData() {
        rvPaymentCardList = findViewById(R.id.rvPaymentCardList);
        TextView tvHeading = findViewById(R.id.tvHeading);
        TextView tvAddTip = findViewById(R.id.tvAddTip);
        ivAddPaymentOptions = findViewById(R.id.ivAddPaymentOptions);
        rvPaymentCardList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPaymentCardList.setNestedScrollingEnabled(false);
        tvAmountPrice = findViewById(R.id.tvAmountPrice);
        tvNoPaymentCardFound = findViewById(R.id.tvNoPaymentCardFound);
        tvInitialAmount = findViewById(R.id.tvInitialAmount);
        llPromoCodeView = findViewById(R.id.llPromoCodeView);
        promosRV = findViewById(R.id.promosRV);
        promosRV.setLayoutManager(new LinearLayoutManager(mActivity));
        promosRV.setNestedScrollingEnabled(false);
        llPromoChild = findViewById(R.id.llPromoChild);
        llAddTipView = findViewById(R.id.llAddTipView);
        tvTip1 = findViewById(R.id.tvTip1);
        tvTip2 = findViewById(R.id.tvTip2);
        tvTip3 = findViewById(R.id.tvTip3);
        tvTipOther = findViewById(R.id.tvTipOther);
        // tvAddTip and tvTipLabel are each given two texts in this method. The later call decides
        // which text is shown.
        tvAddTip.setText(Restring.getString(this, R.string.enter_tip_manually));
        tvBillAction = findViewById(R.id.tvBillAction);
        tvBillHeader = findViewById(R.id.tvBillHeader);
        tvSubTotal = findViewById(R.id.tvSubTotal);
        tvVat = findViewById(R.id.tvVat);
        tvTip = findViewById(R.id.tvTip);
        vatTextTV = findViewById(R.id.vatTextTV);
        tvDiscount = findViewById(R.id.tvDiscount);
        tvCreditUsed = findViewById(R.id.tvCreditUsed);
        tvServiceTax = findViewById(R.id.tvServiceTax);
        serviceTaxTextTV = findViewById(R.id.serviceTaxTextTV);
        tvTotal = findViewById(R.id.tvTotal);
        llBillChild = findViewById(R.id.llBillChild);
        rlBillHeader = findViewById(R.id.rlBillHeader);
        rlVat = findViewById(R.id.rlVat);
        rlTip = findViewById(R.id.rlTip);
        rlDiscount = findViewById(R.id.rlDiscount);
        rlCreditUsed = findViewById(R.id.rlCreditUsed);
        rlServiceTax = findViewById(R.id.rlServiceTax);
        tvTollCharge = findViewById(R.id.tvTollCharge);
        tvTollChargeVal = findViewById(R.id.tvTollChargeVal);
        rlTollCharge = findViewById(R.id.rlTollCharge);
        /* re-assign string resource according to customer*/
        tvBillHeader.setText(Restring.getString(this, R.string.bill));
        ivAddPaymentOptions.setText(Restring.getString(this, R.string.add_a_card));
        ((TextView) findViewById(R.id.tvPaymentMethodsLabel)).setText(Restring.getString(this, R.string.payment_methods));
        ((TextView) findViewById(R.id.tvPromoLabel)).setText(Restring.getString(this, R.string.promo));
        ((TextView) findViewById(R.id.tvAddAnotherPromo)).setText(Restring.getString(this, R.string.add));
        ((TextView) findViewById(R.id.tvTipLabel)).setText(Restring.getString(this, R.string.tip));
        ((TextView) findViewById(R.id.tvAddTip)).setText(Restring.getString(this, R.string.add_a_tip_manually));
        ((TextView) findViewById(R.id.tvSubtotalLabel)).setText(Restring.getString(this, R.string.subtotal));
        ((TextView) findViewById(R.id.tvDiscountLabel)).setText(Restring.getString(this, R.string.discount));
        ((TextView) findViewById(R.id.tvCreditUsedLabel)).setText(Restring.getString(this, R.string.credit_used));
        ((TextView) findViewById(R.id.tvTipLabel)).setText(Restring.getString(this, R.string.add_tip));
        ((TextView) findViewById(R.id.tvTotalLabel)).setText(Restring.getString(this, R.string.total));
        ((TextView) findViewById(R.id.tvCreditUsedLabel)).setText(Restring.getString(this, R.string.credit_used));

        // This list decides which views reach onClick: back, add card, pay button, promo header,
        // bill header, add promo, the four tip chips and the manual tip link.
        Utils.setOnClickListener(this, findViewById(R.id.ibBack), findViewById(R.id.ivAddPaymentOptions), tvAmountPrice, findViewById(R.id.rlPromoHeader), tvBillHeader, findViewById(R.id.tvAddAnotherPromo), tvTip1, tvTip2, tvTip3, tvTipOther, tvAddTip);
        setUI();
        tvHeading.setText(Restring.getString(this, R.string.payment));
    }

    /**
     * Sets the text on the right of the bill header. On non-taxi screens it is empty while the
     * breakdown is expanded; otherwise it shows the actual (pending) or payable amount, which
     * needs billBreakDown to be loaded. On taxi screens it shows the estimated range or an
     * add-drop-location prompt. Pending mode then overrides both the header and the amount with
     * the pending amount to one decimal and makes the header unclickable.
     */
    private void setActionTexts() {
        if (llPromoChild.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, 12, 0, 12);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else if (promoID == null) {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams1.setMargins(0, 12, 0, 12);


        } else {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams1.setMargins(0, 5, 0, 5);
        }
        if (!Utils.isTaxiApp()) {
            if (llBillChild.getVisibility() == View.VISIBLE) {
                tvBillAction.setText("");
            } else {
                if (isPendingPayment) {
                    tvBillAction.setText(Utils.getCurrencyCode() + Utils.convertToTwoDecimal(billBreakDown.getData().getActualAmount()));
                } else {
                    tvBillAction.setText(Utils.getCurrencyCode() + Utils.convertToTwoDecimal(billBreakDown.getData().getPaybleAmount()));
                }
            }
        } else {
            // A non-empty drop address shows the range in the estimate colour. With no address, an
            // empty range (no estimate yet) turns the action into an add-drop-location prompt in
            // the accent colour; a non-empty range is still shown as an estimate.
            if (dropAddress != null && !dropAddress.isEmpty()) {
                tvBillHeader.setText(Restring.getString(this, R.string.estimated));
                tvBillAction.setText(getAmountRangeInTaxiCase());
                tvBillAction.setTextColor(getResources().getColor(R.color.colorEstimate));
            } else {
                if (getAmountRangeInTaxiCase().isEmpty()) {
                    tvBillAction.setText(Restring.getString(this, R.string.add_drop_location));
                    tvBillHeader.setText(Restring.getString(this, R.string.fare_estimate));
                    tvBillAction.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    tvBillAction.setText(getAmountRangeInTaxiCase());
                    tvBillHeader.setText(Restring.getString(this, R.string.estimated));
                    tvBillAction.setTextColor(getResources().getColor(R.color.colorEstimate));
                }
            }
            // In pending mode, amount holds the vendor's pending amount set by setData. An amount
            // of 7.25 therefore shows as the currency code followed by "7.3" or similar, using one
            // decimal.
            if (isPendingPayment) {
                tvBillHeader.setText(Restring.getString(this, R.string.pending_amount));
                tvBillAction.setText(String.format("%s%s", Utils.getCurrencyCode(), String.format("%.1f", amount)));
                tvBillHeader.setClickable(false);
            }

        }
    }

    /**
     * Loads the vendor's promos and coupons when promos are enabled in the app config. Both are
     * merged into promoList, promos first, and the promo section is shown only if the list is
     * non-empty. A failure clears the list and attaches an empty adapter, so promosAdapter is
     * non-null afterwards. It shows the error unless the message is the no-data text.
     */
    private void getPromo() {
        if (!AppConfig.getConfig(this).getIsPromoRequired()) {
            return;
        }
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("form_id", userData.getData().getFormSettings().get(0).getFormId())
                .add("app_access_token", userData.getData().getVendorDetails().getAppAccessToken())
                .add("access_token", Dependencies.getAccessToken(this))
                .add("user_id", userData.getData().getVendorDetails().getUserId())
                .add("device_token", Dependencies.getDeviceToken(this))
                .add("app_version", Dependencies.getAppVersionCode(this))
                .add("app_device_type", Dependencies.getDeviceType(this));
        RestClient.getApiInterface(this).getPromo(builder.build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(this, true, false) {
                    @Override
                    public void success(final BaseModel response) {
                        ApplyPromo applyPromo = new ApplyPromo();
                        try {
                            applyPromo.setData(response.toResponseModel(VendorPromos.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The list instance is cleared and refilled rather than replaced, because
                        // the same object is passed to every PromosAdapter created here and in
                        // apply.
                        if (promoList.size() > 0)
                            promoList.clear();
                        if (applyPromo.getData() != null) {
                            if (applyPromo.getData().getPromos() != null) {
                                promoList.addAll(applyPromo.getData().getPromos());
                            }
                            if (applyPromo.getData().getCoupons() != null) {
                                promoList.addAll(applyPromo.getData().getCoupons());
                            }
                        }
                        // An empty result, including a response that fails to parse, hides the
                        // promo list while the promo header stays as setUI left it.
                        llPromoChild.setVisibility(promoList.isEmpty() ? View.GONE : View.VISIBLE);
                        promosAdapter = new PromosAdapter(MakePaymentActivity.this, promoList);
                        promosRV.setAdapter(promosAdapter);
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", "api_success");
                        Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle);

                    }

                    @Override
                    public void failure(APIError error) {
                        promoList.clear();
                        promosAdapter = new PromosAdapter(MakePaymentActivity.this, promoList);
                        promosRV.setAdapter(promosAdapter);
                        // Unlike the breakdown failure, this check compares only the message with
                        // the no-data text, without the 400 status condition.
                        if (!error.getMessage().equalsIgnoreCase(getString(R.string.no_data_found_backend_message))) {
                            new AlertDialog.Builder(mActivity).message(error.getMessage()).build().show();
                        }
                        llPromoChild.setVisibility(promoList.isEmpty() ? View.GONE : View.VISIBLE);

                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", "api_failure");
                        Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle);

                    }
                });

    }


    /**
     * Selecting a chip paints it white on the filled green background and sets its flag. onClick
     * reads these flags to decide whether a tap selects the chip or clears the tip. The four
     * select methods differ only in which chip and flag they touch.
     */
    private void selectTip1() {
        tvTip1.setTextColor(getResources().getColor(R.color.white));
        tvTip1.setBackgroundResource(R.drawable.boundary_green_tip_fill);
        isTip1Selected = true;
    }

    private void selectTip2() {
        tvTip2.setTextColor(getResources().getColor(R.color.white));
        tvTip2.setBackgroundResource(R.drawable.boundary_green_tip_fill);
        isTip2Selected = true;
    }

    private void selectTip3() {
        tvTip3.setTextColor(getResources().getColor(R.color.white));
        tvTip3.setBackgroundResource(R.drawable.boundary_green_tip_fill);
        isTip3Selected = true;
    }

    private void selectTipOther() {
        tvTipOther.setTextColor(getResources().getColor(R.color.white));
        tvTipOther.setBackgroundResource(R.drawable.boundary_green_tip_fill);
        isTipOtherSelected = true;
    }

    /**
     * Unselecting restores the tip colour and grey border and clears the flag. The chip handlers
     * call all four, either to clear every chip or to leave only the tapped one selected.
     */
    private void unSelectTip1() {
        tvTip1.setTextColor(getResources().getColor(R.color.colorTip));
        tvTip1.setBackgroundResource(R.drawable.boundary_grey);
        isTip1Selected = false;
    }

    private void unSelectTip2() {
        tvTip2.setTextColor(getResources().getColor(R.color.colorTip));
        tvTip2.setBackgroundResource(R.drawable.boundary_grey);
        isTip2Selected = false;
    }

    private void unSelectTip3() {
        tvTip3.setTextColor(getResources().getColor(R.color.colorTip));
        tvTip3.setBackgroundResource(R.drawable.boundary_grey);
        isTip3Selected = false;
    }

    private void unSelectTipOther() {
        tvTipOther.setTextColor(getResources().getColor(R.color.colorTip));
        tvTipOther.setBackgroundResource(R.drawable.boundary_grey);
        isTipOtherSelected = false;
    }

    /**
     * On taxi screens, bill header taps come here so the user can add or change the drop location.
     */
    private void performNoDropLocationClick() {
        gotoFavLocationActivity();
    }

    /**
     * Opens AddFromMapActivity with the user data for request 513. onActivityResult stores the
     * returned coordinates and address, then re-estimates the fare with rebuilt meta data.
     */
    private void gotoFavLocationActivity() {
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable(UserData.class.getName(), this.userData);
        Intent intent1 = new Intent(this, AddFromMapActivity.class);
        intent1.putExtras(bundle1);
        startActivityForResult(intent1, 513);
    }

    /**
     * Sets amount and the pay button text for the current flow. Pending mode uses the vendor's
     * pending amount, and non-taxi mode parses the per-task cost. Taxi mode only labels the button
     * Book and refreshes the fare range. A zero amount switches the button to continue-for-free.
     * For other screens, the Pay text with the amount comes later from the breakdown response.
     */
    private void setData() {
        if (isPendingPayment) {
            amount = userData.getData().getVendorDetails().getPendingAmount();

            if (amount == 0) {
                tvAmountPrice.setText(Restring.getString(this, R.string.continue_for_free));
            } else {
                tvAmountPrice.setText(Restring.getString(this, R.string.pay) + " " + Utils.getCurrencyCode() + Utils.convertToTwoDecimal(amount));
            }

        } else {
            if (Utils.isTaxiApp()) {
                tvAmountPrice.setText(Restring.getString(this, R.string.book));
            } else {
                // The per-task cost is turned to text and parsed, so a value printing as 25
                // becomes 25.0. This needs a non-null sendPayment, which non-taxi, non-pending
                // launches are expected to pass.
                amount = Double.parseDouble(String.valueOf(sendPayment.getData().getPerTaskCost()));
                if (amount == 0) {
                    tvAmountPrice.setText(Restring.getString(this, R.string.continue_for_free));
                }
            }
        }
        if (Utils.isTaxiApp()) {
            setActionTexts();
        }
    }

    /**
     * Formats the taxi fare range from the last estimate as symbol, lower limit, a dash, symbol
     * and upper limit, or returns an empty string when there is no estimate. The first assignment
     * is the fallback kept if the rebuild below throws. That happens, for example, when the
     * formatted upper limit cannot be parsed by Integer.valueOf.
     */
    private String getAmountRangeInTaxiCase() {

        String amountRange = sendPayment != null ?
                sendPayment.getData().getCurrency().getSymbol() + " " + Utils.showIntegerValue(sendPayment.getData().getFareLowerLimit())
                        + " - "
                        + sendPayment.getData().getCurrency().getSymbol() + " "
                        + Utils.showIntegerValue(sendPayment.getData().getFareUpperLimit()) : "";

        // Example: lower and upper limits that both format as 20 give a range ending in 21, while
        // 20 and 30 stay as they are. The comparison is done on the formatted strings, ignoring
        // case.
        try {
            if (sendPayment != null) {
                // equal limits show the upper limit one higher
                amountRange = sendPayment.getData().getCurrency().getSymbol() + " " + Utils.showIntegerValue(sendPayment.getData().getFareLowerLimit())
                        + " - "
                        + sendPayment.getData().getCurrency().getSymbol() + " "
                        + (Utils.showIntegerValue(sendPayment.getData().getFareUpperLimit())
                        .equalsIgnoreCase(Utils.showIntegerValue(sendPayment.getData().getFareLowerLimit())) ?
                        (Integer.valueOf(Utils.showIntegerValue(sendPayment.getData().getFareUpperLimit())) + 1) : Utils.showIntegerValue(sendPayment.getData().getFareUpperLimit()));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        return amountRange;
    }

    /**
     * Builds paymentList and hands it to setPaymentAdapter. Outside pending mode, when the enabled
     * payment value is cash, the list is built locally with one entry per enabled cash method and
     * no request is made. Otherwise saved cards for valueEnabledPayment are fetched. In
     * non-pending mode, enabled cash entries and qualifying wallet entries are then appended after
     * the cards.
     */
    private void fetchMerchantCards() {

        if (isPendingPayment == false && (valueEnabledPayment == Constants.PaymentValue.CASH.value)) {
            paymentList = new ArrayList<>();
            for (int i = 0; i < userData.getData().getFormSettings().get(0).getPaymentMethods().size(); i++) {
                if ((userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue() == Constants.PaymentValue.CASH.value) && userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getEnabled() == 1) {
                    Datum datum = new Datum(userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue(), Restring.getString(this, R.string.continue_with_cash));
                    paymentList.add(datum);
                }
            }
            // A previous selection index is marked again on the new list. adapterPos must still be
            // within the list's range here, which is why the add-card result clears it before
            // reloading.
            if (adapterPos != null)
                paymentList.get(adapterPos).selectedCard = true;

            setPaymentAdapter(paymentList);
        } else {
            CommonParams commonParams = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("app_device_type", Dependencies.getDeviceType(this))
                    .add("payment_method", valueEnabledPayment)
                    .build();

            RestClient.getApiInterface(this).fetchMerchantCards(commonParams.getMap())
                    .enqueue(new ResponseResolver<BaseModel>(mActivity, true, false) {
                        @Override
                        public void success(final BaseModel response) {
                            PaymentMethods paymentMethods = new PaymentMethods();
                            try {
                                Datum[] paymentMethodsInside = response.toResponseModel(Datum[].class);
                                paymentMethods.setData(new ArrayList<>(Arrays.asList(paymentMethodsInside)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Cards come first, then cash and wallet entries in form-settings
                            // order. A card therefore keeps its index as long as the card list
                            // itself is unchanged.
                            paymentList = new ArrayList<>();
                            paymentList.addAll(paymentMethods.getData());
                            if (!isPendingPayment) {
                                for (int i = 0; i < userData.getData().getFormSettings().get(0).getPaymentMethods().size(); i++) {
                                    if ((userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue() == Constants.PaymentValue.CASH.value) && userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getEnabled() == 1) {
                                        Datum datum = new Datum(userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue(), Restring.getString(MakePaymentActivity.this, R.string.continue_with_cash));
                                        paymentList.add(datum);
                                    }
                                    // A wallet entry needs the customer wallet config to be 1, the
                                    // form method to be the wallet value, and the user to have a
                                    // wallet. The method's enabled flag is not checked for wallet
                                    // entries.
                                    if (AppConfig.getCustomerWallet(MakePaymentActivity.this.mActivity).intValue() == 1 && (userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue() == Constants.PaymentValue.WALLET.value) && userData.getData().getIsWalletExist() == 1) {
                                        Datum datum = new Datum(userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue(), Restring.getString(MakePaymentActivity.this, R.string.continue_with_wallet));
                                        paymentList.add(datum);
                                    }

                                }
                            }
                            if (adapterPos != null)
                                paymentList.get(adapterPos).selectedCard = true;

                            setPaymentAdapter(paymentList);
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", "api_success");
                            Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle);


                        }

                        @Override
                        public void failure(APIError error) {
                            // On failure, the list holds only the local cash and wallet entries;
                            // pending mode ends with an empty list. setPaymentAdapter then shows
                            // the empty label and the add-card text.
                            paymentList = new ArrayList<>();
                            if (!isPendingPayment) {
                                for (int i = 0; i < userData.getData().getFormSettings().get(0).getPaymentMethods().size(); i++) {
                                    if ((userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue() == Constants.PaymentValue.CASH.value) && userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getEnabled() == 1) {
                                        Datum datum = new Datum(userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue(), Restring.getString(MakePaymentActivity.this, R.string.continue_with_cash));
                                        paymentList.add(datum);
                                    }
                                    if (AppConfig.getCustomerWallet(MakePaymentActivity.this.mActivity).intValue() == 1 && (userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue() == Constants.PaymentValue.WALLET.value) && userData.getData().getIsWalletExist() == 1) {
                                        Datum datum = new Datum(userData.getData().getFormSettings().get(0).getPaymentMethods().get(i).getValue(), Restring.getString(MakePaymentActivity.this, R.string.continue_with_wallet));
                                        paymentList.add(datum);
                                    }

                                }
                            }
                            if (adapterPos != null)
                                paymentList.get(adapterPos).selectedCard = true;

                            setPaymentAdapter(paymentList);
                            // The same rule as the breakdown failure applies: only a 400 status
                            // with the no-data message suppresses the alert.
                            if (error.getStatusCode() != 400 || !error.getMessage().equalsIgnoreCase(getString(R.string.no_data_found_backend_message))) {
                                new AlertDialog.Builder(mActivity).message(error.getMessage()).build().show();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", "api_failure");
                            Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle);

                        }
                    });
        }
    }

    /**
     * Payment entries shown in rvPaymentCardList. adapterPos indexes into it, and the create, pay
     * and meta data updates read the chosen entry's card id and payment method from here.
     */
    private List<Datum> paymentList;

    /**
     * Dispatches taps from the registered views. When Utils.preventMultipleClicks returns false,
     * the tap is dropped before any case runs.
     */
    @Override
    public void onClick(View v) {
        if (!Utils.preventMultipleClicks()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ibBack:
                onBackPressed();
                break;
            case R.id.ivAddPaymentOptions: {
                // Offline taps show a no-internet alert and open nothing.
                if (!Utils.internetCheck(mActivity)) {
                    new AlertDialog.Builder(mActivity).message(Restring.getString(this, R.string.no_internet_try_again)).build().show();
                    return;
                }
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url_webview", addPaymentURL);
                intent.putExtra("header_webview", Restring.getString(this, R.string.add_card));  /* add_card toobar label*/
                // Request 517: a RESULT_OK with extras reloads the card list with a fresh
                // selection.
                startActivityForResult(intent, 517);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

                Bundle bundle = new Bundle();
                bundle.putString("item_id", "card_added");
                Dependencies.mFirebaseAnalytics.logEvent("card_added", bundle);

                break;
            }
            case R.id.tvBillHeader:
            case R.id.rlBillHeader:
                // Non-taxi screens toggle the breakdown section and, once a breakdown exists,
                // refresh the header amount and the struck-through amount to match the new
                // visibility. Taxi screens open the drop-location picker instead.
                if (!Utils.isTaxiApp()) {
                    if (llBillChild.getVisibility() == View.VISIBLE)
                        llBillChild.setVisibility(View.GONE);
                    else llBillChild.setVisibility(View.VISIBLE);

                    if (billBreakDown != null) {
                        setActionTexts();
                        setInitialAmountCrosed(billBreakDown);
                    }
                } else performNoDropLocationClick();
                break;
            case R.id.tvAmountPrice:
                // The pay button routes by flow: pending payment first, then taxi booking when a
                // taxi map exists, then task creation when both an estimate and a checkout map
                // exist. Task creation is recurring when is_repeat_task was set.
                // updateHashMapPaymentMethod first writes the chosen method into the request maps,
                // so the meta data matches the entry being paid with.
                if (isCardSelected && adapterPos != null) {
                    if (!Utils.internetCheck(mActivity)) {
                        new AlertDialog.Builder(mActivity).message(Restring.getString(this, R.string.no_internet_try_again)).build().show();
                        return;
                    }
                    updateHashMapPaymentMethod();
                    if (isPendingPayment) {
                        makePendingPayment(adapterPos);
                    } else if (Utils.isTaxiApp() && hashMapTaxiTask != null) {
                        createBookingTaxi(adapterPos);
                    } else if (sendPayment != null && hashMapTask != null) {
                        if(isRepeatTask){
                            apiCreateRecurringTask();
                        }else
                        createTaskViaVendor(adapterPos);
                    }
                } else {
                    // Without a selection, the snackbar asks the user to select an option, or to
                    // add one first when the empty-list label is showing.
                    if (tvNoPaymentCardFound.getVisibility() == View.GONE)
                        Utils.snackBar(mActivity, Restring.getString(this, R.string.please_select_a_payment_option), tvAmountPrice);
                    else
                        Utils.snackBar(mActivity, Restring.getString(this, R.string.please_add_a_payment_option_first), tvAmountPrice);
                }
                break;


            // Tip chip taps toggle. Tapping the selected chip clears every chip and sets tip to 0,
            // and tapping another chip selects it alone and loads its preset. Example with presets
            // [5,10,15,20]: tapping tvTip1 sets tip and selectedTipPercent to 5.0, and tapping it
            // again resets both to 0. Taxi screens store the tip in the booking map, and other
            // screens refetch the breakdown with the current promo.
            case R.id.tvTip1: {
                if (isTip1Selected) {
                    unSelectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = 0;
                    selectedTipPercent = 0;
                    if (Utils.isTaxiApp()) {
                        // A cleared tip writes an empty tip_amount string into the taxi map rather
                        // than removing the key, along with the tip type.
                        hashMapTaxiTask.put("tip_amount", tip == 0 ? "" : "" + tip);
                        hashMapTaxiTask.put("tip_type", "" + AppConfig.getTipType(mActivity));
                    }
                } else {
                    selectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = Double.parseDouble(tipDefaultValues.get(0).replace("[", ""));
                    if (Utils.isTaxiApp() && tip != 0) {
                        hashMapTaxiTask.put("tip_amount", tip + "");
                        hashMapTaxiTask.put("tip_type", "" + AppConfig.getTipType(mActivity));
                    }

                    selectedTipPercent = tip;
                }
                if (!Utils.isTaxiApp())
                    getBillBreakdowns(benefitType, promoValue, selectedPromoCode);

                Bundle bundle = new Bundle();
                bundle.putString("item_id", "tip_applied_payment");
                Dependencies.mFirebaseAnalytics.logEvent("tip_applied_payment", bundle);

                break;
            }
            case R.id.tvTip2: {
                if (isTip2Selected) {
                    unSelectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = 0;
                    selectedTipPercent = 0;
                    if (Utils.isTaxiApp()) {
                        hashMapTaxiTask.put("tip_amount", tip == 0 ? "" : "" + tip);
                        hashMapTaxiTask.put("tip_type", "" + AppConfig.getTipType(mActivity));
                    }
                } else {
                    unSelectTip1();
                    selectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = Double.parseDouble(tipDefaultValues.get(1));
                    if (Utils.isTaxiApp()) {
                        // For this chip, the taxi map is written even for a zero preset;
                        // tip_amount is null in that case.
                        hashMapTaxiTask.put("tip_amount", tip == 0 ? null : "" + tip);
                        hashMapTaxiTask.put("tip_type", "" + AppConfig.getTipType(mActivity));
                    }

                    selectedTipPercent = tip;
                }
                if (!Utils.isTaxiApp())
                    getBillBreakdowns(benefitType, promoValue, selectedPromoCode);

                Bundle bundle = new Bundle();
                bundle.putString("item_id", "tip_applied_payment");
                Dependencies.mFirebaseAnalytics.logEvent("tip_applied_payment", bundle);

                break;
            }
            case R.id.tvTip3: {
                if (isTip3Selected) {
                    unSelectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = 0;
                    selectedTipPercent = 0;
                    if (Utils.isTaxiApp()) {
                        hashMapTaxiTask.put("tip_amount", tip == 0 ? "" : "" + tip);
                        hashMapTaxiTask.put("tip_type", "" + AppConfig.getTipType(mActivity));
                    }
                } else {
                    unSelectTip1();
                    unSelectTip2();
                    selectTip3();
                    unSelectTipOther();
                    tip = Double.parseDouble(tipDefaultValues.get(2));
                    if (Utils.isTaxiApp() && tip != 0) {
                        hashMapTaxiTask.put("tip_amount", tip + "");
                        hashMapTaxiTask.put("tip_type", "" + AppConfig.getTipType(mActivity));
                    }

                    selectedTipPercent = tip;
                }
                if (!Utils.isTaxiApp())
                    getBillBreakdowns(benefitType, promoValue, selectedPromoCode);

                Bundle bundle = new Bundle();
                bundle.putString("item_id", "tip_applied_payment");
                Dependencies.mFirebaseAnalytics.logEvent("tip_applied_payment", bundle);

                break;
            }
            case R.id.tvTipOther: {
                if (isTipOtherSelected) {
                    unSelectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    unSelectTipOther();
                    tip = 0;
                    selectedTipPercent = 0;
                    if (Utils.isTaxiApp()) {
                        hashMapTaxiTask.put("tip_amount", tip == 0 ? "" : "" + tip);
                        hashMapTaxiTask.put("tip_type", "" + AppConfig.getTipType(mActivity));
                    }
                } else {
                    unSelectTip1();
                    unSelectTip2();
                    unSelectTip3();
                    selectTipOther();
                    if (AppConfig.getTipType(mActivity) == 0) {
                        // The custom tip is read back from the chip's text by removing the
                        // currency code or percent sign. For example, "12.5%" gives 12.5, and an
                        // untouched preset label such as "20.0%" gives 20.0.
                        tip = Double.parseDouble(tvTipOther.getText().toString().replace(Utils.getCurrencyCode(), ""));
                    } else {
                        tip = Double.parseDouble(tvTipOther.getText().toString().replace("%", ""));
                    }
                    if (Utils.isTaxiApp() && tip != 0) {
                        hashMapTaxiTask.put("tip_amount", tip + "");
                        hashMapTaxiTask.put("tip_type", "" + AppConfig.getTipType(mActivity));
                    }

                    selectedTipPercent = tip;
                }
                if (!Utils.isTaxiApp())
                    getBillBreakdowns(benefitType, promoValue, selectedPromoCode);
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "tip_applied_payment");
                Dependencies.mFirebaseAnalytics.logEvent("tip_applied_payment", bundle);
                break;
            }

            // The add-promo and add-tip links open the same generic dialog, told apart by its
            // boolean argument.
            case R.id.tvAddAnotherPromo:
                Utils.showGenericDialog(this, true);
                break;

            case R.id.tvAddTip:
                Utils.showGenericDialog(this, false);

                break;
        }
    }

    /**
     * Builds the recurring request and confirms it before sending. A null builder means
     * getRecurringTaskMap has already stopped, either after its end-date alert or on a JSON error,
     * so nothing is sent. After a successful gateway authentication, the dialog is skipped and the
     * request goes out at once.
     */
    private void apiCreateRecurringTask() {
        final CommonParams.Builder builder = getRecurringTaskMap();
        if(builder==null)
            return;
        // The lowercased task_en text inside the confirmation message is replaced with the task
        // name returned by Utils.getCallTaskAs for this user.
        String dialogMsg = Restring.getString(this, R.string.are_you_sure_book_this_task)
                .replace(Restring.getString(this, R.string.task_en).toLowerCase(), Utils.getCallTaskAs(userData, true, false));
        OptionsDialog dialog = new OptionsDialog.Builder(mActivity)
                .message(dialogMsg)
                .listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int purpose, Bundle bundle) {
                        proceedToRecurringTask(builder);
                    }

                    @Override
                    public void performNegativeAction(int purpose, Bundle bundle) {

                    }
                }).build();

        // The dialog is built in both cases but shown only when no gateway authentication has
        // succeeded yet.
        if (isStripeAuthRequired)
            proceedToRecurringTask(builder);
        else
            dialog.show();
    }

    /**
     * Sends the recurring task. On success, promo selections in userData are cleared. The first
     * created pickup, delivery or appointment, checked in that order, opens TaskDetailsActivity
     * for request 508. MultipleWorkflowActivity is then started with the same bundle, and
     * finishAffinity closes this task's activities. A STRIPE_ERROR status opens
     * StripeWebviewActivity with the error data for request 521.
     */
    private void proceedToRecurringTask(CommonParams.Builder builder) {
        RestClient.getApiInterface(this).createRecurringTaskViaVendor(builder.build().getMap())
                .enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
                    @Override
                    protected void success(BaseModel responseModel) {
                        Log.e("Success", "Api hit success");
                        Bundle bundle = new Bundle();
                        bundle.putString("success_message", responseModel.getMessage());
                        bundle.putSerializable(UserData.class.getName(), userData);
                        // Clearing the selected flag on every vendor promo keeps the applied promo
                        // from showing as selected on the next booking.
                        for (int i = 0; i < userData.getData().getVendorPromos().getPromos().size(); i++) {
                            userData.getData().getVendorPromos().getPromos().get(i).setSelected(false);
                        }
                        TaskSuccessPojo taskSuccessPojo = responseModel.toResponseModel(TaskSuccessPojo.class);
                        Bundle bundle1 = new Bundle();
                        if (taskSuccessPojo != null && taskSuccessPojo.pickups != null && taskSuccessPojo.pickups.size() > 0) {
                            bundle1.putInt("job_id", taskSuccessPojo.pickups.get(0).jobId);
                            bundle1.putSerializable(UserData.class.getName(), userData);
                            bundle1.putBoolean("is_only_tracking", false);
                            bundle1.putInt("from", 1);
                            Transition.transitForResult(MakePaymentActivity.this, TaskDetailsActivity.class, 508, bundle1, true);
                        } else if (taskSuccessPojo != null && taskSuccessPojo.deliveries != null && taskSuccessPojo.deliveries.size() > 0) {
                            bundle1.putInt("job_id", taskSuccessPojo.deliveries.get(0).jobId);
                            // is_multiple_task is true when pickups plus deliveries exceed 2. A
                            // missing pickup list counts as 0, so 0 pickups and 3 deliveries give
                            // true.
                            bundle1.putBoolean("is_multiple_task", (((taskSuccessPojo.pickups != null ? taskSuccessPojo.pickups.size() : 0) + taskSuccessPojo.deliveries.size()) > 2));
                            bundle1.putSerializable(UserData.class.getName(), userData);
                            bundle1.putBoolean(("is_only_tracking"), false);
                            bundle1.putBoolean("job_list", false);
                            bundle1.putInt("from", 1);
                            Transition.transitForResult(MakePaymentActivity.this, TaskDetailsActivity.class, 508, bundle1, true);

                        } else if (taskSuccessPojo != null && taskSuccessPojo.appointments != null && taskSuccessPojo.appointments.size() > 0) {
                            bundle1.putInt("job_id", taskSuccessPojo.appointments.get(0).jobId);
                            bundle1.putBoolean("is_multiple_task", false);
                            bundle1.putSerializable(UserData.class.getName(), userData);
                            bundle1.putBoolean("is_only_tracking", false);
                            bundle1.putInt("from", 1);
                            Transition.transitForResult(MakePaymentActivity.this, TaskDetailsActivity.class, 508, bundle1, true);
                        } else {
                            bundle1.putString("success_message", responseModel.getMessage());
                            bundle1.putSerializable(UserData.class.getName(), userData);
                        }

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("item_id", "api_success");
                        Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle2);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("item_id", "booking_created");
                        Dependencies.mFirebaseAnalytics.logEvent("booking_created", bundle3);
                        // CLEAR_TOP together with finishAffinity leaves MultipleWorkflowActivity
                        // as the screen the user lands on, carrying the job extras gathered above.
                        Intent intent = new Intent(mActivity, MultipleWorkflowActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtras(bundle1);
                        mActivity.startActivity(intent);
                        ActivityCompat.finishAffinity(mActivity);
                        mActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);

                    }

                    @Override
                    protected void failure(APIError error) {
                        Log.e("Success", "Api hit failed");
                        // Other failure statuses only log; the server message is shown by the
                        // resolver's own handling, if at all.
                        if (error.getStatusCode() == Codes.StatusCode.STRIPE_ERROR.getStatusCode()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("stripe_data", error.getData());
                            Transition.transitForResult(mActivity, StripeWebviewActivity.class, 521, bundle);
                        }
                    }
                });
    }

    /**
     * Assembles the recurring-task form. Schedule fields go on the builder, and the checkout map,
     * enriched with tip, toll, amount, payment, fleet, promo and tags, becomes the task_body JSON.
     * It returns null after an alert when the end date is not after the start day, or on a JSON
     * error. It also mutates hashMapTask, removing the one-off pickup and delivery times.
     */
    private CommonParams.Builder getRecurringTaskMap() {
        try {
            JSONObject cycleDef = new JSONObject();
            // cycle_def maps each repeat weekday entry to a string key holding its list index. For
            // example, entries A and B give {"0":A,"1":B}.
            for (int i = 0; i < repeatTaskModel.getRepeatTaskWeekDays().size(); i++)
                cycleDef.put(i + "", repeatTaskModel.getRepeatTaskWeekDays().get(i));

            CommonParams.Builder builder = new CommonParams.Builder();
            JSONObject taskBody = new JSONObject();
            taskBody.put("app_access_token", userData.getData().getAppAccessToken());
            taskBody.put("has_pickup", hashMapTask.get("has_pickup"));
            taskBody.put("has_delivery", hashMapTask.get("has_delivery"));
            taskBody.put("timezone", -com.mivalio.appdata.Dependencies.getTimeZoneInMinutes());
            taskBody.put("layout_type", hashMapTask.get("layout_type"));

            builder.add("app_access_token", userData.getData().getAppAccessToken());
            builder.add("app_device_type", String.valueOf(Dependencies.getDeviceType(this)));
            // cycle is the repeat mode mapped by Dependencies.getCycleValue; layout_type is copied
            // from the checkout map.
            builder.add("cycle", Dependencies.getCycleValue(this, repeatTaskModel.getRepeatTaskMode()));
            builder.add("layout_type", hashMapTask.get("layout_type"));
            // occurences is sent only in the ends-after-N mode. The ends-on mode sends an explicit
            // end_date instead.
            if (repeatTaskModel.isEndsAfter())
                builder.add("occurences", repeatTaskModel.getEndsAfterOccurances());
            builder.add("cycle_def", String.valueOf(cycleDef));
            ArrayList<String> strListDeliveryTask = null;
            ArrayList<String> strListTask = null;

            try {
                Gson gson = new Gson();
                // pickups is parsed as a JSON list of strings. If Gson rejects the text, the raw
                // string becomes a one-element list. deliveries is handled the same way below.
                strListTask = gson.fromJson(hashMapTask.get("pickups"), new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (Exception e) {
                strListTask = new ArrayList<>();
                strListTask.add(hashMapTask.get("pickups"));
            }
            try {
                Gson gson = new Gson();
                strListDeliveryTask = gson.fromJson(hashMapTask.get("deliveries"), new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (Exception e) {
                strListDeliveryTask = new ArrayList<>();
                strListDeliveryTask.add(hashMapTask.get("deliveries"));

            }


            if (strListTask != null) taskBody.put("pickups", strListTask);

            if (strListDeliveryTask != null) taskBody.put("deliveries", strListDeliveryTask);
            Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(repeatTaskModel.getStartDate());
            // The start time is sent twice: startOn uses MM/dd/yyyy hh:mm aa, and start_date uses
            // yyyy-MM-dd HH:mm:ss.
            builder.add("startOn", DateUtils.getInstance().getFormattedDate(startDate.getTime(), "MM/dd/yyyy hh:mm aa"));
            builder.add("start_date", DateUtils.getInstance().getFormattedDate(startDate.getTime(), "yyyy-MM-dd HH:mm:ss"));

            Log.e(TAG, "Start Date :: ");

            if (repeatTaskModel.isEndsOn()) {
                // The start is reduced to its day by formatting it as yyyy-MM-dd and reading that
                // back through DateUtils.getDate. An ends-on date that is not after the resulting
                // date shows the alert, and the method returns null without touching hashMapTask.
                String startDay = DateUtils.getInstance().getFormattedDate(startDate.getTime(), "yyyy-MM-dd");
                Date startDayDate = DateUtils.getInstance().getDate(startDay);
                if (startDayDate.before(repeatTaskModel.getEndsOnDate())) {
                    builder.add("end_date", DateUtils.getInstance().getFormattedDate(repeatTaskModel.getEndsOnDate(), "yyyy-MM-dd HH:mm:ss"));

                } else {
                    new AlertDialog.Builder(this).message(Restring.getString(this, R.string.repeat_end_time_compare_pickup_start_time)).build().show();
                    return null;
                }


            } else {
                // Without an explicit end date, the end is derived from the start date and the
                // repeat model by Dependencies.getEndDateForOccurance.
                builder.add("end_date", Dependencies.getEndDateForOccurance(this, startDate.getTime(), repeatTaskModel));

            }
            hashMapTask.remove("job_pickup_datetime");
            hashMapTask.remove("job_delivery_datetime");


            // A zero tip adds no tip_amount key. The toll check below reads sendPayment's toll
            // list before the null check on sendPayment that follows it.
            if(tip!=0){
                hashMapTask.put("tip_amount",tip+"");
            }
            if (AppConfig.getConfig(mActivity).isTollEnabled() && !Utils.isEmpty(sendPayment.getData().getTollTaxes()) && getTollSum() != 0)
                hashMapTask.put("toll_charge", getTollSum() + "");
            if (sendPayment != null) {
                hashMapTask.put("amount", sendPayment.getData().getPerTaskCost() + "");
                hashMapTask.put("currency_id", sendPayment.getData().getCurrency().getCurrencyId() + "");
            } else
                hashMapTask.put("currency_id", Utils.getCurrencyId());

            // card_id is added only for card entries, while payment_method is always written from
            // the entry at adapterPos, so adapterPos must be set.
            if (paymentList.get(adapterPos).getCardId() != null)
                hashMapTask.put("card_id", paymentList.get(adapterPos).getCardId());
            hashMapTask.put("payment_method", "" + paymentList.get(adapterPos).getPaymentMethod());

            if (currentFleetId != null) {
                hashMapTask.put("fleet_id", currentFleetId + "");
            }
            // Both ids are written when both are present. When neither is present, any ids from an
            // earlier attempt are removed.
            if (accessID != null && promoID != null) {
                hashMapTask.put("access_id", accessID + "");
                hashMapTask.put("promo_id", promoID + "");
            } else if (accessID == null && promoID != null) {
                hashMapTask.put("promo_id", promoID + "");
            } else if (accessID != null && promoID == null) {
                hashMapTask.put("access_id", accessID + "");
            } else {
                hashMapTask.remove("access_id");
                hashMapTask.remove("promo_id");
            }

            // Tags of the selected products are joined without duplicates, in first-seen order.
            // For example, A, B, A gives "A,B".
            if (AppConfig.getConfig(mActivity).getIsTagsEnabled()) {   //getTags
                StringBuilder tags = new StringBuilder();
                ArrayList<String> tagsList = new ArrayList<>();

                boolean isTagAlreadyAdded;

                for (int i = 0; i < Dependencies.getSelectedProductsArrayList().size(); i++) {
                    String tagName = Dependencies.getSelectedProductsArrayList().get(i).getTag();
                    Log.e("tagName", "<<<<<< " + tagName);
                    isTagAlreadyAdded = false;
                    for (int j = 0; j < tagsList.size(); j++) {
                        if (tagsList.get(j).equals(tagName))
                            isTagAlreadyAdded = true;
                    }
                    if (!isTagAlreadyAdded) {
                        tagsList.add(tagName);

                        if (tags.length() > 0)
                            tags.append(",");
                        tags.append(tagName);
                    }
                }
                Log.e(TAG, "<<<<<< " + tags);
                hashMapTask.put("tags", tags.toString());
            }
            // The whole checkout map, including the rewritten pickups and deliveries strings, is
            // serialized as one JSON object under task_body.
            builder.add("task_body", new JSONObject(hashMapTask));
            return builder;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the typed promo code and rebuilds promoList from the returned promos and coupons. An
     * entry whose code matches, ignoring case, is marked selected, and its benefit type, value and
     * ids become the active promo. Amounts are then refreshed by a breakdown request, or by a fare
     * estimate on taxi screens that have one. The rebuilt list is stored into userData and shown
     * with a new adapter, and a failure only logs analytics.
     */
    public void apply(String promoCode) {

        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("promo_code", promoCode)
                .add("form_id", userData.getData().getFormSettings().get(0).getFormId())
                .add("app_access_token", userData.getData().getVendorDetails().getAppAccessToken())
                .add("access_token", Dependencies.getAccessToken(MakePaymentActivity.this))
                .add("user_id", userData.getData().getVendorDetails().getUserId())
                .add("device_token", Dependencies.getDeviceToken(MakePaymentActivity.this))
                .add("app_version", Dependencies.getAppVersionCode(MakePaymentActivity.this))
                .add("app_device_type", Dependencies.getDeviceType(MakePaymentActivity.this));
        RestClient.getApiInterface(this).applyPromo(builder.build().getMap()).enqueue(new ResponseResolver<BaseModel>(MakePaymentActivity.this, true, true) {
            @Override
            public void success(final BaseModel response) {
                ApplyPromo applyPromo = new ApplyPromo();
                try {
                    applyPromo.setData(response.toResponseModel(VendorPromos.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (promoList.size() > 0)
                    promoList.clear();
                if (applyPromo.getData() != null) {
                    if (applyPromo.getData().getPromos() != null) {
                        promoList.addAll(applyPromo.getData().getPromos());
                    }
                    if (applyPromo.getData().getCoupons() != null) {
                        promoList.addAll(applyPromo.getData().getCoupons());
                    }
                }
                // The list is scanned to the end, so if several entries share the code, the last
                // match decides the active promo and each match triggers its own refresh request.
                for (int i = 0; i < promoList.size(); i++) {
                    if (promoList.get(i).getPromo_code().equalsIgnoreCase(promoCode)) {
                        benefitType = promoList.get(i).getBenefit_type();
                        promoValue = promoList.get(i).getPromo_value();
                        promoList.get(i).isSelected = true;
                        promoID = promoList.get(i).getPromo_id();
                        accessID = promoList.get(i).getAccess_id();
                        selectedPromoCode = promoCode;

                        // setData runs first, so the base amount is current before the breakdown
                        // request reads it.
                        setData();
                        if (!Utils.isTaxiApp())
                            getBillBreakdowns(promoList.get(i).getBenefit_type(), promoList.get(i).getPromo_value(), selectedPromoCode);
                        else if (sendPayment != null)
                            fareEstimate(false);
                    }
                }
                // Writing the list into userData makes the selected flag travel with userData to
                // later screens, until a successful booking clears it.
                userData.getData().getVendorPromos().setPromos(promoList);

                Log.e("userData", userData.getData().getVendorPromos().getPromos() + "");
                promosAdapter = new PromosAdapter(MakePaymentActivity.this, promoList);
                promosRV.setAdapter(promosAdapter);
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "api_success");
                Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle);
                Bundle bundle1 = new Bundle();
                bundle1.putString("item_id", "promo_applied");
                Dependencies.mFirebaseAnalytics.logEvent("promo_applied", bundle1);

            }

            @Override
            public void failure(APIError error) {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "api_failure");
                Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle);

            }
        });
    }

    /**
     * Handles results from screens started here, after hiding the keyboard. The request codes are
     * 510 for WaitingActivity, 517 for the add-card web view, 513 for AddFromMapActivity and 521
     * for StripeWebviewActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        Utils.hideSoftKeyboard(this);
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 510:
                // A success message is shown as a snackbar. A failure message is passed back to
                // this screen's caller and the screen exits. A neutral result passes back an empty
                // neutral_message and exits.
                if (resultCode == RESULT_OK && data.getExtras() != null) {

                    if (data.getExtras().getString("success_message") != null) {
                        Utils.snackbarSuccess(this, data.getExtras().getString("success_message"), rvPaymentCardList);
                    }
                    if (data.getExtras().getString("failure_message") != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("failure_message", data.getExtras().getString("failure_message"));
                        setResult(RESULT_OK, new Intent().putExtras(bundle));
                        Transition.exit(this);
                    }
                    if (data.getExtras().getString("neutral_message") != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("neutral_message", "");
                        setResult(RESULT_OK, new Intent().putExtras(bundle));
                        Transition.exit(this);
                    }

                }


                break;
            case 517:
                if (resultCode == RESULT_OK) {
                    if (data.getExtras() != null) {
                        // Clearing adapterPos before reloading lets setPaymentAdapter choose the
                        // selection afresh instead of reusing an index into the old list.
                        hitFetchMerchantCard = data.getExtras().getBoolean("hitFetchMerchantCard");
                        adapterPos = null;
                        fetchMerchantCards();
                    }
                }
                break;
            case 513:
                if (resultCode == RESULT_OK) {
                    // Missing coordinates default to 0. fareEstimate(true) rebuilds
                    // pickup_meta_data so the new destination goes out with the estimate.
                    dropLatitude = data.getDoubleExtra("latitude", 0);
                    dropLongitude = data.getDoubleExtra("longitude", 0);
                    dropAddress = data.getStringExtra("address");
                    fareEstimate(true);
                    dropLocationAddedFromPayment = true;

                }
                break;
            case 521:
                if (data != null && resultCode == RESULT_OK) {
                    if (data.getBooleanExtra("is_stripe_auth_success", false)) {
                        String url = data.getStringExtra("url_data");
                        // The query from the '?' onward is scanned for key or key=value pairs. For
                        // example, "?a=1&b=2" yields a→1 and b→2, and a key with no value maps to
                        // null.
                        String query = url.substring(url.indexOf("?"));
                        Pattern r = Pattern.compile("(\\w+)=?([^&]+)?");
                        Matcher m = r.matcher(query);
                        stringHashMap = new HashMap<>();
                        while (m.find()) {
                            stringHashMap.put(m.group(1), m.group(2));
                            System.out.println(" - Key   : " + m.group(1));
                        }
                        if (!stringHashMap.isEmpty()) {
                            // The pairs are stored in both request maps as gateway_response JSON
                            // text. isStripeAuthRequired makes the next submission skip its
                            // confirmation dialog.
                            stripeAuthData = new JSONObject(stringHashMap) + "";
                            if (hashMapTask != null) {
                                hashMapTask.put("gateway_response", stripeAuthData);
                            }
                            if (hashMapTaxiTask != null) {

                                hashMapTaxiTask.put("gateway_response", stripeAuthData);
                            }
                            isStripeAuthRequired = true;
                            // Clicking the pay button resubmits the same flow, now carrying the
                            // authentication data.
                            tvAmountPrice.performClick();
                        }
                    } else {
                        Utils.snackBar(this, Restring.getString(this, R.string.stripe_authentication_failed), 0);
                    }
                }
                break;

        }
    }


    /**
     * Latest bill breakdown response. It is null until the first one arrives and is checked before
     * use by the header toggle and the totalFare and subTotal meta data updates.
     */
    private BillBreakDowns billBreakDown;

    /**
     * Requests a new taxi fare estimate using hashMapFareEstimate. When updateMetaData is true,
     * pickup_meta_data is rebuilt first so a new drop location is included. On success the
     * response replaces sendPayment, the taxi map's meta data is rebuilt, promo fields are synced,
     * and setData refreshes the button and range. Failures only log analytics.
     */
    private void fareEstimate(boolean updateMetaData) {
        if (updateMetaData) {
            // The old entry is removed and replaced as text, because the request map holds string
            // values only.
            hashMapFareEstimate.remove("pickup_meta_data");
            hashMapFareEstimate.put("pickup_meta_data", getMetaData(userData.getData().getUserOptions()) + "");
        }
        RestClient.getApiInterface(this).fareEstimate(hashMapFareEstimate)
                .enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
                    @Override
                    public void success(final BaseModel response) {
                        SendPaymentForTask sendPaymentForTask = new SendPaymentForTask();
                        try {
                            sendPaymentForTask.setData(response.toResponseModel(com.mivalio.models.SendPaymentTask.Data.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The estimate's discount text becomes availableDiscount for the discount
                        // meta data written on non-taxi screens.
                        availableDiscount = sendPaymentForTask.getData().getDiscount();

                        sendPayment = sendPaymentForTask;
                        // This runs after sendPayment is replaced, so the tollCharge in this meta
                        // data comes from the new estimate.
                        hashMapTaxiTask.remove("pickup_meta_data");
                        // The rebuilt meta data replaces any earlier payment and promo edits,
                        // which updateHashMapPromoCode then writes back in for the promo part.
                        hashMapTaxiTask.put("pickup_meta_data", getMetaData(userData.getData().getUserOptions()) + "");

                        updateHashMapPromoCode();

                        setData();
                        if (mAdapter != null)
                            mAdapter.notifyDataSetChanged();


                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", "api_success");
                        Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle);

                    }

                    @Override
                    public void failure(APIError error) {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", "api_failure");
                        Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle);

                    }
                });
    }

    /**
     * Builds the pickup_meta_data array: one {"label", "data"} entry per user option,
     * with fare, destination and payment labels filled from this screen.
     */
    private JSONArray getMetaData(UserOptions userOptions) {
        JSONArray metaData = new JSONArray();
        for (com.mivalio.models.userdata.Item item : userOptions.getItems()) {
            String dataType = item.getDataType();
            JSONObject object = new JSONObject();
            // data defaults to the item's value as text. Image items replace it with a JSON array
            // of their image strings when the value is non-empty.
            String data = item.getData().toString();

            switch (dataType) {
                case "Image":
                    break;
            }

            try {
                // Image data is cast to a list of strings. A value of another type throws
                // ClassCastException, which the JSONException catch below does not handle.
                if (item.getDataType().equalsIgnoreCase("Image") && !item.getData().toString().isEmpty()) {
                    JSONArray imagesArray = new JSONArray();
                    for (String images : ((ArrayList<String>) item.getData())) {
                        imagesArray.put(images);

                    }
                    data = imagesArray.toString();
                }
                // Table and Checklist items are left out of the array entirely. Every other item
                // gets its label and usually a data value.
                if (!item.getDataType().equalsIgnoreCase("Table") && !item.getDataType().equalsIgnoreCase("Checklist")) {
                    object.put("label", item.getLabel());
                    // Known labels are filled from this screen. Fares, category id and
                    // cancellation charges come from categoryDetail, destination fields from the
                    // picked drop location, and payment fields from valueEnabledPayment. Null
                    // coordinates become the text "null", and other labels keep their own data.
                    if (item.getLabel().equalsIgnoreCase("baseFare")) {
                        object.put("data", categoryDetail.getBaseFare());
                    } else if (item.getLabel().equalsIgnoreCase("distanceFare")) {
                        object.put("data", categoryDetail.getPerKilometerCharges());
                    } else if (item.getLabel().equalsIgnoreCase("timeFare")) {
                        object.put("data", categoryDetail.getPerMinuteCharges());
                    } else if (item.getLabel().equalsIgnoreCase("destinationAddress")) {
                        object.put("data", dropAddress);
                    } else if (item.getLabel().equalsIgnoreCase("destinationLatitude")) {
                        object.put("data", dropLatitude + "");
                    } else if (item.getLabel().equalsIgnoreCase("destinationLongitude")) {
                        object.put("data", dropLongitude + "");
                    } else if (item.getLabel().equalsIgnoreCase("paymentMethod")) {
                        object.put("data", valueEnabledPayment);
                    } else if (item.getLabel().equalsIgnoreCase("paymentMode")) {
                        object.put("data", Constants.PaymentValue.getPymentModeByLongValue(this, valueEnabledPayment));

                    } else if (item.getLabel().equalsIgnoreCase("categoryId")) {
                        object.put("data", categoryDetail.getCategoryId());

                    } else if (item.getLabel().equalsIgnoreCase("cancellationCharges")) {
                        object.put("data", categoryDetail.getCancellationCharges());
                    } else if (item.getLabel().equals("currencySymbol")) {
                        object.put("data", (Utils.getCurrencyCode()));
                    } else if (item.getLabel().equalsIgnoreCase("tollCharge")) {
                        if (sendPayment != null && sendPayment.getData() != null
                                && !Utils.isEmpty(sendPayment.getData().getTollTaxes())
                                && sendPayment.getData().getTollTaxes().get(0) != null) {

                            object.put("data", sendPayment.getData().getTollTaxes().get(0));
                        }
                    } else {

                        object.put("data", data);
                    }
                    metaData.put(object);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return metaData;
    }

    /**
     * Shows the entries and picks the selection. With no selectedCardId, the last entry is
     * selected and adapterPos points to it, so three entries select index 2. With an id, the
     * matching entry is selected and the others are cleared. If none match, adapterPos and
     * isCardSelected keep their earlier values.
     */
    private void setPaymentAdapter(List<Datum> paymentList) {
        if (paymentList.size() > 0) {
            mAdapter = new PaymentListAdapter(mActivity, paymentList, false, userData, 0.0, valueEnabledPayment);
            rvPaymentCardList.setAdapter(mAdapter);
            for (int i = 0; i < paymentList.size(); i++) {
                if (selectedCardId == null) {
                    paymentList.get(paymentList.size() - 1).selectedCard = true;
                    adapterPos = paymentList.size() - 1;
                    isCardSelected = true;
                    break;
                } else if (selectedCardId.equals(paymentList.get(i).getCardId())) {
                    paymentList.get(i).selectedCard = true;
                    adapterPos = i;
                    isCardSelected = true;
                } else {
                    paymentList.get(i).selectedCard = false;
                }
            }
            mAdapter.notifyDataSetChanged();
            // The add button reads add-another-method when the first entry has a card id, and
            // add-a-card when the list starts with cash or wallet entries.
            if (paymentList.get(0).getCardId() != null) {
                ivAddPaymentOptions.setText(Restring.getString(this, R.string.add_another_method));
            } else
                ivAddPaymentOptions.setText(Restring.getString(this, R.string.add_a_card));
            // The empty label ends up visible only for an empty list, because the check below sets
            // it again after this line.
            tvNoPaymentCardFound.setVisibility(View.VISIBLE);
        }
        if (paymentList.size() == 0) {
            ivAddPaymentOptions.setText(Restring.getString(this, R.string.add_a_card));
            tvNoPaymentCardFound.setVisibility(View.VISIBLE);
        } else {
            tvNoPaymentCardFound.setVisibility(View.GONE);
        }
        // Cash-only payment hides the add-card button, since no cards are fetched in that mode.
        if (valueEnabledPayment == Constants.PaymentValue.CASH.value) {
            ivAddPaymentOptions.setVisibility(View.GONE);
        } else {
            ivAddPaymentOptions.setVisibility(View.VISIBLE);
        }
        // With a selection, the chosen method is written into the request maps right away, so meta
        // data matches the default selection even before the user taps.
        if (adapterPos != null) {
            updateHashMapPaymentMethod();

        }
    }

    /**
     * Set from outside when the user picks or clears an entry. The pay button requires it together
     * with adapterPos.
     */
    public void setCardSelected(boolean cardSelected) {
        this.isCardSelected = cardSelected;
    }

    /**
     * Also writes the newly chosen entry's payment method and mode into the task and taxi meta
     * data.
     */
    public void setAdapterPosition(int adapterPos) {
        this.adapterPos = adapterPos;
        updateHashMapPaymentMethod();


    }

    /**
     * Takes effect on the next setPaymentAdapter call, such as after cards are reloaded.
     */
    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    /**
     * In pending-payment mode, back presses do nothing, which matches the hidden back button.
     * Otherwise a picked drop location is returned to the caller as latitude, longitude and
     * destinationAddress. Without one, the normal back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (isPendingPayment == false) {

            if (dropAddress != null && dropLatitude != null && dropLongitude != null) {

                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", dropLatitude);
                bundle.putDouble("longitude", dropLongitude);
                bundle.putString("destinationAddress", dropAddress);
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                Transition.exit(this);

            } else
                super.onBackPressed();
        }
    }

    /**
     * Rewrites the template_data entries of each job object in the array, matching by label. The
     * rewritten labels are Vat, Service_Tax, promoUsed, discount (a dash on taxi screens),
     * tipGiven, paymentMethod and paymentMode from the entry at adapterPos, and totalFare and
     * subTotal when billBreakDown is loaded. An exception stops the loop and logs the array;
     * changes made so far stay, and the same array is returned.
     */
    private JSONArray updateCustomFieldKeys(JSONArray jsonArray) {
        try {
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject pickup = jsonArray.getJSONObject(j);
                if (pickup.has("template_data")) {
                    JSONArray array = pickup.getJSONArray("template_data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);

                        // Labels are compared exactly, except subTotal, which ignores case. Taxes
                        // are stored as text, so a VAT of 4.5 becomes "4.5" in both input and
                        // data.
                        if (jsonObject.get("label").equals("Vat")) {
                            jsonObject.put("input", VAT + "");
                            jsonObject.put("data", VAT + "");
                            array.put(i, jsonObject);
                        }
                        if (jsonObject.get("label").equals("Service_Tax")) {
                            jsonObject.put("input", SERVICE_TAX + "");
                            jsonObject.put("data", SERVICE_TAX + "");
                            array.put(i, jsonObject);
                        }
                        if (jsonObject.get("label").equals("promoUsed")) {
                            jsonObject.put("data", Utils.assign(selectedPromoCode));
                            array.put(i, jsonObject);
                        }
                        if (jsonObject.get("label").equals("discount")) {
                            jsonObject.put("data", Utils.isTaxiApp() ? "-" : Utils.assign(availableDiscount));
                            array.put(i, jsonObject);
                        }
                        if (jsonObject.get("label").equals("tipGiven")) {
                            // tipGiven is the tip when tips are required and placed on this
                            // screen, "-" when they are required but not placed here, and "NA"
                            // when tips are off.
                            Object value = AppConfig.isTipRequired(mActivity) ? AppConfig.isTipLocation(mActivity) ? tip : "-" : "NA";
                            jsonObject.put("data", value);
                            array.put(i, jsonObject);
                        }

                        // These two labels need a selected entry. With adapterPos still null, the
                        // lookup throws and the remaining entries of this array are left
                        // unchanged.
                        if (jsonObject.get("label").equals("paymentMethod")) {
                            jsonObject.put("data", "" + paymentList.get(adapterPos).getPaymentMethod());
                            array.put(i, jsonObject);
                        }
                        if (jsonObject.get("label").equals("paymentMode")) {
                            jsonObject.put("data", "" + Constants.PaymentValue.getPymentModeByLongValue(mActivity, paymentList.get(adapterPos).getPaymentMethod()));
                            array.put(i, jsonObject);
                        }
                        // Before the first breakdown arrives, totalFare and subTotal entries keep
                        // whatever data they already had.
                        if (jsonObject.get("label").equals("totalFare")) {
                            if (billBreakDown != null)
                                jsonObject.put("data", "" + billBreakDown.getData().getPaybleAmount());
                            array.put(i, jsonObject);
                        }
                        if (jsonObject.get("label").toString().equalsIgnoreCase("subTotal")) {
                            if (billBreakDown != null)
                                jsonObject.put("data", "" + billBreakDown.getData().getActualAmount());
                            array.put(i, jsonObject);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Updated Task List :: " + new Gson().toJson(jsonArray));
        }

        return jsonArray;
    }

    /**
     * Pushes promo, discount, tip and total values into both request maps. The checkout map is
     * updated through updateMultipleTask, and the taxi map's pickup_meta_data is updated here.
     * Parse errors are printed and leave the taxi meta data as it was.
     */
    private void updateHashMapPromoCode() {
        updateMultipleTask();

        if (hashMapTaxiTask != null && hashMapTaxiTask.containsKey("pickup_meta_data")) {
            try {
                JSONArray jsonArray = new JSONArray(hashMapTaxiTask.get("pickup_meta_data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("label") && jsonObject.get("label").equals("promoUsed")) {
                        jsonObject.put("data", Utils.assign(selectedPromoCode));
                        jsonArray.put(i, jsonObject);
                    }
                    if (jsonObject.has("label") && jsonObject.get("label").equals("discount")) {
                        jsonObject.put("data", Utils.isTaxiApp() ? "-" : Utils.assign(availableDiscount));
                        jsonArray.put(i, jsonObject);
                    }
                    if (jsonObject.has("label") && jsonObject.get("label").equals("tipGiven")) {
                        Object value = AppConfig.isTipRequired(mActivity) ? AppConfig.isTipLocation(mActivity) ? tip : "-" : "NA";
                        jsonObject.put("data", value);
                        jsonArray.put(i, jsonObject);
                    }
                    // totalFare uses the payable amount when the tip location flag is set and the
                    // actual amount otherwise.
                    if (jsonObject.has("label") && jsonObject.get("label").equals("totalFare")) {
                        if (billBreakDown != null)
                            jsonObject.put("data", AppConfig.isTipLocation(this) ? "" + billBreakDown.getData().getPaybleAmount() : "" + billBreakDown.getData().getActualAmount());
                        jsonArray.put(i, jsonObject);
                    }
                    if (jsonObject.has("label") && jsonObject.get("label").toString().equalsIgnoreCase("subTotal")) {
                        if (billBreakDown != null)
                            jsonObject.put("data", "" + billBreakDown.getData().getActualAmount());
                        jsonArray.put(i, jsonObject);
                    }
                }
                // The edited array is stored back as text, replacing the previous meta data
                // string.
                hashMapTaxiTask.put("pickup_meta_data", jsonArray + "");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the chosen entry's payment method and readable mode into both request maps. It needs
     * adapterPos to be set; an error leaves the taxi meta data unchanged.
     */
    private void updateHashMapPaymentMethod() {
        updateMultipleTask();
        if (hashMapTaxiTask != null && hashMapTaxiTask.containsKey("pickup_meta_data")) {
            try {
                JSONArray jsonArray = new JSONArray(hashMapTaxiTask.get("pickup_meta_data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("label") && jsonObject.get("label").equals("paymentMethod")) {
                        jsonObject.put("data", "" + paymentList.get(adapterPos).getPaymentMethod());
                        jsonArray.put(i, jsonObject);
                    }
                    if (jsonObject.has("label") && jsonObject.get("label").equals("paymentMode")) {
                        jsonObject.put("data", "" + Constants.PaymentValue.getPymentModeByLongValue(mActivity, paymentList.get(adapterPos).getPaymentMethod()));
                        jsonArray.put(i, jsonObject);
                    }
                }
                hashMapTaxiTask.put("pickup_meta_data", jsonArray + "");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Parses each of the pickups, deliveries and appointments JSON strings that is present,
     * rewrites their template_data through updateCustomFieldKeys, and stores the result back as
     * text. A key whose value is not a JSON array is left unchanged.
     */
    private void updateMultipleTask() {
        if (hashMapTask != null) {
            if (hashMapTask.containsKey("pickups")) {
                try {
                    hashMapTask.put("pickups", updateCustomFieldKeys(new JSONArray(hashMapTask.get("pickups"))) + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            if (hashMapTask.containsKey("deliveries")) {
                try {
                    hashMapTask.put("deliveries", updateCustomFieldKeys(new JSONArray(hashMapTask.get("deliveries"))) + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            if (hashMapTask.containsKey("appointments")) {
                try {
                    hashMapTask.put("appointments", updateCustomFieldKeys(new JSONArray(hashMapTask.get("appointments"))) + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Confirms paying the pending amount with a dialog, or pays at once after a successful gateway
     * authentication.
     */
    private void makePendingPayment(final int pos) {

        OptionsDialog dialog = new OptionsDialog.Builder(MakePaymentActivity.this)
                .message(R.string.are_you_sure_pay_pending_payment)
                .listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int purpose, Bundle bundle) {

                        proceedToPendingPayment(pos);
                    }

                    @Override
                    public void performNegativeAction(int purpose, Bundle bundle) {

                    }
                }).build();

        if (isStripeAuthRequired)
            proceedToPendingPayment(pos);
        else
            dialog.show();

    }

    /**
     * Sends the pending payment with the chosen entry's card and method. The authenticated gateway
     * pairs are attached as gateway_response when present. On success, super categories are
     * refreshed and promo selections cleared. A STRIPE_ERROR status opens StripeWebviewActivity
     * for request 521.
     */
    private void proceedToPendingPayment(int pos) {
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(mActivity))
                .add("device_token", Dependencies.getDeviceToken(mActivity))
                .add("app_version", Dependencies.getAppVersionCode(mActivity))
                .add("app_device_type", Dependencies.getDeviceType(mActivity))
                .add("app_access_token", userData.getData().getAppAccessToken())
                .add("user_id", userData.getData().getVendorDetails().getUserId())
                .add("card_id", paymentList.get(pos).getCardId())
                .add("payment_method", paymentList.get(pos).getPaymentMethod() + "")
                .add("form_id", userData.getData().getFormSettings().get(0).getFormId() + "");


        // stringHashMap is filled whenever stripeAuthData is non-empty, since onActivityResult
        // sets both together.
        if (!Utils.isEmpty(stripeAuthData)) {
            builder.add("gateway_response", new JSONObject(stringHashMap));
        }
        CommonParams commonParams = builder.build();
        RestClient.getApiInterface(mActivity).makePendingPayment(commonParams.getMap())
                .enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
                    @Override
                    public void success(final BaseModel response) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(UserData.class.getName(), userData);
                        // The success path stays on this screen; only the shared data is refreshed
                        // and the promo selections are cleared.
                        CommonAPIUtils.getSuperCategories(userData, mActivity, false, true);
                        for (int i = 0; i < userData.getData().getVendorPromos().getPromos().size(); i++) {
                            userData.getData().getVendorPromos().getPromos().get(i).setSelected(false);

                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("item_id", "api_success");
                        Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle1);
                    }

                    @Override
                    public void failure(APIError error) {
                        if (error.getStatusCode() == Codes.StatusCode.STRIPE_ERROR.getStatusCode()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("stripe_data", error.getData());
                            Transition.transitForResult(mActivity, StripeWebviewActivity.class, 521, bundle);

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", "api_failure");
                            Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle);
                        }
                    }
                });
    }

    /**
     * Confirms the taxi booking, or books at once after a successful gateway authentication. It
     * uses the same task-name substitution in the message as the other create paths.
     */
    private void createBookingTaxi(final int pos) {
        String dialogMsg = Restring.getString(this, R.string.are_you_sure_book_this_task)
                .replace(Restring.getString(this, R.string.task_en).toLowerCase(), Utils.getCallTaskAs(userData, true, false));
        OptionsDialog dialog = new OptionsDialog.Builder(mActivity)
                .message(dialogMsg)
                .listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int purpose, Bundle bundle) {


                        proceedToBookingTaxi(pos);
                    }

                    @Override
                    public void performNegativeAction(int purpose, Bundle bundle) {

                    }
                }).build();
        if (isStripeAuthRequired)
            proceedToBookingTaxi(pos);
        else
            dialog.show();

    }

    /**
     * Completes the taxi booking map and sends it. Scheduled bookings keep their pickup time but
     * must pass Utils.isScheduledTask against the current time and the form's schedule offset.
     * Otherwise an alert sends the user back. Immediate bookings get the current time in the
     * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern.
     */
    private void proceedToBookingTaxi(int pos) {
        if (sendPayment != null) {
            hashMapTaxiTask.put("amount", sendPayment.getData().getPerTaskCost() + "");
            hashMapTaxiTask.put("currency_id", sendPayment.getData().getCurrency().getCurrencyId() + "");
        } else
            hashMapTaxiTask.put("currency_id", Utils.getCurrencyId());


        // card_id is added only for card entries, while payment_method always comes from the entry
        // at the given position.
        if (paymentList.get(pos).getCardId() != null)
            hashMapTaxiTask.put("card_id", paymentList.get(pos).getCardId());
        hashMapTaxiTask.put("payment_method", paymentList.get(pos).getPaymentMethod() + "");
        if (currentFleetId != null) {
            hashMapTaxiTask.put("fleet_id", currentFleetId + "");
        }
        // Both ids present sends only access_id, only promo_id sends promo_id, only access_id
        // sends access_id, and neither removes both.
        if (accessID != null && promoID != null) {
            hashMapTaxiTask.put("access_id", accessID + "");
        } else if (accessID == null && promoID != null) {
            hashMapTaxiTask.put("promo_id", promoID + "");
        } else if (accessID != null && promoID == null) {
            hashMapTaxiTask.put("access_id", accessID + "");
        } else {
            hashMapTaxiTask.remove("access_id");
            hashMapTaxiTask.remove("promo_id");
        }

        // A failed schedule check returns before the request, leaving the map's other edits in
        // place for a later attempt.
        if (isScheduledBooking) {
            if (!Utils.isScheduledTask(MakePaymentActivity.this, new Date(),
                    hashMapTaxiTask.get("job_pickup_datetime"),
                    userData.getData().getFormSettings().get(0).getScheduleOffsetTime())) {

                new AlertDialog.Builder(MakePaymentActivity.this)
                        .message(com.mivalio.R.string.please_reselect_your_schedule_date_time)
                        .button(R.string.ok_text)
                        .listener(new AlertDialog.Listener() {
                            @Override
                            public void performPostAlertAction(int purpose, Bundle bundle) {
                                onBackPressed();

                            }
                        }).build().show();
                return;
            }
        } else {
            // The 'Z' is a quoted literal in the pattern, so the time zone of the written value is
            // whatever DateUtils formats with.
            hashMapTaxiTask.put("job_pickup_datetime", DateUtils.getInstance().getFormattedDate(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        }
        // Promo, discount, tip and totals are synced into pickup_meta_data just before sending.
        updateHashMapPromoCode();
        RestClient.getApiInterface(mActivity).createBookingTaxi(hashMapTaxiTask)
                .enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
                    @Override
                    public void success(final BaseModel response) {
                        CreateBookingResponse createBookingResponse = new CreateBookingResponse();
                        com.mivalio.models.createBookingData.Data createBookingDataModel = null;
                        try {
                            createBookingResponse.setMessage(response.getMessage());
                            createBookingDataModel = response.toResponseModel(com.mivalio.models.createBookingData.Data.class);
                            createBookingResponse.setData(createBookingDataModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Bundle bundle = new Bundle();
                        // Immediate bookings on forms with the waiting screen enabled open
                        // WaitingActivity for request 510. All other bookings go to the booking
                        // success screen with the server message.
                        if (userData.getData().getFormSettings().get(0).getShowWaitingScreen() == 1 && isScheduledBooking == false) {
                            bundle.putSerializable(UserData.class.getName(), userData);
                            bundle.putParcelable("create_booking_response", createBookingResponse);
                            Transition.transitForResult(mActivity, WaitingActivity.class, 510, bundle);

                        } else {

                            Bundle bundle1 = new Bundle();
                            bundle1.putString("success_message", createBookingResponse.getMessage());
                            bundle1.putSerializable(UserData.class.getName(), userData);
                            Transition.transitBookingSuccess(mActivity, bundle1);
                        }
                        // Promo selection flags are cleared after navigation has started, so the
                        // next booking begins without a selected promo.
                        for (int i = 0; i < userData.getData().getVendorPromos().getPromos().size(); i++) {
                            userData.getData().getVendorPromos().getPromos().get(i).setSelected(false);

                        }
                        if (dropLocationAddedFromPayment) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("item_id", "taxi_drop_location_added_payment");
                            Dependencies.mFirebaseAnalytics.logEvent("taxi_drop_location_added_payment", bundle1);

                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("item_id", "api_success");
                        Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle1);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("item_id", "booking_created");
                        Dependencies.mFirebaseAnalytics.logEvent("booking_created", bundle2);

                    }

                    @Override
                    public void failure(APIError error) {
                        if (error.getStatusCode() == Codes.StatusCode.STRIPE_ERROR.getStatusCode()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("stripe_data", error.getData());
                            Transition.transitForResult(mActivity, StripeWebviewActivity.class, 521, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", "api_failure");
                            Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle);
                        }
                    }
                });
    }


    /**
     * Adds every toll entry of the current estimate, so [2.5, 1.5] gives 4.0. It needs sendPayment
     * and its toll list, which the callers check for emptiness first.
     */
    private Double getTollSum() {
        Double toll = 0d;

        for (Double tollValue : sendPayment.getData().getTollTaxes()) {
            toll = toll + (tollValue);
        }
        return toll;
    }

    /**
     * Confirms creating the task, or creates it at once after a successful gateway authentication.
     */
    private void createTaskViaVendor(final int pos) {
        String dialogMsg = Restring.getString(this, R.string.are_you_sure_book_this_task).replace(Restring.getString(this, R.string.task_en).toLowerCase(), Utils.getCallTaskAs(userData, true, false));
        OptionsDialog dialog = new OptionsDialog.Builder(mActivity)
                .message(dialogMsg)
                .listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int purpose, Bundle bundle) {

                        proceedToCreateTask(pos);
                    }

                    @Override
                    public void performNegativeAction(int purpose, Bundle bundle) {
                    }
                }).build();

        if (isStripeAuthRequired)
            proceedToCreateTask(pos);
        else
            dialog.show();
    }

    /**
     * Completes hashMapTask and sends it. Tip and toll are added only when non-zero, and amount
     * and currency come from the estimate. Card, payment method, fleet and promo ids follow the
     * same rules as the recurring path. Tags from selected products are set first and then
     * replaced by CheckOutActivity.getSelectedTags when that is non-empty.
     */
    private void proceedToCreateTask(int pos) {
        if (tip != 0) {
            hashMapTask.put("tip_amount", tip + "");
        }
        // The toll list of sendPayment is read here before the null check on sendPayment below.
        if (AppConfig.getConfig(mActivity).isTollEnabled() && !Utils.isEmpty(sendPayment.getData().getTollTaxes()) && getTollSum() != 0)
            hashMapTask.put("toll_charge", getTollSum() + "");

        if (sendPayment != null) {
            hashMapTask.put("amount", sendPayment.getData().getPerTaskCost() + "");
            hashMapTask.put("currency_id", sendPayment.getData().getCurrency().getCurrencyId() + "");
        } else
            hashMapTask.put("currency_id", Utils.getCurrencyId());

        if (paymentList.get(pos).getCardId() != null)
            hashMapTask.put("card_id", paymentList.get(pos).getCardId());
        hashMapTask.put("payment_method", paymentList.get(pos).getPaymentMethod() + "");

        if (currentFleetId != null) {
            hashMapTask.put("fleet_id", currentFleetId + "");
        }
        if (accessID != null && promoID != null) {
            hashMapTask.put("access_id", accessID + "");
        } else if (accessID == null && promoID != null) {
            hashMapTask.put("promo_id", promoID + "");
        } else if (accessID != null && promoID == null) {
            hashMapTask.put("access_id", accessID + "");
        } else {
            hashMapTask.remove("access_id");
            hashMapTask.remove("promo_id");
        }


        if (AppConfig.getConfig(mActivity).getIsTagsEnabled()) {   //getTags
            StringBuilder tags = new StringBuilder();
            ArrayList<String> tagsList = new ArrayList<>();

            boolean isTagAlreadyAdded;

            for (int i = 0; i < Dependencies.getSelectedProductsArrayList().size(); i++) {
                String tagName = Dependencies.getSelectedProductsArrayList().get(i).getTag();
                Log.e("tagName", "<<<<<< " + tagName);
                isTagAlreadyAdded = false;
                for (int j = 0; j < tagsList.size(); j++) {
                    if (tagsList.get(j).equals(tagName))
                        isTagAlreadyAdded = true;
                }
                if (!isTagAlreadyAdded) {
                    tagsList.add(tagName);

                    if (tags.length() > 0)
                        tags.append(",");
                    tags.append(tagName);
                }
            }
            Log.e(TAG, "<<<<<< " + tags);
            hashMapTask.put("tags", tags.toString());
        }

        // Each key and value of the final map is logged before the request goes out.
        for (String key : hashMapTask.keySet()) {
            Log.e("hashmap ::", key + " = " + hashMapTask.get(key));
        }

        Utils.logRequestBody(hashMapTask);

        // Tags chosen on the checkout screen take precedence over the tags gathered from the
        // selected products.
        if (!CheckOutActivity.getSelectedTags().equalsIgnoreCase("")) {
            hashMapTask.put("tags", CheckOutActivity.getSelectedTags());
        }

        RestClient.getApiInterface(mActivity).createTaskViaVendor(hashMapTask)
                .enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
                    // Opens TaskDetailsActivity for the first pickup, delivery or appointment. For
                    // the first two kinds, multi-job bookings are marked through
                    // checkForMultipleTasks. With no created jobs, the booking success screen
                    // shows the server message.
                    @Override
                    public void success(final BaseModel response) {
                        Bundle bundle = new Bundle();
                        bundle.putString("success_message", response.getMessage());
                        bundle.putSerializable(UserData.class.getName(), userData);
                        for (int i = 0; i < userData.getData().getVendorPromos().getPromos().size(); i++) {
                            userData.getData().getVendorPromos().getPromos().get(i).setSelected(false);

                        }
                        // A failed conversion yields a null model here, which leads to the booking
                        // success branch below.
                        TaskSuccessPojo taskSuccessPojo = response.toResponseModel(TaskSuccessPojo.class);
                        Bundle bundle1 = new Bundle();
                        // is_multiple_task is first set to false and then overwritten by
                        // checkForMultipleTasks for pickups and deliveries.
                        if (taskSuccessPojo != null && taskSuccessPojo.pickups != null && taskSuccessPojo.pickups.size() > 0) {
                            bundle1.putInt("job_id", taskSuccessPojo.pickups.get(0).jobId);
                            bundle1.putBoolean("is_multiple_task", false);
                            bundle1.putSerializable(UserData.class.getName(), userData);
                            bundle1.putBoolean("is_only_tracking", false);
                            bundle1.putInt("from", 1);
                            checkForMultipleTasks(taskSuccessPojo, bundle1);
                            Transition.transitForResult(MakePaymentActivity.this, TaskDetailsActivity.class, 508, bundle1, true);
                        } else if (taskSuccessPojo != null && taskSuccessPojo.deliveries != null && taskSuccessPojo.deliveries.size() > 0) {
                            bundle1.putInt("job_id", taskSuccessPojo.deliveries.get(0).jobId);
                            bundle1.putBoolean("is_multiple_task", false);
                            bundle1.putSerializable(UserData.class.getName(), userData);
                            bundle1.putBoolean("is_only_tracking", false);
                            bundle1.putInt("from", 1);
                            checkForMultipleTasks(taskSuccessPojo, bundle1);
                            Transition.transitForResult(MakePaymentActivity.this, TaskDetailsActivity.class, 508, bundle1, true);
                        } else if (taskSuccessPojo != null && taskSuccessPojo.appointments != null && taskSuccessPojo.appointments.size() > 0) {
                            // Appointments are always sent as a single task without a job_list.
                            bundle1.putInt("job_id", taskSuccessPojo.appointments.get(0).jobId);
                            bundle1.putBoolean("is_multiple_task", false);
                            bundle1.putSerializable(UserData.class.getName(), userData);
                            bundle1.putBoolean("is_only_tracking", false);
                            bundle1.putInt("from", 1);
                            Transition.transitForResult(MakePaymentActivity.this, TaskDetailsActivity.class, 508, bundle1, true);
                        } else {
                            // With no created jobs, the success screen is opened with the first
                            // bundle, which also carries the user data.
                            bundle.putString("success_message", response.getMessage());
                            bundle.putSerializable(UserData.class.getName(), userData);
                            Transition.transitBookingSuccess(mActivity, bundle);
                        }

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("item_id", "api_success");
                        Dependencies.mFirebaseAnalytics.logEvent("api_success", bundle2);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("item_id", "booking_created");
                        Dependencies.mFirebaseAnalytics.logEvent("booking_created", bundle3);
                    }

                    @Override
                    public void failure(APIError error) {
                        if (error.getStatusCode() == Codes.StatusCode.STRIPE_ERROR.getStatusCode()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("stripe_data", error.getData());
                            Transition.transitForResult(mActivity, StripeWebviewActivity.class, 521, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", "api_failure");
                            Dependencies.mFirebaseAnalytics.logEvent("api_failure", bundle);
                        }
                    }
                });
    }

    /**
     * Marks a booking as multiple when pickups plus deliveries exceed 2, and lists them as Job
     * entries, pickups first, each with its task type. For example, 2 pickups and 1 delivery give
     * is_multiple_task true and a three-entry job_list, while 1 and 1 give false with no list.
     * Appointments are not counted.
     */
    private void checkForMultipleTasks(TaskSuccessPojo taskSuccessPojo, Bundle bundle1) {
        List<Job> arrayList = new ArrayList<>();
        if ((taskSuccessPojo.pickups != null ? taskSuccessPojo.pickups.size() : 0) + (taskSuccessPojo.deliveries != null ? taskSuccessPojo.deliveries.size() : 0) > 2) {
            if (taskSuccessPojo.pickups != null && taskSuccessPojo.pickups.size() > 0) {
                for (int i = 0; i < taskSuccessPojo.pickups.size(); i++) {
                    Job job = new Job();
                    job.setJobId(taskSuccessPojo.pickups.get(i).jobId);
                    job.setJobType(Constants.TaskType.PICK_UP.value);
                    arrayList.add(job);
                }
            }
            if (taskSuccessPojo.deliveries != null && taskSuccessPojo.deliveries.size() > 0) {
                for (int i = 0; i < taskSuccessPojo.deliveries.size(); i++) {
                    Job job = new Job();
                    job.setJobId(taskSuccessPojo.deliveries.get(i).jobId);
                    job.setJobType(Constants.TaskType.DELIVERY.value);
                    arrayList.add(job);
                }
            }
            bundle1.putBoolean("is_multiple_task", true);
            bundle1.putParcelableArrayList("job_list", (ArrayList<? extends Parcelable>) arrayList);


        } else {
            bundle1.putBoolean("is_multiple_task", false);
        }
    }

    /**
     * Returns the value sent as tip_amount: tip for amount tips (type 0), and selectedTipPercent
     * for other tip types.
     */
    private Double getSelectedTip() {

        Double value;
        if (AppConfig.getTipType(mActivity) == 0) {
            value = tip;
        } else {
            value = selectedTipPercent;
        }
        return value;
    }
}
