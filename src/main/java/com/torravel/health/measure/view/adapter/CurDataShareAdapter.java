/*
 * Fills a RecyclerView for a shared measurement report: row 0 is a header with the owner's avatar,
 * name, date, score and body-shape block, and each later row shows one indicator with its value,
 * unit and level. setDatas must be called first; it stores the ReportData, makes the report's
 * owner curUser and splits the items so the body-shape item feeds only the header while the rest
 * back the content rows. onBindViewHolder then gives the header shapeData and each content row the
 * shared list, and both holders read curUser, mThemeColor and the stored weight-unit preference
 * while binding.
 */
package com.torravel.health.measure.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.calc.ReportCalc;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

import java.util.ArrayList;

/**
 * Row count is the non-shape item count plus one header row, so content row n shows list index n -
 * 1.
 */
public class CurDataShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType for position 0 only.
     */
    public static final int VIEW_TYPE_HEAD = 0;
    /**
     * Returned by getItemViewType for every position after 0.
     */
    public static final int VIEW_TYPE_CONTENT = 1;

    /**
     * The current user when the adapter is built, then in setDatas the user the report was measured
     * on where the local store holds her (a friend's report is shared from her history while the
     * master is current).
     */
    UserModel curUser = CurUser.INSTANCE.getCurUser();

    /**
     * Created once from the constructor's context and used to inflate both row layouts.
     */
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Read once in the constructor; every score circle, shape icon and goal or level color uses
     * this value.
     */
    private int mThemeColor;
    /**
     * Raw items from the last setDatas call, shape item included.
     */
    private ArrayList<ReportItemData> mDatas;
    /**
     * Stays null until setDatas, and while null getItemCount returns 0, so no holder is bound with
     * null report data.
     */
    private ReportData mReportData;
    /**
     * Non-shape items in input order; content rows index into it and the header row is not counted
     * here.
     */
    private ArrayList<ReportItemData> list = new ArrayList<>();
    /**
     * Holds the body-shape item. The header shows the shape block only when this is
     * non-null.
     */
    private ReportItemData shapeData = null;
    //用于展示不同体型下的背景图
    private int[] shapeBackgrounds = new int[]{
            R.drawable.bodyshape7_7, R.drawable.bodyshape8_8, R.drawable.bodyshape9_9,
            R.drawable.bodyshape2_2, R.drawable.bodyshape4_4, R.drawable.bodyshape6_6,
            R.drawable.bodyshape1_1, R.drawable.bodyshape5_5, R.drawable.bodyshape3_3
    };


    /**
     * context must be a BaseActivity, since the theme color is read through a cast and any other
     * Context throws ClassCastException.
     */
    public CurDataShareAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;

        mThemeColor = ((BaseActivity)context).getThemeColor();

    }

    /**
     * Splits the items: the shape item goes to shapeData and all others are appended to list, in
     * input order. A null input adds nothing.
     */
    private ArrayList<ReportItemData> getList(ArrayList<ReportItemData> datas) {
        // getList appends to the list field and returns that same object, so the caller must clear
        // list and shapeData first or old items remain; if several shape items arrive, the last
        // one wins.
        if(datas != null) {
            for(int i = 0; i < datas.size(); i++) {
                ReportItemData itemData = datas.get(i);
                if(itemData.type == ReportCalc.TYPE_BODYSHAPE) {
                    shapeData = itemData;
                }else {
                    list.add(itemData);
                }
            }
        }
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for a viewType other than the two constants; getItemViewType only yields
        // those two, so that case is not reached through this adapter.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        switch (viewType) {
            case VIEW_TYPE_HEAD:
                view = inflater.inflate(R.layout.share_data_head, parent, false);
                viewHolder = new HeadViewHolder(view);
                break;
            case VIEW_TYPE_CONTENT:
                view = inflater.inflate(R.layout.share_data_content, parent, false);
                viewHolder = new ContentViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is always the header; other positions get the whole list and their raw
        // position, and the content holder subtracts 1 itself.
        if (position == 0) {
            ((HeadViewHolder) holder).setData(shapeData, this.mReportData,
                    position);
        } else {
            ((ContentViewHolder) holder).setData(list,
                    this.mReportData, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, so it matches the cast in onBindViewHolder for every
        // row.
        if (position == 0)
            return VIEW_TYPE_HEAD;
        else
            return VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // For example, four non-shape items and a report give five rows; before setDatas, or with
        // a null report, the list shows nothing.
        if(list != null && mReportData != null)
            return list.size() + 1;  //增加1为了加一个header
        else {
            return 0;
        }
    }

    /**
     * reportData must be non-null, since reportData.md.userId is read before anything else; datas
     * may be null and then only the header is shown.
     */
    public void setDatas(ArrayList<ReportItemData> datas, ReportData reportData) {
        this.mDatas = datas;
        this.mReportData = reportData;
        // Looks up the report's owner locally; if no user has that server id, curUser keeps its
        // previous value.
        UserModel owner = UserInfoCase.INSTANCE.getUserByServerId(reportData.md.userId);
        if (owner != null) {
            curUser = owner;
        }
        // Both resets are needed because getList only appends and only sets shapeData when it
        // finds a shape item, so a report without one would otherwise show the previous shape.
        list.clear();
        shapeData = null;
        list = getList(mDatas);
        // Redraws all rows, since both the row count and the header's shape block may have
        // changed.
        notifyDataSetChanged();
    }

    /**
     * Header row; its views are filled by the matching _ViewBinding class when ButterKnife.bind
     * runs in the constructor.
     */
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
        @BindView(R.id.user_shape)
        RelativeLayout mUserShape;

        public HeadViewHolder(final View itemView) {
            super(itemView);
            // Without this call every view field stays null and setData throws.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Splits off the last two characters as the small part and appends "分"; for "86.5" the
         * text is "86.5分" with "86" at 18dp and ".5分" at 12dp. str needs at least two characters
         * or substring throws.
         */
        private void setText(String str) {
            String intPart = str.substring(0, str.length() - 2);
            String decimalPart = str.substring(str.length() - 2) + "分";
            String totalStr = intPart + decimalPart;
            SpannableStringBuilder builder = new SpannableStringBuilder(totalStr);
            AbsoluteSizeSpan firstSizeSpan = new AbsoluteSizeSpan(18, true);
            AbsoluteSizeSpan secondSizeSpan = new AbsoluteSizeSpan(12, true);
            // AbsoluteSizeSpan with dip true treats 18 and 12 as dp, so the score scales with
            // screen density.
            builder.setSpan(firstSizeSpan, 0, intPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(secondSizeSpan, intPart.length(), totalStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mUserScore.setText(builder);
        }

        /**
         * data must be non-null; shapeData may be null, which hides the shape block.
         */
        public void setData(ReportItemData shapeData,
                            ReportData data, final int position) {
            // With no user, the avatar and name views are left unchanged.
            if (curUser != null) {
                curUser.setAvatarInImageView(mUserIcon);
                mUserName.setText(curUser.getShowName());
            }
            // Formats the measurement date with the pattern year年 month月 day日 followed by hour and
            // minute.
            mDataTime.setText(DateUtils.dateToString(data.md.date, "yyyy年MM月dd日 HH:mm"));
            // The score is rounded to one decimal before setText splits it into large and small
            // parts.
            setText(String.valueOf(NumberUtils.getPrecision(data.score, 1)));
            // The score and its outer ring both use a theme-colored circle, with a white circle
            // for the middle ring.
            mUserScore.setBackground(GradientDrawableUtils.getCircleDrawable(mThemeColor));
            mUserScoreOutside.setBackground(GradientDrawableUtils.getCircleDrawable(mThemeColor));
            mUserScoreMiddle.setBackground(GradientDrawableUtils.getCircleDrawable(Color.WHITE));
            mUserShapeTextinfo.setText(data.scoreInfo);
            mUserShapeTextinfo.setTextColor(mThemeColor);

            if(shapeData != null) {
                mUserShape.setVisibility(View.VISIBLE);

                // Decodes the shape item's bar drawable and passes it, with the theme color, to
                // ImageUtils.replaceColorPix; the returned bitmap is shown as the shape icon.
                Bitmap alterBitmap = ImageUtils.replaceColorPix(mThemeColor,
                        BitmapFactory.decodeResource(
                                mContext.getResources(), shapeData.barResId));
                mUserShapeIcon.setImageBitmap(alterBitmap);
                // shapeData.level indexes the nine shapeBackgrounds entries, so it must be 0 to 8;
                // level 0 shows bodyshape7_7, level 3 bodyshape2_2.
                mUserShapeBackground.setImageResource(shapeBackgrounds[shapeData.level]);
            }else {
                mUserShape.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Content row for one indicator; views come from its _ViewBinding class on construction.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.indicator_icon)
        ImageView mIndicatorIcon;
        @BindView(R.id.indicator_name)
        TextView mIndicatorName;
        @BindView(R.id.indicator_value)
        TextView mIndicatorValue;
        @BindView(R.id.indicator_leval)
        TextView mIndicatorLeval;

        public ContentViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ArrayList<ReportItemData> itemDatas,
                            ReportData data, final int position) {
            // Row 0 is the header, so position 3 reads list index 2.
            int realPosition = position - 1;
            for (ReportItemData data1 : itemDatas) {
            }
            ReportItemData itemDataPosition = itemDatas.get(realPosition);
            mIndicatorIcon.setImageResource(itemDataPosition.logoResId);
            mIndicatorName.setText(itemDataPosition.name);
            float scoreValue = itemDataPosition.value;
            String unit = itemDataPosition.unit;
            // Default text for valid types not handled below: the weight-formatted value plus the
            // item's own unit, with unit kept so the unit gets the small size.
            String showSthString = getWeightValueString(scoreValue) + itemDataPosition.unit;

            // Invalid items normally show "- -". The goal instead shows the goal prompt or weight,
            // and waist line, hip, WHtR and WHR still show a non-zero value.
            if (!itemDataPosition.valid) {
                int type = itemDataPosition.type;
                // For the goal with no goal set, the row asks the user to set one ("点击设置") instead
                // of showing a number.
                if (type == ReportCalc.TYPE_GOAL) {
                    // curUser is dereferenced directly here, so it must be non-null when an
                    // invalid goal item is bound.
                    if (!curUser.hasGoalSimple()) {
                        showSthString = "点击设置";
                        unit = "";
                    } else {
                        // The goal uses the unit from SpHelper rather than the item's unit, so it
                        // follows the user's chosen weight unit.
                        showSthString = getWeightValueString(scoreValue) + SpHelper.getInstance()
                                .getWeightUnit();
                        unit = SpHelper.getInstance().getWeightUnit();
                    }
                } else if (type == ReportCalc.TYPE_WAIST_LINE || type == ReportCalc.TYPE_HIP
                        || type == ReportCalc.TYPE_WHTR || type == ReportCalc.TYPE_WHR) {
                    LogUtils.log("share", "value:" + itemDataPosition.value);
                    // A zero measurement shows "- -" with no unit, so the whole text is drawn at
                    // the large size.
                    if (itemDataPosition.value == 0) {
                        unit = "";
                        showSthString = "- -";
                    } else {
                        // Uses String.valueOf on the raw value, not NumberUtils, so 0.85 with no
                        // unit shows as "0.85".
                        showSthString = String.valueOf(itemDataPosition.value) + itemDataPosition.unit;
                        unit = itemDataPosition.unit;
                    }
                } else {
                    showSthString = "- -";
                    unit = "";
                }

            } else {
                // Valid types not listed here keep the default text and item unit set above.
                switch (itemDataPosition.type) {
                    case ReportCalc.TYPE_MINERAL_SALT:
                        // Mineral salt shows its level name instead of a number. levelNames must have
                        // an entry at level.
                        showSthString = itemDataPosition.levelNames[itemDataPosition.level];
                        unit = "";
                        break;
                    case ReportCalc.TYPE_VISFAT:
                        // The value is cut to an int, so 9.7 shows as "9级", and the unit "级" is
                        // set so the suffix is drawn small.
                        showSthString = (int) itemDataPosition.value + "级";
                        unit = "级";
                        break;
                    case ReportCalc.TYPE_BODYAGE:
                        // Truncates the value; 28.6 with the item's unit shows 28 followed by that
                        // unit.
                        showSthString = (int) itemDataPosition.value + unit;
                        break;
                    case ReportCalc.TYPE_BODYFAT:
                    case ReportCalc.TYPE_PROTEIN:
                    case ReportCalc.TYPE_MUSCLE:
                    case ReportCalc.TYPE_WATER:
                        // These types use NumberUtils.format regardless of the kg preference.
                        showSthString = NumberUtils.format(scoreValue) + unit;
                        break;
                    case ReportCalc.TYPE_OBESITY_DEGREE:
                        // A negative value shows "- -"; zero and positive values are formatted
                        // with the item's unit.
                        showSthString = scoreValue < 0 ? "- -" : NumberUtils.format
                                (scoreValue) + unit;
                        break;
                    case ReportCalc.TYPE_MUSCLE_CONTROL:
                        // A non-zero value shows with a plus sign, as 2.5 with "kg" gives
                        // "+2.5kg"; zero shows "无需控制" and clears unit so no part is drawn small.
                        showSthString = scoreValue != 0 ? "+" + scoreValue + unit : "无需控制";
                        unit = scoreValue != 0 ? itemDataPosition.unit : "";
                        break;
                    case ReportCalc.TYPE_WEIGHT_CONTROL:
                    case ReportCalc.TYPE_FAT_CONTROL:
                        // isAdd picks the sign: 3.0 with "kg" and isAdd false gives "-3.0kg"; zero
                        // shows "无需控制".
                        showSthString = scoreValue != 0 ? (itemDataPosition.isAdd ? "+" +
                                scoreValue
                                + unit : "-" + scoreValue + unit) : "无需控制";
                        unit = scoreValue != 0 ? itemDataPosition.unit : "";
                        break;
                    case ReportCalc.TYPE_GOAL:
                        // With no user, the row returns before its value, color and level are set,
                        // leaving those views as they were.
                        if (curUser == null) {
                            return;
                        }
                        if (!curUser.hasGoalSimple()) {
                            showSthString = "点击设置";
                            unit = "";
                        } else {
                            showSthString = getWeightValueString(scoreValue) + SpHelper.getInstance().getWeightUnit();
                            unit = SpHelper.getInstance().getWeightUnit();
                        }
                        // Logs the goal state, value and user ids under the "share" tag.
                        LogUtils.log("share", "curUser.hasGoalSimple():" + curUser.hasGoalSimple()
                                + ":value:" + scoreValue + ":curUser.goal:" + curUser.goal
                                + ":curUser.serverId:" + curUser.serverId);
                        break;
                    case ReportCalc.TYPE_WAIST_LINE:
                    case ReportCalc.TYPE_HIP:
                    case ReportCalc.TYPE_WHTR:
                    case ReportCalc.TYPE_WHR:
                        LogUtils.log("share", "value:" + itemDataPosition.value);
                        if (itemDataPosition.value == 0) {
                            showSthString = "- -";
                            unit = "";
                        } else {
                            showSthString = String.valueOf(itemDataPosition.value) + itemDataPosition.unit;
                            unit = itemDataPosition.unit;
                        }
                        break;
                }

            }

            // The number is drawn at 12dp and the unit suffix at 8dp.
            SpannableStringBuilder builder = getShowValueBuilder(showSthString, unit, 12, 8);
            int stateTextColor;
            // For the three control types, a level of 0 is colored COLOR_HIGHER and any other level
            // COLOR_STAND.
            if (itemDataPosition.type == ReportCalc.TYPE_WEIGHT_CONTROL
                    || itemDataPosition.type == ReportCalc.TYPE_FAT_CONTROL
                    || itemDataPosition.type == ReportCalc.TYPE_MUSCLE_CONTROL) {
                if (itemDataPosition.level != 0)
                    stateTextColor = ReportCalc.COLOR_STAND;
                else
                    stateTextColor = ReportCalc.COLOR_HIGHER;
            } else if (itemDataPosition.type == ReportCalc.TYPE_BEST_VISUAL
                    ||itemDataPosition.type == ReportCalc.TYPE_STANDARD_WEIGHT
                    ||itemDataPosition.type == ReportCalc.TYPE_SCORE
                    ||itemDataPosition.type == ReportCalc.TYPE_BASAL_METABOLIC_RATE
                    ||itemDataPosition.type == ReportCalc.TYPE_MINERAL_SALT
                    ||itemDataPosition.type == ReportCalc.TYPE_HIP
                    ||itemDataPosition.type == ReportCalc.TYPE_GOAL)
            {
                // Color 0 stands for "no level", so these types never show the level label.
                stateTextColor = 0;
            } else {
                stateTextColor = itemDataPosition.pointerColor;
            }

            // INVISIBLE keeps the label's space, so rows with and without a level stay aligned.
            if (stateTextColor == 0)
                mIndicatorLeval.setVisibility(View.INVISIBLE);
            else {
                mIndicatorLeval.setVisibility(View.VISIBLE);
                mIndicatorLeval.setTextColor(stateTextColor);
                LogUtils.log("share", "itemData.name:" + itemDataPosition.name);
                // This log reads levelNames[level], so every item shown with a level color needs a
                // valid level index, even those whose text comes from levelName().
                LogUtils.log("share", "itemData.levelName():" + itemDataPosition.levelNames[itemDataPosition.level]);
                LogUtils.log("share", "stateTextColor:" + stateTextColor);


                // These three types take the level text straight from levelNames; other types use
                // levelName().
                if (itemDataPosition.type == ReportCalc.TYPE_WAIST_LINE
                        || itemDataPosition.type == ReportCalc.TYPE_WHTR
                        || itemDataPosition.type == ReportCalc.TYPE_WHR)
                    mIndicatorLeval.setText(itemDataPosition.levelNames[itemDataPosition.level]);
                else
                    mIndicatorLeval.setText(itemDataPosition.levelName());
                GradientDrawable drawable = GradientDrawableUtils.getOvalDrawable(stateTextColor);
                // 255 * 0.1 is 25.5, cast to 25, so the label's oval background is a faint tint of
                // the same color as its text.
                drawable.setAlpha((int) (255 * 0.1));
                mIndicatorLeval.setBackground(drawable);
            }
            // Set last, after every branch has settled both the text and the unit that the spans
            // depend on.
            mIndicatorValue.setText(builder);
        }
    }

    /**
     * unit must be a suffix of str and no longer than it, or the spans land on the wrong
     * characters or get a negative start. For example, "62.5kg" with "kg" gives "62.5" at firstSize and
     * "kg" at secondSize. An empty unit puts the whole text at firstSize.
     */
    private SpannableStringBuilder getShowValueBuilder(String str, String unit,
                                                       int firstSize, int secondSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        AbsoluteSizeSpan firstSizeSpan = new AbsoluteSizeSpan(firstSize, true);
        AbsoluteSizeSpan secondSizeSpan = new AbsoluteSizeSpan(secondSize, true);
        // For "- -" with an empty unit the first span covers all three characters and the second
        // is empty.
        builder.setSpan(firstSizeSpan, 0, str.length() - unit.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(secondSizeSpan, str.length() - unit.length(), str.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Uses NumberUtils.format2 when the kg preference is on and NumberUtils.format otherwise, so
     * weight text follows the chosen unit.
     */
    private String getWeightValueString(float value){
        if(SpHelper.getInstance().isKg())
            return NumberUtils.format2(value);
        else
            return NumberUtils.format(value);
    }

}
