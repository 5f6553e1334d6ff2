/*
 * Collects string constants, mostly in snake_case, at the top level and in the nested Item
 * interface. Fields of an interface are implicitly public static final, and as compile-time
 * constants their values are copied into each class that uses them, so changing a value needs
 * those classes rebuilt. Several constants share one value, so either name yields the same string.
 */
package com.mivalio.appdata;

public interface APIFieldKeys {

    /**
     * Kept apart from the top-level keys; REQ_TEMPLATE_ID and REQ_DISPLAY_NAME exist only in this
     * group.
     */
    interface Item {
        String REQ_INPUT = "input";
        String REQ_DATA = "data";
        String REQ_DROPDOWN = "dropdown";
        String REQ_DATA_TYPE = "data_type";
        String REQ_LABEL = "label";
        String REQ_REQUIRED = "required";
        String REQ_VALUE = "value";
        String REQ_APP_SIDE = "app_side";
        String REQ_CUSTOMER_TYPE = "customer_type";
        String REQ_TEMPLATE_ID = "template_id";
        String REQ_DISPLAY_NAME = "display_name";
    }

    /**
     * Same value as HAS_PICKUP further down.
     */
    String REQ_HAS_PICKUP = "has_pickup";
    String REQ_HAS_DELIVERY = "has_delivery";
    String REQ_APP_TYPE = "app_type";
    /**
     * Same value as DELIVERIES below.
     */
    String REQ_DELIVERIES = "deliveries";
    String REQ_OFFERING = "offering";
    String REQ_ADDRESS = "address";
    String REQ_LATITUDE = "latitude";
    String REQ_LONGITUDE = "longitude";
    String REQ_FROM_APP = "from_app";
    String REQ_CLIENT_ID = "client_id";
    String REQ_FLEET_ID = "fleet_id";
    String USER_ID = "user_id";
    String ACCESS_TOKEN = "access_token";
    String REQ_IS_MULTIPLE_TASKS = "is_multiple_tasks";
    String APP_VERSION = "app_version";
    String DEVICE_TOKEN = "device_token";
    String APP_DEVICE_TYPE = "app_device_type";
    String API_KEY = "api_key";
    String VENDOR_ID = "vendor_id";
    String REQ_SIGNATURE = "signature";
    /**
     * APPOINTMENTS and PICKUPS share their values with REQ_APPOINTMENTS and REQ_PICKUPS further
     * down, as DELIVERIES does with REQ_DELIVERIES above.
     */
    String APPOINTMENTS = "appointments";
    String DELIVERIES = "deliveries";
    String PICKUPS = "pickups";
    String REQ_JOB_ID = "job_id";
    String DOMAIN_NAME = "domain_name";
    String LAYOUT_TYPE = "layout_type";
    String GOOGLE_URL = "google_url";
    /**
     * The value is compared character for character, so its spelling must stay exactly as written.
     */
    String OCCURENCES = "occurences";

    String CYCLE = "cycle";
    /**
     * Unlike most keys here, this value is camelCase rather than snake_case.
     */
    String START_ON = "startOn";

    String EXCEPTIONS = "exceptions";
    String START_DATE = "start_date";
    String END_DATE = "end_date";

    String CARRY_FORWARD = "carry_forward";
    String AUTO_ASSIGNMENT = "auto_assignment";
    String CYCLE_DEF = "cycle_def";
    String PAYMENT_METHOD = "payment_method";
    String META_DATA = "meta_data";
    /**
     * Same value as REQ_TEMPLATE_NAME below.
     */
    String TEMPLATE_NAME = "template_name";
    String GEOFENCE = "geofence";
    String IS_TOLL_REQUIRED = "is_toll_required";
    String TIMEZONE = "timezone";
    String REASON = "reason";
    String CUSTOM_FIELD_TEMPLATE = "custom_field_template";
    String TASK_BODY = "task_body";
    String JOB_PICKUP_NAME = "job_pickup_name";
    String JOB_PICKUP_PHONE = "job_pickup_phone";
    String JOB_PICKUP_ADDRESS = "job_pickup_address";
    String JOB_PICKUP_LATITUDE = "job_pickup_latitude";
    String JOB_PICKUP_LONGITUDE = "job_pickup_longitude";
    String JOB_PICKUP_DATETIME = "job_pickup_datetime";

    String JOB_CAPACITY = "job_capacity";
    String APP_ACCESS_TOKEN = "app_access_token";
    String NEW_PASSWORD = "new_password";
    String CURRENT_PASSWORD = "current_password";
    String APP_CODE = "app_code";

    String APP_ID = "app_id";
    String VERTICAL = "vertical";
    String CLIENT_EMAIL = "client_email";
    String REQ_PICKUPS = "pickups";
    String REQ_APPOINTMENTS = "appointments";
    String REQ_START_TIME = "start_time";
    String REQ_END_TIME = "end_time";
    String TAGS = "tags";
    String PLACES_API = "places_api";
    String NO_OF_AGENTS = "no_of_agents";

    String FORM_ID = "form_id";
    String JOB_PICKUP_EMAIL = "job_pickup_email";
    /**
     * The constant name ends in _FIELD but the value is plain job_description.
     */
    String JOB_DESCRIPTION_FIELD = "job_description";
    String HAS_PICKUP = "has_pickup";
    String JOB_DELIVERY_DATETIME = "job_delivery_datetime";
    String REQ_OPTIONS = "options";
    String GATEWAY_RESPONSE = "gateway_response";
    String REQ_PHONE = "phone";
    String REQ_NAME = "name";
    String REQ_EMAIL = "email";
    String REQ_TEMPLATE_DATA = "template_data";
    String REQ_TEMPLATE_NAME = "template_name";
    String PICKUP_META_DATA = "pickup_meta_data";
    String REQ_REF_IMAGES = "ref_images";
    /**
     * The value is the short form lang.
     */
    String REQ_LANGUAGE = "lang";
    String REQ_TIME = "time";
    String PICKUP_CUSTOM_FIELD_TEMPLATE = "pickup_custom_field_template";
    String RECURRING_ID = "recurring_id";
}
