/*
 * Maps times onto hour slots that are increments hours wide. When the range spans more than one
 * day and the step divides 24, the grid is aligned to startHourOfDay and only day-hour pairs from
 * ConvertorUtils.createValidDayHourMap are valid. Those valid slots are numbered consecutively,
 * and the tables are built for [start, end] in the constructor and extended lazily on lookups
 * beyond them; otherwise slots are evenly spaced from start. When ConvertorUtils reports too many
 * points, only anchor entries are kept: the first point, each start-of-day point, and the last
 * point scanned. Intermediate indices and times are then derived by stepping increments hours from
 * the nearest anchor.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * HourOfDayConvertor 
 * Valid date times: [start, end], 
 * (1) Given an index, return the date time 
 * (2) Given a date time, return the index
 * 
 */
public class HourOfDayConvertor extends AbstractDateTimeConvertor {
	private static final Logger log = LogManager.getLogger(HourOfDayConvertor.class);
	
	protected static final long ONE_HOUR = 60 * 60;

	// Each valid hour slot has an index
	// hour slot --> index
	protected Map<Integer, Integer> time2IndexMap = null;
	// indices recorded at the start of each day, used when there are too many time points
	protected List<Integer> time2IndexList = null;
	// index --> time
	protected List<Double> index2TimeList = null;

	// The valid hours for each day of week
	protected Map<Integer, Set<Integer>> validDayHourMap = new HashMap<Integer, Set<Integer>>();

	/**
	 * Set only when the range is not within one day and 24 is a multiple of increments, so the
	 * hour grid repeats identically every day.
	 */
	protected boolean isRegular = false;
	protected int increments;
	/**
	 * Chooses between the full slot map and the sparse anchor lists; the constructor allocates
	 * only one of time2IndexMap and time2IndexList.
	 */
	protected boolean isTooManyTimePoints = false;
	
	public HourOfDayConvertor(double startTime, double endTime, ConvertorSettings settings) {
		super(startTime, endTime, settings);
		
		this.increments = settings.getIncrements();
		
		if (!this.isInOneDay() && (24 % increments == 0)) {
			this.isRegular = true;
		}
		
		if (isRegular) {
			this.start = floorHour(start);
			this.end = floorHour(end);
			if (log.isDebugEnabled()) {
				log.debug("Floored start time: " + timeFuns.time2String(start, settings.getTimeInterval()));
				log.debug("Floored end time: " + timeFuns.time2String(end, settings.getTimeInterval()));
			}

			// validDayHourMap
			validDayHourMap = ConvertorUtils.createValidDayHourMap(settings);
			
			isTooManyTimePoints = ConvertorUtils.isTooManyTimePoints(start, end, settings);
			if (isTooManyTimePoints) {
				time2IndexList = new ArrayList<Integer>();
			}
			else {
				time2IndexMap = new HashMap<Integer, Integer>();
			}
			index2TimeList = new ArrayList<Double>();
			
			this.numOfPoints = initialize(start, end);
		}
		else {
			// Evenly spaced time points
			this.numOfPoints = (int) (end - start) / (increments * 60 * 60) + 1;
		}
	}
	
	@Override
	public int mapTime2Index(double timeVal) {
		if (!isValid(timeVal)) {
			return -1;
		}
		
		if (!isRegular) {
			return (int) (timeVal - start) / (increments * 60 * 60);
		}
		
		if (!isTooManyTimePoints) {
			// Get the index of this hour
			int days = TimeUtils.getHours(timeVal, start) / increments;
			Integer index = time2IndexMap.get(days);
			if (index == null) {
				// Need to initialize
				initialize(getLastTime(), timeVal);
				return time2IndexMap.get(days);
			}
			else {
				return index;
			}
		}
		else {
			// Extends the anchor lists first, so the search can find an anchor for timeVal.
			double lastTime = getLastTime();
			if (timeVal > lastTime) {
				initialize(lastTime, timeVal);
			}
			// Binary search in the time array
			int lastIndex = index2TimeList.size() - 1;
			
			int curIndex = ConvertorUtils.binarySearch(index2TimeList, timeVal);
			int closeIndex = time2IndexList.get(curIndex);
			double closeTime = index2TimeList.get(curIndex);
			// Steps forward from the anchor one slot at a time, raising the index, until the next
			// step would pass timeVal or the index reaches the next anchor's index. With anchor
			// index 10 at 06:00 and increments 1, 09:00 yields index 13.
			while (closeTime <= timeVal) {
				closeTime += ONE_HOUR * increments;
				if (closeTime > timeVal) {
					return closeIndex;
				}
				closeIndex++;
				if ((curIndex < lastIndex) && (closeIndex == time2IndexList.get(curIndex+1))) {
					// Point to the next startOfDay
					return closeIndex - 1;
				}
			}		
			return closeIndex - 1;
		}
	}

	@Override
	public double mapIndex2Time(int index) {
		if(index < 0) {
			return MissingValue.getMissing();
		}
		
		if (!isRegular) {
			return start + index * increments * 60 * 60;
		}
		
		if (!isTooManyTimePoints) {
			if (index < index2TimeList.size()) {
				return index2TimeList.get(index);
			}
			else {
				// Initialize
				increaseIndex(index);
				return index2TimeList.get(index);
			}
		}
		else {
			int lastIndex = time2IndexList.get(time2IndexList.size() - 1);
			if (index > lastIndex) {
				// Initialize
				increaseIndex(index);				
			} 

			// Binary search in the index array
			int curIndex = ConvertorUtils.binarySearch(time2IndexList, index);
			
			int closeIndex = time2IndexList.get(curIndex);
			double closeTime = index2TimeList.get(curIndex);
			
			// Adds whole slots to the anchor time; with anchor index 10 at 06:00 and increments 1,
			// index 13 gives 09:00.
			return closeTime + (index - closeIndex) * ONE_HOUR * increments;
		}
	}
	
	@Override
	public boolean isValid(double time) {
		if (super.isValid(time)) {
			if (!isRegular) {
				return true;
			}
			
			// Flooring first lets any time inside a slot be judged by the slot's starting hour.
			time = floorHour(time);
			timeFuns.setTime(time);
			int dayOfWeek = timeFuns.getDayOfWeek();
			int hourOfDay = timeFuns.getHourOfDay();
			return isValid(dayOfWeek, hourOfDay);
		}
		else {
			return false;
		}
	}

	protected boolean isValid(int dayOfWeek, int hourOfDay) {
		boolean result = false;
		Set<Integer> hourSet = validDayHourMap.get(dayOfWeek); 
		if (hourSet != null) {
			if (hourSet.contains(hourOfDay)) {
				result = true;
			}
		}
		
		return result;			
	}
	/**
	 * Moves a time back to the start of its slot on a grid anchored at startHourOfDay. With start
	 * hour 6 and increments 4, 13:00 gives mod 3 and floors to 10:00, while 03:00 gives (24 + 3 -
	 * 6) % 4 = 1 and floors to 02:00.
	 */
	private double floorHour(double time) {
		timeFuns.setTime(time);
		int hourOfDay = timeFuns.getHourOfDay();
		
		int mod = 0;
		if (hourOfDay > settings.getStartHourOfDay()) {
			mod = (hourOfDay - settings.getStartHourOfDay()) % increments;
		}
		else {
			mod = (24 + hourOfDay - settings.getStartHourOfDay()) % increments;
		}
		
		return time - mod * 3600;
	}
	
	/**
	 * 
	 * @param begin
	 * @param end
	 * @return number of index
	 */
	protected int initialize(double begin, double end) {
		int len = 0;

		// Continues numbering after the last anchor index when sparse lists are being extended.
		if (isTooManyTimePoints && (time2IndexList.size() > 0)) {
			len = time2IndexList.get(time2IndexList.size() - 1) + 1;
		}
		
		double time = begin;
		timeFuns.setTime(time);
		DayOfWeek dayOfWeek = DayOfWeek.fromValue(timeFuns.getDayOfWeek());
		int hourOfDay = timeFuns.getHourOfDay();
		
		if (isTooManyTimePoints) {
			double lastTime = MissingValue.getMissing();
			while (time <= end) {
				if (isValid(dayOfWeek.getVal(), hourOfDay)) {
					
					int lastValidIndex = len;
					// Record the first point and every startOfDay
					if ((len == 0) || (hourOfDay == settings.getStartHourOfDay())) {
						time2IndexList.add(lastValidIndex);
						index2TimeList.add(time);
					}
					lastTime = time;
					
					// Guards the int index against overflow before incrementing it.
					if (len == Integer.MAX_VALUE) {
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
					++len;
					
					if (log.isDebugEnabled()) {
						log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
					}
				}
				time += (increments * ONE_HOUR);
				
				// Tracks the hour and weekday by arithmetic instead of rereading the calendar at
				// each step; because 24 is a multiple of increments, wrapping at 24 keeps the hour
				// on the grid.
				hourOfDay += increments;
				if (hourOfDay >= 24) {
					hourOfDay %= 24;
					dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
				}
			}
			
			// Appends the last valid point as a final anchor, so getLastTime and the bound check
			// in mapIndex2Time see the end of the scanned range.
			if (!MissingValue.isMissing(lastTime)) {
				// Remember the lastTime
				time2IndexList.add(len - 1);
				index2TimeList.add(lastTime);
			}
		}
		else {
			while (time <= end) {
				if (isValid(dayOfWeek.getVal(), hourOfDay)) {
					// Uses the same slot key as mapTime2Index, and the value is the next
					// consecutive index.
					int hours = TimeUtils.getHours(time, start) / increments;
					int lastValidIndex = time2IndexMap.size();
					time2IndexMap.put(hours, lastValidIndex);
					index2TimeList.add(time);
					++len;

					if (log.isDebugEnabled()) {
						log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
					}
				}
				time += (increments * ONE_HOUR);
				hourOfDay += increments;
				if (hourOfDay >= 24) {
					hourOfDay %= 24;
					dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
				}
			}
		}
		
		return len;
	}
	
	/**
	 * Extends the tables until index is covered, resuming one slot after the last recorded time;
	 * in sparse mode it counts on from the last anchor index and stores only start-of-day anchors.
	 */
	protected void increaseIndex(int index) {
		int curIndex = index2TimeList.size();
		if (isTooManyTimePoints) {
			curIndex = time2IndexList.get(time2IndexList.size() - 1) + 1;
		}
		
		double time = getLastTime();
		timeFuns.setTime(time);
		DayOfWeek dayOfWeek = DayOfWeek.fromValue(timeFuns.getDayOfWeek());
		
		int hourOfDay = timeFuns.getHourOfDay();
		
		if (isTooManyTimePoints) {
			while (curIndex <= index) {
				if (isValid(dayOfWeek.getVal(), hourOfDay)) {
					if (hourOfDay == settings.getStartHourOfDay()) {
						time2IndexList.add(curIndex);
						index2TimeList.add(time);
					}
					++curIndex;
					
					if (log.isDebugEnabled()) {
						log.debug(" " + curIndex + " " + timeFuns.time2String(time));
					}
				}
				time += (increments * ONE_HOUR);
				
				hourOfDay += increments;
				if (hourOfDay >= 24) {
					hourOfDay %= 24;
					dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
				}
			}
		}
		else {
			while (curIndex <= index) {
				if (isValid(dayOfWeek.getVal(), hourOfDay)) {
					int hours = TimeUtils.getHours(time, start) / increments;
					int lastValidIndex = time2IndexMap.size();
					time2IndexMap.put(hours, lastValidIndex);
					index2TimeList.add(time);
					++curIndex;
					
					if (log.isDebugEnabled()) {
						log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
					}
				}
				time += (increments * ONE_HOUR);
			
				hourOfDay += increments;
				if (hourOfDay >= 24) {
					hourOfDay %= 24;
					dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
				}
			}
		}
	}

	/**
	 * Gives the first slot not yet scanned: start when nothing is recorded, otherwise one step
	 * past the last recorded time.
	 */
	protected double getLastTime() {
		double time;
		if (index2TimeList.isEmpty()) {
			time = start;
		}
		else {
			time = index2TimeList.get(index2TimeList.size() - 1) + (increments * ONE_HOUR);
		}

		return time;
	}

	@Override
	public String toString() {
		return "HourOfDayConvertor [time2IndexMap=" + time2IndexList + ", index2TimeList=" + index2TimeList + ", validDayHourMap=" + validDayHourMap
				+ ", start=" + start + ", end=" + end + ", settings=" + settings + ", timeFuns=" + timeFuns + ", numOfPoints=" + numOfPoints
				+ ", period=" + period + "]";
	}

}
