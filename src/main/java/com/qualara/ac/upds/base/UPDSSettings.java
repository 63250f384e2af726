/*
 * Holds the component's single setting, the IfUpdateAllSummaries flag, read from the component
 * parameters through ParamParser.
 */
package com.qualara.ac.upds.base;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.upds.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Update Dataset Summaries settings
 * Parse the component parameters and save into object
 */
public class UPDSSettings {
    private final static Logger log = LogManager.getLogger(UPDSSettings.class); 
    
    /**
     * The default of true applies only while parseParameters has not succeeded; a successful parse
     * overwrites it.
     */
    private boolean ifUpdateAllSummaries = true;
    /**
     * Parse parameters
     */
    public void parseParameters(Parameters parameters){
        log.debug("[upds settings] parseParameters() Enter");
        // Any exception from getting the parser or reading the boolean is wrapped in an
        // ACException, leaving the flag at its previous value.
        try {
            ParamParser parser = ParamParser.getParser(parameters);
            this.ifUpdateAllSummaries = parser.getBool("IfUpdateAllSummaries");
        } catch (Exception e) {
            log.debug("[pi pisettings] parseParameters() Failed to parse parameters." + e);
            throw new ACException(e, Messages.FailToParseSettings);
        }
        log.debug("[upds settings] parseParameters() Exit");
    }
    
    
    /**
     * Get the ifUpdateAllSummaries
     */
    public boolean getUpdateFlag(){
        return this.ifUpdateAllSummaries;
    }
}
