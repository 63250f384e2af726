/*
 * Tracks the element-wise minimum and maximum of every sample value offered, held as two
 * SampleValue objects of the same type as the first value seen. The first value is cloned into
 * both bounds, and later values tighten them in place through the value setters. merge feeds
 * another range's bounds through the same path. Both bounds stay null until a non-null value
 * arrives, and serialization writes them with a presence flag so that null survives a round trip.
 */
package com.qualara.ac.actimeseries.datetime.detect.samples;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SampleValueRange implements ACSerializable {

    private static final long serialVersionUID = -5905165785787633832L;

//***************************************************************************************************************
// Members
//***************************************************************************************************************

    private SampleValue eachValMin;
    /**
     * For vector values each element is bounded separately, so neither bound has to equal any
     * single value seen.
     */
    private SampleValue eachValMax;

//***************************************************************************************************************
// Constructors
//***************************************************************************************************************

    public SampleValueRange() {}

//***************************************************************************************************************
// Methods
//***************************************************************************************************************

    public void update(SampleValue value, double count) {
        // The count is ignored; the range depends only on which values were seen.
        this.update(value);
    }

    public void merge(SampleValueRange range) {
        // Folding in the other range's max and min is enough, since every value it saw lies
        // between them element-wise; a null bound from an empty range is skipped.
        this.update(range.eachValMax);
        this.update(range.eachValMin);
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Min is written before max, and readObject reads them in that same order.
        SampleValueUtil.writeObject(this.eachValMin, dataOutput);
        SampleValueUtil.writeObject(this.eachValMax, dataOutput);
    }

    @Override
    public SampleValueRange readObject(DataInput dataInput) throws IOException {
        this.eachValMin = SampleValueUtil.readObject(dataInput);
        this.eachValMax = SampleValueUtil.readObject(dataInput);
        return this;
    }

    public SampleValue getEachValMin() {
        return this.eachValMin;
    }

    public SampleValue getEachValMax() {
        return this.eachValMax;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (this.eachValMax == null ? 0 : this.eachValMax.hashCode());
        result = prime * result + (this.eachValMin == null ? 0 : this.eachValMin.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null) {
            return false;
        }
        if(this.getClass() != obj.getClass()) {
            return false;
        }
        SampleValueRange other = (SampleValueRange) obj;
        if(this.eachValMax == null) {
            if(other.eachValMax != null) {
                return false;
            }
        } else if(!this.eachValMax.equals(other.eachValMax)) {
            return false;
        }
        if(this.eachValMin == null) {
            if(other.eachValMin != null) {
                return false;
            }
        } else if(!this.eachValMin.equals(other.eachValMin)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SampleValueRange [eachValMin=" + this.eachValMin + ", eachValMax=" + this.eachValMax + "]";
    }

    private void update(SampleValue value) {
        if(value == null) {
            return;
        }

        if(this.eachValMin == null) {
            // Cloning keeps the in-place updates below from changing the caller's object; on the
            // first call the value is then compared with its own copy and nothing changes.
            this.eachValMin = (SampleValue) value.clone();
        }
        if(this.eachValMax == null) {
            this.eachValMax = (SampleValue) value.clone();
        }

        switch(value.getType()) {
            case STD:
                if(value.getStdValue() < this.eachValMin.getStdValue()) {
                    this.eachValMin.setStdValue(value.getStdValue());
                }
                if(value.getStdValue() > this.eachValMax.getStdValue()) {
                    this.eachValMax.setStdValue(value.getStdValue());
                }
                break;
            case NON_STD:
                double[] curVals = value.getNonStdValue();
                double[] minVals = this.eachValMin.getNonStdValue();
                double[] maxVals = this.eachValMax.getNonStdValue();
                // The loop runs over the stored bound's length, so each later vector needs at
                // least that many elements. For example, bounds [2, 8] and offered [5, 1] give min
                // [2, 1] and max [5, 8].
                for(int i = 0; i < minVals.length; ++i) {
                    if(curVals[i] < minVals[i]) {
                        minVals[i] = curVals[i];
                    }
                    if(curVals[i] > maxVals[i]) {
                        maxVals[i] = curVals[i];
                    }
                }
                // With NonStdSampleValue the getters return the stored arrays, so the edits above
                // already apply and the setters store the same arrays again.
                this.eachValMin.setNonStdValue(minVals);
                this.eachValMax.setNonStdValue(maxVals);
                break;
        }
    }

}
