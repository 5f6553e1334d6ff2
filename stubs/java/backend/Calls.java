// Stand-in for the app's backend server: the answer to each call, computed from its params and the State.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One method per call of the app's clients (ApiInterface, CountryCodeApi, JungleMapsApi). Every
 * answer is an envelope: status 200 on success, otherwise 400 with a message ("No data found" for
 * an empty result), 401 for an unknown session and 402 (Codes.StatusCode.STRIPE_ERROR) with the
 * card authentication page as data.
 */
final class Calls {
    static final String NO_DATA = "No data found";
    static final int STRIPE_ERROR = 402;
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Backend backend;
    private State s;

    Calls(Backend backend) {
        this.backend = backend;
    }

    static final class Reply {
        final int status;
        final String message;
        final JsonElement data;
        JsonObject extra;

        Reply(int status, String message, JsonElement data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }

        JsonObject envelope() {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("message", message);
            o.add("data", data == null ? JsonNull.INSTANCE : data);
            if (extra != null) extra.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        }
    }

    static Reply ok(String message, Object data) {
        return new Reply(200, message, data instanceof JsonElement ? (JsonElement) data : Backend.GSON.toJsonTree(data));
    }

    static Reply fail(int status, String message) {
        return new Reply(status, message, null);
    }

    Reply answer(String name, Map<String, String> p) {
        s = backend.state;
        switch (name) {
            case "fetchAppConfig":
                return ok("Success", s.config);
            case "getTranslations": {
                Map<String, String> messages = s.translations.get(p.get("lang"));
                if (messages == null) return fail(400, NO_DATA);
                JsonObject t = new JsonObject();
                t.add("messages", Backend.GSON.toJsonTree(messages));
                return ok("Success", t);
            }
            case "getCountryCode": {
                JsonObject d = new JsonObject();
                d.addProperty("country_code", s.countryCode);
                d.addProperty("continent_code", s.continentCode);
                Reply r = ok("Success", d);
                r.extra = new JsonObject();
                r.extra.add("geo", d.deepCopy());
                r.extra.add("original", d.deepCopy());
                return r;
            }
            case "loginViaAccessToken": {
                State.Account a = null;
                for (State.Account x : s.accounts) if (x.accessToken.equals(p.get("access_token"))) a = x;
                return a == null ? fail(401, "Your session has expired. Please log in again.") : ok("Logged in", userData(a));
            }
            case "signup":
                return signup(p);
            case "forgotPassword": {
                State.Account a = s.account(p.get("email"));
                if (a == null || a.guest) return fail(400, "No account is registered with this e-mail");
                a.resetLinkSent = true;
                return ok("A link to reset your password has been sent to " + a.email, null);
            }
            case "getAddressFromTextSearch":
                return textSearch(p);
            case "getAddressFromPlaceID":
                return placeDetails(p.get("placeId"));
            case "getAddressFromLatLng": {
                State.Place place = nearest(num(p.get("lat"), 0), num(p.get("lng"), 0));
                return place == null ? fail(400, NO_DATA) : ok("Success", prediction(place, true));
            }
            case "getJungleMapsDistanceMatrixApi":
                return route(List.of(new double[]{num(p.get("originlatitude"), 0), num(p.get("originlongitude"), 0)},
                        new double[]{num(p.get("destinationlatitude"), 0), num(p.get("destinationlongitude"), 0)}), false);
            case "getJungleMapsMatrixApi": {
                List<double[]> points = points(p.get("origins"));
                points.addAll(points(p.get("destinations")));
                return route(points, false);
            }
            case "getJungleMapsDirectionApi":
                return route(points(p.get("points")), true);
        }
        State.Account a = account(p);
        if (a == null) return fail(401, "Your session has expired. Please log in again.");
        switch (name) {
            case "changePassword": {
                String current = p.getOrDefault("current_password", ""), next = p.getOrDefault("new_password", "");
                if (!current.equals(a.password)) return fail(400, "The current password is incorrect");
                if (next.length() < 6) return fail(400, "The new password must have at least 6 characters");
                if (next.equals(current)) return fail(400, "The new password must differ from the current one");
                a.password = next;
                a.accessToken = State.token();
                return ok("Password updated", userData(a));
            }
            case "submitSignupTemplate":
                return submitSignup(a, p);
            case "getNLevelCategories":
                return categories(form(a, p));
            case "getProductCatalogue":
                return products(form(a, p), p);
            case "getWorkHourAvailability":
                return workHours(form(a, p));
            case "getCustomFieldsForTemplate":
                return template(a, p.get("template_name"));
            case "sendPaymentForTask":
            case "fareEstimate":
                return estimate(a, p);
            case "createTaskViaVendor":
                return createTask(a, p, false);
            case "createBookingTaxi":
                return createTask(a, p, true);
            case "createRecurringTaskViaVendor":
                return createRecurring(a, p);
            case "getBillBreakDown": {
                double amount = num(p.get("amount"), 0);
                if (amount <= 0) return fail(400, NO_DATA);
                Double value = p.containsKey("promo_value") ? num(p.get("promo_value"), 0) : null;
                Integer type = p.containsKey("benefit_type") ? (int) num(p.get("benefit_type"), 1) : null;
                return ok("Success", bill(a, form(a, p), amount, type, value, num(p.get("tip_amount"), 0),
                        (int) num(p.get("tip_type"), s.config.tipType), num(p.get("toll_charge"), 0)).json());
            }
            case "getPromo":
                return a.coupons.isEmpty() && globalPromos().isEmpty() ? fail(400, NO_DATA) : ok("Success", promos(a));
            case "applyPromo": {
                String code = p.getOrDefault("promo_code", "").trim();
                State.Promo promo = null;
                for (State.Promo x : s.promos) if (x.code.equalsIgnoreCase(code)) promo = x;
                if (promo == null) return fail(400, "Invalid promo code");
                boolean owned = promo.promoType == 0;
                for (State.Promo c : a.coupons) owned |= c.promoId == promo.promoId;
                if (!owned) {
                    State.Promo c = Backend.GSON.fromJson(Backend.GSON.toJson(promo), State.Promo.class);
                    c.accessId = s.nextId();
                    a.coupons.add(c);
                }
                return ok("Promo code applied", promos(a));
            }
            case "fetchMerchantCards": {
                long mask = (long) num(p.get("payment_method"), State.CARD);
                if (mask != 0 && (mask & State.CARD) == 0 || a.cards.isEmpty()) return fail(400, NO_DATA);
                return ok("Success", a.cards);
            }
            case "makePendingPayment": {
                if (a.pendingAmount <= 0) return fail(400, "There is no pending amount");
                if ((long) num(p.get("payment_method"), 0) == State.CASH) return fail(400, "A pending amount cannot be paid in cash");
                Bill b = bill(a, form(a, p), a.pendingAmount, null, null, 0, 0, 0);
                Reply failed = pay(a, form(a, p), p, b);
                if (failed != null) return failed;
                a.pendingAmount = 0;
                return ok("Payment successful", null);
            }
            case "updateMultipleTasks":
                return reschedule(a, p);
            case "getFavLocations":
                return ok("Success", a.addresses);
            case "addFavLocation":
            case "editFavLocation":
                return saveAddress(a, p, name.equals("editFavLocation"));
            case "deleteFavLocation": {
                State.Address address = address(a, p.get("fav_id"));
                if (address == null) return fail(400, "Address not found");
                a.addresses.remove(address);
                return ok("Address deleted", null);
            }
            case "getAvailableAgents":
                return agents(num(p.get("latitude"), 0), num(p.get("longitude"), 0));
            case "getAllTasks":
                return allTasks(a, p);
            case "getTaskDetails":
                return taskDetails(a, p);
            case "getRecurringRuleDates":
            case "addRecurringExceptions":
            case "removeRecurringException":
            case "deleteRecurringRule":
                return rule(a, name, p);
            case "getWalletHistory": {
                int page = Math.max(1, (int) num(p.get("page_no"), 1));
                JsonObject d = new JsonObject();
                d.addProperty("wallet_balance", a.walletBalance);
                d.add("transactions", Backend.GSON.toJsonTree(a.walletHistory.subList(Math.min(a.walletHistory.size(), (page - 1) * 10),
                        Math.min(a.walletHistory.size(), page * 10))));
                return ok("Success", d);
            }
            case "addWalletMoney": {
                double amount = round(num(p.get("amount"), 0));
                if (amount <= 0) return fail(400, "Please enter a valid amount");
                if (s.config.isCustomerWallet != 1) return fail(400, "The wallet is not available");
                State.Card card = card(a, p.get("card_id"));
                if (card == null) return fail(400, "Please select a card");
                CardGateway.Result r = backend.gateway.charge(card, amount, p.get("gateway_response"));
                if (!r.paid) return fail(400, r.message);
                wallet(a, amount);
                return ok(money(amount) + " added to your wallet", null);
            }
            case "deleteMerchantCard": {
                State.Card card = card(a, p.get("card_id"));
                if (card == null) return fail(400, "Card not found");
                a.cards.remove(card);
                return ok("Card deleted", null);
            }
        }
        return fail(404, "Unknown call: " + name);
    }

    // ---- accounts ----

    /** The account of an access token or app access token. */
    State.Account account(String token) {
        if (token == null) return null;
        for (State.Account a : backend.state.accounts) if (token.equals(a.accessToken) || token.equals(a.appAccessToken)) return a;
        return null;
    }

    private State.Account account(Map<String, String> p) {
        State.Account a = account(p.get("access_token"));
        return a != null ? a : account(p.get("app_access_token"));
    }

    private Reply signup(Map<String, String> p) {
        State.Account a = new State.Account();
        a.userId = s.nextId();
        a.vendorId = s.nextId();
        a.accessToken = State.token();
        a.appAccessToken = State.token();
        a.formIds.add(s.config.formId);
        if ("1".equals(p.get("guest_login"))) {
            if (!Boolean.TRUE.equals(s.config.isGuestLogin)) return fail(400, "Guest login is not available");
            a.guest = true;
            a.firstName = "Guest";
            a.lastName = "";
        } else {
            a.email = p.get("email");
            a.password = p.get("password");
            if (a.email == null || !a.email.contains("@") || a.password == null || a.password.length() < 6)
                return fail(400, "Please enter a valid e-mail and a password of at least 6 characters");
            if (s.account(a.email) != null) return fail(400, "This e-mail is already registered");
            a.firstName = p.getOrDefault("first_name", p.getOrDefault("name", ""));
            a.lastName = p.getOrDefault("last_name", "");
            a.phone = p.get("phone");
            a.signupFields = s.signupTemplate.deepCopy();
            a.registrationStatus = s.config.isCustomerSignupTemplate && a.signupFields.size() > 0 ? 2 : 1;
        }
        s.accounts.add(a);
        return ok("Signed up", userData(a));
    }

    /** userdata.Data of the account. */
    private JsonObject userData(State.Account a) {
        JsonObject v = new JsonObject();
        v.addProperty("user_id", a.userId);
        v.addProperty("vendor_id", a.vendorId);
        v.addProperty("first_name", a.firstName);
        v.addProperty("last_name", a.lastName);
        v.addProperty("email", a.email);
        v.addProperty("phone_no", a.phone);
        v.addProperty("app_access_token", a.appAccessToken);
        v.addProperty("credits", a.credits);
        v.addProperty("pending_amount", a.pendingAmount);
        v.addProperty("is_phone_verified", a.isPhoneVerified);
        v.addProperty("registration_status", a.registrationStatus);
        JsonObject d = new JsonObject();
        d.addProperty("access_token", a.accessToken);
        d.addProperty("app_access_token", a.appAccessToken);
        d.add("vendor_details", v);
        JsonArray forms = new JsonArray();
        for (int id : a.formIds) if (s.forms.containsKey(id)) forms.add(Backend.GSON.toJsonTree(s.forms.get(id)));
        d.add("form_settings", forms);
        d.add("signup_template_data", a.signupFields.deepCopy());
        d.addProperty("is_capacity_management_enabled", false);
        d.add("vendor_promos", promos(a));
        d.addProperty("is_wallet_exist", s.config.isCustomerWallet == 1 && !a.guest ? 1 : 0);
        JsonObject options = new JsonObject();
        options.add("items", new JsonArray());
        d.add("user_options", options);
        return d;
    }

    /** Stores the values sent for the account's sign-up fields; refused while a required one is empty. */
    private Reply submitSignup(State.Account a, Map<String, String> p) {
        JsonElement sent;
        try {
            sent = JsonParser.parseString(p.getOrDefault("template_data", "[]"));
        } catch (RuntimeException e) {
            return fail(400, "Invalid template data");
        }
        Map<String, String> values = new LinkedHashMap<>();
        if (sent.isJsonArray()) collectValues(sent.getAsJsonArray(), values);
        JsonArray fields = a.signupFields.deepCopy();
        applyValues(fields, values);
        String missing = missing(fields);
        if (missing != null) return fail(400, missing + " is required");
        a.signupFields = fields;
        a.registrationStatus = 1;
        return ok("Details saved", userData(a));
    }

    private static void collectValues(JsonArray items, Map<String, String> into) {
        for (JsonElement e : items) {
            JsonObject f = e.getAsJsonObject();
            if (f.has("label") && f.has("data") && !f.get("data").isJsonNull())
                into.put(f.get("label").getAsString(), f.get("data").isJsonPrimitive() ? f.get("data").getAsString() : f.get("data").toString());
            if (f.has("child_items") && f.get("child_items").isJsonArray())
                for (JsonElement b : f.getAsJsonArray("child_items"))
                    if (b.getAsJsonObject().has("items")) collectValues(b.getAsJsonObject().getAsJsonArray("items"), into);
        }
    }

    private static void applyValues(JsonArray fields, Map<String, String> values) {
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            String v = values.get(f.get("label").getAsString());
            if (v != null) f.addProperty("data", v);
            if (f.has("child_items"))
                for (JsonElement b : f.getAsJsonArray("child_items")) applyValues(b.getAsJsonObject().getAsJsonArray("items"), values);
        }
    }

    /** The display name of the first editable, required field left empty (a chosen branch included). */
    private static String missing(JsonArray fields) {
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            String data = f.has("data") && !f.get("data").isJsonNull() ? f.get("data").getAsString().trim() : "";
            if (f.get("required").getAsInt() == 1 && "1".equals(f.get("customer_type").getAsString()) && data.isEmpty())
                return f.get("display_name").getAsString();
            if (f.has("child_items"))
                for (JsonElement b : f.getAsJsonArray("child_items"))
                    if (b.getAsJsonObject().get("value").getAsString().equalsIgnoreCase(data)) {
                        String m = missing(b.getAsJsonObject().getAsJsonArray("items"));
                        if (m != null) return m;
                    }
        }
        return null;
    }

    // ---- forms and catalogue ----

    /** The form of form_id, else the account's first form. */
    private State.Form form(State.Account a, Map<String, String> p) {
        State.Form f = s.forms.get((int) num(p.get("form_id"), -1));
        return f != null ? f : s.forms.get(a.formIds.isEmpty() ? s.config.formId : a.formIds.get(0));
    }

    private Reply categories(State.Form f) {
        if (!f.isNlevel || f.categories.isEmpty()) return fail(400, NO_DATA);
        JsonArray levels = new JsonArray();
        List<Integer> parents = new ArrayList<>();
        parents.add(null);
        while (true) {
            JsonArray level = new JsonArray();
            List<Integer> next = new ArrayList<>();
            for (State.Category c : f.categories) {
                if (!parents.contains(c.parentId)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("catalogue_id", c.id);
                o.addProperty("parent_category_id", c.parentId);
                o.addProperty("is_dummy", 0);
                o.addProperty("name", c.name);
                o.addProperty("layout_type", c.layoutType);
                o.add("layout_data", layout(new String[]{c.name}, 0));
                level.add(o);
                next.add(c.id);
            }
            if (next.isEmpty()) break;
            levels.add(level);
            parents = next;
        }
        JsonObject d = new JsonObject();
        d.add("data", levels);
        return ok("Success", d);
    }

    private static JsonObject layout(String[] lines, int button) {
        JsonObject l = new JsonObject();
        l.add("images", new JsonArray());
        JsonArray ls = new JsonArray();
        for (int i = 0; i < lines.length; i++) {
            JsonObject line = new JsonObject();
            line.addProperty("data", lines[i]);
            line.addProperty("style", i == 0 ? 1 : 3);
            ls.add(line);
        }
        l.add("lines", ls);
        JsonArray buttons = new JsonArray();
        if (button > 0) {
            JsonObject b = new JsonObject();
            b.addProperty("type", button);
            buttons.add(b);
        }
        l.add("buttons", buttons);
        return l;
    }

    /** Products under parent_category_id (and its sub-categories), 10 a page from page_no 1; a page holds the pages before it too (the catalogue shows each answer in place of the last). */
    private Reply products(State.Form f, Map<String, String> p) {
        int parent = (int) num(p.get("parent_category_id"), -1), page = Math.max(1, (int) num(p.get("page_no"), 1));
        List<State.Product> found = new ArrayList<>();
        for (State.Product x : f.products) if (parent < 0 || under(f, x.categoryId, parent)) found.add(x);
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(found.size(), page * 10); i++) {
            State.Product x = found.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("product_id", x.id);
            o.addProperty("name", x.name);
            o.addProperty("price", x.price);
            o.addProperty("parent_category_id", x.categoryId);
            o.addProperty("layout_type", x.layoutType);
            o.add("layout_data", layout(new String[]{x.name, x.description, f.symbol + money(x.price)}, 1));
            o.addProperty("selected_quantity", 0);
            o.addProperty("is_inventory_enabled", true);
            o.addProperty("available_quantity", x.stock);
            o.addProperty("duration", 0);
            o.addProperty("tag", x.tag);
            o.addProperty("is_recurring", x.recurring);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("data", list);
        d.addProperty("next_page", page * 10 < found.size() ? page + 1 : null);
        return ok("Success", d);
    }

    private static boolean under(State.Form f, Integer category, int parent) {
        while (category != null) {
            if (category == parent) return true;
            Integer up = null;
            for (State.Category c : f.categories) if (c.id == category) up = c.parentId;
            category = up;
        }
        return false;
    }

    private Reply workHours(State.Form f) {
        JsonArray days = new JsonArray();
        for (int d = 0; d < 7; d++) {
            JsonObject o = new JsonObject();
            o.addProperty("day", d);
            o.addProperty("is_available", f.workHours[d] != null ? 1 : 0);
            o.addProperty("start_time", f.workHours[d] != null ? f.workHours[d][0] : null);
            o.addProperty("end_time", f.workHours[d] != null ? f.workHours[d][1] : null);
            days.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("form_id", f.formId);
        o.add("work_hours", days);
        return ok("Success", o);
    }

    /** The template's custom fields (UniversalPojo), looked up in the account's forms first. */
    private Reply template(State.Account a, String name) {
        List<State.Form> order = new ArrayList<>();
        for (int id : a.formIds) if (s.forms.containsKey(id)) order.add(s.forms.get(id));
        order.addAll(s.forms.values());
        for (State.Form f : order)
            if (name != null && f.templates.containsKey(name)) {
                JsonObject o = new JsonObject();
                o.add("items", f.templates.get(name).deepCopy());
                return ok("Success", o);
            }
        return fail(400, "Template not found");
    }

    // ---- tasks ----

    private static List<JsonObject> stops(String text) {
        List<JsonObject> out = new ArrayList<>();
        if (text != null && !text.isEmpty()) collect(new JsonPrimitive(text), out);
        return out;
    }

    /** Stop objects from arrays, objects or JSON text, however nested. */
    private static void collect(JsonElement e, List<JsonObject> out) {
        if (e.isJsonObject()) out.add(e.getAsJsonObject());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collect(x, out);
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String t = e.getAsString().trim();
            if (t.startsWith("[") || t.startsWith("{")) {
                try {
                    collect(JsonParser.parseString(t), out);
                } catch (RuntimeException ignored) {
                }
            }
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? (o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString()) : null;
    }

    /** Stop coordinates in order: pickups, then appointments, then deliveries. */
    private static List<double[]> coordinates(List<JsonObject> stops) {
        List<double[]> out = new ArrayList<>();
        for (JsonObject o : stops) out.add(new double[]{num(str(o, "latitude"), 0), num(str(o, "longitude"), 0)});
        return out;
    }

    private static List<JsonObject> allStops(Map<String, String> p) {
        List<JsonObject> all = stops(p.get("pickups"));
        all.addAll(stops(p.get("appointments")));
        all.addAll(stops(p.get("deliveries")));
        return all;
    }

    /** The fare: base fare, distance along the stops, and the cart sub-total a stop's fields carry. */
    private double price(State.Form f, List<JsonObject> stops) {
        double price = f.baseFare + f.perKm * length(coordinates(stops)) / 1000;
        for (JsonObject stop : stops)
            if (stop.has("template_data") && stop.get("template_data").isJsonArray())
                for (JsonElement e : stop.getAsJsonArray("template_data")) {
                    JsonObject item = e.getAsJsonObject();
                    if ("subTotal".equalsIgnoreCase(str(item, "label"))) price += num(str(item, "data"), 0);
                }
        return round(price);
    }

    /** SendPaymentTask.Data for the task (sendPaymentForTask) or the ride (fareEstimate). */
    private Reply estimate(State.Account a, Map<String, String> p) {
        List<JsonObject> stops = allStops(p);
        if (stops.isEmpty()) return fail(400, "Please add a pickup or a delivery");
        State.Form f = form(a, p);
        double cost = price(f, stops);
        JsonObject currency = new JsonObject();
        currency.addProperty("currency_id", f.currencyId);
        currency.addProperty("symbol", f.symbol);
        JsonArray tolls = new JsonArray();
        if (s.config.isTollEnabled) for (int i = 0; i < stops(p.get("deliveries")).size(); i++) tolls.add(f.toll);
        Integer type = "null".equals(p.get("benefit_type")) || !p.containsKey("benefit_type") ? null : (int) num(p.get("benefit_type"), 1);
        Bill b = bill(a, f, cost, type, num(p.get("promo_value"), 0), 0, 0, 0);
        JsonObject d = new JsonObject();
        d.addProperty("per_task_cost", cost);
        d.add("currency", currency);
        d.add("toll_taxes", tolls);
        d.addProperty("fare_lower_limit", Math.floor(cost * 0.9));
        d.addProperty("fare_upper_limit", Math.ceil(cost * 1.1));
        d.addProperty("discount", money(b.discount));
        return ok("Success", d);
    }

    /** createTaskViaVendor and createBookingTaxi: the payment (when a method is sent), then the stops as tasks. */
    private Reply createTask(State.Account a, Map<String, String> p, boolean taxi) {
        List<JsonObject> pickups = stops(p.get("pickups")), deliveries = stops(p.get("deliveries")), appointments = stops(p.get("appointments"));
        if (taxi && pickups.isEmpty() && p.containsKey("job_pickup_latitude")) {
            JsonObject stop = new JsonObject();
            stop.addProperty("address", p.get("job_pickup_address"));
            stop.addProperty("latitude", p.get("job_pickup_latitude"));
            stop.addProperty("longitude", p.get("job_pickup_longitude"));
            pickups.add(stop);
        }
        if (pickups.isEmpty() && deliveries.isEmpty() && appointments.isEmpty()) return fail(400, "Please add a pickup or a delivery");
        List<JsonObject> all = new ArrayList<>(pickups);
        all.addAll(appointments);
        all.addAll(deliveries);
        for (JsonObject stop : all)
            if (str(stop, "address") == null || str(stop, "address").trim().isEmpty()) return fail(400, "Please enter the address of every stop");
        State.Form f = form(a, p);
        Bill b = null;
        if (p.containsKey("payment_method")) {
            b = orderBill(a, f, p, all);
            Reply failed = pay(a, f, p, b);
            if (failed != null) return failed;
        }
        JsonObject result = tasks(a, f, p, pickups, deliveries, appointments, b, null, 0);
        int first = firstJob(result);
        if (taxi) {
            JsonObject d = new JsonObject();
            d.addProperty("job_id", first);
            return ok("Your ride #" + first + " is booked", d);
        }
        return ok("Your booking #" + first + " is placed", result);
    }

    /** The bill of an order as the payment screen sends it: amount, promo by id, tip and toll. */
    private Bill orderBill(State.Account a, State.Form f, Map<String, String> p, List<JsonObject> stops) {
        State.Promo promo = null;
        for (State.Promo c : a.coupons) if (String.valueOf(c.accessId).equals(p.get("access_id"))) promo = c;
        if (promo == null)
            for (State.Promo x : s.promos) if (x.promoType == 0 && String.valueOf(x.promoId).equals(p.get("promo_id"))) promo = x;
        if (promo == null)
            for (State.Promo c : a.coupons) if (String.valueOf(c.promoId).equals(p.get("promo_id"))) promo = c;
        return bill(a, f, num(p.get("amount"), price(f, stops)), promo == null ? null : promo.benefitType, promo == null ? null : promo.value,
                num(p.get("tip_amount"), 0), s.config.tipType, num(p.get("toll_charge"), 0));
    }

    /** Stores the stops as tasks of one order; the answer in TaskSuccessPojo's shape. */
    private JsonObject tasks(State.Account a, State.Form f, Map<String, String> p, List<JsonObject> pickups, List<JsonObject> deliveries,
                             List<JsonObject> appointments, Bill b, Integer recurringId, long day) {
        int order = s.nextId(), tz = (int) num(p.get("timezone"), 0);
        State.Agent agent = null;
        for (State.Agent x : s.agents) if (String.valueOf(x.fleetId).equals(p.get("fleet_id"))) agent = x;
        JsonObject result = new JsonObject();
        String[] keys = {"pickups", "deliveries", "appointments"};
        List<List<JsonObject>> lists = List.of(pickups, deliveries, appointments);
        for (int k = 0; k < 3; k++) {
            JsonArray ids = new JsonArray();
            for (JsonObject stop : lists.get(k)) {
                State.Task t = new State.Task();
                t.jobId = s.nextId();
                t.userId = a.userId;
                t.formId = f.formId;
                t.orderId = order;
                t.jobType = k;
                t.address = str(stop, "address");
                t.name = str(stop, "name");
                t.phone = str(stop, "phone");
                t.email = str(stop, "email");
                t.latitude = num(str(stop, "latitude"), 0);
                t.longitude = num(str(stop, "longitude"), 0);
                t.timezone = tz;
                t.time = localTime(str(stop, k == 2 ? "start_time" : "time"), tz);
                t.endTime = k == 2 ? localTime(str(stop, "end_time"), tz) : 0;
                if (day > 0) {
                    long shift = day - Instant.ofEpochMilli(t.time - tz * 60_000L).atZone(ZoneOffset.UTC).toLocalDate().toEpochDay();
                    t.time += shift * 86_400_000L;
                    if (t.endTime > 0) t.endTime += shift * 86_400_000L;
                }
                t.templateName = str(stop, "template_name");
                if (stop.has("template_data") && stop.get("template_data").isJsonArray()) t.templateData = stop.getAsJsonArray("template_data");
                t.description = p.get("job_description");
                t.recurringId = recurringId;
                t.created = System.currentTimeMillis();
                t.otp = 1000 + t.jobId % 9000;
                t.status = agent != null ? 0 : 6;
                if (agent != null) {
                    t.fleetId = agent.fleetId;
                    t.fleetName = agent.name;
                }
                if (b != null) {
                    t.paymentMethod = (long) num(p.get("payment_method"), 0);
                    t.amount = b.actual;
                    t.discount = b.discount;
                    t.tip = b.tip;
                    t.payable = b.payable;
                }
                history(t, "Created");
                if (agent != null) history(t, "Assigned to " + agent.name);
                s.tasks.add(t);
                JsonObject item = new JsonObject();
                item.addProperty("job_id", t.jobId);
                item.addProperty("order_id", String.valueOf(order));
                item.addProperty("status", true);
                ids.add(item);
            }
            result.add(keys[k], ids);
        }
        return result;
    }

    private static int firstJob(JsonObject result) {
        for (String k : new String[]{"pickups", "deliveries", "appointments"})
            if (result.getAsJsonArray(k).size() > 0) return result.getAsJsonArray(k).get(0).getAsJsonObject().get("job_id").getAsInt();
        return 0;
    }

    private static void history(State.Task t, String description) {
        JsonObject h = new JsonObject();
        h.addProperty("description", description);
        h.addProperty("creation_datetime", utc(System.currentTimeMillis()));
        t.history.add(h);
    }

    /**
     * A recurring rule from task_body: its dates from start_date to end_date (or occurences) by
     * cycle (0 daily, 1 weekly on cycle_def's weekdays, index 0 Sunday, 2 monthly, 3 yearly); the
     * first date's tasks are created now.
     */
    private Reply createRecurring(State.Account a, Map<String, String> p) {
        JsonObject body;
        try {
            body = JsonParser.parseString(p.getOrDefault("task_body", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail(400, "Invalid task body");
        }
        Map<String, String> bp = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!e.getValue().isJsonNull()) bp.put(e.getKey(), str(body, e.getKey()));
        List<JsonObject> pickups = new ArrayList<>(), deliveries = new ArrayList<>(), appointments = new ArrayList<>();
        if (body.has("pickups")) collect(body.get("pickups"), pickups);
        if (body.has("deliveries")) collect(body.get("deliveries"), deliveries);
        if (body.has("appointments")) collect(body.get("appointments"), appointments);
        if (pickups.isEmpty() && deliveries.isEmpty() && appointments.isEmpty()) return fail(400, "Please add a pickup or a delivery");
        LocalDate start, end;
        try {
            start = LocalDateTime.parse(p.get("start_date"), LOCAL).toLocalDate();
            end = LocalDateTime.parse(p.get("end_date"), LOCAL).toLocalDate();
        } catch (RuntimeException e) {
            return fail(400, "Please choose the start and end dates");
        }
        if (end.isBefore(start)) return fail(400, "The end date must be after the start date");
        boolean[] weekdays = new boolean[7];
        boolean anyDay = false;
        try {
            JsonObject def = JsonParser.parseString(p.getOrDefault("cycle_def", "{}")).getAsJsonObject();
            for (int d = 0; d < 7; d++) anyDay |= weekdays[d] = def.has("" + d) && def.get("" + d).getAsInt() == 1;
        } catch (RuntimeException ignored) {
        }
        State.Rule r = new State.Rule();
        r.cycle = (int) num(p.get("cycle"), 0);
        int occurrences = (int) num(p.get("occurences"), 0);
        for (LocalDate d = start; !d.isAfter(end) && r.dates.size() < 400 && (occurrences <= 0 || r.dates.size() < occurrences); d = d.plusDays(1)) {
            boolean match = r.cycle == 1 ? (anyDay ? weekdays[d.getDayOfWeek().getValue() % 7] : d.getDayOfWeek() == start.getDayOfWeek())
                    : r.cycle == 2 ? d.getDayOfMonth() == start.getDayOfMonth()
                    : r.cycle == 3 ? d.getMonth() == start.getMonth() && d.getDayOfMonth() == start.getDayOfMonth()
                    : true;
            if (match) r.dates.put(d.toString(), false);
        }
        if (r.dates.isEmpty()) return fail(400, "No date of the schedule falls between the start and end dates");
        State.Form f = form(a, bp);
        List<JsonObject> all = new ArrayList<>(pickups);
        all.addAll(appointments);
        all.addAll(deliveries);
        Bill b = null;
        if (bp.containsKey("payment_method")) {
            b = orderBill(a, f, bp, all);
            Reply failed = pay(a, f, bp, b);
            if (failed != null) return failed;
        }
        r.id = s.nextId();
        r.userId = a.userId;
        r.formId = f.formId;
        r.startDate = p.get("start_date");
        r.endDate = p.get("end_date");
        r.taskBody = body;
        s.rules.add(r);
        long first = LocalDate.parse(r.dates.keySet().iterator().next()).toEpochDay();
        JsonObject result = tasks(a, f, bp, pickups, deliveries, appointments, b, r.id, first);
        return ok("Your recurring booking is placed: " + r.dates.size() + " dates from " + start + " to " + end, result);
    }

    /** updateMultipleTasks: new times for the user's open tasks; a delivery may not come before its pickup. */
    private Reply reschedule(State.Account a, Map<String, String> p) {
        Map<State.Task, long[]> changes = new LinkedHashMap<>();
        for (String key : new String[]{"pickup_array", "delivery_array", "appointment_array", "fos_array"}) {
            List<JsonObject> items = stops(p.get(key));
            for (JsonObject item : items) {
                State.Task t = s.task((int) num(str(item, "job_id"), -1));
                if (t == null || t.userId != a.userId) return fail(400, "Task not found");
                if (t.status == 2 || t.status == 3 || t.status == 9 || t.status == 10) return fail(400, "Task " + t.jobId + " can no longer be rescheduled");
                long start = parseUtc(str(item, item.has("time") ? "time" : "start_time"));
                if (start < 0) return fail(400, "Invalid time");
                changes.put(t, new long[]{start, item.has("end_time") ? parseUtc(str(item, "end_time")) : t.endTime});
            }
        }
        if (changes.isEmpty()) return fail(400, NO_DATA);
        for (State.Task d : s.tasks) {
            if (d.jobType != 1) continue;
            long deliveryTime = changes.containsKey(d) ? changes.get(d)[0] : d.time;
            for (State.Task pk : s.tasks)
                if (pk.jobType == 0 && pk.orderId == d.orderId && (changes.containsKey(d) || changes.containsKey(pk))
                        && deliveryTime < (changes.containsKey(pk) ? changes.get(pk)[0] : pk.time))
                    return fail(400, "The delivery time must be after the pickup time");
        }
        for (Map.Entry<State.Task, long[]> c : changes.entrySet()) {
            c.getKey().time = c.getValue()[0];
            c.getKey().endTime = c.getValue()[1];
            history(c.getKey(), "Rescheduled to " + utc(c.getValue()[0]));
        }
        return ok("Tasks updated", null);
    }

    /** The user's orders, newest first, 10 a page; each an array of its tasks. Filters: task_status (codes), start_date and end_date (yyyy-MM-dd). */
    private Reply allTasks(State.Account a, Map<String, String> p) {
        List<String> statuses = p.containsKey("task_status") ? List.of(p.get("task_status").split("\\s*,\\s*")) : null;
        String from = p.get("start_date"), to = p.get("end_date");
        Map<Integer, List<State.Task>> orders = new LinkedHashMap<>();
        for (int i = s.tasks.size() - 1; i >= 0; i--) {
            State.Task t = s.tasks.get(i);
            if (t.userId == a.userId) orders.computeIfAbsent(t.orderId, k -> new ArrayList<>()).add(0, t);
        }
        List<List<State.Task>> found = new ArrayList<>();
        for (List<State.Task> order : orders.values()) {
            boolean match = false;
            for (State.Task t : order) {
                String day = localDay(t);
                match |= (statuses == null || statuses.contains(String.valueOf(t.status)))
                        && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
            }
            if (match) found.add(order);
        }
        int page = Math.max(1, (int) num(p.get("page_no"), 1));
        JsonArray out = new JsonArray();
        for (List<State.Task> order : found.subList(Math.min(found.size(), (page - 1) * 10), Math.min(found.size(), page * 10))) {
            JsonArray group = new JsonArray();
            for (State.Task t : order) group.add(taskJson(t, false));
            out.add(group);
        }
        return ok("Success", out);
    }

    /** The task of job_id with the other tasks of its order (or the tasks of job_ids), with details. */
    private Reply taskDetails(State.Account a, Map<String, String> p) {
        State.Task task = s.task((int) num(p.get("job_id"), -1));
        List<String> ids = p.containsKey("job_ids") ? List.of(p.get("job_ids").split(",")) : List.of();
        JsonArray out = new JsonArray();
        for (State.Task t : s.tasks)
            if (t.userId == a.userId && (task != null && t.orderId == task.orderId || ids.contains(String.valueOf(t.jobId)))) out.add(taskJson(t, true));
        return out.size() == 0 ? fail(400, "Task not found") : ok("Success", out);
    }

    /** alltaskdata.Data keys, and with details the taskdetails.TaskDetails keys too. */
    private JsonObject taskJson(State.Task t, boolean details) {
        State.Task pickup = null, delivery = null;
        for (State.Task o : s.tasks)
            if (o.orderId == t.orderId) {
                if (o.jobType == 0 && pickup == null) pickup = o;
                if (o.jobType == 1 && delivery == null) delivery = o;
            }
        JsonObject o = new JsonObject();
        o.addProperty("job_id", t.jobId);
        o.addProperty("order_id", String.valueOf(t.orderId));
        o.addProperty("job_type", t.jobType);
        o.addProperty("job_status", t.status);
        o.addProperty("task_status", t.status);
        o.addProperty("job_pickup_datetime", utc(t.jobType == 1 && pickup != null ? pickup.time : t.time));
        o.addProperty("job_delivery_datetime", utc(t.jobType == 2 ? t.endTime : t.jobType == 0 && delivery != null ? delivery.time : t.time));
        o.addProperty("job_address", t.address);
        o.addProperty("job_pickup_address", t.jobType == 1 ? (pickup != null ? pickup.address : null) : t.address);
        o.addProperty("recurring_id", t.recurringId == null ? null : String.valueOf(t.recurringId));
        o.addProperty("customer_task_otp", t.otp);
        o.addProperty("is_job_unassigned", t.status == 6 ? 1 : 0);
        o.addProperty("creation_datetime", utc(t.created));
        o.addProperty("vertical", (int) num(s.config.vertical, 0));
        o.addProperty("form_id", t.formId);
        if (details) {
            o.addProperty("customer_username", t.name);
            o.addProperty("customer_phone", t.phone);
            o.addProperty("customer_email", t.email);
            o.addProperty("fleet_name", t.fleetName);
            o.addProperty("job_description", t.description);
            o.add("custom_fields", t.templateData.deepCopy());
            o.add("task_history", t.history.deepCopy());
        }
        return o;
    }

    /** A recurring rule's projected dates, their exceptions (is_disable 0 also cancels that date's tasks) and its deletion. */
    private Reply rule(State.Account a, String name, Map<String, String> p) {
        State.Rule r = null;
        for (State.Rule x : s.rules) if (x.userId == a.userId && !x.deleted && String.valueOf(x.id).equals(p.get("recurring_id"))) r = x;
        if (r == null) return fail(400, NO_DATA);
        if (name.equals("getRecurringRuleDates")) {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Boolean> d : r.dates.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("date", d.getKey());
                o.addProperty("removed", d.getValue() ? 1 : 0);
                out.add(o);
            }
            return ok("Success", out);
        }
        if (name.equals("deleteRecurringRule")) {
            r.deleted = true;
            cancel(r, null);
            return ok("The rule has been deleted", null);
        }
        List<String> dates = new ArrayList<>();
        if (name.equals("removeRecurringException")) dates.add(p.get("date"));
        else for (JsonElement e : JsonParser.parseString(p.getOrDefault("dates", "[]")).getAsJsonArray()) dates.add(e.getAsString());
        if (dates.isEmpty()) return fail(400, "Please select a date");
        for (String d : dates) if (!r.dates.containsKey(d)) return fail(400, d + " is not a date of this rule");
        boolean add = name.equals("addRecurringExceptions");
        for (String d : dates) {
            r.dates.put(d, add);
            if (add && num(p.get("is_disable"), 0) == 0) cancel(r, d);
        }
        return ok(add ? "The selected dates are cancelled" : "The date is restored", null);
    }

    /** Cancels the rule's open tasks, of one date (yyyy-MM-dd) or all. */
    private void cancel(State.Rule r, String date) {
        for (State.Task t : s.tasks)
            if (Integer.valueOf(r.id).equals(t.recurringId) && (date == null || localDay(t).equals(date))
                    && t.status != 2 && t.status != 3 && t.status != 9 && t.status != 10) {
                t.status = 9;
                history(t, "Cancelled");
            }
    }

    // ---- payments ----

    static final class Bill {
        double actual, discount, tip, toll, vat, serviceTax, serviceTaxPercent, vatPercent, credit, payable;

        JsonObject json() {
            JsonObject d = new JsonObject();
            d.addProperty("actual_amount", round(actual));
            d.addProperty("payable_amount", round(payable));
            d.addProperty("discount", round(discount));
            d.addProperty("tip", round(tip));
            d.addProperty("vat", round(vat));
            d.addProperty("service_tax", round(serviceTax));
            d.addProperty("default_service_tax", serviceTaxPercent);
            d.addProperty("default_vat_percentage", vatPercent);
            d.addProperty("credit_used", round(credit));
            return d;
        }
    }

    /**
     * The bill: the promo's discount (0 credits and 1 amount up to the amount, 2 the whole task,
     * 3 percent), the tip (tip type 0 amount, 1 percent of the amount), taxes on the discounted
     * amount, the toll, and the user's credits when the configuration allows them.
     */
    private Bill bill(State.Account a, State.Form f, double amount, Integer benefitType, Double promoValue, double tip, int tipType, double toll) {
        Bill b = new Bill();
        b.actual = amount;
        double value = promoValue == null ? 0 : promoValue;
        if (benefitType != null)
            b.discount = round(Math.min(amount, benefitType == 3 ? amount * value / 100 : benefitType == 2 ? amount : value));
        b.tip = round(tipType == 1 ? amount * tip / 100 : tip);
        b.toll = toll;
        b.vatPercent = f.vatPercent;
        b.serviceTaxPercent = f.serviceTaxPercent;
        b.vat = round((amount - b.discount) * f.vatPercent / 100);
        b.serviceTax = round((amount - b.discount) * f.serviceTaxPercent / 100);
        double total = amount - b.discount + b.tip + toll + b.vat + b.serviceTax;
        b.credit = s.config.isCreditEnabled ? round(Math.min(a.credits, total)) : 0;
        b.payable = round(Math.max(0, total - b.credit));
        return b;
    }

    /** Takes the payable amount by payment_method: cash as is, the wallet's balance, or the card through the billing service. Null when paid. */
    private Reply pay(State.Account a, State.Form f, Map<String, String> p, Bill b) {
        long method = (long) num(p.get("payment_method"), -1);
        if (!f.enabled(method) || method == State.WALLET && s.config.isCustomerWallet != 1)
            return fail(400, "This payment method is not available");
        if (b.payable <= 0 || method == State.CASH) {
            a.credits -= b.credit;
            return null;
        }
        if (method == State.WALLET) {
            if (a.walletBalance < b.payable) return fail(400, "Insufficient wallet balance");
            wallet(a, -b.payable);
        } else if (method == State.CARD) {
            State.Card card = card(a, p.get("card_id"));
            if (card == null) return fail(400, "Please select a card");
            CardGateway.Result r = backend.gateway.charge(card, b.payable, p.get("gateway_response"));
            if (r.page != null) return new Reply(STRIPE_ERROR, r.message, new JsonPrimitive(r.page));
            if (!r.paid) return fail(400, r.message);
        } else {
            return fail(400, "This payment method is not available");
        }
        a.credits -= b.credit;
        return null;
    }

    private static State.Card card(State.Account a, String cardId) {
        for (State.Card c : a.cards) if (c.cardId.equals(cardId)) return c;
        return null;
    }

    private void wallet(State.Account a, double change) {
        a.walletBalance = round(a.walletBalance + change);
        State.WalletEntry e = new State.WalletEntry();
        e.id = s.nextId();
        e.paymentType = change >= 0 ? 2 : 1;
        e.amount = money(Math.abs(change));
        e.closingBalance = money(a.walletBalance);
        e.paymentDatetime = utc(System.currentTimeMillis());
        a.walletHistory.add(0, e);
    }

    private List<State.Promo> globalPromos() {
        List<State.Promo> list = new ArrayList<>();
        for (State.Promo x : s.promos) if (x.promoType == 0) list.add(x);
        return list;
    }

    /** VendorPromos: the promos everyone sees and the user's own coupons. */
    private JsonObject promos(State.Account a) {
        JsonObject o = new JsonObject();
        o.add("promos", Backend.GSON.toJsonTree(globalPromos()));
        o.add("coupons", Backend.GSON.toJsonTree(a.coupons));
        return o;
    }

    // ---- addresses and agents ----

    private static State.Address address(State.Account a, String favId) {
        for (State.Address x : a.addresses) if (String.valueOf(x.favId).equals(favId)) return x;
        return null;
    }

    /** Adds or edits a saved address; a new Home or Work replaces the one saved before. */
    private Reply saveAddress(State.Account a, Map<String, String> p, boolean edit) {
        State.Address x = edit ? address(a, p.get("fav_id")) : new State.Address();
        if (x == null) return fail(400, "Address not found");
        if (p.getOrDefault("address", "").trim().isEmpty()) return fail(400, "Please enter the address");
        x.name = p.get("name");
        x.address = p.get("address");
        x.house = p.get("house");
        x.landmark = p.get("landmark");
        x.locType = (int) num(p.get("loc_type"), 2);
        x.latitude = num(p.get("latitude"), 0);
        x.longitude = num(p.get("longitude"), 0);
        if (x.locType != 2) a.addresses.removeIf(o -> o != x && o.locType == x.locType);
        if (!edit) {
            x.favId = s.nextId();
            a.addresses.add(x);
        }
        return ok(edit ? "Address updated" : "Address saved", x);
    }

    /** The available agents, nearest first, with their arrival time at the assumed speed. */
    private Reply agents(double lat, double lng) {
        List<State.Agent> list = new ArrayList<>();
        for (State.Agent x : s.agents) if (x.available) list.add(x);
        list.sort(Comparator.comparingDouble(x -> meters(lat, lng, x.latitude, x.longitude)));
        JsonArray out = new JsonArray();
        for (State.Agent x : list) {
            JsonObject o = new JsonObject();
            o.addProperty("fleet_id", x.fleetId);
            o.addProperty("fleet_name", x.name);
            o.addProperty("fleet_rating", x.rating);
            o.addProperty("eta", Math.max(1, Math.round(seconds(meters(lat, lng, x.latitude, x.longitude)) / 60)) + " min");
            out.add(o);
        }
        return ok("Success", out);
    }

    // ---- maps ----

    private Reply textSearch(Map<String, String> p) {
        String text = p.getOrDefault("text", "").trim().toLowerCase(Locale.ROOT);
        double lat = num(p.get("currentlatitude"), 0), lng = num(p.get("currentlongitude"), 0);
        List<State.Place> found = new ArrayList<>();
        for (State.Place x : s.places)
            if (!text.isEmpty() && (x.name + ", " + x.address).toLowerCase(Locale.ROOT).contains(text)) found.add(x);
        found.sort(Comparator.comparingDouble(x -> meters(lat, lng, x.lat, x.lng)));
        JsonArray out = new JsonArray();
        for (State.Place x : found) out.add(prediction(x, false));
        return ok("Success", out);
    }

    /** AutoComplete.Predictions; coordinates only when asked (text search leaves them to the details call). */
    private static JsonObject prediction(State.Place x, boolean withPoint) {
        JsonObject o = new JsonObject();
        o.addProperty("place_id", x.placeId);
        o.addProperty("address", x.name + ", " + x.address);
        if (withPoint) {
            o.addProperty("lat", x.lat);
            o.addProperty("lng", x.lng);
        }
        return o;
    }

    private Reply placeDetails(String placeId) {
        for (State.Place x : s.places)
            if (x.placeId.equals(placeId)) {
                JsonObject location = new JsonObject();
                location.addProperty("lat", x.lat);
                location.addProperty("lng", x.lng);
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject result = new JsonObject();
                result.addProperty("place_id", x.placeId);
                result.addProperty("name", x.name);
                result.addProperty("formatted_address", x.name + ", " + x.address);
                result.add("geometry", geometry);
                JsonArray results = new JsonArray();
                results.add(result);
                JsonObject d = new JsonObject();
                d.add("results", results);
                return ok("Success", d);
            }
        return fail(400, NO_DATA);
    }

    private State.Place nearest(double lat, double lng) {
        State.Place best = null;
        for (State.Place x : s.places)
            if (best == null || meters(lat, lng, x.lat, x.lng) < meters(lat, lng, best.lat, best.lng)) best = x;
        return best;
    }

    /** {lat, lng} items (numbers or text) of a JSON array. */
    private static List<double[]> points(String text) {
        List<JsonObject> items = stops(text);
        List<double[]> out = new ArrayList<>();
        for (JsonObject o : items) out.add(new double[]{num(str(o, "lat"), 0), num(str(o, "lng"), 0)});
        return out;
    }

    /** Distance (m) and duration (s) along the points; the points too for directions. */
    private Reply route(List<double[]> points, boolean withPoints) {
        double meters = length(points);
        JsonObject d = new JsonObject();
        d.addProperty("distance", Math.round(meters));
        d.addProperty("duration", Math.round(seconds(meters)));
        if (withPoints) {
            JsonArray list = new JsonArray();
            for (double[] pt : points) {
                JsonObject o = new JsonObject();
                o.addProperty("lat", pt[0]);
                o.addProperty("lng", pt[1]);
                list.add(o);
            }
            d.add("points", list);
        }
        return ok("Success", d);
    }

    private static double length(List<double[]> points) {
        double m = 0;
        for (int i = 1; i < points.size(); i++) m += meters(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i)[0], points.get(i)[1]);
        return m;
    }

    private double seconds(double meters) {
        return meters / (s.speedKmh / 3.6);
    }

    /** Haversine distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    // ---- values ----

    static double num(String text, double fallback) {
        try {
            return text == null ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** The task's date on the device that booked it, yyyy-MM-dd. */
    private static String localDay(State.Task t) {
        return utc(t.time - t.timezone * 60_000L).substring(0, 10);
    }

    static String utc(long millis) {
        return UTC.format(Instant.ofEpochMilli(millis));
    }

    /** A "yyyy-MM-dd'T'HH:mm:ss(.SSS)'Z'" time in epoch ms; -1 when unreadable. */
    static long parseUtc(String text) {
        try {
            return Instant.parse(text).toEpochMilli();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A device-local "yyyy-MM-dd HH:mm:ss" in UTC ms, timezone being minus the device's offset in minutes. */
    static long localTime(String text, int timezone) {
        try {
            return LocalDateTime.parse(text, LOCAL).toInstant(ZoneOffset.UTC).toEpochMilli() + timezone * 60_000L;
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }
}
