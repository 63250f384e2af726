/*
 * Maps time values to dense point indices and back, for a grid that steps by a fixed number of
 * minutes and counts only points whose weekday and hour the settings allow. When the span is not
 * within one day and the step divides an hour, the grid is regular. The constructor then walks
 * [start, end] once through initialize. Either every valid time is stored in a map and list, or,
 * when there are too many points, only anchor points are kept and the other points are computed by
 * stepping from the nearest anchor. Otherwise an index is simply (time - start) / step. Lookups
 * past the stored range extend the map and lists in place through initialize or increaseIndex, so
 * stored data grows across calls and later results depend on earlier ones.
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

public class MinuteOfHourConvertor extends AbstractDateTimeConvertor {
    private static final Logger log = LogManager.getLogger(MinuteOfHourConvertor.class);
    /**
     * Step in time units: increments minutes times 60, so times advance in seconds; 15-minute
     * increments give 900.
     */
    private final int INCREASED_MINIUTES;// 每次递增的minutes
    /**
     * Full mode only: the key is the step count from start and the value is the point's index;
     * null in irregular and many-points modes.
     */
    protected Map<Integer, Integer> time2IndexMap = null; // 当点数太多时，此map占用内存比较大
    /**
     * Many-points mode only: anchor indices in ascending order, paired position by position with
     * index2TimeList.
     */
    protected List<Integer> time2IndexList = null; // time2IndexMap代替方案
    /**
     * Full mode holds every valid time, so position equals index; many-points mode holds only the
     * anchor times.
     */
    protected List<Double> index2TimeList = null; // 按顺序存放index对应的时间
    protected Map<Integer, Set<Integer>> validDayHourMap = new HashMap<>();
    protected boolean isRegular = false;
    protected boolean isTooManyTimePoints = false;

    public MinuteOfHourConvertor(double startTime, double endTime, ConvertorSettings settings) {
        super(startTime, endTime, settings);

        INCREASED_MINIUTES = settings.getIncrements() * 60;
        // The step must divide 60 minutes evenly: increments 20 qualifies (60 % 20 == 0), while
        // increments 45 gives 60 % 45 == 15 and uses arithmetic indexing.
        if (!isInOneDay() && 60 % settings.getIncrements() == 0)
            isRegular = true;

        if (isRegular) {
            validDayHourMap = ConvertorUtils.createValidDayHourMap(settings);
            isTooManyTimePoints = ConvertorUtils.isTooManyTimePoints(start, end, settings);
            if (isTooManyTimePoints)
                time2IndexList = new ArrayList<Integer>();
            else
                time2IndexMap = new HashMap<Integer, Integer>();
            index2TimeList = new ArrayList<Double>();
            // initialize returns how many valid points it walked, which becomes numOfPoints.
            numOfPoints = initialize(start, end);
        } else {
            // The cast applies to (end - start) before the integer division; a 3600-second span
            // with 15-minute steps gives 3600 / 900 + 1 = 5 points.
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
        // [start, end]内有规律的时间点
        if (!isTooManyTimePoints) {
            // Same key that initialize stores: if TimeUtils.getMinuts reports 45 and increments is
            // 15, the key is 3.
            int days = TimeUtils.getMinuts(timeVal, start) / settings.getIncrements();
            Integer index = time2IndexMap.get(days);
            if (index == null) {
                // A time at or past the first unstored grid time extends the map up to it, with
                // indices continuing from the stored ones.
                if (timeVal >= getLastTime()) {
                    initialize(getLastTime(), timeVal);
                    index = time2IndexMap.get(days);
                }
                if (index == null) {
                    // Still unmapped, for example a time between grid points, so the ordered
                    // stored times are searched instead.
                    index = ConvertorUtils.binarySearch(index2TimeList, timeVal);
                }
            }
            return index;
        } else { // 时间点非常多
            // 数据可能超出原始开始和结束的时间点，需要计算出.
            double lastTime = getLastTime();
            if (timeVal > lastTime) {
                // Extends the anchors so that the search below covers timeVal.
                initialize(lastTime, timeVal);
            }
            int lastIndex = index2TimeList.size() - 1;
            // curIndex is a position in the anchor lists, not a point index; closeIndex and
            // closeTime are that anchor's index and time.
            int curIndex = ConvertorUtils.binarySearch(index2TimeList, timeVal);

            int closeIndex = time2IndexList.get(curIndex); // 最接近它的时间对应的index
            double closeTime = index2TimeList.get(curIndex);

            // Steps forward from the anchor, so a time between grid points gets the index of the
            // point before it. With anchor index 0 at time T, step 900 and timeVal T + 1000, the
            // first step reaches T + 900, which is not past timeVal, so closeIndex becomes 1; the
            // next step reaches T + 1800 and 1 is returned.
            while (closeTime <= timeVal) {
                closeTime += INCREASED_MINIUTES;// 递增同样的时间大小
                if (closeTime > timeVal)
                    return closeIndex;
                ++closeIndex;
                // 已经到list结尾或者接近下一个时间段
                if (curIndex < lastIndex && closeIndex == time2IndexList.get(curIndex + 1)) {
                    return closeIndex - 1;
                }
            } // end... while

            return closeIndex - 1;

        }
    }

    @Override
    public double mapIndex2Time(int index) {
        // Negative indices, such as the -1 returned for invalid times, map to the missing value.
        if (index < 0)
            return MissingValue.getMissing();
        if (!isRegular) {
            return start + index * INCREASED_MINIUTES;
        }

        // [start, end]内有规律的时间点
        if (!isTooManyTimePoints) {
            if (index < index2TimeList.size())
                return index2TimeList.get(index);
            // 找不到index的对应时间，就向后查找
            increaseIndex(index);
            return index2TimeList.get(index);
        } else { // 时间点非常多
            int lastIndex = time2IndexList.get(time2IndexList.size() - 1);
            if (index > lastIndex) {
                increaseIndex(index);
            }
            // 找到最接近index的对应索引项
            int curIndex = ConvertorUtils.binarySearch(time2IndexList, index);
            // 接下去累加周期来找对应index的时间
            int closeIndex = time2IndexList.get(curIndex);
            double closeTime = index2TimeList.get(curIndex);
            // The time is the anchor's time plus one step for each index past it: anchor index 96
            // at time T, step 900 and index 100 give T + 3600.
            return closeTime + (index - closeIndex) * INCREASED_MINIUTES;
        }
    }

    /**
     * 初始化index与时间的相关数据
     * 
     * @param begin
     * @param end
     * @return 有效点的个数
     */
    protected int initialize(double begin, double end) {
        int len = 0;


        // In many-points mode a repeat call continues numbering after the last anchor's index, so
        // its count includes earlier points; in full mode len counts only this call's points.
        if (isTooManyTimePoints && time2IndexList.size() > 0) {
            len = time2IndexList.get(time2IndexList.size() - 1) + 1;
        }

        double time = begin;
        // Calendar fields are read once at begin; the loop then advances them by hand alongside
        // time.
        timeFuns.setTime(time);
        DayOfWeek dayOfWeek = DayOfWeek.fromValue(timeFuns.getDayOfWeek());
        int hourOfDay = timeFuns.getHourOfDay();
        int minuteOfHour = timeFuns.getMinute();
        
        if (isTooManyTimePoints) { // 时间点非常多
            double lastTime = MissingValue.getMissing();
            boolean isNewDay = true;
            while (time <= end) {
                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    // 第一个有效点或新一天起始小时的第一个时间点
                    int lastValidIndex = len;
                    // Anchors go at the very first valid point and at the first valid point in the
                    // start hour of each day; clearing isNewDay stops later points that day from
                    // adding more.
                    if (len == 0 || (isNewDay && hourOfDay == settings.getStartHourOfDay())) {
                        isNewDay = false;
                        time2IndexList.add(lastValidIndex);
                        index2TimeList.add(time);
                    }
                    lastTime = time;
                    // Checked before ++len, so the index count cannot overflow int.
                    if (len == Integer.MAX_VALUE) {
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }
                    ++len;
                    if (log.isDebugEnabled()) {
                        log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
                    }
                }

                // 累加
                time += INCREASED_MINIUTES;
                minuteOfHour += settings.getIncrements();
                // Carries whole hours out of the minute counter and wraps past hour 23 into the
                // next weekday, marking a new day for anchoring.
                while (minuteOfHour >= 60)
                {
                    int curMinOfHour = minuteOfHour;
                    minuteOfHour = curMinOfHour % 60;
                    hourOfDay += curMinOfHour / 60;
                    if (hourOfDay >= 24) {
                        isNewDay = true;
                        hourOfDay %= 24;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }
            }
            // 补上最后一个时间到index2TimeList
            if (!MissingValue.isMissing(lastTime)) {
                time2IndexList.add(len - 1);
                index2TimeList.add(lastTime);
            }

        } else {
            while (time <= end) {
                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    // The value is the map size, so indices run 0, 1, 2 in time order and continue
                    // across calls.
                    int minutes = TimeUtils.getMinuts(time, start) / settings.getIncrements();
                    int lastValidIndex = time2IndexMap.size();
                    time2IndexMap.put(minutes, lastValidIndex);
                    index2TimeList.add(time);
                    ++len;
                    if (log.isDebugEnabled()) {
                        log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
                    }
                }

                // 累加
                time += INCREASED_MINIUTES;
                minuteOfHour += settings.getIncrements();
                while (minuteOfHour >= 60)
                {
                    int curMinOfHour = minuteOfHour;
                    minuteOfHour = curMinOfHour % 60;
                    hourOfDay += curMinOfHour / 60;
                    if (hourOfDay >= 24) {
                        hourOfDay %= 24;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }
            }
        }
        return len;
    }

    /**
     * 查找超出已初始化范围的index时，从最后一个已知点之后开始向后补充数据，直到index对应的点。
     * 
     * @param index
     */
    void increaseIndex(int index) {
        // First index not yet produced: the list size in full mode, or one past the last anchor's
        // index in many-points mode.
        int curIndex = index2TimeList.size();
        if (isTooManyTimePoints)
            curIndex = time2IndexList.get(time2IndexList.size() - 1) + 1;

        double time = getLastTime();
        timeFuns.setTime(time);
        DayOfWeek dayOfWeek = DayOfWeek.fromValue(timeFuns.getDayOfWeek());
        int hourOfDay = timeFuns.getHourOfDay();
        long minuteOfHour = timeFuns.getMinute();
        boolean isNewDay = true;
        
        if (isTooManyTimePoints) {
            // Runs until curIndex passes index; invalid hours advance time but not curIndex.
            while (curIndex <= index) {
                // Only anchor points are stored here, but the index advances for every valid
                // point.
                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    if (isNewDay && hourOfDay == settings.getStartHourOfDay()) {
                        isNewDay = false;
                        time2IndexList.add(curIndex);
                        index2TimeList.add(time);
                    }
                    ++curIndex;
                    if (log.isDebugEnabled()) {
                        log.debug(" " + curIndex + " " + timeFuns.time2String(time));
                    }
                }
                // 累加
                time += INCREASED_MINIUTES;
                minuteOfHour += settings.getIncrements();
                while (minuteOfHour >= 60)
                {
                    long curMinOfHour = minuteOfHour;
                    minuteOfHour = curMinOfHour % 60;
                    hourOfDay += curMinOfHour / 60;
                    if (hourOfDay >= 24) {
                        isNewDay = true;
                        hourOfDay %= 24;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }
            }

        } else {
            // Appends every valid time and its map entry, so after the loop index2TimeList has a
            // position for index.
            while (curIndex <= index) {
                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    int hours = TimeUtils.getMinuts(time, start) / settings.getIncrements();
                    int lastValidIndex = time2IndexMap.size();
                    time2IndexMap.put(hours, lastValidIndex);
                    index2TimeList.add(time);
                    ++curIndex;
                    if (log.isDebugEnabled()) {
                        log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
                    }
                }
                // 累加
                time += INCREASED_MINIUTES;
                minuteOfHour += settings.getIncrements();
                while (minuteOfHour >= 60)
                {
                    long curMinOfHour = minuteOfHour;
                    minuteOfHour = curMinOfHour % 60;
                    hourOfDay += curMinOfHour / 60;
                    if (hourOfDay >= 24) {
                        isNewDay = true;
                        hourOfDay %= 24;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }
            }
        }
    }

    @Override
    public boolean isValid(double time) {
        boolean result = super.isValid(time);
        // Regular mode also requires an allowed weekday and hour, and it rejects times earlier
        // than the first stored time; setTime moves the shared timeFuns to this time.
        if (result && isRegular) {
            timeFuns.setTime(time);
            int dayOfWeek = timeFuns.getDayOfWeek();
            int hourOfDay = timeFuns.getHourOfDay();
            result = isValid(dayOfWeek, hourOfDay);
            if (result && index2TimeList.size() > 0 && index2TimeList.get(0) > time)
                result = false;
        }
        return result;
    }

    protected boolean isValid(int dayOfWeek, int hourOfDay) {
        boolean result = false;
        // A weekday missing from the map allows no hours.
        Set<Integer> hourSet = validDayHourMap.get(dayOfWeek);
        if (hourSet != null && hourSet.contains(hourOfDay))
            result = true;
        return result;
    }


    @Override
    public String toString() {
        return "MinuteOfHourConvertor [INCREASED_MINIUTES=" + INCREASED_MINIUTES + ", time2IndexList=" + time2IndexList
                + ", index2TimeList=" + index2TimeList + ", validDayHourMap=" + validDayHourMap + ", start=" + start
                + ", end=" + end + ", settings=" + settings + ", timeFuns=" + timeFuns + ", numOfPoints=" + numOfPoints
                + ", period=" + period + "]";
    }


    /**
     * Resume point for extending: start when nothing is stored, otherwise one step after the last
     * stored time.
     */
    protected double getLastTime() {
        double time;
        if (index2TimeList.isEmpty()) {
            time = start;
        } else {
            // 最后一个点后面再加一个递增步长
            time = index2TimeList.get(index2TimeList.size() - 1) + INCREASED_MINIUTES;
        }
        return time;
    }



}
