/*
 * Implements the curried three-step parse: apply takes the text, the returned function takes the
 * pattern, and the function it returns takes the locale string and parses. Unlike TimeAsString, no
 * fields are reset, so the whole parsed instant, date included, becomes the result. canHandle
 * accepts exactly three String arguments, and a non-String argument or unparseable text gives
 * null.
 */
package com.qualara.ae.aslfunctions.date;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.utilities.locale.LocaleUtils;
import com.qualara.utilities.validation.ValidationUtils;

import java.text.ParseException;

/**
 * Converts a string to a Timestamp, using a specified format to understand the string. Returns a timestamp.
 */
public class TimestampAsString extends FunctionDef {

	@Override
	public FunctionType getType() {
		return new FunctionType(
				StringType.get(),
				new FunctionType(
						StringType.get(), 
						new FunctionType(StringType.get(), 
								TimestampType.get())));
	}
	
	@Override
	public boolean canHandle(Type[] argList) {
		// Exact equality with StringType is required, so three arguments that are all strings is
		// the only accepted shape.
		return argList != null && 
				argList.length == 3 &&
				StringType.get().equals(argList[0]) &&
				StringType.get().equals(argList[1]) &&
				StringType.get().equals(argList[2]);
	}	
	@Override
	public Object apply(final Object value) throws EvaluationException
	{
		final Object stringValue = value;
		return new FunctionDef()
		{

			@Override
			public FunctionType getType() 
			{
				return new FunctionType(
						StringType.get(), 
						new FunctionType(StringType.get(), TimeType.get()));
			}

			@Override
			public Object apply(final Object value) throws EvaluationException 
			{
				
				final Object formatValue = value;
				return new FunctionDef()
				{

					@Override
					public FunctionType getType() 
					{
						return new FunctionType(StringType.get(), TimeType.get());
					}

					@Override
					public Object apply(Object value) throws EvaluationException 
					{
						
						Object localeValue = value;
						
						String timeString = null;
						String format = null;
						String localeString = null;
						
						if(stringValue instanceof String)
						{
							timeString = (String)stringValue;
						}
						
						if(formatValue instanceof String)
						{
							format = (String)formatValue;
						}
						
						if(localeValue instanceof String)
						{
							localeString = (String)localeValue;
						}
						
						// Any argument of the wrong runtime type ends the call here with null.
						if(ValidationUtils.areAnyNull(timeString,format,localeString))
						{
							return null;
						}
						
						SimpleDateFormat formatter = DateTimeHelper.createSimpleDateFormat(format, LocaleUtils.valueOf(localeString));
										
						java.util.Date d;
						try {
							// Parsing uses the formatter's own time zone.
							d = formatter.parse(timeString);
						} 
						catch (ParseException e) 
						{
							return null;
						}
						
						// The calendar only carries the parsed instant through; its millis equal
						// the parsed date's, so the UTC zone does not change the result.
						Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
						c.setTime(d);
						
																	
						// Example: text parsed as 14:30 on some day yields that day's full
						// instant, not the epoch-day value TimeAsString produces.
						return DateTimeHelper.getInstance().convertToCFTimeTimestamp(c.getTimeInMillis());
					}
				};
			}
		};
	}

}
