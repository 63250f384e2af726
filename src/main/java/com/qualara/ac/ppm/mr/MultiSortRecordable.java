/*
 * Declares turning an object into MultiSortRecords and reading one MultiSortRecord back into it.
 */
package com.qualara.ac.ppm.mr;

import java.util.List;

public interface MultiSortRecordable {

    public List<MultiSortRecord> generateMultiSortRecordList();
    
    public void readMultiSortRecord(MultiSortRecord msr);
}
