/*
 * Answers the app's backend actions by name: call dispatches each action name to a handler, and an
 * unknown name throws Refusal with code 404. Every handler reads and changes the one JSON state
 * object that the server holds, which contains subscribers, lines, fleets, card types and
 * catalogues, so a change made by one action shows up in the answers to later ones. A rejected
 * request throws Refusal with a numeric code rather than returning an error object. No request
 * reaches a real operator system.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.UUID;
import stubs.backend.BackendServer.Refusal;

/**
 * Stands for the WSI translator's operations: sign-in, profile, account, SMS, donations, scratch
 * card recharge, settings and roaming, each named by the action the app's path ends with.
 */
final class WsiMethods {

    private final BackendServer server;

    WsiMethods(BackendServer server) { this.server = server; }

    JsonElement call(String method, JsonObject p) {
        switch (method) {
            case "Signin": return signin(p);
            case "ActivateProfile": return activateProfile(p);
            case "SigninWithPin": return profile(checkPassword(p).get("MobileNumber").getAsString(), server.openSession(text(p, "MobileNumber")));
            case "Register": return register(p);
            case "GetForgotPasswordMessage": return forgotPassword(p);
            case "ChangePassword": return changePassword(p);
            case "Signout": server.msisdnOf(p); server.closeSession(p); return new JsonObject();
            case "DeleteAccount": return deleteAccount(p);
            case "SetPlayerId": case "RegisterPlayerId": line(server.msisdnOf(p)).add("PlayerId", p.get("PlayerId")); return new JsonObject();
            case "GetMsisdnDetails": return msisdnDetails(p);
            case "QueryMsisdn": return wrapBool("IsAdmin", isFleetAdmin(ownLine(p)));
            case "IsVpnAdmin": return vpnAdmin(p);
            case "GetBills": return line(ownLine(p)).get("Bills");
            case "GetRechargeHistory": return wrap("MSISDRecharges", recharges(line(ownLine(p))));
            case "GetPaymentStatus": return paymentStatus(p);
            case "SendProfilePin": return sendProfilePin(p);
            case "RequestActivation": return requestEsim(p);
            case "SubmitRequest": return submitEsim(p);
            case "UpdateProfile": return updateProfile(p);
            case "RequestEsim": return requestEsim(p);
            case "GetContactFetchDetails": return contactDetails(p);
            case "FetchPrepaidInfo": return wrap("PrepaidExpiryDate", typedLine(p, "Prepaid").get("Expiry"));
            case "FetchPostpaidInfo": return wrap("CycleDay", typedLine(p, "Postpaid").get("CycleDay"));
            case "GetExchangeRateUsdToLbp": return wrap("ExchangeRate", server.state().get("exchangeRate"));
            case "GetSuggestions": return wrap("Suggestions", server.state().get("suggestions"));
            case "LoadAuthResult": return server.state().get("survey");
            case "GetPuk": return wrap("PUKValue", subscriber(server.msisdnOf(p)).get("Puk"));
            case "ListAttributes": return wrap("ListAttributes", attributes(p, text(p, "Service")));
            case "AddPreferredNumber": return preferredNumber(p);
            case "RetrieveEocNotification": return wrap("Flag", new com.google.gson.JsonPrimitive(line(server.msisdnOf(p)).has("Eoc")));
            case "SetEocNotification": return setEoc(p);
            case "GetPostpaidPaymentList": return paymentList(p);
            case "RequestPayment": return requestPayment(p);
            case "GetScratchCardsList": return cardTypes(p);
            case "RequestOnlineRecharge": return server.gateway().openRecharge(p);
            case "GetScratchCardDetails": return cardDetails(p);
            case "GetTransferAmounts": return transferAmounts(p);
            case "SendTransferPinCode": return transferPin(p);
            case "FetchLineDetails": return msisdnDetails(p);
            case "GetCardsList": return cardValues(cardTypes(withMsisdn(p, text(p, "PrepaidNumber"))).getAsJsonObject());
            case "SendPinCode": typedLine(p, "Postpaid"); textPin(server.msisdnOf(p)); return message("A PIN code was sent to your number", null);
            case "MoveToPreRecharge": return moveToPrepaid(p);
            case "RequestPinCode": line(ownLine(withMsisdn(p, server.decrypt(text(p, "MSISDN")).replaceFirst("^\\+?961", "")))); return new JsonObject();
            case "GetPushLogs": return wrap("Push_Logs", pushLogs(server.msisdnOf(p)));
            case "GetUnreadCount": return wrap("Count", new com.google.gson.JsonPrimitive(unread(pushLogs(server.msisdnOf(p)))));
            case "SetPushLogRead": return setRead(p);
            case "GetNotificationNumber": return wrap("NotificationNumberValue", subscriber(server.msisdnOf(p)).get("NotificationNumber"));
            case "SendEmail": return sendEmail(p);
            case "RegisterOnlinePaymentRealTime": return completePayment(p);
            case "GetTokenizationStatus": return tokenStatus(line(server.msisdnOf(p)));
            case "ValidateToken": return tokenRequest(p);
            case "ListPamServices": return pamServices(p);
            case "AddSecondary": return addSecondary(p);
            case "ChangeQuota": return changeQuota(p);
            case "UnsubscribeSecondaryOnSpot": case "RemovePendingSecondary": return removeSecondary(p, text(p, "SecondaryMSISDN"));
            case "CancelSecondarySharing": return removeSecondary(p, text(p, "SecondaryNumber"));
            case "GetProfile": return profile(server.msisdnOf(p), p.get("AccessToken").getAsString());
            case "GetAccountDetails": return accountDetails(p);
            case "GetSettings": return server.state().get("settings");
            case "GetSms": return smsList(p);
            case "SendSms": return sendSms(p);
            case "GetNgoList": return ngoList(p);
            case "CheckDonationEligibility": return eligibility(p);
            case "AddDonationAmount": return addDonation(p);
            case "SubmitDonationPinCode": return submitDonation(p);
            case "ScratchCardRecharge": return recharge(p);
            case "TransferCredit": return transferCredit(p);
            case "SuspendLine": return suspendLine(p);
            case "CheckValidity": return checkValidity(p);
            case "GetVpnsForAccount": return vpnCodes(p);
            case "GetVpnMembers": return vpnMembers(p);
            case "GetVpnFleet": return vpnFleet(p);
            case "ViewPdfInvoice": return invoice(p);
            case "GetAbroadMessage": return wrap("RoamingAbroadMessage", roaming().get("abroad"));
            case "GetRoamingInfo": return wrap("Content", roaming().get("countries"));
            case "GetRoamingTips": return wrap("RoamingTips", roaming().get("tips"));
            case "GetFavoriteCountries": return wrap("RoamingUserFavoriteCountries", favorites(p));
            case "InsertFavoriteCountries": return insertFavorites(p);
            default: throw new Refusal(404, "Unknown method " + method);
        }
    }

    JsonObject subscriber(String msisdn) {
        for (JsonElement s : server.state().getAsJsonArray("subscribers")) {
            if (s.getAsJsonObject().get("MobileNumber").getAsString().equals(msisdn)) return s.getAsJsonObject();
        }
        return null;
    }

    JsonObject line(String msisdn) { return server.state().getAsJsonObject("lines").getAsJsonObject(msisdn); }

    /** Checks number and password; a wrong password is 2003 (the app then offers forgot-password). */
    private JsonObject checkPassword(JsonObject p) {
        JsonObject s = subscriber(text(p, "MobileNumber"));
        if (s == null) throw new Refusal(2001, "This number is not registered");
        if (!s.get("Password").getAsString().equals(text(p, "Password"))) throw new Refusal(2003, "Wrong mobile number or password");
        return s;
    }

    private JsonElement signin(JsonObject p) {
        JsonObject s = checkPassword(p);
        JsonObject r = new JsonObject();
        r.addProperty("accesstoken", server.openSession(s.get("MobileNumber").getAsString()));
        r.add("Profile", s.get("Profile"));
        r.add("LineType", s.get("LineType"));
        return r;
    }

    /** The code texted to the number signs it in; a password sent with it (registration, sign-in) must be the line's, the forgot-password step sends none. */
    private JsonElement activateProfile(JsonObject p) {
        String password = text(p, "Password");
        JsonObject s = password == null || password.isEmpty() ? subscriber(text(p, "MobileNumber")) : checkPassword(p);
        if (s == null) throw new Refusal(2001, "This number is not registered");
        if (!s.get("Otp").getAsString().equals(text(p, "OTP"))) throw new Refusal(2004, "Wrong verification code");
        JsonObject r = new JsonObject();
        r.addProperty("accessToken", server.openSession(s.get("MobileNumber").getAsString()));
        return r;
    }

    private JsonElement profile(String msisdn, String token) {
        JsonObject r = new JsonObject();
        r.add("Profile", subscriber(msisdn).get("Profile"));
        r.addProperty("accesstoken", token);
        return r;
    }

    /** The line asked for must be the session's own. */
    private String ownLine(JsonObject p) {
        String msisdn = server.msisdnOf(p);
        String asked = text(p, "MSISDN");
        if (asked != null && managedBy(msisdn, asked)) return asked;
        if (asked != null && !asked.isEmpty() && !asked.equals(msisdn)) throw new Refusal(2005, "This line is not yours");
        return msisdn;
    }

    private JsonElement accountDetails(JsonObject p) {
        String msisdn = ownLine(p);
        JsonObject line = line(msisdn);
        JsonObject r = new JsonObject();
        r.addProperty("CurrentBalanceValue", String.format(java.util.Locale.US, "$ %.2f", line.get("Balance").getAsDouble()));
        r.addProperty("MobileNumberValue", msisdn);
        r.addProperty("TypeValue", line.get("Type").getAsString());
        r.addProperty("SubTypeValue", line.get("SubType").getAsString());
        // The account's category is its line type: the app keeps it as the line type it compares plans with.
        r.addProperty("CategoryValue", line.get("Type").getAsString());
        JsonObject service = new JsonObject();
        service.addProperty("ServiceNameValue", "Bundles");
        service.add("ServiceDetailsInformationValue", line.get("Bundles"));
        // Each bundle row is described by its bundle's name (the app shows DescriptionValue as the row's title).
        JsonArray details = line.getAsJsonArray("Bundles").deepCopy();
        for (JsonElement b : details) if (!b.getAsJsonObject().has("DescriptionValue")) b.getAsJsonObject().add("DescriptionValue", b.getAsJsonObject().get("ServiceNameValue"));
        service.add("ServiceDetailsInformationValue", details);
        JsonArray services = new JsonArray();
        services.add(service);
        r.add("ServiceInformationValue", services);
        return r;
    }

    private JsonElement smsList(JsonObject p) {
        return wrap("SMSList", line(server.msisdnOf(p)).get("Sms"));
    }

    /** Each free SMS uses one of the line's allowance; with none left the send is refused. */
    private JsonElement sendSms(JsonObject p) {
        JsonObject line = line(server.msisdnOf(p));
        int left = line.get("SmsLeft").getAsInt();
        if (left <= 0) throw new Refusal(2020, "You have no free SMS left today");
        if (text(p, "SendMessage") == null || text(p, "SendMessage").trim().isEmpty()) throw new Refusal(2021, "Please write the message to send");
        line.addProperty("SmsLeft", left - 1);
        JsonArray sms = line.getAsJsonArray("Sms");
        JsonObject item = new JsonObject();
        item.addProperty("Destination", text(p, "SendRegion") + text(p, "MobileNumber"));
        item.addProperty("Message", text(p, "SendMessage"));
        item.addProperty("MessageNumber", String.valueOf(sms.size() + 1));
        item.addProperty("Status", "Sent");
        item.addProperty("TimeSent", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        sms.add(item);
        return status("1", "Your message was sent");
    }

    private JsonElement ngoList(JsonObject p) {
        server.msisdnOf(p);
        JsonObject r = wrap("NGOList", server.state().get("ngos"));
        r.addProperty("Status", 1);
        return r;
    }

    private JsonElement eligibility(JsonObject p) {
        JsonObject line = line(server.msisdnOf(p));
        if (!"Prepaid".equals(line.get("Type").getAsString())) throw new Refusal(2030, "Donations are for prepaid lines");
        JsonObject r = new JsonObject();
        r.addProperty("eligible", line.get("Balance").getAsDouble() > 0);
        return r;
    }

    private JsonElement addDonation(JsonObject p) {
        JsonObject line = line(server.msisdnOf(p));
        double amount = Double.parseDouble(text(p, "NgoAmount"));
        if (amount > line.get("Balance").getAsDouble()) throw new Refusal(2031, "Your balance is too low");
        JsonObject pending = new JsonObject();
        pending.addProperty("NgoName", text(p, "NgoName"));
        pending.addProperty("NgoAmount", amount);
        line.add("PendingDonation", pending);
        textPin(server.msisdnOf(p));
        return message("A PIN code was sent to confirm your donation", null);
    }

    /** Confirms the pending donation with the subscriber's PIN; a wrong PIN is refused. */
    private JsonElement submitDonation(JsonObject p) {
        String msisdn = server.msisdnOf(p);
        JsonObject line = line(msisdn);
        if (!subscriber(msisdn).get("Pin").getAsString().equals(text(p, "PinCode"))) throw new Refusal(2010, "Wrong PIN code");
        double amount = Double.parseDouble(text(p, "NgoAmount"));
        if (amount > line.get("Balance").getAsDouble()) throw new Refusal(2031, "Your balance is too low");
        line.addProperty("Balance", line.get("Balance").getAsDouble() - amount);
        line.remove("PendingDonation");
        return message("Thank you for donating to " + text(p, "NgoName"), "1");
    }

    /** An unused card raises the line's balance by its value and is then spent. */
    private JsonElement recharge(JsonObject p) {
        String msisdn = text(p, "MSISDN");
        JsonObject line = msisdn == null ? null : line(msisdn);
        if (line == null) throw new Refusal(2040, "Unknown number");
        for (JsonElement c : server.state().getAsJsonArray("scratchCards")) {
            JsonObject card = c.getAsJsonObject();
            if (!card.get("Number").getAsString().equals(text(p, "ScratchCardNb"))) continue;
            if (card.get("Used").getAsBoolean()) throw new Refusal(2041, "This card was already used");
            card.addProperty("Used", true);
            JsonObject entry = new JsonObject();
            entry.addProperty("Amount", card.get("Value").getAsString());
            entry.addProperty("BalanceB", line.get("Balance").getAsDouble());
            line.addProperty("Balance", line.get("Balance").getAsDouble() + card.get("Value").getAsDouble());
            entry.addProperty("BalanceA", line.get("Balance").getAsDouble());
            entry.addProperty("TimeStamp", java.time.LocalDateTime.now().withNano(0).toString());
            recharges(line).add(entry);
            JsonObject r = new JsonObject();
            r.addProperty("RechargeResponseMessage", String.format(java.util.Locale.US, "Recharged $ %.2f", card.get("Value").getAsDouble()));
            return r;
        }
        throw new Refusal(2042, "Invalid card number");
    }

    /** Moves credit to another line after the PIN check; the sender keeps at least nothing. */
    private JsonElement transferCredit(JsonObject p) {
        String msisdn = server.msisdnOf(p);
        if (!subscriber(msisdn).get("Pin").getAsString().equals(text(p, "PinCode"))) throw new Refusal(2010, "Wrong PIN code");
        JsonObject from = line(msisdn);
        JsonObject to = text(p, "To_MSISDN") == null ? null : line(text(p, "To_MSISDN"));
        if (to == null) throw new Refusal(2040, "Unknown number");
        double amount = Double.parseDouble(text(p, "CreditsTransfer"));
        if (amount <= 0 || amount > from.get("Balance").getAsDouble()) throw new Refusal(2031, "Your balance is too low");
        from.addProperty("Balance", from.get("Balance").getAsDouble() - amount);
        to.addProperty("Balance", to.get("Balance").getAsDouble() + amount);
        return message("Credit transferred", "1");
    }

    private JsonElement suspendLine(JsonObject p) {
        line(ownLine(p)).addProperty("Suspended", true);
        return new JsonObject();
    }

    private JsonElement checkValidity(JsonObject p) {
        server.msisdnOf(p);
        String msisdn = text(p, "MSISDN");
        String local = msisdn == null ? "" : msisdn.replaceFirst("^\\+?961", "");
        JsonObject line = line(local);
        if (line == null || !"Prepaid".equals(line.get("Type").getAsString())) throw new Refusal(2060, "This is not a valid prepaid number");
        return new JsonObject();
    }

    private JsonElement vpnCodes(JsonObject p) {
        String msisdn = server.msisdnOf(p);
        JsonArray codes = new JsonArray();
        for (JsonElement f : server.state().getAsJsonArray("vpnFleets")) {
            if (f.getAsJsonObject().getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(msisdn))) {
                codes.add(wrap("VPNUserCode", f.getAsJsonObject().get("fleetId")));
            }
        }
        return wrap("VPNUserCodes", codes);
    }

    private JsonElement vpnMembers(JsonObject p) {
        String msisdn = server.msisdnOf(p);
        for (JsonElement f : server.state().getAsJsonArray("vpnFleets")) {
            JsonObject fleet = f.getAsJsonObject();
            if (!fleet.get("fleetId").getAsString().equals(text(p, "VPNUserCode"))) continue;
            if (!fleet.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(msisdn))) break;
            JsonArray members = new JsonArray();
            for (JsonElement m : fleet.getAsJsonArray("members")) members.add(wrap("MSISDNNumber", m));
            return wrap("VPNMembers", members);
        }
        throw new Refusal(2070, "Unknown fleet");
    }

    private JsonElement invoice(JsonObject p) {
        String msisdn = ownLine(p);
        for (JsonElement b : line(msisdn).getAsJsonArray("Bills")) {
            if (b.getAsJsonObject().get("BillNumber").getAsString().equals(text(p, "BillCycle"))) {
                // a bill whose invoice is not online (seeded with an empty InvoiceURL) answers that link
                if (b.getAsJsonObject().has("InvoiceURL")) return wrap("InvoiceURL", b.getAsJsonObject().get("InvoiceURL"));
                return wrap("InvoiceURL", new com.google.gson.JsonPrimitive("https://www.operator.example/invoices/" + msisdn + "/" + text(p, "BillCycle") + ".pdf"));
            }
        }
        throw new Refusal(2080, "No such bill");
    }

    /** A number with a line and no account yet may register; the password must be confirmed. */
    private JsonElement register(JsonObject p) {
        String msisdn = text(p, "MobileNumber");
        if (msisdn == null || line(msisdn) == null) throw new Refusal(2040, "Unknown number");
        if (subscriber(msisdn) != null) throw new Refusal(2002, "This number is already registered");
        String password = text(p, "Password");
        if (password == null || password.length() < 6 || !password.equals(text(p, "ConfirmPassword"))) throw new Refusal(2006, "The passwords do not match");
        JsonObject s = new JsonObject();
        s.addProperty("MobileNumber", msisdn);
        s.addProperty("Password", password);
        s.addProperty("Otp", String.format(java.util.Locale.US, "%04d", new java.security.SecureRandom().nextInt(10000)));
        s.addProperty("Pin", "0000");
        s.addProperty("LineType", "Prepaid".equals(line(msisdn).get("Type").getAsString()) ? 1 : 2);
        JsonObject profile = new JsonObject();
        profile.addProperty("MobileNumberValue", msisdn);
        profile.addProperty("FirstNameValue", text(p, "FirstName"));
        profile.addProperty("LastNameValue", text(p, "LastName"));
        profile.addProperty("GenderValue", text(p, "Gender"));
        profile.addProperty("BirthdayValue", text(p, "Birthday"));
        profile.addProperty("EmailValue", text(p, "Email"));
        s.add("Profile", profile);
        server.state().getAsJsonArray("subscribers").add(s);
        // The activation code is only printed to standard output here, where a real service would
        // text it to the number, so a test reads it from the output or from the subscriber's Otp
        // in the state.
        System.out.println("== sms to " + msisdn + ": your activation code is " + s.get("Otp").getAsString());
        return wrap("AccessToken", new com.google.gson.JsonPrimitive(server.openSession(msisdn)));
    }

    /** Sends a new code to a registered number (2026); an unknown one is told to register (2056). */
    private JsonElement forgotPassword(JsonObject p) {
        JsonObject s = subscriber(text(p, "MobileNumber"));
        if (s == null) return status("2056", "This number is not registered");
        s.addProperty("Otp", String.format(java.util.Locale.US, "%04d", new java.security.SecureRandom().nextInt(10000)));
        System.out.println("== sms to " + s.get("MobileNumber").getAsString() + ": your verification code is " + s.get("Otp").getAsString());
        return status("2026", "A verification code was sent");
    }

    /** The code sent to the number, or the number's own session, allows a new password. */
    private JsonElement changePassword(JsonObject p) {
        JsonObject s = subscriber(text(p, "MobileNumber"));
        if (s == null) throw new Refusal(2001, "This number is not registered");
        boolean byCode = s.get("Otp").getAsString().equals(text(p, "OTP"));
        if (!byCode && !s.get("MobileNumber").getAsString().equals(p.has("AccessToken") ? server.msisdnOf(p) : null)) {
            throw new Refusal(2004, "Wrong verification code");
        }
        String password = text(p, "NewPassword");
        if (password == null || password.length() < 6) throw new Refusal(2006, "The password is too short");
        s.addProperty("Password", password);
        System.out.println("== password of " + s.get("MobileNumber").getAsString() + " changed");
        return status("1", "Your password was changed");
    }

    private JsonElement deleteAccount(JsonObject p) {
        String msisdn = server.msisdnOf(p);
        JsonObject s = checkPassword(p);
        if (!s.get("MobileNumber").getAsString().equals(msisdn)) throw new Refusal(2005, "This line is not yours");
        server.state().getAsJsonArray("subscribers").remove(s);
        server.closeSession(p);
        return new JsonObject();
    }

    /** lineType 7 = active, 3 = registered but never verified by code. */
    private JsonElement msisdnDetails(JsonObject p) {
        String msisdn = ownLine(p);
        JsonObject line = line(msisdn);
        JsonObject r = new JsonObject();
        r.addProperty("MSISDN", msisdn);
        r.addProperty("PlanName", line.get("SubType").getAsString());
        JsonArray bundles = line.getAsJsonArray("Bundles");
        if (bundles.size() > 0) r.add("BundleName", bundles.get(0).getAsJsonObject().get("ServiceNameValue"));
        r.addProperty("LineType", line.has("Suspended") ? 0 : 7);
        r.addProperty("IsVerified", !line.has("Suspended"));
        return r;
    }

    /** The first member of a fleet is its admin. */
    private boolean isFleetAdmin(String msisdn) {
        for (JsonElement f : server.state().getAsJsonArray("vpnFleets")) {
            JsonArray members = f.getAsJsonObject().getAsJsonArray("members");
            if (members.size() > 0 && members.get(0).getAsString().equals(msisdn)) return true;
        }
        return false;
    }

    /** A fleet's admin may act on its members' lines. */
    boolean managedBy(String admin, String member) {
        for (JsonElement f : server.state().getAsJsonArray("vpnFleets")) {
            JsonArray members = f.getAsJsonObject().getAsJsonArray("members");
            if (members.get(0).getAsString().equals(admin) && members.contains(new com.google.gson.JsonPrimitive(member))) return true;
        }
        return false;
    }

    /** The admin's fleet lines with their rate plan, extension and credit limit; a line that is no admin is refused. */
    private JsonElement vpnFleet(JsonObject p) {
        String msisdn = ownLine(p);
        if (!isFleetAdmin(msisdn)) throw new Refusal(2071, "This line is not a VPN fleet admin");
        JsonObject r = new JsonObject();
        r.addProperty("VPNAdminStatus", "YES");
        JsonArray details = new JsonArray();
        for (JsonElement f : server.state().getAsJsonArray("vpnFleets")) {
            JsonArray members = f.getAsJsonObject().getAsJsonArray("members");
            if (!members.get(0).getAsString().equals(msisdn)) continue;
            for (JsonElement m : members) {
                JsonObject d = new JsonObject();
                JsonObject extra = server.state().getAsJsonObject("vpnLines").getAsJsonObject(m.getAsString());
                d.add("MSISDNNumber", m);
                d.add("ServiceRatePlan", line(m.getAsString()).get("SubType"));
                d.add("Extension", extra.get("Extension"));
                d.add("CreditLimit", extra.get("CreditLimit"));
                details.add(d);
            }
        }
        r.add("LineDetails", details);
        return r;
    }

    private JsonElement vpnAdmin(JsonObject p) {
        String msisdn = ownLine(p);
        JsonObject r = new JsonObject();
        r.addProperty("VPNAdminStatus", isFleetAdmin(msisdn) ? "YES" : "NO");
        JsonArray details = new JsonArray();
        for (JsonElement f : server.state().getAsJsonArray("vpnFleets")) {
            JsonArray members = f.getAsJsonObject().getAsJsonArray("members");
            if (!isFleetAdmin(msisdn) || !members.get(0).getAsString().equals(msisdn)) continue;
            for (JsonElement m : members) details.add(wrap("MSISDNNumber", m));
        }
        r.add("LineDetails", details);
        return r;
    }

    private static JsonArray recharges(JsonObject line) {
        if (!line.has("Recharges")) line.add("Recharges", new JsonArray());
        return line.getAsJsonArray("Recharges");
    }

    /** A postpaid line owes the sum of its unpaid bills: 11100 an amount due (it may be paid), 11101 nothing due. */
    private JsonElement paymentStatus(JsonObject p) {
        JsonObject line = line(server.msisdnOf(p));
        if (!"Postpaid".equals(line.get("Type").getAsString())) throw new Refusal(2061, "This is not a postpaid line");
        double due = 0;
        for (JsonElement b : line.getAsJsonArray("Bills")) {
            JsonObject bill = b.getAsJsonObject();
            if (!bill.has("Paid")) due += bill.get("Amount").getAsDouble();
        }
        JsonObject r = status(null, due > 0 ? "You have an amount due" : "Nothing is due");
        r.remove("Status");
        r.addProperty("BillBalance", String.format(java.util.Locale.US, "%.2f", due));
        r.addProperty("SuccessCode", due > 0 ? "11100" : "11101");
        return r;
    }

    private static JsonObject wrapBool(String key, boolean value) {
        JsonObject r = new JsonObject();
        r.addProperty(key, value);
        return r;
    }

    /** A new one-time code for the signed-in subscriber. */
    private JsonElement sendProfilePin(JsonObject p) {
        subscriber(server.msisdnOf(p)).addProperty("Otp", String.format(java.util.Locale.US, "%04d", new java.security.SecureRandom().nextInt(10000)));
        return message("A PIN code was sent to your number", null);
    }

    /** An eSIM request (either form's fields are kept): a code is texted to the subscriber and the request's token comes back. */
    private JsonElement requestEsim(JsonObject p) {
        JsonObject s = subscriber(server.msisdnOf(p));
        s.add("EsimRequest", p.deepCopy());
        s.addProperty("Otp", String.format(java.util.Locale.US, "%04d", new java.security.SecureRandom().nextInt(10000)));
        s.addProperty("EsimToken", UUID.randomUUID().toString());
        System.out.println("== sms to " + s.get("MobileNumber").getAsString() + ": your eSIM request code is " + s.get("Otp").getAsString());
        JsonObject r = new JsonObject();
        r.addProperty("accessToken", s.get("EsimToken").getAsString());
        return r;
    }

    /** Confirms the eSIM request whose token and texted code the app sends back. */
    private JsonElement submitEsim(JsonObject p) {
        JsonObject s = subscriber(server.msisdnOf(p));
        if (!s.has("EsimToken") || !s.get("EsimToken").getAsString().equals(text(p, "VerificationToken"))
                || !s.get("Otp").getAsString().equals(text(p, "OTP"))) throw new Refusal(2004, "Wrong verification code");
        s.remove("EsimToken");
        // The confirmed request is recorded; a refused code records nothing.
        if (!s.has("EsimRequests")) s.add("EsimRequests", new JsonArray());
        s.getAsJsonArray("EsimRequests").add(s.get("EsimRequest"));
        return message("Your eSIM request was received", null);
    }

    /** Saves the given profile fields; absent ones keep their value. */
    private JsonElement updateProfile(JsonObject p) {
        String msisdn = server.msisdnOf(p);
        JsonObject profile = subscriber(msisdn).getAsJsonObject("Profile");
        for (String key : p.keySet()) if (key.endsWith("Value")) profile.add(key, p.get(key));
        return profile(msisdn, text(p, "AccessToken"));
    }

    private JsonObject typedLine(JsonObject p, String type) {
        JsonObject line = line(ownLine(p));
        if (!type.equals(line.get("Type").getAsString())) throw new Refusal(2060, "This is not a " + type.toLowerCase() + " line");
        return line;
    }

    private JsonElement contactDetails(JsonObject p) {
        JsonObject line = typedLine(p, "Postpaid");
        JsonObject r = status("1", "OK");
        r.add("PrimaryAccountNumber", line.get("AccountNumber"));
        r.addProperty("ContactStatus", line.has("Suspended") ? "Suspended" : "Active");
        return r;
    }

    /** The line's numbers on a service (friends and family, ...), each with status "s". */
    private JsonArray attributes(JsonObject p, String service) {
        String msisdn = text(p, "MSISDN") != null ? text(p, "MSISDN").replaceFirst("^\\+?961", "") : server.msisdnOf(p);
        if (!msisdn.equals(server.msisdnOf(p))) throw new Refusal(2005, "This line is not yours");
        JsonObject all = line(msisdn).getAsJsonObject("Attributes");
        if (!all.has(service)) all.add(service, new JsonArray());
        return all.getAsJsonArray(service);
    }

    /** Adds, replaces or removes a preferred number after the PIN check; a service holds at most 5. */
    private JsonElement preferredNumber(JsonObject p) {
        p.addProperty("MSISDN", text(p, "MainNumber"));
        JsonArray numbers = attributes(p, text(p, "Service"));
        if (!subscriber(server.msisdnOf(p)).get("Pin").getAsString().equals(text(p, "PinCode"))) throw new Refusal(2010, "Wrong PIN code");
        String old = text(p, "OldPreferredNumber");
        for (int i = numbers.size() - 1; i >= 0; i--) {
            if (old != null && numbers.get(i).getAsJsonObject().get("Value").getAsString().equals(old)) numbers.remove(i);
        }
        String number = text(p, "PreferredNumber");
        if (number != null && !"remove".equalsIgnoreCase(text(p, "Action"))) {
            if (numbers.size() >= 5) throw new Refusal(2063, "No more numbers can be added");
            JsonObject item = new JsonObject();
            item.addProperty("Name", text(p, "Service") + (numbers.size() + 1));
            item.addProperty("Status", "s");
            item.addProperty("Value", number);
            numbers.add(item);
        }
        return new JsonObject();
    }

    private JsonElement setEoc(JsonObject p) {
        JsonObject line = line(server.msisdnOf(p));
        if ("1".equals(text(p, "Flag"))) line.addProperty("Eoc", true); else line.remove("Eoc");
        return message(line.has("Eoc") ? "You will be notified when your bundle runs out" : "Notifications are off", null);
    }

    private JsonElement paymentList(JsonObject p) {
        typedLine(p, "Postpaid");
        JsonArray r = new JsonArray();
        JsonArray paid = line(server.msisdnOf(p)).getAsJsonArray("PaidProducts");
        for (JsonElement e : server.state().getAsJsonArray("paymentProducts")) {
            // A deposit or down payment that the line has paid is no longer offered to it.
            if (paid != null && paid.contains(e.getAsJsonObject().get("Code"))) continue;
            if (e.getAsJsonObject().get("Type").getAsString().equals(text(p, "PaymentType"))) r.add(e);
        }
        return r;
    }

    /** Opens a pending payment of an active product within its limits and answers its transaction id. */
    private JsonElement requestPayment(JsonObject p) {
        JsonObject line = typedLine(p, "Postpaid");
        if (text(p, "ProductID") == null) return billPayment(line, p);
        for (JsonElement e : server.state().getAsJsonArray("paymentProducts")) {
            JsonObject product = e.getAsJsonObject();
            // The app sends the product's code (its catalog row's Code) as the product id.
            if (!product.get("ID").getAsString().equals(text(p, "ProductID")) && !product.get("Code").getAsString().equals(text(p, "ProductID"))) continue;
            double amount = Double.parseDouble(text(p, "Amount"));
            if (amount < product.get("MinAmount").getAsDouble() || amount > product.get("MaxAmount").getAsDouble()) throw new Refusal(2064, "The amount is out of range");
            JsonObject r = status("1", "Payment requested");
            r.addProperty("SuccessCode", "11100");
            r.addProperty("TransactionID", UUID.randomUUID().toString());
            JsonObject pending = r.deepCopy();
            pending.addProperty("Amount", amount);
            pending.add("ProductCode", product.get("Code"));
            line.add("PendingPayment", pending);
            return r;
        }
        throw new Refusal(2065, "Unknown product");
    }

    /** A payment of the line's bills (no product): a positive amount opens the pending payment that the gateway settles. */
    private JsonElement billPayment(JsonObject line, JsonObject p) {
        double amount = text(p, "Amount") == null ? 0 : Double.parseDouble(text(p, "Amount"));
        if (amount <= 0) throw new Refusal(2064, "The amount is out of range");
        JsonObject r = status("1", "Payment requested");
        r.addProperty("SuccessCode", "11100");
        r.addProperty("TransactionID", UUID.randomUUID().toString());
        JsonObject pending = r.deepCopy();
        pending.addProperty("Amount", amount);
        line.add("PendingPayment", pending);
        return r;
    }

    private JsonElement cardTypes(JsonObject p) {
        JsonObject line = line(String.valueOf(text(p, "MSISDN")));
        if (line == null || !"Prepaid".equals(line.get("Type").getAsString())) throw new Refusal(2060, "This is not a valid prepaid number");
        JsonArray list = new JsonArray();
        for (JsonElement e : server.state().getAsJsonArray("cardTypes")) {
            JsonObject item = new JsonObject();
            item.addProperty("Enabled", true);
            item.addProperty("Selected", list.size() == 0);
            item.add("Text", e.getAsJsonObject().get("SCPrice"));
            item.add("Value", e.getAsJsonObject().get("SCProfileID"));
            list.add(item);
        }
        JsonObject r = wrap("ListOfSC", list);
        r.add("AlfaPrepaidType", line.get("SubType"));
        r.addProperty("CardType", "Scratch");
        return r;
    }

    /** The post-to-prepaid choice: each card by its name, its value in USD. */
    private JsonObject cardValues(JsonObject list) {
        JsonArray cards = list.getAsJsonArray("ListOfSC");
        for (int i = 0; i < cards.size(); i++) {
            JsonObject card = cards.get(i).getAsJsonObject(), type = server.state().getAsJsonArray("cardTypes").get(i).getAsJsonObject();
            card.add("Text", type.get("SCName"));
            card.add("Value", type.get("SCPrice"));
        }
        return list;
    }

    /** The card type's price in the asked currency (USD, or LBP at the exchange rate). */
    private JsonElement cardDetails(JsonObject p) {
        for (JsonElement e : server.state().getAsJsonArray("cardTypes")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            if (!card.get("SCProfileID").getAsString().equals(text(p, "SCProfileID"))) continue;
            if ("LBP".equals(text(p, "Currency"))) {
                double rate = server.state().get("exchangeRate").getAsDouble();
                card.addProperty("SCPrice", String.format(java.util.Locale.US, "%.0f", card.get("SCPrice").getAsDouble() * rate));
            }
            card.addProperty("isSuccess", true);
            return card;
        }
        throw new Refusal(2042, "Unknown card type");
    }

    private JsonElement transferAmounts(JsonObject p) {
        JsonObject line = line(server.msisdnOf(p));
        if (!line.get("Type").getAsString().equals(text(p, "LineType"))) throw new Refusal(2066, "Credit transfer is not available");
        JsonArray r = new JsonArray();
        for (JsonElement a : server.state().getAsJsonObject("transferAmounts").getAsJsonArray(text(p, "LineType"))) {
            if (a.getAsDouble() > line.get("Balance").getAsDouble() && "Prepaid".equals(text(p, "LineType"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("Enabled", true);
            item.addProperty("Selected", false);
            item.addProperty("Text", a.getAsString());
            item.add("Value", a);
            r.add(item);
        }
        return r;
    }

    private JsonElement transferPin(JsonObject p) {
        JsonObject line = line(server.msisdnOf(p));
        JsonObject r = new JsonObject();
        r.addProperty("Status", 1);
        r.addProperty("PinRequestResponseCode", line.get("Balance").getAsDouble() > 0 ? "0" : "1");
        if (line.get("Balance").getAsDouble() > 0) textPin(server.msisdnOf(p));
        return r;
    }

    /** The subscriber's PIN, texted to the line (printed as the other texted codes are). */
    void textPin(String msisdn) {
        System.out.println("== sms to " + msisdn + ": your PIN code is " + subscriber(msisdn).get("Pin").getAsString());
    }

    private static JsonObject withMsisdn(JsonObject p, String msisdn) {
        p.addProperty("MSISDN", msisdn);
        return p;
    }

    /** Moves a card value from a postpaid line to a prepaid number: added to its balance, billed to the sender. */
    private JsonElement moveToPrepaid(JsonObject p) {
        String msisdn = server.msisdnOf(p);
        JsonObject from = typedLine(p, "Postpaid");
        if (!subscriber(msisdn).get("Pin").getAsString().equals(text(p, "PinCode"))) throw new Refusal(2010, "Wrong PIN code");
        JsonObject to = text(p, "PrepaidNumber") == null ? null : line(text(p, "PrepaidNumber"));
        if (to == null || !"Prepaid".equals(to.get("Type").getAsString())) throw new Refusal(2060, "This is not a valid prepaid number");
        for (JsonElement e : server.state().getAsJsonArray("cardTypes")) {
            JsonObject card = e.getAsJsonObject();
            if (!card.get("SCPrice").getAsString().equals(text(p, "CardValue"))) continue;
            to.addProperty("Balance", to.get("Balance").getAsDouble() + card.get("SCPrice").getAsDouble());
            JsonObject charge = new JsonObject();
            charge.addProperty("BillNumber", "R-" + UUID.randomUUID().toString().substring(0, 8));
            charge.addProperty("BillDate", java.time.LocalDate.now().toString());
            charge.addProperty("Amount", card.get("SCPrice").getAsDouble());
            from.getAsJsonArray("Bills").add(charge);
            return new JsonObject();
        }
        throw new Refusal(2042, "Unknown card type");
    }

    private JsonElement sendEmail(JsonObject p) {
        server.msisdnOf(p);
        if (!server.state().has("emails")) server.state().add("emails", new JsonArray());
        JsonObject mail = new JsonObject();
        for (String key : new String[] {"Email_From", "Email_To", "Email_CC", "Subject", "Body"}) mail.add(key, p.get(key));
        server.state().getAsJsonArray("emails").add(mail);
        System.out.println("== mail stored: " + mail);  // what the operator's mail desk would get
        return message("Your request was sent", "1");
    }

    /** Settles the pending payment with this transaction id: the oldest unpaid bills are paid up to its amount. */
    private JsonElement completePayment(JsonObject p) {
        JsonObject line = line(server.msisdnOf(p));
        JsonObject pending = line.getAsJsonObject("PendingPayment");
        if (pending == null || !pending.get("TransactionID").getAsString().equals(text(p, "TransactionID"))) throw new Refusal(2067, "Unknown transaction");
        double left = pending.get("Amount").getAsDouble();
        if (pending.has("ProductCode")) {
            // A product's payment (a deposit, a down payment) is recorded on the line; its bills stay as they are.
            if (!line.has("PaidProducts")) line.add("PaidProducts", new JsonArray());
            line.getAsJsonArray("PaidProducts").add(pending.get("ProductCode"));
            left = 0;
        }
        for (JsonElement b : line.getAsJsonArray("Bills")) {
            JsonObject bill = b.getAsJsonObject();
            if (bill.has("Paid") || bill.get("Amount").getAsDouble() > left) continue;
            left -= bill.get("Amount").getAsDouble();
            bill.addProperty("Paid", true);
        }
        line.remove("PendingPayment");
        return message("Your payment was received", "1");
    }

    /** The line's card token for the automatic bill payment: "Active" with the token (encrypted) once the gateway registered one. */
    private JsonElement tokenStatus(JsonObject line) {
        JsonObject r = status("1", "OK");
        r.addProperty("CustomerType", line.has("AutoPayToken") ? "Active" : "Inactive");
        r.addProperty("TokenVal", line.has("AutoPayToken") ? server.encrypt(line.get("AutoPayToken").getAsString()) : "");
        return r;
    }

    /**
     * Opens a card token request for a signed-in postpaid line (the app sends the line's number as AccessToken): its
     * TransactionRef is what the gateway's AutoOnlinePay page registers the card under.
     */
    private JsonElement tokenRequest(JsonObject p) {
        String msisdn = text(p, "AccessToken");
        if (msisdn == null || !server.signedIn(msisdn)) throw new Refusal(103, "Session expired");
        JsonObject line = line(msisdn);
        if (!"Postpaid".equals(line.get("Type").getAsString())) throw new Refusal(2060, "This is not a postpaid line");
        JsonObject profile = subscriber(msisdn).getAsJsonObject("Profile");
        JsonObject r = status("1", "OK");
        r.addProperty("MSISDN", msisdn);
        r.addProperty("TransactionRef", "T-" + UUID.randomUUID().toString().substring(0, 8));
        r.add("AltEmail", profile.get("EmailValue"));
        r.add("FirstName", profile.get("FirstNameValue"));
        r.add("LastName", profile.get("LastNameValue"));
        line.add("TokenRequest", r.get("TransactionRef"));
        return r;
    }

    private JsonArray secondaries(JsonObject p) {
        JsonObject line = line(server.msisdnOf(p));
        if (!line.has("Secondaries")) line.add("Secondaries", new JsonArray());
        return line.getAsJsonArray("Secondaries");
    }

    private JsonElement pamServices(JsonObject p) {
        JsonObject service = new JsonObject();
        service.addProperty("Service", "SHABUN");
        service.addProperty("ServiceStatus", "s");
        service.addProperty("BundleValue", sharedBundleValue());
        service.add("ListOfSecondaries", secondaries(p));
        JsonArray list = new JsonArray();
        list.add(service);
        return wrap("ListOfSecondaryServiceList", list);
    }

    /** The value of the catalogue's active shareable (uShare) bundle, the bundle the line's secondaries share. */
    private String sharedBundleValue() {
        for (JsonElement s : server.state().getAsJsonArray("services")) {
            if (!s.getAsJsonObject().has("bundles")) continue;
            for (JsonElement b : s.getAsJsonObject().getAsJsonArray("bundles")) {
                JsonObject o = b.getAsJsonObject();
                if (o.has("isuShare") && o.get("isuShare").getAsBoolean() && o.get("is_active").getAsBoolean()) return o.get("bundle_value").getAsString();
            }
        }
        return null;
    }

    /** Shares the line's bundle with another registered number, at most 3, each once. */
    private JsonElement addSecondary(JsonObject p) {
        JsonArray all = secondaries(p);
        String number = text(p, "SecondaryMSISDN");
        if (number == null || line(number) == null || number.equals(server.msisdnOf(p))) throw new Refusal(2040, "Unknown number");
        for (JsonElement e : all) if (e.getAsJsonObject().get("SecondaryValue").getAsString().equals(number)) throw new Refusal(2068, "This number already shares your bundle");
        if (all.size() >= 3) throw new Refusal(2063, "No more numbers can be added");
        JsonObject item = new JsonObject();
        item.addProperty("SecondaryValue", number);
        item.add("SecondaryQuota", p.get("SecondaryQuota"));
        item.add("SecondaryDeviceType", p.get("SecondaryDevice"));
        item.addProperty("SecondaryStatus", "s");
        all.add(item);
        return status("1", "The number now shares your bundle");
    }

    private JsonElement changeQuota(JsonObject p) {
        for (JsonElement e : secondaries(p)) {
            if (!e.getAsJsonObject().get("SecondaryValue").getAsString().equals(text(p, "SecondaryMSISDN"))) continue;
            e.getAsJsonObject().add("SecondaryQuota", p.get("SecondaryQuota"));
            return status("1", "The quota was changed");
        }
        throw new Refusal(2069, "This number does not share your bundle");
    }

    private JsonElement removeSecondary(JsonObject p, String number) {
        JsonArray all = secondaries(p);
        for (int i = 0; i < all.size(); i++) {
            if (!all.get(i).getAsJsonObject().get("SecondaryValue").getAsString().equals(number)) continue;
            all.remove(i);
            return status("1", "The number no longer shares your bundle");
        }
        throw new Refusal(2069, "This number does not share your bundle");
    }

    private JsonObject roaming() { return server.state().getAsJsonObject("roaming"); }

    private JsonArray favorites(JsonObject p) {
        if (!p.has("AccessToken")) return new JsonArray();
        JsonObject line = line(server.msisdnOf(p));
        return line.has("Favorites") ? line.getAsJsonArray("Favorites") : new JsonArray();
    }

    private JsonElement insertFavorites(JsonObject p) {
        line(server.msisdnOf(p)).add("Favorites", p.has("Countries") ? p.get("Countries") : new JsonArray());
        return status("1", "Saved");
    }

    /** The line's push messages, newest first as seeded; each keeps whether it was read. */
    private JsonArray pushLogs(String msisdn) {
        JsonObject logs = server.state().getAsJsonObject("pushLogs");
        return logs.has(msisdn) ? logs.getAsJsonArray(msisdn) : new JsonArray();
    }

    private static int unread(JsonArray logs) {
        int count = 0;
        for (JsonElement log : logs) if (!log.getAsJsonObject().get("Read").getAsBoolean()) count++;
        return count;
    }

    /** Marks the line's message of this type and id read; one the line has no message for is refused. */
    private JsonElement setRead(JsonObject p) {
        String id = text(p, "Id") == null ? "" : text(p, "Id");
        for (JsonElement log : pushLogs(server.msisdnOf(p))) {
            JsonObject item = log.getAsJsonObject();
            if (item.get("Type").getAsString().equals(text(p, "Type")) && item.get("id").getAsString().equals(id)) {
                item.addProperty("Read", true);
                return status("1", "Read");
            }
        }
        throw new Refusal(2006, "No such notification");
    }

    static String text(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject r = new JsonObject();
        r.add(key, value);
        return r;
    }

    private static JsonObject status(String status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Status", status);
        r.addProperty("Message", message);
        return r;
    }

    private static JsonObject message(String message, String successIndicator) {
        JsonObject r = new JsonObject();
        r.addProperty("Message", message);
        if (successIndicator != null) r.addProperty("SuccessIndicator", successIndicator);
        return r;
    }
}
