/*
 * Base for value expressions that hold one object and render it by appending that object as it is
 * to the render context.
 */
package com.qualara.ae.sql.expr;

import com.qualara.ae.sql.context.SqlRenderContext;

public abstract class SqlTypeExpr extends Expr {
    
    private final Object exprValue;

    protected SqlTypeExpr(Object value) {
        this.exprValue = value;
    }

    @Override
    public void toSql(SqlRenderContext out) {
        out.append(exprValue);
    }

}
