/*
 * Maps each of the 41 string values for a text shape setting to one shared ST_TextShapeType
 * instance with a fixed int code from 0 to 40. The static constants below are the only instances
 * the class creates. Class initialization then builds a string-keyed Hashtable of those constants,
 * and valueOf, enumerate and readResolve all read it. Callers turn incoming strings into instances
 * with valueOf and write them back with toString. Because each string maps to exactly one
 * instance, values can be compared with ==, and readResolve keeps that true for copies read from a
 * stream.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Serializable, but readResolve replaces any deserialized copy with the matching constant, and the
 * copy's stringValue is what picks that constant.
 */
public class ST_TextShapeType implements Serializable {
    /**
     * Each int code belongs to the constant declared right after it, and the codes run 0 to 40
     * with no gaps in declaration order, so getType() results can be switched on against these
     * *_TYPE values.
     */
    public static final int TEXTNOSHAPE_TYPE = 0;
    public static final ST_TextShapeType TEXTNOSHAPE =
        new ST_TextShapeType(TEXTNOSHAPE_TYPE, "textNoShape");
    public static final int TEXTPLAIN_TYPE = 1;
    public static final ST_TextShapeType TEXTPLAIN =
        new ST_TextShapeType(TEXTPLAIN_TYPE, "textPlain");
    public static final int TEXTSTOP_TYPE = 2;
    public static final ST_TextShapeType TEXTSTOP =
        new ST_TextShapeType(TEXTSTOP_TYPE, "textStop");
    public static final int TEXTTRIANGLE_TYPE = 3;
    public static final ST_TextShapeType TEXTTRIANGLE =
        new ST_TextShapeType(TEXTTRIANGLE_TYPE, "textTriangle");
    public static final int TEXTTRIANGLEINVERTED_TYPE = 4;
    public static final ST_TextShapeType TEXTTRIANGLEINVERTED =
        new ST_TextShapeType(TEXTTRIANGLEINVERTED_TYPE,
                             "textTriangleInverted");
    public static final int TEXTCHEVRON_TYPE = 5;
    public static final ST_TextShapeType TEXTCHEVRON =
        new ST_TextShapeType(TEXTCHEVRON_TYPE, "textChevron");
    public static final int TEXTCHEVRONINVERTED_TYPE = 6;
    public static final ST_TextShapeType TEXTCHEVRONINVERTED =
        new ST_TextShapeType(TEXTCHEVRONINVERTED_TYPE, "textChevronInverted");
    public static final int TEXTRINGINSIDE_TYPE = 7;
    public static final ST_TextShapeType TEXTRINGINSIDE =
        new ST_TextShapeType(TEXTRINGINSIDE_TYPE, "textRingInside");
    public static final int TEXTRINGOUTSIDE_TYPE = 8;
    public static final ST_TextShapeType TEXTRINGOUTSIDE =
        new ST_TextShapeType(TEXTRINGOUTSIDE_TYPE, "textRingOutside");
    public static final int TEXTARCHUP_TYPE = 9;
    public static final ST_TextShapeType TEXTARCHUP =
        new ST_TextShapeType(TEXTARCHUP_TYPE, "textArchUp");
    public static final int TEXTARCHDOWN_TYPE = 10;
    public static final ST_TextShapeType TEXTARCHDOWN =
        new ST_TextShapeType(TEXTARCHDOWN_TYPE, "textArchDown");
    public static final int TEXTCIRCLE_TYPE = 11;
    public static final ST_TextShapeType TEXTCIRCLE =
        new ST_TextShapeType(TEXTCIRCLE_TYPE, "textCircle");
    public static final int TEXTBUTTON_TYPE = 12;
    public static final ST_TextShapeType TEXTBUTTON =
        new ST_TextShapeType(TEXTBUTTON_TYPE, "textButton");
    public static final int TEXTARCHUPPOUR_TYPE = 13;
    public static final ST_TextShapeType TEXTARCHUPPOUR =
        new ST_TextShapeType(TEXTARCHUPPOUR_TYPE, "textArchUpPour");
    public static final int TEXTARCHDOWNPOUR_TYPE = 14;
    public static final ST_TextShapeType TEXTARCHDOWNPOUR =
        new ST_TextShapeType(TEXTARCHDOWNPOUR_TYPE, "textArchDownPour");
    public static final int TEXTCIRCLEPOUR_TYPE = 15;
    public static final ST_TextShapeType TEXTCIRCLEPOUR =
        new ST_TextShapeType(TEXTCIRCLEPOUR_TYPE, "textCirclePour");
    public static final int TEXTBUTTONPOUR_TYPE = 16;
    public static final ST_TextShapeType TEXTBUTTONPOUR =
        new ST_TextShapeType(TEXTBUTTONPOUR_TYPE, "textButtonPour");
    public static final int TEXTCURVEUP_TYPE = 17;
    public static final ST_TextShapeType TEXTCURVEUP =
        new ST_TextShapeType(TEXTCURVEUP_TYPE, "textCurveUp");
    public static final int TEXTCURVEDOWN_TYPE = 18;
    public static final ST_TextShapeType TEXTCURVEDOWN =
        new ST_TextShapeType(TEXTCURVEDOWN_TYPE, "textCurveDown");
    public static final int TEXTCANUP_TYPE = 19;
    public static final ST_TextShapeType TEXTCANUP =
        new ST_TextShapeType(TEXTCANUP_TYPE, "textCanUp");
    public static final int TEXTCANDOWN_TYPE = 20;
    public static final ST_TextShapeType TEXTCANDOWN =
        new ST_TextShapeType(TEXTCANDOWN_TYPE, "textCanDown");
    public static final int TEXTWAVE1_TYPE = 21;
    public static final ST_TextShapeType TEXTWAVE1 =
        new ST_TextShapeType(TEXTWAVE1_TYPE, "textWave1");
    public static final int TEXTWAVE2_TYPE = 22;
    public static final ST_TextShapeType TEXTWAVE2 =
        new ST_TextShapeType(TEXTWAVE2_TYPE, "textWave2");
    public static final int TEXTDOUBLEWAVE1_TYPE = 23;
    public static final ST_TextShapeType TEXTDOUBLEWAVE1 =
        new ST_TextShapeType(TEXTDOUBLEWAVE1_TYPE, "textDoubleWave1");
    public static final int TEXTWAVE4_TYPE = 24;
    public static final ST_TextShapeType TEXTWAVE4 =
        new ST_TextShapeType(TEXTWAVE4_TYPE, "textWave4");
    public static final int TEXTINFLATE_TYPE = 25;
    public static final ST_TextShapeType TEXTINFLATE =
        new ST_TextShapeType(TEXTINFLATE_TYPE, "textInflate");
    public static final int TEXTDEFLATE_TYPE = 26;
    public static final ST_TextShapeType TEXTDEFLATE =
        new ST_TextShapeType(TEXTDEFLATE_TYPE, "textDeflate");
    public static final int TEXTINFLATEBOTTOM_TYPE = 27;
    public static final ST_TextShapeType TEXTINFLATEBOTTOM =
        new ST_TextShapeType(TEXTINFLATEBOTTOM_TYPE, "textInflateBottom");
    public static final int TEXTDEFLATEBOTTOM_TYPE = 28;
    public static final ST_TextShapeType TEXTDEFLATEBOTTOM =
        new ST_TextShapeType(TEXTDEFLATEBOTTOM_TYPE, "textDeflateBottom");
    public static final int TEXTINFLATETOP_TYPE = 29;
    public static final ST_TextShapeType TEXTINFLATETOP =
        new ST_TextShapeType(TEXTINFLATETOP_TYPE, "textInflateTop");
    public static final int TEXTDEFLATETOP_TYPE = 30;
    public static final ST_TextShapeType TEXTDEFLATETOP =
        new ST_TextShapeType(TEXTDEFLATETOP_TYPE, "textDeflateTop");
    public static final int TEXTDEFLATEINFLATE_TYPE = 31;
    public static final ST_TextShapeType TEXTDEFLATEINFLATE =
        new ST_TextShapeType(TEXTDEFLATEINFLATE_TYPE, "textDeflateInflate");
    public static final int TEXTDEFLATEINFLATEDEFLATE_TYPE = 32;
    public static final ST_TextShapeType TEXTDEFLATEINFLATEDEFLATE =
        new ST_TextShapeType(TEXTDEFLATEINFLATEDEFLATE_TYPE,
                             "textDeflateInflateDeflate");
    public static final int TEXTFADERIGHT_TYPE = 33;
    public static final ST_TextShapeType TEXTFADERIGHT =
        new ST_TextShapeType(TEXTFADERIGHT_TYPE, "textFadeRight");
    public static final int TEXTFADELEFT_TYPE = 34;
    public static final ST_TextShapeType TEXTFADELEFT =
        new ST_TextShapeType(TEXTFADELEFT_TYPE, "textFadeLeft");
    public static final int TEXTFADEUP_TYPE = 35;
    public static final ST_TextShapeType TEXTFADEUP =
        new ST_TextShapeType(TEXTFADEUP_TYPE, "textFadeUp");
    public static final int TEXTFADEDOWN_TYPE = 36;
    public static final ST_TextShapeType TEXTFADEDOWN =
        new ST_TextShapeType(TEXTFADEDOWN_TYPE, "textFadeDown");
    public static final int TEXTSLANTUP_TYPE = 37;
    public static final ST_TextShapeType TEXTSLANTUP =
        new ST_TextShapeType(TEXTSLANTUP_TYPE, "textSlantUp");
    public static final int TEXTSLANTDOWN_TYPE = 38;
    public static final ST_TextShapeType TEXTSLANTDOWN =
        new ST_TextShapeType(TEXTSLANTDOWN_TYPE, "textSlantDown");
    public static final int TEXTCASCADEUP_TYPE = 39;
    public static final ST_TextShapeType TEXTCASCADEUP =
        new ST_TextShapeType(TEXTCASCADEUP_TYPE, "textCascadeUp");
    public static final int TEXTCASCADEDOWN_TYPE = 40;
    public static final ST_TextShapeType TEXTCASCADEDOWN =
        new ST_TextShapeType(TEXTCASCADEDOWN_TYPE, "textCascadeDown");
    /**
     * Int code returned by getType; _memberTable is keyed only by string, so nothing here looks up
     * an instance from its code.
     */
    private final int type;
    /**
     * The string form, used as this instance's key in _memberTable and as the result of toString.
     * It is set once in the constructor and must match a key in init() or readResolve will fail
     * for this value.
     */
    private String stringValue = null;
    /**
     * Must stay declared after every constant. Static fields initialize top to bottom, so if it
     * came first init() would read null constants, and Hashtable.put throws NullPointerException
     * on a null value, which would fail class initialization.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * Private, so the only other instances are deserialized copies, which readResolve replaces. A
     * new value needs its own constant, code and matching init() entry.
     */
    private ST_TextShapeType(int type, String stringValue) {
        super();
        this.type = type;
        this.stringValue = stringValue;
    }
    
    /**
     * Returns an Enumeration over the table's values. Hashtable order depends on hashing, not on
     * the type codes, so callers should not expect textNoShape first or any fixed order.
     */
    public static java.util.Enumeration enumerate() {
        return _memberTable.elements();
    }
    
    public int getType() {
        return this.type;
    }
    
    /**
     * Each key must equal its constant's stringValue exactly, because valueOf and readResolve look
     * values up by that string. A missing entry makes valueOf reject that value, and a repeated
     * key would silently replace the earlier mapping.
     */
    private static java.util.Hashtable init() {
        Hashtable h = new Hashtable();
        h.put("textNoShape", TEXTNOSHAPE);
        h.put("textPlain", TEXTPLAIN);
        h.put("textStop", TEXTSTOP);
        h.put("textTriangle", TEXTTRIANGLE);
        h.put("textTriangleInverted", TEXTTRIANGLEINVERTED);
        h.put("textChevron", TEXTCHEVRON);
        h.put("textChevronInverted", TEXTCHEVRONINVERTED);
        h.put("textRingInside", TEXTRINGINSIDE);
        h.put("textRingOutside", TEXTRINGOUTSIDE);
        h.put("textArchUp", TEXTARCHUP);
        h.put("textArchDown", TEXTARCHDOWN);
        h.put("textCircle", TEXTCIRCLE);
        h.put("textButton", TEXTBUTTON);
        h.put("textArchUpPour", TEXTARCHUPPOUR);
        h.put("textArchDownPour", TEXTARCHDOWNPOUR);
        h.put("textCirclePour", TEXTCIRCLEPOUR);
        h.put("textButtonPour", TEXTBUTTONPOUR);
        h.put("textCurveUp", TEXTCURVEUP);
        h.put("textCurveDown", TEXTCURVEDOWN);
        h.put("textCanUp", TEXTCANUP);
        h.put("textCanDown", TEXTCANDOWN);
        h.put("textWave1", TEXTWAVE1);
        h.put("textWave2", TEXTWAVE2);
        h.put("textDoubleWave1", TEXTDOUBLEWAVE1);
        h.put("textWave4", TEXTWAVE4);
        h.put("textInflate", TEXTINFLATE);
        h.put("textDeflate", TEXTDEFLATE);
        h.put("textInflateBottom", TEXTINFLATEBOTTOM);
        h.put("textDeflateBottom", TEXTDEFLATEBOTTOM);
        h.put("textInflateTop", TEXTINFLATETOP);
        h.put("textDeflateTop", TEXTDEFLATETOP);
        h.put("textDeflateInflate", TEXTDEFLATEINFLATE);
        h.put("textDeflateInflateDeflate", TEXTDEFLATEINFLATEDEFLATE);
        h.put("textFadeRight", TEXTFADERIGHT);
        h.put("textFadeLeft", TEXTFADELEFT);
        h.put("textFadeUp", TEXTFADEUP);
        h.put("textFadeDown", TEXTFADEDOWN);
        h.put("textSlantUp", TEXTSLANTUP);
        h.put("textSlantDown", TEXTSLANTDOWN);
        h.put("textCascadeUp", TEXTCASCADEUP);
        h.put("textCascadeDown", TEXTCASCADEDOWN);
        return h;
    }
    
    /**
     * Java serialization calls this after reading an object. Returning the table entry for
     * stringValue swaps the freshly built copy for the shared constant, so == still works after a
     * round trip. A string not in the table makes valueOf throw IllegalArgumentException out of
     * deserialization.
     */
    private Object readResolve() {
        return valueOf(this.stringValue);
    }
    
    /**
     * Returns the exact key string, so valueOf(x.toString()) returns x itself for every constant.
     */
    public String toString() {
        return this.stringValue;
    }
    
    /**
     * Lookup is exact and case-sensitive: valueOf("textPlain") returns TEXTPLAIN, whose getType()
     * is 1, while "TextPlain" throws.
     */
    public static ST_TextShapeType valueOf(String s) {
        Object enumValue = null;
        // Null skips the lookup because Hashtable.get(null) would throw NullPointerException; null
        // then falls into the same rejection as an unknown string.
        if (s!=null) {
            enumValue = _memberTable.get(s);
        }
        if (enumValue == null) {
            // String concatenation turns a null s into the text "null", so a null argument
            // produces the message "null is not a valid ST_TextShapeType".
            String message = ""+s+" is not a valid ST_TextShapeType";
            throw new IllegalArgumentException(message);
        }
        
        // The cast cannot fail because init() stores only ST_TextShapeType values.
        return (ST_TextShapeType) enumValue;
    }
    
}
