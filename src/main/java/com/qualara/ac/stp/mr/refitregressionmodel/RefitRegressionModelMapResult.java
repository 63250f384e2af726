/*
 * Turns each incoming record into sort records for the refit. It drops points that match no known
 * location and builds the target and predictor values, filling missing entries with per-location
 * means or modes. It then emits one record per first-round sort key. Locations, time blocks and
 * imputation values all come from the shared data deserialized in setShareData, so that method
 * must run before updateResult.
 */
package com.qualara.ac.stp.mr.refitregressionmodel;

import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.base.STTimeBlocks;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckGoodnessMapResult;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class RefitRegressionModelMapResult  extends FitModelCheckGoodnessMapResult {
	
	private RefitRegressionMapShareData regMapperShareData;

	@Override
	protected void setShareData() {
		regMapperShareData=STPUtils.readObject(RefitRegressionMapShareData.class, sharedData);
		
	}

	@Override
	protected STLocations getStLocations() {
		return regMapperShareData.getStLocations();
	}

	@Override
	protected STTimeBlocks getTimeBlocks() {
		return regMapperShareData.getTimeBlocks();
	}
	
	@Override
	public void clearResult(){
		result.clear();
	}
	
	@Override
	protected void generateRealVarList(int locationIndex,double timeIndex,double[] record,
			List<RealVal> realVarList){
		for (int i = 0; i < indexesOfTargetAndPredictors.length; i++) {
			// The imputation lookup uses position i in the target-and-predictor list, not the
			// record column. If position 2 reads column 7 and that value is missing, the
			// replacement comes from getMeanOrModeValue(locationIndex, 2).
			double cur = record[indexesOfTargetAndPredictors[i]];
			if (MissingValue.isMissing(cur)) {
				double imputeValue = regMapperShareData.getLocationMeans().getMeanOrModeValue(locationIndex, i);
				realVarList.add(new RealVal(imputeValue));
			} else {
				realVarList.add(new RealVal(cur));
			}
		}
	}
	
	/**
	 * Emits one record per first-round sort key; each is sorted first by that key
	 * and then by time and location index.
	 */
	@Override
	public void updateResult(double[] record, STPoint pt,double time) 
	{
		int locationIndex = getStLocations().searchLocationIndex(pt);
		// A negative index means the point matches no known location, so the record is dropped.
		if (locationIndex < 0) {
			return;
		}
		// The first-sort list is rebuilt only when the time changes, so consecutive records with
		// the same time reuse it.
		if(Double.compare(time, lastTime)!=0){
			lastTime = time;
			listSort1 = generateFirstSortList(time);
		}
		List<DataVal> listSort2 = new ArrayList<DataVal>();
		listSort2.add(new RealVal(lastTime)); /* Time */
		listSort2.add(new IntVal(locationIndex));
		// listSort2 is shared by every record emitted in this loop, while the value list is
		// rebuilt for each key.
		for (List<DataVal> groupKey:listSort1) {
			List<RealVal> realValueList=new ArrayList<>();
			generateRealVarList(locationIndex,lastTime,record,realValueList);
			// values are the record's targets and predictors, missing ones replaced by the location mean or mode
			result.add(new MultiSortRecord(groupKey, listSort2, realValueList, null));
		}
	}

	
	
}
