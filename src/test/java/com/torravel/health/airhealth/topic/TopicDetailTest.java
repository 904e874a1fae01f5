/*
 * Tests the topic detail screen as the topic's author sees it when opening it from a notice of a
 * member's reply. The setup does the following, in order: registers the author, makes an open
 * circle and a topic through the server, registers a member who joins and replies, then signs the
 * app in as the author again and follows the notice. Each test then acts on the same `screen` and
 * checks what it shows. Where it matters, each test also asks the server's topic detail by
 * `topicId`. `tap` and `send` search only this screen's window.
 */
package com.torravel.health.airhealth.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.imagepicker.ui.ImageGridActivity;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.airhealth.view.activity.TopicDetailActivity;
import com.torravel.health.airhealth.view.activity.TopicPraiseUserListActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.CircleScreenTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.time.Duration;

/**
 * The author of a topic opens it from the notice of a member's reply (Mine tab, message
 * button, 动态), and reads, replies (photo from the camera, emoji), answers the member's reply
 * (tapping it), likes, sees who liked and deletes it there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TopicDetailTest extends CircleScreenTestBase {
    /**
     * Set by the setup from the server's answer; the tests use it to ask the server for the
     * topic's detail.
     */
    long topicId;
    /**
     * The detail screen the setup opened through the notice; every lookup in this class searches
     * its window.
     */
    TopicDetailActivity screen;

    @Before
    public void openTopicFromNotice() throws Exception {
        // The first account is the topic's author; the app signs in as it again further down,
        // after the member has replied.
        registerUser("13600000201", "pw");
        // Purview 0 makes the circle open, as these tests use it, so the member below can join it
        // before replying.
        String clubId = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d",
                "club_purview", "0")).get("club_id").getAsString();
        topicId = ok(call("POST", "healths/topic_save.json", "club_id", clubId, "content", "10k today"))
                .get("topic_id").getAsLong();
        // The member's id goes on the reply, and the member's shown name is "n" plus the phone.
        long member = registerUser("13600000202", "pw").get("id").getAsLong();
        ok(call("POST", "clubs/join_exit.json", "club_id", clubId, "request_flag", "1", "role_type", "0"));
        ok(call("POST", "healths/re_topic_save.json", "topic_id", String.valueOf(topicId), "content", "well run",
                "user_id", String.valueOf(member)));
        // Signing in again also logs out the app's current user and resets the session, so the
        // notice list read next is the author's.
        signIn("13600000201");

        // The member's reply reaches the author as a notice in the 动态 list, showing "回复了您：" before
        // the reply's text.
        Intent open = tapNotice("动态", "回复了您：well run");
        // This checks that the app's manifest resolves the notice's intent to the detail screen
        // before the test opens that screen with the same intent.
        assertEquals(TopicDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        screen = open(TopicDetailActivity.class, open);
        // Replies load after the screen starts. `until` runs the main looper for up to 4 s until
        // the member's row, shown as name, colon and text, appears.
        assertTrue(until(() -> tap("n13600000202: well run", false)));
    }

    /** Taps the shown text (when click is true); answers whether it was found. */
    boolean tap(String text, boolean click) {
        // `view` returns the first TextView whose whole text equals `text`, so a partial match
        // finds nothing.
        android.widget.TextView view = view(screen.getWindow().getDecorView(), text);
        // With `click` false the method only tests presence, which lets it serve as the condition
        // for `until`.
        if (view != null && click) {
            Tap.on(view);
        }
        return view != null;
    }

    @Test
    public void readsTheTopicAndItsReplies() {
        assertTrue(tap("10k today", false));
    }

    @Test
    public void answersAMembersReply() throws Exception {
        // The reply's text sits inside a row, and the test taps the row (its parent). This makes
        // the next send an answer to that member, which is why the line reads "author 回复 member".
        Tap.on(((View) view(screen.getWindow().getDecorView(), "n13600000202: well run").getParent()));
        EditText input = screen.findViewById(R.id.inputEd);
        input.setText("thanks");
        Tap.on(screen.findViewById(R.id.sendReplyBtn));
        assertTrue(until(() -> tap("n13600000201 回复 n13600000202: thanks", false)));
        // A successful send empties the input.
        assertEquals("", input.getText().toString());
        // Two reviews: the member's reply from the setup and the author's answer.
        assertEquals(2, ok(call("GET", "topics/detail.json", "topic_id", String.valueOf(topicId)))
                .getAsJsonArray("review_list").size());
    }

    /** Sends what the reply input holds; answers the reply the server stored. */
    JsonObject send(String text) throws Exception {
        EditText input = screen.findViewById(R.id.inputEd);
        // `append` keeps whatever the input already holds, such as an emoji picked before, so the
        // sent text is that plus `text`.
        input.append(text);
        // Trimmed because the screen shows the sent text that way. For example, `" ok"` on an
        // empty input would be shown and sent as "ok".
        String sent = input.getText().toString().trim();
        Tap.on(screen.findViewById(R.id.sendReplyBtn));
        // Without a tapped reply the line has no "回复" part, only the author's name and the text.
        assertTrue(until(() -> tap("n13600000201: " + sent, false)));
        // Index 1 is the newest review, because the member's reply from the setup is the first in
        // the list.
        return ok(call("GET", "topics/detail.json", "topic_id", String.valueOf(topicId)))
                .getAsJsonArray("review_list").get(1).getAsJsonObject();
    }

    @Test
    public void repliesWithAPhotoFromTheCamera() throws Exception {
        // Tapping 评论 opens the input for a reply to the topic itself.
        tap("评论", true);
        // The camera permission is granted beforehand, so the picture button goes straight to the
        // chooser and not to a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Tap.on(screen.findViewById(R.id.pictureBtn));
        Tap.on(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        // The screen starts the picture picker for a result, and the picker in turn starts the
        // camera with an output URI.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = open(ImageGridActivity.class, pick);
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The test plays the camera: it writes a 40×30 JPEG at quality 90 into the URI the picker
        // gave.
        try (OutputStream out = picker.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera's OK goes to the picker first; the picker's own result then goes back to the
        // screen, as Android would pass them.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        View wheel = screen.findViewById(R.id.progressWheel);
        // The progress wheel hides once the picture is ready; sending before that could leave the
        // reply without it.
        assertTrue(until(() -> wheel.getVisibility() == View.GONE));

        String image = send("see photo").getAsJsonArray("img_list").get(0).getAsJsonObject().get("thumb").getAsString();
        // Fetching the stored thumbnail's URL answers 200, so the server kept the picture file.
        assertEquals(200, new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(image).build()).execute().code());
        View row = (View) view(screen.getWindow().getDecorView(), "n13600000201: see photo").getParent();
        // The row's second child holds the reply's picture and is shown only when the reply has
        // one.
        assertEquals(View.VISIBLE, ((ViewGroup) row).getChildAt(1).getVisibility());
    }

    @Test
    public void repliesWithAnEmoji() throws Exception {
        tap("评论", true);
        Tap.on(screen.findViewById(R.id.browBtn));
        ViewGroup panel = screen.findViewById(R.id.fragmentContainer);
        // Lets the emoji panel come in over 200 ms of looper time before checking that it is
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(panel.isShown());
        GridView emojis = (GridView) ((ViewGroup) panel.getChildAt(0)).getChildAt(0);
        // The first cell of the panel's first grid puts its emoji into the input.
        Tap.on(emojis.getChildAt(0));
        // The stored content is the emoji's characters followed by " ok", since `send` appends to
        // the input.
        assertEquals("\uD83D\uDE00 ok", send(" ok").get("content").getAsString());
    }

    @Test
    public void likesTheTopicAndSeesWhoLiked() throws Exception {
        tap("赞", true);
        // The like count line shows "1人点赞" once the server answers.
        assertTrue(until(() -> tap("1人点赞", false)));
        assertEquals(1, ok(call("GET", "topics/detail.json", "topic_id", String.valueOf(topicId)))
                .get("like_count").getAsInt());

        // Tapping the count line starts the list of users who liked the topic.
        tap("1人点赞", true);
        Intent likers = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicPraiseUserListActivity.class.getName(), likers.getComponent().getClassName());
        TopicPraiseUserListActivity list = open(TopicPraiseUserListActivity.class, likers);
        // The author liked the topic, so the list shows only the author's name.
        assertTrue(until(() -> view(list.getWindow().getDecorView(), "n13600000201") != null));
    }

    @Test
    public void deletesTheTopic() throws Exception {
        tap("删除", true);
        // Deleting goes through an answer the main looper delivers, and `until` runs the looper
        // until the screen closes itself.
        assertTrue(until(screen::isFinishing));
        assertTrue(code(call("GET", "topics/detail.json", "topic_id", String.valueOf(topicId))) != 20000);
    }
}
