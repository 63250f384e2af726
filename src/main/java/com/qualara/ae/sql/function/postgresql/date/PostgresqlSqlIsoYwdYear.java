/*
 * Renders isoYwdYear as PostgreSQL TO_CHAR with the IYYY pattern, which gives the ISO 8601
 * week-numbering year as text. TO_NUMBER then turns it back into an Int result.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

//This function accepts different argument type
//extract yyy = TO_NUMBER(TO_CHAR(date,'IYYY'),'9999') 
public class PostgresqlSqlIsoYwdYear extends SqlFunctionDef {

    /**
     * IYYY differs from the calendar year for days near the year boundary that fall in an ISO week
     * of the neighbouring year.
     */
    private static String FORMATTER =  " TO_NUMBER(TO_CHAR(%s,'IYYY'),'9999') ";

    public PostgresqlSqlIsoYwdYear() {
    }

    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        // Any argument type except Nothing is accepted. A bad count and a Nothing argument both
        // raise INVALID_ARG_NUMBER.
        if (args != null && args.size() == 1 && args.get(0).getOrgiginalSqlType() != SqlType.Nothing) {
            String value0 = args.get(0).toSql();
            return String.format(FORMATTER, value0);
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "isoYwdYear";
    }

}
