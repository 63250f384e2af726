package com.qualara.ac.ppm.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.acstem.mr.detectmissing.CatMode;
import com.qualara.ac.acstem.mr.detectmissing.ContMean;
import com.qualara.ac.acstem.mr.detectmissing.MeanOrMode;
import com.qualara.ac.acstem.mr.detectmissing.Span;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * ppm.Location keeps the valid and invalid time for target series, and the 
 * mean for all the series.
 */

public class Location implements ACSerializable, Mergeable<Location> {

    private static final long serialVersionUID = 8839698913543796084L;

    /**
     * For a single series, the valid time indexes, in sorted ascending
     * order
     */
    private LinkedList<Span> validTimes = new LinkedList<Span>();
    /**
     * For a single series, time indexes for invalid data, in sorted ascending
     * order
     */
    private LinkedList<Span> invalidTimes = new LinkedList<Span>();

    /**
     * To store the integers as invalid Q
     */
    private List<Integer> invalidTimesQ = new ArrayList<Integer>();

    /**
     * To store the integers as invalid QZ
     */
    private List<Integer> invalidTimesQZ = new ArrayList<Integer>();

    /**
     * The means/modes of the predictors and the target
     */
    private List<MeanOrMode> means = new ArrayList<MeanOrMode>();
    /**
     * Keep the time range, it's set when checking condition 1
     */
    private Span timeIndexRange;
    /**
     * The area size if existed
     */
    private double areaSize;
    /**
     * Whether this location has some time duplicated, since it's impossible 
     * to have duplicated time for a time series
     */
    boolean hasDuplicatedTime = false;
    /**
     * Whether this location has different area size for some time series
     */
    boolean hasDifferentAreaSize = false;

    private int nMerged = 1;

    public Location() {
    }

    /**
     * The constructor of Location
     * 
     * @param means The means/modes for continuous and categorical predictors
     * @param areaSize The location's area size
     */
    public Location(List<MeanOrMode> means, double areaSize) {
        this.means = means;
        this.areaSize = areaSize;
        // A missing or non-positive area size would break the log(y / areaSize) transform, so the
        // location is marked invalid from the start.
        if (MissingValue.isMissing(areaSize) || areaSize <= 0d) {
            hasDifferentAreaSize = true;
        }
    }

    /**
     * Return whether this location has some time duplicated
     * 
     * @return Whether this location has some time duplicated
     */
    public boolean isHasDuplicatedTime() {
        return hasDuplicatedTime;
    }

    /**
     * @return the hasDifferentAreaSize
     */
    public boolean isHasDifferentAreaSize() {
        return hasDifferentAreaSize;
    }

    /**
     * Get the valid times
     * 
     * @return the validTimes
     */
    public LinkedList<Span> getValidTimes() {
        return validTimes;
    }

    /**
     * Get the invalid times
     * 
     * @return the invalidTimes
     */
    public LinkedList<Span> getInvalidTimes() {
        return invalidTimes;
    }

    /**
     * Get the time index range of target series
     * 
     * @return the timeIndexRange
     */
    public Span getTimeIndexRange() {
        return timeIndexRange;
    }

    /**
     * Update with a new record
     * 
     * @param time
     *            The time index
     * @param indexesOfFields
     *            The indexes of target and predictors
     * @param record
     *            The record
     * @param areaSize
     *            The new area size, {@link Double#NaN} will be given if no area size
     */
    public void parseRecord(final int time, final int[] indexesOfFields, final double[] record, final double areaSize) {
        // Once a duplicate time has been seen, the location is discarded, so later records are
        // ignored.
        if (hasDuplicatedTime) {
            return;
        }

        // update timestamp
        Span t = new Span(time);
        if (PPMUtils.hasMissingValue(record, indexesOfFields)) {
            hasDuplicatedTime = insertSpanToList(invalidTimes, t);
        } else {
            hasDuplicatedTime = insertSpanToList(validTimes, t);
        }

        // update area size
        if (MissingValue.isMissing(areaSize) || Double.compare(areaSize, this.areaSize) != 0) {
            hasDifferentAreaSize = true;
        }

        if (hasDuplicatedTime || hasDifferentAreaSize) {
            // do not need to special handle this case since it will be filtered
            return;
        }

        // update predictors
        int i = 0;
        for (i = 0; i < indexesOfFields.length - 1; i++) {
            // get the mean values for all the predictors
            means.get(i).updateValue(record[indexesOfFields[i]]);
        }

        // update y mean after transformation to log scale
        double y_mean = Math.log(record[indexesOfFields[i]] / areaSize);
        means.get(i).updateValue(y_mean);
    }

    /**
     * Insert all the spans of the source list into the destination list
     * 
     * @param timesDest
     *          The destination span list
     * @param timesSource
     *          The source span list, which will be merged to destination
     * @param needClone
     *          whether should clone 
     * @return true if there are duplicated times, otherwise false
     */
    private boolean insertSpansToDestList(LinkedList<Span> timesDest, LinkedList<Span> timesSource, boolean needClone) {
        // Cloning keeps the source spans unchanged, because mergeSmall and mergeLarge change the
        // span already in the list in place.
        if (needClone) {
            for (Span t : timesSource) {
                if (insertSpanToList(timesDest, t.clone())) {
                    // Insertion stops at the first duplicate, so the destination may be left only
                    // partly merged. Callers treat that location as invalid anyway.
                    return true;
                }
            }
        } else {
            for (Span t : timesSource) {
                if (insertSpanToList(timesDest, t)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Insert one time index into the span list
     * 
     * @param times
     *            The span list to be inserted into
     * @param time
     *            The time index span to be inserted
     * @return whether there is duplicated time
     */
    private boolean insertSpanToList(LinkedList<Span> times, Span time) {
        boolean isDuplicatedTime = false;

        if (times.size() == 0) {
            times.add(time);
            return isDuplicatedTime;
        }

        // search in case there are some duplicated time indexes
        int index = Collections.binarySearch(times, time);

        if (index >= 0) {
            // check time duplication, which is impossible for a single time
            // series
            isDuplicatedTime = true;
        } else {            
            // This is the standard binarySearch insertion point, and it lies between prev at
            // insertPos - 1 and next at insertPos.
            int insertPos = -index - 1;

            if (insertPos == 0) {
                // just check the next one, insert it or merge with it
                if (time.hasIntersectionWithLargeOne(times.get(insertPos))) {
                    isDuplicatedTime = true;
                } else if (!times.get(insertPos).mergeSmall(time)) {
                    times.add(insertPos, time);
                }
            } else {
                // check the prev one and next one
                Span prev = times.get(-index - 2);
                Span next = null;                
                
                if (time.hasIntersectionWithSmallOne(prev)) {
                    // it's duplicated time if the small one has intersection with the input time
                    isDuplicatedTime = true;
                } else {
                    if (insertPos < times.size()) {
                        next = times.get(insertPos);
                    }
                    
                    if (time.hasIntersectionWithLargeOne(next)) {
                        // it's duplicated time if the large one has intersection with the input time
                        isDuplicatedTime = true;
                    }
                }

                if (!isDuplicatedTime) {
                    // The new span is first joined to prev, then to next, and is only inserted as
                    // a separate node if it touches neither, so adjacent spans never remain split.
                    if (!prev.mergeLarge(time)) {
                        if (next != null) {
                            if (!next.mergeSmall(time)) {
                                times.add(insertPos, time);
                            }
                        } else {
                            times.add(time);
                        }
                    } else {
                        if (next != null) {
                            // If the new span filled the gap between prev and next, they are
                            // joined and the extra next node is removed.
                            if (prev.mergeLarge(next)) {
                                times.remove(insertPos);
                            }
                        }
                    }
                }
            }
        }
        return isDuplicatedTime;
    }

    @Override
    public int getNMerged() {
        // for merging used in reduce
        return nMerged;
    }
    
    @Override
    public void merge(final Location result) {
        // nMerged is counted even for locations with a duplicated time, so it reflects the number
        // of inputs and not the number of usable ones.
        nMerged++;
        if (hasDuplicatedTime) {
            return;
        }
        // A duplicate found in the other part carries over to this location.
        hasDuplicatedTime = result.hasDuplicatedTime;

        // The spans are moved without copying, so they are shared with result from now on.
        boolean needClone = false;
        // merge time index
        if (insertSpansToDestList(validTimes, result.validTimes, needClone)
                || insertSpansToDestList(invalidTimes, result.invalidTimes, needClone)) {
            hasDuplicatedTime = true;
        }

        // merge mean
        if (result.isHasDifferentAreaSize() || hasDifferentAreaSize
                || Double.compare(result.areaSize, areaSize) != 0) {
            hasDifferentAreaSize = true;
        } else {
            int i = 0;
            for (i = 0; i < means.size(); i++) {
                // The means are merged by position, so both sides must have the same list length
                // and the same order.
                means.get(i).merge(result.means.get(i));
            }
        }

    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeBoolean(hasDuplicatedTime);
        dataOutput.writeBoolean(hasDifferentAreaSize);
        dataOutput.writeDouble(areaSize);

        // valid times
        dataOutput.writeInt(validTimes.size());
        for (Span t : validTimes) {
            t.writeObject(dataOutput);
        }
        // invalid times
        dataOutput.writeInt(invalidTimes.size());
        for (Span t : invalidTimes) {
            t.writeObject(dataOutput);
        }
        // means        
        dataOutput.writeInt(means.size());
        for (int i = 0; i < means.size(); i++) {
            // A tag is written before each entry, 0 for ContMean and 1 otherwise, so readObject
            // can rebuild the right type.
            int lab = (means.get(i) instanceof ContMean) ? 0 : 1;            
            dataOutput.writeInt(lab);
            ((ACSerializable)means.get(i)).writeObject(dataOutput);
        }
        // Q
        dataOutput.writeInt(invalidTimesQ.size());
        for (int t : invalidTimesQ) {
            dataOutput.writeInt(t);
        }
        // QZ
        dataOutput.writeInt(invalidTimesQZ.size());
        for (int t : invalidTimesQZ) {
            dataOutput.writeInt(t);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        validTimes = new LinkedList<Span>();
        invalidTimes = new LinkedList<Span>();
        invalidTimesQ = new ArrayList<Integer>();
        invalidTimesQZ = new ArrayList<Integer>();
        means = new ArrayList<MeanOrMode>();
        hasDuplicatedTime = dataInput.readBoolean();
        hasDifferentAreaSize = dataInput.readBoolean();
        areaSize = dataInput.readDouble();

        // valid times
        int validSize = dataInput.readInt();
        for (int i = 0; i < validSize; i++) {
            Span object = new Span();
            object.readObject(dataInput);
            validTimes.add(object);
        }
        // invalid times
        int invalidSize = dataInput.readInt();
        for (int i = 0; i < invalidSize; i++) {
            Span object = new Span();
            object.readObject(dataInput);
            invalidTimes.add(object);
        }
        // means
        int meanSize = dataInput.readInt();
        for (int i = 0; i < meanSize; i++) {
            int lab = dataInput.readInt();
            if (lab == 0) {
                ContMean mean = new ContMean();
                mean.readObject(dataInput);
                means.add(mean);
            } else {
                CatMode mode = new CatMode();
                mode.readObject(dataInput);
                means.add(mode);
            }
        }
        // Q
        int qSize = dataInput.readInt();
        for (int i = 0; i < qSize; i++) {
            invalidTimesQ.add(dataInput.readInt());
        }
        // QZ
        int qzSize = dataInput.readInt();
        for (int i = 0; i < qzSize; i++) {
            invalidTimesQZ.add(dataInput.readInt());
        }

        return this;
    }

    /**
     * Check condition 1, and do missing value handling by getting Q, QZ and
     * means
     * 
     * @param arLag
     *            the AR order which is not zero
     * @return true if there is at least one single valid time span whose count
     *         is not less than arLag + 2, otherwise false
     */
    public boolean checkCondition1AndHandleMissing(final int arLag) {

        // merge valid and invalid times into time region
        LinkedList<Span> allTimes = new LinkedList<Span>();
        boolean needClone = true;
        // The valid and invalid spans together must form one continuous block of time. Their union
        // is built on copies, so the original lists keep their own spans.
        if (insertSpansToDestList(allTimes, validTimes, needClone)
                || insertSpansToDestList(allTimes, invalidTimes, needClone)) {
            // A time present in both lists is a duplicated time.
            throw new ACException(ACStemMessages.ALG_DUPLICATED_LOCATIONTIME);
        }

        int size = allTimes.size();
        // A single span means the observed times are gapless.
        if (size == 1) {
            // One merged span
            timeIndexRange = allTimes.get(0);

            boolean cond1 = false;
            for (Span t : validTimes) {
                // A span of arLag + 2 points is the minimum length. For example, with an arLag of
                // 2, a span needs 4 points.
                if (t.count() >= arLag + 2) {
                    // one long enough valid span is enough
                    cond1 = true;
                    break;
                }
            }

            // generate Q 
            invalidTimesQ = new ArrayList<Integer>();
            for (Span t : invalidTimes) {
                invalidTimesQ.addAll(t.toList());
            }

            // generate QZ
            invalidTimesQZ = createQZListByQ(arLag, timeIndexRange, invalidTimesQ);

            if (invalidTimesQ.size() == 0) {
                // With nothing to impute, the means are dropped, so they are not serialized or
                // used.
                means.clear();
            }

            return cond1;
        } else if (size == 0 || size > 1) {
            // Gaps in the time range cause an exception. An empty location only returns false.
            if (size != 0) {
                throw new ACException(ACStemMessages.ALG_MISSING_LOCATIONTIME);
            }
        }

        return false;
    }

    /**
     * Return the list of invalid Q
     * 
     * @return the invalidQ
     */
    public List<Integer> getInvalidTimesQ() {
        return invalidTimesQ;
    }

    /**
     * Return the list of QZ
     * 
     * @return the QZ
     */
    public List<Integer> getInvalidTimesQZ() {
        return invalidTimesQZ;
    }

    /**
     * Create QZ by a given list of Q
     * 
     * @param arLag
     *            the lag, used to calculate QZ
     * @param listQ
     *            For each invalid data at time t, do Q; which is a group of
     *            invalid data indexes
     * @param timeIndexRange
     *            The whole time range for the series
     * @return The new list for QZ (ascending order)
     */
    private List<Integer> createQZListByQ(final int arLag, final Span timeIndexRange, final List<Integer> listQ) {
        List<Integer> ret = new ArrayList<Integer>();

        // Times before arLag steps into the range are never put in QZ.
        int minStart = arLag + timeIndexRange.getSmall();

        for (Integer t : listQ) {            
            // Each invalid time t adds the times from t to t + arLag, clipped to the range. For
            // example, with a range from 0 to 10, an arLag of 2, and Q of {3, 4}, QZ is {3, 4, 5,
            // 6}.
            int start = (t > minStart) ? t : minStart;            
            int end = t + arLag;
            end = (end > timeIndexRange.getLarge()) ? timeIndexRange.getLarge() : end;
            for (int i = start; i <= end; i++) {
                // Q is in ascending order, so ret stays ascending and binarySearch can be used on
                // it.
                if (Collections.binarySearch(ret, i) < 0) {
                    // not exists, insert into result. It's possible to have duplication
                    ret.add(i);
                }
            }            
        }

        return ret;
    }

    /**
     * Calculate all the L2 numbers for the whole time series
     * 
     * @param arLag
     *          The AR order
     * @return
     *          The total number of L2 in all the valid times in this location 
     */
    public int calculateL2Numbers(int arLag) {
        int ret = 0;
        
        for (Span t : validTimes) {
            // A span with n points holds n - arLag - 1 windows of length arLag + 2. For example,
            // with 6 points and an arLag of 2, there are 3 windows.
            int count = t.count() - arLag - 2;
            if (count >= 0) {
                ret += count + 1;
            }
        }
        
        return ret;
    }

    /**
     * Calculate the same L2 number of the current location with a valid time
     * span of the other one
     * 
     * @param arLag
     *          The AR lag
     * @param other
     *          A valid time span of the other location
     * @return
     *          The number of L2 common to this location and the span
     */
    private int calculateSameL2NumberWithOther(int arLag, Span other) {
        int ret = 0;
        
        // This assumes validTimes is non-empty. Spans lying wholly before or after this location's
        // times share nothing.
        if (other.getLarge() <= validTimes.getFirst().getSmall()) {
            return ret;
        }
        
        if (other.getSmall() >= validTimes.getLast().getLarge()) {
            return ret;
        }
        
        for (Span t : validTimes) {
            if (t.count() < arLag + 2) {
                continue;
            }
            // This counts the windows of length arLag + 2 that fit in the overlap, in the same way
            // as calculateL2Numbers.
            int numOfL2 = other.commonCount(t) - arLag - 2;

            if (numOfL2 >= 0) {
                ret += numOfL2 + 1;
            } else if (numOfL2 == -arLag - 2) {
                // A count equal to -arLag - 2 means no overlap at all. If other ends before t,
                // later spans in the sorted list cannot overlap either, so the loop stops.
                if (other.getLarge() < t.getSmall()) {
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Check condition2 between this location and the other one
     * 
     * @param other
     *            the other location
     * @param arLag
     *            the lag
     * @return true if the same L2 number is bigger than or equal to 2, otherwise false
     */
    public boolean checkCondition2(final int arLag, final Location other) {
        // Calculate L2 from all the valid time intervals
        boolean ret = false;
        int numOfL2Total = 0;
        for (Span t : other.validTimes) {
            if (t.count() < arLag + 2) {
                continue;
            }
            numOfL2Total += this.calculateSameL2NumberWithOther(arLag, t);
            // The loop stops early once two shared windows are found.
            if (numOfL2Total >= 2) {
                ret = true;
                break;
            }
        }        
        
        return ret;
    }

    /**
     * @return the means
     */
    public List<MeanOrMode> getMeans() {
        return means;
    }

    /**
     * @return the areaSize
     */
    public double getAreaSize() {
        return areaSize;
    }
}
