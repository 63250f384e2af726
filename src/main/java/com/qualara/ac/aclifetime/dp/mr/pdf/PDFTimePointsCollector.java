/*
 * Collects, from censored observations, the distinct observed time points, the failure time points
 * and a count per distinct interval, each capped in size, for the probability density function.
 * Each updateTimePoint call routes one observation by its status to the collect helpers. merge
 * folds in another collector, writeObject/readObject move the state in a fixed order, and
 * getObservedTimepoints returns the observed points sorted. When the observed set reaches
 * maxNumObservations, the over-limit flag is set and later updates are ignored.
 */
package com.qualara.ac.aclifetime.dp.mr.pdf;

import com.qualara.ac.acbase.tuple.DDPair;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 概率密度函数
 */
public class PDFTimePointsCollector implements TimePointsCollector {

	private static final long serialVersionUID = 1L;


	private Set<Double> failureTimePoint = new HashSet<Double>(); 
	private Set<Double> observedTimePoint = new HashSet<Double>(); 
	
	/**
	 * Keyed by the (begin, end) pair of interval-censored records; updates pass 1 to
	 * DPUtils.mergeDDPair2Map, and merges go through DPUtils.mergeDDPairMap.
	 */
	private HashMap<DDPair, Integer> distinctIntervalTimePoints = new HashMap<DDPair, Integer>();	 
 
	private boolean isOverLimitation = false; 
	private DPSettings settings = null;
 

	/**
	 * Observed-point cap; it is 0 with the no-argument constructor, where settings also stays
	 * null.
	 */
	private int maxNumObservations = 0;

 
	/**
	 * Cap for the failure set; collectFailureTimePoint adds while the size is at most 3, so the
	 * set can hold 4 points.
	 */
	private int maxCollectNumerForFailure = 3;


	// 归并窗宽算法，对区间点的个数进行限制
	private int maxCollectNumberForInterval = 3;
	
	/**
	 * Sorted cache for getObservedTimepoints; readObject resets it to null.
	 */
	private double[] obserTimePointArray = null;
 
	public PDFTimePointsCollector() {

	}

	public PDFTimePointsCollector(DPSettings dpSettings) {
		settings = dpSettings;
 
		maxNumObservations = settings.getMaxNumObservedTimePoints();
	}

 
	private void collectObservedTimePoint(double timePoint) {
		// Adds while the size is at most maxNumObservations, so the set can reach one above the
		// cap; repeated values are absorbed by the set.
		if (observedTimePoint.size() <=   maxNumObservations) {
			observedTimePoint.add(timePoint);
		}
	}

 
	private void collectFailureTimePoint(double timePoint) {
		if (failureTimePoint.size() <= maxCollectNumerForFailure) {
			failureTimePoint.add(timePoint);
		}
	}

	/**
	 * 收集归并后的区间点
	 * 
	 * @param timePointPair
	 */
	private void collectIntervalTimePoint(DDPair timePointPair) {
		// Same size-at-most-cap rule; once 4 distinct intervals are present, even repeats of a
		// known interval are no longer counted.
		if (distinctIntervalTimePoints.size() <= maxCollectNumberForInterval) {
			DPUtils.mergeDDPair2Map(distinctIntervalTimePoints, timePointPair, 1);
		}

	}

	@Override
	public void updateTimePoint(StatusType status, double beginTime,double endTime, double frequency) {
		
		if( isOverLimitation )
		{
			return;
		}
		
		switch (status) {
		case Failure:
			// 更新失败点、观测点

			double validTimePoint;

			// A failure with a missing begin value falls back to endTime, so a failure recorded
			// only in the end field still yields a point.
			if ( MissingValue.isMissing(beginTime) )
				validTimePoint = endTime;
			else
				validTimePoint = beginTime;

			// 观察点中包含有失败点
			collectObservedTimePoint(validTimePoint);
			collectFailureTimePoint(validTimePoint);
			break;
		case LeftCensored:

			// 观测点是endTime
			 
			// 若存在右边界
			if( settings.getEndFieldIndex() != -1)
			{
				// Left-censored records use the end value when an end field is configured;
				// otherwise the single begin value holds the time.
				collectObservedTimePoint(endTime);
			}
			else
			{
				collectObservedTimePoint( beginTime );
			}
			
		 
			break;
		case RightCensored:
			// 观测点是BeginTime
			collectObservedTimePoint(beginTime);
			break;
		case IntervalCensored:
			// 观测点是beginTime， endTime
			collectObservedTimePoint(beginTime);
			collectObservedTimePoint(endTime);

			// 更新归并相关参数
			{
 
				// Interval-censored records also count their exact (begin, end) pair in the
				// distinct-interval tally.
				DDPair ddPair = new DDPair(beginTime, endTime);
				collectIntervalTimePoint(ddPair);
			}

			break;
		default:
			break;
		}

		// The check here is >=, while calculator, writeObject and merge use >, so reaching the cap
		// exactly already stops further updates.
		if ( observedTimePoint.size() >= maxNumObservations) {
			// 设置超出限制条件
			isOverLimitation = true;
		}

	}

	@Override
	public int getNMerged() {
		return 0;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// 参数
		dataOutput.writeInt(maxNumObservations);
		
		// Serializing can itself set the flag, which changes this collector's state when the
		// observed set exceeds the cap.
		if( observedTimePoint.size() > maxNumObservations)
		{
			isOverLimitation=true;
		}
		
		dataOutput.writeBoolean(isOverLimitation);
		
		// 失败点
		dataOutput.writeInt(failureTimePoint.size());
		// Each set is written as a count followed by its doubles in the set's iteration order;
		// readObject reads back the same layout.
		Iterator<Double>  iter  = failureTimePoint.iterator();
		while(iter.hasNext())
		{
			dataOutput.writeDouble( iter.next() );
		}
		
		// 所有的点都观测点
		dataOutput.writeInt(observedTimePoint.size());
		iter  = observedTimePoint.iterator();
		while(iter.hasNext())
		{
			dataOutput.writeDouble( iter.next() );
		}
		
		
	 
		DPUtils.writeHashMapByDDPair2Integer(distinctIntervalTimePoints, dataOutput);
		

	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		
		maxNumObservations = dataInput.readInt();
		isOverLimitation = dataInput.readBoolean();
		
		
		// The sets are cleared and refilled in place, while the interval map is replaced by a
		// freshly read one.
		failureTimePoint.clear();
		int size = dataInput.readInt();
		for(int  i  = 0 ; i< size ; i++)
		{
			failureTimePoint.add(   dataInput.readDouble() );
		}
		
		
		observedTimePoint.clear();
		// Dropping the cache makes getObservedTimepoints rebuild from the loaded points.
		obserTimePointArray = null;
		size = dataInput.readInt();
		for(int  i  = 0 ; i< size ; i++)
		{
			observedTimePoint.add(   dataInput.readDouble() );
		}
		
		distinctIntervalTimePoints = DPUtils.readHashMapByDDPair2Integer(dataInput);
		

 
		return this;
	}

	@Override
	public void merge(TimePointsCollector other) {
		// The cast requires other to be this same class; any other collector type throws
		// ClassCastException.
		PDFTimePointsCollector timePointsCollector = (PDFTimePointsCollector) other;
 
		
		if (timePointsCollector.isOverLimitation())
			isOverLimitation = true;
		
		if (!isOverLimitation) {

			Iterator<Double>  iter ; 
			iter = timePointsCollector.observedTimePoint.iterator();
			
		 
			// 将另一收集器的观测点加入
			while(iter.hasNext())
			{
				observedTimePoint.add(  iter.next() );
			}
			
			// 判断当前观测点的数目是否超过限制
			if (observedTimePoint.size() > maxNumObservations)
				isOverLimitation = true;

		}
		
		// Failure points and interval counts are merged even when over the limit, and without the
		// size caps that the collect helpers apply.
		Iterator<Double> iter =  timePointsCollector.failureTimePoint.iterator();
		while(iter.hasNext())
		{
			failureTimePoint.add(  iter.next() );
		}

		// 将不同区间的数，合并到HashMap中
		
		distinctIntervalTimePoints = DPUtils.mergeDDPairMap(distinctIntervalTimePoints,
				timePointsCollector.distinctIntervalTimePoints);
	}

	/**
	 * 失败点个数
	 * 
	 * @return 失败点个数
	 */
	public int getFailureTimePointCount() {
		return failureTimePoint.size();
	}

	/**
	 * 不同区间点的个数
	 * 
	 * @return 区间点的不同个数
	 */
	public int getDistinctIntervalCount() {
		return distinctIntervalTimePoints.size();
	}

	public boolean isOverLimitation() {
		return isOverLimitation;
	}

	@Override
	public String getInstanceClassName() {
		return PDFTimePointsCollector.class.getName();
	}

	@Override
	public PDFTimePointsCollector clone() {
		PDFTimePointsCollector obj = null;
		// Returns an empty collector; without settings, only the observed-point cap is carried
		// over.
		if (settings != null) {
			obj = new PDFTimePointsCollector(settings);
		} else {
			obj = new PDFTimePointsCollector();
			obj.maxNumObservations = maxNumObservations;
		}
		return obj;
	}

	@Override
	// 观测点个数超过限制时，设置超出限制标志
	public void calculator() {

		if (observedTimePoint.size() > maxNumObservations)
			isOverLimitation = true;
	}

 
 
	@Override
	public void updateTimePoint(DataVal subjectID, RecurrentDataStatus status,
			List<double[]> recordList) {
		// not used
	}

	/**
	 * 得到失败点
	 * 
	 * @return 失败点集合
	 */
	public Set<Double> getFailureTimePoint() {
		// Returns the live set, not a copy.
		return failureTimePoint;
	}

 
	/**
	 * 得到排序后的观测点
	 * 
	 * @return 观测点
	 */
	public double[] getObservedTimepoints() { 
		
		// The cache is reused whenever its length equals the current set size. Otherwise the set
		// is copied, sorted ascending and written into a new array; e.g. {5.0, 1.0, 3.0} gives
		// [1.0, 3.0, 5.0].
		if( obserTimePointArray != null && 
				obserTimePointArray.length ==  observedTimePoint.size()  )
		{
			return obserTimePointArray;
		}else
		{
			// new 一个
			obserTimePointArray = new double [ this.observedTimePoint.size() ];
		}
		
		List<Double> tempList = new ArrayList<Double>();
		Iterator<Double>  iter = observedTimePoint.iterator();
		while(iter.hasNext())
		{
			tempList.add( iter.next() );
		}
		
		Collections.sort(tempList);
		
		
		for(int i=0 ; i<tempList.size(); i++)
		{
			this.obserTimePointArray[i] = tempList.get(i);
		}
 
		return this.obserTimePointArray;
	}
}
