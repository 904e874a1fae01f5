/*
 * Exercises the family and friend screens against the test server's State tables. Each test logs
 * in or registers accounts, then uses post() calls, as another device would, to seed members,
 * friend requests, acceptances and weighings. It then drives the screens by taps and checks either
 * the server rows or what the contact list rows show. The private helpers share one navigation
 * path: the Mine tab's menu opens user management, its 添加用户 row opens the add-user form, and the
 * first fragment's RecyclerView holds the grouped contacts. Members sit in the 我的好友 group, which
 * is folded, so tests tap that header before looking for a member's row.
 */
package com.torravel.health.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torravel.health.R;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.User;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.store.UserDao;
import com.torravel.health.user.view.activity.AddFriendActivity;
import com.torravel.health.user.view.activity.EditUserActivity;
import com.torravel.health.user.view.activity.FriendInfoActivity;
import com.torravel.health.user.view.activity.FromUserRegisterActivity;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.view.activity.FamilyMeasureActivityTian;
import com.torravel.health.user.view.fragment.NewMineFragment;
import com.torravel.health.user.view.activity.UserManagementActivity;
import com.torravel.health.user.view.fragment.AddUserActivity;
import com.torravel.health.user.view.fragment.ContactListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

import static org.robolectric.Shadows.shadowOf;

/** Family members and friends, from the user management screen the Mine menu opens. */
public class FamilyScreensTest extends UserScreenTestBase {

    /** User management as the Mine tab's menu opens it. */
    private static UserManagementActivity userManagementFromMine() {
        // tapMenu on the Mine tab records the started intent. start() then creates user management
        // from that intent, because Robolectric does not launch started activities itself.
        tapMenu(mineTabOfMain(), R.string.user_management);
        return start(UserManagementActivity.class, nextStarted());
    }

    private static AddUserActivity addUserScreen(UserManagementActivity management) {
        // withText finds the 添加用户 label anywhere in the window. The row helper climbs from it to
        // the list row, which is the view that takes the tap.
        tap(row(withText(management.getWindow().getDecorView(), "添加用户")));
        return start(AddUserActivity.class, nextStarted());
    }

    private static RecyclerView contacts(UserManagementActivity management) {
        // Fragment index 0 is cast to ContactListFragment, so the screen must add that fragment
        // first; its contactListRv is the list the tests read rows from.
        return ((ContactListFragment) management.getSupportFragmentManager().getFragments().get(0)).contactListRv;
    }

    /** The list row holding this view (rows take the taps). */
    private static View row(View view) {
        // Climbs one parent at a time and stops at the child whose parent is the RecyclerView. The
        // view must therefore sit inside a list row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The family member (after the master user) in this phone's database. */
    private static User localMember() {
        // Index 0 of the family list is the master user, so index 1 is the first member. A list
        // holding only the master has no index 1 and get throws.
        return new UserRepositoryImpl().getFamilyUserList().get(1);
    }

    /** The add-user form from user management, filled for Kid: female, born 2012-06-20, 140 cm. */
    private static AddUserActivity newMemberForm() {
        AddUserActivity add = addUserScreen(userManagementFromMine());
        ((EditText) add.findViewById(R.id.nameEt)).setText("Kid");
        // l_feman selects female, which the save test later finds stored on the server as gender
        // 0.
        tap(add.findViewById(R.id.l_feman));
        // birthday and height are set by tapping their labelled rows
        tap(labelledRow(add, "生日"));
        // The month is zero-based, as in DatePicker: 5 gives June, and the form then reads
        // 2012-06-20.
        pickDate(2012, 5, 20);
        tap(labelledRow(add, "身高"));
        // The height picker starts at 80 cm, so index 140 - 80 = 60 selects 140 cm, matching the
        // 140cm the save test asserts.
        pick(140 - 80);
        return add;
    }

    /** The register-as-own-account screen the app opened: phone, its SMS code, password, register. */
    private static void registerOnItsOwn(String phone, String password) throws Exception {
        FromUserRegisterActivity register = start(FromUserRegisterActivity.class, nextStarted());
        ((EditText) register.findViewById(R.id.telephoneNumberEd)).setText(phone);
        // The code button asks the server to send an SMS code. The settle lets that request finish
        // before smsCode reads the code held for this phone.
        tap(register.findViewById(R.id.codeBtn));
        settle();
        ((EditText) register.findViewById(R.id.smsCodeEd)).setText(smsCode(phone));
        settle();
        ((EditText) register.findViewById(R.id.registerPwdEd)).setText(password);
        tap(register.findViewById(R.id.registerBtn));
        // The registration is a network call; settling lets it complete before callers check the
        // new account on the server.
        settle();
    }

    @Test
    public void localFamilyMemberAddedFromUserManagementIsSaved() throws Exception {
        loggedIn("13800000031", "secret31");
        AddUserActivity add = newMemberForm();
        assertEquals("2012-06-20", ((TextView) add.findViewById(R.id.ageTv)).getText().toString());
        assertEquals("140cm", ((TextView) add.findViewById(R.id.heightTv)).getText().toString());
        // Saving posts the member to the server; the settle lets that finish before the users
        // table is searched.
        tap(add.findViewById(R.id.saveBtn));
        settle();

        // The member is found as the first users row with a non-zero master_id, which the
        // logged-in account's own row is expected not to have.
        JsonObject member = State.first("users", u -> State.lng(u, "master_id") != 0);
        assertNotNull(member);
        assertEquals(0, State.lng(member, "gender"));
        assertEquals("Kid", State.str(member, "account_name"));
        assertEquals("2012-06-20", State.str(member, "birthday"));
        assertEquals(140, State.lng(member, "height"));

        // user management, opened again, lists the member (from the server's contacts)
        UserManagementActivity management = start(UserManagementActivity.class,
                UserManagementActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = contacts(management);
        // the member sits in the default group, folded until its header is tapped
        tap(rowShowing(list, "我的好友"));
        rowShowing(list, "Kid");
    }

    /** A height a baby may have (up to 120 cm) stays on the form switched to 宝宝模式. */
    @Test
    public void babyHeightStaysWhenTheNewMemberIsSwitchedToBabyMode() throws Exception {
        loggedIn("13800000031", "secret31");
        AddUserActivity add = addUserScreen(userManagementFromMine());
        tap(labelledRow(add, "身高"));
        pick(100 - 80);
        // modelOneTv opens the mode picker, and option 1 switches to 宝宝模式. The 100 cm picked
        // before must not be reset by the switch, because it is within the baby range of up to 120
        // cm.
        tap(add.findViewById(R.id.modelOneTv));
        pick(1);

        assertEquals("100cm", ((TextView) add.findViewById(R.id.heightTv)).getText().toString());
    }

    @Test
    public void accountFoundByTheFriendTabSearchIsAskedToBeFriendsFromItsProfile() throws Exception {
        register("13800000032", "secret32");
        loggedIn("13800000033", "secret33");
        AddUserActivity add = addUserScreen(start(UserManagementActivity.class,
                UserManagementActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication())));
        tap(withText(add.getWindow().getDecorView(), "好友"));
        settle();
        ((EditText) add.findViewById(R.id.usernameEt)).setText("n13800000032");
        tap(add.findViewById(R.id.sendBtn));
        settle();
        RecyclerView found = add.findViewById(R.id.userListRlv);
        assertEquals(1, found.getAdapter().getItemCount());
        tap(rowShowing(found, "n13800000032"));
        FriendInfoActivity profile = start(FriendInfoActivity.class, nextStarted());
        android.widget.Button befriend = (android.widget.Button) withText(profile.getWindow().getDecorView(), "加为好友");
        // The button's inner height, its height less the top and bottom padding, must hold at
        // least one line of text, or 加为好友 would be cut off.
        assertTrue("its word has no room", befriend.getHeight() - befriend.getTotalPaddingTop() - befriend.getTotalPaddingBottom() >= befriend.getLineHeight());
        tap(befriend);
        AddFriendActivity ask = start(AddFriendActivity.class, nextStarted());
        tap(withText(ask.getWindow().getDecorView(), "发送"));
        settle();

        assertTrue(ask.isFinishing());
        JsonObject asked = State.first("users", State.eq("account_name", "n13800000032"));
        // The request is matched by to_id against the searched account's server id, so a request
        // sent to any other account would not pass.
        assertNotNull(State.first("relation_requests", q -> State.lng(q, "to_id") == State.lng(asked, "id")));
    }

    @Test
    public void familyListIsDownloadedIntoTheDatabaseInTheBackground() throws Exception {
        loggedIn("13800000035", "secret35");
        // a member added on another device of this account
        post("users/edit.json", "terminal_user_session_key", SpHelper.getInstance().getString("session_key", null),
                "account_name", "Grandma", "nick_name", "Grandma", "gender", "0", "height", "160", "birthday", "1950-01-01");
        // the main screen right after a login downloads the list
        start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication(), true));
        // The list downloads in the background, so up to 20 settle rounds are allowed until the
        // local list holds the master plus one member. If it never arrives, localMember's get(1)
        // fails below.
        for (int i = 0; i < 20 && new UserRepositoryImpl().getFamilyUserList().size() < 2; i++) {
            settle();
        }

        // The alias is the name posted for the member from the other device.
        assertEquals("Grandma", localMember().getAlias());
    }

    @Test
    public void localMemberBecomesAnAccountOfItsOwnWithPhoneAndPassword() throws Exception {
        loggedIn("13800000036", "secret36");
        post("users/edit.json", "terminal_user_session_key", SpHelper.getInstance().getString("session_key", null),
                "account_name", "Son", "nick_name", "Son", "gender", "1", "height", "175", "birthday", "2000-01-01");
        // the member's row in user management opens its measure screen, whose title-bar menu edits it
        RecyclerView members = contacts(userManagementFromMine());
        tap(rowShowing(members, "我的好友"));
        tap(rowShowing(members, "Son"));
        FamilyMeasureActivityTian measure = start(FamilyMeasureActivityTian.class, nextStarted());
        // The title bar's right icon opens a popup menu, and the application's latest popup window
        // is searched for 编辑资料.
        tap(measure.getTitleBar().getRightIv());
        tap(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "编辑资料"));
        EditUserActivity edit = start(EditUserActivity.class, nextStarted());
        // l_reg starts the register-as-own-account flow for the member being edited.
        tap(edit.findViewById(R.id.l_reg));
        registerOnItsOwn("13800000037", "secret37");

        // The new phone's server row keeps the member's name, Son, so the member itself became the
        // account rather than a new, unrelated one.
        assertEquals("Son", State.str(State.first("users", State.eq("phone", "13800000037")), "account_name"));
        // back on the main screen the app opens, the Mine card's 编辑资料 edits the master, and user management lists the new account
        MainActivity main = start(MainActivity.class, nextStarted());
        tap(main.findViewById(R.id.userLy));
        tap(main.findViewById(R.id.user_edit_Tv));
        // The edit screen opened from the Mine card shows the master's default name, n followed by
        // its phone, not the member's name.
        assertEquals("n13800000036", ((EditText) start(EditUserActivity.class, nextStarted()).findViewById(R.id.nameEt)).getText().toString());
        // Tab fragment index 3 is cast to the Mine fragment, whose menu opens user management
        // again.
        tapMenu((NewMineFragment) main.getTabFragments()[3], R.string.user_management);
        // the member's group is still unfolded as it was left
        rowShowing(contacts(start(UserManagementActivity.class, nextStarted())), "Son");
    }

    /** The account of phone, logged in here, with a local member Grandma and a friend (friendPhone) it accepted; the friend's session key. */
    private static String memberAndFriend(String friendPhone, String phone) throws Exception {
        // register returns the server's JSON; the session key in its user object lets the test
        // post requests as the friend.
        String friend = register(friendPhone, "secret").getAsJsonObject("user").get("terminal_user_session_key").getAsString();
        loggedIn(phone, "secret");
        String key = SpHelper.getInstance().getString("session_key", null);
        post("users/edit.json", "terminal_user_session_key", key, "account_name", "Grandma", "nick_name", "Grandma",
                "gender", "0", "height", "160", "birthday", "1950-01-01");
        // The friend asks to befriend this account by its default name with group_flag 2, which
        // puts the request in the first notices row.
        post("healths/user_relation_request.json", "terminal_user_session_key", friend, "request_account_name", "n" + phone, "group_flag", "2");
        // The account accepts with request_flag 1. The notice is taken as the first notices row,
        // so this helper expects it to be the only one.
        post("healths/user_request_check.json", "terminal_user_session_key", key, "request_flag", "1",
                "id", String.valueOf(State.lng(State.first("notices", n -> true), "id")));
        return friend;
    }

    /**
     * A member weighed on the account's other phone and a friend weighed on hers while user management was open: back
     * there, their rows show the new scores; her weighing deleted and a sign the friend writes show the same way.
     */
    @Test
    public void newWeighingsAndProfilesOfAMemberAndAFriendShowInUserManagement() throws Exception {
        String friend = memberAndFriend("13800000049", "13800000050");
        String key = SpHelper.getInstance().getString("session_key", null);
        UserManagementActivity management = userManagementFromMine();
        RecyclerView list = contacts(management);
        tap(rowShowing(list, "我的好友"));
        rowShowing(list, "Grandma");
        long grandma = State.lng(State.first("users", State.eq("account_name", "Grandma")), "id");
        // Grandma's weighing is posted under the account's key with her user_id. The friend's
        // weighing carries no user_id and is posted under her own key.
        post("measurements/synchronize.json", "terminal_user_session_key", key, "json", "[{\"user_id\":" + grandma + ",\"weight\":55.1,\"score\":86.5}]");
        post("measurements/synchronize.json", "terminal_user_session_key", friend, "json", "[{\"weight\":60.2,\"score\":77.5}]");
        // Returning to the open screen must refresh the rows already shown, so the new scores
        // appear without reopening it.
        backTo(management);

        assertNotNull(withText(rowShowing(list, "Grandma"), "86.5 分"));
        assertNotNull(withText(rowShowing(list, "n13800000049"), "77.5 分"));
        // the other phone deletes her weighing again, and the friend writes a sign on her own
        post("measurements/delete.json", "terminal_user_session_key", key, "measurement_id",
                String.valueOf(State.lng(State.first("measurements", State.eq("user_id", grandma)), "data_id")));
        post("users/edit.json", "terminal_user_session_key", friend, "user_id", String.valueOf(State.lng(State.first("users",
                State.eq("phone", "13800000049")), "id")), "sign", "Swims at six");
        backTo(management);
        // With her only weighing deleted, the row must no longer show the old score.
        assertNull(withText(rowShowing(list, "Grandma"), "86.5 分"));
        assertNotNull(withText(rowShowing(list, "n13800000049"), "Swims at six"));
    }

    /**
     * The main screen the login opened is created again after the friend weighed on her phone: user management lists
     * the member and the friend again, in their group with their scores.
     */
    @Test
    public void memberAndFriendStayInUserManagementWhenTheMainScreenOfTheLoginIsCreatedAgain() throws Exception {
        String friend = memberAndFriend("13800000053", "13800000054");
        String key = SpHelper.getInstance().getString("session_key", null);
        // Grandma's server id is read so that her weighing can be posted for her by the account.
        long grandma = State.lng(State.first("users", State.eq("account_name", "Grandma")), "id");
        post("measurements/synchronize.json", "terminal_user_session_key", key, "json", "[{\"user_id\":" + grandma + ",\"weight\":55.1,\"score\":79.5}]");
        post("measurements/synchronize.json", "terminal_user_session_key", friend, "json", "[{\"weight\":60.2,\"score\":82.7}]");
        MainActivity main = start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication(), true));
        nextStarted(); // the bind-scale screen, opened on the first creation only
        RecyclerView list = userManagementOf(main);
        tap(rowShowing(list, "我的好友"));
        assertNotNull(withText(rowShowing(list, "Grandma"), "79.5 分"));
        assertNotNull(withText(rowShowing(list, "n13800000053"), "82.7 分"));
        // A later weighing of the friend is posted before the main screen is recreated. After the
        // recreation it must show as 84.0, while Grandma keeps 79.5.
        post("measurements/synchronize.json", "terminal_user_session_key", friend, "json", "[{\"weight\":61.0,\"score\":84.0}]");

        // the group stays unfolded as it was left
        list = userManagementOf(recreate(main));
        assertNotNull(withText(rowShowing(list, "Grandma"), "79.5 分"));
        assertNotNull(withText(rowShowing(list, "n13800000053"), "84.0 分"));
    }

    /** Mine → 用户管理 on the main screen a login opens. */
    private static RecyclerView userManagementOf(MainActivity main) {
        tap(main.findViewById(R.id.userLy));
        tapMenu((NewMineFragment) main.getTabFragments()[3], R.string.user_management);
        return contacts(start(UserManagementActivity.class, nextStarted()));
    }

    @Test
    public void afterALogoutTheNextAccountSeesItsOwnMembersAndFriendsInUserManagement() throws Exception {
        // the next account, with a member and a friend made on other devices
        String key = register("13800000044", "secret44").getAsJsonObject("user").get("terminal_user_session_key").getAsString();
        post("users/edit.json", "terminal_user_session_key", key, "account_name", "Grandpa", "nick_name", "Grandpa",
                "gender", "1", "height", "170", "birthday", "1950-01-01");
        post("healths/user_relation_request.json", "terminal_user_session_key",
                register("13800000045", "secret45").getAsJsonObject("user").get("terminal_user_session_key").getAsString(),
                "request_account_name", "n13800000044", "group_flag", "2");
        // The second account accepts its friend's request, found as the first notices row, before
        // the first account ever logs in here.
        post("healths/user_request_check.json", "terminal_user_session_key", key, "request_flag", "1",
                "id", String.valueOf(State.lng(State.first("notices", n -> true), "id")));
        // the first account has looked at its user management, then logs out from Mine
        loggedIn("13800000046", "secret46");
        NewMineFragment mine = mineTabOfMain();
        tapMenu(mine, R.string.user_management);
        start(UserManagementActivity.class, nextStarted());
        // logOutAndLogIn returns the main screen of the second login. User management opened from
        // it must list that account's members and friend, not those the first account viewed.
        MainActivity main = logOutAndLogIn(mine, "13800000044", "secret44");
        tap(main.findViewById(R.id.userLy));
        tapMenu((NewMineFragment) main.getTabFragments()[3], R.string.user_management);
        RecyclerView list = contacts(start(UserManagementActivity.class, nextStarted()));
        tap(rowShowing(list, "我的好友"));
        rowShowing(list, "Grandpa");
        rowShowing(list, "n13800000045");
    }

    @Test
    public void personOnTheUnsavedAddUserFormRegistersAsAnAccountOfItsOwn() throws Exception {
        loggedIn("13800000047", "secret47");
        // The form is filled but never saved; l_reg sends its person straight to registration.
        tap(newMemberForm().findViewById(R.id.l_reg));
        registerOnItsOwn("13800000048", "secret48");

        JsonObject account = State.first("users", State.eq("phone", "13800000048"));
        // The new account takes the unsaved form's name, gender, birthday and height, so the
        // form's values travel into the registration.
        assertEquals("Kid", State.str(account, "account_name"));
        assertEquals(0, State.lng(account, "gender"));
        assertEquals("2012-06-20", State.str(account, "birthday"));
        assertEquals(140, State.lng(account, "height"));
        long me = State.lng(State.first("users", State.eq("phone", "13800000047")), "id");
        // A relations row linking the logged-in account (user_id) to the new one (follow_user_id)
        // must exist after the registration.
        assertNotNull(State.first("relations", rel -> State.lng(rel, "user_id") == me && State.lng(rel, "follow_user_id") == State.lng(account, "id")));
        // The new account must be able to log in with its own password; the blocking call throws
        // if the login emits an error.
        new UserRepositoryImpl().login("13800000048", "secret48").toBlocking().first();
    }

    @Test
    public void friendRequestGoesInAGroupAddedAndPickedThereWithMeasuringAllowed() throws Exception {
        register("13800000038", "secret38");
        loggedIn("13800000039", "secret39");
        UserModel other = new UserModel();
        other.cattleCode = State.str(State.first("users", State.eq("phone", "13800000038")), "code");
        other.accountName = "n13800000038";
        AddFriendActivity ask = start(AddFriendActivity.class, AddFriendActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication(), other));
        // The group label's parent is the row that takes the tap and opens the group picker.
        View groupRow = (View) ask.groupNameTv.getParent();
        tap(groupRow);
        // Picking the index equal to the group count selects the entry after the last group, which
        // opens a dialog that asks for a new group's name. For example, with 3 groups the index is
        // 3.
        pick(UserDao.INSTANCE.getAllGroupModel().size());
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) input.findViewById(R.id.dialog_content)).getChildAt(0)).setText("Gym");
        // The second button of the dialog's bar accepts the typed name, as in the other dialogs
        // here.
        tap(((ViewGroup) input.findViewById(R.id.dialog_btn_bar)).getChildAt(1));
        settle();
        // The added group is last in the DAO's list, so its index is the new size minus one.
        int gym = UserDao.INSTANCE.getAllGroupModel().size() - 1;
        tap(groupRow);
        pick(gym);
        assertEquals("Gym", ask.groupNameTv.getText().toString());
        // Measuring is turned on by a touch on the switch, so the request must carry 1 in both
        // measure_flag and my_measuring.
        touch(ask.measureSwitchButton);
        tap(withText(ask.getWindow().getDecorView(), "发送"));
        settle();

        JsonObject asked = State.first("relation_requests", q -> true);
        // The request's user_group_id must be the server id of the group named Gym, showing that
        // the new group was created on the server and then picked.
        assertEquals(State.lng(State.first("groups", g -> "Gym".equals(State.str(g, "name"))), "id"), State.lng(asked, "user_group_id"));
        assertEquals(1, State.lng(asked, "measure_flag"));
        assertEquals(1, State.lng(asked, "my_measuring"));
    }

    /** The friend tab of the add-user screen, from user management. */
    private static AddUserActivity friendTab() {
        AddUserActivity add = addUserScreen(start(UserManagementActivity.class,
                UserManagementActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication())));
        tap(withText(add.getWindow().getDecorView(), "好友"));
        settle();
        return add;
    }

    @Test
    public void contactsInviteFromTheFriendTabOpensTheContactListWithTheDownloadLink() throws Exception {
        loggedIn("13800000040", "secret40");
        // READ_CONTACTS is granted first, so the invite row goes straight to the contact list
        // screen instead of asking for the permission.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        AddUserActivity add = friendTab();
        tap(labelledRow(add, "邀请通讯录好友"));

        Intent contacts = nextStarted();
        assertEquals(com.torravel.health.user.view.activity.ContactListActivity.class.getName(), screen(contacts));
        // The contact list receives the invite SMS text as an extra.
        assertEquals("我在用可以测脂肪的天天轻app,你也下载试试吧！网址是：http://download.example/mobile/apps/ttq_down",
                contacts.getStringExtra(com.torravel.health.user.view.activity.ContactListActivity.KEY_SMS));
    }

    @Test
    public void accountSearchRowOfTheFriendTabFindsAnAccountByName() throws Exception {
        register("13800000041", "secret41");
        loggedIn("13800000042", "secret42");
        AddUserActivity add = friendTab();
        tap(labelledRow(add, "搜索天天轻好友"));
        com.torravel.health.user.view.activity.AddDravaNexFriendActivity search =
                start(com.torravel.health.user.view.activity.AddDravaNexFriendActivity.class, nextStarted());
        search.usernameEt.setText("n13800000041");
        tap(withText(search.getWindow().getDecorView(), "查找"));
        settle();

        assertEquals(1, search.userListRlv.getAdapter().getItemCount());
        rowShowing(search.userListRlv, "n13800000041");

        // A pull of 15 on the list starts a reload. The loop then settles until the refresh header
        // stops or 100 rounds pass, and the one account must still be the only row.
        com.torravel.health.Tap.drag(search.userListRlv, 15, () -> !search.rotateHeaderListViewFrame.isRefreshing());
        for (int wait = 0; wait < 100 && search.rotateHeaderListViewFrame.isRefreshing(); wait++) {
            settle();
        }
        assertEquals("the account after a pull to reload", 1, search.userListRlv.getAdapter().getItemCount());
    }

    /** Found accounts fill more than the screen; scrolled to its end, the list asks for the page after the last one shown. */
    @Test
    public void accountsFoundByTheFriendTabSearchAreEachListedOnceWhenScrolledToTheEnd() throws Exception {
        // Twelve accounts are registered, with phones ending in 10 through 21. The search prefix
        // n1380000051 matches exactly the ten ending in 10 to 19.
        for (int i = 10; i < 22; i++) {
            register("138000005" + i, "secret");
        }
        loggedIn("13800000599", "secret99");
        tap(labelledRow(friendTab(), "搜索天天轻好友"));
        com.torravel.health.user.view.activity.AddDravaNexFriendActivity search =
                start(com.torravel.health.user.view.activity.AddDravaNexFriendActivity.class, nextStarted());
        search.usernameEt.setText("n1380000051");
        tap(withText(search.getWindow().getDecorView(), "查找"));
        rowShowing(search.userListRlv, "n13800000510");
        // Three scrolls of a full list height reach the end, and each settle lets the next page
        // load. A count of exactly 10 shows that no page was loaded twice.
        for (int i = 0; i < 3; i++) {
            search.userListRlv.scrollBy(0, search.userListRlv.getHeight()); // a finger's fling to the end
            settle();
        }

        assertEquals(10, search.userListRlv.getAdapter().getItemCount());
        // The last match is listed, so the page after the first one shown was fetched.
        rowShowing(search.userListRlv, "n13800000519");
    }

    @Test
    public void qqAndWeixinInvitesFromTheFriendTabStopAtTheInstalledCheck() throws Exception {
        loggedIn("13800000043", "secret43");
        AddUserActivity add = friendTab();
        tap(labelledRow(add, "邀请QQ好友"));
        // No chat client is installed under Robolectric, so each of the two invites stops at its
        // installed check and only shows a toast.
        assertEquals("您还没有安装QQ客户端哦!", ShadowToast.getTextOfLatestToast());

        tap(labelledRow(add, "邀请微信好友"));
        Dialog choice = ShadowDialog.getLatestDialog();
        // The second invite first opens a choice dialog; its friend option leads to the same
        // installed check.
        tap(withText(choice.getWindow().getDecorView(), "微信好友"));
        assertEquals("您还没有安装微信客户端哦!", ShadowToast.getTextOfLatestToast());
    }
}
