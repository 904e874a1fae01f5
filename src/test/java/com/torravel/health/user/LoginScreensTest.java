/*
 * Robolectric tests that walk a user through phone login, two-step phone registration, password
 * reset, finishing a QQ sign-up, re-login after an upgrade, closed registration and the user
 * agreement, against a server whose records are read and changed through State. A test starts an
 * activity and works its widgets with the base class's fill, tap and settle helpers. It then takes
 * the intent that screen fired with nextStarted and starts the next screen from it, so control
 * moves screen by screen as a user's would. Outcomes are read from Robolectric's latest toast and
 * dialog, SpHelper's login flag and the server's users and settings records.
 */
package com.torravel.health.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torravel.health.R;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.main.view.activity.PauseRegisterActivity;

import com.torravel.health.user.view.activity.ForgetPwdActivity;
import com.torravel.health.user.view.activity.ProtocolActivity;
import com.torravel.health.user.view.activity.LoginActivity;
import com.torravel.health.user.view.activity.BabyModelIntroduceActivity;
import com.torravel.health.user.view.activity.RegisterActivity;
import com.torravel.health.user.view.activity.UserRegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Logging in and registering, as the user reaches them from the start. */
public class LoginScreensTest extends UserScreenTestBase {

    @Test
    public void loginWithPhoneAndPasswordOpensMain() throws Exception {
        // The account exists before the screen opens, so only the password decides whether login
        // succeeds.
        register("13800000001", "secret01");
        LoginActivity login = start(LoginActivity.class, LoginActivity.getCallIntent(RuntimeEnvironment.getApplication(), 0));
        fill(login.findViewById(R.id.usernameEt), "13800000001");
        // A wrong password goes in first, so the failure path runs before the success path on the
        // same screen.
        fill(login.findViewById(R.id.codeEt), "wrong01");
        // the QQ and WeChat buttons can be told apart; Weibo sign-in does nothing, so its button is not shown
        assertEquals(2, java.util.stream.IntStream.of(R.id.qq_login, R.id.weixin_login)
                .map(id -> ((android.graphics.drawable.GradientDrawable) login.findViewById(id).getBackground()).getColor().getDefaultColor())
                .distinct().count());
        // The QQ and WeChat check above reads each button's GradientDrawable fill colour; two
        // distinct colours are needed for a count of 2.
        assertFalse(login.findViewById(R.id.weibo_login).isShown());
        // Tapping before the agreement is ticked must stop at a toast without reaching the server.
        tap(login.findViewById(R.id.loginBtn));
        // the agreement is not ticked yet
        assertEquals("请勾选协议", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.agree));
        tap(login.findViewById(R.id.loginBtn));
        // settle lets the login request finish and its reply reach the screen before the toast is
        // read.
        settle();
        // a wrong password: the server's answer shows, nothing is stored, the screen stays
        assertEquals("密码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(SpHelper.getInstance().hasLogin());
        // getNextStartedActivity removes the intent it returns, so null here proves nothing was
        // started, and the later nextStarted call sees only the intent from the successful login.
        assertEquals(null, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        fill(login.findViewById(R.id.codeEt), "secret01");
        // Only the password field is changed; the phone number and the ticked agreement carry over
        // from the failed attempt.
        tap(login.findViewById(R.id.loginBtn));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), screen(next));
        assertEquals(true, SpHelper.getInstance().hasLogin());
    }

    @Test
    public void registerWithPhoneAndSmsCodeThenProfileFormOpensMain() throws Exception {
        LoginActivity login = start(LoginActivity.class, LoginActivity.getCallIntent(RuntimeEnvironment.getApplication(), 0));
        // The register link first leads to the phone step, not straight to the profile form.
        tap(login.findViewById(R.id.toRegister));
        Intent toPhoneStep = nextStarted();
        assertEquals(UserRegisterActivity.class.getName(), screen(toPhoneStep));

        UserRegisterActivity phoneStep = start(UserRegisterActivity.class, toPhoneStep);
        assertFalse(phoneStep.findViewById(R.id.weiboRegisterBtn).isShown());
        fill(phoneStep.findViewById(R.id.phoneEt), "13800000002");
        tap(phoneStep.findViewById(R.id.codeBtn));
        // The send request must finish before smsCode can read the code issued for this phone.
        settle();
        // the code the phone received (the last one issued)
        fill(phoneStep.findViewById(R.id.verificationCodeEt), smsCode("13800000002"));
        // Lets the code check finish before the password is entered.
        settle();
        fill(phoneStep.findViewById(R.id.passWordEt), "secret02");
        tap(phoneStep.findViewById(R.id.agree));
        tap(phoneStep.findViewById(R.id.nextBtn));
        Intent toForm = nextStarted();
        assertEquals(RegisterActivity.class.getName(), screen(toForm));

        // The form is started from the intent the phone step fired, so whatever that step put in
        // the intent reaches it.
        RegisterActivity form = start(RegisterActivity.class, toForm);
        tap(form.findViewById(R.id.waistIntroduceView)); // what waist-to-hip means
        // The explanation screen is started from the intent the waist view fired; its title bar
        // text shows which explanation opened.
        BabyModelIntroduceActivity intro = start(BabyModelIntroduceActivity.class, nextStarted());
        assertEquals("腰臀围", intro.getTitleBar().getTitleTv().getText().toString());
        // the profile form top to bottom: name, gender, birthday (its picker leads on to height
        // and waist/hip), signature
        fill(form.findViewById(R.id.userNameEt), "Lin");
        tap(form.findViewById(R.id.l_man));
        tap(form.findViewById(R.id.birthdayTv));
        // Confirming the birthday picker opens the height picker, which in turn opens the
        // waist/hip picker, so three confirms in a row cover all three.
        confirmPicker();
        confirmPicker(); // height 165 cm
        confirmPicker(); // waist 70 cm, hip 90 cm
        fill(form.findViewById(R.id.signEt), "Hello");
        tap(form.findViewById(R.id.bt_register));

        assertEquals(MainActivity.class.getName(), screen(nextStarted()));
        // The new account is looked up by phone, and each profile field is checked against what
        // the form sent; gender 1 follows from tapping l_man.
        JsonObject account = State.first("users", u -> "13800000002".equals(State.str(u, "phone")));
        assertNotNull(account);
        assertEquals("Lin", State.str(account, "account_name"));
        assertEquals(1, State.lng(account, "gender"));
        assertEquals(165, State.lng(account, "height"));
        assertEquals(70, State.lng(account, "waistline"));
        assertEquals(90, State.lng(account, "hip"));
        assertEquals("Hello", State.str(account, "sign"));
    }

    /** The first code did not come; 重新发送 has the server issue a new code, which the server checks, and that code registers the phone. */
    @Test
    public void registerWithTheCodeOfTheSecondSend() throws Exception {
        tap(start(LoginActivity.class, LoginActivity.getCallIntent(RuntimeEnvironment.getApplication(), 0)).findViewById(R.id.toRegister));
        UserRegisterActivity phoneStep = start(UserRegisterActivity.class, nextStarted());
        fill(phoneStep.findViewById(R.id.phoneEt), "13800000004");
        // getCodeBtn is used so the same button can be read again as its label changes.
        tap(phoneStep.getCodeBtn());
        // the code went out: the button leaves 正在发送 for the countdown, not for 发送失败
        for (int i = 0; i < 100 && "正在发送".contentEquals(phoneStep.getCodeBtn().getText()); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // If the loop ran out with the label still on 正在发送, this assertion alone does not fail,
        // but the 重新发送 check after the countdown will.
        assertFalse("the button says 发送失败", "发送失败".contentEquals(phoneStep.getCodeBtn().getText()));
        settle(); // the countdown runs out
        assertEquals("重新发送", phoneStep.getCodeBtn().getText().toString());
        java.io.ByteArrayOutputStream sms = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = System.out;
        // The issued code is read from what is printed to standard output; the captured stream
        // flushes on every write, so nothing is left unread.
        System.setOut(new java.io.PrintStream(sms, true));
        try {
            tap(phoneStep.getCodeBtn());
            settle();
        } finally {
            // Restored in finally so a failing tap or settle does not leave later tests printing
            // into the buffer.
            System.setOut(out);
        }
        // (?s) lets .* span line breaks, and the greedy leading .* picks the last matching line.
        // If the first send had printed "SMS to 13800000004: 1111" and the resend "2222", the
        // result is 2222. With no match, replaceAll returns the whole captured text.
        String code = sms.toString().replaceAll("(?s).*SMS to 13800000004: (\\d{4}).*", "$1");
        fill(phoneStep.findViewById(R.id.verificationCodeEt), code);
        settle();
        // The same code typed into the field is posted to the server directly.
        post("users/save_mob_com_sms.json", "login", "13800000004", "code", code); // the server counts the phone verified
        fill(phoneStep.findViewById(R.id.passWordEt), "secret04");
        tap(phoneStep.findViewById(R.id.agree));
        tap(phoneStep.findViewById(R.id.nextBtn));
        RegisterActivity form = start(RegisterActivity.class, nextStarted());
        fill(form.findViewById(R.id.userNameEt), "Kai");
        tap(form.findViewById(R.id.l_man));
        tap(form.findViewById(R.id.birthdayTv));
        confirmPicker();
        confirmPicker();
        confirmPicker();
        tap(form.findViewById(R.id.bt_register));

        assertEquals(MainActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() throws Exception {
        register("13800000003", "oldpass3");
        LoginActivity login = start(LoginActivity.class, LoginActivity.getCallIntent(RuntimeEnvironment.getApplication(), 0));
        fill(login.findViewById(R.id.usernameEt), "13800000003");
        tap(login.findViewById(R.id.forgotPwdTv));
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, nextStarted());
        // The phone typed on the login screen is carried over; spaces are stripped because the
        // field may group the digits.
        assertEquals("13800000003", ((EditText) forget.findViewById(R.id.phoneEt)).getText().toString().replace(" ", ""));
        tap(forget.findViewById(R.id.codeBtn));
        settle();
        fill(forget.findViewById(R.id.ed_smsNumber), smsCode("13800000003"));
        settle();
        fill(forget.findViewById(R.id.confirmNewPwdEt), "newpass3");
        // Counting toasts before the tap lets the next check require exactly one new toast, so a
        // repeated success message would fail.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        tap(forget.findViewById(R.id.forgetPwdConfirmBtn));
        settle();
        // 修改密码成功, told once
        assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertEquals("修改密码成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // toBlocking().first() throws if the login emits an error or nothing, so the test fails
        // unless the server accepts the new password.
        new UserRepositoryImpl().login("13800000003", "newpass3").toBlocking().first();
    }

    @Test
    public void newQqUserFinishesRegistrationOnTheProfileFormAndOpensMain() throws Exception {
        // what LoginPresenterImpl hands on for a QQ account the server doesn't know
        QQInfoModel qq = new QQInfoModel();
        // overTime is held as a string.
        qq.openId = "QQ0004";
        qq.token = "token4";
        qq.overTime = "7776000";
        UserModel profile = new UserModel();
        profile.accountName = "QqLin";
        profile.gender = 1;
        // The QQ details and the partial profile go straight into the form's intent, skipping the
        // login screen.
        RegisterActivity form = start(RegisterActivity.class, RegisterActivity.getCallIntent(RuntimeEnvironment.getApplication(), qq, profile));
        // The name comes prefilled from the profile handed in.
        assertEquals("QqLin", ((EditText) form.findViewById(R.id.userNameEt)).getText().toString());
        tap(form.findViewById(R.id.birthdayTv));
        confirmPicker();
        confirmPicker(); // height, which the birthday leads on to
        confirmPicker(); // waist/hip, which the height leads on to
        tap(form.findViewById(R.id.bt_register));

        assertEquals(MainActivity.class.getName(), screen(nextStarted()));
        // The saved account is found by its QQ openid, which ties the form's submission to the QQ
        // identity.
        assertEquals("QqLin", State.str(State.first("users", State.eq("qq_openid", "QQ0004")), "account_name"));
    }

    @Test
    public void qqSignInTappedOnItsWordNeedsTheQqApp() throws Exception {
        LoginActivity login = start(LoginActivity.class, LoginActivity.getCallIntent(RuntimeEnvironment.getApplication(), 0));
        // The tap lands on the view inside otherLoginLl whose text is QQ, the label rather than
        // the icon.
        tap(withText(login.findViewById(R.id.otherLoginLl), "QQ"));

        // The test environment has no QQ app installed, so sign-in stops at this toast.
        assertEquals("您还没有安装QQ客户端哦!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterAnUpgradeTheLoginScreenLogsInAgainWithTheStoredSession() throws Exception {
        // A session is stored before the screen opens; no credentials are typed.
        loggedIn("13800000005", "secret05");
        // Only the upgrade intent is used here, and it alone must lead on to MainActivity.
        start(LoginActivity.class, LoginActivity.getCallIntentNeedUpgrade(RuntimeEnvironment.getApplication(), 0));

        assertEquals(MainActivity.class.getName(), screen(nextStarted()));
        assertEquals(true, SpHelper.getInstance().hasLogin());
    }

    @Test
    public void registrationClosedOnTheServerOpensThePauseScreenInsteadOfTheForm() throws Exception {
        // The flag is set on the first settings record before the login screen starts, so the
        // register tap sees registration as closed.
        State.first("settings", s -> true).addProperty("ttq_registered_status", 0);
        LoginActivity login = start(LoginActivity.class, LoginActivity.getCallIntent(RuntimeEnvironment.getApplication(), 0));
        tap(login.findViewById(R.id.toRegister));

        assertEquals(PauseRegisterActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void userAgreementOpensFromTheLoginScreenAndCloses() throws Exception {
        LoginActivity login = start(LoginActivity.class, LoginActivity.getCallIntent(RuntimeEnvironment.getApplication(), 0));
        tap(login.findViewById(R.id.tv_user_protocol));
        ProtocolActivity protocol = start(ProtocolActivity.class, nextStarted());
        // The agreement title is searched for anywhere under the window's decor view.
        assertNotNull(withText(protocol.getWindow().getDecorView(), "天天轻用户协议"));
        tap(protocol.findViewById(R.id.yolandaBtn));

        // isFinishing shows the button closed the screen; no other activity is expected.
        assertTrue(protocol.isFinishing());
    }

    /**
     * Confirms whichever dialog opened last, so consecutive calls follow a chain of pickers, each
     * confirm opening the next; the values stored are those each picker shows when it opens.
     */
    private static void confirmPicker() {
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.findViewById(R.id.confirmBtn));
    }
}
