/*
 * Reports the health score as it is: the value is measuredData.score in the unit 分, the text comes
 * from getScoreInfo, and there is no level grading, while the logo and bar ids are 0.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class ScoreCalc extends ReportCalc{
    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel deviceInfoModel) {
        // initLevel is not called and type is not set, so only unit, value and textInfo are filled
        // in.
        ReportItemData reportItemData = new ReportItemData();
        float score=measuredData.score;
        reportItemData.unit="分";
        reportItemData.value=score;
        reportItemData.textInfo=getScoreInfo(score,measuredData.gender);
        return reportItemData;
    }


    @Override
    public String getName() {
        return "健康评分";
    }

    @Override
    public int getType() {
        return TYPE_SCORE;
    }

    @Override
    public int getLogoResId() {
        return 0;
    }

    @Override
    public int getBarResId() {
        return 0;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{""};
    }

    /**
     * Picks a message from half-open bands checked from the bottom: below 60, 60–70, 70–80, 80–90,
     * 90–95, and 95 or more. Only the 70–80 and 80–90 bands depend on gender: 0 gets the 女神
     * wording and any other value gets 男神. Example: a score of 85 with gender 1 gets the 80–90 男神
     * text.
     */
    private String getScoreInfo(float score,int gender){
        String scoreInfo="";
        if(score<60){
            scoreInfo="您的身体状况简直不能忍...接受现实还是改变自己,做出选择吧！！";
        }else if(score<70){
            scoreInfo="良好的体型是健康表现之一，您可能要变形了！";
        }else if(score<80){
            if(gender==0){
                scoreInfo="您正在远离女神的体质了，运动起来吧！";
            }else {
                scoreInfo="您正在远离男神的体质了，运动起来吧！";
            }
        }else if(score<90){
            if(gender==0){
                scoreInfo="您的体质已经接近女神了，继续努力就能梦想成真！！";
            }else {
                scoreInfo="您的体质已经接近男神了，继续努力就能梦想成真！！";
            }
        }else if(score<95){
            scoreInfo="神体质、好身材，您值得拥有。go go go！！";
        }else{
            scoreInfo="您的身体状况已经超神，妥善保养就行了！！";
        }
        return scoreInfo;
    }
}
