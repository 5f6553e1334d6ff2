// Stand-in for the app's backend server: an HTTP server on the loopback address, state in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The server. Every call is answered by Calls from the request and the State: form POSTs (main
 * API), JSON POSTs (maps) and GETs (country code, web pages) to /name. Answers are the envelope
 * {"status", "message", "data"} with HTTP 200; the add-card and card authentication pages are
 * HTML.
 */
public class Backend {
    private static Backend running;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final State state = new State();
    /** The billing service; UnpaidCardGateway unless a test sets another. */
    public volatile CardGateway gateway;
    /** "http://<loopback>:<port>/" */
    public final String url;
    private final Calls calls = new Calls(this);

    private Backend() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        String host = loopback.getHostAddress();
        url = "http://" + (loopback instanceof Inet6Address ? "[" + host + "]" : host) + ":" + server.getAddress().getPort() + "/";
        gateway = new UnpaidCardGateway(url);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes the daemon flag of the thread that starts it, so a JVM
        // does not stay up for it.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server once per JVM (or returns it) and points mivalio.server.url at it. */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("mivalio.server.url", running.url);
        return running;
    }

    /** Back to the seeded world and the unpaid billing stand-in. */
    public void reset() {
        state.reset();
        gateway = new UnpaidCardGateway(url);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            answer(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, "application/json", GSON.toJson(Calls.fail(500, "Something went wrong").envelope()));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseForm(body, params);
        }
        String html = null, redirect = null;
        JsonObject envelope = null;
        synchronized (state) {
            state.requests.add(new State.Request(name, params));
            if (name.equals("add_cards_view/submit")) redirect = addCard(params);
            else if (name.startsWith("add_cards_view")) html = cardPage(name, params);
            else if (name.equals("card_authentication")) html = page("Authentication " + params.get("status"), "You can go back to the app.");
            else envelope = calls.answer(name, params).envelope();
        }
        if (redirect != null) {
            ex.getResponseHeaders().add("Location", redirect);
            ex.sendResponseHeaders(302, -1);
            return;
        }
        if (html != null) send(ex, "text/html", html);
        else send(ex, "application/json", GSON.toJson(envelope));
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String page(String title, String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + content + "</body></html>";
    }

    /** The add-card form (add_cards_view?access_token=..) and its result pages (/success, /error). */
    private String cardPage(String name, Map<String, String> p) {
        if (name.endsWith("/success")) return page("Card added", "<p>Card ending " + p.get("last4") + " saved.</p>");
        if (name.endsWith("/error")) return page("The card could not be added", "<p>" + p.get("reason") + "</p>");
        State.Account a = calls.account(p.get("access_token"));
        if (a == null) return page("Session expired", "<p><a href=\"" + url + "add_cards_view/error?reason=session\">Back</a></p>");
        return page("Add a card", "<form method=\"get\" action=\"" + url + "add_cards_view/submit\">"
                + "<input type=\"hidden\" name=\"access_token\" value=\"" + a.accessToken + "\">"
                + "<p><input name=\"card_holder_name\" placeholder=\"Name on card\" value=\"" + (a.firstName + " " + a.lastName).trim() + "\"></p>"
                + "<p><input name=\"card_number\" placeholder=\"Card number\" inputmode=\"numeric\"></p>"
                + "<p><input name=\"expiry\" placeholder=\"MM/YY\"> <input name=\"cvc\" placeholder=\"CVC\" inputmode=\"numeric\"></p>"
                + "<p><button type=\"submit\">Save card</button></p></form>");
    }

    /** Checks the form of the typed card and saves it; the redirect ends in /success or /error. */
    private String addCard(Map<String, String> p) {
        State.Account a = calls.account(p.get("access_token"));
        String number = p.getOrDefault("card_number", "").replaceAll("[\\s-]", "");
        String expiry = p.getOrDefault("expiry", "").trim(), holder = p.getOrDefault("card_holder_name", "").trim();
        String reason = a == null ? "session" : !number.matches("\\d{12,19}") ? "number" : !expiry.matches("(0[1-9]|1[0-2])/\\d{2}") ? "expiry"
                : !p.getOrDefault("cvc", "").trim().matches("\\d{3,4}") ? "cvc" : holder.isEmpty() ? "name" : null;
        if (reason != null) return url + "add_cards_view/error?reason=" + reason;
        State.Card card = new State.Card();
        card.cardId = "card_" + state.nextId();
        card.last4 = number.substring(number.length() - 4);
        card.holder = holder;
        card.expiry = expiry;
        card.brand = number.startsWith("4") ? "Visa" : number.startsWith("5") ? "Mastercard" : number.startsWith("3") ? "American Express" : "Card";
        a.cards.add(card);
        return url + "add_cards_view/success?last4=" + card.last4;
    }
}
