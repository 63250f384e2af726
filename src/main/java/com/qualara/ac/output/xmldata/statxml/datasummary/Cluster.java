package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A cluster of values of a field with its size.
 */
@Copyright
public class Cluster {
	private String value;
	/**
	 * Zero when absent; a whole number written as "12.0" is accepted.
	 */
	private long size;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
