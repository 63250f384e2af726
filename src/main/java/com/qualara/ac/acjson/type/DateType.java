/*
 * Converts java.util.Date values. Under the summary profile they become locale-formatted text with
 * a medium date and a short time; under any other profile they become epoch milliseconds.
 */
package com.qualara.ac.acjson.type;

import com.qualara.ac.acjson.annotation.Persistence;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public class DateType extends AbstractJsonType
{
    @Override
    public Object write(Object javaObject)
    {
        // Summary output is human-readable text; every other profile writes the Long from getTime,
        // so the epoch instant itself becomes 0L.
        if(persistProfile == Persistence.PersistenceProfile.summary) {
            return getFormatter(locale).format((Date) javaObject);
        }
        return ((Date) javaObject).getTime();
    }

    @Override
    public Object read(Object jsonValue)
    {
        if(persistProfile == Persistence.PersistenceProfile.summary) {
            try {
                // Reading uses the same locale as writing, so a null locale falls back to the
                // default locale in both directions.
                return getFormatter(locale).parse((String)jsonValue);
            } catch (ParseException e) {
                throw new IllegalArgumentException("Unsupported date format:" + jsonValue.toString());
            }
        }

        // Non-summary input must be the Long millisecond value that write produced.
        return new Date((Long) jsonValue);
    }

    @Override
    protected boolean matchType(java.lang.reflect.Type parameterClass)
    {
        return Date.class.isAssignableFrom((Class)parameterClass);
    }

    /**
     * Uses the default locale, whatever locale a factory was given.
     */
    public static String format(Date date)
    {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    /**
     * Builds a new formatter on each call with the same styles as format, so write and read under
     * one profile and locale agree.
     */
    private DateFormat getFormatter(Locale locale)
    {
        if (null == locale) {
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        }
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
    }

}
