/*
 * Builds the curried "format" function, which turns a stored date, time or timestamp number into
 * text using a pattern and a locale string. Calling apply with the value returns a function that
 * takes the pattern, and that function returns one that takes the locale and does the work. The
 * argument types given to buildWithArgTypes decide both the declared first parameter type and
 * which conversion turns the stored number into epoch milliseconds. A value that is not a Double,
 * a pattern or locale that is not a String, an untyped instance, or a formatting exception all
 * yield null.
 */
package com.qualara.ae.aslfunctions.date;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.Calendar;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.utilities.locale.LocaleUtils;
import com.qualara.utilities.validation.ValidationUtils;

import java.util.Locale;

public class Format extends FunctionDef implements Polymorphic {

	
	/**
	 * Argument types recorded by buildWithArgTypes; only the first entry is read. On an instance
	 * made directly it stays null, so every is* check is false, getType declares AnyType and the
	 * innermost step returns null.
	 */
	private Type[] types = null;
	

	@Override
	public FunctionType getType() {
		
		FunctionType returnValue = null;
		
		// Only the first parameter varies with the recorded type; the pattern and locale steps and
		// the result are always strings.
		if(this.isTime())
		{
			returnValue = new FunctionType(TimeType.get(), 
					new FunctionType(StringType.get(), 
							new FunctionType(StringType.get(), StringType.get()))
					);
		}
		else if(this.isDate())
		{
			returnValue = new FunctionType(DateType.get(), 
					new FunctionType(StringType.get(), 
							new FunctionType(StringType.get(), StringType.get()))
					);
		}
		else if(this.isTimestamp())
		{
			returnValue = new FunctionType(TimestampType.get(), 
					new FunctionType(StringType.get(), 
							new FunctionType(StringType.get(), StringType.get()))
					);
		}
		else
		{
			returnValue = new FunctionType(AnyType.get(), 
					new FunctionType(StringType.get(), 
							new FunctionType(StringType.get(), StringType.get()))
					);
		}
		return returnValue;
	}

	@Override
	public String getName() {
		return "format";
	}
	
	
	private boolean isTime()
	{
		// False when no types were recorded or the array is empty, so the index is never read out
		// of range.
		return (this.types!=null&&this.types.length>0) ? TimeType.get().equals(this.types[0]) : false;
		
	}
	
	private boolean isTimestamp()
	{
		return (this.types!=null&&this.types.length>0) ? TimestampType.get().equals(this.types[0]) : false;
		
	}
	
	private boolean isDate()
	{
		return (this.types!=null&&this.types.length>0) ? DateType.get().equals(this.types[0]) : false;
		
	}
	

	@Override
	public Object apply(final Object value) throws EvaluationException 
	{
		// Captured so the nested functions created later can still reach the first argument.
		final Object dateValue = value;
		
		return new FunctionDef()
		{

			@Override
			public FunctionType getType() 
			{
				return new FunctionType(
						StringType.get(), 
						new FunctionType(
								StringType.get(), 
								StringType.get()));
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
						return new FunctionType(StringType.get(), StringType.get());
					}

					@Override
					public Object apply(Object value) throws EvaluationException 
					{
						
						Object localeValue = value;
						
						Double cfDouble = null;
						String format = null;
						String localeString = null;
						
						if(dateValue instanceof Double)
						{
							cfDouble = (Double)dateValue;
						}
						
						if(formatValue instanceof String)
						{
							format = (String)formatValue;
						}
						
						if(localeValue instanceof String)
						{
							localeString = (String)localeValue;
						}
						
						// A wrong runtime type on any of the three arguments leaves its local
						// null, which ends the call here.
						if(ValidationUtils.areAnyNull(cfDouble,format,localeString))
						{
							return null;
						}
						
						Locale locale = LocaleUtils.valueOf(localeString);
						SimpleDateFormat formatter = DateTimeHelper.createSimpleDateFormat(format, locale);
						
						// Placeholder only; both conversion branches overwrite it, and the
						// remaining case returns before it is used.
						double aeDouble = -1.0;
						
						// Dates use a different conversion from times and timestamps, so the
						// recorded argument type must match what the caller actually passes.
						if(Format.this.isDate())
						{
							aeDouble = DateTimeHelper.getInstance().convertFromCFDate(cfDouble);
							
						}
						else if(Format.this.isTime() || Format.this.isTimestamp())
						{
							aeDouble = DateTimeHelper.getInstance().convertFromCFTimeTimestamp(cfDouble);
						}
						else
						{
							return null;
						}
						
						Calendar aeCalendar = Calendar.getInstance();
						// The cast drops any fractional milliseconds.
						aeCalendar.setTimeInMillis((long)aeDouble);
						
						try
						{
							return formatter.format(aeCalendar.getTime());
						} 
						catch (Exception e) 
						{
							return null;
						}
					}
				};
			}
		};
	}

	@Override
	public Format buildWithArgTypes(Type... argTypes) 
	{
		// Returns a fresh instance, so the types recorded for one call site never change this
		// instance.
		Format f= new Format();
		f.types = argTypes;
		return f;
	}

}
