/*
 * Lists the storage types a variable's values may have and converts them to and from the lowercase
 * text that Variable writes to and reads from the stream. Static predicates group the types into
 * numeric, date/time and string, and Variable's isNumeric, isDateTime and isString delegate to
 * them.
 */
package com.qualara.ac.acmetadata;

public enum VariableStorage {
    Unknown,
    String,
    Integer,
    Real,
    Date,
    Time,
    Timestamp,
    Boolean;

    @Override
    public String toString() {
        // Each constant maps to its lowercase name, for example Timestamp to "timestamp", and
        // fromString maps that text back to the same constant.
        switch ( this ) {
            case Unknown:    return "unknown";
            case String:     return "string";
            case Integer:    return "integer";
            case Real:       return "real";
            case Date:       return "date";
            case Time:       return "time";
            case Timestamp:  return "timestamp";
            case Boolean:    return "boolean";
        }

        return "unknown";
    }

    /**
     * Matching is exact and case-sensitive. "unknown" and any unrecognized text yield Unknown, and
     * a null value throws NullPointerException from equals.
     */
    public static VariableStorage fromString(String value) {
        VariableStorage   vs = VariableStorage.Unknown;

        if ( value.equals( "string" ) ) {
            vs = VariableStorage.String;
        } else if ( value.equals( "integer" ) ) {
            vs = VariableStorage.Integer;
        } else if ( value.equals( "real" ) ) {
            vs = VariableStorage.Real;
        } else if  ( value.equals( "date" ) ) {
            vs = VariableStorage.Date;
        } else if  ( value.equals( "time" ) ) {
            vs = VariableStorage.Time;
        } else if  ( value.equals( "timestamp" ) ) {
            vs = VariableStorage.Timestamp;
        } else if  ( value.equals( "boolean" ) ) {
            vs = VariableStorage.Boolean;
        }

        return vs;
    }

    public static boolean isNumeric( final VariableStorage storage ) {
        return ( VariableStorage.Integer == storage ) || ( VariableStorage.Real == storage );
    }

    public static boolean isDateTime( final VariableStorage storage ) {
        return ( VariableStorage.Date == storage ) || ( VariableStorage.Time == storage ) || ( VariableStorage.Timestamp == storage );
    }

    public static boolean isString( final VariableStorage storage ) {
        return ( null != storage ) && ( VariableStorage.String == storage );
    }
}
