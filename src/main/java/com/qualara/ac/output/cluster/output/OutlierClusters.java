/*
 * Gives the output the outliers of the cluster model. Extract builds a ClusterModelHelper from the
 * inherited pmml and statXML and from the transformation info and cluster fields in the
 * parameters. It then asks the helper for the outlier values and for the outlier names in strength
 * order. A NullPointerException anywhere on that path marks the extraction failed with the bad XML
 * message.
 */
package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.cluster.data.OutlierClusterValue;
import com.qualara.ac.output.cluster.data.field.ClusterFields;
import com.qualara.ac.output.cluster.helper.ClusterModelHelper;
import com.qualara.ac.outputdeprecated.common.data.field.TransformationDictionaryInfo;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The outliers the cluster model found: their values by cluster and by outlier, and the outliers' names, strongest
 * first.
 */
@Copyright
public class OutlierClusters extends ClusterExtractorBase {

	protected static final Logger log = Logger.getLogger(OutlierClusters.class);

	private OutlierClusterValue outliers;
	private List<String> outlierNames;

	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		super.Extract(parameters);
		try {
			// Both parameter entries are cast to their types; a key that is absent gives null,
			// which is passed on as it is.
			ClusterModelHelper helper = new ClusterModelHelper(pmml, statXML,
					(TransformationDictionaryInfo) parameters.get(ParametersType.TRANSFORMATION),
					(ClusterFields) parameters.get(ParametersType.CLUSTERFIELDS));
			outliers = helper.generateOutlierValue();
			// Both results come from the same helper, so the values and the names describe the
			// same model.
			outlierNames = helper.getOutlierNamesByStrengthOrder();
		} catch (NullPointerException nullError) {
			// If only the second call failed, outliers keeps the value it was just given.
			StatusReset_Extract_Failed(nullError.getLocalizedMessage(), OutputMessages.Bad_XML_File);
		}
	}

	public OutlierClusterValue getOutliers() {
		return outliers;
	}

	public List<String> getOutlierNames() {
		return outlierNames;
	}
}
