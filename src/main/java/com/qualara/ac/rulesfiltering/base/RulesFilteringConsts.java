/*
 * Fixed string identifiers for the rules filtering module: module and component IDs, a
 * description, an output channel ID and a PMML media type.
 */
package com.qualara.ac.rulesfiltering.base;

public interface RulesFilteringConsts {
    public static final String MODULE_ID = "rulesfiltering";
    
    public static final String COMPONENT_ID = "rulesfiltering";

    public static final String COMPONENT_DESCRIPTION = "rules filtering for standard PMML models";

    public static final String OUTPUT_CONTAINER_CHANNEL_ID = "RulesFiltersCapabilities";
    
    public static final String LEGACY_APPLICATION_VND_SPSS_PMML_XML = "application/vnd.spss.pmml+xml";
}
