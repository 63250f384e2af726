package com.qualara.ae.sql.function;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the SQL function definitions: a function that renders an ASL function call as SQL text
 * for one database. The arguments are appended one by one, each already rendered as SQL, before
 * toSql is called. A definition is itself an argument, so calls can nest.
 */
public abstract class SqlFunctionDef implements SqlArgumentDef, Cloneable {

    /**
     * The arguments in call order.
     */
    protected List<SqlArgumentDef> args = new ArrayList<SqlArgumentDef>();

    /**
     * The ASL name the definition is registered under.
     */
    public abstract String getName();

    /**
     * Arguments are kept in call order; a subclass's toSql reads them by position.
     */
    public void appendArgument(SqlArgumentDef arg) {
        args.add(arg);
    }

    /**
     * Splits the items of a list's SQL at the commas that lie outside parentheses and quoted
     * strings, so an item such as f(a,b) or 'a,b' stays whole.
     */
    protected static String[] splitList(String s) {
        List<String> items = new ArrayList<String>();
        // Example: "a, f(b,c), 'x,y'" gives "a", " f(b,c)" and " 'x,y'"; items are not trimmed. A
        // doubled quote toggles twice, so the quoting state is unchanged.
        int depth = 0;
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && c == '(') {
                depth++;
            } else if (!quoted && c == ')') {
                depth--;
            } else if (!quoted && depth == 0 && c == ',') {
                items.add(s.substring(start, i));
                start = i + 1;
            }
        }
        // The last item is added after the loop, so an empty string gives one empty item and a
        // trailing comma gives a trailing empty item.
        items.add(s.substring(start));
        return items.toArray(new String[items.size()]);
    }

    /**
     * A function call stays a function call whatever its result type.
     */
    @Override
    public SqlType getOrgiginalSqlType() {
        return SqlType.Func;
    }

    /**
     * A copy with its own argument list, so the registered definition stays without arguments.
     */
    @Override
    public SqlFunctionDef clone() {
        try {
            SqlFunctionDef f = (SqlFunctionDef) super.clone();
            // super.clone() would share args with the original, and arguments appended to the copy
            // would land in the registered definition too.
            f.args = new ArrayList<SqlArgumentDef>(args);
            return f;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }
}
