package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.Refusal;

/**
 * Stands for the MOB rules API: service list, subscribe/unsubscribe, bundle change and renewal,
 * PIN requests. Checks the signature fields that SignedRequestInterceptor adds, and decrypts the
 * numbers and PINs that the app encrypts one by one.
 */
final class MobMethods {

    private final BackendServer server;

    MobMethods(BackendServer server) { this.server = server; }

    JsonElement call(JsonObject p) {
        String stamp = WsiMethods.text(p, "TimeStamp");
        String signature = WsiMethods.text(p, "Signature");
        if (stamp == null || signature == null || !signature.endsWith(stamp) || !"android".equals(WsiMethods.text(p, "Platform"))
                || Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(stamp)) > 300) {
            throw new Refusal(401, "Bad signature");
        }
        String msisdn = server.msisdnOf(p);
        String asked = encrypted(p, "MSISDN");
        switch (WsiMethods.text(p, "Method") + "/" + WsiMethods.text(p, "ActionID")) {
            case "Services/GetServices": return only(services(mine(msisdn, asked)), WsiMethods.text(p, "id"), WsiMethods.text(p, "alias"));
            case "Services/Subscribe": return subscribe(mine(msisdn, asked), WsiMethods.text(p, "service_alias"), encrypted(p, "to_MSISDN"), p);
            case "Services/Unsubscribe": return unsubscribe(mine(msisdn, asked), WsiMethods.text(p, "service_alias"));
            case "Bundles/ModifyBundle": return modify(bundle(mine(msisdn, asked), encrypted(p, "pin_code"), WsiMethods.text(p, "service_alias")), msisdn, p);
            case "Bundles/RenewBundle": return renew(bundle(mine(msisdn, asked), encrypted(p, "pin_code"), WsiMethods.text(p, "service_alias")), msisdn, p);
            case "Services/GetPinCode": return pinCode(mine(msisdn, asked));
            default: throw new Refusal(404, "Unknown action");
        }
    }

    private String encrypted(JsonObject p, String key) {
        String value = WsiMethods.text(p, key);
        return value == null || value.isEmpty() ? value : server.decrypt(value);
    }

    /** The signed-in line, or a line of the fleet it is the admin of (as WsiMethods.ownLine allows). */
    private String mine(String msisdn, String asked) {
        if (asked != null && server.wsi().managedBy(msisdn, asked)) return asked;
        if (asked != null && !asked.isEmpty() && !asked.equals(msisdn)) throw new Refusal(2005, "This line is not yours");
        return msisdn;
    }

    private JsonArray lineServices(String msisdn) {
        return server.state().getAsJsonObject("lines").getAsJsonObject(msisdn).getAsJsonArray("Services");
    }

    private JsonObject service(String alias) {
        for (JsonElement s : server.state().getAsJsonArray("services")) {
            if (s.getAsJsonObject().get("alias").getAsString().equals(alias)) return s.getAsJsonObject();
        }
        throw new Refusal(2050, "Unknown service");
    }

    private JsonArray services(String msisdn) {
        JsonArray mine = lineServices(msisdn);
        JsonArray list = new JsonArray();
        for (JsonElement s : server.state().getAsJsonArray("services")) {
            JsonObject copy = s.getAsJsonObject().deepCopy();
            copy.addProperty("is_subscribed", mine.contains(copy.get("alias")));
            copy.addProperty("sub_unsub_action_name", mine.contains(copy.get("alias")) ? "Unsubscribe" : "Subscribe");
            lineBundle(msisdn, copy);
            list.add(copy);
        }
        return list;
    }

    /** A service asked by its id or alias (a service's details opened from a link) comes alone; else the whole catalogue. */
    private static JsonArray only(JsonArray list, String id, String alias) {
        if ((id == null || id.isEmpty()) && (alias == null || alias.isEmpty())) return list;
        JsonArray one = new JsonArray();
        for (JsonElement s : list) {
            JsonObject o = s.getAsJsonObject();
            if (o.get("id").getAsString().equals(id) || o.get("alias").getAsString().equals(alias)) one.add(o);
        }
        if (one.isEmpty()) throw new Refusal(2050, "Unknown service");
        return one;
    }

    /**
     * Subscribing charges the price to the balance and adds the service to the line. A service that needs its PIN
     * (require_pin) takes the subscriber's PIN (the app sends it in to_MSISDN); a chosen bundle (bundle_name, or a
     * postpaid line's pack) is charged at its own price and held by the line.
     */
    private JsonElement subscribe(String msisdn, String alias, String pin, JsonObject p) {
        JsonObject service = service(alias);
        if (service.get("require_pin").getAsBoolean() && !new WsiMethods(server).subscriber(msisdn).get("Pin").getAsString().equals(pin)) {
            throw new Refusal(2010, "Wrong PIN code");
        }
        JsonArray mine = lineServices(msisdn);
        if (mine.contains(service.get("alias"))) throw new Refusal(2051, "You already have this service");
        String chosen = WsiMethods.text(p, "bundle_name") != null ? WsiMethods.text(p, "bundle_name") : WsiMethods.text(p, "pack");
        JsonObject bundle = chosen != null && service.has("bundles") ? named(service, chosen) : null;
        JsonObject line = server.state().getAsJsonObject("lines").getAsJsonObject(msisdn);
        double price = (bundle != null ? bundle : service).get("price").getAsDouble();
        if ("Prepaid".equals(line.get("Type").getAsString())) {
            if (price > line.get("Balance").getAsDouble()) throw new Refusal(2031, "Your balance is too low");
            line.addProperty("Balance", line.get("Balance").getAsDouble() - price);
        }
        mine.add(service.get("alias"));
        if (bundle != null) {
            JsonObject held = new JsonObject();
            held.addProperty("bundle", chosen);
            lineBundles(msisdn).add(alias, held);
        }
        return success(service.get("name").getAsString() + " is now active");
    }

    private JsonElement unsubscribe(String msisdn, String alias) {
        JsonObject service = service(alias);
        if (!lineServices(msisdn).remove(service.get("alias"))) throw new Refusal(2052, "You do not have this service");
        lineBundles(msisdn).remove(alias);
        return success(service.get("name").getAsString() + " was stopped");
    }

    /** A bundle action: the subscriber's PIN, on a service of the line; gives the service. */
    private JsonObject bundle(String msisdn, String pin, String alias) {
        JsonObject subscriber = new WsiMethods(server).subscriber(msisdn);
        if (!subscriber.get("Pin").getAsString().equals(pin)) throw new Refusal(2010, "Wrong PIN code");
        if (!lineServices(msisdn).contains(service(alias).get("alias"))) throw new Refusal(2052, "You do not have this service");
        return service(alias);
    }

    /** The bundle the line holds of each service (alias to bundle_name, "" when deactivated) and the date its renewal runs to. */
    private JsonObject lineBundles(String msisdn) {
        JsonObject line = server.state().getAsJsonObject("lines").getAsJsonObject(msisdn);
        if (!line.has("ServiceBundles")) line.add("ServiceBundles", new JsonObject());
        return line.getAsJsonObject("ServiceBundles");
    }

    /** A listed service shows the line's own bundle as the active one, and its renewal date. */
    private void lineBundle(String msisdn, JsonObject service) {
        JsonObject held = lineBundles(msisdn).getAsJsonObject(service.get("alias").getAsString());
        if (held == null || !service.has("bundles")) return;
        for (JsonElement b : service.getAsJsonArray("bundles")) {
            b.getAsJsonObject().addProperty("is_active", b.getAsJsonObject().get("bundle_name").getAsString().equals(held.get("bundle").getAsString()));
        }
        if (held.has("renewed")) service.addProperty("ServiceCycleDate", held.get("renewed").getAsString());
    }

    private static JsonObject named(JsonObject service, String bundleName) {
        for (JsonElement b : service.getAsJsonArray("bundles")) {
            if (b.getAsJsonObject().get("bundle_name").getAsString().equals(bundleName)) return b.getAsJsonObject();
        }
        throw new Refusal(2053, "Unknown bundle");
    }

    /** ModifyBundle moves the line to the new bundle; naming the bundle it holds (the old one) deactivates it. */
    private JsonElement modify(JsonObject service, String msisdn, JsonObject p) {
        JsonObject bundle = named(service, WsiMethods.text(p, "new_bundle_name"));
        boolean off = bundle.get("bundle_name").getAsString().equals(WsiMethods.text(p, "old_bundle_name"));
        JsonObject held = new JsonObject();
        held.addProperty("bundle", off ? "" : bundle.get("bundle_name").getAsString());
        lineBundles(msisdn).add(service.get("alias").getAsString(), held);
        return success(bundle.get("name").getAsString() + (off ? " was deactivated" : " is now your bundle"));
    }

    /** RenewBundle charges the bundle's price (to a prepaid balance) and runs it for its validity's days from today. */
    private JsonElement renew(JsonObject service, String msisdn, JsonObject p) {
        JsonObject bundle = named(service, WsiMethods.text(p, "bundle_name"));
        JsonObject line = server.state().getAsJsonObject("lines").getAsJsonObject(msisdn);
        double price = bundle.get("price").getAsDouble();
        if ("Prepaid".equals(line.get("Type").getAsString())) {
            if (price > line.get("Balance").getAsDouble()) throw new Refusal(2031, "Your balance is too low");
            line.addProperty("Balance", line.get("Balance").getAsDouble() - price);
        }
        JsonObject held = new JsonObject();
        held.addProperty("bundle", bundle.get("bundle_name").getAsString());
        int days = Integer.parseInt(service.get("validity").getAsString().split(" ")[0]);
        held.addProperty("renewed", java.time.LocalDate.now().plusDays(days) + " 00:00");
        lineBundles(msisdn).add(service.get("alias").getAsString(), held);
        return success(bundle.get("name").getAsString() + " was renewed");
    }

    /** GetPinCode asks for a PIN for the line's number (its MSISDN slot, encrypted): the subscriber's PIN, sent by SMS. */
    private JsonElement pinCode(String msisdn) {
        new WsiMethods(server).textPin(msisdn);
        return WsiMethods.wrap("Notification_Message", new com.google.gson.JsonPrimitive("A PIN code was sent to you by SMS"));
    }

    private static JsonObject success(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success_message", message);
        return r;
    }
}
