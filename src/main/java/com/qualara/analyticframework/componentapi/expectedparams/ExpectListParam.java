package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamType;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.types.ListParamType;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Expect a List param. Checks for a list, if passed, for each item in the list, it will call the validate of the defined object in the
 * "item" element
 */
public class ExpectListParam extends ListParamValue implements ExpectParamValue
{
	/**
	 * Constructor
	 * 
	 * @param value
	 */
	public ExpectListParam(final ParamValue... value)
	{
		super(value);
	}

	/**
	 * Constructor
	 * 
	 * @param value
	 */
	public ExpectListParam(final Iterable<ParamValue> value)
	{
		super(value);
	}
	
	/**
	 * Constructor
	 * 
	 * @param type
	 */
	public ExpectListParam(final ParamType type)
	{
		super();
		// Sets the element type directly, since this constructor passes no items to the parent.
		listType = new ListParamType(type);
	}

	/**
	 * Constructor
	 * 
	 * @param childIsList
	 * @param value
	 */
	public ExpectListParam(final boolean childIsList, final ParamValue... value)
	{
		super(childIsList, value);
	}

	@Override
	public void validate(final String component, final String param, final ParamValue paramvalue) throws ParamValidationException
	{
		// A null paramvalue leaves this list as the default, which is accepted.
		if (paramvalue == null)
		{
			return;
		}
		if (!(paramvalue instanceof ListParamValue))
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0008E, component, param, paramvalue.getRawValue().toString(), "list"));
		}
		// Each expected item in this list is applied to every item of the supplied list, so an
		// expected list of two validators checks every supplied item twice, and every item must
		// pass all of them.
		for (final ParamValue localItem : this)
		{
			if (localItem instanceof ExpectParamValue)
			{
				// An empty supplied list passes, as does an expected list with no ExpectParamValue
				// items.
				for (final ParamValue item : (ListParamValue) paramvalue)
				{
					final ExpectParamValue v = (ExpectParamValue) localItem;
					v.validate(component, param, item);
				}
			}
		}
	}
}
