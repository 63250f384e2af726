/*
 * Defines the sparkml:buildmodel ASL function on top of SparkMLFunc, creating a BuildModelDirector
 * per generated step. Beyond the shared estimator and feature checks, it requires one of the
 * output containers to be named exactly "model".
 */
package com.qualara.ac.sparkml.asl;

import com.qualara.ac.sparkml.director.BuildModelDirector;
import com.qualara.ac.sparkml.director.SparkMLDirector;
import com.qualara.ac.sparkml.i18n.Messages;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.utilities.i18n.LocException;

/**
 * Implements the ASL function sparkml:buildmodel.
 * Defines the ASL function's API
 *
 */
public class BuildModelFunc extends SparkMLFunc {

    @Override
    public Constants.FuncType getFuncType() {
        return Constants.FuncType.buildmodel;
    }

    @Override
    protected SparkMLDirector getDirector() {
        return new BuildModelDirector();
    }

    @Override
    public String getName() {
        return "sparkml:buildmodel";
    }

    @Override
    protected void validateAslInput(DirectorCode directorCode) {
        super.validateAslInput(directorCode);

        // Same check as for apply model, but over output containers; the loop stops at the first
        // match, so duplicate "model" entries pass, and super's checks have already run by this
        // point.
        boolean found = false;
        for (ContainerData c : directorCode.getOutputContainers()) {
            if (c.getName().equals("model")) {
                found = true;
                break;
            }
        }

        if (!found) {
            throw new LocException(Messages.OUTPUT_CONTAINER_NOT_DEFINED, new Object[] { "model" });
        }

    }
}
