/*
 * Shows a body-composition report in a RecyclerView as a fixed list of eight or nine cards.
 * setReportData caches the report and its fatty-liver flag. getItemCount and getItemViewType use
 * that flag to map each position to a card type, and onCreateViewHolder inflates the matching
 * layout. Each holder is an inner class that fills its views in its constructor from the outer
 * reportData, themeColor and titles, which is why onBindViewHolder does nothing. Call
 * setThemeColor and setReportData before the list creates holders, because the colors and data are
 * read only when a holder is created.
 */
package com.torravel.health.measure.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.measure.calc.ReportCalc;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.measure.widget.DeepReportBar;
import com.torravel.health.measure.widget.DeepReportFatty;
import com.torravel.health.measure.widget.DeepReportScoreView;
import com.torravel.health.measure.widget.DeepReportTitleClass;
import com.torravel.health.other.image.ImageUtils;

/**
 * The holder classes are non-static inner classes, so each one keeps a reference to this adapter
 * and reads its fields when it is constructed.
 */
public class DeepReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setReportData is called. While it is null, getItemCount returns 0, so no
     * holder is requested and no constructor reads it.
     */
    private ReportData reportData;

    /**
     * onCreateViewHolder compares the view type against these values with ==, so each value must
     * stay distinct.
     */
    final int AVATAR_ITEM = 0;
    final int TITLE_ITEM=1;
    final int WEIGHT_CONTROL_ITEM=2;
    final int MUSCLE_TYPE_ITEM=3;
    final int NUTRITION_ITEM=4;
    final int OBESITY_ITEM=5;
    final int ENERGY_ITEM = 6;
    final int SHAPE_ITEM = 7;
    final int HEALTH_EVALUATE_ITEM = 8;
    final int FATTY_LIVER_ITEM = 9;//脂肪肝等级

    /**
     * Text, title and image tint for every card. Holder constructors read it, so it must be set
     * before they run; if it is never set it stays 0.
     */
    int themeColor;//主题颜色
    /**
     * The theme color with its alpha set to 127, about 50% opacity, derived in setThemeColor.
     */
    int halfTransparentThemeColor;//主题颜色半透明
    /**
     * Cached from reportData in setReportData, so that the count and the view types stay
     * consistent with each other until the next call.
     */
    private boolean showFattyLiver;//是否显示fatty liver

    /**
     * Card titles, loaded once from R.array.deep_report_titles by the first onCreateViewHolder
     * call. The holders read indexes 0 to 6.
     */
    private String[] titles;

    /**
     * reportData must not be null, because its showFattyLiver() is called here.
     * notifyDataSetChanged then asks the list for a full refresh.
     */
    public void setReportData(ReportData reportData) {
        this.reportData = reportData;
        showFattyLiver=reportData.showFattyLiver();
        notifyDataSetChanged();
    }

    //设置主题颜色
    public void setThemeColor(int color){
        this.themeColor=color;
        // Keeps the RGB parts and replaces the alpha with 127; for example, 0xFF3366CC becomes
        // 0x7F3366CC.
        halfTransparentThemeColor = Color.argb(127,Color.red(color),Color.green(color),Color.blue(color));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Filled only once; later calls reuse the array. arraycopy throws if the resource array
        // has more than 8 entries, and leaves null slots if it has fewer.
        if(titles==null){
            titles=new String[8];
            String[] local_titles = parent.getResources().getStringArray(R.array.deep_report_titles);
            System.arraycopy(local_titles,0,titles,0,local_titles.length);
        }
        Context context = parent.getContext();
        // Each branch inflates with attachToRoot false, because RecyclerView adds the item view
        // itself. The holder constructor then fills the view at once.
        if (viewType == AVATAR_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.deep_report_avatar_item, parent, false);
            return new AvatarHolder(view);
        }  else if (viewType == HEALTH_EVALUATE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.deep_report_health_evaluate_item, parent, false);
            return new HealthEvaView(view);
        } else if(viewType == FATTY_LIVER_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.deep_report_fatty_liver_view, parent, false);
            return new FattyLiverView(view);
        } else if (viewType == SHAPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.deep_report_body_type_item, parent, false);
            return new BodyTypeView(view);
        } else if(viewType==ENERGY_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.deep_report_energy_item, parent, false);
            return new EnergyView(view);
        }  else if(viewType==OBESITY_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.deep_report_fat_analysis_item, parent, false);
            return new FatAnalysisView(view);
        }else if(viewType==NUTRITION_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.deep_report_nutrition_item, parent, false);
            return new NutritionView(view);
        }else if (viewType == MUSCLE_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.deep_report_muscle_type_item, parent, false);
            return new MuscleTypeHolder(view);
        }else if(viewType==WEIGHT_CONTROL_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.deep_report_weight_control_item, parent, false);
            return new WeightControlHolder(view);
        }


        // Reached only for a view type that has no branch above, and the method then returns null.
        return null;
    }

    /**
     * Left empty because each holder writes its content when it is constructed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    /**
     * Positions 0 to 5 are fixed. With the fatty-liver card, positions 6, 7 and 8 give
     * FATTY_LIVER_ITEM, SHAPE_ITEM and HEALTH_EVALUATE_ITEM. Without it, 6 and 7 give SHAPE_ITEM
     * and HEALTH_EVALUATE_ITEM. getItemCount keeps positions within 0..8 or 0..7.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return AVATAR_ITEM;
            case 1:
                return WEIGHT_CONTROL_ITEM; //总重控制
            case 2:
                return MUSCLE_TYPE_ITEM; //肌肉类型
            case 3:
                return NUTRITION_ITEM; //营养分析
            case 4:
                return OBESITY_ITEM; //肥胖分析
            case 5:
                return ENERGY_ITEM; //代谢分析
            case 6:
                return showFattyLiver ? FATTY_LIVER_ITEM : SHAPE_ITEM; //体型
            case 7:
                return showFattyLiver ? SHAPE_ITEM : HEALTH_EVALUATE_ITEM; //健康评估
            case 8:
                return showFattyLiver ? HEALTH_EVALUATE_ITEM : -1; //健康评估

            case 9:
                return showFattyLiver ? TITLE_ITEM : -1;
            default:
                return position;
        }
    }

    /**
     * Returns 0 without data; otherwise 8 cards, plus 1 when the fatty-liver card is shown, giving
     * 9 when showFattyLiver is true.
     */
    @Override
    public int getItemCount() {
        int baseItem = 8;
        return reportData == null ? 0 : (showFattyLiver ? baseItem + 1 : baseItem);
    }

    /**
     * Top card with the weight, body-fat and muscle values, each shown as the item's value string
     * with its unit.
     */
    public class AvatarHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.weightValueTv)
        TextView weightValueTv;
        @BindView(R.id.fatRateValueTv)
        TextView fatRateValueTv;
        @BindView(R.id.muscleRatioValueTv)
        TextView muscleRatioValueTv;
        public AvatarHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // DeepReportAdapter$AvatarHolder_ViewBinding, and it must run before those fields are
            // used below.
            ButterKnife.bind(this, itemView);
            weightValueTv.setText(reportData.getItemData(ReportCalc.TYPE_WEIGHT).valueStringWithUnit());
            fatRateValueTv.setText(reportData.getItemData(ReportCalc.TYPE_BODYFAT).valueStringWithUnit());
            muscleRatioValueTv.setText(reportData.getItemData(ReportCalc.TYPE_MUSCLE).valueStringWithUnit());
        }
    }

     /**
      * Overall score card. The score drives both the score view and a four-step grade image.
      */
     public class HealthEvaView extends RecyclerView.ViewHolder{

         @BindView(R.id.scoreIv)
         ImageView scoreIv;
         @BindView(R.id.scoreValueView)
         DeepReportScoreView scoreValueView;
         @BindView(R.id.deepReportTitle)
         DeepReportTitleClass deepReportTitle;

         public HealthEvaView(View itemView) {
             super(itemView);
             ButterKnife.bind(this,itemView);
             this.deepReportTitle.setDeepReportTitle(themeColor,titles[6]);
             //总结评分
             float score =reportData.score;

             scoreValueView.setTextColor(themeColor);
             scoreValueView.setScores(score);
             scoreValueView.invalidate();

             // Grades are: above 90 good, above 80 up to 90 fine, 60 to 80 normal, and anything
             // else bad. So 90 gives fine, 80 gives normal, and 59.9 or NaN gives bad.
             if(score>90){
                 scoreIv.setImageResource(R.drawable.deep_report_health_good);
             }else if(score>80&&score<=90){
                 scoreIv.setImageResource(R.drawable.deep_report_health_fine);
             }else if(score>=60&&score<=80){
                 scoreIv.setImageResource(R.drawable.deep_report_health_normal);
             }else {
                 scoreIv.setImageResource(R.drawable.deep_report_health_bad);
             }
         }
     }

    /**
     * Visceral-fat risk card, shown only when showFattyLiver is true. Its title is a fixed
     * literal, not an entry of titles.
     */
    class FattyLiverView extends RecyclerView.ViewHolder{

        @BindView(R.id.deepReportTitle)
        DeepReportTitleClass deepReportTitle;
        @BindView(R.id.fattyView)
        DeepReportFatty fattyView;
        @BindView(R.id.liverTv)
        TextView liverTv;

        public FattyLiverView(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            deepReportTitle.setDeepReportTitle(themeColor,"脂肪肝风险等级");
            // getFattyLiver returns 0..4. That value both positions the gauge and indexes the info
            // strings, so R.array.deep_report_fatty_livers_info needs at least five entries.
            int liver = getFattyLiver(reportData.getItemData(ReportCalc.TYPE_VISFAT));
            fattyView.liverPos(liver);
            String[] strings = itemView.getContext().getResources().getStringArray(R.array.deep_report_fatty_livers_info);
            liverTv.setText(strings[liver]);
        }
    }

    /**
     * 体型
     */
    public class BodyTypeView extends RecyclerView.ViewHolder {
        @BindView(R.id.bodyTypeIv)
        ImageView bodyTypeIv;
        @BindView(R.id.bodyTypeTv)
        TextView bodyTypeTv;
        @BindView(R.id.bodyDescriptionTv)
        TextView bodyDescriptionTv;
        @BindView(R.id.deepReportTitle)
        DeepReportTitleClass deepReportTitle;

        /**
         * Body-shape card. The shape item's level picks the picture from shapeRes and the name
         * from levelNames, so it must be a valid index into both; for shapeRes that means 0 to 8.
         */
        public BodyTypeView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            deepReportTitle.setDeepReportTitle(themeColor, titles[5]);
            ReportItemData reportItemData = reportData.getItemData(ReportCalc.TYPE_BODYSHAPE);
            int type = reportItemData.level;
            // The drawable is decoded fresh for every holder and passed to ImageUtils.replaceColor
            // with Color.LTGRAY and themeColor. The returned bitmap, not the raw one, is what gets
            // shown.
            Bitmap baseBitmap = BitmapFactory.decodeResource(itemView.getContext().getResources(), shapeRes[type]);
            //执行颜色替换
            bodyTypeIv.setImageBitmap(ImageUtils.replaceColor(baseBitmap,Color.LTGRAY,themeColor));
            bodyTypeTv.setText(reportItemData.levelNames[type]);
            bodyTypeTv.setTextColor(themeColor);
            bodyDescriptionTv.setText(reportItemData.textInfo);
        }
    }

    /**
     * Nine body-shape drawables indexed by level 0..8. Although it is declared after BodyTypeView,
     * it is an instance field, so it is initialized when the adapter is constructed and before any
     * holder can read it.
     */
    private int[] shapeRes = {R.drawable.deep_report_body_type_first, R.drawable.deep_report_body_type_second, R.drawable.deep_report_body_type_third,
            R.drawable.deep_report_body_type_fourth, R.drawable.deep_report_body_type_fiftth, R.drawable.deep_report_body_type_sixth,
            R.drawable.deep_report_body_type_seventh, R.drawable.deep_report_body_type_eigth, R.drawable.deep_report_body_type_ninth};

    /**
     * 代谢
     */
    public class EnergyView extends RecyclerView.ViewHolder {
        @BindView(R.id.basalValTv)
        TextView basalValTv;
        @BindView(R.id.bodyAgeValTv)
        TextView bodyAgeValTv;
        @BindView(R.id.bodyAgeValStandardTv)
        TextView bodyAgeValStandardTv;
        @BindView(R.id.basalValLowTv)
        TextView basalValLowTv;
        @BindView(R.id.deepReportTitle)
        DeepReportTitleClass deepReportTitle;

        /**
         * Metabolism card with two indicators, basal metabolism and body age. Each has a standard
         * and a non-standard TextView. isStand() decides which one is VISIBLE, and the other is
         * set GONE, so exactly one view of each pair shows.
         */
        public EnergyView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Resources resources = itemView.getResources();
            deepReportTitle.setDeepReportTitle(themeColor, titles[4]);
            //基础代谢
            if(reportData.getItemData(ReportCalc.TYPE_BMR).isStand()){
                basalValTv.setVisibility(View.VISIBLE);
                Bitmap baseBitmap = BitmapFactory.decodeResource(itemView.getContext().getResources(), R.drawable.deep_report_bmi);
                // Every background here is the deep_report_bmi bitmap passed through
                // ImageUtils.replaceColorPix with an #AARRGGBB color whose alpha byte 0x24 is
                // about 14% opacity. Standard states use AACC1D, low basal metabolism uses A98CE9,
                // and non-standard body age uses E74C3C.
                basalValTv.setBackground(new BitmapDrawable(ImageUtils.replaceColorPix(Color.parseColor("#24AACC1D"),baseBitmap)));

                basalValLowTv.setVisibility(View.GONE);
            }else {
                basalValLowTv.setVisibility(View.VISIBLE);
                Bitmap baseBitmap = BitmapFactory.decodeResource(itemView.getContext().getResources(), R.drawable.deep_report_bmi);
                basalValLowTv.setBackground(new BitmapDrawable(ImageUtils.replaceColorPix(Color.parseColor("#24A98CE9"),baseBitmap)));

                basalValTv.setVisibility(View.GONE);
            }
            //身体年龄
            if(reportData.getItemData(ReportCalc.TYPE_BODYAGE).isStand()){
                bodyAgeValStandardTv.setVisibility(View.VISIBLE);
                Bitmap baseBitmap = BitmapFactory.decodeResource(itemView.getContext().getResources(), R.drawable.deep_report_bmi);
                bodyAgeValStandardTv.setBackground(new BitmapDrawable(ImageUtils.replaceColorPix(Color.parseColor("#24AACC1D"),baseBitmap)));

                bodyAgeValTv.setVisibility(View.GONE);
            }else {
                bodyAgeValTv.setVisibility(View.VISIBLE);
                Bitmap baseBitmap = BitmapFactory.decodeResource(itemView.getContext().getResources(), R.drawable.deep_report_bmi);
                bodyAgeValTv.setBackground(new BitmapDrawable(ImageUtils.replaceColorPix(Color.parseColor("#24E74C3C"),baseBitmap)));

                bodyAgeValStandardTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 肥胖分析
    */
    public class FatAnalysisView extends RecyclerView.ViewHolder {
        @BindView(R.id.bmiTypeBar)
        DeepReportBar bmiTypeBar;
        @BindView(R.id.shapeTypeBar)
        DeepReportBar shapeTypeBar;
        @BindView(R.id.waistHipFly)
        ViewGroup waistHipFly;
        @BindView(R.id.shapeTypeIv)
        ImageView shapeTypeIv;
        @BindView(R.id.shapeTypeTv)
        TextView shapeTypeTv;
        @BindView(R.id.notInputWaiHipTv)
        TextView notInputWaiHipTv;
        @BindView(R.id.deepReportTitle)
        DeepReportTitleClass deepReportTitle;

        /**
         * Obesity card. BMI and body-fat levels go on the shape bar as one merged marker or as
         * two. Below it, either a waist-hip section or a hint is shown.
         */
        public FatAnalysisView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            deepReportTitle.setDeepReportTitle(themeColor, titles[3]);
            int bmiType = reportData.getItemData(ReportCalc.TYPE_BMI).level;
            int bfrType = reportData.getItemData(ReportCalc.TYPE_BODYFAT).level;
            // Body-fat level 3 is folded into 2 before plotting: 3 becomes 2, while 0, 1 and 2
            // stay as they are.
            bfrType = bfrType == 3 ? 2 : bfrType;
            // With this device interval, BMI gets its own bar through setHmPos and shapeTypeBar
            // shows body fat alone. Otherwise the BMI bar is hidden and both levels go on
            // shapeTypeBar.
            if (reportData.deviceInfo.isHmStandardInterval()) {
                //显示体脂
                bmiTypeBar.setVisibility(View.VISIBLE);
                bmiTypeBar.setHmPos(bmiType, "BMI");
                shapeTypeBar.setPos(bfrType, "体脂率");
            } else {
                bmiTypeBar.setVisibility(View.GONE);
                // The merge test reads the raw levels, so it merges when they are equal, or when
                // BMI is 2 and body fat is 3. BMI 2 with fat 3 merges at 2; BMI 3 with fat 3
                // merges at 3; BMI 1 with fat 3 draws two markers, at 1 and 2.
                if (reportData.getItemData(ReportCalc.TYPE_BMI).level == reportData.getItemData(ReportCalc.TYPE_BODYFAT).level
                        || (reportData.getItemData(ReportCalc.TYPE_BMI).level == 2 && reportData.getItemData(ReportCalc.TYPE_BODYFAT).level == 3)) {
                    //等级一致时合并显示
                    shapeTypeBar.setPos(reportData.getItemData(ReportCalc.TYPE_BMI).level, "BMI  体脂率");
                } else {
                    shapeTypeBar.setPos(bmiType, "BMI", bfrType, "体脂率");
                }
            }
            // Exactly one of waistHipFly and notInputWaiHipTv is visible: the section when the
            // measurement has a waist-hip ratio, the hint otherwise.
            if (reportData.md.haveWhr()){
                waistHipFly.setVisibility(View.VISIBLE);
                notInputWaiHipTv.setVisibility(View.GONE);
                int whrType = reportData.deepReportWaistHipType();
                // Type 0 shows the pear shape, 1 the normal shape, and every other value the apple
                // shape. The labels are fixed Chinese strings, not resources.
                if (whrType == 0) {
                    shapeTypeIv.setBackgroundResource(R.drawable.deep_report_shape_pear);
                    shapeTypeTv.setText("梨型");
                    shapeTypeTv.setTextColor(itemView.getResources().getColor(R.color.color_a98ce9));
                } else if (whrType == 1) {
                    shapeTypeIv.setBackgroundResource(R.drawable.deep_report_shape_normal);
                    shapeTypeTv.setText("正常");
                    shapeTypeTv.setTextColor(itemView.getResources().getColor(R.color.color_aacc1d));
                } else {
                    shapeTypeIv.setBackgroundResource(R.drawable.deep_report_shape_apple);
                    shapeTypeTv.setText("苹果型");
                    shapeTypeTv.setTextColor(itemView.getResources().getColor(R.color.color_f1c40f));
                }
            }
            else {
                waistHipFly.setVisibility(View.GONE);
                notInputWaiHipTv.setVisibility(View.VISIBLE);
                notInputWaiHipTv.setTextColor(themeColor);
            }
        }
    }

    //营养分析view
    public class NutritionView extends RecyclerView.ViewHolder {
        @BindView(R.id.proteinValTv)
        TextView proteinValTv;
        @BindView(R.id.saltValTv)
        TextView saltValTv;
        @BindView(R.id.bodyFatValTv)
        TextView bodyFatValTv;
        @BindView(R.id.deepReportTitle)
        DeepReportTitleClass deepReportTitle;

        /**
         * Nutrition card with three statuses. Each text is set from a string resource, and the
         * same resolved text is passed to setTextBg for its styling.
         */
        public NutritionView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            deepReportTitle.setDeepReportTitle(themeColor, titles[2]);
            Resources resources = itemView.getResources();
            ReportItemData reportItemData;
            //蛋白质
            reportItemData = reportData.getItemData(ReportCalc.TYPE_PROTEIN);
            if (reportItemData.isStand()) {
                proteinValTv.setText(R.string.normal);
                setTextBg(proteinValTv, resources.getString(R.string.normal));
            } else {
                proteinValTv.setText(R.string.lack);
                setTextBg(proteinValTv, resources.getString(R.string.lack));
            }
            //盐分
            reportItemData = reportData.getItemData(ReportCalc.TYPE_BONE);
            // The salt status comes from the TYPE_BONE item: any level other than 0 reads normal,
            // and level 0 reads lacking.
            if (reportItemData.level != 0) {
                saltValTv.setText(R.string.normal);
                setTextBg(saltValTv, resources.getString(R.string.normal));
            } else {
                saltValTv.setText(R.string.lack);
                setTextBg(saltValTv, resources.getString(R.string.lack));
            }
            //体脂含量
            reportItemData = reportData.getItemData(ReportCalc.TYPE_BODYFAT);
            // Level 0 is checked first, so a body-fat level of 0 shows lacking even if isStand()
            // would be true. Otherwise a standard value shows normal and anything else shows
            // overdose.
            if (reportItemData.level == 0) {
                bodyFatValTv.setText(R.string.lack);
                setTextBg(bodyFatValTv, resources.getString(R.string.lack));
            } else if (reportItemData.isStand()) {
                bodyFatValTv.setText(R.string.normal);
                setTextBg(bodyFatValTv, resources.getString(R.string.normal));
            } else {
                bodyFatValTv.setText(R.string.overdose);
                setTextBg(bodyFatValTv, resources.getString(R.string.overdose));
            }
        }
    }

    /**
     * 肌肉类型
     */
    public class MuscleTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.muscleTypeIv)
        ImageView muscleTypeIv;
        @BindView(R.id.weightValTv)
        TextView weightValTv;
        @BindView(R.id.muscleValueTv)
        TextView muscleValueTv;
        @BindView(R.id.muscleRatioValueTv)
        TextView muscleRatioValueTv;
        @BindView(R.id.muscleTypeTv)
        TextView muscleTypeTv;
        @BindView(R.id.deepReportTitle)
        DeepReportTitleClass deepReportTitle;

        /**
         * Muscle-type card. It shows the weight, skeletal-muscle and muscle-ratio values, a text
         * from deepReportMuscle(), and an image chosen by muscle level.
         */
        public MuscleTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            deepReportTitle.setDeepReportTitle(themeColor, titles[1]);
            weightValTv.setText(reportData.getItemData(ReportCalc.TYPE_WEIGHT).valueStringWithUnit());
            muscleValueTv.setText(reportData.getItemData(ReportCalc.TYPE_SKELETAL_MUSCLE).valueStringWithUnit());
            muscleRatioValueTv.setText(reportData.getItemData(ReportCalc.TYPE_MUSCLE).valueStringWithUnit());
            muscleTypeTv.setText(reportData.deepReportMuscle());

            // Level 0 shows the thin image, 1 the standard image, and any other value, negative
            // ones included, the third image.
            if (reportData.getItemData(ReportCalc.TYPE_MUSCLE).level == 0) { //偏瘦
                muscleTypeIv.setBackgroundResource(R.drawable.deep_report_muscle_type_thin);
            } else if (reportData.getItemData(ReportCalc.TYPE_MUSCLE).level == 1) {
                muscleTypeIv.setBackgroundResource(R.drawable.deep_report_muscle_type_standard);
            } else {
                muscleTypeIv.setBackgroundResource(R.drawable.deep_report_muscle_type_fat);
            }
            muscleTypeTv.setTextColor(themeColor);
        }
    }

    //体重 脂肪 等调控制
    public class WeightControlHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fatWeightTv)
        TextView fatWeightTv;
        @BindView(R.id.fatConValTv)
        TextView fatConValTv;
        @BindView(R.id.weightConValTv)
        TextView weightConValTv;
        @BindView(R.id.muscleConValTv)
        TextView muscleConValTv;
        @BindView(R.id.deepReportTitle)
        DeepReportTitleClass deepReportTitle;

        /**
         * Weight-control card, filled from getDeepReportWeiCon(true).
         */
        public WeightControlHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            deepReportTitle.setDeepReportTitle(themeColor, titles[0]);
            String[] desc = reportData.getDeepReportWeiCon(true);
            TextView[] textViewList = {fatWeightTv, fatConValTv, weightConValTv, muscleConValTv};
            // Writes desc[0..3] to the four views in array order. desc needs at least four
            // entries, or this throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < 4; i++) {
                textViewList[i].setText(desc[i]);
            }
        }
    }

    /**
     * 设置状态
     */
    private void setTextBg(TextView textView, String text) {
        // The labels mean low, lacking, excess, high and normal. A String switch matches with
        // equals, so the styling applies only when the resolved string equals one of these labels
        // exactly. Any other text, such as another translation, leaves the view's background and
        // color untouched. A null text throws NullPointerException.
        switch (text) {
            case "低":
            case "缺乏":
                textView.setBackground(textView.getResources().getDrawable(R.drawable.deep_report_circle_purple_view));
                textView.setTextColor(textView.getResources().getColor(R.color.color_a98ce9));
                break;
            case "过量":
            case "高":
                textView.setBackground(textView.getResources().getDrawable(R.drawable.deep_report_circle_red_view));
                textView.setTextColor(textView.getResources().getColor(R.color.color_e74c3c));
                break;
            case "正常":
                textView.setBackground(textView.getResources().getDrawable(R.drawable.deep_report_circle_view));
                textView.setTextColor(textView.getResources().getColor(R.color.color_aacc1d));
                break;
            default:
                break;
        }
    }

    /**
     * Maps the value of the visceral-fat item to an index 0..4, one below the levels in the comment below.
     * Each upper bound is inclusive: 7 gives 0, 7.5 gives 1, 9 gives 1, 14 gives 3 and 14.1 gives
     * 4. NaN fails every test and gives 4.
     */
    private int getFattyLiver(ReportItemData reportItemData){
        // Uses the item's numeric value, not its precomputed level.
        float fatnessVal = reportItemData.value;
        //1级 0-7   2级  7-9  3级 9-12,4级 12-14  5级 14-+∞
        if(fatnessVal<=7){
            return 0;
        }else if(fatnessVal<=9){
            return 1;
        }else if(fatnessVal<=12){
            return 2;
        }else if(fatnessVal<=14){
            return 3;
        }else {
            return 4;
        }
    }

}
