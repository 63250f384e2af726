/*
 * Gets an HSSFSheet's dimensions record by passing its internal sheet to WrapperSheet.
 */
package org.apache.poi.hssf.usermodel;

import org.apache.poi.hssf.model.WrapperSheet;
import org.apache.poi.hssf.record.DimensionsRecord;

public class WrapperHSSFSheet {
	static public DimensionsRecord getDimensions(HSSFSheet s) {
		// Returns null when that internal sheet has no rows aggregate.
		return WrapperSheet.getDimensions(s.getSheet());
	}
};
