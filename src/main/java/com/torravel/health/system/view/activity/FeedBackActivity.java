/*
 * Collects feedback text and uploaded images, then sends the text with a feedType taken from the
 * launching intent through FeedBackPresenterImpl. initData sets up scrolling inside the text box,
 * a title link to FeedBackListActivity, a 500-character cap with a live counter, and the
 * presenter's view. onClickSendTv requires that every image has finished uploading and that the
 * text is non-empty and at least 20 characters long before it sends. Image picker results go to
 * MultiUploadImageAdapter. onResume shows a red dot from a shared preference flag, and
 * sendFeedBackSuccess shows a toast and closes the screen.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.adapter.MultiUploadImageAdapter;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.widget.gridview.ExpandGridView;
import com.torravel.health.system.presentation.impl.FeedBackPresenterImpl;
import com.torravel.health.system.view.adapter.itemadapter.Visitable;
import com.torravel.health.system.view.behavior.FeedBackView;

import java.util.List;

/**
 * 用户反馈
 */
public class FeedBackActivity extends BaseActivity implements FeedBackView {

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.textNumTv)
    TextView textNumTv;
    @BindView(R.id.sendTv)
    Button sendTv;
    @BindView(R.id.editRly)
    RelativeLayout editRly;
    @BindView(R.id.sc_view)
    ScrollView mScrollView;
    @BindView(R.id.publishImageGv)
    ExpandGridView publishImageGv;
    @BindView(R.id.red_dog_feedBack)
    ImageView mRedDog;

    MultiUploadImageAdapter multiUploadImageAdapter;

    FeedBackPresenterImpl presenter = new FeedBackPresenterImpl();

    /**
     * Read from the "SEND_TO_TYPE" extra, which is 0 when the screen is launched with the
     * one-argument getCallIntent.
     */
    private int feedType;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, FeedBackActivity.class);
    }

    /**
     * Puts feedType under the same "SEND_TO_TYPE" key that initData reads.
     */
    public static Intent getCallIntent(Context context, int feedType) {
        return new Intent(context, FeedBackActivity.class).putExtra("SEND_TO_TYPE", feedType);
    }


    @Override
    protected int getResId() {
        return R.layout.system_feedback_activity;
    }

    @Override
    protected void initData() {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 解决scrollview中嵌套EditText导致不能够上下滑动的问题
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer-index bits, and on ACTION_UP the parent may
                // intercept again. Returning false leaves the EditText's own touch handling in
                // place.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
        feedType = getIntent().getIntExtra("SEND_TO_TYPE", 0);
        getTitleBar().setCaptionText(getString(R.string.SystemViewController_feedback))
                .setRightIvResId(R.drawable.feedback_list).setRightClickAction(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(FeedBackActivity.this, FeedBackListActivity.class));
            }
        });
        UmengUtils.onEvent(this, "feed_back");

        //初始化属性
        multiUploadImageAdapter = new MultiUploadImageAdapter(this);

        publishImageGv.setAdapter(multiUploadImageAdapter);
        // Starts the counter at zero because the box starts empty.
        textNumTv.setText("0/500");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable editable = editText.getEditableText();
                int len = editable.length();
                // Example: pasting text that brings the box to 520 characters with the cursor at
                // 520 keeps the first 500, clamps the cursor to 500 and shows "500/500". setText
                // re-enters this method once with a length of 500, which skips the branch.
                if (len > 500) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    // 截取新字符串
                    String newStr = str.substring(0, 500);
                    editText.setText(newStr);
                    // Re-read after setText, because setText replaces the editable object.
                    editable = editText.getText();

                    // 新字符串的长度
                    len = editable.length();
                    // 旧光标位置超过字符串长度
                    if (selEndIndex > len) {
                        selEndIndex = len;
                    }
                    // 设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
                textNumTv.setText(len + "/500");
            }
        });
        // Registers this activity as the presenter's FeedBackView so that callbacks such as
        // sendFeedBackSuccess can reach it.
        presenter.setView(this);
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        // The send button is filled with the theme color, and the edit area gets a white
        // background with 5dp corners.
        sendTv.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xffffffff);
        gradientDrawable.setCornerRadius(UIUtils.dpToPx(5));
        editRly.setBackground(gradientDrawable);
    }

    @OnClick(R.id.sendTv)
    public void onClickSendTv() {

        // The upload check runs first, so an unfinished image blocks sending even when the text is
        // valid.
        if (!multiUploadImageAdapter.isAllOk()) {
            ToastMaker.show(this, R.string.pictures_are_not_upload_success);
            return;
        }


        if (StringUtils.isNotEmpty(editText.getText().toString())) {
            // Counts characters: 19 is rejected and 20 passes, and with the 500 cap the accepted
            // length is 20 to 500.
            if (editText.getText().toString().length() < 20) {
                ToastMaker.show(this, getContext().getResources().getString(R.string.FeedBackViewController_infoMust20Plus));
                return;
            }

            List<String> names = multiUploadImageAdapter.getImagesValue();

            if (names != null && names.size() > 0) {
                for (int i = 0; i < names.size(); i++) {
                    String url = names.get(i);
                    boolean isLastOne = (i == names.size() - 1);
                }
            }

            // Only the text and feedType are passed to the presenter.
            presenter.sendFeedBack(editText.getText().toString(),feedType);
        } else {
            ToastMaker.show(this, getContext().getResources().getString(R.string.feedback_content_should_not_empty));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picker results are dropped before they reach the adapter.
        if (resultCode == RESULT_CANCELED) return;

        multiUploadImageAdapter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on each resume, so returning from FeedBackListActivity, which sets this key to
        // false, hides the dot.
        if (SpHelper.getInstance().getBoolean("key_sp_app_feedback_msg", false)) {
            mRedDog.setVisibility(View.VISIBLE);
        }else{
            mRedDog.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendModels(List<Visitable> models, boolean isRefresh, boolean isLoadMore) {
    }

    @Override
    public void sendFeedBackSuccess() {
        // The toast is shown before finish closes the screen.
        ToastMaker.show(this,R.string.FeedBackViewController_sendSuccess);
        finish();
    }
}
