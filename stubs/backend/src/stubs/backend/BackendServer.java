package stubs.backend;

import app.crypto2.StringCipher;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands for the operator's backend: the WSI translator (encrypted {"Data"} envelope at
 * wsi/V2/Default, plain GETs elsewhere), the MOB rules API (signed form field Data at
 * mob/V3/Default/Get) and the web CMS (plain GET JSON under cms/). Serves 127.0.0.1 only, from
 * state seeded by data.json, with the app's own cipher.
 */
public final class BackendServer {

    /** A refusal in the app's error shape {"Error":{"Status":code,"Message":...}}. */
    static final class Refusal extends RuntimeException {
        final int status;
        Refusal(int status, String message) { super(message); this.status = status; }
    }

    private final Gson gson = new Gson();
    private final StringCipher cipher;
    private final JsonObject state;
    private final Map<String, String> sessions = new HashMap<>();
    private final WsiMethods wsi = new WsiMethods(this);
    private final MobMethods mob = new MobMethods(this);
    private final PaymentGateway gateway = new PaymentGateway(this);
    private HttpServer server;

    public BackendServer(StringCipher cipher, Reader seed) {
        this.cipher = cipher;
        this.state = JsonParser.parseReader(seed).getAsJsonObject();
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL for alfa.backend.url. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() { server.stop(0); }

    public JsonObject state() { return state; }

    WsiMethods wsi() { return wsi; }

    PaymentGateway gateway() { return gateway; }

    String decrypt(String text) {
        try { return cipher.decrypt(text); } catch (Exception e) { throw new Refusal(400, "Bad request data"); }
    }

    String encrypt(String text) { return cipher.encrypt(text); }

    /** Whether this number has an open session. */
    boolean signedIn(String msisdn) { return sessions.containsValue(msisdn); }

    String openSession(String msisdn) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, msisdn);
        return token;
    }

    /** The number that signed in with this token; 103 when the token is unknown. */
    String msisdnOf(JsonObject payload) {
        JsonElement token = payload.get("AccessToken");
        String msisdn = token == null ? null : sessions.get(token.getAsString());
        if (msisdn == null) throw new Refusal(103, "Session expired");
        return msisdn;
    }

    void closeSession(JsonObject payload) { sessions.remove(payload.get("AccessToken").getAsString()); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String body;
        String location = null;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("/cms/")) {
                body = gson.toJson(cms(path.substring(5))).replace("{backend}", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            } else if (path.startsWith("/web/")) {
                // the outside web pages that the app only shows (the e-auction site): a plain page of this host
                body = "<html><body><h1>" + path.substring(5) + "</h1></body></html>";
            } else if (path.startsWith("/wsi/PrepaidPaymentv2/OnlinePay") || (path.equals("/wsi/V2/Default") && text.startsWith("data="))) {
                // the payment gateway's page (GET ?data= for a prepaid recharge, the form post for the others)
                String query = path.startsWith("/wsi/V2/") ? text : ex.getRequestURI().getRawQuery();
                String data = URLDecoder.decode(query.substring(query.indexOf("data=") + 5).split("&")[0], StandardCharsets.UTF_8);
                location = gateway.visit(data, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
                body = "";
            } else if (path.equals("/wsi/V2/Default") && ex.getRequestMethod().equals("POST")) {
                JsonObject payload = JsonParser.parseString(decrypt(JsonParser.parseString(text)
                        .getAsJsonObject().get("Data").getAsString())).getAsJsonObject();
                JsonObject envelope = new JsonObject();
                envelope.addProperty("Data", cipher.encrypt(gson.toJson(wsi.call(payload.get("Method").getAsString(), payload))));
                body = gson.toJson(envelope);
            } else if (path.startsWith("/wsi/") && ex.getRequestMethod().equals("GET")) {
                body = gson.toJson(wsi.call(path.substring(path.lastIndexOf('/') + 1), new JsonObject()));
            } else if (path.equals("/mob/V3/Default/Get") && ex.getRequestMethod().equals("POST")) {
                String data = URLDecoder.decode(text.substring(text.indexOf("Data=") + 5), StandardCharsets.UTF_8);
                JsonObject payload = JsonParser.parseString(decrypt(data)).getAsJsonObject();
                body = cipher.encrypt(gson.toJson(mob.call(payload)));
            } else {
                throw new Refusal(404, "No such endpoint: " + path);
            }
        } catch (Refusal r) {
            status = r.status == 404 ? 404 : r.status == 103 ? 401 : 400;
            JsonObject error = new JsonObject();
            error.addProperty("Status", r.status);
            error.addProperty("Message", r.getMessage());
            JsonObject wrapper = new JsonObject();
            wrapper.add("Error", error);
            body = gson.toJson(wrapper);
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"Error\":{\"Status\":400,\"Message\":\"Bad request\"}}";
        }
        if (location != null) {
            ex.getResponseHeaders().set("Location", location);
            if (status == 200) status = 302;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** cms/<name> answers the list, cms/<name>/<id> the entry whose id is that number. */
    private JsonElement cms(String path) {
        String[] parts = path.split("/");
        JsonElement list = state.getAsJsonObject("cms").get(parts[0]);
        if (list == null) throw new Refusal(404, "No such content: " + parts[0]);
        if (parts.length == 1) return list;
        for (JsonElement item : list.getAsJsonArray()) {
            JsonObject o = item.getAsJsonObject();
            JsonElement id = o.has("id") ? o.get("id") : o.get("Id");
            if (id != null && id.getAsString().equals(parts[1])) return o;
        }
        throw new Refusal(404, "No such entry: " + path);
    }

    /** Starts the server from the shipped seed file. */
    public static BackendServer fromSeed(StringCipher cipher, java.nio.file.Path seed) throws IOException {
        try (Reader reader = new InputStreamReader(java.nio.file.Files.newInputStream(seed), StandardCharsets.UTF_8)) {
            return new BackendServer(cipher, reader);
        }
    }

    static JsonArray array(JsonObject o, String key) { return o.getAsJsonArray(key); }
}
