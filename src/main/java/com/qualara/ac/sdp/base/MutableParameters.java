package com.qualara.ac.sdp.base;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * Provides an interface to be able change the internal content of a {@link Parameters} object.
 */
public class MutableParameters extends Parameters {

    /**
     * Create a new <code>MutableParameters</code> instance with a list of initial parameters.
     *
     * @param params A set of parameters.
     */
    public MutableParameters(Iterable<Parameter> params) {
        // This wraps the parameters passed in through the Parameters constructor, which then
        // supplies the map used by setParameter.
        super(params);
    }

    /**
     * Create a new <code>MutableParameters</code> instance with a list of initial parameters.
     *
     * @param params A set of parameter values.
     */
    public MutableParameters(Parameter... params) {
        super(params);
    }

    /**
     * Set a parameter value.
     *
     * @param param A parameter.
     */
    public void setParameter(Parameter param) {
        // A parameter stored under the same name is replaced, so each name holds at most one
        // value.
        params.put(param.getName(), param);
    }
}
