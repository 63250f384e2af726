/*
 * Expression that renders a BigDecimal value through SqlTypeExpr.
 */
package com.qualara.ae.sql.expr;

import java.math.BigDecimal;

public class BigDecimalExpr extends SqlTypeExpr {

    public BigDecimalExpr(BigDecimal exprValue) {
        super(exprValue);
    }

}
