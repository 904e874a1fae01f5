package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Replacement REST server, accounts and sessions: SMS codes, register, log in (password, session
 * key, QQ/WeChat/Weibo open id), password change and reset, account deletion, the profile edits
 * of the logged-in user and of the family members (sub-users) and the goals.
 * A login hands out a new session key and the user's older key stops working: requests with it
 * answer 40302. Passwords arrive RSA-encrypted with the app's public key
 * (src/main/assets/rsa_public_key.pem); this server decrypts them with stubs/server/rsa_private_key.pem
 * (-Dserver.rsa.key=FILE overrides).
 */
final class Accounts {
    static final String USERS = "users";
    private static final Random random = new Random();
    /** phone -> last code issued for it; phone -> code that passed the check. */
    private static final Map<String, String> issuedCodes = new HashMap<>();
    private static final Map<String, String> verifiedCodes = new HashMap<>();
    /** phone -> code the app made itself and had this server send (mob_type 0). */
    private static final Map<String, String> appCodes = new HashMap<>();
    private static PrivateKey privateKey;

    private Accounts() {
    }

    static void register() {
        issuedCodes.clear();
        verifiedCodes.clear();
        appCodes.clear();
        ApiServer.route("users/identifying_code.json", Accounts::identifyingCode);
        ApiServer.route("sms/send_code.json", Accounts::sendSmsCode);
        ApiServer.route("sms/check_code.json", Accounts::checkSmsCode);
        ApiServer.route("users/save_mob_com_sms.json", Accounts::saveMobSms);
        ApiServer.route("users/register.json", r -> register(r, false));
        ApiServer.route("users/third_register.json", r -> register(r, true));
        ApiServer.route("users/login.json", Accounts::login);
        ApiServer.route("users/login_by_session_key.json", Accounts::loginBySessionKey);
        ApiServer.route("users/forget_password.json", Accounts::forgetPassword);
        ApiServer.route("users/modify_password.json", Accounts::modifyPassword);
        ApiServer.route("users/logout_user.json", Accounts::deleteAccount);
        ApiServer.route("users/edit.json", Accounts::edit);
        ApiServer.route("users/from_user_register.json", Accounts::fromUserRegister);
        ApiServer.route("users/set_goal.json", Accounts::setGoal);
        ApiServer.route("users/bind_qq.json", Accounts::bindQQ);
        ApiServer.route("users/sign_up_for_qq.json", Accounts::signUpForQQ);
        ApiServer.route("users/set_auto_sync_qq_flag.json", r -> {
            r.user().addProperty("auto_sync_qq_flag", r.integer("auto_sync_qq_flag", 0));
            return null;
        });
        ApiServer.route("users/measured_to_qq_health.json", r -> {
            r.user().addProperty("qq_health_openid", r.need("openid"));
            return null;
        });
    }

    // ---- SMS codes ----

    /** The account (not a family member) with this phone. */
    static JsonObject byPhone(String phone) {
        return State.first(USERS, u -> phone.equals(State.str(u, "phone")) && State.lng(u, "master_id") == 0);
    }

    /**
     * The app's request for a code: send_type 1 (register) needs a new phone, 0 (password) a known
     * one. With mob_type 0 the app made the code itself and this server "sends" it (printed).
     */
    private static JsonElement identifyingCode(Req r) {
        String phone = r.need("login");
        int sendType = r.integer("send_type", 1);
        if (sendType == 1 && byPhone(phone) != null) {
            throw ApiError.params("该手机号已注册");
        }
        if (sendType == 0 && byPhone(phone) == null) {
            throw ApiError.params("该手机号未注册");
        }
        if (r.integer("mob_type", 1) == 0 && r.has("code")) {
            appCodes.put(phone, r.str("code"));
            System.out.println("SMS to " + phone + ": " + r.str("code"));
        }
        return null;
    }

    /** For the SMS stand-in: issues a new 4-digit code for the phone and hands it back. */
    private static JsonElement sendSmsCode(Req r) {
        String phone = r.need("phone");
        String code = String.format("%04d", random.nextInt(10000));
        issuedCodes.put(phone, code);
        verifiedCodes.remove(phone);
        System.out.println("SMS to " + phone + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("phone", phone);
        data.addProperty("code", code);
        return data;
    }

    /** For the SMS stand-in: checks a code; the right one marks the phone verified. */
    private static JsonElement checkSmsCode(Req r) {
        String phone = r.need("phone");
        String code = r.need("code");
        if (!code.equals(issuedCodes.get(phone))) {
            throw ApiError.params("验证码错误");
        }
        verifiedCodes.put(phone, code);
        return null;
    }

    /** The app reports a code that the SMS service accepted. */
    private static JsonElement saveMobSms(Req r) {
        String phone = r.need("login");
        String code = r.str("code");
        if (code == null || !code.equals(verifiedCodes.get(phone))) {
            throw ApiError.params("验证码错误");
        }
        return null;
    }

    /**
     * A phone passes when its code passed the SMS check or this server sent it the app's own code
     * (the app checks that one itself), or when a code sent along matches the code issued or
     * verified for it.
     */
    static void checkPhoneCode(String phone, String code) {
        boolean ok = code == null || code.isEmpty()
                ? verifiedCodes.containsKey(phone) || appCodes.containsKey(phone)
                : code.equals(verifiedCodes.get(phone)) || code.equals(issuedCodes.get(phone))
                        || code.equals(appCodes.get(phone));
        if (!ok) {
            throw ApiError.params("验证码错误");
        }
    }

    // ---- passwords ----

    /** Decrypts an RSA (PKCS#1 v1.5) password field sent as base64 (or hex) text. */
    static String decrypt(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return "";
        }
        try {
            String text = encrypted.replaceAll("\\s", "");
            byte[] bytes;
            if (text.matches("[0-9a-fA-F]+") && text.length() % 2 == 0 && text.length() >= 128) {
                bytes = new byte[text.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
                }
            } else {
                bytes = text.contains("-") || text.contains("_")
                        ? Base64.getUrlDecoder().decode(text) : Base64.getDecoder().decode(text);
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw ApiError.params("密码解密失败");
        }
    }

    private static synchronized PrivateKey privateKey() throws Exception {
        if (privateKey == null) {
            String file = System.getProperty("server.rsa.key", "stubs/server/rsa_private_key.pem");
            String pem = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.US_ASCII);
            String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
        }
        return privateKey;
    }

    // ---- register and log in ----

    /** Writes the profile fields the app sends (register, edit) into a user row. */
    static void applyProfile(JsonObject u, Req r) {
        String[] texts = {"account_name", "birthday", "sign", "avatar"};
        for (String k : texts) {
            if (r.str(k) != null) {
                u.addProperty(k, r.str(k));
            }
        }
        if (r.str("remark") != null) {
            u.addProperty("remark", r.str("remark"));
        } else if (r.str("nick_name") != null) {
            u.addProperty("remark", r.str("nick_name"));
        }
        String[] numbers = {"height", "waistline", "hip"};
        for (String k : numbers) {
            if (r.has(k)) {
                u.addProperty(k, r.dbl(k, 0));
            }
        }
        if (r.has("gender")) {
            u.addProperty("gender", r.integer("gender", 0));
        }
        if (r.has("category_type")) {
            u.addProperty("category_type", r.integer("category_type", 0));
        }
        if (r.has("user_group_id")) {
            u.addProperty("user_group_id", r.lng("user_group_id", 0));
        }
        u.addProperty("updated_at", State.now()); // users/contacts.json sends the user again
    }

    static JsonObject newUser(Req r, String phone, long masterId) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("master_id", masterId);
        u.addProperty("created_at", State.now());
        u.addProperty("gender", 0);
        u.addProperty("height", 170);
        u.addProperty("category_type", 0);
        u.addProperty("weight_goal", 0);
        u.addProperty("current_goal_weight", 0);
        u.addProperty("waistline", 0);
        u.addProperty("hip", 0);
        u.addProperty("role_type", 0);
        State.insert(USERS, u, null);
        long id = State.lng(u, "id");
        u.addProperty("code", String.valueOf(10000000 + id));
        u.addProperty("invitation_code", Long.toString(id * 7919L, 36).toUpperCase());
        u.addProperty("username_im", "u" + id);
        // a local member comes with its name as remark only (the app sends account_name for the master)
        String name = phone != null ? phone : r.str("remark") != null && !r.str("remark").isEmpty() ? r.str("remark") : "用户" + id;
        u.addProperty("account_name", name);
        applyProfile(u, r);
        return u;
    }

    private static JsonElement register(Req r, boolean thirdParty) {
        String phone = r.str("login", "");
        String[] openIds = {"qq_openid", "wx_openid", "wb_openid"};
        if (!thirdParty || !phone.isEmpty()) {
            if (phone.isEmpty()) {
                throw ApiError.params("请输入手机号");
            }
            if (byPhone(phone) != null) {
                throw ApiError.params("该手机号已注册");
            }
            checkPhoneCode(phone, r.str("code"));
        }
        String password = decrypt(r.str("password"));
        if (!thirdParty && password.isEmpty()) {
            throw ApiError.params("请输入密码");
        }
        JsonObject u = newUser(r, phone.isEmpty() ? null : phone, 0);
        u.addProperty("password", password);
        for (String k : openIds) {
            if (r.has(k)) {
                u.addProperty(k, r.str(k));
            }
        }
        if (r.has("unionid")) {
            u.addProperty("unionid", r.str("unionid"));
        }
        if (r.has("invitee_code")) {
            JsonObject inviter = State.first(USERS, State.eq("invitation_code", r.str("invitee_code")));
            if (inviter != null) {
                u.addProperty("inviter_id", State.lng(inviter, "id"));
            }
        }
        verifiedCodes.remove(phone);
        return loginAnswer(u);
    }

    /** Log in by phone and password, by open id, or bind an open id to a phone (with its SMS code). */
    private static JsonElement login(Req r) {
        String[] openIds = {"qq_openid", "wx_openid", "wb_openid"};
        String openKey = null;
        for (String k : openIds) {
            if (r.has(k)) {
                openKey = k;
            }
        }
        if (openKey != null && !r.has("login")) {
            String openId = r.str(openKey);
            JsonObject u = State.first(USERS, State.eq(openKey, openId));
            if (u == null) {
                JsonObject user = new JsonObject();
                user.addProperty("openid_flag", -1);
                return State.named("user", user);
            }
            return loginAnswer(u);
        }
        String login = r.need("login");
        JsonObject u = byPhone(login);
        if (u == null) {
            u = State.first(USERS, State.eq("code", login));
        }
        if (openKey != null) {
            if (u == null) {
                throw ApiError.params("该手机号未注册");
            }
            checkPhoneCode(login, r.str("code"));
            u.addProperty(openKey, r.str(openKey));
            return loginAnswer(u);
        }
        if (u == null || State.lng(u, "master_id") != 0) {
            throw ApiError.params("账号不存在");
        }
        if (!decrypt(r.str("password")).equals(State.str(u, "password"))) {
            throw ApiError.params("密码错误");
        }
        return loginAnswer(u);
    }

    /**
     * Log in again with a stored session key: the key stays valid (requests the app sends beside
     * this one keep working); a key that a newer login replaced answers 40302.
     */
    private static JsonElement loginBySessionKey(Req r) {
        return answer(r.user(), r.sessionKey());
    }

    private static JsonElement forgetPassword(Req r) {
        String phone = r.need("login");
        JsonObject u = byPhone(phone);
        if (u == null) {
            throw ApiError.params("该手机号未注册");
        }
        checkPhoneCode(phone, r.str("code"));
        String password = decrypt(r.need("password"));
        u.addProperty("password", password);
        verifiedCodes.remove(phone);
        return null;
    }

    private static JsonElement modifyPassword(Req r) {
        JsonObject u = r.user();
        if (!decrypt(r.need("old_password")).equals(State.str(u, "password"))) {
            throw ApiError.params("原密码错误");
        }
        u.addProperty("password", decrypt(r.need("password")));
        return null;
    }

    /** Deletes the account with its family members and ends the session. */
    private static JsonElement deleteAccount(Req r) {
        long id = r.userId();
        State.table(USERS).values().removeIf(u -> State.lng(u, "id") == id || State.lng(u, "master_id") == id);
        State.sessions.values().removeIf(v -> v == id);
        return null;
    }

    private static JsonElement bindQQ(Req r) {
        JsonObject u = r.user();
        if (r.integer("bind_flag", 1) == 1) {
            String openId = r.need("qq_openid");
            JsonObject other = State.first(USERS, State.eq("qq_openid", openId));
            if (other != null && other != u) {
                throw ApiError.params("该QQ已绑定其他账号");
            }
            u.addProperty("qq_openid", openId);
        } else {
            u.remove("qq_openid");
        }
        return null;
    }

    /** A QQ-only account adds a phone and a password (plain here, as the app sends it). */
    private static JsonElement signUpForQQ(Req r) {
        String phone = r.need("login");
        JsonObject u = State.first(USERS, State.eq("qq_openid", r.need("qq_openid")));
        if (u == null) {
            throw ApiError.notFound("QQ账号不存在");
        }
        if (byPhone(phone) != null) {
            throw ApiError.params("该手机号已注册");
        }
        checkPhoneCode(phone, r.str("code"));
        u.addProperty("phone", phone);
        u.addProperty("password", r.need("password"));
        return null;
    }

    // ---- profiles ----

    /** The user the request names (user_id) when it is the caller or one of the caller's family. */
    static JsonObject ownUser(Req r, String idKey) {
        JsonObject me = r.user();
        long id = r.lng(idKey, 0);
        if (id == 0 || id == State.lng(me, "id")) {
            return me;
        }
        JsonObject u = State.row(USERS, id);
        if (u == null || State.lng(u, "master_id") != State.lng(me, "id")) {
            throw ApiError.notFound("用户不存在");
        }
        return u;
    }

    /** Edits a user, or adds a family member when no user_id comes. Answers the old-json profile. */
    private static JsonElement edit(Req r) {

        JsonObject me = r.user();
        JsonObject u;
        if (r.has("user_id")) {
            u = ownUser(r, "user_id");
            applyProfile(u, r);
            if (r.has("login") && u != me) {
                u.addProperty("phone", r.str("login"));
            }
        } else {
            u = newUser(r, r.has("login") ? r.str("login") : null, State.lng(me, "id"));
        }
        return profile(u);
    }

    /**
     * A family member becomes an account of its own: phone (with its SMS code) and password. A
     * request naming no member (the add-user form before it is saved) makes the person from the
     * posted profile, as a member of the caller that then becomes its own account.
     */
    private static JsonElement fromUserRegister(Req r) {
        JsonObject u = r.has("user_id") ? ownUser(r, "user_id") : null;
        if (u != null && State.lng(u, "master_id") == 0) {
            throw ApiError.params("只有家庭成员可以注册为独立账号");
        }
        String phone = r.need("login");
        if (byPhone(phone) != null) {
            throw ApiError.params("该手机号已注册");
        }
        checkPhoneCode(phone, r.str("code"));
        if (u == null) {
            u = newUser(r, phone, State.lng(r.user(), "id"));
        }
        applyProfile(u, r);
        u.addProperty("phone", phone);
        u.addProperty("password", decrypt(r.str("password")));
        // the member is an account of its own now, linked to the old account as a friend who shares everything
        long master = State.lng(u, "master_id");
        u.addProperty("master_id", 0);
        JsonObject all = new JsonObject();
        for (String p : Social.PERMISSIONS) {
            all.addProperty(p, 1);
        }
        Social.newRelation(master, State.lng(u, "id"), 1, 0, all);
        Social.newRelation(State.lng(u, "id"), master, 1, 0, all);
        JsonObject user = new JsonObject();
        user.addProperty("id", State.lng(u, "id"));
        user.add("user_profile", profile(u));
        return State.named("user", user);
    }

    private static JsonElement setGoal(Req r) {
        JsonObject u = ownUser(r, "user_id");
        if (r.has("weight_goal")) {
            u.addProperty("weight_goal", r.dbl("weight_goal", 0));
        }
        if (r.has("current_goal_weight")) {
            u.addProperty("current_goal_weight", r.dbl("current_goal_weight", 0));
        }
        if (r.str("weight_goal_date") != null) {
            u.addProperty("weight_goal_date", r.str("weight_goal_date"));
        }
        return profile(u);
    }

    /** The old-json profile: user{id, phone, code, username_im, user_name} plus the profile fields. */
    static JsonObject profile(JsonObject u) {
        JsonObject p = State.pick(u, "remark", "avatar", "height", "gender", "birthday", "account_name",
                "sign", "user_group_id", "category_type", "weight_goal", "current_goal_weight",
                "weight_goal_date", "waistline", "hip");
        if (!p.has("birthday")) {
            p.addProperty("birthday", "1990-01-01");
        }
        JsonObject basic = State.pick(u, "id", "phone", "code", "username_im", "auto_sync_qq_flag");
        if (basic.has("phone") && basic.get("phone").isJsonNull()) {
            basic.remove("phone"); // a family member without a phone of its own
        }
        basic.addProperty("user_name", State.str(u, "phone") == null ? "" : State.str(u, "phone"));
        p.add("user", basic);
        return p;
    }

    /** Starts a new session (the older key of this user stops working) and answers LOGIN-RESPONSE. */
    static JsonObject loginAnswer(JsonObject u) {
        String key = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("session_key", key);
        State.sessions.put(key, State.lng(u, "id"));
        return answer(u, key);
    }

    private static JsonObject answer(JsonObject u, String key) {
        long id = State.lng(u, "id");
        JsonObject user = State.pick(u, "id", "code", "invitation_code", "qq_openid", "wx_openid", "wb_openid",
                "role_type");
        user.addProperty("terminal_user_session_key", key);
        user.addProperty("user_name", State.str(u, "phone") == null ? "" : State.str(u, "phone"));
        user.add("devices", Devices.bound(id));
        JsonObject deviceData = new JsonObject();
        JsonArray models = new JsonArray();
        for (JsonObject m : State.table(Devices.MODELS).values()) {
            JsonObject o = m.deepCopy();
            o.remove("id");
            models.add(o);
        }
        deviceData.add("device_list", models);
        deviceData.addProperty("device_version", models.size());
        user.add("device_data", deviceData);
        JsonArray own = new JsonArray();
        for (JsonObject p : State.rows("parameter_own", State.eq("user_id", id))) {
            own.add(State.pick(p, "parameter_code", "validity_end"));
        }
        user.add("parameter_own", own);
        user.add("task", Extras.taskData());
        user.add("user_profile", profile(u));
        return State.named("user", user);
    }
}
