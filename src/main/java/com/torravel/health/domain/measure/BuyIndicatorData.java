/*
 * Bean holding a boxed Long id plus an int type, a name and a validity date string, set through
 * constructors or setters.
 */
package com.torravel.health.domain.measure;

public class BuyIndicatorData {
    private int indicatorType;
    private String indicatorName;
    private String validityDate;

    public BuyIndicatorData() {
    }


	public Long getId() {
		return this.id;
	}
	public String getIndicatorName() {
		return this.indicatorName;
	}
	public int getIndicatorType() {
		return this.indicatorType;
	}
	public String getValidityDate() {
		return this.validityDate;
	}


	public void setId(Long id) {
	    this.id = id;
	}
	public void setIndicatorName(String indicatorName) {
	    this.indicatorName = indicatorName;
	}
	public void setIndicatorType(int indicatorType) {
	    this.indicatorType = indicatorType;
	}
	public void setValidityDate(String validityDate) {
	    this.validityDate = validityDate;
	}


	/**
	 * Declared after the accessors but behaves like any field; stays null unless set by a
	 * constructor or setId.
	 */
	private Long id;


	public BuyIndicatorData(Long id) {
		this.id = id;
	}

	/**
	 * Copies all four values as given, with no checks.
	 */
	public BuyIndicatorData(Long id, int indicatorType, String indicatorName, String validityDate) {
		this.id = id;
		this.indicatorType = indicatorType;
		this.indicatorName = indicatorName;
		this.validityDate = validityDate;
	}

}
