/*
 * Names the record a data item belongs to by ID and label, strings read from attributes or child
 * text, null when absent.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The record a data item belongs to.
 */
@Copyright
public class RecordInfo {
	private String recordId;
	private String recordLabel;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getRecordLabel() {
		return recordLabel;
	}

	public void setRecordLabel(String recordLabel) {
		this.recordLabel = recordLabel;
	}
}
