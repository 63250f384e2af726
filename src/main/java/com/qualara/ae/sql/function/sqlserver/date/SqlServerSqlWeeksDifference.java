/*
 * Builds SQL Server SQL for the number of weeks between two Date or Timestamp arguments. toSql
 * validates the count and both types, then assembles the ODBC TIMESTAMPDIFF escape in day units
 * piece by piece. The pieces are the start fragment, each argument wrapped in a cast chosen by its
 * own type, and the end fragment that scales days to weeks.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlWeeksDifference extends SqlFunctionDef {
    
    // Pushback SQL, in the format of "{fn TIMESTAMPDIFF(SQL_TSI_DAY, date1,date2)} * (1/7)". Argument type could be date or timestamp
    private final String SQL_WEEKSDIFFERENCE_START = "({fn TIMESTAMPDIFF(SQL_TSI_DAY";
    /**
     * Multiplies the day count by a constant close to 1/7, so 14 days gives a value just under 2
     * rather than exactly 2.
     */
    private final String SQL_WEEKSDIFFERENCE_END = ")} * 0.142857142857142857)";
    private final String SQL_WEEKSDIFFERENCE_TIMESTAMP ="CAST(%s AS datetime2)";
    private final String SQL_WEEKSDIFFERENCE_DATE ="CAST(%s AS date)";
    
    public SqlServerSqlWeeksDifference() {
        super();
    }

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        // Evaluate the first argument
        SqlType sqlType = args.get(0).getSqlType();
        if (sqlType != SqlType.Date && sqlType != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", sqlType, "1"));
        }

        //Evaluate the second argument
        SqlType sqlType1 = args.get(1).getSqlType();
        if (sqlType1 != SqlType.Date && sqlType1 != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", sqlType1, "2"));
        }
        
        StringBuffer sbSql = new StringBuffer();
        // The templates carry no commas of their own, so this comma separates the interval keyword
        // from the first cast.
        sbSql.append(SQL_WEEKSDIFFERENCE_START).append(",");
        
        // Each argument is cast by its own type, so a Date and a Timestamp may be mixed, giving
        // for example "CAST(d AS date)" beside "CAST(t AS datetime2)".
        if(sqlType == SqlType.Date){
            sbSql.append(String.format(SQL_WEEKSDIFFERENCE_DATE,args.get(0).toSql()));
        }
        else{
            sbSql.append(String.format(SQL_WEEKSDIFFERENCE_TIMESTAMP,args.get(0).toSql()));
        }
        
        // This second comma separates the two casts inside TIMESTAMPDIFF.
        sbSql.append(",");
        if(sqlType1 == SqlType.Date){
            sbSql.append(String.format(SQL_WEEKSDIFFERENCE_DATE,args.get(1).toSql()));
        }
        else{
            sbSql.append(String.format(SQL_WEEKSDIFFERENCE_TIMESTAMP,args.get(1).toSql()));
        }
        sbSql.append(SQL_WEEKSDIFFERENCE_END);

        return sbSql.toString();
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "weeksDifference";
    }
}
