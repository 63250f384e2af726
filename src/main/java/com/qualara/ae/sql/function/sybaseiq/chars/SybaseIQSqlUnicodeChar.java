package com.qualara.ae.sql.function.sybaseiq.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <code>unicodeChar(expr1)</code> <br/>
 * Returns the character corresponding to the Unicode value expr1.
 * <em>Use of this function is not pushed back</em>
 * </br>
 *
 */
public class SybaseIQSqlUnicodeChar extends SqlFunctionDef {

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    @Override
    public String toSql() {
        // Always throws, so any expression using unicodeChar cannot be turned into Sybase IQ SQL
        // and has to be evaluated outside the database.
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK , "unicodeChar()", "Sybase IQ")) ;
    }

    /** Constructor */
    public SybaseIQSqlUnicodeChar() {
        super() ;
    }

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getSqlType()
     */
    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        // The result is a character value, so callers see it as Chr even though no SQL is ever
        // produced.
        return SqlArgumentDef.SqlType.Chr ;
    }

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getName()
     */
    @Override
    public String getName() {
        return "unicodeChar" ;
    }

}
