/*
 * Builds a body-measurement report from one measured record and a device capability model. The
 * constructor picks which indicator calculators apply, runs each one to get a ReportItemData, and
 * sorts the results into display lists. Each calculator is gated by a show flag that either the
 * record or the device can turn on, and by the user's age. A typed-in record keeps only weight,
 * plus BMI when flagged. After construction, md and deviceInfo hold the inputs. getItemData
 * searches list and falls back to a fresh calculation, and the muscle and waist-hip helpers build
 * on it; getDeepReportWeiCon derives fat and weight control advice, scaled when the jin unit is
 * active.
 */
package com.torravel.health.measure.model;

import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.bizcase.DeviceInfoCase;
import com.torravel.health.measure.calc.BFWCalc;
import com.torravel.health.measure.calc.BasalMetabolicRateCalc;
import com.torravel.health.measure.calc.BestVisualWeightCalc;
import com.torravel.health.measure.calc.BmiCalc;
import com.torravel.health.measure.calc.BmrCalc;
import com.torravel.health.measure.calc.BodyAgeCalc;
import com.torravel.health.measure.calc.BodyShapeCalc;
import com.torravel.health.measure.calc.BodyfatCalc;
import com.torravel.health.measure.calc.BoneCalc;
import com.torravel.health.measure.calc.FFMCalc;
import com.torravel.health.measure.calc.FatControlCalc;
import com.torravel.health.measure.calc.GoalCalc;
import com.torravel.health.measure.calc.HipCalc;
import com.torravel.health.measure.calc.MineralSaltCalc;
import com.torravel.health.measure.calc.MuscleCalc;
import com.torravel.health.measure.calc.MuscleControlCalc;
import com.torravel.health.measure.calc.MuscleRateCalc;
import com.torravel.health.measure.calc.ObesityDegreeCalc;
import com.torravel.health.measure.calc.ProteinCalc;
import com.torravel.health.measure.calc.ProteinMassCalc;
import com.torravel.health.measure.calc.ReportCalc;
import com.torravel.health.measure.calc.ScoreCalc;
import com.torravel.health.measure.calc.SkeletalMuscleCalc;
import com.torravel.health.measure.calc.StandWeightCalc;
import com.torravel.health.measure.calc.SubfatCalc;
import com.torravel.health.measure.calc.VisfatCalc;
import com.torravel.health.measure.calc.WHTRCalc;
import com.torravel.health.measure.calc.WaistHipCalc;
import com.torravel.health.measure.calc.WaistLineCalc;
import com.torravel.health.measure.calc.WaterCalc;
import com.torravel.health.measure.calc.WaterContentCalc;
import com.torravel.health.measure.calc.WeightCalc;
import com.torravel.health.measure.calc.WeightControlCalc;
import com.torravel.health.user.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class ReportData {

    /* 测量者信息 */
    public int gender;
    public UserModel user;

    /* 测量信息 */
    public MeasuredDataModel md;
    /**
     * Set at the end of the constructor to the model actually used, which is the unknown-device
     * model when null was passed; its flags have already been changed by applyInputFlags or
     * applyDravaNexFlags.
     */
    public DeviceInfoModel deviceInfo;
    /**
     * Filled from the advanced calculators in the order they were added, so reordering the add
     * calls in the constructor reorders this list.
     */
    public final List<ReportItemData> listForKPI = new ArrayList<>();
    /**
     * Filled from the index calculators; getItemData searches it first, and with device method 1
     * it holds only weight and BMI items.
     */
    public final List<ReportItemData> list = new ArrayList<>();

    /* 指标项，用于显示内容 */
    public final List<ReportItemData> standItems = new ArrayList<>();      //达标项，标准区
    public final List<ReportItemData> unstandItems = new ArrayList<>();    //未达标项，非标准区
    public final List<ReportItemData> advancedItems = new ArrayList<>();   //进阶项

    /* 健康得分 */
    public float score;
    public String scoreInfo;

    /**
     * A non-null device model is used directly, so the flag calls below change the caller's
     * object; null gets the unknown-device model instead.
     */
    public ReportData(MeasuredDataModel md, DeviceInfoModel deviceInfoModel) {
        // 指标计算器：前者生成报告列表，后者生成KPI列表
        List<ReportCalc> indexCalcs = new ArrayList<>();
        List<ReportCalc> advancedCalcs = new ArrayList<>();

        DeviceInfoModel deviceInfo;
        if (deviceInfoModel == null) {
            DeviceInfoCase deviceCase = new DeviceInfoCase();
            //返回一个对象，表示 未知设备 所含有的功能
            deviceInfo = deviceCase.getUnknownDeviceInfo();
        } else {
            deviceInfo = deviceInfoModel;
        }

        // An input record takes applyInputFlags and also turns off every calculator below that
        // tests !isInput, leaving weight and BMI.
        boolean isInput = false;
        if (md.isInput()) {    //判断是否是输入的情况
            isInput = true;
            deviceInfo.applyInputFlags();
        } else {
            deviceInfo.applyDravaNexFlags();
        }

        // Weight is added to both lists unconditionally; its item still drops out if the
        // calculator returns null.
        WeightCalc weightCalc = new WeightCalc();
        indexCalcs.add(weightCalc);
        advancedCalcs.add(weightCalc);

        // Either source enabling the deep report is enough; the later standard-weight and control
        // blocks repeat the same test inline. Age gates differ: 4 for BMI, 10 for body fat, FFM,
        // subfat, water, BMR and body shape, 18 for the rest.
        boolean showDeepReport = md.haveDeepReport() || deviceInfo.haveDeepReport();

        //添加体脂率指标
        if (!isInput && (md.showBodyfat() || deviceInfo.showBodyfat()) && md.calcAge() >= 10) {
            BodyfatCalc bodyfatCalc = new BodyfatCalc();
            indexCalcs.add(bodyfatCalc);
            advancedCalcs.add(bodyfatCalc);
        }

        //BFW可根据不同情况而添加
        boolean showBfw = md.showBodyfat() || (deviceInfo.showBodyfat() && (md.haveDeepReport() || deviceInfo.haveDeepReport()));
        // Unlike body fat, md.showBodyfat alone is enough here, but the device flag counts only
        // together with a deep report; BFW goes to the KPI list only.
        if (!isInput && showBfw && md.calcAge() > 17) {
            BFWCalc bfwCalc = new BFWCalc();
            advancedCalcs.add(bfwCalc);
        }

        //添加去脂体重
        if (!isInput && (md.showFfm() || deviceInfo.showFfm()) && md.calcAge() >= 10) {
            FFMCalc ffmCalc = new FFMCalc();
            indexCalcs.add(ffmCalc);
            advancedCalcs.add(ffmCalc);
        }

        //添加皮下脂肪
        if (!isInput && (md.showSubfat() || deviceInfo.showSubfat()) && md.calcAge() >= 10) {
            SubfatCalc subfatCalc = new SubfatCalc();
            indexCalcs.add(subfatCalc);
            advancedCalcs.add(subfatCalc);
        }

        //添加内脏脂肪
        if (!isInput && (md.showVisfat() || deviceInfo.showVisfat()) && md.calcAge() >= 18) {
            VisfatCalc visfatCalc = new VisfatCalc();
            indexCalcs.add(visfatCalc);
            advancedCalcs.add(visfatCalc);
        }

        //添加肥胖度
        if (!isInput && showDeepReport && md.calcAge() >= 18) {
            ObesityDegreeCalc obesityCalc = new ObesityDegreeCalc();
            advancedCalcs.add(obesityCalc);
        }

        //添加蛋白质
        if (!isInput && (md.showProtein() || deviceInfo.showProtein()) && md.calcAge() >= 18) {
            ProteinCalc proteinCalc = new ProteinCalc();
            indexCalcs.add(proteinCalc);
            advancedCalcs.add(proteinCalc);
        }

        //添加肌肉率和肌肉分析项
        SkeletalMuscleCalc skeletalMuscleCalc = null;
        // Muscle rate is added here and skeletal muscle right after it, so in listForKPI the rate
        // comes first; neither reaches list.
        if (!isInput && (md.showSkeletalMuscle() || deviceInfo.showSkeletalMuscle()) && md.calcAge() >= 18) {
            skeletalMuscleCalc = new SkeletalMuscleCalc();
            MuscleRateCalc muscleRateCalc = new MuscleRateCalc();
            advancedCalcs.add(muscleRateCalc);
        }
        if (skeletalMuscleCalc != null) {
            advancedCalcs.add(skeletalMuscleCalc);
        }

        //添加肌肉量
        if (!isInput && (md.showMuscle() || deviceInfo.showMuscle()) && md.calcAge() >= 18) {
            MuscleCalc muscleCalc = new MuscleCalc();
            indexCalcs.add(muscleCalc);
            advancedCalcs.add(muscleCalc);
        }

        //添加水分
        if (!isInput && (md.showWater() || deviceInfo.showWater()) && md.calcAge() >= 10) {
            WaterCalc waterCalc = new WaterCalc();
            indexCalcs.add(waterCalc);
            advancedCalcs.add(waterCalc);
            // Water content shares the water gate but feeds only the KPI list.
            WaterContentCalc waterContentCalc = new WaterContentCalc();
            advancedCalcs.add(waterContentCalc);
        }

        //添加骨量
        if (!isInput && (md.showBone() || deviceInfo.showBone()) && md.calcAge() >= 18) {
            BoneCalc boneCalc = new BoneCalc();
            indexCalcs.add(boneCalc);
            advancedCalcs.add(boneCalc);
        }

        //添加ProteinMass
        if (!isInput && (md.showProtein() || deviceInfo.showProtein()) && md.calcAge() >= 18) {
            // Protein mass uses exactly the protein gate and feeds only the KPI list.
            ProteinMassCalc proteinMassCalc = new ProteinMassCalc();
            advancedCalcs.add(proteinMassCalc);
        }

        //添加无机盐
        if (!isInput && ((md.showBone() || deviceInfo.showBone()) && !deviceInfo.isQnScale()) && md.calcAge() >= 18) {
            // Mineral salt shares the bone gate but is left out for devices where isQnScale is
            // true.
            MineralSaltCalc mineralSaltCalc = new MineralSaltCalc();
            advancedCalcs.add(mineralSaltCalc);
        }

        //添加bmr
        if (!isInput && (md.showBmr() || deviceInfo.showBmr()) && md.calcAge() >= 10) {
            BmrCalc bmrCalc = new BmrCalc();
            indexCalcs.add(bmrCalc);
            advancedCalcs.add(bmrCalc);
        }

        //添加bmi
        if ((md.showBmi() || deviceInfo.showBmi()) && md.calcAge() >= 4) {
            // BMI is the only gated indicator without !isInput, so typed-in records still get it
            // from age 4.
            BmiCalc bmiCalc = new BmiCalc();
            indexCalcs.add(bmiCalc);
            advancedCalcs.add(bmiCalc);
        }

        //添加bodyAge
        if (!isInput && (md.showBodyage() || deviceInfo.showBodyage()) && md.calcAge() >= 18) {
            BodyAgeCalc bodyAgeCalc = new BodyAgeCalc();
            indexCalcs.add(bodyAgeCalc);
            advancedCalcs.add(bodyAgeCalc);
        }

        //添加体型
        if (!isInput && (md.showBodyshape() || deviceInfo.showBodyshape()) && md.calcAge() >= 10) {
            BodyShapeCalc bodyShapeCalc = new BodyShapeCalc();
            indexCalcs.add(bodyShapeCalc);
            advancedCalcs.add(bodyShapeCalc);
        }

        //添加最佳体重，标准体重
        if (!isInput && (md.haveDeepReport() || deviceInfo.haveDeepReport()) && md.calcAge() > 17) {
            // The four deep-report blocks from here share one condition, adults with a deep report
            // from either source, and feed only listForKPI.
            BestVisualWeightCalc bestWeight = new BestVisualWeightCalc();
            advancedCalcs.add(bestWeight);
            StandWeightCalc standWeightCalc = new StandWeightCalc();
            advancedCalcs.add(standWeightCalc);
        }

        //添加需控制体重
        if (!isInput && (md.haveDeepReport() || deviceInfo.haveDeepReport()) && md.calcAge() > 17) {
            WeightControlCalc weightControlCalc = new WeightControlCalc();
            advancedCalcs.add(weightControlCalc);
        }

        //添加需控制脂肪
        if (!isInput && (md.haveDeepReport() || deviceInfo.haveDeepReport()) && md.calcAge() > 17) {
            FatControlCalc fatControlCalc = new FatControlCalc();
            advancedCalcs.add(fatControlCalc);
        }

        //添加需控制肌肉
        if (!isInput && (md.haveDeepReport() || deviceInfo.haveDeepReport()) && md.calcAge() > 17) {
            MuscleControlCalc muscleControlCalc = new MuscleControlCalc();
            advancedCalcs.add(muscleControlCalc);
        }

        // 以下计算器只被创建，不加入任何列表
        WaistLineCalc waistLineCalc = new WaistLineCalc();
        WHTRCalc whtrCalc = new WHTRCalc();
        if (!isInput) {
            new ScoreCalc();
        }
        if (!isInput && (md.showBmr() || deviceInfo.showBmr()) && md.calcAge() >= 10) {
            BasalMetabolicRateCalc basalMetabolicRateCalc = new BasalMetabolicRateCalc();
        }
        HipCalc hipCalc = new HipCalc();
        GoalCalc goalCalc = new GoalCalc();

        ReportItemData item;
        int age = md.calcAge();

        // Body-shape items and invalid ones stay out of stand, unstand and advanced items, but
        // still reach list unless method is 1.
        for (ReportCalc calc : indexCalcs) {
            // A null item means the calculator produced nothing, and it is skipped for every list.
            item = calc.calcReportItemData(md, deviceInfo);
            if (item == null) continue;
            item.name = calc.getName();
            item.logoResId = calc.getLogoResId();
            item.type = calc.getType();
            item.levelNames = calc.getLevelNames();
            //指标范围
            if (calc.getBarResId() != 0) {
                // A bar resource of 0 means no range bar, so initPointer runs only when a bar
                // exists.
                item.barResId = calc.getBarResId();
                ReportCalc.initPointer(item);
            }
            //低于最低年龄，并且不足10岁或需要考虑18岁，指标结果无效
            if (age < calc.getMinAge() && (age < 10 || deviceInfo.needConsider18())) {
                // Example: age 12 with minimum 18 keeps the calculator's verdict unless
                // needConsider18 is true, while age 8 with minimum 10 is always invalid. Past the
                // age test, an invalid record invalidates every item whose calculator is not
                // alwaysValid.
                item.valid = false;
            } else if (!md.isValid() && !calc.alwaysValid()) {
                item.valid = false;
            }
            //
            if (item.type != ReportCalc.TYPE_BODYSHAPE && item.valid) {
                // Among valid, non-body-shape items, isAdvanced wins over isStand, so an advanced
                // item is never counted as stand or unstand.
                if (calc.isAdvanced()) {
                    advancedItems.add(item);
                } else {
                    if (item.isStand()) {
                        standItems.add(item);
                    } else {
                        unstandItems.add(item);
                    }
                }
            }
            //
            if (deviceInfo.method == 1) {
                // Method 1 keeps only weight and BMI and forces them valid unless age is below the
                // calculator's minimum, ignoring md.isValid; this runs after the stand sorting, so
                // those lists keep the earlier verdict.
                if (item.type == ReportCalc.TYPE_BMI || item.type == ReportCalc.TYPE_WEIGHT) {
                    item.valid = true;
                    if (age < calc.getMinAge()) {
                        item.valid = false;
                    }
                    list.add(item);
                }
            } else {
                list.add(item);
            }
        }
        // Same per-item setup and validity as the first loop but without stand sorting; results go
        // to listForKPI under the same method-1 filter.
        for (ReportCalc calc : advancedCalcs) {
            item = calc.calcReportItemData(md, deviceInfo);
            if (item == null) continue;
            item.name = calc.getName();
            item.logoResId = calc.getLogoResId();
            item.type = calc.getType();
            item.levelNames = calc.getLevelNames();
            //指标范围
            if (calc.getBarResId() != 0) {
                item.barResId = calc.getBarResId();
                ReportCalc.initPointer(item);
            }
            if (age < calc.getMinAge() && (age < 10 || deviceInfo.needConsider18())) {
                item.valid = false;
            } else if (!md.isValid() && !calc.alwaysValid()) {
                item.valid = false;
            }
            if (deviceInfo.method == 1) {
                if (item.type == ReportCalc.TYPE_BMI || item.type == ReportCalc.TYPE_WEIGHT) {
                    item.valid = true;
                    if (age < calc.getMinAge()) {
                        item.valid = false;
                    }
                    listForKPI.add(item);
                }
            } else {
                listForKPI.add(item);
            }
        }

        // md and deviceInfo are assigned only here, so the query methods below rely on
        // construction having finished.
        this.score = md.score;
        this.scoreInfo = getScoreInfo(this.score, md.gender);
        this.md = md;
        this.deviceInfo = deviceInfo;
    }

    //高级指标 的数量
    public int advancedItemCount() {
        return this.advancedItems.size();
    }

    /**
     * 骨骼肌类型描述
     *
     * @return 结果描述
     */
    public String deepReportMuscle() {
        // Assumes the muscle item exists and its level is 0, 1 or 2.
        String[] results = {"肌肉比率低", "肌肉比率标准", "肌肉比率高"};
        // getItemData may build the item on the fly, so this works even when muscle is not in
        // list; level is used directly as the array index.
        ReportItemData item = (getItemData(ReportCalc.TYPE_MUSCLE));
        return results[item.level];
    }

    /**
     * Rounds the waist-hip ratio to two decimals and buckets it into 0, 1 or 2 with sex-specific
     * cut-offs: men at 0.7 and 0.9, others at 0.6 and 0.8. Example: 0.85 gives 1 for a man and 2
     * for a woman, and 0.9 gives 2 for both.
     */
    public int deepReportWaistHipType() {
        ReportItemData item = getItemData(ReportCalc.TYPE_WHR);
        float waistHipRatio = NumberUtils.getPrecision(item.value, 2);

        int ret;

        if (md.isManData()) {
            if (waistHipRatio <= 0.7) {
                ret = 0;
            } else if (waistHipRatio < 0.9) {
                ret = 1;
            } else {
                ret = 2;
            }
        } else {
            if (waistHipRatio <= 0.6) {
                ret = 0;
            } else if (waistHipRatio < 0.8) {
                ret = 1;
            } else {
                ret = 2;
            }
        }

        return ret;
    }

    /**
     * 建议体重控制/增减
     * reportWeiCon[0] 当前体重中含有的脂肪重量
     *
     * @param withUnit true表示带上单位，并在控制值前加上“增加”、“减少”字样。
     * @return 一组字符串型指标控制值
     */
    public String[] getDeepReportWeiCon(boolean withUnit) {
        String weiUnit = SpHelper.getInstance().getWeightUnit();

        // Reference body fat is 15 percent for men and 22 otherwise; percentages are not scaled by
        // the jin switch, only weights and the tolerance.
        float bFat = md.isManData() ? 15f : 22f;
        float standWeight = WeightCalc.getStand(md.gender, md.height);
        float weight = md.weight;
        float faPercent = md.bodyfat;
        float sencit = 1.0f;

        // With jin active, weights and the one-unit tolerance double so comparisons and results
        // are in that unit.
        if (SpHelper.getInstance().isJin()) {
            standWeight *= 2;
            weight *= 2;
            sencit = 2;
        }

        float[] reportWeiCon = new float[4];
        String[] reportWeiConStr = new String[4];

        // Over case, traced for a man at 80 with 25 percent fat and standard 70: [0] = 20.0, [2] =
        // (25 - 15) / 100 * 80 = 8.0, [3] = 8.0 / 3 to one decimal, [1] = 8.0 minus [3]. Fat must
        // exceed the reference by more than one point, so 16 percent for a man falls through.
        if (weight > standWeight && faPercent > bFat + 1) {
            //当前体重有多少脂肪
            reportWeiCon[0] = NumberUtils.getOnePrecision(faPercent * weight / 100.0f);
            //建议增减脂肪
            reportWeiCon[2] = NumberUtils.getOnePrecision((faPercent - bFat) / 100.0f * weight);

            reportWeiCon[3] = NumberUtils.getOnePrecision(reportWeiCon[2] * 1.0f / 3.0f);
            reportWeiCon[1] = NumberUtils.getOnePrecision(reportWeiCon[2] - reportWeiCon[3]);

            // 转为字符串
            for (int i = 0; i < 4; ++i) {
                // Rounding again leaves the values unchanged; with units, [0] is plain, [3] gets
                // the increase prefix and [1], [2] the decrease prefix, while without units [1]
                // and [2] get a minus sign.
                reportWeiCon[i] = NumberUtils.getOnePrecision(reportWeiCon[i]);
                if (withUnit) {
                    if (i == 0) {
                        reportWeiConStr[i] = reportWeiCon[i] + weiUnit;
                    } else if (i == 3) {
                        reportWeiConStr[i] = "增加" + reportWeiCon[i] + weiUnit;
                    } else {
                        reportWeiConStr[i] = "减少" + reportWeiCon[i] + weiUnit;
                    }
                } else {
                    if (i == 0) {
                        reportWeiConStr[i] = Float.toString(reportWeiCon[i]);
                    } else if (i == 3) {
                        reportWeiConStr[i] = Float.toString(reportWeiCon[i]);
                    } else {
                        reportWeiConStr[i] = "-" + Float.toString(reportWeiCon[i]);
                    }
                }
            }
        } else if (weight < standWeight - sencit && faPercent < bFat) {
            //当前体重有多少脂肪
            reportWeiCon[0] = NumberUtils.getOnePrecision(faPercent * weight / 100);
            // Under case: weight must be more than one unit (two in jin) below standard and fat
            // under the reference. Example: a woman at 50 with standard 55 and 18 percent fat gets
            // [0] = 9.0, [1] = 5.0, [2] = 5.0 / 3 to one decimal and [3] the rest, all shown as
            // increases.
            reportWeiCon[1] = NumberUtils.getOnePrecision(standWeight - weight);

            float gainWeight = NumberUtils.getOnePrecision(standWeight - weight);
            reportWeiCon[2] = NumberUtils.getOnePrecision(gainWeight * 1.0f / 3.0f);
            reportWeiCon[3] = NumberUtils.getOnePrecision(gainWeight - reportWeiCon[2]);

            // 转为字符串
            for (int i = 0; i < 4; ++i) {
                reportWeiCon[i] = NumberUtils.getOnePrecision(reportWeiCon[i]);
                if (withUnit) {
                    if (i == 0) {
                        reportWeiConStr[i] = reportWeiCon[i] + weiUnit;
                    } else {
                        reportWeiConStr[i] = "增加" + reportWeiCon[i] + weiUnit;
                    }
                } else {
                    reportWeiConStr[i] = Float.toString(reportWeiCon[i]);
                }
            }
        } else {
            // Neither case: only [0] is numeric, and the other three slots hold the same fixed
            // text rather than a number.
            reportWeiCon[0] = NumberUtils.getOnePrecision(reportWeiCon[0] = weight * faPercent / 100);
            if (withUnit) {
                reportWeiConStr[0] = reportWeiCon[0] + weiUnit;
            } else {
                reportWeiConStr[0] = Float.toString(reportWeiCon[0]);
            }
            // 无需控制
            reportWeiConStr[3] = "无需控制";
            reportWeiConStr[2] = "无需控制";
            reportWeiConStr[1] = "无需控制";
        }

        return reportWeiConStr;
    }

    /**
     * Looks only in list, not listForKPI. With method 1, list holds only weight and BMI, so other
     * types are always recalculated. An unknown type throws IllegalArgumentException.
     */
    public ReportItemData getItemData(int type) {
        // A matching item in list is returned as is, so repeated calls share one object; a
        // recalculated item is built anew on each call and not stored.
        for (ReportItemData item : list) {
            if (item.type == type)
                return item;
        }

        ReportCalc calc;
        switch (type) {
            case ReportCalc.TYPE_BODYSHAPE:
                calc = new BodyShapeCalc();
                break;
            case ReportCalc.TYPE_FFM:
                calc = new FFMCalc();
                break;
            case ReportCalc.TYPE_WEIGHT:
                calc = new WeightCalc();
                break;
            case ReportCalc.TYPE_BMI:
                calc = new BmiCalc();
                break;
            case ReportCalc.TYPE_BODYFAT:
                calc = new BodyfatCalc();
                break;
            case ReportCalc.TYPE_SUBFAT:
                calc = new SubfatCalc();
                break;
            case ReportCalc.TYPE_VISFAT:
                calc = new VisfatCalc();
                break;
            case ReportCalc.TYPE_WATER:
                calc = new WaterCalc();
                break;
            case ReportCalc.TYPE_MUSCLE:
                calc = new MuscleCalc();
                break;
            case ReportCalc.TYPE_SKELETAL_MUSCLE:
                calc = new SkeletalMuscleCalc();
                break;
            case ReportCalc.TYPE_BONE:
                calc = new BoneCalc();
                break;
            case ReportCalc.TYPE_PROTEIN:
                calc = new ProteinCalc();
                break;
            case ReportCalc.TYPE_BMR:
                calc = new BmrCalc();
                break;
            case ReportCalc.TYPE_BODYAGE:
                calc = new BodyAgeCalc();
                break;
            case ReportCalc.TYPE_WHR:
                calc = new WaistHipCalc();
                break;
            default:
                throw new IllegalArgumentException("指标类型不正确");
        }

        // Setup and validity mirror the constructor loops but without the method-1 override; a
        // null from the calculator is passed through.
        ReportItemData item = calc.calcReportItemData(md, deviceInfo);

        if (item == null) {
            return null;
        }

        item.name = calc.getName();
        item.logoResId = calc.getLogoResId();
        item.type = calc.getType();
        item.levelNames = calc.getLevelNames();

        //指标范围
        if (calc.getBarResId() != 0) {
            item.barResId = calc.getBarResId();
            ReportCalc.initPointer(item);
        }

        //结果有效性
        if (md.calcAge() < calc.getMinAge() && (md.calcAge() < 10 || deviceInfo.needConsider18())) {
            item.valid = false;
        } else if (!md.isValid() && !calc.alwaysValid()) {
            item.valid = false;
        }

        return item;
    }

    /**
     * 用户的健康得分描述
     *
     * @param score  健康得分
     * @param gender 性别
     * @return 结果
     */
    private String getScoreInfo(float score, int gender) {
        // Buckets are half-open: below 60, 60 to under 70, 70 to under 80, 80 to under 90, 90 to
        // under 95, then 95 and up. Only the 70 and 80 bands depend on gender, 0 choosing one
        // wording and any other value the other; for example 85 with gender 1 takes the second
        // text of the 80 band.
        String scoreStr;

        if (score < 60) {
            scoreStr = "您的身体状况简直不能忍...接受现实还是改变自己,做出选择吧！！";
        } else if (score < 70) {
            scoreStr = "良好的体型是健康表现之一，您可能要变形了！";
        } else if (score < 80) {
            if (gender == 0) {
                scoreStr = "您正在远离女神的体质了，运动起来吧！";
            } else {
                scoreStr = "您正在远离男神的体质了，运动起来吧！";

            }
        } else if (score < 90) {
            if (gender == 0) {
                scoreStr = "您的体质已经接近女神了，继续努力就能梦想成真！！";
            } else {
                scoreStr = "您的体质已经接近男神了，继续努力就能梦想成真！！";
            }
        } else if (score < 95) {
            scoreStr = "神体质、好身材，您值得拥有。go go go！！";
        } else {
            scoreStr = "您的身体状况已经超神，妥善保养就行了！！";
        }
        return scoreStr;
    }

    /**
     * Either the record or the device can enable the deep report; both fields are read, so this
     * needs a constructed instance.
     */
    public boolean haveDeepReport() {
        return md.haveDeepReport() || deviceInfo.haveDeepReport();
    }

    public boolean showFattyLiver() {
        return md.showFattyLiver() || deviceInfo.showFattyLiver();
    }

    /**
     * @return 数据报告中的数据个数
     */
    public int getReportShowCount() {
        // Counts stand and unstand items, adds one unconditionally, then one each for the FFM and
        // body-shape flags. Example: 5 stand, 3 unstand, FFM on, body shape off gives 10.
        int count = standItemCount() + unstandItemCount();

        count++;

        if (md.showFfm() || deviceInfo.showFfm())
            count++;
        if (md.showBodyshape() || deviceInfo.showBodyshape())
            count++;

        return count;
    }

    public int standItemCount() {
        return this.standItems.size();
    }

    public int unstandItemCount() {
        return this.unstandItems.size();
    }
}
