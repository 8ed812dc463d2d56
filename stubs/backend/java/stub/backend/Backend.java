package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stub.backend.BackendServer.Call;
import stub.backend.BackendServer.HttpError;
import stub.backend.BackendServer.Reply;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stand-in backend's data and state: the shop content read from data.json, and the accounts,
 * tokens, devices, libraries, subscriptions, followed items, saved articles, bookmarks and
 * recommendation events that calls create and change. Each endpoint is one method registered in
 * {@link #register}.
 * Sign-in is plain: accounts it registered (or data.json lists), tokens it issued.
 */
public final class Backend {
    // Identity error codes the app maps.
    static final int INVALID_CREDENTIALS = 1020100002;
    static final int DEVICE_LIMIT_EXCEEDED = 1020100012;
    static final int ACCOUNT_LOCKED = 1020100016;
    static final int ACCOUNT_DISABLED = 1020100017;
    static final int DEVICE_REMOVED = 1020100051;
    static final int USER_ALREADY_REGISTERED = 1020100052;
    static final int USER_PENDING_VERIFICATION = 1020100066;
    static final int VERIFICATION_CODE_EXPIRED = 1020100067;
    static final int INVALID_VERIFICATION_CODE = 1020100068;
    static final int USER_ALREADY_VERIFIED = 1020100070;
    /** Other refusals: not entitled, no such thing, bad request. */
    static final int NOT_ENTITLED = 403001;
    static final int NOT_FOUND = 404001;
    static final int INVALID_REQUEST = 400001;
    /** No subscriber with that e-mail or account number. */
    static final int UNKNOWN_SUBSCRIBER = 4008007;

    /** A single issue is sold as product SINGLE_ISSUE_PRODUCT + issue id. */
    static final int SINGLE_ISSUE_PRODUCT = 900000;
    static final int RESOURCE_PUBLICATION = 1;
    /** The compact list of a user's followed publications, in the order they were followed. */
    static final String FOLLOWED_LIST = "followed_publications";
    /** The price version the app picks its prices by. */
    static final int PRICE_VERSION = 3;
    static final long CODE_LIFETIME_MILLIS = 15 * 60_000;
    static final long RESEND_WAIT_MILLIS = 30_000;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static final class Account {
        long userId;
        String email;
        String password;
        String firstName;
        String lastName;
        int countryId;
        boolean marketingOptIn;
        boolean verified;
        boolean disabled;
        boolean guest;
        int failedLogins;
        String uuid = UUID.randomUUID().toString();
        String code;
        long codeIssuedAt;
        String locale = "";
        boolean deliveryEmail = true;
        boolean marketingEmail;
        final List<Device> devices = new ArrayList<>();
        final List<LibraryEntry> library = new ArrayList<>();
        final List<Subscription> subscriptions = new ArrayList<>();
        final List<Followed> followed = new ArrayList<>();
        final Map<String, JsonObject> savedArticles = new LinkedHashMap<>();
        final Map<String, JsonObject> bookmarks = new LinkedHashMap<>();
        /** The card or PayPal profiles saved with the store (the payment provider's side is not here). */
        final List<JsonObject> paymentProfiles = new ArrayList<>();
    }

    static final class Device {
        String deviceId;
        String name;
        String lastAccess;
    }

    static final class Token {
        String access;
        String refresh;
        Long userId;
        String deviceId;
        long expiresAt;
    }

    /** An issue of a library: held through an entitlement (access type 1) or a checkout (0). */
    static final class LibraryEntry {
        int issueId;
        int accessType;
        long accessId;
        String addedAt;
        boolean archived;
        boolean bought;
    }

    static final class Subscription {
        long id;
        int productId;
        int publicationId;
        int type;
        int remaining;
        String start;
        String expiration;
        boolean autoRenew;
    }

    static final class Followed {
        String id;
        int resourceType;
        int resourceId;
    }

    private final JsonObject settings;
    private final Map<Integer, JsonObject> newsstands = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> publications = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> issues = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> articles = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> banners = new LinkedHashMap<>();
    private final List<JsonObject> storefront = new ArrayList<>();
    private final List<JsonObject> subscribers = new ArrayList<>();
    /** Download grants: grant token to the user and issue it lets fetch content without a token. */
    private final Map<String, long[]> grants = new HashMap<>();

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Integer> usedPurchaseTokens = new HashMap<>();
    private long nextId = 10_000;
    /** The recommendation service's counted events: per visitor (user or device), per publication. */
    private final Map<String, Map<Integer, Integer>> recommendationEvents = new HashMap<>();
    private static final List<String> COUNTED_EVENTS = List.of("VIEW", "READ", "BUY");

    Backend(File dataFile) {
        JsonObject data;
        try {
            data = JsonParser.parseString(Files.readString(dataFile.toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
        settings = data.getAsJsonObject("settings");
        index(data, "newsstands", newsstands);
        index(data, "categories", categories);
        index(data, "publications", publications);
        index(data, "issues", issues);
        index(data, "articles", articles);
        index(data, "banners", banners);
        data.getAsJsonArray("storefront").forEach(row -> storefront.add(row.getAsJsonObject()));
        data.getAsJsonArray("subscribers").forEach(sub -> subscribers.add(sub.getAsJsonObject()));
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject a = element.getAsJsonObject();
            Account account = newAccount(a.get("userId").getAsLong(), a);
            account.verified = a.get("verified").getAsBoolean();
        }
    }

    private static void index(JsonObject data, String key, Map<Integer, JsonObject> into) {
        for (JsonElement element : data.getAsJsonArray(key)) {
            into.put(element.getAsJsonObject().get("id").getAsInt(), element.getAsJsonObject());
        }
    }

    private Account newAccount(long userId, JsonObject from) {
        Account account = new Account();
        account.userId = userId;
        account.email = from.get("email").getAsString();
        account.password = from.get("password").getAsString();
        account.firstName = str(from, "firstName");
        account.lastName = str(from, "lastName");
        account.countryId = from.has("countryId") ? from.get("countryId").getAsInt() : 0;
        account.marketingOptIn = from.has("marketingOptIn") && from.get("marketingOptIn").getAsBoolean();
        if (from.has("paymentProfiles")) from.getAsJsonArray("paymentProfiles").forEach(p -> account.paymentProfiles.add(p.getAsJsonObject()));
        accounts.put(userId, account);
        return account;
    }

    // ---- lookups used by tests ----

    /** The verification code last sent to an email (the stand-in's outbox). */
    public String verificationCode(String email) {
        return accountByEmail(email).code;
    }

    /** The ids of the issues in a user's library. */
    public List<Integer> libraryIssueIds(long userId) {
        return accounts.get(userId).library.stream().map(e -> e.issueId).collect(Collectors.toList());
    }

    /** The views, reads and buys of a publication that the recommendation service counted, for anyone. */
    public int recommendationEvents(int publicationId) {
        return recommendationEvents.values().stream().mapToInt(counts -> counts.getOrDefault(publicationId, 0)).sum();
    }

    void register(BackendServer s) {
        String nsUser = "/newsstand/v2/newsstands/(\\d+)/users/(\\d+)";
        String idUser = "/identity/v3/projects/(\\d+)/users/(\\d+)";
        // identity: tokens, sign-in, registration, password
        s.route("POST", "/identity/v3/jwt/anonymous", this::anonymousToken);
        s.route("POST", "/identity/v3/jwt/refresh", this::refreshToken);
        s.route("POST", "/identity/v3/jwt/track", this::trackToken);
        s.route("POST", "/identity/v3/projects/(\\d+)/jwt/user", c -> Reply.data(tokenJson(login(c))));
        s.route("POST", "/identity/v2/projects/(\\d+)/login", this::loginV2);
        s.route("POST", "/identity/v3/user-registrations", this::registerAccount);
        s.route("POST", "/identity/v3/users/([^/]+)/verification", this::verifyEmail);
        s.route("POST", "/identity/v3/projects/(\\d+)/users/([^/]+)/rotate-verification-code", this::resendCode);
        s.route("POST", "/identity/v2/password_reset_tokens", this::forgotPassword);
        s.route("PUT", "/identity/v2/users/change_password", this::changePassword);
        // identity: account of a signed-in user
        s.route("POST", "/identity/v3/projects/(\\d+)/users/sync", this::triggerSync);
        s.route("GET", idUser, c -> Reply.data(userJson(user(c, c.pathLong(1)))));
        s.route("PUT", idUser + "/locale", this::updateLocale);
        s.route("GET", idUser + "/notification-preferences", c -> Reply.data(preferences(user(c, c.pathLong(1)))));
        s.route("PUT", idUser + "/notification-preferences", this::setPreferences);
        s.route("GET", idUser + "/devices", c -> Reply.data(devicesJson(user(c, c.pathLong(1)))));
        s.route("DELETE", idUser + "/devices/([^/]+)", this::removeDevice);
        s.route("GET", "/identity/v3/projects/(\\d+)/subscribers/([^/]+)", this::subscriberByAccountNumber);
        s.route("POST", idUser + "/merge", this::mergeGuest);
        // newsstand: shop content
        s.route("GET", "/newsstand/v2/projects/(\\d+)/newsstands", this::newsstandList);
        s.route("GET", "/newsstand/v2/projects/(\\d+)/newsstand", this::newsstandForLocale);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/storefront", this::storefront);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/compact-lists/([^/]+)", this::compactList);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/categories", this::categoryList);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/publications", this::searchPublications);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/publications/(\\d+)", this::publication);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/publications/(\\d+)/issues", this::publicationIssues);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/issues/(\\d+)", this::issue);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/issues/(\\d+)/toc", this::toc);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/products/(\\d+)", this::product);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/stories", this::searchStories);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/articles/latest", this::latestArticles);
        s.route("GET", "/newsstand/v2/newsstands/(\\d+)/registered-users", this::registeredUser);
        // newsstand: the user's library, followed items, articles
        s.route("GET", nsUser + "/library", this::library);
        s.route("POST", nsUser + "/checkouts", this::checkout);
        s.route("PUT", "/newsstand/v2/archive", c -> archive(c, true));
        s.route("DELETE", "/newsstand/v2/archive", c -> archive(c, false));
        s.route("GET", nsUser + "/followed-items", this::followedItems);
        s.route("POST", nsUser + "/followed-items", this::follow);
        s.route("DELETE", nsUser + "/followed-items", this::unfollow);
        s.route("GET", nsUser + "/articles", c -> userArticles(c, false));
        s.route("GET", nsUser + "/followed-articles", c -> userArticles(c, true));
        s.route("GET", "/newsstand/v2/projects/(\\d+)/users/(\\d+)/saved-articles", this::savedArticles);
        s.route("POST", "/newsstand/v2/projects/(\\d+)/users/(\\d+)/saved-articles", this::saveArticle);
        s.route("DELETE", "/newsstand/v2/projects/(\\d+)/users/(\\d+)/saved-articles/([^/]+)", this::deleteSavedArticle);
        s.route("GET", "/bookmarks", this::bookmarks);
        s.route("POST", "/bookmarks", this::saveBookmarks);
        s.route("GET", "/publications/(\\d+)/issues/(\\d+)/passwords", this::pagePasswords);
        // commerce, fulfilment, entitlements
        s.route("POST", "/commerce/v2/projects/(\\d+)/applications/(\\d+)/orders", this::placeOrder);
        s.route("GET", "/commerce/v2/exchange-rates/([A-Z]+)", this::exchangeRate);
        s.route("GET", "/fulfillment/v2/users/(\\d+)/subscriptions", this::userSubscriptions);
        s.route("GET", "/commerce/v2/projects/(\\d+)/users/(\\d+)/payment-profiles", c -> Reply.data(user(c, c.pathLong(1)).paymentProfiles));
        s.route("DELETE", "/commerce/v2/projects/(\\d+)/users/(\\d+)/payment-profiles/(\\d+)", this::deletePaymentProfile);
        s.route("GET", "/entitlement/v2/projects/(\\d+)/users/(\\d+)/verification", this::verification);
        s.route("GET", "/entitlement/v2/projects/(\\d+)/users/(\\d+)/entitlements", this::entitlements);
        s.route("GET", "/version/v1/projects/(\\d+)/environments/([^/]+)/android", this::minVersion);
        // issue content and images
        s.route("GET", "/newsstand/v2/projects/(\\d+)/users/(\\d+)/issues/(\\d+)/download", this::download);
        s.route("GET", "/content/v1/issues/(\\d+)/content", this::issueContent);
        s.route("GET", "/content/v1/issues/(\\d+)/pages/(\\d+)\\.pdf", this::page);
        s.route("GET", "/content/v1/issues/(\\d+)/stories/(\\d+)\\.html", this::story);
        s.route("GET", "/images/(issues|banners|articles)/(\\d+)/(\\w+)\\.png", this::image);
        // the recommendation service (yusp)
        s.route("GET", "/yusp/recommendations", this::recommendations);
        s.route("POST", "/yusp/events", this::recommendationEvent);
    }

    // ---- tokens and sign-in ----

    private Token issueToken(Long userId, String deviceId) {
        Token token = new Token();
        token.access = UUID.randomUUID().toString();
        token.refresh = UUID.randomUUID().toString();
        token.userId = userId;
        token.deviceId = deviceId;
        token.expiresAt = System.currentTimeMillis() + lifetimeSeconds() * 1000;
        tokens.put(token.access, token);
        tokens.put(token.refresh, token);
        return token;
    }

    private long lifetimeSeconds() {
        return settings.get("tokenLifetimeSeconds").getAsLong();
    }

    private JsonObject tokenJson(Token token) {
        JsonObject json = new JsonObject();
        json.addProperty("accessToken", token.access);
        json.addProperty("refreshToken", token.refresh);
        json.addProperty("tokenType", "bearer");
        json.addProperty("expiresIn", Math.max(0, (token.expiresAt - System.currentTimeMillis()) / 1000));
        if (token.userId != null) {
            Account account = accounts.get(token.userId);
            json.addProperty("userId", account.userId);
            json.addProperty("uuid", account.uuid);
            json.addProperty("email", account.email);
            json.addProperty("firstName", account.firstName);
            json.addProperty("lastName", account.lastName);
        }
        return json;
    }

    /** The caller's valid, unexpired access token; 401 without one. */
    private Token anyToken(Call c) {
        Token token = c.bearer == null ? null : tokens.get(c.bearer);
        if (token == null || !token.access.equals(c.bearer) || token.expiresAt <= System.currentTimeMillis()) {
            throw new HttpError(401, 0);
        }
        return token;
    }

    /** The signed-in caller, who must be userId. */
    private Account user(Call c, long userId) {
        Token token = anyToken(c);
        if (token.userId == null || token.userId != userId) throw new HttpError(403, NOT_ENTITLED);
        return accounts.get(userId);
    }

    private Account signedIn(Call c) {
        Token token = anyToken(c);
        return token.userId == null ? null : accounts.get(token.userId);
    }

    private Reply anonymousToken(Call c) {
        return Reply.bare(200, tokenJson(issueToken(null, str(c.bodyObject(), "deviceId"))));
    }

    /** Renews a token by its refresh (or last access) token, unless its device was signed out. */
    private Reply refreshToken(Call c) {
        Token old = tokens.get(str(c.bodyObject(), "token"));
        if (old == null) throw new HttpError(401, 0);
        if (old.userId != null && old.deviceId != null && device(accounts.get(old.userId), old.deviceId) == null) {
            throw new HttpError(403, DEVICE_REMOVED);
        }
        return Reply.bare(200, tokenJson(issueToken(old.userId, old.deviceId)));
    }

    /** Trades a valid anonymous token for the token of a user signed in before V3. */
    private Reply trackToken(Call c) {
        Token anonymous = anyToken(c);
        JsonObject body = c.bodyObject();
        Account account = accounts.get(body.has("userId") ? body.get("userId").getAsLong() : -1);
        if (account == null) throw new HttpError(404, NOT_FOUND);
        String deviceId = str(body, "deviceId") != null ? str(body, "deviceId") : anonymous.deviceId;
        if (deviceId != null && !account.devices.isEmpty() && device(account, deviceId) == null) {
            throw new HttpError(403, DEVICE_REMOVED);
        }
        return Reply.bare(200, tokenJson(issueToken(account.userId, deviceId)));
    }

    /**
     * Checks the password, the account state and the device limit, in that order; a good sign-in
     * registers the device and clears the failure count.
     */
    private Token login(Call c) {
        JsonObject body = c.bodyObject();
        Account account = accountByEmail(str(body, "email"));
        if (account == null) throw new HttpError(400, INVALID_CREDENTIALS);
        if (account.disabled) throw new HttpError(403, ACCOUNT_DISABLED);
        if (account.failedLogins >= settings.get("failedLoginsBeforeLock").getAsInt()) {
            throw new HttpError(403, ACCOUNT_LOCKED);
        }
        if (!account.password.equals(str(body, "password"))) {
            account.failedLogins++;
            throw new HttpError(400, INVALID_CREDENTIALS);
        }
        if (!account.verified) throw new HttpError(403, USER_PENDING_VERIFICATION, details("uuid", account.uuid));
        account.failedLogins = 0;
        return signIn(account, body);
    }

    /** Registers the request's device within the device limit and gives the account a token. */
    private Token signIn(Account account, JsonObject body) {
        String deviceId = str(body, "deviceId");
        if (deviceId != null) {
            Device device = device(account, deviceId);
            if (device == null) {
                int max = settings.get("maxDevices").getAsInt();
                if (account.devices.size() >= max) throw new HttpError(403, DEVICE_LIMIT_EXCEEDED, details("max_devices", max));
                device = new Device();
                device.deviceId = deviceId;
                device.name = str(body, "deviceName");
                account.devices.add(device);
            }
            device.lastAccess = now();
        }
        return issueToken(account.userId, deviceId);
    }

    private Reply loginV2(Call c) {
        Token token = login(c);
        JsonObject json = userJson(accounts.get(token.userId));
        json.addProperty("accessToken", token.access);
        json.addProperty("expiresIn", lifetimeSeconds());
        return Reply.data(json);
    }

    /** 202 and a code to confirm when emails are verified, else 201 with the new user id. */
    private Reply registerAccount(Call c) {
        JsonObject body = c.bodyObject();
        String email = str(body, "email");
        String password = str(body, "password");
        if (email == null || password == null) throw new HttpError(400, INVALID_REQUEST);
        if (accountByEmail(email) != null) throw new HttpError(409, USER_ALREADY_REGISTERED);
        Account account = newAccount(nextId++, body);
        if (str(body, "uuid") != null) account.uuid = str(body, "uuid");
        account.verified = !settings.get("emailVerification").getAsBoolean();
        if (account.verified) {
            JsonObject json = new JsonObject();
            json.addProperty("userId", account.userId);
            return Reply.bare(201, json);
        }
        sendCode(account);
        return Reply.status(202);
    }

    private void sendCode(Account account) {
        account.code = String.format("%06d", (int) (Math.random() * 1_000_000));
        account.codeIssuedAt = System.currentTimeMillis();
        // The code is delivered only by this log line and no e-mail goes out, whereas a real
        // sign-up service mails it; tests read it back through verificationCode.
        System.out.println("backend stand-in: verification code for " + account.email + ": " + account.code);
    }

    private Reply verifyEmail(Call c) {
        Account account = accountByUuid(c.path.get(0));
        if (account.verified) throw new HttpError(400, USER_ALREADY_VERIFIED);
        if (System.currentTimeMillis() - account.codeIssuedAt > CODE_LIFETIME_MILLIS) {
            throw new HttpError(400, VERIFICATION_CODE_EXPIRED);
        }
        if (!account.code.equals(str(c.bodyObject(), "code"))) throw new HttpError(400, INVALID_VERIFICATION_CODE);
        Token token = signIn(account, c.bodyObject());
        account.verified = true;
        return Reply.data(tokenJson(token));
    }

    /** A new code, unless the last one is younger than RESEND_WAIT_MILLIS (425 Too Early). */
    private Reply resendCode(Call c) {
        Account account = accountByUuid(c.path.get(1));
        if (System.currentTimeMillis() - account.codeIssuedAt < RESEND_WAIT_MILLIS) throw new HttpError(425, 0);
        sendCode(account);
        return Reply.status(204);
    }

    private Reply forgotPassword(Call c) {
        Account account = accountByEmail(str(c.bodyObject(), "email"));
        if (account == null) throw new HttpError(404, NOT_FOUND);
        // Only this log line happens: no reset token is created or sent, where a real reset
        // service e-mails the user a link.
        System.out.println("backend stand-in: password reset link sent to " + account.email);
        return Reply.data(null);
    }

    private Reply changePassword(Call c) {
        Account account = signedIn(c);
        if (account == null) throw new HttpError(403, NOT_ENTITLED);
        JsonObject body = c.bodyObject();
        if (!account.password.equals(str(body, "password"))) throw new HttpError(400, INVALID_CREDENTIALS);
        String newPassword = str(body, "newPassword");
        if (newPassword == null || !newPassword.equals(str(body, "confirmPassword"))) {
            throw new HttpError(400, INVALID_REQUEST);
        }
        account.password = newPassword;
        return Reply.data(userJson(account));
    }

    // ---- account of a signed-in user ----

    private Reply triggerSync(Call c) {
        anyToken(c);
        Account account = accountByEmail(str(c.bodyObject(), "email"));
        if (account == null || !String.valueOf(account.userId).equals(str(c.bodyObject(), "userId"))) {
            throw new HttpError(404, NOT_FOUND);
        }
        return Reply.data(null);
    }

    private Reply updateLocale(Call c) {
        Account account = user(c, c.pathLong(1));
        account.locale = str(c.bodyObject(), "locale");
        return Reply.data(userJson(account));
    }

    private Reply setPreferences(Call c) {
        Account account = user(c, c.pathLong(1));
        JsonObject body = c.bodyObject();
        if (body.has("deliveryEmail") && !body.get("deliveryEmail").isJsonNull()) {
            account.deliveryEmail = body.get("deliveryEmail").getAsBoolean();
        }
        if (body.has("marketingEmail") && !body.get("marketingEmail").isJsonNull()) {
            account.marketingEmail = body.get("marketingEmail").getAsBoolean();
        }
        return Reply.data(preferences(account));
    }

    /** Moves a guest account's library and subscriptions to the signed-in user and closes it. */
    private Reply mergeGuest(Call c) {
        Account account = user(c, c.pathLong(1));
        Account guest = accounts.get(c.bodyObject().get("guestUserId").getAsLong());
        if (guest == null || !guest.guest) throw new HttpError(404, NOT_FOUND);
        for (LibraryEntry entry : guest.library) {
            if (libraryEntry(account, entry.issueId) == null) account.library.add(entry);
        }
        account.subscriptions.addAll(guest.subscriptions);
        accounts.remove(guest.userId);
        tokens.values().removeIf(t -> t.userId != null && t.userId == guest.userId);
        return Reply.data(null);
    }

    private Reply removeDevice(Call c) {
        Account account = user(c, c.pathLong(1));
        if (!account.devices.removeIf(d -> d.deviceId.equals(c.path.get(2)))) throw new HttpError(404, NOT_FOUND);
        return Reply.data(devicesJson(account));
    }

    private JsonObject userJson(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", account.userId);
        json.addProperty("email", account.email);
        json.addProperty("firstName", account.firstName);
        json.addProperty("lastName", account.lastName);
        json.addProperty("countryId", account.countryId);
        json.addProperty("locale", account.locale);
        json.addProperty("remoteIdentifier", "rid-" + account.userId);
        return json;
    }

    private JsonObject preferences(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("deliveryEmail", account.deliveryEmail);
        json.addProperty("marketingEmail", account.marketingEmail);
        return json;
    }

    private JsonObject devicesJson(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("maxDevices", settings.get("maxDevices").getAsInt());
        JsonArray list = new JsonArray();
        for (Device device : account.devices) {
            JsonObject d = new JsonObject();
            d.addProperty("deviceId", device.deviceId);
            d.addProperty("name", device.name);
            d.addProperty("lastAccess", device.lastAccess);
            list.add(d);
        }
        json.add("devices", list);
        return json;
    }

    // ---- shop content ----

    private Reply newsstandList(Call c) {
        anyToken(c);
        String online = c.q("online");
        List<JsonObject> list = newsstands.values().stream()
                .filter(n -> online == null || n.get("online").getAsBoolean() == Boolean.parseBoolean(online))
                .collect(Collectors.toList());
        return Reply.data(slice(list, 0, c.qInt("limit", list.size())));
    }

    /** The online newsstand of the locale's country ("en_US" gives US), else the first online one. */
    private Reply newsstandForLocale(Call c) {
        anyToken(c);
        String locale = c.q("locale");
        String country = locale != null && locale.contains("_") ? locale.substring(locale.indexOf('_') + 1) : "";
        List<JsonObject> online = newsstands.values().stream()
                .filter(n -> n.get("online").getAsBoolean()).collect(Collectors.toList());
        return Reply.data(online.stream()
                .filter(n -> n.get("countryCode").getAsString().equalsIgnoreCase(country))
                .findFirst().orElse(online.get(0)));
    }

    private Reply storefront(Call c) {
        Account account = signedIn(c);
        int newsstand = newsstand(c).get("id").getAsInt();
        List<JsonObject> lists = new ArrayList<>();
        for (JsonObject row : storefront) {
            JsonObject list = compactList(row, newsstand, account, c.base);
            if (list.getAsJsonArray("items").size() > 0) lists.add(list);
        }
        JsonObject json = new JsonObject();
        json.add("lists", BackendServer.GSON.toJsonTree(lists));
        return Reply.data(json);
    }

    private Reply compactList(Call c) {
        // The followed publications are the list of the user named in user_id.
        boolean followed = c.path.get(1).equals(FOLLOWED_LIST);
        Account account = followed ? user(c, Long.parseLong(c.q("user_id"))) : signedIn(c);
        int newsstand = newsstand(c).get("id").getAsInt();
        JsonObject row = followed ? followedRow() : storefront.stream().filter(r -> r.get("code").getAsString().equals(c.path.get(1)))
                .findFirst().orElseThrow(() -> new HttpError(404, NOT_FOUND));
        JsonObject list = compactList(row, newsstand, account, c.base);
        List<JsonElement> items = new ArrayList<>();
        list.getAsJsonArray("items").forEach(items::add);
        list.add("items", BackendServer.GSON.toJsonTree(pageOf(items, c.qInt("page", 1), c.qInt("limit", 20))));
        return Reply.page(list, meta(items.size(), (c.qInt("page", 1) - 1) * c.qInt("limit", 20), c.qInt("limit", 20)));
    }

    private static JsonObject followedRow() {
        JsonObject row = new JsonObject();
        row.addProperty("id", 0);
        row.addProperty("code", FOLLOWED_LIST);
        row.addProperty("type", FOLLOWED_LIST);
        row.addProperty("title", "Favorites");
        return row;
    }

    /** A storefront row and its items, worked out for the newsstand and the user. */
    private JsonObject compactList(JsonObject row, int newsstand, Account account, String base) {
        String type = row.get("type").getAsString();
        JsonArray items = new JsonArray();
        switch (type) {
            case "banner" -> {
                boolean subscribed = account != null && account.subscriptions.stream().anyMatch(this::active);
                for (JsonElement id : row.getAsJsonArray("bannerIds")) items.add(bannerItem(banners.get(id.getAsInt()), subscribed, base));
            }
            case "issue" -> {
                boolean free = row.has("free") && row.get("free").getAsBoolean();
                List<JsonObject> list = free
                        ? issues.values().stream().filter(i -> isFree(i) && inNewsstand(i, newsstand)).collect(Collectors.toList())
                        : publicationsIn(newsstand).stream().map(this::latestIssue).collect(Collectors.toList());
                list.sort(byCoverDateDesc());
                list.forEach(i -> items.add(issueItem(i, account, base)));
            }
            case "article" -> articlesIn(newsstand).stream().limit(10).forEach(a -> items.add(storyItem(a, base)));
            case "publication" -> {
                List<Integer> wanted = ints(row.getAsJsonArray("categoryIds"));
                publicationsIn(newsstand).stream()
                        .filter(p -> ints(p.getAsJsonArray("categoryIds")).stream().anyMatch(wanted::contains))
                        .forEach(p -> items.add(publicationItem(p, type, account, base)));
            }
            case FOLLOWED_LIST -> account.followed.stream()
                    .filter(f -> f.resourceType == RESOURCE_PUBLICATION && publications.containsKey(f.resourceId))
                    .forEach(f -> items.add(publicationItem(publications.get(f.resourceId), "publication", account, base)));
            case "recommendation" -> publicationsIn(newsstand).stream()
                    .filter(p -> account == null || (followedId(account, p.get("id").getAsInt()) == null
                            && account.library.stream().noneMatch(e -> issue(e.issueId).get("publicationId").getAsInt() == p.get("id").getAsInt())))
                    .forEach(p -> items.add(publicationItem(p, type, account, base)));
            default -> throw new HttpError(500, 0);
        }
        JsonObject list = new JsonObject();
        list.addProperty("id", row.get("id").getAsInt());
        list.addProperty("code", row.get("code").getAsString());
        list.addProperty("type", type);
        list.addProperty("title", row.get("title").getAsString());
        list.add("items", items);
        return list;
    }

    private JsonObject bannerItem(JsonObject banner, boolean subscribed, String base) {
        int id = banner.get("id").getAsInt();
        JsonObject meta = new JsonObject();
        meta.addProperty("conditions", str(banner, "conditions"));
        meta.addProperty("validated", subscribed);
        for (String size : new String[]{"Mobile", "TabletLandscape", "TabletPortrait"}) {
            meta.addProperty("image" + size, base + "/images/banners/" + id + "/" + size.toLowerCase(Locale.ROOT) + ".png");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("type", "banner");
        item.addProperty("title", str(banner, "title"));
        item.add("meta", meta);
        JsonArray events = new JsonArray();
        if (str(banner, "targetResource") != null) {
            JsonObject event = new JsonObject();
            event.addProperty("targetResource", str(banner, "targetResource"));
            event.addProperty("targetKey", str(banner, "targetKey"));
            event.addProperty("targetRequestParameters", str(banner, "targetRequestParameters"));
            events.add(event);
        }
        item.add("events", events);
        return item;
    }

    private JsonObject issueItem(JsonObject issue, Account account, String base) {
        JsonObject publication = publications.get(issue.get("publicationId").getAsInt());
        JsonObject item = new JsonObject();
        item.addProperty("id", issue.get("id").getAsInt());
        item.addProperty("type", "issue");
        item.addProperty("title", str(issue, "name"));
        item.addProperty("image", cover(issue, base));
        item.addProperty("parentId", publication.get("id").getAsInt());
        item.addProperty("parentTitle", str(publication, "name"));
        item.add("meta", followedMeta(account, publication));
        return item;
    }

    private JsonObject publicationItem(JsonObject publication, String type, Account account, String base) {
        JsonObject latest = latestIssue(publication);
        JsonObject item = new JsonObject();
        item.addProperty("id", publication.get("id").getAsInt());
        item.addProperty("type", type);
        item.addProperty("title", str(publication, "name"));
        item.addProperty("subtitle", str(latest, "name"));
        item.addProperty("image", cover(latest, base));
        item.addProperty("actionObjectId", latest.get("id").getAsString());
        if (type.equals("recommendation")) item.addProperty("recommendationId", "rec-" + publication.get("id").getAsInt());
        item.add("meta", followedMeta(account, publication));
        return item;
    }

    private JsonObject followedMeta(Account account, JsonObject publication) {
        JsonObject meta = new JsonObject();
        meta.addProperty("followedItemId", account == null ? null : followedId(account, publication.get("id").getAsInt()));
        return meta;
    }

    /** An article as a storefront item: the thumbnail rides in subtitle, the section in rootTitle. */
    private JsonObject storyItem(JsonObject article, String base) {
        JsonObject issue = issue(article.get("issueId").getAsInt());
        JsonObject item = new JsonObject();
        item.addProperty("id", article.get("id").getAsInt());
        item.addProperty("type", "article");
        item.addProperty("title", str(article, "title"));
        item.addProperty("subtitle", base + "/images/articles/" + article.get("id").getAsInt() + "/thumbnail.png");
        item.addProperty("image", storyUrl(article, base));
        item.addProperty("uniqueStoryId", str(article, "uniqueStoryId"));
        item.addProperty("parentId", issue.get("id").getAsInt());
        item.addProperty("parentTitle", str(article, "author"));
        item.addProperty("rootId", issue.get("publicationId").getAsInt());
        item.addProperty("rootTitle", str(article, "section"));
        JsonObject meta = new JsonObject();
        meta.addProperty("excerpt", str(article, "excerpt"));
        meta.addProperty("readingTime", article.get("readingTime").getAsInt());
        item.add("meta", meta);
        return item;
    }

    private Reply categoryList(Call c) {
        anyToken(c);
        newsstand(c);
        String sort = c.q("sort") == null ? "+name" : c.q("sort");
        Comparator<JsonObject> order = Comparator.comparing(o -> str(o, sort.substring(1)).toLowerCase(Locale.ROOT));
        List<JsonObject> list = new ArrayList<>(categories.values());
        list.sort(sort.startsWith("-") ? order.reversed() : order);
        return Reply.data(slice(list, 0, c.qInt("limit", list.size())));
    }

    /**
     * Publications of the newsstand whose name holds the query, filtered by category and language,
     * sorted by relevance (exact, then leading, then inner match), name or latest cover date.
     */
    private Reply searchPublications(Call c) {
        anyToken(c);
        int newsstand = newsstand(c).get("id").getAsInt();
        String query = c.q("search") == null ? "" : c.q("search").toLowerCase(Locale.ROOT);
        String category = c.q("category_id");
        String language = c.q("language_code");
        List<JsonObject> found = publicationsIn(newsstand).stream()
                .filter(p -> str(p, "name").toLowerCase(Locale.ROOT).contains(query))
                .filter(p -> category == null || ints(p.getAsJsonArray("categoryIds")).contains(Integer.parseInt(category)))
                .filter(p -> language == null || language.equalsIgnoreCase(str(p, "languageCode")))
                .collect(Collectors.toList());
        String sort = c.q("sort") == null ? "-relevance" : c.q("sort");
        Comparator<JsonObject> byName = Comparator.comparing(p -> str(p, "name").toLowerCase(Locale.ROOT));
        Comparator<JsonObject> order = switch (sort) {
            case "+name" -> byName;
            case "-name" -> byName.reversed();
            case "-cover_date" -> Comparator.comparing((JsonObject p) -> str(latestIssue(p), "coverDate")).reversed();
            default -> Comparator.comparingInt((JsonObject p) -> relevance(str(p, "name").toLowerCase(Locale.ROOT), query)).thenComparing(byName);
        };
        found.sort(order);
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject p : pageOf(found, c.qInt("page", 1), c.qInt("limit", 20))) {
            JsonObject latest = latestIssue(p);
            JsonObject result = new JsonObject();
            result.addProperty("id", p.get("id").getAsInt());
            result.addProperty("name", str(p, "name"));
            result.addProperty("issueId", latest.get("id").getAsInt());
            result.addProperty("issueName", str(latest, "name"));
            result.addProperty("coverImage", cover(latest, c.base));
            results.add(result);
        }
        return Reply.page(results, meta(found.size(), (c.qInt("page", 1) - 1) * c.qInt("limit", 20), c.qInt("limit", 20)));
    }

    private static int relevance(String name, String query) {
        return name.equals(query) ? 0 : name.startsWith(query) ? 1 : 2;
    }

    private Reply publication(Call c) {
        anyToken(c);
        JsonObject newsstand = newsstand(c);
        JsonObject publication = publicationIn(c.pathInt(1), newsstand.get("id").getAsInt());
        String currency = currency(c, newsstand);
        JsonObject json = new JsonObject();
        json.addProperty("publicationId", publication.get("id").getAsInt());
        json.addProperty("name", str(publication, "name"));
        json.addProperty("description", str(publication, "description"));
        json.add("country", named(str(publication, "country")));
        json.add("locale", named(str(publication, "language")));
        json.addProperty("frequency", str(publication, "frequency"));
        json.add("publisher", named(str(publication, "publisher")));
        JsonArray subscriptions = new JsonArray();
        for (JsonElement element : publication.getAsJsonArray("subscriptions")) {
            JsonObject s = element.getAsJsonObject();
            JsonObject dto = new JsonObject();
            dto.addProperty("productId", s.get("productId").getAsInt());
            dto.add("product", subscriptionProduct(s, publication));
            dto.add("prices", prices(s, s.get("productId").getAsInt(), currency));
            dto.addProperty("allowFreeTrial", s.get("allowFreeTrial").getAsBoolean());
            dto.addProperty("isDefault", s.get("default").getAsBoolean());
            dto.addProperty("autoRenew", s.get("type").getAsInt() == 3);
            subscriptions.add(dto);
        }
        json.add("subscriptionDtos", subscriptions);
        json.add("latestIssue", publicationIssue(latestIssue(publication), c.base));
        JsonArray list = new JsonArray();
        issuesOf(publication.get("id").getAsInt()).forEach(i -> list.add(publicationIssue(i, c.base)));
        json.add("issues", list);
        JsonArray cats = new JsonArray();
        ints(publication.getAsJsonArray("categoryIds")).forEach(id -> cats.add(categories.get(id)));
        json.add("categories", cats);
        return Reply.data(json);
    }

    private Reply publicationIssues(Call c) {
        anyToken(c);
        JsonObject publication = publicationIn(c.pathInt(1), newsstand(c).get("id").getAsInt());
        String type = c.q("issue_type");
        List<JsonObject> list = issuesOf(publication.get("id").getAsInt()).stream()
                .filter(i -> type == null || i.get("classification").getAsString().equals(type))
                .collect(Collectors.toList());
        if ("+cover_date".equals(c.q("sort"))) list.sort(byCoverDateDesc().reversed());
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject issue : pageOf(list, c.qInt("page", 1), c.qInt("limit", 20))) result.add(issueListItem(issue, publication, c.base));
        return Reply.page(result, meta(list.size(), (c.qInt("page", 1) - 1) * c.qInt("limit", 20), c.qInt("limit", 20)));
    }

    /** An issue as the issue lists and the recommendations give it. */
    private JsonObject issueListItem(JsonObject issue, JsonObject publication, String base) {
        JsonObject item = new JsonObject();
        item.addProperty("id", issue.get("id").getAsInt());
        item.addProperty("name", str(issue, "name"));
        item.addProperty("coverImage", cover(issue, base));
        item.addProperty("coverDate", str(issue, "coverDate"));
        item.addProperty("publicationId", publication.get("id").getAsString());
        item.add("publication", named(str(publication, "name")));
        return item;
    }

    private Reply issue(Call c) {
        anyToken(c);
        JsonObject newsstand = newsstand(c);
        JsonObject issue = issue(c.pathInt(1));
        publicationIn(issue.get("publicationId").getAsInt(), newsstand.get("id").getAsInt());
        return Reply.data(issueDetails(issue, currency(c, newsstand), c.base));
    }

    /** An issue's articles in page order, first page of pageLimit only. */
    private Reply toc(Call c) {
        anyToken(c);
        JsonObject issue = issue(c.pathInt(1));
        List<JsonObject> list = articles.values().stream()
                .filter(a -> a.get("issueId").getAsInt() == issue.get("id").getAsInt())
                .sorted(Comparator.comparingInt(a -> a.get("page").getAsInt()))
                .collect(Collectors.toList());
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject article : pageOf(list, c.qInt("page", 1), c.qInt("limit", 20))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", article.get("id").getAsInt());
            item.addProperty("uniqueStoryId", str(article, "uniqueStoryId"));
            item.addProperty("name", str(article, "title"));
            item.addProperty("section", str(article, "section"));
            item.addProperty("excerpt", str(article, "excerpt"));
            item.addProperty("readingTime", article.get("readingTime").getAsInt());
            JsonArray images = new JsonArray();
            for (boolean portrait : new boolean[]{false, true}) {
                JsonObject image = new JsonObject();
                image.addProperty("imageUrl", c.base + "/images/articles/" + article.get("id").getAsInt() + "/" + (portrait ? "portrait" : "thumbnail") + ".png");
                image.addProperty("portrait", portrait);
                image.addProperty("width", portrait ? 400 : 600);
                image.addProperty("height", portrait ? 600 : 400);
                image.addProperty("aspectRatio", portrait ? 400 / 600.0 : 1.5);
                images.add(image);
            }
            item.add("images", images);
            result.add(item);
        }
        return Reply.data(result);
    }

    private Reply product(Call c) {
        anyToken(c);
        JsonObject newsstand = newsstand(c);
        String currency = currency(c, newsstand);
        int productId = c.pathInt(1);
        JsonObject json = new JsonObject();
        json.addProperty("id", productId);
        if (productId > SINGLE_ISSUE_PRODUCT) {
            JsonObject issue = issue(productId - SINGLE_ISSUE_PRODUCT);
            json.addProperty("name", str(issue, "name"));
            json.addProperty("type", 1);
            json.addProperty("publicationId", issue.get("publicationId").getAsInt());
            json.add("prices", prices(issue, productId, currency));
        } else {
            JsonObject[] found = subscriptionById(productId);
            json.addProperty("name", str(found[1], "name"));
            json.addProperty("type", found[1].get("type").getAsInt());
            json.addProperty("publicationId", found[0].get("id").getAsInt());
            json.addProperty("allowFreeTrial", found[1].get("allowFreeTrial").getAsBoolean());
            json.add("prices", prices(found[1], productId, currency));
        }
        return Reply.data(json);
    }

    /** Articles of the newsstand holding the query in title, excerpt or text, newest first. */
    private Reply searchStories(Call c) {
        anyToken(c);
        String query = c.q("search") == null ? "" : c.q("search").toLowerCase(Locale.ROOT);
        Predicate<JsonObject> matches = a -> (str(a, "title") + " " + str(a, "excerpt") + " " + str(a, "html"))
                .toLowerCase(Locale.ROOT).contains(query);
        List<JsonObject> found = articlesIn(newsstand(c).get("id").getAsInt()).stream().filter(matches).collect(Collectors.toList());
        List<JsonObject> page = pageOf(found, c.qInt("page", 1), c.qInt("limit", 20));
        return Reply.page(page.stream().map(a -> articleItem(a, c.base)).collect(Collectors.toList()),
                meta(found.size(), (c.qInt("page", 1) - 1) * c.qInt("limit", 20), c.qInt("limit", 20)));
    }

    private Reply latestArticles(Call c) {
        anyToken(c);
        return articlePage(c, articlesIn(newsstand(c).get("id").getAsInt()));
    }

    private Reply registeredUser(Call c) {
        anyToken(c);
        return Reply.data(remoteUser(c.q("email")));
    }

    private Reply subscriberByAccountNumber(Call c) {
        anyToken(c);
        JsonObject subscriber = subscribers.stream().filter(s -> str(s, "accountNumber").equalsIgnoreCase(c.path.get(1)))
                .findFirst().orElseThrow(() -> new HttpError(404, UNKNOWN_SUBSCRIBER));
        return Reply.data(remoteUser(str(subscriber, "email")));
    }

    /**
     * A known e-mail: registration status 0 with an app account, 1 for a print subscriber who has
     * none yet; unknown e-mails are refused.
     */
    private JsonObject remoteUser(String email) {
        Account account = accountByEmail(email);
        boolean subscriber = subscribers.stream().anyMatch(s -> str(s, "email").equalsIgnoreCase(String.valueOf(email)));
        if (account == null && !subscriber) throw new HttpError(404, UNKNOWN_SUBSCRIBER);
        JsonObject json = new JsonObject();
        json.addProperty("email", email);
        json.addProperty("registered", account != null);
        json.addProperty("registrationStatus", account != null ? 0 : 1);
        if (account != null) json.addProperty("userId", account.userId);
        return json;
    }

    // ---- the user's library, follows, articles ----

    /** The library newest first ("-entitled_at", or oldest first with "+"), from a date on. */
    private Reply library(Call c) {
        Account account = user(c, c.pathLong(1));
        String from = c.q("from_date");
        List<LibraryEntry> list = account.library.stream()
                .filter(e -> from == null || e.addedAt.compareTo(from) >= 0)
                .sorted(Comparator.comparing((LibraryEntry e) -> e.addedAt))
                .collect(Collectors.toList());
        if (!"+entitled_at".equals(c.q("sort"))) java.util.Collections.reverse(list);
        List<JsonObject> page = new ArrayList<>();
        for (LibraryEntry entry : pageOf(list, c.qInt("page", 1), c.qInt("limit", 100))) page.add(libraryItem(entry, c.base));
        return Reply.page(page, meta(list.size(), (c.qInt("page", 1) - 1) * c.qInt("limit", 100), c.qInt("limit", 100)));
    }

    /** Adds an issue to the library if it is free or a subscription covers it; else 403. */
    private Reply checkout(Call c) {
        Account account = user(c, c.pathLong(1));
        JsonObject issue = issue(c.bodyObject().get("issueId").getAsInt());
        LibraryEntry entry = libraryEntry(account, issue.get("id").getAsInt());
        if (entry == null) {
            if (isFree(issue)) {
                entry = addToLibrary(account, issue.get("id").getAsInt(), 0);
            } else {
                Subscription subscription = covering(account, issue);
                if (subscription == null) throw new HttpError(403, NOT_ENTITLED);
                if (subscription.type == 2) subscription.remaining--;
                entry = addToLibrary(account, issue.get("id").getAsInt(), 1);
            }
        }
        return Reply.data(libraryItem(entry, c.base));
    }

    private Reply archive(Call c, boolean archived) {
        Account account = signedIn(c);
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : c.body.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            if (account == null || item.get("userId").getAsLong() != account.userId) throw new HttpError(403, NOT_ENTITLED);
            LibraryEntry entry = libraryEntry(account, item.get("issueId").getAsInt());
            if (entry == null) throw new HttpError(404, NOT_FOUND);
            entry.archived = archived;
            result.add(issueDetails(issue(entry.issueId), newsstands.values().iterator().next().get("currencyCode").getAsString(), c.base));
        }
        return Reply.data(result);
    }

    private Reply followedItems(Call c) {
        Account account = user(c, c.pathLong(1));
        String type = c.q("resource_type");
        String id = c.q("resource_id");
        return Reply.data(account.followed.stream()
                .filter(f -> type == null || f.resourceType == Integer.parseInt(type))
                .filter(f -> id == null || f.resourceId == Integer.parseInt(id))
                .map(this::followedJson).collect(Collectors.toList()));
    }

    /** Follows each resource once; answers the follows of the requested resources. */
    private Reply follow(Call c) {
        Account account = user(c, c.pathLong(1));
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : c.body.getAsJsonArray()) {
            int type = element.getAsJsonObject().get("resourceType").getAsInt();
            int id = element.getAsJsonObject().get("resourceId").getAsInt();
            if (type == RESOURCE_PUBLICATION && !publications.containsKey(id)) throw new HttpError(404, NOT_FOUND);
            Followed followed = account.followed.stream()
                    .filter(f -> f.resourceType == type && f.resourceId == id).findFirst().orElse(null);
            if (followed == null) {
                followed = new Followed();
                followed.id = "f" + nextId++;
                followed.resourceType = type;
                followed.resourceId = id;
                account.followed.add(followed);
            }
            result.add(followedJson(followed));
        }
        return Reply.data(result);
    }

    private Reply unfollow(Call c) {
        Account account = user(c, c.pathLong(1));
        List<String> ids = new ArrayList<>();
        c.body.getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
        if (!account.followed.removeIf(f -> ids.contains(f.id))) throw new HttpError(404, NOT_FOUND);
        return Reply.data(null);
    }

    private JsonObject followedJson(Followed followed) {
        JsonObject json = new JsonObject();
        json.addProperty("id", followed.id);
        json.addProperty("resourceType", followed.resourceType);
        json.addProperty("resourceId", followed.resourceId);
        JsonObject publication = publications.get(followed.resourceId);
        if (followed.resourceType == RESOURCE_PUBLICATION && publication != null) {
            json.addProperty("name", str(publication, "name"));
            json.addProperty("image", "/images/issues/" + latestIssue(publication).get("id").getAsInt() + "/cover.png");
        }
        return json;
    }

    /**
     * Articles for the user: of followed publications only, or all with the followed ones first;
     * newest first within each.
     */
    private Reply userArticles(Call c, boolean followedOnly) {
        Account account = user(c, c.pathLong(1));
        List<Integer> followed = account.followed.stream()
                .filter(f -> f.resourceType == RESOURCE_PUBLICATION).map(f -> f.resourceId).collect(Collectors.toList());
        List<JsonObject> list = articlesIn(c.pathInt(0)).stream()
                .filter(a -> !followedOnly || followed.contains(publicationOf(a)))
                .sorted(Comparator.comparingInt(a -> followed.contains(publicationOf(a)) ? 0 : 1))
                .collect(Collectors.toList());
        return articlePage(c, list);
    }

    private Reply articlePage(Call c, List<JsonObject> list) {
        int offset = c.qInt("offset", 0);
        int limit = c.qInt("limit", 20);
        return Reply.page(slice(list, offset, limit).stream().map(a -> articleItem(a, c.base)).collect(Collectors.toList()),
                meta(list.size(), offset, limit));
    }

    private Reply savedArticles(Call c) {
        return Reply.data(new ArrayList<>(user(c, c.pathLong(1)).savedArticles.values()));
    }

    /** Saves an article by its unique id, with what the article's data tells of it. */
    private Reply saveArticle(Call c) {
        Account account = user(c, c.pathLong(1));
        String id = str(c.bodyObject(), "uniqueArticleId");
        JsonObject article = articles.values().stream().filter(a -> str(a, "uniqueStoryId").equals(id))
                .findFirst().orElseThrow(() -> new HttpError(404, NOT_FOUND));
        JsonObject issue = issue(article.get("issueId").getAsInt());
        JsonObject publication = publications.get(issue.get("publicationId").getAsInt());
        JsonObject saved = new JsonObject();
        saved.addProperty("uniqueArticleId", id);
        saved.addProperty("articleId", article.get("id").getAsInt());
        saved.addProperty("issueId", issue.get("id").getAsInt());
        saved.addProperty("issueName", str(issue, "name"));
        saved.addProperty("publicationId", publication.get("id").getAsInt());
        saved.addProperty("publicationName", str(publication, "name"));
        saved.addProperty("title", str(article, "title"));
        saved.addProperty("excerpt", str(article, "excerpt"));
        saved.addProperty("section", str(article, "section"));
        saved.addProperty("thumbnailUrl", c.base + "/images/articles/" + article.get("id").getAsInt() + "/thumbnail.png");
        saved.addProperty("readingTime", article.get("readingTime").getAsInt());
        saved.addProperty("aspectRatio", 1.5);
        saved.addProperty("thumbnailWidth", 600);
        saved.addProperty("thumbnailHeight", 400);
        saved.addProperty("addedAt", now());
        account.savedArticles.putIfAbsent(id, saved);
        return Reply.data(new ArrayList<>(account.savedArticles.values()));
    }

    private Reply deleteSavedArticle(Call c) {
        Account account = user(c, c.pathLong(1));
        if (account.savedArticles.remove(c.path.get(2)) == null) throw new HttpError(404, NOT_FOUND);
        return Reply.data(new ArrayList<>(account.savedArticles.values()));
    }

    /** The user's bookmarks, deleted ones included (flagged), so each device can catch up. */
    private Reply bookmarks(Call c) {
        Account account = user(c, Long.parseLong(c.q("userId")));
        return Reply.bare(200, new ArrayList<>(account.bookmarks.values()));
    }

    /** Keeps the latest version of each bookmark by uuid (by updatedAt); answers the user's bookmarks. */
    private Reply saveBookmarks(Call c) {
        Account account = signedIn(c);
        if (account == null) throw new HttpError(403, NOT_ENTITLED);
        for (JsonElement element : c.body.getAsJsonArray()) {
            JsonObject request = element.getAsJsonObject();
            if (Long.parseLong(str(request, "userId")) != account.userId) throw new HttpError(403, NOT_ENTITLED);
            JsonObject bookmark = request.deepCopy();
            long updatedAt = zonedMillis(str(request, "updatedAt"));
            JsonObject old = account.bookmarks.get(str(request, "uuid"));
            if (old != null && old.get("updatedAt").getAsLong() > updatedAt) continue;
            bookmark.addProperty("updatedAt", updatedAt);
            bookmark.addProperty("publishDate", zonedMillis(str(request, "publishDate")));
            bookmark.addProperty("createdAt", old == null ? System.currentTimeMillis() : old.get("createdAt").getAsLong());
            if (!bookmark.has("isDeleted")) bookmark.addProperty("isDeleted", false);
            account.bookmarks.put(str(request, "uuid"), bookmark);
        }
        return Reply.bare(200, new ArrayList<>(account.bookmarks.values()));
    }

    /** The passwords of an issue's encrypted pages: the stand-in's pages are not encrypted. */
    private Reply pagePasswords(Call c) {
        user(c, Long.parseLong(c.q("userId")));
        issue(c.pathInt(1));
        return Reply.bare(200, new JsonArray());
    }

    // ---- commerce, fulfilment, entitlements ----

    /**
     * An order for a product at its price in the order's currency, paid by a store purchase whose
     * token is used once. A single issue goes to the library as a checkout; a subscription starts
     * now and puts its publication's latest issue in the library.
     */
    private Reply placeOrder(Call c) {
        JsonObject order = c.bodyObject();
        Token token = anyToken(c);
        Account account;
        if (token.userId == null && order.get("userId").getAsLong() == 0) {
            // Signed out: the order makes a guest account, which this token now stands for.
            account = new Account();
            account.userId = nextId++;
            account.email = "guest-" + account.userId;
            account.password = UUID.randomUUID().toString();
            account.guest = true;
            accounts.put(account.userId, account);
            token.userId = account.userId;
        } else {
            account = user(c, order.get("userId").getAsLong());
        }
        JsonObject purchase = order.getAsJsonObject("purchase");
        String purchaseToken = purchase == null ? null : str(purchase, "token");
        if (purchaseToken == null || purchaseToken.isBlank()) throw new HttpError(400, INVALID_REQUEST);
        if (usedPurchaseTokens.containsKey(purchaseToken)) throw new HttpError(409, INVALID_REQUEST);
        int productId = order.get("productId").getAsInt();
        String currency = str(order, "currencyCode");
        double price = order.get("price").getAsDouble();
        JsonObject priced;
        int publicationId;
        JsonObject subscription = null;
        if (productId > SINGLE_ISSUE_PRODUCT) {
            priced = issue(productId - SINGLE_ISSUE_PRODUCT);
            if (isFree(priced)) throw new HttpError(400, INVALID_REQUEST);
            publicationId = priced.get("publicationId").getAsInt();
        } else {
            JsonObject[] found = subscriptionById(productId);
            priced = subscription = found[1];
            publicationId = found[0].get("id").getAsInt();
        }
        JsonElement listed = priced.getAsJsonObject("prices").get(String.valueOf(currency));
        if (listed == null || Math.abs(listed.getAsDouble() - price) > 0.001) throw new HttpError(400, INVALID_REQUEST);

        int orderId = (int) nextId++;
        usedPurchaseTokens.put(purchaseToken, orderId);
        if (subscription == null) {
            LibraryEntry entry = libraryEntry(account, priced.get("id").getAsInt());
            (entry == null ? addToLibrary(account, priced.get("id").getAsInt(), 0) : entry).bought = true;
        } else {
            Subscription held = new Subscription();
            held.id = nextId++;
            held.productId = productId;
            held.publicationId = publicationId;
            held.type = subscription.get("type").getAsInt();
            held.remaining = subscription.get("credits").getAsInt();
            held.start = now();
            held.expiration = LocalDateTime.now().plus(subscription.get("periodCount").getAsInt(),
                    java.time.temporal.ChronoUnit.valueOf(subscription.get("periodUnit").getAsString().toUpperCase(Locale.ROOT) + "S"))
                    .format(DATE);
            held.autoRenew = held.type == 3;
            account.subscriptions.add(held);
            JsonObject latest = latestIssue(publications.get(publicationId));
            if (libraryEntry(account, latest.get("id").getAsInt()) == null) {
                if (held.type == 2) held.remaining--;
                addToLibrary(account, latest.get("id").getAsInt(), 1);
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", orderId);
        json.addProperty("userId", account.userId);
        json.addProperty("status", 1);
        json.addProperty("total", price);
        JsonObject code = new JsonObject();
        code.addProperty("code", currency);
        json.add("currency", code);
        return Reply.data(json);
    }

    /** What one unit of a currency is worth in US dollars; 404 for a currency the shop doesn't sell in. */
    private Reply exchangeRate(Call c) {
        JsonElement rate = settings.getAsJsonObject("usdRates").get(c.path.get(0));
        if (rate == null) throw new HttpError(404, INVALID_REQUEST);
        JsonObject json = new JsonObject();
        json.addProperty("currency", c.path.get(0));
        json.addProperty("usdRate", rate.getAsDouble());
        return Reply.data(json);
    }

    private Reply userSubscriptions(Call c) {
        Account account = user(c, c.pathLong(0));
        String publication = c.q("publication_id");
        return Reply.data(account.subscriptions.stream()
                .filter(s -> publication == null || s.publicationId == Integer.parseInt(publication))
                .map(this::subscriptionJson).collect(Collectors.toList()));
    }

    private Reply deletePaymentProfile(Call c) {
        Account account = user(c, c.pathLong(1));
        if (!account.paymentProfiles.removeIf(p -> p.get("id").getAsLong() == c.pathLong(2))) throw new HttpError(404, NOT_FOUND);
        return Reply.data(null);
    }

    private Reply verification(Call c) {
        Account account = user(c, c.pathLong(1));
        int productId = c.qInt("product_id", 0);
        int type = c.qInt("entitlement_type", 0);
        Subscription held = account.subscriptions.stream()
                .filter(s -> s.productId == productId && (type == 0 || s.type == type) && active(s))
                .findFirst().orElse(null);
        JsonObject json = new JsonObject();
        json.addProperty("userId", account.userId);
        json.addProperty("productId", productId);
        json.addProperty("entitlementType", type);
        json.addProperty("valid", held != null);
        json.addProperty("expirationDate", held == null ? null : held.expiration);
        return Reply.data(json);
    }

    private Reply entitlements(Call c) {
        Account account = user(c, c.pathLong(1));
        int type = c.qInt("entitlement_type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (Subscription s : account.subscriptions) {
            if (!active(s) || (type != 0 && s.type != type)) continue;
            JsonObject json = new JsonObject();
            json.addProperty("userId", account.userId);
            json.addProperty("productId", s.productId);
            json.addProperty("entitlementType", s.type);
            json.addProperty("valid", true);
            json.addProperty("expirationDate", s.expiration);
            list.add(json);
        }
        return Reply.data(list);
    }

    private Reply minVersion(Call c) {
        JsonObject json = new JsonObject();
        json.addProperty("version", settings.get("minAndroidVersion").getAsString());
        return Reply.data(json);
    }

    // ---- issue content ----

    /**
     * Where a user's issue is downloaded from: its details and a content URL holding a grant, so the
     * downloader fetches content and files without a token. Refused unless the user may read it.
     */
    private Reply download(Call c) {
        Account account = user(c, c.pathLong(1));
        JsonObject issue = readable(c, c.pathInt(2));
        int id = issue.get("id").getAsInt();
        JsonObject publication = publications.get(issue.get("publicationId").getAsInt());
        String grant = UUID.randomUUID().toString();
        grants.put(grant, new long[]{account.userId, id});
        JsonObject json = new JsonObject();
        json.addProperty("publication_id", publication.get("id").getAsInt());
        json.addProperty("publication_name", str(publication, "name"));
        json.addProperty("allow_pdf", true);
        json.addProperty("allow_xml", true);
        json.addProperty("issue_id", id);
        json.addProperty("legacy_issue_id", issue.get("legacyIssueId").getAsInt());
        json.addProperty("issue_name", str(issue, "name"));
        json.addProperty("cover_image", cover(issue, c.base));
        json.addProperty("has_pdf", true);
        json.addProperty("has_xml", true);
        json.addProperty("right_to_left", false);
        json.addProperty("publish_date", millis(str(issue, "coverDate")));
        json.addProperty("content_url", c.base + "/content/v1/issues/" + id + "/content?grant=" + grant
                + "&pdf=" + "true".equals(c.q("pdf")) + "&xml=" + "true".equals(c.q("xml")));
        return Reply.bare(200, json);
    }

    /** An issue's pages (when pdf=true) and stories (when xml=true), their files under the same grant. */
    private Reply issueContent(Call c) {
        JsonObject issue = readable(c, c.pathInt(0));
        int id = issue.get("id").getAsInt();
        String files = c.base + "/content/v1/issues/" + id;
        String grant = "?grant=" + c.q("grant");
        JsonObject json = new JsonObject();
        JsonArray pages = new JsonArray();
        for (int page = 1; "true".equals(c.q("pdf")) && page <= issue.get("pages").getAsInt(); page++) {
            JsonObject p = new JsonObject();
            p.addProperty("index", page - 1);
            p.addProperty("folio", String.valueOf(page));
            p.addProperty("pdf", files + "/pages/" + page + ".pdf" + grant);
            p.addProperty("thumbnail", c.base + "/images/issues/" + id + "/page" + page + ".png");
            pages.add(p);
        }
        json.add("pages", pages);
        JsonArray stories = new JsonArray();
        if ("true".equals(c.q("xml"))) {
            articles.values().stream().filter(a -> a.get("issueId").getAsInt() == id).forEach(a -> {
                int page = a.get("page").getAsInt();
                JsonObject story = new JsonObject();
                story.addProperty("id", a.get("id").getAsInt());
                story.addProperty("index", stories.size());
                story.addProperty("title", str(a, "title"));
                story.addProperty("intro", str(a, "excerpt"));
                story.addProperty("thumbnail", c.base + "/images/articles/" + a.get("id").getAsInt() + "/thumbnail.png");
                story.addProperty("page_range", page + "-" + page);
                story.addProperty("section", str(a, "section"));
                story.addProperty("html", files + "/stories/" + a.get("id").getAsInt() + ".html" + grant);
                JsonArray images = new JsonArray();
                images.add(c.base + "/images/articles/" + a.get("id").getAsInt() + "/portrait.png");
                story.add("images", images);
                JsonArray storyPages = new JsonArray();
                storyPages.add(page - 1);
                story.add("pages", storyPages);
                stories.add(story);
            });
        }
        json.add("stories", stories);
        json.add("ads", new JsonArray());
        return Reply.bare(200, json);
    }

    private Reply page(Call c) {
        JsonObject issue = readable(c, c.pathInt(0));
        int page = c.pathInt(1);
        if (page < 1 || page > issue.get("pages").getAsInt()) throw new HttpError(404, NOT_FOUND);
        String title = articles.values().stream()
                .filter(a -> a.get("issueId").getAsInt() == issue.get("id").getAsInt() && a.get("page").getAsInt() == page)
                .map(a -> str(a, "title")).findFirst().orElse(str(issue, "name"));
        return new Reply(200, Media.pdf(title, str(issue, "name") + " - page " + page), "application/pdf");
    }

    private Reply story(Call c) {
        JsonObject issue = readable(c, c.pathInt(0));
        JsonObject article = articles.get(c.pathInt(1));
        if (article == null || article.get("issueId").getAsInt() != issue.get("id").getAsInt()) throw new HttpError(404, NOT_FOUND);
        String html = "<html><head><title>" + str(article, "title") + "</title></head><body>" + str(article, "html") + "</body></html>";
        return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private Reply image(Call c) {
        int id = c.pathInt(1);
        boolean wide = c.path.get(2).contains("landscape") || c.path.get(2).equals("thumbnail") || c.path.get(2).equals("mobile");
        return new Reply(200, Media.png(wide ? 48 : 32, wide ? 32 : 48, Media.colour(id + c.path.get(2).length())), "image/png");
    }

    /** The issue, if free or the caller holds it (library or a covering subscription); else 403. */
    private JsonObject readable(Call c, int issueId) {
        JsonObject issue = issue(issueId);
        long[] grant = c.q("grant") == null ? null : grants.get(c.q("grant"));
        if ((grant != null && grant[1] == issueId) || isFree(issue)) return issue;
        Account account = signedIn(c);
        if (account == null || (libraryEntry(account, issueId) == null && covering(account, issue) == null)) {
            throw new HttpError(403, NOT_ENTITLED);
        }
        return issue;
    }

    // ---- the recommendation service (yusp) ----

    /**
     * The latest issues of the publications recommended to the visitor: beside publicationId, the other
     * publications that share a category with it; in categoryId, its publications. Ranked by the views,
     * reads and buys the visitor was counted for each, then by newest cover; paged; bare JSON.
     */
    private Reply recommendations(Call c) {
        Map<Integer, Integer> counts = recommendationEvents.getOrDefault(visitor(c.q("userId"), c.q("deviceId")), Map.of());
        String around = c.q("publicationId");
        JsonObject beside = around == null ? null : publications.get(Integer.parseInt(around));
        List<Integer> wanted = beside != null ? ints(beside.getAsJsonArray("categoryIds"))
                : c.q("categoryId") != null ? List.of(Integer.parseInt(c.q("categoryId"))) : List.of();
        List<JsonObject> found = publications.values().stream()
                .filter(p -> p != beside && ints(p.getAsJsonArray("categoryIds")).stream().anyMatch(wanted::contains))
                .sorted(Comparator.comparingInt((JsonObject p) -> -counts.getOrDefault(p.get("id").getAsInt(), 0))
                        .thenComparing(p -> str(latestIssue(p), "coverDate"), Comparator.reverseOrder()))
                .collect(Collectors.toList());
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject publication : pageOf(found, c.qInt("page", 1), c.qInt("limit", 20))) {
            JsonObject item = issueListItem(latestIssue(publication), publication, c.base);
            item.addProperty("recommendationId", UUID.randomUUID().toString());
            result.add(item);
        }
        return Reply.bare(200, result);
    }

    /** Counts a view, read or buy of the event's publications for its visitor; other events are taken and dropped. */
    private Reply recommendationEvent(Call c) {
        JsonObject event = c.bodyObject();
        if (COUNTED_EVENTS.contains(str(event, "type"))) {
            Map<Integer, Integer> counts = recommendationEvents.computeIfAbsent(visitor(str(event, "userId"), str(event, "deviceId")), v -> new HashMap<>());
            event.getAsJsonArray("itemIds").forEach(id -> counts.merge(id.getAsInt(), 1, Integer::sum));
        }
        return Reply.status(204);
    }

    /** A signed-in user, or a device signed out. */
    private static String visitor(String userId, String deviceId) {
        return userId != null ? "user " + userId : "device " + deviceId;
    }

    // ---- helpers ----

    /** The text sent with an error code. */
    static String message(int code) {
        return switch (code) {
            case INVALID_CREDENTIALS -> "Wrong e-mail or password";
            case DEVICE_LIMIT_EXCEEDED -> "Signed in on too many devices";
            case ACCOUNT_LOCKED -> "Account locked after too many failed sign-ins";
            case ACCOUNT_DISABLED -> "Account disabled";
            case DEVICE_REMOVED -> "This device was signed out";
            case USER_ALREADY_REGISTERED -> "An account with this e-mail exists";
            case USER_PENDING_VERIFICATION -> "E-mail not verified yet";
            case VERIFICATION_CODE_EXPIRED -> "Verification code expired";
            case INVALID_VERIFICATION_CODE -> "Wrong verification code";
            case USER_ALREADY_VERIFIED -> "E-mail already verified";
            case NOT_ENTITLED -> "Not entitled";
            case NOT_FOUND -> "Not found";
            case UNKNOWN_SUBSCRIBER -> "No subscriber with these details";
            default -> "Request refused";
        };
    }

    private JsonObject newsstand(Call c) {
        JsonObject newsstand = newsstands.get(c.pathInt(0));
        if (newsstand == null) throw new HttpError(404, NOT_FOUND);
        return newsstand;
    }

    private String currency(Call c, JsonObject newsstand) {
        return c.q("currency") != null ? c.q("currency") : newsstand.get("currencyCode").getAsString();
    }

    private JsonObject issue(int id) {
        JsonObject issue = issues.get(id);
        if (issue == null) throw new HttpError(404, NOT_FOUND);
        return issue;
    }

    private JsonObject publicationIn(int id, int newsstand) {
        JsonObject publication = publications.get(id);
        if (publication == null || !ints(publication.getAsJsonArray("newsstandIds")).contains(newsstand)) {
            throw new HttpError(404, NOT_FOUND);
        }
        return publication;
    }

    private List<JsonObject> publicationsIn(int newsstand) {
        return publications.values().stream()
                .filter(p -> ints(p.getAsJsonArray("newsstandIds")).contains(newsstand)).collect(Collectors.toList());
    }

    private boolean inNewsstand(JsonObject issue, int newsstand) {
        return ints(publications.get(issue.get("publicationId").getAsInt()).getAsJsonArray("newsstandIds")).contains(newsstand);
    }

    private List<JsonObject> issuesOf(int publicationId) {
        List<JsonObject> list = issues.values().stream()
                .filter(i -> i.get("publicationId").getAsInt() == publicationId).collect(Collectors.toList());
        list.sort(byCoverDateDesc());
        return list;
    }

    private JsonObject latestIssue(JsonObject publication) {
        return issuesOf(publication.get("id").getAsInt()).get(0);
    }

    /** Articles of the newsstand's publications, newest first. */
    private List<JsonObject> articlesIn(int newsstand) {
        return articles.values().stream()
                .filter(a -> inNewsstand(issue(a.get("issueId").getAsInt()), newsstand))
                .sorted(Comparator.comparing((JsonObject a) -> str(a, "date")).reversed())
                .collect(Collectors.toList());
    }

    private int publicationOf(JsonObject article) {
        return issue(article.get("issueId").getAsInt()).get("publicationId").getAsInt();
    }

    private static Comparator<JsonObject> byCoverDateDesc() {
        return Comparator.comparing((JsonObject i) -> str(i, "coverDate")).reversed();
    }

    private static boolean isFree(JsonObject issue) {
        return issue.get("free").getAsBoolean();
    }

    /** The publication and the subscription offer of a product id. */
    private JsonObject[] subscriptionById(int productId) {
        for (JsonObject publication : publications.values()) {
            for (JsonElement s : publication.getAsJsonArray("subscriptions")) {
                if (s.getAsJsonObject().get("productId").getAsInt() == productId) {
                    return new JsonObject[]{publication, s.getAsJsonObject()};
                }
            }
        }
        throw new HttpError(404, NOT_FOUND);
    }

    private boolean active(Subscription s) {
        return s.expiration.compareTo(now()) > 0 && (s.type != 2 || s.remaining > 0);
    }

    /** An active subscription giving this issue: all-access, or the issue's publication. */
    private Subscription covering(Account account, JsonObject issue) {
        return account.subscriptions.stream()
                .filter(s -> active(s) && (s.type == 4 || s.publicationId == issue.get("publicationId").getAsInt()))
                .findFirst().orElse(null);
    }

    private LibraryEntry libraryEntry(Account account, int issueId) {
        return account.library.stream().filter(e -> e.issueId == issueId).findFirst().orElse(null);
    }

    private LibraryEntry addToLibrary(Account account, int issueId, int accessType) {
        LibraryEntry entry = new LibraryEntry();
        entry.issueId = issueId;
        entry.accessType = accessType;
        entry.accessId = nextId++;
        entry.addedAt = now();
        account.library.add(entry);
        return entry;
    }

    private JsonObject libraryItem(LibraryEntry entry, String base) {
        JsonObject issue = issue(entry.issueId);
        JsonObject publication = publications.get(issue.get("publicationId").getAsInt());
        JsonObject json = new JsonObject();
        json.addProperty("id", entry.issueId);
        json.addProperty("name", str(issue, "name"));
        json.addProperty("legacyIssueId", issue.get("legacyIssueId").getAsInt());
        JsonObject pub = named(str(publication, "name"));
        pub.addProperty("id", publication.get("id").getAsInt());
        pub.addProperty("allowPdf", 1);
        pub.addProperty("allowXml", 1);
        json.add("publication", pub);
        JsonObject access = new JsonObject();
        access.addProperty("id", entry.accessId);
        access.addProperty("status", 1);
        access.addProperty("archived", entry.archived ? 1 : 0);
        json.add(entry.accessType == 1 ? "entitlement" : "checkout", access);
        // A checkout not bought lasts settings.checkoutDays from when it was taken.
        json.addProperty("isAllow", entry.accessType == 1 || entry.bought
                || LocalDateTime.parse(entry.addedAt, DATE).plusDays(settings.get("checkoutDays").getAsInt()).format(DATE).compareTo(now()) > 0);
        json.addProperty("coverImage", cover(issue, base));
        json.addProperty("coverDate", str(issue, "coverDate"));
        json.addProperty("addedAt", entry.addedAt);
        json.addProperty("publishDate", str(issue, "coverDate"));
        json.addProperty("hasPdf", 1);
        json.addProperty("hasXml", 1);
        json.addProperty("binding", 0);
        json.addProperty("accessType", entry.accessType);
        json.addProperty("status", issue.has("status") ? issue.get("status").getAsInt() : 1);
        return json;
    }

    private JsonObject issueDetails(JsonObject issue, String currency, String base) {
        int id = issue.get("id").getAsInt();
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("name", str(issue, "name"));
        json.addProperty("description", str(issue, "description"));
        json.addProperty("coverImage", cover(issue, base));
        json.addProperty("type", 1);
        json.addProperty("legacyIssueId", issue.get("legacyIssueId").getAsInt());
        json.addProperty("publicationId", issue.get("publicationId").getAsInt());
        JsonObject product = new JsonObject();
        product.addProperty("id", SINGLE_ISSUE_PRODUCT + id);
        product.addProperty("description", str(issue, "description"));
        product.addProperty("code", "issue-" + id);
        product.addProperty("type", 1);
        product.addProperty("name", str(issue, "name"));
        product.addProperty("publicationId", issue.get("publicationId").getAsInt());
        product.addProperty("issueId", id);
        product.addProperty("status", 1);
        product.addProperty("availabilityDate", str(issue, "coverDate"));
        product.addProperty("credits", 1);
        json.add("productDto", product);
        json.add("priceDtos", isFree(issue) ? freePrice(SINGLE_ISSUE_PRODUCT + id, currency) : prices(issue, SINGLE_ISSUE_PRODUCT + id, currency));
        return json;
    }

    private JsonObject subscriptionProduct(JsonObject s, JsonObject publication) {
        JsonObject product = new JsonObject();
        product.addProperty("id", s.get("productId").getAsInt());
        product.addProperty("description", str(s, "name"));
        product.addProperty("code", "sub-" + s.get("productId").getAsInt());
        product.addProperty("type", s.get("type").getAsInt());
        product.addProperty("name", str(s, "name"));
        product.addProperty("publicationId", publication.get("id").getAsInt());
        product.addProperty("status", 1);
        product.addProperty("credits", s.get("credits").getAsInt());
        product.addProperty("periodCount", s.get("periodCount").getAsInt());
        product.addProperty("periodUnit", str(s, "periodUnit"));
        return product;
    }

    /** The product's price in the currency (none if it is not sold in it). */
    private JsonArray prices(JsonObject priced, int productId, String currency) {
        JsonArray list = new JsonArray();
        JsonElement price = priced.getAsJsonObject("prices").get(currency);
        if (price == null) return list;
        JsonObject dto = priceJson(productId, price.getAsDouble(), currency);
        if (priced.has("credits") && priced.get("type").getAsInt() == 2) {
            dto.addProperty("amountType", 3);
            dto.addProperty("amount", priced.get("credits").getAsDouble());
        }
        list.add(dto);
        return list;
    }

    private JsonArray freePrice(int productId, String currency) {
        JsonArray list = new JsonArray();
        list.add(priceJson(productId, 0.0, currency));
        return list;
    }

    private JsonObject priceJson(int productId, double price, String currency) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", productId * 10 + PRICE_VERSION);
        dto.addProperty("productId", productId);
        dto.addProperty("version", PRICE_VERSION);
        dto.addProperty("price", price);
        dto.addProperty("displayPrice", price);
        JsonObject code = new JsonObject();
        code.addProperty("code", currency);
        dto.add("displayCurrency", code);
        dto.addProperty("sku", "sku_" + productId);
        return dto;
    }

    private JsonObject publicationIssue(JsonObject issue, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("id", issue.get("id").getAsInt());
        json.addProperty("name", str(issue, "name"));
        json.addProperty("coverImage", cover(issue, base));
        json.addProperty("classification", issue.get("classification").getAsInt());
        return json;
    }

    private JsonObject articleItem(JsonObject article, String base) {
        JsonObject issue = issue(article.get("issueId").getAsInt());
        JsonObject publication = publications.get(issue.get("publicationId").getAsInt());
        int id = article.get("id").getAsInt();
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("uniqueArticleId", str(article, "uniqueStoryId"));
        json.addProperty("title", str(article, "title"));
        json.addProperty("subtitle", str(article, "subtitle"));
        json.addProperty("section", str(article, "section"));
        JsonObject meta = new JsonObject();
        meta.addProperty("excerpt", str(article, "excerpt"));
        meta.addProperty("readingTime", article.get("readingTime").getAsInt());
        json.add("metaDto", meta);
        json.addProperty("thumbnail", base + "/images/articles/" + id + "/thumbnail.png");
        json.addProperty("width", 600);
        json.addProperty("height", 400);
        json.addProperty("aspectRatio", 1.5);
        json.addProperty("contentUrl", storyUrl(article, base));
        json.addProperty("author", str(article, "author"));
        json.addProperty("category", str(article, "section"));
        JsonObject related = new JsonObject();
        related.addProperty("issueId", issue.get("id").getAsInt());
        related.addProperty("publicationId", publication.get("id").getAsInt());
        related.addProperty("issueName", str(issue, "name"));
        related.addProperty("publicationName", str(publication, "name"));
        json.add("relatedIssue", related);
        json.addProperty("modifiedDate", millis(str(article, "date")));
        json.addProperty("publicationDate", millis(str(article, "date")));
        return json;
    }

    private JsonObject subscriptionJson(Subscription s) {
        JsonObject json = new JsonObject();
        json.addProperty("id", s.id);
        json.addProperty("productId", s.productId);
        json.addProperty("publicationId", s.publicationId);
        json.addProperty("type", s.type);
        json.addProperty("startDate", s.start);
        json.addProperty("expirationDate", s.expiration);
        json.addProperty("remainingIssues", s.remaining);
        json.addProperty("autoRenew", s.autoRenew);
        json.addProperty("active", active(s));
        return json;
    }

    private static String storyUrl(JsonObject article, String base) {
        return base + "/content/v1/issues/" + article.get("issueId").getAsInt() + "/stories/" + article.get("id").getAsInt() + ".html";
    }

    private static String cover(JsonObject issue, String base) {
        return base + "/images/issues/" + issue.get("id").getAsInt() + "/cover.png";
    }

    private String followedId(Account account, int publicationId) {
        return account.followed.stream()
                .filter(f -> f.resourceType == RESOURCE_PUBLICATION && f.resourceId == publicationId)
                .map(f -> f.id).findFirst().orElse(null);
    }

    private Account accountByEmail(String email) {
        return accounts.values().stream().filter(a -> a.email.equalsIgnoreCase(String.valueOf(email))).findFirst().orElse(null);
    }

    private Account accountByUuid(String uuid) {
        return accounts.values().stream().filter(a -> a.uuid.equals(uuid)).findFirst()
                .orElseThrow(() -> new HttpError(404, NOT_FOUND));
    }

    private static Device device(Account account, String deviceId) {
        return account.devices.stream().filter(d -> d.deviceId.equals(deviceId)).findFirst().orElse(null);
    }

    private static JsonObject named(String name) {
        JsonObject json = new JsonObject();
        json.addProperty("id", 0);
        json.addProperty("name", name);
        return json;
    }

    private static JsonObject details(String key, Object value) {
        JsonObject details = new JsonObject();
        details.add(key, BackendServer.GSON.toJsonTree(value));
        return details;
    }

    private static JsonObject meta(int total, int offset, int limit) {
        JsonObject meta = new JsonObject();
        meta.addProperty("total", total);
        meta.addProperty("offset", offset);
        meta.addProperty("limit", limit);
        return meta;
    }

    private static <T> List<T> pageOf(List<T> all, int page, int limit) {
        return slice(all, (Math.max(page, 1) - 1) * limit, limit);
    }

    private static <T> List<T> slice(List<T> all, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + Math.max(limit, 0), all.size())));
    }

    private static List<Integer> ints(JsonArray array) {
        List<Integer> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsInt()));
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long millis(String date) {
        return LocalDateTime.parse(date, DATE).toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
    }

    /** A date as bookmarks send it, "2020-01-03T12:00:05+0000". */
    private static long zonedMillis(String date) {
        return date == null ? 0 : java.time.OffsetDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
                .toInstant().toEpochMilli();
    }

    /** Now, in UTC. */
    private static String now() {
        return LocalDateTime.now(java.time.ZoneOffset.UTC).format(DATE);
    }
}
