package com.torravel.health.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.gson.JsonObject;
import com.torravel.health.user.presentation.activity.AddressListActivity;
import com.torravel.health.user.presentation.activity.AddressNewActivity;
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
        JsonObject other = register("13800000022", "secret22");
        String key = other.getAsJsonObject("user").get("terminal_user_session_key").getAsString();
        post("healths/user_relation_request.json", "terminal_user_session_key", key,
                "request_account_name", "n13800000021", "group_flag", "2");
    }

    @Test
    public void friendRequestInMessageCentreOpensByItsLinkAndAcceptingMakesBothFriends() throws Exception {
        register("13800000021", "secret21");
        friendRequestFromAnotherAccount();
        new com.torravel.health.domain.user.repository.impl.UserRepositoryImpl().login("13800000021", "secret21").toBlocking().first();
        MessageListActivity list = start(MessageListActivity.class,
                MessageListActivity.getCallIntent(RuntimeEnvironment.getApplication(), "users"));
        list.recyclerView.measure(1080, 1920);
        list.recyclerView.layout(0, 0, 1080, 1920);
        tap(list.recyclerView.getChildAt(0));
        Intent link = nextStarted();
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(HandleUserRequestActivity.class.getName(), handler.activityInfo.name);
        link.setClassName(RuntimeEnvironment.getApplication(), handler.activityInfo.name);
        HandleUserRequestActivity handle = start(HandleUserRequestActivity.class, link);
        tap(withText(handle.getWindow().getDecorView(), "接受"));
        settle();

        assertTrue(handle.isFinishing());
        assertEquals(2, State.table("relations").size());
    }

    @Test
    public void messagesShownInTheMessageCentreAreMarkedReadAndClearAllDeletesThem() throws Exception {
        register("13800000021", "secret21");
        friendRequestFromAnotherAccount();
        new com.torravel.health.domain.user.repository.impl.UserRepositoryImpl().login("13800000021", "secret21").toBlocking().first();
        MessageListActivity list = start(MessageListActivity.class,
                MessageListActivity.getCallIntent(RuntimeEnvironment.getApplication(), "users"));
        assertEquals(1, State.l(State.first("notices", n -> true), "view_flag"));
        tap(withText(list.getWindow().getDecorView(), "全部清空"));
        settle();

        assertTrue(State.table("notices").isEmpty());
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
    }

    /** 13800000021, friends with 13800000022 and with a second group "Gym", opens that friend's settings. */
    private static SetUserPermissionActivity friendSettings() throws Exception {
        FriendInfoActivity profile = start(FriendInfoActivity.class, FriendInfoActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication(), friends()));
        tap(profile.getTitleBar().getRightIv());
        return start(SetUserPermissionActivity.class, nextStarted());
    }

    /** 13800000021 logged in, friends with 13800000022 (answers its id) and with a second group "Gym". */
    private static long friends() throws Exception {
        String key = register("13800000021", "secret21").getAsJsonObject("user").get("terminal_user_session_key").getAsString();
        friendRequestFromAnotherAccount();
        post("healths/user_request_check.json", "terminal_user_session_key", key, "request_flag", "1",
                "id", String.valueOf(State.l(State.first("notices", n -> true), "id")));
        post("users/add_group_name.json", "terminal_user_session_key", key, "name", "Gym", "group_order", "9");
        new com.torravel.health.domain.user.repository.impl.UserRepositoryImpl().login("13800000021", "secret21").toBlocking().first();
        com.torravel.health.user.model.CurUser.INSTANCE.initMasterUserAsCurUser(true);
        new com.torravel.health.user.bizcase.GetUserListCase().downloadUserListAndSendBroadcast();
        settle();
        return State.l(State.first("users", State.eq("phone", "13800000022")), "id");
    }

    @Test
    public void friendSwipedAwayInTheContactListIsNoLongerAFriend() throws Exception {
        friends();
        com.torravel.health.user.view.activity.UserManagementActivity contacts = start(com.torravel.health.user.view.activity.UserManagementActivity.class,
                com.torravel.health.user.view.activity.UserManagementActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication()));
        com.torravel.health.user.view.fragment.ContactListFragment list = (com.torravel.health.user.view.fragment.ContactListFragment)
                contacts.getSupportFragmentManager().getFragments().get(0);
        android.view.View root = contacts.getWindow().getDecorView();
        android.view.View swiped = null;
        for (int group = 2; swiped == null && group < 4; group++) {
            // a group's header opens the group
            root.measure(1080, 1920);
            root.layout(0, 0, 1080, 1920);
            tap(list.contactListRv.getChildAt(group));
            root.measure(1080, 1920);
            root.layout(0, 0, 1080, 1920);
            swiped = swipeRow(root);
        }
        list.onDeleteClick((com.torravel.health.other.widget.swipeitemview.SwipeItemView) swiped);
        tap(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.torravel.health.R.id.dialog_btn_bar)).getChildAt(1));
        settle();

        assertTrue(State.table("relations").isEmpty());
    }

    private static android.view.View swipeRow(android.view.View view) {
        if (view instanceof com.torravel.health.other.widget.swipeitemview.SwipeItemView) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = swipeRow(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void friendSettingsMoveTheFriendToAnotherGroupAndOpenMeasuring() throws Exception {
        SetUserPermissionActivity settings = friendSettings();
        tap((android.view.View) withText(settings.getWindow().getDecorView(), "分组").getParent());
        java.util.List<com.torravel.health.user.model.ManageGroupModel> groups = com.torravel.health.user.store.UserDao.INSTANCE.getAllGroupModel();
        int gym = 0;
        while (!"Gym".equals(groups.get(gym).groupName)) {
            gym++;
        }
        pick(gym);
        touch(settings.measureSwitchButton);
        settle();

        long me = State.l(State.first("users", State.eq("phone", "13800000021")), "id");
        JsonObject rel = State.first("relations", r -> State.l(r, "user_id") == me);
        assertEquals((long) groups.get(gym).serverId, State.l(rel, "user_group_id"));
        assertEquals(1, State.l(rel, "measure_flag"));
        assertEquals(1, State.l(rel, "my_measuring"));
    }

    @Test
    public void friendDeletedInFriendSettingsIsNoLongerAFriend() throws Exception {
        SetUserPermissionActivity settings = friendSettings();
        tap(withText(settings.getWindow().getDecorView(), "删除"));
        tap(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.torravel.health.R.id.dialog_btn_bar)).getChildAt(1));
        settle();

        assertTrue(State.table("relations").isEmpty());
    }

    @Test
    public void girthsRecordedTodayAreSaved() throws Exception {
        loggedIn("13800000023", "secret23");
        GirthRecordActivity record = start(GirthRecordActivity.class, GirthRecordActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication()));
        // the user drags the first ruler (waistline) to 80 cm
        com.torravel.health.user.view.widget.GirthRulerView ruler =
                record.userGirthRv.getChildAt(0).findViewById(com.torravel.health.R.id.girth_rulerview);
        ruler.getValueChangeListener().onMove();
        ruler.getValueChangeListener().onValueChange(80f);
        tap(record.findViewById(com.torravel.health.R.id.confirmBtn));
        settle();

        assertTrue(record.isFinishing());
        JsonObject girths = State.first("girths", g -> true);
        assertEquals(String.valueOf(girths), 80.0, State.d(girths, "waistline"), 0.01);
    }

    @Test
    public void addressAddedFromTheListWithItsPickedAreaIsSaved() throws Exception {
        loggedIn("13800000024", "secret24");
        AddressListActivity list = start(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        tap(withText(list.getWindow().getDecorView(), "添加新地址"));
        Intent toNew = nextStarted();
        AddressNewActivity form = start(AddressNewActivity.class, toNew);
        form.contactNameEt.setText("Lin");
        form.contactPhoneEt.setText("13800000025");
        tap((android.view.View) form.addressEt.getParent());
        pick(1, 1, 1);
        form.streetEt.setText("Road 1");
        tap(withText(form.getWindow().getDecorView(), "保存"));
        settle();

        JsonObject saved = State.first("addresses", a -> true);
        assertNotNull(saved);
        assertEquals("Road 1", State.s(saved, "street"));
        assertEquals(form.addressEt.getText().toString(), State.s(saved, "province") + " " + State.s(saved, "city") + " " + State.s(saved, "area"));
    }

    @Test
    public void addressOpenedFromTheListIsEditedThenDeleted() throws Exception {
        loggedIn("13800000026", "secret26");
        post("address/save_address.json", "terminal_user_session_key", com.torravel.health.domain.other.sp.SpHelper.getInstance().getString("session_key", null),
                "contact_name", "Lin", "contact_phone", "13800000025", "province", "广东省", "city", "深圳市", "area", "南山区", "street", "Road 1");
        AddressListActivity list = start(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        list.getWindow().getDecorView().measure(1080, 1920);
        list.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        android.view.View row = withText(list.getWindow().getDecorView(), "Lin");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        tap(row);
        AddressNewActivity form = start(AddressNewActivity.class, nextStarted());
        form.streetEt.setText("Road 2");
        tap(withText(form.getWindow().getDecorView(), "保存"));
        settle();
        assertEquals("Road 2", State.s(State.first("addresses", a -> true), "street"));

        tap(row);
        AddressNewActivity again = start(AddressNewActivity.class, nextStarted());
        tap(withText(again.getWindow().getDecorView(), "删除地址"));
        tap(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.torravel.health.R.id.dialog_btn_bar)).getChildAt(1));
        settle();
        assertTrue(State.table("addresses").isEmpty());
    }
}
