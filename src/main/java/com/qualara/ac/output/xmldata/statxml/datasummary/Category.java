/*
 * Holds one category value with its count and percentage.
 */
package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A category of a field with its count.
 */
@Copyright
public class Category {
	private String value;
	/**
	 * This field is primitive, so a category with no count reads as 0; a count written as "12.0"
	 * still parses to 12.
	 */
	private long count;
	private Double percentage;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public Double getPercentage() {
		return percentage;
	}

	public void setPercentage(Double percentage) {
		this.percentage = percentage;
	}
}
