/*
 * Gathers distinct time points from failure and censored records into a map keyed by time with a
 * type flag, then reduces them to counts of failure points, of all observed points and of Turnbull
 * intervals. Records arrive through updateTimePoint, partial collectors are combined through
 * merge, and writeObject and readObject move the state between processes using the same field
 * order. Once interval- or left-censored data has been seen and the map grows past the configured
 * maximum, the collector stops adding points and merge carries the over-limit flag forward.
 * calculator must run after all updates and merges, since it fills the counters and then empties
 * the map.
 */
package com.qualara.ac.aclifetime.dp.mr.km;

import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.aclifetime.dp.base.DPLifeTimePoint;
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

/**
 * Collect abnormal status time point for automatic judge life state.
 * if numbers of merged observed time points hash map exceed the limits, stop put to the hash map if it has IC/LC time points,
 * so the last several items has incorrect values.
 *
 */
public class AutoTimePointsCollector implements TimePointsCollector {
	/**
	 * Maps each distinct time to its type flag; filled by updateTimePoint and merge, emptied by
	 * calculator.
	 */
	private HashMap<Double, Integer> observedTimePoint = new HashMap<Double, Integer>();
	private static final long serialVersionUID = 1L;
	private boolean hasIC = false;
	private boolean hasLC = false;
	/**
	 * Once true, updateTimePoint and merge leave the map untouched; merge also takes this flag
	 * from the other collector.
	 */
	private boolean isOverLimitation = false;
	private boolean isFailureOverLimitation = false;
	private DPSettings settings = null;
	/**
	 * Copied from settings at construction and carried through serialization so merge can test the
	 * limit without settings; stays 0 with the no-argument constructor until readObject sets it.
	 */
	private int maxNumObservations = 0;
	
	/////write objects
	private int numOfFailureTimePoints = 0;
	/**
	 * These counters, with numOfFailureTimePoints, stay zero until calculator runs, and are
	 * written and read so a deserialized collector keeps its results.
	 */
	private int numOfObservedTimePoints = 0;
	private int numOfTurnBullInterval = 0;
	
	
	public AutoTimePointsCollector(DPSettings dpSettings)
	{
		this.settings = dpSettings;
		maxNumObservations = settings.getMaxNumObservedTimePoints();
	}
	
	public AutoTimePointsCollector()
	{
		
	}
	
	@Override
	public void updateTimePoint(StatusType status, double beginTime, double endTime, double frequency) {
		// Every record is skipped once the limit is reached, so later points are not recorded.
		if(!isOverLimitation)
		{
			switch(status)
			{
				case Failure:
					double validTimePoint = beginTime;
					// A failure with a missing begin time falls back to the end time, e.g. begin
					// missing and end 5.0 gives key 5.0.
					if(MissingValue.isMissing(beginTime))
					{
						validTimePoint = endTime;	
					}
					DPUtils.mergePoint2Map(observedTimePoint, validTimePoint, TimePointType.FAILURETIME.getTypeValue());
					break;
				// Left-censored records are stored with the RIGHTTIME flag, using the end time
				// when settings name an end field (index not -1) and otherwise the begin time.
				case LeftCensored:
					//if endTimefieldIndex != -1, treat begin/end time as a interval
					if(settings.getEndFieldIndex() != -1 )
					{
						DPUtils.mergePoint2Map(observedTimePoint, endTime, TimePointType.RIGHTTIME.getTypeValue());
					}
					else
					{
						DPUtils.mergePoint2Map(observedTimePoint, beginTime, TimePointType.RIGHTTIME.getTypeValue());
					}
					hasLC = true;
					break;
				case RightCensored:
					DPUtils.mergePoint2Map(observedTimePoint, beginTime, TimePointType.LEFTTIME.getTypeValue());
					break;
				// An interval-censored record adds two keys, its begin as a left time and its end
				// as a right time, so one record can grow the map by two.
				case IntervalCensored:
					DPUtils.mergePoint2Map(observedTimePoint, beginTime, TimePointType.LEFTTIME.getTypeValue());
					DPUtils.mergePoint2Map(observedTimePoint, endTime, TimePointType.RIGHTTIME.getTypeValue());
					hasIC = true;
					break;
				default:
					break;
			}
			// The cap only applies once IC or LC data has appeared; with only failures and
			// right-censored records this check never sets the flag. Example: maximum 100 and
			// hasIC true, a size of 101 sets the flag while 100 does not.
			if((hasIC || hasLC) && observedTimePoint.size() > settings.getMaxNumObservedTimePoints())
			{
				isOverLimitation = true;
			}
		}
	}

	@Override
	public int getNMerged() {
		return 0;
	}
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Field order here must match readObject exactly; the settings object itself is not
		// written.
		dataOutput.writeInt(maxNumObservations);
		dataOutput.writeInt(numOfFailureTimePoints);
		dataOutput.writeInt(numOfTurnBullInterval);
		dataOutput.writeInt(numOfObservedTimePoints);
		dataOutput.writeBoolean(hasIC);
		dataOutput.writeBoolean(hasLC);
		dataOutput.writeBoolean(isOverLimitation);
		dataOutput.writeBoolean(isFailureOverLimitation());
		DPUtils.writeDIHashMap(observedTimePoint, dataOutput);
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Reads fields in the same order writeObject wrote them and replaces the whole map with
		// the one read.
		maxNumObservations = dataInput.readInt();
		numOfFailureTimePoints = dataInput.readInt();
		numOfTurnBullInterval = dataInput.readInt();
		numOfObservedTimePoints = dataInput.readInt();
		hasIC = dataInput.readBoolean();
		hasLC = dataInput.readBoolean();
		isOverLimitation = dataInput.readBoolean();
		isFailureOverLimitation = dataInput.readBoolean();
		observedTimePoint = DPUtils.readDIHashMap(dataInput);
		return this;
	}
	
	@Override
	public void merge(TimePointsCollector other) {
		// The cast requires other to be an AutoTimePointsCollector; any other collector type
		// throws ClassCastException.
		AutoTimePointsCollector timePointsCollector = (AutoTimePointsCollector)other ;
		if(timePointsCollector.isHasIC())
		{
			hasIC = true;
		}
		if(timePointsCollector.isHasLC())
		{
			hasLC = true;
		}
		if(timePointsCollector.isOverLimitation())
		{
			isOverLimitation = true;
		}
		if( timePointsCollector.isFailureOverLimitation())
		{
			isFailureOverLimitation = true;
		}
		// Flags are combined first, so if either side was already over the limit no points from
		// the other are added. The check uses maxNumObservations rather than settings, so it also
		// works after readObject.
		if(!isOverLimitation)
		{
			observedTimePoint = DPUtils.mergeMap(observedTimePoint,timePointsCollector.observedTimePoint);
			if((hasIC || hasLC) && observedTimePoint.size() > maxNumObservations)
			{
				isOverLimitation = true;
			}
		}
	}
	
	public int getNumOfTurnbullInterval()
	{
		return numOfTurnBullInterval;
	}
	
	public int getNumOfFailureTimePoints()
	{
		return numOfFailureTimePoints;
	}
	
	public int getNumOfObservedTimePoints()
	{
		return numOfObservedTimePoints;
	}
	
	/**
	 * judge the numbers of observed time points exceed {@code: maxNumObservedTimePoints}
	 * 
	 * @return 
	 * 		true, if more than {@code: maxNumObservedTimePoints} otherwise, return false.
	 */
	public boolean isOverLimitation() {
		return isOverLimitation;
	}

	public void setOverLimitation(boolean isOverLimitation) {
		this.isOverLimitation = isOverLimitation;
	}

	public boolean isHasIC() {
		return hasIC;
	}

	public void setHasIC(boolean hasIC) {
		this.hasIC = hasIC;
	}

	public boolean isHasLC() {
		return hasLC;
	}

	public void setHasLC(boolean hasLC) {
		this.hasLC = hasLC;
	}

	public HashMap<Double, Integer> getObservedTimePoint() {
		return observedTimePoint;
	}

	@Override
	public AutoTimePointsCollector clone() {
		AutoTimePointsCollector obj = null;
		// Returns a fresh collector with the same settings and an empty map and cleared flags, not
		// a copy of the gathered points.
		obj = new AutoTimePointsCollector(settings);
		return obj;
	}
	
	@Override
	public String getInstanceClassName() {
		return AutoTimePointsCollector.class.getName();
	}
	@Override
	public void calculator() {
		// Counts keys whose type flag has the FAILURETIME bit set, tested with a bitwise AND
		// rather than equality.
		int count = 0;
		for(Map.Entry<Double, Integer> item :observedTimePoint.entrySet())
		{
			if((item.getValue()& TimePointType.FAILURETIME.getTypeValue()) != 0)
			{
				count++;	
			}
		}
		this.numOfFailureTimePoints  = count;
		this.numOfObservedTimePoints =observedTimePoint.size();
		DPLifeTimePoint[] observedpoints = DPUtils.typeMapToArray(observedTimePoint);
		List<DDPair> turnBullList = DPUtils.computeTurnbullIntervals(observedpoints);
		numOfTurnBullInterval = turnBullList.size();
		// The map is cleared after counting, so only the counters remain and a second call would
		// reset the failure and observed counts to zero.
		observedTimePoint.clear();
	}

	/**
	 * Recurrent-data records are ignored by this collector.
	 */
	@Override
	public void updateTimePoint(DataVal subjectID, RecurrentDataStatus status, List<double[]> recordList) {
	}

	public boolean isFailureOverLimitation() {
		return isFailureOverLimitation;
	}
	public void setFailureOverLimitation(boolean isFailureOverLimitation) {
		this.isFailureOverLimitation = isFailureOverLimitation;
	}

}
