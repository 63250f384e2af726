package com.qualara.ae.sql.function.sybaseiq.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <code>unicodeValue(expr1)</code> <br/>
 * Returns the Unicode value of the first character in expr1.
 * <em>Use of this function is not pushed back</em>
 * </br>
 *
 */
public class SybaseIQSqlUnicodeValue extends SqlFunctionDef {

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    @Override
    public String toSql() {
        // Always throws, so any expression using unicodeValue cannot be turned into Sybase IQ SQL
        // and has to be evaluated outside the database.
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK , "unicodeValue()", "Sybase IQ")) ;
    }

    /** Constructor */
    public SybaseIQSqlUnicodeValue() {
        super() ;
    }

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getSqlType()
     */
    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        // The result is a code point number, so callers see it as Int even though no SQL is ever
        // produced.
        return SqlArgumentDef.SqlType.Int ;
    }

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getName()
     */
    @Override
    public String getName() {
        return "unicodeValue" ;
    }

}
