package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Expect a String param. Checks for a string, if passed with one or more accepted value, then match the value against that list
 */
public class ExpectStringParam extends StringParamValue implements ExpectParamValue
{
	/**
	 * Acceptance matches exactly and is case-sensitive; an empty set accepts any string.
	 */
	protected Set<String> values = new HashSet<String>();

	/**
	 * Default constructor
	 */
	public ExpectStringParam()
	{
		super(null);
	}

	/**
	 * Constructor with a collection of accepted values
	 * 
	 * @param value
	 * @param values
	 */
	public ExpectStringParam(final String value, final Collection<String> values)
	{
		super(value);
		// A null collection throws here; duplicates collapse because this is a set.
		this.values.addAll(values);
	}

	/**
	 * Constructor with an array of accepted values
	 * 
	 * @param value
	 * @param values
	 */
	public ExpectStringParam(final String value, final String... values)
	{
		super(value);
		for (int i = 0; i < values.length; i++)
		{
			this.values.add(values[i]);
		}
	}

	Collection<String> getAcceptedValues()
	{
		return values;
	}

	@Override
	public void validate(final String component, final String param, final ParamValue paramvalue) throws ParamValidationException
	{
		final String thisVal = getValue();
		// A missing parameter is only an error when there is no default value to fall back on.
		if ((thisVal == null) && (paramvalue == null))
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, component, param));
		}
		if (paramvalue instanceof StringParamValue)
		{
			final String v = ((StringParamValue) paramvalue).getValue();
			// The values field is initialised at declaration, so the null test only matters if a
			// subclass clears it.
			if ((values != null) && (!values.isEmpty()))
			{
				// A StringParamValue holding null fails here whenever a set of accepted values is
				// given.
				if (!values.contains(v))
				{
					throw new ParamValidationException(new LocMsg(Messages.AEQAF0011E, component, param, v));
				}
			}
		}
		else if (paramvalue != null)
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0008E, component, param, paramvalue.getRawValue().toString(), "string"));
		}
	}

	@Override
	public String toString()
	{
		return "ExpectStringParam [values=" + values + ", value=" + getValue() + "]";
	}
}
