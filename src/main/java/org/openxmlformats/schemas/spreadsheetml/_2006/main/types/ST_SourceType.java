/*
 * Maps the four source type tokens "worksheet", "external", "consolidation" and "scenario" to
 * singleton instances coded 0 to 3. A static Hashtable keyed by token, filled once after the
 * constants are created, backs valueOf and readResolve. toString returns the key each instance was
 * stored under.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.types;

public class ST_SourceType implements java.io.Serializable
{
    
    public static final int WORKSHEET_TYPE = 0;
    public static final ST_SourceType WORKSHEET = new ST_SourceType(
        WORKSHEET_TYPE, "worksheet" );
    
    public static final int EXTERNAL_TYPE = 1;
    public static final ST_SourceType EXTERNAL = new ST_SourceType(
        EXTERNAL_TYPE, "external" );
    
    public static final int CONSOLIDATION_TYPE = 2;
    public static final ST_SourceType CONSOLIDATION = new ST_SourceType(
        CONSOLIDATION_TYPE, "consolidation" );
    
    public static final int SCENARIO_TYPE = 3;
    public static final ST_SourceType SCENARIO = new ST_SourceType(
        SCENARIO_TYPE, "scenario" );
    
    /**
     * Placed after the constants so that init() stores real instances; Hashtable.put would throw
     * on a still-null constant and class loading would fail.
     */
    private static java.util.Hashtable _memberTable = init();
    
    private int type = -1;
    private String stringValue = null;
    
    
    /**
     * Only the constant initializers call this private constructor, so the table and the constants
     * hold the same four objects.
     */
    private ST_SourceType( int type, String s )
    {
        this.type = type;
        stringValue = s;
    }
    
    
    public static java.util.Enumeration enumerate()
    {
        return _memberTable.elements();
    }
    
    
    public int getType()
    {
        return type;
    }
    
    
    private static java.util.Hashtable init()
    {
        _memberTable = new java.util.Hashtable();
        _memberTable.put( "worksheet", WORKSHEET );
        _memberTable.put( "external", EXTERNAL );
        _memberTable.put( "consolidation", CONSOLIDATION );
        _memberTable.put( "scenario", SCENARIO );
        return _memberTable;
    }
    
    
    private java.lang.Object readResolve()
    {
        return valueOf( stringValue );
    }
    
    
    public java.lang.String toString()
    {
        return stringValue;
    }
    
    
    /**
     * Null or unknown tokens throw IllegalArgumentException naming the bad text, so callers never
     * get null back.
     */
    public static ST_SourceType valueOf( String s )
    {
        java.lang.Object obj = null;
        if (s != null)
        {
            obj = _memberTable.get( s );
        }
        if (obj == null)
        {
            String err = "" + s + " is not a valid ST_SourceType";
            throw new java.lang.IllegalArgumentException( err );
        }
        return (ST_SourceType) obj;
    }
}
