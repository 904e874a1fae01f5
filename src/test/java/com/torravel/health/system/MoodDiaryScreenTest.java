package com.torravel.health.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torravel.health.domain.airhealth.repository.impl.CircleRepositoryImpl;
import com.torravel.health.domain.base.http.AjaxParams;

import com.torravel.health.R;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.domain.mooddiary.repository.DiaryRepository;
import com.torravel.health.mooddiary.bizcase.GetDiaryListCase;
import com.torravel.health.mooddiary.mapper.DiaryModelMapper;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.mooddiary.view.activity.AddMoodDiaryActivity;
import com.torravel.health.mooddiary.view.activity.MoodDiaryActivity;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.user.model.CurUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.State;

/** Writing a mood diary from the diary list screen's add button, saved on the server; sharing one to a circle. */
@RunWith(RobolectricTestRunner.class)
public class MoodDiaryScreenTest {

    @After
    public void tearDown() {
        server.ApiServer.stop();
    }

    @Test
    public void diaryWrittenOnTheAddScreenIsListed() throws Exception {
        long userId = Long.parseLong(SystemTestSupport.startServerAndLogIn("13900000031"));
        new UserRepositoryImpl().login("13900000031", "pass1234").toBlocking().first();
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        MoodDiaryActivity diaries = Robolectric.buildActivity(MoodDiaryActivity.class, MoodDiaryActivity.getCallIntent(host)).setup().get();
        diaries.getTitleBar().getRightIv().performClick();
        Intent add = shadowOf(diaries).getNextStartedActivity();
        assertEquals(AddMoodDiaryActivity.class.getName(), add.getComponent().getClassName());

        AddMoodDiaryActivity write = Robolectric.buildActivity(AddMoodDiaryActivity.class, add).setup().get();
        ((EditText) write.findViewById(R.id.writeDiaryEd)).setText("早上空腹称重，比昨天轻了");
        ((TitleBar) write.findViewById(R.id.titleBar)).getRightTv().performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!write.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<DiaryModel> listed = SystemTestSupport.await(GetDiaryListCase.INSTANCE.getDiaryList(userId));
        assertEquals(1, listed.size());
        assertEquals("早上空腹称重，比昨天轻了", listed.get(0).content);
    }

    private static <T extends android.view.View> T find(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (T) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void diarySharedToMyCircleIsSavedAndPostedThere() throws Exception {
        long userId = Long.parseLong(SystemTestSupport.startServerAndLogIn("13900000032"));
        new UserRepositoryImpl().login("13900000032", "pass1234").toBlocking().first();
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        JsonObject circle = (JsonObject) SystemTestSupport.await(new CircleRepositoryImpl().createCircle(new AjaxParams().put("club_name", "晨跑")));
        long clubId = circle.get("club_id").getAsLong();

        AddMoodDiaryActivity write = Robolectric.buildActivity(AddMoodDiaryActivity.class,
                AddMoodDiaryActivity.getCallIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) write.findViewById(R.id.writeDiaryEd)).setText("跑完步心情很好");
        write.findViewById(R.id.l_share).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!write.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<DiaryModel> listed = SystemTestSupport.await(GetDiaryListCase.INSTANCE.getDiaryList(userId));
        assertEquals("跑完步心情很好", listed.get(0).content);
        List<JsonObject> topics = State.rows("topics", t -> State.l(t, "club_id") == clubId);
        assertEquals(1, topics.size());
        assertEquals(3, State.l(topics.get(0), "topic_type"));
    }

    private static void waitFinishing(Activity screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void diaryOpenedFromTheListIsEditedThenDeleted() throws Exception {
        long userId = Long.parseLong(SystemTestSupport.startServerAndLogIn("13900000033"));
        new UserRepositoryImpl().login("13900000033", "pass1234").toBlocking().first();
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        DiaryModel first = new DiaryModel();
        first.userId = userId;
        first.content = "第一次写日记";
        DiaryModelMapper mapper = new DiaryModelMapper();
        SystemTestSupport.await(DiaryRepository.INSTANCE.addDiary(mapper.transformToAjaxParams(first), mapper.transformToEntity(first)));

        DiaryModel listed = SystemTestSupport.await(GetDiaryListCase.INSTANCE.getDiaryList(userId)).get(0);
        AddMoodDiaryActivity shown = Robolectric.buildActivity(AddMoodDiaryActivity.class,
                AddMoodDiaryActivity.getCallIntent(RuntimeEnvironment.getApplication(), listed)).setup().get();
        TitleBar bar = shown.findViewById(R.id.titleBar);
        bar.getRightIv().performClick();
        ((EditText) shown.findViewById(R.id.writeDiaryEd)).setText("改写后的日记");
        bar.getRightTv().performClick();
        waitFinishing(shown);
        listed = SystemTestSupport.await(GetDiaryListCase.INSTANCE.getDiaryList(userId)).get(0);
        assertEquals("改写后的日记", listed.content);

        AddMoodDiaryActivity again = Robolectric.buildActivity(AddMoodDiaryActivity.class,
                AddMoodDiaryActivity.getCallIntent(RuntimeEnvironment.getApplication(), listed)).setup().get();
        again.findViewById(R.id.l_report).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFinishing(again);
        assertTrue(SystemTestSupport.await(GetDiaryListCase.INSTANCE.getDiaryList(userId)).isEmpty());
    }

    @Test
    public void calendarTabShowsTodaysDiaryAndOpensIt() throws Exception {
        long userId = Long.parseLong(SystemTestSupport.startServerAndLogIn("13900000034"));
        new UserRepositoryImpl().login("13900000034", "pass1234").toBlocking().first();
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        DiaryModel diary = new DiaryModel();
        diary.userId = userId;
        diary.content = "日历里的日记";
        DiaryModelMapper mapper = new DiaryModelMapper();
        SystemTestSupport.await(DiaryRepository.INSTANCE.addDiary(mapper.transformToAjaxParams(diary), mapper.transformToEntity(diary)));

        MoodDiaryActivity diaries = Robolectric.buildActivity(MoodDiaryActivity.class,
                MoodDiaryActivity.getCallIntent(RuntimeEnvironment.getApplication())).setup().get();
        diaries.getTitleBar().getRadioTvs()[1].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View tab = diaries.getTabFragments()[1].getView();
        TextView count = tab.findViewById(R.id.cntTv);
        long end = System.currentTimeMillis() + 10000;
        while (!"1篇日记".equals(count.getText().toString()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("1篇日记", count.getText().toString());
        shadowOf((android.widget.ListView) tab.findViewById(R.id.diaryCalendarList)).performItemClick(0);
        Intent open = shadowOf(diaries).getNextStartedActivity();
        assertEquals("日历里的日记", ((DiaryModel) open.getParcelableExtra("key_diary")).content);
    }
}
