/*
 * Supplies the SQL Server function definitions on top of the generic set. Its constructor runs
 * after the base constructor has filled the shared name-keyed map. Each SQL Server definition
 * therefore either adds a new name or replaces the generic definition stored under the same
 * getName() value. Lookups then go through the inherited getFunction, hasFunction and iterator,
 * none of which is overridden here. The registrar builds one instance and stores it under the
 * sqlserver type key.
 */
package com.qualara.ae.sql.function;

import com.qualara.ae.sql.function.sqlserver.aggregate.SqlServerSqlMean;
import com.qualara.ae.sql.function.sqlserver.aggregate.SqlServerSqlSDev;
import com.qualara.ae.sql.function.sqlserver.aggregate.SqlServerSqlVariance;
import com.qualara.ae.sql.function.sqlserver.bit.SqlServerSqlBitAndEqualZero;
import com.qualara.ae.sql.function.sqlserver.bit.SqlServerSqlBitAndNotEqualZero;
import com.qualara.ae.sql.function.sqlserver.comparison.SqlServerSqlCountEqual;
import com.qualara.ae.sql.function.sqlserver.comparison.SqlServerSqlCountGreaterThan;
import com.qualara.ae.sql.function.sqlserver.comparison.SqlServerSqlCountLessThan;
import com.qualara.ae.sql.function.sqlserver.comparison.SqlServerSqlCountNotEqual;
import com.qualara.ae.sql.function.sqlserver.comparison.SqlServerSqlCountNulls;
import com.qualara.ae.sql.function.sqlserver.conversion.SqlServerSqlToInt;
import com.qualara.ae.sql.function.sqlserver.conversion.SqlServerSqlToReal;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlDate;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlDateBefore;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlDateInDays;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlDateInMonths;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlDateInWeeks;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlDateInYears;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlDay;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlDayOfWeek;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlDaysDifference;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlHours;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlHoursDifference;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlIsoYwdWeek;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlMilliSeconds;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlMinutes;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlMinutesDifference;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlMonth;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlMonthsDifference;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlNow;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlSeconds;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlSecondsDifference;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlTime;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlTimeBefore;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlTimeInHours;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlTimeInMinutes;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlTimeInSeconds;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlTimeStamp;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlToday;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlWeeksDifference;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlYear;
import com.qualara.ae.sql.function.sqlserver.date.SqlServerSqlYearsDifference;
import com.qualara.ae.sql.function.sqlserver.math.SqlServerSqlArcTan2;
import com.qualara.ae.sql.function.sqlserver.math.SqlServerSqlCosH;
import com.qualara.ae.sql.function.sqlserver.math.SqlServerSqlFrac;
import com.qualara.ae.sql.function.sqlserver.math.SqlServerSqlPi;
import com.qualara.ae.sql.function.sqlserver.math.SqlServerSqlRealToInt;
import com.qualara.ae.sql.function.sqlserver.math.SqlServerSqlSinH;
import com.qualara.ae.sql.function.sqlserver.math.SqlServerSqlTanH;
import com.qualara.ae.sql.function.sqlserver.op.bool.SqlServerSqlEq;
import com.qualara.ae.sql.function.sqlserver.op.bool.SqlServerSqlGt;
import com.qualara.ae.sql.function.sqlserver.op.bool.SqlServerSqlGte;
import com.qualara.ae.sql.function.sqlserver.op.bool.SqlServerSqlLt;
import com.qualara.ae.sql.function.sqlserver.op.bool.SqlServerSqlLte;
import com.qualara.ae.sql.function.sqlserver.op.bool.SqlServerSqlNeq;
import com.qualara.ae.sql.function.sqlserver.stat.SqlServerSqlMaxN;
import com.qualara.ae.sql.function.sqlserver.stat.SqlServerSqlMinN;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlAllButFirst;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlAllButLast;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlAlphaBefore;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlCharAt;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlConcat;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlEndString;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlIsEndString;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlIsStartString;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlIsSubString;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlLast;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlLength;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlLocChar;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlReplicate;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlSoundExDifference;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlStartString;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlStrMember;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlStripChar;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlSubString;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlSubStringBetween;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlToString;
import com.qualara.ae.sql.function.sqlserver.string.SqlServerSqlToUnicode;

/**
 * The class is package-private, so only code in this package, such as the registrar, constructs
 * it.
 */
class SqlServerSqlFunctionHolder extends SqlFunctionHolder {
  /**
   * Order matters only among definitions that share a name, where the last addFunction for that
   * name wins. Base entries whose names no definition here reports stay available unchanged.
   */
  public SqlServerSqlFunctionHolder() {
    // string functions
    addFunction(new SqlServerSqlAllButFirst());
    addFunction(new SqlServerSqlAllButLast());
    addFunction(new SqlServerSqlAlphaBefore());
    addFunction(new SqlServerSqlCharAt());
    addFunction(new SqlServerSqlEndString());
    addFunction(new SqlServerSqlIsEndString());
    addFunction(new SqlServerSqlIsSubString());
    addFunction(new SqlServerSqlLast());
    addFunction(new SqlServerSqlLength());
    addFunction(new SqlServerSqlLocChar());
    addFunction(new SqlServerSqlReplicate());
    addFunction(new SqlServerSqlSoundExDifference());
    addFunction(new SqlServerSqlStartString());
    addFunction(new SqlServerSqlStrMember());
    addFunction(new SqlServerSqlSubString());
    addFunction(new SqlServerSqlSubStringBetween());

    // Concat and is-start-string are registered apart from the block above, which changes nothing
    // unless two definitions report the same name.
    addFunction(new SqlServerSqlConcat());
    addFunction(new SqlServerSqlIsStartString());
    // This pairs by class name with the generic SqlToUnicode. It takes that slot only if both
    // report the same name; otherwise both stay registered.
    addFunction(new SqlServerSqlToUnicode());

    // This pairs by class name with the generic SqlStripChar. The same rule applies: it replaces
    // that entry only on a matching getName().
    addFunction(new SqlServerSqlStripChar());
    // The base list has no to-string class, so this adds a name unless it collides with some other
    // generic definition.
    addFunction(new SqlServerSqlToString());
    // math functions 
    addFunction(new SqlServerSqlFrac());
    addFunction(new SqlServerSqlTanH());
    addFunction(new SqlServerSqlRealToInt());
    addFunction(new SqlServerSqlPi());
    addFunction(new SqlServerSqlCosH());
    addFunction(new SqlServerSqlSinH());
    addFunction(new SqlServerSqlArcTan2());
    // comparison
    addFunction(new SqlServerSqlCountEqual());
    addFunction(new SqlServerSqlCountGreaterThan());
    addFunction(new SqlServerSqlCountLessThan());
    addFunction(new SqlServerSqlCountNotEqual());
    addFunction(new SqlServerSqlCountNulls());
    // Conversions to int and real sit under the comparison heading but come from the sqlserver
    // conversion package.
    addFunction(new SqlServerSqlToInt());
    addFunction(new SqlServerSqlToReal());
    
    addFunction(new SqlServerSqlMaxN());
    addFunction(new SqlServerSqlMinN());
    // date functions
    addFunction(new SqlServerSqlNow());
    addFunction(new SqlServerSqlDateInYears());
    addFunction(new SqlServerSqlDateInWeeks());
    addFunction(new SqlServerSqlDateInMonths());
    addFunction(new SqlServerSqlDateInDays());
    addFunction(new SqlServerSqlDaysDifference());
    addFunction(new SqlServerSqlHoursDifference());
    addFunction(new SqlServerSqlMinutesDifference());
    addFunction(new SqlServerSqlMonthsDifference());
    addFunction(new SqlServerSqlSecondsDifference());
    addFunction(new SqlServerSqlTimeInHours());
    addFunction(new SqlServerSqlTimeInMinutes());
    addFunction(new SqlServerSqlTimeInSeconds());
    addFunction(new SqlServerSqlWeeksDifference());
    addFunction(new SqlServerSqlYearsDifference());
    addFunction(new SqlServerSqlToday());
    addFunction(new SqlServerSqlDate());
    addFunction(new SqlServerSqlTime());
    addFunction(new SqlServerSqlTimeStamp());
    addFunction(new SqlServerSqlDay());
    addFunction(new SqlServerSqlDayOfWeek());
    addFunction(new SqlServerSqlHours());
    addFunction(new SqlServerSqlMinutes());
    addFunction(new SqlServerSqlSeconds());
    addFunction(new SqlServerSqlYear());
    addFunction(new SqlServerSqlMonth());
    addFunction(new SqlServerSqlTimeBefore());
    addFunction(new SqlServerSqlDateBefore());
    addFunction(new SqlServerSqlMilliSeconds());
    addFunction(new SqlServerSqlIsoYwdWeek());
    // arithmetic function
    addFunction(new SqlServerSqlBitAndEqualZero());
    addFunction(new SqlServerSqlBitAndNotEqualZero());
    
    // These are SQL Server versions of SDev, Variance and Mean. The generic SqlSumOfSquare and
    // SqlCountNonNulls have no counterpart here and stay registered.
    addFunction(new SqlServerSqlSDev());
    addFunction(new SqlServerSqlVariance());
    addFunction(new SqlServerSqlMean());
    // bool operators
    addFunction(new SqlServerSqlEq());
    addFunction(new SqlServerSqlGt());
    addFunction(new SqlServerSqlGte());
    addFunction(new SqlServerSqlLt());
    addFunction(new SqlServerSqlLte());
    addFunction(new SqlServerSqlNeq());
  }
}
