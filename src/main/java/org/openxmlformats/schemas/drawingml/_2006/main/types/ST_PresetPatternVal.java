/*
 * Defines a closed set of fill pattern values as singletons, each holding an int code and the
 * exact token used for it in serialized text. Static initialization creates all 54 constants
 * first, and then init() loads them into _table keyed by token. valueOf() resolves text to a
 * constant through that table, toString() returns the token, and enumerate() lists the table's
 * values. readResolve() also goes through valueOf(), so deserialized values collapse onto the same
 * constants and == comparisons stay valid.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ST_PresetPatternVal implements Serializable
{
    /**
     * PCT5 to PCT90 take codes 0 to 11. The number inside a token is not the code, so
     * PCT25.getType() is 3 and PCT50.getType() is 6.
     */
    public final static int PCT5_TYPE     = 0;
    public static final ST_PresetPatternVal PCT5     =
        new ST_PresetPatternVal(PCT5_TYPE, "pct5");
    public final static int PCT10_TYPE     = 1;
    public static final ST_PresetPatternVal PCT10     =
        new ST_PresetPatternVal(PCT10_TYPE, "pct10");
    public final static int PCT20_TYPE     = 2;
    public static final ST_PresetPatternVal PCT20     =
        new ST_PresetPatternVal(PCT20_TYPE, "pct20");
    public final static int PCT25_TYPE     = 3;
    public static final ST_PresetPatternVal PCT25     =
        new ST_PresetPatternVal(PCT25_TYPE, "pct25");
    public final static int PCT30_TYPE     = 4;
    public static final ST_PresetPatternVal PCT30     =
        new ST_PresetPatternVal(PCT30_TYPE, "pct30");
    public final static int PCT40_TYPE     = 5;
    public static final ST_PresetPatternVal PCT40     =
        new ST_PresetPatternVal(PCT40_TYPE, "pct40");
    public final static int PCT50_TYPE     = 6;
    public static final ST_PresetPatternVal PCT50     =
        new ST_PresetPatternVal(PCT50_TYPE, "pct50");
    public final static int PCT60_TYPE     = 7;
    public static final ST_PresetPatternVal PCT60     =
        new ST_PresetPatternVal(PCT60_TYPE, "pct60");
    public final static int PCT70_TYPE     = 8;
    public static final ST_PresetPatternVal PCT70     =
        new ST_PresetPatternVal(PCT70_TYPE, "pct70");
    public final static int PCT75_TYPE     = 9;
    public static final ST_PresetPatternVal PCT75     =
        new ST_PresetPatternVal(PCT75_TYPE, "pct75");
    public final static int PCT80_TYPE     = 10;
    public static final ST_PresetPatternVal PCT80     =
        new ST_PresetPatternVal(PCT80_TYPE, "pct80");
    public final static int PCT90_TYPE     = 11;
    public static final ST_PresetPatternVal PCT90     =
        new ST_PresetPatternVal(PCT90_TYPE, "pct90");
    /**
     * HORZ through DASHVERT hold codes 12 to 21, each horz form at an even code and its vert form
     * at the next odd code; for example, LTHORZ is 14 and LTVERT is 15.
     */
    public final static int HORZ_TYPE     = 12;
    public static final ST_PresetPatternVal HORZ     =
        new ST_PresetPatternVal(HORZ_TYPE, "horz");
    public final static int VERT_TYPE     = 13;
    public static final ST_PresetPatternVal VERT     =
        new ST_PresetPatternVal(VERT_TYPE, "vert");
    public final static int LTHORZ_TYPE     = 14;
    public static final ST_PresetPatternVal LTHORZ     =
        new ST_PresetPatternVal(LTHORZ_TYPE, "ltHorz");
    public final static int LTVERT_TYPE     = 15;
    public static final ST_PresetPatternVal LTVERT     =
        new ST_PresetPatternVal(LTVERT_TYPE, "ltVert");
    public final static int DKHORZ_TYPE     = 16;
    public static final ST_PresetPatternVal DKHORZ     =
        new ST_PresetPatternVal(DKHORZ_TYPE, "dkHorz");
    public final static int DKVERT_TYPE     = 17;
    public static final ST_PresetPatternVal DKVERT     =
        new ST_PresetPatternVal(DKVERT_TYPE, "dkVert");
    public final static int NARHORZ_TYPE     = 18;
    public static final ST_PresetPatternVal NARHORZ     =
        new ST_PresetPatternVal(NARHORZ_TYPE, "narHorz");
    public final static int NARVERT_TYPE     = 19;
    public static final ST_PresetPatternVal NARVERT     =
        new ST_PresetPatternVal(NARVERT_TYPE, "narVert");
    public final static int DASHHORZ_TYPE     = 20;
    public static final ST_PresetPatternVal DASHHORZ     =
        new ST_PresetPatternVal(DASHHORZ_TYPE, "dashHorz");
    public final static int DASHVERT_TYPE     = 21;
    public static final ST_PresetPatternVal DASHVERT     =
        new ST_PresetPatternVal(DASHVERT_TYPE, "dashVert");
    public final static int CROSS_TYPE     = 22;
    public static final ST_PresetPatternVal CROSS     =
        new ST_PresetPatternVal(CROSS_TYPE, "cross");
    /**
     * DNDIAG through DASHUPDIAG pair a dn form with an up form on codes 23 to 32, with the dn form
     * taking the odd code; for example, WDDNDIAG is 29 and WDUPDIAG is 30.
     */
    public final static int DNDIAG_TYPE     = 23;
    public static final ST_PresetPatternVal DNDIAG     =
        new ST_PresetPatternVal(DNDIAG_TYPE, "dnDiag");
    public final static int UPDIAG_TYPE     = 24;
    public static final ST_PresetPatternVal UPDIAG     =
        new ST_PresetPatternVal(UPDIAG_TYPE, "upDiag");
    public final static int LTDNDIAG_TYPE     = 25;
    public static final ST_PresetPatternVal LTDNDIAG     =
        new ST_PresetPatternVal(LTDNDIAG_TYPE, "ltDnDiag");
    public final static int LTUPDIAG_TYPE     = 26;
    public static final ST_PresetPatternVal LTUPDIAG     =
        new ST_PresetPatternVal(LTUPDIAG_TYPE, "ltUpDiag");
    public final static int DKDNDIAG_TYPE     = 27;
    public static final ST_PresetPatternVal DKDNDIAG     =
        new ST_PresetPatternVal(DKDNDIAG_TYPE, "dkDnDiag");
    public final static int DKUPDIAG_TYPE     = 28;
    public static final ST_PresetPatternVal DKUPDIAG     =
        new ST_PresetPatternVal(DKUPDIAG_TYPE, "dkUpDiag");
    public final static int WDDNDIAG_TYPE     = 29;
    public static final ST_PresetPatternVal WDDNDIAG     =
        new ST_PresetPatternVal(WDDNDIAG_TYPE, "wdDnDiag");
    public final static int WDUPDIAG_TYPE     = 30;
    public static final ST_PresetPatternVal WDUPDIAG     =
        new ST_PresetPatternVal(WDUPDIAG_TYPE, "wdUpDiag");
    public final static int DASHDNDIAG_TYPE     = 31;
    public static final ST_PresetPatternVal DASHDNDIAG     =
        new ST_PresetPatternVal(DASHDNDIAG_TYPE, "dashDnDiag");
    public final static int DASHUPDIAG_TYPE     = 32;
    public static final ST_PresetPatternVal DASHUPDIAG     =
        new ST_PresetPatternVal(DASHUPDIAG_TYPE, "dashUpDiag");
    public final static int DIAGCROSS_TYPE     = 33;
    public static final ST_PresetPatternVal DIAGCROSS     =
        new ST_PresetPatternVal(DIAGCROSS_TYPE, "diagCross");
    /**
     * SMCHECK to DOTGRID hold codes 34 to 38, and the remaining constants continue without gaps
     * from 39.
     */
    public final static int SMCHECK_TYPE     = 34;
    public static final ST_PresetPatternVal SMCHECK     =
        new ST_PresetPatternVal(SMCHECK_TYPE, "smCheck");
    public final static int LGCHECK_TYPE     = 35;
    public static final ST_PresetPatternVal LGCHECK     =
        new ST_PresetPatternVal(LGCHECK_TYPE, "lgCheck");
    public final static int SMGRID_TYPE     = 36;
    public static final ST_PresetPatternVal SMGRID     =
        new ST_PresetPatternVal(SMGRID_TYPE, "smGrid");
    public final static int LGGRID_TYPE     = 37;
    public static final ST_PresetPatternVal LGGRID     =
        new ST_PresetPatternVal(LGGRID_TYPE, "lgGrid");
    public final static int DOTGRID_TYPE     = 38;
    public static final ST_PresetPatternVal DOTGRID     =
        new ST_PresetPatternVal(DOTGRID_TYPE, "dotGrid");
    public final static int SMCONFETTI_TYPE     = 39;
    public static final ST_PresetPatternVal SMCONFETTI     =
        new ST_PresetPatternVal(SMCONFETTI_TYPE, "smConfetti");
    public final static int LGCONFETTI_TYPE     = 40;
    public static final ST_PresetPatternVal LGCONFETTI     =
        new ST_PresetPatternVal(LGCONFETTI_TYPE, "lgConfetti");
    public final static int HORZBRICK_TYPE     = 41;
    public static final ST_PresetPatternVal HORZBRICK     =
        new ST_PresetPatternVal(HORZBRICK_TYPE, "horzBrick");
    public final static int DIAGBRICK_TYPE     = 42;
    public static final ST_PresetPatternVal DIAGBRICK     =
        new ST_PresetPatternVal(DIAGBRICK_TYPE, "diagBrick");
    public final static int SOLIDDMND_TYPE     = 43;
    public static final ST_PresetPatternVal SOLIDDMND     =
        new ST_PresetPatternVal(SOLIDDMND_TYPE, "solidDmnd");
    public final static int OPENDMND_TYPE     = 44;
    public static final ST_PresetPatternVal OPENDMND     =
        new ST_PresetPatternVal(OPENDMND_TYPE, "openDmnd");
    public final static int DOTDMND_TYPE     = 45;
    public static final ST_PresetPatternVal DOTDMND     =
        new ST_PresetPatternVal(DOTDMND_TYPE, "dotDmnd");
    public final static int PLAID_TYPE     = 46;
    public static final ST_PresetPatternVal PLAID     =
        new ST_PresetPatternVal(PLAID_TYPE, "plaid");
    public final static int SPHERE_TYPE     = 47;
    public static final ST_PresetPatternVal SPHERE     =
        new ST_PresetPatternVal(SPHERE_TYPE, "sphere");
    public final static int WEAVE_TYPE     = 48;
    public static final ST_PresetPatternVal WEAVE     =
        new ST_PresetPatternVal(WEAVE_TYPE, "weave");
    public final static int DIVOT_TYPE     = 49;
    public static final ST_PresetPatternVal DIVOT     =
        new ST_PresetPatternVal(DIVOT_TYPE, "divot");
    public final static int SHINGLE_TYPE     = 50;
    public static final ST_PresetPatternVal SHINGLE     =
        new ST_PresetPatternVal(SHINGLE_TYPE, "shingle");
    public final static int WAVE_TYPE     = 51;
    public static final ST_PresetPatternVal WAVE     =
        new ST_PresetPatternVal(WAVE_TYPE, "wave");
    public final static int TRELLIS_TYPE     = 52;
    public static final ST_PresetPatternVal TRELLIS     =
        new ST_PresetPatternVal(TRELLIS_TYPE, "trellis");
    /**
     * ZIGZAG is the last constant, so codes end at 53 and there are 54 values in all. A constant
     * added here without a matching put() in init() could not be found by valueOf() or listed by
     * enumerate().
     */
    public final static int ZIGZAG_TYPE     = 53;
    public static final ST_PresetPatternVal ZIGZAG     =
        new ST_PresetPatternVal(ZIGZAG_TYPE, "zigZag");


    /**
     * Returns the values as a raw Enumeration over the shared table, so elements must be cast to
     * ST_PresetPatternVal. The order comes from Hashtable hashing, not from the codes, so PCT5
     * need not come first.
     */
    public static Enumeration enumerate()
    {
        return _table.elements();
    }
    
    
    /**
     * Returns the code fixed at construction, from 0 for PCT5 up to 53 for ZIGZAG, which suits
     * switch statements better than the token.
     */
    public int getType()
    {
        return _type;
    }
    

    /**
     * Private, so the 54 constants above are the only instances this code creates; deserialized
     * copies are replaced by readResolve().
     */
    private ST_PresetPatternVal(int type, String s)
    {
        _type = type;
        _string = s;
    }


    /**
     * Its position below the last constant matters. Static initializers run in textual order, so
     * moving it up would make init() put null values into the Hashtable, which throws
     * NullPointerException and leaves the class unusable.
     */
    private final static Hashtable _table = init();


    /**
     * Each key repeats the literal given to that constant's constructor. valueOf() trusts the
     * table and never compares the key with toString(), so a mistyped key would make the real
     * token throw while the typo resolves.
     */
    private static Hashtable init()
    {
        Hashtable table = new Hashtable();

        table.put("pct5", PCT5);
        table.put("pct10", PCT10);
        table.put("pct20", PCT20);
        table.put("pct25", PCT25);
        table.put("pct30", PCT30);
        table.put("pct40", PCT40);
        table.put("pct50", PCT50);
        table.put("pct60", PCT60);
        table.put("pct70", PCT70);
        table.put("pct75", PCT75);
        table.put("pct80", PCT80);
        table.put("pct90", PCT90);
        table.put("horz", HORZ);
        table.put("vert", VERT);
        table.put("ltHorz", LTHORZ);
        table.put("ltVert", LTVERT);
        table.put("dkHorz", DKHORZ);
        table.put("dkVert", DKVERT);
        table.put("narHorz", NARHORZ);
        table.put("narVert", NARVERT);
        table.put("dashHorz", DASHHORZ);
        table.put("dashVert", DASHVERT);
        table.put("cross", CROSS);
        table.put("dnDiag", DNDIAG);
        table.put("upDiag", UPDIAG);
        table.put("ltDnDiag", LTDNDIAG);
        table.put("ltUpDiag", LTUPDIAG);
        table.put("dkDnDiag", DKDNDIAG);
        table.put("dkUpDiag", DKUPDIAG);
        table.put("wdDnDiag", WDDNDIAG);
        table.put("wdUpDiag", WDUPDIAG);
        table.put("dashDnDiag", DASHDNDIAG);
        table.put("dashUpDiag", DASHUPDIAG);
        table.put("diagCross", DIAGCROSS);
        table.put("smCheck", SMCHECK);
        table.put("lgCheck", LGCHECK);
        table.put("smGrid", SMGRID);
        table.put("lgGrid", LGGRID);
        table.put("dotGrid", DOTGRID);
        table.put("smConfetti", SMCONFETTI);
        table.put("lgConfetti", LGCONFETTI);
        table.put("horzBrick", HORZBRICK);
        table.put("diagBrick", DIAGBRICK);
        table.put("solidDmnd", SOLIDDMND);
        table.put("openDmnd", OPENDMND);
        table.put("dotDmnd", DOTDMND);
        table.put("plaid", PLAID);
        table.put("sphere", SPHERE);
        table.put("weave", WEAVE);
        table.put("divot", DIVOT);
        table.put("shingle", SHINGLE);
        table.put("wave", WAVE);
        table.put("trellis", TRELLIS);
        table.put("zigZag", ZIGZAG);
        return table;
    }


    /**
     * Looks up the token carried in the stream and returns that registered constant in place of
     * the newly read object. If the stream holds a token not in _table, valueOf() throws
     * IllegalArgumentException during deserialization.
     */
    private      Object readResolve()
    {
        return valueOf(_string);
    }
    
    
    /**
     * Returns the registered token unchanged; for example, DKDNDIAG gives "dkDnDiag", and
     * valueOf("dkDnDiag") returns DKDNDIAG.
     */
    public       String toString()
    {
        return _string;
    }
    

    /**
     * Lookup is exact and case-sensitive, with no trimming, so "zigZag" returns ZIGZAG while
     * "zigzag", " zigZag" and null all throw IllegalArgumentException naming the rejected text.
     */
    public static ST_PresetPatternVal valueOf(String s)
    {
        Object obj = null;
        if ( s != null )
            obj = _table.get( s );
        if ( obj == null )
            throw new IllegalArgumentException(s + " is not a valid ST_PresetPatternVal");
        return (ST_PresetPatternVal) obj;
    }
    
    
    /**
     * _type is set once and final. _string is also assigned only in the constructor, and its null
     * initializer is overwritten there, because field initializers run before the constructor
     * body.
     */
    private final int _type;
    private String _string = null;
}
