package com.qualara.ac.ppm.mr.traininginst;

import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovMapResult;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class TrainingInstMapResult extends EstimateCovMapResult {

	/** Shared data for the mapper. */
	private TrainingInstMapShareData trainingInstMapperShareData;

	/**
	 * Reads the shared data and takes the locations from it.
	 */
	@Override
	protected void setShareData(){
		// The locations must be set here because updateResult uses them to look up each record's
		// location index.
		trainingInstMapperShareData = PPMUtils.readObject(TrainingInstMapShareData.class, sharedData);
		locations = trainingInstMapperShareData.getStLocations();
	}
	
	/**
	 * Adds the target and predictor values of the record, imputing missing ones
	 * with the location's mean or mode.
	 * 
	 * @param locationIndex
	 * @param timeIndex
	 * @param record
	 * @param realVarList
	 */
	@Override
	protected void generateRealVarList(int locationIndex, double timeIndex, double[] record, List<RealVal> realVarList){
		for(int i=0; i<indexesOfTargetAndPredictors.length; i++){
			double cur = record[indexesOfTargetAndPredictors[i]];
			if(MissingValue.isMissing(cur)){
				// The index i is the position in indexesOfTargetAndPredictors, not the record
				// column, so the means must be stored in that same order.
				double imputeValue = trainingInstMapperShareData.getLocationMeans().getMeanOrModeValue(locationIndex, i);
				realVarList.add(new RealVal(imputeValue));	
			}else{
				realVarList.add(new RealVal(cur));
			}	
		}
	}
	

	/**
	 * Use the input record, time index and location whose missing value is already removed or imputed
	 * to update the result.
	 * 
	 * @param record
	 * @param pt
	 * @param time
	 */
	@Override
	public void updateResult(double[] record, STPoint pt, double time){

		int locationIndex = locations.searchLocationIndex(pt);
		
		// Points not found among the shared locations produce no output.
		if(locationIndex < 0)
			return;
		
		// Only the last arLag time indexes are kept, e.g. max 10 with lag 3 keeps times 8, 9 and
		// 10.
		if(time < trainingInstMapperShareData.getMaxTimeIndex() - settings.getArLag() + 1)
			return;

		// Sort key
		List<DataVal> listSort1 = new ArrayList<DataVal>();
		// The first sort key groups records by time index, and the second orders them by time and
		// then location.
		listSort1.add(new IntVal((int)time));
		List<DataVal> listSort2 = new ArrayList<DataVal>();
		listSort2.add(new RealVal(time));
		listSort2.add(new IntVal(locationIndex));

		// Value.
		List<RealVal> realValueList = new ArrayList<RealVal>();
		generateRealVarList(locationIndex, time, record, realValueList);
		result.add(new MultiSortRecord(listSort1, listSort2, realValueList, null));
	}
	
}
