/*
 * Shows an invite screen for a bean task and lets the user share an invite code. getCallIntent
 * packs a BeanTaskModel and a title into the intent, and initData reads them back, sets the
 * caption, and asks the presenter for the code. The code comes back through render, which stores
 * it and fills the views from both the model and the code. The share button builds share texts
 * around the stored code and shows a ShareDialog, whose chosen type decides between opening the
 * contact list and calling ShareHelper.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.share.ShareDialog;
import com.torravel.health.other.share.ShareHelper;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.user.model.BeanTaskModel;
import com.torravel.health.user.presentation.ShareAppPresenter;
import com.torravel.health.user.presentation.impl.ShareAppPresenterImpl;
import com.torravel.health.user.view.behavior.IShareAppView;

public class ShareAppActivity extends BaseActivity implements IShareAppView{
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.inviteCodeTv)
    TextView inviteCodeTv;
    @BindView(R.id.beanContentTv)
    TextView beanContentTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.shareBtn)
    SolidBgBtnTextView shareBtn;
    /**
     * model and title come from the intent in initData; code stays null until render stores it.
     */
    BeanTaskModel model;
    String title;
    String code;
    /**
     * Created with the activity but given no view until initData calls setView.
     */
    ShareAppPresenter shareAppPresenter= new ShareAppPresenterImpl();
    /**
     * Holds this activity so the anonymous dialog listener can pass it to ShareHelper, because
     * inside that listener this refers to the listener.
     */
    BaseActivity baseActivity;
    @Override
    protected int getResId() {
        return R.layout.share_app_activity;
    }

    /**
     * The extra keys here must match the ones initData reads.
     */
    public static Intent getCallIntent(Context context,BeanTaskModel model,String title){
        return new Intent(context,ShareAppActivity.class).putExtra("key_model",model).putExtra("key_title",title);
    }

    @Override
    protected void initData() {
        baseActivity= this;
        model= getIntent().getParcelableExtra("key_model");
        title= getIntent().getStringExtra("key_title");
        titleBar.setCaptionText(title);
        shareAppPresenter.setView(this);
        shareAppPresenter.shareApp();
    }
    /**
     * Reads model and code, so it is called from render once the code exists rather than from
     * initData.
     */
    private void initShow(){
        ImageUtils.displayImage(model.logoBigIv,headIv);
        inviteCodeTv.setText(code);
        // Puts model.bean into the reward sentence, so a bean value of 10 shows 10 in the middle
        // of that text.
        beanContentTv.setText("当你的好友使用你的邀请码时，你将获得"+model.bean+"轻豆");
        contentTv.setText(model.content);
    }

    @Override
    protected void initThemeColor() {
        titleBar.initThemeColor(getThemeColor());
        shareBtn.setSolidColorTextColor(getThemeColor(), Color.WHITE, UIUtils.dpToPx(20f));
    }


    /**
     * Both arrays hold the same three strings in different orders: webShareStrings is content,
     * url, title, and weChatStrings is title, url, content. The dialog's chosen type picks which
     * order ShareHelper receives.
     */
    @OnClick(R.id.shareBtn)
    public void onClickShareBtn(){
        //点击了分享按钮
        String content="输入体重就能测试体质的天天轻APP，超好玩！注册时邀请码"+code+"，还能助力好友领取积分多多";
        String webUrl="http://www.invite-site.example/mobiles/invite/"+code;
        String title= "你也下载试试吧!";
        final String[] webShareStrings = {content,webUrl,title};
        final String [] weChatStrings={title,webUrl,content};

        new ShareDialog.Build().contentType(5)
                .includeMyCircles(true)
                .listener(new ShareDialog.ShareTypeListener() {
                    @Override
                    public void shareListView(int type) {
                        // Type 5 only starts the contact list; other types go to
                        // webViewShareToAll.
                        ShareHelper shareHelper = new ShareHelper(baseActivity);
                        if (type == 5) {
                            //类型5：打开联系人列表并带上分享文本
                            Intent toContactList = ContactListActivity.getCallIntent(getCtx(),webShareStrings[0]+","+webShareStrings[2]+"网址是："+webShareStrings[1]);
                            startActivity(toContactList);
                        }
                        else if(type==3||type==1){
                            //类型1、3使用标题在前的顺序
                            shareHelper.webViewShareToAll(type,weChatStrings);
                        }else{
                            //其他情况不变
                            shareHelper.webViewShareToAll(type,webShareStrings);
                        }



                    }

                    @Override
                    public void sharePicture(int type) {

                    }

                    @Override
                    public void shareWebUrl(int type) {

                    }
                })
                .setContext(titleBar.getContext())
                .build()
                .show();
    }

    /**
     * Loading state is shown as progress in the title bar, not as a separate dialog.
     */
    @Override
    public void showLoading() {
        titleBar.showProgress();
    }

    @Override
    public void hideLoading() {
        titleBar.hideProgress();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        ToastMaker.show(this,message);
    }

    /**
     * Stores the code before initShow, because initShow and the share button both read this.code.
     */
    @Override
    public void render(String code) {
        this.code=code;
        initShow();
    }
}
