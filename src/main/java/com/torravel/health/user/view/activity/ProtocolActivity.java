/*
 * Screen that shows the user agreement layout under a fixed title. getCallIntent builds the intent
 * that opens it, and tapping yolandaBtn simply closes it.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.NotNeedLoginActivity;

public class ProtocolActivity extends NotNeedLoginActivity {
    public  static Intent getCallIntent(Context from){
        return new Intent(from,ProtocolActivity.class);
    }
    @Override
    protected int getResId() {
        return R.layout.protocol_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("天天轻用户协议");
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }

    /**
     * Nothing about the tap is recorded; finish returns to whichever screen opened this one.
     */
    @OnClick(R.id.yolandaBtn)
    public void onClickYolandaAgreement(View v){
        finish();
    }
}
