/*
 * Parses a raw advertisement record once, in the constructor, into service UUIDs, manufacturer
 * data and the local name, which the getters then return as they are. Each AD structure is a
 * length byte that counts the type byte and the data, then the type, then the data. Parsing walks
 * the structures in order and stops at a zero length or at a structure that would run past the
 * end, keeping what it has read so far. A null record parses to nothing.
 */
package com.dravanex.qnble.scanner;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * An advertisement record split into its AD structures: local name, service UUIDs and
 * manufacturer data (keyed by the little-endian company id, the value without it).
 */
public class ScanRecord {
    private static final String BASE_UUID = "-0000-1000-8000-00805f9b34fb";
    private final byte[] bytes;
    private final List<ParcelUuid> serviceUuids = new ArrayList<>();
    private final SparseArray<byte[]> manufacturerData = new SparseArray<>();
    private String deviceName;

    public ScanRecord(byte[] bytes) {
        this.bytes = bytes;
        parse();
    }

    private void parse() {
        if (bytes == null) {
            return;
        }
        int i = 0;
        while (i < bytes.length) {
            int len = bytes[i] & 0xFF;
            // Example: at i = 0 with len 5 the structure covers bytes 0 to 5, so the record needs
            // at least 6 bytes.
            if (len == 0 || i + len >= bytes.length) {
                break;
            }
            int type = bytes[i + 1] & 0xFF;
            int start = i + 2;
            int dataLen = len - 1;
            switch (type) {
                case 0x02:
                case 0x03:
                    // 16-bit UUIDs are little-endian pairs widened with the Bluetooth base UUID,
                    // so E0 FF gives 0000ffe0-0000-1000-8000-00805f9b34fb; an odd trailing byte is
                    // skipped.
                    for (int j = start; j + 1 < start + dataLen; j += 2) {
                        int v = (bytes[j] & 0xFF) | ((bytes[j + 1] & 0xFF) << 8);
                        serviceUuids.add(new ParcelUuid(UUID.fromString(String.format("0000%04x", v) + BASE_UUID)));
                    }
                    break;
                case 0x06:
                case 0x07:
                    for (int j = start; j + 15 < start + dataLen; j += 16) {
                        long lsb = 0;
                        long msb = 0;
                        // 128-bit UUIDs arrive least significant byte first, so byte j ends up
                        // lowest in lsb and byte j+8 lowest in msb.
                        for (int k = 7; k >= 0; k--) {
                            lsb = (lsb << 8) | (bytes[j + k] & 0xFF);
                            msb = (msb << 8) | (bytes[j + 8 + k] & 0xFF);
                        }
                        serviceUuids.add(new ParcelUuid(new UUID(msb, lsb)));
                    }
                    break;
                case 0x08:
                case 0x09:
                    // The name is decoded with the platform default charset; if both name types
                    // appear, the later one wins.
                    deviceName = new String(bytes, start, dataLen);
                    break;
                case 0xFF:
                    if (dataLen >= 2) {
                        int id = (bytes[start] & 0xFF) | ((bytes[start + 1] & 0xFF) << 8);
                        byte[] value = new byte[dataLen - 2];
                        System.arraycopy(bytes, start + 2, value, 0, value.length);
                        // A repeated company id overwrites the earlier value.
                        manufacturerData.put(id, value);
                    }
                    break;
                default:
                    break;
            }
            i += len + 1;
        }
    }

    public byte[] getBytes() {
        return bytes;
    }

    public List<ParcelUuid> getServiceUuids() {
        // An empty list is returned as null, not as an empty list.
        return serviceUuids.isEmpty() ? null : serviceUuids;
    }

    public SparseArray<byte[]> getManufacturerData() {
        return manufacturerData;
    }

    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return manufacturerData.get(manufacturerId);
    }

    public String getDeviceName() {
        return deviceName;
    }
}
