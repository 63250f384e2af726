/*
 * Builds SQL Server SQL for the number of years between two Date or Timestamp arguments,
 * approximated as whole days divided by 365.25. toSql checks the count and both types, then joins
 * three pieces and returns a Real. The pieces are the TIMESTAMPDIFF day-interval opening, each
 * argument cast to date or datetime2 according to its own type, and the closing multiplier.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlYearsDifference extends SqlFunctionDef {

    // Pushback SQL, in the format of "{fn TIMESTAMPDIFF(SQL_TSI_DAY, date1, date2)} * (1/365.25)". Argument type could be date or timestamp.
    private final String SQL_YEARDIFFERENCE_START = "({fn TIMESTAMPDIFF(SQL_TSI_DAY ";
    private final String SQL_YEARDIFFERENCE_DATE ="CAST(%s AS date)";
    private final String SQL_YEARDIFFERENCE_TIMESTAMP ="CAST(%s AS datetime2)";
    /**
     * Scaling 730 days gives about 1.9986 years, not 2, because the divisor counts the quarter
     * day.
     */
    private final String SQL_YEARDIFFERENCE_END = ")} * 0.002737850787132101)";

    public SqlServerSqlYearsDifference() {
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
        // This comma divides the interval keyword from the first argument; a second comma goes
        // between the two casts.
        sbSql.append(SQL_YEARDIFFERENCE_START).append(",");
       
        // A Date argument is cast to date and a Timestamp to datetime2, so mixed types give for
        // example "TIMESTAMPDIFF(SQL_TSI_DAY ,CAST(d AS date),CAST(t AS datetime2))".
        if(sqlType == SqlType.Date){
            sbSql.append(String.format(SQL_YEARDIFFERENCE_DATE,args.get(0).toSql()));
        }
        else{
             sbSql.append(String.format(SQL_YEARDIFFERENCE_TIMESTAMP,args.get(0).toSql()));
        }
        
        sbSql.append(",");
        if(sqlType1 == SqlType.Date){
            sbSql.append(String.format(SQL_YEARDIFFERENCE_DATE,args.get(1).toSql()));
        }
        else{
             sbSql.append(String.format(SQL_YEARDIFFERENCE_TIMESTAMP,args.get(1).toSql()));
        }

        sbSql.append(SQL_YEARDIFFERENCE_END);
        return sbSql.toString();
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "yearsDifference";
    }
}
