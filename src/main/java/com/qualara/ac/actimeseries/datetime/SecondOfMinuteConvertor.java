/*
 * Maps time values to dense point indices and back, for a grid that steps by a fixed number of
 * seconds and counts only points whose weekday and hour the settings allow. If the span is not
 * within one day and the step divides a minute, the grid is regular. The constructor then walks
 * [start, end] through initialize, storing either every valid time or, when points are too many,
 * only anchor points from which other points are reached by whole steps. Otherwise indices come
 * straight from (time - start) / step. Lookups beyond the stored range grow the map and lists in
 * place through initialize or increaseIndex, and isValid moves the shared timeFuns, so results
 * depend on call history.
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
 * 有规律的抽秒时间转换器
 * 
 */
public class SecondOfMinuteConvertor extends AbstractDateTimeConvertor {
    private static final Logger log = LogManager.getLogger(SecondOfMinuteConvertor.class);
    /**
     * Seconds equal increments directly, unlike a minute step, which would be multiplied by 60.
     */
    private final int INCREASED_SECONDS;// 每次递增的秒数
    /**
     * Full mode only: the key is the step count from start and the value is the point's index;
     * null otherwise.
     */
    protected Map<Integer, Integer> time2IndexMap = null; // 当点数太多时，此map占用内存比较大
    /**
     * Many-points mode only: ascending anchor indices, paired position by position with
     * index2TimeList.
     */
    protected List<Integer> time2IndexList = null; // time2IndexMap代替方案
    /**
     * Full mode holds every valid time, so position equals index; many-points mode holds anchor
     * times only.
     */
    protected List<Double> index2TimeList = null; // 按顺序存放index对应的时间

    // 有效日期[0~6(sun~sat)][0~23]，某小时是否可用
    protected Map<Integer, Set<Integer>> validDayHourMap = new HashMap<Integer, Set<Integer>>();
    protected boolean isRegular = false;
    protected boolean isTooManyTimePoints = false;

    public SecondOfMinuteConvertor(double startTime, double endTime, ConvertorSettings settings) {
        super(startTime, endTime, settings);

        INCREASED_SECONDS = settings.getIncrements();
        // Increments 15 is regular (60 % 15 == 0); increments 7 leaves 60 % 7 == 4, so indexing
        // stays arithmetic.
        if (!isInOneDay() && 60 % INCREASED_SECONDS == 0)
            isRegular = true;

        if (isRegular) {
            // 某天某小时是否可用
            validDayHourMap = ConvertorUtils.createValidDayHourMap(settings);

            // Decides between storing every point in a map and storing anchors only.
            isTooManyTimePoints = ConvertorUtils.isTooManyTimePoints(start, end, settings);
            if (isTooManyTimePoints)
                time2IndexList = new ArrayList<Integer>();
            else
                time2IndexMap = new HashMap<Integer, Integer>();
            index2TimeList = new ArrayList<Double>();

            // The number of valid points walked by initialize becomes numOfPoints.
            numOfPoints = initialize(start, end);
        } else {
            // The cast applies to (end - start) before the integer division: a 120-second span
            // with 15-second steps gives 120 / 15 + 1 = 9.
            numOfPoints = (int) (end - start) / INCREASED_SECONDS + 1;
        }
    }

    @Override
    public int mapTime2Index(double timeVal) {
        if (!isValid(timeVal))
            return -1;
        if (!isRegular)
            return (int) (timeVal - start) / INCREASED_SECONDS;
        if (!isTooManyTimePoints) { // [start, end]内有规律的时间点
            // Matches the key initialize stores: if TimeUtils.getSeconds reports 90 and increments
            // is 15, the key is 6.
            int days = TimeUtils.getSeconds(timeVal, start) / settings.getIncrements();
            Integer index = time2IndexMap.get(days);
            if (index == null) {
                // A time at or past the first unstored grid time extends the map to it, with
                // indices continuing from the stored ones.
                if (timeVal >= getLastTime()) {
                    initialize(getLastTime(), timeVal);
                    index = time2IndexMap.get(days);
                }
                if (index == null) {
                    // No exact entry, for example a time off the grid, so the ordered stored times
                    // are searched.
                    index = ConvertorUtils.binarySearch(index2TimeList, timeVal);
                }
            }
            return index;
        } else { // 时间点非常多
            // 数据可能超出原始开始和结束的时间点，需要计算出.
            double lastTime = getLastTime();
            if (timeVal > lastTime) {
                // Grows the anchors so that the search covers timeVal.
                initialize(lastTime, timeVal);
            }
            int lastIndex = index2TimeList.size() - 1;
            // curIndex is a position in the anchor lists, not a point index.
            int curIndex = ConvertorUtils.binarySearch(index2TimeList, timeVal);
            // 接下去累加周期来找对应index的时间
            int closeIndex = time2IndexList.get(curIndex); // 最接近它的时间对应的index
            double closeTime = index2TimeList.get(curIndex);

            // A time between points maps to the earlier one: with an anchor at index 5 and time T,
            // step 15 and timeVal T + 20, the first step gives T + 15, which is not past timeVal,
            // so closeIndex becomes 6; the next step gives T + 30, past timeVal, so 6 is returned.
            while (closeTime <= timeVal) {
                closeTime += INCREASED_SECONDS;// 递增同样的时间大小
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
        // Negative indices, such as the -1 for invalid times, give the missing value.
        if (index < 0)
            return MissingValue.getMissing();
        if (!isRegular) {
            // Inverse of the arithmetic branch of mapTime2Index.
            return start + index * INCREASED_SECONDS;
        }

        // [start, end]内有规律的时间点
        if (!isTooManyTimePoints) {
            if (index < index2TimeList.size())
                return index2TimeList.get(index);
            // 找不到index的对应时间，就向后查找
            increaseIndex(index);
            return index2TimeList.get(index);
        } else { // 时间点非常多
            // lastIndex is a point index, the last anchor's, not a list position.
            int lastIndex = time2IndexList.get(time2IndexList.size() - 1);
            if (index > lastIndex) {
                increaseIndex(index);
            }
            // 找到最接近index的对应索引项
            int curIndex = ConvertorUtils.binarySearch(time2IndexList, index);
            // 接下去累加周期来找对应index的时间
            int closeIndex = time2IndexList.get(curIndex);
            double closeTime = index2TimeList.get(curIndex);
            // The anchor's time plus one step for each index past it: anchor index 40 at time T,
            // step 15 and index 43 give T + 45.
            return closeTime + (index - closeIndex) * INCREASED_SECONDS;
        }
    }

    @Override
    public boolean isValid(double time) {
        // 判断[start, end]范围, 并且在这个范围内：有规律时判断[start,
        // n]+index2TimeList, 无规律时只判断[start, end]
        boolean result = super.isValid(time);
        if (result && isRegular) { // 有规律时...
            timeFuns.setTime(time);
            int dayOfWeek = timeFuns.getDayOfWeek();
            int hourOfDay = timeFuns.getHourOfDay();
            result = isValid(dayOfWeek, hourOfDay);
            // Times earlier than the first stored time are rejected even when their hour is
            // allowed.
            if (result && index2TimeList.size() > 0 && index2TimeList.get(0) > time)
                result = false;
        }
        return result;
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


        // In many-points mode a repeat call numbers on from the last anchor's index, so its
        // returned count includes earlier points; full mode counts only new points.
        if (isTooManyTimePoints && time2IndexList.size() > 0) {
            len = time2IndexList.get(time2IndexList.size() - 1) + 1;
        }

        double time = begin;
        // Calendar fields are read once and then advanced by hand with each step.
        timeFuns.setTime(time);
        DayOfWeek dayOfWeek = DayOfWeek.fromValue(timeFuns.getDayOfWeek());
        int hourOfDay = timeFuns.getHourOfDay();
        int minute = timeFuns.getMinute();
        int second = timeFuns.getSecond();
        if (isTooManyTimePoints) { // 时间点非常多
            double lastTime = MissingValue.getMissing();
            boolean isNewDay = true;
            while (time <= end) {
                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    // 第一个有效点或新一天起始小时的第一个时间点
                    int lastValidIndex = len;
                    // Anchors go at the first valid point ever stored and at the first valid point
                    // in the start hour of each day; clearing isNewDay keeps later points that day
                    // from adding more.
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
                time += INCREASED_SECONDS;
                second += settings.getIncrements();
                // Seconds carry into minutes first and then minutes into hours, wrapping past hour
                // 23 to the next weekday.
                while (second >= 60)
                {
                    int curSecond = second;
                    second = curSecond % 60;
                    minute += curSecond / 60;
                }
                while (minute >= 60) {
                    int curMinute = minute;
                    minute = curMinute % 60;
                    hourOfDay += curMinute / 60;
                    if (hourOfDay >= 24) {
                        isNewDay = true;
                        hourOfDay %= 24;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }
            }
            // 补上最后一个时间到index2TimeList
            if (!MissingValue.isMissing(lastTime)) {
                // Adds a closing anchor at the last valid point, so stepping stops there and
                // getLastTime resumes one step after it.
                time2IndexList.add(len - 1);
                index2TimeList.add(lastTime);
            }

        } else {
            while (time <= end) {
                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    int seconds = TimeUtils.getSeconds(time, start) / settings.getIncrements();
                    int lastValidIndex = time2IndexMap.size();
                    // The value is the map size, so indices run 0, 1, 2 in time order and continue
                    // across calls.
                    time2IndexMap.put(seconds, lastValidIndex);
                    index2TimeList.add(time);
                    ++len;
                    if (log.isDebugEnabled()) {
                        log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
                    }
                }

                // 累加
                time += INCREASED_SECONDS;
                second += settings.getIncrements();
                while (second >= 60)
                {
                    int curSecond = second;
                    second = curSecond % 60;
                    minute += curSecond / 60;
                }
                while (minute >= 60) {
                    int curMinute = minute;
                    minute = curMinute % 60;
                    hourOfDay += curMinute / 60;
                    if (hourOfDay >= 24) {
                        hourOfDay %= 24;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }
            }
        }
        return len;
    }

    protected boolean isValid(int dayOfWeek, int hourOfDay) {
        boolean result = false;
        Set<Integer> hourSet = validDayHourMap.get(dayOfWeek);
        if (hourSet != null && hourSet.contains(hourOfDay))
            result = true;
        return result;
    }

    /**
     * 查找超出已初始化范围的index时，从最后一个已知点之后开始向后补充数据，直到index对应的点。
     * 
     * @param index
     */
    protected void increaseIndex(int index) {
        // First index not yet produced: the list size in full mode, or one past the last anchor's
        // index in many-points mode.
        int curIndex = index2TimeList.size();
        if (isTooManyTimePoints)
            curIndex = time2IndexList.get(time2IndexList.size() - 1) + 1;

        // Resumes one step after the last stored time.
        double time = getLastTime();
        timeFuns.setTime(time);
        DayOfWeek dayOfWeek = DayOfWeek.fromValue(timeFuns.getDayOfWeek());
        int hourOfDay = timeFuns.getHourOfDay();
        int minute = timeFuns.getMinute();
        int second = timeFuns.getSecond();
        boolean isNewDay = true;
        if (isTooManyTimePoints) { // 时间点非常多
            // Loops until curIndex passes index; invalid hours advance time but not curIndex.
            while (curIndex <= index) {
                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    // 新一天起始小时内的时间点
                    if (isNewDay && hourOfDay == settings.getStartHourOfDay()) {
                        // isNewDay is never cleared in this branch, so every valid point in the
                        // start hour, including the first one walked, is stored as an anchor.
                        time2IndexList.add(curIndex);
                        index2TimeList.add(time);
                    }
                    if (log.isDebugEnabled()) {
                        log.debug(" " + curIndex + " " + timeFuns.time2String(time));
                    }
                    ++curIndex;
                }
                // 累加
                time += INCREASED_SECONDS;
                second += settings.getIncrements();
                while (second >= 60)
                {
                    int curSecond = second;
                    second = curSecond % 60;
                    minute += curSecond / 60;
                }
                while (minute >= 60) {
                    int curMinute = minute;
                    minute = curMinute % 60;
                    hourOfDay += curMinute / 60;
                    if (hourOfDay >= 24) {
                        isNewDay = true;
                        hourOfDay = 0;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }
            }

        } else {
            // Appends every valid time and its map entry, so position index exists after the loop.
            while (curIndex <= index) {
                if (isValid(dayOfWeek.getVal(), hourOfDay)) {
                    int seconds = TimeUtils.getSeconds(time, start) / settings.getIncrements();
                    int lastValidIndex = time2IndexMap.size();
                    time2IndexMap.put(seconds, lastValidIndex);
                    index2TimeList.add(time);
                    if (log.isDebugEnabled()) {
                        log.debug(" " + lastValidIndex + " " + timeFuns.time2String(time));
                    }
                    ++curIndex;
                }
                // 累加
                time += INCREASED_SECONDS;
                second += settings.getIncrements();
                while (second >= 60)
                {
                    int curSecond = second;
                    second = curSecond % 60;
                    minute += curSecond / 60;
                }
                while (minute >= 60) {
                    int curMinute = minute;
                    minute = curMinute % 60;
                    hourOfDay += curMinute / 60;
                    if (hourOfDay >= 24) {
                        hourOfDay = 0;
                        dayOfWeek = DayOfWeek.nextDayOfWeek(dayOfWeek);
                    }
                }
            }
        }
    }

    /**
     * Start when nothing is stored, otherwise one step after the last stored time.
     */
    protected double getLastTime() {
        double time;
        if (index2TimeList.isEmpty()) {
            time = start;
        } else {
            // 最后一个点后面再加一个递增步长
            time = index2TimeList.get(index2TimeList.size() - 1) + INCREASED_SECONDS;
        }
        return time;
    }


    @Override
    public String toString() {
        return "SecondOfMinuteConvertor [INCREASED_SECONDS=" + INCREASED_SECONDS + ", time2IndexList=" + time2IndexList
                + ", index2TimeList=" + index2TimeList + ", validDayHourMap=" + validDayHourMap + ", start=" + start
                + ", end=" + end + ", settings=" + settings + ", timeFuns=" + timeFuns + ", numOfPoints=" + numOfPoints
                + ", period=" + period + "]";
    }

}
