/*
 * Robolectric tests for the social and record screens: the message centre, friend requests, the
 * contact list, a friend's profile and settings, and girth recording with its history. Setup
 * mostly skips the UI: accounts are registered and act through direct posts to the server, each
 * signed with the session key from its register or login answer. The user then logs in through
 * UserRepositoryImpl, and only the part under test is driven by taps. friends() builds a fixed
 * starting point: the first account logged in, friends with the second, holding an extra group
 * named Gym, with the contact list downloaded. friendRow and friendSettings walk on from there.
 * Checks read the server's tables through State and the laid-out views, using global rectangles
 * for overlaps and clipping; imageOf finds images by the drawable they were made from.
 */
package com.torravel.health.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.gson.JsonObject;
import com.torravel.health.user.view.activity.FriendInfoActivity;
import com.torravel.health.user.view.activity.GirthRecordActivity;
import com.torravel.health.user.view.activity.SetUserPermissionActivity;
import com.torravel.health.user.view.activity.HandleUserRequestActivity;
import com.torravel.health.user.view.activity.MessageListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Messages and friend requests, girths and addresses, from the screens that hold them. */
public class SocialScreensTest extends UserScreenTestBase {

    /** Another account asks the app's user (n13800000021) to be friends. */
    private static void friendRequestFromAnotherAccount() throws Exception {
        // The register answer carries the new account's session key under
        // user.terminal_user_session_key; the request below is posted as that account.
        JsonObject other = register("13800000022", "secret22");
        String key = other.getAsJsonObject("user").get("terminal_user_session_key").getAsString();
        // The request targets the other account by the account name its register gave it, n
        // followed by the phone.
        post("healths/user_relation_request.json", "terminal_user_session_key", key,
                "request_account_name", "n13800000021", "group_flag", "2");
    }

    @Test
    public void friendRequestInMessageCentreOpensByItsLinkAndAcceptingMakesBothFriends() throws Exception {
        register("13800000021", "secret21");
        friendRequestFromAnotherAccount();
        // Logging in through the repository skips the login screen; the message centre is then
        // reached from the Mine tab.
        new com.torravel.health.domain.user.repository.impl.UserRepositoryImpl().login("13800000021", "secret21").toBlocking().first();
        tap(mineTabOfMain().getView().findViewById(com.torravel.health.R.id.messageRly));
        // The message button opens a dialog of categories, and 社交 in it opens the list of social
        // messages.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "社交"));
        MessageListActivity list = start(MessageListActivity.class, nextStarted());
        tap(rowShowing(list.recyclerView, "n13800000022"));
        Intent link = nextStarted();
        // The row fires an intent the test does not build, so it is resolved through the package
        // manager first, showing that the manifest routes it to HandleUserRequestActivity.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(HandleUserRequestActivity.class.getName(), handler.activityInfo.name);
        // The intent is made explicit with the resolved class so start can create that activity
        // from it.
        link.setClassName(RuntimeEnvironment.getApplication(), handler.activityInfo.name);
        HandleUserRequestActivity handle = start(HandleUserRequestActivity.class, link);
        tap(withText(handle.getWindow().getDecorView(), "接受"));
        settle();

        assertTrue(handle.isFinishing());
        // Accepting leaves two rows in relations, which the test takes as both accounts now
        // holding the other as a friend.
        assertEquals(2, State.table("relations").size());
    }

    @Test
    public void messagesShownInTheMessageCentreAreMarkedReadAndClearAllDeletesThem() throws Exception {
        register("13800000021", "secret21");
        friendRequestFromAnotherAccount();
        new com.torravel.health.domain.user.repository.impl.UserRepositoryImpl().login("13800000021", "secret21").toBlocking().first();
        MessageListActivity list = start(MessageListActivity.class,
                MessageListActivity.getCallIntent(RuntimeEnvironment.getApplication(), "users"));
        // Opening the list is enough to mark the notice read: its view_flag is 1 before anything
        // is tapped.
        assertEquals(1, State.lng(State.first("notices", n -> true), "view_flag"));
        tap(withText(list.getWindow().getDecorView(), "全部清空"));
        settle();

        assertTrue(State.table("notices").isEmpty());
        // 全部清空 must empty both the server's notices table and the open list's adapter.
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
    }

    /** A request that comes while the 社交 list is open shows when the list is pulled down again. */
    @Test
    public void friendRequestThatComesWhileTheListIsOpenShowsAfterAPullDown() throws Exception {
        register("13800000021", "secret21");
        friendRequestFromAnotherAccount();
        new com.torravel.health.domain.user.repository.impl.UserRepositoryImpl().login("13800000021", "secret21").toBlocking().first();
        MessageListActivity list = start(MessageListActivity.class,
                MessageListActivity.getCallIntent(RuntimeEnvironment.getApplication(), "users"));
        // Waits until the first request shows, so the second one below comes while the list is
        // already loaded.
        rowShowing(list.recyclerView, "n13800000022");
        String key = register("13800000023", "secret23").getAsJsonObject("user").get("terminal_user_session_key").getAsString();
        post("healths/user_relation_request.json", "terminal_user_session_key", key, "request_account_name", "n13800000021", "group_flag", "2");
        // The list is dragged down to refresh, and the lambda tells drag when the header has
        // stopped refreshing.
        com.torravel.health.Tap.drag(list.recyclerView, 15, () -> !list.rotateHeaderListViewFrame.isRefreshing());
        settle();

        assertNotNull(rowShowing(list.recyclerView, "n13800000023"));
    }

    /** The message centre's 社交 list, opened from the Mine tab's message button. */
    private static MessageListActivity socialMessages() {
        tap(mineTabOfMain().getView().findViewById(com.torravel.health.R.id.messageRly));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "社交"));
        return start(MessageListActivity.class, nextStarted());
    }

    @Test
    public void friendRequestInTheMessageCentreNamesItsSenderOnce() throws Exception {
        register("13800000021", "secret21");
        friendRequestFromAnotherAccount();
        new com.torravel.health.domain.user.repository.impl.UserRepositoryImpl().login("13800000021", "secret21").toBlocking().first();

        // The row found by the sender's name must also hold the request text; if the row showed
        // the text in a view other than its own, withText would return null here.
        assertNotNull(withText(rowShowing(socialMessages().recyclerView, "n13800000022"), "请求添加您为好友"));
    }

    /**
     * A request from an account with a 20-character name: in the message centre its words stand on one line beside
     * the name, before the row's 未处理 mark; on the request's screen the name keeps clear of the arrow and the line
     * below it stays inside its row.
     */
    @Test
    public void requestFromALongNameKeepsItsWordsInSightInTheMessageCentreAndOnItsScreen() throws Exception {
        String longName = "住在城北体育馆旁边每周游泳三次的老周同学";
        register("13800000021", "secret21");
        String key = register("13800000024", "secret24").getAsJsonObject("user").get("terminal_user_session_key").getAsString();
        // The sender renames itself through users/edit, with its id looked up in the users table
        // by phone.
        post("users/edit.json", "terminal_user_session_key", key, "user_id", State.str(State.first("users", State.eq("phone", "13800000024")), "id"),
                "account_name", longName);
        post("healths/user_relation_request.json", "terminal_user_session_key", key, "request_account_name", "n13800000021", "group_flag", "2");
        new com.torravel.health.domain.user.repository.impl.UserRepositoryImpl().login("13800000021", "secret21").toBlocking().first();

        android.view.ViewGroup row = (android.view.ViewGroup) rowShowing(socialMessages().recyclerView, longName);
        android.widget.TextView content = (android.widget.TextView) withText(row, "请求添加您为好友");
        android.graphics.Rect words = new android.graphics.Rect();
        android.graphics.Rect name = new android.graphics.Rect();
        android.graphics.Rect mark = new android.graphics.Rect();
        // A visible rectangle as wide as the view means the words are not cut off at either side.
        assertTrue("the words " + content.getWidth() + " px wide", content.getGlobalVisibleRect(words) && words.width() == content.getWidth());
        assertEquals("the words' lines in a " + row.getHeight() + " px row", 1, content.getLineCount());
        withText(row, longName).getGlobalVisibleRect(name);
        withText(row, "未处理").getGlobalVisibleRect(mark);
        // Index 2 of the relative compound drawables is the end drawable, the red dot; empty
        // bounds would mean it is drawn with no size.
        assertFalse("the red dot of 未处理 has no size", ((android.widget.TextView) withText(row, "未处理")).getCompoundDrawablesRelative()[2].getBounds().isEmpty());
        assertFalse(words + " under " + name, android.graphics.Rect.intersects(words, name));
        assertFalse(words + " under " + mark, android.graphics.Rect.intersects(words, mark));

        tap(row);
        android.view.View screen = start(HandleUserRequestActivity.class, nextStarted()).getWindow().getDecorView();
        android.graphics.Rect arrow = new android.graphics.Rect();
        android.graphics.Rect line = new android.graphics.Rect();
        withText(screen, longName).getGlobalVisibleRect(name);
        // The arrow has no text, so it is found by the drawable it was made from.
        imageOf(screen, com.torravel.health.R.drawable.common_right_arrow).getGlobalVisibleRect(arrow);
        assertFalse(name + " under " + arrow, android.graphics.Rect.intersects(name, arrow));
        android.widget.TextView height = (android.widget.TextView) withText(screen, "170cm");
        // The visible height of the line must be at least the height its text layout needs;
        // anything smaller means the row cuts the text.
        assertTrue("the line below the name " + height.getHeight() + " of " + height.getLayout().getHeight() + " px", height.getGlobalVisibleRect(line) && line.height() >= height.getLayout().getHeight());
    }

    /** 13800000021, friends with 13800000022 and with a second group "Gym", opens that friend's settings from the contact list. */
    private static SetUserPermissionActivity friendSettings() throws Exception {
        friends();
        tap(friendRow());
        FriendInfoActivity profile = start(FriendInfoActivity.class, nextStarted());
        // The profile must show the friend's account name before its settings are opened from the
        // title bar's right icon.
        assertNotNull(withText(profile.getWindow().getDecorView(), "n13800000022"));
        tap(profile.getTitleBar().getRightIv());
        return start(SetUserPermissionActivity.class, nextStarted());
    }

    /** The friend's row in user management (as the Mine menu opens it), in its group opened by a tap on the group's header. */
    private static android.view.View friendRow() {
        return friendRow("n13800000022");
    }

    private static android.view.View friendRow(String name) {
        com.torravel.health.user.view.activity.UserManagementActivity contacts = start(com.torravel.health.user.view.activity.UserManagementActivity.class,
                com.torravel.health.user.view.activity.UserManagementActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication()));
        // The contact list is the first fragment of UserManagementActivity; its RecyclerView field
        // is read directly.
        androidx.recyclerview.widget.RecyclerView list = ((com.torravel.health.user.view.fragment.ContactListFragment)
                contacts.getSupportFragmentManager().getFragments().get(0)).contactListRv;
        // Friends are listed inside the 我的好友 group, which opens only when its header is tapped, so
        // the friend's row can be found only after this tap.
        tap(rowShowing(list, "我的好友"));
        return rowShowing(list, name);
    }

    /** 13800000021 logged in, friends with 13800000022 (answers its id) and with a second group "Gym". */
    private static long friends() throws Exception {
        String key = register("13800000021", "secret21").getAsJsonObject("user").get("terminal_user_session_key").getAsString();
        friendRequestFromAnotherAccount();
        // request_flag 1 on user_request_check accepts the pending request, named by the id of the
        // first notices row.
        post("healths/user_request_check.json", "terminal_user_session_key", key, "request_flag", "1",
                "id", String.valueOf(State.lng(State.first("notices", n -> true), "id")));
        // The extra group Gym gives the group picker a second choice to move the friend into.
        post("users/add_group_name.json", "terminal_user_session_key", key, "name", "Gym", "group_order", "9");
        new com.torravel.health.domain.user.repository.impl.UserRepositoryImpl().login("13800000021", "secret21").toBlocking().first();
        // The logged-in master user is made the current user, then the contact list is downloaded
        // and broadcast; settle lets the local store fill before any screen reads it.
        com.torravel.health.user.model.CurUser.INSTANCE.initMasterUserAsCurUser(true);
        new com.torravel.health.user.bizcase.GetUserListCase().downloadUserListAndSendBroadcast();
        settle();
        // The friend's server id is returned so callers can find the relations row that points to
        // the friend.
        return State.lng(State.first("users", State.eq("phone", "13800000022")), "id");
    }

    /**
     * Then a family member listed under the friend, swiped away on the same visit, is gone too; a second friend, never
     * swiped, is not left slid open and opens his page.
     */
    @Test
    public void friendSwipedAwayInTheContactListIsNoLongerAFriend() throws Exception {
        long friend = friends();
        String session = com.torravel.health.domain.other.sp.SpHelper.getInstance().getString("session_key", null);
        // Posted with the first account's session and no user_id, this leaves a users row named
        // Grandma, which the test later finds in the same list.
        post("users/edit.json", "terminal_user_session_key", session,
                "account_name", "Grandma", "nick_name", "Grandma", "gender", "0", "height", "160", "birthday", "1950-01-01");
        post("healths/user_relation_request.json", "terminal_user_session_key", register("13800000023", "secret23").getAsJsonObject("user")
                .get("terminal_user_session_key").getAsString(), "request_account_name", "n13800000021", "group_flag", "2");
        // The third account's request is found by its account_name among the notices and accepted,
        // so the list gets a second friend who is never swiped.
        post("healths/user_request_check.json", "terminal_user_session_key", session, "request_flag", "1",
                "id", String.valueOf(State.lng(State.first("notices", State.eq("account_name", "n13800000023")), "id")));
        android.view.View row = friendRow();
        // The list is kept from the row's parent, because the row itself can be removed or reused
        // once it is deleted.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        swipeAway(row);

        // No relations row may still point to the deleted friend's id.
        assertNull(State.first("relations", r -> State.lng(r, "user_id") == friend));
        swipeAway(rowShowing(list, "Grandma"));
        assertNull(State.first("users", State.eq("account_name", "Grandma")));
        // The tap goes to the name text inside the row, the part a user taps to open the friend's
        // page.
        tap(withText(rowShowing(list, "n13800000023"), "n13800000023"));
        assertNotNull(withText(start(FriendInfoActivity.class, nextStarted()).getWindow().getDecorView(), "n13800000023"));
    }

    /** Slid to the left, the row shows its delete button: tapped and confirmed; then no row of its list shows slid open. */
    private static void swipeAway(android.view.View row) {
        // The parent is taken first because the row may leave the list once it is deleted.
        android.view.ViewGroup list = (android.view.ViewGroup) row.getParent();
        swipeLeft(row);
        tap(withText(row, "删除"));
        // Child 1 of the dialog's button bar is tapped as the button that confirms the delete.
        tap(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.torravel.health.R.id.dialog_btn_bar)).getChildAt(1));
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A scrollX of 0 means the row sits closed; any other value means it was left slid
            // open.
            assertEquals("row " + i + " slid open", 0, list.getChildAt(i).getScrollX());
        }
    }

    /** A finger sliding the row two thirds of its width to the left. */
    private static void swipeLeft(android.view.View row) {
        // The finger goes from 90% to 20% of the width, 70% in all; on a 1000 px row that is from
        // x 900 to x 200.
        float from = row.getWidth() * 0.9f;
        float to = row.getWidth() * 0.2f;
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, from, 10, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves 20 ms apart each cover a fifth of the way: on a 1000 px row x goes 760,
            // 620, 480, 340, 200, and the finger lifts at 120 ms.
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20 * i, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, 10, 0));
        }
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 120, android.view.MotionEvent.ACTION_UP, to, 10, 0));
        settle();
    }

    @Test
    public void friendSettingsMoveTheFriendToAnotherGroupAndOpenMeasuring() throws Exception {
        SetUserPermissionActivity settings = friendSettings();
        // The tap goes to the row holding the 分组 label; the row opens the group picker.
        tap((android.view.View) withText(settings.getWindow().getDecorView(), "分组").getParent());
        java.util.List<com.torravel.health.user.model.ManageGroupModel> groups = com.torravel.health.user.store.UserDao.INSTANCE.getAllGroupModel();
        int gym = 0;
        // Gym's position in the local group list is the picker position to choose; if no group is
        // named Gym, the loop runs past the end and get throws, failing the test.
        while (!"Gym".equals(groups.get(gym).groupName)) {
            gym++;
        }
        pick(gym);
        // touch is used on the switch, where a plain tap would be used on other views.
        touch(settings.measureSwitchButton);
        settle();
        // created again (the phone turned), the screen shows what was picked, and 个人资料 opened then keeps measuring open
        settings = recreate(settings);
        assertNotNull("the group row", withText(settings.getWindow().getDecorView(), "Gym"));
        touch(settings.userSwitchButton);
        settle();

        // The relations row whose user_id is the logged-in user's id is the one these settings
        // change.
        long me = State.lng(State.first("users", State.eq("phone", "13800000021")), "id");
        JsonObject rel = State.first("relations", r -> State.lng(r, "user_id") == me);
        // The group is checked by its server id, and the measure switch and the profile switch
        // opened on the recreated screen each set their flags to 1.
        assertEquals((long) groups.get(gym).serverId, State.lng(rel, "user_group_id"));
        assertEquals(1, State.lng(rel, "measure_flag"));
        assertEquals(1, State.lng(rel, "my_measuring"));
        assertEquals(1, State.lng(rel, "my_info"));
    }

    /** A remark given in the friend's settings stays on the screen created again (the phone turned). */
    @Test
    public void remarkGivenInFriendSettingsStaysWhenTheScreenIsCreatedAgain() throws Exception {
        SetUserPermissionActivity settings = friendSettings();
        tap(labelledRow(settings, "备注"));
        // The 备注 row opens a dialog with a text box; its EditText is filled and 确定 saves the
        // remark.
        android.view.View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        fill(viewOfType(box, android.widget.EditText.class), "Bob");
        tap(withText(box, "确定"));
        settle();
        settings = recreate(settings);

        assertNotNull("the remark row", withText(settings.getWindow().getDecorView(), "Bob"));
    }

    /**
     * The friend opens their profile and measuring to the user, who opened nothing to them: the
     * contact list marks the friend as one to measure, the profile shows the friend's height, her
     * 测量数据 curve draws her goal line (not the user's), the settings leave the user's profile closed.
     */
    @Test
    public void friendProfileShowsWhatTheFriendOpenedAndSettingsWhatTheUserOpened() throws Exception {
        friends();
        // The contact list is opened once here, before the friend changes anything, so the screens
        // later show the friend's changes and not what was first loaded.
        start(com.torravel.health.user.view.activity.UserManagementActivity.class, // the contact list seen once before
                com.torravel.health.user.view.activity.UserManagementActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication()));
        // The friend logs in through the app's own login endpoint with the RSA-encrypted password,
        // and her session key signs the posts that follow.
        String key = post(com.torravel.health.domain.user.net.UserApi.URL_LOGIN, "login", "13800000022",
                "password", com.torravel.health.domain.other.string.encrypt.RSAUtils.encrypt("secret22"))
                .getAsJsonObject("user").get("terminal_user_session_key").getAsString();
        post("users/set_goal.json", "terminal_user_session_key", key, "weight_goal", "60.5");
        post("measurements/hand_input.json", "terminal_user_session_key", key, "weight", "62", "score", "80", "birthday", "1991-02-03",
                "scale_name", "QN-Scale", "internal_model", "0000"); // her weighing as her phone uploads it
        // purview_change opens the friend's profile and measuring to the user, whose id is given
        // as follow_user_id.
        post("healths/purview_change.json", "terminal_user_session_key", key, "my_info", "1", "my_measuring", "1", "measure_flag", "1",
                "follow_user_id", String.valueOf(State.lng(State.first("users", State.eq("phone", "13800000021")), "id")));
        // The user's own goal is set to 65 so the chart check can tell it apart from the friend's
        // 60.5.
        com.torravel.health.user.model.CurUser.INSTANCE.getCurUser().goal = 65f; // the user's own goal
        android.view.View row = friendRow();
        assertTrue("the measure mark", shownImage(row, com.torravel.health.R.drawable.mine_is_measure_flag));
        tap(row);
        FriendInfoActivity profile = start(FriendInfoActivity.class, nextStarted());
        android.view.View height = withText(profile.getWindow().getDecorView(), "170 cm");
        assertTrue("the friend's height is shown", height != null && height.isShown());
        tap((android.view.View) withText(profile.getWindow().getDecorView(), "测量数据").getParent());
        com.torravel.health.chart.view.activity.WristChartActivity curve = start(com.torravel.health.chart.view.activity.WristChartActivity.class, nextStarted());
        android.view.View chart = ((com.torravel.health.chart.view.activity.NewChartFragment) curve.getSupportFragmentManager().getFragments().get(0)).mChart;
        java.util.Set<String> drawn = com.torravel.health.measure.SetGoalTest.drawnTexts(chart).keySet();
        // drawnTexts gives the texts drawn on the chart: 62.00 is her weighing and 60.50 her goal
        // line, and 65.00, the user's own goal, must not appear.
        assertTrue("the friend's goal line, not the user's: " + drawn, drawn.contains("62.00") && drawn.contains("60.50") && !drawn.contains("65.00"));
        tap(profile.getTitleBar().getRightIv());
        SetUserPermissionActivity settings = start(SetUserPermissionActivity.class, nextStarted());

        // The user never opened anything to the friend, so the profile switch must stay unchecked.
        assertFalse("the user's own profile stays closed to the friend", settings.userSwitchButton.isCheckStatus());
    }

    /** A friend with a longer name, a score and measuring opened: the row's measure mark stays clear of the score. */
    @Test
    public void measureMarkOfAFriendWithALongNameStaysClearOfItsScore() throws Exception {
        friends();
        String key = post(com.torravel.health.domain.user.net.UserApi.URL_LOGIN, "login", "13800000022",
                "password", com.torravel.health.domain.other.string.encrypt.RSAUtils.encrypt("secret22"))
                .getAsJsonObject("user").get("terminal_user_session_key").getAsString();
        post("users/edit.json", "terminal_user_session_key", key, "user_id", State.str(State.first("users", State.eq("phone", "13800000022")), "id"),
                "account_name", "住在隔壁楼一起晨跑的小王");
        // A score of 85.5 makes the row show the 85.5 分 text the mark is compared with.
        post("measurements/hand_input.json", "terminal_user_session_key", key, "weight", "70", "score", "85.5", "local_updated_at", "2026-12-01 08:00:00");
        post("healths/purview_change.json", "terminal_user_session_key", key, "measure_flag", "1",
                "follow_user_id", String.valueOf(State.lng(State.first("users", State.eq("phone", "13800000021")), "id")));
        android.view.View row = friendRow("住在隔壁楼一起晨跑的小王");

        android.graphics.Rect mark = new android.graphics.Rect();
        android.graphics.Rect score = new android.graphics.Rect();
        android.view.View measure = imageOf(row, com.torravel.health.R.drawable.mine_is_measure_flag);
        // A visible width equal to the view's width means the mark is in sight and not cut off.
        assertTrue("the measure mark in sight", measure.getGlobalVisibleRect(mark) && mark.width() == measure.getWidth());
        withText(row, "85.5 分").getGlobalVisibleRect(score);
        assertFalse(mark + " over " + score, android.graphics.Rect.intersects(mark, score));
    }

    /** The image under v made from this drawable. */
    private static android.view.View imageOf(android.view.View v, int drawable) {
        // Only an ImageView with a drawable can match, and Robolectric's shadow reports the
        // resource id that drawable was made from.
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null
                && org.robolectric.Shadows.shadowOf(((android.widget.ImageView) v).getDrawable()).getCreatedFromResId() == drawable) {
            return v;
        }
        // Children are searched depth first in order, and the first match is returned; without a
        // match the result is null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = imageOf(((android.view.ViewGroup) v).getChildAt(i), drawable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shownImage(android.view.View v, int drawable) {
        android.view.View image = imageOf(v, drawable);
        // The image must exist and be shown, so an image that is hidden or has a hidden parent
        // counts as absent.
        return image != null && image.isShown();
    }

    @Test
    public void friendDeletedInFriendSettingsIsNoLongerAFriend() throws Exception {
        SetUserPermissionActivity settings = friendSettings();
        android.view.View delete = withText(settings.getWindow().getDecorView(), "删除");
        android.graphics.Rect shown = new android.graphics.Rect();
        // The local visible rect holds only the part of the button that is drawn; a height below
        // the button's own means its bar cuts it.
        delete.getLocalVisibleRect(shown);
        assertEquals("the button is cut by its bar", delete.getHeight(), shown.height());
        tap(delete);
        tap(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.torravel.health.R.id.dialog_btn_bar)).getChildAt(1));
        settle();

        // Deleting the only friend leaves no row at all in relations.
        assertTrue(State.table("relations").isEmpty());
    }

    @Test
    public void girthsRecordedTodayAreSavedAndTheOnesLeftOutKeepTheProfilesHip() throws Exception {
        loggedIn("13800000023", "secret23");
        post("users/edit.json", "terminal_user_session_key", com.torravel.health.domain.other.sp.SpHelper.getInstance().getString("session_key", null),
                "user_id", State.str(State.first("users", State.eq("phone", "13800000023")), "id"), "hip", "95"); // the profile's hip
        GirthRecordActivity record = start(GirthRecordActivity.class, GirthRecordActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication()));
        // the user drags the waistline ruler to 85 cm
        android.view.View waist = rowShowing(record.userGirthRv, "腰围");
        com.torravel.health.user.view.widget.GirthRulerView ruler = waist.findViewById(com.torravel.health.R.id.girth_rulerview);
        // The ruler is taken to space its ticks 8 dp apart, one per 0.1 cm; at density 1 a step is
        // 8 px.
        float step = 8 * ruler.getResources().getDisplayMetrics().density;
        float from = ruler.getWidth() * 0.9f;
        // The finger moves left to raise the value: from a reading of 80 at density 1, (85 − 80) ×
        // 10 × 8 = 400 px, plus half a step, so to = from − 404.
        float to = from - (85f - ruler.getValue()) * 10 * step - step / 2;
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, from, 10, 0));
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_MOVE, to, 10, 0));
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, to, 10, 0));
        assertEquals("85.0 cm", ((android.widget.TextView) waist.findViewById(com.torravel.health.R.id.girth_record_value)).getText().toString());
        android.view.View delete = waist.findViewById(com.torravel.health.R.id.girth_record_delete);
        // The delete button is drawn into a bitmap of its own size so its painted pixels can be
        // counted.
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(delete.getWidth(), delete.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        delete.draw(new android.graphics.Canvas(shown));
        int painted = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            for (int y = 0; y < shown.getHeight(); y++) {
                painted += android.graphics.Color.alpha(shown.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        // An outline leaves most pixels transparent; fewer than half painted means the word is not
        // set on a filled block.
        assertTrue("删除 is an outline around its word, not a block in the word's colour", painted < shown.getWidth() * shown.getHeight() / 2);
        tap(record.findViewById(com.torravel.health.R.id.confirmBtn));
        settle();

        assertTrue(record.isFinishing());
        JsonObject girths = State.first("girths", g -> true);
        // The message prints the whole girths row, so a failure shows every value the server
        // saved.
        assertEquals(String.valueOf(girths), 85.0, State.dbl(girths, "waistline"), 0.01);
        // the girths left out were sent as 0 and are not readings: the history's 腰臀比 is 85 / the profile's 95
        com.torravel.health.user.view.activity.UserGirthActivity history = start(com.torravel.health.user.view.activity.UserGirthActivity.class,
                com.torravel.health.user.view.activity.UserGirthActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication()));
        com.github.mikephil.charting.charts.LineChart ratio = viewOfType(rowShowing(history.findViewById(com.torravel.health.R.id.user_girth_Rv), "腰臀比"),
                com.github.mikephil.charting.charts.LineChart.class);
        assertNotNull("no 腰臀比 point", ratio.getData());
        // The ratio is 85 / 95 ≈ 0.8947, within 0.005 of 0.89; a hip sent as 0 and counted as a
        // reading would not give this value.
        assertEquals(0.89f, ratio.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.005f);
    }
}
