/*
 * Tracks the smallest positive time and the largest time across a stream of single begin/end
 * observations, with -1 meaning no value yet. updateTimePoint moves the two bounds per
 * observation, merge combines partial collectors, and writeObject/readObject carry just those two
 * doubles. The settings from the constructor decide whether end times count.
 */
package com.qualara.ac.aclifetime.dp.mr.prm;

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

public class PRMTimePointsCollector implements TimePointsCollector {

    private double maxTimePoint = -1;
    private double minTimePoint = -1;
    private static final long serialVersionUID = 1L;
    private DPSettings settings = null;

    public PRMTimePointsCollector() {
    }

    public PRMTimePointsCollector(DPSettings dpSettings) {
        this.settings = dpSettings;
    }

    @Override
    public void updateTimePoint(StatusType status, double beginTime, double endTime, double frequency) {
        // With an end field, the first positive time seen (begin, or end when begin is missing)
        // sets both bounds before the case checks below.
        if(this.settings.getEndFieldIndex() != -1){
            double validTimePoint = beginTime;
            if(MissingValue.isMissing(beginTime)){
                validTimePoint = endTime;
            }
            if(validTimePoint > 0){
                if (this.maxTimePoint == -1) {
                    this.maxTimePoint = validTimePoint;
                }
                if (this.minTimePoint == -1) {
                    this.minTimePoint = validTimePoint;
                }
            }

            // Only end present: it can move either bound, but only when positive.
            if(MissingValue.isMissing(beginTime)){
                if(endTime > 0) {
                    if (endTime > this.maxTimePoint) {
                        this.maxTimePoint = endTime;
                    }
                    if (endTime < this.minTimePoint) {
                        this.minTimePoint = endTime;
                    }
                }
            } else if(MissingValue.isMissing(endTime)){
                if(beginTime > 0) {
                    if (beginTime > this.maxTimePoint) {
                        this.maxTimePoint = beginTime;
                    }
                    if (beginTime < this.minTimePoint) {
                        this.minTimePoint = beginTime;
                    }
                }
            } else{
                // Both present: end can raise the maximum and a positive begin can lower the
                // minimum. Example: begin 0 and end 5 on a fresh collector skip the setup above,
                // then max becomes 5 while min stays -1.
                if (endTime > this.maxTimePoint) {
                    this.maxTimePoint = endTime;
                }
                if (beginTime < this.minTimePoint && beginTime > 0) {
                    this.minTimePoint = beginTime;
                }
            }
        }else {
            // Without an end field only positive begin times count; begins 4, 1 and 7 give min 1
            // and max 7.
            if(beginTime > 0) {
                if (this.maxTimePoint == -1) {
                    this.maxTimePoint = beginTime;
                }
                if (this.minTimePoint == -1 && beginTime > 0) {
                    this.minTimePoint = beginTime;
                }

                if (beginTime > this.maxTimePoint) {
                    this.maxTimePoint = beginTime;
                }
                if (beginTime < this.minTimePoint) {
                    this.minTimePoint = beginTime;
                }
            }
        }

    }

    @Override
    public void updateTimePoint(DataVal subjectID, RecurrentDataStatus status, List<double[]> recordList) {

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
        // Order must match readObject; settings is not written.
        dataOutput.writeDouble(this.maxTimePoint);
        dataOutput.writeDouble(this.minTimePoint);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.maxTimePoint = dataInput.readDouble();
        this.minTimePoint = dataInput.readDouble();
        return this;
    }

    @Override
    public void merge(TimePointsCollector other) {
        // other must be a PRMTimePointsCollector or the cast throws ClassCastException. An unset
        // bound here takes other's value, which may itself be -1.
        PRMTimePointsCollector collectorOther = (PRMTimePointsCollector) other;

        if (this.maxTimePoint == -1) {
            this.maxTimePoint = collectorOther.maxTimePoint;
        }
        if (this.minTimePoint == -1) {
            this.minTimePoint = collectorOther.minTimePoint;
        }

        // Example: this max 8 and other max 10 give 10; other's -1 never raises a real maximum.
        if (collectorOther.maxTimePoint > this.maxTimePoint) {
            this.maxTimePoint = collectorOther.maxTimePoint;
        }

        // -1 marks an unset minimum and must not overwrite a real one
        if (collectorOther.minTimePoint > 0 && collectorOther.minTimePoint < this.minTimePoint) {
            this.minTimePoint = collectorOther.minTimePoint;
        }
    }

    public double getMaxTimePoint() {
        return this.maxTimePoint;
    }

    public double getMinTimePoint() {
        return this.minTimePoint;
    }

    @Override
    public String getInstanceClassName() {
        return PRMTimePointsCollector.class.getName();
    }

    @Override
    public PRMTimePointsCollector clone() {
        PRMTimePointsCollector obj = null;
        // Returns a fresh collector with both bounds at -1, sharing only the settings reference.
        obj = new PRMTimePointsCollector(this.settings);
        return obj;
    }
}
