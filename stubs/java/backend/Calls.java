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
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The calls of the app's clients (ApiInterface, CountryCodeApi, JungleMapsApi). Every answer is an
 * envelope: status 200 on success, otherwise 400 with a message ("No data found" for an empty
 * result), 401 for an unknown session and 402 (Codes.StatusCode.STRIPE_ERROR) with the card
 * authentication page as data.
 */
final class Calls {
    private static final String NO_DATA = "No data found";
    private static final int STRIPE_ERROR = 402;
    /** Assumed travel speed (m/s) for durations and agents' arrival times: 30 km/h. */
    private static final double SPEED = 30 / 3.6;
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Backend backend;
    private final State s;

    Calls(Backend backend) {
        this.backend = backend;
        s = backend.state;
    }

    static final class Reply {
        final int status;
        final String message;
        final JsonElement data;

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
            return o;
        }
    }

    private static Reply ok(String message, Object data) {
        return new Reply(200, message, data instanceof JsonElement ? (JsonElement) data : Backend.GSON.toJsonTree(data));
    }

    static Reply fail(int status, String message) {
        return new Reply(status, message, null);
    }

    Reply answer(String name, Map<String, String> p) {
        switch (name) {
            case "fetchAppConfig": {
                JsonObject c = Backend.GSON.toJsonTree(s.config).getAsJsonObject();
                c.addProperty("is_n_level", s.forms.get(s.config.formId).isNlevel);
                return ok("Success", c);
            }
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
                return ok("Success", d);
            }
            case "login": {
                State.Account a = s.account(p.get("email"));
                if (a == null || !p.getOrDefault("password", "").equals(a.password)) return fail(400, "The e-mail or password is incorrect");
                return ok("Logged in", userData(a));
            }
            case "signup":
                return signup(p);
            case "forgotPassword": {
                State.Account a = s.account(p.get("email"));
                if (a == null) return fail(400, "No account is registered with this e-mail");
                a.resetLinkSent = true;
                return ok("A link to reset your password has been sent to " + a.email, null);
            }
            case "getAddressFromTextSearch":
                return textSearch(p);
            case "getAddressFromPlaceID":
                return placeDetails(p.get("placeId"));
            case "getAddressFromLatLng": {
                double lat = num(p.get("lat"), 0), lng = num(p.get("lng"), 0);
                return ok("Success", prediction(Collections.min(s.places, Comparator.comparingDouble(x -> meters(lat, lng, x.lat, x.lng))), true));
            }
            case "getJungleMapsDistanceMatrixApi":
                return route(List.of(new double[]{num(p.get("originlatitude"), 0), num(p.get("originlongitude"), 0)},
                        new double[]{num(p.get("destinationlatitude"), 0), num(p.get("destinationlongitude"), 0)}), false);
            case "getJungleMapsMatrixApi": {
                List<JsonObject> stops = stops(p.get("origins"));
                stops.addAll(stops(p.get("destinations")));
                return route(points(stops, "lat", "lng"), false);
            }
            case "getJungleMapsDirectionApi":
                return route(points(stops(p.get("points")), "lat", "lng"), true);
        }
        State.Account a = account(p);
        if (a == null) return fail(401, "Your session has expired. Please log in again.");
        switch (name) {
            case "loginViaAccessToken":
                return ok("Logged in", userData(a));
            case "changePassword": {
                if (!p.getOrDefault("current_password", "").equals(a.password)) return fail(400, "The current password is incorrect");
                a.password = p.get("new_password");
                a.accessToken = State.token();
                return ok("Password updated", userData(a));
            }
            case "submitSignupTemplate": // the fields with their values, checked by the app
                a.signupFields = JsonParser.parseString(p.get("template_data")).getAsJsonArray();
                a.registrationStatus = 1;
                return ok("Details saved", userData(a));
            case "getNLevelCategories":
                return categories(form(a, p));
            case "getProductCatalogue":
                return products(form(a, p), p);
            case "getWorkHourAvailability":
                return workHours(form(a, p));
            case "getCustomFieldsForTemplate":
                return template(p.get("template_name"));
            case "sendPaymentForTask":
            case "fareEstimate": // taxi apps only (BuildConfig.BUSINESS_VERTICAL "Taxi"): answered as the task's price
                return estimate(a, p);
            case "createTaskViaVendor":
            case "createBookingTaxi": // taxi apps only: booked as a task
                return createTask(a, p, null);
            case "createRecurringTaskViaVendor":
                return createRecurring(a, p);
            case "getBillBreakDown": {
                double amount = num(p.get("amount"), 0);
                if (amount <= 0) return fail(400, NO_DATA);
                Double value = p.containsKey("promo_value") ? num(p.get("promo_value"), 0) : null;
                Integer type = p.containsKey("benefit_type") ? (int) num(p.get("benefit_type"), 1) : null;
                return ok("Success", bill(form(a, p), amount, type, value, num(p.get("tip_amount"), 0),
                        (int) num(p.get("tip_type"), s.config.tipType), num(p.get("toll_charge"), 0)).json());
            }
            case "getPromo":
                return ok("Success", promos(a));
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
                Reply failed = pay(a, form(a, p), p, a.pendingAmount);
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
        for (State.Account a : s.accounts) if (token.equals(a.accessToken) || token.equals(a.appAccessToken)) return a;
        return null;
    }

    private State.Account account(Map<String, String> p) {
        State.Account a = account(p.get("access_token"));
        return a != null ? a : account(p.get("app_access_token"));
    }

    /** A guest account (guest_login 1), else an account of the given name, e-mail, phone and password. */
    private Reply signup(Map<String, String> p) {
        State.Account a = new State.Account();
        a.guest = "1".equals(p.get("guest_login"));
        if (!a.guest && s.account(p.get("email")) != null) return fail(400, "An account is already registered with this e-mail");
        a.userId = s.nextId();
        a.vendorId = s.nextId();
        a.accessToken = State.token();
        a.appAccessToken = State.token();
        a.formIds.add(s.config.formId);
        String name = a.guest ? "Guest" : p.getOrDefault("name", "").trim();
        a.firstName = name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name;
        a.lastName = name.substring(a.firstName.length()).trim();
        if (!a.guest) {
            a.email = p.get("email");
            a.phone = p.get("phone");
            a.password = p.get("password");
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
        v.addProperty("pending_amount", a.pendingAmount);
        v.addProperty("credits", a.credits);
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
        d.add("vendor_promos", promos(a));
        d.addProperty("is_wallet_exist", s.config.isCustomerWallet == 1 && !a.guest ? 1 : 0);
        return d;
    }

    // ---- forms and catalogue ----

    /** The form of form_id, else the account's first form. */
    private State.Form form(State.Account a, Map<String, String> p) {
        State.Form f = s.forms.get((int) num(p.get("form_id"), -1));
        return f != null ? f : s.forms.get(a.formIds.isEmpty() ? s.config.formId : a.formIds.get(0));
    }

    private Reply categories(State.Form f) {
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
            o.addProperty("is_inventory_enabled", true);
            o.addProperty("available_quantity", x.stock);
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
        o.add("work_hours", days);
        return ok("Success", o);
    }

    /** The template's custom fields (UniversalPojo). */
    private Reply template(String name) {
        for (State.Form f : s.forms.values())
            if (f.templates.containsKey(name)) {
                JsonObject o = new JsonObject();
                o.add("items", f.templates.get(name).deepCopy());
                return ok("Success", o);
            }
        return fail(400, "Template not found");
    }

    // ---- tasks ----

    private static List<JsonObject> stops(String text) {
        List<JsonObject> out = new ArrayList<>();
        if (text != null) collect(new JsonPrimitive(text), out);
        return out;
    }

    /** Stop objects from arrays, objects or JSON text, however nested. */
    private static void collect(JsonElement e, List<JsonObject> out) {
        if (e.isJsonObject()) out.add(e.getAsJsonObject());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collect(x, out);
        else if (e.isJsonPrimitive()) {
            String t = e.getAsString().trim();
            if (t.startsWith("[") || t.startsWith("{")) collect(JsonParser.parseString(t), out);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? (o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString()) : null;
    }

    private static List<JsonObject> allStops(Map<String, String> p) {
        List<JsonObject> all = stops(p.get("pickups"));
        all.addAll(stops(p.get("appointments")));
        all.addAll(stops(p.get("deliveries")));
        return all;
    }

    /** The fare: base fare and distance along the stops. */
    private double price(State.Form f, List<JsonObject> stops) {
        return round(f.baseFare + f.perKm * length(points(stops, "latitude", "longitude")) / 1000);
    }

    /** SendPaymentTask.Data: the price of the stops, and a toll per delivery when tolls are on. */
    private Reply estimate(State.Account a, Map<String, String> p) {
        State.Form f = form(a, p);
        JsonObject currency = new JsonObject();
        currency.addProperty("currency_id", f.currencyId);
        JsonArray tolls = new JsonArray();
        if (s.config.isTollEnabled) for (int i = 0; i < stops(p.get("deliveries")).size(); i++) tolls.add(f.toll);
        JsonObject d = new JsonObject();
        d.addProperty("per_task_cost", price(f, allStops(p)));
        d.add("currency", currency);
        d.add("toll_taxes", tolls);
        return ok("Success", d);
    }

    /** An order: the payment (when a method is sent), then its stops as tasks; with a rule, on the rule's first date. */
    private Reply createTask(State.Account a, Map<String, String> p, State.Rule r) {
        State.Form f = form(a, p);
        Double payable = null;
        if (p.containsKey("payment_method")) {
            payable = payable(a, f, p);
            Reply failed = pay(a, f, p, payable);
            if (failed != null) return failed;
        }
        if (r != null) {
            r.id = s.nextId();
            r.userId = a.userId;
            s.rules.add(r);
        }
        JsonObject result = tasks(a, f, p, payable, r);
        return ok(r == null ? "Your booking #" + firstJob(result) + " is placed" : "Your recurring booking is placed: " + r.dates.size() + " dates", result);
    }

    /** What an order costs as the payment screen sends it: amount, promo by access_id or promo_id, tip and toll. */
    private double payable(State.Account a, State.Form f, Map<String, String> p) {
        State.Promo promo = null;
        for (State.Promo c : a.coupons) if (String.valueOf(c.accessId).equals(p.get("access_id"))) promo = c;
        for (State.Promo x : s.promos) if (promo == null && x.promoType == 0 && String.valueOf(x.promoId).equals(p.get("promo_id"))) promo = x;
        return bill(f, num(p.get("amount"), price(f, allStops(p))), promo == null ? null : promo.benefitType, promo == null ? null : promo.value,
                num(p.get("tip_amount"), 0), s.config.tipType, num(p.get("toll_charge"), 0)).payable;
    }

    /** Stores the stops as tasks of one order; the answer in TaskSuccessPojo's shape. */
    private JsonObject tasks(State.Account a, State.Form f, Map<String, String> p, Double payable, State.Rule r) {
        int order = s.nextId(), tz = (int) num(p.get("timezone"), 0);
        State.Agent agent = null;
        for (State.Agent x : s.agents) if (String.valueOf(x.fleetId).equals(p.get("fleet_id"))) agent = x;
        JsonObject result = new JsonObject();
        String[] keys = {"pickups", "deliveries", "appointments"};
        for (int k = 0; k < 3; k++) {
            JsonArray ids = new JsonArray();
            for (JsonObject stop : stops(p.get(keys[k]))) {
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
                t.timezone = tz;
                t.time = localTime(str(stop, k == 2 ? "start_time" : "time"), tz);
                t.endTime = k == 2 ? localTime(str(stop, "end_time"), tz) : 0;
                if (r != null) {
                    long shift = (LocalDate.parse(r.dates.keySet().iterator().next()).toEpochDay() - LocalDate.parse(localDay(t)).toEpochDay()) * 86_400_000L;
                    t.time += shift;
                    if (t.endTime > 0) t.endTime += shift;
                    t.recurringId = r.id;
                }
                if (stop.has("template_data") && stop.get("template_data").isJsonArray()) t.templateData = stop.getAsJsonArray("template_data");
                t.description = p.get("job_description");
                t.created = System.currentTimeMillis();
                t.otp = 1000 + t.jobId % 9000;
                t.status = agent != null ? 0 : 6;
                if (agent != null) t.fleetName = agent.name;
                if (payable != null) {
                    t.paymentMethod = (long) num(p.get("payment_method"), 0);
                    t.payable = payable;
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
     * A recurring order of task_body's params: its dates from start_date to end_date (or occurences
     * dates) by cycle (0 daily, 1 weekly on cycle_def's weekdays, index 0 Sunday, 2 monthly, 3 yearly).
     */
    private Reply createRecurring(State.Account a, Map<String, String> p) {
        JsonObject body = JsonParser.parseString(p.get("task_body")).getAsJsonObject();
        Map<String, String> bp = new LinkedHashMap<>();
        for (String key : body.keySet()) if (!body.get(key).isJsonNull()) bp.put(key, str(body, key));
        LocalDate start = LocalDateTime.parse(p.get("start_date"), LOCAL).toLocalDate(), end = LocalDateTime.parse(p.get("end_date"), LOCAL).toLocalDate();
        JsonObject def = JsonParser.parseString(p.getOrDefault("cycle_def", "{}")).getAsJsonObject();
        boolean[] weekdays = new boolean[7];
        boolean anyDay = false;
        for (int d = 0; d < 7; d++) anyDay |= weekdays[d] = def.has("" + d) && def.get("" + d).getAsInt() == 1;
        int cycle = (int) num(p.get("cycle"), 0), occurrences = (int) num(p.get("occurences"), 0);
        State.Rule r = new State.Rule();
        for (LocalDate d = start; !d.isAfter(end) && (occurrences <= 0 || r.dates.size() < occurrences); d = d.plusDays(1))
            if (cycle == 1 ? (anyDay ? weekdays[d.getDayOfWeek().getValue() % 7] : d.getDayOfWeek() == start.getDayOfWeek())
                    : cycle == 2 ? d.getDayOfMonth() == start.getDayOfMonth()
                    : cycle != 3 || d.getMonth() == start.getMonth() && d.getDayOfMonth() == start.getDayOfMonth())
                r.dates.put(d.toString(), false);
        if (r.dates.isEmpty()) return fail(400, "No date of the schedule falls between the start and end dates");
        return createTask(a, bp, r);
    }

    /** updateMultipleTasks: new times for the user's open tasks. */
    private Reply reschedule(State.Account a, Map<String, String> p) {
        Map<State.Task, JsonObject> changes = new LinkedHashMap<>();
        for (String key : new String[]{"pickup_array", "delivery_array", "appointment_array", "fos_array"})
            for (JsonObject item : stops(p.get(key))) {
                State.Task t = s.task((int) num(str(item, "job_id"), -1));
                if (t == null || t.userId != a.userId) return fail(400, "Task not found");
                if (closed(t)) return fail(400, "Task " + t.jobId + " can no longer be rescheduled");
                changes.put(t, item);
            }
        changes.forEach((t, item) -> {
            t.time = Instant.parse(str(item, item.has("time") ? "time" : "start_time")).toEpochMilli();
            if (item.has("end_time")) t.endTime = Instant.parse(str(item, "end_time")).toEpochMilli();
            history(t, "Rescheduled to " + utc(t.time));
        });
        return ok("Tasks updated", null);
    }

    /** Completed, failed, cancelled or deleted (Constants.TaskStatus). */
    private static boolean closed(State.Task t) {
        return t.status == 2 || t.status == 3 || t.status == 9 || t.status == 10;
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
        else for (JsonElement e : JsonParser.parseString(p.get("dates")).getAsJsonArray()) dates.add(e.getAsString());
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
            if (Integer.valueOf(r.id).equals(t.recurringId) && (date == null || localDay(t).equals(date)) && !closed(t)) {
                t.status = 9;
                history(t, "Cancelled");
            }
    }

    // ---- payments ----

    private static final class Bill {
        double actual, discount, tip, vat, vatPercent, payable;

        JsonObject json() {
            JsonObject d = new JsonObject();
            d.addProperty("actual_amount", round(actual));
            d.addProperty("payable_amount", round(payable));
            d.addProperty("discount", round(discount));
            d.addProperty("tip", round(tip));
            d.addProperty("vat", round(vat));
            d.addProperty("default_vat_percentage", vatPercent);
            return d;
        }
    }

    /**
     * The bill: the promo's discount (0 credits and 1 amount up to the amount, 2 the whole task,
     * 3 percent), the tip (tip type 0 amount, 1 percent of the amount), VAT on the discounted
     * amount, and the toll.
     */
    private Bill bill(State.Form f, double amount, Integer benefitType, Double promoValue, double tip, int tipType, double toll) {
        Bill b = new Bill();
        b.actual = amount;
        double value = promoValue == null ? 0 : promoValue;
        if (benefitType != null)
            b.discount = round(Math.min(amount, benefitType == 3 ? amount * value / 100 : benefitType == 2 ? amount : value));
        b.tip = round(tipType == 1 ? amount * tip / 100 : tip);
        b.vatPercent = f.vatPercent;
        b.vat = round((amount - b.discount) * f.vatPercent / 100);
        b.payable = round(Math.max(0, amount - b.discount + b.tip + toll + b.vat));
        return b;
    }

    /** Takes the amount by payment_method: cash as is, from the wallet, or from the card through the billing service. Null when paid. */
    private Reply pay(State.Account a, State.Form f, Map<String, String> p, double amount) {
        long method = (long) num(p.get("payment_method"), -1);
        if (!f.enabled(method)) return fail(400, "This payment method is not available");
        if (amount <= 0 || method == State.CASH) return null;
        if (method == State.WALLET) {
            if (a.walletBalance < amount) return fail(400, "Insufficient wallet balance");
            wallet(a, -amount);
            return null;
        }
        State.Card card = card(a, p.get("card_id"));
        if (card == null) return fail(400, "Please select a card");
        CardGateway.Result r = backend.gateway.charge(card, amount, p.get("gateway_response"));
        return r.page != null ? new Reply(STRIPE_ERROR, r.message, new JsonPrimitive(r.page)) : r.paid ? null : fail(400, r.message);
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

    /** VendorPromos: the promos everyone sees and the user's own coupons. */
    private JsonObject promos(State.Account a) {
        List<State.Promo> global = new ArrayList<>();
        for (State.Promo x : s.promos) if (x.promoType == 0) global.add(x);
        JsonObject o = new JsonObject();
        o.add("promos", Backend.GSON.toJsonTree(global));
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

    /** The agents, nearest first, with their arrival time at the assumed speed. */
    private Reply agents(double lat, double lng) {
        List<State.Agent> list = new ArrayList<>(s.agents);
        list.sort(Comparator.comparingDouble(x -> meters(lat, lng, x.latitude, x.longitude)));
        JsonArray out = new JsonArray();
        for (State.Agent x : list) {
            JsonObject o = new JsonObject();
            o.addProperty("fleet_id", x.fleetId);
            o.addProperty("fleet_name", x.name);
            o.addProperty("fleet_rating", x.rating);
            o.addProperty("eta", Math.max(1, Math.round(meters(lat, lng, x.latitude, x.longitude) / SPEED / 60)) + " min");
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
            if ((x.name + ", " + x.address).toLowerCase(Locale.ROOT).contains(text)) found.add(x);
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

    /** PlaceDetails: the place's coordinates. */
    private Reply placeDetails(String placeId) {
        for (State.Place x : s.places)
            if (x.placeId.equals(placeId))
                return ok("Success", JsonParser.parseString("{\"results\":[{\"geometry\":{\"location\":{\"lat\":" + x.lat + ",\"lng\":" + x.lng + "}}}]}"));
        return fail(400, NO_DATA);
    }

    /** The items' coordinates (numbers or text). */
    private static List<double[]> points(List<JsonObject> items, String lat, String lng) {
        List<double[]> out = new ArrayList<>();
        for (JsonObject o : items) out.add(new double[]{num(str(o, lat), 0), num(str(o, lng), 0)});
        return out;
    }

    /** Distance (m) and duration (s) along the points; the points too for directions. */
    private Reply route(List<double[]> points, boolean withPoints) {
        double meters = length(points);
        JsonObject d = new JsonObject();
        d.addProperty("distance", Math.round(meters));
        d.addProperty("duration", Math.round(meters / SPEED));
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

    /** Haversine distance in metres. */
    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    // ---- values ----

    private static double num(String text, double fallback) {
        try {
            return text == null ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** The task's date on the device that booked it, yyyy-MM-dd. */
    private static String localDay(State.Task t) {
        return utc(t.time - t.timezone * 60_000L).substring(0, 10);
    }

    static String utc(long millis) {
        return UTC.format(Instant.ofEpochMilli(millis));
    }

    /** A device-local "yyyy-MM-dd HH:mm:ss" in UTC ms, timezone being minus the device's offset in minutes. */
    private static long localTime(String text, int timezone) {
        try {
            return LocalDateTime.parse(text, LOCAL).toInstant(ZoneOffset.UTC).toEpochMilli() + timezone * 60_000L;
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }
}
