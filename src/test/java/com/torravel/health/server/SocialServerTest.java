package com.torravel.health.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SocialServerTest extends ServerTestBase {

    /** A friend request leaves a notice; accepting it links both sides; measurements follow the grant. */
    @Test
    public void friendRequestAcceptedThroughItsNotice() throws Exception {
        JsonObject alice = registerUser("13900000001", "pw-alice");
        String aliceKey = sessionKey;
        registerUser("13900000002", "pw-bob");
        String bobKey = sessionKey;
        long aliceId = alice.get("id").getAsLong();

        ok(call("POST", "healths/user_relation_request.json", "code", alice.get("code").getAsString(),
                "group_flag", "2", "my_info", "1", "my_measuring", "0", "user_group_id", "0"));
        ok(call("POST", "measurements/synchronize.json", "json",
                "{\"measurements\":[{\"weight\":70.5,\"local_updated_at\":\"2026-01-02 08:00:00\"}]}"));

        sessionKey = aliceKey;
        JsonArray notices = ok(call("GET", "message_notices/list.json", "host_name", "users")).getAsJsonArray("messages_ary");
        assertEquals(1, notices.size());
        JsonObject notice = notices.get(0).getAsJsonObject();
        assertEquals(1, notice.get("operate_flag").getAsInt());
        ok(call("POST", "healths/user_request_check.json", "id", notice.get("id").getAsString(), "request_flag", "1",
                "my_info", "1", "my_measuring", "1", "remark", "Bob"));
        assertEquals(40001, code(call("POST", "healths/user_request_check.json", "id", notice.get("id").getAsString(),
                "request_flag", "1")));

        JsonArray groups = ok(call("GET", "users/user_list.json", "user_id", String.valueOf(aliceId))).getAsJsonArray("group_names");
        JsonArray friends = groups.get(1).getAsJsonArray();
        assertEquals(2, friends.size());
        long bobId = friends.get(1).getAsJsonObject().get("user_id").getAsLong();
        assertEquals("Bob", friends.get(1).getAsJsonObject().get("remark").getAsString());

        // Bob did not share his measurements with Alice; Alice shared hers with Bob
        assertEquals(40401, code(call("GET", "measurements/get_histories.json", "user_id", String.valueOf(bobId))));
        sessionKey = bobKey;
        ok(call("GET", "measurements/get_histories.json", "user_id", String.valueOf(aliceId)));
        JsonObject contacts = ok(call("GET", "users/contacts.json"));
        assertEquals(aliceId, contacts.getAsJsonArray("group_user_ary").get(0).getAsJsonObject().get("user_id").getAsLong());

        ok(call("POST", "healths/user_relation_cancel.json", "follow_user_id", String.valueOf(aliceId)));
        sessionKey = aliceKey;
        JsonObject after = ok(call("GET", "users/contacts.json", "last_updated_at", contacts.get("last_updated_at").getAsString()));
        assertEquals(bobId, after.getAsJsonArray("delete_group_user_ary").get(0).getAsLong());
    }

    /** A family member added without user_id belongs to the account and can be edited, not by others. */
    @Test
    public void familyMembersBelongToTheirAccount() throws Exception {
        registerUser("13900000003", "pw");
        JsonObject member = ok(call("POST", "users/edit.json", "account_name", "Kid", "gender", "0", "height", "120",
                "birthday", "2018-03-04", "category_type", "1"));
        String memberId = member.getAsJsonObject("user").get("id").getAsString();
        JsonObject edited = ok(call("POST", "users/edit.json", "user_id", memberId, "account_name", "Kid2", "height", "125"));
        assertEquals("Kid2", edited.get("account_name").getAsString());
        JsonArray family = ok(call("GET", "users/user_list.json")).getAsJsonArray("group_names").get(0).getAsJsonArray();
        assertEquals("Kid2", family.get(1).getAsJsonObject().get("account_name").getAsString());

        // the member becomes an account of its own (phone with its SMS code) and logs in
        verifyPhone("13900000005");
        ok(call("POST", "users/from_user_register.json", "user_id", memberId, "login", "13900000005",
                "password", rsa("kid-pw")));
        String parentKey = sessionKey;

        registerUser("13900000004", "pw");
        assertEquals(40401, code(call("POST", "users/edit.json", "user_id", memberId, "account_name", "x")));
        sessionKey = null;
        assertEquals(memberId, ok(call("POST", "users/login.json", "login", "13900000005", "password", rsa("kid-pw")))
                .getAsJsonObject("user").get("id").getAsString());
        sessionKey = parentKey;
        assertEquals(2, ok(call("GET", "users/user_list.json")).getAsJsonArray("group_names").get(1).getAsJsonArray().size());
    }
}
