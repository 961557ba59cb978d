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
            case "Services/Subscribe": return subscribe(mine(msisdn, asked), WsiMethods.text(p, "service_alias"));
            case "Services/Unsubscribe": return unsubscribe(mine(msisdn, asked), WsiMethods.text(p, "service_alias"));
            case "Bundles/ModifyBundle":
            case "Bundles/RenewBundle": return bundle(mine(msisdn, asked), encrypted(p, "pin_code"), WsiMethods.text(p, "service_alias"));
            case "Services/GetPinCode": return pinCode(msisdn, asked);
            default: throw new Refusal(404, "Unknown action");
        }
    }

    private String encrypted(JsonObject p, String key) {
        String value = WsiMethods.text(p, key);
        return value == null || value.isEmpty() ? value : server.decrypt(value);
    }

    private String mine(String msisdn, String asked) {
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

    /** Subscribing charges the service's price to the balance and adds the service to the line. */
    private JsonElement subscribe(String msisdn, String alias) {
        JsonObject service = service(alias);
        JsonArray mine = lineServices(msisdn);
        if (mine.contains(service.get("alias"))) throw new Refusal(2051, "You already have this service");
        JsonObject line = server.state().getAsJsonObject("lines").getAsJsonObject(msisdn);
        double price = service.get("price").getAsDouble();
        if ("Prepaid".equals(line.get("Type").getAsString())) {
            if (price > line.get("Balance").getAsDouble()) throw new Refusal(2031, "Your balance is too low");
            line.addProperty("Balance", line.get("Balance").getAsDouble() - price);
        }
        mine.add(service.get("alias"));
        return success(service.get("name").getAsString() + " is now active");
    }

    private JsonElement unsubscribe(String msisdn, String alias) {
        JsonObject service = service(alias);
        if (!lineServices(msisdn).remove(service.get("alias"))) throw new Refusal(2052, "You do not have this service");
        return success(service.get("name").getAsString() + " was stopped");
    }

    private JsonElement bundle(String msisdn, String pin, String alias) {
        JsonObject subscriber = new WsiMethods(server).subscriber(msisdn);
        if (!subscriber.get("Pin").getAsString().equals(pin)) throw new Refusal(2010, "Wrong PIN code");
        if (!lineServices(msisdn).contains(service(alias).get("alias"))) throw new Refusal(2052, "You do not have this service");
        return success("Your bundle was updated");
    }

    /** GetPinCode carries the PIN, encrypted, in its MSISDN slot. */
    private JsonElement pinCode(String msisdn, String pin) {
        if (!new WsiMethods(server).subscriber(msisdn).get("Pin").getAsString().equals(pin)) throw new Refusal(2010, "Wrong PIN code");
        return WsiMethods.wrap("Notification_Message", new com.google.gson.JsonPrimitive("PIN accepted"));
    }

    private static JsonObject success(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success_message", message);
        return r;
    }
}
