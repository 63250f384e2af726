/*
 * Builds the set of Oracle-specific SQL function implementations. The class extends
 * SqlFunctionHolder, and its constructor passes one freshly built instance of each imported
 * function class to the inherited addFunction method. It declares no fields or other methods, so
 * any state it has is whatever SqlFunctionHolder keeps, and a holder is fully populated once
 * construction returns. The class has no access modifier, so only code in the
 * com.qualara.ae.sql.function package can name or construct it, even though its constructor is
 * public.
 */
package com.qualara.ae.sql.function;

import com.qualara.ae.sql.function.oracle.aggregate.OracleSqlSDev;
import com.qualara.ae.sql.function.oracle.bit.OracleSqlBitAnd;
import com.qualara.ae.sql.function.oracle.bit.OracleSqlBitAndNot;
import com.qualara.ae.sql.function.oracle.bit.OracleSqlBitNot;
import com.qualara.ae.sql.function.oracle.bit.OracleSqlBitOr;
import com.qualara.ae.sql.function.oracle.bit.OracleSqlBitXor;
import com.qualara.ae.sql.function.oracle.comparison.OracleSqlCountEqual;
import com.qualara.ae.sql.function.oracle.comparison.OracleSqlCountGreaterThan;
import com.qualara.ae.sql.function.oracle.comparison.OracleSqlCountLessThan;
import com.qualara.ae.sql.function.oracle.comparison.OracleSqlCountNotEqual;
import com.qualara.ae.sql.function.oracle.comparison.OracleSqlCountNulls;
import com.qualara.ae.sql.function.oracle.conversion.OracleSqlToInt;
import com.qualara.ae.sql.function.oracle.conversion.OracleSqlToReal;
import com.qualara.ae.sql.function.oracle.date.OracleSqlDate;
import com.qualara.ae.sql.function.oracle.date.OracleSqlDateBefore;
import com.qualara.ae.sql.function.oracle.date.OracleSqlDateInDays;
import com.qualara.ae.sql.function.oracle.date.OracleSqlDateInMonths;
import com.qualara.ae.sql.function.oracle.date.OracleSqlDateInWeeks;
import com.qualara.ae.sql.function.oracle.date.OracleSqlDateInYears;
import com.qualara.ae.sql.function.oracle.date.OracleSqlDay;
import com.qualara.ae.sql.function.oracle.date.OracleSqlDayOfWeek;
import com.qualara.ae.sql.function.oracle.date.OracleSqlDaysDifference;
import com.qualara.ae.sql.function.oracle.date.OracleSqlHours;
import com.qualara.ae.sql.function.oracle.date.OracleSqlHoursDifference;
import com.qualara.ae.sql.function.oracle.date.OracleSqlIsoYwdDay;
import com.qualara.ae.sql.function.oracle.date.OracleSqlIsoYwdWeek;
import com.qualara.ae.sql.function.oracle.date.OracleSqlIsoYwdYear;
import com.qualara.ae.sql.function.oracle.date.OracleSqlMilliSeconds;
import com.qualara.ae.sql.function.oracle.date.OracleSqlMinutes;
import com.qualara.ae.sql.function.oracle.date.OracleSqlMinutesDifference;
import com.qualara.ae.sql.function.oracle.date.OracleSqlMonth;
import com.qualara.ae.sql.function.oracle.date.OracleSqlMonthsDifference;
import com.qualara.ae.sql.function.oracle.date.OracleSqlNow;
import com.qualara.ae.sql.function.oracle.date.OracleSqlSeconds;
import com.qualara.ae.sql.function.oracle.date.OracleSqlSecondsDifference;
import com.qualara.ae.sql.function.oracle.date.OracleSqlTime;
import com.qualara.ae.sql.function.oracle.date.OracleSqlTimeBefore;
import com.qualara.ae.sql.function.oracle.date.OracleSqlTimeInHours;
import com.qualara.ae.sql.function.oracle.date.OracleSqlTimeInMinutes;
import com.qualara.ae.sql.function.oracle.date.OracleSqlTimeInSeconds;
import com.qualara.ae.sql.function.oracle.date.OracleSqlTimeStamp;
import com.qualara.ae.sql.function.oracle.date.OracleSqlWeeksDifference;
import com.qualara.ae.sql.function.oracle.date.OracleSqlYear;
import com.qualara.ae.sql.function.oracle.date.OracleSqlYearsDifference;
import com.qualara.ae.sql.function.oracle.math.OracleSqlArcCosH;
import com.qualara.ae.sql.function.oracle.math.OracleSqlArcSinH;
import com.qualara.ae.sql.function.oracle.math.OracleSqlArcTanH;
import com.qualara.ae.sql.function.oracle.math.OracleSqlExp;
import com.qualara.ae.sql.function.oracle.math.OracleSqlLn;
import com.qualara.ae.sql.function.oracle.math.OracleSqlLog10;
import com.qualara.ae.sql.function.oracle.math.OracleSqlRandom;
import com.qualara.ae.sql.function.oracle.math.OracleSqlToDegrees;
import com.qualara.ae.sql.function.oracle.math.OracleSqlToRadians;
import com.qualara.ae.sql.function.oracle.op.bool.OracleSqlEq;
import com.qualara.ae.sql.function.oracle.op.bool.OracleSqlGt;
import com.qualara.ae.sql.function.oracle.op.bool.OracleSqlGte;
import com.qualara.ae.sql.function.oracle.op.bool.OracleSqlLt;
import com.qualara.ae.sql.function.oracle.op.bool.OracleSqlLte;
import com.qualara.ae.sql.function.oracle.op.bool.OracleSqlNeq;
import com.qualara.ae.sql.function.oracle.rows.OracleSqlTopRows;
import com.qualara.ae.sql.function.oracle.stat.OracleSqlMaxN;
import com.qualara.ae.sql.function.oracle.stat.OracleSqlMinN;
import com.qualara.ae.sql.function.oracle.string.OracleSqlAllButFirst;
import com.qualara.ae.sql.function.oracle.string.OracleSqlAllButLast;
import com.qualara.ae.sql.function.oracle.string.OracleSqlAlphaBefore;
import com.qualara.ae.sql.function.oracle.string.OracleSqlCharAt;
import com.qualara.ae.sql.function.oracle.string.OracleSqlConcat;
import com.qualara.ae.sql.function.oracle.string.OracleSqlEndString;
import com.qualara.ae.sql.function.oracle.string.OracleSqlIsEndString;
import com.qualara.ae.sql.function.oracle.string.OracleSqlIsStartString;
import com.qualara.ae.sql.function.oracle.string.OracleSqlIsSubString;
import com.qualara.ae.sql.function.oracle.string.OracleSqlLast;
import com.qualara.ae.sql.function.oracle.string.OracleSqlLength;
import com.qualara.ae.sql.function.oracle.string.OracleSqlLengthInBytes;
import com.qualara.ae.sql.function.oracle.string.OracleSqlLocChar;
import com.qualara.ae.sql.function.oracle.string.OracleSqlReplace;
import com.qualara.ae.sql.function.oracle.string.OracleSqlReplicate;
import com.qualara.ae.sql.function.oracle.string.OracleSqlStartString;
import com.qualara.ae.sql.function.oracle.string.OracleSqlStrMember;
import com.qualara.ae.sql.function.oracle.string.OracleSqlStripChar;
import com.qualara.ae.sql.function.oracle.string.OracleSqlSubString;
import com.qualara.ae.sql.function.oracle.string.OracleSqlSubStringBetween;
import com.qualara.ae.sql.function.oracle.string.OracleSqlToString;

/**
 * Holds the Oracle implementations of the Sql functions.
*/
class OracleSqlFunctionHolder extends SqlFunctionHolder {

 
    /*
     * OracleSqlFunctionHolder constructor function.
     * Creates a new OracleSqlFunctionHolder that adds the 
     * String, Comparison, Date, Math, Conversion, Stat, Bit, Rows,
     * Aggregate & boolean operator functions
     * implementations to list of functions.
     */
    public OracleSqlFunctionHolder() {
    	// Each function is created with its no-argument constructor and handed straight to
    	// addFunction without being kept in a field of this class. Registration therefore happens
    	// once per holder, and two holders get separate instances of every function. The string
    	// package is registered first, from here through OracleSqlToString.
    	this.addFunction (new OracleSqlAllButFirst());
    	this.addFunction (new OracleSqlAllButLast());
    	this.addFunction (new OracleSqlAlphaBefore());
    	this.addFunction (new OracleSqlCharAt());
    	this.addFunction (new OracleSqlEndString());
    	this.addFunction (new OracleSqlIsEndString());
    	this.addFunction (new OracleSqlIsSubString());
    	this.addFunction (new OracleSqlLast());
    	this.addFunction (new OracleSqlLength());
    	this.addFunction (new OracleSqlLocChar());
    	this.addFunction (new OracleSqlReplicate());
    	this.addFunction (new OracleSqlStartString());
    	this.addFunction (new OracleSqlStrMember());
    	this.addFunction (new OracleSqlSubString());
    	this.addFunction (new OracleSqlSubStringBetween());
        // These five string functions come after the first fifteen instead of being mixed in by
        // name. The order of these calls is the order in which addFunction receives them, so any
        // behaviour of the superclass that depends on insertion order sees them after the other
        // string functions.
        this.addFunction (new OracleSqlConcat());
        this.addFunction (new OracleSqlLengthInBytes());
        this.addFunction (new OracleSqlIsStartString());
        this.addFunction (new OracleSqlStripChar());
        this.addFunction (new OracleSqlReplace());
        this.addFunction (new OracleSqlToString());
        // The comparison package is registered here as five consecutive calls, all named
        // OracleSqlCount followed by a suffix. They sit between the string and date groups.
        this.addFunction (new OracleSqlCountEqual());
        this.addFunction (new OracleSqlCountGreaterThan());
        this.addFunction (new OracleSqlCountLessThan());
        this.addFunction (new OracleSqlCountNotEqual());
        this.addFunction (new OracleSqlCountNulls());
        // The date package is the largest block and runs through the three IsoYwd classes. It
        // starts with the before, in-unit and difference classes, then registers Seconds through
        // Year, then Now, Date, Time and TimeStamp.
        this.addFunction (new OracleSqlDateBefore());
        this.addFunction (new OracleSqlDateInDays());
        this.addFunction (new OracleSqlDateInMonths());
        this.addFunction (new OracleSqlDateInWeeks());
        this.addFunction (new OracleSqlDateInYears());
        this.addFunction (new OracleSqlDaysDifference());
        this.addFunction (new OracleSqlHoursDifference());
        this.addFunction (new OracleSqlMinutesDifference());
        this.addFunction (new OracleSqlMonthsDifference());
        this.addFunction (new OracleSqlSecondsDifference());
        this.addFunction (new OracleSqlTimeBefore());
        this.addFunction (new OracleSqlTimeInHours());
        this.addFunction (new OracleSqlTimeInMinutes());
        this.addFunction (new OracleSqlTimeInSeconds());
        this.addFunction (new OracleSqlWeeksDifference());
        this.addFunction (new OracleSqlYearsDifference());
        // OracleSqlMilliSeconds is registered between Seconds and Minutes, although its import
        // appears elsewhere in the import list. Registration order here does not follow import
        // order.
        this.addFunction (new OracleSqlSeconds());
        this.addFunction (new OracleSqlMilliSeconds());
        this.addFunction (new OracleSqlMinutes());
        this.addFunction (new OracleSqlHours());
        this.addFunction (new OracleSqlDayOfWeek());
        this.addFunction (new OracleSqlDay());
        this.addFunction (new OracleSqlMonth());
        this.addFunction (new OracleSqlYear());
        // These four classes take their place in the date group after the unit classes and before
        // the IsoYwd classes. Moving one of them only changes where it falls in the sequence
        // passed to addFunction.
        this.addFunction (new OracleSqlNow());
        this.addFunction (new OracleSqlDate());
        this.addFunction (new OracleSqlTime());
        this.addFunction (new OracleSqlTimeStamp());
        // The three IsoYwd classes close the date group, registered in day, week, year order.
        this.addFunction (new OracleSqlIsoYwdDay());
        this.addFunction (new OracleSqlIsoYwdWeek());
        this.addFunction (new OracleSqlIsoYwdYear());
        // The math package follows: nine classes from oracle.math, registered from ArcCosH through
        // ToRadians in the same order as their imports.
        this.addFunction (new OracleSqlArcCosH());
        this.addFunction (new OracleSqlArcSinH());
        this.addFunction (new OracleSqlArcTanH());
        this.addFunction (new OracleSqlExp());
        this.addFunction (new OracleSqlLn());
        this.addFunction (new OracleSqlLog10());
        // OracleSqlRandom is registered like every other function, through a single shared
        // instance built here rather than one built per use.
        this.addFunction (new OracleSqlRandom());
        this.addFunction (new OracleSqlToDegrees());
        this.addFunction (new OracleSqlToRadians());
        // The conversion package contributes exactly two classes, ToInt before ToReal.
        this.addFunction (new OracleSqlToInt());
        this.addFunction (new OracleSqlToReal());
        // In the stat group, MinN is registered before MaxN, the reverse of their import order.
        // Only the inherited addFunction decides whether this order matters.
        this.addFunction (new OracleSqlMinN());
        this.addFunction (new OracleSqlMaxN());
        // The bit package's five classes are registered here. BitAndNot is added last even though
        // it is imported second.
        this.addFunction (new OracleSqlBitAnd());
        this.addFunction (new OracleSqlBitNot());
        this.addFunction (new OracleSqlBitXor());
        this.addFunction (new OracleSqlBitOr());
        this.addFunction (new OracleSqlBitAndNot());
        // The rows and aggregate packages contribute one class each, registered on this line and
        // the next.
        this.addFunction (new OracleSqlTopRows());
        this.addFunction (new OracleSqlSDev());
        // The boolean operator group from oracle.op.bool is registered last, so its six classes
        // follow every other category in the sequence given to addFunction.
        this.addFunction (new OracleSqlEq());
        this.addFunction (new OracleSqlGt());
        this.addFunction (new OracleSqlGte());
        this.addFunction (new OracleSqlLt());
        this.addFunction (new OracleSqlLte());
        // This is the last of 83 addFunction calls. To add an Oracle function, import its class
        // and add one more call in this constructor; nothing else in this class registers
        // functions.
        this.addFunction (new OracleSqlNeq());
    
    }
   
}
