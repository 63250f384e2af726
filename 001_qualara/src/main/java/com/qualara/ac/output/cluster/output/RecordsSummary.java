package com.qualara.ac.output.cluster.output;

import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * How many records the cluster model was built from and how many were dropped, weighted and unweighted, as its
 * statistics document's data model counts them.
 */
@Copyright
public class RecordsSummary extends ClusterExtractorBase {

	protected static final Logger log = Logger.getLogger(RecordsSummary.class);

	private Integer unweightedCount;
	private Integer droppedCount;
	private Integer weightedCount;
	private Integer weightedDroppedCount;

	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		super.Extract(parameters);
		try {
			unweightedCount = statXML.getDataModel().getUnweightedCount();
			droppedCount = statXML.getDataModel().getDroppedCount();
			weightedCount = statXML.getDataModel().getWeightedCount();
			weightedDroppedCount = statXML.getDataModel().getWeightedDroppedCount();
		} catch (NullPointerException nullError) {
			StatusReset_Extract_Failed(nullError.getLocalizedMessage(), OutputMessages.Bad_XML_File);
		}
	}

	public Integer getUnweightedCount() {
		return unweightedCount;
	}

	public Integer getDroppedCount() {
		return droppedCount;
	}

	public Integer getWeightedCount() {
		return weightedCount;
	}

	public Integer getWeightedDroppedCount() {
		return weightedDroppedCount;
	}
}
