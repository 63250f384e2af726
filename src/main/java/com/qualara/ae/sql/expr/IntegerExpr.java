/*
 * Expression rendering a long integer value through SqlTypeExpr.
 */
package com.qualara.ae.sql.expr;

public class IntegerExpr extends SqlTypeExpr {

    public IntegerExpr(long exprValue) {
        super(exprValue);
    }

}
