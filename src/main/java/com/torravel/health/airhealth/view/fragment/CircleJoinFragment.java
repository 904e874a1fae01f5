/*
 * Collects an application to join a circle and, once a record comes back, turns the form into a
 * read-only progress view. onSendClicked checks the four fields in order and stops at the first
 * bad one with a toast. If all pass, it hands a new record with state "1" to the presenter. The
 * presenter answers through showApplyInfo, which hides the form controls, shows the progress
 * widget, fills and locks the fields. initData must attach the presenter before any submit,
 * because the click handler uses it.
 */
package com.torravel.health.airhealth.view.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.airhealth.model.ApplyInfo;
import com.torravel.health.airhealth.presentation.CircleJoinPresenter;
import com.torravel.health.airhealth.presentation.impl.CircleJoinPresenterImpl;
import com.torravel.health.airhealth.view.behavior.CircleJoinView;
import com.torravel.health.airhealth.widget.ApplyJoinProgressView;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.domain.base.util.PhoneValidator;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.toast.ToastUtil;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.dravanex.tian.R;

import java.lang.reflect.Field;

public class CircleJoinFragment extends BaseFragment implements CircleJoinView {
    @BindView(R.id.applyProgress)
    ApplyJoinProgressView applyProgress;
    @BindView(R.id.joinName)
    EditTextWithClear joinName;
    @BindView(R.id.contactName)
    EditTextWithClear contactName;
    @BindView(R.id.phone)
    EditTextWithClear phone;
    @BindView(R.id.describe)
    EditText describe;
    @BindView(R.id.sendBtn)
    Button sendBtn;
    @BindView(R.id.joinOrganizationInfo)
    TextView joinOrganizationInfo;
    @BindView(R.id.joinCircleContactTv)
    TextView joinCircleContactTv;

    /**
     * Holds the most recently built or received record; both onSendClicked and showApplyInfo
     * replace it.
     */
    ApplyInfo applyInfo;
    CircleJoinPresenter presenter = new CircleJoinPresenterImpl();

    @Override
    protected int getResId() {
        return R.layout.circle_join_fragment;
    }

    @Override
    protected void initData() {
        // Only phone and describe get the custom cursor; the other fields keep their default.
        setCursorDrawable(phone, describe);
        presenter.attachView(this);
    }

    @OnClick(R.id.sendBtn)
    public void onSendClicked() {
        // The local joinName string shadows the field, so the field is reached through
        // this.joinName.
        String joinName = this.joinName.getText().toString();
        String nameStr = this.contactName.getText().toString();
        String phoneTxt = this.phone.getText().toString();
        String describeStr = this.describe.getText().toString();

        // Checks run in the order name, contact, phone, description, so only the first empty or
        // invalid field is reported.
        if (TextUtils.isEmpty(joinName)) {
            ToastUtil.show(getContext(), getResources().getString(R.string.air_join_club_not_name));
            return;
        }

        if (TextUtils.isEmpty(nameStr)) {
            ToastUtil.show(getContext(), getResources().getString(R.string.register_username_null));
            return;
        }

        if (TextUtils.isEmpty(phoneTxt)) {

            ToastUtil.show(getContext(), getResources().getString(R.string.register_telephone_null));
            return;
        }

        // Spaces are stripped before validation and before storing, e.g. "138 0013 8000" becomes
        // "13800138000". Other separators are left in place.
        phoneTxt = phoneTxt.replace(" ", "");

        if (!PhoneValidator.isPhoneNumber(phoneTxt)) {
            ToastUtil.show(getContext(), getResources().getString(R.string.register_telephone_errors));
            return;
        }

        if (TextUtils.isEmpty(describeStr)) {
            ToastUtil.show(getContext(), getResources().getString(R.string.air_join_desc_club_not_name));
            return;
        }

        applyInfo = new ApplyInfo();
        applyInfo.joinName = joinName;
        applyInfo.contactName = nameStr;
        applyInfo.phone = phoneTxt;
        applyInfo.describe = describeStr;
        // A newly submitted record is always sent with state "1".
        applyInfo.state = "1";

        presenter.submitApply(applyInfo);
    }

    @Override
    protected void initThemeColor() {
        EditText[] editTexts = new EditText[]{joinName, contactName, phone, describe};
        for (int i = 0; i < editTexts.length; i++) {
            EditText editText = editTexts[i];

            // There is no mutate() here, so the stroke color is set on the background as the view
            // holds it. A null background skips the field entirely, including its icon.
            GradientDrawable shape = (GradientDrawable) editText.getBackground();
            if (shape != null) {
                shape.setStroke(DensityUtil.dp2px(1), themeColor);
                // every field except the last one carries a leading icon that is tinted with the theme color
                if (i < editTexts.length - 1) {
                    // Casting a null start drawable still yields null, which the check below
                    // skips. A non-null drawable that isn't a BitmapDrawable would fail the cast.
                    BitmapDrawable drawable = (BitmapDrawable) editText.getCompoundDrawablesRelative()[0];
                    if (drawable != null) {
                        Bitmap tintedIcon = ImageUtils.replaceColorPix(themeColor, drawable.getBitmap());
                        BitmapDrawable newDrawable = new BitmapDrawable(getResources(), tintedIcon);
                        newDrawable.setBounds(0, 0, tintedIcon.getWidth(), tintedIcon.getHeight());
                        editText.setCompoundDrawablesRelative(newDrawable, null, null, null);
                    }
                }
            }
        }
    }

    // The cursor drawable is set through TextView's private field, which has no public setter here
    public void setCursorDrawable(EditText... editTexts) {
        // The cursor is made visible first so the new drawable is actually drawn.
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setCursorVisible(true);
            Field f = null;
            try {
                f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(editTexts[i], R.drawable.et_cursor_bg);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showApplyInfo(ApplyInfo applyInfo) {
        this.applyInfo = applyInfo;
        // The controls are hidden before the fields are filled, so a record arriving after submit
        // switches the screen from form to status view.
        showProgressOnly();
        fillApplyInfo( this.applyInfo);
    }

    private void fillApplyInfo(ApplyInfo applyInfo) {
        applyProgress.initData(applyInfo.progress);
        joinName.setText(applyInfo.joinName);
        contactName.setText(applyInfo.contactName);
        phone.setText(applyInfo.phone);
        describe.setText(applyInfo.describe);
        // Fields are locked after filling, so the shown record can't be edited or resubmitted from
        // this screen.
        setFieldsEnabled(false);
    }

    private void showProgressOnly() {
        applyProgress.setVisibility(View.VISIBLE);
        joinOrganizationInfo.setVisibility(View.GONE);
        joinCircleContactTv.setVisibility(View.GONE);
        sendBtn.setVisibility(View.GONE);
    }

    void setFieldsEnabled(boolean enabled) {
        // Covers the same four text fields as initThemeColor; the two info TextViews and the
        // button are not included.
        EditText[] editTexts = new EditText[]{joinName, contactName, phone, describe};
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setFocusable(enabled);
            editTexts[i].setFocusableInTouchMode(enabled);
            editTexts[i].setEnabled(enabled);
        }
    }
}
