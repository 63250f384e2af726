/*
 * ASL function pyspark:buildmodel. It creates a BuildModelDirector, requires an output container
 * named model, and skips output data model computation, so only the input data model is attached
 * to the generated director code.
 */
package com.qualara.ac.pyspark.asl;

import com.qualara.ac.pyspark.BuildModelDirector;
import com.qualara.ac.pyspark.PySparkDirector;
import com.qualara.ac.pyspark.i18n.Messages;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocException;

import java.util.Collection;

/**
 * Implements the pyspark:buildmodel asl function
 */
public class PyBuildModelFunc extends PyFunc {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "pyspark:buildmodel";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected DataModel getOutputDataModel(DataModel inputDataModel, ContextProperties props) {
        // Returning null makes handleDirectorCodeDataModel leave the output data model unset on
        // both the director code and the director.
        return null;
    }

    @Override
    protected PySparkDirector getDirector() {
        return new BuildModelDirector();
    }

    protected void validateAslInput(DirectorCode directorCode) {
    	// Unlike applymodel, this checks output containers. A build call must write to model, for
    	// example outputs named model and log.
    	Collection<ContainerData> containerDatas = directorCode.getOutputContainers();
    	for (ContainerData containerData : containerDatas) {
    		if (containerData.getName().equals("model")) {
    			return;
    		}
    	}
        throw new LocException(Messages.OUTPUT_CONTAINER_NOT_DEFINED, "model");
    }
}
