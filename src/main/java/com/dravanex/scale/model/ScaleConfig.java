package com.dravanex.scale.model;

/**
 * What the app starts a scale service with: the bound scale's address, internal model and
 * measuring method, and the advertisement type the scan found.
 */
public class ScaleConfig {
    private int method;
    private String mac;
    private String internalModel;
    private int type;

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getInternalModel() {
        return internalModel;
    }

    public void setInternalModel(String internalModel) {
        this.internalModel = internalModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ScaleDevice toScaleDevice() {
        ScaleDevice device = new ScaleDevice();
        device.setMac(mac);
        device.setDeviceType(type);
        device.setMethod(method);
        device.setInternalModel(internalModel);
        return device;
    }
}
