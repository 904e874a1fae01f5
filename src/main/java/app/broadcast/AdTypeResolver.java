/*
 * Maps a BLE scan result to an integer advertisement type and derives a four-hex-digit prefix from
 * it. getAdType walks a chain of name, byte-pattern and service-UUID checks where only the first
 * matching branch runs, and each branch reads fixed byte positions from either the raw scan record
 * or the first manufacturer-data entry. Many branches also require the first manufacturer key to
 * match the configured device id or 0x01A8. After the chain, four name checks can overwrite the
 * result. getAdPrefix calls getAdType and picks which bytes to render for that type; types without
 * their own case fall to a branch that reads manufacturer bytes 0 and 1.
 */
package app.broadcast;

import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dravanex.qnble.scanner.ScanDevice;
import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.utils.BleLog;
import com.dravanex.scale.manager.ScaleConfigManager;

import extra.ExtraUuids;
import profile.BleUuids;
import scale.CommandUuids;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class AdTypeResolver {
    public static boolean enabled;
    private static final List<String> deviceNames = Arrays.asList(
            "Yoda0",
            "eBalance"
    );


    /**
     * Returns -1 when nothing matches. Branch order matters: a device named QN-HS never reaches
     * the UUID fallback, and a name in one of the lists checked after the chain replaces whatever
     * the chain found.
     */
    public static int getAdType(ScanDevice scanDevice) {
        int adType = -1;
        if (!TextUtils.isEmpty(scanDevice.getName()) && scanDevice.getName().equals("QN-S3")) {

            //解析广播
            ScanRecord record = scanDevice.getScanRecord();
            // Manufacturer data must be non-empty here; matchesDeviceId alone would also fail
            // without it, because firstSparseKey then returns 0.
            SparseArray<byte[]> manufacturerData = record.getManufacturerData();
            if (manufacturerData != null && manufacturerData.size() > 0) {
                if (matchesDeviceId(scanDevice)) {
                    byte[] recordBytes = scanDevice.getScanRecord().getBytes();
                    // The length guard exceeds every index read below; the highest is byte 20.
                    if (recordBytes != null && recordBytes.length > 30) {

                        String adPrefix = "";
                        // Builds the prefix from record bytes 0 to 4 as uppercase two-digit hex,
                        // so the comparison is against a ten-character string.
                        for (int j : new int[]{0, 1, 2, 3, 4}) {
                            adPrefix = adPrefix + String.format("%02X", recordBytes[j]);
                        }
                        BleLog.debug("普通广播秤前缀=" + adPrefix);

                        if (adPrefix.equals("0201060609"))// 普通广播称
                        {
                            // 第20个字节的最高位区分两种类型
                            if (((recordBytes[20] >> 7) & 1) == 1) {
                                adType = 121;
                            } else {
                                adType = 120;
                            }
                        }
                    } else {
                        BleLog.error("普通广播秤广播数据为空或者长度不对");
                    }
                }
            }
        } else if (!TextUtils.isEmpty(scanDevice.getName()) && "QS1".equals(scanDevice.getName())) {
            ScanRecord record = scanDevice.getScanRecord();
            SparseArray<byte[]> bytes = record.getManufacturerData();

            if (bytes != null && bytes.size() > 0) {
                if (matchesDeviceId(scanDevice)) {
                    byte[] b = scanDevice.getScanRecord().getBytes();
                    // Length above 8 is enough for bytes 0 to 4 and the second check on bytes 7
                    // and 8.
                    if (b != null && b.length > 8) {
                        String hex = "";
                        for (int j : new int[]{0, 1, 2, 3, 4}) {
                            hex = hex + String.format("%02X", b[j]);
                        }
                        if (hex.equals("0201061BFF")) {
                            hex = "";
                            for (int j : new int[]{7, 8}) {
                                hex = hex + String.format("%02X", b[j]);
                            }
                            // Both markers give the same type 124; any other pair leaves -1.
                            if (hex.equals("AABB") || hex.equals("AACC")) {
                                adType = 124;
                            }
                        }
                    }
                }
            }

        } else if (!TextUtils.isEmpty(scanDevice.getName()) && "OKOK".equals(scanDevice.getName())) {
            // OKOK and KitchenScale skip both the manufacturer-data check and the device-id check
            // and look only at raw record bytes.
            byte[] b = scanDevice.getScanRecord().getBytes();
            if (b != null && b.length > 16) {
                // Only bytes 2 and 3 are read, so the length guard above 16 is wider than this
                // check needs.
                String adPrefix = String.format("%02X", b[2]) + String.format("%02X", b[3]);
                BleLog.debug("okok广播秤前缀=" + adPrefix);
                if ("AA75".equalsIgnoreCase(adPrefix)) {
                    adType = 122;
                }
            } else {
                BleLog.error("okok广播秤广播数据为空或者长度不对");
            }
        } else if (!TextUtils.isEmpty(scanDevice.getName()) && "KitchenScale".equals(scanDevice.getName())) {
            byte[] b = scanDevice.getScanRecord().getBytes();
            if (b != null && b.length > 16) {
                String oneWay = String.format("%02X", b[2]) + String.format("%02X", b[3]);
                String twoWay = String.format("%02X", b[7]) + String.format("%02X", b[8]);
                BleLog.debug("厨房广播秤前缀=" + oneWay + ",双向前缀：" + twoWay);
                // The one-way marker at bytes 2 to 3 is checked first, so a record matching both
                // markers gets 123, not 125.
                if ("7A5F".equalsIgnoreCase(oneWay)) {
                    adType = 123;
                } else if ("7A60".equalsIgnoreCase(twoWay)) {
                    adType = 125;
                }
            } else {
                BleLog.error("厨房广播秤广播数据为空或者长度不对");
            }
        } else if (!TextUtils.isEmpty(scanDevice.getName())
                && (scanDevice.getName().equals("QN-HS") || scanDevice.getName().equals("QN-HS2"))) {
            if (matchesDeviceId(scanDevice)) {
                List<ParcelUuid> uuidList = scanDevice.getScanRecord().getServiceUuids();
                if (uuidList != null) {
                    // The extended service wins over the other services when a device advertises
                    // several of them.
                    if (uuidList.contains(new ParcelUuid(BleUuids.HS_EXTENDED_SERVICE))) {
                        adType = 144;

                    } else if (uuidList.contains(new ParcelUuid(BleUuids.HS2_SERVICE))
                            || "QN-HS2".equals(scanDevice.getModel())) {
                        adType = 137;

                    } else if (uuidList.contains(new ParcelUuid(BleUuids.HS_SERVICE))
                            || uuidList.contains(new ParcelUuid(BleUuids.HS_ALT_SERVICE))) {
                        // 139 is the default for these services and is upgraded to 138 when a 'P'
                        // sits at a fixed offset.
                        adType = 139;
                        SparseArray<byte[]> bytes = scanDevice.getScanRecord().getManufacturerData();
                        byte[] b = (bytes != null && bytes.size() > 0) ? bytes.valueAt(0) : null;
                        if (b != null) {
                            // Long data is judged only by byte 23; byte 11 is consulted only when
                            // the data is 12 to 23 bytes long, so a long entry with 'P' only at
                            // byte 11 stays 139.
                            if (b.length > 23) {
                                if (b[23] == 0x50)// ascii: P
                                {
                                    adType = 138;
                                }
                            } else if (b.length > 11) {
                                if (b[11] == 0x50) {
                                    adType = 138;
                                }
                            }
                        }
                    }
                }
            }
        } else if (isNamedManufacturer(scanDevice)) {
            // isNamedManufacturer is checked before the special pattern and the extra service, so
            // a device that satisfies several of these checks gets 145.
            adType = 145;
        } else if (isSpecialPattern(scanDevice)) {
            adType = 146;
        } else if (hasExtraServiceUuid(scanDevice)) {
            adType = 136;
        } else if (!TextUtils.isEmpty(scanDevice.getName()) && scanDevice.getName().startsWith("Hi-QNCM")) {
            // Hi-QNCM 设备不在此识别，保持 -1
        } else {
            // Fallback for all remaining names: a device qualifies only if it advertises one of
            // five scale service UUIDs.
            boolean isContain = false;
            List<ParcelUuid> uuidlist = scanDevice.getScanRecord().getServiceUuids();
            if (uuidlist != null) {
                // 判断服务UUID是否匹配
                if (uuidlist.contains(new ParcelUuid(CommandUuids.SCALE_SERVICE)) ||
                        uuidlist.contains(new ParcelUuid(CommandUuids.LEGACY_SCALE_SERVICE)) ||
                        uuidlist.contains(new ParcelUuid(CommandUuids.ALT_SCALE_SERVICE)) ||
                        uuidlist.contains(new ParcelUuid(UUID.fromString("0000ffa0-0000-1000-8000-00805f9b34fb"))) ||
                        uuidlist.contains(new ParcelUuid(UUID.fromString("0000181d-0000-1000-8000-00805f9b34fb")))) {
                    isContain = true;
                }
            }
            if (isContain) {
                SparseArray<byte[]> bs = scanDevice.getScanRecord().getManufacturerData();

                // 第一步过滤:厂商数据不为空
                if (bs != null && bs.size() > 0) {
                    // 获取manufactureData的Key值
                    firstSparseKey(scanDevice.getScanRecord());

                    // 第二步过滤:判断manufactureId是否符合要求
                    if (matchesDeviceId(scanDevice)) {
                        //第三步，含有特定UUID
                        if (uuidlist.contains(new ParcelUuid(UUID.fromString("0000181d-0000-1000-8000-00805f9b34fb"))) &&
                                bs.valueAt(0).length > 14)
                        {
                            // The 181d service takes precedence over ffa0; both require more than
                            // 14 bytes of manufacturer data, otherwise the code falls through to
                            // the byte-11 classification.
                            adType = 131;
                        } else if (uuidlist.contains(new ParcelUuid(UUID.fromString("0000ffa0-0000-1000-8000-00805f9b34fb"))) &&
                                bs.valueAt(0).length > 14)
                        {
                            adType = 132;
                            bs = scanDevice.getScanRecord().getManufacturerData();
                            byte[] manufactureData = bs.valueAt(0);
                            // 第18个字节的第6位区分两种类型
                            if (manufactureData.length > 18) {
                                // Tests bit 6 of byte 18: 0x40 gives 1, so type 133, while 0x3F
                                // gives 0 and keeps 132. Data of 18 bytes or fewer stays 132.
                                if (((manufactureData[18] >> 6) & 1) == 1)
                                {
                                    adType = 133;

                                }
                            }
                        } else {
                            // 按第11个字节区分类型
                            byte[] manufactureData = bs.valueAt(0);
                            // Data of 11 bytes or fewer cannot be classified and falls back to
                            // 100, the same as an unknown byte-11 value.
                            if (manufactureData != null && manufactureData.length > 11) {
                                // Byte 11 is compared with ASCII characters; for example 'p' gives
                                // 135, and 'Q' or 'R' give 134.
                                if (manufactureData[11] == '0' ||
                                        manufactureData[11] == '1') {
                                    adType = 130;
                                } else if (manufactureData[11] == 'p')
                                    adType = 135;
                                else if (manufactureData[11] == 'q')
                                    adType = 142;
                                else if (manufactureData[11] == '!') {
                                    adType = 101;
                                } else if (manufactureData[11] == 'P') {
                                    adType = 127;
                                } else if (manufactureData[11] == 'Q'
                                        || manufactureData[11] == 'R') {
                                    adType = 134;
                                } else if (manufactureData[11] == '`')// ascii: `
                                {
                                    adType = 128;
                                } else if (manufactureData[11] == 'a'
                                        || manufactureData[11] == 'b') {
                                    adType = 129;
                                } else if (manufactureData[11] == (byte) 0x80) {
                                    // The cast is needed because Java bytes are signed, so 0x80 is
                                    // stored as -128 and would not equal the int 128.
                                    adType = 143;
                                } else {
                                    adType = 100;
                                }
                            } else {
                                adType = 100;
                            }
                        }
                    }
                }
            }
        }

        // These four checks run after the chain and overwrite its result; when a name passes
        // several, the last one wins, in the order 1, 2, 140, 141.
        if (isCs10cDevice(scanDevice))
        {
            adType = 1;
        }

        if (isType2Device(scanDevice))
        {
            adType = 2;
        }

        if (isType140Device(scanDevice))
        {
            adType = 140;
        }

        if (isType141Device(scanDevice))
        {
            adType = 141;
        }

        return adType;
    }

    /**
     * Returns 0 when there is no manufacturer data, so callers cannot tell an empty record from a
     * real key of 0.
     */
    public static int firstSparseKey(ScanRecord record) {
        SparseArray<byte[]> maps = record.getManufacturerData();
        // 获取ManufacturerInfo的Key值
        return (maps != null && maps.size() > 0)
                ? maps.keyAt(0)
                : 0;
    }

    /**
     * Returns "" for type -1 and "0000" when a type has no readable data. Hex is always uppercase
     * and two digits per byte; String.format renders negative bytes as their unsigned value.
     */
    public static String getAdPrefix(ScanDevice scanDevice) {
        String adPrefix = "0000";
        int adType = getAdType(scanDevice);
        if (adType == -1) {
            adPrefix = "";
        } else if (adType == 120 || adType == 121) {
            SparseArray<byte[]> bytes = scanDevice.getScanRecord().getManufacturerData();
            byte[] b;
            if (bytes != null && bytes.size() > 0) {
                b = bytes.valueAt(0);
                if (b != null && b.length > 16) {
                    // The two bytes are read in reverse order: b[13]=0x34 and b[14]=0x12 give
                    // "1234".
                    adPrefix = String.format("%02X", b[14]) + String.format("%02X", b[13]);
                }
            }
        } else if (adType == 124) {
            SparseArray<byte[]> bytes = scanDevice.getScanRecord().getManufacturerData();
            byte[] b;
            if (bytes != null && bytes.size() > 0) {
                b = bytes.valueAt(0);
                if (b != null && b.length > 23) {
                    // Reversed like the 120/121 case; the guard above 23 covers index 21.
                    adPrefix = String.format("%02X", b[21]) + String.format("%02X", b[20]);
                }
            }
        } else if (adType == 122 || adType == 123) {
            byte[] b;
            if ((b = scanDevice.getScanRecord().getBytes()) != null && b.length > 16) {

                // Types 122 and 123 read bytes 8 and 9 of the raw record, not of the manufacturer
                // data.
                adPrefix = String.format("%02X", b[8]) + String.format("%02X", b[9]);
            }
        } else if (adType == 145) {
            byte[] b = scanDevice.getScanRecord().getBytes();
            if (b != null && b.length > 9) {
                adPrefix = String.format("%02X", b[8]) + String.format("%02X", b[9]);
            }
        } else if (adType == 146) {
            // Type 146 always gets this fixed prefix regardless of the advertised bytes.
            adPrefix = "0B54";
        } else if (adType == 125) {
            byte[] b;
            if ((b = scanDevice.getScanRecord().getBytes()) != null && b.length > 26) {
                // Type 125 reads raw bytes 22 and 23 in forward order, guarded by a length above
                // 26.
                adPrefix = String.format("%02X", b[22]) + String.format("%02X", b[23]);
            }
        } else if (adType == 137 || adType == 138 || adType == 139) {
            SparseArray<byte[]> bytes = scanDevice.getScanRecord().getManufacturerData();
            byte[] b;
            if (bytes != null && bytes.size() > 0) {

                b = bytes.valueAt(0);
                if (b != null && b.length > 11) {
                    adPrefix = String.format("%02X", b[0]) + String.format("%02X", b[1]);
                }
            }
        } else if (adType == 1 || adType == 2 || adType == 140 || adType == 141) {
            // these types keep the default prefix
        } else {
            SparseArray<byte[]> bytes = scanDevice.getScanRecord().getManufacturerData();
            byte[] b;
            if (bytes != null && bytes.size() > 0) {
                b = bytes.valueAt(0);
                if (b != null && b.length > 1) {
                    // Default for the manufacturer-based types, including 100 to 136, 142 to 144
                    // and 120/121 when their longer guard fails: the first two bytes in stored
                    // order, for example 0xAB, 0x01 gives "AB01".
                    adPrefix = String.format("%02X", b[0]) + String.format("%02X", b[1]);
                }
            }
        }
        return adPrefix;
    }

    private static boolean matchesDeviceId(ScanDevice device) {
        // An empty configured id falls back to "ffff", that is 65535. A non-hex id makes
        // Integer.parseInt throw NumberFormatException, which propagates out of getAdType.
        String deviceIdStr = ScaleConfigManager.getInstance().getConfig().getDeviceId();
        if (TextUtils.isEmpty(deviceIdStr)) {
            deviceIdStr = "ffff";
        }
        int key = firstSparseKey(device.getScanRecord());
        // 0x01A8 is 424; a key of either the configured id or 424 is accepted.
        return key == Integer.parseInt(deviceIdStr, 16) || key == Integer.parseInt("01a8", 16);
    }

    private static boolean isSpecialPattern(ScanDevice device) {
        if (matchesDeviceId(device)) {
            byte[] b = device.getRawData();
            // Uses the raw data from the device, not the scan record bytes, and requires exactly
            // 21 bytes.
            if (b != null && b.length == 21) {
                String header = BleLog.bytesToString(b[0], b[1], b[2], b[3], b[4]);
                // The header is the first five bytes as formatted by BleLog.bytesToString; the
                // flag at byte 11 must then be 0xA0 or 0xAA.
                if (header.equals("30 03 03 09 2F")) {
                    byte flag = b[11];
                    return flag == (byte) 0xA0 || flag == (byte) 0xAA;
                }
            }
        }
        return false;
    }

    private static boolean hasExtraServiceUuid(ScanDevice device) {
        boolean matchId = matchesDeviceId(device);
        List<ParcelUuid> uuids = device.getScanRecord().getServiceUuids();
        // matchesDeviceId runs before the UUID list is checked, even when the list turns out to be
        // null.
        return matchId && uuids != null && uuids.contains(new ParcelUuid(ExtraUuids.SERVICE));
    }

    private static boolean isNamedManufacturer(ScanDevice device) {
        boolean nameMatches = deviceNames.contains(device.getName());
        if (nameMatches) {
            SparseArray<byte[]> array = device.getScanRecord().getManufacturerData();
            if (array != null && array.size() > 0) {
                byte[] b = array.valueAt(0);
                // Requires exactly 13 bytes in the first entry and a key whose low byte is 192
                // (0xC0); for example key 0x12C0 passes, since only the low eight bits are
                // compared.
                return b != null && b.length == 13 && (array.keyAt(0) & 0xFF) == 192;
            }
        }
        return false;
    }

    private static boolean isType141Device(ScanDevice device) {
        // A null name is checked first so the contains call never receives null.
        return device.getName() != null && ScanDevice.TYPE_141_NAMES.contains(device.getName());
    }

    private static boolean isCs10cDevice(ScanDevice device) {
        // Matches only this exact, case-sensitive name.
        return device.getName() != null && device.getName().equals("Yolanda-CS10C");
    }

    private static boolean isType2Device(ScanDevice device) {
        // Type 2 is set from name membership alone; no advertisement bytes are inspected.
        return device.getName() != null && ScanDevice.TYPE_2_NAMES.contains(device.getName());
    }

    private static boolean isType140Device(ScanDevice device) {
        // Set by name alone, and later overwritten by 141 if the name is also in that list.
        return device.getName() != null && ScanDevice.TYPE_140_NAMES.contains(device.getName());
    }
}
