/*
 * Holds one reading and the figures calculated from it. build stores the reading and puts the same
 * resistances in both the true and the adjustable fields, then runs calculate. The true
 * resistances keep the values as received. resistance50 and resistance500 can be changed through
 * their setters, after which calculate is run again on the new values. Parceling writes the
 * doubles, then the ints, then the mac and the time, and CREATOR reads them back by the same
 * positions.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One measurement: what the scale sent (weight, the impedances at 50 kHz and 500 kHz) and the
 * body composition calculated from it and the user (height, gender, age).
 * <p>
 * Lean mass comes from the impedance index height²/R50 with a weight and an age term; every other
 * figure follows from lean mass, weight and the user. Without an impedance (R50 of 0, nobody
 * barefoot on the electrodes) only weight and BMI are set.
 */
public class BleScaleData implements Parcelable {
    private double weight;
    private double bmi;
    private double bodyfat;
    private double water;
    private int bmr;
    private double bone;
    private double subfat;
    private int visfat;
    private double protein;
    private double lbm;
    private double muscle;
    private double muscleMass;
    private double score;
    private int bodyAge;
    private int bodyShape;
    private int resistance50;
    private int resistance500;
    /**
     * Set only by build and by CREATOR, so these keep the received impedance after resistance50 or
     * resistance500 has been adjusted.
     */
    private int trueResistance50;
    private int trueResistance500;
    /**
     * Set only by its setter and by CREATOR, and calculate never reads it.
     */
    private int resistanceState;
    private int method;
    private int gender;
    private String mac;
    private Date measureTime;
    /**
     * True only after calculate has filled the full composition. It stays false when only the BMI
     * could be set.
     */
    private boolean hasMeasured;

    public BleScaleData() {
    }

    /**
     * Takes one reading and calculates its composition for the user.
     */
    public static BleScaleData build(double weight, int resistance50, int resistance500, ScaleUser user,
                                     String mac, int method, Date measureTime) {
        BleScaleData data = new BleScaleData();
        data.weight = weight;
        data.trueResistance50 = resistance50;
        data.trueResistance500 = resistance500;
        data.resistance50 = resistance50;
        data.resistance500 = resistance500;
        data.mac = mac;
        data.method = method;
        data.measureTime = measureTime;
        // measureTime is set before this call because calculate takes the user's age at that time.
        data.calculate(user);
        return data;
    }

    /**
     * Fills BMI and, when the reading has an impedance and the user a height, the body
     * composition. Runs again after the resistances are adjusted.
     */
    public void calculate(ScaleUser user) {
        // A null user gives height 0, so BMI and every composition figure end at 0.
        int height = user == null ? 0 : user.getHeight();
        boolean man = user != null && user.getGender() == 1;
        gender = user == null ? 0 : user.getGender();
        // The age is taken at the measurement time, or at the current time when no measurement
        // time is set.
        int age = user == null ? 0 : user.getAge(measureTime == null ? new Date() : measureTime);
        // Example: 70 kg at 175 cm gives 70 / 1.75² = 22.857, stored as 22.9.
        bmi = height > 0 ? round1(weight / Math.pow(height / 100.0, 2)) : 0;
        // Every figure is reset first, so a rerun that fails the check below leaves no figures
        // from the earlier run.
        hasMeasured = false;
        bodyfat = water = bone = subfat = protein = lbm = muscle = muscleMass = score = 0;
        bmr = visfat = bodyAge = bodyShape = 0;
        // Requiring a positive weight also keeps the divisions by weight below from dividing by
        // zero.
        if (height <= 0 || weight <= 0 || resistance50 <= 0) {
            return;
        }
        // Example: 175² / 500 Ω = 61.25.
        double index = height * height / (double) resistance50;
        // Example: a man of 40 with an index of 61.25 and 70 kg gives 29.706 + 23.66 + 5.32 − 0.3
        // = 58.386 kg. Ages up to 30 take nothing off.
        double ffm = man
                ? 0.485 * index + 0.338 * weight + 5.32 - 0.03 * Math.max(age - 30, 0)
                : 0.475 * index + 0.295 * weight + 5.49 - 0.03 * Math.max(age - 30, 0);
        // Lean mass stays between 25 % and 95 % of the weight.
        ffm = Math.max(weight * 0.25, Math.min(weight * 0.95, ffm));
        lbm = round1(ffm);
        // Example: (70 − 58.386) / 70 × 100 = 16.6 %. Because lean mass is at most 95 % of the
        // weight, a calculated body fat is never below 5 %.
        bodyfat = round1((weight - ffm) / weight * 100);
        subfat = round1(bodyfat * (man ? 0.86 : 0.82));
        // Example: 58.386 × 0.73 / 70 = 60.9 %.
        water = round1(ffm * 0.73 / weight * 100);
        bone = round1(ffm * (man ? 0.05 : 0.06));
        muscleMass = round1((ffm - bone) * (man ? 0.68 : 0.62));
        muscle = round1(muscleMass / weight * 100);
        protein = round1((ffm * 0.27 - bone) / weight * 100);
        // Example: 370 + 21.6 × 58.386 = 1631 kcal.
        bmr = (int) Math.round(370 + 21.6 * ffm);
        // The rounded BMI feeds in here. Example: 0.7 × 22.9 + 0.12 × 40 − 13 = 7.83, giving 8,
        // then clamped to 1–30.
        visfat = (int) Math.round(man ? 0.7 * bmi + 0.12 * age - 13 : 0.6 * bmi + 0.08 * age - 12);
        visfat = Math.max(1, Math.min(30, visfat));
        double standFat = man ? 15 : 25;
        // Example: 40 + 1.6 × 0.5 + 0.9 × 0.5 = 41.25, giving 41.
        bodyAge = (int) Math.round(age + (bodyfat - standFat) * 0.5 + (bmi - 22) * 0.5);
        // The result is kept within ten years of the age and never below 18. For an age under 8
        // the lower bound wins, giving 18, which is above age + 10.
        bodyAge = Math.max(Math.max(age - 10, 18), Math.min(age + 10, bodyAge));
        // Example: 100 − 0.9 × 3 − 1.6 × 1.5 = 94.9, then clamped to 50–100.
        double s = 100 - Math.abs(bmi - 22) * 3 - Math.abs(bodyfat - standFat) * 1.5;
        score = round1(Math.max(50, Math.min(100, s)));
        // Uses the rounded body fat and BMI, and the gender field, which tests 1 just as man does.
        bodyShape = calcBodyShape(bodyfat, bmi, gender);
        hasMeasured = true;
    }

    /**
     * Places a person on a 3 × 3 grid of BMI (under 18.5, up to 24, above) and body fat (men
     * under 10 / up to 20 / above, women 20 / 30). Codes: 1 hidden obese, 2 under-exercised,
     * 3 thin, 4 standard, 5 lean muscular, 6 obese, 7 overweight, 8 standard muscular,
     * 9 very muscular; 0 without a body fat.
     */
    public int calcBodyShape(double bodyfat, double bmi, int gender) {
        // After a full calculate the body fat is at least 5, so 0 comes only from direct calls or
        // an empty reading.
        if (bodyfat <= 0) {
            return 0;
        }
        double lowFat = gender == 1 ? 10 : 20;
        double highFat = gender == 1 ? 20 : 30;
        // The bounds are inclusive in the middle band. For a man, 10 and 20 both fall in row 1 and
        // 20.1 falls in row 2. A BMI of 18.5 or 24 falls in column 1.
        int fat = bodyfat < lowFat ? 0 : bodyfat <= highFat ? 1 : 2;
        int mass = bmi < 18.5 ? 0 : bmi <= 24 ? 1 : 2;
        int[][] grid = {
                {3, 5, 9},
                {2, 4, 8},
                {1, 7, 6},
        };
        // Example: a man with 16.6 % body fat and a BMI of 22.9 lands in row 1, column 1, which
        // gives 4.
        return grid[fat][mass];
    }

    private static double round1(double v) {
        // Rounds to one decimal, half up. For example 16.59 becomes 16.6.
        return Math.round(v * 10) / 10.0;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getBmi() {
        return bmi;
    }

    public double getBodyfat() {
        return bodyfat;
    }

    public double getWater() {
        return water;
    }

    /**
     * Basal metabolic rate in kcal a day.
     */
    public int getBmr() {
        return bmr;
    }

    /**
     * Bone mass in kg.
     */
    public double getBone() {
        return bone;
    }

    public double getSubfat() {
        return subfat;
    }

    public int getVisfat() {
        return visfat;
    }

    public double getProtein() {
        return protein;
    }

    public double getLbm() {
        return lbm;
    }

    public double getMuscle() {
        return muscle;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public double getScore() {
        return score;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public int getBodyShape() {
        return bodyShape;
    }

    public int getResistance50() {
        return resistance50;
    }

    public void setResistance50(int resistance50) {
        // Changing it does not update any figure until calculate runs again.
        this.resistance50 = resistance50;
    }

    public int getResistance500() {
        return resistance500;
    }

    public void setResistance500(int resistance500) {
        this.resistance500 = resistance500;
    }

    public int getTrueResistance50() {
        return trueResistance50;
    }

    public int getTrueResistance500() {
        return trueResistance500;
    }

    public int getResistanceState() {
        return resistanceState;
    }

    public void setResistanceState(int resistanceState) {
        this.resistanceState = resistanceState;
    }

    /**
     * The sex of the person the data was calculated for, 1 a man.
     */
    public int getGender() {
        return gender;
    }

    public int getMethod() {
        return method;
    }

    public String getMac() {
        return mac;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public boolean isHasMeasured() {
        return hasMeasured;
    }

    @Override
    public String toString() {
        return "BleScaleData{weight=" + weight + ", bmi=" + bmi + ", bodyfat=" + bodyfat
                + ", r50=" + resistance50 + ", r500=" + resistance500 + ", mac=" + mac + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CREATOR reads these arrays back by index, so a new field must take the same position on
        // both sides.
        dest.writeDoubleArray(new double[]{weight, bmi, bodyfat, water, bone, subfat, protein, lbm,
                muscle, muscleMass, score});
        dest.writeIntArray(new int[]{bmr, visfat, bodyAge, bodyShape, resistance50, resistance500,
                trueResistance50, trueResistance500, resistanceState, method, hasMeasured ? 1 : 0, gender});
        dest.writeString(mac);
        // Long.MIN_VALUE marks a missing time and is turned back into null at 843.
        dest.writeLong(measureTime == null ? Long.MIN_VALUE : measureTime.getTime());
    }

    public static final Creator<BleScaleData> CREATOR = new Creator<BleScaleData>() {
        @Override
        public BleScaleData createFromParcel(Parcel in) {
            BleScaleData d = new BleScaleData();
            double[] v = in.createDoubleArray();
            d.weight = v[0];
            d.bmi = v[1];
            d.bodyfat = v[2];
            d.water = v[3];
            d.bone = v[4];
            d.subfat = v[5];
            d.protein = v[6];
            d.lbm = v[7];
            d.muscle = v[8];
            d.muscleMass = v[9];
            d.score = v[10];
            int[] i = in.createIntArray();
            d.bmr = i[0];
            d.visfat = i[1];
            d.bodyAge = i[2];
            d.bodyShape = i[3];
            d.resistance50 = i[4];
            d.resistance500 = i[5];
            d.trueResistance50 = i[6];
            d.trueResistance500 = i[7];
            d.resistanceState = i[8];
            d.method = i[9];
            // Any value other than 1 reads back as false.
            d.hasMeasured = i[10] == 1;
            d.gender = i[11];
            d.mac = in.readString();
            long t = in.readLong();
            d.measureTime = t == Long.MIN_VALUE ? null : new Date(t);
            return d;
        }

        @Override
        public BleScaleData[] newArray(int size) {
            return new BleScaleData[size];
        }
    };
}
