/*
 * Defines the MapReduce job plan for the computing stage. It inherits the map and reduce streams
 * from TSDPPlan and adds only job-size hints. The reducer hint reads the properties parser that
 * setProperties installs, so it returns null until that call has happened.
 */
package com.qualara.ac.tsdp.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;

import org.apache.log4j.Logger;

/**
 * MapReduce plan of computing stage
 * 
 */
public class ComputingMRPlan extends TSDPPlan implements JobDimension {
    private static final Logger log = Logger.getLogger(ComputingMRPlan.class);

    public ComputingMRPlan(MutableParameters parameters,
                           TSDPSettings settings,
                           VarList varList,
                           ContainerChannel inputContainer,
                           ACSerializable mapSharedData,
                           ACSerializable redSharedData) {
        super(parameters, settings, varList, inputContainer, mapSharedData, redSharedData);
    }

    /**
     * Null leaves the mapper count to the framework.
     */
    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        Integer result = null;
        if(propParser != null){
            // number of reducers depends on number of blocks
            // 1000 blocks per reducer
            result = propParser.getInt("total.blocks", null);
            log.debug("Number of blocks: " + result);
            // A missing count stays null, and a zero or negative count is returned unchanged
            // without the division.
            if(result != null && result.intValue() > 0){
                // This is ceiling division by 1000: 2500 blocks give 2 + 1 = 3 reducers, and 3000
                // blocks give exactly 3.
                result = result / 1000 + (result % 1000 == 0 ? 0 : 1);
                log.debug("Number of reducers: " + result);
            }
        }
        return result;
    }
}
