package com.qualara.ac.actimeseries.datetime;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Maps times to consecutive point indices at a step of getIncrements() minutes. Regular mode only
 * counts points whose day-of-week and hour are in validDayHourMap, so indices skip invalid hours;
 * otherwise indices follow a fixed step from start.
 */
public class MinuteOfHourConvertor extends AbstractDateTimeConvertor {
    
    private static final Logger log = Logger.getLogger(MinuteOfHourConvertor.class);

    /**
     * Step in time units: increments times 60, so a 15-minute step adds 900 per point (times
     * appear to be in seconds).
     */
    private final int INCREASED_MINIUTES;

    protected Map<Integer, Integer> time2IndexMap = null;

    /**
     * Sparse form used when there are too many points: holds one anchor index per valid day,
     * paired position by position with index2TimeList; indices between anchors are found by
     * stepping INCREASED_MINIUTES.
     */
    protected List<Integer> time2IndexList = null;

    protected List<Double> index2TimeList = null;

    protected Map<Integer, Set<Integer>> validDayHourMap = new HashMap<Integer, Set<Integer>>();

    protected boolean isRegular = false;

    protected boolean isTooManyTimePoints = false;

    public MinuteOfHourConvertor(double startTime, double endTime,
            ConvertorSettings settings) {
        super(startTime, endTime, settings);

        this.INCREASED_MINIUTES = settings.getIncrements() * 60;

        // Regular mode needs the step to divide an hour evenly, so every step lands on the same
        // minutes each hour; 7 minutes would not, and neither would data within a single day.
        if (!isInOneDay() && 60 % settings.getIncrements() == 0) {
        	isRegular = true;
        }

        if (isRegular) {
            validDayHourMap = ConvertorUtils.createValidDayHourMap(settings);

            isTooManyTimePoints = ConvertorUtils.isTooManyTimePoints(start,
                    end, settings);

            if (isTooManyTimePoints) {
                time2IndexList = new ArrayList<Integer>();
            } else {
                time2IndexMap = new HashMap<Integer, Integer>();
            }

            index2TimeList = new ArrayList<Double>();

            numOfPoints = this.initialize(start, end);
        } else {
            // Plain arithmetic; for example, 3600 time units at a 15-minute step gives 3600/900+1
            // = 5 points.
            numOfPoints = (int) (end - start) / INCREASED_MINIUTES + 1;
        }
    }

    @Override
    public int mapTime2Index(double timeVal) {
        if (!isValid(timeVal)) {
            return -1;
        }

        if (!isRegular) {
            return (int) (timeVal - start) / INCREASED_MINIUTES;
        }

        if (!isTooManyTimePoints) {
            // Despite the name, this is the number of whole steps since start, used as the map
            // key.
            int days = TimeUtils.getMinuts(timeVal, start)
                    / settings.getIncrements();

            Integer index = time2IndexMap.get(days);
            if (index == null) {
                // Times past what has been built so far extend the tables lazily before the lookup
                // is tried again.
                if (timeVal >= getLastTime()) {
                    initialize(getLastTime(), timeVal);
                    index = time2IndexMap.get(days);
                }
                if (index == null) {
                    // Falls back to the nearest built time when the step count is not a key.
                    index = ConvertorUtils.binarySearch(index2TimeList, timeVal);
                }
            }

            return index;
        } else {
            double lastTime = getLastTime();
            if (timeVal > lastTime) {
                this.initialize(lastTime, timeVal);
            }

            int lastIndex = index2TimeList.size() - 1;
            int curIndex = ConvertorUtils
                    .binarySearch(index2TimeList, timeVal);

            // The anchor at curIndex is the nearest one at or before timeVal; walk forward one
            // step at a time until timeVal is passed.
            int closeIndex = time2IndexList.get(curIndex);
            double closeTime = index2TimeList.get(curIndex);

            while (closeTime <= timeVal) {
                closeTime += INCREASED_MINIUTES;
                if (closeTime > timeVal) {
                    return closeIndex;
                }

                closeIndex++;
                // Reaching the next anchor's index means the walk ran into invalid hours, so the
                // last index before that anchor is returned.
                if (curIndex < lastIndex &&
                    closeIndex == time2IndexList.get(curIndex+1)) {
                    return closeIndex - 1;
                }
            }

            return closeIndex - 1;
        }
    }

    @Override
    public double mapIndex2Time(int index) {
        if (index < 0) {
            return MissingValue.getMissing();
        }

        if (!isRegular) {
            return start + index * INCREASED_MINIUTES;
        }

        if (!isTooManyTimePoints) {
            if (index < index2TimeList.size()) {
                return index2TimeList.get(index);
            }

            // Builds points up to the requested index so the list lookup below succeeds.
            this.increaseIndex(index);

            return this.index2TimeList.get(index);

        } else {
            int lastIndex = time2IndexList.get(time2IndexList.size() - 1);
            if (index > lastIndex) {
                increaseIndex(index);
            }

            int curIndex = ConvertorUtils.binarySearch(time2IndexList, index);
            int closeIndex = time2IndexList.get(curIndex);
            double closeTime = index2TimeList.get(curIndex);
            // Offset from the nearest anchor; this holds only because the points between anchors
            // are evenly spaced within the valid hours of a day.
            return closeTime + (index - closeIndex) * INCREASED_MINIUTES;
        }

    }

    /**
     * Walks from begin to end one step at a time, recording the valid points, and returns how many
     * valid points it added. The day, hour and minute are tracked by hand instead of calling
     * timeFuns on every step.
     */
    protected int initialize(double begin, double end) {
        int len = 0;

        // In sparse mode indices continue after the last anchor already stored.
        if (this.isTooManyTimePoints && this.time2IndexList.size() > 0) {
            len = time2IndexList.get(time2IndexList.size() - 1) + 1;
        }

        double time = begin;
        timeFuns.setTime(time);
        DayOfWeek dayOfWeek = DayOfWeek.fromValue(timeFuns.getDayOfWeek());
        int hourOfDay = timeFuns.getHourOfDay();
        int minuteOfHour = timeFuns.getMinute();

        int minutes;
        if (isTooManyTimePoints) {
            double lastTime = MissingValue.getMissing();

            boolean isNewDay = true;
            while (time <= end) {

                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    int lastValidIndex = len;
                    // Stores an anchor only for the first valid point overall and at the start
                    // hour of each day; all other points are implied by the step.
                    if (len == 0 || (isNewDay && hourOfDay == settings.getStartHourOfDay())) {
                    	isNewDay = false;
                    	
                        time2IndexList.add(lastValidIndex);
                        index2TimeList.add(time);
                    }

                    lastTime = time;

                    // Guards the int index from overflowing.
                    if (len == Integer.MAX_VALUE) {
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }
                    
                    len++;
                    if (log.isDebugEnabled()) {
                        log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
                    }
                }

                time += INCREASED_MINIUTES;
                minuteOfHour += settings.getIncrements();
                if (minuteOfHour >= 60) {
                	int curMinOfHour = minuteOfHour;
                    minuteOfHour = curMinOfHour % 60;
                    hourOfDay += curMinOfHour / 60;
                    if (hourOfDay >= 24) {
                    	isNewDay = true;
                        hourOfDay = hourOfDay % 24;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }
            }

            if (!MissingValue.isMissing(lastTime)) {
                // Closing anchor for the last valid point, so lookups near the end have an upper
                // bound.
                time2IndexList.add(len-1);
                index2TimeList.add(lastTime);
            }
        } else {

            while (time <= end) {

                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    minutes = TimeUtils.getMinuts(time, start)
                            / settings.getIncrements();

                    // Map entries are added in time order, so the map size is the next dense
                    // index.
                    int lastValidIndex = time2IndexMap.size();
                    time2IndexMap.put(minutes, lastValidIndex);
                    index2TimeList.add(time);
                    len++;
                    if (log.isDebugEnabled()) {
                        log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
                    }
                }

                time += INCREASED_MINIUTES;
                minuteOfHour += settings.getIncrements();
                if (minuteOfHour >= 60) {
                	int curMinOfHour = minuteOfHour;
                    minuteOfHour = curMinOfHour % 60;
                    hourOfDay += curMinOfHour / 60;
                    if (hourOfDay >= 24) {
                        hourOfDay = hourOfDay % 24;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }

            }
        }

        return len;
    }

    /**
     * Extends the tables forward from getLastTime() until the given index exists. In sparse mode
     * only day-start anchors advance curIndex.
     */
    void increaseIndex(int index) {
        int curIndex = index2TimeList.size();
        if (isTooManyTimePoints) {
            curIndex = time2IndexList.get(time2IndexList.size() - 1) + 1;
        }

        double time = getLastTime();
        timeFuns.setTime(time);

        DayOfWeek dayOfWeek = DayOfWeek.fromValue(timeFuns.getDayOfWeek());
        int hourOfDay = timeFuns.getHourOfDay();
        // Kept as a long, although the minute stays below 60 plus one step.
        long minuteOfHour = timeFuns.getMinute();

        int hours;

        boolean isNewDay = true;
        if (isTooManyTimePoints) {
            while (curIndex <= index) {

                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    if (isNewDay && hourOfDay == settings.getStartHourOfDay()) {
                        isNewDay = false;

                        time2IndexList.add(curIndex);
                        index2TimeList.add(time);

                        if (log.isDebugEnabled()) {
                            log.debug(" " + curIndex + " " + timeFuns.time2String(time));
                        }
                    }
                    curIndex++;
                }

                time += INCREASED_MINIUTES;
                minuteOfHour += settings.getIncrements();
                if (minuteOfHour >= 60) {
                    long curMinOfHour = minuteOfHour;
                    
                    minuteOfHour = curMinOfHour % 60;
                    hourOfDay += (int) (curMinOfHour / 60);
                    if (hourOfDay >= 24) {
                        isNewDay = true;

                        hourOfDay = hourOfDay % 24;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }
            }
        } else {
            while (curIndex <= index) {

                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    hours = TimeUtils.getMinuts(time, start)
                            / settings.getIncrements();

                    int lastValidIndex = time2IndexMap.size();
                    time2IndexMap.put(hours, lastValidIndex);
                    index2TimeList.add(time);
                    curIndex++;

                    if (log.isDebugEnabled()) {
                    	log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
                    }
                }

                time += INCREASED_MINIUTES;
                minuteOfHour += settings.getIncrements();
                if (minuteOfHour >= 60) {
                    long curMinOfHour = minuteOfHour;
                    
                    minuteOfHour = curMinOfHour % 60;
                    hourOfDay += (int) (curMinOfHour / 60);
                    if (hourOfDay >= 24) {
                        isNewDay = true;

                        hourOfDay = hourOfDay % 24;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }
            }
        }
    }

    /**
     * The time just after the last built point, or start when nothing is built yet; this is where
     * extending resumes.
     */
    protected double getLastTime() {
        double time;
        if (index2TimeList.isEmpty()) {
            time = start;
        } else {
            time = index2TimeList.get(index2TimeList.size() - 1)
                    + INCREASED_MINIUTES;
        }
        
        return time;
    }
    
    @Override
    public boolean isValid(double time) {
        boolean result = super.isValid(time);
        
        // In regular mode a time must also fall in a valid day-hour and must not come before the
        // first recorded point.
        if (result && isRegular) {
            timeFuns.setTime(time);
            int dayOfWeek = timeFuns.getDayOfWeek();
            int hourOfDay = timeFuns.getHourOfDay();
            
            result = isValid(dayOfWeek, hourOfDay);
            
            if (result && index2TimeList.size() > 0) {
                if (index2TimeList.get(0) > time) {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * Returns false when the day has no entry in validDayHourMap.
     */
    protected boolean isValid(int dayOfWeek, int hourOfDay) {
        boolean result = false;

        Set<Integer> hourSet = validDayHourMap.get(dayOfWeek);
        if (hourSet != null && hourSet.contains(hourOfDay)) {
            result = true;
        }

        return result;
    }
    
    @Override
    public String toString() {
        return "MinuteOfHourConvertor [INCREASED_MINIUTES=" + INCREASED_MINIUTES
                + ", time2IndexList=" + time2IndexList + ", index2TimeList="
                + index2TimeList + ", validDayHourMap=" + validDayHourMap
                + ", start=" + start + ", end=" + end + ", settings=" + settings
                + ", timeFuns=" + timeFuns + ", numOfPoints=" + numOfPoints
                + ", period=" + period + "]";
    }
}
