/*
 * Defines a closed set of material values, each a singleton carrying an int code and the string
 * token that names it in serialized form. The constants are created first, and then init()
 * registers each under its token in _table. valueOf() and enumerate() read that table, and
 * toString() returns the token, so valueOf(x.toString()) finds x again. readResolve() passes
 * deserialized objects back through valueOf(), so identity comparison keeps working after
 * serialization.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_PresetMaterialType implements Serializable
{
    /**
     * Codes 0 to 14 follow declaration order, with the four legacy values taking 0 to 3; getType()
     * on MATTE returns 4.
     */
    public final static int LEGACYMATTE_TYPE     = 0;
    public static final ST_PresetMaterialType LEGACYMATTE     =
        new ST_PresetMaterialType(LEGACYMATTE_TYPE, "legacyMatte");
    public final static int LEGACYPLASTIC_TYPE     = 1;
    public static final ST_PresetMaterialType LEGACYPLASTIC     =
        new ST_PresetMaterialType(LEGACYPLASTIC_TYPE, "legacyPlastic");
    public final static int LEGACYMETAL_TYPE     = 2;
    public static final ST_PresetMaterialType LEGACYMETAL     =
        new ST_PresetMaterialType(LEGACYMETAL_TYPE, "legacyMetal");
    public final static int LEGACYWIREFRAME_TYPE     = 3;
    public static final ST_PresetMaterialType LEGACYWIREFRAME     =
        new ST_PresetMaterialType(LEGACYWIREFRAME_TYPE, "legacyWireframe");
    public final static int MATTE_TYPE     = 4;
    public static final ST_PresetMaterialType MATTE     =
        new ST_PresetMaterialType(MATTE_TYPE, "matte");
    public final static int PLASTIC_TYPE     = 5;
    public static final ST_PresetMaterialType PLASTIC     =
        new ST_PresetMaterialType(PLASTIC_TYPE, "plastic");
    public final static int METAL_TYPE     = 6;
    public static final ST_PresetMaterialType METAL     =
        new ST_PresetMaterialType(METAL_TYPE, "metal");
    public final static int WARMMATTE_TYPE     = 7;
    public static final ST_PresetMaterialType WARMMATTE     =
        new ST_PresetMaterialType(WARMMATTE_TYPE, "warmMatte");
    public final static int TRANSLUCENTPOWDER_TYPE     = 8;
    public static final ST_PresetMaterialType TRANSLUCENTPOWDER     =
        new ST_PresetMaterialType(TRANSLUCENTPOWDER_TYPE, "translucentPowder");
    public final static int POWDER_TYPE     = 9;
    public static final ST_PresetMaterialType POWDER     =
        new ST_PresetMaterialType(POWDER_TYPE, "powder");
    public final static int DKEDGE_TYPE     = 10;
    public static final ST_PresetMaterialType DKEDGE     =
        new ST_PresetMaterialType(DKEDGE_TYPE, "dkEdge");
    public final static int SOFTEDGE_TYPE     = 11;
    public static final ST_PresetMaterialType SOFTEDGE     =
        new ST_PresetMaterialType(SOFTEDGE_TYPE, "softEdge");
    public final static int CLEAR_TYPE     = 12;
    public static final ST_PresetMaterialType CLEAR     =
        new ST_PresetMaterialType(CLEAR_TYPE, "clear");
    public final static int FLAT_TYPE     = 13;
    public static final ST_PresetMaterialType FLAT     =
        new ST_PresetMaterialType(FLAT_TYPE, "flat");
    /**
     * The token for SOFTMETAL is all lowercase and the lookup is case-sensitive, so
     * valueOf("softmetal") returns it and valueOf("softMetal") throws.
     */
    public final static int SOFTMETAL_TYPE     = 14;
    public static final ST_PresetMaterialType SOFTMETAL     =
        new ST_PresetMaterialType(SOFTMETAL_TYPE, "softmetal");


    /**
     * Returns the values as a raw Enumeration in Hashtable order, which need not match the codes,
     * so callers needing code order must sort by getType().
     */
    public static Enumeration enumerate()
    {
        return _table.elements();
    }
    
    
    public int getType()
    {
        return _type;
    }
    

    private ST_PresetMaterialType(int type, String s)
    {
        _type = type;
        _string = s;
    }


    /**
     * Declared after all constants so that init() reads them already built. Placed above them, it
     * would pass nulls to Hashtable.put and fail class initialization with a NullPointerException.
     */
    private final static Hashtable _table = init();


    /**
     * Builds 15 entries keyed by each constant's token. A key put twice would leave only the later
     * constant reachable through that token.
     */
    private static Hashtable init()
    {
        Hashtable table = new Hashtable();

        table.put("legacyMatte", LEGACYMATTE);
        table.put("legacyPlastic", LEGACYPLASTIC);
        table.put("legacyMetal", LEGACYMETAL);
        table.put("legacyWireframe", LEGACYWIREFRAME);
        table.put("matte", MATTE);
        table.put("plastic", PLASTIC);
        table.put("metal", METAL);
        table.put("warmMatte", WARMMATTE);
        table.put("translucentPowder", TRANSLUCENTPOWDER);
        table.put("powder", POWDER);
        table.put("dkEdge", DKEDGE);
        table.put("softEdge", SOFTEDGE);
        table.put("clear", CLEAR);
        table.put("flat", FLAT);
        table.put("softmetal", SOFTMETAL);
        return table;
    }


    /**
     * Deserialization creates a fresh object, and this swaps it for the registered constant with
     * the same token. A token absent from _table ends in IllegalArgumentException.
     */
    private      Object readResolve()
    {
        return valueOf(_string);
    }
    
    
    public       String toString()
    {
        return _string;
    }
    

    /**
     * A null argument skips the lookup and falls into the same IllegalArgumentException as an
     * unknown token, with "null" at the start of its message.
     */
    public static ST_PresetMaterialType valueOf(String s)
    {
        Object obj = null;
        if ( s != null )
            obj = _table.get( s );
        if ( obj == null )
            throw new IllegalArgumentException(s + " is not a valid ST_PresetMaterialType");
        return (ST_PresetMaterialType) obj;
    }
    
    
    private final int _type;
    private String _string = null;
}
