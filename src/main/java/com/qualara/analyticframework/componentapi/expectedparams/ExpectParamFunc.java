package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.ParamValidator;
import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.utilities.functional.Function1Unit;

/**
 * Custom validate parameter method. Helper class that will validate a parameter content with a user-defined method. To do so, use syntax
 * similar to: <br>
 * Parameter myPara = new ExpectParamFunc("payload", p: Content => { ... });
 */
public class ExpectParamFunc extends Parameter implements ParamValidator<ParamValue>
{
	private Function1Unit<Content> f;

	/**
	 * Constructor
	 * 
	 * @param name
	 * @param f
	 */
	public ExpectParamFunc(final String name, final Function1Unit<Content> f)
	{
		// No default value; the function alone decides whether a missing value is acceptable.
		super(name, null);
		this.f = f;
	}

	/**
	 * Constructor
	 * 
	 * @param name
	 * @param f
	 * @param defaultValue
	 */
	public ExpectParamFunc(final String name, final Function1Unit<Content> f, final ParamValue defaultValue)
	{
		super(name, defaultValue);
		this.f = f;
	}

	@Override
	public void validate(final String component, final String param, final ParamValue paramvalue) throws ParamValidationException
	{
		// Validation fails only by the function throwing; a normal return means the value is
		// accepted.
		f.apply(new Content()
		{
			@Override
			public String component()
			{
				return component;
			}

			@Override
			public String parameter()
			{
				return param;
			}

			@Override
			public ParamValue value()
			{
				return paramvalue;
			}
		});
	}

	/**
	 * Carries the component name, parameter name and supplied value (which may be null) to the
	 * user function.
	 */
	public interface Content
	{
		public String component();

		public String parameter();

		public ParamValue value();
	}
}
