/*
 * Builds the DB2 function set by creating one new instance of each DB2 SQL function class and
 * passing it to the inherited addFunction from the constructor. Each holder object therefore gets
 * its own instances, registered in the order written here. Nothing in this class reads the
 * category comments, so they only group the list for readers. The Hive holder and its Impala
 * subclass build their sets the same way, but each set has some classes the other lacks.
 */
package com.qualara.ae.sql.function;

import com.qualara.ae.sql.function.db2.aggregate.DB2SqlMean;
import com.qualara.ae.sql.function.db2.aggregate.DB2SqlSDev;
import com.qualara.ae.sql.function.db2.aggregate.DB2SqlVariance;
import com.qualara.ae.sql.function.db2.arithmetic.DB2SqlIsNull;
import com.qualara.ae.sql.function.db2.bit.DB2SqlBitAnd;
import com.qualara.ae.sql.function.db2.bit.DB2SqlBitAndEqualZero;
import com.qualara.ae.sql.function.db2.bit.DB2SqlBitAndNot;
import com.qualara.ae.sql.function.db2.bit.DB2SqlBitAndNotEqualZero;
import com.qualara.ae.sql.function.db2.bit.DB2SqlBitNot;
import com.qualara.ae.sql.function.db2.bit.DB2SqlBitOr;
import com.qualara.ae.sql.function.db2.bit.DB2SqlBitXor;
import com.qualara.ae.sql.function.db2.comparison.DB2SqlCountEqual;
import com.qualara.ae.sql.function.db2.comparison.DB2SqlCountGreaterThan;
import com.qualara.ae.sql.function.db2.comparison.DB2SqlCountLessThan;
import com.qualara.ae.sql.function.db2.comparison.DB2SqlCountNotEqual;
import com.qualara.ae.sql.function.db2.comparison.DB2SqlCountNulls;
import com.qualara.ae.sql.function.db2.conversion.DB2SqlToInt;
import com.qualara.ae.sql.function.db2.conversion.DB2SqlToReal;
import com.qualara.ae.sql.function.db2.date.DB2SqlDate;
import com.qualara.ae.sql.function.db2.date.DB2SqlDateBefore;
import com.qualara.ae.sql.function.db2.date.DB2SqlDateInDays;
import com.qualara.ae.sql.function.db2.date.DB2SqlDateInMonths;
import com.qualara.ae.sql.function.db2.date.DB2SqlDateInWeeks;
import com.qualara.ae.sql.function.db2.date.DB2SqlDateInYears;
import com.qualara.ae.sql.function.db2.date.DB2SqlDay;
import com.qualara.ae.sql.function.db2.date.DB2SqlDayOfWeek;
import com.qualara.ae.sql.function.db2.date.DB2SqlDaysDifference;
import com.qualara.ae.sql.function.db2.date.DB2SqlHours;
import com.qualara.ae.sql.function.db2.date.DB2SqlHousDifference;
import com.qualara.ae.sql.function.db2.date.DB2SqlIsoYwdDay;
import com.qualara.ae.sql.function.db2.date.DB2SqlIsoYwdWeek;
import com.qualara.ae.sql.function.db2.date.DB2SqlMilliSeconds;
import com.qualara.ae.sql.function.db2.date.DB2SqlMinutes;
import com.qualara.ae.sql.function.db2.date.DB2SqlMinutesDifference;
import com.qualara.ae.sql.function.db2.date.DB2SqlMonth;
import com.qualara.ae.sql.function.db2.date.DB2SqlMonthsDifference;
import com.qualara.ae.sql.function.db2.date.DB2SqlNow;
import com.qualara.ae.sql.function.db2.date.DB2SqlSeconds;
import com.qualara.ae.sql.function.db2.date.DB2SqlSecondsDifference;
import com.qualara.ae.sql.function.db2.date.DB2SqlTime;
import com.qualara.ae.sql.function.db2.date.DB2SqlTimeBefore;
import com.qualara.ae.sql.function.db2.date.DB2SqlTimeInHours;
import com.qualara.ae.sql.function.db2.date.DB2SqlTimeInMinutes;
import com.qualara.ae.sql.function.db2.date.DB2SqlTimeInSeconds;
import com.qualara.ae.sql.function.db2.date.DB2SqlTimeStamp;
import com.qualara.ae.sql.function.db2.date.DB2SqlToDate;
import com.qualara.ae.sql.function.db2.date.DB2SqlToday;
import com.qualara.ae.sql.function.db2.date.DB2SqlWeeksDifference;
import com.qualara.ae.sql.function.db2.date.DB2SqlYear;
import com.qualara.ae.sql.function.db2.date.DB2SqlYearsDifference;
import com.qualara.ae.sql.function.db2.math.DB2SqlArcTan2;
import com.qualara.ae.sql.function.db2.math.DB2SqlRealToInt;
import com.qualara.ae.sql.function.db2.math.DB2SqlRound;
import com.qualara.ae.sql.function.db2.op.Db2SqlDiv;
import com.qualara.ae.sql.function.db2.op.bool.Db2SqlEq;
import com.qualara.ae.sql.function.db2.op.bool.Db2SqlGt;
import com.qualara.ae.sql.function.db2.op.bool.Db2SqlGte;
import com.qualara.ae.sql.function.db2.op.bool.Db2SqlLt;
import com.qualara.ae.sql.function.db2.op.bool.Db2SqlLte;
import com.qualara.ae.sql.function.db2.op.bool.Db2SqlNeq;
import com.qualara.ae.sql.function.db2.rows.DB2SqlTopRows;
import com.qualara.ae.sql.function.db2.stat.DB2SqlMaxN;
import com.qualara.ae.sql.function.db2.stat.DB2SqlMinN;
import com.qualara.ae.sql.function.db2.string.DB2SqlAllButFirst;
import com.qualara.ae.sql.function.db2.string.DB2SqlAllButLast;
import com.qualara.ae.sql.function.db2.string.DB2SqlAlphaBefore;
import com.qualara.ae.sql.function.db2.string.DB2SqlCharAt;
import com.qualara.ae.sql.function.db2.string.DB2SqlConcat;
import com.qualara.ae.sql.function.db2.string.DB2SqlEndString;
import com.qualara.ae.sql.function.db2.string.DB2SqlIsEndString;
import com.qualara.ae.sql.function.db2.string.DB2SqlIsStartString;
import com.qualara.ae.sql.function.db2.string.DB2SqlIsSubString;
import com.qualara.ae.sql.function.db2.string.DB2SqlLast;
import com.qualara.ae.sql.function.db2.string.DB2SqlLength;
import com.qualara.ae.sql.function.db2.string.DB2SqlLengthInBytes;
import com.qualara.ae.sql.function.db2.string.DB2SqlLocChar;
import com.qualara.ae.sql.function.db2.string.DB2SqlReplicate;
import com.qualara.ae.sql.function.db2.string.DB2SqlSoundExDifference;
import com.qualara.ae.sql.function.db2.string.DB2SqlStartString;
import com.qualara.ae.sql.function.db2.string.DB2SqlStrMember;
import com.qualara.ae.sql.function.db2.string.DB2SqlStripChar;
import com.qualara.ae.sql.function.db2.string.DB2SqlSubString;
import com.qualara.ae.sql.function.db2.string.DB2SqlSubStringBetween;
import com.qualara.ae.sql.function.db2.string.DB2SqlToString;
import com.qualara.ae.sql.function.db2.typechecks.DB2SqlIsInt;
import com.qualara.ae.sql.function.db2.typechecks.DB2SqlIsReal;

/**
 * The class is package-private, so only code in com.qualara.ae.sql.function can create or extend
 * it. All of its state is whatever addFunction stores in SqlFunctionHolder.
 */
class DB2SqlFunctionHolder extends SqlFunctionHolder {

	/**
	 * All registration runs in the constructor, so the holder is fully populated as soon as new
	 * returns and needs no separate setup call.
	 */
	public DB2SqlFunctionHolder() {

		// STRING FUNCTIONS
		addFunction(new DB2SqlAllButFirst());
		// Each entry is a fresh instance made with a no-argument constructor. Adding a function
		// means importing its class and adding one addFunction call.
		addFunction(new DB2SqlAllButLast());
		addFunction(new DB2SqlAlphaBefore());
		addFunction(new DB2SqlCharAt());
		addFunction(new DB2SqlEndString());
		addFunction(new DB2SqlIsEndString());
		addFunction(new DB2SqlIsSubString());
		addFunction(new DB2SqlLast());
		addFunction(new DB2SqlLength());
		addFunction(new DB2SqlLocChar());
		addFunction(new DB2SqlReplicate());
		// The Hive holder registers no SoundExDifference counterpart, so this function appears
		// only in the DB2 set shown here.
		addFunction(new DB2SqlSoundExDifference());
		addFunction(new DB2SqlStartString());
		addFunction(new DB2SqlStrMember());
		addFunction(new DB2SqlSubString());
		addFunction(new DB2SqlSubStringBetween());
		addFunction(new DB2SqlConcat());
		// The Hive holder has no LengthInBytes entry either; its string group instead adds a
		// Replace that this list lacks.
		addFunction(new DB2SqlLengthInBytes());
		addFunction(new DB2SqlIsStartString());
		addFunction(new DB2SqlStripChar());
		addFunction(new DB2SqlToString());

		// COMPARISON FUNCTIONS

		addFunction(new DB2SqlCountEqual());
		// These count-style comparison functions line up one-to-one with the five in the Hive
		// holder.
		addFunction(new DB2SqlCountGreaterThan());
		addFunction(new DB2SqlCountLessThan());
		addFunction(new DB2SqlCountNotEqual());
		addFunction(new DB2SqlCountNulls());

		// DATE FUNCTIONS
		addFunction(new DB2SqlDateBefore());
		addFunction(new DB2SqlDateInDays());
		addFunction(new DB2SqlDateInMonths());
		addFunction(new DB2SqlDateInWeeks());
		addFunction(new DB2SqlDateInYears());
		addFunction(new DB2SqlDaysDifference());
		// The class is named HousDifference, so the import and this call must use that exact
		// spelling.
		addFunction(new DB2SqlHousDifference());
		addFunction(new DB2SqlMinutesDifference());
		addFunction(new DB2SqlMonthsDifference());
		addFunction(new DB2SqlSecondsDifference());
		addFunction(new DB2SqlTimeBefore());
		addFunction(new DB2SqlTimeInHours());
		addFunction(new DB2SqlTimeInMinutes());
		addFunction(new DB2SqlTimeInSeconds());
		addFunction(new DB2SqlWeeksDifference());
		addFunction(new DB2SqlYearsDifference());
		addFunction(new DB2SqlSeconds());
		addFunction(new DB2SqlMilliSeconds());
		addFunction(new DB2SqlMinutes());
		addFunction(new DB2SqlHours());
		addFunction(new DB2SqlDayOfWeek());
		addFunction(new DB2SqlDay());
		addFunction(new DB2SqlMonth());
		addFunction(new DB2SqlYear());
		// Now and Today take the current moment from whatever these classes generate. The holder
		// only registers them and does not evaluate anything.
		addFunction(new DB2SqlNow());
		addFunction(new DB2SqlToday());
		addFunction(new DB2SqlDate());
		addFunction(new DB2SqlTime());
		addFunction(new DB2SqlTimeStamp());
		// IsoYwdDay and IsoYwdWeek have no equivalents in the Hive holder, so this is the only
		// shown set that offers them.
		addFunction(new DB2SqlIsoYwdDay());
		addFunction(new DB2SqlIsoYwdWeek());
		addFunction(new DB2SqlToDate());

		// CONVERSION FUNCTIONS
		addFunction(new DB2SqlToInt());
		// ToInt and ToReal come from the conversion package. RealToInt, by contrast, is imported
		// from the math package for DB2.
		addFunction(new DB2SqlToReal());

		// MATH
		addFunction(new DB2SqlArcTan2());
		// For DB2, RealToInt sits in the math group. Hive registers its own RealToInt under
		// conversion, so the import path decides which class is used.
		addFunction(new DB2SqlRealToInt());
		addFunction(new DB2SqlRound());

		// STAT
		addFunction(new DB2SqlMinN());
		// The MinN and MaxN statistics pair up with the Hive holder's stat group.
		addFunction(new DB2SqlMaxN());

		// BIT
		addFunction(new DB2SqlBitAnd());
		// The bitwise functions match the Hive holder's seven entries name for name.
		addFunction(new DB2SqlBitAndNot());
		addFunction(new DB2SqlBitNot());
		addFunction(new DB2SqlBitOr());
		addFunction(new DB2SqlBitXor());
		// These two are registered as separate entries, apart from BitAnd and BitAndNot.
		addFunction(new DB2SqlBitAndEqualZero());
		addFunction(new DB2SqlBitAndNotEqualZero());


		//ROWS
		addFunction( new DB2SqlTopRows());
		
		//AGGREGATE
		addFunction( new DB2SqlMean());
		// SDev and Variance join Mean in the aggregate group, the same three the Hive holder
		// registers.
		addFunction( new DB2SqlSDev());
		addFunction( new DB2SqlVariance());
		
		// IsNull is imported from the arithmetic package, though it sits next to the operator
		// classes in this list.
		addFunction( new DB2SqlIsNull());
		// The operator classes use a Db2 prefix instead of DB2 and come from the op and op.bool
		// packages, so imports must follow that spelling.
		addFunction( new Db2SqlNeq());
		addFunction( new Db2SqlGt());
		addFunction( new Db2SqlLt());
		addFunction( new Db2SqlLte());
		addFunction( new Db2SqlGte());
		addFunction( new Db2SqlEq());
		// Div is registered only in this holder; neither the Hive nor the Impala holder adds a
		// division entry.
		addFunction( new Db2SqlDiv());
		
		// The type checks IsInt and IsReal come last and appear in no other holder.
		addFunction(new DB2SqlIsInt());
		addFunction(new DB2SqlIsReal());
	}

}
