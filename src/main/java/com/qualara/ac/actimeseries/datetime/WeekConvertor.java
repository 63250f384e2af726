/*
 * Converts between time values and consecutive week indexes, one point every 604800 seconds (seven
 * days). Two tables are kept in step: week2IndexMap maps a week count from start to an index, and
 * index2TimeList holds each index's time. The constructor fills them from start to end, and both
 * mapping methods extend them past the end on demand.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A weekly {@link DateTimeConvertor} to convert between weeks and Index.
 */
public class WeekConvertor extends AbstractDateTimeConvertor {
	private static final Logger log = Logger
			.getLogger(WeekConvertor.class);
	/**
	 * Week count from start to index; each new week gets the map's size at the moment it is added.
	 */
	protected Map<Integer, Integer> week2IndexMap;
	protected List<Double> index2TimeList;
	
	/**
	 * Construct Weekly time convertor
	 * 
	 * @param start
	 * @param end
	 * @param settings
	 */
	public WeekConvertor(final double start, final double end,
			final ConvertorSettings settings) {
		super(start, end, settings);
		week2IndexMap = new HashMap<Integer, Integer>();
		index2TimeList = new ArrayList<Double>();
		// Example: start 0 and end 1209600 store times 0, 604800 and 1209600, so numOfPoints is 3.
		numOfPoints = initialize(this.start, this.end);
	}
	
	@Override
	public int mapTime2Index(double timeVal) {
		if (!isValid(timeVal)) {
			return -1;
		}
		final int days = TimeUtils.getWeeks(timeVal, start);
		final Integer index = week2IndexMap.get(days);
		if (index!=null){
			return index;
		}else{
			// An unseen week lies beyond the stored range, so weeks are appended from one week
			// after the last stored time up to timeVal before the lookup is repeated.
			initialize(getLastTime(),timeVal);
			return week2IndexMap.get(days);
		}
	}
	
	@Override
	public double mapIndex2Time(int index) {
		if (index < 0) {
			return MissingValue.getMissing();
		}
		if (index < index2TimeList.size()) {
			return index2TimeList.get(index);
		} else {
			// Appends weekly times until index fits; with three stored entries, index 5 adds
			// indexes 3, 4 and 5.
			increaseIndex(index);
			return index2TimeList.get(index);
		}
	}
	
	@Override
	public String toString() {
		return "WeekConvertor [week2IndexMap=" + week2IndexMap
				+ ", index2TimeList=" + index2TimeList + ", start=" + start
				+ ", end=" + end + ", settings=" + settings + ", timeFuns="
				+ timeFuns + ", numOfPoints=" + numOfPoints + ", period="
				+ period + "]";
	}
	
	private int initialize(final double beginTime, final double endTime) {
		double time = beginTime;
		int lastValidIndex;
		int weeks;
		int len = 0;
		while (time <= endTime) {
			weeks = TimeUtils.getWeeks(time, start);
			lastValidIndex = week2IndexMap.size();
			week2IndexMap.put(weeks, lastValidIndex);
			index2TimeList.add(time);
			// Stops the loop before len would overflow int.
			if (len == Integer.MAX_VALUE) {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			++len;
			if (log.isDebugEnabled()) {
				log.debug(" " + lastValidIndex + " "
						+ timeFuns.time2String(time));
			}
			// advance by one week in seconds
			time += 604800.0;
		}
		return len;
	}
	
	private void increaseIndex(final int index) {
		int curIndex = index2TimeList.size();
		int weeks;
		int lastValidIndex;
		double time = getLastTime();
		while (curIndex <= index) {
			// add time
			weeks = TimeUtils.getWeeks(time, start);
			lastValidIndex = week2IndexMap.size();
			week2IndexMap.put(weeks, lastValidIndex);
			index2TimeList.add(time);
			if (log.isDebugEnabled()) {
				log.debug(" " + lastValidIndex + " "
						+ timeFuns.time2String(time));
			}
			time = time + 604800.0;
			++curIndex;
		}
	}
	
	/**
	 * Next time to append: start when nothing is stored, otherwise one week after the last stored
	 * time.
	 */
	private double getLastTime() {
		double time;
		if (index2TimeList.isEmpty()) {
			time = start;
		} else {
			time = index2TimeList.get(index2TimeList.size() - 1)
					+ 604800.0;
		}
		return time;
	}
}
