package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.record.DateTimeVal;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.StringVal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Base class for binary time functions
 */
public abstract class BinaryTimeFunction implements Function {

	/**
	 * Days between a date and January 1 of the given year
	 */
	public static class DateDaysSinceYear extends BinaryTimeFunction
			implements Function {
		@Override
		protected DataVal compute(DataVal parm1, DataVal parm2) {
			// parm1 is a date field
			Calendar calendar = Calendar.getInstance();

			TimeFuns time1 = UnaryTimeFunction.fromDateTime(parm1);
			// Only year, month and day are set, so the time of day stays at the current clock
			// time. The later subtraction relies on both timestamps sharing that time.
			calendar.set(time1.getYear(), time1.getMonth(), time1.getDayOfMonth());
			long me = calendar.getTimeInMillis();
			int sinceYear = (int) ACUtils.doubleValue(parm2);
			// Month 0 is January in Calendar, so this is January 1 of the given year.
			calendar.set(sinceYear, 0, 1);
			long base = calendar.getTimeInMillis();
			
			// Dividing by 86400000 ms per day is rounded to the nearest whole day, so a
			// daylight-saving hour does not shift the count.
			long value = Math.round((me - base) / 86400000D); // To days
			return new IntVal(value);

		}

		@Override
		public String name() {
			return "dateDaysSinceYear";
		}
	}

	/**
	 * Seconds between a date and the start of the given year
	 */
	public static class DateSecondsSinceYear extends BinaryTimeFunction
			implements Function {
		@Override
		protected DataVal compute(DataVal parm1, DataVal parm2) {
			TimeFuns time = UnaryTimeFunction.fromDateTime(parm1);
			double time1 = time.getTime();
			long second = 0;
			int sinceYear = (int) ACUtils.doubleValue(parm2);
			// The year base comes from DateTimeVal with an offset of zero seconds.
			double time2 = DateTimeVal.dateTimeSecondsSince(second, sinceYear);
			
			Double value = time1 - time2;
			return new IntVal(value.longValue());
		}

		@Override
		public String name() {
			return "dateSecondsSinceYear";
		}
	}

	/**
	 * Formats a date with the pattern given as second parameter
	 */
	public static class FormatDatetime extends BinaryTimeFunction implements
			Function {
		@Override
		protected DataVal compute(DataVal parm1, DataVal parm2) {
			// A non-string pattern leaves the result null, which is then wrapped in a StringVal.
			String result = null ;
			
			Calendar calendar = Calendar.getInstance();
			TimeFuns time1 = UnaryTimeFunction.fromDateTime(parm1);
			calendar.set(time1.getYear(), time1.getMonth(), time1.getDayOfMonth());
			Date date = calendar.getTime();
			
			if( DataVal.DataType.STRING == parm2.getDataType()){
				String pattern = ((StringVal)parm2).getVal() ;
				SimpleDateFormat sdf = new SimpleDateFormat( pattern );
				result = sdf.format(date) ;
			}
			
			return new StringVal(result);
		}

		@Override
		public String name() {
			return "formatDatetime";
		}
	}

	/**
	 * Difference between two dates expressed in years
	 */
	public static class DateYearsDifference extends BinaryTimeFunction
			implements Function {
		@Override
		protected DataVal compute(DataVal parm1, DataVal parm2) {
			// parm1 is a date field

			TimeFuns time1 = UnaryTimeFunction.fromDateTime(parm1);
			TimeFuns time2 = UnaryTimeFunction.fromDateTime(parm2);
			
			// 31557600 s is 365.25 days; the quotient truncates toward zero.
			Double value = (time1.getTime() - time2.getTime())
					/ 31557600D;
			
			return new IntVal(value.longValue());
		}

		@Override
		public String name() {
			return "date_years_difference";
		}
	}

	/**
	 * Difference between two dates expressed in months 2.6298E6 s/month
	 */
	public static class DateMonthsDifference extends BinaryTimeFunction
			implements Function {
		@Override
		protected DataVal compute(DataVal parm1, DataVal parm2) {
			// parm1 is a date field
			TimeFuns time1 = UnaryTimeFunction.fromDateTime(parm1);
			TimeFuns time2 = UnaryTimeFunction.fromDateTime(parm2);
			
			// 2629800 s is one twelfth of a 365.25-day year, about 30.44 days.
			Double value = (time1.getTime() - time2.getTime())
					/ 2629800D;
			
			return new IntVal(value.longValue());
		}

		@Override
		public String name() {
			return "date_months_difference";
		}
	}

	/**
	 * Difference between two dates expressed in days 86400 s/day
	 */
	public static class DateDaysDifference extends BinaryTimeFunction
			implements Function {
		@Override
		protected DataVal compute(DataVal parm1, DataVal parm2) {

			TimeFuns time1 = UnaryTimeFunction.fromDateTime(parm1);
			TimeFuns time2 = UnaryTimeFunction.fromDateTime(parm2);
			
			// Partial days are dropped by truncation toward zero, so -1.5 becomes -1.
			Double value = (time1.getTime() - time2.getTime())
					/ 86400D;
			
			return new IntVal(value.longValue());
		}

		@Override
		public String name() {
			return "date_days_difference";
		}
	}

	/**
	 * Difference between two times expresed in hours 3600 s/hr
	 */
	public static class TimeHoursDifference extends BinaryTimeFunction
			implements Function {
		@Override
		protected DataVal compute(DataVal parm1, DataVal parm2) {

			TimeFuns time1 = UnaryTimeFunction.fromDateTime(parm1);
			TimeFuns time2 = UnaryTimeFunction.fromDateTime(parm2);
			
			Double value = (time1.getTime() - time2.getTime())
					/ 3600D;
			
			return new IntVal(value.longValue());
		}

		@Override
		public String name() {
			return "time_hours_difference";
		}
	}

	/**
	 * Difference between two times expresed in minutes 60 s/min
	 */
	public static class TimeMinutesDifference extends BinaryTimeFunction
			implements Function {
		@Override
		protected DataVal compute(DataVal parm1, DataVal parm2) {

			TimeFuns time1 = UnaryTimeFunction.fromDateTime(parm1);
			TimeFuns time2 = UnaryTimeFunction.fromDateTime(parm2);
			
			Double value = (time1.getTime() - time2.getTime()) / 60D;
			
			return new IntVal(value.longValue());
		}

		@Override
		public String name() {
			return "time_minutes_difference";
		}
	}

	/**
	 * Difference between two times expresed in seconds 1 s/sec
	 */
	public static class TimeSecondsDifference extends BinaryTimeFunction
			implements Function {
		@Override
		protected DataVal compute(DataVal parm1, DataVal parm2) {
			TimeFuns time1 = UnaryTimeFunction.fromDateTime(parm1);
			TimeFuns time2 = UnaryTimeFunction.fromDateTime(parm2);
			
			Double value = (time1.getTime() - time2.getTime());
			
			return new IntVal(value.longValue());
		}

		@Override
		public String name() {
			return "time_seconds_difference";
		}
	}

	@Override
	public DataVal apply(DataVal[] parms) {
		DataVal result = IntVal.makeNull();
		// Validate parms
		int size = parms.length;
		if (size == 2) {
			// A missing value in either argument returns a null int without calling compute.
			if (ScoreUtils.isMissing(parms[0])
					|| ScoreUtils.isMissing(parms[1])) {
				return result;
			} else {
				result = compute(parms[0], parms[1]);
			}
		}

		return result;
	}

	@Override
	public VariableStorage parameterType() {
		// Unknown storage tells callers not to coerce the arguments, since dates, years and
		// patterns are mixed.
		return VariableStorage.Unknown;
	}

	protected abstract DataVal compute(DataVal parm1, DataVal parm2);

}
