/*
 * ASL function pyspark:applymodel. It inherits the curried argument handling from PyFunc, creates
 * an ApplyModelDirector for each call, and rejects calls that do not name a model input container.
 */
package com.qualara.ac.pyspark.asl;

import com.qualara.ac.pyspark.ApplyModelDirector;
import com.qualara.ac.pyspark.PySparkDirector;
import com.qualara.ac.pyspark.i18n.Messages;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.utilities.i18n.LocException;

import java.util.Collection;

/**
 * Implements the pyspark:applymodel asl function
 */
public class PyApplyModelFunc extends PyFunc {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "pyspark:applymodel";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected PySparkDirector getDirector() {
        return new ApplyModelDirector();
    }

    protected void validateAslInput(DirectorCode directorCode) {
    	Collection<ContainerData> containerDatas = directorCode.getInputContainers();
    	for (ContainerData containerData : containerDatas) {
	   		// The name match is exact and case sensitive. For example, inputs named data and model
	   		// pass, while inputs named data and Model fail.
	   		if (containerData.getName().equals("model")) {
	   			return;
	    	}
    	}
        // Reached only when no input container matched, including when there are no inputs at all.
        throw new LocException(Messages.INPUT_CONTAINER_NOT_DEFINED, "model");
    }
}
