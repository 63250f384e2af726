/*
 * Builds the Hive function set by creating one new instance of each Hive SQL function class and
 * passing it to the inherited addFunction. The registrations are ordered by category name. Because
 * ImpalaSqlFunctionHolder extends this class, this constructor also runs whenever an Impala holder
 * is built, before that subclass adds its own functions. Its contents differ from the DB2 set: it
 * adds hyperbolic math, Frac and Replace, and it has no division, type-check or ISO-week
 * functions.
 */
package com.qualara.ae.sql.function;

import com.qualara.ae.sql.function.hive.aggregate.HiveSqlMean;
import com.qualara.ae.sql.function.hive.aggregate.HiveSqlSDev;
import com.qualara.ae.sql.function.hive.aggregate.HiveSqlVariance;
import com.qualara.ae.sql.function.hive.arithmetic.HiveSqlIsNull;
import com.qualara.ae.sql.function.hive.bit.HiveSqlBitAnd;
import com.qualara.ae.sql.function.hive.bit.HiveSqlBitAndEqualZero;
import com.qualara.ae.sql.function.hive.bit.HiveSqlBitAndNot;
import com.qualara.ae.sql.function.hive.bit.HiveSqlBitAndNotEqualZero;
import com.qualara.ae.sql.function.hive.bit.HiveSqlBitNot;
import com.qualara.ae.sql.function.hive.bit.HiveSqlBitOr;
import com.qualara.ae.sql.function.hive.bit.HiveSqlBitXor;
import com.qualara.ae.sql.function.hive.comparison.HiveSqlCountEqual;
import com.qualara.ae.sql.function.hive.comparison.HiveSqlCountGreaterThan;
import com.qualara.ae.sql.function.hive.comparison.HiveSqlCountLessThan;
import com.qualara.ae.sql.function.hive.comparison.HiveSqlCountNotEqual;
import com.qualara.ae.sql.function.hive.comparison.HiveSqlCountNulls;
import com.qualara.ae.sql.function.hive.conversion.HiveSqlRealToInt;
import com.qualara.ae.sql.function.hive.conversion.HiveSqlToInt;
import com.qualara.ae.sql.function.hive.conversion.HiveSqlToReal;
import com.qualara.ae.sql.function.hive.date.HiveSqlDate;
import com.qualara.ae.sql.function.hive.date.HiveSqlDateBefore;
import com.qualara.ae.sql.function.hive.date.HiveSqlDateInDays;
import com.qualara.ae.sql.function.hive.date.HiveSqlDateInMonths;
import com.qualara.ae.sql.function.hive.date.HiveSqlDateInWeeks;
import com.qualara.ae.sql.function.hive.date.HiveSqlDateInYears;
import com.qualara.ae.sql.function.hive.date.HiveSqlDay;
import com.qualara.ae.sql.function.hive.date.HiveSqlDayOfWeek;
import com.qualara.ae.sql.function.hive.date.HiveSqlDaysDifference;
import com.qualara.ae.sql.function.hive.date.HiveSqlHours;
import com.qualara.ae.sql.function.hive.date.HiveSqlHoursDifference;
import com.qualara.ae.sql.function.hive.date.HiveSqlMilliSeconds;
import com.qualara.ae.sql.function.hive.date.HiveSqlMinutes;
import com.qualara.ae.sql.function.hive.date.HiveSqlMinutesDifference;
import com.qualara.ae.sql.function.hive.date.HiveSqlMonth;
import com.qualara.ae.sql.function.hive.date.HiveSqlMonthsDifference;
import com.qualara.ae.sql.function.hive.date.HiveSqlNow;
import com.qualara.ae.sql.function.hive.date.HiveSqlSeconds;
import com.qualara.ae.sql.function.hive.date.HiveSqlSecondsDifference;
import com.qualara.ae.sql.function.hive.date.HiveSqlTime;
import com.qualara.ae.sql.function.hive.date.HiveSqlTimeBefore;
import com.qualara.ae.sql.function.hive.date.HiveSqlTimeInHours;
import com.qualara.ae.sql.function.hive.date.HiveSqlTimeInMinutes;
import com.qualara.ae.sql.function.hive.date.HiveSqlTimeInSeconds;
import com.qualara.ae.sql.function.hive.date.HiveSqlTimestamp;
import com.qualara.ae.sql.function.hive.date.HiveSqlToDate;
import com.qualara.ae.sql.function.hive.date.HiveSqlToday;
import com.qualara.ae.sql.function.hive.date.HiveSqlWeeksDifference;
import com.qualara.ae.sql.function.hive.date.HiveSqlYear;
import com.qualara.ae.sql.function.hive.date.HiveSqlYearsDifference;
import com.qualara.ae.sql.function.hive.math.HiveSqlArcCosH;
import com.qualara.ae.sql.function.hive.math.HiveSqlArcSinH;
import com.qualara.ae.sql.function.hive.math.HiveSqlArcTan2;
import com.qualara.ae.sql.function.hive.math.HiveSqlArcTanH;
import com.qualara.ae.sql.function.hive.math.HiveSqlCosH;
import com.qualara.ae.sql.function.hive.math.HiveSqlFrac;
import com.qualara.ae.sql.function.hive.math.HiveSqlSinH;
import com.qualara.ae.sql.function.hive.math.HiveSqlTanH;
import com.qualara.ae.sql.function.hive.op.bool.HiveSqlEq;
import com.qualara.ae.sql.function.hive.op.bool.HiveSqlGt;
import com.qualara.ae.sql.function.hive.op.bool.HiveSqlGte;
import com.qualara.ae.sql.function.hive.op.bool.HiveSqlLt;
import com.qualara.ae.sql.function.hive.op.bool.HiveSqlLte;
import com.qualara.ae.sql.function.hive.op.bool.HiveSqlNeq;
import com.qualara.ae.sql.function.hive.rows.HiveSqlTopRows;
import com.qualara.ae.sql.function.hive.stat.HiveSqlMaxN;
import com.qualara.ae.sql.function.hive.stat.HiveSqlMinN;
import com.qualara.ae.sql.function.hive.string.HiveSqlAllButFirst;
import com.qualara.ae.sql.function.hive.string.HiveSqlAllButLast;
import com.qualara.ae.sql.function.hive.string.HiveSqlAlphaBefore;
import com.qualara.ae.sql.function.hive.string.HiveSqlCharAt;
import com.qualara.ae.sql.function.hive.string.HiveSqlConcat;
import com.qualara.ae.sql.function.hive.string.HiveSqlEndString;
import com.qualara.ae.sql.function.hive.string.HiveSqlIsEndString;
import com.qualara.ae.sql.function.hive.string.HiveSqlIsStartString;
import com.qualara.ae.sql.function.hive.string.HiveSqlIsSubString;
import com.qualara.ae.sql.function.hive.string.HiveSqlLast;
import com.qualara.ae.sql.function.hive.string.HiveSqlLength;
import com.qualara.ae.sql.function.hive.string.HiveSqlLocChar;
import com.qualara.ae.sql.function.hive.string.HiveSqlReplace;
import com.qualara.ae.sql.function.hive.string.HiveSqlReplicate;
import com.qualara.ae.sql.function.hive.string.HiveSqlStartString;
import com.qualara.ae.sql.function.hive.string.HiveSqlStrMember;
import com.qualara.ae.sql.function.hive.string.HiveSqlStripChar;
import com.qualara.ae.sql.function.hive.string.HiveSqlSubString;
import com.qualara.ae.sql.function.hive.string.HiveSqlSubStringBetween;
import com.qualara.ae.sql.function.hive.string.HiveSqlToString;

/**
 * The class is package-private, yet the public Impala holder extends it, so this Hive set also
 * becomes part of every Impala holder.
 */
class HiveSqlFunctionHolder extends SqlFunctionHolder {

    /**
     * Java runs this constructor before any subclass constructor body. An Impala holder therefore
     * already contains every function below when its own addFunction calls begin.
     */
    public HiveSqlFunctionHolder() {
        // AGGREGATE
        addFunction(new HiveSqlMean());
        // SDev and Variance follow Mean, giving the same three aggregates as the DB2 holder.
        addFunction(new HiveSqlSDev());
        addFunction(new HiveSqlVariance());
        
        // ARITHMETIC
        addFunction(new HiveSqlIsNull());
        
        // BIT
        addFunction(new HiveSqlBitAnd());
        // The bitwise group mirrors DB2's seven entries, including the two EqualZero variants
        // registered as separate functions.
        addFunction(new HiveSqlBitAndNot());
        addFunction(new HiveSqlBitNot());
        addFunction(new HiveSqlBitOr());
        addFunction(new HiveSqlBitXor());
        addFunction(new HiveSqlBitAndEqualZero());
        addFunction(new HiveSqlBitAndNotEqualZero());
        
        // COMPARISON
        addFunction(new HiveSqlCountEqual());
        // The four count comparisons and CountNulls correspond one-to-one with the DB2 holder.
        addFunction(new HiveSqlCountGreaterThan());
        addFunction(new HiveSqlCountLessThan());
        addFunction(new HiveSqlCountNotEqual());
        addFunction(new HiveSqlCountNulls());

        // CONVERSION
        addFunction(new HiveSqlToInt());
        addFunction(new HiveSqlToReal());
        // For Hive, RealToInt comes from the conversion package, whereas DB2 imports its RealToInt
        // from math.
        addFunction(new HiveSqlRealToInt());

        // DATE
        addFunction(new HiveSqlDateInDays());
        // The date group begins with the unit conversions, then the differences, then field
        // extraction, then current-time and constructor functions.
        addFunction(new HiveSqlDateInMonths());
        addFunction(new HiveSqlDateInWeeks());
        addFunction(new HiveSqlDateInYears());
        addFunction(new HiveSqlTimeInHours());
        addFunction(new HiveSqlTimeInMinutes());
        addFunction(new HiveSqlTimeInSeconds());
        addFunction(new HiveSqlSecondsDifference());
        addFunction(new HiveSqlMinutesDifference());
        // The Hive class here is spelled HoursDifference, unlike the DB2 class name.
        addFunction(new HiveSqlHoursDifference());
        addFunction(new HiveSqlYearsDifference());
        addFunction(new HiveSqlMonthsDifference());
        addFunction(new HiveSqlWeeksDifference());
        addFunction(new HiveSqlDaysDifference());
        addFunction(new HiveSqlTimeBefore());
        addFunction(new HiveSqlDateBefore());
        // MilliSeconds is registered ahead of the coarser field extractors; nothing here depends
        // on that position.
        addFunction(new HiveSqlMilliSeconds());
        addFunction(new HiveSqlSeconds());
        addFunction(new HiveSqlMinutes());
        addFunction(new HiveSqlHours());
        addFunction(new HiveSqlDayOfWeek());
        addFunction(new HiveSqlDay());
        addFunction(new HiveSqlMonth());
        addFunction(new HiveSqlYear());
        addFunction(new HiveSqlNow());
        addFunction(new HiveSqlToday());
        // The Impala subclass later registers its own ImpalaSqlDate as well. How the two entries
        // interact is decided inside addFunction.
        addFunction(new HiveSqlDate());
        addFunction(new HiveSqlTime());
        // The name uses Timestamp with a lower-case s, unlike DB2's TimeStamp. The Impala holder
        // also adds an ImpalaSqlTimestamp after this one.
        addFunction(new HiveSqlTimestamp());
        addFunction(new HiveSqlToDate());

        // MATH
        addFunction(new HiveSqlArcCosH());
        // The hyperbolic functions and Frac appear only in this holder and, through inheritance,
        // in the Impala holder; the DB2 holder registers none of them.
        addFunction(new HiveSqlArcSinH());
        addFunction(new HiveSqlArcTanH());
        addFunction(new HiveSqlArcTan2());
        addFunction(new HiveSqlCosH());
        addFunction(new HiveSqlSinH());
        addFunction(new HiveSqlTanH());
        // Frac ends the math group. ArcTan2 is the only math function that the DB2 holder shares.
        addFunction(new HiveSqlFrac());

        // OPERATORS
        addFunction(new HiveSqlEq());
        // The comparison operators are registered in alphabetical order. Impala adds an
        // ImpalaSqlEq of its own after HiveSqlEq.
        addFunction(new HiveSqlGt());
        addFunction(new HiveSqlGte());
        addFunction(new HiveSqlLt());
        addFunction(new HiveSqlLte());
        addFunction(new HiveSqlNeq());
        
        // ROWS
        addFunction(new HiveSqlTopRows());

        // STAT
        addFunction(new HiveSqlMinN());
        // MinN and MaxN match the DB2 stat group.
        addFunction(new HiveSqlMaxN());

        // STRING
        addFunction(new HiveSqlAllButFirst());
        // The string group repeats most DB2 string entries, without SoundExDifference or
        // LengthInBytes.
        addFunction(new HiveSqlAllButLast());
        addFunction(new HiveSqlAlphaBefore());
        addFunction(new HiveSqlCharAt());
        addFunction(new HiveSqlEndString());
        addFunction(new HiveSqlIsEndString());
        addFunction(new HiveSqlIsSubString());
        addFunction(new HiveSqlLast());
        addFunction(new HiveSqlLength());
        addFunction(new HiveSqlLocChar());
        addFunction(new HiveSqlReplicate());
        addFunction(new HiveSqlStartString());
        addFunction(new HiveSqlStrMember());
        addFunction(new HiveSqlSubString());
        addFunction(new HiveSqlSubStringBetween());
        addFunction(new HiveSqlConcat());
        // Replace appears only in this holder and its Impala subclass.
        addFunction(new HiveSqlReplace());
        addFunction(new HiveSqlStripChar());
        addFunction(new HiveSqlIsStartString());
        // ToString is the last registration, so it completes the Hive set before any subclass
        // constructor continues.
        addFunction(new HiveSqlToString());
    }

}
