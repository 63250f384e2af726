/*
 * Public static route to an HSSFRow's RowRecord, placed in the row's own package.
 */
package org.apache.poi.hssf.usermodel;

import org.apache.poi.hssf.record.RowRecord;

public class WrapperHSSFRow {
	static public RowRecord getRowRecord(HSSFRow h) {
		return h.getRowRecord();
	}
};
