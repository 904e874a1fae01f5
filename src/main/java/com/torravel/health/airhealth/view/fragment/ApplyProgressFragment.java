/*
 * Shows an existing application as a read-only progress screen. initData asks the presenter for
 * the application record, passing "1" or "0" depending on applyMode. The presenter answers through
 * showApplyInfo, which stores the record and fills the fields for one of two layouts chosen by the
 * record's own state. Every text field ends up locked against editing. The form borders and
 * leading icons take the theme color.
 */
package com.torravel.health.airhealth.view.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.torravel.health.airhealth.model.ApplyInfo;
import com.torravel.health.airhealth.presentation.ApplyPresenter;
import com.torravel.health.airhealth.presentation.impl.ApplyPresenterImpl;
import com.torravel.health.airhealth.view.behavior.ApplyView;
import com.torravel.health.airhealth.widget.ApplyJoinProgressView;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.dravanex.tian.R;

public class ApplyProgressFragment extends BaseFragment implements ApplyView {

    @BindView(R.id.applyProgress)
    ApplyJoinProgressView applyProgress;
    @BindView(R.id.joinType)
    EditText joinType;
    @BindView(R.id.joinName)
    EditTextWithClear joinName;
    @BindView(R.id.contactName)
    EditTextWithClear contactName;
    @BindView(R.id.joinPhone)
    EditTextWithClear joinPhone;
    @BindView(R.id.describe)
    EditText describe;
    @BindView(R.id.inviteBtn)
    Button inviteBtn;

    /**
     * Chooses which state code initData requests; setApplyMode only has an effect if called before
     * initData runs.
     */
    private boolean applyMode = true;
    /**
     * Holds the code last requested from the presenter; showByState is driven by the returned
     * record's state, not by this field.
     */
    String stateCode;

    ApplyPresenter presenter = new ApplyPresenterImpl();
    ApplyInfo applyInfo;

    public void setApplyMode(boolean applyMode) {
        this.applyMode = applyMode;
    }

    @Override
    protected int getResId() {
        return R.layout.apply_progress_fragment;
    }

    @Override
    protected void initData() {
        // The view is attached before loading so the presenter has a target for its showApplyInfo
        // callback.
        presenter.attachView(this);
        if (applyMode) {
            stateCode = "1";
            presenter.loadApplyInfo(stateCode);
        } else {
            stateCode = "0";
            presenter.loadApplyInfo(stateCode);
        }
    }

    @Override
    public void showApplyInfo(ApplyInfo applyInfo) {
        this.applyInfo = applyInfo;
        // Branches on the state stored in the record, which may differ from the code that was
        // requested.
        showByState(this.applyInfo.state);
    }

    /**
     * State "1" fills name, contact, phone and description and hides the join-type field. Any
     * other value, including null, shows the join type instead and puts the record's describe text
     * into it, hiding describe and joinName. Both branches feed the progress widget and lock the
     * fields.
     */
    public void showByState(String stateCode) {
        if ("1".equals(stateCode)) {
            applyProgress.initData(applyInfo.progress);
            joinName.setText(applyInfo.joinName);
            contactName.setText(applyInfo.contactName);
            joinPhone.setText(applyInfo.phone);
            describe.setText(applyInfo.describe);
            joinType.setVisibility(View.GONE);

            setFieldsEnabled(false);

        } else {
            applyProgress.initData(applyInfo.progress);
            contactName.setText(applyInfo.contactName);
            joinPhone.setText(applyInfo.phone);
            joinType.setText(applyInfo.describe);
            joinType.setVisibility(View.VISIBLE);
            describe.setVisibility(View.GONE);
            joinName.setVisibility(View.GONE);
            setFieldsEnabled(false);
        }
    }

    /**
     * Focusability, touch focus and the enabled flag are all set, so a disabled field can't be
     * focused by key or by touch.
     */
    void setFieldsEnabled(boolean enabled) {
        EditText[] editTexts = new EditText[]{joinType, joinName, contactName, joinPhone, describe};
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setFocusable(enabled);
            editTexts[i].setFocusableInTouchMode(enabled);
            editTexts[i].setEnabled(enabled);
        }
    }

    @Override
    protected void initThemeColor() {
        // The list order matters: the loop below treats the last entry, describe, as the only
        // field without a leading icon.
        EditText[] editTexts = new EditText[]{joinType, joinName, contactName, joinPhone, describe};
        for (int i = 0; i < editTexts.length; i++) {
            EditText editText = editTexts[i];
            // mutate() gives this field its own copy of the background state, so recoloring its
            // stroke does not change other views sharing the same drawable. The background must be
            // a GradientDrawable, or the cast fails.
            GradientDrawable shape = (GradientDrawable) editText.getBackground().mutate();
            shape.setStroke(DensityUtil.dp2px(1), themeColor);
            // every field except the last one carries a leading icon that is tinted with the theme color
            if (i < editTexts.length - 1) {
                // Index 0 of the relative compound drawables is the start-side icon; it must be a
                // BitmapDrawable for the cast and recoloring to work.
                BitmapDrawable drawable = (BitmapDrawable) editText.getCompoundDrawablesRelative()[0];
                Bitmap tintedIcon = ImageUtils.replaceColorPix(themeColor, drawable.getBitmap());
                BitmapDrawable newDrawable = new BitmapDrawable(getResources(), tintedIcon);
                // Explicit bounds are needed because setCompoundDrawablesRelative uses the
                // drawable's own bounds rather than its intrinsic size.
                newDrawable.setBounds(0, 0, tintedIcon.getWidth(), tintedIcon.getHeight());
                editText.setCompoundDrawablesRelative(newDrawable, null, null, null);
            }
        }
    }

    @Override
    public TitleBar getTitleBar() {
        // The title bar belongs to the host activity, so this fragment reuses it instead of owning
        // one.
        return getBaseActivity().getTitleBar();
    }
}
