/*
 * Expression rendering a boolean value through SqlTypeExpr; TRUE and FALSE are shared instances,
 * and the primitive constructor boxes before delegating.
 */
package com.qualara.ae.sql.expr;

public class BooleanExpr extends SqlTypeExpr {
    
    public static BooleanExpr TRUE = new BooleanExpr(true);
    public static BooleanExpr FALSE = new BooleanExpr(false);

    public BooleanExpr(boolean exprValue) {
        this(Boolean.valueOf(exprValue));
    }

    public BooleanExpr(Boolean exprValue) {
        super(exprValue);
    }

}
