package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.ParamValidator;
import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.types.ParameterType;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.i18n.LocMsg;

/**
 * A parameter to describe part of a struct parameter or list validation. This class builds on top of {@link Parameter} and implements the
 * {@link ParamValidator} interface so that is can be used during the struct parameter or list validation step. The check is performed based
 * on the the "type" and the param's type must match the type defined in this object. The exception is in the case where nested struct/list,
 * then the embedded object in the Value will be called with the the validate method to perform further check. An additional "optional"
 * element can be used to indicate mandatory or optional parameter in the user's data.
 */
public class ExpectParam extends Parameter implements ParamValidator<Parameter>
{
	protected boolean optional = false;

	/**
	 * Default constructor
	 */
	public ExpectParam()
	{
	}

	/**
	 * Constructor
	 * 
	 * @param name
	 * @param value
	 */
	public ExpectParam(final String name, final ExpectParamValue value)
	{
		super(name,value);
	}
	
	/**
	 * Constructor
	 * 
	 * @param name
	 * @param value
	 * @param optional
	 */
	public ExpectParam(final String name, final ExpectParamValue value, final boolean optional)
	{
		super(name,value);
		this.optional = optional;
	}

	public boolean isOptional()
	{
		return optional;
	}

	@Override
	public String toString()
	{
		return "ExpectParam [optional=" + optional + ", name=" + name + ", value=" + value + "]";
	}

	@Override
	public void validate(final String component, final String param, final Parameter p) throws ParamValidationException
	{
		final ParamValue thisVal = getValue();
		// Fails only for a required parameter that has neither a supplied value nor a default.
		if (((p == null) || (p.getValue() == null)) && !optional && !hasValue())
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, component, param));
		}
		// A null or empty parameter falls back to this object's own value, so a default is
		// validated the same way as user input.
		ParamValue paramvalue = p != null ? p.getValue() : null;
		if (paramvalue == null)
		{
			if (optional)
			{
				return;
			}
			if (thisVal != null)
			{
				paramvalue = thisVal;
			}
		}
		// Values that are not ExpectParamValue are not checked further.
		if (thisVal instanceof ExpectParamValue)
		{
			final ExpectParamValue v = (ExpectParamValue) thisVal;
			v.validate(component, param, paramvalue);
		}
	}

	@Override
	public ParameterType getType()
	{
		// The optional flag travels with the type so that callers can tell required parameters
		// from optional ones.
		return new ParameterType(this.value.getType(), optional);
	}
}
