/*
 * Extends Parameters so entries can be added, replaced or removed after construction by editing
 * the inherited name-keyed params store directly.
 */
package com.qualara.ac.smartreports.base;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * Parameters that can be set and deleted after construction.
 */
public class MutableParameters extends Parameters {

    public MutableParameters(Iterable<Parameter> params) {
        super(params);
    }

    public MutableParameters(Parameter... params) {
        super(params);
    }

    public void setParameter(Parameter param) {
        // Keyed by the parameter's own name, so a parameter whose name already exists replaces the
        // earlier one.
        this.params.put(param.getName(), param);
    }

    public void deleteParameter(String paramName) {
        this.params.remove(paramName);
    }
}
