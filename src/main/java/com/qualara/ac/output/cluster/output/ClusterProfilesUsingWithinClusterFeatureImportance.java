/*
 * Turns each cluster's within-cluster profile into a per-cluster view object keyed by cluster,
 * using the cluster field definitions from the parameters. Extract must run before either getter,
 * and a NullPointerException during extraction is caught and reported as a failed extraction with
 * a bad-XML message.
 */
package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.cluster.data.WithinClusterProfile;
import com.qualara.ac.output.cluster.data.WithinClusterValue;
import com.qualara.ac.output.cluster.data.WithinCluterForVM;
import com.qualara.ac.output.cluster.data.field.ClusterFields;
import com.qualara.ac.output.cluster.helper.ClusterModelHelper;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@Copyright
public class ClusterProfilesUsingWithinClusterFeatureImportance extends ClusterExtractorBase {
	
	protected static final Logger log = Logger.getLogger(ClusterProfilesUsingWithinClusterFeatureImportance.class);
	
	/**
	 * Null until Extract runs.
	 */
	private Map<String, WithinCluterForVM> clusterMap;
	private WithinClusterProfile withinClusterProfiles;

	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		
		// Runs first, so a failure below still leaves the base extraction done.
		super.Extract(parameters);
		
		try {
		
			ClusterFields clusterFields = (ClusterFields)parameters.get(ParametersType.CLUSTERFIELDS);
			// Kept in a field because getClusterName reads its names after extraction.
			withinClusterProfiles = (WithinClusterProfile)parameters.get(ParametersType.CLUSTERPROFILES);
			
			// Created before the loop, so a null profile object leaves it empty, and a failure
			// partway through the loop leaves it partly filled.
			clusterMap = new HashMap<String, WithinCluterForVM>();
			
			// One view object is built per cluster key. HashMap keeps no order, so callers should
			// use getClusterName for ordering.
			for(String key :withinClusterProfiles.getClusterValueMap().keySet()){
				
				clusterMap.put(key, ClusterModelHelper.toCluterForVM(clusterFields, (WithinClusterValue)withinClusterProfiles.getClusterValueMap().get(key)));
			}
		} catch (NullPointerException nullError) {
		
			StatusReset_Extract_Failed(nullError.getLocalizedMessage(), OutputMessages.Bad_XML_File);
		} 
		
	}
	
	public Map<String, WithinCluterForVM> getClusterProfiles() {
		
		return clusterMap;
	}

	/**
	 * @return the clusterName
	 */
	public List<String> getClusterName() {
		// This delegates to the profiles, so it fails if extraction never set them.
		return this.withinClusterProfiles.getClusterNames();
	}


}
