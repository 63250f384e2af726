package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamValue;

/**
 * An expected parameter value that checks the value a user gives.
 */
public interface ExpectParamValue extends ParamValue {

    /**
     * Throws when the given value does not fit; component and param name the parameter that
     * failed.
     */
    public void validate(String component, String param, ParamValue value) throws ParamValidationException;
}
