package com.torravel.health.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torravel.health.R;
import com.torravel.health.user.store.UserDao;
import com.torravel.health.user.view.activity.ManageGroupActivity;
import com.torravel.health.user.view.activity.UserManagementActivity;
import com.torravel.health.user.view.fragment.AddUserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Family members and friends, from the user management screen the Mine menu opens. */
public class FamilyScreensTest extends UserScreenTestBase {

    private static AddUserActivity addUserScreen() {
        UserManagementActivity management = start(UserManagementActivity.class,
                UserManagementActivity.Companion.getCallIntent(RuntimeEnvironment.getApplication()));
        tap(row(withText(management.getWindow().getDecorView(), "添加用户")));
        return start(AddUserActivity.class, nextStarted());
    }

    /** The list row holding this view (rows take the taps). */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void localFamilyMemberAddedFromUserManagementIsSaved() throws Exception {
        loggedIn("13800000031", "secret31");
        AddUserActivity add = addUserScreen();
        ((EditText) add.findViewById(R.id.nameEt)).setText("Kid");
        tap(add.findViewById(R.id.ageTv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        tap(add.findViewById(R.id.heightTv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        tap(add.findViewById(R.id.l_feman));
        tap(add.findViewById(R.id.saveBtn));
        settle();

        JsonObject member = State.first("users", u -> State.l(u, "master_id") != 0);
        assertNotNull(member);
        assertEquals(0, State.l(member, "gender"));
    }

    @Test
    public void friendTabSearchFindsAnotherAccountOnTheServer() throws Exception {
        register("13800000032", "secret32");
        loggedIn("13800000033", "secret33");
        AddUserActivity add = addUserScreen();
        tap(withText(add.getWindow().getDecorView(), "好友"));
        settle();
        ((EditText) add.findViewById(R.id.usernameEt)).setText("n13800000032");
        tap(add.findViewById(R.id.sendBtn));
        settle();
        RecyclerView found = add.findViewById(R.id.userListRlv);
        assertEquals(1, found.getAdapter().getItemCount());
        found.measure(1080, 1920);
        found.layout(0, 0, 1080, 1920);
        assertEquals("n13800000032", ((android.widget.TextView) found.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
    }

    @Test
    public void groupAddedInManageGroupsIsSaved() throws Exception {
        loggedIn("13800000034", "secret34");
        ManageGroupActivity groups = start(ManageGroupActivity.class,
                ManageGroupActivity.getCallIntent(RuntimeEnvironment.getApplication(), UserDao.INSTANCE.getAllGroupModel()));
        tap(groups.findViewById(R.id.manageGroupRl));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) input.findViewById(R.id.dialog_content)).getChildAt(0)).setText("Colleagues");
        tap(((ViewGroup) input.findViewById(R.id.dialog_btn_bar)).getChildAt(1));
        settle();

        assertNotNull(State.first("groups", g -> "Colleagues".equals(State.s(g, "name"))));
    }
}
