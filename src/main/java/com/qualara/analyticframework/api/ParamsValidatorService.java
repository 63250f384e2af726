package com.qualara.analyticframework.api;

import com.qualara.analyticframework.impl.ComponentParamsValidator;

/**
 * Gives the validator that checks stream parameters against the parameters a component or
 * director declares.
 */
public class ParamsValidatorService {

    /**
     * Created when the class loads, so get never returns null and needs no locking.
     */
    private static final ParamsValidatorService instance = new ParamsValidatorService();

    private final ParamsValidator validator = new ComponentParamsValidator();

    private ParamsValidatorService() {
    }

    public static ParamsValidatorService get() {
        return instance;
    }

    public ParamsValidator getValidator() {
        return validator;
    }
}
