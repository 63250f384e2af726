/*
 * Module and component IDs TCMModel uses to build its tcm and rtsdp prescore stream components.
 */
package com.qualara.ac.acpmml.model.tcm;

public interface TCMPreScoreConstants {
	String TCM_SCORE_MUDULE = "tcm"; 
	
	String TCM_SCORE_PRESCORE = "tcm_score_prescore";
	
	String RTSDP_MODULE_ID = "rtsdp"; 
	String RTSDP_PRESCORE_COMPONENT_ID = "rtsdp_prescore"; 
}
