package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Expect any Int param. With option to provide a minimum and/or maximum values. This class builds on top of {@link IntParamValue} and
 * implements the {@link ExpectParamValue} interface. The check is based on the "value", which should be any valid integer. The minimum
 * and/or the maximum values can be provided to further limit the test.
 */
public class ExpectIntParam extends IntParamValue implements ExpectParamValue
{
	protected Long minValue;
	protected Long maxValue;
	/**
	 * When false, the minimum becomes exclusive: with minValue 5, a value of 5 fails with
	 * AEQAF0011E and 4 fails with AEQAF0009E.
	 */
	protected boolean greaterThanOrEquals = true;
	/**
	 * When false, the maximum becomes exclusive in the same way, so maxValue itself is rejected.
	 */
	protected boolean lessThanOrEquals = true;



	/**
	 * Default constructor
	 */
	public ExpectIntParam()
	{
		super((Long) null);
	}

	/**
	 * Constructor
	 * 
	 * @param value
	 */
	public ExpectIntParam(final Integer value)
	{
		super(value);
	}

	/**
	 * Constructor
	 * 
	 * @param value
	 */
	public ExpectIntParam(final Long value)
	{
		super(value);
	}

	
	public Long getMinValue()
	{
		return minValue;
	}
	
	public Long getMaxValue()
	{
		return maxValue;
	}
	
	public boolean isGreaterThanOrEquals()
	{
		return greaterThanOrEquals;
	}
	
	public boolean islessThanOrEquals()
	{
		return lessThanOrEquals;
	}

	@Override
	public void validate(final String component, final String param, final ParamValue paramvalue) throws ParamValidationException
	{
		final Long thisVal = getValue();
		// A missing parameter is only an error when there is no default value to fall back on.
		if ((thisVal == null) && (paramvalue == null))
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, component, param));
		}
		// A null paramvalue passes this test, so the getValue() branch on the next line falls
		// back to the default value.
		if ((paramvalue == null) || (paramvalue instanceof IntParamValue))
		{
			final Long v = paramvalue == null ? getValue() : ((IntParamValue) paramvalue).getValue();
			// An IntParamValue may carry a null Long; without this check the bound comparisons
			// would unbox null.
			if (v == null)
			{
				throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, component, param));
			}
			// The minimum is checked before the maximum, so a value outside both bounds reports
			// the minimum error.
			checkMinValue(component, param, v);
			checkMaxValue(component, param, v);
		}
		else
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0008E, component, param, paramvalue.getRawValue().toString(), "int"));
		}
	}

	@Override
	public String toString()
	{
		return "ExpectIntParam [minValue=" + minValue + ", maxValue=" + maxValue + ", value=" + getValue() + "]";
	}

	/**
	 * No minimum is enforced when minValue is null; otherwise greaterThanOrEquals decides whether
	 * the minimum itself is allowed.
	 */
	private void checkMinValue(final String component, final String param, final Long v)
	{
		if (minValue == null)
		{
			return;
		}
		if (greaterThanOrEquals && (v < minValue))
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0009E, component, param, v, minValue));
		}
		if (!greaterThanOrEquals)
		{
			if (v < minValue)
			{
				throw new ParamValidationException(new LocMsg(Messages.AEQAF0009E, component, param, v, minValue));
			}
			else if (v.equals(minValue))
			{
				throw new ParamValidationException(new LocMsg(Messages.AEQAF0011E, component, param, v));
			}
		}
	}

	private void checkMaxValue(final String component, final String param, final Long v)
	{
		if (maxValue == null)
		{
			return;
		}
		if (lessThanOrEquals && (v > maxValue))
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0010E, component, param, v, maxValue));
		}
		if (!lessThanOrEquals)
		{
			if (v > maxValue)
			{
				throw new ParamValidationException(new LocMsg(Messages.AEQAF0010E, component, param, v, maxValue));
			}
			else if (v.equals(maxValue))
			{
				throw new ParamValidationException(new LocMsg(Messages.AEQAF0011E, component, param, v));
			}
		}
	}
}
