/*
 * Holds the results for one stratum-group combination: a set of double arrays of one shared
 * length, plus a scalar mean survival time and its standard error. KMLTBaseFinalResult keeps one
 * of these per IIPair in its summary map. The sized constructor allocates most arrays up front.
 * Setters replace an array by reference, and getters hand back the stored arrays themselves, so
 * calculation code can fill them in place. writeObject streams the inherited LifeTimeBaseSummary
 * state and then these fields in a fixed order, and readObject reads that same order back, so the
 * two methods must always be edited together.
 */
package com.qualara.ac.km.shared;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.km.base.Utils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The result of one Stratum-Group Entry
 *
 */
public class KMLTStrataGroupSummary extends LifeTimeBaseSummary implements ACSerializable {

    private static final long serialVersionUID = 1L;
    /**
     * Each array stays null until the sized constructor or a setter supplies it; percentiles,
     * stdErrPercentiles and exposed are never allocated by the constructor, so they remain null
     * unless set explicitly.
     */
    private double[] timePoints = null;
    private double[] probDensity = null;
    private double[] stdErrProbDensity = null;
    private double[] pK = null;

    private double[] survival = null;
    private double[] stdErrSurvival = null;
    /**
     * Scalars start at NaN rather than 0 so that an unset value stays distinguishable; because NaN
     * compares unequal to everything, including itself, test for it with Double.isNaN.
     */
    private double meanSurvivalTime = Double.NaN;
    private double stdErrMeanSurvivalTime = Double.NaN;
    private double[] cumHazard = null;
    private double[] stdErrCumHazard = null;
    private double[] hazardRate = null;
    private double[] percentiles = null;
    private double[] stdErrPercentiles = null;
    private double[] entering = null;
    private double[] nCensored = null;
    private double[] nUnCensored = null;
    private double[] exposed = null;
    private double[] stdHazardRate = null;
    private double medianSurvivalTime = Double.NaN;
    private double[] E = null;

    public void setMedianSurvivalTime(double medianSuvialTime) {
        this.medianSurvivalTime = medianSuvialTime;
    }

    /**
     * Allocates fourteen zero-filled arrays of the given length, so for length 3 each of survival,
     * pK, timePoints and the rest becomes {0, 0, 0}, ready to be written by index. A length of 0
     * or below skips allocation entirely, leaving every array null rather than empty; the guard
     * also avoids the NegativeArraySizeException a negative length would raise.
     */
    public KMLTStrataGroupSummary(int length) {
        if (length > 0) {
            this.survival = new double[length];
            this.pK = new double[length];
            this.stdErrSurvival = new double[length];
            this.cumHazard = new double[length];
            this.stdErrCumHazard = new double[length];
            this.hazardRate = new double[length];
            this.stdHazardRate = new double[length];
            this.E = new double[length];
            this.timePoints = new double[length];
            this.entering = new double[length];
            this.nCensored = new double[length];
            this.nUnCensored = new double[length];

            this.probDensity = new double[length];
            this.stdErrProbDensity = new double[length];

        }
    }

    /**
     * Leaves every array null and the scalars NaN, which is the form to create before calling
     * readObject, since readObject assigns each field it deserializes.
     */
    public KMLTStrataGroupSummary() {

    }

    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        // The inherited state must be written first because readObject reads it first; the fields
        // of this class follow in the order below.
        super.writeObject(dataOutput);

        // This sequence of arrays and two scalar doubles is the wire format and must match
        // readObject line for line; inserting, removing or swapping one entry shifts every later
        // value into the wrong field.
        ACSerializationUtils.writeDoubleArray(this.pK, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.survival, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.stdErrSurvival, dataOutput);
        // The two scalars sit between the survival arrays and the count arrays and are written
        // with plain writeDouble rather than the array helper, so readObject must use readDouble
        // at the same point.
        dataOutput.writeDouble(meanSurvivalTime);
        dataOutput.writeDouble(stdErrMeanSurvivalTime);
        ACSerializationUtils.writeDoubleArray(this.nCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.nUnCensored, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.entering, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.exposed, dataOutput);

        ACSerializationUtils.writeDoubleArray(this.cumHazard, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.stdErrCumHazard, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.hazardRate, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.stdHazardRate, dataOutput);

        ACSerializationUtils.writeDoubleArray(this.percentiles, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.stdErrPercentiles, dataOutput);

        ACSerializationUtils.writeDoubleArray(this.probDensity, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.stdErrProbDensity, dataOutput);

        ACSerializationUtils.writeDoubleArray(this.E, dataOutput);
        ACSerializationUtils.writeDoubleArray(this.timePoints, dataOutput);

    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Consumes the inherited fields before any of this class's own, mirroring the order in
        // writeObject.
        super.readObject(dataInput);

        // Each array field is replaced by a newly read array rather than filled in place, so
        // arrays a caller fetched through a getter before this call are no longer connected to
        // this object.
        this.pK = ACSerializationUtils.readDoubleArray(dataInput);
        this.survival = ACSerializationUtils.readDoubleArray(dataInput);
        this.stdErrSurvival = ACSerializationUtils.readDoubleArray(dataInput);
        meanSurvivalTime = dataInput.readDouble();
        stdErrMeanSurvivalTime = dataInput.readDouble();
        this.nCensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.nUnCensored = ACSerializationUtils.readDoubleArray(dataInput);
        this.entering = ACSerializationUtils.readDoubleArray(dataInput);
        this.exposed = ACSerializationUtils.readDoubleArray(dataInput);

        this.cumHazard = ACSerializationUtils.readDoubleArray(dataInput);
        this.stdErrCumHazard = ACSerializationUtils.readDoubleArray(dataInput);
        this.hazardRate = ACSerializationUtils.readDoubleArray(dataInput);
        this.stdHazardRate = ACSerializationUtils.readDoubleArray(dataInput);

        this.percentiles = ACSerializationUtils.readDoubleArray(dataInput);
        this.stdErrPercentiles = ACSerializationUtils.readDoubleArray(dataInput);

        this.probDensity = ACSerializationUtils.readDoubleArray(dataInput);
        this.stdErrProbDensity = ACSerializationUtils.readDoubleArray(dataInput);

        this.E = ACSerializationUtils.readDoubleArray(dataInput);
        this.timePoints = ACSerializationUtils.readDoubleArray(dataInput);
        // Returns this same instance, now populated, as the result the ACSerializable readObject
        // contract hands back.
        return this;
    }

    /**
     * @return the survival
     */
    public double[] getSurvival() {
        // Returns the stored array itself, not a copy, so writing survival[i] through the result
        // changes this summary; the result is null when the object came from the no-arg
        // constructor or a length of 0.
        return survival;
    }

    /**
     * @param survival
     *            the survival to set
     */
    public void setSurvival(double[] survival) {
        // Keeps the caller's array by reference with no length check, so it may differ in length
        // from the other arrays, and later changes the caller makes to it show through here.
        this.survival = survival;
    }

    /**
     * @return the meanSurvivalTime
     */
    public double getMeanSurvivalTime() {
        return meanSurvivalTime;
    }

    /**
     * @param meanSurvivalTime
     *            the meanSurvivalTime to set
     */
    public void setMeanSurvivalTime(double meanSurvivalTime) {
        this.meanSurvivalTime = meanSurvivalTime;
    }

    /**
     * @return the stdErrMeanSurvivalTime
     */
    public double getStdErrMeanSurvivalTime() {
        return stdErrMeanSurvivalTime;
    }

    /**
     * @param stdErrMeanSurvivalTime
     *            the stdErrMeanSurvivalTime to set
     */
    public void setStdErrMeanSurvivalTime(double stdErrMeanSurvivalTime) {
        this.stdErrMeanSurvivalTime = stdErrMeanSurvivalTime;
    }

    /**
     * @return the cumHazard
     */
    public double[] getCumHazard() {
        return cumHazard;
    }

    /**
     * @param cumHazard
     *            the cumHazard to set
     */
    public void setCumHazard(double[] cumHazard) {
        this.cumHazard = cumHazard;
    }

    /**
     * @return the hazardRate
     */
    public double[] getHazardRate() {
        return hazardRate;
    }

    /**
     * @param hazardRate
     *            the hazardRate to set
     */
    public void setHazardRate(double[] hazardRate) {
        this.hazardRate = hazardRate;
    }

    /**
     * @return the percentiles
     */
    public double[] getPercentiles() {
        return percentiles;
    }

    /**
     * @param percentiles
     *            the percentiles to set
     */
    public void setPercentiles(double[] percentiles) {
        this.percentiles = percentiles;
    }

    /**
     * @return the stdErrPercentiles
     */
    public double[] getStdErrPercentiles() {
        return stdErrPercentiles;
    }

    /**
     * @param stdErrPercentiles
     *            the stdErrPercentiles to set
     */
    public void setStdErrPercentiles(double[] stdErrPercentiles) {
        this.stdErrPercentiles = stdErrPercentiles;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Formats survival, stdErrSurvival, cumHazard, stdErrCumHazard, hazardRate and E through
        // Utils.toString, along with the two mean survival scalars; the count, density, timePoints
        // and pK arrays are not included.
        String result = "KMStrataGroupSummary:\nsurvival=" + Utils.toString(survival) + "stdErrSurvival="
                + Utils.toString(stdErrSurvival) + "meanSurvivalTime=" + meanSurvivalTime
                + "stdErrMeanSurvivalTime=" + stdErrMeanSurvivalTime + "cumHazard=" + Utils.toString(cumHazard)
                + "stdErrCumHazard=" + Utils.toString(stdErrCumHazard) + "hazardRate=" + Utils.toString(hazardRate)
                + "percentiles=" + percentiles + "stdErrPercentiles=" + stdErrPercentiles + "E="
                + Utils.toString(E);

        return result;
    }

    public double[] getProbDensity() {
        return probDensity;
    }

    public double[] getStdErrProbDensity() {
        return stdErrProbDensity;
    }

    public double[] getTimePoints() {
        return timePoints;
    }

    public void setTimePoints(double[] timePoints) {
        this.timePoints = timePoints;
    }

    public double[] getStdErrSurvival() {
        return stdErrSurvival;
    }

    public void setStdErrSurvival(double[] stdErrSurvival) {
        this.stdErrSurvival = stdErrSurvival;
    }

    /**
     * @return the nCensored
     */
    public double[] getnCensored() {
        return nCensored;
    }

    /**
     * @param nCensored
     *            the nCensored to set
     */
    public void setnCensored(double[] nCensored) {
        this.nCensored = nCensored;
    }

    /**
     * @return the nUnCensored
     */
    public double[] getnUnCensored() {
        return nUnCensored;
    }

    /**
     * @param nUnCensored
     *            the nUnCensored to set
     */
    public void setnUnCensored(double[] nUnCensored) {
        this.nUnCensored = nUnCensored;
    }

    /**
     * @return the entering
     */
    public double[] getEntering() {
        // Returns the stored entering array by reference; after sized construction it holds zeros
        // until calculation code fills it.
        return entering;
    }

    /**
     * @param entering
     *            the entering to set
     */
    public void setEntering(double[] entering) {
        this.entering = entering;
    }

    /**
     * @param exposed
     *            the exposed to set
     */
    public void setExposed(double[] exposed) {
        // exposed is written and read by the serialization methods but never allocated by the
        // constructor, so this setter is the only way it becomes non-null before a readObject
        // call.
        this.exposed = exposed;
    }

    /**
     * @param probDensity
     *            the probDensity to set
     */
    public void setProbDensity(double[] probDensity) {
        this.probDensity = probDensity;
    }

    /**
     * @param stdErrProbDensity
     *            the stdErrProbDensity to set
     */
    public void setStdErrProbDensity(double[] stdErrProbDensity) {
        this.stdErrProbDensity = stdErrProbDensity;
    }

    /**
     * @return the stdHazardRate
     */
    public double[] getStdHazardRate() {
        return stdHazardRate;
    }

    /**
     * @param stdHazardRate
     *            the stdHazardRate to set
     */
    public void setStdHazardRate(double[] stdHazardRate) {
        this.stdHazardRate = stdHazardRate;
    }

    /**
     * @return the pK
     */
    public double[] getpK() {
        return pK;
    }

    /**
     * @param pK
     *            the pK to set
     */
    public void setpK(double[] pK) {
        // Replaces pK by reference, so the zero-filled pK array allocated by the sized constructor
        // is dropped and the caller's array is used from then on.
        this.pK = pK;
    }
}
