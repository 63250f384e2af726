package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Cook's Distance information.
 */
@FromCppClass(value = "LECooksDistInfo")
public class CooksDistInfo implements ACSerializable, Cloneable {

    /**
     * Every double field starts as the library's missing value, so a record never filled in
     * carries missing statistics rather than zeros.
     */
    private double caseID = MissingValue.getMissing();
    // in case of duplicate case ID
    private List<Double> caseIDs = null;
    /**
     * Starts empty rather than null, so toString and writeString see a string even before a label
     * is set.
     */
    private String caseLabel = "";
    // in case of duplicate case label
    private List<String> caseLabels = null;
    /**
     * Missing compares false with every value under the default doubles, so less() treats an unset
     * distance as neither smaller nor equal.
     */
    private double cooksDist = MissingValue.getMissing();
    private double predictedVal = MissingValue.getMissing();
    private double observedVal = MissingValue.getMissing();
    private double studDelResidual = MissingValue.getMissing();

    /**
     * Orders by Cook's distance first and breaks exact ties by the studentized deleted residual,
     * e.g. (0.5, 1.2) is less than (0.5, 2.0) but not less than (0.4, 9.0).
     */
    public boolean less(CooksDistInfo pThat) {
        // Equal distances are compared with ==, so two values that differ only in the last bit are
        // not treated as a tie.
        return (cooksDist < pThat.cooksDist 
                || (cooksDist == pThat.cooksDist && studDelResidual < pThat.studDelResidual));
    }

    /**
     * Sets case according to which model diagnostics are assigned
     * @param caseID caseID according to which model diagnostics are assigned
     */
    public void setCaseID(double caseID) {
        this.caseID = caseID;
    }

    /**
     * Gets case according to which model diagnostics are assigned
     * @return the caseID according to which model diagnostics are assigned
     */
    public double getCaseID() {
        return this.caseID;
    }

    /**
     * Sets case label according to which model diagnostics are assigned
     * @param labelID caseLabel according to which model diagnostics are assigned
     */
    public void setCaseLabel(String labelID) {
        this.caseLabel = labelID;
    }

    /**
     * Gets case label according to which model diagnostics are assigned
     * @return the caseLabel according to which model diagnostics are assigned
     */
    public String getCaseLabel() {
        return this.caseLabel;
    }

    /**
     * Gets identical case IDs according to which model diagnostics are assigned
     * @return the identical case IDs according to which model diagnostics are assigned
     */
    public List<Double> getCaseIDs() {
        return this.caseIDs;
    }

    /**
     * Sets identical case IDs according to which model diagnostics are assigned
     * @param caseIDs the identical case IDs according to which model diagnostics are assigned
     */
    public void setCaseIDs(List<Double> caseIDs) {
        this.caseIDs = caseIDs;
    }

    /**
     * Gets identical case label according to which model diagnostics are assigned
     * @return the identical case label according to which model diagnostics are assigned
     */
    public List<String> getCaseLabels() {
        return this.caseLabels;
    }

    /**
     * Sets identical case label according to which model diagnostics are assigned
     * @param caseLabels identical case labels according to which model diagnostics are assigned
     */
    public void setCaseLabels(List<String> caseLabels) {
        this.caseLabels = caseLabels;
    }

    /**
     * Sets the Cook's distance statistic
     * @param cooksDist the Cook's distance statistic
     */
    public void setCooksDist(double cooksDist) {
        this.cooksDist = cooksDist;
    }

    /**
     * Gets the Cook's distance statistic
     * @return the Cook's distance statistic
     */
    public double getCooksDist() {
        return this.cooksDist;
    }

    /**
     * Sets the predicted value
     * @param predictedVal the predicted value
     */
    public void setPredictedVal(double predictedVal) {
        this.predictedVal = predictedVal;
    }

    /**
     * Gets the predicted value
     * @return the predicted value
     */
    public double getPredictedVal() {
        return this.predictedVal;
    }

    /**
     * Sets the observed value
     * @param observedVal the observed value
     */
    public void setObservedVal(double observedVal) {
        this.observedVal = observedVal;
    }

    /**
     * Gets the observed value
     * @return the observed value
     */
    public double getObservedVal() {
        return this.observedVal;
    }

    /**
     * Sets the Studentized deleted residual
     * @param studDelResidual the Studentized (deleted) residual
     */
    public void setStudDelResidual(double studDelResidual) {
        this.studDelResidual = studDelResidual;
    }

    /**
     * Gets the Studentized deleted residual
     * @return the Studentized (deleted) residual
     */
    public double getStudDelResidual() {
        return this.studDelResidual;
    }

    /**
     * Fields are read in exactly the order writeObject writes them; changing either method alone
     * breaks every stored record.
     */
    @Override
    public Object readObject(DataInput input) throws IOException {
        caseID = input.readDouble();
        // The list fields keep whatever the serialization helper returns, including null if it
        // encodes a null list that way.
        caseIDs = ACSerializationUtils.readDoubleArrayList(input);
        caseLabel = ACSerializationUtils.readString(input);
        caseLabels = ACSerializationUtils.readStringArrayList(input);
        cooksDist = input.readDouble();
        predictedVal = input.readDouble();
        observedVal = input.readDouble();
        studDelResidual = input.readDouble();
        return this;
    }

    @Override
    public void writeObject(DataOutput output) throws IOException {
        // Write order is the wire format and must stay matched to readObject.
        output.writeDouble(caseID);
        ACSerializationUtils.writeDoubleList(caseIDs, output);
        ACSerializationUtils.writeString(caseLabel, output);
        ACSerializationUtils.writeStringList(caseLabels, output);
        output.writeDouble(cooksDist);
        output.writeDouble(predictedVal);
        output.writeDouble(observedVal);
        output.writeDouble(studDelResidual);
    }

    /**
     * The clone shares caseIDs and caseLabels with the original, so changing a list through one
     * changes it in both.
     */
    @Override
    public CooksDistInfo clone() throws CloneNotSupportedException {
        CooksDistInfo cloned = (CooksDistInfo) super.clone();
        return cloned;
    }

    @Override
    public String toString() {
        return "CooksDistInfo [caseID=" + caseID + ", caseIDs=" + caseIDs
                + ", caseLabel=" + caseLabel + ", caseLabels=" + caseLabels
                + ", cooksDist=" + cooksDist + ", predictedVal=" + predictedVal
                + ", observedVal=" + observedVal + ", studDelResidual="
                + studDelResidual + "]";
    }

}
