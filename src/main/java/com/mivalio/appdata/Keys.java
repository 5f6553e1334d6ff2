/*
 * Gathers the app's fixed string and int keys into nested interfaces grouped by concern: screen
 * transitions, screen codes, custom field and metadata names, analytics event names, activity
 * class names, intent extras, preference keys, field data types and table task states. There are
 * no methods and no mutable state. Every member is an implicitly public static final constant, and
 * nested interfaces are implicitly static, so callers reach values as Keys.Prefs.ACCESS_TOKEN
 * without an instance. Each value is a compile-time constant that the compiler copies into the
 * classes using it, so a changed value reaches only the classes that are recompiled. Several
 * groups reuse the same string, so a string alone does not always show which constant produced it.
 */
package com.mivalio.appdata;

/**
 * Acts only as a container; it declares no constants of its own, so every value lives in a nested
 * interface.
 */
public interface Keys {

    /**
     * The six strings are distinct; the sending and receiving sides must use the identical text,
     * so reference these constants rather than retyping the literals.
     */
    interface TransistionsKeys {
        String EMAIL_OR_PHONE = "email_or_phone";
        String CONTINENT_CODE = "continent_code";
        String COUNTRY_CODE = "country_code";
        String ACTIVITY_PHONE_TRANSITION = "activity_phone_transition";
        String ACTIVITY_EMAIL_TRANSITION = "activity_email_transition";
        String ACTIVITY_PASSWORD_TRANSITION = "activity_password_transition";
    }

    /**
     * The codes 101, 102 and 103 are distinct ints, so they can be told apart in a switch; a new
     * code must not reuse one of these numbers, or its case cannot be distinguished.
     */
    interface SCREEN_CODE {

        int CHECK_EMAIL = 101;
        int SIGN_IN = 102;
        int SIGN_UP = 103;
    }

    /**
     * These three strings are identical to PROMO_USED, TIP_GIVEN and DISCOUNT in MetaDataKeys, so
     * a map keyed by either set finds the same entries.
     */
    interface CustomFieldKeys {
        String PROMO_USED = "promoUsed";
        String TIP_GIVEN = "tipGiven";
        String DISCOUNT = "discount";
    }


    /**
     * Values mix camelCase (baseFare), snake_case (job_distance, tip_amount) and capitalized forms
     * (Vat, Service_Tax). String lookups are case-sensitive, so each value must stay exactly as
     * written.
     */
    interface MetaDataKeys {
        String VEHICLE_TYPE = "vehicleType";
        String CURRENCY_SYMBOL = "currencySymbol";
        String PAYMENT_METHOD = "paymentMethod";
        String BASE_FARE = "baseFare";
        String DISTANCE_FARE = "distanceFare";
        String TIME_FARE = "timeFare";
        String TOLL_CHARGE = "tollCharge";
        String SUBTOTAL = "subTotal";
        String TOTAL_TIME_TAKEN = "totalTimeTaken";
        String TOTAL_FARE = "totalFare";
        String CANCELLATION_CHARGES = "cancellationCharges";
        String DESTINATION_ADDRESS = "destinationAddress";
        String DESTINATION_LATITUDE = "destinationLatitude";
        String DESTINATION_LONGITUDE = "destinationLongitude";
        String PAYMENT_MODE = "paymentMode";
        String CATEGORY_ID = "categoryId";
        String JOB_DISTANCE = "job_distance";
        String TIP_AMOUNT = "tip_amount";
        String PROMO_USED = "promoUsed";
        String TIP_GIVEN = "tipGiven";
        String DISCOUNT = "discount";
        String Vat = "Vat";
        String Service_Tax = "Service_Tax";
    }

    /**
     * The value, not the constant name, is the text callers receive. For example, SIGN_IN_TAXI_APP
     * yields signin_taxi_app, while USER_SIGN_IN_VIA_EMAIL yields user_sign_in_via_email with an
     * underscore inside sign_in.
     */
    interface FirebaseAnalyticsKeys {
        String USER_SIGN_UP_DEMO = "user_sign_up_demo";

        String SIGN_UP_FACEBOOK = "sign_up_facebook";
        String SIGN_UP_GOOGLE = "sign_up_google";
        String SIGN_UP_EMAIL = "sign_up_email";
        String USER_SIGN_IN_VIA_EMAIL = "user_sign_in_via_email";
        String USER_SIGN_IN_VIA_FACEBOOK = "user_sign_in_via_facebook";
        String USER_SIGN_IN_VIA_GOOGLE = "user_sign_in_via_google";

        String SIGN_UP_TAXI_APP = "sign_up_taxi_app";
        String SIGN_IN_TAXI_APP = "signin_taxi_app";

        String SIGN_UP_LAUNDRY_SERVICES = "sign_up_laundry_services";
        String SIGN_IN_LAUNDRY_SERVICES = "signin_laundry_services";

        String SIGN_UP_HOME_SERVICES = "sign_up_home_services";
        String SIGN_IN_HOME_SERVICES = "signin_home_services";

        String SIGN_UP_BEAUTY_SERVICES = "sign_up_beauty_services";
        String SIGN_IN_BEAUTY_SERVICES = "signin_beauty_services";

        String SIGN_UP_CAR_WASH = "sign_up_car_wash";
        String SIGN_IN_CAR_WASH = "signin_car_wash";

        String USER_SIGN_UP_SUCCESS = "user_sign_up_success";

        String USER_LOG_OUT = "user_log_out";
        String SIDE_MENU_PROFILE = "side_menu_profile";
        String SIDE_MENU_ALL_TASKS = "side_menu_all_tasks";
        String SIDE_MENU_PAYMENTS = "side_menu_payments";
        String SIDE_MENU_REFER_AND_EARN = "side_menu_refer_and_earn";
        String SIDE_MENU_LOGOUT = "side_menu_logout";

        String PASSWORD_CHANGE_SUCCESS = "password_change_success";
        String PROFILE_EDIT_SUCCESS = "profile_edit_success";
        String PROFILE_ADDRESS_ADDED = "profile_address_added";
        String PROFILE_COMPANY_ADDED = "profile_company_added";

        String API_SUCCESS = "api_success";
        String API_FAILURE = "api_failure";

        String OTP_VERIFY_FAILURE = "otp_verify_failure";
        String OTP_VERIFY_SUCCESS = "otp_verify_success";
        String OTP_RESEND = "otp_resend";
        String OTP_CHANGE_NUMBER = "otp_change_number";

        String PAYMENT_VIA_CASH = "payment_via_cash";
        String PAYMENT_VIA_CARD = "payment_via_card";

        String SOS_ENABLED = "sos_enabled";
        String SOS_DISABLED = "sos_disabled";

        String REFER_COPY_CODE = "refer_copy_code";
        String REFER_SHARE_FB = "refer_share_fb";
        String REFER_SHARE_TWITTER = "refer_share_twitter";
        String REFER_SHARE_WHATSAPP = "refer_share_whatsapp";
        String REFER_SHARE_OTHER = "refer_share_other";
        String REFERRAL_APPLIED = "referral_applied";

        String TASK_DETAILS_OPENED = "task_details_opened";
        String TASK_DETAILS_NAVIGATION = "task_details_navigation";
        String TASK_DETAILS_CANCEL = "task_details_cancel";
        String TASK_DETAILS_CALL_DRIVER = "task_details_call_driver";
        String TASK_DETAILS_CALL_DRIVER_FROM_NAVIGATION = "task_details_call_driver_from_navigation";

        String RATE_ONE_STAR = "rate_one_star";
        String RATE_TWO_STARS = "rate_two_stars";
        String RATE_THREE_STARS = "rate_three_stars";
        String RATE_FOUR_STARS = "rate_four_stars";
        String RATE_FIVE_STARS = "rate_five_stars";
        String RATE_SKIP = "rate_skip";

        String WF_FOS = "wf_fos";
        String WF_DELIVERY = "wf_delivery";
        String WF_APPOINTMENT = "wf_appointment";
        String WF_PICKUP_AND_DELIVERY = "wf_pickup_and_delivery";
        String WF_PICKUP = "wf_pickup";

        String BOOKING_CREATED = "booking_created";

        String PROMO_TYPE_USER_SPECIFIC = "promo_type_user_specific";
        String PROMO_TYPE_GLOBAL = "promo_type_global";
        String PROMO_APPLIED = "promo_applied";

        String PROMO_BENEFIT_AMOUNT = "promo_benefit_amount";
        String PROMO_BENEFIT_PERCENTAGE = "promo_benefit_percentage";
        String PROMO_BENEFIT_TASK = "promo_benefit_task";
        String PROMO_BENEFIT_CREDITS = "promo_benefit_credits";

        /**
         * TIP_TYPE_PERCENTAGE_PAYMENT and TIP_TYPE_PERCENTAGE_RATING both hold
         * tip_type_percentage, and the two TIP_TYPE_AMOUNT constants both hold tip_type_amount.
         * Between the payment and rating sets, only TIP_APPLIED_PAYMENT and TIP_APPLIED_RATING
         * carry different text.
         */
        String TIP_APPLIED_PAYMENT = "tip_applied_payment";
        String TIP_TYPE_PERCENTAGE_PAYMENT = "tip_type_percentage";
        String TIP_TYPE_AMOUNT_PAYMENT = "tip_type_amount";

        String TIP_APPLIED_RATING = "tip_applied_rating";
        String TIP_TYPE_AMOUNT_RATING = "tip_type_amount";
        String TIP_TYPE_PERCENTAGE_RATING = "tip_type_percentage";

        String EMAIL_ENTERED = "email_entered";
        String NAME_ENTERED = "name_entered";

        String LOCATION_ADDED_AS_FAVOURITE = "location_added_as_favourite";
        String LOCATION_EDIT_FAVOURITE = "location_edit_favourite";
        String LOCATION_SELECT_FROM_MAP = "location_select_from_map";
        String LOCATION_SELECT_FROM_FAVOURITE = "location_select_from_favourite";

        /**
         * Both CARD_ADDED constants hold card_added and both PROMO_ADDED constants hold
         * promo_added, so the string alone does not show whether it came from the payment-method
         * or the make-payment constant.
         */
        String CARD_ADDED_PAYMENT_METHOD = "card_added";
        String PROMO_ADDED_PAYMENT_METHOD = "promo_added";
        String CARD_ADDED_MAKE_PAYMENT = "card_added";
        String PROMO_ADDED_MAKE_PAYMENT = "promo_added";

        String TAXI_RIDE_NOW = "taxi_ride_now";
        String TAXI_SCHEDULED = "taxi_scheduled";

        String TAXI_DROP_LOCATION_ADDED_PAYMENT = "taxi_drop_location_added_payment";
        String TAXI_PAYMENT_VIA_CASH = "taxi_payment_via_cash";
        String TAXI_PAYMENT_VIA_CARD = "taxi_payment_via_card";

        String TAXI_DROP_LOCATION_ADDED_MAP = "taxi_drop_location_added_map";

        String ACTION_SOS = "action_sos";
    }

    /**
     * to maintain Activity names in application
     */
    interface Activities {
        /**
         * These are fully qualified class names kept as plain strings, which the compiler does not
         * check. If those classes are moved or renamed, these values must be edited by hand to
         * match.
         */
        String ALL_TASKS = "com.mivalio.activity.AllTasksActivity";
        String TASK_DETAILS = "com.mivalio.activity.TaskDetailsActivity";
    }

    /**
     * The values 0 and 1 are plain ints with no type of their own, so they equal
     * StatusType.PENDING and COMPLETED numerically. Only the context in which an int is read tells
     * them apart.
     */
    interface LayoutType {
        int CHECKOUT_LAYOUT = 0;
        int TASK_DETAILS_LAYOUT = 1;
    }


    /**
     * to maintain Extras keys in application
     */

    interface Extras {
        /**
         * The value of FROM is from_screen, not from. The value string is the key, so the side
         * that stores an extra and the side that reads it must both use this constant.
         */
        String FROM = "from_screen";
        String DOWNLOAD_PATH = "download_path";
        String DESTINATION_PATH = "destination_path";
        String FILE_NAME = "file_name";
        String URL_WEBVIEW = "url_webview";
        String HEADER_WEBVIEW = "header_webview";
        String DELIVERY_DATA = "delivery_data";
        String FROM_CUSTOMER_WALLET = "from_customer_wallet";
        String SEND_PAYMENT_FOR_TASK = "send_payment";

        String PICKUP_DATA = "pickup_data";
        String BOTH_DETAIL_TRACKING = "both_detail_tracking";
        String IS_PICKUP_TASK = "is_pickup_task";
        String LATLNG = "latlng";
        String PARENT_ID = "parent_id";
        String PARENT_INDEX = "parent_index";
        String JOB_TYPE = "job_type";
        String TASK_DETAILS = "task_details";
        String POSITION = "position";
        String IS_MULTIPLE_TASK = "is_multiple_task";
        String FLEET_ID = "fleet_id";
        String IS_PENDING_PAYMENT = "is_pending_payment";
        String SUCCESS_MESSAGE = "success_message";
        String FAILURE_MESSAGE = "failure_message";
        String NEUTRAL_MESSAGE = "neutral_message";
        String IS_ONLY_TRACKING = "is_only_tracking";
        String REPEAT_TASK_DETAIL = "repeat_task_detail";
        String IS_PAYMENT_ENABLED = "is_payment_enabled";
        String IS_UPDATED = "is_updated";
        String FILTER_ADDRESS = "filter_address";
        String SELECTED_LATLNG = "selected_latlng";
        /**
         * Unlike most extras, a few values are not lower snake case: categoryDetail,
         * FACEBOOK_DETAILS, isHomeAdded, isWorkAdded, dataList, VALUE_PAYMENT and isTNC. Matching
         * is case-sensitive, so they must be kept exactly.
         */
        String CATEGORY_DETAIL = "categoryDetail";
        String SELECTED_ADDRESS = "selected_address";
        String SELECTED_VALUE = "selected_value";
        String FARE_ESTIMATE_BUILDER = "fare_estimate_builder";
        String ADD_TASK = "add_task";
        String STRIPE_DATA = "stripe_data";
        String FACEBOOK_DETAILS = "FACEBOOK_DETAILS";
        String TEMP_USER_DATA = "temp_user_data";
        String GOOGLE_LOGIN_DATA = "google_login_data";
        String IS_SCHEDULED_BOOKING = "is_scheduled_booking";
        String IS_HOME_ADDED = "isHomeAdded";
        String IS_WORK_ADDED = "isWorkAdded";
        String IS_DATALIST = "dataList";
        String JOB_DESCRIPTION = "job_description";
        String EDIT_TASK = "edit_task";
        String IS_FROM_HISTORY = "is_from_history";
        String IS_EDIT_TASK = "is_edit_task";
        String SELECTED_SERVICES_ARRAYLIST = "selected_services_list";
        String SERVICES_ARRAYLIST = "services_arraylist";
        String CREATE_BOOKING_RESPONSE = "create_booking_response";
        String PICKUP_ADDRESS = "pickup_address";
        String VALUE_PAYMENT = "VALUE_PAYMENT";
        String TRACK = "track";
        String CARD_DATA = "card_data";
        String IS_TNC = "isTNC";


        String REPEAT_TASK_MODEL = "repeat_task_model";
        String REPEAT_TASK_START_DATE = "repeat_task_start_date";
        String IS_REPEAT_TASK = "is_repeat_task";
        /**
         * The value current_task differs from the constant name; any stored or passed data is
         * keyed by the value.
         */
        String CURRENT_JOB = "current_task";
        /**
         * ADDRESS and FILTER_ADDRESS hold the same strings as Prefs.ADDRESS and
         * Prefs.FILTER_ADDRESS. They sit in separate interfaces, so either side can change without
         * affecting the other, but today the strings are equal.
         */
        String ADDRESS = "address";
        String IS_FIRST_SCREEN = "is_first_screen";
        String CATEGORY_LEVEL = "category_level";
        String PAYMENT_METHOD_DATA = "payment_method_data";
        String IS_DELIVERY = "is_delivery";
        String NOTIFICATION_FLAG = "notification_flag";
        String JOB_ID = "job_id";
        String JOB_LIST = "job_list";
        String PICKUP_LATITUDE = "pickup_latitude";
        String PICKUP_LONGITUDE = "pickup_longitude";
        String NUMBER_OF_AGENTS = "no_of_agents";
        String CREATE_TASK_BUILDER = "create_task_builder";
        String WALLET_BALANCE = "wallet_balance";
        String HEADER_NAME = "header_name";
        String NLEVEL_ARRAYLIST = "nlevel_arraylist";
        String IS_STRIPE_AUTH_SUCCESS = "is_stripe_auth_success";
        String URL_DATA = "url_data";
        String TASK_STATUS = "task_status";
    }


    /**
     * Keys for Shared Preference
     */
    interface Prefs {
        /**
         * A saved value is found only under the exact string it was written with. Changing any
         * value here makes data stored under the old string unreachable through this constant.
         * APP_MODE, SELECTED_PRODUCT_LIST and CANCEL_CONFIG end in _v2, which keeps them distinct
         * from the same names without that suffix.
         */
        String LANGUAGE = "language";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        String EMERGENCY_SOS = "emergency_sos";
        String JOB_DETAILS = "job_details";
        String ACCESS_TOKEN = "access_token";
        String DEMO_ACCESS_TOKEN = "demo_access_token";
        String USER_DATA = "user_data";
        String DELIVERY_TYPE_TEMPLATES = "delivery_type_templates";
        String CREDITS = "credits";
        String DEVICE_TOKEN = "device_token";
        String DEVICE_TYPE = "app_device_type";
        /**
         * This is the only hyphenated value in this group, so it must not be rewritten with an
         * underscore, or it becomes a different key.
         */
        String ACCEPT_LANGUAGE = "accept-language";
        String SUPER_CATEGORY_DATA = "super_category_data";
        String TIP_LOCATION = "tip_location";
        String TIP_VALUES = "tip_values";
        String TIP_TYPE = "tip_type";
        String REFERRAL_IMAGE = "referral_image";
        String KEY_MESSAGE = "key_message";
        String RECURRING_TASK = "recurring_task";
        String APP_CONFIGURATION = "app_configuration";
        String MAP_KEYS = "map_keys";
        String ADDITIONAL_OPTIONS = "additional_options";
        String USER_OPTIONS = "user_options";
        String DELIVERY_OPTIONS = "delivery_options";
        String APP_MODE = "app_mode_v2";
        String APP_MANUAL_MODE = "app_manual_code";
        String ADDRESS = "address";
        String FILTER_ADDRESS = "filter_address";
        String IS_N_LEVEL_APP = "is_n_level_app";
        String N_LEVEL_HEADER = "n_level_header";
        String N_LEVEL_DATA = "n_level_data";
        String IS_MULTI_WORKFLOW = "is_multi_workflow";
        String SELECTED_PRODUCT_LIST = "selected_product_list_v2";
        String IS_FIRST_TIME = "is_first_time";
        String IS_FLOATING_TUTORIAL_SHOWED = "is_floating_tutorial_showed";
        String IS_FIRST_TIME_AFTER_KILLED = "is_first_time_after_killed";
        String SHOW_PRE_FILLED_DATA = "show_pre_filled_data";
        String MAP_CONFIG = "map_config";
        String MULTIPLE_AGENTS = "multiple_agents";
        String RESCHEDULE_TASK = "resechedule_task";
        String AWS_KEYS = "aws_keys";
        String MULTIPLE_TASK = "multiple_task";
        String REFERRAL_CODE = "referraL_code";
        String CANCEL_CONFIG = "cancel_config_v2";
        String REFERRER_ID = "referrer_id";
        String SIGNUP_TEMPLATES_DATA = "signup_template_data";
        String IS_GUEST_LOGIN = "is_guest_login";
        String IS_TIP_REQUIRED = "is_tip_required";
        String ON_BOARDING = "on_boarding";
        String CUSTOMER_WALLET = "customer_wallet";
        String IS_WALLET_EXISTS = "is_wallet_exists";
        String IS_ORDER_NOW = "order_now";
        String FILTER_LATITUDE = "filter_latitude";
        String FILTER_LONGITUDE = "filter_longitude";
        String SHOW_SERVICE_PROVIDER = "show_service_provider";
        String IS_BOOKING_SCHEDULE_AVAILABLE = "is_booking_shedule_available";
        String STRINGS_CACHE = "strings_cache";
        String VENDOR_ID = "vendor_id";
        String VERTICAL = "vertical";
    }

    /**
     * These are Title Case type names, some hyphenated (Date-Time, Datetime-Past,
     * Conditional-Dropdown), and they must match exactly. TablesTask.TableDataType uses lower-case
     * text, number and dropdown, so the two sets do not compare equal to each other.
     */
    interface DataType {

        /**
         * TEXT is Text here but text in TableDataType; the two sets are not interchangeable.
         */
        String TEXT = "Text";
        String NUMBER = "Number";
        String URL = "URL";
        String TELEPHONE = "Telephone";
        String EMAIL = "Email";
        String DATETIME = "Date-Time";
        String DATE = "Date";
        String DROP_DOWN = "Dropdown";
        String CHECKBOX = "Checkbox";
        String BARCODE = "Barcode";
        String BARCODE_VERIFICATION = "BarcodeVerification";
        String DATETIME_PAST = "Datetime-Past";
        String DATETIME_FUTURE = "Datetime-Future";
        String DATE_FUTURE = "Date-Future";
        String DATE_PAST = "Date-Past";
        String DATE_TODAY = "Date-Today";
        String AUDIO = "Audio";
        String IMAGE = "Image";
        String DOCUMENT = "Document";
        String CHECKLIST = "Checklist";
        String TABLE = "Table";
        String CONDITIONAL_CHECKBOX = "Conditional-Checkbox";
        String CONDITIONAL_DROPDOWN = "Conditional-Dropdown";
    }

    interface Item {
        interface EditableType {
            /**
             * READABLE and WRITABLE are the strings 0 and 1, while READ_ONLY is the phrase Read
             * Only. Comparisons need String.equals, and an int 0 or 1 will not match any of them.
             */
            String READABLE = "0";
            String READ_ONLY = "Read Only";
            String WRITABLE = "1";
        }
    }

    interface TablesTask {
        /**
         * STATUS and LOCATION have no counterpart in DataType, and PHONE here is phone where
         * DataType uses Telephone.
         */
        interface TableDataType {
            String DROPDOWN = "dropdown";
            String STATUS = "status";
            String TEXT = "text";
            String NUMBER = "number";
            String PHONE = "phone";
            String LOCATION = "location";
        }

        interface ActionButtonUI {
            /**
             * These are the numbers 0, 1 and 2 held as strings for the same three states as
             * StatusType's ints. Converting between the two needs Integer.parseInt or
             * String.valueOf; for example, CANCELLED here is "2", which parses to 2 and equals
             * StatusType.CANCELLED.
             */
            String INITIAL = "0";
            String COMPLETED = "1";
            String CANCELLED = "2";
        }

        interface StatusType {
            /**
             * The values run consecutively from zero (PENDING 0, COMPLETED 1, CANCELLED 2), so
             * they also line up with positions 0 to 2 of a three-element array in that order.
             */
            int PENDING = 0;
            int COMPLETED = 1;
            int CANCELLED = 2;
        }
    }

}
