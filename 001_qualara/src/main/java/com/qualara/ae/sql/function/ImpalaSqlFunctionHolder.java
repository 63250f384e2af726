/*
 * Extends the Hive function set with five more functions. Because the Hive constructor runs first,
 * each of these is registered after every Hive entry, including an Eq, Date and Timestamp that sit
 * alongside Hive's own.
 */
package com.qualara.ae.sql.function;

import com.qualara.ae.sql.function.impala.bool.ImpalaSqlEq;
import com.qualara.ae.sql.function.impala.date.ImpalaSqlDate;
import com.qualara.ae.sql.function.impala.date.ImpalaSqlTimestamp;
import com.qualara.ae.sql.function.impala.math.ImpalaSqlLn;
import com.qualara.ae.sql.function.impala.rows.ImpalaSqlSampling;

public class ImpalaSqlFunctionHolder extends HiveSqlFunctionHolder {

    public ImpalaSqlFunctionHolder(){
		// MATH
        addFunction(new ImpalaSqlLn());

        // ROWS
        addFunction(new ImpalaSqlSampling());

        // OPERATORS
        addFunction(new ImpalaSqlEq());

        // DATE
        addFunction(new ImpalaSqlDate());
        addFunction(new ImpalaSqlTimestamp());
	}
	
}
