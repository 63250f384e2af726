/*
 * Expression rendering a double value, boxed, through SqlTypeExpr.
 */
package com.qualara.ae.sql.expr;

public class DoubleExpr extends SqlTypeExpr {

    public DoubleExpr(double exprValue) {
        super(new Double(exprValue));
    }

}
