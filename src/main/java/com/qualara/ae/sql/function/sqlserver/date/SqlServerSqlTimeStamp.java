package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Only the single Timestamp argument form is pushed back; every other arity throws.
 */
public class SqlServerSqlTimeStamp extends SqlFunctionDef {

    // The pushback SQL for Timestamp(Expr), in the format of "CONVERT(datetime2, expr, 0)".
    private final String SQL_TIMESTAMP = "CONVERT(datetime2, %s, 0)";


    // The pushback SQL for Timestamp(Year, Month, Day, Hour, Minute, Second), in the format of "CONVERT(datetime2,(CAST(Y AS VARCHAR(20)) + '-'+ CAST(M AS VARCHAR(20))+'-'
    // + CAST(D AS VARCHAR(20)) + ' ' + CAST(H AS VARCHAR(20)) +':' + CAST(Min AS VARCHAR(20)) + ':' + CAST(S AS VARCHAR(20))),0)"
    private final String SQL_TIMESTAMP_NUM = "CONVERT(datetime2,(CAST(%s AS VARCHAR(20)) + '-'"
            + "+ CAST(%s AS VARCHAR(20))+'-' + CAST(%s AS VARCHAR(20)) + ' ' + CAST(%s AS VARCHAR(20))"
            + " +':' + CAST(%s AS VARCHAR(20)) + ':' + CAST(%s AS VARCHAR(20))),0)";

    public SqlServerSqlTimeStamp(){
        super();
    }
    
    /**
     * args is read without a null check, so a null list throws NullPointerException instead of an
     * argument error.
     */
    @Override
    public String toSql() {

        // Numeric inputs get their own message; any other non-Timestamp type falls to the generic
        // type error.
        if (args.size() == 1) {              //Timestamp(Expr)
            
            // The first argument should be timestamp expression 
            if (args.get(0).getSqlType() == SqlType.Int || args.get(0).getSqlType() == SqlType.Real || args.get(0).getSqlType() == SqlType.Num) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
            }

            if (args.get(0).getSqlType() == SqlType.Timestamp) {
                String dateString = args.get(0).toSql();
                // Style 0 in CONVERT is SQL Server's default date format.
                return String.format(SQL_TIMESTAMP, dateString);
            }
            else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        }
        else if (args.size() == 2) {  // Timestamp(Date, Time)   
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_DATE_TIME));
        }
        else if (args.size() == 3) {         // Timestamp(String, Format), (Year, Month, Day)
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
        }
        else if (args.size()==6) {       // Timestamp(Year, Month, Day, Hour, Minute, Second)      
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "TimeStamp(String, Format, Locale)", "SqlServer"));
        }
        else if (args.size()==2 || args.size() ==3) {    // Throw exception for Timestamp(Year, Month, Day) and Timestamp(String, Format, Locale)
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "Timestamp(Year, Month, Day, Hour, Minute, Second)", "SqlServer"));
        }
        else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Timestamp;
    }

   
    @Override
    public String getName() {
        return "timestamp";
    }
}
