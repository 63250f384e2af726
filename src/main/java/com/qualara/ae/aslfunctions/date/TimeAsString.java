/*
 * Defines "timeFromString", a curried parser: apply takes the text, the returned function takes
 * the pattern, and the function it returns takes the locale string and parses. The parsed instant
 * is moved onto the epoch day in UTC so that only its time of day remains, then converted to the
 * stored time number. canHandle accepts exactly three String arguments. A non-String argument or
 * unparseable text gives null.
 */
package com.qualara.ae.aslfunctions.date;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.utilities.locale.LocaleUtils;
import com.qualara.utilities.validation.ValidationUtils;

import java.text.ParseException;

public class TimeAsString extends FunctionDef 
{

	@Override
	public String getName() 
	{
		return "timeFromString";
	}

	@Override
	public FunctionType getType() {
		return new FunctionType(
				StringType.get(),
				new FunctionType(
						StringType.get(), 
						new FunctionType(StringType.get(), 
								TimeType.get())));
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
				// Describes the two steps still to come, pattern then locale, ending in a time.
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
							// Parsing uses whatever time zone the formatter carries, while the
							// calendar below reads the result in UTC.
							d = formatter.parse(timeString);
						} 
						catch (ParseException e) {
							return null;
						}
						
						// A UTC calendar makes the fields set below and the millis read back both
						// UTC-based.
						Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
						c.setTime(d);
						
						//Has to be perceived to be on Jan 1, 1970
						c.set(Calendar.YEAR, 1970);
						// Example: text parsed as 14:30 on any day ends as 14:30 on the epoch day,
						// 52,200,000 ms.
						c.set(Calendar.DATE, 1);
						
						//You have to set the month to January 
						// month is zero based 
						//0 = January
						c.set(Calendar.MONTH, 0);
						
						
						// Turns the epoch-day milliseconds into the stored time number.
						return DateTimeHelper.getInstance().convertToCFTimeTimestamp(c.getTimeInMillis());
					}
				};
			}
		};
	}

}
