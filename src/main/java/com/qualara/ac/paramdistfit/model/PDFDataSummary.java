package com.qualara.ac.paramdistfit.model;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * PDFDataSummary class for collect the possible data summary
 * total_events  N(#) Number of unique times, event-censoring pair
 * right_censored  N(#) Number of unique right-censoring times, zero frequency censoring pair
 * left_censored N(#) Number of unique left-censoring times, zero frequency censoring pair
 * interval_censored N(#) Number of unique interval-censoring times, zero frequency censoring pair
 * max_time N(#) Maximum time value
 * drop_count N(#) Uncensored: the number of the unwenighted cased with not positive freq,  Censored cases: the not weighted case count for the incorrect data sorted cases
 * drop_freq N(#) Uncensored: the number of the weighted cased with not positive freq,  Censored cases: the weighted case count for the incorrect data sorted cases
 * total_count N(#) The number of the valid cases for Uncensored data, the valid examine cases for the Censored data(no negative time data for example)
 * total_freq N(#) The number of the weighted valid cases for Uncensored data, the weighted valid examine cases for the Censored data(no negative time data for example)
 * conflicted N(#) The  unwenighted count of the cases where the same time item has different censor status
 */
public class PDFDataSummary implements ACSerializable {
    protected double eventsCount = 0.0;
    protected double rightCount = 0.0;
    protected double leftCount = 0.0;
    protected double intervalCount = 0.0;
    protected double maxTime = 0.0;
    protected long dropCount = 0;
    protected long dropFreq = 0;
    protected long totalCount = 0;
    protected long totalFreq = 0;
    protected long conflicted = 0;

    protected long unwUncensored = 0;

    protected long unwRightcensored = 0;

    protected long unwLeftcensored = 0;

    protected long unwIntervalcensored = 0;

    public PDFDataSummary() {
    }

    public double getEventsCount() {
        return eventsCount;
    }

    public double getRightCount() {
        return rightCount;
    }

    public double getLeftCount() {
        return leftCount;
    }

    public double getIntervalCount() {
        return intervalCount;
    }

    public void setEventsCount(double eventsCount) {
        this.eventsCount = eventsCount;
    }

    public void setRightCount(double rightCount) {
        this.rightCount = rightCount;
    }

    public void setLeftCount(double leftCount) {
        this.leftCount = leftCount;
    }

    public void setIntervalCount(double intervalCount) {
        this.intervalCount = intervalCount;
    }

    public double getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(double maxTime) {
        this.maxTime = maxTime;
    }

    public long getDropCount() {
        return dropCount;
    }

    public void setDropCount(long dropCount) {
        this.dropCount = dropCount;
    }

    public long getDropFreq() {
        return dropFreq;
    }

    public void setDropFreq(long dropFreq) {
        this.dropFreq = dropFreq;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalFreq() {
        return totalFreq;
    }

    public void setTotalFreq(long totalFreq) {
        this.totalFreq = totalFreq;
    }

    public long getConflicted() {
        return conflicted;
    }

    public void setConflicted(long conflicted) {
        this.conflicted = conflicted;
    }

    /**
     * The field order here must match readObject exactly, because the stream carries no field
     * names.
     */
    @Override
    public void writeObject(DataOutput out) throws IOException {
        // The four censoring counts are doubles and are written as such, while the drop and total
        // counts are longs.
        out.writeDouble(eventsCount);
        out.writeDouble(rightCount);
        out.writeDouble(leftCount);
        out.writeDouble(intervalCount);
        out.writeDouble(maxTime);
        out.writeLong(dropCount);
        out.writeLong(dropFreq);
        out.writeLong(totalCount);
        out.writeLong(totalFreq);
        out.writeLong(conflicted);
        // The unweighted per-status counts are written last; any new field must go in the same
        // position in both methods.
        out.writeLong(unwUncensored);
        out.writeLong(unwRightcensored);
        out.writeLong(unwLeftcensored);
        out.writeLong(unwIntervalcensored);

    }

    @Override
    public Object readObject(DataInput in) throws IOException {
        eventsCount = in.readDouble();
        rightCount = in.readDouble();
        leftCount = in.readDouble();
        intervalCount = in.readDouble();
        maxTime = in.readDouble();
        dropCount = in.readLong();
        dropFreq = in.readLong();
        totalCount = in.readLong();
        totalFreq = in.readLong();
        conflicted = in.readLong();
        unwUncensored = in.readLong();
        unwRightcensored = in.readLong();
        unwLeftcensored = in.readLong();
        unwIntervalcensored = in.readLong();
        return this;
    }


    public long getUnwUncensored() {
        return unwUncensored;
    }


    public void setUnwUncensored(long unwUncensored) {
        this.unwUncensored = unwUncensored;
    }


    public long getUnwRightcensored() {
        return unwRightcensored;
    }


    public void setUnwRightcensored(long unwRightcensored) {
        this.unwRightcensored = unwRightcensored;
    }


    public long getUnwLeftcensored() {
        return unwLeftcensored;
    }


    public void setUnwLeftcensored(long unwLeftcensored) {
        this.unwLeftcensored = unwLeftcensored;
    }


    public long getUnwIntervalcensored() {
        return unwIntervalcensored;
    }


    public void setUnwIntervalcensored(long unwIntervalcensored) {
        this.unwIntervalcensored = unwIntervalcensored;
    }

}
