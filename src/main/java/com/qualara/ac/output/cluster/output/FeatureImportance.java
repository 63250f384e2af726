/*
 * Fills the feature-importance output item. After the base class takes the PMML and statistics
 * documents, a ClusterModelHelper built from them and the transformation dictionary supplies the
 * input names and their importances. The template reads these through the two getters.
 */
package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.cluster.helper.ClusterModelHelper;
import com.qualara.ac.outputdeprecated.common.data.field.TransformationDictionaryInfo;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The importance of each input of the cluster model, as its statistics document gives it, by input name.
 */
@Copyright
public class FeatureImportance extends ClusterExtractorBase {

	protected static final Logger log = Logger.getLogger(FeatureImportance.class);

	private List<String> featureNames;
	private List<Double> importances;

	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		super.Extract(parameters);
		try {
			ClusterModelHelper helper = new ClusterModelHelper(pmml, statXML,
					(TransformationDictionaryInfo) parameters.get(ParametersType.TRANSFORMATION));
			featureNames = helper.getFeatureNames();
			importances = helper.getCoordinates_importance();
		} catch (NullPointerException nullError) {
			// A missing document or value surfaces here as a NullPointerException. It marks the
			// item failed, so Validate returns false and the item is not written.
			StatusReset_Extract_Failed(nullError.getLocalizedMessage(), OutputMessages.Bad_XML_File);
		}
	}

	public List<String> getFeatureNames() {
		return featureNames;
	}

	public List<Double> getImportances() {
		return importances;
	}
}
