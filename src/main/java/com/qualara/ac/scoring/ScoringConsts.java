/*
 * Identifiers shared by the scoring component: its module, component and channel names, its
 * description, and an older PMML MIME type string used as a fallback lookup.
 */
package com.qualara.ac.scoring;

public interface ScoringConsts {
    static final String MODULE_ID = "scoring";
    static final String COMPONENT_ID = "scoring";
    static final String COMPONENT_DESCRIPTION = "scoring engine for standard PMML models";
    
    static final String LEGACY_APPLICATION_VND_SPSS_PMML_XML = "application/vnd.spss.pmml+xml";
    
    static final String SCORING_OUTPUT_RECORD_CHANNEL_ID = "ScoringOutput";
    static final String SCORING_OUTPUT_CONTAINER_CHANNEL_ID = "ScoringCapabilities";
}
