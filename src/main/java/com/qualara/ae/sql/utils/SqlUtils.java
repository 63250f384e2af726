/*
 * Static helpers that render a SqlRender or AliasProvider to a string through a fresh
 * SqlRenderContext, and wrap identifiers in double quotes, either per schema and table part or, in
 * the BigSQL variant, for the table part alone.
 */
package com.qualara.ae.sql.utils;

import com.qualara.ae.sql.api.AliasProvider;
import com.qualara.ae.sql.context.SqlRender;
import com.qualara.ae.sql.context.SqlRenderContext;

public class SqlUtils {
    
    public static String toSql(final SqlRender render) {
        // Each call builds its own context with a single space, so the result holds only what this
        // render wrote.
        SqlRenderContext outRender = new SqlRenderContext(" "); //$NON-NLS-1$
        render.toSql(outRender);
        return outRender.toString();
    }

    public static String toSqlWithoutAlias(AliasProvider render) {
        SqlRenderContext outRender = new SqlRenderContext(" "); //$NON-NLS-1$
        render.toSqlWithoutAlias(outRender);
        return outRender.toString();
    }
    
    /**
     * Adds a double quote only at an end that lacks one: abc gives "abc" and "abc gives "abc"; a
     * lone " already starts and ends with one and comes back unchanged, and null is returned as
     * null.
     */
    public static String quotateString(String str){
    	if (str == null)
    		return str;
    	if (!str.endsWith("\"")){
    		str = str + "\"";
    	}
    	if (!str.startsWith("\"")){
    		str = "\"" + str;
    	}
    	return str;
    }
    
    public static String quotateTableName(String tableName){
    	StringBuffer buf = new StringBuffer();
    	String schema = null;
    	String table = null;
    	// Only the first dot splits, and only when it is not the first character: s.t gives
    	// "s"."t", a.b.c gives "a"."b.c", and .t is quoted whole as ".t".
    	int index = tableName.indexOf('.');
    	if (index > 0){
    	    // <tableschema>.<tablename>
    		schema = tableName.substring(0, index);
    		table = tableName.substring(++index);
    		buf.append(quotateString(schema))
                .append('.')
                .append(quotateString(table));
    	} else {
    		// just specify <tablename>
    		buf.append(quotateString(tableName));
    	}
    	return buf.toString();
    }

    public static String quotateTableNameBigSQL(String tableName){
        StringBuffer buf = new StringBuffer();
        String table = null;
        int index = tableName.indexOf('.');
        // Same split as quotateTableName, but only the part after the first dot is kept: s.t gives
        // "t".
        if (index > 0){
            // <tableschema>.<tablename>
        	tableName.substring(0, index);
            table = tableName.substring(++index);
            buf.append(quotateString(table));
        } else {
            // just specify <tablename>
            buf.append(quotateString(tableName));
        }
        return buf.toString();
    }
}
