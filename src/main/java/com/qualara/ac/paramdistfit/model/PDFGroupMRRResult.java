/*
 * Carries one group's correlation coefficient, slope, intercept and R squared, along with four
 * arrays of points. Fields are filled through setters and moved between processes with writeObject
 * and readObject. Scalars start as the MissingValue marker and arrays as null, so readers can
 * check MissingValue.isMissing or null to detect fields that were never set.
 */
package com.qualara.ac.paramdistfit.model;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PDFGroupMRRResult implements ACSerializable {
    /**
     * The missing marker, rather than 0, keeps a coefficient that was never computed apart from a
     * real zero.
     */
    private double corrCoeff = MissingValue.getMissing();

    private double rankRegressionX[] = null;

    private double rankRegressionY[] = null;

    private double slope = MissingValue.getMissing();

    private double intercept = MissingValue.getMissing();

    private double rSquared = MissingValue.getMissing();

    private double[] failureTimes = null;

    private double[] medianRanks = null;

    @Override
    public void writeObject(DataOutput out) throws IOException {
        // Arrays are written first, in the order X, Y, median ranks, failure times, which is not
        // the field declaration order. The four scalars follow. readObject must keep exactly this
        // order or values land in the wrong fields.
        ACSerializationUtils.writeDoubleArray(rankRegressionX, out);
        ACSerializationUtils.writeDoubleArray(rankRegressionY, out);
        ACSerializationUtils.writeDoubleArray(medianRanks, out);
        ACSerializationUtils.writeDoubleArray(failureTimes, out);
        out.writeDouble(corrCoeff);
        out.writeDouble(slope);
        out.writeDouble(intercept);
        out.writeDouble(rSquared);
    }

    @Override
    public Object readObject(DataInput in) throws IOException {
        rankRegressionX = ACSerializationUtils.readDoubleArray(in);
        rankRegressionY = ACSerializationUtils.readDoubleArray(in);
        medianRanks = ACSerializationUtils.readDoubleArray(in);
        failureTimes = ACSerializationUtils.readDoubleArray(in);
        corrCoeff = in.readDouble();
        slope = in.readDouble();
        intercept = in.readDouble();
        rSquared = in.readDouble();
        return this;
    }

    public double getCorrCoeff() {
        return corrCoeff;
    }

    public void setCorrCoeff(double corrCoeff) {
        this.corrCoeff = corrCoeff;
    }

    public double[] getRankRegressionX() {
        return rankRegressionX;
    }

    /**
     * The setters keep the array reference that is passed in. Later changes by the caller
     * therefore show through the getters and in what writeObject writes.
     */
    public void setRankRegressionX(double[] rankRegressionX) {
        this.rankRegressionX = rankRegressionX;
    }

    public double[] getRankRegressionY() {
        return rankRegressionY;
    }

    public void setRankRegressionY(double[] rankRegressionY) {
        this.rankRegressionY = rankRegressionY;
    }

    public double[] getFailureTimes() {
        return failureTimes;
    }

    public void setFailureTimes(double[] failureTimes) {
        this.failureTimes = failureTimes;
    }

    public double[] getMedianRanks() {
        return medianRanks;
    }

    public void setMedianRanks(double[] medianRanks) {
        this.medianRanks = medianRanks;
    }

    public double getSlope() {
        return slope;
    }

    public void setSlope(double slope) {
        this.slope = slope;
    }

    public double getIntercept() {
        return intercept;
    }

    public void setIntercept(double intercept) {
        this.intercept = intercept;
    }

    public double getRSquared() {
        return rSquared;
    }

    public void setRSquared(double rSquared) {
        this.rSquared = rSquared;
    }

    @Override
    public String toString() {
        // Only corrCoeff and rSquared are printed; slope, intercept and the arrays are left out.
        String result = "\nPDFGroupMRRResult: corr.coeff=" + corrCoeff + ", R squared=" + rSquared;
        return result;
    }

}
