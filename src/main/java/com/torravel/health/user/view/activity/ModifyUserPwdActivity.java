/*
 * Screen that lets the signed-in user change their password. It checks the new password locally,
 * then hands the old and new values to a presenter. The presenter is linked to this activity as
 * its view in initData, and the button's click handler is the only place that calls it.
 */
package com.torravel.health.user.view.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.edittext.PasswordEditText;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.presentation.ModifyPwdPresenter;
import com.torravel.health.user.presentation.impl.ModifyPwdPresenterImpl;
import com.torravel.health.user.view.behavior.IModifyPwdView;

public class ModifyUserPwdActivity extends BaseActivity implements IModifyPwdView {
    @BindView(R.id.oldPwd)
    PasswordEditText oldPwdEd;
    @BindView(R.id.newPwd)
    PasswordEditText newPwdEd;
    @BindView(R.id.upDatePwdBtn)
    Button upDatePwdBtn;

    /**
     * Built with the activity but tied to this view only when initData calls setView.
     */
    ModifyPwdPresenter modifyPwdPresenter = new ModifyPwdPresenterImpl();

    @Override
    protected int getResId() {
        return R.layout.modify_user_pwd_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("修改密码");
        modifyPwdPresenter.setView(this);
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        // The button background is a drawable built from the same theme color as the title bar, so
        // both change together.
        upDatePwdBtn.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));
    }
    @OnClick(R.id.upDatePwdBtn)
    void onConfirmClick(){
        String newPwd = newPwdEd.getText().toString();
        // An empty new password is rejected only when the master user has no phone. When a phone
        // is on record, an empty new password passes both checks and reaches the presenter.
        if (StringUtils.isEmpty(CurUser.getMasterUser().phone)&&StringUtils.isEmpty(newPwd)) {
            ToastMaker.show(this,"未绑定手机时新密码不能为空！");
            return;
        }
        // A non-empty new password needs at least six characters: "abc12" (5) shows the error and
        // stops, while "abc123" passes. The old password is not checked here at all.
        if (StringUtils.isNotEmpty(newPwd)&&newPwd.length()<6){
            ToastMaker.show(this,R.string.register_pwd_error);
            return;
        }
        String oldPwd = oldPwdEd.getText().toString();
        modifyPwdPresenter.modifyPassword(oldPwd,newPwd);
    }

}
