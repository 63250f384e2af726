/*
 * Accumulates counts keyed by time in two maps, one for events and one for right-censored
 * observations, and reads them back as arrays. getEventTimes and getRightCensoredTimes give the
 * sorted distinct times, and the matching count getters look each time up, giving 0 where it is
 * absent. getCensoredCountsByEvents spreads censored counts over the intervals bounded by sorted
 * event times. Each add method skips counts of zero or less.
 */
package com.qualara.ac.aclifetime.shared;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

public class EventCollector {
	protected HashMap<Double, Double> events = new HashMap<Double, Double>();
	protected HashMap<Double, Double> rightCensored = new HashMap<Double, Double>();

	public HashMap<Double, Double> getEvents() {
		return events;
	}

	public HashMap<Double, Double> getRightCensored() {
		return rightCensored;
	}

	public void reset() {
		events.clear();
		rightCensored.clear();
	}

	/**
	 * Unlike addEvent, this replaces a count already stored at a time instead of adding to it. The
	 * result counts the positive pairs, so a repeated time is counted twice but keeps one entry.
	 */
	public int addEvents(double[] times, double[] counts) {
		int result = 0;
		for (int i = 0; i < times.length; i++) {
			if (counts[i] > 0) {
				events.put(times[i], counts[i]);
				++result;
			}
		}
		return result;
	}

	/**
	 * Adds to any count already stored, so addEvent(2, 1) called twice leaves 2.0 at key 2.0.
	 */
	public void addEvent(double time, double count) {
		if (count > 0) {
			Double oldVal = events.get(time);
			if (oldVal != null)
				count += oldVal;
			events.put(time, count);
		}
	}

	public void addRightCensored(double time, double count) {
		if (count > 0) {
			Double oldVal = rightCensored.get(time);
			if (oldVal != null)
				count += oldVal;
			rightCensored.put(time, count);
		}
	}

	public double[] getEventTimes() {
		double[] times = new double[events.size()];
		Set<Double> keys = events.keySet();
		int i = 0;
		for (Double time : keys)
			times[i++] = time;
		Arrays.sort(times);
		return times;
	}

	public double[] getEventCounts(double[] times) {
		double[] res = new double[times.length];
		for (int i = 0; i < times.length; i++) {
			Double cnt = events.get(times[i]);
			if (cnt != null)
				res[i] = cnt;
		}
		return res;
	}

	/**
	 * Returns eventTimes.length + 1 buckets. A censored count at time t goes to the first event
	 * time at or after t, or to the last bucket if t is past every event time. Both indexes only
	 * move forward, so both time arrays must be ascending. Example: events {1, 3}, censored times
	 * {0.5, 2, 3, 5} with counts {1, 2, 0, 4} give {1, 2, 4}.
	 */
	public double[] getCensoredCountsByEvents(double[] eventTimes, double[] origTimes, double[] censCounts) {
		if (origTimes.length != censCounts.length)
			throw new ACException(ACMessages.INTERNAL_ERROR);

		double[] res = new double[eventTimes.length + 1];
		int eventIndex = 0;
		int censIndex = 0;
		while (eventIndex < eventTimes.length && censIndex < origTimes.length) {
			// Skips zero counts but stops at the last index so censIndex stays in range; the next
			// check ends the walk when only zeros remain.
			for (; censCounts[censIndex] == 0 && censIndex < origTimes.length - 1; censIndex++)
				;
			if (censCounts[censIndex] == 0)
				break;

			if (origTimes[censIndex] > eventTimes[eventIndex])
				for (; origTimes[censIndex] > eventTimes[eventIndex] && eventIndex < eventTimes.length - 1; eventIndex++)
					;
			// The time is past the last event time, so the count goes to the overflow bucket at
			// eventTimes.length, which also ends the loop.
			if (origTimes[censIndex] > eventTimes[eventIndex])
				++eventIndex;
			res[eventIndex] += censCounts[censIndex++];
		}
		// Counts left once the event times run out all land in the last bucket; with no event
		// times at all, everything goes to res[0].
		for (; censIndex < origTimes.length; censIndex++)
			res[eventTimes.length] += censCounts[censIndex];
		return res;
	}

	public double[] getRightCensoredTimes() {
		double[] times = new double[rightCensored.size()];
		Set<Double> keys = rightCensored.keySet();
		int i = 0;
		for (Double time : keys)
			times[i++] = time;
		Arrays.sort(times);
		return times;
	}

	public double[] getRightCensoredCounts(double[] times) {
		double[] res = new double[times.length];
		for (int i = 0; i < times.length; i++) {
			Double cnt = rightCensored.get(times[i]);
			if (cnt != null)
				res[i] = cnt;
		}
		return res;
	}
}
