/*
 * Robolectric tests that drive the Mine tab of MainActivity and the screens reached from it by
 * real taps, then check both the device side (the SpHelper login flag, CurUser) and the server
 * side (tables read through State). Most tests start from an account set up by loggedIn and walk
 * screen to screen: a tap fires an intent, nextStarted hands it over, and start builds the next
 * activity from it. Work that reaches the server is followed by settle() before anything is
 * asserted. Girths are sometimes posted straight to the server so a screen has data without going
 * through its form. The private helpers chain the same way: renameFromMineCard, themeCards,
 * accountSecurity and securityRow each return or leave the screen the next step needs.
 */
package com.torravel.health.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torravel.health.R;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.main.view.activity.WelcomeActivity;
import com.torravel.health.user.model.CurUser;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.user.view.activity.AccountManagerActivity;
import com.torravel.health.user.view.activity.BindPhoneActivity;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.github.mikephil.charting.charts.LineChart;
import com.torravel.health.system.view.activity.SystemSetTianActivity;
import com.torravel.health.user.view.activity.DeleteAccountActivity;
import com.torravel.health.user.view.activity.GirthRecordActivity;
import com.torravel.health.user.view.activity.UserGirthActivity;
import com.torravel.health.user.view.activity.UserGirthGuideActivity;
import com.torravel.health.user.view.activity.ModifyUserPwdActivity;
import com.torravel.health.user.view.activity.EditUserActivity;
import com.torravel.health.user.view.activity.UserManagementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** The Mine tab of the main screen and the screens its menu and card open. */
public class MineScreensTest extends UserScreenTestBase {

    @Test
    public void logoutFromMineMenuWithMainOpenEndsTheSessionAndOpensWelcome() throws Exception {
        loggedIn("13800000012", "secret12");
        tapMenu(mineTabOfMain(), R.string.user_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Child 1 of the dialog's button bar is the button this test uses to confirm the logout.
        tap(((ViewGroup) confirm.findViewById(R.id.dialog_btn_bar)).getChildAt(1));

        // A finished logout shows up in three places: WelcomeActivity is started, the stored login
        // flag is cleared and no current user is left in memory.
        assertEquals(WelcomeActivity.class.getName(), screen(nextStarted()));
        assertFalse(SpHelper.getInstance().hasLogin());
        assertNull(CurUser.INSTANCE.getCurUser());
    }

    /** Mine card → 编辑资料, the name typed and saved. */
    private static void renameFromMineCard(String name) {
        // The 编辑资料 word on the Mine card is the entry to the profile editor, so the card's own
        // view is searched and not the activity's.
        tap(mineTabOfMain().getView().findViewById(R.id.user_edit_Tv));
        EditUserActivity edit = start(EditUserActivity.class, nextStarted());
        ((EditText) edit.findViewById(R.id.nameEt)).setText(name);
        tap(edit.findViewById(R.id.saveBtn));
        // Lets the save reach the server before the caller reads State or CurUser.
        settle();
    }

    @Test
    public void editOwnProfileFromMineCardSavesTheNewName() throws Exception {
        loggedIn("13800000013", "secret13");
        renameFromMineCard("Renamed");

        // The server's users row is found by its phone and its account_name is compared; the next
        // line checks that the in-memory master user took the same name.
        assertEquals("Renamed", State.str(State.first("users", u -> "13800000013".equals(State.str(u, "phone"))), "account_name"));
        assertEquals("Renamed", CurUser.INSTANCE.getMasterUser().accountName);
    }

    /** Renamed to a longer name, the Mine card shows it clear of 编辑资料. */
    @Test
    public void longerOwnNameOnTheMineCardStaysClearOfEdit() throws Exception {
        loggedIn("13800000018", "secret18");
        renameFromMineCard("住在隔壁楼一起晨跑的小王同学");
        // The card is fetched again after the rename so the rectangles are measured on the layout
        // that shows the new name.
        android.view.View card = mineTabOfMain().getView();

        android.graphics.Rect name = new android.graphics.Rect();
        android.graphics.Rect editWord = new android.graphics.Rect();
        // Global visible rectangles put both views in the same screen coordinates, so
        // Rect.intersects can compare them even though they sit in different parents.
        card.findViewById(R.id.userNameTv).getGlobalVisibleRect(name);
        card.findViewById(R.id.user_edit_Tv).getGlobalVisibleRect(editWord);
        assertEquals("住在隔壁楼一起晨跑的小王同学", ((android.widget.TextView) card.findViewById(R.id.userNameTv)).getText().toString());
        // The message prints both rectangles, so a failure shows by how much the name runs into
        // the edit word.
        assertFalse(name + " under " + editWord, android.graphics.Rect.intersects(name, editWord));
    }

    @Test
    public void deletingOwnAccountFromAccountSecurityWithMainOpenEndsItAndOpensWelcome() throws Exception {
        loggedIn("13800000014", "secret14");
        tapMenu(mineTabOfMain(), R.string.system_setting);
        SystemSetTianActivity settings = start(SystemSetTianActivity.class, nextStarted());
        tap(settings.findViewById(R.id.accountManagerTv));
        // securityRow returns the parent of the 注销账号 label, because the row and not the label
        // handles the tap.
        tap(securityRow(start(AccountManagerActivity.class, nextStarted()), "注销账号"));
        DeleteAccountActivity delete = start(DeleteAccountActivity.class, nextStarted());
        RecyclerView reasons = delete.findViewById(R.id.recyclerView);
        // The reason row is found by the no_help string and its noHelpRl child is tapped; tapping
        // the row itself would miss the view that takes the click.
        tap(rowShowing(reasons, delete.getString(R.string.no_help)).findViewById(R.id.noHelpRl));
        tap(delete.findViewById(R.id.logoutBtn));
        // sureDeleteBt is the confirming button of the dialog the delete button opens.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureDeleteBt));

        assertEquals(WelcomeActivity.class.getName(), screen(nextStarted()));
        // With the account deleted, no users row is left for its phone, so State.first returns
        // null.
        assertNull(State.first("users", u -> "13800000014".equals(State.str(u, "phone"))));
        assertNull(CurUser.INSTANCE.getCurUser());
    }

    /** Mine → 设置 → 个性化: how many theme cards it shows once the server answered. */
    private static int themeCards(com.torravel.health.user.view.fragment.NewMineFragment mine) {
        tapMenu(mine, R.string.system_setting);
        tap(start(SystemSetTianActivity.class, nextStarted()).findViewById(R.id.l_theme_set));
        RecyclerView cards = start(com.torravel.health.system.view.activity.IndividualThemeActivity.class, nextStarted()).findViewById(R.id.contentRyVp);
        // The list fills only after the server answers, so this polls settle() up to 20 times and
        // stops as soon as any item is there; if none arrives the count returned is 0 and the
        // caller's check fails.
        for (int i = 0; i < 20 && cards.getAdapter().getItemCount() == 0; i++) {
            settle();
        }
        return cards.getAdapter().getItemCount();
    }

    @Test
    public void themeCardsAreAllThereForTheAccountLoggedInAfterALogout() throws Exception {
        // The second account is only registered here, so the later switch to it has an account to
        // log in with.
        register("13800000049", "secret49");
        loggedIn("13800000050", "secret50");
        com.torravel.health.user.view.fragment.NewMineFragment mine = mineTabOfMain();
        int cards = themeCards(mine);
        // logOutAndLogIn swaps to the registered account and hands back the MainActivity it ends
        // on.
        MainActivity main = logOutAndLogIn(mine, "13800000049", "secret49");
        // userLy is tapped so the Mine fragment exists again; that is why getTabFragments()[3] is
        // cast to NewMineFragment below.
        tap(main.findViewById(R.id.userLy));

        // cards > 0 makes sure the comparison below is not between two empty lists.
        assertTrue(cards > 0);
        assertEquals(cards, themeCards((com.torravel.health.user.view.fragment.NewMineFragment) main.getTabFragments()[3]));
    }

    /** Account security as the settings screen opens it (the way there: the test above). */
    private static AccountManagerActivity accountSecurity() {
        // An explicit intent opens account security directly, skipping the settings screen, since
        // the route there is already covered by the delete-account test.
        return start(AccountManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountManagerActivity.class));
    }

    /** The row of account security showing this text (rows take the taps). */
    private static android.view.View securityRow(AccountManagerActivity account, String text) {
        // withText finds the label anywhere in the decor view; its parent is the row, which is the
        // view the taps go to.
        return (android.view.View) withText(account.getWindow().getDecorView(), text).getParent();
    }

    @Test
    public void passwordChangedInAccountSecurityReplacesTheOldOne() throws Exception {
        loggedIn("13800000015", "secret15");
        tap(securityRow(accountSecurity(), "修改密码"));
        ModifyUserPwdActivity modify = start(ModifyUserPwdActivity.class, nextStarted());
        // the form top to bottom, as a user fills it: the old password, the new one, then 确定
        EditText old = modify.findViewById(R.id.oldPwd);
        EditText fresh = modify.findViewById(R.id.newPwd);
        android.view.View sure = modify.findViewById(R.id.upDatePwdBtn);
        assertEquals("请输入原密码", old.getHint().toString());
        assertEquals("请输入新密码", fresh.getHint().toString());
        // The comparison is on window y coordinates from top(), so the old field, the new field
        // and 确定 must stand in that order down the screen.
        assertTrue(top(old) < top(fresh) && top(fresh) < top(sure));
        fill(old, "secret15");
        fill(fresh, "newpas15");
        tap(sure);
        settle();

        // This is the test's only check: RxJava's toBlocking().first() rethrows an error from the
        // login, so a server that refuses the new password fails the test.
        new UserRepositoryImpl().login("13800000015", "newpas15").toBlocking().first();
    }

    /**
     * getLocationInWindow writes x and y into the array, and only y is returned; for a view 300 px
     * below the window's top this gives 300.
     */
    private static int top(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void phoneBoundInAccountSecurityIsSavedToTheQqAccount() throws Exception {
        qqLoggedIn("QQ0016");
        tap(securityRow(accountSecurity(), "绑定手机"));
        BindPhoneActivity bind = start(BindPhoneActivity.class, nextStarted());
        fill(bind.findViewById(R.id.accountEt), "13800000016");
        // codeButton asks the server for an SMS code; smsCode then gives the code kept for that
        // phone, so no real message is needed.
        tap(bind.findViewById(R.id.codeButton));
        settle();
        fill(bind.findViewById(R.id.codeEt), smsCode("13800000016"));
        settle();
        tap(bind.findViewById(R.id.bindBtn));
        settle();

        assertEquals("13800000016", State.str(State.first("users", State.eq("qq_openid", "QQ0016")), "phone"));
        // Besides the server row, BindPhoneActivity must report the new phone back to its caller
        // in the result intent's phone extra.
        assertEquals("13800000016", shadowOf(bind).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void qqUnboundInAccountSecurityIsRemovedFromTheAccount() throws Exception {
        qqLoggedIn("QQ0017");
        AccountManagerActivity account = accountSecurity();
        // The tap goes to the parent row of bindQQ; afterwards no users row keeps that openid and
        // the label shows the unbound text again.
        tap((android.view.View) account.bindQQ.getParent());
        settle();

        assertNull(State.first("users", State.eq("qq_openid", "QQ0017")));
        assertEquals("+ 绑定", account.bindQQ.getText().toString());
    }

    @Test
    public void girthHistoryFromTheMineMenuShowsTheSavedWaistlineAndLeadsToTheMeasuringGuide() throws Exception {
        loggedIn("13800000018", "secret18");
        // The session key stored at login authenticates the direct post, which saves a waistline
        // of 80 for this account.
        post("girths/save_girth.json", "terminal_user_session_key",
                com.torravel.health.domain.other.sp.SpHelper.getInstance().getString("session_key", null), "waistline", "80");
        tapMenu(mineTabOfMain(), R.string.user_girth);
        UserGirthActivity history = start(UserGirthActivity.class, nextStarted());
        // The row is found by its 腰围 title and its LineChart read: the first entry of the first
        // data set must hold the 80 posted above.
        LineChart waist = viewOfType(rowShowing(history.findViewById(R.id.user_girth_Rv), "腰围"), LineChart.class);
        assertEquals(80f, waist.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);

        tap(history.findViewById(R.id.user_add_girth));
        GirthRecordActivity record = start(GirthRecordActivity.class, nextStarted());
        // The title bar's right icon is what opens the measuring guide from the record screen.
        tap(((TitleBar) record.findViewById(R.id.titleBar)).getRightIv());
        UserGirthGuideActivity guide = start(UserGirthGuideActivity.class, nextStarted());
        assertTrue(guide.viewPager.getAdapter().getCount() > 0);
    }

    @Test
    public void birthdayAndHeightPickedInTheirRowsOfEditProfileAreSaved() throws Exception {
        loggedIn("13800000019", "secret19");
        tap(mineTabOfMain().getView().findViewById(R.id.user_edit_Tv));
        EditUserActivity edit = start(EditUserActivity.class, nextStarted());
        tap(labelledRow(edit, "生日"));
        // The picked month is zero-based, as in java.util.Calendar: (1985, 6, 15) shows as
        // 1985-07-15 below.
        pickDate(1985, 6, 15);
        tap(labelledRow(edit, "身高"));
        // pick takes a list position, and the heights are taken to start at 80 cm, so 182 cm is
        // position 182 − 80 = 102.
        pick(182 - 80);
        edit = recreate(edit); // created again before saving (a configuration change): the rows show the picks
        assertEquals("1985-07-15", ((android.widget.TextView) edit.findViewById(R.id.ageTv)).getText().toString());
        assertEquals("182cm", ((android.widget.TextView) edit.findViewById(R.id.heightTv)).getText().toString());
        tap(edit.findViewById(R.id.saveBtn));
        settle();

        com.google.gson.JsonObject me = State.first("users", u -> "13800000019".equals(State.str(u, "phone")));
        assertEquals("1985-07-15", State.str(me, "birthday"));
        // The height is checked as a number, without the cm the row shows.
        assertEquals(182, State.lng(me, "height"));
    }

    @Test
    public void girthHistoryShowsEachGirthInARowOfItsOwnWithSeveralOnTheScreen() throws Exception {
        loggedIn("13800000020", "secret20");
        post("girths/save_girth.json", "terminal_user_session_key",
                com.torravel.health.domain.other.sp.SpHelper.getInstance().getString("session_key", null), "bust", "90", "waistline", "80");
        tapMenu(mineTabOfMain(), R.string.user_girth);
        UserGirthActivity history = start(UserGirthActivity.class, nextStarted());
        RecyclerView list = history.findViewById(R.id.user_girth_Rv);

        // as the screen opens, unscrolled: the bust row and the waistline row below it, each whole
        String[] names = {"胸围", "腰围"};
        float[] values = {90f, 80f};
        // Rows 0 and 1 are checked in order against names and values at the same index, so the
        // arrays must stay in the adapter's order.
        for (int row = 0; row < 2; row++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
            // A holder is null when its row is not laid out; a bottom at most the list's height
            // means the row is whole on screen without scrolling.
            assertTrue("row " + row + " is not on the screen", holder != null && holder.itemView.getBottom() <= list.getHeight());
            assertTrue(withText(holder.itemView, names[row]) != null);
            LineChart chart = viewOfType(holder.itemView, LineChart.class);
            assertEquals(values[row], chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        }
    }
}
