package com.torravel.health.measure.presentation;

import java.util.UUID;

/**
 * 蓝牙模块对外提供可操作蓝牙的一系列接口
 */
public interface BleDataTransfer {

    /**
     * 往蓝牙指定的服务特征中写入数据
     *
     * @param data 将要写入的数据
     */
    void writeData(UUID serviceUUID, UUID characterUUID, byte[] data);


    /**
     * 设置notification监听 ,该监听用于直接连接过程中，app可以自动接收蓝牙传过来的数据
     *
     * @param serviceUUID   特征的主服务UUID
     * @param characterUUID 该服务中的具体特征UUID
     */
    void setNotification(UUID serviceUUID, UUID characterUUID);


    /**
     * 设置indication监听，该监听与notification相似，一般用于无需响应的应答
     *
     * @param serviceUUID   服务的主UUID
     * @param characterUUID 该服务中具体的特征UUID
     */
    void setIndication(UUID serviceUUID, UUID characterUUID);

}
