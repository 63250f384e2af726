/*
 * Declines to translate arctan2 for Hive. toSql always throws SqlFunctionException with a pushback
 * message that names the function and the engine.
 */
package com.qualara.ae.sql.function.hive.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcTan2;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlArcTan2 extends SqlArcTan2 {

    @Override
    public String toSql(){
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "arctan2", "Hive"));
    }
}
