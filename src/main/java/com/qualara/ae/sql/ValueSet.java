package com.qualara.ae.sql;

import com.qualara.ae.sql.context.SqlRender;

/**
 * A set of values that a condition can test against, such as the rows of a sub-query.
 */
public interface ValueSet extends SqlRender {
}
