/*
 * Builds the PostgreSQL function catalogue by extending SqlFunctionHolder and, in its only
 * constructor, passing one newly created instance of each imported PostgreSQL function class to
 * the inherited addFunction method. Data moves in one direction: the constructor creates each
 * object and hands it to the base class, and nothing in this class reads registrations back. All
 * registration happens during construction, so a holder already has its full set of functions when
 * a caller first gets a reference to it. The 107 calls match the 107 imports one for one and are
 * grouped by the package each class comes from.
 */
package com.qualara.ae.sql.function;

import com.qualara.ae.sql.function.postgresql.aggregate.PostgresqlSqlCountNonNulls;
import com.qualara.ae.sql.function.postgresql.aggregate.PostgresqlSqlMean;
import com.qualara.ae.sql.function.postgresql.aggregate.PostgresqlSqlSDev;
import com.qualara.ae.sql.function.postgresql.aggregate.PostgresqlSqlSumOfSquare;
import com.qualara.ae.sql.function.postgresql.aggregate.PostgresqlSqlVariance;
import com.qualara.ae.sql.function.postgresql.bits.PostgresqlSqlBitAnd;
import com.qualara.ae.sql.function.postgresql.bits.PostgresqlSqlBitAndEqualZero;
import com.qualara.ae.sql.function.postgresql.bits.PostgresqlSqlBitAndNot;
import com.qualara.ae.sql.function.postgresql.bits.PostgresqlSqlBitAndNotEqualZero;
import com.qualara.ae.sql.function.postgresql.bits.PostgresqlSqlBitNot;
import com.qualara.ae.sql.function.postgresql.bits.PostgresqlSqlBitOr;
import com.qualara.ae.sql.function.postgresql.bits.PostgresqlSqlBitXor;
import com.qualara.ae.sql.function.postgresql.chars.PostgresqlSqlUnicodeChar;
import com.qualara.ae.sql.function.postgresql.chars.PostgresqlSqlUnicodeValue;
import com.qualara.ae.sql.function.postgresql.comparison.PostgresqlSqlCountEqual;
import com.qualara.ae.sql.function.postgresql.comparison.PostgresqlSqlCountGreaterThan;
import com.qualara.ae.sql.function.postgresql.comparison.PostgresqlSqlCountLessThan;
import com.qualara.ae.sql.function.postgresql.comparison.PostgresqlSqlCountNotEqual;
import com.qualara.ae.sql.function.postgresql.comparison.PostgresqlSqlCountNulls;
import com.qualara.ae.sql.function.postgresql.comparison.PostgresqlSqlFirstIndex;
import com.qualara.ae.sql.function.postgresql.comparison.PostgresqlSqlLastIndex;
import com.qualara.ae.sql.function.postgresql.conversion.PostgresqlSqlToInt;
import com.qualara.ae.sql.function.postgresql.conversion.PostgresqlSqlToReal;
import com.qualara.ae.sql.function.postgresql.conversion.PostgresqlSqlToString;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlDate;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlDateBefore;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlDateInDays;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlDateInMonths;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlDateInWeeks;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlDateInYears;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlDay;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlDayOfWeek;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlDaysDifference;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlHours;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlHoursDifference;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlIsoYwdWeek;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlIsoYwdYear;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlMinutes;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlMinutesDifference;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlMonth;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlMonthsDifference;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlNow;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlSeconds;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlSecondsDifference;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlTime;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlTimeBefore;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlTimeInHours;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlTimeInMinutes;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlTimeInSeconds;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlTimeStamp;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlToday;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlWeeksDifference;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlYear;
import com.qualara.ae.sql.function.postgresql.date.PostgresqlSqlYearsDifference;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlArcCosH;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlArcSinH;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlArcTanH;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlCosH;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlDivWhole;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlFrac;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlLn;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlLog10;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlPi;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlRandom;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlRealToInt;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlRound;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlSign;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlSinH;
import com.qualara.ae.sql.function.postgresql.math.PostgresqlSqlTanH;
import com.qualara.ae.sql.function.postgresql.op.bool.PostgresqlSqlEq;
import com.qualara.ae.sql.function.postgresql.op.bool.PostgresqlSqlGt;
import com.qualara.ae.sql.function.postgresql.op.bool.PostgresqlSqlGte;
import com.qualara.ae.sql.function.postgresql.op.bool.PostgresqlSqlLt;
import com.qualara.ae.sql.function.postgresql.op.bool.PostgresqlSqlLte;
import com.qualara.ae.sql.function.postgresql.op.bool.PostgresqlSqlNeq;
import com.qualara.ae.sql.function.postgresql.stat.PostgresqlSqlMaxN;
import com.qualara.ae.sql.function.postgresql.stat.PostgresqlSqlMeanN;
import com.qualara.ae.sql.function.postgresql.stat.PostgresqlSqlMinN;
import com.qualara.ae.sql.function.postgresql.stat.PostgresqlSqlSumN;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlAllButFirst;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlAllButLast;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlAlphaBefore;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlCharAt;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlCompare;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlConcat;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlEndString;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlIsEndString;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlIsStartString;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlIsSubString;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlLast;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlLength;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlLengthInBytes;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlLocChar;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlLocCharBack;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlReplicate;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlSoundex;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlSoundexDifference;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlStartString;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlStrMember;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlStripChar;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlSubString;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlSubStringBetween;
import com.qualara.ae.sql.function.postgresql.string.PostgresqlSqlTrim;
import com.qualara.ae.sql.function.postgresql.typechecks.PostgresqlSqlIsInt;
import com.qualara.ae.sql.function.postgresql.typechecks.PostgresqlSqlIsNumber;
import com.qualara.ae.sql.function.postgresql.typechecks.PostgresqlSqlIsReal;
import com.qualara.ae.sql.function.postgresql.typechecks.PostgresqlSqlIsString;

/**
 * Inherits addFunction from SqlFunctionHolder and declares no fields or methods besides its
 * constructor, so the only thing it adds is the choice of function objects it registers.
 */
public class PostgresqlSqlFunctionHolder extends SqlFunctionHolder {
        /**
         * The calls run in the order written, each time a holder is built. Each new expression
         * makes a fresh object, so this code never passes the same function instance to two
         * holders. If any function constructor throws, the exception propagates out of this
         * constructor and the caller gets no holder at all.
         */
        public PostgresqlSqlFunctionHolder() {
                        //math related functions
                        addFunction(new PostgresqlSqlDivWhole());
                        // Math group: fifteen classes from the postgresql.math package, one call
                        // each. A class that is imported but never passed to addFunction is not
                        // registered, because nothing here scans for classes. A new math function
                        // therefore needs both an import and a call in this group.
                        addFunction(new PostgresqlSqlLn());
                        addFunction(new PostgresqlSqlLog10());
                        addFunction(new PostgresqlSqlPi());
                        addFunction(new PostgresqlSqlRandom());
                        addFunction(new PostgresqlSqlSign());
                        addFunction(new PostgresqlSqlFrac());
                        addFunction(new PostgresqlSqlRealToInt());
                        addFunction(new PostgresqlSqlRound());
                        addFunction(new PostgresqlSqlArcCosH());
                        addFunction(new PostgresqlSqlArcSinH());
                        addFunction(new PostgresqlSqlArcTanH());
                        addFunction(new PostgresqlSqlCosH());
                        addFunction(new PostgresqlSqlSinH());
                        addFunction(new PostgresqlSqlTanH());
                        
                        //string related functions
                        addFunction(new PostgresqlSqlAllButFirst());
                        // String group: all twenty-four classes imported from postgresql.string,
                        // each registered exactly once. This is the second largest group after the
                        // date group below.
                        addFunction(new PostgresqlSqlAllButLast());
                        addFunction(new PostgresqlSqlAlphaBefore());
                        addFunction(new PostgresqlSqlCharAt());
                        addFunction(new PostgresqlSqlCompare());
                        addFunction(new PostgresqlSqlConcat());
                        addFunction(new PostgresqlSqlEndString());
                        addFunction(new PostgresqlSqlIsEndString());
                        addFunction(new PostgresqlSqlIsStartString());
                        addFunction(new PostgresqlSqlIsSubString());
                        addFunction(new PostgresqlSqlLast());
                        addFunction(new PostgresqlSqlLength());
                        addFunction(new PostgresqlSqlLengthInBytes());
                        addFunction(new PostgresqlSqlLocChar());
                        addFunction(new PostgresqlSqlLocCharBack());
                        addFunction(new PostgresqlSqlReplicate());
                        addFunction(new PostgresqlSqlSoundex());
                        addFunction(new PostgresqlSqlSoundexDifference());
                        addFunction(new PostgresqlSqlStartString());
                        addFunction(new PostgresqlSqlStripChar());
                        addFunction(new PostgresqlSqlStrMember());
                        addFunction(new PostgresqlSqlSubString());
                        addFunction(new PostgresqlSqlSubStringBetween());
                        addFunction(new PostgresqlSqlTrim());
                        
                        //statistics functions
                        addFunction(new PostgresqlSqlMaxN());
                        // Statistics group: the four classes from postgresql.stat. They are kept
                        // apart from the five classes in the aggregate group further down, which
                        // come from postgresql.aggregate.
                        addFunction(new PostgresqlSqlMinN());
                        addFunction(new PostgresqlSqlSumN());
                        addFunction(new PostgresqlSqlMeanN());
                        
                        //Date related function
                        addFunction(new PostgresqlSqlDate());
                        // Date group: thirty classes from postgresql.date, the largest group. The
                        // two IsoYwd classes are added after YearsDifference at the end rather
                        // than in alphabetical position among the rest.
                        addFunction(new PostgresqlSqlDateBefore());
                        addFunction(new PostgresqlSqlDateInDays());
                        addFunction(new PostgresqlSqlDateInMonths());
                        addFunction(new PostgresqlSqlDateInYears());
                        addFunction(new PostgresqlSqlDateInWeeks());
                        addFunction(new PostgresqlSqlDay());
                        addFunction(new PostgresqlSqlDayOfWeek());
                        addFunction(new PostgresqlSqlDaysDifference());
                        addFunction(new PostgresqlSqlHours());
                        addFunction(new PostgresqlSqlHoursDifference());
                        addFunction(new PostgresqlSqlMinutes());
                        addFunction(new PostgresqlSqlMinutesDifference());
                        addFunction(new PostgresqlSqlMonth());
                        addFunction(new PostgresqlSqlMonthsDifference());
                        addFunction(new PostgresqlSqlNow());
                        addFunction(new PostgresqlSqlSeconds());
                        addFunction(new PostgresqlSqlSecondsDifference());
                        addFunction(new PostgresqlSqlTime());
                        addFunction(new PostgresqlSqlTimeBefore());
                        addFunction(new PostgresqlSqlTimeInHours());
                        addFunction(new PostgresqlSqlTimeInMinutes());
                        addFunction(new PostgresqlSqlTimeInSeconds());
                        addFunction(new PostgresqlSqlTimeStamp());
                        addFunction(new PostgresqlSqlToday());
                        addFunction(new PostgresqlSqlWeeksDifference());
                        addFunction(new PostgresqlSqlYear());
                        addFunction(new PostgresqlSqlYearsDifference());
                        addFunction(new PostgresqlSqlIsoYwdWeek());
                        addFunction(new PostgresqlSqlIsoYwdYear());
                        
                        //Bit functions
                        addFunction(new PostgresqlSqlBitAnd());
                        // Bit group: seven classes from postgresql.bits. BitNot is registered
                        // between BitAndNot and BitAndNotEqualZero, so the order is not strictly
                        // by name.
                        addFunction(new PostgresqlSqlBitAndEqualZero());
                        addFunction(new PostgresqlSqlBitAndNot());
                        addFunction(new PostgresqlSqlBitNot()); 
                        addFunction(new PostgresqlSqlBitAndNotEqualZero());
                        addFunction(new PostgresqlSqlBitOr());
                        addFunction(new PostgresqlSqlBitXor());
                        
                        //Unicode functions
                        addFunction(new PostgresqlSqlUnicodeChar());
                        // Unicode group: the two classes from postgresql.chars.
                        addFunction(new PostgresqlSqlUnicodeValue());
                        
                        //comparison functions
                        addFunction(new PostgresqlSqlCountEqual());
                        // Comparison group: seven classes from postgresql.comparison, covering the
                        // CountNulls class as well as the count and index classes.
                        addFunction(new PostgresqlSqlCountGreaterThan());
                        addFunction(new PostgresqlSqlCountLessThan());
                        addFunction(new PostgresqlSqlCountNotEqual());
                        addFunction(new PostgresqlSqlCountNulls());
                        addFunction(new PostgresqlSqlFirstIndex());
                        addFunction(new PostgresqlSqlLastIndex());
                        
                        //typechecks
                        addFunction(new PostgresqlSqlIsInt());
                        // Type-check group: four classes from postgresql.typechecks.
                        addFunction(new PostgresqlSqlIsNumber());
                        addFunction(new PostgresqlSqlIsReal());
                        addFunction(new PostgresqlSqlIsString());
                        
                        //conversion functions
                        addFunction(new PostgresqlSqlToInt());
                        // Conversion group: three classes from postgresql.conversion.
                        addFunction(new PostgresqlSqlToReal());
                        addFunction(new PostgresqlSqlToString());
                        
                        //aggregate functions
                        addFunction(new PostgresqlSqlCountNonNulls());
                        // Aggregate group: five classes from postgresql.aggregate. The Mean class
                        // here is a different import from the MeanN class registered in the
                        // statistics group.
                        addFunction(new PostgresqlSqlSumOfSquare());
                        addFunction(new PostgresqlSqlVariance());
                        addFunction(new PostgresqlSqlSDev());
                        addFunction(new PostgresqlSqlMean());
                        
                        //op bool
                        addFunction(new PostgresqlSqlEq());
                        // Operator group: the six classes from postgresql.op.bool close the list
                        // and bring the total to 107 registrations.
                        addFunction(new PostgresqlSqlGt());
                        addFunction(new PostgresqlSqlGte());
                        addFunction(new PostgresqlSqlLt());
                        addFunction(new PostgresqlSqlLte());
                        addFunction(new PostgresqlSqlNeq());
        }
}
