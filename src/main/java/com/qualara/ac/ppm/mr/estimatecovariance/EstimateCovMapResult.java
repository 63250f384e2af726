package com.qualara.ac.ppm.mr.estimatecovariance;

import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.ppm.base.PPMTimeBlocks;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.fitarmodel.AutoRegresiveMapResult;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * MapResult for EstimateCovariance. MapResult will generate following
 * sortingFields: <TimeBlockIndex>, secondary sortingFields: <TimeIndex,
 * LocationIndex> and AssociateFields: <Z, Target>. Used to compute the s
 * matrix.
 */
public class EstimateCovMapResult extends AutoRegresiveMapResult {
	/**
	 * Log
	 */
	private static final Logger log = LogManager.getLogger(EstimateCovMapResult.class);

	/**
	 * Share Data
	 */
	protected EstimateCovMapShareData fitShareData;

	/**
	 * Time block keys for the row's time index; rebuilt only when the time index changes, so rows
	 * should arrive grouped by time.
	 */
	protected List<List<DataVal>> listSort1 = null;

	/**
	 * Starts at -1.0 so the first row always builds listSort1, assuming time indexes are not
	 * negative.
	 */
	protected double lastTime = -1.0;

	/**
	 * Time Blocks Data
	 */
	protected PPMTimeBlocks timeBlocks;

	@Override
	protected void setShareData() {
		// Step1. read data from buffer
		log.info("set data for FitModelCheckGoodnessMapResult");
		fitShareData = PPMUtils.readObject(EstimateCovMapShareData.class, this.sharedData);
		// Step2. set share data to variables
		this.autoRegShareData = fitShareData.getAutoRegresiveShareData();
		this.timeBlocks = fitShareData.getTimeBlocks();
	}

	@Override
	public void clearResult() {
		this.result.clear();
	}

	@Override
	public void updateResult(double[] curRow, STPoint pt, double timeIndex) {

		// Find the location index; the first sort list is generated in a
		// separate method
		int locationIndex = this.locations.searchLocationIndex(pt);
		// Points that match no known location are dropped and produce no record.
		if (locationIndex < 0) {
			return;
		}
		// step one cache listSort1
		if (Double.compare(timeIndex, lastTime) != 0) {
			lastTime = timeIndex;
			listSort1 = this.generateFirstSortList(timeIndex);
		}
		// Generate the List<> listSort2 of the MultiRecord
		List<DataVal> listSort2 = new ArrayList<>();
		listSort2.add(new RealVal(timeIndex));
		listSort2.add(new IntVal(locationIndex));

		// Generate the List<RealVal> realValueList of the MultiRecord
		List<RealVal> realValueList = new ArrayList<>();
		// One record per time block the row falls into, so a row inside several blocks is emitted
		// several times.
		for (List<DataVal> groupKey : listSort1) {
			// The same realValueList is appended again on each pass, so the k-th record carries 2k
			// values; the reducer reads only the first two.
			generateRealVarList(locationIndex, timeIndex, curRow, realValueList);
			this.result.add(new MultiSortRecord(groupKey, listSort2, realValueList, null));
		}

	}

	/**
	 * Generate the real variable list
	 *
	 * @param subIndex
	 * @param timeIndex
	 * @param curRow
	 * @param realVarList
	 */
	protected void generateRealVarList(int subIndex, double timeIndex, double[] curRow, List<RealVal> realVarList) {
		// Only if curRow does not has missing, we will generate the Zj
		if (PPMUtils.hasMissingValue(curRow, this.indexesOfTargetAndPredictors)) {
			// Z is marked missing if the target or any predictor is missing, not only the target.
			realVarList.add(this.getMissRealVal());
		} else {
			realVarList.add(new RealVal(generateZ(curRow)));
		}
		// We use the target value to compute residual e
		if (MissingValue.isMissing(curRow[this.indexOfTarget])) {
			realVarList.add(this.getMissRealVal());
		} else {
			realVarList.add(new RealVal(curRow[this.indexOfTarget]));
		}
	}

	protected RealVal getMissRealVal() {
		return RealVal.makeNull();
	}

	/**
	 * Generate the FirstSort as the list of time block indexes.
	 *
	 * @param timeIndex
	 * @return
	 */
	protected List<List<DataVal>> generateFirstSortList(double timeIndex) {
		// Step1. prepare the return result
		List<List<DataVal>> list = new ArrayList<>();
		// Step2. generate the time block indexes
		List<Integer> blocks = this.timeBlocks.getBlockList((int) timeIndex, this.settings.getArLag());
		for (Integer integer : blocks) {
			int i = integer;
			List<DataVal> cur = new ArrayList<>();
			cur.add(new IntVal(i));
			list.add(cur);
		}
		return list;
	}
}
