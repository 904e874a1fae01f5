package com.torravel.health.measure.model;

/**
 * One length-type-content entry from a BLE scan record.
 */
public class BleScannerDataItem {

    /**
     * 数据长度 从数据类型开始算起
     */
    public byte length;

    /**
     * 数据类型
     */
    public byte type;

    /**
     * 数据内容 除去length type
     */
    public byte[] content;
}
