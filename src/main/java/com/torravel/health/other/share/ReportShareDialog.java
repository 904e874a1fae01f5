/*
 * Shows a bottom-sheet share menu for a measurement report: a four-column grid of share items
 * whose contents depend on whether a comparison record and a deep report exist. The nested Build
 * collects the report's views, adapters and ids, then pushes them into a new dialog and fills the
 * grid at build time. Tapping an item only stores its position and data and dismisses the dialog.
 * The dismiss listener then runs goShare, which records an event chosen by position. Closing the
 * dialog any other way leaves shareData null, so goShare does nothing.
 */
package com.torravel.health.other.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.measure.view.adapter.MoreIndexData;
import com.torravel.health.measure.view.adapter.ReportAdapter;
import com.torravel.health.measure.view.adapter.TopHoldData;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.widget.dialog.BaseBottomDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendGridLayoutManager;
import com.torravel.health.user.model.UserModel;

import java.util.ArrayList;
import java.util.Date;

public class ReportShareDialog extends BaseBottomDialog {

    RecyclerView recyclerView;
    ShareAdapter shareAdapter;
    TextView titleTv;

    /**
     * Set only by an item tap; goShare uses null here to tell a tap apart from a plain dismissal.
     */
    private ShareData shareData;

    RecyclerView normalRecyclerView;
    RecyclerView deepRecyclerView;
    UserModel userModel;
    Activity activity;
    Date measureDate;
    /**
     * 0 means there is no comparison record. A nonzero value adds the compare item to the grid,
     * which shifts what positions 2 and 3 mean in goShare.
     */
    private long vsDataId;
    Boolean showTmallCode;
    ClickDeepReportListener listener;
    // 用于数据存储使用
    ReportAdapter reportAdapter;
    TopHoldData topHoldData;
    MoreIndexData moreIndexData;
    /**
     * A grid position, so what it refers to depends on which optional items rendData added.
     */
    private int clickIndex;

    public ReportShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContentView(FrameLayout frameLayout) {
        // Because attachToRoot is true, the returned view is frameLayout itself, so the lookups
        // below search the whole container.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.share_bottom_dialog, frameLayout, true);

        recyclerView = v.findViewById(R.id.recycleView);
        titleTv = v.findViewById(R.id.titleTv);
        titleTv.setText("分享");
        recyclerView.setLayoutManager(new ExtendGridLayoutManager(getContext(),4));
        shareAdapter = new ShareAdapter();

        recyclerView.setAdapter(shareAdapter);
        // Sharing runs on dismiss rather than on click, so the menu is closed first. Back presses
        // and outside touches also arrive here, and goShare filters them out by the null
        // shareData.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                goShare();
            }
        });
        // Stores the choice before dismissing, because dismiss triggers goShare, which reads both
        // fields.
        shareAdapter.setOnItemClickListener(new OnItemClickListener<ShareData>(){
            @Override
            public void onItemClick(int position, ShareData item) {
                clickIndex = position;
                shareData = item;
                dismiss();
            }
        });
    }

    private void goShare() {
        if (shareData == null)return;
        // Positions follow rendData's order: result, data, then compare if vsDataId is nonzero,
        // then deep. With vsDataId = 0 and a deep report there are 3 items and position 2 is deep;
        // with vsDataId = 5 and a deep report there are 4, position 2 is compare and 3 is deep.
        switch (clickIndex){
            case 0:
                UmengUtils.onEvent(getContext(),"share_measure_result");
                Log.e("dev.tester", "注释 RNReportShareActivity 跳转");
                break;
            case 1:
                UmengUtils.onEvent(getContext(),"share_measure_data");
                Log.e("dev.tester", "注释 RNReportShareActivity 跳转");
                break;
            case 2:
                // Position 2 is the deep report only when no compare item was inserted before it.
                if (vsDataId == 0) {
                    UmengUtils.onEvent(getContext(),"share_deep_report");
                    Log.e("dev.tester", "注释 RNReportShareActivity 跳转");
                } else {
                    UmengUtils.onEvent(getContext(),"share_compare_data");
                    Log.e("dev.tester", "注释 RNReportShareActivity 跳转");
                }
                break;
            case 3:
                UmengUtils.onEvent(getContext(),"share_deep_report");
                Log.e("dev.tester", "注释 RNReportShareActivity 跳转");
                break;
        }
    }

    /**
     *
     * @param hasDeepReport 是否有深度报告
     * @param mdId 测量数据 id
     */
    private void rendData(Boolean hasDeepReport,Long mdId){

        // Reads vsDataId, so setVsDataId must be called first. Both arguments are unboxed, so a
        // null hasDeepReport or mdId throws NullPointerException. Every item carries the same
        // mdId, and calling this again replaces the whole list.
        ArrayList<ShareData> shareDatas = new ArrayList<>();
        shareDatas.add(new ShareData(mdId, R.drawable.report_share_report_result,"报告结果"));
        shareDatas.add(new ShareData(mdId, R.drawable.report_share_report_data,"报告数据"));
        if (vsDataId != 0) {
            shareDatas.add(new ShareData(mdId,R.drawable.report_share_compare_report_data,"对比分享"));
        }
        if (hasDeepReport){
            shareDatas.add(new ShareData(mdId, R.drawable.report_share_deep_report,"深度报告"));
        }
        shareAdapter.setModels(shareDatas);
    }

    /**
     * Each cell is a bare TextView that draws its icon above its label; view holders are created
     * in onCreateViewHolder.
     */
    public class ShareAdapter extends SimpleAdapter<ShareData,ShareAdapter.ShareItemViewHolder>{

        @Override
        protected int getResId() {
            return 0;
        }

        @Override
        public ShareItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(getContext());
            // The 70dp fixed height holds 8dp of top padding, a 30dp icon and a 10dp gap, which is
            // 48dp, leaving 22dp for the 12sp label.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dpToPx(70));
            tv.setLayoutParams(linearLayoutParams);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextSize(12);
            // The adapter itself is the click listener for every cell.
            tv.setOnClickListener(this);
            return new ShareItemViewHolder(tv);
        }

        @Override
        protected void init(ShareItemViewHolder holder, ShareData item) {
            holder.textView.setText(item.name);

            // The cast requires each imageRes to be a bitmap drawable; any other drawable type
            // throws ClassCastException. Explicit bounds are needed because
            // setCompoundDrawablesRelative draws the drawable at the bounds it already has.
            BitmapDrawable bd = (BitmapDrawable) holder.itemView.getResources().getDrawable(item.imageRes);
            bd.setBounds(0,0,UIUtils.dpToPx(30),UIUtils.dpToPx(30));

            holder.textView.setCompoundDrawablesRelative(null,bd,null,null);
            holder.textView.setCompoundDrawablePadding(UIUtils.dpToPx(10));
            holder.textView.setPaddingRelative(0,UIUtils.dpToPx(8),0,0);
        }

        public class ShareItemViewHolder extends SimpleViewHolder{
            TextView textView;
            ShareItemViewHolder(View itemView) {
                super(itemView);
                // The item view is the TextView, so the holder keeps it directly.
                this.textView = (TextView) itemView;
            }
        }

        @Override
        protected ShareItemViewHolder buildHolder(View v) {
            return null;
        }
    }



    /**
     * An inner, non-static class, so each instance needs an enclosing dialog. imageRes is a
     * drawable resource id, and name is the label shown under the icon.
     */
    public class ShareData{
        ShareData(long measureDataId,int imageRes,String name){
            this.measureDataId = measureDataId;
            this.imageRes = imageRes;
            this.name = name;

        }
        int imageRes;
        long measureDataId;
        String name;
    }

    /**
     * Only stores values; nothing reaches a dialog until build(), which creates a new dialog on
     * each call.
     */
    public static class Build extends BaseDialog.BaseBuilder<ReportShareDialog>{
        RecyclerView normalRecyclerView;
        RecyclerView deepRecyclerView;
        UserModel userModel;
        Activity activity;
        Date measureDate;
        /**
         * A boxed value that build() unboxes into setVsDataId, so it must be set before build() or
         * a NullPointerException is thrown.
         */
        Long vsDataId;
        Boolean hasDeepReport; // 是否深度报告
        Long mdId;
        ClickDeepReportListener listener;
        // 用于数据存储使用
        ReportAdapter reportAdapter;
        TopHoldData topHoldData;
        MoreIndexData moreIndexData;
        Boolean showTmallCode;
        public Build(){

        }

        /**
         * Only records the flags; the grid list is produced inside build().
         */
        public Build rendData(Boolean hasDeepReport,Long mdId){
            this.hasDeepReport = hasDeepReport;
            this.mdId = mdId;
            return this;
        }

        public Build setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Build setData(RecyclerView normalRecyclerView, RecyclerView deepRecyclerView, UserModel userModel, Date measureDate) {
            this.normalRecyclerView = normalRecyclerView;
            this.deepRecyclerView = deepRecyclerView;
            this.userModel = userModel;
            this.measureDate = measureDate;
            return this;
        }

        public Build setListener(ClickDeepReportListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setMoreIndexData(MoreIndexData moreIndexData) {
            this.moreIndexData = moreIndexData;
            return this;
        }

        public Build setReportAdapter(ReportAdapter reportAdapter) {
            this.reportAdapter = reportAdapter;
            return this;
        }

        public Build setShowTmallCode(Boolean showTmallCode) {
            this.showTmallCode = showTmallCode;
            return this;
        }

        public Build setTopHoldData(TopHoldData topHoldData) {
            this.topHoldData = topHoldData;
            return this;
        }

        public Build setVsDataId(Long vsDataId) {
            this.vsDataId = vsDataId;
            return this;
        }

        @Override
        public ReportShareDialog build() {
            initDefaultValue();
            ReportShareDialog dialog = new ReportShareDialog(context);
            initBaseProperties(dialog);
            dialog.setData(normalRecyclerView,deepRecyclerView,userModel,measureDate);
            // Must run before rendData, which reads vsDataId to decide whether to add the compare
            // item. In the other order the field would still be 0 and the compare item would be
            // left out.
            dialog.setVsDataId(vsDataId);
            dialog.rendData(hasDeepReport,mdId);
            dialog.setListener(listener);
            dialog.setActivity(activity);
            dialog.setReportAdapter(reportAdapter);
            dialog.setMoreIndexData(moreIndexData);
            dialog.setTopHoldData(topHoldData);
            dialog.setShowTmallCode(showTmallCode);
            return dialog;
        }
    }

    /**
     * The grid is filled only in rendData during build, so changing this afterwards alters only
     * which event goShare picks, not the items shown.
     */
    public void setVsDataId(long vsDataId) {
        this.vsDataId = vsDataId;
    }

    public void setData(RecyclerView normalRecyclerView, RecyclerView deepRecyclerView, UserModel userModel, Date measureDate) {
        this.normalRecyclerView = normalRecyclerView;
        this.deepRecyclerView = deepRecyclerView;
        this.userModel = userModel;
        this.measureDate = measureDate;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets the inShare flag on both report sections and asks reportAdapter to redraw them. All
     * three must have been supplied through the builder, or a NullPointerException is thrown.
     */
    private void setAdapterInShareOrElse(boolean inShareOrElse) {
        topHoldData.setInShare(inShareOrElse);
        moreIndexData.setInShare(inShareOrElse);

        reportAdapter.updateSection(topHoldData);
        reportAdapter.updateSection(moreIndexData);
    }

    /**
     * The host supplies this callback; it is stored through setListener.
     */
    public interface ClickDeepReportListener {
        void onClickDeepReport();
    }

    public void setListener(ClickDeepReportListener listener) {
        this.listener = listener;
    }


    public void setReportAdapter(ReportAdapter reportAdapter) {
        this.reportAdapter = reportAdapter;
    }

    public void setMoreIndexData(MoreIndexData moreIndexData) {
        this.moreIndexData = moreIndexData;
    }

    public void setTopHoldData(TopHoldData topHoldData) {
        this.topHoldData = topHoldData;
    }

    public void setShowTmallCode(Boolean showTmallCode) {
        this.showTmallCode = showTmallCode;
    }
}
