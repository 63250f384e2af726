/*
 * Holds the running state of a smoothing model: a level, a trend, and up to two seasonal cycles.
 * Each cycle is an array of seasonal factors plus a current phase index into it. Callers read the
 * factor at the current phase with GetSeason or GetSecondSeason, write it back with SetSeason or
 * SetSecondSeason, and advance the index with ShiftPhase or ShiftSecondPhase, which wrap around
 * the array length. Arrays of length 0 or 1 act as no cycle: the setters and shifts leave them
 * untouched, and the cycle-length getters report 1. The state can be deep-copied with clone and
 * round-tripped through readObject and writeObject, which use the same field order.
 */
package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Represents the state of an exponential smoothing model.
 */
@FromCppClass("WIESSmState")
public class WIESSmState implements ACSerializable, Cloneable {
    private double fLevel;

    private double fTrend;

    /**
     * Index into fSeason for the current period; SetPhase and ShiftPhase keep it between 0 and
     * length - 1 whenever the cycle has more than one entry.
     */
    private int fPhase;

    private double[] fSeason;

    private int fSecondPhase;

    private double[] fSecondSeason;

    /**
     * All values are zero and both cycles are empty, so the state has no seasonality until fields
     * are set or read in.
     */
    public WIESSmState() {
        this(0, 0, 0, ArrayUtils.ZERO_DOUBLE_ARRAY);
    }

    /**
     * Single-cycle form: the second cycle is empty with phase 0.
     */
    public WIESSmState(double level, double trend, int phase, double[] season) {
        this(level, trend, phase, season, 0, ArrayUtils.ZERO_DOUBLE_ARRAY);
    }

    /**
     * Constructor with a second seasonal cycle.
     */
    public WIESSmState(double level, double trend, int phase, double[] season, int secondPhase,
            double[] secondSeason) {
        // The arrays are kept by reference, not copied, so the setters below also change the
        // caller's arrays; use clone for an independent copy.
        this.fLevel = level;
        this.fTrend = trend;
        this.fPhase = phase;
        this.fSeason = season;
        this.fSecondPhase = secondPhase;
        this.fSecondSeason = secondSeason;
    }

    public double Level() {
        return fLevel;
    }

    public double Trend() {
        return fTrend;
    }

    /**
     * An empty array and a one-entry array both count as a cycle of length 1, so callers can use
     * the result as a divisor or loop bound without checking for zero.
     */
    public int CycleLength() {
        return fSeason.length > 1 ? fSeason.length : 1;
    }

    public int SecondCycleLength() {
        return fSecondSeason.length > 1 ? fSecondSeason.length : 1;
    }

    public int Phase() {
        return fPhase;
    }

    public int SecondPhase() {
        return fSecondPhase;
    }

    public double[] Season() {
        return fSeason;
    }

    public double[] SecondSeason() {
        return fSecondSeason;
    }

    /**
     * Reduces any phase modulo the array length, so phase 13 on a 12-entry season reads index 1.
     * An empty array returns -1 instead of a factor.
     */
    public double Season(int phase) {
        double season;
        if (fSeason.length != 0) {
            phase = phase % (fSeason.length);
            season = fSeason[phase];
        }
        else
            season = -1;

        return season;
    }

    /**
     * Returns the seasonal component of the second seasonal cycle for a given phase.
     */
    public double SecondSeason(int phase) {
        double season;
        if (fSecondSeason.length != 0) {
            phase = phase % (fSecondSeason.length);
            season = fSecondSeason[phase];
        }
        else
            season = -1;

        return season;
    }

    /**
     * Reads at the stored phase without reducing it, and returns -1 when the season array is
     * empty.
     */
    public double GetSeason() {
        double season;
        if (fSeason.length != 0)
            season = fSeason[fPhase];
        else
            season = -1;

        return season;
    }

    /**
     * Returns the seasonal component of the second seasonal cycle at the current phase.
     */
    public double GetSecondSeason() {
        double season;
        if (fSecondSeason.length != 0)
            season = fSecondSeason[fSecondPhase];
        else
            season = -1;

        return season;
    }

    public void SetLevel(double level) {
        fLevel = level;
    }

    public void SetTrend(double trend) {
        fTrend = trend;
    }

    /**
     * For cycles of length 0 or 1 the call is ignored and fPhase keeps its value. Otherwise the
     * phase is reduced modulo the length, so 14 on a 12-entry cycle stores 2.
     */
    public void SetPhase(int phase) {
        if (fSeason.length > 1)
            fPhase = phase % (fSeason.length);
    }

    /**
     * Sets the current phase of the second seasonal cycle.
     */
    public void SetSecondPhase(int phase) {
        if (fSecondSeason.length > 1)
            fSecondPhase = phase % (fSecondSeason.length);
    }

    /**
     * Writes at the current phase only when the cycle has at least two entries, so a one-entry
     * season array is never changed here.
     */
    public void SetSeason(double season) {
        if (fSeason.length > 1)
            fSeason[fPhase] = season;
    }

    /**
     * Sets the seasonal component of the second seasonal cycle at the current phase.
     */
    public void SetSecondSeason(double season) {
        if (fSecondSeason.length > 1)
            fSecondSeason[fSecondPhase] = season;
    }

    public void SetSeason(double season, int phase) {
        if (fSeason.length > 1) {
            phase = phase % (fSeason.length);
            fSeason[phase] = season;
        }
    }

    /**
     * Sets the seasonal component of the second seasonal cycle for a given phase.
     */
    public void SetSecondSeason(double season, int phase) {
        if (fSecondSeason.length > 1) {
            phase = phase % (fSecondSeason.length);
            fSecondSeason[phase] = season;
        }
    }

    public void ShiftPhase() {
        ShiftPhase(false);
    }

    /**
     * Shifts to the next phase in the second seasonal cycle in a forward direction.
     */
    public void ShiftSecondPhase() {
        ShiftSecondPhase(false);
    }

    /**
     * Backward from phase 0 wraps to the last index, and forward from the last index wraps to 0.
     * On a 4-entry cycle, forward steps from 2 go 3, 0, 1.
     */
    public void ShiftPhase(boolean backward) {
        if (fSeason.length > 1) {
            if (backward) {
                if (fPhase != 0)
                    fPhase--;
                else
                    fPhase = fSeason.length - 1;
            } else if (++fPhase == fSeason.length)
                fPhase = 0;
        }
    }

    /**
     * Shifts to the next phase in the second seasonal cycle in a backward or forward direction, depending on the method
     * parameter.
     */
    public void ShiftSecondPhase(boolean backward) {
        if (fSecondSeason.length > 1) {
            if (backward) {
                if (fSecondPhase != 0)
                    fSecondPhase--;
                else
                    fSecondPhase = fSecondSeason.length - 1;
            } else if (++fSecondPhase == fSecondSeason.length)
                fSecondPhase = 0;
        }
    }

    /**
     * Copies the seasonal arrays so the clone and the original can be updated independently; the
     * null checks let a state without arrays be cloned.
     */
    @Override
    public WIESSmState clone() {
        try {
            WIESSmState result = (WIESSmState) super.clone();
            if (fSeason != null)
                result.fSeason = fSeason.clone();
            if (fSecondSeason != null)
                result.fSecondSeason = fSecondSeason.clone();
            return result;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Overwrites every field from the stream in the exact order writeObject emits them and returns
     * this same instance, so the two methods must change together.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.fLevel = dataInput.readDouble();
        this.fTrend = dataInput.readDouble();
        this.fPhase = dataInput.readInt();
        this.fSeason = ACSerializationUtils.readDoubleArray(dataInput);
        this.fSecondPhase = dataInput.readInt();
        this.fSecondSeason = ACSerializationUtils.readDoubleArray(dataInput);

        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(this.fLevel);
        dataOutput.writeDouble(this.fTrend);
        dataOutput.writeInt(this.fPhase);
        ACSerializationUtils.writeDoubleArray(this.fSeason, dataOutput);
        dataOutput.writeInt(this.fSecondPhase);
        ACSerializationUtils.writeDoubleArray(this.fSecondSeason, dataOutput);
    }

    @Override
    public String toString() {
        return "WIESSmState [fLevel=" + fLevel + ", fPhase=" + fPhase + ", fSeason=" + Arrays.toString(fSeason)
                + ", fSecondPhase=" + fSecondPhase + ", fSecondSeason=" + Arrays.toString(fSecondSeason) + ", fTrend="
                + fTrend + "]";
    }

}
