/*
 * Contract for producing MultiSortRecords and reading one back.
 */
package com.qualara.ac.stp.mr;

import java.util.List;

public interface MultiSortRecordable {
	
	List<MultiSortRecord> generateMultiSortRecordList();
	
	void readMultiSortRecord(MultiSortRecord record);
}
