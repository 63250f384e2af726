/*
 * Adds nothing to SqlE, so all its behaviour is inherited from there.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.math.SqlE;

public class TeradataSqlE extends SqlE {

}
