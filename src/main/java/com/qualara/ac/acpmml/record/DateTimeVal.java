/*
 * An integer value that holds a date or time either as a number counted from an epoch chosen by
 * DateTimeType, or as the raw date, time or timestamp value, and converts between the two lazily.
 * A raw value becomes a number on the first call to getVal, isNull, getUnderlyingValue or
 * compareTo. A number given as an IntVal becomes a TimeVal only when getTimeVal asks for it. The
 * converted flag records that a direction has run so no conversion repeats. The static helpers do
 * the epoch arithmetic with a cleared Gregorian calendar set to January 1 of the epoch year, and
 * toDataVal builds instances from text.
 */
package com.qualara.ac.acpmml.record;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.score.DateTimeType;
import com.qualara.ac.actimeseries.datetime.DateTimeHelper;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateTimeVal extends IntVal
{
    /**
     * Holds raw DateTime date value.
     */
    private DataVal datetimeVal = null;
    /**
     * Holds date time type.
     */
    private DateTimeType type = DateTimeType.Unknown;
    /**
     * Indicates if Date/Time value has been converted to 'number' representation.
     */
    private boolean converted = false;
    
    /**
     * A null or null-valued input is kept as a null RealVal, so the first numeric access turns it
     * into a null IntVal. An INT input goes straight into val and leaves datetimeVal null, which
     * marks the value as already numeric.
     */
    public DateTimeVal(DataVal value, DateTimeType type)
    {
        if (value == null || value.isNull())
            datetimeVal = RealVal.makeNull();//null value
        else if (value.getDataType() == DataVal.DataType.INT)
            val = ((IntVal) value).getVal();//value is already number representation
        else
            datetimeVal = value;
        
        this.type = type;
    }

    /**
     * Serialising is not supported; write and read both throw an internal-error ACException.
     */
    @Override
    public void write(DataOutput out)
    {
        throw new ACException(ACMessages.INTERNAL_ERROR);
    }

    @Override
    public IntVal read(DataInput in)
    {
        throw new ACException(ACMessages.INTERNAL_ERROR);
    }

    @Override
    public Object getUnderlyingValue()
    {
        if (!converted && datetimeVal != null)
            convertToLong();
        
        return super.getUnderlyingValue();
    }

    /**
     * Runs convertToLong once when a raw value is pending. For a value built from an IntVal,
     * datetimeVal is null and val is returned as given.
     */
    @Override
    public long getVal()
    {
        if (!converted && datetimeVal != null)
            convertToLong();
        
        return val;
    }

    @Override
    public boolean isNull()
    {
        if (!converted && datetimeVal != null)
            convertToLong();
        
        return super.isNull();
    }

    /**
     * Only a value built from a number lacks datetimeVal, and only then is it converted. A raw
     * value is returned as passed in, and a null input comes back as the null RealVal.
     */
    public DataVal getTimeVal()
    {
        if (datetimeVal == null)
            convertToTime();
        
        return datetimeVal;
    }

    @Override
    public int compareTo(DataVal o)
    {
        if (!converted && datetimeVal != null)
            convertToLong();
        
        return super.compareTo(o);
    }

    /**
     * Uses the long overloads, which go from the epoch count to seconds since 1970, the opposite
     * direction to convertToLong. Unknown or any unlisted type gives a null TimeVal.
     */
    private void convertToTime()
    {
        switch (type)
        {
            case DateDaysSince_0:
                datetimeVal = new TimeVal(dateDaysSince(val, 0));
                break;
            case DateDaysSince_1960:
                datetimeVal = new TimeVal(dateDaysSince(val, 1960));
                break;
            case DateDaysSince_1970:
                datetimeVal = new TimeVal(dateDaysSince(val, 1970));
                break;
            case DateDaysSince_1980:
                datetimeVal = new TimeVal(dateDaysSince(val, 1980));
                break;
            case TimeSeconds:
                //timeSeconds = val--time
                datetimeVal = new TimeVal(val);
                break;
            case DateTimeSecondsSince_0:
                datetimeVal = new TimeVal(dateTimeSecondsSince(val, 0));
                break;
            case DateTimeSecondsSince_1960:
                datetimeVal = new TimeVal(dateTimeSecondsSince(val, 1960));
                break;
            case DateTimeSecondsSince_1970:
                datetimeVal = new TimeVal(dateTimeSecondsSince(val, 1970));
                break;
            case DateTimeSecondsSince_1980:
                datetimeVal = new TimeVal(dateTimeSecondsSince(val, 1980));
                break;
            case Unknown:
            default:
                datetimeVal = TimeVal.makeNull();
                break;
        }
        // Setting converted stops getVal and the other accessors from running convertToLong on the
        // TimeVal just built, which would overwrite val.
        converted = true;
    }
    
    private void convertToLong()
    {
        // This local shadows the field, so the field is written through this.val below.
        IntVal val = null;
        if (datetimeVal == null || datetimeVal.isNull())
            val = IntVal.makeNull();
        else
        {
            switch (datetimeVal.getDataType())
            {
                case TIMESTAMP:
                    // Timestamp and time values pass their numeric value to the double overload of
                    // convertToDateTimeType, dates use the DateVal overload, and any other data
                    // type becomes null.
                    val = convertToDateTimeType(((TimestampVal)datetimeVal).getVal(), type);
                    break;
    
                case TIME:
                    val = convertToDateTimeType(((TimeVal)datetimeVal).getVal(), type);
                    break;
                
                case DATE:
                    val = convertToDateTimeType((DateVal)datetimeVal, type);
                    break;
                    
                default:
                    val = IntVal.makeNull();
            }
        }
        
        // dataType is copied too, so a null result carries over the null IntVal's data type.
        this.val = val.getVal();
        this.dataType = val.getDataType();
        this.converted = true;
    }
    
    /**
     * Computes the number of days from epoch from SPSS Date/Time with epoch set to {@code year}.
     * 
     * @param val SPSS DateVal
     * @param year epoch we want to count to
     * @return the number of days from epoch
     */
    public static long dateDaysSince(DateVal val, int year)
    {
        // The DateVal's value is read as a day count from 1970. Subtracting January 1 of the epoch
        // year in milliseconds and dividing by a day re-bases it, truncating toward zero. With
        // year 1970 the offset is skipped, and the count comes back unchanged.
        long ms = (long)val.getVal() * 86400000; //count DateVal to ms, one day has 86400000ms
        long since = 0L;
        
        if (year != 1970)
        {
            GregorianCalendar c = DateTimeHelper.getGregorianCalendar();
            c.clear();
            c.set(year, 0, 1);
            since = c.getTimeInMillis();
        }
        
        return (ms - since) / 86400000; //86400000ms equals one day
    }
    
    /**
     * Converts a number of days since {@code year} to seconds since 1970.
     * 
     * @param day number of days since {@code year}
     * @param year epoch the days are counted from
     * @return seconds since 1970
     */
    public static double dateDaysSince(long day, int year)
    {
        GregorianCalendar c = DateTimeHelper.getGregorianCalendar();
        c.clear();
        c.set(year, 0, 1);
        
        // The day count is narrowed to int before being added, and the calendar rolls into later
        // months and years as needed.
        c.add(Calendar.DAY_OF_YEAR, (int)day); //count to DateVal
        
        // Division to whole seconds happens in long arithmetic, so any fraction is dropped before
        // the result widens to double.
        return c.getTimeInMillis() / 1000;
    }
    
    /**
     * Example: with year 1970 the calendar sits at 0 ms, so the given seconds come back unchanged
     * as a double. Other years add the seconds to that year's January 1 counted from 1970.
     */
    public static double dateTimeSecondsSince(long second, int year)
    {
        GregorianCalendar c = DateTimeHelper.getGregorianCalendar();
        c.clear();
        c.set(year, 0, 1);
        
        // The seconds are added as a long so that large counts are kept whole.
        return c.getTimeInMillis() / 1000 + second; //count to DateTimeVal
    }
    
    /**
     * Computes the number of days since epoch {@code year} from a time value in seconds.
     * 
     * @param val SPSS Date/Time value in seconds
     * @param year epoch we want to count from
     * @return number of days since {@code year}
     */
    public static long dateDaysSince(double val, int year)
    {
        // Overloads are chosen by the argument's static type. A double goes from seconds to a day
        // count here, while a long goes the other way in the overload above. Changing the type of
        // a caller's variable therefore changes the direction of conversion.
        TimeFuns timeFuns = new TimeFuns();
        timeFuns.setTime(val);
        
        // The time TimeFuns reports is truncated to whole seconds before it is scaled to
        // milliseconds.
        long ms = (long)timeFuns.getTime() * 1000; //count seconds to ms
        long since = 0L;
        
        if (year != 1970)
        {
            GregorianCalendar c = DateTimeHelper.getGregorianCalendar();
            c.clear();
            c.set(year, 0, 1);
            since = c.getTimeInMillis();
        }
        
        return (ms - since) / 86400000; //86400000ms equals one day
    }
    
    public static long dateTimeSecondsSince(DateVal val, int year)
    {
        TimeFuns timeFuns = new TimeFuns();
        // The date passes through TimeFuns and its time is read back as seconds. That time is then
        // re-based on the epoch year and reduced to whole seconds, truncating toward zero.
        timeFuns.setDate(val.getVal());
        
        long ms = ((long)timeFuns.getTime()) * 1000; //count DateVal to ms
        long since = 0L;
        
        if (year != 1970)
        {
            GregorianCalendar c = DateTimeHelper.getGregorianCalendar();
            c.clear();
            c.set(year, 0, 1);
            since = c.getTimeInMillis();
        }
        
        return (ms - since) / 1000;
    }
    
    public static long dateTimeSecondsSince(double second, int year)
    {
        TimeFuns timeFuns = new TimeFuns();
        timeFuns.setTime(second);
        
        long ms = ((long)timeFuns.getTime()) * 1000; //count seconds to ms
        long since = 0L;
        
        if (year != 1970)
        {
            GregorianCalendar c = DateTimeHelper.getGregorianCalendar();
            c.clear();
            c.set(year, 0, 1);
            since = c.getTimeInMillis();
        }
        
        return (ms - since) / 1000;
    }
    
    public static IntVal timeSeconds(DateVal val)
    {
        TimeFuns timeFuns = new TimeFuns();
        timeFuns.setDate(val.getVal());
        
        long s = (long)timeFuns.getTime();
        // Zero is still a valid result; only a negative count becomes null.
        if (s < 0) //null value
            return IntVal.makeNull();
        else
            return new IntVal(s);
    }
    
    public static IntVal timeSeconds(double val)
    {
        TimeFuns timeFuns = new TimeFuns();
        timeFuns.setTime(val);
        
        long s = (long)timeFuns.getTime();
        if (s < 0) //null value
            return IntVal.makeNull();
        else
            return new IntVal(s);
    }
    
    /**
     * Maps a seconds value to the number for the given type through the double overloads; Unknown
     * or any unlisted type gives a null IntVal.
     */
    public static IntVal convertToDateTimeType(double val, DateTimeType type)
    {
        switch (type)
        {
            case DateDaysSince_0:
                return new IntVal(dateDaysSince(val, 0));
            case DateDaysSince_1960:
                return new IntVal(dateDaysSince(val, 1960));
            case DateDaysSince_1970:
                return new IntVal(dateDaysSince(val, 1970));
            case DateDaysSince_1980:
                return new IntVal(dateDaysSince(val, 1980));
            case TimeSeconds:
                return timeSeconds(val);
            case DateTimeSecondsSince_0:
                return new IntVal(dateTimeSecondsSince(val, 0));
            case DateTimeSecondsSince_1960:
                return new IntVal(dateTimeSecondsSince(val, 1960));
            case DateTimeSecondsSince_1970:
                return new IntVal(dateTimeSecondsSince(val, 1970));
            case DateTimeSecondsSince_1980:
                return new IntVal(dateTimeSecondsSince(val, 1980));
            default: //IntVal-storage
                return IntVal.makeNull();
        }
    }
    
    /**
     * Same dispatch for a date, through the DateVal overloads.
     */
    public static IntVal convertToDateTimeType(DateVal val, DateTimeType type)
    {
        switch (type)
        {
            case DateDaysSince_0:
                return new IntVal(dateDaysSince(val, 0));
            case DateDaysSince_1960:
                return new IntVal(dateDaysSince(val, 1960));
            case DateDaysSince_1970:
                return new IntVal(dateDaysSince(val, 1970));
            case DateDaysSince_1980:
                return new IntVal(dateDaysSince(val, 1980));
            case TimeSeconds:
                return timeSeconds(val);
            case DateTimeSecondsSince_0:
                return new IntVal(dateTimeSecondsSince(val, 0));
            case DateTimeSecondsSince_1960:
                return new IntVal(dateTimeSecondsSince(val, 1960));
            case DateTimeSecondsSince_1970:
                return new IntVal(dateTimeSecondsSince(val, 1970));
            case DateTimeSecondsSince_1980:
                return new IntVal(dateTimeSecondsSince(val, 1980));
            default: //IntVal-storage
                return IntVal.makeNull();
        }
    }
    
    /**
     * Returns true for exactly the nine epoch-based types that convertToTime, both
     * convertToDateTimeType switches and toDataVal handle.
     */
    public static boolean needConvertToTime(DateTimeType type)
    {
        switch (type)
        {
            case DateDaysSince_0:
            case DateDaysSince_1960:
            case DateDaysSince_1970:
            case DateDaysSince_1980:
            case TimeSeconds:
            case DateTimeSecondsSince_0:
            case DateTimeSecondsSince_1960:
            case DateTimeSecondsSince_1970:
            case DateTimeSecondsSince_1980:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * Converts number value from {@link DateTimeType} representation to {@code DataVal}.
     * 
     * @param val Number value
     * @param type Date/Time type
     * @return {@code DateTimeVal} or null if {@code val} or {@code type} equals null.
     */
    public static DataVal toDataVal(String val, DateTimeType type)
    {
        DataVal result = null;
        if (val == null || type == null)
            return result;
        
        switch (type)
        {
            case DateDaysSince_0:
            case DateDaysSince_1960:
            case DateDaysSince_1970:
            case DateDaysSince_1980:
            case TimeSeconds:
            case DateTimeSecondsSince_0:
            case DateTimeSecondsSince_1960:
            case DateTimeSecondsSince_1970:
            case DateTimeSecondsSince_1980:
                // The text is parsed as a double and truncated toward zero, so "12.9" becomes 12
                // and "-3.5" becomes -3, and non-numeric text throws NumberFormatException.
                // Wrapping the result in an IntVal makes the constructor keep it as an epoch
                // count.
                return new DateTimeVal(new IntVal((long)Double.parseDouble(val)), type);
            default:
        }
        
        // Types outside the epoch-based set fall through to a null result.
        return result;
    }
}
