/*
 * Collects the distinct observed times of failure, left-censored and right-censored records into
 * one map. Each time maps to an int of type flags, set with DPUtils.mergePoint2Map and the
 * TimePointType values; freq is not used. An interval-censored record, or reaching the
 * observed-time limit, stops further collection. merge combines partial maps unless either side
 * raised a flag. calculator does nothing; callers read the result through getObservedTimepoints,
 * getObservedTimePoint or getFailureTimePointsCount.
 */
package com.qualara.ac.aclifetime.dp.mr.km;

import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.enums.TimePointType;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LCTimePointsCollector implements TimePointsCollector {

	private static final long serialVersionUID = 1L; 
	
	@Override
	public LCTimePointsCollector clone() {
		LCTimePointsCollector obj = null;
		// The copy keeps settings but has an empty map and cleared flags.
		obj = new LCTimePointsCollector(this.settings); 
		return obj;
	}
	
	/**
	 * 获取实例的类名。
	 * @return
	 * 		返回实例的类名。
	 */
	@Override
	public String getInstanceClassName() {
		return LCTimePointsCollector.class.getName();
	}
	
    private HashMap<Double,Integer> observedTimePoint = new HashMap<Double,Integer>();
	
	public LCTimePointsCollector() {
	}

	public LCTimePointsCollector(DPSettings dpSettings){
		settings = dpSettings;	
		// This stays 0 with the no-argument constructor until readObject sets it. updateTimePoint
		// reads the limit from settings instead, so it needs settings to be present.
		maxNumObservations = settings.getMaxNumObservedTimePoints();
	}
	
	private boolean hasInvalidStatusRecord = false;
	
	private boolean isOverLimitation = false;
	
	private int maxNumObservations = 0; 
	
	private DPSettings settings = null;

	@Override
	public void updateTimePoint(StatusType status, double startTime, double endTime, double freq) {
		// Once either flag is set, records are skipped.
		if (!hasInvalidStatusRecord && !isOverLimitation) 
		{
			switch (status) 
			{
			case Failure:	
				double validTimePoint = startTime;
				if (MissingValue.isMissing(startTime)){
					validTimePoint = endTime;
				}
				DPUtils.mergePoint2Map(observedTimePoint, validTimePoint, TimePointType.FAILURETIME.getTypeValue());
				break;
			case LeftCensored:
				// A left-censored record is placed at its end time when an end field is
				// configured, and at its start time when the index is -1.
				if(settings.getEndFieldIndex() != -1){
				DPUtils.mergePoint2Map(observedTimePoint, endTime, TimePointType.LEFTTIME.getTypeValue());
				}
				else{
					DPUtils.mergePoint2Map(observedTimePoint, startTime, TimePointType.LEFTTIME.getTypeValue());
				}
				break;
			case RightCensored:
				DPUtils.mergePoint2Map(observedTimePoint, startTime, TimePointType.RIGHTTIME.getTypeValue());
				break;
			case IntervalCensored:
				hasInvalidStatusRecord = true;
				break;
			}
			// The size is compared after the insert. With a limit of 50, the 50th distinct time is
			// stored and later records are skipped.
			if (observedTimePoint.size() >= settings.getMaxNumObservedTimePoints()) {
				isOverLimitation = true;
			}
		}
	}
	
	/**
	 * 公共接口函数，此处无需计算。
	 */
	@Override
	public void calculator(){		
	}
	
	@Override
	public int getNMerged() {
		return 0;
	}
	
	@Override
	public void writeObject(DataOutput out) throws IOException {
		// The write order must mirror readObject field for field. settings is not serialized.
		out.writeInt(maxNumObservations);
		out.writeBoolean(hasInvalidStatusRecord);
		out.writeBoolean(isOverLimitation);
		DPUtils.writeDIHashMap(observedTimePoint, out);
	}
	
	@Override
	public Object readObject(DataInput in) throws IOException {
		maxNumObservations = in.readInt();
		hasInvalidStatusRecord = in.readBoolean();
		isOverLimitation = in.readBoolean();
		observedTimePoint = DPUtils.readDIHashMap(in);
		return this;
	}
	
	@Override
	public void merge(TimePointsCollector other) {
		LCTimePointsCollector timePointsCollector = (LCTimePointsCollector) other;
		if(timePointsCollector.isHasInvalidStatusRecord()){
			hasInvalidStatusRecord = true;
		}
		if(timePointsCollector.isOverLimitation()){
			isOverLimitation = true;
		}
		
		// The comparison is strict here. A merged map of exactly maxNumObservations times keeps
		// the flag clear.
		if( !hasInvalidStatusRecord && !isOverLimitation){
			observedTimePoint = DPUtils.mergeMap(observedTimePoint, timePointsCollector.observedTimePoint);
			if( observedTimePoint.size() > maxNumObservations ){
				isOverLimitation = true;
			}
		}
	}
	
	public double[] getObservedTimepoints(){
		double[] observedpoints = DPUtils.mapToArray(observedTimePoint);
		return observedpoints;
	}
	
	public List<DDPair> getTunbullInterval() {
		return null;
	}
	
	public boolean isHasInvalidStatusRecord() {
		return hasInvalidStatusRecord;
	}
	
	public void setHasInvalidStatusRecord(boolean hasIntervalCensoredRecord) {
		this.hasInvalidStatusRecord = hasIntervalCensoredRecord;
	}

	public boolean isOverLimitation() {
		return isOverLimitation;
	}
	
	public void setOverLimitation(boolean isOverLimitation) {
		this.isOverLimitation = isOverLimitation;
	}

	public HashMap<Double, Integer> getObservedTimePoint() {
		return observedTimePoint;
	}
	
	public void setObservedTimePoint(HashMap<Double, Integer> observedTimePoint) {
		this.observedTimePoint = observedTimePoint;
	}
	
	/**
	 * 统计HashMap的失败时间点的个数。
	 * @return
	 * 		返回统计的失败时间点个数。
	 */
	public int getFailureTimePointsCount(){	
		int count = 0;
		for (Map.Entry<Double, Integer> item : observedTimePoint.entrySet()) {
			// The value is tested as a bit mask, so an entry counts whenever the failure bit is
			// set, whatever other bits it holds.
			if( (item.getValue() & TimePointType.FAILURETIME.getTypeValue()) != 0  )
				count++;
		}
		return count;
	}

	@Override
	public void updateTimePoint(DataVal subjectID, RecurrentDataStatus status,
			List<double[]> recordList) {}
}
