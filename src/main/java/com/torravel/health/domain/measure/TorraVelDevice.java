/*
 * Gson-mapped bean for one bound device: the @SerializedName keys link JSON fields to private
 * fields, and getters, setters and two constructors expose them. Date bindTime and string
 * bindTimeStr are filled independently; nothing here converts one into the other.
 */
package com.torravel.health.domain.measure;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * 设备信息
 */
public class TorraVelDevice {

    @SerializedName("scale_name")
    private String scaleName;

    /**
     * Read from and written to the JSON key "demo", not "alias".
     */
    @SerializedName("demo")
    private String alias;

    /**
     * id, uploadStatus and isBatteryScale carry no @SerializedName annotation, unlike the other fields.
     */
    private Long id;

    @SerializedName("mac")
    private String mac;
    @SerializedName("internal_model")
    private String internalModel;

    @SerializedName("")
    private Date bindTime;

    /**
     * Gets the raw created_at string; the Date field above is not derived from it.
     */
    @SerializedName("created_at")
    private String bindTimeStr;

    @SerializedName("scale_type")
    private Integer scaleType;

    @SerializedName("device_type")
    private Integer deviceType;

    /**
     * Without an annotation Gson uses the Java field name as the JSON key for this and
     * isBatteryScale.
     */
    private Integer uploadStatus;

    private Boolean isBatteryScale;


	/**
	 * Gson calls this no-argument constructor when present, leaving fields it finds no key for
	 * null.
	 */
	public TorraVelDevice() {
	}

	public String getAlias() {
		return this.alias;
	}
	public Date getBindTime() {
		return this.bindTime;
	}
	public String getBindTimeStr() {
		return this.bindTimeStr;
	}
	public Integer getDeviceType() {
		return this.deviceType;
	}
	public Long getId() {
		return this.id;
	}
	public String getInternalModel() {
		return this.internalModel;
	}
	/**
	 * Returns the boxed Boolean, null when unset, so an if test on it can throw
	 * NullPointerException.
	 */
	public Boolean getIsBatteryScale() {
		return this.isBatteryScale;
	}
	public String getMac() {
		return this.mac;
	}
	public String getScaleName() {
		return this.scaleName;
	}
	public Integer getScaleType() {
		return this.scaleType;
	}
	public Integer getUploadStatus() {
		return this.uploadStatus;
	}

	public void setAlias(String alias) {
	    this.alias = alias;
	}
	public void setBindTime(Date bindTime) {
	    this.bindTime = bindTime;
	}
	public void setBindTimeStr(String bindTimeStr) {
	    this.bindTimeStr = bindTimeStr;
	}
	public void setDeviceType(Integer deviceType) {
	    this.deviceType = deviceType;
	}
	public void setId(Long id) {
	    this.id = id;
	}
	public void setInternalModel(String internalModel) {
	    this.internalModel = internalModel;
	}
	public void setIsBatteryScale(Boolean isBatteryScale) {
	    this.isBatteryScale = isBatteryScale;
	}
	public void setMac(String mac) {
	    this.mac = mac;
	}
	public void setScaleName(String scaleName) {
	    this.scaleName = scaleName;
	}
	public void setScaleType(Integer scaleType) {
	    this.scaleType = scaleType;
	}
	public void setUploadStatus(Integer uploadStatus) {
	    this.uploadStatus = uploadStatus;
	}



	public TorraVelDevice(Long id) {
		this.id = id;
	}

	/**
	 * Parameter order differs from the field order: scaleName and alias come after scaleType, so
	 * same-typed arguments can be swapped without a compile error.
	 */
	public TorraVelDevice(Long id, String mac, String internalModel, Date bindTime, String bindTimeStr, Integer scaleType, String scaleName, String alias, Integer deviceType, Integer uploadStatus, Boolean isBatteryScale) {
		this.id = id;
		this.mac = mac;
		this.internalModel = internalModel;
		this.bindTime = bindTime;
		this.bindTimeStr = bindTimeStr;
		this.scaleType = scaleType;
		this.scaleName = scaleName;
		this.alias = alias;
		this.deviceType = deviceType;
		this.uploadStatus = uploadStatus;
		this.isBatteryScale = isBatteryScale;
	}

}
