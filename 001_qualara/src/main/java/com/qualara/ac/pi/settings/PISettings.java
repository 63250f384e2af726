package com.qualara.ac.pi.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.pi.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reserve the settings of PIUtil.
 */
public class PISettings
{
    private static final Logger log=LogManager.getLogger(PISettings.class);
    
    /**
     * The number of mappers.
     * Default value = 1
     */
    private int numOfMappers = 1;
    
    /**
     * Flag reserved for determining if training set is sorted before passing to PI.
     * If this flag is true, the training set is sorted before passing to PI, and if it is false, the training set is not sorted.
     * Default value = true
     */
    private boolean isSortData = true;
    
    /**
     * Reserved for passing to PI as the seed of random generator.
     * Default value = 12345 
     */
    private int randomSeed = 12345;
    
    /**
     * Type of facet column used for assigning training set.
     * Default value = "Mapper"
     */
    private String facetType = "Mapper";
    
    /**
     * Reads all four settings from the parameter set. A failure here reaches the fields only if it
     * happens before a given assignment, so fields assigned before the failure keep their new
     * values and the rest keep their defaults.
     */
    public void parseParameters(Parameters parameterSet)
    {
        log.debug("[pi pisettings] parseParameters() Enter");
        try
        {
            ParamParser paramParser = ParamParser.getParser(parameterSet);
            this.numOfMappers = paramParser.getInt("NumberOfMappers");
            this.isSortData = paramParser.getBool("IsSortData");
            this.randomSeed = paramParser.getInt("RandomSeed");
            // FacetType is read last; setFacetType can later overwrite it.
            this.facetType = paramParser.getString("FacetType");
        }
        catch(Exception e)
        {
            // The guard skips building the concatenated message when debug logging is off.
            if(log.isDebugEnabled())
            {
                log.debug("[pi pisettings] parseParameters() Failed to parse parameters." + e);
            }
            // Every parsing failure, including a missing or mistyped key, is rethrown as
            // FailToParseSettings with the cause attached.
            throw new ACException(e,Messages.FailToParseSettings);
        }        
        
        log.debug("[pi pisettings] parseParameters() Exit");
        
        return;
    }

    /**
     * Return the numOfMapper variable.
     * @return
     */
    public int getNumOfMappers() {
        return numOfMappers;
    }

    /**
     * Return the sorting flag.
     * @return
     */
    public boolean getSortingFlag() {
        return isSortData;
    }

    /**
     * Return the random seed value.
     * @return
     */
    public int getRandomeSeed() {
        return randomSeed;
    }

    /**
     * Return the type of facet field.
     * @return
     */
    public String getFacetType() {
        return facetType;
    }

    /**
     * Set the value of facet type.
     * @param type - Facet type
     */
    public void setFacetType(String type)
    {
        this.facetType = type;
    }
}
