/*
 * String literal expression with an optional alias: toSql writes the value in single quotes with
 * escapes, then appends " AS alias" only when the alias is non-null and non-empty.
 */
package com.qualara.ae.sql.expr;

import com.qualara.ae.sql.context.SqlRenderContext;

public class StringExpr extends Expr {

    private final String  exprValue;
    private String alias;

    public StringExpr(String exprValue) {
        this.exprValue = exprValue;
    }

    public StringExpr(String exprValue, String alias) {
        this.exprValue = exprValue;
        this.alias = alias;
    }

    @Override
    public void toSql(SqlRenderContext out) {
        out.append(quote(exprValue));
        if (alias != null && alias.length() > 0) {
            out.append(" AS ").append(alias);
        }
    }

	/**
	 * Each backslash, double quote and single quote gets a backslash in front, so a'b becomes
	 * 'a\'b'; a null value renders as the bare word null with no quotes.
	 */
	protected String quote(String s) {
		if (s == null)
			return "null";
		StringBuffer buf = new StringBuffer();
		buf.append('\'');
		for (int index = 0; index < s.length(); index++) {
			if (s.charAt(index) == '\\' || s.charAt(index) == '\"' || s.charAt(index) == '\'')
				buf.append('\\');
			buf.append(s.charAt(index));
		}
		buf.append('\'');
		return buf.toString();
	}
}
