/*
 * Emits Oracle SQL giving the zero-based position of the first argument inside the second, typed
 * as Int.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlStrMember extends SqlFunctionDef {

	private static final String SQL_STRMEMBER = "(INSTR( %s,%s) - 1)";

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
	 */
	@Override
	public String toSql() {
		// INSTR counts from 1 and returns 0 when the value is absent, so ('lo', 'hello') yields 4
		// - 1 = 3 and a missing value yields -1.
		return String.format(SQL_STRMEMBER, args.get(1).toSql(), args.get(0)
				.toSql());
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#getSqlType()
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Int;

	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#getName()
	 */
	@Override
	public String getName() {
		return "strMember";
	}
}
