package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torravel.health.Tap;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.net.UserApi;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.user.model.CurUser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import rx.Observable;
import server.ApiServer;

/**
 * The app as it starts (the manifest's application), with a registered user logged in against
 * the replacement server; screens are started with the Intents the app builds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DietScreenTestBase {

    @Before
    public void startAndLogIn() throws Exception {
        ApiServer.start(8765);
        // a new process: nobody chosen yet (an earlier test's user, e.g. a family test's, would
        // stay in CurUser, and the plan and measure calls would ask for that user's data)
        CurUser.INSTANCE.logout();
        String phone = "1380000" + (1000 + (int) (Math.random() * 8999));
        String code = post(Api.baseUrl + "sms/send_code.json", "phone", phone).get("code").getAsString();
        post(Api.baseUrl + "sms/check_code.json", "phone", phone, "code", code);
        post(UserApi.URL_REGISTER, "login", phone, "account_name", "n" + phone, "password", RSAUtils.encrypt("secret"),
                "gender", "1", "height", "170", "birthday", "1991-02-03", "device_version", "-1");
        new UserRepositoryImpl().login(phone, "secret").toBlocking().first();
        CurUser.INSTANCE.initMasterUserAsCurUser(); // as each screen's onCreate does
    }

    /** Screens this test opened; closed after it, so their local-broadcast receivers leave with them. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    @After
    public void stopServer() {
        for (org.robolectric.android.controller.ActivityController<?> screen : OPENED) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished screens may be past these states
            }
        }
        OPENED.clear();
        ApiServer.stop();
    }

    /** A form call as another device makes it; the data of a 20000 answer. */
    protected static JsonObject post(String url, String... kv) throws Exception {
        JsonObject root = JsonParser.parseString(com.torravel.health.server.ServerTestBase.postForm(url, kv)).getAsJsonObject();
        assertEquals(root.toString(), 20000, root.getAsJsonObject("status").get("code").getAsInt());
        return root.getAsJsonObject("data");
    }

    /** Starts the screen with the intent as the platform hands it on: written to a Parcel and read back. */
    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        delivered.setExtrasClassLoader(type.getClassLoader());
        org.robolectric.android.controller.ActivityController<A> screen = Robolectric.buildActivity(type, delivered).setup();
        OPENED.add(screen);
        A activity = screen.get();
        settle(() -> false, 1000);
        com.torravel.health.user.UserScreenTestBase.assertShowsContent(activity);
        return activity;
    }

    /** Back on a screen this test opened, as when the screen started over it closes: it resumes. */
    protected static void backTo(Activity screen) {
        for (org.robolectric.android.controller.ActivityController<?> opened : OPENED) {
            if (opened.get() == screen) {
                opened.pause().resume();
            }
        }
    }

    /** Android creates this screen again (a configuration change, or the app brought back after it was reclaimed): the new one. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A recreate(A screen) {
        for (org.robolectric.android.controller.ActivityController<?> opened : OPENED) {
            if (opened.get() == screen) {
                opened.recreate();
                settle(() -> false, 500);
                return (A) opened.get();
            }
        }
        throw new AssertionError("not a started screen");
    }

    /** Runs the main looper (network answers arrive on it) until the condition holds or the time is up. */
    protected static void settle(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The first item of a stream the cases deliver on the main thread, running the looper meanwhile. */
    protected static <T> T first(Observable<T> observable) {
        Object[] box = {null, null};
        boolean[] done = {false};
        observable.first().subscribe(t -> box[0] = t, e -> {
            box[1] = e;
            done[0] = true;
        }, () -> done[0] = true);
        settle(() -> done[0], 10_000);
        if (box[1] != null) {
            throw new AssertionError(box[1]);
        }
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }

    /** The row a laid-out list shows at a position, scrolled to it. */
    @SuppressWarnings("unchecked")
    protected static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        return Tap.shownRow(list, position).itemView;
    }

    /** The diary opened on today, its categories laid out (the day's record id is kept). */
    protected static com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity diary() {
        com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity diary = open(com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity.class,
                com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        settle(() -> ((androidx.recyclerview.widget.RecyclerView) diary.findViewById(com.torravel.health.R.id.categoryList)).getAdapter() != null, 10_000);
        return diary;
    }

    /** Every row of a laid-out list, each scrolled to as a user scrolls the page, whole in the window (none cut by the list). */
    protected static void assertRowsWhole(androidx.recyclerview.widget.RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // a frame: the list laid out
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = list.getLayoutManager().findViewByPosition(i);
            org.junit.Assert.assertNotNull("row " + i + " is not laid out in a list " + list.getHeight() + " px tall", row);
            row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
            android.graphics.Rect seen = new android.graphics.Rect();
            org.junit.Assert.assertTrue("row " + i + " is cut", row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight());
        }
    }

    /** A food or sport of that name and kcal added by hand to a category (0-7) of the day. */
    protected static void addByHand(java.util.Date day, int category, String name, int kcal) {
        com.torravel.health.dietexercise.model.FoodModel own = new com.torravel.health.dietexercise.model.FoodModel();
        own.name = name;
        own.recordCal = kcal;
        long dayId = first(new com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase().getDietExerciseData(day, null, null, null, null, null)).perDayRecordId;
        first(new com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase().addMultipleFoodList(com.torravel.health.dietexercise.constant.FoodQueryConstant
                .transformFoodAddQuickFood(java.util.Collections.singletonList(own), category, dayId), category));
    }

    /** A scale's full reading uploaded as the measure tab does (70 kg, 25 % fat), dated 2026-01-01. */
    protected static void weighIn() {
        weighIn("2026-01-01 08:00:00", "70");
    }

    /** The same reading with another weight, taken at the given local time. */
    protected static void weighIn(String at, String kg) {
        com.torravel.health.domain.base.http.AjaxParams weighing = new com.torravel.health.domain.base.http.AjaxParams();
        String[] reading = {"scale_name", "QN-Scale", "internal_model", "0001", "weight", kg, "bodyfat", "25", "subfat", "20",
                "visfat", "8", "water", "55", "bmr", "150", "bodyage", "30", "muscle", "45", "bmi", "24.2", "bone", "2.8",
                "score", "80", "scale_type", "1", "gender", "1", "height", "170", "category_type", "0", "waistline", "80",
                "hip", "90", "mac", "C8:00:00:00:00:01", "resistance", "500", "second_resistance", "480", "protein", "18",
                "fat_free_weight", "52", "sinew", "30", "body_shape", "1", "resistance_true_value", "500",
                "second_resistance_true_value", "480", "local_updated_at", at};
        for (int i = 0; i < reading.length; i += 2) {
            weighing.put(reading[i], reading[i + 1]);
        }
        for (String flag : new String[]{"bodyfat_flag", "bodyage_flag", "bmi_flag", "subfat_flag", "visfat_flag", "water_flag",
                "bmr_flag", "muscle_flag", "bone_flag", "sinew_flag", "protein_flag", "body_shape_flag", "fat_free_weight_flag",
                "depth_report_flag", "fatty_liver_risk_flag"}) {
            weighing.put(flag, "1");
        }
        com.torravel.health.domain.base.http.ApiConnection.getInstance().post(Api.baseUrl + "measurements/hand_input.json", weighing);
    }

    /** The views of a type under a root, in layout order (for dialogs built in code). */
    protected static <V extends android.view.View> java.util.List<V> views(android.view.View root, Class<V> type) {
        java.util.List<V> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((android.view.ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The words typed into a search box and sent with the keyboard's search key: the screen the search starts. */
    protected static Intent searchFor(Activity from, com.torravel.health.other.widget.searchview.SearchView box, String words) {
        box.searchEd.setText(words);
        box.searchEd.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Intent[] found = {null};
        settle(() -> (found[0] = nextStarted(from)) != null, 10_000);
        return found[0];
    }

    protected static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A user's tap: the frame before it has passed (ButterKnife takes one tap a frame) and what it posts has run. */
    protected static void tap(android.view.View view) {
        Tap.on(view);
    }
}
