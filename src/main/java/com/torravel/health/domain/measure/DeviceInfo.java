/*
 * Bean describing one device model: display and scale names, maker details, several boxed Integer
 * type codes and per-metric Integer values, plus a custom field, an update string and an app id.
 * State lives only in private fields reached through plain getters and setters or the two value
 * constructors. Nothing is validated or derived, so every field holds exactly what the caller last
 * stored, and any field not set stays null.
 */
package com.torravel.health.domain.measure;

public class DeviceInfo {

	/**
	 * Declared first with its accessors, though the full constructor takes it late, right after
	 * method.
	 */
	private String showName;

	/**
	 * Second argument of the full constructor, directly after id.
	 */
	private String scaleName;

	public String getShowName() {
		return this.showName;
	}


	public void setShowName(String showName) {
	    this.showName = showName;
	}


	public String getScaleName() {
		return this.scaleName;
	}


	public void setScaleName(String scaleName) {
	    this.scaleName = scaleName;
	}


	/**
	 * Leaves every field null, so callers of the no-argument form must fill what they need through
	 * setters.
	 */
	public DeviceInfo() {
	}

	/**
	 * Boxed Long, so getId returns null until set; comparing two ids with == compares references,
	 * not values.
	 */
	private Long id;
	private String internalModel;
	private String logo;
	private String icon;
	private String company;
	private String brand;
	private String companyIntroduce;
	private String companyAddress;
	private String companyContact;
	private String brandUrl;
	/**
	 * decoderType, scaleType and reportType are boxed and start null; unboxing one into an int
	 * throws NullPointerException while it is unset.
	 */
	private Integer decoderType;
	private Integer scaleType;
	private Integer reportType;
	private Integer saleFlag;
	/**
	 * From bodyshape to fatty each metric is a separate nullable Integer; the code attaches no
	 * meaning or range to the values.
	 */
	private Integer bodyshape;
	private Integer ffm;
	private Integer weight;
	private Integer bmi;
	private Integer bodyfat;
	private Integer subfat;
	private Integer visfat;
	private Integer water;
	private Integer muscle;
	private Integer bone;
	private Integer skeletalMuscle;
	private Integer protein;
	private Integer bmr;
	private Integer bodyage;
	private Integer whr;
	private Integer fatty;
	/**
	 * deviceType and scaleFlag follow the same nullable Integer pattern as the metrics above.
	 */
	private Integer deviceType;
	private Integer scaleFlag;
	/**
	 * Free-form string; nothing here parses or checks its contents.
	 */
	private String customField;
	/**
	 * Kept as a raw string with its underscore name, which the accessors getUpdate_at and
	 * setUpdate_at mirror; no date parsing happens here.
	 */
	private String update_at;
	/**
	 * Underscore-named like update_at, with accessors getApp_id and setApp_id matching that
	 * spelling.
	 */
	private Integer app_id;
	/**
	 * Declared last but passed fourteenth to the full constructor, between scaleType and showName.
	 */
	private Integer method;

	/**
	 * Getters hand back the stored boxed value itself, which may be null for any field never set.
	 */
	public Integer getApp_id() {
		return this.app_id;
	}
	public Integer getBmi() {
		return this.bmi;
	}
	public Integer getBmr() {
		return this.bmr;
	}
	public Integer getBodyage() {
		return this.bodyage;
	}
	public Integer getBodyfat() {
		return this.bodyfat;
	}
	public Integer getBodyshape() {
		return this.bodyshape;
	}
	public Integer getBone() {
		return this.bone;
	}
	public String getBrand() {
		return this.brand;
	}
	public String getBrandUrl() {
		return this.brandUrl;
	}
	public String getCompany() {
		return this.company;
	}
	public String getCompanyAddress() {
		return this.companyAddress;
	}
	public String getCompanyContact() {
		return this.companyContact;
	}
	public String getCompanyIntroduce() {
		return this.companyIntroduce;
	}
	public String getCustomField() {
		return this.customField;
	}
	public Integer getDecoderType() {
		return this.decoderType;
	}
	public Integer getDeviceType() {
		return this.deviceType;
	}
	public Integer getFatty() {
		return this.fatty;
	}
	public Integer getFfm() {
		return this.ffm;
	}
	public String getIcon() {
		return this.icon;
	}
	public Long getId() {
		return this.id;
	}
	public String getInternalModel() {
		return this.internalModel;
	}
	public String getLogo() {
		return this.logo;
	}
	public Integer getMethod() {
		return this.method;
	}
	public Integer getMuscle() {
		return this.muscle;
	}
	public Integer getProtein() {
		return this.protein;
	}
	public Integer getReportType() {
		return this.reportType;
	}
	public Integer getSaleFlag() {
		return this.saleFlag;
	}
	public Integer getScaleFlag() {
		return this.scaleFlag;
	}
	public Integer getScaleType() {
		return this.scaleType;
	}
	public Integer getSkeletalMuscle() {
		return this.skeletalMuscle;
	}
	public Integer getSubfat() {
		return this.subfat;
	}
	/**
	 * Returns the string exactly as stored; callers needing a date must parse it themselves.
	 */
	public String getUpdate_at() {
		return this.update_at;
	}
	public Integer getVisfat() {
		return this.visfat;
	}
	public Integer getWater() {
		return this.water;
	}
	public Integer getWeight() {
		return this.weight;
	}
	public Integer getWhr() {
		return this.whr;
	}

	/**
	 * Setters store their argument without checks, so passing null clears a field back to its
	 * unset state.
	 */
	public void setApp_id(Integer app_id) {
	    this.app_id = app_id;
	}
	public void setBmi(Integer bmi) {
	    this.bmi = bmi;
	}
	public void setBmr(Integer bmr) {
	    this.bmr = bmr;
	}
	public void setBodyage(Integer bodyage) {
	    this.bodyage = bodyage;
	}
	public void setBodyfat(Integer bodyfat) {
	    this.bodyfat = bodyfat;
	}
	public void setBodyshape(Integer bodyshape) {
	    this.bodyshape = bodyshape;
	}
	public void setBone(Integer bone) {
	    this.bone = bone;
	}
	public void setBrand(String brand) {
	    this.brand = brand;
	}
	public void setBrandUrl(String brandUrl) {
	    this.brandUrl = brandUrl;
	}
	public void setCompany(String company) {
	    this.company = company;
	}
	public void setCompanyAddress(String companyAddress) {
	    this.companyAddress = companyAddress;
	}
	public void setCompanyContact(String companyContact) {
	    this.companyContact = companyContact;
	}
	public void setCompanyIntroduce(String companyIntroduce) {
	    this.companyIntroduce = companyIntroduce;
	}
	public void setCustomField(String customField) {
	    this.customField = customField;
	}
	public void setDecoderType(Integer decoderType) {
	    this.decoderType = decoderType;
	}
	public void setDeviceType(Integer deviceType) {
	    this.deviceType = deviceType;
	}
	public void setFatty(Integer fatty) {
	    this.fatty = fatty;
	}
	public void setFfm(Integer ffm) {
	    this.ffm = ffm;
	}
	public void setIcon(String icon) {
	    this.icon = icon;
	}
	public void setId(Long id) {
	    this.id = id;
	}
	public void setInternalModel(String internalModel) {
	    this.internalModel = internalModel;
	}
	public void setLogo(String logo) {
	    this.logo = logo;
	}
	public void setMethod(Integer method) {
	    this.method = method;
	}
	public void setMuscle(Integer muscle) {
	    this.muscle = muscle;
	}
	public void setProtein(Integer protein) {
	    this.protein = protein;
	}
	public void setReportType(Integer reportType) {
	    this.reportType = reportType;
	}
	public void setSaleFlag(Integer saleFlag) {
	    this.saleFlag = saleFlag;
	}
	public void setScaleFlag(Integer scaleFlag) {
	    this.scaleFlag = scaleFlag;
	}
	public void setScaleType(Integer scaleType) {
	    this.scaleType = scaleType;
	}
	public void setSkeletalMuscle(Integer skeletalMuscle) {
	    this.skeletalMuscle = skeletalMuscle;
	}
	public void setSubfat(Integer subfat) {
	    this.subfat = subfat;
	}
	public void setUpdate_at(String update_at) {
	    this.update_at = update_at;
	}
	public void setVisfat(Integer visfat) {
	    this.visfat = visfat;
	}
	public void setWater(Integer water) {
	    this.water = water;
	}
	public void setWeight(Integer weight) {
	    this.weight = weight;
	}
	public void setWhr(Integer whr) {
	    this.whr = whr;
	}

	/**
	 * Sets only the id; every other field stays null until its setter is called.
	 */
	public DeviceInfo(Long id) {
		this.id = id;
	}

	/**
	 * Thirty-eight positional arguments, many of the same type, in an order unlike the field
	 * declarations: scaleName comes second, and method and showName sit between scaleType and
	 * reportType. Swapping two Integer or String arguments compiles silently and stores values in
	 * the wrong fields, so check the order against this list when calling or changing it.
	 */
	public DeviceInfo(Long id, String scaleName, String internalModel, String logo, String icon, String company, String brand, String companyIntroduce, String companyAddress, String companyContact, String brandUrl, Integer decoderType, Integer scaleType, Integer method, String showName, Integer reportType, Integer saleFlag, Integer bodyshape, Integer ffm, Integer weight, Integer bmi, Integer bodyfat, Integer subfat, Integer visfat, Integer water, Integer muscle, Integer bone, Integer skeletalMuscle, Integer protein, Integer bmr, Integer bodyage, Integer whr, Integer fatty, Integer deviceType, Integer scaleFlag, String customField, String update_at, Integer app_id) {
		this.id = id;
		this.scaleName = scaleName;
		this.internalModel = internalModel;
		this.logo = logo;
		this.icon = icon;
		this.company = company;
		this.brand = brand;
		this.companyIntroduce = companyIntroduce;
		this.companyAddress = companyAddress;
		this.companyContact = companyContact;
		this.brandUrl = brandUrl;
		this.decoderType = decoderType;
		this.scaleType = scaleType;
		this.method = method;
		this.showName = showName;
		this.reportType = reportType;
		this.saleFlag = saleFlag;
		// The metric arguments bodyshape through fatty map one-to-one onto same-named fields in
		// declaration order.
		this.bodyshape = bodyshape;
		this.ffm = ffm;
		this.weight = weight;
		this.bmi = bmi;
		this.bodyfat = bodyfat;
		this.subfat = subfat;
		this.visfat = visfat;
		this.water = water;
		this.muscle = muscle;
		this.bone = bone;
		this.skeletalMuscle = skeletalMuscle;
		this.protein = protein;
		this.bmr = bmr;
		this.bodyage = bodyage;
		this.whr = whr;
		this.fatty = fatty;
		this.deviceType = deviceType;
		this.scaleFlag = scaleFlag;
		this.customField = customField;
		this.update_at = update_at;
		this.app_id = app_id;
	}

}
