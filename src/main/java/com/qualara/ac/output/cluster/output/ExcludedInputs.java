/*
 * Collects each field the cluster model left out, with its reason, from the ExcludedPredictors
 * bivariate data in the model diagnostics of the statistics document. Extract fills the map that
 * getExcludedPredictors returns, and a null anywhere on that path marks extraction failed with the
 * bad-XML message.
 */
package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.cluster.helper.ClusterModelHelper;
import com.qualara.ac.output.xmldata.statxml.common.Array;
import com.qualara.ac.output.xmldata.statxml.common.BivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The inputs the cluster model left out, each with the reason, as the model diagnostics of its statistics document
 * give them (the Field and Reason columns of ExcludedPredictors); none when it left none out.
 */
@Copyright
public class ExcludedInputs extends ClusterExtractorBase {

	protected static final Logger log = Logger.getLogger(ExcludedInputs.class);

	private Map<String, String> excludedPredictors;

	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		super.Extract(parameters);
		try {
			// A fresh LinkedHashMap on every call keeps fields in document order and drops any
			// earlier result; with no matching entry it stays empty, not null.
			excludedPredictors = new LinkedHashMap<String, String>();
			for (BivariateData data : ClusterModelHelper.getClusterPMMLModel(statXML).getModelDiagnostics()
					.getBivariateDataList()) {
				// Entries with another description or without coordinates are skipped, and several
				// matching entries are merged into one map.
				if (!"ExcludedPredictors".equals(data.getDescription()) || data.getCoordinatesList() == null) {
					continue;
				}
				Array fields = null;
				Array reasons = null;
				for (Coordinates coordinates : data.getCoordinatesList()) {
					if ("Field".equals(coordinates.getStatistic())) {
						fields = coordinates.getArray();
					} else if ("Reason".equals(coordinates.getStatistic())) {
						reasons = coordinates.getArray();
					}
				}
				// If the Field or Reason coordinate is absent, its array is still null here, and
				// the NullPointerException ends in the handler below.
				String[] fieldNames = fields.asStringArray();
				String[] reasonTexts = reasons.asStringArray();
				for (int i = 0; i < fieldNames.length; i++) {
					// A field named twice keeps its first position but takes the later reason.
					excludedPredictors.put(fieldNames[i], reasonTexts[i]);
				}
			}
		} catch (NullPointerException nullError) {
			StatusReset_Extract_Failed(nullError.getLocalizedMessage(), OutputMessages.Bad_XML_File);
		}
	}

	public Map<String, String> getExcludedPredictors() {
		return excludedPredictors;
	}
}
