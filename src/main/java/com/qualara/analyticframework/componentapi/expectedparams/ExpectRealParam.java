/*
 * Describes an expected real-number parameter: a default value plus optional lower and upper
 * bounds, each inclusive or exclusive. validate fails when there is neither a default nor a
 * supplied value. It accepts real values and integer values, running both bound checks on them,
 * and rejects any other value type. checkMinValue and checkMaxValue return early when their bound
 * is null, so an unset bound imposes no limit.
 */
package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Expect any Real param. With option to provide a minimum and/or maximum values. This class builds on top of {@link RealParamValue} and
 * implements the {@link ExpectParamValue} interface. The check is based on the "value", which should be any valid real number. The minimum
 * and/or the maximum values can be provided to further limit the test.
 */
public class ExpectRealParam extends RealParamValue implements ExpectParamValue
{
	/**
	 * Lower bound for supplied values. Null means no lower bound, and greaterThanOrEquals decides
	 * whether it is inclusive.
	 */
	protected Double minValue;

	protected Double maxValue;

	/**
	 * True makes minValue inclusive. False makes it exclusive, so a value equal to minValue fails
	 * with AEQAF0011E.
	 */
	protected boolean greaterThanOrEquals = true;

	/**
	 * Same rule for maxValue: true is inclusive, false rejects a value equal to maxValue.
	 */
	protected boolean lessThanOrEquals = true;

	/**
	 * Default constructor
	 */
	public ExpectRealParam()
	{
		// A null default makes the parameter mandatory, because validate then fails whenever no
		// value is supplied.
		super((Double) null);
	}

	/**
	 * Constructor
	 * 
	 * @param value
	 */
	public ExpectRealParam(final Double value)
	{
		super(value);
	}

	/**
	 * Constructor
	 * 
	 * @param value
	 */
	public ExpectRealParam(final Float value)
	{
		super(value);
	}

	public Double getMinValue()
	{
		return minValue;
	}
	
	public Double getMaxValue()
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
		final Double thisVal = getValue();
		if ((thisVal == null) && (paramvalue == null))
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, component, param));
		}

		// When paramvalue is null but a default exists, none of these branches runs, so the
		// default itself is never range-checked.
		if (paramvalue instanceof RealParamValue)
		{
			final Double v = ((RealParamValue) paramvalue).getValue();
			checkMinValue(component, param, v);
			checkMaxValue(component, param, v);
		}
		else if (paramvalue instanceof IntParamValue)
		{
			// Integer values are accepted for a real parameter by widening them to double. For
			// example, an int 5 against an inclusive minValue 5.0 passes.
			final Double v = ((IntParamValue) paramvalue).getValue().doubleValue();
			checkMinValue(component, param, v);
			checkMaxValue(component, param, v);
		}
		else if (paramvalue != null)
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0008E, component, param, paramvalue.getRawValue().toString(), "real"));
		}
	}

	@Override
	public String toString()
	{
		return "ExpectRealParam [minValue=" + minValue + ", maxValue=" + maxValue + ", value=" + getValue() + "]";
	}

	private void checkMinValue(final String component, final String param, final Double v)
	{
		if (minValue == null)
		{
			return;
		}
		if (greaterThanOrEquals && (v < minValue))
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0009E, component, param, v, minValue));
		}
		// Exclusive lower bound: with minValue 0.0, v -1.0 fails with AEQAF0009E and v 0.0 fails
		// with AEQAF0011E, while 0.1 passes.
		if (!greaterThanOrEquals && ((v < minValue) || (Double.compare(v, minValue) == 0)))
		{
			if (v < minValue)
			{
				throw new ParamValidationException(new LocMsg(Messages.AEQAF0009E, component, param, v, minValue));
			}
			else if (Double.compare(v, minValue) == 0)
			{
				throw new ParamValidationException(new LocMsg(Messages.AEQAF0011E, component, param, v));
			}
		}
	}

	private void checkMaxValue(final String component, final String param, final Double v)
	{
		if (maxValue == null)
		{
			return;
		}
		if (lessThanOrEquals && (v > maxValue))
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0010E, component, param, v, maxValue));
		}
		// Mirrors the exclusive lower-bound branch: a value above maxValue fails with AEQAF0010E,
		// and one equal to it fails with AEQAF0011E.
		if (!lessThanOrEquals)
		{
			if (v > maxValue)
			{
				throw new ParamValidationException(new LocMsg(Messages.AEQAF0010E, component, param, v, maxValue));
			}
			else if (Double.compare(v, maxValue) == 0)
			{
				throw new ParamValidationException(new LocMsg(Messages.AEQAF0011E, component, param, v));
			}
		}
	}
}
