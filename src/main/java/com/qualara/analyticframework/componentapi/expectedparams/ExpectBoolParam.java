package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Expect any boolean param. This class builds on top of {@link BoolParamValue} and implements the {@link ExpectParamValue} interface. The
 * check is based on the "value", which should be any boolean.
 */
public class ExpectBoolParam extends BoolParamValue implements ExpectParamValue
{
	/**
	 * Default constructor
	 */
	public ExpectBoolParam()
	{
		// The cast picks the Boolean constructor; a null value here means there is no default, so
		// a missing parameter is rejected.
		super((Boolean) null);
	}

	/**
	 * Constructor with default boolean value
	 * 
	 * @param value
	 */
	public ExpectBoolParam(final Boolean value)
	{
		super(value);
	}

	@Override
	public void validate(final String component, final String param, final ParamValue paramvalue) throws ParamValidationException
	{
		final Boolean thisVal = getValue();
		// A missing parameter is only an error when there is no default value to fall back on.
		if ((thisVal == null) && (paramvalue == null))
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, component, param));
		}
		// A null paramvalue is reached only when a default exists, and the default is accepted.
		// Any supplied value must be a BoolParamValue.
		if ((paramvalue != null) && !(paramvalue instanceof BoolParamValue))
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0008E, component, param, paramvalue.getRawValue().toString(), "boolean"));
		}
	}

	@Override
	public String toString()
	{
		return "ExpectBoolParam [getValue()=" + getValue() + "]";
	}
}
