/*
 * Turns the isInt type check into a constant SQL predicate for Sybase IQ: toSql looks only at the
 * declared SqlType of its one argument and emits "(1=1)" or "(1=2)", and getSqlType reports the
 * result as Bool.
 */
package com.qualara.ae.sql.function.sybaseiq.typechecks;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlIsInt extends SqlFunctionDef {
    
    private boolean isValidType = false;

    @Override
    public String toSql() {
        // Check the number of arguments is correct
        if (args != null && args.size() == 1) {
            
            // Check that the arguments are the correct types
            SqlType type = args.get(0).getSqlType();
            // Only Int passes, so a Real or Num argument gives "(1=2)"; the argument's own SQL
            // never appears in the output.
            if(type == SqlType.Int){
                isValidType = true;
            }

            return isValidType ?  String.format(SQL_ISINT, "(1=1)") : String.format(SQL_ISINT, "(1=2)");
        } else {
            // A null list, or any count other than one, ends here with an argument-count error.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Bool;
    }

    @Override
    public String getName() {
        return "isInt";
    }
    
    private final String SQL_ISINT = "%s";

}
