/*
 * Collects predictor names and importances for a time-series model from the PMML mining schema
 * into lists inherited from PredictorImportanceBase. It keeps fields that have a positive
 * importance and are not the predicted target, naming them through the data model when one is
 * present. It then flags when there are more than ten and reorders both lists together. A missing
 * PMML container gives false; a missing link in the PMML chain becomes an OutputMessageException.
 */
package com.qualara.ac.output.timeseries.output;

import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.Sort;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.timeseries.TSStatsJsonGenerator;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.outputcommon.data.ContainerType;
import com.qualara.ac.outputcommon.output.PredictorImportanceBase;

import java.util.List;

public class TSPredictorImportance extends PredictorImportanceBase {

    public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer)
            throws OutputMessageException {
        // Stored even when the container is absent, in which case it is null.
        notification = (Notification) inputContainer.getContainerWhithoutException(ContainerType.NOTIFICATION);

        PMML pmml = (PMML) inputContainer.getContainerWhithoutException(ContainerType.PMML);
        if (pmml == null) {
            return false;
        }

        try {
            List<MiningField> miningFields =
                    pmml
                            .getTimeSeriesModel()
                            .getMiningSchema()
                            .getMiningFieldList();

            if (miningFields.size() > 0) {
                for (MiningField miningField : miningFields) {
                    // Fields with zero or negative importance are skipped, and so is the predicted
                    // field itself.
                    if (miningField.getImportance() > 0 &&
                            miningField.getUsageType() != MiningField.FieldUsageType.predicted) {
                        // Without a data model the raw field name is used
                        String metricName = miningField.getName();

                        StatXML dataModelXML =
                                (StatXML) inputContainer.getContainerWhithoutException(ContainerType.DATAMODEL);

                        if (dataModelXML != null) {
                            metricName = TSStatsJsonGenerator.getMetricName(dataModelXML, metricName);
                        }

                        predictorNames.add(metricName);
                        predictorImportances.add(miningField.getImportance());
                    }
                }
            }

            if (predictorImportances.size() > 10) {
                isMoreThanTen = true;
            } else {
                isMoreThanTen = false;
            }

            // One index order, computed from the importances, is applied to both lists so each
            // name stays paired with its importance.
            List<Integer> sortIndexTemp = Sort.getsortindex(predictorImportances);
            predictorNames = Sort.sortByIndex(predictorNames, sortIndexTemp);
            predictorImportances = Sort.sortByIndex(predictorImportances, sortIndexTemp);
        } catch (NullPointerException e) {
            throw new OutputMessageException(OutputMessages.Bad_XML_File, e.getLocalizedMessage(), "[COMMON]");
        }

        return true;
    }
}
