/*
 * Drives the mood diary screens under Robolectric against the test server and checks the server's
 * stored rows, read through State, after each job. Helpers log a new account in, seed diaries
 * through DiaryRepository the same way the app saves them, open the list screen, tap the timeline,
 * and wait for a screen to finish by idling the main looper. savedDiaries reads every row of the
 * server's diaries table, so the counts and first-row reads in the tests assume that table holds
 * only what the running test wrote. Each test logs in with its own phone number.
 */
package com.torravel.health.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torravel.health.R;
import com.torravel.health.airhealth.store.CircleDb;
import com.torravel.health.airhealth.view.activity.CircleHomeActivity;
import com.torravel.health.airhealth.view.activity.TopicDetailActivity;
import com.torravel.health.domain.airhealth.repository.impl.CircleRepositoryImpl;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.mooddiary.repository.DiaryRepository;
import com.torravel.health.measure.SetGoalTest;
import com.torravel.health.mooddiary.mapper.DiaryModelMapper;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.mooddiary.view.activity.AddMoodDiaryActivity;
import com.torravel.health.mooddiary.view.activity.MoodDiaryActivity;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.user.UserScreenTestBase;
import com.torravel.health.user.model.CurUser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.State;

/**
 * The mood diary from its list screen (as the measure screens' diary card opens it): written from
 * the add button, opened from the timeline to be edited and deleted, found in the calendar tab,
 * shared with a photo to one of the user's circles (whose feed and topic show its words and photo), with an
 * emoji from its panel, its measurement's report opened.
 */
public class MoodDiaryScreenTest extends UserScreenTestBase {

    /** Logs a new account in; answers its server id. */
    private static long logIn(String phone) throws Exception {
        // loggedIn comes from the base class; the master user is made current before its serverId
        // is read, and that id is what the diary helpers store as the owning userId.
        loggedIn(phone, "pass1234");
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        return CurUser.INSTANCE.getMasterUser().serverId;
    }

    /** A diary written earlier (on this phone or another). */
    private static void diary(long userId, String content) throws Exception {
        // A measurement id of 0 stores the diary with no linked measurement.
        diary(userId, content, 0);
    }

    /** The same, linked to one of the user's measurements (0: none). */
    private static void diary(long userId, String content, long measurementId) throws Exception {
        // The same model is mapped twice, once into request params and once into the entity the
        // repository keeps, and await blocks until the add ends, so the diary is on the server
        // before any screen loads it.
        DiaryModel diary = new DiaryModel();
        diary.userId = userId;
        diary.content = content;
        diary.measuredDataId = measurementId;
        DiaryModelMapper mapper = new DiaryModelMapper();
        SystemTestSupport.await(DiaryRepository.INSTANCE.addDiary(mapper.transformToAjaxParams(diary), mapper.transformToEntity(diary)));
    }

    private static MoodDiaryActivity diaryList() {
        // The list screen is started with the intent its own getCallIntent builds, as other
        // screens open it.
        return start(MoodDiaryActivity.class, MoodDiaryActivity.getCallIntent(RuntimeEnvironment.getApplication()));
    }

    private static void waitFinishing(Activity screen) throws InterruptedException {
        // Polls for up to 10 s, idling the main looper every 10 ms so posted work such as server
        // answers runs; the assert after the loop is what fails a screen that never finished.
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(screen.isFinishing());
    }

    private static List<JsonObject> savedDiaries() {
        // The predicate accepts every row, so the list is the whole table in State's order; the
        // tests read get(0) as the one diary.
        return State.rows("diaries", d -> true);
    }

    /** The timeline's first day, once shown. */
    private static View firstDay(MoodDiaryActivity diaries) {
        // settle lets the timeline lay out its rows first; getChildAt(0) is the top row on screen
        // and is null while the list has no rows.
        settle();
        return ((ListView) diaries.getTabFragments()[0].getView().findViewById(R.id.diaryTimeAxis)).getChildAt(0);
    }

    /** A finger's tap on the last diary of the timeline's first day. */
    private static AddMoodDiaryActivity openFromTimeline(MoodDiaryActivity diaries) {
        View day = firstDay(diaries);
        // A point 4 px above the bottom edge of the first day's row, where its last diary lies;
        // for a row 300 px high the tap lands at y 296, halfway across the row.
        float y = day.getHeight() - 4;
        // Down at time 0 and up at time 20 at the same point make a quick press and release that
        // the row takes as a tap.
        day.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, day.getWidth() / 2f, y, 0));
        day.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, day.getWidth() / 2f, y, 0));
        // nextStarted gives the intent the tap asked to start, and the edit screen is started with
        // it.
        return start(AddMoodDiaryActivity.class, nextStarted());
    }

    @Test
    public void diaryWrittenFromTheListsAddButtonIsSaved() throws Exception {
        logIn("13900000031");
        MoodDiaryActivity diaries = diaryList();
        // The title bar's right icon is the list's add button.
        tap(diaries.getTitleBar().getRightIv());
        AddMoodDiaryActivity write = start(AddMoodDiaryActivity.class, nextStarted());
        View moods = write.findViewById(R.id.diaryView);
        View weathers = write.findViewById(R.id.weatherView);
        // both pickers closed until their buttons open them
        assertEquals(View.GONE, moods.getVisibility());
        assertEquals(View.GONE, weathers.getVisibility());
        tap(write.findViewById(R.id.l_mood));
        assertTrue(moods.isShown());
        assertEquals(View.GONE, weathers.getVisibility());
        // The third mood cell, position 2, is picked; the stored values further down show how
        // positions map to types.
        tap(((GridView) moods.findViewById(R.id.moodGv)).getChildAt(2));
        assertEquals(View.GONE, moods.getVisibility());
        tap(write.findViewById(R.id.l_weather));
        assertTrue(weathers.isShown());
        tap(((GridView) weathers.findViewById(R.id.moodGv)).getChildAt(1));
        assertEquals(View.GONE, weathers.getVisibility());
        ((EditText) write.findViewById(R.id.writeDiaryEd)).setText("早上空腹称重，比昨天轻了");
        write = recreate(write); // created again before saving (a configuration change): the picks stay
        // The title bar's right text saves the diary and finishes the screen.
        tap(((TitleBar) write.findViewById(R.id.titleBar)).getRightTv());
        waitFinishing(write);

        assertEquals(1, savedDiaries().size());
        assertEquals("早上空腹称重，比昨天轻了", State.str(savedDiaries().get(0), "content"));
        // Picked positions are stored one higher: mood cell 2 gives mood_type 3, and weather cell
        // 1 gives weather_type 2.
        assertEquals(3, State.lng(savedDiaries().get(0), "mood_type"));
        assertEquals(2, State.lng(savedDiaries().get(0), "weather_type"));
    }

    @Test
    public void addCellStaysInSightPastTheFirstRowOfPictures() throws Exception {
        logIn("13900000037");
        AddMoodDiaryActivity write = start(AddMoodDiaryActivity.class, AddMoodDiaryActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        GridView photos = write.findViewById(R.id.uploadImageGv);
        // With i photos, cells 0 to i-1 hold them and the add cell sits at position i.
        for (int i = 1; i <= 5; i++) { // four fill the first row; the fifth is picked through the add cell below them
            SettingsScreensTest.addPhotoFromThePhone(write, photos);
            // The loop counter is copied into a final local so the lambda can read it.
            int added = i;
            // waitFor returns without failing when its 10 s run out, so the assert after it is
            // what reports a missing add cell; after the fifth photo the add cell at position 5
            // must still be visible.
            SettingsScreensTest.waitFor(() -> photos.getLastVisiblePosition() == added);
            assertEquals("the add cell is in the grid after " + i + " pictures", i, photos.getLastVisiblePosition());
        }
    }

    @Test
    public void diarySharedToMyCircleIsSavedAndPostedThere() throws Exception {
        logIn("13900000032");
        AddMoodDiaryActivity write = start(AddMoodDiaryActivity.class, AddMoodDiaryActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        ((EditText) write.findViewById(R.id.writeDiaryEd)).setText("跑完步心情很好");
        // in no circle yet: told so (confirming the empty circle picker crashed)
        tap(write.findViewById(R.id.l_share));
        // Checked before any circle exists, so the share button answers with this toast instead of
        // a picker.
        assertEquals("您还没有加入圈子", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The circle is created directly through the repository, and its id is read from the
        // club_id field of the answer.
        JsonObject circle = (JsonObject) SystemTestSupport.await(new CircleRepositoryImpl().createCircle(new AjaxParams().put("club_name", "晨跑")));
        long clubId = circle.get("club_id").getAsLong();
        GridView photos = write.findViewById(R.id.uploadImageGv);
        SettingsScreensTest.addPhotoFromThePhone(write, photos);
        // Sharing waits until the photo's cell hides its progress text, meaning its upload ended;
        // more than one child means the photo's cell plus the add cell.
        SettingsScreensTest.waitFor(() -> photos.getChildCount() > 1 && photos.getChildAt(0).findViewById(R.id.progressTv).getVisibility() == View.GONE);
        tap(write.findViewById(R.id.l_share));
        // Confirms the circle picker dialog with its 确定 button.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFinishing(write);

        assertEquals("跑完步心情很好", State.str(savedDiaries().get(0), "content"));
        List<JsonObject> topics = State.rows("topics", t -> State.lng(t, "club_id") == clubId);
        assertEquals(1, topics.size());
        assertEquals(3, State.lng(topics.get(0), "topic_type"));
        // the circle's feed (its home, as its details open it) and the topic show the diary's words and picture
        CircleHomeActivity home = start(CircleHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CircleHomeActivity.class)
                .putExtra("key_circle", CircleDb.INSTANCE.getCircleList().get(0)));
        // rowShowing finds the feed row holding the words, and withText then finds the text view
        // itself inside it.
        View words = withText(rowShowing(home.findViewById(R.id.recyclerView), "跑完步心情很好"), "跑完步心情很好");
        assertPhotoLoaded(words);
        tap(words);
        TopicDetailActivity topic = start(TopicDetailActivity.class, nextStarted());
        assertPhotoLoaded(withText(topic.getWindow().getDecorView(), "跑完步心情很好"));
    }

    /** The first photo of the grid below the words of a topic, loaded from the server. */
    private static void assertPhotoLoaded(View words) throws InterruptedException {
        // From the words' parent the third child (index 2) is taken as the photo grid and its
        // first child as the photo, so this relies on that child order in the topic layouts.
        ImageView photo = (ImageView) ((ViewGroup) ((ViewGroup) words.getParent()).getChildAt(2)).getChildAt(0);
        // Waits until the photo shows a BitmapDrawable, that is until a loaded bitmap has been
        // set.
        SettingsScreensTest.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        assertTrue(photo.isShown() && photo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void diaryOpenedFromTheTimelineIsEditedThenDeleted() throws Exception {
        diary(logIn("13900000033"), "第一次写日记");
        MoodDiaryActivity diaries = diaryList();
        // loaded back from the server, the diary shows its time of day, whole, left of the axis
        RectF time = SetGoalTest.drawnTexts(firstDay(diaries)).get(State.str(savedDiaries().get(0), "local_created_at").substring(11));
        assertTrue(time != null && time.left >= 0);
        AddMoodDiaryActivity shown = openFromTimeline(diaries);
        assertEquals("第一次写日记", ((EditText) shown.findViewById(R.id.writeDiaryEd)).getText().toString());
        TitleBar bar = shown.findViewById(R.id.titleBar);
        // The right icon is tapped before the words change, putting the shown diary into editing.
        tap(bar.getRightIv());
        ((EditText) shown.findViewById(R.id.writeDiaryEd)).setText("改写后的日记");
        shown = recreate(shown); // created again while editing: still the edit, with the new words
        tap(((TitleBar) shown.findViewById(R.id.titleBar)).getRightTv());
        waitFinishing(shown);
        assertEquals("改写后的日记", State.str(savedDiaries().get(0), "content"));

        AddMoodDiaryActivity again = openFromTimeline(diaries);
        // The l_report row, then the dialog's confirm, deletes the diary: the server's table is
        // empty afterwards.
        tap(again.findViewById(R.id.l_report));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFinishing(again);
        assertTrue(savedDiaries().isEmpty());
    }

    @Test
    public void calendarTabShowsTodaysDiaryAndOpensIt() throws Exception {
        diary(logIn("13900000034"), "日历里的日记");
        MoodDiaryActivity diaries = diaryList();
        // The title bar's second radio text switches to the calendar tab.
        tap(diaries.getTitleBar().getRadioTvs()[1]);
        View tab = diaries.getTabFragments()[1].getView();
        TextView count = tab.findViewById(R.id.cntTv);
        long end = System.currentTimeMillis() + 10000;
        // The count is loaded from the server, so it is polled for up to 10 s until it reads one
        // diary.
        while (!"1篇日记".equals(count.getText().toString()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("1篇日记", count.getText().toString());
        // the week's days head the grid's columns: 三 above the fourth
        android.graphics.Rect wednesday = new android.graphics.Rect();
        android.graphics.Rect cell = new android.graphics.Rect();
        withText(tab, "三").getGlobalVisibleRect(wednesday);
        ((GridView) tab.findViewById(R.id.calendarGridView)).getChildAt(3).getGlobalVisibleRect(cell);
        // The label's centre must fall within the fourth cell's left and right edges, and the
        // label must end at or above the cell's top.
        assertTrue(cell.left < wednesday.centerX() && wednesday.centerX() < cell.right && wednesday.bottom <= cell.top);
        ListView day = tab.findViewById(R.id.diaryCalendarList);
        settle();
        View row = withText(day, "日历里的日记");
        // The found view is a text inside a row, so it climbs to the list's direct child, the row
        // the list takes a tap on.
        while (row.getParent() != day) {
            row = (View) row.getParent();
        }
        tap(row);
        AddMoodDiaryActivity open = start(AddMoodDiaryActivity.class, nextStarted());
        assertEquals("日历里的日记", ((EditText) open.findViewById(R.id.writeDiaryEd)).getText().toString());
    }

    @Test
    public void emojiPickedFromThePanelIsSavedWithTheWords() throws Exception {
        logIn("13900000035");
        AddMoodDiaryActivity write = start(AddMoodDiaryActivity.class, AddMoodDiaryActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        EditText words = write.findViewById(R.id.writeDiaryEd);
        words.setText("称完体重");
        // The cursor goes to the end so the emoji is appended after the words.
        words.setSelection(words.length());
        tap(write.findViewById(R.id.insertExpressionIv));
        View panel = write.findViewById(R.id.emojiFragmentContainer);
        assertTrue(panel.isShown());
        GridView emojis = viewOfType(panel, GridView.class);
        // The adapter's first item, as a string, is the text the emoji cell inserts; the saved
        // content must be the words followed by it.
        String first = emojis.getAdapter().getItem(0).toString();
        tap(emojis.getChildAt(0));
        tap(write.findViewById(R.id.emojiHideBtn));
        assertEquals(View.GONE, panel.getVisibility());
        tap(((TitleBar) write.findViewById(R.id.titleBar)).getRightTv());
        waitFinishing(write);
        assertEquals("称完体重" + first, State.str(savedDiaries().get(0), "content"));
    }

    @Test
    public void diaryOfAMeasurementOpensItsReport() throws Exception {
        // The diary is linked to measurement 7, so the report opened from it must carry that id.
        diary(logIn("13900000036"), "称重后的日记", 7);
        AddMoodDiaryActivity shown = openFromTimeline(diaryList());
        tap(shown.findViewById(R.id.l_viewBodyInfo));
        android.content.Intent report = nextStarted();
        assertEquals(com.torravel.health.measure.view.activity.ReportNewActivity.class.getName(), report.getComponent().getClassName());
        // With a default of 0, a missing extra fails the check as surely as a wrong id.
        assertEquals(7, report.getLongExtra("measured_data_server_id", 0));
    }
}
