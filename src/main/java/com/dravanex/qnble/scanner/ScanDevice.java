package com.dravanex.qnble.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One scan result: the device's address and name, the signal strength and the advertisement
 * record. It is the extra {@code extra_device_appear} of {@code action_device_appear}.
 */
public class ScanDevice implements Parcelable {
    /**
     * Names whose advertisement type is fixed by name (see AdTypeResolver); no scale this app
     * supports advertises under them.
     */
    public static final List<String> TYPE_2_NAMES = Collections.emptyList();
    public static final List<String> TYPE_140_NAMES = Collections.emptyList();
    public static final List<String> TYPE_141_NAMES = Collections.emptyList();

    private final String mac;
    private final String deviceName;
    private final int rssi;
    private final byte[] record;
    private transient ScanRecord scanRecord;

    public ScanDevice(String mac, String deviceName, int rssi, byte[] record) {
        this.mac = mac;
        this.deviceName = deviceName;
        this.rssi = rssi;
        this.record = record;
    }

    public String getMac() {
        return mac;
    }

    public BluetoothDevice getDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(mac);
    }

    public ScanRecord getScanRecord() {
        if (scanRecord == null) {
            scanRecord = new ScanRecord(record);
        }
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * The name in the advertisement record.
     */
    public String getLocalName() {
        return getScanRecord().getDeviceName();
    }

    /**
     * The advertised name, else the name the device reported when found.
     */
    public String getName() {
        String local = getLocalName();
        return local != null ? local : deviceName;
    }

    /**
     * The model the scale announces, which is its advertised name.
     */
    public String getModel() {
        return getName();
    }

    /**
     * The first manufacturer-data entry with its two-byte company id in front.
     */
    public byte[] getRawData() {
        SparseArray<byte[]> data = getScanRecord().getManufacturerData();
        if (data.size() == 0) {
            return null;
        }
        byte[] value = data.valueAt(0);
        byte[] raw = new byte[value.length + 2];
        raw[0] = (byte) data.keyAt(0);
        raw[1] = (byte) (data.keyAt(0) >> 8);
        System.arraycopy(value, 0, raw, 2, value.length);
        return raw;
    }

    @Override
    public String toString() {
        return "ScanDevice{" + mac + ", " + getName() + ", rssi=" + rssi + ", record=" + Arrays.toString(record) + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(deviceName);
        dest.writeInt(rssi);
        dest.writeByteArray(record);
    }

    public static final Creator<ScanDevice> CREATOR = new Creator<ScanDevice>() {
        @Override
        public ScanDevice createFromParcel(Parcel in) {
            return new ScanDevice(in.readString(), in.readString(), in.readInt(), in.createByteArray());
        }

        @Override
        public ScanDevice[] newArray(int size) {
            return new ScanDevice[size];
        }
    };
}
