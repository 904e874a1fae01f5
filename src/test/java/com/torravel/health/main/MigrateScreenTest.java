/*
 * Tests the migration flow. A popup row seeded in the server State makes MainActivity show a
 * TipDialog, and its button follows the row's link_url to MigrateTipActivity, whose content and
 * dialogs are Compose. Compose elements are not child views, so the helpers walk the view tree
 * down to each Compose root. They read the semantics tree for text and tap a clickable node by
 * sending touch events at the centre of its bounds. The first test then checks the server's sync
 * rows and the result dialog. The second checks that a tip the server later makes binding stays
 * open after its button is tapped.
 */
package com.torravel.health.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.gson.JsonObject;
import com.torravel.health.R;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.main.view.activity.MigrateTipActivity;
import com.torravel.health.main.widget.TipDialog;
import com.torravel.health.user.UserScreenTestBase;
import com.torravel.health.user.model.CurUser;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** The migration screen Main's migration tip opens, and its Compose dialogs. */
public class MigrateScreenTest extends UserScreenTestBase {

    @Test
    public void confirmingThePhoneSyncsTheAccountToTheNewAppAndShowsTheResult() throws Exception {
        loggedIn("13800000017", "secret17");
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        JsonObject popup = new JsonObject();
        popup.addProperty("target_user", 6);
        popup.addProperty("popup_content", "晨秤即将停服，请同步数据");
        popup.addProperty("popup_button", "去同步");
        popup.addProperty("frequency", 3600);
        popup.addProperty("link_url", "exampleapp://push_migrate_page?sign=s17");
        State.insert("migration_popups", popup, "id");
        JsonObject migration = new JsonObject();
        migration.addProperty("phone", "13800000017");
        migration.addProperty("migrate_status", 1);
        // migrate_status starts at 1; a successful sync must change it to 2.
        State.insert("migrations", migration, null);

        start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog && tip.isShowing());
        tap(tip.findViewById(R.id.tv_btn));
        Intent link = nextStarted();
        // The link is an exampleapp URI with no component, so the package manager resolves which
        // declared activity handles it.
        assertEquals(MigrateTipActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        MigrateTipActivity page = start(MigrateTipActivity.class, link);

        tapText(page.getWindow().getDecorView(), "开始同步");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Before syncing, the confirm dialog shows the logged-in phone number for the user to
        // check.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("为了确保数据同步无误，请核实账号绑定手机号：13800000017"));
        tapText(confirm.getWindow().getDecorView(), "确认");
        // settle lets the sync request and its reply finish before the server rows are read.
        settle();

        JsonObject sync = State.first("qnplus_syncs", State.eq("phone", "13800000017"));
        assertNotNull(sync);
        // The sync token is the sign parameter of the tip's link, s17.
        assertEquals("s17", State.str(sync, "sync_token"));
        assertEquals("86", State.str(sync, "region_code"));
        // This reads the object that was passed to insert, so the server's status change must land
        // on that same object.
        assertEquals(2, State.lng(migration, "migrate_status"));
        Dialog result = ShadowDialog.getLatestDialog();
        // The result is a new dialog, and the confirm dialog has closed.
        assertTrue(result != confirm && result.isShowing() && !confirm.isShowing());
        assertTrue(texts(result.getWindow().getDecorView()).contains("同步成功"));
    }

    @Test
    public void aTipTheServerMadeBindingStaysOpenWhenItsButtonIsTapped() throws Exception {
        loggedIn("13800000018", "secret18");
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        // a tip shown at most once an hour, to a user who has not synced yet
        JsonObject popup = State.insert("migration_popups", com.google.gson.JsonParser.parseString("{target_user: 6, "
                + "popup_content: '晨秤即将停服，请同步数据', popup_button: '去同步', frequency: 3600, "
                + "link_url: 'exampleapp://push_migrate_page?sign=s18'}").getAsJsonObject(), "id");
        State.insert("migrations", com.google.gson.JsonParser.parseString("{phone: '13800000018', migrate_status: 1}").getAsJsonObject(), null);

        start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog && tip.isShowing());
        // the server makes the tip binding (frequency 0), and the app comes back to the front
        popup.addProperty("frequency", 0);
        // The foreground broadcast makes the app ask for the tip again and pick up frequency 0.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("action_app_foreground"));
        settle();
        tap(tip.findViewById(R.id.tv_btn));
        assertEquals(MigrateTipActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(nextStarted(), 0).activityInfo.name);
        // The same dialog must still be showing after its button started the migration page.
        assertTrue("the binding tip was closed", tip.isShowing());
    }

    /** The Compose roots (a ComposeView's inner view) under this view. */
    private static void composeRoots(View view, List<ViewRootForTest> out) {
        // The search stops at a Compose root because its content is not made of child views.
        if (view instanceof ViewRootForTest) {
            out.add((ViewRootForTest) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                composeRoots(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<ViewRootForTest> composeRoots(View window) {
        List<ViewRootForTest> roots = new java.util.ArrayList<>();
        composeRoots(window, roots);
        return roots;
    }

    private static String text(SemanticsNode node) {
        // getOrNull gives null for a node with no text; the Text property is a list of
        // AnnotatedString parts.
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        StringBuilder out = new StringBuilder();
        if (text != null) {
            for (AnnotatedString part : text) {
                // Each part is followed by a newline, so a node showing just "确认" gives "确认\n".
                out.append(part.getText()).append('\n');
            }
        }
        return out.toString();
    }

    private static void texts(SemanticsNode node, StringBuilder out) {
        out.append(text(node));
        // Depth-first, each parent before its children, so texts come out in tree order.
        for (SemanticsNode child : node.getChildren()) {
            texts(child, out);
        }
    }

    /** The texts the Compose content under this window shows, one a line. */
    private static String texts(View window) {
        StringBuilder out = new StringBuilder();
        for (ViewRootForTest root : composeRoots(window)) {
            texts(root.getSemanticsOwner().getRootSemanticsNode(), out);
        }
        return out.toString();
    }

    private static SemanticsNode clickableWithText(SemanticsNode node, String text) {
        // A match must be clickable and have exactly this one string as its whole text; the first
        // match found depth-first wins.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && text(node).equals(text + "\n")) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickableWithText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the clickable Compose element showing just this text. */
    private static void tapText(View window, String text) {
        // Idling first lets pending recomposition run, so the bounds read below are current.
        shadowOf(Looper.getMainLooper()).idle();
        for (ViewRootForTest root : composeRoots(window)) {
            SemanticsNode node = clickableWithText(root.getSemanticsOwner().getRootSemanticsNode(), text);
            if (node != null) {
                // The bounds are in the root's coordinates, which is what dispatchTouchEvent on
                // the root view expects; for left 0 and right 200, x is 100.
                Rect bounds = node.getBoundsInRoot();
                float x = (bounds.getLeft() + bounds.getRight()) / 2;
                float y = (bounds.getTop() + bounds.getBottom()) / 2;
                long now = SystemClock.uptimeMillis();
                root.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // Lifting the finger 50 ms after pressing gives a short tap, well inside the
                // long-press timeout.
                root.getView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                // The click handler runs when the main looper is idled.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure lists every text found, so a changed label is easy to spot.
        throw new AssertionError("no \"" + text + "\" to tap in:\n" + texts(window));
    }
}
