package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.torravel.health.airhealth.model.TopicModel;
import com.torravel.health.airhealth.model.TopicReplyModel;
import com.torravel.health.airhealth.store.TopicService;
import com.torravel.health.airhealth.store.TopicStore;
import com.torravel.health.base.ApiResult;
import com.torravel.health.base.QNApi;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.server.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * Job 3 (read, reply, like, collect): a member replies to a topic and to that reply, likes and
 * collects it, and reads it back through the app's topic calls (TopicStore) and models.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicJobsTest extends ServerTestBase {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T await(Observable call) throws InterruptedException {
        Object[] out = {null};
        Throwable[] error = {null};
        ((Observable<Object>) TopicStore.INSTANCE.prepare((Observable<ApiResult<Object>>) call)).subscribe(v -> out[0] = v == null ? "" : v, e -> error[0] = e);
        for (int i = 0; i < 200 && out[0] == null && error[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        return (T) out[0];
    }

    @Test
    public void memberRepliesLikesAndCollectsATopic() throws Exception {
        registerUser("13600000041", "pw");
        String clubId = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d",
                "club_purview", "0")).get("club_id").getAsString();
        long topicId = ok(call("POST", "healths/topic_save.json", "club_id", clubId, "content", "10k today"))
                .get("topic_id").getAsLong();
        long me = registerUser("13600000042", "pw").get("id").getAsLong();
        ok(call("POST", "clubs/join_exit.json", "club_id", clubId, "request_flag", "1", "role_type", "0"));

        Application app = RuntimeEnvironment.getApplication();
        SpHelper.initInstance(app);
        ApiConnection.init(app, ACache.get(app));
        Api.init(app, SpHelper.getInstance());
        Api.configSessionKey(sessionKey);
        QNApi.Companion.setOkHttpClient(ApiConnection.getInstance().getOkHttpClient());
        TopicService topics = TopicStore.INSTANCE.getService();

        TopicReplyModel reply = await(topics.saveReply(topicId, "well run", me, null, null, null, null));
        TopicReplyModel answer = await(topics.saveReply(topicId, "thanks", me, null, reply.getGroupId(),
                reply.getReplyId(), me));
        await(topics.likeTopic(topicId, 1));
        await(topics.collectTopic(topicId, 1));

        TopicModel topic = await(topics.fetchTopicDetail(topicId, 1, 1));
        assertEquals("10k today", topic.getContent());
        assertEquals(1, topic.getPraiseCount());
        assertEquals(1, topic.getPraiseFlag());
        assertEquals(1, topic.getCollectFlag());
        assertEquals(2, topic.getReplys().size());
        TopicReplyModel first = topic.getReplys().get(0).getReplyId() == reply.getReplyId()
                ? topic.getReplys().get(0) : topic.getReplys().get(1);
        assertEquals("well run", first.getContent());
        assertEquals("n13600000042", first.getFromUser().getName());
        assertNotNull(first.getTime());
        assertFalse(first.haveToOther());
        TopicReplyModel second = first == topic.getReplys().get(0) ? topic.getReplys().get(1) : topic.getReplys().get(0);
        assertEquals(answer.getReplyId(), second.getReplyId());
        assertTrue(second.haveToOther());

        // a reply's time set from a Date reads back as the same instant
        second.setTime(first.getTime());
        assertEquals(first.getTimeString(), second.getTimeString());
    }
}
