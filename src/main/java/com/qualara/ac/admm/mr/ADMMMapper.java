/*
 * Declares the mapper contract: initMapper hands an implementation its context, parameters,
 * serialized global parameters, input record channels and partition number, and getMapperResults
 * returns its serializable outputs keyed by name.
 */
package com.qualara.ac.admm.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentContext;

import java.io.DataInput;
import java.util.List;
import java.util.Map;

public interface ADMMMapper {

    void initMapper(ComponentContext context, Parameters params, DataInput globalParams,
            List<RecordChannel> recordChannels, Integer partitionID);

    Map<String, ACSerializable> getMapperResults();
}
