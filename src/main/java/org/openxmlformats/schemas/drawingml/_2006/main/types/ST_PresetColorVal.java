/*
 * Defines a closed set of 140 named preset colors as shared, single instances, each pairing an
 * integer type code with the exact name string used for it, and converts between the object, code
 * and string forms. The static block builds every instance once and then fills a string-keyed
 * table. valueOf reads that table to turn a name back into its instance, and enumerate walks it to
 * list all values. Callers compare values by identity or switch on getType against the matching
 * int constants. toString gives back the name, so valueOf(x.toString()) returns x, and readResolve
 * keeps that identity intact across serialization.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Enumeration written as an ordinary class. The private constructor means the only instances are
 * the ones the static block creates, and equals is not overridden, so two values are equal exactly
 * when they are the same object. Serializable lets values travel inside serialized object graphs;
 * readResolve below keeps deserialization from leaving extra copies that would fail identity
 * checks.
 */
public class ST_PresetColorVal implements Serializable {
    /**
     * Each color appears as a pair. One member is a shared instance field, assigned in the static
     * block rather than here. The other is an int constant holding the same code that the instance
     * returns from getType, so ALICEBLUE.getType() == ALICEBLUE_TYPE == 0.
     */
    public static final ST_PresetColorVal ALICEBLUE;
    /**
     * The int constants are compile-time constants, so they can serve as case labels, as in switch
     * (color.getType()) { case ST_PresetColorVal.ALICEBLUE_TYPE: ... }. The compiler also copies
     * their values into calling classes, so changing a number here needs those callers rebuilt.
     */
    public static final int ALICEBLUE_TYPE = 0;
    public static final ST_PresetColorVal ANTIQUEWHITE;
    public static final int ANTIQUEWHITE_TYPE = 1;
    public static final ST_PresetColorVal AQUA;
    /**
     * Declaration order does not follow the numbers: AQUAMARINE_TYPE is 3 and is declared before
     * AQUA_TYPE, which is 2. Only the values count. Moving these lines changes nothing, but
     * changing a value breaks its match with the code the static block gives the instance.
     */
    public static final int AQUAMARINE_TYPE = 3;
    public static final ST_PresetColorVal AQUAMARINE;
    public static final int AQUA_TYPE = 2;
    public static final ST_PresetColorVal AZURE;
    public static final int AZURE_TYPE = 4;
    public static final ST_PresetColorVal BEIGE;
    public static final int BEIGE_TYPE = 5;
    public static final ST_PresetColorVal BISQUE;
    public static final int BISQUE_TYPE = 6;
    public static final ST_PresetColorVal BLACK;
    public static final int BLACK_TYPE = 7;
    public static final ST_PresetColorVal BLANCHEDALMOND;
    public static final int BLANCHEDALMOND_TYPE = 8;
    public static final ST_PresetColorVal BLUE;
    public static final int BLUEVIOLET_TYPE = 10;
    public static final ST_PresetColorVal BLUEVIOLET;
    public static final int BLUE_TYPE = 9;
    public static final ST_PresetColorVal BROWN;
    public static final int BROWN_TYPE = 11;
    public static final ST_PresetColorVal BURLYWOOD;
    public static final int BURLYWOOD_TYPE = 12;
    public static final ST_PresetColorVal CADETBLUE;
    public static final int CADETBLUE_TYPE = 13;
    public static final ST_PresetColorVal CHARTREUSE;
    public static final int CHARTREUSE_TYPE = 14;
    public static final ST_PresetColorVal CHOCOLATE;
    public static final int CHOCOLATE_TYPE = 15;
    public static final ST_PresetColorVal CORAL;
    public static final int CORAL_TYPE = 16;
    public static final ST_PresetColorVal CORNFLOWERBLUE;
    public static final int CORNFLOWERBLUE_TYPE = 17;
    public static final ST_PresetColorVal CORNSILK;
    public static final int CORNSILK_TYPE = 18;
    public static final ST_PresetColorVal CRIMSON;
    public static final int CRIMSON_TYPE = 19;
    public static final ST_PresetColorVal CYAN;
    public static final int CYAN_TYPE = 20;
    public static final ST_PresetColorVal DEEPPINK;
    /**
     * Codes follow the order of the static block, where every dk-prefixed name comes first and
     * takes 21 to 37. That is why DEEPPINK_TYPE is 38 even though DEEPPINK sorts before DKBLUE by
     * constant name; the dim and dodger names then continue at 40 and 41.
     */
    public static final int DEEPPINK_TYPE = 38;
    public static final ST_PresetColorVal DEEPSKYBLUE;
    public static final int DEEPSKYBLUE_TYPE = 39;
    public static final ST_PresetColorVal DIMGRAY;
    public static final int DIMGRAY_TYPE = 40;
    public static final ST_PresetColorVal DKBLUE;
    public static final int DKBLUE_TYPE = 21;
    public static final ST_PresetColorVal DKCYAN;
    public static final int DKCYAN_TYPE = 22;
    public static final ST_PresetColorVal DKGOLDENROD;
    public static final int DKGOLDENROD_TYPE = 23;
    public static final ST_PresetColorVal DKGRAY;
    public static final int DKGRAY_TYPE = 24;
    public static final ST_PresetColorVal DKGREEN;
    public static final int DKGREEN_TYPE = 25;
    public static final ST_PresetColorVal DKKHAKI;
    public static final int DKKHAKI_TYPE = 26;
    public static final ST_PresetColorVal DKMAGENTA;
    public static final int DKMAGENTA_TYPE = 27;
    public static final ST_PresetColorVal DKOLIVEGREEN;
    public static final int DKOLIVEGREEN_TYPE = 28;
    public static final ST_PresetColorVal DKORANGE;
    public static final int DKORANGE_TYPE = 29;
    public static final ST_PresetColorVal DKORCHID;
    public static final int DKORCHID_TYPE = 30;
    public static final ST_PresetColorVal DKRED;
    public static final int DKRED_TYPE = 31;
    public static final ST_PresetColorVal DKSALMON;
    public static final int DKSALMON_TYPE = 32;
    public static final ST_PresetColorVal DKSEAGREEN;
    public static final int DKSEAGREEN_TYPE = 33;
    public static final ST_PresetColorVal DKSLATEBLUE;
    public static final int DKSLATEBLUE_TYPE = 34;
    public static final ST_PresetColorVal DKSLATEGRAY;
    public static final int DKSLATEGRAY_TYPE = 35;
    public static final ST_PresetColorVal DKTURQUOISE;
    public static final int DKTURQUOISE_TYPE = 36;
    public static final ST_PresetColorVal DKVIOLET;
    public static final int DKVIOLET_TYPE = 37;
    public static final ST_PresetColorVal DODGERBLUE;
    public static final int DODGERBLUE_TYPE = 41;
    public static final ST_PresetColorVal FIREBRICK;
    public static final int FIREBRICK_TYPE = 42;
    public static final ST_PresetColorVal FLORALWHITE;
    public static final int FLORALWHITE_TYPE = 43;
    public static final ST_PresetColorVal FORESTGREEN;
    public static final int FORESTGREEN_TYPE = 44;
    public static final ST_PresetColorVal FUCHSIA;
    public static final int FUCHSIA_TYPE = 45;
    public static final ST_PresetColorVal GAINSBORO;
    public static final int GAINSBORO_TYPE = 46;
    public static final ST_PresetColorVal GHOSTWHITE;
    public static final int GHOSTWHITE_TYPE = 47;
    public static final ST_PresetColorVal GOLD;
    public static final int GOLDENROD_TYPE = 49;
    public static final ST_PresetColorVal GOLDENROD;
    public static final int GOLD_TYPE = 48;
    public static final ST_PresetColorVal GRAY;
    public static final int GRAY_TYPE = 50;
    public static final ST_PresetColorVal GREENYELLOW;
    public static final int GREENYELLOW_TYPE = 52;
    public static final ST_PresetColorVal GREEN;
    public static final int GREEN_TYPE = 51;
    public static final ST_PresetColorVal HONEYDEW;
    public static final int HONEYDEW_TYPE = 53;
    public static final ST_PresetColorVal HOTPINK;
    public static final int HOTPINK_TYPE = 54;
    public static final ST_PresetColorVal INDIANRED;
    public static final int INDIANRED_TYPE = 55;
    public static final ST_PresetColorVal INDIGO;
    public static final int INDIGO_TYPE = 56;
    public static final ST_PresetColorVal IVORY;
    public static final int IVORY_TYPE = 57;
    public static final ST_PresetColorVal KHAKI;
    public static final int KHAKI_TYPE = 58;
    public static final ST_PresetColorVal LAVENDERBLUSH;
    public static final int LAVENDERBLUSH_TYPE = 60;
    public static final ST_PresetColorVal LAVENDER;
    public static final int LAVENDER_TYPE = 59;
    public static final ST_PresetColorVal LAWNGREEN;
    public static final int LAWNGREEN_TYPE = 61;
    public static final ST_PresetColorVal LEMONCHIFFON;
    public static final int LEMONCHIFFON_TYPE = 62;
    public static final ST_PresetColorVal LIME;
    public static final ST_PresetColorVal LIMEGREEN;
    /**
     * The lt-prefixed names take 63 to 75 in the static block before lime, so LIME gets 76 and
     * LIMEGREEN 77, though here the two instance fields are declared before either constant.
     */
    public static final int LIMEGREEN_TYPE = 77;
    public static final int LIME_TYPE = 76;
    public static final ST_PresetColorVal LINEN;
    public static final int LINEN_TYPE = 78;
    public static final ST_PresetColorVal LTBLUE;
    public static final int LTBLUE_TYPE = 63;
    public static final ST_PresetColorVal LTCORAL;
    public static final int LTCORAL_TYPE = 64;
    public static final ST_PresetColorVal LTCYAN;
    public static final int LTCYAN_TYPE = 65;
    public static final ST_PresetColorVal LTGOLDENRODYELLOW;
    public static final int LTGOLDENRODYELLOW_TYPE = 66;
    public static final ST_PresetColorVal LTGRAY;
    public static final int LTGRAY_TYPE = 67;
    public static final ST_PresetColorVal LTGREEN;
    public static final int LTGREEN_TYPE = 68;
    public static final ST_PresetColorVal LTPINK;
    public static final int LTPINK_TYPE = 69;
    public static final ST_PresetColorVal LTSALMON;
    public static final int LTSALMON_TYPE = 70;
    public static final ST_PresetColorVal LTSEAGREEN;
    public static final int LTSEAGREEN_TYPE = 71;
    public static final ST_PresetColorVal LTSKYBLUE;
    public static final int LTSKYBLUE_TYPE = 72;
    public static final ST_PresetColorVal LTSLATEGRAY;
    public static final int LTSLATEGRAY_TYPE = 73;
    public static final ST_PresetColorVal LTSTEELBLUE;
    public static final int LTSTEELBLUE_TYPE = 74;
    public static final ST_PresetColorVal LTYELLOW;
    public static final int LTYELLOW_TYPE = 75;
    public static final ST_PresetColorVal MAGENTA;
    public static final int MAGENTA_TYPE = 79;
    public static final ST_PresetColorVal MAROON;
    public static final int MAROON_TYPE = 80;
    public static final ST_PresetColorVal MEDAQUAMARINE;
    public static final int MEDAQUAMARINE_TYPE = 81;
    public static final ST_PresetColorVal MEDBLUE;
    public static final int MEDBLUE_TYPE = 82;
    public static final ST_PresetColorVal MEDORCHID;
    public static final int MEDORCHID_TYPE = 83;
    public static final ST_PresetColorVal MEDPURPLE;
    public static final int MEDPURPLE_TYPE = 84;
    public static final ST_PresetColorVal MEDSEAGREEN;
    public static final int MEDSEAGREEN_TYPE = 85;
    public static final ST_PresetColorVal MEDSLATEBLUE;
    public static final int MEDSLATEBLUE_TYPE = 86;
    public static final ST_PresetColorVal MEDSPRINGGREEN;
    public static final int MEDSPRINGGREEN_TYPE = 87;
    public static final ST_PresetColorVal MEDTURQUOISE;
    public static final int MEDTURQUOISE_TYPE = 88;
    public static final ST_PresetColorVal MEDVIOLETRED;
    public static final int MEDVIOLETRED_TYPE = 89;
    public static final ST_PresetColorVal MIDNIGHTBLUE;
    public static final int MIDNIGHTBLUE_TYPE = 90;
    public static final ST_PresetColorVal MINTCREAM;
    public static final int MINTCREAM_TYPE = 91;
    public static final ST_PresetColorVal MISTYROSE;
    public static final int MISTYROSE_TYPE = 92;
    public static final ST_PresetColorVal MOCCASIN;
    public static final int MOCCASIN_TYPE = 93;
    public static final ST_PresetColorVal NAVAJOWHITE;
    public static final int NAVAJOWHITE_TYPE = 94;
    public static final ST_PresetColorVal NAVY;
    public static final int NAVY_TYPE = 95;
    public static final ST_PresetColorVal OLDLACE;
    public static final int OLDLACE_TYPE = 96;
    public static final ST_PresetColorVal OLIVEDRAB;
    public static final int OLIVEDRAB_TYPE = 98;
    public static final ST_PresetColorVal OLIVE;
    public static final int OLIVE_TYPE = 97;
    public static final ST_PresetColorVal ORANGERED;
    public static final int ORANGERED_TYPE = 100;
    public static final ST_PresetColorVal ORANGE;
    public static final int ORANGE_TYPE = 99;
    public static final ST_PresetColorVal ORCHID;
    public static final int ORCHID_TYPE = 101;
    public static final ST_PresetColorVal PALEGOLDENROD;
    public static final int PALEGOLDENROD_TYPE = 102;
    public static final ST_PresetColorVal PALEGREEN;
    public static final int PALEGREEN_TYPE = 103;
    public static final ST_PresetColorVal PALETURQUOISE;
    public static final int PALETURQUOISE_TYPE = 104;
    public static final ST_PresetColorVal PALEVIOLETRED;
    public static final int PALEVIOLETRED_TYPE = 105;
    public static final ST_PresetColorVal PAPAYAWHIP;
    public static final int PAPAYAWHIP_TYPE = 106;
    public static final ST_PresetColorVal PEACHPUFF;
    public static final int PEACHPUFF_TYPE = 107;
    public static final ST_PresetColorVal PERU;
    public static final int PERU_TYPE = 108;
    public static final ST_PresetColorVal PINK;
    public static final int PINK_TYPE = 109;
    public static final ST_PresetColorVal PLUM;
    public static final int PLUM_TYPE = 110;
    public static final ST_PresetColorVal POWDERBLUE;
    public static final int POWDERBLUE_TYPE = 111;
    public static final ST_PresetColorVal PURPLE;
    public static final int PURPLE_TYPE = 112;
    public static final ST_PresetColorVal RED;
    /**
     * ROSYBROWN_TYPE (114) is declared between RED and its own instance field. A constant is
     * paired with its instance by name, not by neighboring lines.
     */
    public static final int ROSYBROWN_TYPE = 114;
    public static final int RED_TYPE = 113;
    public static final ST_PresetColorVal ROSYBROWN;
    public static final ST_PresetColorVal ROYALBLUE;
    public static final int ROYALBLUE_TYPE = 115;
    public static final ST_PresetColorVal SADDLEBROWN;
    public static final int SADDLEBROWN_TYPE = 116;
    public static final ST_PresetColorVal SALMON;
    public static final int SALMON_TYPE = 117;
    public static final ST_PresetColorVal SANDYBROWN;
    public static final int SANDYBROWN_TYPE = 118;
    public static final ST_PresetColorVal SEAGREEN;
    public static final int SEAGREEN_TYPE = 119;
    public static final ST_PresetColorVal SEASHELL;
    public static final int SEASHELL_TYPE = 120;
    public static final ST_PresetColorVal SIENNA;
    public static final int SIENNA_TYPE = 121;
    public static final ST_PresetColorVal SILVER;
    public static final int SILVER_TYPE = 122;
    public static final ST_PresetColorVal SKYBLUE;
    public static final int SKYBLUE_TYPE = 123;
    public static final ST_PresetColorVal SLATEBLUE;
    public static final int SLATEBLUE_TYPE = 124;
    public static final ST_PresetColorVal SLATEGRAY;
    public static final int SLATEGRAY_TYPE = 125;
    public static final ST_PresetColorVal SNOW;
    public static final int SNOW_TYPE = 126;
    public static final ST_PresetColorVal SPRINGGREEN;
    public static final int SPRINGGREEN_TYPE = 127;
    public static final ST_PresetColorVal STEELBLUE;
    public static final int STEELBLUE_TYPE = 128;
    public static final ST_PresetColorVal TAN;
    public static final int TAN_TYPE = 129;
    public static final ST_PresetColorVal TEAL;
    public static final int TEAL_TYPE = 130;
    public static final ST_PresetColorVal THISTLE;
    public static final int THISTLE_TYPE = 131;
    public static final ST_PresetColorVal TOMATO;
    public static final int TOMATO_TYPE = 132;
    public static final ST_PresetColorVal TURQUOISE;
    public static final int TURQUOISE_TYPE = 133;
    public static final ST_PresetColorVal VIOLET;
    public static final int VIOLET_TYPE = 134;
    public static final ST_PresetColorVal WHEAT;
    public static final int WHEAT_TYPE = 135;
    public static final ST_PresetColorVal WHITESMOKE;
    public static final int WHITESMOKE_TYPE = 137;
    public static final ST_PresetColorVal WHITE;
    public static final int WHITE_TYPE = 136;
    public static final ST_PresetColorVal YELLOWGREEN;
    public static final int YELLOWGREEN_TYPE = 139;
    public static final ST_PresetColorVal YELLOW;
    public static final int YELLOW_TYPE = 138;
    /**
     * Maps each name string, case-sensitive and exactly as passed to the constructor, to its
     * shared instance. It is assigned once, as the last step of the static block. valueOf and
     * enumerate both depend on it and can only run after class initialization has finished.
     */
    private static Hashtable _memberTable;
    /**
     * Code returned by getType. Across the instances the static block creates it runs from 0 to
     * 139, with no two instances sharing a code.
     */
    private final int type;
    /**
     * Name string, e.g. "aliceBlue". toString returns it, init uses the same spelling as the
     * instance's key in _memberTable, and readResolve relies on it alone to find the shared
     * instance after deserialization.
     */
    private String stringValue = null;

    /**
     * Private, so adding a value means editing the static block. A new color also needs a put in
     * init, a matching _TYPE constant and an unused code. Without all of these, valueOf, getType
     * and the constants disagree about it.
     */
    private ST_PresetColorVal(int type, String stringValue) {
        this.type = type;
        this.stringValue = stringValue;
    }

    /**
     * Returns an enumeration over the shared instances held in _memberTable, one per key. The
     * order comes from the Hashtable's internal buckets, not from type codes or insertion order.
     * Callers that need a stable order must sort the results themselves, for example by getType.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    /**
     * Returns the code fixed at construction, for comparing against the _TYPE constants or
     * switching on them; for example, TEAL.getType() returns 130, equal to TEAL_TYPE.
     */
    public int getType() {
        return this.type;
    }

    /**
     * Builds the name-to-instance table from the static fields. It must run only after every field
     * holds its instance: Hashtable rejects null values with a NullPointerException, so an earlier
     * call would fail class initialization on the first put. Keys must be unique; a repeated key
     * would silently replace the earlier entry and leave that color unreachable through valueOf.
     */
    private static Hashtable init() {
        Hashtable hashtable = new Hashtable();
        // Each key is spelled exactly like the instance's stringValue, capitals included, so
        // toString output always finds its way back. "aliceBlue" finds ALICEBLUE, while
        // "AliceBlue" or "aliceblue" finds nothing.
        hashtable.put("aliceBlue", ALICEBLUE);
        hashtable.put("antiqueWhite", ANTIQUEWHITE);
        hashtable.put("aqua", AQUA);
        hashtable.put("aquamarine", AQUAMARINE);
        hashtable.put("azure", AZURE);
        hashtable.put("beige", BEIGE);
        hashtable.put("bisque", BISQUE);
        hashtable.put("black", BLACK);
        hashtable.put("blanchedAlmond", BLANCHEDALMOND);
        hashtable.put("blue", BLUE);
        hashtable.put("blueViolet", BLUEVIOLET);
        hashtable.put("brown", BROWN);
        hashtable.put("burlyWood", BURLYWOOD);
        hashtable.put("cadetBlue", CADETBLUE);
        hashtable.put("chartreuse", CHARTREUSE);
        hashtable.put("chocolate", CHOCOLATE);
        hashtable.put("coral", CORAL);
        hashtable.put("cornflowerBlue", CORNFLOWERBLUE);
        hashtable.put("cornsilk", CORNSILK);
        hashtable.put("crimson", CRIMSON);
        hashtable.put("cyan", CYAN);
        // The dk-prefixed entries are put before the deep and dim names to follow the code order
        // of the static block. Lookups do not depend on the order of the puts.
        hashtable.put("dkBlue", DKBLUE);
        hashtable.put("dkCyan", DKCYAN);
        hashtable.put("dkGoldenrod", DKGOLDENROD);
        hashtable.put("dkGray", DKGRAY);
        hashtable.put("dkGreen", DKGREEN);
        hashtable.put("dkKhaki", DKKHAKI);
        hashtable.put("dkMagenta", DKMAGENTA);
        hashtable.put("dkOliveGreen", DKOLIVEGREEN);
        hashtable.put("dkOrange", DKORANGE);
        hashtable.put("dkOrchid", DKORCHID);
        hashtable.put("dkRed", DKRED);
        hashtable.put("dkSalmon", DKSALMON);
        hashtable.put("dkSeaGreen", DKSEAGREEN);
        hashtable.put("dkSlateBlue", DKSLATEBLUE);
        hashtable.put("dkSlateGray", DKSLATEGRAY);
        hashtable.put("dkTurquoise", DKTURQUOISE);
        hashtable.put("dkViolet", DKVIOLET);
        hashtable.put("deepPink", DEEPPINK);
        hashtable.put("deepSkyBlue", DEEPSKYBLUE);
        hashtable.put("dimGray", DIMGRAY);
        hashtable.put("dodgerBlue", DODGERBLUE);
        hashtable.put("firebrick", FIREBRICK);
        hashtable.put("floralWhite", FLORALWHITE);
        hashtable.put("forestGreen", FORESTGREEN);
        hashtable.put("fuchsia", FUCHSIA);
        hashtable.put("gainsboro", GAINSBORO);
        hashtable.put("ghostWhite", GHOSTWHITE);
        hashtable.put("gold", GOLD);
        hashtable.put("goldenrod", GOLDENROD);
        hashtable.put("gray", GRAY);
        hashtable.put("green", GREEN);
        hashtable.put("greenYellow", GREENYELLOW);
        hashtable.put("honeydew", HONEYDEW);
        hashtable.put("hotPink", HOTPINK);
        hashtable.put("indianRed", INDIANRED);
        hashtable.put("indigo", INDIGO);
        hashtable.put("ivory", IVORY);
        hashtable.put("khaki", KHAKI);
        hashtable.put("lavender", LAVENDER);
        hashtable.put("lavenderBlush", LAVENDERBLUSH);
        hashtable.put("lawnGreen", LAWNGREEN);
        hashtable.put("lemonChiffon", LEMONCHIFFON);
        hashtable.put("ltBlue", LTBLUE);
        hashtable.put("ltCoral", LTCORAL);
        hashtable.put("ltCyan", LTCYAN);
        hashtable.put("ltGoldenrodYellow", LTGOLDENRODYELLOW);
        hashtable.put("ltGray", LTGRAY);
        hashtable.put("ltGreen", LTGREEN);
        hashtable.put("ltPink", LTPINK);
        hashtable.put("ltSalmon", LTSALMON);
        hashtable.put("ltSeaGreen", LTSEAGREEN);
        hashtable.put("ltSkyBlue", LTSKYBLUE);
        hashtable.put("ltSlateGray", LTSLATEGRAY);
        hashtable.put("ltSteelBlue", LTSTEELBLUE);
        hashtable.put("ltYellow", LTYELLOW);
        hashtable.put("lime", LIME);
        hashtable.put("limeGreen", LIMEGREEN);
        hashtable.put("linen", LINEN);
        hashtable.put("magenta", MAGENTA);
        hashtable.put("maroon", MAROON);
        hashtable.put("medAquamarine", MEDAQUAMARINE);
        hashtable.put("medBlue", MEDBLUE);
        hashtable.put("medOrchid", MEDORCHID);
        hashtable.put("medPurple", MEDPURPLE);
        hashtable.put("medSeaGreen", MEDSEAGREEN);
        hashtable.put("medSlateBlue", MEDSLATEBLUE);
        hashtable.put("medSpringGreen", MEDSPRINGGREEN);
        hashtable.put("medTurquoise", MEDTURQUOISE);
        hashtable.put("medVioletRed", MEDVIOLETRED);
        hashtable.put("midnightBlue", MIDNIGHTBLUE);
        hashtable.put("mintCream", MINTCREAM);
        hashtable.put("mistyRose", MISTYROSE);
        hashtable.put("moccasin", MOCCASIN);
        hashtable.put("navajoWhite", NAVAJOWHITE);
        hashtable.put("navy", NAVY);
        hashtable.put("oldLace", OLDLACE);
        hashtable.put("olive", OLIVE);
        hashtable.put("oliveDrab", OLIVEDRAB);
        hashtable.put("orange", ORANGE);
        hashtable.put("orangeRed", ORANGERED);
        hashtable.put("orchid", ORCHID);
        hashtable.put("paleGoldenrod", PALEGOLDENROD);
        hashtable.put("paleGreen", PALEGREEN);
        hashtable.put("paleTurquoise", PALETURQUOISE);
        hashtable.put("paleVioletRed", PALEVIOLETRED);
        hashtable.put("papayaWhip", PAPAYAWHIP);
        hashtable.put("peachPuff", PEACHPUFF);
        hashtable.put("peru", PERU);
        hashtable.put("pink", PINK);
        hashtable.put("plum", PLUM);
        hashtable.put("powderBlue", POWDERBLUE);
        hashtable.put("purple", PURPLE);
        hashtable.put("red", RED);
        hashtable.put("rosyBrown", ROSYBROWN);
        hashtable.put("royalBlue", ROYALBLUE);
        hashtable.put("saddleBrown", SADDLEBROWN);
        hashtable.put("salmon", SALMON);
        hashtable.put("sandyBrown", SANDYBROWN);
        hashtable.put("seaGreen", SEAGREEN);
        hashtable.put("seaShell", SEASHELL);
        hashtable.put("sienna", SIENNA);
        hashtable.put("silver", SILVER);
        hashtable.put("skyBlue", SKYBLUE);
        hashtable.put("slateBlue", SLATEBLUE);
        hashtable.put("slateGray", SLATEGRAY);
        hashtable.put("snow", SNOW);
        hashtable.put("springGreen", SPRINGGREEN);
        hashtable.put("steelBlue", STEELBLUE);
        hashtable.put("tan", TAN);
        hashtable.put("teal", TEAL);
        hashtable.put("thistle", THISTLE);
        hashtable.put("tomato", TOMATO);
        hashtable.put("turquoise", TURQUOISE);
        hashtable.put("violet", VIOLET);
        hashtable.put("wheat", WHEAT);
        hashtable.put("white", WHITE);
        hashtable.put("whiteSmoke", WHITESMOKE);
        hashtable.put("yellow", YELLOW);
        hashtable.put("yellowGreen", YELLOWGREEN);
        // The table holds one entry for each of the 140 puts above, matching the 140 instances the
        // static block creates.
        return hashtable;
    }

    /**
     * Serialization hook. After an instance is read from a stream, the runtime calls this and
     * keeps the returned object in place of the fresh copy, so the copy is swapped for the shared
     * instance with the same name. Comparisons such as value == RED then keep holding. Only
     * stringValue is used and the deserialized type field is ignored. A stream carrying a name not
     * in the table makes valueOf throw IllegalArgumentException, which propagates out of the read.
     */
    private Object readResolve() {
        return valueOf(this.stringValue);
    }

    @Override
    public String toString() {
        // Returns the name string rather than a generated description, so the result can be
        // written out as is and passed to valueOf to get the same instance back.
        return this.stringValue;
    }

    /**
     * Looks up the shared instance for an exact, case-sensitive name. A miss never returns null;
     * it always ends in an IllegalArgumentException, so callers must catch that exception rather
     * than test the result. For example, valueOf("teal") returns TEAL, and valueOf("Teal") throws.
     */
    public static ST_PresetColorVal valueOf(String str) {
        ST_PresetColorVal value = null;
        // Hashtable.get throws NullPointerException on a null key, so a null argument skips the
        // lookup and reaches the IllegalArgumentException below like any other unknown name.
        if (str != null) {
            value = (ST_PresetColorVal) _memberTable.get(str);
        }
        // A non-null result is always one of the shared instances, since init only stores the
        // static fields.
        if (value != null) {
            return value;
        }
        // The message is built by concatenation. A miss on "teal2" reads "teal2 is not a valid
        // ST_PresetColorVal", and a null argument reads "null is not a valid ST_PresetColorVal".
        String str2 = "";
        throw new IllegalArgumentException(str2 + str + " is not a valid ST_PresetColorVal");
    }

    static {
        // Creates every instance with codes 0 to 139 in the order written, each code equal to its
        // _TYPE constant. These assignments must all come before the init call at the end, and
        // each final field must be assigned exactly once here or the class will not compile.
        ALICEBLUE = new ST_PresetColorVal(0, "aliceBlue");
        ANTIQUEWHITE = new ST_PresetColorVal(1, "antiqueWhite");
        AQUA = new ST_PresetColorVal(2, "aqua");
        AQUAMARINE = new ST_PresetColorVal(3, "aquamarine");
        AZURE = new ST_PresetColorVal(4, "azure");
        BEIGE = new ST_PresetColorVal(5, "beige");
        BISQUE = new ST_PresetColorVal(6, "bisque");
        BLACK = new ST_PresetColorVal(7, "black");
        BLANCHEDALMOND = new ST_PresetColorVal(8, "blanchedAlmond");
        BLUE = new ST_PresetColorVal(9, "blue");
        BLUEVIOLET = new ST_PresetColorVal(10, "blueViolet");
        BROWN = new ST_PresetColorVal(11, "brown");
        BURLYWOOD = new ST_PresetColorVal(12, "burlyWood");
        CADETBLUE = new ST_PresetColorVal(13, "cadetBlue");
        CHARTREUSE = new ST_PresetColorVal(14, "chartreuse");
        CHOCOLATE = new ST_PresetColorVal(15, "chocolate");
        CORAL = new ST_PresetColorVal(16, "coral");
        CORNFLOWERBLUE = new ST_PresetColorVal(17, "cornflowerBlue");
        CORNSILK = new ST_PresetColorVal(18, "cornsilk");
        CRIMSON = new ST_PresetColorVal(19, "crimson");
        CYAN = new ST_PresetColorVal(20, "cyan");
        // dkBlue takes 21, right after cyan at 20, which starts the run of dk names up to dkViolet
        // at 37.
        DKBLUE = new ST_PresetColorVal(21, "dkBlue");
        DKCYAN = new ST_PresetColorVal(22, "dkCyan");
        DKGOLDENROD = new ST_PresetColorVal(23, "dkGoldenrod");
        DKGRAY = new ST_PresetColorVal(24, "dkGray");
        DKGREEN = new ST_PresetColorVal(25, "dkGreen");
        DKKHAKI = new ST_PresetColorVal(26, "dkKhaki");
        DKMAGENTA = new ST_PresetColorVal(27, "dkMagenta");
        DKOLIVEGREEN = new ST_PresetColorVal(28, "dkOliveGreen");
        DKORANGE = new ST_PresetColorVal(29, "dkOrange");
        DKORCHID = new ST_PresetColorVal(30, "dkOrchid");
        DKRED = new ST_PresetColorVal(31, "dkRed");
        DKSALMON = new ST_PresetColorVal(32, "dkSalmon");
        DKSEAGREEN = new ST_PresetColorVal(33, "dkSeaGreen");
        DKSLATEBLUE = new ST_PresetColorVal(34, "dkSlateBlue");
        DKSLATEGRAY = new ST_PresetColorVal(35, "dkSlateGray");
        DKTURQUOISE = new ST_PresetColorVal(36, "dkTurquoise");
        DKVIOLET = new ST_PresetColorVal(37, "dkViolet");
        DEEPPINK = new ST_PresetColorVal(38, "deepPink");
        DEEPSKYBLUE = new ST_PresetColorVal(39, "deepSkyBlue");
        DIMGRAY = new ST_PresetColorVal(40, "dimGray");
        DODGERBLUE = new ST_PresetColorVal(41, "dodgerBlue");
        FIREBRICK = new ST_PresetColorVal(42, "firebrick");
        FLORALWHITE = new ST_PresetColorVal(43, "floralWhite");
        FORESTGREEN = new ST_PresetColorVal(44, "forestGreen");
        FUCHSIA = new ST_PresetColorVal(45, "fuchsia");
        GAINSBORO = new ST_PresetColorVal(46, "gainsboro");
        GHOSTWHITE = new ST_PresetColorVal(47, "ghostWhite");
        GOLD = new ST_PresetColorVal(48, "gold");
        GOLDENROD = new ST_PresetColorVal(49, "goldenrod");
        GRAY = new ST_PresetColorVal(50, "gray");
        GREEN = new ST_PresetColorVal(51, "green");
        GREENYELLOW = new ST_PresetColorVal(52, "greenYellow");
        HONEYDEW = new ST_PresetColorVal(53, "honeydew");
        HOTPINK = new ST_PresetColorVal(54, "hotPink");
        INDIANRED = new ST_PresetColorVal(55, "indianRed");
        INDIGO = new ST_PresetColorVal(56, "indigo");
        IVORY = new ST_PresetColorVal(57, "ivory");
        KHAKI = new ST_PresetColorVal(58, "khaki");
        LAVENDER = new ST_PresetColorVal(59, "lavender");
        LAVENDERBLUSH = new ST_PresetColorVal(60, "lavenderBlush");
        LAWNGREEN = new ST_PresetColorVal(61, "lawnGreen");
        LEMONCHIFFON = new ST_PresetColorVal(62, "lemonChiffon");
        LTBLUE = new ST_PresetColorVal(63, "ltBlue");
        LTCORAL = new ST_PresetColorVal(64, "ltCoral");
        LTCYAN = new ST_PresetColorVal(65, "ltCyan");
        LTGOLDENRODYELLOW = new ST_PresetColorVal(66, "ltGoldenrodYellow");
        LTGRAY = new ST_PresetColorVal(67, "ltGray");
        LTGREEN = new ST_PresetColorVal(68, "ltGreen");
        LTPINK = new ST_PresetColorVal(69, "ltPink");
        LTSALMON = new ST_PresetColorVal(70, "ltSalmon");
        LTSEAGREEN = new ST_PresetColorVal(71, "ltSeaGreen");
        LTSKYBLUE = new ST_PresetColorVal(72, "ltSkyBlue");
        LTSLATEGRAY = new ST_PresetColorVal(73, "ltSlateGray");
        LTSTEELBLUE = new ST_PresetColorVal(74, "ltSteelBlue");
        LTYELLOW = new ST_PresetColorVal(75, "ltYellow");
        LIME = new ST_PresetColorVal(76, "lime");
        LIMEGREEN = new ST_PresetColorVal(77, "limeGreen");
        LINEN = new ST_PresetColorVal(78, "linen");
        MAGENTA = new ST_PresetColorVal(79, "magenta");
        MAROON = new ST_PresetColorVal(80, "maroon");
        MEDAQUAMARINE = new ST_PresetColorVal(81, "medAquamarine");
        MEDBLUE = new ST_PresetColorVal(82, "medBlue");
        MEDORCHID = new ST_PresetColorVal(83, "medOrchid");
        MEDPURPLE = new ST_PresetColorVal(84, "medPurple");
        MEDSEAGREEN = new ST_PresetColorVal(85, "medSeaGreen");
        MEDSLATEBLUE = new ST_PresetColorVal(86, "medSlateBlue");
        MEDSPRINGGREEN = new ST_PresetColorVal(87, "medSpringGreen");
        MEDTURQUOISE = new ST_PresetColorVal(88, "medTurquoise");
        MEDVIOLETRED = new ST_PresetColorVal(89, "medVioletRed");
        MIDNIGHTBLUE = new ST_PresetColorVal(90, "midnightBlue");
        MINTCREAM = new ST_PresetColorVal(91, "mintCream");
        MISTYROSE = new ST_PresetColorVal(92, "mistyRose");
        MOCCASIN = new ST_PresetColorVal(93, "moccasin");
        NAVAJOWHITE = new ST_PresetColorVal(94, "navajoWhite");
        NAVY = new ST_PresetColorVal(95, "navy");
        OLDLACE = new ST_PresetColorVal(96, "oldLace");
        OLIVE = new ST_PresetColorVal(97, "olive");
        OLIVEDRAB = new ST_PresetColorVal(98, "oliveDrab");
        ORANGE = new ST_PresetColorVal(99, "orange");
        ORANGERED = new ST_PresetColorVal(100, "orangeRed");
        ORCHID = new ST_PresetColorVal(101, "orchid");
        PALEGOLDENROD = new ST_PresetColorVal(102, "paleGoldenrod");
        PALEGREEN = new ST_PresetColorVal(103, "paleGreen");
        PALETURQUOISE = new ST_PresetColorVal(104, "paleTurquoise");
        PALEVIOLETRED = new ST_PresetColorVal(105, "paleVioletRed");
        PAPAYAWHIP = new ST_PresetColorVal(106, "papayaWhip");
        PEACHPUFF = new ST_PresetColorVal(107, "peachPuff");
        PERU = new ST_PresetColorVal(108, "peru");
        PINK = new ST_PresetColorVal(109, "pink");
        PLUM = new ST_PresetColorVal(110, "plum");
        POWDERBLUE = new ST_PresetColorVal(111, "powderBlue");
        PURPLE = new ST_PresetColorVal(112, "purple");
        RED = new ST_PresetColorVal(113, "red");
        ROSYBROWN = new ST_PresetColorVal(114, "rosyBrown");
        ROYALBLUE = new ST_PresetColorVal(115, "royalBlue");
        SADDLEBROWN = new ST_PresetColorVal(116, "saddleBrown");
        SALMON = new ST_PresetColorVal(117, "salmon");
        SANDYBROWN = new ST_PresetColorVal(118, "sandyBrown");
        SEAGREEN = new ST_PresetColorVal(119, "seaGreen");
        SEASHELL = new ST_PresetColorVal(120, "seaShell");
        SIENNA = new ST_PresetColorVal(121, "sienna");
        SILVER = new ST_PresetColorVal(122, "silver");
        SKYBLUE = new ST_PresetColorVal(123, "skyBlue");
        SLATEBLUE = new ST_PresetColorVal(124, "slateBlue");
        SLATEGRAY = new ST_PresetColorVal(125, "slateGray");
        SNOW = new ST_PresetColorVal(126, "snow");
        SPRINGGREEN = new ST_PresetColorVal(127, "springGreen");
        STEELBLUE = new ST_PresetColorVal(128, "steelBlue");
        TAN = new ST_PresetColorVal(129, "tan");
        TEAL = new ST_PresetColorVal(130, "teal");
        THISTLE = new ST_PresetColorVal(131, "thistle");
        TOMATO = new ST_PresetColorVal(132, "tomato");
        TURQUOISE = new ST_PresetColorVal(133, "turquoise");
        VIOLET = new ST_PresetColorVal(134, "violet");
        WHEAT = new ST_PresetColorVal(135, "wheat");
        WHITE = new ST_PresetColorVal(136, "white");
        WHITESMOKE = new ST_PresetColorVal(137, "whiteSmoke");
        YELLOW = new ST_PresetColorVal(138, "yellow");
        // yellowGreen holds the highest code, 139. A color added after it would take 140 and also
        // needs its own _TYPE constant, field and init entry before the table is built.
        YELLOWGREEN = new ST_PresetColorVal(139, "yellowGreen");
        // the lookup table must be built after all instances exist
        _memberTable = init();
    }
}
