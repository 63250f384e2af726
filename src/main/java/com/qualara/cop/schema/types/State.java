package com.qualara.cop.schema.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Typesafe enumeration of states; readResolve keeps each state a single instance, so == comparison
 * is valid after deserialization.
 */
@Deprecated
public class State implements Serializable
{
    public static final int RUNNING_TYPE      = 0;
    public static final State RUNNING         = new State(RUNNING_TYPE, "running");

    public static final int PAUSED_TYPE       = 1;
    public static final State PAUSED          = new State(PAUSED_TYPE , "paused");

    public static final int STOPPED_TYPE      = 2;
    public static final State STOPPED         = new State(STOPPED_TYPE, "stopped");

    public static final int UNKNOWN_TYPE      = 3;
    public static final State UNKNOWN         = new State(UNKNOWN_TYPE, "unknown");

    // Use a private Hashtable so we can lookup an enumeration using a String.
    private static Hashtable _memberTable = init();

    // Type value of this instance of State
    private final int type;

    private String stringValue = null;

    /**
     * Constructor.
     * @param type type value of the enumeration.
     * @param value value of the enumeration.
     */
    private State(int type,
                             String value)
    {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Returns an enumeration of the State set.
     */
    public static Enumeration enumerate()
    {
        // Order is hash order, not RUNNING to UNKNOWN.
        return _memberTable.elements();
    }

    /**
     * Returns the type of this State.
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
        result.put("running",     RUNNING);
        result.put("paused",      PAUSED);
        result.put("stopped",     STOPPED);
        result.put("unknown",     UNKNOWN);
        return (result);
    }

    /**
     * Swaps a deserialized object for the matching constant; a name not in the table throws
     * IllegalArgumentException.
     */
    private Object readResolve() {
            return State.valueOf(this.stringValue);
    }

    public String toString() {
        return this.stringValue;
    }

    /**
     * Convert from a String into State.
     */
    public static State valueOf(String string)
    {
        // A null or unknown name both end in IllegalArgumentException; UNKNOWN is never returned
        // as a fallback.
        Object obj = null;
        if (string != null)
        {
            obj = _memberTable.get(string);
        }
        if (obj == null)
        {
            String err = string + " is not a valid State";
            throw new IllegalArgumentException(err);
        }
        return (State)obj;
    }
}
