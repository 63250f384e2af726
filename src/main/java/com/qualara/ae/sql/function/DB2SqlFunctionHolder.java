/*
 * Builds the DB2 dialect's function registry. Its only code is a constructor that creates one
 * object for each imported DB2 function class and passes it to the inherited addFunction, so a new
 * DB2SqlFunctionHolder is fully populated when construction returns. The calls run in blocks that
 * follow the import packages (string, comparison, date, conversion, math, stat, bit, rows and
 * aggregate), then the null check and the operators, for 83 registrations in all. No state is
 * declared here; whatever addFunction keeps lives in SqlFunctionHolder. Adding a DB2 function
 * means importing its class and adding one more addFunction call to the constructor.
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

/**
 * Package-private, so only types in com.qualara.ae.sql.function can name it directly; it adds no
 * fields or methods of its own and relies on what SqlFunctionHolder provides.
 */
class DB2SqlFunctionHolder extends SqlFunctionHolder{
    
    /**
     * Each call passes a freshly constructed instance, so no two holders share function objects; a
     * function class not listed here gets no DB2 registration even though the class exists.
     */
    public DB2SqlFunctionHolder(){
        // String functions; DB2SqlLengthInBytes and DB2SqlSoundExDifference in this block have no
        // counterpart in the Hive holder, while Hive's Replace has none here.
        addFunction(new DB2SqlAllButFirst());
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
        addFunction(new DB2SqlSoundExDifference());
        addFunction(new DB2SqlStartString());
        addFunction(new DB2SqlStrMember());
        addFunction(new DB2SqlSubString());
        addFunction(new DB2SqlSubStringBetween());
        addFunction(new DB2SqlConcat());
        addFunction(new DB2SqlLengthInBytes());
        addFunction(new DB2SqlIsStartString());
        addFunction(new DB2SqlStripChar());
        addFunction(new DB2SqlToString());
        
        // The five counting comparisons; the Hive holder registers the same five.
        addFunction(new DB2SqlCountEqual());
        addFunction(new DB2SqlCountGreaterThan());
        addFunction(new DB2SqlCountLessThan());
        addFunction(new DB2SqlCountNotEqual());
        addFunction(new DB2SqlCountNulls());
        
        // Date and time functions, 31 of them, the largest block; DB2SqlHousDifference is spelled
        // as its class declares it, so renaming that class means changing this line and its
        // import.
        addFunction(new DB2SqlDateBefore());
        addFunction(new DB2SqlDateInDays());
        addFunction(new DB2SqlDateInMonths());
        addFunction(new DB2SqlDateInWeeks());
        addFunction(new DB2SqlDateInYears());
        addFunction(new DB2SqlDaysDifference());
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
        addFunction(new DB2SqlNow());
        addFunction(new DB2SqlToday());
        addFunction(new DB2SqlDate());
        addFunction(new DB2SqlTime());
        addFunction(new DB2SqlTimeStamp());
        // DB2SqlIsoYwdDay and DB2SqlIsoYwdWeek are registered only here; the Hive holder, and so
        // the Impala holder that extends it, has no IsoYwd class.
        addFunction(new DB2SqlIsoYwdDay());
        addFunction(new DB2SqlIsoYwdWeek());
        
        // Type conversions; RealToInt is registered with the math block below, whereas the Hive
        // holder takes its RealToInt from its conversion package.
        addFunction(new DB2SqlToInt());
        addFunction(new DB2SqlToReal());
        
        // ArcTan2 is the only math-package class both dialects register; the hyperbolic functions
        // and Frac that Hive registers are absent, and Round appears only in this dialect.
        addFunction(new DB2SqlArcTan2());
        addFunction(new DB2SqlRealToInt());
        addFunction(new DB2SqlRound());

        // MinN and MaxN come from the stat package; Hive registers the same pair next to its
        // TopRows.
        addFunction(new DB2SqlMinN());
        addFunction(new DB2SqlMaxN());
        
        // Bitwise functions, including the EqualZero and NotEqualZero variants; Hive registers the
        // same seven.
        addFunction(new DB2SqlBitAnd());
        addFunction(new DB2SqlBitAndNot());
        addFunction(new DB2SqlBitNot());
        addFunction(new DB2SqlBitOr());
        addFunction(new DB2SqlBitXor());
        addFunction(new DB2SqlBitAndEqualZero());
        addFunction(new DB2SqlBitAndNotEqualZero());

        // TopRows from the rows package sits alone in its block.
        addFunction(new DB2SqlTopRows());
        
        // Mean, SDev and Variance from the aggregate package; Hive registers these three first in
        // its constructor.
        addFunction(new DB2SqlMean());
        addFunction(new DB2SqlSDev());
        addFunction(new DB2SqlVariance());
        
        // IsNull opens the block of operators, whose classes use the Db2Sql prefix rather than
        // DB2Sql; their imports must match that spelling exactly.
        addFunction(new DB2SqlIsNull());
        addFunction(new Db2SqlNeq());
        addFunction(new Db2SqlGt());
        addFunction(new Db2SqlLt());
        addFunction(new Db2SqlLte());
        addFunction(new Db2SqlGte());
        addFunction(new Db2SqlEq());
        // Division is registered only for DB2; neither the Hive holder nor the Impala holder built
        // on it adds a Div class.
        addFunction(new Db2SqlDiv());
    }
}
