/*
 * A composite layout with a central score disc, three badges for water, weight and fat, and
 * Bluetooth and network icons. initThemeColor builds the resting disc drawable and a recoloured
 * radar bitmap. startMeasureAnim shows and animates that bitmap. showIndicator fills the badges
 * from a report and calls startFinishAnim, which flips the disc and the score together and
 * restores the resting drawable when the flip ends. animStatus records the last animation started,
 * so clearMeasureAnim and startMeasureAnim know what to cancel. The radar and resting images exist
 * only after initThemeColor has run.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.calc.ReportCalc;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.measure.widget.anim.OverturnAnimation;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.system.bizcase.GetIndividualColorCase;
import com.torravel.health.system.model.IndividualColorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：水分，体重，脂肪指示器
 */
public class MeasureIndicator extends RelativeLayout {

    @BindView(R.id.scoreBgIv)
    ImageView scoreBgIv;

    @BindView(R.id.scoreValue)
    MeasureScoreView measureScoreView;

    @BindView(R.id.waterCircle)
    IndicatorCircleView waterCircle;
    @BindView(R.id.weightCircle)
    IndicatorCircleView weightCircle;
    @BindView(R.id.fatCircle)
    IndicatorCircleView fatCircle;

    @BindView(R.id.bleLogo)
    ImageView bleLogo;
    @BindView(R.id.networkLogo)
    ImageView networkLogo;

    /**
     * NONE means idle. MEASURE holds while the radar animation runs. FINISH holds from
     * startFinishAnim until the flip's end callback.
     */
    public static final int ANIM_STATUS_NONE = 0;
    public static final int ANIM_STATUS_MEASURE = 1;
    public static final int ANIM_STATUS_FINISH = 2;
    int animStatus = ANIM_STATUS_NONE;
    /**
     * Holds the last report passed to showIndicator and may be null. clearMeasureAnim reads its
     * score.
     */
    ReportData reportData;

    Animation measureAnim;
    Animation finishAnim;
    Bitmap radarBitmap;
    GradientDrawable normalStatusDrawable;
    Context context;

    public MeasureIndicator(Context context) {
        this(context, null);
    }

    public MeasureIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // With attachToRoot set to true, the layout's views are added under this RelativeLayout.
        // The @BindView fields stay null until the bind call on the next line.
        View rootView = LayoutInflater.from(context).inflate(R.layout.measure_fragment_indicators, this, true);
        ButterKnife.bind(this, rootView);

        waterCircle.setIndexName("水分");
        weightCircle.setIndexName("体重");
        fatCircle.setIndexName("脂肪");
    }

    /**
     * 清除测量动画
     */
    void clearMeasureAnim() {

        // Acts only while the measure animation is running; in any other state the call does
        // nothing.
        if (animStatus == ANIM_STATUS_MEASURE) {
            scoreBgIv.clearAnimation();
            measureScoreView.clearAnimation();

            // Swaps the radar back to the resting disc. The score falls back to 0 when no report
            // has been shown.
            scoreBgIv.setImageDrawable(normalStatusDrawable);

            float score = 0;
            if (reportData != null) {
                score = reportData.score;
            }

            measureScoreView.setScores(score);
        }
    }

    GetIndividualColorCase getIndividualColorCase = new GetIndividualColorCase();

    public IndividualColorModel getColoModelWithColor(int individualColor) {

        // If the lookup returns null, a model built directly from the colour is returned instead,
        // so callers never get null.
        IndividualColorModel colorModel = getIndividualColorCase.getColorBgUrlFromBase(individualColor);

        if (colorModel == null) {
            colorModel = new IndividualColorModel(individualColor);
        }

        return colorModel;
    }


    public void hideBleLogo() {
        bleLogo.setVisibility(GONE);

        // Hiding the icon also stops a running measure animation.
        clearMeasureAnim();
    }

    public void initThemeColor(int themeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(themeColor);
        drawable.setShape(GradientDrawable.OVAL);
        // Draws a 15 dp outer ring whose alpha is capped at 0x46 (70 of 255) for an opaque theme
        // colour.
        drawable.setStroke(UIUtils.dpToPx(15), themeColor & 0x46ffffff);

        scoreBgIv.setImageDrawable(drawable);

        // Kept so that both animations can restore the resting disc after replacing the image.
        normalStatusDrawable = drawable;

        if (radarBitmap != null) {
            radarBitmap.recycle();
        }
        Bitmap raraBitmapRes = BitmapFactory.decodeResource(getResources(), R.drawable.measure_radar);
        // Tints the radar resource with the theme colour. This is what startMeasureAnim shows.
        radarBitmap = ImageUtils.replaceColorPix(themeColor, raraBitmapRes);


        waterCircle.initThemeColor(themeColor);
        weightCircle.initThemeColor(themeColor);
        fatCircle.initThemeColor(themeColor);

    }

    public void setNetworkVisible(boolean visible) {
        networkLogo.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setUnsteadyWeight(float weight) {
        measureScoreView.setWeight(weight);
    }

    public void showBleClosed() {
        bleLogo.setVisibility(VISIBLE);

        //灰度蓝牙
        bleLogo.setImageResource(R.drawable.bluetooth_close);
        // Unlike showBleConnected, this also stops a running measure animation.
        clearMeasureAnim();
    }

    //点亮蓝牙图标
    public void showBleConnected() {
        bleLogo.setVisibility(VISIBLE);

        bleLogo.setImageResource(R.drawable.bluetooth_connected);
    }

    /**
     * Returns water, weight and fat items in that order. The water and fat entries may be null.
     * The weight item is read without a check, so it must be present. Returns null when reportData is null.
     */
    public List<ReportItemData> showIndicator(ReportData reportData) {
        this.reportData = reportData;
        List<ReportItemData> itemDataList = new ArrayList<>();
        if (reportData != null) {
            ReportItemData waterItemData = reportData.getItemData(ReportCalc.TYPE_WATER);
            waterCircle.setScoreVal(waterItemData == null ? "- -" : waterItemData.valueStringWithUnit());
            waterCircle.setBottomText(waterItemData == null ? "" : waterItemData.levelName());

            ReportItemData weightItemData = reportData.getItemData(ReportCalc.TYPE_WEIGHT);

            weightCircle.setScoreVal(weightItemData.valueStringWithUnit());
            weightCircle.setBottomText(weightItemData.levelName());

            // Only in kg mode does a weight of 100 or more switch to the smaller size. For
            // example, 102.5 kg gives 11 sp and 99.9 kg gives 13 sp.
            boolean needScaleTextSize = SpHelper.getInstance().isKg() && weightItemData.value >= 100;
            float valueTextSize = UIUtils.spToPx(needScaleTextSize ? 11 : 13);
            weightCircle.setValueTextSize(valueTextSize);

            ReportItemData fatItemData = reportData.getItemData(ReportCalc.TYPE_BODYFAT);

            fatCircle.setScoreVal(fatItemData != null ? fatItemData.valueStringWithUnit() : "- -");
            fatCircle.setBottomText(fatItemData != null ? fatItemData.levelName() : "");

            invalidate();

            // The report's score is only shown when md reports valid data; otherwise the flip
            // lands on 0.
            float finishScore = (reportData.md.isValid()) ? reportData.score : 0;
            startFinishAnim(finishScore);

            itemDataList.add(waterItemData);
            itemDataList.add(weightItemData);
            itemDataList.add(fatItemData);

            return itemDataList;
        } else {
            // A null report blanks every badge and sets the score to 0. It starts no animation and
            // leaves animStatus unchanged.
            measureScoreView.setScores(0);
            waterCircle.setScoreVal("");
            waterCircle.setBottomText("");

            weightCircle.setScoreVal("");
            weightCircle.setBottomText("");

            fatCircle.setScoreVal("");
            fatCircle.setBottomText("");
        }
        return null;
    }


    /**
     * The flip animation is created on the first call and reused afterwards. The same instance is
     * started on both the disc and the score view so they turn in step.
     */
    public void startFinishAnim(float score) {
        if (finishAnim == null) {
            finishAnim = new OverturnAnimation(UIUtils.dpToPx(70), UIUtils.dpToPx(70), true);
            finishAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // When the flip ends, the listener restores the resting disc, shows the score
                    // view and marks the widget idle.
                    scoreBgIv.setImageDrawable(normalStatusDrawable);
                    measureScoreView.setVisibility(VISIBLE);
                    animStatus = ANIM_STATUS_NONE;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        scoreBgIv.startAnimation(finishAnim);
        measureScoreView.startAnimation(finishAnim);

        // The score is set as the flip starts, so the new value turns into view with it.
        measureScoreView.setScores(score);
        animStatus = ANIM_STATUS_FINISH;
    }

    /**
     * 开始测量动画
     */
    public void startMeasureAnim() {
        // Stops a flip in progress and makes the score view visible again.
        if (animStatus == ANIM_STATUS_FINISH) {
            // Clears the flip on both views so its end callback cannot override the new measuring
            // state.
            scoreBgIv.clearAnimation();
            measureScoreView.clearAnimation();
            measureScoreView.setVisibility(VISIBLE);
        }

        // The radar bitmap replaces the resting disc for the length of the measurement.
        scoreBgIv.setImageBitmap(radarBitmap);

        if (measureAnim == null) {
            // Loaded from resources once and reused on later measurements.
            measureAnim = AnimationUtils.loadAnimation(getContext(), R.anim.measure_anim);
        }

        scoreBgIv.startAnimation(measureAnim);


        // The weight starts at 0. setUnsteadyWeight updates it while the reading settles.
        measureScoreView.setWeight(0);

        animStatus = ANIM_STATUS_MEASURE;
    }
}
