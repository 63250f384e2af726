/*
 * Builds the Hive dialect's function registry. Its constructor creates 85 Hive function objects
 * and passes each to the inherited addFunction, so the holder is complete once construction
 * returns. Registration runs in blocks that follow the import packages, starting with aggregates
 * and bitwise functions and ending with string functions. ImpalaSqlFunctionHolder extends this
 * class and calls super() first, so every function registered here is also registered for Impala
 * before Impala adds its own Ln and Sampling. The class declares no state; storage belongs to
 * SqlFunctionHolder.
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
 * Package-private but extended by the public ImpalaSqlFunctionHolder, so any change to this list
 * also changes the functions Impala gets.
 */
class HiveSqlFunctionHolder extends SqlFunctionHolder{

    /**
     * Runs in full before any Impala registration, because the Impala constructor's super() call
     * comes first; each new instance belongs to this holder alone.
     */
    public HiveSqlFunctionHolder(){

        // Aggregates, the null check and the seven bitwise functions share one block here, where
        // DB2 spreads them over separate blocks.
        addFunction(new HiveSqlMean());
        addFunction(new HiveSqlSDev());
        addFunction(new HiveSqlVariance());
        addFunction(new HiveSqlIsNull());
        addFunction(new HiveSqlBitAnd());
        addFunction(new HiveSqlBitAndNot());
        addFunction(new HiveSqlBitNot());
        addFunction(new HiveSqlBitOr());
        addFunction(new HiveSqlBitXor());
        addFunction(new HiveSqlBitAndEqualZero());
        addFunction(new HiveSqlBitAndNotEqualZero());

        // The five counting comparisons, the same set DB2 registers.
        addFunction(new HiveSqlCountEqual());
        addFunction(new HiveSqlCountGreaterThan());
        addFunction(new HiveSqlCountLessThan());
        addFunction(new HiveSqlCountNotEqual());
        addFunction(new HiveSqlCountNulls());

        // Conversions; RealToInt comes from the Hive conversion package, whereas DB2 takes its
        // RealToInt from its math package.
        addFunction(new HiveSqlToInt());
        addFunction(new HiveSqlToReal());
        addFunction(new HiveSqlRealToInt());

        // Date and time functions, 29 in total, with no IsoYwd classes unlike DB2; the hours
        // difference class here is spelled HiveSqlHoursDifference.
        addFunction(new HiveSqlDateInDays());
        addFunction(new HiveSqlDateInMonths());
        addFunction(new HiveSqlDateInWeeks());
        addFunction(new HiveSqlDateInYears());
        addFunction(new HiveSqlTimeInHours());
        addFunction(new HiveSqlTimeInMinutes());
        addFunction(new HiveSqlTimeInSeconds());
        addFunction(new HiveSqlSecondsDifference());
        addFunction(new HiveSqlMinutesDifference());
        addFunction(new HiveSqlHoursDifference());
        addFunction(new HiveSqlYearsDifference());
        addFunction(new HiveSqlMonthsDifference());
        addFunction(new HiveSqlWeeksDifference());
        addFunction(new HiveSqlDaysDifference());
        addFunction(new HiveSqlTimeBefore());
        addFunction(new HiveSqlDateBefore());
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
        addFunction(new HiveSqlDate());
        addFunction(new HiveSqlTime());
        // HiveSqlTimestamp uses a lower-case s where the DB2 class is DB2SqlTimeStamp, so a line
        // copied between holders needs that name adjusted.
        addFunction(new HiveSqlTimestamp());

        // The hyperbolic functions and Frac are registered only for Hive, and for Impala through
        // inheritance; among math-package classes only ArcTan2 is shared with DB2, and there is no
        // Round here.
        addFunction(new HiveSqlArcCosH());
        addFunction(new HiveSqlArcSinH());
        addFunction(new HiveSqlArcTanH());
        addFunction(new HiveSqlArcTan2());
        addFunction(new HiveSqlCosH());
        addFunction(new HiveSqlSinH());
        addFunction(new HiveSqlTanH());
        addFunction(new HiveSqlFrac());

        // Six comparison operators with no Div after them, so among these holders only DB2
        // registers division.
        addFunction(new HiveSqlEq());
        addFunction(new HiveSqlGt());
        addFunction(new HiveSqlGte());
        addFunction(new HiveSqlLt());
        addFunction(new HiveSqlLte());
        addFunction(new HiveSqlNeq());


        // TopRows plus MinN and MaxN; Impala adds its Sampling class from its rows package after
        // these.
        addFunction(new HiveSqlTopRows());
        addFunction(new HiveSqlMinN());
        addFunction(new HiveSqlMaxN());

        // String functions, 20 in all; SoundExDifference and LengthInBytes from DB2 have no Hive
        // counterpart.
        addFunction(new HiveSqlAllButFirst());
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
        // Replace is registered only in this holder and, through inheritance, its Impala subclass;
        // DB2 has no Replace class.
        addFunction(new HiveSqlReplace());
        addFunction(new HiveSqlStripChar());
        addFunction(new HiveSqlIsStartString());
        // ToString is the last registration here; an ImpalaSqlFunctionHolder continues with
        // ImpalaSqlLn and ImpalaSqlSampling right after this constructor returns.
        addFunction(new HiveSqlToString());
    }
}
