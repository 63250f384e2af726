/*
 * Holds one tree split's p-value together with its summary statistics, and serializes both in a
 * fixed binary order. writeObject emits the p-value, then a categorical-target flag, then the
 * statistics. readObject consumes the same three items in the same order and uses the flag to pick
 * the concrete statistics class, so the two methods must change together.
 */
package com.qualara.ac.tree.chaid.tree;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tree.chaid.statistics.CatTargetSummaryStatistics;
import com.qualara.ac.tree.chaid.statistics.ContTargetSummaryStatistics;
import com.qualara.ac.tree.chaid.statistics.SummaryStatistics;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class SplitRule implements ACSerializable {

    private static final long serialVersionUID = 7940238911591513826L;

    /**
     * Starts as a fresh PValue so that an instance made by the no-argument constructor, such as
     * one about to be filled by readObject, is never without one.
     */
    private PValue pValue = new PValue();

    private SummaryStatistics summaryStatistics = null;

    public SplitRule(){
    }

    public SplitRule(SummaryStatistics summaryStatistics, PValue pValue) {
        this.summaryStatistics = summaryStatistics;
        this.pValue = pValue;
    }

    public PValue getPValue() {
        return pValue;
    }

    public SummaryStatistics getSummaryStatistics() {
        return summaryStatistics;
    }

    /**
     * Delegates to the statistics, so summaryStatistics must already be set by the two-argument
     * constructor or by readObject.
     */
    public List<MergedCategoryInfo> getMergedCategoryInfo() {
        return summaryStatistics.getPredictorCategoryInfo();
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // summaryStatistics must be non-null here, and the flag written next is what lets
        // readObject choose between the categorical and continuous statistics classes.
        ACSerializationUtils.writeObject(PValue.class, pValue, dataOutput);

        // Write out boolean to indicate if target is categorical or not
        dataOutput.writeBoolean(summaryStatistics.isCategoricalTarget());

        // Write out summary statistics
        ACSerializationUtils.writeObject(summaryStatistics.getClass(), summaryStatistics, dataOutput);

    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Read in PValue
        pValue = ACSerializationUtils.readObject(PValue.class, dataInput);

        // Read in if target is categorical or not
        boolean isCategoricalTarget = dataInput.readBoolean();

        // Read in SummaryStatistics accordingly
        if(isCategoricalTarget) {
            summaryStatistics = ACSerializationUtils.readObject(CatTargetSummaryStatistics.class, dataInput);
        } else {
            summaryStatistics = ACSerializationUtils.readObject(ContTargetSummaryStatistics.class, dataInput);
        }

        // Returns this same instance, now filled, rather than a new object.
        return this;
    }

    @Override
    public String toString() {
        return "SplitRule [pValue=" + pValue + ", summaryStatistics="
                + summaryStatistics + "]";
    }

}
