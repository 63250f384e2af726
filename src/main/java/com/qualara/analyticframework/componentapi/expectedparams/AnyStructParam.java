package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;

/**
 * Expect any struct param. This class builds on top of {@link StructParamValue} and implements the
 * {@link ExpectParamValue} interface. The validate method is a no-op.
 */
public class AnyStructParam extends StructParamValue implements ExpectParamValue
{
	public AnyStructParam(Parameter... parameters)
	{
		super(parameters);
	}

	public AnyStructParam(Iterable<Parameter> parameters)
	{
		super(parameters);
	}

	/**
	 * Accepts any value, including null or a non-struct, so a parameter declared with this type
	 * never fails validation on content or shape.
	 */
	@Override
	public void validate(final String component, final String param, final ParamValue paramvalue) throws ParamValidationException
	{
		//No validation
	}
}
