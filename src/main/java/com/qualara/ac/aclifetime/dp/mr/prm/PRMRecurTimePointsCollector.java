/*
 * Collects, over recurrent-event data fed one subject at a time, the smallest positive start time,
 * the largest time, the sorted set of distinct time points and whether any record carried a
 * failure status. updateTimePoint handles one subject's record list, merge folds partial
 * collectors together, and writeObject/readObject carry the state between them in a fixed order.
 * Once the number of distinct time points reaches the configured maximum, isOverLimitation is set
 * and later input is ignored. The settings given to the constructor supply the field indexes and
 * the limit.
 */
package com.qualara.ac.aclifetime.dp.mr.prm;

import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.TreeSet;

public class PRMRecurTimePointsCollector implements TimePointsCollector{

    /**
     * Both bounds use -1 to mean no value seen yet, and the update rules below test for exactly
     * -1.
     */
    private double maxTimePoint = -1;
    private double minTimePoint = -1;
    private static final long serialVersionUID = 1L;
    private DPSettings settings = null;
    /**
     * Distinct begin and end times from every record seen, kept sorted and deduplicated by the
     * TreeSet; its size is what the limit check counts.
     */
    private TreeSet<Double> recurrentTimePoints = new TreeSet<Double>();
    private int maxNumObservations = 0;

    /**
     * Sticky flag: once true, updateTimePoint returns without touching any state and merge ignores
     * other collectors.
     */
    private boolean isOverLimitation = false;
    private boolean hasFailureStatus= false;

    public PRMRecurTimePointsCollector() {
    }

    public PRMRecurTimePointsCollector(DPSettings dpSettings) {
        this.settings = dpSettings;
    }

    @Override
    public void updateTimePoint(StatusType status, double beginTime, double endTime, double frequency) {

    }

    /**
     * For VALID or NONCONSECUTIVE status recordList must be non-empty, because its first and last
     * entries are read without a size check. Bounds change only for those two statuses, but time
     * points and the failure flag are gathered for every status.
     */
    @Override
    public void updateTimePoint(DataVal subjectID, RecurrentDataStatus status, List<double[]> recordList) {
        if(!isOverLimitation) {
            if (status == RecurrentDataStatus.VALID || status == RecurrentDataStatus.NONCONSECUTIVE) {
                if (this.settings.getEndFieldIndex() != -1) {
                    // The largest time comes from the last record's end field, falling back to its
                    // begin field when the end is missing, so the last record is treated as the
                    // latest.
                    double maxTime = recordList.get(recordList.size() - 1)[this.settings.getEndFieldIndex()];
                    if(MissingValue.isMissing(maxTime)){
                        maxTime = recordList.get(recordList.size() - 1)[this.settings.getBeginFieldIndex()];
                    }

                    double minTime = recordList.get(0)[this.settings.getBeginFieldIndex()];
                    if (MissingValue.isMissing(minTime)) {
                        minTime = recordList.get(0)[this.settings.getEndFieldIndex()];
                    }

                    // skip leading records without a positive time
                    for (int index = 1; minTime <= 0.0 && index < recordList.size(); index++) {
                        // Example: begin times 0, 0 and 3.5 leave minTime at 3.5; if no record has
                        // a positive time, minTime ends as the last record's non-positive value.
                        minTime = recordList.get(index)[this.settings.getBeginFieldIndex()];
                        if (MissingValue.isMissing(minTime)) {
                            minTime = recordList.get(index)[this.settings.getEndFieldIndex()];
                        }
                    }

                    // A positive value replaces an unset or non-positive minimum, and a smaller
                    // positive value replaces a larger one. Example: with minTimePoint 5, minTime
                    // 2 gives 2 while minTime 0 keeps 5.
                    if (this.minTimePoint == -1 || (this.minTimePoint <= 0 && minTime > 0)) {
                        this.minTimePoint = minTime;
                    }
                    if (this.minTimePoint > minTime && minTime > 0) {
                        this.minTimePoint = minTime;
                    }

                    if (this.maxTimePoint == -1) {
                        this.maxTimePoint = maxTime;
                    }
                    if (this.maxTimePoint < maxTime) {
                        this.maxTimePoint = maxTime;
                    }
                } else {
                    // Without an end field the subject's largest time is the sum of all begin
                    // values; begin values 2, 3 and 4 give maxTime 9.
                    double maxTime = 0;
                    for (int i = 0; i < recordList.size(); i++) {
                        maxTime = maxTime + recordList.get(i)[this.settings.getBeginFieldIndex()];
                    }
                    double minTime = recordList.get(0)[this.settings.getBeginFieldIndex()];
                    for (int index = 1; minTime <= 0.0 && index < recordList.size(); index++) {
                        minTime = recordList.get(index)[this.settings.getBeginFieldIndex()];
                    }

                    if (this.minTimePoint == -1 || (this.minTimePoint <= 0 && minTime > 0)) {
                        this.minTimePoint = minTime;
                    }
                    if (this.minTimePoint > minTime && minTime > 0) {
                        this.minTimePoint = minTime;
                    }

                    if (this.maxTimePoint == -1) {
                        this.maxTimePoint = maxTime;
                    }
                    if (this.maxTimePoint < maxTime) {
                        this.maxTimePoint = maxTime;
                    }
                }
            }

            // Every begin value, and every end value when an end field is set, goes into the set;
            // a time repeated across records or subjects counts once.
            for (double[] record : recordList) {
                double beginTime = record[this.settings.getBeginFieldIndex()];
                this.recurrentTimePoints.add(beginTime);
                if (this.settings.getEndFieldIndex() != -1) {
                    this.recurrentTimePoints.add(record[this.settings.getEndFieldIndex()]);
                }

                if(!this.hasFailureStatus){
                    // Without a status field each record is read as status 0. The scan stops for
                    // good once any record maps to StatusType.Failure, since the flag is never
                    // cleared.
                    double recurDataStatus = 0.0D;
                    if (this.settings.getStatusFieldIndex() != -1) {
                        recurDataStatus = record[this.settings.getStatusFieldIndex()];
                    }
                    StatusType statusType = StatusType.fromInt((int) recurDataStatus);
                    if(statusType == StatusType.Failure){
                        this.hasFailureStatus = true;
                    }
                }
            }

            // The check runs after the whole list is added, so the set can exceed the limit by the
            // points of the subject that crossed it.
            if (this.recurrentTimePoints.size() >= settings.getMaxNumFailureTimePoints()) {
                this.isOverLimitation = true;
            }
        }
    }

    @Override
    public void calculator() {

    }

    @Override
    public int getNMerged() {
        return 0;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Field order must match readObject exactly; settings is not written, so a read collector
        // keeps whatever settings it was constructed with.
        dataOutput.writeDouble(this.maxTimePoint);
        dataOutput.writeDouble(this.minTimePoint);
        dataOutput.writeBoolean(this.isOverLimitation);
        dataOutput.writeBoolean(this.hasFailureStatus);
        DPUtils.writeDoubleTreeSet(this.recurrentTimePoints, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.maxTimePoint = dataInput.readDouble();
        this.minTimePoint = dataInput.readDouble();
        this.isOverLimitation = dataInput.readBoolean();
        this.hasFailureStatus = dataInput.readBoolean();
        this.recurrentTimePoints = DPUtils.readDoubleTreeSet(dataInput);
        return this;
    }

    @Override
    public void merge(TimePointsCollector other) {
        // other must be a PRMRecurTimePointsCollector or the cast throws ClassCastException.
        PRMRecurTimePointsCollector collectorOther = (PRMRecurTimePointsCollector) other;

        // Over-limit status spreads from either side; once it is set here nothing from other is
        // merged, including its time points and failure flag.
        if(collectorOther.isOverLimitation){
            this.isOverLimitation = true;
        }

        if (!this.isOverLimitation) {
            this.recurrentTimePoints.addAll(collectorOther.recurrentTimePoints);
            if (this.maxTimePoint == -1) {
                this.maxTimePoint = collectorOther.maxTimePoint;
            }
            if (this.minTimePoint == -1) {
                this.minTimePoint = collectorOther.minTimePoint;
            }

            if (collectorOther.maxTimePoint > this.maxTimePoint) {
                this.maxTimePoint = collectorOther.maxTimePoint;
            }

            // A positive minimum from other wins when this one is unset or non-positive, or when
            // it is smaller; this 6 and other 4 give 4, while other -1 or 0 is ignored.
            if (collectorOther.minTimePoint > 0 && (this.minTimePoint <= 0 || collectorOther.minTimePoint < this.minTimePoint)) {
                this.minTimePoint = collectorOther.minTimePoint;
            }

            if(collectorOther.hasFailureStatus){
                this.hasFailureStatus = collectorOther.hasFailureStatus;
            }
        }
    }

    public double getMaxTimePoint() {
        return this.maxTimePoint;
    }

    public double getMinTimePoint() {
        return this.minTimePoint;
    }

    public double[] getRecurrentTimePoint(){
        return DPUtils.treeSetToArray(this.recurrentTimePoints);
    }

    public boolean isOverLimitation() {
        return this.isOverLimitation;
    }

    public void setOverLimitation(boolean isOverLimitation) {
        this.isOverLimitation = isOverLimitation;
    }

    @Override
    public String getInstanceClassName() {
        return PRMRecurTimePointsCollector.class.getName();
    }

    @Override
    public PRMRecurTimePointsCollector clone() {
        PRMRecurTimePointsCollector obj = null;
        obj = new PRMRecurTimePointsCollector(this.settings);
        return obj;
    }

    public boolean isHasFailureStatus() {
        return hasFailureStatus;
    }

    public void setHasFailureStatus(boolean hasFailureStatus) {
        this.hasFailureStatus = hasFailureStatus;
    }
}
