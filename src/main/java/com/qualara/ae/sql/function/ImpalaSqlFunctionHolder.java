package com.qualara.ae.sql.function;

import com.qualara.ae.sql.function.impala.math.ImpalaSqlLn;
import com.qualara.ae.sql.function.impala.rows.ImpalaSqlSampling;

/**
 * Registers set of Impala SQL functions, which are based on Hive SQL
 */
public class ImpalaSqlFunctionHolder extends HiveSqlFunctionHolder{

    public ImpalaSqlFunctionHolder(){
        super();
        // Runs after super() has registered every Hive function, adding to that set.
        addFunction(new ImpalaSqlLn());
        addFunction(new ImpalaSqlSampling());
    }

}
