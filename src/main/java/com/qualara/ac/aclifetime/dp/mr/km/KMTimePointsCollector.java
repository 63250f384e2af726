/*
 * Accumulates weighted failure and right-censored event times into two maps, each keyed by time,
 * then turns them into a Kaplan-Meier style life table. Records arrive through updateTimePoint,
 * and merge combines partial collectors. writeObject and readObject carry the state between steps
 * in a fixed field order. calculator must run after all updates and merges: it freezes the maps
 * into sorted time arrays with matching weight arrays, then clears the maps. genSurvivalTable then
 * interleaves those arrays by time and derives entering counts, which the getters and
 * getStatusString expose.
 */
package com.qualara.ac.aclifetime.dp.mr.km;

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

public class KMTimePointsCollector implements TimePointsCollector{
	private static final long serialVersionUID = 1L; 

	//构造函数。
	public KMTimePointsCollector() {
	}
	
	/**
	 * 构造函数。
	 * 
	 * @param dpSettings
	 * 		其它参数设置。
	 */
	public KMTimePointsCollector(DPSettings dpSettings){
		settings = dpSettings;
		// The right-censored map is allowed five times this many distinct times. With the
		// no-argument constructor the limit stays 0 until readObject restores it.
		maxNumFailureTimes = settings.getMaxNumFailureTimePoints();
	}
	
	/**
	 * 更新时间点。
	 */
	@Override
	public void updateTimePoint(StatusType status, double startTime,double endTime, double freq){
		// Once either flag is set, each later record is skipped, so the flags work as a one-way
		// stop.
		if (!hasInvalidStatusRecord && !isOverLimitation) {
			if (StatusType.Failure == status ) {
				double validTimePoint = startTime;
				// A failure whose start time is missing falls back to its end time, so a record
				// that carries only an end time still counts as a failure.
				if (MissingValue.isMissing(startTime)){
					validTimePoint = endTime;
				}
				DPUtils.mergeWeight2Map(failureTimePoint, validTimePoint, freq);
			} 
			else if (StatusType.RightCensored == status) {			
				double timePoint = startTime;
				DPUtils.mergeWeight2Map(rightCensoredTimePoint, timePoint, freq);
			} else {
				// Any status other than Failure or RightCensored sets this flag. After that, every
				// later update and merge leaves both maps unchanged.
				hasInvalidStatusRecord = true;
			}
			// The size is checked after the insert. With a limit of 100, the 100th distinct
			// failure time is kept and later records are skipped.
			if (failureTimePoint.size() >= maxNumFailureTimes) {
				isOverLimitation = true;
			}
			// With a limit of 100 this trips at 500 distinct right-censored times. Here it only
			// records the condition; merge is where it is read.
			if (rightCensoredTimePoint.size() >= (maxNumFailureTimes * 5)) {
				isOverRightLimitation = true;
			}
		}
	}
	
	@Override
	public int getNMerged() {
		return 0;
	}
	
	@Override
	public void writeObject(DataOutput out) throws IOException {
		// The field order must match readObject exactly. settings is not written, so a read
		// instance keeps whatever settings reference it already had.
		out.writeInt(maxNumFailureTimes);
		out.writeBoolean(hasInvalidStatusRecord);
		out.writeBoolean(isOverLimitation);
		out.writeBoolean(isOverRightLimitation);
		DPUtils.writeDDHashMap(failureTimePoint, out);
		DPUtils.writeDDHashMap(rightCensoredTimePoint, out);
		
		// Before calculator these arrays are unset; after it the maps are empty. Which form
		// carries the data depends on whether calculator has run.
		ACSerializationUtils.writeDoubleArray(failureTimepointsArray, out);
		ACSerializationUtils.writeDoubleArray(failureTimepointsCountArray, out);
		ACSerializationUtils.writeDoubleArray(rightCensoredTimePointsArray, out);
		ACSerializationUtils.writeDoubleArray(rightCensoredTimePointsCountArray, out);
	}
	
	@Override
	public Object readObject(DataInput in) throws IOException {
		maxNumFailureTimes = in.readInt();
		hasInvalidStatusRecord = in.readBoolean();
		isOverLimitation = in.readBoolean();
		isOverRightLimitation = in.readBoolean();
		failureTimePoint = DPUtils.readDDHashMap(in);
		rightCensoredTimePoint = DPUtils.readDDHashMap(in);
		failureTimepointsArray = ACSerializationUtils.readDoubleArray(in);
		failureTimepointsCountArray = ACSerializationUtils.readDoubleArray(in);
		rightCensoredTimePointsArray = ACSerializationUtils.readDoubleArray(in);
		rightCensoredTimePointsCountArray = ACSerializationUtils.readDoubleArray(in);
		return this;
	}
	
	@Override
	public void merge(TimePointsCollector other) {
		// other must be a KMTimePointsCollector, or the cast throws ClassCastException.
		KMTimePointsCollector timePointsCollector = (KMTimePointsCollector) other;
		// Flags are OR-ed in first, so a flag raised on either collector blocks this merge and
		// stays set on the result.
		if(timePointsCollector.isHasInvalidStatusRecord()){
			hasInvalidStatusRecord = true;
		}
		if(timePointsCollector.isOverLimitation()){
			isOverLimitation = true;
		}
		if(timePointsCollector.isOverRightLimitation()){
			isOverRightLimitation = true;
		}
		
		if (!hasInvalidStatusRecord && !isOverLimitation) {
			failureTimePoint = DPUtils.mergeDDMap(failureTimePoint, timePointsCollector.failureTimePoint);
			// The comparison is strict here. With a limit of 100, a merged size of 100 leaves the
			// flag clear and 101 sets it.
			if (failureTimePoint.size() > maxNumFailureTimes) {
				isOverLimitation = true;
			}
			// Right-censored times stop merging once their own limit is passed, while failure
			// times keep merging.
			if (!isOverRightLimitation) {
				rightCensoredTimePoint = DPUtils.mergeDDMap(rightCensoredTimePoint, timePointsCollector.rightCensoredTimePoint);
				if (rightCensoredTimePoint.size() > (maxNumFailureTimes * 5)) {
					isOverRightLimitation = true;
				}
			}
		}
	}
		
	/**
	 * 是否包含无效状态的记录。
	 * @return
	 * 		返回true，如果包含无效状态的记录；否则返回false。
	 */
	
	public boolean isHasInvalidStatusRecord() {
		return hasInvalidStatusRecord;
	}
	public void setHasInvalidStatusRecord(boolean hasIntervalCensoredRecord) {
		this.hasInvalidStatusRecord = hasIntervalCensoredRecord;
	}

	/**
	 * 失败时间点的个数是否超限。
	 * @return
	 * 		返回true，如果超限；否则返回false。
	 */
	public boolean isOverLimitation() {
		return isOverLimitation;
	}
	
	public void setOverLimitation(boolean isOverLimitation) {
		this.isOverLimitation = isOverLimitation;
	}
	
	public boolean isOverRightLimitation() {
		return isOverRightLimitation;
	}
	
	/**
	 * time, entering, exposedToRisk and the status codes stay null until genSurvivalTable fills
	 * them.
	 */
	public double[] getTime() {
		return time;
	}
	
	public double[] getEntering() {
		return entering;
	}
	
	public double[] getExposedToRisk() {
		return exposedToRisk;
	}
	
	/**
	 * 获取每个时间点的状态标记：F为失败，R为右删失，其它为N。
	 */
	public String[] getStatusString() {
		// status is null until genSurvivalTable runs, so calling this earlier throws
		// NullPointerException.
		String[] result = new String[status.length];
		for (int i = 0; i < status.length; i++) {
			if (status[i] == StatusType.toInt(StatusType.Failure)) {
				result[i] = "F";
			} else if (status[i] == StatusType.toInt(StatusType.RightCensored)) {
				result[i] = "R";
			} else {
				result[i] = "N";
			}
		}
		return result;
	}
	
	/**
	 * 克隆一个新的实例对象。
	 * @return
	 * 		返回一个新的实例对象。
	 */
	@Override
	public KMTimePointsCollector clone() {
		KMTimePointsCollector obj = null;		
		// The copy shares settings but starts with empty maps and cleared flags. No collected data
		// is copied.
		obj = new  KMTimePointsCollector(this.settings); 
		return obj;
	}
	
	/**
	 * 获取实例的类名。
	 * @return
	 * 		返回实例的类名。
	 */
	@Override
	public String getInstanceClassName() {
		return KMTimePointsCollector.class.getName();
	}
	
	public double[] getFailureTimepoints() {
		return failureTimepointsArray;
	}
	public double[] getRightCensoredTimepoints() {
		return rightCensoredTimePointsArray;
	}
	
	//KM
	private DPSettings settings = null;
	/**
	 * Maps each distinct failure time to the weight DPUtils.mergeWeight2Map builds from freq.
	 * Because keys are Double, times must match by exact value.
	 */
	private HashMap<Double,Double> failureTimePoint = new HashMap<Double,Double>();
	private HashMap<Double,Double> rightCensoredTimePoint = new HashMap<Double, Double>();
	private boolean hasInvalidStatusRecord = false;
	private boolean isOverLimitation = false;
	private boolean isOverRightLimitation = false;
	
	private int maxNumFailureTimes = 0; 
	/**
	 * Holds the sorted distinct failure times and, at the same index in the count array, their
	 * weights. Both are filled by calculator.
	 */
	private double[] failureTimepointsArray = null;
	private double[] failureTimepointsCountArray = null;
	private double[] rightCensoredTimePointsArray = null;
	private double[] rightCensoredTimePointsCountArray = null;
	/**
	 * Life-table rows built by genSurvivalTable: time, entering count, weight at that time and
	 * status code, all of equal length.
	 */
	private double[] time = null;
	private double[] entering = null;
	private double[] exposedToRisk = null;
	private int[] status = null;

	@Override
	public void updateTimePoint(DataVal subjectID, RecurrentDataStatus status,
			List<double[]> recordList) {}

	@Override
	public void calculator() {    	
    	// Keys are sorted first so that the weight arrays can be filled by lookup in the same
    	// order.
    	failureTimepointsArray = this.mapToArray(failureTimePoint);
    	failureTimepointsCountArray = this.mapToArrayValue(failureTimepointsArray, failureTimePoint);
    	rightCensoredTimePointsArray = this.mapToArray(rightCensoredTimePoint);
    	rightCensoredTimePointsCountArray = this.mapToArrayValue(rightCensoredTimePointsArray, rightCensoredTimePoint);
    	// Because the maps are cleared, a second call produces empty arrays.
    	this.failureTimePoint.clear();
    	this.rightCensoredTimePoint.clear(); 
	}
	
	/**
	 *   根据每个时间点的exposeRisk和总数，求出每个时间点的进入数
	 * @param exposedToRisk  每个时间点的exposeRisk
	 * @param total  总数
	 * @return  每个时间点的进入数
	 */
	public double[] updateEntering(double[] exposedToRisk, double total){
		// Returns null on empty input. Each entry after the first is the previous one minus the
		// previous row's weight: total 10 with weights [2, 3, 1] gives [10, 8, 5].
		int length = exposedToRisk.length;
		if (length == 0)
			return null;
		double[] result = new double[length];	
		double tempTotal = total;
		result[0] = tempTotal;
		for (int i=1; i<length; i++)
		{
			tempTotal = tempTotal - exposedToRisk[i-1];
			result[i] = tempTotal;
		}		
		return result;	
	}
	
	/**
	 * 生成生存分析表.
	 * @param total  实例总数
	 */
	public void  genSurvivalTable(double total){
		// There are three cases. No censored times gives failure rows only, no failure times gives
		// censored rows only, and otherwise the two sorted arrays are merged. The source arrays
		// are cloned, so table edits do not touch the calculator output. If neither array is set,
		// the table fields are left as they were.
		if (rightCensoredTimePointsArray == null || rightCensoredTimePointsArray.length == 0){
			if (failureTimepointsArray != null){			
				this.time = failureTimepointsArray.clone();
				this.exposedToRisk = failureTimepointsCountArray.clone();
				entering = updateEntering(exposedToRisk,total);
				status = new int[failureTimepointsArray.length];											
				Arrays.fill(status, StatusType.toInt(StatusType.Failure));
			}			
		}
		else if (failureTimepointsArray == null || failureTimepointsArray.length == 0){				
			if (rightCensoredTimePointsArray != null){
				this.time = rightCensoredTimePointsArray.clone();
				this.exposedToRisk = rightCensoredTimePointsCountArray.clone();
				entering = updateEntering(exposedToRisk,total);
				status = new int[rightCensoredTimePointsArray.length];																		
				Arrays.fill(status, StatusType.toInt(StatusType.RightCensored));
			}													
		}
		else {				
			// Each input row lands in exactly one output row, so the length is the sum, and a tied
			// time yields two rows. Example: failures [1, 3] with weights [2, 1], censored [2, 3]
			// with weights [1, 1] and total 5 give times [1, 2, 3, 3], statuses F, R, F, R and
			// entering [5, 3, 2, 1].
			int size = rightCensoredTimePointsArray.length + failureTimepointsArray.length;
			time = new double[size];			
			status = new int[size];			
			exposedToRisk = new double[size];
			entering = new double[size];
			int timeIndex = 0, cIndex = 0, fIndex = 0;				
			while(cIndex < rightCensoredTimePointsArray.length && fIndex < failureTimepointsArray.length){				
				// When the two times tie, the else branch writes the failure row before the censored
				// row, so the failure's risk set still holds the subjects censored at that time.
				if (rightCensoredTimePointsArray[cIndex] > failureTimepointsArray[fIndex]){
					time[timeIndex] = failureTimepointsArray[fIndex];
					exposedToRisk[timeIndex] = failureTimepointsCountArray[fIndex];
					status[timeIndex] = StatusType.toInt(StatusType.Failure);
					fIndex++;
					timeIndex++;
				}
				else {						
					if (rightCensoredTimePointsArray[cIndex]  == failureTimepointsArray[fIndex]){
						//相同的时间点,先设置失败,再设置右删失
						time[timeIndex] = failureTimepointsArray[fIndex];
						exposedToRisk[timeIndex] = failureTimepointsCountArray[fIndex];
						status[timeIndex] = StatusType.toInt(StatusType.Failure);
						fIndex++;						
						timeIndex++;
					}
					time[timeIndex] = rightCensoredTimePointsArray[cIndex];
					exposedToRisk[timeIndex] = rightCensoredTimePointsCountArray[cIndex];
					status[timeIndex] = StatusType.toInt(StatusType.RightCensored);
					cIndex++;
					timeIndex++;						
				}
			}					
			// When the loop ends, one array is exhausted. The rest of the other array is already
			// sorted and is copied in one block, which may be empty.
			if (cIndex == rightCensoredTimePointsArray.length){
				//剩下的都是失败
				DPUtils.copyArray(time, failureTimepointsArray, timeIndex, fIndex,  failureTimepointsArray.length-fIndex);
				DPUtils.copyArray(exposedToRisk, failureTimepointsCountArray, timeIndex, fIndex,  failureTimepointsCountArray.length-fIndex);
				Arrays.fill(status, timeIndex, size , StatusType.toInt(StatusType.Failure));
			}
			else if(fIndex == failureTimepointsArray.length){
				//剩下的都是右删失
				DPUtils.copyArray(time, rightCensoredTimePointsArray, timeIndex, cIndex,  rightCensoredTimePointsArray.length-cIndex);
				DPUtils.copyArray(exposedToRisk, rightCensoredTimePointsCountArray, timeIndex, cIndex,  rightCensoredTimePointsCountArray.length-cIndex);
				Arrays.fill(status, timeIndex, size , StatusType.toInt(StatusType.RightCensored));
			}								
			// Entering is computed on the merged weights, so a censored row also lowers the count
			// entering the next row.
			entering = updateEntering(exposedToRisk,total);				
		}
	}
	
	/**
	 * 将HashMap中的参数转换成有序的数组。
	 * 
	 * @param hashTimePoint
	 * 		存储每个时间点的个数队。
	 * @return
	 * 		返回转换后的数组。
	 */
	public double[] mapToArray(HashMap<Double,Double> hashTimePoint) {
		// Only the keys are taken. Sorting them ascending gives the time order that
		// genSurvivalTable relies on when merging.
		double[] cutPoint = new double[hashTimePoint.size()];
		int i = 0;
		for (Map.Entry<Double, Double> item : hashTimePoint.entrySet()) {
			cutPoint[i++] = item.getKey();
		}
		Arrays.sort(cutPoint);
		return cutPoint;
	}
	
	public double[] mapToArrayValue(double[] keys, HashMap<Double,Double> hashTimePoint) {
		int length = keys.length;
		double[] value = new double[length];	
		for (int i=0; i<keys.length; i++)
		{			
			// Every key must be in the map, or unboxing the null value throws
			// NullPointerException.
			value[i] = hashTimePoint.get(keys[i]);
		}
		return value;
	}
	 
}
