/*
 * Stands in for the shop server's account paths: sign-in (email and Facebook) and sign-out,
 * sign-up, account details, password reset, device registration, interests, mixins, enquiries and
 * the consumer's policy pages. Part of ShopServer.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import shopserver.ShopServer.ApiException;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;
import shopserver.ShopState.Account;
import shopserver.ShopState.Address;
import shopserver.ShopState.Session;

/**
 * Accounts and sign-in (email and Facebook), password reset, the consumer's details, interests
 * and mixins, device registration, enquiries and the consumer's policy pages.
 */
class AccountHandlers extends Handlers {

    private static final String API = ShopServer.API;
    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    AccountHandlers(ShopState state) {
        super(state);
    }

    @Override
    void register(ShopServer server) {
        server.route("POST", API + "/sessions.json", this::signIn);
        server.route("DELETE", API + "/sessions.json", this::signOut);
        server.route("GET", API + "/account.json", this::account);
        server.route("POST", API + "/account/update.json", this::updateAccount);
        server.route("PUT", API + "/account/update.json", this::updateAccount);
        server.route("POST", API + "/signup.json", this::signUp);
        server.route("POST", API + "/password/reset.json", this::resetPassword);
        server.route("POST", API + "/password/token.json", this::resetToken);
        server.route("POST", API + "/password/update.json", this::updatePassword);
        server.route("PUT", API + "/password/update.json", this::updatePassword);
        server.route("POST", API + "/facebook.json", this::linkFacebook);
        server.route("DELETE", API + "/facebook.json", this::unlinkFacebook);
        server.route("POST", API + "/consumer/add_mobile_device", this::addDevice);
        server.route("GET", API + "/consumer/my_interests.json", this::interests);
        server.route("PUT", API + "/consumer/my_interests.json", this::updateInterests);
        server.route("POST", API + "/consumer/my_interests.json", this::updateInterests);
        server.route("GET", API + "/category_preferences.json", this::interests);
        server.route("PUT", API + "/category_preferences.json", this::updateInterests);
        server.route("GET", API + "/consumer/mixins.json", this::mixins);
        server.route("DELETE", API + "/consumer/mixins/{}.json", this::deleteMixin);
        server.route("POST", API + "/consumer_enquiries.json", this::enquiry);
        for (String page : new String[]{"privacy", "terms", "website_terms", "refund_cancellation_policy",
                "use_of_information_policy", "faq"}) {
            server.route("GET", API + "/consumer/" + page, request -> page(page));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Sign-in

    /**
     * Email and password, or a Facebook token, or both (signing in with the password links the
     * Facebook account to the email account).
     */
    private Reply signIn(Request request) {
        String facebookToken = request.param("facebook_access_token");
        JsonObject facebookUser = null;
        if (facebookToken != null && !facebookToken.isEmpty()) {
            facebookUser = state.facebookUsers.get(facebookToken);
            if (facebookUser == null) {
                throw ApiException.of(422, "facebook_access_token", "invalid_facebook_access_token",
                        "Facebook could not confirm who you are. Please try again.");
            }
        }
        Account account;
        if (request.has("email")) {
            String email = request.param("email").trim().toLowerCase(Locale.UK);
            account = state.accountsByEmail.get(email);
            if (account == null || account.password == null || !account.password.equals(request.param("password"))) {
                throw ApiException.of(422, "credentials", "invalid_credentials", "Invalid email or password.");
            }
            if (facebookUser != null) {
                String facebookId = ShopState.string(facebookUser, "facebook_id");
                Account linked = accountWithFacebookId(facebookId);
                if (linked != null && linked != account) {
                    throw ApiException.of(422, "facebook_access_token", "fb_account_already_linked");
                }
                account.facebookId = facebookId;
            }
        } else if (facebookUser != null) {
            String facebookId = ShopState.string(facebookUser, "facebook_id");
            account = accountWithFacebookId(facebookId);
            if (account == null) {
                String email = ShopState.string(facebookUser, "email");
                if (email != null && state.accountsByEmail.containsKey(email.toLowerCase(Locale.UK))) {
                    throw ApiException.of(422, "facebook_access_token", "bespoke_account_not_verified_for_fb_link",
                            "An account with your Facebook email address already exists. Log in with its password to link it to Facebook.");
                }
                throw ApiException.of(422, "facebook_access_token", "bespoke_account_not_found_from_facebook");
            }
        } else {
            throw ApiException.of(422, "credentials", "invalid_credentials", "Invalid email or password.");
        }
        rememberDevice(request, account);
        Session session = state.newSession(account);
        return Reply.json(consumerJson(account, session.token));
    }

    private Reply signOut(Request request) {
        Session session = optionalSession(request);
        if (session != null) {
            state.sessions.remove(session.token);
        }
        return Reply.messages("You have been logged out.");
    }

    private Account accountWithFacebookId(String facebookId) {
        for (Account account : state.accountsByEmail.values()) {
            if (facebookId != null && facebookId.equals(account.facebookId)) {
                return account;
            }
        }
        return null;
    }

    private void rememberDevice(Request request, Account account) {
        String apid = request.param("android_apid");
        if (apid != null && !apid.isEmpty()) {
            JsonObject device = new JsonObject();
            device.addProperty("android_apid", apid);
            device.addProperty("consumer_uuid", account.uuid);
            state.devices.add(device);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Account

    private Reply account(Request request) {
        Session session = session(request);
        return Reply.json(consumerJson(session.account, session.token));
    }

    private Reply signUp(Request request) {
        String email = required(request, "email", "Email").toLowerCase(Locale.UK);
        if (!email.matches(EMAIL_PATTERN)) {
            throw ApiException.of(422, "email", "is not a valid email address");
        }
        if (state.accountsByEmail.containsKey(email)) {
            throw ApiException.of(422, "email", "has already been taken");
        }
        String password = request.param("password");
        JsonObject facebookUser = null;
        if (request.has("facebook_access_token")) {
            facebookUser = state.facebookUsers.get(request.param("facebook_access_token"));
            if (facebookUser == null) {
                throw ApiException.of(422, "facebook_access_token", "invalid_facebook_access_token",
                        "Facebook could not confirm who you are. Please try again.");
            }
            if (accountWithFacebookId(ShopState.string(facebookUser, "facebook_id")) != null) {
                throw ApiException.of(422, "facebook_access_token", "fb_account_already_linked");
            }
        }
        if (password == null || password.length() < 6) {
            throw ApiException.of(422, "password", "Password is too short (minimum is 6 characters)");
        }
        String firstName = required(request, "first_name", "First name");
        String lastName = required(request, "last_name", "Last name");
        Address address = addressFromParams(request, "home");
        Account account = state.newAccount(email);
        account.password = password;
        account.title = blankToNull(request.param("title"));
        account.firstName = firstName;
        account.lastName = lastName;
        account.dateOfBirth = displayDate(blankToNull(request.param("date_of_birth")));
        account.gender = blankToNull(request.param("gender"));
        account.mobileNumber = blankToNull(request.param("mobile_number"));
        if (address != null) {
            account.home = address;
            account.addresses.add(address);
        }
        if (facebookUser != null) {
            account.facebookId = ShopState.string(facebookUser, "facebook_id");
        }
        rememberDevice(request, account);
        Session session = state.newSession(account);
        return Reply.json(consumerJson(account, session.token));
    }

    private Reply updateAccount(Request request) {
        Session session = session(request);
        Account account = session.account;
        String password = blankToNull(request.param("password"));
        if (password != null) {
            String oldPassword = request.param("old_password");
            if (account.password != null && !account.password.equals(oldPassword)) {
                throw ApiException.of(422, "current_password", "is incorrect");
            }
            if (password.length() < 6) {
                throw ApiException.of(422, "password", "Password is too short (minimum is 6 characters)");
            }
        }
        Address address = addressFromParams(request, "home");
        if (request.has("first_name")) {
            account.firstName = request.param("first_name").trim();
        }
        if (request.has("last_name")) {
            account.lastName = request.param("last_name").trim();
        }
        if (request.param("title") != null) {
            account.title = blankToNull(request.param("title"));
        }
        if (request.param("gender") != null) {
            account.gender = blankToNull(request.param("gender"));
        }
        if (request.param("date_of_birth") != null) {
            account.dateOfBirth = displayDate(blankToNull(request.param("date_of_birth")));
        }
        if (request.param("mobile_number") != null) {
            account.mobileNumber = blankToNull(request.param("mobile_number"));
        }
        if (request.has("offer_email_frequency")) {
            account.offerEmailFrequency = request.param("offer_email_frequency").toLowerCase(Locale.UK);
            account.optOutOfferEmails = "never".equals(account.offerEmailFrequency);
        }
        if (password != null) {
            account.password = password;
            session.passwordConfirmedAt = System.currentTimeMillis();
        }
        if (address != null) {
            if (account.home != null) {
                address.id = account.home.id;
                account.addresses.remove(account.home);
            }
            account.home = address;
            account.addresses.add(0, address);
        }
        return Reply.json(consumerJson(account, session.token));
    }

    /**
     * Dates of birth are kept as the app shows them, dd/MM/yyyy; the profile screen sends
     * yyyy-MM-dd.
     */
    private static String displayDate(String date) {
        if (date != null && date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4);
        }
        return date;
    }

    // ---------------------------------------------------------------------------------------------
    // Password reset

    private Reply resetPassword(Request request) {
        Account account = accountForEmail(request);
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        state.resetTokens.put(token, account);
        return Reply.messages("You will receive an email with instructions about how to reset your password in a few minutes.");
    }

    /**
     * The debug form of the reset: answers with the token the mail would carry.
     */
    private Reply resetToken(Request request) {
        Account account = accountForEmail(request);
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        state.resetTokens.put(token, account);
        JsonObject json = new JsonObject();
        json.addProperty("email", account.email);
        json.addProperty("reset_password_token", token);
        return Reply.json(json);
    }

    private Account accountForEmail(Request request) {
        String email = required(request, "email", "Email").toLowerCase(Locale.UK);
        Account account = state.accountsByEmail.get(email);
        if (account == null) {
            throw ApiException.of(422, "email", "was not found");
        }
        return account;
    }

    private Reply updatePassword(Request request) {
        String token = required(request, "reset_password_token", "Reset password token");
        Account account = state.resetTokens.get(token);
        if (account == null) {
            throw ApiException.of(422, "reset_password_token", "Reset password token is invalid");
        }
        String password = request.param("password");
        if (password == null || password.length() < 6) {
            throw ApiException.of(422, "password", "Password is too short (minimum is 6 characters)");
        }
        account.password = password;
        state.resetTokens.remove(token);
        Session session = state.newSession(account);
        return Reply.json(consumerJson(account, session.token));
    }

    // ---------------------------------------------------------------------------------------------
    // Facebook

    private Reply linkFacebook(Request request) {
        Session session = session(request);
        JsonObject facebookUser = state.facebookUsers.get(request.param("facebook_access_token", ""));
        if (facebookUser == null) {
            throw ApiException.of(422, "facebook_access_token", "invalid_facebook_access_token",
                    "Facebook could not confirm who you are. Please try again.");
        }
        String facebookId = ShopState.string(facebookUser, "facebook_id");
        Account linked = accountWithFacebookId(facebookId);
        if (linked != null && linked != session.account) {
            throw ApiException.of(422, "facebook_access_token", "fb_account_already_linked",
                    "This Facebook account is already linked to another account.");
        }
        session.account.facebookId = facebookId;
        return Reply.json(consumerJson(session.account, session.token));
    }

    private Reply unlinkFacebook(Request request) {
        Session session = session(request);
        session.account.facebookId = null;
        return Reply.json(consumerJson(session.account, session.token));
    }

    // ---------------------------------------------------------------------------------------------
    // Device registration

    private Reply addDevice(Request request) {
        Session session = optionalSession(request);
        JsonObject device = new JsonObject();
        for (Map.Entry<String, String> entry : request.form.entrySet()) {
            device.addProperty(entry.getKey(), entry.getValue());
        }
        if (request.json != null && request.json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : request.json.getAsJsonObject().entrySet()) {
                device.add(entry.getKey(), entry.getValue());
            }
        }
        if (session != null) {
            device.addProperty("consumer_uuid", session.account.uuid);
        }
        state.devices.add(device);
        return Reply.messages("Device registered.");
    }

    // ---------------------------------------------------------------------------------------------
    // Interests and mixins

    private Reply interests(Request request) {
        Session session = session(request);
        JsonArray list = new JsonArray();
        for (JsonElement element : state.interests) {
            JsonObject interest = (JsonObject) ShopState.copy(element);
            interest.addProperty("selected", session.account.interestIds.contains(interest.get("id").getAsInt()));
            list.add(interest);
        }
        return Reply.json(list);
    }

    /**
     * Body {"ids": [1, 3]}: the interests now selected.
     */
    private Reply updateInterests(Request request) {
        Session session = session(request);
        if (request.json == null || !request.json.isJsonObject() || !request.json.getAsJsonObject().has("ids")) {
            throw ApiException.of(422, "ids", "Interests must be given as a list of ids");
        }
        session.account.interestIds.clear();
        for (JsonElement id : request.json.getAsJsonObject().getAsJsonArray("ids")) {
            int value = id.getAsInt();
            boolean known = false;
            for (JsonElement interest : state.interests) {
                known |= interest.getAsJsonObject().get("id").getAsInt() == value;
            }
            if (!known) {
                throw ApiException.of(422, "ids", "Interest " + value + " does not exist");
            }
            session.account.interestIds.add(value);
        }
        return Reply.messages("My interests have been updated.");
    }

    private Reply mixins(Request request) {
        Session session = session(request);
        JsonArray list = new JsonArray();
        for (String type : session.account.mixins) {
            JsonObject mixin = new JsonObject();
            mixin.addProperty("type", type);
            list.add(mixin);
        }
        return Reply.json(list);
    }

    private Reply deleteMixin(Request request) {
        Session session = session(request);
        String type = request.arg(0);
        if (!session.account.mixins.remove(type)) {
            throw ApiException.of(404, "mixin", "Mixin " + type + " was not found");
        }
        session.account.dismissedMixins.add(type);
        return Reply.messages("Mixin removed.");
    }

    // ---------------------------------------------------------------------------------------------
    // Enquiries and pages

    private Reply enquiry(Request request) {
        String[][] fields = {{"title", "Title"}, {"first_name", "First name"}, {"last_name", "Last name"},
                {"email", "Email"}, {"reason_for_enquiry", "Reason for enquiry"},
                {"details_of_enquiry", "Details of enquiry"}};
        JsonObject enquiry = new JsonObject();
        for (String[] field : fields) {
            enquiry.addProperty(field[0], required(request, "consumer_enquiry[" + field[0] + "]", field[1]));
        }
        if (!enquiry.get("email").getAsString().matches(EMAIL_PATTERN)) {
            throw ApiException.of(422, "email", "is not a valid email address");
        }
        enquiry.addProperty("phone_number", request.param("consumer_enquiry[phone_number]"));
        Session session = optionalSession(request);
        if (session != null) {
            enquiry.addProperty("consumer_uuid", session.account.uuid);
        }
        state.enquiries.add(enquiry);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", state.nextId());
        reply.add("messages", array("Thank you for your enquiry. We will be in touch shortly."));
        return Reply.json(reply);
    }

    private Reply page(String name) {
        String html = state.pages.get(name);
        if (html == null) {
            throw ApiException.of(404, "base", "No such page");
        }
        return Reply.html(html);
    }
}
