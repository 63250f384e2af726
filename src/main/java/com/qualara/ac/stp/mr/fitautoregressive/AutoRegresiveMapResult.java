/*
 * Turns each input row into a residual z for the autoregressive fit, keyed by location and time.
 * init loads the shared data through setShareData, which subclasses override, and then sizes two
 * scratch buffers from the design matrix. updateResult finds the row's location, computes z with
 * generateZ against the shared beta, and appends a MultiSortRecord to the inherited result list.
 * Rows at unknown locations emit nothing, and rows with a missing target or predictor emit a null
 * value.
 */
package com.qualara.ac.stp.mr.fitautoregressive;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.STCompUtils;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpMapResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.List;

/**
 * This class maps the original data set to location and time
 * then calculate the z
 *
 */
public class AutoRegresiveMapResult extends StpMapResult {	
	/**
	 * autoReg share data
	 */
	protected AutoRegresiveShareData autoRegShareData;
	
	private int[] designIndices; //beta indices
	
	private double[] designNonZeroValues; //the x value non zero

	@Override
	public void init(Parameters parameters, VarList varList, DataInput sharedData) {
		super.init(parameters, varList, sharedData);	
		// setShareData must run before the buffers are sized, because their length comes from the
		// design matrix it loads.
		setShareData();
		if (autoRegShareData != null) {			
			LiteDesignMatrix designMatrix = autoRegShareData.getDesignMatrix();
			// The buffers are reused by every generateZ call, so their contents only hold the
			// latest row.
			designIndices = new int[designMatrix.getNEffects()];
			designNonZeroValues = new double[designMatrix.getNEffects()]; 
		}	
	}
	/**
	 * fit model check goodness overwrite this method
	 */
	protected void setShareData() {
		autoRegShareData = STPUtils.readObject(AutoRegresiveShareData.class, sharedData);
	}
	
	protected STLocations getStLocations() {
		return autoRegShareData.getStLocations();
	}

	@Override
	public void updateResult(double[] record, STPoint pt, double time) {	
		int locationIndex = getStLocations().searchLocationIndex(pt);	
		// A negative index means the point matched no known location, and such rows are dropped.
		if (locationIndex < 0) {
			return;
		} 
		List<DataVal> listSort1 = new ArrayList<DataVal>();
		// The location index is the primary sort key and the time is the secondary key, so the
		// reducer can group by location and order each group by time.
		listSort1.add(new IntVal(locationIndex));
		List<DataVal> listSort2 = new ArrayList<DataVal>();
		listSort2.add(new RealVal(time));
		List<RealVal> realValueList = new ArrayList<RealVal>();		
		if (STPUtils.hasMissingValue(record, indexesOfTargetAndPredictors)) {
			realValueList.add(RealVal.makeNull());
			result.add(new MultiSortRecord(listSort1,listSort2, realValueList, null));
		} else {			
			realValueList.add(new RealVal(generateZ(record)));			
			result.add(new MultiSortRecord(listSort1,listSort2, realValueList, null));
		}
	}
	

	/**
	 * compute the z
	 * @param record
	 * @return
	 */
	protected double generateZ(double[] record) {
		//generate the x for the beta
		LiteDesignMatrix designMatrix = autoRegShareData.getDesignMatrix();
		// expandRowX fills the buffers with the indexes and values of this row's nonzero design
		// entries; computeResid then compares the target with those entries weighted by beta.
		designMatrix.expandRowX(record, designIndices, designNonZeroValues);
		double target = record[settings.getTargetField()];
		// compute the z value
		double z = STCompUtils.computeResid(target, designIndices, designNonZeroValues, autoRegShareData.getBeta());
		return z;
	}

	@Override
	public List<MultiSortRecord> getResult() {
		return result;
	}

	/**
	 * generate missing value
	 * @return
	 */
	protected RealVal generateMissingValue() {
		return RealVal.makeNull();
	}

	public AutoRegresiveShareData getAutoRegShareData() {
		return autoRegShareData;
	}

}
