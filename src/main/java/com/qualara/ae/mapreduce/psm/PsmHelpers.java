package com.qualara.ae.mapreduce.psm;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.RecordCounts;

/**
 * Static helpers that build changed copies of execution code and data models, leaving the inputs
 * unmodified.
 */
public class PsmHelpers {

    /**
     * Update ensembler parameters to match the number of models to be used in ensembling
     * process.
     * 
     * @param localExecution
     * @return LocalExecution with the number of ensembling models equal to desired.
     */
    public static LocalExecution setEnsembleModelsNum(LocalExecution localExecution,
            final int ensembleModelsNum) {
        // The result is a new execution with the components in their original order; only matching
        // components are swapped.
        LocalExecution newLoc = new LocalExecution();
        for (ComponentCode c : localExecution.getComponents()) {
            // Every component with id "ensembler" is replaced, not just the first one.
            if (c.getComponent().getComponentId().equals("ensembler")) {
                // The wrapper copies the original component code, then swaps in a stream component
                // whose parameters hold only MaxBaseModelNum.
                ComponentCode newCc = new ComponentCode(c) {
                    {
                        // override parameters for the ensembler
                        this.component = new StreamComponent(component) {

                            {
                                // This replaces the parameter set as a whole, so any other
                                // ensembler parameters are not carried over.
                                parameters = new Parameters(new Parameter("MaxBaseModelNum",
                                        new IntParamValue(ensembleModelsNum)));
                            }
                        };
                    }
                };
                newLoc.add(newCc);
            } else {
                // Components that do not match are shared with the source execution, not copied.
                newLoc.add(c);
            }
        }

        return newLoc;
    }

    /**
     * Update sampling parameters with the given validation and holdout data sizes.
     * 
     * @param localExecution
     * @return LocalExecution with updated sampling parameters.
     */
    public static LocalExecution setSamplesSizes(LocalExecution localExecution,
            final int validationDataSize, final int holdoutDataSize) {
        LocalExecution newLoc = new LocalExecution();
        for (ComponentCode c : localExecution.getComponents()) {
            // Every component with id "samplingComponent" is rewritten.
            if (c.getComponent().getComponentId().equals("samplingComponent")) {
                ComponentCode newCc = new ComponentCode(c) {
                    {
                        // set validation and holdout sample sizes
                        this.component = new StreamComponent(component) {
                            {
                                // The parameters become exactly these two sizes, and any other
                                // sampling parameters are dropped.
                                parameters = new Parameters(new Parameter("validationDataSize",
                                        new IntParamValue(validationDataSize)), new Parameter(
                                        "holdoutDataSize", new IntParamValue(holdoutDataSize)));
                            }
                        };
                    }
                };
                newLoc.add(newCc);
            } else {
                newLoc.add(c);
            }
        }

        return newLoc;
    }

    /**
     * Copy the data model with the weighted record count replaced by the given value. The
     * other record counts are copied from the original, defaulting to 0 when missing.
     * 
     * @param originalDM
     * @return DataModel with the given value of weighted record count.
     */
    public static DataModel setWeightedCountToDM(final DataModel originalDM,
            final long newWeightedCount) {
        // The field, format, group and summary data are the same objects as in the original model,
        // so changing them through either model changes both.
        DataModel newDm = new DataModel() {
            {
                this.dataSummaries = originalDM.getDataSummaries();
                this.fieldFormats = originalDM.getFieldFormats();
                this.fields = originalDM.getFields();
                this.fieldGroups = originalDM.getFieldGroups();
                this.recordCounts = new RecordCounts() {
                    {
                        // A long beyond 2^53 loses precision in this double conversion.
                        this.weightedCount = (double) newWeightedCount;
                        final RecordCounts orc = originalDM.getRecordCounts();
                        // When the original model has no record counts, each of these counts falls
                        // back to 0.0.
                        this.badWeightCount = orc != null ? orc.getBadWeightCount() : Double.valueOf(0.0);
                        this.droppedCount = orc != null ? orc.getDroppedCount() : Double.valueOf(0.0);
                        this.weightedDroppedCount = orc != null ? orc.getWeightedDroppedCount()
                                : Double.valueOf(0.0);
                        this.unweightedCounts = orc != null ? orc.getUnweightedCounts() : Double.valueOf(0.0);
                    }
                };
            }
        };
        return newDm;
    }
}
