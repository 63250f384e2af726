/*
 * Supplies a data model and builds one Record from a unit's list of recurrent double[] records.
 */
package com.qualara.ac.aclifetime.dp.mr.recurrent;

import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.util.List;

public interface RecurrentDataProducer {
    public DataModel getDataModel();
	public Record getRecord(List<double[]> recurrentRecordList);
}
