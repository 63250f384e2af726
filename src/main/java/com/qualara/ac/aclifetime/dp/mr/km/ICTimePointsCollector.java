/*
 * Gathers distinct failure and censoring time points into a map keyed by time with a type flag,
 * from which callers read the points as an array or compute Turnbull intervals. Records enter
 * through updateTimePoint, partial collectors are joined through merge, and writeObject and
 * readObject move the limits, the over-limit flag and the map in matching order. As soon as the
 * map reaches the configured maximum the collector stops taking points, whatever censoring types
 * were seen. calculator and the recurrent-data update do nothing here, so results are computed on
 * demand.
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

/**
 * Collect abnormal status time point.
 * if numbers of merged observed time points hash map exceed the limits, stop put to the hash map,
 * so the last several items has incorrect values.
 *
 */
public class ICTimePointsCollector implements TimePointsCollector{
	
	private static final long serialVersionUID = 1L;
	private HashMap<Double, Integer> observedTimePoint = new HashMap<Double, Integer>();
	
	private boolean isOverLimitation = false;
	private DPSettings settings = null;
	/**
	 * Copied from settings so merge can check the limit after readObject, since settings itself is
	 * not serialized.
	 */
	private int maxNumObservations = 0;
	private int maxNumDistinctIntervals = 0;
	
	
	public ICTimePointsCollector()
	{
		
	}
	
	public ICTimePointsCollector(DPSettings dpSettings)
	{
		this.settings = dpSettings;
		maxNumDistinctIntervals = settings.getMaxNumDistinctIntervals();
		maxNumObservations = settings.getMaxNumObservedTimePoints();
	}
	
	@Override
    public void updateTimePoint(StatusType status, double beginTime, double endTime, double frequency) {
		// Once over the limit every later record is dropped.
		if(!isOverLimitation)
		{
            
			switch(status)
			{
				case Failure:
					double validTimePoint = beginTime;
					if(MissingValue.isMissing(beginTime))
					{
					    validTimePoint = endTime;    
					}
					
                    DPUtils.mergePoint2Map(observedTimePoint, validTimePoint, TimePointType.FAILURETIME.getTypeValue());
					break;
				// Left-censored records are stored with the LEFTTIME flag, at the end time when an
				// end field is configured (index not -1) and otherwise at the begin time.
				case LeftCensored:
                    if(settings.getEndFieldIndex() != -1)
                    {
                        DPUtils.mergePoint2Map(observedTimePoint, endTime, TimePointType.LEFTTIME.getTypeValue());
                    }
                    else
                    {
                        DPUtils.mergePoint2Map(observedTimePoint, beginTime, TimePointType.LEFTTIME.getTypeValue());
                    }

                    break;
				case RightCensored:
                    // Right-censored records are stored at the begin time with the RIGHTTIME flag.
                    DPUtils.mergePoint2Map(observedTimePoint, beginTime, TimePointType.RIGHTTIME.getTypeValue());
					break;
				// Interval-censored records add begin as RIGHTTIME and end as LEFTTIME, the
				// reverse of the flags AutoTimePointsCollector uses for this case.
				case IntervalCensored:
                    DPUtils.mergePoint2Map(observedTimePoint, beginTime, TimePointType.RIGHTTIME.getTypeValue());
                    DPUtils.mergePoint2Map(observedTimePoint, endTime, TimePointType.LEFTTIME.getTypeValue());
                    new DDPair(beginTime, endTime);
					break;
				default:
					break;
			}
		
			// This check uses >= while merge uses >: with a maximum of 100, an update sets the
			// flag at 100 points, a merge only at 101.
			if( observedTimePoint.size() >= settings.getMaxNumObservedTimePoints())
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
		// Order must match readObject; settings is not written.
		dataOutput.writeInt(maxNumDistinctIntervals);
		dataOutput.writeInt(maxNumObservations);
		dataOutput.writeBoolean(isOverLimitation);
		DPUtils.writeDIHashMap(observedTimePoint, dataOutput);
	}
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		maxNumDistinctIntervals = dataInput.readInt();
		maxNumObservations = dataInput.readInt();
		isOverLimitation = dataInput.readBoolean();
		setObservedTimePoint(DPUtils.readDIHashMap(dataInput));
		return this;
	}
	@Override
	public void merge(TimePointsCollector other) {
		// The cast requires other to be an ICTimePointsCollector; any other type throws
		// ClassCastException.
		ICTimePointsCollector timePointsCollector = (ICTimePointsCollector)other ;
		if(timePointsCollector.isOverLimitation())
		{
			isOverLimitation = true;
		}
		
		// Flags are combined before merging, so an over-limit side blocks adding any points from
		// the other.
		if(!isOverLimitation)
		{
			observedTimePoint = DPUtils.mergeMap(observedTimePoint,timePointsCollector.observedTimePoint);
			if(observedTimePoint.size() > maxNumObservations)
			{
				isOverLimitation = true;
			}
		}
	}

	/**
	 * get all observed time point from hash map.
	 * 
	 * @return
	 * 		all observed time points.
	 */
	public double[] getObservedTimePoints() {
		// Reflects only the points kept before the limit was reached.
		double[] observedpoints =DPUtils.mapToArray(observedTimePoint);
		return observedpoints;
	}
	/**
	 * get Turnbull intervals.
	 * 
	 * @return
	 * 		Turnbull intervals.
	 */
	public List<DDPair> getTurnbullInterval()
	{
		// Recomputes the intervals from the current map on each call, so it should be called after
		// all updates and merges.
		DPLifeTimePoint[] observedpoints = DPUtils.typeMapToArray(observedTimePoint);
		return DPUtils.computeTurnbullIntervals(observedpoints);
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
	@Override
	public ICTimePointsCollector clone() {
		ICTimePointsCollector obj = null;
		// Returns a fresh collector with the same settings and an empty map, not a copy of the
		// gathered points.
		obj = new ICTimePointsCollector(settings);
		return obj;
	}
	
	@Override
	public String getInstanceClassName() {
		return ICTimePointsCollector.class.getName();
	}

	public HashMap<Double, Integer> getObservedTimePoint() {
		return observedTimePoint;
	}

	/**
	 * Stores the given map reference without copying, so later updates change the caller's map
	 * too.
	 */
	public void setObservedTimePoint(HashMap<Double, Integer> observedTimePoint) {
		this.observedTimePoint = observedTimePoint;
	}
	/**
	 * Nothing is precomputed here; results come from getTurnbullInterval and
	 * getObservedTimePoints.
	 */
	@Override
	public void calculator() {
		
	}

	/**
	 * Recurrent-data records are ignored by this collector.
	 */
	@Override
	public void updateTimePoint(DataVal subjectID, RecurrentDataStatus status,
			List<double[]> recordList) {
		
	}

	
}
