/*
 * Holds the estimate and inference statistics of one named model parameter, and reads and writes
 * them as a binary record. The name defaults to an empty string and every number defaults to NaN,
 * so a statistic that was never set is distinct from zero. readObject and writeObject must use the
 * same layout: one string, then six doubles in the same order.
 */
package com.qualara.ac.tsc.output;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ParameterStats implements ACSerializable {

    private String paramName = "";
    /**
     * NaN marks an unset statistic. Test for it with Double.isNaN, because NaN == NaN is false.
     */
    private double estimate = Double.NaN;
    private double stdErr = Double.NaN;
    private double sig = Double.NaN;
    private double tTest = Double.NaN;
    private double confIntLower = Double.NaN;
    private double confIntUpper = Double.NaN;

    public ParameterStats() {    }

    /**
     * Sets only the name. The six statistics keep their NaN defaults until the setters or
     * readObject fill them.
     */
    public ParameterStats(String paramName) {
        this.paramName = paramName;
    }

    public ParameterStats(String paramName, double estimate, double stdErr, double sig, double tTest, double confIntLower,
            double confIntUpper) {
        this.paramName = paramName;
        this.estimate = estimate;
        this.stdErr = stdErr;
        this.sig = sig;
        this.tTest = tTest;
        this.confIntLower = confIntLower;
        this.confIntUpper = confIntUpper;
    }

    public double getEstimate() {
        return estimate;
    }

    public void setEstimate(double estimate) {
        this.estimate = estimate;
    }

    public double getStdErr() {
        return stdErr;
    }

    public void setStdErr(double stdErr) {
        this.stdErr = stdErr;
    }

    public double getSig() {
        return sig;
    }

    public void setSig(double sig) {
        this.sig = sig;
    }

    public double getTTest() {
        return tTest;
    }

    public void setTTest(double tTest) {
        this.tTest = tTest;
    }

    public double getConfIntLower() {
        return confIntLower;
    }

    public void setConfIntLower(double confIntLower) {
        this.confIntLower = confIntLower;
    }

    public double getConfIntUpper() {
        return confIntUpper;
    }

    public void setConfIntUpper(double confIntUpper) {
        this.confIntUpper = confIntUpper;
    }

    /**
     * There is no setter for the name, so it changes only through a constructor or through
     * readObject.
     */
    public String getParamName() {
        return paramName;
    }

    /**
     * Overwrites every field of this instance from the stream, in writeObject's order, and returns
     * this same object rather than a new one. If the stream ends early, readDouble throws
     * EOFException partway through, and the fields already read stay replaced.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        paramName = ACSerializationUtils.readString(dataInput);
        estimate = dataInput.readDouble();
        stdErr = dataInput.readDouble();
        sig = dataInput.readDouble();
        tTest = dataInput.readDouble();
        confIntLower = dataInput.readDouble();
        confIntUpper = dataInput.readDouble();
        
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeString(paramName, dataOutput);
        dataOutput.writeDouble(estimate);
        dataOutput.writeDouble(stdErr);
        dataOutput.writeDouble(sig);
        dataOutput.writeDouble(tTest);
        dataOutput.writeDouble(confIntLower);
        dataOutput.writeDouble(confIntUpper);
    }

}
