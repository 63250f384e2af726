/*
 * Models a closed set of seven serializable constants, each pairing an int code from 0 to 6 with
 * the exact string token it is read from and written as. The constants are built first, then init
 * copies them into a static Hashtable keyed by that token. valueOf, enumerate and readResolve all
 * read that table, so each token maps to one shared instance.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

import java.util.Enumeration;
import java.util.Hashtable;

public class ST_CellType
    implements java.io.Serializable
{

    public static final int B_TYPE = 0;
    public static final ST_CellType B = new ST_CellType(B_TYPE, "b");
    public static final int N_TYPE = 1;
    public static final ST_CellType N = new ST_CellType(N_TYPE, "n");
    public static final int E_TYPE = 2;
    public static final ST_CellType E = new ST_CellType(E_TYPE, "e");
    public static final int S_TYPE = 3;
    public static final ST_CellType S = new ST_CellType(S_TYPE, "s");
    public static final int STR_TYPE = 4;
    public static final ST_CellType STR = new ST_CellType(STR_TYPE, "str");
    public static final int INLINESTR_TYPE = 5;
    public static final ST_CellType INLINESTR = new ST_CellType(INLINESTR_TYPE, "inlineStr");
    public static final int D_TYPE = 6;
    public static final ST_CellType D = new ST_CellType(D_TYPE, "d");

    /**
     * Must stay below the constant declarations because static initializers run top to bottom;
     * moved earlier, init would pass null values to Hashtable.put, which throws.
     */
    private static Hashtable _memberTable = init();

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

    private ST_CellType(int type, String stringValue)
    {
        this.type = type;
        this.stringValue = stringValue;
    }

    private static Hashtable init()
    {
        Hashtable table = new Hashtable();
        table.put("b", B);
        table.put("n", N);
        table.put("e", E);
        table.put("s", S);
        table.put("str", STR);
        table.put("inlineStr", INLINESTR);
        table.put("d", D);
        return table;
    }

    /**
     * Deserialization would otherwise yield a fresh copy; looking the token up again returns the
     * shared constant, so == comparisons keep working.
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
     * Lookup is exact and case-sensitive: "inlineStr" matches, while "inlinestr" and null both
     * throw IllegalArgumentException.
     */
    public static ST_CellType valueOf(String s)
    {
        Object obj = null;
        if(s != null)
            obj = _memberTable.get(s);
        if(obj == null)
            throw new IllegalArgumentException((new StringBuilder()).append("").append(s).append(" is not a valid ST_CellType").toString());
        else
            return (ST_CellType)obj;
    }
}
