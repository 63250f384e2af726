/*
 * Lists how a field's values are stored and maps each kind to the lowercase text Variable writes
 * to a stream, with fromString reversing it; the static tests group the kinds into numeric,
 * date-time and string.
 */
package com.qualara.ac.acmetadata;

public enum VariableStorage
{
    Unknown, String, Integer, Real, Date, Time, Timestamp;

    @Override
    public String toString()
    {
        switch ( this )
        {
            case String:
                return "string";
            case Integer:
                return "integer";
            case Real:
                return "real";
            case Date:
                return "date";
            case Time:
                return "time";
            case Timestamp:
                return "timestamp";                
            default :
                return "unknown";
        }
    }
    
    public static VariableStorage fromString( final String value )
    {
        VariableStorage vs = Unknown;
        // Matching is exact and case-sensitive, so "String" or any unlisted text yields Unknown,
        // and a null value throws NullPointerException. Unknown still round-trips, since its
        // "unknown" text falls through to the default.
        if( value.equals( "string" ) )
        {
            vs = String;
        }
        else if( value.equals( "integer" ) )
        {
            vs = Integer;
        }
        else if( value.equals( "real" ) )
        {
            vs = Real;
        }
        else if( value.equals( "date" ) )
        {
            vs = Date;
        }
        else if( value.equals( "time" ) )
        {
            vs = Time;
        }
        else if( value.equals( "timestamp" ) )
        {
            vs = Timestamp;
        }
        return vs;
    }
    
	/**
	 * Integer and Real only; Unknown counts as none of numeric, date-time or string.
	 */
	public static boolean isNumeric( final VariableStorage storage )
    {
        return ( storage == VariableStorage.Integer || storage == VariableStorage.Real );
    }

	public static boolean isDateTime(final VariableStorage storage )
	{
		return (storage == VariableStorage.Date ||
				storage == VariableStorage.Time ||
				storage == VariableStorage.Timestamp );
	}
	
    public static boolean isString( final VariableStorage storage )
    {
        return storage == VariableStorage.String;
    }


    
}
