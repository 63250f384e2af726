package com.qualara.analyticframework.api;

import com.qualara.analyticframework.api.exceptions.ParamValidationException;

/**
 * Checks one parameter value of a component.
 */
public interface ParamValidator<T> {

    /**
     * Returns normally when the value is accepted and throws otherwise.
     */
    public void validate(String component, String param, T value) throws ParamValidationException;
}
