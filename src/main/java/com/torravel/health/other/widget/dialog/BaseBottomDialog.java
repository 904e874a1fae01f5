/*
 * Turns the base dialog into a full-width sheet pinned to the bottom of the screen that a touch
 * outside dismisses. Its action buttons are built as full-width 40dp rows, and each button after
 * the first is preceded by a 1dp separator view.
 */
package com.torravel.health.other.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public abstract class BaseBottomDialog extends BaseDialog {

    public BaseBottomDialog(Context context) {
        super(context);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Width fills the screen and height follows the content, so the sheet is only as tall as
        // its body and buttons.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialogAnimation);
    }

    @Override
    protected int getResId() {
        return R.layout.bottom_dialog;
    }

    @BindView(R.id.dividerLine)
    protected View dividerLine;

    private View createDividerView() {
        View view = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(1));
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public Button createBtn() {
        // Children already in the bar mean this is not the first button. The separator is appended
        // here, so it lands before whatever is added to the bar next. The button itself is
        // returned without being added.
        if (dialogBtnBar.getChildCount() > 0) {
            dividerLine.setVisibility(View.VISIBLE);
            dialogBtnBar.addView(createDividerView());
        }
        Button button = new Button(getContext());
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,UIUtils.dpToPx(40)));
        button.setBackground(null);
        return button;
    }
}
