/*
 * Base for SQL expressions: subclasses supply toSql, while the defaults render without alias
 * exactly as toSql, add no referenced tables, and report no alias or expression text.
 */
package com.qualara.ae.sql.expr;

import com.qualara.ae.sql.Matchable;
import com.qualara.ae.sql.Selectable;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.context.SqlRender;
import com.qualara.ae.sql.context.SqlRenderContext;

import java.util.Set;

public abstract class Expr implements SqlRender, Matchable, Selectable {

    public void toSqlWithoutAlias(SqlRenderContext out) {
        toSql(out);
    }

    public void addReferencedTablesTo(Set<Table> out) {
        return;
    }

    public String getAlias() {
        return null;
    }

    public String getExpr() {
        return null;
    }

}
