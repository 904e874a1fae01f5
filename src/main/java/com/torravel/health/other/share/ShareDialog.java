/*
 * Shows a bottom-sheet grid of share targets and turns a tap into a platform code plus a callback
 * chosen by content type. Build copies the listener, content type and includeMyCircles flag into a
 * new dialog, then calls shareDatas. shareDatas picks the icon and title arrays from ShareConst
 * and hands them to the adapter, so initContentView must already have created the RecyclerView and
 * adapter. On a tap, the index is mapped through the same three-way choice shareDatas used, the
 * listener method for the content type is called, and the dialog dismisses itself.
 */
package com.torravel.health.other.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.other.widget.dialog.BaseBottomDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享的dialog 底部的recycleview
 */
public class ShareDialog extends BaseBottomDialog {

    RecyclerView recyclerView;
    ShareAdapter shareAdapter;
    ShareTypeListener listener;
    /**
     * With contentType, decides both the grid's column count and the index-to-platform mapping;
     * Build sets it before shareDatas runs.
     */
    boolean includeMyCircles;
    //分享的类型
    int contentType;




    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContentView(FrameLayout dialog_view) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.share_bottom_dialog,dialog_view,true);
        recyclerView = rootView.findViewById(R.id.recycleView);
        // Three columns by default; shareDatas switches to five when includeMyCircles is true.
        recyclerView.setLayoutManager(new ExtendGridLayoutManager(getContext(),3));
        shareAdapter = new ShareAdapter();
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new OnItemClickListener<ShareData>() {
            @Override
            public void onItemClick(int i, ShareData shareData) {
                // An index with no matching case leaves platform at 0, which equals
                // SHARE_PLATFORM_WEIBO.
                int platform = 0;
                // The three branches mirror the array choice in shareDatas, so each index maps to
                // the platform of the icon shown there. In the phone layout, index 1 gives WXPY
                // and index 2 gives WEIXIN.
                if (includeMyCircles&&contentType==ShareConst.SHARE_PHONE){
                    switch (i){
                        case 0:
                            platform=ShareConst.SHARE_PLATFORM_WEIBO;
                            break;
                        case 1:
                            platform=ShareConst.SHARE_PLATFORM_WXPY;
                            break;
                        case 2:
                            platform=ShareConst.SHARE_PLATFORM_WEIXIN;
                            break;
                        case 3:
                            // 短信
                            platform=5;
                            break;

                    }
                }else if (includeMyCircles){
                    switch (i){
                        case 0:
                            platform = ShareConst.SHARE_PLATFORM_CIRCLE;
                            break;
                        case 1:
                            platform = ShareConst.SHARE_PLATFORM_WEIBO;
                            break;
                        case 2:
                            platform = ShareConst.SHARE_PLATFORM_WXPY;
                            break;
                        case 3:
                            platform = ShareConst.SHARE_PLATFORM_WEIXIN;
                            break;
                    }
                }else {
                    if (i==0)platform=ShareConst.SHARE_PLATFORM_WEIXIN;
                    else if (i==1) platform=ShareConst.SHARE_PLATFORM_WXPY;
                }

                //根据不同的分享类型 回调不同的分享方法(截屏,view,图片)
                switch (contentType){
                    // Report list, 21-day plan and measure-fragment content share as a picture,
                    // web content as a URL, and SHARE_PHONE as a list view. Any other contentType
                    // calls no listener method, but the dialog still dismisses.
                    case ShareConst.SHARE_CONTENT_21_DAYS_PLAN:
                        listener.sharePicture(platform);
                        break;
                    case ShareConst.SHARE_CONTENT_REPORT_LISTVIEW:
                        listener.sharePicture(platform);
                        break;
                    case ShareConst.SHARE_CONTENT_YOLANDA_WEBVIEW:
                        listener.shareWebUrl(platform);
                        break;
                    case ShareConst.SHARE_PHONE:
                        listener.shareListView(platform);
                        break;
                    case ShareConst.share_content_measure_fragment:
                        listener.sharePicture(platform);
                        break;

                }
                dismiss();
            }
        });


    }

    /**
     * Returns this for chaining. The layout manager is replaced only for the five-column case;
     * otherwise the three-column one from initContentView stays.
     */
    public ShareDialog shareDatas(){
        List<ShareData> shareDatas = new ArrayList<>();
        if (includeMyCircles){
            //设置每行5个图标
            recyclerView.setLayoutManager(new ExtendGridLayoutManager(getContext(),5));
        }

        int [] imageDatas;
        String [] titleDatas;

        if (includeMyCircles&&contentType==ShareConst.SHARE_PHONE){
            imageDatas = ShareConst.imagesInPhone;
            titleDatas = ShareConst.shareTitlesInPhone;
        }else if(includeMyCircles){
            imageDatas = ShareConst.imagesInCircle;
            titleDatas = ShareConst.shareTitlesInCircle;
        }else {

            imageDatas = ShareConst.images;
            titleDatas = ShareConst.shareTitles;
        }
        // The loop is bounded by the image array, so the matching title array must be at least as
        // long.
        for (int i=0;i<imageDatas.length;i++){
            ShareData shareData = new ShareData();
            shareData.title = titleDatas[i];
            shareData.ivRes = imageDatas[i];
            shareDatas.add(shareData);
        }

        shareAdapter.setModels(shareDatas);
        return this;
    }



    //分享的接口 分享图片和分支链接的接口
    public interface ShareTypeListener {
        void sharePicture(int platformId);
        void shareWebUrl(int platformId);
        void shareListView(int platformId);
    }


    /**
     * An inner, non-static class, so each instance is tied to a ShareDialog. It holds one drawable
     * resource id and its label.
     */
    public class ShareData {
        int ivRes;
        String title;
    }


    /**
     * 封装了的建造者模式
     * 可以传入不同的分享类型
     * 监听
     */
    public static class Build extends BaseDialog.BaseBuilder<ShareDialog> {
        ShareTypeListener listener;
        int contentType;
        boolean includeMyCircles;

        public Build contentType(int type){
            this.contentType=type;
            return this;
        }

        public Build includeMyCircles(boolean includeMyCircles) {
            this.includeMyCircles = includeMyCircles;
            return this;
        }

        public Build listener(ShareTypeListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public ShareDialog build() {
            // Base defaults and properties are applied first. shareDatas runs last so the grid is
            // built from the copied flag and content type.
            initDefaultValue();
            ShareDialog dialog = new ShareDialog(context);
            initBaseProperties(dialog);
            dialog.listener=this.listener;
            dialog.contentType=this.contentType;
            dialog.includeMyCircles = this.includeMyCircles;
            dialog.shareDatas();

            return dialog;
        }
    }


    public class ShareAdapter extends SimpleAdapter<ShareData, ShareAdapter.ShareItemViewHolder>{


        @Override
        protected int getResId() {
            return 0;
        }

        @Override
        protected ShareItemViewHolder buildHolder(View view){
            return null;
        }

        @Override
        public ShareItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the root layout params from the XML are not applied. The
            // adapter is set as each item's click listener.
            View view = LayoutInflater.from(ShareDialog.this.getContext()).inflate(R.layout.sharedialog_textview, null);
            view.setOnClickListener(this);
            return new ShareItemViewHolder(view);
        }

        @Override
        protected void init(ShareItemViewHolder holder, ShareData model) {
            // Binds the icon resource and the title of one ShareData into the holder's views.
            holder.shareIcon.setImageResource(model.ivRes);
            holder.shareTitle.setText(model.title);
        }

        public class ShareItemViewHolder extends SimpleViewHolder{

            ImageView shareIcon;
            TextView shareTitle;

            /**
             * Looks up the icon and title views once per holder so init can bind them without
             * further lookups.
             */
            public ShareItemViewHolder(View itemView) {
                super(itemView);
                shareIcon = itemView.findViewById(R.id.share_icon);
                shareTitle = itemView.findViewById(R.id.share_title);
            }
        }


    }
}
