/*
 * Static helpers for the date/time convertors: building each valid day's set of valid hours from
 * ConvertorSettings, finding the floor index in a sorted list, and estimating how many time points
 * a span produces so that spans reaching one million can be flagged. The methods keep no shared
 * state.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Conversion utilities.
 * 
 *
 */
public class ConvertorUtils {

	/**
	 * Create the valid <day, hour(s)> map according to convertor settings.
	 * 
	 * @param settings
	 * @return valid day hour map
	 */
	public static Map<Integer, Set<Integer>> createValidDayHourMap(ConvertorSettings settings) {
		Map<Integer, Set<Integer>> result = new HashMap<Integer, Set<Integer>>();
		int increment = 1;
		int numOfHours = settings.getNumOfHoursPerDay();
		// At HOUR interval the hours step by the settings' increment and the count is the number
		// of valid points per day; otherwise each hour from the start hour is taken one by one.
		if (settings.getTimeInterval() == TimeInterval.HOUR) {
			increment = settings.getIncrements();
			numOfHours = settings.getNumOfValidPointsPerDay();
		}
		
		DayOfWeek curDay = settings.getStartDayOfWeek();
		for (int i = 0; i < settings.getNumOfDaysPerWeek(); i++) {
			DayOfWeek validDay = curDay;
			int hour = settings.getStartHourOfDay();
			for (int j = 0; j < numOfHours; j++) {
				/* Cross-day situation */
				if (hour + j * increment >= 24) {
					validDay = DayOfWeek.nextDayOfWeek(curDay);
				}
				Set<Integer> hourSet = result.get(validDay.getVal());
				if (hourSet == null) {
					hourSet = new HashSet<Integer>();
					result.put(validDay.getVal(), hourSet);
				}
				hourSet.add((hour + j * increment) % 24);
			}
			curDay = DayOfWeek.nextDayOfWeek(curDay);
		}
		return result;
	}
	
	/**
	 * Index of the greatest element not larger than key, or null if every element is larger.
	 */
	public static Integer binarySearch(List<Double> list, double key) {
		Integer result = null;
		// Collections.binarySearch needs an ascending list and, on a miss, returns -(insertion
		// point) - 1, so -index - 2 is the insertion point minus one; e.g. [1.0, 3.0, 5.0] with
		// key 4 gives -3, hence 1, and key 0 gives -1, hence null.
		int index = Collections.binarySearch(list, key);
		if (index < 0) {
			if (-index - 2 < 0) {
				result = null;
			} else {
				result = -index - 2;
			}
		} else {
			result = index;
		}
		return result;
	}
	
	/**
	 * Index of the greatest element not larger than key, or null if every element is larger.
	 */
	public static Integer binarySearch(List<Integer> list, int key) {
		Integer result = null;
		int index = Collections.binarySearch(list, key);
		if (index < 0) {
			if (-index - 2 < 0) {
				result = null;
			} else {
				result = -index - 2;
			}
		} else {
			result = index;
		}
		return result;
	}
	
	/**
	 * Estimates the number of time points between start and end and checks it against the limit of 1000000.
	 */
	public static boolean isTooManyTimePoints(double startTime, double endTime, ConvertorSettings settings) {
		int estimatedNum = 0;
		boolean isDefaultSettings = false;
		if (settings.getNumOfDaysPerWeek() == 7 && settings.getNumOfHoursPerDay() == 24) {
			isDefaultSettings = true;
		}
		
		/*
		 * Calculate the total valid days
		 */
		int days = (int) (endTime - startTime) / 86400;
		double leftSeconds = (endTime - startTime) % 86400.0;
		int validDaysPerWeek = days / 7 * settings.getNumOfDaysPerWeek();
		int leftDays = days % 7;
		int totalValidDays = validDaysPerWeek + Math.min(leftDays, settings.getNumOfDaysPerWeek());
		
		int increments = settings.getIncrements();
		switch (settings.getTimeInterval()) {
			case HOUR: {
				isDefaultSettings = false;
				if (settings.getNumOfDaysPerWeek() == 7 && settings.getNumOfValidPointsPerDay() == 24) {
					isDefaultSettings = true;
				}
				if (isDefaultSettings) {
					estimatedNum =  (int) (endTime - startTime) / 3600 / increments + 1;
				} else {
					estimatedNum =  totalValidDays * settings.getNumOfValidPointsPerDay();
				}
				break;	
			}
			case MINUTE: {
				if (isDefaultSettings) {
					estimatedNum =  (int) (endTime - startTime) / 60 / increments + 1;
				} else {
					estimatedNum = (int)((totalValidDays * settings.getNumOfHoursPerDay() * 60 + leftSeconds / 60.0)/ increments);
				}
				break;		
			}
			case SECOND: {
				if (isDefaultSettings) {
					estimatedNum =  (int) (endTime - startTime) / increments + 1;
				} else {
					estimatedNum = (int)((totalValidDays * settings.getNumOfHoursPerDay() * 3600 + leftSeconds)/ increments);
				}
				break;
			}
			default: break;
		}
		
		if (estimatedNum >= Integer.MAX_VALUE) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		} else if (estimatedNum >= 1000000) {
			return true;
		}
		return false;
	}
	
}
