package com.torravel.health.airhealth.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torravel.health.Tap;
import com.dravanex.tian.R;
import com.torravel.health.airhealth.view.activity.CircleHomeActivity;
import com.torravel.health.airhealth.view.activity.PublishTopicActivity;
import com.torravel.health.airhealth.view.activity.RemindMemberActivity;
import com.torravel.health.airhealth.view.activity.TopicDetailActivity;
import com.torravel.health.airhealth.ScanQrCodeTest;
import com.torravel.health.clubcircle.view.activity.CircleDetailActivity;
import com.torravel.health.main.view.activity.PhotoViewActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.CircleScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A circle joined from its details (which name its maker) goes on to its home, which shows
 * the circle's topics; a tapped topic opens (no photo grid for a topic without photos); the feed's last row scrolls up
 * above the publish button; its publish button posts a topic with
 * a photo of a circle card, which the feed shows at once, photo and all, as does the topic's detail;
 * there the photo opens big, and 识别图中二维码 on it opens the circle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleHomeFeedTest extends CircleScreenTestBase {

    @Test
    public void circleHomeListsTheCircleTopics() throws Exception {
        registerUser("13600000211", "pw");
        JsonObject club = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d",
                "club_purview", "0"));
        for (int i = 1; i <= 12; i++) { // older topics, more than the screen holds
            ok(call("POST", "healths/topic_save.json", "club_id", club.get("club_id").getAsString(), "content", "run " + i));
        }
        ok(call("POST", "healths/topic_save.json", "club_id", club.get("club_id").getAsString(), "content", "10k today"));
        ok(call("POST", "healths/topic_save.json", "content", "not in the circle"));
        registerUser("13600000212", "pw");
        signIn("13600000212");

        // the circle's details name the member who made it
        assertEquals("n13600000211", openDetail(club.get("club_code").getAsString()).getCreateNameEt().getText().toString());
        CircleHomeActivity screen = joinAndOpenHome(club.get("club_code").getAsString());
        View decor = screen.getWindow().getDecorView();
        assertTrue(until(() -> view(decor, "10k today") != null));
        assertTrue(view(decor, "not in the circle") == null);
        assertEquals(View.GONE, ((ViewGroup) view(decor, "10k today").getParent()).getChildAt(2).getVisibility());

        Tap.on(((View) view(decor, "10k today").getParent()));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        TopicDetailActivity topic = open(TopicDetailActivity.class, detail);
        assertTrue(until(() -> view(topic.getWindow().getDecorView(), "10k today") != null));
        assertEquals(View.GONE, ((ViewGroup) view(topic.getWindow().getDecorView(), "10k today").getParent()).getChildAt(2).getVisibility());

        // swiped up to the end, the oldest topic's row ends above the publish button
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Tap.drag(list, -30, () -> true);
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(list.getAdapter().getItemCount() - 1, list.getChildAdapterPosition(last));
        int[] row = new int[2];
        int[] publish = new int[2];
        last.getLocationOnScreen(row);
        screen.findViewById(R.id.publishTopicLy).getLocationOnScreen(publish);
        assertTrue("the last row ends above 发表", row[1] + last.getHeight() <= publish[1]);

        // created again (the phone turned), the home shows the circle's topics as before
        View again = recreate(screen).getWindow().getDecorView();
        assertTrue(until(() -> view(again, "10k today") != null));
        assertTrue(view(again, "not in the circle") == null);
    }

    /** A circle with more than twenty topics: scrolled to its end, the feed shows the oldest one. */
    @Test
    public void feedReachesTheOldestOfMoreThanTwentyTopics() throws Exception {
        registerUser("13600000217", "pw");
        JsonObject club = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d", "club_purview", "0"));
        for (int i = 1; i <= 21; i++) {
            ok(call("POST", "healths/topic_save.json", "club_id", club.get("club_id").getAsString(), "content", "run " + i));
        }
        registerUser("13600000218", "pw");
        signIn("13600000218");
        RecyclerView list = joinAndOpenHome(club.get("club_code").getAsString()).findViewById(R.id.recyclerView);
        assertTrue(until(() -> list.getAdapter().getItemCount() > 0));
        View oldest = Tap.shownRow(list, list.getAdapter().getItemCount() - 1).itemView;
        assertEquals("run 1", ((TextView) ((ViewGroup) oldest).getChildAt(1)).getText().toString());
    }

    @Test
    public void memberPublishesATopicWithAPhotoAndSeesItInTheFeedAtOnce() throws Exception {
        registerUser("13600000213", "pw");
        JsonObject club = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "river runs",
                "club_purview", "0"));
        registerUser("13600000214", "pw");
        signIn("13600000214");
        CircleHomeActivity home = joinAndOpenHome(club.get("club_code").getAsString());
        View decor = home.getWindow().getDecorView();

        Tap.on(home.findViewById(R.id.publishTopicLy));
        PublishTopicActivity publish = open(PublishTopicActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("Runners", ((TextView) publish.findViewById(R.id.topicLocationTv)).getText().toString());
        ((EditText) publish.findViewById(R.id.publishContentEd)).setText("5k by the river");
        GridView photos = publish.findViewById(R.id.publishAddGv);
        pickPhoto(publish, photos, ScanQrCodeTest.qrFile("river.png", "dravanex://club/detail?code=" + club.get("club_code").getAsString()));
        assertTrue(until(() -> photos.getChildCount() == 2
                && photos.getChildAt(0).findViewById(R.id.progressTv).getVisibility() == View.GONE));
        PublishTopicActivity turned = recreate(publish); // the phone turned: the photo stays
        GridView kept = turned.findViewById(R.id.publishAddGv);
        assertTrue(until(() -> kept.getChildCount() == 2
                && kept.getChildAt(0).findViewById(R.id.progressTv).getVisibility() == View.GONE));
        Tap.on(view(turned.getWindow().getDecorView(), "发布"));
        assertTrue(until(turned::isFinishing));
        assertEquals(1, ok(call("GET", "topics/list.json", "club_id", club.get("club_id").getAsString()))
                .getAsJsonArray("topic_list").get(0).getAsJsonObject().getAsJsonArray("img_list").size());

        photo(decor, "5k by the river"); // at once, not pulled down
        Tap.on(view(decor, "5k by the river"));
        TopicDetailActivity topic = open(TopicDetailActivity.class, shadowOf(home).getNextStartedActivity());
        Tap.on(photo(topic.getWindow().getDecorView(), "5k by the river"));
        PhotoViewActivity picture = open(PhotoViewActivity.class, shadowOf(topic).getNextStartedActivity());
        CircleDetailActivity circle = open(CircleDetailActivity.class, ScanQrCodeTest.recognise(picture));
        assertTrue(until(() -> view(circle.getWindow().getDecorView(), "river runs") != null));
    }

    /** A topic posted elsewhere shows in the feed pulled down; deleted from its detail, the feed drops it at once. */
    @Test
    public void topicDeletedFromItsDetailLeavesTheFeed() throws Exception {
        JsonObject club = runnersAndNewcomer("13600000221", "13600000222");
        CircleHomeActivity home = joinAndOpenHome(club.get("club_code").getAsString());
        View decor = home.getWindow().getDecorView();
        ok(call("POST", "healths/topic_save.json", "club_id", club.get("club_id").getAsString(), "content", "lost my shoes"));
        Tap.drag(home.findViewById(R.id.rotate_header_list_view_frame), 30, () -> view(decor, "lost my shoes") != null);
        Tap.on(view(decor, "lost my shoes"));
        TopicDetailActivity topic = open(TopicDetailActivity.class, shadowOf(home).getNextStartedActivity());
        assertTrue(until(() -> view(topic.getWindow().getDecorView(), "删除") != null));
        Tap.on(view(topic.getWindow().getDecorView(), "删除"));
        assertTrue(until(topic::isFinishing));
        assertTrue(until(() -> view(decor, "lost my shoes") == null));
    }

    @Test
    public void addCellStaysInSightPastTheFirstRowOfPhotos() throws Exception {
        JsonObject club = runnersAndNewcomer("13600000215", "13600000216");
        PublishTopicActivity publish = publishIn(club.get("club_code").getAsString());
        GridView photos = publish.findViewById(R.id.publishAddGv);
        for (int i = 1; i <= 5; i++) { // four fill the first row; the fifth is picked through the add cell below them
            pickPhoto(publish, photos, ScanQrCodeTest.qrFile(i + ".png", null));
            int added = i;
            assertTrue("the add cell is in the grid after " + i + " photos", until(() -> photos.getLastVisiblePosition() == added));
        }
    }

    /**
     * The maker of the circle, with a long name, in the publish screen's 提醒谁看 picker: the name ends
     * before its row's box; picked, he shows on the publish screen, and taken off again, he goes.
     */
    @Test
    public void longNameInTheRemindPickerLeavesItsBoxInSight() throws Exception {
        String maker = "住在隔壁楼一起晨跑的小王同学和小李";
        ok(call("POST", "users/edit.json", "user_id", registerUser("13600000219", "pw").get("id").getAsString(), "account_name", maker));
        JsonObject club = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d", "club_purview", "0"));
        registerUser("13600000220", "pw");
        signIn("13600000220");
        PublishTopicActivity publish = publishIn(club.get("club_code").getAsString());
        RemindMemberActivity first = remind(publish);
        View picker = first.getWindow().getDecorView();
        assertTrue(until(() -> view(picker, maker) != null));

        android.graphics.Rect name = new android.graphics.Rect();
        android.graphics.Rect box = new android.graphics.Rect();
        view(picker, maker).getGlobalVisibleRect(name);
        ((View) view(picker, maker).getParent()).findViewById(R.id.state).getGlobalVisibleRect(box);
        assertTrue(name + " over " + box, !android.graphics.Rect.intersects(name, box));

        // picked, the maker shows under 提醒谁看; picked again and taken off, he is gone from there
        View members = publish.findViewById(R.id.memberGv);
        for (boolean picked : new boolean[]{true, false}) {
            RemindMemberActivity shown = picked ? first : remind(publish);
            View list = shown.getWindow().getDecorView();
            assertTrue(until(() -> view(list, maker) != null));
            Tap.on((View) view(list, maker).getParent());
            Tap.on(view(list, "确定"));
            shadowOf(publish).receiveResult(shown.getIntent(), shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
            frames(publish.getWindow().getDecorView(), java.time.Duration.ofMillis(100));
            assertEquals(picked, view(members, maker) != null);
        }
    }

    /** The circle Runners that owner makes; member, not in it yet, is signed in. */
    private JsonObject runnersAndNewcomer(String owner, String member) throws Exception {
        registerUser(owner, "pw");
        JsonObject club = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d", "club_purview", "0"));
        registerUser(member, "pw");
        signIn(member);
        return club;
    }

    /** Joins the circle of this code and taps its home's 发表; answers the publish screen. */
    private PublishTopicActivity publishIn(String code) throws InterruptedException {
        CircleHomeActivity home = joinAndOpenHome(code);
        Tap.on(home.findViewById(R.id.publishTopicLy));
        return open(PublishTopicActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /** Taps the publish screen's 提醒谁看; answers the picker it opens. */
    private RemindMemberActivity remind(PublishTopicActivity publish) throws InterruptedException {
        Tap.on(publish.findViewById(R.id.choosePushUserTv));
        assertTrue(until(() -> shadowOf(publish).peekNextStartedActivity() != null));
        return open(RemindMemberActivity.class, shadowOf(publish).getNextStartedActivity());
    }

    /** The first photo of the topic row showing text, once it has shown its picture. */
    private static ImageView photo(View decor, String text) throws InterruptedException {
        assertTrue(until(() -> view(decor, text) != null));
        ImageView photo = (ImageView) ((ViewGroup) ((ViewGroup) view(decor, text).getParent()).getChildAt(2)).getChildAt(0);
        assertTrue(until(() -> photo.getDrawable() instanceof BitmapDrawable));
        return photo;
    }
}
