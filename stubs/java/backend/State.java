// Stand-in for the app's backend server: its state in memory, seeded by reset(); tests read and change it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {
    public static final long CARD = 2L, CASH = 8L, WALLET = 2147483648L;

    public Config config;
    public final List<Account> accounts = new ArrayList<>();
    public final Map<Integer, Form> forms = new LinkedHashMap<>();
    public final Map<String, Map<String, String>> translations = new LinkedHashMap<>();
    public final List<Promo> promos = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    public final List<Rule> rules = new ArrayList<>();
    public final List<Agent> agents = new ArrayList<>();
    public final List<Place> places = new ArrayList<>();
    /** Every call received, oldest first. */
    public final List<Request> requests = new ArrayList<>();
    public String countryCode, continentCode;
    private int nextId;

    public State() {
        reset();
    }

    public static class Request {
        public final String name;
        public final Map<String, String> params;

        Request(String name, Map<String, String> params) {
            this.name = name;
            this.params = params;
        }
    }

    /** The app configuration (appConfiguration.Datum keys; those left out stay at the app's default). */
    public static class Config {
        @SerializedName("is_guest_login") public Boolean isGuestLogin = true;
        @SerializedName("vertical") public String vertical = "0";
        @SerializedName("form_id") public int formId = 1;
        @SerializedName("is_scheduling_enabled") public int isSchedulingEnabled = 1;
        @SerializedName("tip_enabled") public int tipEnabled = 1;
        @SerializedName("tip_type") public Integer tipType = 0;
        @SerializedName("tip_default_values") public String tipDefaultValues = "[5,10,15,20]";
        @SerializedName("show_prefill_data") public int showPrefillData = 1;
        @SerializedName("show_service_provider") public int showServiceProvider;
        @SerializedName("multiple_agents") public int multipleAgents;
        @SerializedName("is_recurring") public boolean isRecurring = true;
        @SerializedName("is_multiple_task_allowed") public boolean isMultipleTaskAllowed;
        @SerializedName("delivery_type_templates") public String deliveryTypeTemplates = "Parcel,Documents";
        @SerializedName("is_customer_wallet") public int isCustomerWallet = 1;
        @SerializedName("app_version") public Integer appVersion = 119;
        @SerializedName("is_force") public int isForce;
        @SerializedName("is_otp_required") public boolean isOtpRequired;
        @SerializedName("is_customer_signup_template") public boolean isCustomerSignupTemplate = true;
        @SerializedName("show_payment_screen") public boolean showPaymentScreen = true;
        @SerializedName("is_promo_required") public boolean isPromoRequired = true;
        @SerializedName("is_credit_enabled") public boolean isCreditEnabled = true;
        @SerializedName("is_toll_enabled") public boolean isTollEnabled;
        @SerializedName("is_referral_required") public boolean isReferralRequired;
    }

    public static class Account {
        public int userId, vendorId;
        public String email, password, firstName, lastName, phone;
        public String accessToken, appAccessToken;
        public boolean guest;
        public int registrationStatus = 1, isPhoneVerified = 1;
        public double pendingAmount, walletBalance, credits;
        public List<Integer> formIds = new ArrayList<>();
        /** Sign-up template fields (userdata.Item keys) with the values given so far. */
        public JsonArray signupFields = new JsonArray();
        public final List<Address> addresses = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();
        public final List<WalletEntry> walletHistory = new ArrayList<>();
        /** Promos added by code, each with its own access_id. */
        public final List<Promo> coupons = new ArrayList<>();
        public boolean resetLinkSent;
    }

    /** A form (userdata.Datum keys); transient fields are the backend's own. */
    public static class Form {
        @SerializedName("form_id") public int formId;
        @SerializedName("work_flow") public int workFlow;
        @SerializedName("is_nlevel") public boolean isNlevel;
        @SerializedName("force_pickup_delivery") public int forcePickupDelivery;
        @SerializedName("payment_methods") public List<PaymentMethod> paymentMethods = new ArrayList<>();
        @SerializedName("schedule_offset_time") public int scheduleOffsetTime = 30;
        public transient String symbol = "$";
        public transient int currencyId = 1;
        public transient double baseFare, perKm, toll, vatPercent;
        /** Opening hours per weekday (0 Sunday): "HH:mm" start and end. */
        public transient String[][] workHours = new String[7][];
        /** Custom fields per template name. */
        public transient Map<String, JsonArray> templates = new LinkedHashMap<>();
        public transient List<Category> categories = new ArrayList<>();
        public transient List<Product> products = new ArrayList<>();

        public boolean enabled(long method) {
            for (PaymentMethod m : paymentMethods) if (m.value == method && m.enabled == 1) return true;
            return false;
        }
    }

    public static class PaymentMethod {
        @SerializedName("value") public long value;
        @SerializedName("enabled") public int enabled;

        PaymentMethod(long value, int enabled) {
            this.value = value;
            this.enabled = enabled;
        }
    }

    /** A saved address (favLocations.Locations keys); loc_type 0 home, 1 work, 2 other. */
    public static class Address {
        @SerializedName("fav_id") public int favId;
        @SerializedName("name") public String name;
        @SerializedName("address") public String address;
        @SerializedName("house") public String house;
        @SerializedName("landmark") public String landmark;
        @SerializedName("loc_type") public int locType;
        @SerializedName("latitude") public double latitude;
        @SerializedName("longitude") public double longitude;
    }

    /** A saved card (paymentMethodData.Datum keys); the number itself is not kept. */
    public static class Card {
        @SerializedName("card_id") public String cardId;
        @SerializedName("last4_digits") public String last4;
        @SerializedName("payment_method") public long paymentMethod = CARD;
        @SerializedName("card_holder_name") public String holder;
        @SerializedName("brand") public String brand;
        @SerializedName("expiry_date") public String expiry;
    }

    /** CustomerWalletModel.DataItem keys; payment_type 1 money out (paid), 2 money in (as WalletTransactionAdapter shows them). */
    public static class WalletEntry {
        @SerializedName("id") public int id;
        @SerializedName("payment_type") public int paymentType;
        @SerializedName("amount") public String amount;
        @SerializedName("closing_balance") public String closingBalance;
        @SerializedName("payment_datetime") public String paymentDatetime;
    }

    /** userdata.Promos keys; benefit_type 0 credits, 1 amount, 2 task, 3 percent; promo_type 0 global, 1 by code. */
    public static class Promo {
        @SerializedName("promo_id") public int promoId;
        @SerializedName("access_id") public Integer accessId;
        @SerializedName("promo_code") public String code;
        @SerializedName("benefit_type") public int benefitType;
        @SerializedName("promo_value") public double value;
        @SerializedName("promo_type") public int promoType;
        @SerializedName("description") public String description;
        @SerializedName("details") public String details;
        @SerializedName("expiry_datetime_utc") public String expiry = "2030-12-31T23:59:59.000Z";
    }

    public static class Category {
        public int id;
        public Integer parentId;
        public String name;
        public int layoutType = 1;
    }

    public static class Product {
        public int id, categoryId, stock, layoutType = 1;
        public String name, description;
        public double price;
        public boolean recurring;
    }

    /** One stop of an order: job_type 0 pickup, 1 delivery, 2 appointment; status as Constants.TaskStatus. */
    public static class Task {
        public int jobId, userId, formId, orderId, jobType, status;
        public String address, name, phone, email, description, fleetName;
        /** UTC epoch milliseconds; endTime only for appointments. */
        public long time, endTime, created;
        public JsonArray templateData = new JsonArray();
        public Integer recurringId;
        public Long paymentMethod;
        public double payable;
        public int otp;
        /** Minus the booking device's UTC offset in minutes. */
        public int timezone;
        /** {description, creation_datetime} entries. */
        public final JsonArray history = new JsonArray();
    }

    /** A recurring rule: its projected dates ("yyyy-MM-dd" -> removed). */
    public static class Rule {
        public int id, userId;
        public final Map<String, Boolean> dates = new LinkedHashMap<>();
        public boolean deleted;
    }

    public static class Agent {
        public int fleetId;
        public String name;
        public double rating, latitude, longitude;
    }

    public static class Place {
        public String placeId, name, address;
        public double lat, lng;
    }

    public synchronized int nextId() {
        return ++nextId;
    }

    public static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized Account account(String email) {
        for (Account a : accounts) if (email != null && email.equalsIgnoreCase(a.email)) return a;
        return null;
    }

    /** The seeded customer. */
    public synchronized Account customer() {
        return account("jane@example.com");
    }

    public synchronized Task task(int jobId) {
        for (Task t : tasks) if (t.jobId == jobId) return t;
        return null;
    }

    /** The params of the last call of that name, or null. */
    public synchronized Map<String, String> last(String name) {
        for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i).name.equals(name)) return requests.get(i).params;
        return null;
    }

    public synchronized int count(String name) {
        int n = 0;
        for (Request r : requests) if (r.name.equals(name)) n++;
        return n;
    }

    public synchronized void reset() {
        config = new Config();
        accounts.clear();
        forms.clear();
        translations.clear();
        promos.clear();
        tasks.clear();
        rules.clear();
        agents.clear();
        places.clear();
        requests.clear();
        countryCode = "GB";
        continentCode = "EU";
        nextId = 1000;

        Form courier = new Form();
        courier.formId = 1;
        courier.paymentMethods.add(new PaymentMethod(CARD, 1));
        courier.paymentMethods.add(new PaymentMethod(CASH, 1));
        courier.paymentMethods.add(new PaymentMethod(WALLET, 1));
        courier.baseFare = 5;
        courier.perKm = 1.5;
        courier.toll = 2;
        courier.forcePickupDelivery = 1;
        for (int d = 0; d < 7; d++) courier.workHours[d] = d == 0 ? null : new String[]{"08:00", "20:00"};
        courier.templates.put("Parcel", fields("Parcel",
                field("item_description", "Text", 1, null),
                field("weight_kg", "Number", 0, null),
                field("fragile", "Checkbox", 0, null),
                field("package_size", "Dropdown", 0, new String[]{"Small", "Medium", "Large"}),
                conditional("insurance", new String[]{"Yes", "No"}, "Yes", field("declared_value", "Number", 1, null))));
        courier.templates.put("Documents", fields("Documents",
                field("document_count", "Number", 1, null),
                field("signature_required", "Checkbox", 0, null),
                field("notes", "Text", 0, null)));
        forms.put(courier.formId, courier);

        Form shop = new Form();
        shop.formId = 2;
        shop.isNlevel = true;
        shop.paymentMethods.add(new PaymentMethod(CARD, 1));
        shop.paymentMethods.add(new PaymentMethod(CASH, 1));
        shop.baseFare = 3;
        shop.perKm = 1;
        for (int d = 0; d < 7; d++) shop.workHours[d] = new String[]{"09:00", "22:00"};
        String[][] tree = {{"Food", "Pizza", "Burgers"}, {"Drinks", "Juices", "Coffee"}};
        String[][] names = {{"Margherita", "Pepperoni", "Four Cheese", "Veggie", "Hawaiian", "Marinara", "Diavola",
                "Capricciosa", "Funghi", "Calzone", "Quattro Stagioni", "Napoli"}, {"Classic Burger", "Cheese Burger",
                "Chicken Burger"}, {"Orange Juice", "Apple Juice", "Mango Juice"}, {"Espresso", "Latte", "Cappuccino", "Mocha"}};
        int leaf = 0;
        for (int i = 0; i < tree.length; i++) {
            Category top = category(10 * (i + 1), null, tree[i][0]);
            shop.categories.add(top);
            for (int j = 1; j < tree[i].length; j++) {
                Category sub = category(top.id + j, top.id, tree[i][j]);
                shop.categories.add(sub);
                for (int k = 0; k < names[leaf].length; k++) {
                    Product p = new Product();
                    p.id = 100 * sub.id + k;
                    p.categoryId = sub.id;
                    p.name = names[leaf][k];
                    p.description = tree[i][j] + " from the shop";
                    p.price = 4 + k + (i == 0 ? 4 : 0);
                    p.stock = k == 1 ? 0 : 5 + k;
                    p.recurring = i == 1;
                    shop.products.add(p);
                }
                leaf++;
            }
        }
        forms.put(shop.formId, shop);

        Account jane = new Account();
        jane.userId = 101;
        jane.vendorId = 201;
        jane.email = "jane@example.com";
        jane.password = "secret123";
        jane.firstName = "Jane";
        jane.lastName = "Doe";
        jane.phone = "+44 20 7946 0018";
        jane.accessToken = token();
        jane.appAccessToken = token();
        jane.formIds.add(courier.formId);
        jane.walletBalance = 50;
        jane.signupFields = fields("signup",
                field("company", "Text", 1, null),
                field("newsletter", "Checkbox", 0, null),
                field("vehicle", "Dropdown", 0, new String[]{"Bike", "Car", "Van"}),
                conditional("customer_kind", new String[]{"Business", "Private"}, "Business", field("vat_number", "Text", 1, null)));
        for (JsonElement e : jane.signupFields) {
            JsonObject f = e.getAsJsonObject();
            String label = f.get("label").getAsString();
            f.addProperty("data", label.equals("company") ? "Doe Ltd" : label.equals("customer_kind") ? "Private" : "");
        }
        Card card = new Card();
        card.cardId = "card_" + nextId();
        card.last4 = "4242";
        card.holder = "Jane Doe";
        card.brand = "Visa";
        card.expiry = "12/30";
        jane.cards.add(card);
        WalletEntry topUp = new WalletEntry();
        topUp.id = nextId();
        topUp.paymentType = 2;
        topUp.amount = "50.00";
        topUp.closingBalance = "50.00";
        topUp.paymentDatetime = Calls.utc(System.currentTimeMillis());
        jane.walletHistory.add(topUp);
        accounts.add(jane);

        translations.put("en", new LinkedHashMap<>());

        promos.add(promo(1, "WELCOME10", 3, 10, 0, "10% off your order"));
        promos.add(promo(2, "FLAT5", 1, 5, 0, "5 off any order"));
        promos.add(promo(3, "SAVE20", 3, 20, 1, "20% off with your code"));

        agent(301, "Sam Carter", 4.8, 51.5150, -0.1300);
        agent(302, "Priya Nair", 4.6, 51.5300, -0.1200);
        agent(303, "Tom Reyes", 4.2, 51.5000, -0.0800);

        place("British Museum", "Great Russell St, London WC1B 3DG", 51.5194, -0.1270);
        place("King's Cross Station", "Euston Rd, London N1 9AL", 51.5308, -0.1238);
        place("Tower of London", "Tower Hill, London EC3N 4AB", 51.5081, -0.0759);
        place("Hyde Park Corner", "Piccadilly, London W1J 7NT", 51.5027, -0.1527);
        place("Greenwich Park", "Blackheath Ave, London SE10 8QY", 51.4769, -0.0005);
    }

    private static Category category(int id, Integer parentId, String name) {
        Category c = new Category();
        c.id = id;
        c.parentId = parentId;
        c.name = name;
        return c;
    }

    /** A custom field with the userdata.Item keys; dropdown values get ids 1.. */
    private static JsonObject field(String label, String type, int required, String[] dropdown) {
        JsonObject f = new JsonObject();
        f.addProperty("label", label);
        f.addProperty("display_name", Character.toUpperCase(label.charAt(0)) + label.substring(1).replace('_', ' '));
        f.addProperty("data_type", type);
        f.addProperty("app_side", "1");
        f.addProperty("customer_type", "1");
        f.addProperty("required", required);
        f.addProperty("input", "");
        f.addProperty("data", "");
        if (dropdown != null) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < dropdown.length; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("id", i + 1);
                d.addProperty("value", dropdown[i]);
                list.add(d);
            }
            f.add("dropdown", list);
        }
        return f;
    }

    /** A Conditional-Dropdown whose branch `when` shows the child field. */
    private static JsonObject conditional(String label, String[] values, String when, JsonObject child) {
        JsonObject f = field(label, "Conditional-Dropdown", 0, values);
        JsonArray branches = new JsonArray();
        for (String v : values) {
            JsonObject b = new JsonObject();
            b.addProperty("value", v);
            JsonArray items = new JsonArray();
            if (v.equals(when)) items.add(child);
            b.add("items", items);
            branches.add(b);
        }
        f.add("child_items", branches);
        return f;
    }

    private static JsonArray fields(String template, JsonObject... items) {
        JsonArray list = new JsonArray();
        for (JsonObject f : items) {
            f.addProperty("template_id", template);
            if (f.has("child_items"))
                for (JsonElement b : f.getAsJsonArray("child_items"))
                    for (JsonElement c : b.getAsJsonObject().getAsJsonArray("items")) c.getAsJsonObject().addProperty("template_id", template);
            list.add(f);
        }
        return list;
    }

    private static Promo promo(int id, String code, int benefitType, double value, int promoType, String description) {
        Promo p = new Promo();
        p.promoId = id;
        p.code = code;
        p.benefitType = benefitType;
        p.value = value;
        p.promoType = promoType;
        p.description = description;
        p.details = description + ". One use per order.";
        return p;
    }

    private void agent(int id, String name, double rating, double lat, double lng) {
        Agent a = new Agent();
        a.fleetId = id;
        a.name = name;
        a.rating = rating;
        a.latitude = lat;
        a.longitude = lng;
        agents.add(a);
    }

    private void place(String name, String address, double lat, double lng) {
        Place p = new Place();
        p.placeId = "place_" + (places.size() + 1);
        p.name = name;
        p.address = address;
        p.lat = lat;
        p.lng = lng;
        places.add(p);
    }
}
