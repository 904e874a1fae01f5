package com.torravel.health.server;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CirclesServerTest extends ServerTestBase {

    /** Only members post; a reply and a like reach the author as notices; a closed circle takes requests. */
    @Test
    public void circleTopicReplyAndLike() throws Exception {
        registerUser("13500000001", "pw");
        String ownerKey = sessionKey;
        JsonObject club = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d", "club_purview", "0"));
        String clubId = club.get("club_id").getAsString();
        String topicId = ok(call("POST", "healths/topic_save.json", "club_id", clubId, "content", "hello",
                "img_list", "[\"a.png\"]")).get("topic_id").getAsString();

        registerUser("13500000002", "pw");
        assertEquals(40001, code(call("POST", "healths/topic_save.json", "club_id", clubId, "content", "x")));
        ok(call("POST", "clubs/join_exit.json", "club_id", clubId, "request_flag", "1", "role_type", "0"));
        ok(call("POST", "healths/re_topic_save.json", "topic_id", topicId, "content", "hi", "user_id", "0"));
        ok(call("POST", "healths/topic_like.json", "topic_id", topicId, "request_flag", "1"));
        ok(call("POST", "healths/topic_like.json", "topic_id", topicId, "request_flag", "1"));

        JsonObject detail = ok(call("GET", "topics/detail.json", "topic_id", topicId, "detail_show_flag", "1", "page", "1"));
        assertEquals(1, detail.get("like_count").getAsInt());
        assertEquals(1, detail.get("like_flag").getAsInt());
        assertEquals("hi", detail.getAsJsonArray("review_list").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(1, ok(call("GET", "topics/list.json", "club_id", clubId)).get("data_num").getAsInt());

        sessionKey = ownerKey;
        assertEquals(2, ok(call("GET", "message_notices/check_new_message.json", "last_id", "0"))
                .get("club_topics_count").getAsInt());
        ok(call("POST", "clubs/edit.json", "club_id", clubId, "club_purview", "1"));
        registerUser("13500000003", "pw");
        assertEquals(2, ok(call("POST", "clubs/join_exit.json", "club_id", clubId, "request_flag", "1"))
                .get("club_status").getAsInt());
        assertEquals(2, ok(call("GET", "clubs/detail.json", "club_id", clubId)).get("member_count").getAsInt());
    }
}
