/*
 * Defines the sparkml:applymodel ASL function on top of SparkMLFunc, creating an
 * ApplyModelDirector per generated step. Its validation adds one rule to the shared estimator and
 * feature checks: an input container named "model" must be present.
 */
package com.qualara.ac.sparkml.asl;

import com.qualara.ac.sparkml.director.ApplyModelDirector;
import com.qualara.ac.sparkml.director.SparkMLDirector;
import com.qualara.ac.sparkml.i18n.Messages;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.utilities.i18n.LocException;

/**
 * Implements the ASL function sparkml:applymodel.
 * Defines the ASL function's API
 *
 */
public class ApplyModelFunc extends SparkMLFunc {

    @Override
    public String getName() {
        return "sparkml:applymodel";
    }

    @Override
    protected SparkMLDirector getDirector() {
        return new ApplyModelDirector();
    }

    @Override
    protected void validateAslInput(DirectorCode directorCode) {
        super.validateAslInput(directorCode);

        // Runs after the superclass checks, so an unsupported estimator or bad feature is reported
        // before a missing model container; the name match is exact and case-sensitive, so "Model"
        // would not count.
        boolean found = false;
        for (ContainerData c : directorCode.getInputContainers()) {
            if (c.getName().equals("model")) {
                found = true;
                break;
            }
        }

        if (!found) {
            throw new LocException(Messages.INPUT_CONTAINER_NOT_DEFINED, new Object[] { "model" });
        }

    }

    @Override
    public Constants.FuncType getFuncType() {
        return Constants.FuncType.applymodel;
    }
}
