/*
 * Records, for one key, which times had complete records and which had missing fields, and tests
 * the resulting series against a lag arLag. parseRecord adds single times and feeds per-field
 * MeanOrMode accumulators, merge folds in another partial Location, and writeObject/readObject
 * carry the state in one fixed field order. Afterwards checkCondition1AndHandleMissing needs all
 * times to collapse into one Span and derives the missing-time lists, while calculateL2Numbers and
 * checkCondition2 count windows of arLag + 2 consecutive valid times. Once a duplicated time is
 * found, hasDuplicatedTime stays set and later records and merges add nothing.
 */
package com.qualara.ac.stp.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.acstem.mr.detectmissing.CatMode;
import com.qualara.ac.acstem.mr.detectmissing.ContMean;
import com.qualara.ac.acstem.mr.detectmissing.MeanOrMode;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * to store fields in multi key to decide locations of valid/invalid values
 */
public class Location implements ACSerializable, Mergeable<Location> {

    private static final long               serialVersionUID    = 1272674599419277090L;

    /**
     * Kept sorted and non-overlapping by insertSpanToList, whose binarySearch depends on that
     * order; readObject restores them in the order writeObject wrote them.
     */
    private LinkedList<Span>                validTimes          = new LinkedList<Span>();
    private LinkedList<Span>                invalidTimes        = new LinkedList<Span>();
    /**
     * Filled only by checkCondition1AndHandleMissing: each missing time, and for QZ those times
     * stretched forward by arLag and clipped to timeIndexRange.
     */
    private List<Integer>                   invalidTimesQ       = new ArrayList<Integer>();
    private List<Integer>                   invalidTimesQZ      = new ArrayList<Integer>();
    /**
     * One accumulator per entry of indexesOfFields, in the same order; the last belongs to the
     * target field.
     */
    private List<MeanOrMode>                means               = new ArrayList<MeanOrMode>();
    /**
     * Set only when all times form one Span; neither it nor nMerged is serialized.
     */
    private Span                            timeIndexRange;
    boolean                                 hasDuplicatedTime   = false;
    boolean                                 isTargetConst       = true;
    private int                             nMerged             = 1;

    public Location() {
    }

    public Location(List<MeanOrMode> means) {
        this.means = means;
    }

    public boolean isHasDuplicatedTime() {
        return hasDuplicatedTime;
    }

    public LinkedList<Span> getValidTimes() {
        return validTimes;
    }

    public LinkedList<Span> getInvalidTimes() {
        return invalidTimes;
    }

    public Span getTimeIndexRange() {
        return timeIndexRange;
    }

    /**
     * Requires means.size() at least indexesOfFields.length, since means[i] takes
     * record[indexesOfFields[i]]; the last index is the target field.
     */
    public void parseRecord(int time, int[] indexesOfFields, double[] record) {
        if(hasDuplicatedTime){
            return;
        }
        Span t = new Span(time);
        if (STPUtils.hasMissingValue(record, indexesOfFields)) {
            hasDuplicatedTime = insertSpanToList(invalidTimes, t);
        }
        else {
            hasDuplicatedTime = insertSpanToList(validTimes, t);
        }

        // The record that raises the duplicate flag does not reach the accumulators, though the
        // target check below still runs on it.
        if(!hasDuplicatedTime){
            for (int i = 0; i < indexesOfFields.length ; i++){
                means.get(i).updateValue(record[indexesOfFields[i]]);
            }
        }

        // y is compared with the last accumulator after the update above; any non-missing y that
        // differs under Double.compare clears the flag for good.
        if(isTargetConst){
            double y =  record[indexesOfFields[indexesOfFields.length - 1]];
            if(!MissingValue.isMissing(y)){
                if( Double.compare(y, means.get((indexesOfFields.length - 1)).getValue()) != 0){
                    isTargetConst = false;
                }
            }

        }
    }

    /**
     * Returns true at the first duplicate and stops there. With needClone the inserted copies can
     * be merged without changing the source spans; without it the source objects become part of
     * timesDest.
     */
    private boolean insertSpansToDestList(LinkedList<Span> timesDest, LinkedList<Span> timesSource, boolean needClone) {
        if(needClone){
            for (Span t : timesSource) {
                if(insertSpanToList(timesDest, t.clone())){
                    return true;
                }
            }
        }else{
            for (Span t : timesSource) {
                if(insertSpanToList(timesDest, t)){
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("rawtypes")
    private boolean insertSpanToList(LinkedList<Span> times, Span time) {
        boolean isDuplicatedTime = false;
        if(times.size() == 0){
            times.add(time);
        }else{
            int index = Collections.binarySearch(times, time);
            if(index >= 0){
                isDuplicatedTime = true;
            }else{
                // Turns binarySearch's negative result back into the insertion point, e.g. index
                // -3 gives insertPos 2, so prev is times.get(1).
                int insertPos = -index - 1;
                if(insertPos == 0){
                    if(time.hasIntersectionWithLargeOne(times.get(insertPos))){
                        isDuplicatedTime = true;
                    }else if(!(times.get(insertPos)).mergeSmall(time)){
                        times.add(insertPos, time);
                    }
                }else{
                    Span prev = times.get(-index - 2);
                    Span next = null;
                    if(time.hasIntersectionWithSmallOne(prev)){
                        isDuplicatedTime = true;
                    }else{
                        if(insertPos < times.size()){
                            next = times.get(insertPos);
                        }
                        if(time.hasIntersectionWithLargeOne(next)){
                            isDuplicatedTime = true;
                        }
                    }
                    if(!isDuplicatedTime){
                        if(!prev.mergeLarge(time)){
                            if(next != null){
                                if(!next.mergeSmall(time)){
                                    times.add(insertPos, time);
                                }
                            }else{
                                times.add(time);
                            }
                        }else{
                            // Once prev has absorbed time it may reach next; when prev also
                            // absorbs next, next is removed so stored spans stay separate.
                            if(next != null){
                                if(prev.mergeLarge(next)){
                                    times.remove(insertPos);
                                }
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
        return nMerged;
    }

    /**
     * Counts the merge even when already flagged. The spans of result are inserted without
     * copying, so they may change through this Location. The || skips the invalid list once the
     * valid list has found a duplicate.
     */
    @Override
    public void merge(Location result) {
        nMerged++;
        if(hasDuplicatedTime){
            return;
        }
        hasDuplicatedTime = result.hasDuplicatedTime;
        boolean needClone = false;
        if(insertSpansToDestList(validTimes, result.validTimes, needClone)
                || insertSpansToDestList(invalidTimes, result.invalidTimes, needClone)){
            hasDuplicatedTime = true;
        }

        // Stays constant only if both sides were constant and their last accumulators hold the
        // same value.
        isTargetConst = isTargetConst && result.isTargetConst;
        if(isTargetConst){
            if(Double.compare(means.get(means.size() - 1).getValue(),
                    result.means.get(result.means.size() - 1).getValue()) != 0){
                isTargetConst  = false;
            }
        }

        // Assumes result.means has at least as many accumulators, in the same field order.
        for(int i = 0; i < means.size(); i++){
            means.get(i).merge(result.means.get(i));
        }
    }

    /**
     * The write order here must match the read order in readObject exactly.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeBoolean(hasDuplicatedTime);

        dataOutput.writeInt(validTimes.size());
        for (Span t : validTimes) {
            t.writeObject(dataOutput);
        }
        dataOutput.writeInt(invalidTimes.size());
        for (Span t : invalidTimes) {
            t.writeObject(dataOutput);
        }
        dataOutput.writeInt(means.size());
        for (int i = 0; i < means.size(); i++) {
            // Tag 0 marks a ContMean and 1 anything else, which readObject rebuilds as a CatMode.
            int lab = means.get(i) instanceof ContMean ? 0 : 1;
            dataOutput.writeInt(lab);
            ((ACSerializable) means.get(i)).writeObject(dataOutput);
        }
        dataOutput.writeInt(invalidTimesQ.size());
        for(int t : invalidTimesQ){
            dataOutput.writeInt(t);
        }
        dataOutput.writeInt(invalidTimesQZ.size());
        for(int t : invalidTimesQZ){
            dataOutput.writeInt(t);
        }
        dataOutput.writeBoolean(isTargetConst);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        validTimes = new LinkedList<Span>();
        invalidTimes = new LinkedList<Span>();
        invalidTimesQ = new ArrayList<Integer>();
        invalidTimesQZ = new ArrayList<Integer>();
        means = new ArrayList<MeanOrMode>();

        hasDuplicatedTime = dataInput.readBoolean();

        int validSize = dataInput.readInt();
        for (int i = 0; i < validSize; i++) {
            Span object = new Span();
            object.readObject(dataInput);
            validTimes.add(object);
        }

        int invalidSize = dataInput.readInt();
        for (int i = 0; i < invalidSize; i++) {
            Span object = new Span();
            object.readObject(dataInput);
            invalidTimes.add(object);
        }

        int meanSize = dataInput.readInt();
        for (int i = 0; i < meanSize; i++) {
            int lab = dataInput.readInt();
            if (lab == 0) {
                ContMean mean = new ContMean();
                mean.readObject(dataInput);
                means.add(mean);
            }
            else {
                CatMode mode = new CatMode();
                mode.readObject(dataInput);
                means.add(mode);
            }
        }

        int qSize = dataInput.readInt();
        for(int i = 0; i < qSize; i++){
            invalidTimesQ.add(dataInput.readInt());
        }

        int qzSize = dataInput.readInt();
        for(int i = 0; i < qzSize; i++){
            invalidTimesQZ.add(dataInput.readInt());
        }

        isTargetConst = dataInput.readBoolean();

        return this;
    }

    /**
     * Works on cloned spans so validTimes and invalidTimes keep their own boundaries. A time in
     * both lists throws ALG_DUPLICATED_LOCATIONTIME, times that do not join into one span throw
     * ALG_MISSING_LOCATIONTIME, and no times at all returns false.
     */
    public boolean checkCondition1AndHandleMissing(int arLag) {
        boolean needClone = true;
        LinkedList<Span> allTimes = new LinkedList<Span>();
        if (insertSpansToDestList(allTimes, validTimes, needClone)
                || insertSpansToDestList(allTimes, invalidTimes, needClone)) {
            // A time in both the valid and the invalid times is a duplicated time.
            throw new ACException(ACStemMessages.ALG_DUPLICATED_LOCATIONTIME);
        }
        int size = allTimes.size();
        // One span means the times are contiguous. Condition 1 holds if any valid span counts at
        // least arLag + 2 times, e.g. 4 when arLag is 2.
        if (size == 1) {
            timeIndexRange = allTimes.get(0);
            boolean cond1 = false;
            for (Span t : validTimes) {
                if (t.count() >= arLag + 2) {
                    cond1 = true;
                    break;
                }
            }

            invalidTimesQ = new ArrayList<Integer>();
            for(Span t: invalidTimes){
                invalidTimesQ.addAll(t.toList());
            }
            invalidTimesQZ = createQZListByQ(arLag, timeIndexRange, invalidTimesQ);
            // With no missing times the accumulators are emptied.
            if(invalidTimesQ.size() == 0){
                means.clear();
            }
            return cond1;
        }
        else if (size == 0 || size <= 1) {
            return false;
        }
        else {
            throw new ACException(ACStemMessages.ALG_MISSING_LOCATIONTIME);
        }
    }

    public List<Integer> getInvalidTimesQ() {
        return invalidTimesQ;
    }

    public List<Integer> getInvalidTimesQZ() {
        return invalidTimesQZ;
    }

    /**
     * Each missing time t covers t to t + arLag, starting no earlier than range start + arLag and
     * ending no later than range end. E.g. with arLag 2, range 0..10 and listQ [1, 9], minStart is
     * 2, so 1 yields 2..3 and 9 yields 9..10, giving [2, 3, 9, 10]. The binarySearch
     * de-duplication relies on ret staying ascending, which holds when listQ is ascending.
     */
    private List<Integer> createQZListByQ(int arLag, Span timeIndexRange, List<Integer> listQ) {
        List<Integer> ret = new ArrayList<Integer>();
        int minStart = arLag + timeIndexRange.getSmall();
        int start, end;
        for(Integer t : listQ){
            start = t > minStart ? t : minStart;
            end = t + arLag;
            end = end > timeIndexRange.getLarge() ? timeIndexRange.getLarge(): end;
            for(int i = start; i <= end; i++){
                if(Collections.binarySearch(ret, i) < 0){
                    ret.add(i);
                }
            }
        }
        return ret;
    }

    /**
     * A valid span of count c holds c - arLag - 1 windows of arLag + 2 times, e.g. count 6 with
     * arLag 2 adds 3, and count 3 adds none.
     */
    public int calculateL2Numbers(int arLag) {
        int ret = 0;
        for(Span t: validTimes){
            int count = t.count() - arLag - 2;
            if(count >= 0){
                ret += count + 1;
            }
        }
        return ret;
    }

    /**
     * Counts the same windows, but only over the times other shares with each long enough valid
     * span. validTimes must be non-empty, since getFirst and getLast throw on an empty list.
     */
    private int calculateSameL2NumberWithOther(int arLag, Span other) {
        int ret = 0;
        if(other.getLarge() <= validTimes.getFirst().getSmall() ||
                other.getSmall() >= validTimes.getLast().getLarge()){
            return ret;
        }
        for(Span t: validTimes){
            if(t.count() < arLag + 2){
                continue;
            }
            int numOfL2 = other.commonCount(t) - arLag - 2;
            if(numOfL2 >= 0){
                ret += numOfL2 + 1;
            }
            else if(numOfL2 == -arLag - 2 && other.getLarge() < t.getSmall()){
                break;
            }
        }
        return ret;
    }

    /**
     * True once the long enough valid spans of other share two or more windows with this
     * Location's valid spans; the sum stops at 2, so it is not a full count.
     */
    public boolean checkCondition2(int arLag, Location other) {
        boolean ret = false;
        int numOfL2Total = 0;
        for(Span t: other.validTimes){
            if(t.count() < arLag + 2){
                continue;
            }
            numOfL2Total += calculateSameL2NumberWithOther(arLag, t);
            if(numOfL2Total >= 2) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    public List<MeanOrMode> getMeans() {
        return means;
    }

}
