/*
 * Turns each input row into a sort record for the reduce step. The primary key is the row's
 * location index, the secondary key is its time, and it carries two values: the model's predicted
 * target and the observed target. setShareData must run before updateResult because it loads the
 * location list, design matrix and fitted beta that updateResult and generateRealVarList read. A
 * row whose point matches no known location produces no record.
 */
package com.qualara.ac.stp.mr.innerscore;

import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.STCompUtils;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.fitautoregressive.AutoRegresiveMapResult;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckShareData;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * InnerScoreMapResult is a MapResult for InnerScore process. used to get the predicted Y, and then
 * for reduce step.
 * 
 */
public class InnerScoreMapResult extends AutoRegresiveMapResult {
	/** logger */
	private static final Logger log = Logger.getLogger(InnerScoreMapResult.class);
	/** Shared data for this map result. */
	protected FitModelCheckShareData fitShareData;

	@Override
	protected void setShareData() {
		log.debug("set data for InnerScoreMapResult");
		// The autoregressive share data is taken from inside the fit-check share data, so both
		// fields describe the same fitted model.
		fitShareData = STPUtils.readObject(FitModelCheckShareData.class, sharedData);
		this.autoRegShareData = fitShareData.getAutoRegresiveShareData();
	}

	@Override
	public void updateResult(double[] record, STPoint pt, double time) {

		int locationIndex = autoRegShareData.getStLocations().searchLocationIndex(pt);
		// A negative index means the point is not in the stored location list, so the row is
		// skipped.
		if (locationIndex < 0) {
			return;
		}
		List<DataVal> listSort1 = new ArrayList<DataVal>();
		listSort1.add(new IntVal(locationIndex));
		List<DataVal> listSort2 = new ArrayList<DataVal>();
		listSort2.add(new RealVal(time));

		List<RealVal> realValueList = new ArrayList<RealVal>();

		generateRealVarList(record, realValueList);

		result.add(new MultiSortRecord(listSort1, listSort2, realValueList, null));

	}

	@Override
	public List<MultiSortRecord> getResult() {
		log.debug("get InnerSocreMapResult");
		return this.result;
	}

	protected void generateRealVarList(double[] record, List<RealVal> realVarList) {
		// When any target or predictor is missing, both slots are still filled with nulls so every
		// record carries exactly two values. Slot 0 holds the prediction and slot 1 the observed
		// value.
		if (STPUtils.hasMissingValue(record, indexesOfTargetAndPredictors)) {
			realVarList.add(RealVal.makeNull());
			realVarList.add(RealVal.makeNull());
		} else {
			LiteDesignMatrix dM = fitShareData.getAutoRegresiveShareData().getDesignMatrix();
			int numEff = dM.getNEffects();
			int[] vIndices = new int[numEff];
			double[] vValues = new double[numEff];
			// The row is expanded into the design matrix's sparse effect indices and values, which
			// are then combined with the fitted beta to give the predicted target.
			dM.expandRowX(record, vIndices, vValues);
			double preY = STCompUtils.predictTarget(vIndices, vValues, fitShareData.getAutoRegresiveShareData().getBeta());
			realVarList.add(new RealVal(preY));
			// The observed value comes from the column named by the last entry of
			// indexesOfTargetAndPredictors.
			double initY = record[indexesOfTargetAndPredictors[indexesOfTargetAndPredictors.length - 1]];
			realVarList.add(new RealVal(initY));
		}
	}
}
