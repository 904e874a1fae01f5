/*
 * Builds the square share card for a measurement report as a RecyclerView list: one header row
 * followed by one row per report item. setDatas stores the report and splits the items, keeping
 * the body-shape item aside for the header and leaving the rest in the shared list field. Adapter
 * position 0 is always the header, and position p ≥ 1 shows list element p − 1. The header draws
 * user info, date, score and the body-shape picture tinted with the theme color taken from the
 * hosting activity. Each content row shows the item name in either its standard or its
 * non-standard block, depending on the item.
 */
package com.torravel.health.measure.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.calc.ReportCalc;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

import java.util.ArrayList;

/**
 * 报告分享中方形控件的adapter
 */

public class ResultShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEAD = 0;
    public static final int VIEW_TYPE_CONTENT = 1;

    /**
     * Taken from the constructor's context and used for both row layouts.
     */
    private LayoutInflater inflater;

    /**
     * Raw items as passed to setDatas. The rows read the filtered list field instead.
     */
    private ArrayList<ReportItemData> mDatas;
    private Context mContext;
    private ReportData mReportData;

    /**
     * Read once when the adapter is created, so a user change after that is not reflected in the
     * header.
     */
    UserModel curUser = CurUser.INSTANCE.getCurUser();
    private int mThemeColor;

    /**
     * The non-shape items that the rows display. getList clears and refills this same object, and
     * it is never replaced.
     */
    private ArrayList<ReportItemData> list = new ArrayList<>();
    /**
     * Body-shape item for the header, or null when the report has none. The header hides its shape
     * block when this is null.
     */
    private ReportItemData shapeData = null;

    public ResultShareAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        this.mThemeColor = ((BaseActivity) context).getThemeColor();
    }

    /**
     * Body-shape items go to shapeData, and the last one wins when there are several. All other
     * items are appended to the list field in input order, and that same list is returned.
     */
    private ArrayList<ReportItemData> getList(ArrayList<ReportItemData> datas) {
        list.clear();
        shapeData = null;
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                ReportItemData reportItemData = datas.get(i);
                if (reportItemData.type == ReportCalc.TYPE_BODYSHAPE) {
                    shapeData = reportItemData;
                } else {
                    list.add(reportItemData);
                }
            }
        }
        return list;
    }

    //根据textSize设置value字体大小的不一致
    private SpannableStringBuilder getShowValueBuilder(String value, String showUnit, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(value);

        AbsoluteSizeSpan absSize = new AbsoluteSizeSpan(UIUtils.sp2px(textSize));
        builder.setSpan(absSize, value.length() - showUnit.length(), value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    private String getWeightValueString(float value) {
        String valueStr;
        if (SpHelper.getInstance().isKg()) {
            valueStr = NumberUtils.format2(value);
        } else {
            valueStr = NumberUtils.format(value);
        }
        return valueStr;
    }

    @Override
    public int getItemCount() {
        // One header plus one row per non-shape item, but zero rows until setDatas has supplied a
        // non-null report. An empty item list with a report still gives 1, which is the header
        // alone.
        return (list != null && mReportData != null) ? (list.size() + 1) : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Compares the position with the header type constant. This works because the header is
        // always at position 0, which getItemViewType also assumes.
        if (position == VIEW_TYPE_HEAD) {
            HeadViewHolder vh = (HeadViewHolder) viewHolder;
            vh.setData(shapeData, list, mReportData, position);
        } else {
            ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
            // Content rows get the full list and their adapter position. The holder subtracts 1
            // itself to skip the header.
            contentViewHolder.setData(list, mReportData, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                View view = inflater.inflate(R.layout.share_result_head, parent, false);
                holder = new HeadViewHolder(view);
                break;
            case VIEW_TYPE_CONTENT:
                View viewContent = inflater.inflate(R.layout.share_result_content, parent, false);
                holder = new ContentViewHolder(viewContent);
                break;
            // getItemViewType only returns 0 or 1, so this branch is not reached.
            default:
                break;
        }
        return holder;
    }

    public void setDatas(ArrayList<ReportItemData> datas, ReportData reportData) {
        mDatas = datas;
        mReportData = reportData;
        // getList returns the same list object, so this assignment keeps list unchanged in
        // identity. The refill must happen before notifyDataSetChanged so that the counts are
        // already updated.
        list = getList(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = VIEW_TYPE_HEAD;
        } else {
            viewType = VIEW_TYPE_CONTENT;
        }
        return viewType;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.share_hidden_line_up)
        LinearLayout mShareHiddenLineUp;
        @BindView(R.id.share_standard_up)
        ImageView mShareStandardUp;
        @BindView(R.id.share_result_indicator_name)
        TextView mShareResultIndicatorName;
        @BindView(R.id.share_indicator_standard)
        LinearLayout mShareIndicatorStandard;
        @BindView(R.id.share_standard_down)
        ImageView mShareStandardDown;
        @BindView(R.id.share_result_nonstandard_name)
        TextView mShareResultNonstandardName;
        @BindView(R.id.share_indicator_nonstandard)
        LinearLayout mShareIndicatorNonstandard;
        @BindView(R.id.share_hidden_line_down)
        LinearLayout mShareHiddenLineDown;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ArrayList<ReportItemData> datas, ReportData reportData, int position) {
            // Offset by one for the header. For example, position 1 reads datas[0].
            ReportItemData data = datas.get(position - 1);
            // Exactly one of the two blocks is visible per row, and the name is written only into
            // the visible block's text view, so the hidden one may still hold a name from an
            // earlier bind.
            if (data.isStand()) {
                mShareIndicatorStandard.setVisibility(View.VISIBLE);
                mShareIndicatorNonstandard.setVisibility(View.GONE);
                mShareResultIndicatorName.setText(data.name);
            } else {
                mShareIndicatorStandard.setVisibility(View.GONE);
                mShareIndicatorNonstandard.setVisibility(View.VISIBLE);
                mShareResultNonstandardName.setText(data.name);
            }
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_icon)
        CircleImageView mUserIcon;
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.data_time)
        TextView mDataTime;
        @BindView(R.id.user_shape_icon)
        ImageView mUserShapeIcon;
        @BindView(R.id.user_shape_background)
        ImageView mUserShapeBackground;

        @BindView(R.id.user_score)
        TextView mUserScore;
        @BindView(R.id.user_score_outside)
        TextView mUserScoreOutside;
        @BindView(R.id.user_score_middle)
        TextView mUserScoreMiddle;
        @BindView(R.id.user_shape_textinfo)
        TextView mUserShapeTextinfo;
        @BindView(R.id.result_indicator_standard)
        LinearLayout mIndicatorStandard;
        @BindView(R.id.user_shape)
        RelativeLayout mUserShape;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Splits the score string so that its last two characters, plus the suffix 分, are drawn
         * smaller. For example, "85.5" becomes "85" at 18dp and ".5分" at 12dp. The input must have
         * at least two characters, or substring throws.
         */
        private void setText(String str) {
            String intLevel = str.substring(0, str.length() - 2);
            String fraLevel = str.substring(str.length() - 2) + "分";
            String bfbLevel = intLevel + fraLevel;
            SpannableStringBuilder builder = new SpannableStringBuilder(bfbLevel);
            // The true argument makes these sizes dp rather than pixels.
            AbsoluteSizeSpan intSizeSpan = new AbsoluteSizeSpan(18, true);
            builder.setSpan(intSizeSpan, 0, intLevel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan fraSizeSpan = new AbsoluteSizeSpan(12, true);
            builder.setSpan(fraSizeSpan, intLevel.length(), bfbLevel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            mUserScore.setText(builder);
        }

        public void setData(ReportItemData shapeData, ArrayList<ReportItemData> list, ReportData reportData, int position) {
            // 显示用户信息
            if (curUser != null) {
                curUser.setAvatarInImageView(mUserIcon);
                mUserName.setText(curUser.getShowName());
            }
            // Date of the measurement record, with pattern "yyyy年MM月dd日 HH:mm".
            mDataTime.setText(DateUtils.dateToString(reportData.md.date, "yyyy年MM月dd日 HH:mm"));
            // The score is reduced to one decimal before formatting, so that the last two
            // characters are normally the point and one digit.
            setText(String.valueOf(NumberUtils.getPrecision(reportData.score, 1)));
            Drawable drawable = GradientDrawableUtils.getCircleDrawable(mThemeColor);
            // Each view gets its own circle drawable; the middle ring is white between two
            // theme-colored circles.
            mUserScore.setBackground(drawable);
            mUserScoreOutside.setBackground(GradientDrawableUtils.getCircleDrawable(mThemeColor));
            mUserScoreMiddle.setBackground(GradientDrawableUtils.getCircleDrawable(Color.WHITE));

            // The score text is set only if either the device or the record allows body shape. Its
            // visibility is decided below by shapeData alone.
            if (reportData.deviceInfo.showBodyshape() || reportData.md.showBodyshape()) {
                mUserShapeTextinfo.setText(reportData.scoreInfo);
                mUserShapeTextinfo.setTextColor(mThemeColor);
            }
            if (shapeData != null) {
                mUserShape.setVisibility(View.VISIBLE);
                mUserShapeTextinfo.setVisibility(View.VISIBLE);
                // 身型图片替换为主题色
                Resources resources = mContext.getResources();
                // The shape bitmap is decoded from the item's resource id and then recolored to
                // the theme color before it is shown.
                Bitmap bmpFromRes = BitmapFactory.decodeResource(resources, shapeData.barResId);
                Bitmap bitmap = ImageUtils.replaceColorPix(mThemeColor, bmpFromRes);
                mUserShapeIcon.setImageBitmap(bitmap);
                // shapeData.level indexes the nine-entry shapeBackgrounds array, so it must be in
                // the range 0 to 8.
                mUserShapeBackground.setImageResource(shapeBackgrounds[shapeData.level]);
            } else {
                mUserShape.setVisibility(View.GONE);
                mUserShapeTextinfo.setVisibility(View.GONE);
            }
            // The header's indicator block appears only when at least one content row follows it.
            if (list.size() != 0) {
                mIndicatorStandard.setVisibility(View.VISIBLE);
            } else {
                mIndicatorStandard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Background per body-shape level, indexed by ReportItemData.level. Index 0 holds
     * bodyshape7_7, and so on in the listed order.
     */
    private int[] shapeBackgrounds = new int[]{R.drawable.bodyshape7_7, R.drawable.bodyshape8_8, R.drawable.bodyshape9_9, R.drawable.bodyshape2_2,
            R.drawable.bodyshape4_4, R.drawable.bodyshape6_6, R.drawable.bodyshape1_1, R.drawable.bodyshape5_5, R.drawable.bodyshape3_3};
}
