/*
 * Defines twelve serializable constants, codes 0 to 11, each with the exact string token it is
 * parsed from and printed as. Class setup builds the constants in order, then init files each
 * under its token in a static Hashtable. valueOf parses tokens through that table, toString
 * returns them and getType exposes the code. readResolve sends deserialized copies back through
 * valueOf.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.util.Enumeration;
import java.util.Hashtable;

public class ST_ConditionalFormattingOperator
    implements java.io.Serializable
{

    public static final int LESSTHAN_TYPE = 0;
    public static final ST_ConditionalFormattingOperator LESSTHAN = new ST_ConditionalFormattingOperator(LESSTHAN_TYPE, "lessThan");
    public static final int LESSTHANOREQUAL_TYPE = 1;
    public static final ST_ConditionalFormattingOperator LESSTHANOREQUAL = new ST_ConditionalFormattingOperator(LESSTHANOREQUAL_TYPE, "lessThanOrEqual");
    public static final int EQUAL_TYPE = 2;
    public static final ST_ConditionalFormattingOperator EQUAL = new ST_ConditionalFormattingOperator(EQUAL_TYPE, "equal");
    public static final int NOTEQUAL_TYPE = 3;
    public static final ST_ConditionalFormattingOperator NOTEQUAL = new ST_ConditionalFormattingOperator(NOTEQUAL_TYPE, "notEqual");
    /**
     * Codes follow declaration order, not the operator's meaning: GREATERTHANOREQUAL is 4 and
     * GREATERTHAN is 5, the reverse of the less-than pair at 0 and 1. A switch on getType must use
     * these constants rather than any assumed pattern.
     */
    public static final int GREATERTHANOREQUAL_TYPE = 4;
    public static final ST_ConditionalFormattingOperator GREATERTHANOREQUAL = new ST_ConditionalFormattingOperator(GREATERTHANOREQUAL_TYPE, "greaterThanOrEqual");
    public static final int GREATERTHAN_TYPE = 5;
    public static final ST_ConditionalFormattingOperator GREATERTHAN = new ST_ConditionalFormattingOperator(GREATERTHAN_TYPE, "greaterThan");
    public static final int BETWEEN_TYPE = 6;
    public static final ST_ConditionalFormattingOperator BETWEEN = new ST_ConditionalFormattingOperator(BETWEEN_TYPE, "between");
    public static final int NOTBETWEEN_TYPE = 7;
    public static final ST_ConditionalFormattingOperator NOTBETWEEN = new ST_ConditionalFormattingOperator(NOTBETWEEN_TYPE, "notBetween");
    public static final int CONTAINSTEXT_TYPE = 8;
    public static final ST_ConditionalFormattingOperator CONTAINSTEXT = new ST_ConditionalFormattingOperator(CONTAINSTEXT_TYPE, "containsText");
    public static final int NOTCONTAINS_TYPE = 9;
    public static final ST_ConditionalFormattingOperator NOTCONTAINS = new ST_ConditionalFormattingOperator(NOTCONTAINS_TYPE, "notContains");
    public static final int BEGINSWITH_TYPE = 10;
    public static final ST_ConditionalFormattingOperator BEGINSWITH = new ST_ConditionalFormattingOperator(BEGINSWITH_TYPE, "beginsWith");
    public static final int ENDSWITH_TYPE = 11;
    public static final ST_ConditionalFormattingOperator ENDSWITH = new ST_ConditionalFormattingOperator(ENDSWITH_TYPE, "endsWith");

    /**
     * Must follow the twelve constants, since it is filled from them during static initialization
     * and nulls would make Hashtable.put throw.
     */
    private static Hashtable _memberTable = init();

    /**
     * The order of the returned values comes from Hashtable hashing, not from the codes.
     */
    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    public int getType()
    {
        return type;
    }

    private int type = -1;
    private String stringValue = null;

    private ST_ConditionalFormattingOperator(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    /**
     * Keys must mirror the constructor tokens exactly; a mismatch would leave that constant
     * unreachable through valueOf and break its readResolve.
     */
    private static Hashtable init()
    {
        Hashtable table = new Hashtable();
        table.put("lessThan", LESSTHAN);
        table.put("lessThanOrEqual", LESSTHANOREQUAL);
        table.put("equal", EQUAL);
        table.put("notEqual", NOTEQUAL);
        table.put("greaterThanOrEqual", GREATERTHANOREQUAL);
        table.put("greaterThan", GREATERTHAN);
        table.put("between", BETWEEN);
        table.put("notBetween", NOTBETWEEN);
        table.put("containsText", CONTAINSTEXT);
        table.put("notContains", NOTCONTAINS);
        table.put("beginsWith", BEGINSWITH);
        table.put("endsWith", ENDSWITH);
        return table;
    }

    /**
     * Deserializing produces a new object; this swaps it for the table's instance so identity
     * tests still hold.
     */
    private Object readResolve()
    {
        return valueOf(stringValue);
    }

    public String toString()
    {
        return stringValue;
    }

    /**
     * "containsText" here yields this class's CONTAINSTEXT (code 8), separate from ST_CfType's own
     * table entry for the same token. The negative key here is "notContains", so "notContainsText"
     * throws in this class.
     */
    public static ST_ConditionalFormattingOperator valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
            throw new IllegalArgumentException((new StringBuilder()).append("").append(s).append(" is not a valid ST_ConditionalFormattingOperator").toString());
        else
            return (ST_ConditionalFormattingOperator)obj;
    }
}
