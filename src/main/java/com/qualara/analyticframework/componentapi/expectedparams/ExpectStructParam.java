package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Expect a Struct param. This class builds on top of {@link StructParamValue} and implements the {@link ExpectParamValue} interface. The
 * check is based on the "value" is a struct parameter, and each of the nested object are also ExpectParamValue. It would call the validate
 * on each ExpectParamValue sequentially.
 */
public class ExpectStructParam extends StructParamValue implements ExpectParamValue
{
	/**
	 * Constructor declaring an array of parameters
	 * 
	 * @param parameters
	 */
	public ExpectStructParam(final Parameter... parameters)
	{
		super(parameters);
	}

	/**
	 * Constructor declaring an collection of parameters
	 * 
	 * @param parameters
	 */
	public ExpectStructParam(final Iterable<Parameter> parameters)
	{
		super(parameters);
	}

	@Override
	public void validate(final String component, final String param, final ParamValue p) throws ParamValidationException
	{
		// hasValue() tells whether this struct carries declared members; a null input when it has
		// none is rejected.
		if (!hasValue() && (p == null))
		{
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, component, param));
		}
		if (p instanceof StructParamValue)
		{
			final StructParamValue spv = (StructParamValue) p;
			// Only names declared in this struct are checked; extra members in the supplied struct
			// are ignored.
			for (final Parameter item : this)
			{
				// A member that is absent yields a null from the lookup, which ExpectParam treats
				// as missing or optional.
				final Parameter localParam = spv.get(item.getName());
				if (item instanceof ExpectParam)
				{
					((ExpectParam) item).validate(component, item.getName(), localParam);
				}
			}
		}
		else
		{
			// Reached with a null p when this struct has members, which are then checked as absent,
			// so their defaults apply.
			if (p == null)
			{
				validate(component, param, new StructParamValue());
				return;
			}
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0008E, component, param, p.getRawValue().toString(), "struct"));
		}
	}
}
