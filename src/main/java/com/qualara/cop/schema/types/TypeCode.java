package com.qualara.cop.schema.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Enumeration
 */
@Deprecated
public class TypeCode implements Serializable
{
    /**
     * Constant strings must equal their keys in init() so valueOf and readResolve resolve them.
     */
    public static final int BOOLEAN_TYPE = 0;
    public static final TypeCode BOOLEAN = new TypeCode(BOOLEAN_TYPE, "boolean");

    public static final int STRING_TYPE = 1;
    public static final TypeCode STRING = new TypeCode(STRING_TYPE, "string");

    public static final int LONG_TYPE = 2;
    public static final TypeCode LONG = new TypeCode(LONG_TYPE, "long");

    public static final int DOUBLE_TYPE = 3;
    public static final TypeCode DOUBLE = new TypeCode(DOUBLE_TYPE, "double");

    public static final int TIMESTAMP_TYPE = 4;
    public static final TypeCode TIMESTAMP = new TypeCode(TIMESTAMP_TYPE, "timestamp");

    // Use a private Hashtable so we can lookup an enumeration using a String.
    private static Hashtable _memberTable = init();

    // Type value of this instance of TypeCode
    private final int type;

    /**
     * Left non-final so serialization restores it for readResolve.
     */
    private String stringValue = null;

    /**
     * Constructor.
     * @param type type value of the enumeration.
     * @param value value of the enumeration.
     */
    private TypeCode(int type,
                             String value)
    {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Returns an enumeration of the TypeCode set.
     */
    public static Enumeration enumerate()
    {
        return _memberTable.elements();
    }

    /**
     * Returns the type of this TypeCode.
     */
    public int getType()
    {
        return type;
    }

    /**
     * Initialize the hashtable.
     */
    private static Hashtable init()
    {
        Hashtable result = new Hashtable();
        result.put("boolean", BOOLEAN);
        result.put("string", STRING);
        result.put("long", LONG);
        result.put("double", DOUBLE);
        result.put("timestamp", TIMESTAMP);

        return result;
    }

    /**
     * Returns the canonical constant in place of a deserialized copy, keeping == comparisons
     * valid; unknown names throw.
     */
    private Object readResolve() {
            return TypeCode.valueOf(this.stringValue);
    }

    public String toString() {
        return this.stringValue;
    }

    /**
     * Convert from a String into TypeCode.
     */
    public static TypeCode valueOf(String string)
    {
        // Null skips the lookup and is reported like an unknown name rather than with a
        // NullPointerException.
        Object obj = null;
        if (string != null)
        {
            obj = _memberTable.get(string);
        }
        if (obj == null)
        {
            String err = string + " is not a valid TypeCode";
            throw new IllegalArgumentException(err);
        }
        return (TypeCode)obj;
    }
}
