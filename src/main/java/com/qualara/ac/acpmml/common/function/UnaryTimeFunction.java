/*
 * Gives scoring expressions single-argument date and time accessors. apply accepts exactly one
 * argument and passes it to a subclass's compute, whose value is returned as is. Each subclass
 * shown first turns the argument into a TimeFuns through fromDateTime, then reads one calendar or
 * clock field and wraps it in an IntVal.
 */
package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.record.DateTimeVal;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;

public abstract class UnaryTimeFunction implements Function {

	/**
	 * <p> apply and return int val or null. </p>
	 */
	@Override
	public DataVal apply(DataVal[] parms) {
		// Stays a null int whenever the argument count is not exactly one, including an empty
		// array.
		DataVal result = IntVal.makeNull();
		int size = parms.length;
		if( size == 1 ){
			// No type check here: the subclass's compute decides how to handle the argument and
			// what type to return.
			result = compute(parms[0]);
		}
		return result;
	}

	@Override
	public VariableStorage parameterType() {
		return VariableStorage.Unknown;
	}

	protected abstract DataVal compute(DataVal parm);
	
	/**
	 * Static, so any subclass can share the same conversion from a data value to a TimeFuns.
	 */
	public static TimeFuns fromDateTime(DataVal value){
		DataVal dateTimeVal = null;
		TimeFuns timeFuns = new TimeFuns();
		// A DateTimeVal is unwrapped to the time value it holds; any other value is examined
		// directly.
		if(value instanceof DateTimeVal) {
			dateTimeVal = ((DateTimeVal)value).getTimeVal();
		}else{
			dateTimeVal = value;
		}
		// TIME and TIMESTAMP both go through setTime and DATE through setDate; any other type
		// leaves the TimeFuns as constructed, with nothing set.
		switch( dateTimeVal.getDataType() ) {
		case TIME:
			timeFuns.setTime(((TimeVal) dateTimeVal).getVal());
			break;
		case TIMESTAMP:
			timeFuns.setTime(((TimestampVal) dateTimeVal).getVal());
			break;
		case DATE:
			timeFuns.setDate(((DateVal) dateTimeVal).getVal());
			break;
		default: 
			break;
		}
		return timeFuns;
	}

	/**
	 * <p> the number of whole seconds that have passed since the preceding midnight </p>
	 */
	public static class DateSecondsSinceMidnight extends UnaryTimeFunction{

		@Override
		protected DataVal compute(DataVal parm) {
			TimeFuns timeFuns = fromDateTime(parm);
			int hour = timeFuns.getHourOfDay() ;
			int minute = timeFuns.getMinute();
			int second = timeFuns.getSecond();
			// Example: 01:02:03 gives 1*3600 + 2*60 + 3 = 3723.
			return new IntVal(hour*60*60+minute*60+second);
		}

		@Override
		public String name() {
			return "dateSecondsSinceMidnight";
		}
	}

	/**
	 * <p> year-from-date (date?) </p>
	 */
	public static class YearFromDate extends UnaryTimeFunction{

		@Override
		protected DataVal compute(DataVal parm) {
			TimeFuns timeFuns = fromDateTime(parm);
			return new IntVal(timeFuns.getYear());
		}

		@Override
		public String name() {
			return "year-from-date";
		}
	}

	/**
	 * <p> month-from-date (date?) </p>
	 */
	public static class MonthFromDate extends UnaryTimeFunction{

		@Override
		protected DataVal compute(DataVal parm) {
			TimeFuns timeFuns = fromDateTime(parm);
			// One is added to getMonth, so a getMonth of 0 is returned as month 1.
			return new IntVal(timeFuns.getMonth()+1);
		}

		@Override
		public String name() {
			return "month-from-date";
		}
	}

	/**
	 * <p> day-from-date (date?) </p>
	 */
	public static class DayFromDate extends UnaryTimeFunction{

		@Override
		protected DataVal compute(DataVal parm) {
			TimeFuns timeFuns = fromDateTime(parm);
			return new IntVal(timeFuns.getDayOfMonth());
		}

		@Override
		public String name() {
			return "day-from-date";
		}
	}

	/**
	 * <p> hour-from-time (time?) </p>
	 */
	public static class HourFromTime extends UnaryTimeFunction{

		@Override
		protected DataVal compute(DataVal parm) {
			TimeFuns timeFuns = fromDateTime(parm);
			return new IntVal(timeFuns.getHourOfDay());
		}

		@Override
		public String name() {
			return "hour-from-time";
		}
	}

	/**
	 * <p> minute-from-time (time?) </p>
	 */
	public static class MinuteFromTime extends UnaryTimeFunction{

		@Override
		protected DataVal compute(DataVal parm) {
			TimeFuns timeFuns = fromDateTime(parm);
			return new IntVal(timeFuns.getMinute());
		}

		@Override
		public String name() {
			return "minute-from-time";
		}
	}

	/**
	 * <p> second-from-time (time?) </p>
	 */
	public static class SecondFromTime extends UnaryTimeFunction{

		@Override
		protected DataVal compute(DataVal parm) {
			TimeFuns timeFuns = fromDateTime(parm);
			return new IntVal(timeFuns.getSecond());
		}

		@Override
		public String name() {
			return "second-from-time";
		}
	}

}
