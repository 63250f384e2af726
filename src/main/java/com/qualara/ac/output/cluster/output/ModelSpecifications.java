/*
 * Reads the clustering model of the parsed PMML document into its algorithm name, its cluster
 * count and the names of the fields it clusters on, which the getters then hand out. A missing
 * model or field list shows up as a NullPointerException, which marks the extraction failed with
 * the bad XML message instead of being thrown on.
 */
package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.xmldata.pmml.cluster.ClusteringField;
import com.qualara.ac.output.xmldata.pmml.cluster.ClusteringModel;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * What the cluster model is: its algorithm, how many clusters it has and the inputs it clusters on.
 */
@Copyright
public class ModelSpecifications extends ClusterExtractorBase {

	protected static final Logger log = Logger.getLogger(ModelSpecifications.class);

	private String algorithmName;
	private Integer numberOfClusters;
	private List<String> inputs;

	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		super.Extract(parameters);
		try {
			ClusteringModel model = pmml.getClusteringModel();
			algorithmName = model.getAlgorithmName();
			numberOfClusters = model.getNumberOfClusters();
			// A new list on each call, so running Extract again does not append to the earlier
			// inputs; its order follows the model's clustering field list.
			inputs = new ArrayList<String>();
			for (ClusteringField field : model.getClusteringFieldList()) {
				inputs.add(field.getField());
			}
		} catch (NullPointerException nullError) {
			// Fields assigned before the null was met keep their values, and inputs may hold only
			// the fields read so far.
			StatusReset_Extract_Failed(nullError.getLocalizedMessage(), OutputMessages.Bad_XML_File);
		}
	}

	/**
	 * All three getters return null until Extract has assigned them.
	 */
	public String getAlgorithmName() {
		return algorithmName;
	}

	public Integer getNumberOfClusters() {
		return numberOfClusters;
	}

	public List<String> getInputs() {
		return inputs;
	}
}
