/*
 * Collects the tree model's predictor names and importances from the PMML mining schema and skips
 * fields whose importance is zero. It orders both lists by one shared sort index, then hands over
 * to the base class's extract.
 */
package com.qualara.ac.output.tree.output;

import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.Sort;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;
import com.qualara.ac.outputcommon.data.ContainerType;
import com.qualara.ac.outputcommon.output.PredictorImportanceBase;

import java.util.List;

/**
 * Bar Chart data generation.
 *
 */
public class PredictorImportance
extends PredictorImportanceBase
{
	/**
	 * More than this many nonzero predictors sets isMoreThanTen: 11 sets it, exactly 10 does not.
	 */
	private static int NUM_FIELDS_PER_PAGE = 10;
	
	/**
	 * Returns false, leaving the predictor lists untouched, when the input holds no PMML document;
	 * the notification container is fetched first either way.
	 */
	@Override
	public Boolean extract(String outputWidgetName,
			               OutputSettingBase outputSettings,
			               InputContainer inputContainer)
					       throws OutputMessageException
    {
        notification = (Notification) inputContainer.getContainerWhithoutException(ContainerType.NOTIFICATION);
        PMML pmml = (PMML) inputContainer.getContainerWhithoutException(ContainerType.PMML);
        if( pmml == null ) {
            return false;
        }

        try {
            // A missing tree model, mining schema or field list surfaces as a
            // NullPointerException, which the catch below turns into a bad XML file message tagged
            // with the tree model.
            List<MiningField> miningFields = pmml.getTreeModel().getMiningSchema().getMiningFieldList();
            if(miningFields.size()>0){
                for(MiningField miningField:miningFields){
                    if( miningField.getImportance() != 0.0 ){
                        predictorNames.add(miningField.getName());
                        predictorImportances.add(miningField.getImportance());
                    }
                }
            }
            
            if (predictorImportances.size() > NUM_FIELDS_PER_PAGE) {
                isMoreThanTen = true;
            } else {
                isMoreThanTen = false;
            }

            // Both lists are reordered with the same index list, so each name stays paired with
            // its importance.
            List<Integer> sortIndexTemp = Sort.getsortindex(predictorImportances);
            predictorNames = Sort.sortByIndex(predictorNames, sortIndexTemp);
            predictorImportances = Sort.sortByIndex(predictorImportances, sortIndexTemp);
        } catch (NullPointerException e) {
            throw new OutputMessageException(OutputMessages.Bad_XML_File,
                                             e.getLocalizedMessage(),
                                             "[Tree]");
        }

        // Reached only after the lists are filled and sorted without an exception.
        super.extract(outputWidgetName, outputSettings, inputContainer);

        return true;
    }
}
