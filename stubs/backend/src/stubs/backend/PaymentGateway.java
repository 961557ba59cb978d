package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import stubs.backend.BackendServer.Refusal;

/**
 * Stands for the card payment gateway, a billing service that can't be had here: the page that the
 * app's payment web view opens (PrepaidPaymentv2/OnlinePay for a prepaid recharge, the OnlinePay /
 * AutoOnlinePay form post for the postpaid payments). It takes no card: every visit answers
 * NOT PAID by redirecting to CheckStatus, unless a test's own call approved that transaction
 * ({@link #approve}); an approved visit settles it (the line is credited, or its bills paid) and
 * redirects with result SUCCESS.
 */
public final class PaymentGateway {

    private final BackendServer server;

    PaymentGateway(BackendServer server) { this.server = server; }

    /** A test's own call: the gateway's next visit for this transaction is paid. */
    public static void approve(JsonObject state, String transactionId) {
        list(state, "gatewayApprovals").add(transactionId);
    }

    private static JsonArray list(JsonObject state, String key) {
        if (!state.has(key)) state.add(key, new JsonArray());
        return state.getAsJsonArray(key);
    }

    /** RequestOnlineRecharge: opens a card recharge of a prepaid number for one card type; the gateway page then takes it. */
    JsonElement openRecharge(JsonObject p) {
        server.msisdnOf(p);
        JsonObject details = p.getAsJsonObject("Details");
        String number = details == null ? null : WsiMethods.text(details, "MobileNumber");
        JsonObject line = number == null ? null : server.state().getAsJsonObject("lines").getAsJsonObject(number);
        if (line == null || !"Prepaid".equals(line.get("Type").getAsString())) throw new Refusal(2060, "This is not a valid prepaid number");
        JsonObject card = cardType(details);
        JsonObject recharge = new JsonObject();
        recharge.addProperty("status", 1);
        recharge.addProperty("ResponseCode", "0");
        recharge.addProperty("TransactionID", UUID.randomUUID().toString());
        recharge.addProperty("SessionId", UUID.randomUUID().toString());
        recharge.addProperty("SuccessIndicator", UUID.randomUUID().toString().substring(0, 8));
        JsonObject pending = recharge.deepCopy();
        pending.addProperty("MobileNumber", number);
        pending.add("Value", card.get("SCPrice"));
        list(server.state(), "onlineRecharges").add(pending);
        return recharge;
    }

    /** The card type by its id, else by its plan, else by its price in the asked currency (LBP at the exchange rate). */
    private JsonObject cardType(JsonObject details) {
        String id = WsiMethods.text(details, "SCProfileID"), plan = WsiMethods.text(details, "SCPlan"), amount = WsiMethods.text(details, "Amount");
        double rate = "USD".equals(WsiMethods.text(details, "Currency")) ? 1 : server.state().get("exchangeRate").getAsDouble();
        for (JsonElement e : server.state().getAsJsonArray("cardTypes")) {
            JsonObject card = e.getAsJsonObject();
            if (id != null) { if (card.get("SCProfileID").getAsString().equals(id)) return card; continue; }
            if (plan != null) { if (card.get("SCPlan").getAsString().equals(plan)) return card; continue; }
            if (amount != null && Math.abs(card.get("SCPrice").getAsDouble() * rate - Double.parseDouble(amount)) < 1) return card;
        }
        throw new Refusal(2042, "Unknown card type");
    }

    /** A paid AutoOnlinePay visit: the card is registered as the line's token for its open token request. */
    private String registerToken(JsonObject fields, String id) {
        JsonObject line = server.wsi().line(server.msisdnOf(fields));
        if (!line.has("TokenRequest") || !line.get("TokenRequest").getAsString().equals(id)) throw new Refusal(2067, "Unknown transaction");
        line.remove("TokenRequest");
        line.addProperty("AutoPayToken", "CARD-" + UUID.randomUUID().toString().substring(0, 8));
        return "Your card is registered for the automatic bill payment";
    }

    /** A visit of the gateway page with the app's encrypted data: answers the CheckStatus URL it redirects to. */
    String visit(String encrypted, String base) {
        JsonObject fields = JsonParser.parseString(server.decrypt(encrypted)).getAsJsonObject();
        String id = WsiMethods.text(fields, "TransactionId");
        boolean approved = id != null && list(server.state(), "gatewayApprovals").contains(new com.google.gson.JsonPrimitive(id));
        String message;
        if (!approved) {
            message = "The card payment was not completed";
        } else {
            list(server.state(), "gatewayApprovals").remove(new com.google.gson.JsonPrimitive(id));
            message = settle(fields, id);
        }
        return base + "wsi/PrepaidPaymentv2/CheckStatus?result=" + (approved ? "SUCCESS" : "NOTPAID")
                + "&message=" + URLEncoder.encode(message, StandardCharsets.UTF_8);
    }

    /** The paid transaction: a prepaid recharge credits its number; a postpaid payment goes to the line's pending payment. */
    private String settle(JsonObject fields, String id) {
        for (JsonElement e : list(server.state(), "onlineRecharges")) {
            JsonObject recharge = e.getAsJsonObject();
            if (!recharge.get("TransactionID").getAsString().equals(id)) continue;
            if (!recharge.get("SessionId").getAsString().equals(WsiMethods.text(fields, "SessionId"))) throw new Refusal(2067, "Unknown transaction");
            if (recharge.has("Paid")) return "This payment was already made";
            recharge.addProperty("Paid", true);
            JsonObject line = server.state().getAsJsonObject("lines").getAsJsonObject(recharge.get("MobileNumber").getAsString());
            double value = recharge.get("Value").getAsDouble();
            JsonObject entry = new JsonObject();
            entry.addProperty("Amount", recharge.get("Value").getAsString());
            entry.addProperty("BalanceB", line.get("Balance").getAsDouble());
            line.addProperty("Balance", line.get("Balance").getAsDouble() + value);
            entry.addProperty("BalanceA", line.get("Balance").getAsDouble());
            entry.addProperty("TimeStamp", java.time.LocalDateTime.now().withNano(0).toString());
            if (!line.has("Recharges")) line.add("Recharges", new JsonArray());
            line.getAsJsonArray("Recharges").add(entry);
            return String.format(java.util.Locale.US, "Your line %s was recharged with $ %.2f", recharge.get("MobileNumber").getAsString(), value);
        }
        String type = WsiMethods.text(fields, "PaymentType");
        if (type != null && type.endsWith("_payment_token")) return registerToken(fields, id);
        JsonObject payment = new JsonObject();
        payment.add("AccessToken", fields.get("AccessToken"));
        payment.addProperty("TransactionID", id);
        return WsiMethods.text(server.wsi().call("RegisterOnlinePaymentRealTime", payment).getAsJsonObject(), "Message");
    }
}
