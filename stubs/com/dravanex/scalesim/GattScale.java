package com.dravanex.scalesim;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for a connected body scale ("QN-Scale", advertisement type 130): the phone connects,
 * the scale notifies live and final weights (the frames ScaleMeasureHandler reads), answers
 * battery reads, keeps readings taken while no phone was connected and sends them once a phone
 * greets it or asks for them.
 * What the app writes to it is kept in {@link #getReceived()}.
 */
public class GattScale extends SimulatedScale {
    private static final UUID NOTIFY = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    private final List<byte[]> received = new ArrayList<>();
    private final List<int[]> stored = new ArrayList<>();
    private int battery = 80;

    public GattScale(String mac) {
        super(mac, "QN-Scale");
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public List<byte[]> getReceived() {
        return received;
    }

    /**
     * Someone steps on. Without a phone connected the reading is kept for later.
     */
    public void stepOn(double kg, int resistance50, int resistance500) {
        int w = (int) Math.round(kg * 100);
        if (link == null) {
            stored.add(new int[]{(int) (new Date().getTime() / 1000), w, resistance50, resistance500});
            return;
        }
        notifyApp(NOTIFY, frame(0x10, 0, (w / 2) >> 8, w / 2, 0, 0, 0, 0));
        notifyApp(NOTIFY, frame(0x10, 0, (w - 30) >> 8, w - 30, 0, 0, 0, 0));
        notifyApp(NOTIFY, frame(0x10, 1, w >> 8, w, resistance50 >> 8, resistance50, resistance500 >> 8, resistance500));
    }

    @Override
    byte[] advertisement() {
        byte[] name = getName().getBytes();
        // The MAC, then the protocol mark '0' at byte 11 (a scale that keeps readings, type 130).
        byte[] mac = new byte[12];
        mac[11] = '0';
        String[] parts = getMac().split(":");
        for (int i = 0; i < 6 && i < parts.length; i++) {
            mac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        byte[] record = new byte[3 + 2 + name.length + 4 + 4 + mac.length];
        int i = 0;
        record[i++] = 2;
        record[i++] = 0x01;
        record[i++] = 0x06;
        record[i++] = (byte) (name.length + 1);
        record[i++] = 0x09;
        for (byte c : name) {
            record[i++] = c;
        }
        record[i++] = 3;
        record[i++] = 0x03;
        record[i++] = (byte) 0xE0;
        record[i++] = (byte) 0xFF;
        record[i++] = (byte) (mac.length + 3);
        record[i++] = (byte) 0xFF;
        record[i++] = (byte) 0xA8;
        record[i++] = 0x01;
        System.arraycopy(mac, 0, record, i, mac.length);
        return record;
    }

    @Override
    boolean isConnectable() {
        return true;
    }

    @Override
    void onWrite(UUID characteristic, byte[] value) {
        received.add(value);
        // The readings kept while away go out after the phone's greeting (its unit, 0x13) or when
        // asked for (0x22).
        if (value.length > 0 && ((value[0] & 0xFF) == 0x22 || (value[0] & 0xFF) == 0x13)) {
            int count = stored.size();
            for (int n = 0; n < count; n++) {
                int[] r = stored.get(n);
                notifyApp(NOTIFY, frame(0x23, count, n, r[0] >> 24, r[0] >> 16, r[0] >> 8, r[0],
                        r[1] >> 8, r[1], r[2] >> 8, r[2], r[3] >> 8, r[3]));
            }
            stored.clear();
        }
    }

    @Override
    boolean onRead(UUID characteristic) {
        if (BATTERY.equals(characteristic)) {
            notifyApp(BATTERY, new byte[]{(byte) battery});
            return true;
        }
        return false;
    }

    private static byte[] frame(int code, int... payload) {
        byte[] b = new byte[payload.length + 3];
        b[0] = (byte) code;
        b[1] = (byte) b.length;
        for (int i = 0; i < payload.length; i++) {
            b[i + 2] = (byte) payload[i];
        }
        b[b.length - 1] = checksum(b, b.length - 1);
        return b;
    }
}
