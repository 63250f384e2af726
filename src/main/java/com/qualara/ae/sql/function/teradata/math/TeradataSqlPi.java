/*
 * Adds nothing to SqlPi, so all its behaviour is inherited from there.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.math.SqlPi;

public class TeradataSqlPi extends SqlPi {

}
