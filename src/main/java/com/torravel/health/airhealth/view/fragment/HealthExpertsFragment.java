/*
 * Form fragment for applying to join as an expert: the user enters a qualification, a contact name
 * and a phone number, and onSendClicked validates them, builds an ApplyInfo and hands it to the
 * presenter. initData styles the cursors and then attaches the presenter. When the presenter
 * reports an existing application through showJoinInfo, the form turns into a read-only view that
 * shows the application's progress with the inputs filled in and locked. initThemeColor recolors
 * each input's outline and left icon with themeColor.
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
import com.torravel.health.airhealth.presenter.impl.ExpertJoinPresenterImpl;
import com.torravel.health.airhealth.presenter.ExpertJoinPresenter;
import com.torravel.health.airhealth.view.behavior.ExpertJoinView;
import com.torravel.health.airhealth.widget.ApplyJoinProgressView;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.domain.base.util.PhoneValidator;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.toast.ToastUtil;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.dravanex.tian.R;

import java.lang.reflect.Field;

public class HealthExpertsFragment extends BaseFragment implements ExpertJoinView {
    @BindView(R.id.applyProgress)
    ApplyJoinProgressView applyProgress;
    @BindView(R.id.joinType)
    EditText joinType;
    @BindView(R.id.contactName)
    EditTextWithClear contactName;
    @BindView(R.id.joinPhone)
    EditTextWithClear joinPhone;
    @BindView(R.id.sendBtn)
    Button sendBtn;
    @BindView(R.id.expertJoinDescribe)
    TextView expertJoinDescribe;
    @BindView(R.id.hitTypeInfo)
    TextView hitTypeInfo;
    @BindView(R.id.hitNumberInfo)
    TextView hitNumberInfo;

    /**
     * Holds either the application just built for submission or the one last passed to
     * showJoinInfo; each of these overwrites it.
     */
    ApplyInfo joinInfo;
    ExpertJoinPresenter presenter = new ExpertJoinPresenterImpl();

    @Override
    protected int getResId() {
        return R.layout.air_expert_join_fragment;
    }

    @Override
    protected void initData() {
        applyCursorDrawable(joinType, contactName, joinPhone);
        presenter.attachView(this);

    }


    @OnClick(R.id.sendBtn)
    public void onSendClicked() {
        // Checks run in a fixed order (qualification, name, phone, phone format), and the first
        // failure shows a toast and returns, so only one message appears per tap and nothing is
        // submitted.
        String qualification = joinType.getText().toString();
        String contactNameStr = contactName.getText().toString();
        String phone = joinPhone.getText().toString();
        if (TextUtils.isEmpty(qualification)) {
            ToastUtil.show(getContext(), "请输入您的资质");
            return;
        }
        if (TextUtils.isEmpty(contactNameStr)) {
            ToastUtil.show(getContext(), getResources().getString(R.string.register_username_null));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getContext(), getResources().getString(R.string.register_telephone_null));
            return;
        }
        //去掉所有空格,比较合适手机号码
        String pureNumberPhone = phone.replace(" ", "");
        if (!PhoneValidator.isValid(pureNumberPhone)) {
            ToastUtil.show(getContext(), getResources().getString(R.string.register_telephone_errors));
            return;
        }
        joinInfo = new ApplyInfo();
        joinInfo.contactName = contactNameStr;
        joinInfo.phone = pureNumberPhone;
        joinInfo.type = qualification;
        // Every new application built here is submitted with status "0".
        joinInfo.status = "0";
        presenter.submit(joinInfo);


    }

    /**
     * 代码控制光标背景
     */
    private void applyCursorDrawable(EditText ... editTexts) {
        // Each field is first made to show its cursor, then the private TextView field
        // mCursorDrawableRes is set by reflection to et_cursor_bg. If that field does not exist on
        // the running platform, the exception is printed and the loop moves on, leaving that field
        // with its default cursor.
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setCursorVisible(true);
            Field field = null;
            try {
                field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editTexts[i], R.drawable.et_cursor_bg);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initThemeColor() {
        // The casts require each input's background to be a GradientDrawable and its start
        // compound drawable to be a BitmapDrawable; a layout that breaks either would throw here.
        EditText[] ets = new EditText[]{joinType, contactName, joinPhone};
        for (int i = 0; i < ets.length; i++) {
            ((GradientDrawable) ets[i].getBackground()).setStroke(DensityUtil.dpToPx(1.0F), themeColor);
            BitmapDrawable drawableLeft = ((BitmapDrawable) ets[i].getCompoundDrawablesRelative()[0]);
            Bitmap bm = ImageUtils.replaceColorPix(themeColor, drawableLeft.getBitmap());
            BitmapDrawable bd = new BitmapDrawable(getResources(), bm);
            // A new BitmapDrawable has empty bounds, and setCompoundDrawablesRelative draws with
            // the drawable's existing bounds, so without this the recolored icon would not appear.
            bd.setBounds(0, 0, bm.getWidth(), bm.getHeight());

            ets[i].setCompoundDrawablesRelative(bd, null, null, null);
        }

    }


    @Override
    public void showJoinInfo(ApplyInfo info) {
        // Stores the reported application, hides the description, hints and send button, then
        // fills and locks the inputs, so the form can no longer be resubmitted from this view.
        joinInfo = info;
        showProgressOnly();
        fillJoinInfo(info);

    }

    /**
     * Only the progress widget is made visible; the three input fields keep their current
     * visibility and are disabled separately.
     */
    private void showProgressOnly() {
        applyProgress.setVisibility(View.VISIBLE);
        expertJoinDescribe.setVisibility(View.GONE);
        hitTypeInfo.setVisibility(View.GONE);
        hitNumberInfo.setVisibility(View.GONE);
        sendBtn.setVisibility(View.GONE);
    }


    private void fillJoinInfo(ApplyInfo info) {

        applyProgress.initData(info.progress);
        joinType.setText(info.type);
        contactName.setText(info.contactName);
        joinPhone.setText(info.phone);
        setEditable(false);

    }


    /**
     * Focus, touch focus and enabled state are set together for all three inputs; passing true
     * makes them editable again.
     */
    void setEditable(boolean editable) {
        EditText[] ets = new EditText[]{joinType, contactName, joinPhone};
        for (int i = 0; i < ets.length; i++) {
            ets[i].setFocusable(editable);
            ets[i].setFocusableInTouchMode(editable);
            ets[i].setEnabled(editable);
        }

    }
}
