package com.dravanex.scalesim;

/**
 * Stand-in for a broadcast-only body scale ("QN-S3", advertisement type 120): it never connects
 * and shows each reading in its advertisement (the layout BroadcastDecoder reads).
 */
public class BroadcastScale extends SimulatedScale {
    private static final int COMPANY_ID = 0x01A8;
    private int weight100;
    private int r50;
    private int r500;
    private int flags;
    private int unit = 1;
    private int sequence;
    private final int modelCode;

    public BroadcastScale(String mac, int modelCode) {
        super(mac, "QN-S3");
        this.modelCode = modelCode;
    }

    /**
     * Someone steps on: two live readings on the way up, then the final one with the impedances.
     */
    public void stepOn(double kg, int resistance50, int resistance500) {
        int target = (int) Math.round(kg * 100);
        show(target / 2, 0, 0, 0x02);
        show(target - 50, 0, 0, 0x02);
        sequence = (sequence + 1) & 0xFF;
        show(target, resistance50, resistance500, 0x03);
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    private void show(int w, int resistance50, int resistance500, int flags) {
        weight100 = w;
        r50 = resistance50;
        r500 = resistance500;
        this.flags = flags;
        readvertise();
    }

    @Override
    byte[] advertisement() {
        byte[] m = new byte[17];
        m[0] = (byte) (weight100 >> 8);
        m[1] = (byte) weight100;
        m[2] = (byte) (r50 >> 8);
        m[3] = (byte) r50;
        m[4] = (byte) (r500 >> 8);
        m[5] = (byte) r500;
        m[6] = (byte) flags;
        m[7] = (byte) unit;
        m[8] = (byte) sequence;
        m[9] = 1;
        m[13] = (byte) modelCode;
        m[14] = (byte) (modelCode >> 8);
        m[16] = checksum(m, 16);
        byte[] name = getName().getBytes();
        byte[] record = new byte[3 + 2 + name.length + 4 + m.length];
        int i = 0;
        record[i++] = 2;
        record[i++] = 0x01;
        record[i++] = 0x06;
        record[i++] = (byte) (name.length + 1);
        record[i++] = 0x09;
        for (byte c : name) {
            record[i++] = c;
        }
        record[i++] = (byte) (m.length + 3);
        record[i++] = (byte) 0xFF;
        record[i++] = (byte) COMPANY_ID;
        record[i++] = (byte) (COMPANY_ID >> 8);
        System.arraycopy(m, 0, record, i, m.length);
        return record;
    }
}
