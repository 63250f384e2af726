/*
 * Fills the inherited predictor name and importance lists for a random trees model from the Gini
 * importance diagnostics in StatXML, then hands control to the base class's extract. Each
 * importance value is matched to a data model field by a parallel index array, and only positive
 * values are kept. The class also sets the inherited flag that marks more entries than fit on one
 * page.
 */
package com.qualara.ac.output.rf.output;

import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.outputcommon.data.ContainerType;
import com.qualara.ac.outputcommon.output.PredictorImportanceBase;

import java.util.Arrays;
import java.util.List;

public class PredictorImportance extends PredictorImportanceBase {

    /**
     * This is the page size. Holding more kept predictors than this sets isMoreThanTen.
     */
    private static int NUM_FIELDS_PER_PAGE = 10;
    @Override
    public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer) throws OutputMessageException {
        // The notification goes into an inherited field with no null check. Its absence does not
        // stop extraction.
        notification = (Notification) inputContainer.getContainerWhithoutException(ContainerType.NOTIFICATION);

        // Missing StatXML or PMML returns false before the lists are touched or the base extract
        // runs.
        StatXML statXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.STATXML);
        if (statXML == null)
            return false;
        PMML pmml = (PMML) inputContainer.getContainerWhithoutException(ContainerType.PMML);
        if (pmml == null)
            return false;

        try {
            List<PMMLModel> pmmlModels = statXML.getPMMLModelList();
            if(pmmlModels != null && !pmmlModels.isEmpty()){
                PMMLModel pmmlModel = pmmlModels.get(0);
                if(pmmlModel != null){
                    ModelDiagnostics modelDiagnostics = pmmlModel.getModelDiagnostics();
                    if(modelDiagnostics != null){
                        List<MultivariateData> multivariateDataList = modelDiagnostics.getMultivariateData();
                        // Every multivariate entry that carries both predictorIndex and
                        // GiniImportance coordinates adds to the lists, so several such entries
                        // append in turn.
                        for(int i=0; i < multivariateDataList.size(); i++){
                            MultivariateData multivariateData = multivariateDataList.get(i);
                            if(multivariateData.getDescription().equals("Predictor importance")){

                            }
                            Coordinates piIndexCoordinates = multivariateData.getCoordsByFeatureStatistic("statistic", StatisticName.predictorIndex);
                            Coordinates piValuesCoordinates = multivariateData.getCoordsByFeatureStatistic("statistic", StatisticName.GiniImportance);
                            if(piIndexCoordinates != null && piValuesCoordinates != null){
                                // The two arrays align by position, and each index points into the
                                // data model's field list. Indexes [3, 0] with values [0.4, 0.0]
                                // add field 3's name with 0.4 and skip field 0.
                                List<Integer> predictorNameIndexes = Arrays.asList(piIndexCoordinates.getArray().asIntArray());
                                List<Double> giniImportanceValues = Arrays.asList(piValuesCoordinates.getArray().asDoubleArray());

                                List<Field>  fields = statXML.getDataModel().getFieldList();
                                for(int giniImpValuesIdx = 0; giniImpValuesIdx < giniImportanceValues.size(); giniImpValuesIdx++){
                                    Double giniImpValue = giniImportanceValues.get(giniImpValuesIdx);
                                    // Zero and negative importances are dropped, so the lists hold
                                    // only positive values in diagnostics order.
                                    if(giniImpValue > 0.0){
                                        String predictorName = fields.get(predictorNameIndexes.get(giniImpValuesIdx)).getName();
                                        predictorNames.add(predictorName);
                                        predictorImportances.add(giniImportanceValues.get(giniImpValuesIdx));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Exactly 10 kept predictors leave the flag false, while 11 set it true.
            if (predictorImportances.size() > NUM_FIELDS_PER_PAGE) {
                isMoreThanTen =true;
            } else {
                isMoreThanTen = false;
            }
        } catch (NullPointerException e) {
            throw new OutputMessageException(OutputMessages.Bad_XML_File, e.getLocalizedMessage(), "[COMMON]");
        }

        // The base extract runs after the lists are filled. Its return value is ignored and true
        // is returned.
        super.extract(outputWidgetName, outputSettings, inputContainer);

        return true;
    }
}
