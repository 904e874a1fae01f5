package com.torravel.health.measure.model;

/**
 * What the old measure tab shows next to the indicator: the 21-day plan card (and whether it is
 * hidden) and a night's sleep in minutes deep, light and awake.
 */
public class MeasureSummary {
    public final Plan plan;
    private final int deepMinutes;
    private final int lightMinutes;
    private final int awakeMinutes;

    public MeasureSummary(Plan plan, int deepMinutes, int lightMinutes, int awakeMinutes) {
        this.plan = plan;
        this.deepMinutes = deepMinutes;
        this.lightMinutes = lightMinutes;
        this.awakeMinutes = awakeMinutes;
    }

    /**
     * The sleep in all, e.g. "7小时5分".
     */
    public String getTotalText() {
        int all = deepMinutes + lightMinutes + awakeMinutes;
        return all / 60 + "小时" + all % 60 + "分";
    }

    public String[] getDeepSleepData() {
        return part(deepMinutes, "深睡");
    }

    public String[] getLightSleepData() {
        return part(lightMinutes, "浅睡");
    }

    public String[] getAwakeData() {
        return part(awakeMinutes, "清醒");
    }

    private static String[] part(int minutes, String name) {
        return new String[]{minutes / 60 + "小时", minutes % 60 + "分", name};
    }

    /**
     * The plan card's data and whether the plan is hidden (the current device has none).
     */
    public static class Plan {
        public final MeasurePlanModel model;
        private final boolean hidden;

        public Plan(MeasurePlanModel model, boolean hidden) {
            this.model = model;
            this.hidden = hidden;
        }

        public boolean isHidden() {
            return hidden;
        }
    }
}
