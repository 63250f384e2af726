/*
 * Models a closed set of 62 preset camera values as a type-safe enumeration, where each value is a
 * single shared instance holding an int code (0 through 61, in declaration order) and the exact
 * string that names it. Static initialization builds the instances first and then a string-keyed
 * Hashtable that maps each name to its instance. valueOf uses that table to parse text, and
 * enumerate exposes its values for iteration. toString returns the name, so valueOf(x.toString())
 * gives back x, and readResolve maps a deserialized copy to the shared instance so comparing
 * values with == keeps working.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The constructor is private, so ordinary code creates no instances beyond the constants below.
 * Deserialization can create further copies, and readResolve swaps each of them for the matching
 * constant.
 */
public class ST_PresetCameraType implements Serializable
{
    /**
     * Each value comes as a pair: an int code usable in switch statements on getType(), and the
     * constant built from that code and its name. The codes run without gaps from 0 here to 61 at
     * the last pair, in the same order as the declarations.
     */
    public static final int LEGACYOBLIQUETOPLEFT_TYPE = 0;
    /**
     * Like every constant here, it is created once during class initialization, before the lookup
     * table declared at the end of the class.
     */
    public static final ST_PresetCameraType LEGACYOBLIQUETOPLEFT 
        = new ST_PresetCameraType( LEGACYOBLIQUETOPLEFT_TYPE, "legacyObliqueTopLeft" );   	
    public static final int LEGACYOBLIQUETOP_TYPE = 1;
    public static final ST_PresetCameraType LEGACYOBLIQUETOP 
        = new ST_PresetCameraType( LEGACYOBLIQUETOP_TYPE, "legacyObliqueTop" );   	
    public static final int LEGACYOBLIQUETOPRIGHT_TYPE = 2;
    public static final ST_PresetCameraType LEGACYOBLIQUETOPRIGHT 
        = new ST_PresetCameraType( LEGACYOBLIQUETOPRIGHT_TYPE, "legacyObliqueTopRight" );   	
    public static final int LEGACYOBLIQUELEFT_TYPE = 3;
    public static final ST_PresetCameraType LEGACYOBLIQUELEFT 
        = new ST_PresetCameraType( LEGACYOBLIQUELEFT_TYPE, "legacyObliqueLeft" );   	
    public static final int LEGACYOBLIQUEFRONT_TYPE = 4;
    public static final ST_PresetCameraType LEGACYOBLIQUEFRONT 
        = new ST_PresetCameraType( LEGACYOBLIQUEFRONT_TYPE, "legacyObliqueFront" );   	
    public static final int LEGACYOBLIQUERIGHT_TYPE = 5;
    public static final ST_PresetCameraType LEGACYOBLIQUERIGHT 
        = new ST_PresetCameraType( LEGACYOBLIQUERIGHT_TYPE, "legacyObliqueRight" );   	
    public static final int LEGACYOBLIQUEBOTTOMLEFT_TYPE = 6;
    public static final ST_PresetCameraType LEGACYOBLIQUEBOTTOMLEFT 
        = new ST_PresetCameraType( LEGACYOBLIQUEBOTTOMLEFT_TYPE, "legacyObliqueBottomLeft" );   	
    public static final int LEGACYOBLIQUEBOTTOM_TYPE = 7;
    public static final ST_PresetCameraType LEGACYOBLIQUEBOTTOM 
        = new ST_PresetCameraType( LEGACYOBLIQUEBOTTOM_TYPE, "legacyObliqueBottom" );   	
    public static final int LEGACYOBLIQUEBOTTOMRIGHT_TYPE = 8;
    public static final ST_PresetCameraType LEGACYOBLIQUEBOTTOMRIGHT 
        = new ST_PresetCameraType( LEGACYOBLIQUEBOTTOMRIGHT_TYPE, "legacyObliqueBottomRight" );   	
    public static final int LEGACYPERSPECTIVETOPLEFT_TYPE = 9;
    public static final ST_PresetCameraType LEGACYPERSPECTIVETOPLEFT 
        = new ST_PresetCameraType( LEGACYPERSPECTIVETOPLEFT_TYPE, "legacyPerspectiveTopLeft" );   	
    public static final int LEGACYPERSPECTIVETOP_TYPE = 10;
    public static final ST_PresetCameraType LEGACYPERSPECTIVETOP 
        = new ST_PresetCameraType( LEGACYPERSPECTIVETOP_TYPE, "legacyPerspectiveTop" );   	
    public static final int LEGACYPERSPECTIVETOPRIGHT_TYPE = 11;
    public static final ST_PresetCameraType LEGACYPERSPECTIVETOPRIGHT 
        = new ST_PresetCameraType( LEGACYPERSPECTIVETOPRIGHT_TYPE, "legacyPerspectiveTopRight" );   	
    public static final int LEGACYPERSPECTIVELEFT_TYPE = 12;
    public static final ST_PresetCameraType LEGACYPERSPECTIVELEFT 
        = new ST_PresetCameraType( LEGACYPERSPECTIVELEFT_TYPE, "legacyPerspectiveLeft" );   	
    public static final int LEGACYPERSPECTIVEFRONT_TYPE = 13;
    public static final ST_PresetCameraType LEGACYPERSPECTIVEFRONT 
        = new ST_PresetCameraType( LEGACYPERSPECTIVEFRONT_TYPE, "legacyPerspectiveFront" );   	
    public static final int LEGACYPERSPECTIVERIGHT_TYPE = 14;
    public static final ST_PresetCameraType LEGACYPERSPECTIVERIGHT 
        = new ST_PresetCameraType( LEGACYPERSPECTIVERIGHT_TYPE, "legacyPerspectiveRight" );   	
    public static final int LEGACYPERSPECTIVEBOTTOMLEFT_TYPE = 15;
    public static final ST_PresetCameraType LEGACYPERSPECTIVEBOTTOMLEFT 
        = new ST_PresetCameraType( LEGACYPERSPECTIVEBOTTOMLEFT_TYPE, "legacyPerspectiveBottomLeft" );   	
    public static final int LEGACYPERSPECTIVEBOTTOM_TYPE = 16;
    public static final ST_PresetCameraType LEGACYPERSPECTIVEBOTTOM 
        = new ST_PresetCameraType( LEGACYPERSPECTIVEBOTTOM_TYPE, "legacyPerspectiveBottom" );   	
    public static final int LEGACYPERSPECTIVEBOTTOMRIGHT_TYPE = 17;
    public static final ST_PresetCameraType LEGACYPERSPECTIVEBOTTOMRIGHT 
        = new ST_PresetCameraType( LEGACYPERSPECTIVEBOTTOMRIGHT_TYPE, "legacyPerspectiveBottomRight" );   	
    /**
     * The remaining pairs follow the same pattern. Nothing in the class derives a code from a name
     * or a name from a code, so the two are linked only by these declarations and by the matching
     * put in init.
     */
    public static final int ORTHOGRAPHICFRONT_TYPE = 18;
    public static final ST_PresetCameraType ORTHOGRAPHICFRONT 
        = new ST_PresetCameraType( ORTHOGRAPHICFRONT_TYPE, "orthographicFront" );   	
    public static final int ISOMETRICTOPUP_TYPE = 19;
    public static final ST_PresetCameraType ISOMETRICTOPUP 
        = new ST_PresetCameraType( ISOMETRICTOPUP_TYPE, "isometricTopUp" );   	
    public static final int ISOMETRICTOPDOWN_TYPE = 20;
    public static final ST_PresetCameraType ISOMETRICTOPDOWN 
        = new ST_PresetCameraType( ISOMETRICTOPDOWN_TYPE, "isometricTopDown" );   	
    public static final int ISOMETRICBOTTOMUP_TYPE = 21;
    public static final ST_PresetCameraType ISOMETRICBOTTOMUP 
        = new ST_PresetCameraType( ISOMETRICBOTTOMUP_TYPE, "isometricBottomUp" );   	
    public static final int ISOMETRICBOTTOMDOWN_TYPE = 22;
    public static final ST_PresetCameraType ISOMETRICBOTTOMDOWN 
        = new ST_PresetCameraType( ISOMETRICBOTTOMDOWN_TYPE, "isometricBottomDown" );   	
    public static final int ISOMETRICLEFTUP_TYPE = 23;
    public static final ST_PresetCameraType ISOMETRICLEFTUP 
        = new ST_PresetCameraType( ISOMETRICLEFTUP_TYPE, "isometricLeftUp" );   	
    public static final int ISOMETRICLEFTDOWN_TYPE = 24;
    public static final ST_PresetCameraType ISOMETRICLEFTDOWN 
        = new ST_PresetCameraType( ISOMETRICLEFTDOWN_TYPE, "isometricLeftDown" );   	
    public static final int ISOMETRICRIGHTUP_TYPE = 25;
    public static final ST_PresetCameraType ISOMETRICRIGHTUP 
        = new ST_PresetCameraType( ISOMETRICRIGHTUP_TYPE, "isometricRightUp" );   	
    public static final int ISOMETRICRIGHTDOWN_TYPE = 26;
    public static final ST_PresetCameraType ISOMETRICRIGHTDOWN 
        = new ST_PresetCameraType( ISOMETRICRIGHTDOWN_TYPE, "isometricRightDown" );   	
    public static final int ISOMETRICOFFAXIS1LEFT_TYPE = 27;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS1LEFT 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS1LEFT_TYPE, "isometricOffAxis1Left" );   	
    public static final int ISOMETRICOFFAXIS1RIGHT_TYPE = 28;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS1RIGHT 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS1RIGHT_TYPE, "isometricOffAxis1Right" );   	
    public static final int ISOMETRICOFFAXIS1TOP_TYPE = 29;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS1TOP 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS1TOP_TYPE, "isometricOffAxis1Top" );   	
    public static final int ISOMETRICOFFAXIS2LEFT_TYPE = 30;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS2LEFT 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS2LEFT_TYPE, "isometricOffAxis2Left" );   	
    public static final int ISOMETRICOFFAXIS2RIGHT_TYPE = 31;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS2RIGHT 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS2RIGHT_TYPE, "isometricOffAxis2Right" );   	
    public static final int ISOMETRICOFFAXIS2TOP_TYPE = 32;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS2TOP 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS2TOP_TYPE, "isometricOffAxis2Top" );   	
    public static final int ISOMETRICOFFAXIS3LEFT_TYPE = 33;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS3LEFT 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS3LEFT_TYPE, "isometricOffAxis3Left" );   	
    public static final int ISOMETRICOFFAXIS3RIGHT_TYPE = 34;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS3RIGHT 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS3RIGHT_TYPE, "isometricOffAxis3Right" );   	
    public static final int ISOMETRICOFFAXIS3BOTTOM_TYPE = 35;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS3BOTTOM 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS3BOTTOM_TYPE, "isometricOffAxis3Bottom" );   	
    public static final int ISOMETRICOFFAXIS4LEFT_TYPE = 36;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS4LEFT 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS4LEFT_TYPE, "isometricOffAxis4Left" );   	
    public static final int ISOMETRICOFFAXIS4RIGHT_TYPE = 37;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS4RIGHT 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS4RIGHT_TYPE, "isometricOffAxis4Right" );   	
    public static final int ISOMETRICOFFAXIS4BOTTOM_TYPE = 38;
    public static final ST_PresetCameraType ISOMETRICOFFAXIS4BOTTOM 
        = new ST_PresetCameraType( ISOMETRICOFFAXIS4BOTTOM_TYPE, "isometricOffAxis4Bottom" );   	
    public static final int OBLIQUETOPLEFT_TYPE = 39;
    public static final ST_PresetCameraType OBLIQUETOPLEFT 
        = new ST_PresetCameraType( OBLIQUETOPLEFT_TYPE, "obliqueTopLeft" );   	
    public static final int OBLIQUETOP_TYPE = 40;
    public static final ST_PresetCameraType OBLIQUETOP 
        = new ST_PresetCameraType( OBLIQUETOP_TYPE, "obliqueTop" );   	
    public static final int OBLIQUETOPRIGHT_TYPE = 41;
    public static final ST_PresetCameraType OBLIQUETOPRIGHT 
        = new ST_PresetCameraType( OBLIQUETOPRIGHT_TYPE, "obliqueTopRight" );   	
    public static final int OBLIQUELEFT_TYPE = 42;
    public static final ST_PresetCameraType OBLIQUELEFT 
        = new ST_PresetCameraType( OBLIQUELEFT_TYPE, "obliqueLeft" );   	
    public static final int OBLIQUERIGHT_TYPE = 43;
    public static final ST_PresetCameraType OBLIQUERIGHT 
        = new ST_PresetCameraType( OBLIQUERIGHT_TYPE, "obliqueRight" );   	
    public static final int OBLIQUEBOTTOMLEFT_TYPE = 44;
    public static final ST_PresetCameraType OBLIQUEBOTTOMLEFT 
        = new ST_PresetCameraType( OBLIQUEBOTTOMLEFT_TYPE, "obliqueBottomLeft" );   	
    public static final int OBLIQUEBOTTOM_TYPE = 45;
    public static final ST_PresetCameraType OBLIQUEBOTTOM 
        = new ST_PresetCameraType( OBLIQUEBOTTOM_TYPE, "obliqueBottom" );   	
    public static final int OBLIQUEBOTTOMRIGHT_TYPE = 46;
    public static final ST_PresetCameraType OBLIQUEBOTTOMRIGHT 
        = new ST_PresetCameraType( OBLIQUEBOTTOMRIGHT_TYPE, "obliqueBottomRight" );   	
    public static final int PERSPECTIVEFRONT_TYPE = 47;
    public static final ST_PresetCameraType PERSPECTIVEFRONT 
        = new ST_PresetCameraType( PERSPECTIVEFRONT_TYPE, "perspectiveFront" );   	
    public static final int PERSPECTIVELEFT_TYPE = 48;
    public static final ST_PresetCameraType PERSPECTIVELEFT 
        = new ST_PresetCameraType( PERSPECTIVELEFT_TYPE, "perspectiveLeft" );   	
    public static final int PERSPECTIVERIGHT_TYPE = 49;
    public static final ST_PresetCameraType PERSPECTIVERIGHT 
        = new ST_PresetCameraType( PERSPECTIVERIGHT_TYPE, "perspectiveRight" );   	
    public static final int PERSPECTIVEABOVE_TYPE = 50;
    public static final ST_PresetCameraType PERSPECTIVEABOVE 
        = new ST_PresetCameraType( PERSPECTIVEABOVE_TYPE, "perspectiveAbove" );   	
    public static final int PERSPECTIVEBELOW_TYPE = 51;
    public static final ST_PresetCameraType PERSPECTIVEBELOW 
        = new ST_PresetCameraType( PERSPECTIVEBELOW_TYPE, "perspectiveBelow" );   	
    public static final int PERSPECTIVEABOVELEFTFACING_TYPE = 52;
    public static final ST_PresetCameraType PERSPECTIVEABOVELEFTFACING 
        = new ST_PresetCameraType( PERSPECTIVEABOVELEFTFACING_TYPE, "perspectiveAboveLeftFacing" );   	
    public static final int PERSPECTIVEABOVERIGHTFACING_TYPE = 53;
    public static final ST_PresetCameraType PERSPECTIVEABOVERIGHTFACING 
        = new ST_PresetCameraType( PERSPECTIVEABOVERIGHTFACING_TYPE, "perspectiveAboveRightFacing" );   	
    public static final int PERSPECTIVECONTRASTINGLEFTFACING_TYPE = 54;
    public static final ST_PresetCameraType PERSPECTIVECONTRASTINGLEFTFACING 
        = new ST_PresetCameraType( PERSPECTIVECONTRASTINGLEFTFACING_TYPE, "perspectiveContrastingLeftFacing" );   	
    public static final int PERSPECTIVECONTRASTINGRIGHTFACING_TYPE = 55;
    public static final ST_PresetCameraType PERSPECTIVECONTRASTINGRIGHTFACING 
        = new ST_PresetCameraType( PERSPECTIVECONTRASTINGRIGHTFACING_TYPE, "perspectiveContrastingRightFacing" );   	
    public static final int PERSPECTIVEHEROICLEFTFACING_TYPE = 56;
    public static final ST_PresetCameraType PERSPECTIVEHEROICLEFTFACING 
        = new ST_PresetCameraType( PERSPECTIVEHEROICLEFTFACING_TYPE, "perspectiveHeroicLeftFacing" );   	
    public static final int PERSPECTIVEHEROICRIGHTFACING_TYPE = 57;
    public static final ST_PresetCameraType PERSPECTIVEHEROICRIGHTFACING 
        = new ST_PresetCameraType( PERSPECTIVEHEROICRIGHTFACING_TYPE, "perspectiveHeroicRightFacing" );   	
    public static final int PERSPECTIVEHEROICEXTREMELEFTFACING_TYPE = 58;
    public static final ST_PresetCameraType PERSPECTIVEHEROICEXTREMELEFTFACING 
        = new ST_PresetCameraType( PERSPECTIVEHEROICEXTREMELEFTFACING_TYPE, "perspectiveHeroicExtremeLeftFacing" );   	
    public static final int PERSPECTIVEHEROICEXTREMERIGHTFACING_TYPE = 59;
    public static final ST_PresetCameraType PERSPECTIVEHEROICEXTREMERIGHTFACING 
        = new ST_PresetCameraType( PERSPECTIVEHEROICEXTREMERIGHTFACING_TYPE, "perspectiveHeroicExtremeRightFacing" );   	
    public static final int PERSPECTIVERELAXED_TYPE = 60;
    public static final ST_PresetCameraType PERSPECTIVERELAXED 
        = new ST_PresetCameraType( PERSPECTIVERELAXED_TYPE, "perspectiveRelaxed" );   	
    public static final int PERSPECTIVERELAXEDMODERATELY_TYPE = 61;
    /**
     * This last value holds the highest code. A new value needs the next free code (62), its own
     * constant placed before the _memberTable field, and a matching put in init. Without the put,
     * valueOf would reject its name and readResolve would throw for it.
     */
    public static final ST_PresetCameraType PERSPECTIVERELAXEDMODERATELY 
        = new ST_PresetCameraType( PERSPECTIVERELAXEDMODERATELY_TYPE, "perspectiveRelaxedModerately" );   	
        
    /**
     * Returns the values of the lookup table, one per constant. Hashtable does not keep insertion
     * order, so callers should not rely on the sequence matching the type codes.
     */
    public static Enumeration enumerate( ) 
    {
        return _memberTable.elements( );    
    }
        
    /**
     * Returns the int code fixed at construction, which equals the _TYPE constant of the same
     * value; for example, OBLIQUETOP.getType() is 40.
     */
    public int getType( )   
    {  
        return _type;    
    }  

	/**
	 * Only the static initializers above call this. The code and name are not checked here, so
	 * keeping them consistent with each other and with the keys in init depends on the
	 * declarations alone.
	 */
	private ST_PresetCameraType( int type, String stringValue )  
    {
		_type = type;     
		_stringValue = stringValue; 
    }
		
	/**
	 * Runs from the _memberTable field initializer, which Java executes after all the constant
	 * initializers because that field is declared last in the class. That order matters: if the
	 * field moved above the constants, each put here would see a null value, and Hashtable.put
	 * would throw NullPointerException, failing class initialization.
	 */
	private static java.util.Hashtable init( )
    {
        // Both this assignment and the one at the field declaration store the same table, so the
        // field refers to it either way.
        _memberTable = new java.util.Hashtable( );  
        // Each key must equal the string its constant was built with, because toString returns
        // that string and valueOf and readResolve look it up here. Every key is distinct, so no
        // put overwrites an earlier one.
        _memberTable.put( "legacyObliqueTopLeft", LEGACYOBLIQUETOPLEFT );
        _memberTable.put( "legacyObliqueTop", LEGACYOBLIQUETOP );
        _memberTable.put( "legacyObliqueTopRight", LEGACYOBLIQUETOPRIGHT );
        _memberTable.put( "legacyObliqueLeft", LEGACYOBLIQUELEFT );
        _memberTable.put( "legacyObliqueFront", LEGACYOBLIQUEFRONT );
        _memberTable.put( "legacyObliqueRight", LEGACYOBLIQUERIGHT );
        _memberTable.put( "legacyObliqueBottomLeft", LEGACYOBLIQUEBOTTOMLEFT );
        _memberTable.put( "legacyObliqueBottom", LEGACYOBLIQUEBOTTOM );
        _memberTable.put( "legacyObliqueBottomRight", LEGACYOBLIQUEBOTTOMRIGHT );
        _memberTable.put( "legacyPerspectiveTopLeft", LEGACYPERSPECTIVETOPLEFT );
        _memberTable.put( "legacyPerspectiveTop", LEGACYPERSPECTIVETOP );
        _memberTable.put( "legacyPerspectiveTopRight", LEGACYPERSPECTIVETOPRIGHT );
        _memberTable.put( "legacyPerspectiveLeft", LEGACYPERSPECTIVELEFT );
        _memberTable.put( "legacyPerspectiveFront", LEGACYPERSPECTIVEFRONT );
        _memberTable.put( "legacyPerspectiveRight", LEGACYPERSPECTIVERIGHT );
        _memberTable.put( "legacyPerspectiveBottomLeft", LEGACYPERSPECTIVEBOTTOMLEFT );
        _memberTable.put( "legacyPerspectiveBottom", LEGACYPERSPECTIVEBOTTOM );
        _memberTable.put( "legacyPerspectiveBottomRight", LEGACYPERSPECTIVEBOTTOMRIGHT );
        _memberTable.put( "orthographicFront", ORTHOGRAPHICFRONT );
        _memberTable.put( "isometricTopUp", ISOMETRICTOPUP );
        _memberTable.put( "isometricTopDown", ISOMETRICTOPDOWN );
        _memberTable.put( "isometricBottomUp", ISOMETRICBOTTOMUP );
        _memberTable.put( "isometricBottomDown", ISOMETRICBOTTOMDOWN );
        _memberTable.put( "isometricLeftUp", ISOMETRICLEFTUP );
        _memberTable.put( "isometricLeftDown", ISOMETRICLEFTDOWN );
        _memberTable.put( "isometricRightUp", ISOMETRICRIGHTUP );
        _memberTable.put( "isometricRightDown", ISOMETRICRIGHTDOWN );
        _memberTable.put( "isometricOffAxis1Left", ISOMETRICOFFAXIS1LEFT );
        _memberTable.put( "isometricOffAxis1Right", ISOMETRICOFFAXIS1RIGHT );
        _memberTable.put( "isometricOffAxis1Top", ISOMETRICOFFAXIS1TOP );
        _memberTable.put( "isometricOffAxis2Left", ISOMETRICOFFAXIS2LEFT );
        _memberTable.put( "isometricOffAxis2Right", ISOMETRICOFFAXIS2RIGHT );
        _memberTable.put( "isometricOffAxis2Top", ISOMETRICOFFAXIS2TOP );
        _memberTable.put( "isometricOffAxis3Left", ISOMETRICOFFAXIS3LEFT );
        _memberTable.put( "isometricOffAxis3Right", ISOMETRICOFFAXIS3RIGHT );
        _memberTable.put( "isometricOffAxis3Bottom", ISOMETRICOFFAXIS3BOTTOM );
        _memberTable.put( "isometricOffAxis4Left", ISOMETRICOFFAXIS4LEFT );
        _memberTable.put( "isometricOffAxis4Right", ISOMETRICOFFAXIS4RIGHT );
        _memberTable.put( "isometricOffAxis4Bottom", ISOMETRICOFFAXIS4BOTTOM );
        _memberTable.put( "obliqueTopLeft", OBLIQUETOPLEFT );
        _memberTable.put( "obliqueTop", OBLIQUETOP );
        _memberTable.put( "obliqueTopRight", OBLIQUETOPRIGHT );
        _memberTable.put( "obliqueLeft", OBLIQUELEFT );
        _memberTable.put( "obliqueRight", OBLIQUERIGHT );
        _memberTable.put( "obliqueBottomLeft", OBLIQUEBOTTOMLEFT );
        _memberTable.put( "obliqueBottom", OBLIQUEBOTTOM );
        _memberTable.put( "obliqueBottomRight", OBLIQUEBOTTOMRIGHT );
        _memberTable.put( "perspectiveFront", PERSPECTIVEFRONT );
        _memberTable.put( "perspectiveLeft", PERSPECTIVELEFT );
        _memberTable.put( "perspectiveRight", PERSPECTIVERIGHT );
        _memberTable.put( "perspectiveAbove", PERSPECTIVEABOVE );
        _memberTable.put( "perspectiveBelow", PERSPECTIVEBELOW );
        _memberTable.put( "perspectiveAboveLeftFacing", PERSPECTIVEABOVELEFTFACING );
        _memberTable.put( "perspectiveAboveRightFacing", PERSPECTIVEABOVERIGHTFACING );
        _memberTable.put( "perspectiveContrastingLeftFacing", PERSPECTIVECONTRASTINGLEFTFACING );
        _memberTable.put( "perspectiveContrastingRightFacing", PERSPECTIVECONTRASTINGRIGHTFACING );
        _memberTable.put( "perspectiveHeroicLeftFacing", PERSPECTIVEHEROICLEFTFACING );
        _memberTable.put( "perspectiveHeroicRightFacing", PERSPECTIVEHEROICRIGHTFACING );
        _memberTable.put( "perspectiveHeroicExtremeLeftFacing", PERSPECTIVEHEROICEXTREMELEFTFACING );
        _memberTable.put( "perspectiveHeroicExtremeRightFacing", PERSPECTIVEHEROICEXTREMERIGHTFACING );
        _memberTable.put( "perspectiveRelaxed", PERSPECTIVERELAXED );
        // Sixty-two entries in all, one per constant, covering codes 0 through 61.
        _memberTable.put( "perspectiveRelaxedModerately", PERSPECTIVERELAXEDMODERATELY );
		
		return _memberTable;     
    }
  
    /**
     * Java serialization calls this after reading an instance from a stream. It looks the stored
     * name up again, so the caller receives the shared constant rather than the fresh copy, and
     * the copy's _type is ignored. If the name is not in the table, valueOf throws
     * IllegalArgumentException and deserialization fails.
     */
    private Object readResolve( ) 
    {
        return valueOf( _stringValue );   
    }
    
    /**
     * Returns the name exactly as it is keyed in the table, with its original capitalisation, such
     * as "isometricOffAxis2Top".
     */
    public String toString( )    
    {  
        return _stringValue; 
     }
    
    /**
     * Parses a name into its constant by an exact, case-sensitive lookup. For example,
     * "obliqueTop" yields OBLIQUETOP with code 40, while "ObliqueTop" or an unknown string is not
     * a key and leads to the exception below.
     */
    public static ST_PresetCameraType valueOf( String s ) 
    {
          java.lang.Object enumValue = null;
          // A null argument skips the lookup, since Hashtable.get throws NullPointerException on a
          // null key. It then falls through to the exception with the message "null is not a valid
          // ST_PresetCameraType".
          if ( s != null )
              enumValue = _memberTable.get( s );    
          if ( enumValue == null ) 
              throw new IllegalArgumentException( s + " is not a valid ST_PresetCameraType" );
          // The cast holds because init stores only instances of this class.
          return ( ST_PresetCameraType ) enumValue; 
    }

    /**
     * Set once in the constructor and read by toString and readResolve. It is serialized with the
     * instance, and it is the only field readResolve uses.
     */
    private String _stringValue = null;
    /**
     * Also serialized, but a deserialized copy's value is discarded once readResolve returns the
     * shared instance.
     */
    private final int _type;
    /**
     * Must stay after every constant declaration so that init sees them already built. After class
     * initialization the table is only read, through valueOf, enumerate and readResolve.
     */
    private static Hashtable _memberTable = init( );
}
