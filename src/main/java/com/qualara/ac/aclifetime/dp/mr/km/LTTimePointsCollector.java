/*
 * Sums failure-time weights into one map. In calculator it derives equal-frequency cut points from
 * them with EqualFreqBinning, then moves each cut point onto a recorded failure time. Records of
 * other statuses are ignored, and merge joins partial maps with no size limit or flags. calculator
 * keeps only the cut points and the number of distinct failure times and clears the map, so it
 * must run once, after all updates and merges.
 */
package com.qualara.ac.aclifetime.dp.mr.km;

import com.qualara.ac.acbase.efbining.EqualFreqBinning;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LTTimePointsCollector implements TimePointsCollector {

	private static final long serialVersionUID = 1L; 
	@Override
	public LTTimePointsCollector clone() {
		LTTimePointsCollector obj = null;
		obj = new LTTimePointsCollector(this.settings); 
		return obj;
	}
	
	/**
	 * 获取实例的类名。
	 * @return
	 * 		返回实例的类名。
	 */
	@Override
	public String getInstanceClassName() {
		return LTTimePointsCollector.class.getName();
	}
	
	private HashMap<Double,Double> failureTimePointW = new HashMap<Double,Double>();
	private DPSettings settings = null;

	public LTTimePointsCollector() {
	}
	
	public LTTimePointsCollector(DPSettings dpSettings){
		settings = dpSettings;	
		// The number of bins handed to EqualFreqBinning. It is 0 with the no-argument constructor
		// until readObject sets it.
		numCutPointBinning = settings.getNumCutPointBinning();
	}
	
	private int numCutPointBinning = 0;
	
	/**
	 * 更新时间点.
	 */
	@Override
	public void updateTimePoint(StatusType status, double startTime, double endTime, double freq) {
		// Non-failure records are dropped. A missing start time falls back to the end time.
		if (StatusType.Failure == status) {
			double validTimePoint = startTime;
			if (MissingValue.isMissing(startTime)){
				validTimePoint = endTime;
			}
			DPUtils.mergeWeight2Map(failureTimePointW, validTimePoint, freq);
		} 
	}
	
	@Override
	public int getNMerged() {
		return 0;
	}
	
	@Override
	public void writeObject(DataOutput out) throws IOException {
		out.writeInt(numCutPointBinning);		
		out.writeInt(numOfFailureTimePoints);
		DPUtils.writeDDHashMap(failureTimePointW, out);
		ACSerializationUtils.writeDoubleArray(cutPoints, out);
	}
	
	@Override
	public Object readObject(DataInput in) throws IOException {
		numCutPointBinning = in.readInt();
		numOfFailureTimePoints = in.readInt();		
		failureTimePointW = DPUtils.readDDHashMap(in);
		cutPoints = ACSerializationUtils.readDoubleArray(in);
		return this;
	}
	
	@Override
	public void merge(TimePointsCollector other) {
		LTTimePointsCollector timePointsCollector = (LTTimePointsCollector) other;
		// The cast throws ClassCastException if other is a different collector type.
		failureTimePointW = DPUtils.mergeDDMap(failureTimePointW, timePointsCollector.failureTimePointW);
	}
	
	/**
	 * 按等频分箱计算切割点，并将其对齐到失败时间点上。
	 */
	@Override
	public void calculator() {
		EqualFreqBinning equalFreqBinning = new EqualFreqBinning(numCutPointBinning);
		// Each distinct time is fed once with its accumulated weight, so the bins balance weight
		// rather than counts of distinct times.
		for (Map.Entry<Double, Double> item : failureTimePointW.entrySet()) {	
			double timePoint = item.getKey();
			double weight = item.getValue();
			equalFreqBinning.update(timePoint, weight);
		}
		
		cutPoints = equalFreqBinning.getEFBiningCutPoints();
		if (cutPoints != null && cutPoints.length != 0) {
			double[] temCutPoints = new double[cutPoints.length];
			Double[] failurePoints = new Double[failureTimePointW.keySet().size()];
			failurePoints = failureTimePointW.keySet().toArray(failurePoints);
			Arrays.sort(failurePoints);
			// Each search starts at the position the previous one settled on. A miss takes the
			// first failure time above the cut point, and a miss below every failure time (index
			// -1) is dropped. Example: failure times [1, 2, 4, 7] and cut points [2, 5]. 2 is
			// found at position 1 and becomes 4; then 5 misses with insertion point 3 and becomes
			// 7, giving [4, 7].
			int i = 0;
			int index = 0;
			int lastIndex = failurePoints.length;
			for (double bin : cutPoints) {
				index = Arrays.binarySearch(failurePoints, index, lastIndex, bin);
				// An exact hit takes the next failure time. A hit on the last failure time is
				// dropped.
				if (index >= 0) {
					if (index + 1 < failurePoints.length) {
						temCutPoints[i] = failurePoints[index + 1];
						index = index + 1;
						i++;
					}
				} else if (index < -1) {
					if (-(index + 1) < failurePoints.length) {
						temCutPoints[i] = failurePoints[-(index + 1)];
						index = -(index + 1);
						i++;
					}
				}
				// A miss that took no time leaves index negative, so the next search restarts from
				// the start of the array.
				if (index < 0) {
					index = 0;
				}
			}
			// The result is trimmed to the cut points actually taken, which can be fewer than the
			// binning produced.
			cutPoints =  Arrays.copyOf(temCutPoints, i);
		}
		else if (failureTimePointW.size() == 1) {
			cutPoints = new double[] {
					(Double)failureTimePointW.keySet().toArray()[0]
			};
		}
		// The count is taken before clearing, so a second call would see an empty map and record
		// 0.
		numOfFailureTimePoints = failureTimePointW.size();
		failureTimePointW.clear();
	}
	
	public double[] getCutPoints(){
		return cutPoints;
	}
	
	private double[] cutPoints = null;
	private int numOfFailureTimePoints = 0;
	
	/**
     * 获取失败时间点的数量
     * @return 失败的时间点数量
     */
	public int getFailureTimePointCount() {
		return numOfFailureTimePoints;
	}

	@Override
	public void updateTimePoint(DataVal subjectID, RecurrentDataStatus status,
			List<double[]> recordList) {}
}
