/*
 * Builds a sheet's dimensions record from its rows aggregate, for static access from other
 * packages.
 */
package org.apache.poi.hssf.model;

import org.apache.poi.hssf.record.DimensionsRecord;

public class WrapperSheet {
	public static DimensionsRecord getDimensions(InternalSheet s) {
		// Yields null when the sheet has no rows aggregate, instead of dereferencing it.
		return s.getRowsAggregate() == null ? null : s.getRowsAggregate().createDimensions();
	}
};
