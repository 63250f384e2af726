/*
 * Maps times onto an index of days. With increments 1, only the configured days of the week are
 * valid and they are numbered consecutively, skipping the other days. In that case the
 * day-offset-to-index map and the index-to-time list are built for [start, end] at construction
 * and extended on demand when a later time or index is asked for. With any other increment, points
 * fall every increments days from start and indices are computed arithmetically.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * DayOfWeekConvertor
 * 
 */
public class DayOfWeekConvertor extends AbstractDateTimeConvertor {
	private static final Logger log = LogManager.getLogger(DayOfWeekConvertor.class);
	
	/**
	 * One day in seconds, the step used when walking through days.
	 */
	protected static final long ONE_DAY = 24 * 60 * 60;
	
	protected Map<Integer, Integer> day2IndexMap = new HashMap<Integer, Integer>();
	protected List<Double> index2TimeList = new ArrayList<Double>();

    /**
     * Day-of-week values that may carry points; filled only when increments is 1.
     */
    protected Set<Integer> validDaySet = new HashSet<Integer>();	
    protected int increments;

	public DayOfWeekConvertor(double startTime, double endTime, ConvertorSettings settings) {
		super(startTime, endTime, settings);

		this.increments = settings.getIncrements();

        if (increments == 1) {
    		// fill in the validDaySet
    		DayOfWeek curDay = settings.getStartDayOfWeek();
    		for (int i = 0; i < settings.getNumOfDaysPerWeek(); ++i) {
    			validDaySet.add(curDay.getVal());
    			curDay = DayOfWeek.nextDayOfWeek(curDay);
    		}
    		
    		numOfPoints = initialize(start, end);
		}
		else {
			// The cast applies to the span before the division, so the division is integer: start
			// 0, end 518400 (six days) and increments 2 give 3 + 1 = 4 points.
			this.numOfPoints = (int) (end - start) / (increments * 24 * 60 * 60) + 1;
		}
	}
	
	@Override
	public int mapTime2Index(double timeVal) {
		if (!isValid(timeVal)) {
			return -1;
		}
		
		if (increments == 1) {
			// The key is the day offset from start, matching the keys written by initialize and
			// increaseIndex.
			int days = TimeUtils.getDays(timeVal, start);
			Integer index = day2IndexMap.get(days);
			if (index == null) {
				// extend the mapping up to timeVal
				initialize(getLastTime(), timeVal);
				return day2IndexMap.get(days);
			}
			else {
				return index;
			}
		}
		else {
			return (int)(timeVal - start) / (increments * 24 * 60 * 60);
		}
	}

	@Override
	public double mapIndex2Time(int index) {
		if(index < 0) {
			return MissingValue.getMissing();
		}
		
		if (increments == 1) {
			if (index < index2TimeList.size()) {
				return index2TimeList.get(index);
			}
			else {
				// extend the mapping up to index
				increaseIndex(index);
				return index2TimeList.get(index);
			}
		}
		else {
			return start + index * increments * 24 * 60 * 60;
		}
	}
	
	@Override
	public boolean isValid(double time) {
		boolean result = super.isValid(time);
		if (result) {
			if (increments == 1) {
				// timeFuns is shared mutable state, so the time must be set before the day of week
				// is read.
				timeFuns.setTime(time);
				int dayOfWeek = timeFuns.getDayOfWeek();
				
				result = validDaySet.contains(dayOfWeek);
			}
		}
		
		return result;
	}

	/**
	 * Steps one day at a time through [beginTime, endTime], gives each valid day the next index
	 * (the map size before insertion), and returns how many days were added. With start on a
	 * Monday and Monday to Friday valid, the following Monday has day offset 7 and index 5.
	 */
	private int initialize(double beginTime, double endTime) {
		int len = 0;
		double time = beginTime;
		timeFuns.setTime(time);
		DayOfWeek dayOfWeek = DayOfWeek.fromValue(timeFuns.getDayOfWeek());
		while (time <= endTime) {
			if (validDaySet.contains(dayOfWeek.getVal())) {
				int days = TimeUtils.getDays(time, start);
				int lastValidIndex = day2IndexMap.size();
				day2IndexMap.put(days, lastValidIndex);
				index2TimeList.add(time);
				++len;
				if (log.isDebugEnabled()) {
					log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
				}
			}
			time += ONE_DAY;
			// Advances the weekday alongside the time instead of recomputing it from the time.
			dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
		}
		
		return len;
	}

	private double getLastTime() {
		double time;
		if (index2TimeList.isEmpty()) {
			time = start;
		}
		else {
			time = index2TimeList.get(index2TimeList.size() - 1) + ONE_DAY;
		}

		return time;
	}
	
	/**
	 * Bounded by index count rather than by time: it keeps stepping until the list holds index + 1
	 * entries, so the caller's get(index) then succeeds.
	 */
	private void increaseIndex(int index) {
		int curIndex = index2TimeList.size();
		double time = getLastTime();
		timeFuns.setTime(time);
		DayOfWeek dayOfWeek = DayOfWeek.fromValue(timeFuns.getDayOfWeek());
		while (curIndex <= index) {
			if (validDaySet.contains(dayOfWeek.getVal())) {
				int days = TimeUtils.getDays(time, start);
				int lastValidIndex = index2TimeList.size();
				day2IndexMap.put(days, lastValidIndex);
				index2TimeList.add(time);
				++curIndex;
				if (log.isDebugEnabled()) {
					log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
				}
			}
			time += ONE_DAY;
			dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
		}
	}

	@Override
	public String toString() {
		return "DayOfWeekConvertor [day2IndexMap=" + day2IndexMap + ", index2TimeList=" + index2TimeList + ", validDaySet=" + validDaySet
				+ ", start=" + start + ", end=" + end + ", settings=" + settings + ", timeFuns=" + timeFuns + ", numOfPoints=" + numOfPoints
				+ ", period=" + period + "]";
	}

	
}
