/*
 * Reads predictor importances for a general regression model from the PMML container. It leaves
 * them, paired with their field names and reordered by importance, in the lists that
 * PredictorImportanceBase.generate later normalizes and renders. extract also stores the
 * notification container that generate reads, so extract must run first.
 */
package com.qualara.ac.outputcommon.output;

import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.Sort;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.List;

/**
 * class of predictor importance bar chart output item
 */
public class PredictorImportance extends PredictorImportanceBase {

            
    /**
     * More than this many nonzero predictors sets isMoreThanTen, which isNeedFootnote reports: 11
     * gives true, 10 gives false.
     */
    private static int NUM_FIELDS_PER_PAGE = 10;


    /**
     * Returns false without a PMML container. Values are appended to the instance's lists, so a
     * second call on the same object adds every predictor again.
     */
    public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer)throws OutputMessageException {

        this.notification = (Notification)inputContainer.getContainerWhithoutException(ContainerType.NOTIFICATION);
        PMML pmml = (PMML) inputContainer.getContainerWhithoutException(ContainerType.PMML);
        if (pmml == null) {
            return false;
        }
        try {
            // A missing link in this chain, such as a PMML with no general regression model,
            // raises a NullPointerException that the catch below turns into a Bad_XML_File
            // message.
            List<MiningField> miningFields = pmml.getGeneralRegressionModel().getMiningSchema().getMiningFieldList();
            if (miningFields.size() > 0) {
                for (MiningField miningField: miningFields) {
                    // Fields whose importance is exactly 0.0 are left out of both lists together,
                    // which keeps the two lists index-aligned.
                    if (miningField.getImportance() != 0.0) {
                        predictorNames.add(miningField.getName());
                        predictorImportances.add(miningField.getImportance());
                    }
                }
            }
            if(predictorImportances.size()> NUM_FIELDS_PER_PAGE){
                isMoreThanTen = true;
            }
            else {
                isMoreThanTen = false;
            }
            // rank the column names using the sort index of importance values 
            List<Integer> sortIndexTemp= Sort.getsortindex(predictorImportances);
            predictorNames = Sort.sortByIndex(predictorNames,sortIndexTemp);
            predictorImportances = Sort.sortByIndex(predictorImportances,sortIndexTemp);
        } 
        catch (NullPointerException e) {
            throw new OutputMessageException(OutputMessages.Bad_XML_File, e.getLocalizedMessage(), "[COMMON]");
        } 
        return true;
    }

}
