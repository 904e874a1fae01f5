package server;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in for the Keep open API (a third-party sign-in and data service that can't be had), served
 * beside the replacement server under keep/ with Keep's own answers (JSON root, no envelope):
 * authorize (the page the app opens in a WebView) grants at once and redirects to redirect_uri with
 * a new code, token.json trades that code (once) for an access token, upload.json takes a weight with the
 * token in the access-token header ({code:0}, or a non-zero code for an unknown or revoked token),
 * revoke.json ends a token.
 */
final class Keep {
    static final String AUTHORIZE = "keep/authorize";
    private static final String TOKENS = "keep_tokens";
    private static final String CODES = "keep_codes";

    private Keep() {
    }

    static void register() {
        ApiServer.rawRoute("keep/token.json", r -> {
            JsonObject answer = new JsonObject();
            JsonObject code = r.has("code") ? State.first(CODES, State.eq("code", r.str("code"))) : null;
            if (code == null || !State.str(code, "client_id").equals(r.str("client_id"))) {
                answer.addProperty("error", "invalid_grant");
                return answer;
            }
            State.table(CODES).remove(State.lng(code, "id"));
            JsonObject t = new JsonObject();
            t.addProperty("client_id", r.str("client_id"));
            t.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            State.insert(TOKENS, t, null);
            answer.addProperty("access_token", State.str(t, "access_token"));
            answer.addProperty("token_type", "bearer");
            answer.addProperty("expires_in", 30 * 24 * 3600);
            return answer;
        });
        ApiServer.rawRoute("keep/upload.json", r -> {
            JsonObject t = token(r);
            JsonObject answer = new JsonObject();
            if (t == null || r.dbl("weight", 0) <= 0) {
                answer.addProperty("code", t == null ? 401 : 400);
                return answer;
            }
            JsonObject w = new JsonObject();
            w.addProperty("access_token", State.str(t, "access_token"));
            w.addProperty("weight", r.dbl("weight", 0));
            w.addProperty("created_at", State.now());
            State.insert("keep_weights", w, null);
            answer.addProperty("code", 0);
            return answer;
        });
        ApiServer.rawRoute("keep/revoke.json", r -> {
            JsonObject t = token(r);
            if (t != null) {
                State.table(TOKENS).remove(State.lng(t, "id"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", t == null ? 401 : 0);
            return answer;
        });
    }

    /** The authorization page: a new code for the client, handed on as redirect_uri?code=... (null: bad request). */
    static String authorize(Req r) {
        String redirect = r.str("redirect_uri");
        if (!r.has("client_id") || redirect == null || redirect.isEmpty()) {
            return null;
        }
        JsonObject code = new JsonObject();
        code.addProperty("client_id", r.str("client_id"));
        code.addProperty("code", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        State.insert(CODES, code, null);
        return redirect + (redirect.contains("?") ? "&" : "?") + "code=" + State.str(code, "code");
    }

    private static JsonObject token(Req r) {
        String token = r.header("access-token");
        return token == null ? null : State.first(TOKENS, State.eq("access_token", token));
    }
}
