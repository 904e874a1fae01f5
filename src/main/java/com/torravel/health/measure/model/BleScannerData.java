/*
 * Splits a Bluetooth LE advertising payload into length-type-content items and finds items by
 * their type byte.
 */
package com.torravel.health.measure.model;

import java.util.ArrayList;
import java.util.List;

/**
 * bluetooth low energy 广播数据包model
 */
public class BleScannerData {

    byte[] scanRecords;

    List<BleScannerDataItem> items;

    /**
     * 传入scanRecords数组，按 长度-类型-内容 解析为item列表
     */
    public BleScannerData(byte[] scanRecords) {
        this.scanRecords = scanRecords;
        int index = 0;
        items = new ArrayList<BleScannerDataItem>();
        // Example with {2,1,6,0}: the length is 2, the type is read at index 1 and the content {6}
        // is copied from index 2. The index then moves to 3, where the 0 length stops the loop; a
        // negative length byte (0x80 or more) also stops it.
        while (index < scanRecords.length) {
            int itemLength = scanRecords[index];
            if (itemLength <= 0 || index + itemLength >= scanRecords.length) break;
            byte itemType = scanRecords[index += 1];
            //数据部分
            //copy数组
            byte[] itemContent = new byte[itemLength - 1];
            System.arraycopy(scanRecords, index + 1, itemContent, 0, itemContent.length);
            //封装item 添加数组
            BleScannerDataItem item = new BleScannerDataItem();
            item.length = (byte) itemLength;
            item.type = itemType;
            item.content = itemContent;
            items.add(item);

            index += itemLength;
        }

    }


    /**
     * 获取对应类型的item，没有则返回null
     */
    public BleScannerDataItem getByType(byte expectType) {
        // Returns the first item with a matching type, so later items of a repeated type are never
        // returned.
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).type == expectType) return items.get(i);
        }
        return null;
    }

}
