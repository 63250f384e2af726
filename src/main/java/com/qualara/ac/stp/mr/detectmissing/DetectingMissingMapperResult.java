/*
 * Collects per-location data on the map side. init creates a Locations store over the target and
 * predictor column indexes. Each record is routed into it by its location point and time index,
 * and getResult emits the gathered data as multi-sort records.
 */
package com.qualara.ac.stp.mr.detectmissing;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpMapResult;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.io.DataInput;
import java.util.List;

public class DetectingMissingMapperResult extends StpMapResult{
	private Locations locations;
	@Override
	public void init(Parameters parameters, VarList varList, DataInput sharedData){
		super.init(parameters, varList, sharedData);
		// Must follow super.init, which supplies indexesOfTargetAndPredictors.
		locations = new Locations(indexesOfTargetAndPredictors);
	}
	@Override
	public void updateResult(double[] record){
		//prepare data
		STPoint pt = getLocationValue(record);
		double timeIndex = getTimeIndexValue(record);
		updateResult(record, pt, timeIndex);
	}
	@Override
	public void updateResult(double[] record, STPoint pt, double time){
		locations.parseRecord(varList, pt, time, record);
	}
	@Override
	public List<MultiSortRecord> getResult() {
		return locations.generateMultiSortRecordList();
	}



}
