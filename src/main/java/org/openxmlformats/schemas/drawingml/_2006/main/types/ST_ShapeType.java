/*
 * Maps the fixed set of shape-type tokens to singleton objects, each pairing an int code with its
 * exact token string. Every constant is built once during class initialization, and only after all
 * of them exist does `init()` load them into `_memberTable`, keyed by token. `valueOf` turns a
 * token into its shared instance, or throws for unknown or null input. `toString` gives the token
 * back and `getType` gives the int code. `readResolve` sends deserialized copies back through
 * `valueOf`, so the canonical instances stay the only ones in use.
 */
package org.openxmlformats.schemas.drawingml._2006.main.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Typesafe enumeration built by hand. The constructor is private and no code here calls it outside
 * the static field initializers, so the constants below are the only instances and can be compared
 * with `==`. The class implements `Serializable` so that fields holding a shape type can be
 * written out, and `readResolve` restores identity on the way back in. Each token is the exact
 * text `valueOf` accepts, so spelling and case in the constructor calls and in `init()` must match
 * character for character.
 */
public class ST_ShapeType implements Serializable
{
	/**
	 * Each constant has two parts: an `int` code for `switch` statements and comparisons, and an
	 * instance of the class carrying that same code. The codes start here at zero and rise by one
	 * per shape, ending at `CHARTPLUS_TYPE` = 186. A new code must not repeat an existing one, or
	 * `getType` could no longer tell two shapes apart.
	 */
	public static final int LINE_TYPE = 0;

	/**
	 * Static fields initialize in textual order, so this instance is created before
	 * `_memberTable`, which is declared at the end of the class. The constructor only stores its
	 * two arguments and never touches the table. That is why creating instances here works while
	 * the table field is still null.
	 */
	public static final ST_ShapeType LINE = new ST_ShapeType(LINE_TYPE,"line");

	public static final int LINEINV_TYPE = 1;

	public static final ST_ShapeType LINEINV = new ST_ShapeType(LINEINV_TYPE,"lineInv");

	public static final int TRIANGLE_TYPE = 2;

	public static final ST_ShapeType TRIANGLE = new ST_ShapeType(TRIANGLE_TYPE,"triangle");

	public static final int RTTRIANGLE_TYPE = 3;

	public static final ST_ShapeType RTTRIANGLE = new ST_ShapeType(RTTRIANGLE_TYPE,"rtTriangle");

	/**
	 * Worked example: `RECT` is built as (4, "rect"). `valueOf("rect")` then returns this exact
	 * object, `getType()` on it gives 4, and `toString()` gives "rect".
	 */
	public static final int RECT_TYPE = 4;

	/**
	 * The token passed here is the same key `init()` uses when it puts `RECT` into the table. If
	 * the two strings ever differ, `toString()` on `RECT` produces a token that `valueOf` cannot
	 * map back.
	 */
	public static final ST_ShapeType RECT = new ST_ShapeType(RECT_TYPE,"rect");

	public static final int DIAMOND_TYPE = 5;

	public static final ST_ShapeType DIAMOND = new ST_ShapeType(DIAMOND_TYPE,"diamond");

	public static final int PARALLELOGRAM_TYPE = 6;

	public static final ST_ShapeType PARALLELOGRAM = new ST_ShapeType(PARALLELOGRAM_TYPE,"parallelogram");

	public static final int TRAPEZOID_TYPE = 7;

	public static final ST_ShapeType TRAPEZOID = new ST_ShapeType(TRAPEZOID_TYPE,"trapezoid");

	public static final int NONISOSCELESTRAPEZOID_TYPE = 8;

	public static final ST_ShapeType NONISOSCELESTRAPEZOID = new ST_ShapeType(NONISOSCELESTRAPEZOID_TYPE,"nonIsoscelesTrapezoid");

	public static final int PENTAGON_TYPE = 9;

	public static final ST_ShapeType PENTAGON = new ST_ShapeType(PENTAGON_TYPE,"pentagon");

	public static final int HEXAGON_TYPE = 10;

	public static final ST_ShapeType HEXAGON = new ST_ShapeType(HEXAGON_TYPE,"hexagon");

	public static final int HEPTAGON_TYPE = 11;

	public static final ST_ShapeType HEPTAGON = new ST_ShapeType(HEPTAGON_TYPE,"heptagon");

	public static final int OCTAGON_TYPE = 12;

	public static final ST_ShapeType OCTAGON = new ST_ShapeType(OCTAGON_TYPE,"octagon");

	public static final int DECAGON_TYPE = 13;

	public static final ST_ShapeType DECAGON = new ST_ShapeType(DECAGON_TYPE,"decagon");

	public static final int DODECAGON_TYPE = 14;

	public static final ST_ShapeType DODECAGON = new ST_ShapeType(DODECAGON_TYPE,"dodecagon");

	public static final int STAR4_TYPE = 15;

	public static final ST_ShapeType STAR4 = new ST_ShapeType(STAR4_TYPE,"star4");

	public static final int STAR5_TYPE = 16;

	public static final ST_ShapeType STAR5 = new ST_ShapeType(STAR5_TYPE,"star5");

	public static final int STAR6_TYPE = 17;

	public static final ST_ShapeType STAR6 = new ST_ShapeType(STAR6_TYPE,"star6");

	public static final int STAR7_TYPE = 18;

	public static final ST_ShapeType STAR7 = new ST_ShapeType(STAR7_TYPE,"star7");

	public static final int STAR8_TYPE = 19;

	public static final ST_ShapeType STAR8 = new ST_ShapeType(STAR8_TYPE,"star8");

	public static final int STAR10_TYPE = 20;

	public static final ST_ShapeType STAR10 = new ST_ShapeType(STAR10_TYPE,"star10");

	public static final int STAR12_TYPE = 21;

	public static final ST_ShapeType STAR12 = new ST_ShapeType(STAR12_TYPE,"star12");

	/**
	 * Digits in constant names such as `STAR16` appear in the token too, as "star16". No code here
	 * reads them as numbers; they are plain characters of the string that `valueOf` must match
	 * exactly.
	 */
	public static final int STAR16_TYPE = 22;

	public static final ST_ShapeType STAR16 = new ST_ShapeType(STAR16_TYPE,"star16");

	public static final int STAR24_TYPE = 23;

	public static final ST_ShapeType STAR24 = new ST_ShapeType(STAR24_TYPE,"star24");

	public static final int STAR32_TYPE = 24;

	public static final ST_ShapeType STAR32 = new ST_ShapeType(STAR32_TYPE,"star32");

	/**
	 * From here the tokens mix upper- and lower-case letters inside the word, as in "roundRect".
	 * `Hashtable` lookup uses `String.equals`, which is case-sensitive, so "roundrect" or
	 * "RoundRect" would be rejected by `valueOf`.
	 */
	public static final int ROUNDRECT_TYPE = 25;

	public static final ST_ShapeType ROUNDRECT = new ST_ShapeType(ROUNDRECT_TYPE,"roundRect");

	public static final int ROUND1RECT_TYPE = 26;

	public static final ST_ShapeType ROUND1RECT = new ST_ShapeType(ROUND1RECT_TYPE,"round1Rect");

	public static final int ROUND2SAMERECT_TYPE = 27;

	public static final ST_ShapeType ROUND2SAMERECT = new ST_ShapeType(ROUND2SAMERECT_TYPE,"round2SameRect");

	public static final int ROUND2DIAGRECT_TYPE = 28;

	public static final ST_ShapeType ROUND2DIAGRECT = new ST_ShapeType(ROUND2DIAGRECT_TYPE,"round2DiagRect");

	public static final int SNIPROUNDRECT_TYPE = 29;

	public static final ST_ShapeType SNIPROUNDRECT = new ST_ShapeType(SNIPROUNDRECT_TYPE,"snipRoundRect");

	public static final int SNIP1RECT_TYPE = 30;

	public static final ST_ShapeType SNIP1RECT = new ST_ShapeType(SNIP1RECT_TYPE,"snip1Rect");

	public static final int SNIP2SAMERECT_TYPE = 31;

	public static final ST_ShapeType SNIP2SAMERECT = new ST_ShapeType(SNIP2SAMERECT_TYPE,"snip2SameRect");

	public static final int SNIP2DIAGRECT_TYPE = 32;

	public static final ST_ShapeType SNIP2DIAGRECT = new ST_ShapeType(SNIP2DIAGRECT_TYPE,"snip2DiagRect");

	public static final int PLAQUE_TYPE = 33;

	public static final ST_ShapeType PLAQUE = new ST_ShapeType(PLAQUE_TYPE,"plaque");

	public static final int ELLIPSE_TYPE = 34;

	public static final ST_ShapeType ELLIPSE = new ST_ShapeType(ELLIPSE_TYPE,"ellipse");

	public static final int TEARDROP_TYPE = 35;

	public static final ST_ShapeType TEARDROP = new ST_ShapeType(TEARDROP_TYPE,"teardrop");

	public static final int HOMEPLATE_TYPE = 36;

	public static final ST_ShapeType HOMEPLATE = new ST_ShapeType(HOMEPLATE_TYPE,"homePlate");

	public static final int CHEVRON_TYPE = 37;

	public static final ST_ShapeType CHEVRON = new ST_ShapeType(CHEVRON_TYPE,"chevron");

	public static final int PIEWEDGE_TYPE = 38;

	public static final ST_ShapeType PIEWEDGE = new ST_ShapeType(PIEWEDGE_TYPE,"pieWedge");

	public static final int PIE_TYPE = 39;

	public static final ST_ShapeType PIE = new ST_ShapeType(PIE_TYPE,"pie");

	public static final int BLOCKARC_TYPE = 40;

	public static final ST_ShapeType BLOCKARC = new ST_ShapeType(BLOCKARC_TYPE,"blockArc");

	public static final int DONUT_TYPE = 41;

	public static final ST_ShapeType DONUT = new ST_ShapeType(DONUT_TYPE,"donut");

	public static final int NOSMOKING_TYPE = 42;

	public static final ST_ShapeType NOSMOKING = new ST_ShapeType(NOSMOKING_TYPE,"noSmoking");

	public static final int RIGHTARROW_TYPE = 43;

	public static final ST_ShapeType RIGHTARROW = new ST_ShapeType(RIGHTARROW_TYPE,"rightArrow");

	public static final int LEFTARROW_TYPE = 44;

	public static final ST_ShapeType LEFTARROW = new ST_ShapeType(LEFTARROW_TYPE,"leftArrow");

	public static final int UPARROW_TYPE = 45;

	public static final ST_ShapeType UPARROW = new ST_ShapeType(UPARROW_TYPE,"upArrow");

	public static final int DOWNARROW_TYPE = 46;

	public static final ST_ShapeType DOWNARROW = new ST_ShapeType(DOWNARROW_TYPE,"downArrow");

	public static final int STRIPEDRIGHTARROW_TYPE = 47;

	public static final ST_ShapeType STRIPEDRIGHTARROW = new ST_ShapeType(STRIPEDRIGHTARROW_TYPE,"stripedRightArrow");

	public static final int NOTCHEDRIGHTARROW_TYPE = 48;

	public static final ST_ShapeType NOTCHEDRIGHTARROW = new ST_ShapeType(NOTCHEDRIGHTARROW_TYPE,"notchedRightArrow");

	public static final int BENTUPARROW_TYPE = 49;

	public static final ST_ShapeType BENTUPARROW = new ST_ShapeType(BENTUPARROW_TYPE,"bentUpArrow");

	public static final int LEFTRIGHTARROW_TYPE = 50;

	public static final ST_ShapeType LEFTRIGHTARROW = new ST_ShapeType(LEFTRIGHTARROW_TYPE,"leftRightArrow");

	public static final int UPDOWNARROW_TYPE = 51;

	public static final ST_ShapeType UPDOWNARROW = new ST_ShapeType(UPDOWNARROW_TYPE,"upDownArrow");

	public static final int LEFTUPARROW_TYPE = 52;

	public static final ST_ShapeType LEFTUPARROW = new ST_ShapeType(LEFTUPARROW_TYPE,"leftUpArrow");

	public static final int LEFTRIGHTUPARROW_TYPE = 53;

	public static final ST_ShapeType LEFTRIGHTUPARROW = new ST_ShapeType(LEFTRIGHTUPARROW_TYPE,"leftRightUpArrow");

	public static final int QUADARROW_TYPE = 54;

	public static final ST_ShapeType QUADARROW = new ST_ShapeType(QUADARROW_TYPE,"quadArrow");

	public static final int LEFTARROWCALLOUT_TYPE = 55;

	public static final ST_ShapeType LEFTARROWCALLOUT = new ST_ShapeType(LEFTARROWCALLOUT_TYPE,"leftArrowCallout");

	public static final int RIGHTARROWCALLOUT_TYPE = 56;

	public static final ST_ShapeType RIGHTARROWCALLOUT = new ST_ShapeType(RIGHTARROWCALLOUT_TYPE,"rightArrowCallout");

	public static final int UPARROWCALLOUT_TYPE = 57;

	public static final ST_ShapeType UPARROWCALLOUT = new ST_ShapeType(UPARROWCALLOUT_TYPE,"upArrowCallout");

	public static final int DOWNARROWCALLOUT_TYPE = 58;

	public static final ST_ShapeType DOWNARROWCALLOUT = new ST_ShapeType(DOWNARROWCALLOUT_TYPE,"downArrowCallout");

	public static final int LEFTRIGHTARROWCALLOUT_TYPE = 59;

	public static final ST_ShapeType LEFTRIGHTARROWCALLOUT = new ST_ShapeType(LEFTRIGHTARROWCALLOUT_TYPE,"leftRightArrowCallout");

	public static final int UPDOWNARROWCALLOUT_TYPE = 60;

	public static final ST_ShapeType UPDOWNARROWCALLOUT = new ST_ShapeType(UPDOWNARROWCALLOUT_TYPE,"upDownArrowCallout");

	public static final int QUADARROWCALLOUT_TYPE = 61;

	public static final ST_ShapeType QUADARROWCALLOUT = new ST_ShapeType(QUADARROWCALLOUT_TYPE,"quadArrowCallout");

	public static final int BENTARROW_TYPE = 62;

	public static final ST_ShapeType BENTARROW = new ST_ShapeType(BENTARROW_TYPE,"bentArrow");

	public static final int UTURNARROW_TYPE = 63;

	public static final ST_ShapeType UTURNARROW = new ST_ShapeType(UTURNARROW_TYPE,"uturnArrow");

	public static final int CIRCULARARROW_TYPE = 64;

	public static final ST_ShapeType CIRCULARARROW = new ST_ShapeType(CIRCULARARROW_TYPE,"circularArrow");

	public static final int LEFTCIRCULARARROW_TYPE = 65;

	public static final ST_ShapeType LEFTCIRCULARARROW = new ST_ShapeType(LEFTCIRCULARARROW_TYPE,"leftCircularArrow");

	public static final int LEFTRIGHTCIRCULARARROW_TYPE = 66;

	public static final ST_ShapeType LEFTRIGHTCIRCULARARROW = new ST_ShapeType(LEFTRIGHTCIRCULARARROW_TYPE,"leftRightCircularArrow");

	public static final int CURVEDRIGHTARROW_TYPE = 67;

	public static final ST_ShapeType CURVEDRIGHTARROW = new ST_ShapeType(CURVEDRIGHTARROW_TYPE,"curvedRightArrow");

	public static final int CURVEDLEFTARROW_TYPE = 68;

	public static final ST_ShapeType CURVEDLEFTARROW = new ST_ShapeType(CURVEDLEFTARROW_TYPE,"curvedLeftArrow");

	public static final int CURVEDUPARROW_TYPE = 69;

	public static final ST_ShapeType CURVEDUPARROW = new ST_ShapeType(CURVEDUPARROW_TYPE,"curvedUpArrow");

	public static final int CURVEDDOWNARROW_TYPE = 70;

	public static final ST_ShapeType CURVEDDOWNARROW = new ST_ShapeType(CURVEDDOWNARROW_TYPE,"curvedDownArrow");

	public static final int SWOOSHARROW_TYPE = 71;

	public static final ST_ShapeType SWOOSHARROW = new ST_ShapeType(SWOOSHARROW_TYPE,"swooshArrow");

	public static final int CUBE_TYPE = 72;

	public static final ST_ShapeType CUBE = new ST_ShapeType(CUBE_TYPE,"cube");

	public static final int CAN_TYPE = 73;

	public static final ST_ShapeType CAN = new ST_ShapeType(CAN_TYPE,"can");

	public static final int LIGHTNINGBOLT_TYPE = 74;

	public static final ST_ShapeType LIGHTNINGBOLT = new ST_ShapeType(LIGHTNINGBOLT_TYPE,"lightningBolt");

	public static final int HEART_TYPE = 75;

	public static final ST_ShapeType HEART = new ST_ShapeType(HEART_TYPE,"heart");

	public static final int SUN_TYPE = 76;

	public static final ST_ShapeType SUN = new ST_ShapeType(SUN_TYPE,"sun");

	public static final int MOON_TYPE = 77;

	public static final ST_ShapeType MOON = new ST_ShapeType(MOON_TYPE,"moon");

	public static final int SMILEYFACE_TYPE = 78;

	public static final ST_ShapeType SMILEYFACE = new ST_ShapeType(SMILEYFACE_TYPE,"smileyFace");

	public static final int IRREGULARSEAL1_TYPE = 79;

	public static final ST_ShapeType IRREGULARSEAL1 = new ST_ShapeType(IRREGULARSEAL1_TYPE,"irregularSeal1");

	public static final int IRREGULARSEAL2_TYPE = 80;

	public static final ST_ShapeType IRREGULARSEAL2 = new ST_ShapeType(IRREGULARSEAL2_TYPE,"irregularSeal2");

	public static final int FOLDEDCORNER_TYPE = 81;

	public static final ST_ShapeType FOLDEDCORNER = new ST_ShapeType(FOLDEDCORNER_TYPE,"foldedCorner");

	public static final int BEVEL_TYPE = 82;

	public static final ST_ShapeType BEVEL = new ST_ShapeType(BEVEL_TYPE,"bevel");

	public static final int FRAME_TYPE = 83;

	public static final ST_ShapeType FRAME = new ST_ShapeType(FRAME_TYPE,"frame");

	public static final int HALFFRAME_TYPE = 84;

	public static final ST_ShapeType HALFFRAME = new ST_ShapeType(HALFFRAME_TYPE,"halfFrame");

	public static final int CORNER_TYPE = 85;

	public static final ST_ShapeType CORNER = new ST_ShapeType(CORNER_TYPE,"corner");

	public static final int DIAGSTRIPE_TYPE = 86;

	public static final ST_ShapeType DIAGSTRIPE = new ST_ShapeType(DIAGSTRIPE_TYPE,"diagStripe");

	public static final int CHORD_TYPE = 87;

	public static final ST_ShapeType CHORD = new ST_ShapeType(CHORD_TYPE,"chord");

	public static final int ARC_TYPE = 88;

	public static final ST_ShapeType ARC = new ST_ShapeType(ARC_TYPE,"arc");

	public static final int LEFTBRACKET_TYPE = 89;

	public static final ST_ShapeType LEFTBRACKET = new ST_ShapeType(LEFTBRACKET_TYPE,"leftBracket");

	public static final int RIGHTBRACKET_TYPE = 90;

	public static final ST_ShapeType RIGHTBRACKET = new ST_ShapeType(RIGHTBRACKET_TYPE,"rightBracket");

	public static final int LEFTBRACE_TYPE = 91;

	public static final ST_ShapeType LEFTBRACE = new ST_ShapeType(LEFTBRACE_TYPE,"leftBrace");

	public static final int RIGHTBRACE_TYPE = 92;

	public static final ST_ShapeType RIGHTBRACE = new ST_ShapeType(RIGHTBRACE_TYPE,"rightBrace");

	public static final int BRACKETPAIR_TYPE = 93;

	public static final ST_ShapeType BRACKETPAIR = new ST_ShapeType(BRACKETPAIR_TYPE,"bracketPair");

	public static final int BRACEPAIR_TYPE = 94;

	public static final ST_ShapeType BRACEPAIR = new ST_ShapeType(BRACEPAIR_TYPE,"bracePair");

	public static final int STRAIGHTCONNECTOR1_TYPE = 95;

	/**
	 * The connector tokens differ only in their trailing digit, for example "bentConnector2"
	 * versus "bentConnector3". Each is a separate key and a separate code, and nothing in this
	 * class groups them.
	 */
	public static final ST_ShapeType STRAIGHTCONNECTOR1 = new ST_ShapeType(STRAIGHTCONNECTOR1_TYPE,"straightConnector1");

	public static final int BENTCONNECTOR2_TYPE = 96;

	public static final ST_ShapeType BENTCONNECTOR2 = new ST_ShapeType(BENTCONNECTOR2_TYPE,"bentConnector2");

	public static final int BENTCONNECTOR3_TYPE = 97;

	public static final ST_ShapeType BENTCONNECTOR3 = new ST_ShapeType(BENTCONNECTOR3_TYPE,"bentConnector3");

	public static final int BENTCONNECTOR4_TYPE = 98;

	public static final ST_ShapeType BENTCONNECTOR4 = new ST_ShapeType(BENTCONNECTOR4_TYPE,"bentConnector4");

	public static final int BENTCONNECTOR5_TYPE = 99;

	public static final ST_ShapeType BENTCONNECTOR5 = new ST_ShapeType(BENTCONNECTOR5_TYPE,"bentConnector5");

	public static final int CURVEDCONNECTOR2_TYPE = 100;

	public static final ST_ShapeType CURVEDCONNECTOR2 = new ST_ShapeType(CURVEDCONNECTOR2_TYPE,"curvedConnector2");

	public static final int CURVEDCONNECTOR3_TYPE = 101;

	public static final ST_ShapeType CURVEDCONNECTOR3 = new ST_ShapeType(CURVEDCONNECTOR3_TYPE,"curvedConnector3");

	public static final int CURVEDCONNECTOR4_TYPE = 102;

	public static final ST_ShapeType CURVEDCONNECTOR4 = new ST_ShapeType(CURVEDCONNECTOR4_TYPE,"curvedConnector4");

	public static final int CURVEDCONNECTOR5_TYPE = 103;

	public static final ST_ShapeType CURVEDCONNECTOR5 = new ST_ShapeType(CURVEDCONNECTOR5_TYPE,"curvedConnector5");

	public static final int CALLOUT1_TYPE = 104;

	public static final ST_ShapeType CALLOUT1 = new ST_ShapeType(CALLOUT1_TYPE,"callout1");

	public static final int CALLOUT2_TYPE = 105;

	public static final ST_ShapeType CALLOUT2 = new ST_ShapeType(CALLOUT2_TYPE,"callout2");

	public static final int CALLOUT3_TYPE = 106;

	public static final ST_ShapeType CALLOUT3 = new ST_ShapeType(CALLOUT3_TYPE,"callout3");

	public static final int ACCENTCALLOUT1_TYPE = 107;

	public static final ST_ShapeType ACCENTCALLOUT1 = new ST_ShapeType(ACCENTCALLOUT1_TYPE,"accentCallout1");

	public static final int ACCENTCALLOUT2_TYPE = 108;

	public static final ST_ShapeType ACCENTCALLOUT2 = new ST_ShapeType(ACCENTCALLOUT2_TYPE,"accentCallout2");

	public static final int ACCENTCALLOUT3_TYPE = 109;

	public static final ST_ShapeType ACCENTCALLOUT3 = new ST_ShapeType(ACCENTCALLOUT3_TYPE,"accentCallout3");

	public static final int BORDERCALLOUT1_TYPE = 110;

	public static final ST_ShapeType BORDERCALLOUT1 = new ST_ShapeType(BORDERCALLOUT1_TYPE,"borderCallout1");

	public static final int BORDERCALLOUT2_TYPE = 111;

	public static final ST_ShapeType BORDERCALLOUT2 = new ST_ShapeType(BORDERCALLOUT2_TYPE,"borderCallout2");

	public static final int BORDERCALLOUT3_TYPE = 112;

	public static final ST_ShapeType BORDERCALLOUT3 = new ST_ShapeType(BORDERCALLOUT3_TYPE,"borderCallout3");

	public static final int ACCENTBORDERCALLOUT1_TYPE = 113;

	public static final ST_ShapeType ACCENTBORDERCALLOUT1 = new ST_ShapeType(ACCENTBORDERCALLOUT1_TYPE,"accentBorderCallout1");

	public static final int ACCENTBORDERCALLOUT2_TYPE = 114;

	public static final ST_ShapeType ACCENTBORDERCALLOUT2 = new ST_ShapeType(ACCENTBORDERCALLOUT2_TYPE,"accentBorderCallout2");

	public static final int ACCENTBORDERCALLOUT3_TYPE = 115;

	public static final ST_ShapeType ACCENTBORDERCALLOUT3 = new ST_ShapeType(ACCENTBORDERCALLOUT3_TYPE,"accentBorderCallout3");

	public static final int WEDGERECTCALLOUT_TYPE = 116;

	public static final ST_ShapeType WEDGERECTCALLOUT = new ST_ShapeType(WEDGERECTCALLOUT_TYPE,"wedgeRectCallout");

	public static final int WEDGEROUNDRECTCALLOUT_TYPE = 117;

	public static final ST_ShapeType WEDGEROUNDRECTCALLOUT = new ST_ShapeType(WEDGEROUNDRECTCALLOUT_TYPE,"wedgeRoundRectCallout");

	public static final int WEDGEELLIPSECALLOUT_TYPE = 118;

	public static final ST_ShapeType WEDGEELLIPSECALLOUT = new ST_ShapeType(WEDGEELLIPSECALLOUT_TYPE,"wedgeEllipseCallout");

	public static final int CLOUDCALLOUT_TYPE = 119;

	public static final ST_ShapeType CLOUDCALLOUT = new ST_ShapeType(CLOUDCALLOUT_TYPE,"cloudCallout");

	public static final int CLOUD_TYPE = 120;

	public static final ST_ShapeType CLOUD = new ST_ShapeType(CLOUD_TYPE,"cloud");

	public static final int RIBBON_TYPE = 121;

	public static final ST_ShapeType RIBBON = new ST_ShapeType(RIBBON_TYPE,"ribbon");

	public static final int RIBBON2_TYPE = 122;

	public static final ST_ShapeType RIBBON2 = new ST_ShapeType(RIBBON2_TYPE,"ribbon2");

	public static final int ELLIPSERIBBON_TYPE = 123;

	public static final ST_ShapeType ELLIPSERIBBON = new ST_ShapeType(ELLIPSERIBBON_TYPE,"ellipseRibbon");

	public static final int ELLIPSERIBBON2_TYPE = 124;

	public static final ST_ShapeType ELLIPSERIBBON2 = new ST_ShapeType(ELLIPSERIBBON2_TYPE,"ellipseRibbon2");

	public static final int LEFTRIGHTRIBBON_TYPE = 125;

	public static final ST_ShapeType LEFTRIGHTRIBBON = new ST_ShapeType(LEFTRIGHTRIBBON_TYPE,"leftRightRibbon");

	public static final int VERTICALSCROLL_TYPE = 126;

	public static final ST_ShapeType VERTICALSCROLL = new ST_ShapeType(VERTICALSCROLL_TYPE,"verticalScroll");

	public static final int HORIZONTALSCROLL_TYPE = 127;

	public static final ST_ShapeType HORIZONTALSCROLL = new ST_ShapeType(HORIZONTALSCROLL_TYPE,"horizontalScroll");

	public static final int WAVE_TYPE = 128;

	public static final ST_ShapeType WAVE = new ST_ShapeType(WAVE_TYPE,"wave");

	public static final int DOUBLEWAVE_TYPE = 129;

	public static final ST_ShapeType DOUBLEWAVE = new ST_ShapeType(DOUBLEWAVE_TYPE,"doubleWave");

	public static final int PLUS_TYPE = 130;

	public static final ST_ShapeType PLUS = new ST_ShapeType(PLUS_TYPE,"plus");

	public static final int FLOWCHARTPROCESS_TYPE = 131;

	public static final ST_ShapeType FLOWCHARTPROCESS = new ST_ShapeType(FLOWCHARTPROCESS_TYPE,"flowChartProcess");

	public static final int FLOWCHARTDECISION_TYPE = 132;

	public static final ST_ShapeType FLOWCHARTDECISION = new ST_ShapeType(FLOWCHARTDECISION_TYPE,"flowChartDecision");

	public static final int FLOWCHARTINPUTOUTPUT_TYPE = 133;

	public static final ST_ShapeType FLOWCHARTINPUTOUTPUT = new ST_ShapeType(FLOWCHARTINPUTOUTPUT_TYPE,"flowChartInputOutput");

	public static final int FLOWCHARTPREDEFINEDPROCESS_TYPE = 134;

	public static final ST_ShapeType FLOWCHARTPREDEFINEDPROCESS = new ST_ShapeType(FLOWCHARTPREDEFINEDPROCESS_TYPE,"flowChartPredefinedProcess");

	public static final int FLOWCHARTINTERNALSTORAGE_TYPE = 135;

	public static final ST_ShapeType FLOWCHARTINTERNALSTORAGE = new ST_ShapeType(FLOWCHARTINTERNALSTORAGE_TYPE,"flowChartInternalStorage");

	public static final int FLOWCHARTDOCUMENT_TYPE = 136;

	public static final ST_ShapeType FLOWCHARTDOCUMENT = new ST_ShapeType(FLOWCHARTDOCUMENT_TYPE,"flowChartDocument");

	public static final int FLOWCHARTMULTIDOCUMENT_TYPE = 137;

	public static final ST_ShapeType FLOWCHARTMULTIDOCUMENT = new ST_ShapeType(FLOWCHARTMULTIDOCUMENT_TYPE,"flowChartMultidocument");

	public static final int FLOWCHARTTERMINATOR_TYPE = 138;

	public static final ST_ShapeType FLOWCHARTTERMINATOR = new ST_ShapeType(FLOWCHARTTERMINATOR_TYPE,"flowChartTerminator");

	public static final int FLOWCHARTPREPARATION_TYPE = 139;

	public static final ST_ShapeType FLOWCHARTPREPARATION = new ST_ShapeType(FLOWCHARTPREPARATION_TYPE,"flowChartPreparation");

	public static final int FLOWCHARTMANUALINPUT_TYPE = 140;

	public static final ST_ShapeType FLOWCHARTMANUALINPUT = new ST_ShapeType(FLOWCHARTMANUALINPUT_TYPE,"flowChartManualInput");

	public static final int FLOWCHARTMANUALOPERATION_TYPE = 141;

	public static final ST_ShapeType FLOWCHARTMANUALOPERATION = new ST_ShapeType(FLOWCHARTMANUALOPERATION_TYPE,"flowChartManualOperation");

	public static final int FLOWCHARTCONNECTOR_TYPE = 142;

	public static final ST_ShapeType FLOWCHARTCONNECTOR = new ST_ShapeType(FLOWCHARTCONNECTOR_TYPE,"flowChartConnector");

	public static final int FLOWCHARTPUNCHEDCARD_TYPE = 143;

	public static final ST_ShapeType FLOWCHARTPUNCHEDCARD = new ST_ShapeType(FLOWCHARTPUNCHEDCARD_TYPE,"flowChartPunchedCard");

	public static final int FLOWCHARTPUNCHEDTAPE_TYPE = 144;

	public static final ST_ShapeType FLOWCHARTPUNCHEDTAPE = new ST_ShapeType(FLOWCHARTPUNCHEDTAPE_TYPE,"flowChartPunchedTape");

	public static final int FLOWCHARTSUMMINGJUNCTION_TYPE = 145;

	public static final ST_ShapeType FLOWCHARTSUMMINGJUNCTION = new ST_ShapeType(FLOWCHARTSUMMINGJUNCTION_TYPE,"flowChartSummingJunction");

	public static final int FLOWCHARTOR_TYPE = 146;

	public static final ST_ShapeType FLOWCHARTOR = new ST_ShapeType(FLOWCHARTOR_TYPE,"flowChartOr");

	public static final int FLOWCHARTCOLLATE_TYPE = 147;

	public static final ST_ShapeType FLOWCHARTCOLLATE = new ST_ShapeType(FLOWCHARTCOLLATE_TYPE,"flowChartCollate");

	public static final int FLOWCHARTSORT_TYPE = 148;

	public static final ST_ShapeType FLOWCHARTSORT = new ST_ShapeType(FLOWCHARTSORT_TYPE,"flowChartSort");

	public static final int FLOWCHARTEXTRACT_TYPE = 149;

	public static final ST_ShapeType FLOWCHARTEXTRACT = new ST_ShapeType(FLOWCHARTEXTRACT_TYPE,"flowChartExtract");

	public static final int FLOWCHARTMERGE_TYPE = 150;

	public static final ST_ShapeType FLOWCHARTMERGE = new ST_ShapeType(FLOWCHARTMERGE_TYPE,"flowChartMerge");

	public static final int FLOWCHARTOFFLINESTORAGE_TYPE = 151;

	public static final ST_ShapeType FLOWCHARTOFFLINESTORAGE = new ST_ShapeType(FLOWCHARTOFFLINESTORAGE_TYPE,"flowChartOfflineStorage");

	public static final int FLOWCHARTONLINESTORAGE_TYPE = 152;

	public static final ST_ShapeType FLOWCHARTONLINESTORAGE = new ST_ShapeType(FLOWCHARTONLINESTORAGE_TYPE,"flowChartOnlineStorage");

	public static final int FLOWCHARTMAGNETICTAPE_TYPE = 153;

	public static final ST_ShapeType FLOWCHARTMAGNETICTAPE = new ST_ShapeType(FLOWCHARTMAGNETICTAPE_TYPE,"flowChartMagneticTape");

	public static final int FLOWCHARTMAGNETICDISK_TYPE = 154;

	public static final ST_ShapeType FLOWCHARTMAGNETICDISK = new ST_ShapeType(FLOWCHARTMAGNETICDISK_TYPE,"flowChartMagneticDisk");

	public static final int FLOWCHARTMAGNETICDRUM_TYPE = 155;

	public static final ST_ShapeType FLOWCHARTMAGNETICDRUM = new ST_ShapeType(FLOWCHARTMAGNETICDRUM_TYPE,"flowChartMagneticDrum");

	public static final int FLOWCHARTDISPLAY_TYPE = 156;

	public static final ST_ShapeType FLOWCHARTDISPLAY = new ST_ShapeType(FLOWCHARTDISPLAY_TYPE,"flowChartDisplay");

	public static final int FLOWCHARTDELAY_TYPE = 157;

	public static final ST_ShapeType FLOWCHARTDELAY = new ST_ShapeType(FLOWCHARTDELAY_TYPE,"flowChartDelay");

	public static final int FLOWCHARTALTERNATEPROCESS_TYPE = 158;

	public static final ST_ShapeType FLOWCHARTALTERNATEPROCESS = new ST_ShapeType(FLOWCHARTALTERNATEPROCESS_TYPE,"flowChartAlternateProcess");

	public static final int FLOWCHARTOFFPAGECONNECTOR_TYPE = 159;

	public static final ST_ShapeType FLOWCHARTOFFPAGECONNECTOR = new ST_ShapeType(FLOWCHARTOFFPAGECONNECTOR_TYPE,"flowChartOffpageConnector");

	public static final int ACTIONBUTTONBLANK_TYPE = 160;

	public static final ST_ShapeType ACTIONBUTTONBLANK = new ST_ShapeType(ACTIONBUTTONBLANK_TYPE,"actionButtonBlank");

	public static final int ACTIONBUTTONHOME_TYPE = 161;

	public static final ST_ShapeType ACTIONBUTTONHOME = new ST_ShapeType(ACTIONBUTTONHOME_TYPE,"actionButtonHome");

	public static final int ACTIONBUTTONHELP_TYPE = 162;

	public static final ST_ShapeType ACTIONBUTTONHELP = new ST_ShapeType(ACTIONBUTTONHELP_TYPE,"actionButtonHelp");

	public static final int ACTIONBUTTONINFORMATION_TYPE = 163;

	public static final ST_ShapeType ACTIONBUTTONINFORMATION = new ST_ShapeType(ACTIONBUTTONINFORMATION_TYPE,"actionButtonInformation");

	public static final int ACTIONBUTTONFORWARDNEXT_TYPE = 164;

	public static final ST_ShapeType ACTIONBUTTONFORWARDNEXT = new ST_ShapeType(ACTIONBUTTONFORWARDNEXT_TYPE,"actionButtonForwardNext");

	public static final int ACTIONBUTTONBACKPREVIOUS_TYPE = 165;

	public static final ST_ShapeType ACTIONBUTTONBACKPREVIOUS = new ST_ShapeType(ACTIONBUTTONBACKPREVIOUS_TYPE,"actionButtonBackPrevious");

	public static final int ACTIONBUTTONEND_TYPE = 166;

	public static final ST_ShapeType ACTIONBUTTONEND = new ST_ShapeType(ACTIONBUTTONEND_TYPE,"actionButtonEnd");

	public static final int ACTIONBUTTONBEGINNING_TYPE = 167;

	public static final ST_ShapeType ACTIONBUTTONBEGINNING = new ST_ShapeType(ACTIONBUTTONBEGINNING_TYPE,"actionButtonBeginning");

	public static final int ACTIONBUTTONRETURN_TYPE = 168;

	public static final ST_ShapeType ACTIONBUTTONRETURN = new ST_ShapeType(ACTIONBUTTONRETURN_TYPE,"actionButtonReturn");

	public static final int ACTIONBUTTONDOCUMENT_TYPE = 169;

	public static final ST_ShapeType ACTIONBUTTONDOCUMENT = new ST_ShapeType(ACTIONBUTTONDOCUMENT_TYPE,"actionButtonDocument");

	public static final int ACTIONBUTTONSOUND_TYPE = 170;

	public static final ST_ShapeType ACTIONBUTTONSOUND = new ST_ShapeType(ACTIONBUTTONSOUND_TYPE,"actionButtonSound");

	public static final int ACTIONBUTTONMOVIE_TYPE = 171;

	public static final ST_ShapeType ACTIONBUTTONMOVIE = new ST_ShapeType(ACTIONBUTTONMOVIE_TYPE,"actionButtonMovie");

	public static final int GEAR6_TYPE = 172;

	public static final ST_ShapeType GEAR6 = new ST_ShapeType(GEAR6_TYPE,"gear6");

	public static final int GEAR9_TYPE = 173;

	public static final ST_ShapeType GEAR9 = new ST_ShapeType(GEAR9_TYPE,"gear9");

	public static final int FUNNEL_TYPE = 174;

	public static final ST_ShapeType FUNNEL = new ST_ShapeType(FUNNEL_TYPE,"funnel");

	public static final int MATHPLUS_TYPE = 175;

	public static final ST_ShapeType MATHPLUS = new ST_ShapeType(MATHPLUS_TYPE,"mathPlus");

	public static final int MATHMINUS_TYPE = 176;

	public static final ST_ShapeType MATHMINUS = new ST_ShapeType(MATHMINUS_TYPE,"mathMinus");

	public static final int MATHMULTIPLY_TYPE = 177;

	public static final ST_ShapeType MATHMULTIPLY = new ST_ShapeType(MATHMULTIPLY_TYPE,"mathMultiply");

	public static final int MATHDIVIDE_TYPE = 178;

	public static final ST_ShapeType MATHDIVIDE = new ST_ShapeType(MATHDIVIDE_TYPE,"mathDivide");

	public static final int MATHEQUAL_TYPE = 179;

	public static final ST_ShapeType MATHEQUAL = new ST_ShapeType(MATHEQUAL_TYPE,"mathEqual");

	public static final int MATHNOTEQUAL_TYPE = 180;

	public static final ST_ShapeType MATHNOTEQUAL = new ST_ShapeType(MATHNOTEQUAL_TYPE,"mathNotEqual");

	public static final int CORNERTABS_TYPE = 181;

	public static final ST_ShapeType CORNERTABS = new ST_ShapeType(CORNERTABS_TYPE,"cornerTabs");

	public static final int SQUARETABS_TYPE = 182;

	public static final ST_ShapeType SQUARETABS = new ST_ShapeType(SQUARETABS_TYPE,"squareTabs");

	public static final int PLAQUETABS_TYPE = 183;

	public static final ST_ShapeType PLAQUETABS = new ST_ShapeType(PLAQUETABS_TYPE,"plaqueTabs");

	public static final int CHARTX_TYPE = 184;

	public static final ST_ShapeType CHARTX = new ST_ShapeType(CHARTX_TYPE,"chartX");

	public static final int CHARTSTAR_TYPE = 185;

	public static final ST_ShapeType CHARTSTAR = new ST_ShapeType(CHARTSTAR_TYPE,"chartStar");

	/**
	 * `CHARTPLUS_TYPE` is the highest code. A shape added later needs three parts: a fresh code,
	 * an instance created here above `_memberTable`, and a matching `put` in `init()`. Without the
	 * `put`, `valueOf` would reject its token and `enumerate` would skip it.
	 */
	public static final int CHARTPLUS_TYPE = 186;

	public static final ST_ShapeType CHARTPLUS = new ST_ShapeType(CHARTPLUS_TYPE,"chartPlus");

	/**
	 * Private, so outside code cannot create new shape types; the only instances are the constants
	 * built in the static field initializers above. The `int` and the string are kept as given,
	 * with no check that either one is unique.
	 */
	private ST_ShapeType(int type, String s)
	{
		// Copies the code into the final field, which is the value `getType` will later return.
		this.type = type;
		// Runs after the field initializer that sets `stringValue` to null, because instance field
		// initializers run before the constructor body. So the final value is always the argument
		// `s`.
		stringValue = s;
	}


	/**
	 * Returns the values of the shared table, so callers see every shape that `init()` registered.
	 * `Hashtable` promises no iteration order, so shapes do not arrive sorted by code or in
	 * declaration order. The `Enumeration` is raw, so each element has to be cast to
	 * `ST_ShapeType` by the caller.
	 */
	public static Enumeration enumerate()
	{
		// Reads the static table, which `init()` filled during class initialization. No code here
		// changes the table afterwards, so every call walks the same set of entries.
		return _memberTable.elements();
	}


	/**
	 * Gives the `int` code fixed when the instance was built, for example 34 for `ELLIPSE`.
	 * Because each constant has its own code, callers can `switch` on this value with the `*_TYPE`
	 * constants as case labels.
	 */
	public int getType()
	{
		return type;
	}


	/**
	 * Builds the token-to-instance map used by `valueOf` and `enumerate`. It runs only once, from
	 * the static initializer of `_memberTable`, and that declaration comes last in the class, so
	 * every constant already holds its instance. If the table declaration moved above the
	 * constants, these `put` calls would pass null values, `Hashtable` would throw
	 * `NullPointerException`, and class initialization would fail.
	 */
	private static Hashtable init( )
	{
		// A `Hashtable` refuses null keys and values, so every constant referenced below must
		// already be built. A repeated key in a later `put` would silently replace the earlier
		// entry, leaving that earlier shape unreachable through `valueOf` and `enumerate`.
		Hashtable hashTable= new Hashtable( );
		// Each key repeats the token given to the matching constant's constructor, so
		// `valueOf(LINE.toString())` yields `LINE` itself. This entry and all the following ones
		// keep that pairing.
		hashTable.put ("line",LINE);
		hashTable.put ("lineInv",LINEINV);
		hashTable.put ("triangle",TRIANGLE);
		hashTable.put ("rtTriangle",RTTRIANGLE);
		hashTable.put ("rect",RECT);
		hashTable.put ("diamond",DIAMOND);
		hashTable.put ("parallelogram",PARALLELOGRAM);
		hashTable.put ("trapezoid",TRAPEZOID);
		hashTable.put ("nonIsoscelesTrapezoid",NONISOSCELESTRAPEZOID);
		hashTable.put ("pentagon",PENTAGON);
		hashTable.put ("hexagon",HEXAGON);
		hashTable.put ("heptagon",HEPTAGON);
		hashTable.put ("octagon",OCTAGON);
		hashTable.put ("decagon",DECAGON);
		hashTable.put ("dodecagon",DODECAGON);
		hashTable.put ("star4",STAR4);
		hashTable.put ("star5",STAR5);
		hashTable.put ("star6",STAR6);
		hashTable.put ("star7",STAR7);
		hashTable.put ("star8",STAR8);
		hashTable.put ("star10",STAR10);
		hashTable.put ("star12",STAR12);
		hashTable.put ("star16",STAR16);
		hashTable.put ("star24",STAR24);
		hashTable.put ("star32",STAR32);
		hashTable.put ("roundRect",ROUNDRECT);
		hashTable.put ("round1Rect",ROUND1RECT);
		hashTable.put ("round2SameRect",ROUND2SAMERECT);
		hashTable.put ("round2DiagRect",ROUND2DIAGRECT);
		hashTable.put ("snipRoundRect",SNIPROUNDRECT);
		hashTable.put ("snip1Rect",SNIP1RECT);
		hashTable.put ("snip2SameRect",SNIP2SAMERECT);
		hashTable.put ("snip2DiagRect",SNIP2DIAGRECT);
		hashTable.put ("plaque",PLAQUE);
		hashTable.put ("ellipse",ELLIPSE);
		hashTable.put ("teardrop",TEARDROP);
		hashTable.put ("homePlate",HOMEPLATE);
		hashTable.put ("chevron",CHEVRON);
		hashTable.put ("pieWedge",PIEWEDGE);
		hashTable.put ("pie",PIE);
		hashTable.put ("blockArc",BLOCKARC);
		hashTable.put ("donut",DONUT);
		hashTable.put ("noSmoking",NOSMOKING);
		hashTable.put ("rightArrow",RIGHTARROW);
		hashTable.put ("leftArrow",LEFTARROW);
		hashTable.put ("upArrow",UPARROW);
		hashTable.put ("downArrow",DOWNARROW);
		hashTable.put ("stripedRightArrow",STRIPEDRIGHTARROW);
		hashTable.put ("notchedRightArrow",NOTCHEDRIGHTARROW);
		hashTable.put ("bentUpArrow",BENTUPARROW);
		hashTable.put ("leftRightArrow",LEFTRIGHTARROW);
		hashTable.put ("upDownArrow",UPDOWNARROW);
		hashTable.put ("leftUpArrow",LEFTUPARROW);
		hashTable.put ("leftRightUpArrow",LEFTRIGHTUPARROW);
		hashTable.put ("quadArrow",QUADARROW);
		hashTable.put ("leftArrowCallout",LEFTARROWCALLOUT);
		hashTable.put ("rightArrowCallout",RIGHTARROWCALLOUT);
		hashTable.put ("upArrowCallout",UPARROWCALLOUT);
		hashTable.put ("downArrowCallout",DOWNARROWCALLOUT);
		hashTable.put ("leftRightArrowCallout",LEFTRIGHTARROWCALLOUT);
		hashTable.put ("upDownArrowCallout",UPDOWNARROWCALLOUT);
		hashTable.put ("quadArrowCallout",QUADARROWCALLOUT);
		hashTable.put ("bentArrow",BENTARROW);
		hashTable.put ("uturnArrow",UTURNARROW);
		hashTable.put ("circularArrow",CIRCULARARROW);
		hashTable.put ("leftCircularArrow",LEFTCIRCULARARROW);
		hashTable.put ("leftRightCircularArrow",LEFTRIGHTCIRCULARARROW);
		hashTable.put ("curvedRightArrow",CURVEDRIGHTARROW);
		hashTable.put ("curvedLeftArrow",CURVEDLEFTARROW);
		hashTable.put ("curvedUpArrow",CURVEDUPARROW);
		hashTable.put ("curvedDownArrow",CURVEDDOWNARROW);
		hashTable.put ("swooshArrow",SWOOSHARROW);
		hashTable.put ("cube",CUBE);
		hashTable.put ("can",CAN);
		hashTable.put ("lightningBolt",LIGHTNINGBOLT);
		hashTable.put ("heart",HEART);
		hashTable.put ("sun",SUN);
		hashTable.put ("moon",MOON);
		hashTable.put ("smileyFace",SMILEYFACE);
		hashTable.put ("irregularSeal1",IRREGULARSEAL1);
		hashTable.put ("irregularSeal2",IRREGULARSEAL2);
		hashTable.put ("foldedCorner",FOLDEDCORNER);
		hashTable.put ("bevel",BEVEL);
		hashTable.put ("frame",FRAME);
		hashTable.put ("halfFrame",HALFFRAME);
		hashTable.put ("corner",CORNER);
		hashTable.put ("diagStripe",DIAGSTRIPE);
		hashTable.put ("chord",CHORD);
		hashTable.put ("arc",ARC);
		hashTable.put ("leftBracket",LEFTBRACKET);
		hashTable.put ("rightBracket",RIGHTBRACKET);
		hashTable.put ("leftBrace",LEFTBRACE);
		hashTable.put ("rightBrace",RIGHTBRACE);
		hashTable.put ("bracketPair",BRACKETPAIR);
		hashTable.put ("bracePair",BRACEPAIR);
		hashTable.put ("straightConnector1",STRAIGHTCONNECTOR1);
		hashTable.put ("bentConnector2",BENTCONNECTOR2);
		hashTable.put ("bentConnector3",BENTCONNECTOR3);
		hashTable.put ("bentConnector4",BENTCONNECTOR4);
		hashTable.put ("bentConnector5",BENTCONNECTOR5);
		hashTable.put ("curvedConnector2",CURVEDCONNECTOR2);
		hashTable.put ("curvedConnector3",CURVEDCONNECTOR3);
		hashTable.put ("curvedConnector4",CURVEDCONNECTOR4);
		hashTable.put ("curvedConnector5",CURVEDCONNECTOR5);
		hashTable.put ("callout1",CALLOUT1);
		hashTable.put ("callout2",CALLOUT2);
		hashTable.put ("callout3",CALLOUT3);
		hashTable.put ("accentCallout1",ACCENTCALLOUT1);
		hashTable.put ("accentCallout2",ACCENTCALLOUT2);
		hashTable.put ("accentCallout3",ACCENTCALLOUT3);
		hashTable.put ("borderCallout1",BORDERCALLOUT1);
		hashTable.put ("borderCallout2",BORDERCALLOUT2);
		hashTable.put ("borderCallout3",BORDERCALLOUT3);
		hashTable.put ("accentBorderCallout1",ACCENTBORDERCALLOUT1);
		hashTable.put ("accentBorderCallout2",ACCENTBORDERCALLOUT2);
		hashTable.put ("accentBorderCallout3",ACCENTBORDERCALLOUT3);
		hashTable.put ("wedgeRectCallout",WEDGERECTCALLOUT);
		hashTable.put ("wedgeRoundRectCallout",WEDGEROUNDRECTCALLOUT);
		hashTable.put ("wedgeEllipseCallout",WEDGEELLIPSECALLOUT);
		hashTable.put ("cloudCallout",CLOUDCALLOUT);
		hashTable.put ("cloud",CLOUD);
		hashTable.put ("ribbon",RIBBON);
		hashTable.put ("ribbon2",RIBBON2);
		hashTable.put ("ellipseRibbon",ELLIPSERIBBON);
		hashTable.put ("ellipseRibbon2",ELLIPSERIBBON2);
		hashTable.put ("leftRightRibbon",LEFTRIGHTRIBBON);
		hashTable.put ("verticalScroll",VERTICALSCROLL);
		hashTable.put ("horizontalScroll",HORIZONTALSCROLL);
		hashTable.put ("wave",WAVE);
		hashTable.put ("doubleWave",DOUBLEWAVE);
		hashTable.put ("plus",PLUS);
		// The flowchart keys begin with "flowChart" in this exact case. A token such as
		// "flowchartProcess" would miss the table and make `valueOf` throw.
		hashTable.put ("flowChartProcess",FLOWCHARTPROCESS);
		hashTable.put ("flowChartDecision",FLOWCHARTDECISION);
		hashTable.put ("flowChartInputOutput",FLOWCHARTINPUTOUTPUT);
		hashTable.put ("flowChartPredefinedProcess",FLOWCHARTPREDEFINEDPROCESS);
		hashTable.put ("flowChartInternalStorage",FLOWCHARTINTERNALSTORAGE);
		hashTable.put ("flowChartDocument",FLOWCHARTDOCUMENT);
		hashTable.put ("flowChartMultidocument",FLOWCHARTMULTIDOCUMENT);
		hashTable.put ("flowChartTerminator",FLOWCHARTTERMINATOR);
		hashTable.put ("flowChartPreparation",FLOWCHARTPREPARATION);
		hashTable.put ("flowChartManualInput",FLOWCHARTMANUALINPUT);
		hashTable.put ("flowChartManualOperation",FLOWCHARTMANUALOPERATION);
		hashTable.put ("flowChartConnector",FLOWCHARTCONNECTOR);
		hashTable.put ("flowChartPunchedCard",FLOWCHARTPUNCHEDCARD);
		hashTable.put ("flowChartPunchedTape",FLOWCHARTPUNCHEDTAPE);
		hashTable.put ("flowChartSummingJunction",FLOWCHARTSUMMINGJUNCTION);
		hashTable.put ("flowChartOr",FLOWCHARTOR);
		hashTable.put ("flowChartCollate",FLOWCHARTCOLLATE);
		hashTable.put ("flowChartSort",FLOWCHARTSORT);
		hashTable.put ("flowChartExtract",FLOWCHARTEXTRACT);
		hashTable.put ("flowChartMerge",FLOWCHARTMERGE);
		hashTable.put ("flowChartOfflineStorage",FLOWCHARTOFFLINESTORAGE);
		hashTable.put ("flowChartOnlineStorage",FLOWCHARTONLINESTORAGE);
		hashTable.put ("flowChartMagneticTape",FLOWCHARTMAGNETICTAPE);
		hashTable.put ("flowChartMagneticDisk",FLOWCHARTMAGNETICDISK);
		hashTable.put ("flowChartMagneticDrum",FLOWCHARTMAGNETICDRUM);
		hashTable.put ("flowChartDisplay",FLOWCHARTDISPLAY);
		hashTable.put ("flowChartDelay",FLOWCHARTDELAY);
		hashTable.put ("flowChartAlternateProcess",FLOWCHARTALTERNATEPROCESS);
		hashTable.put ("flowChartOffpageConnector",FLOWCHARTOFFPAGECONNECTOR);
		hashTable.put ("actionButtonBlank",ACTIONBUTTONBLANK);
		hashTable.put ("actionButtonHome",ACTIONBUTTONHOME);
		hashTable.put ("actionButtonHelp",ACTIONBUTTONHELP);
		hashTable.put ("actionButtonInformation",ACTIONBUTTONINFORMATION);
		hashTable.put ("actionButtonForwardNext",ACTIONBUTTONFORWARDNEXT);
		hashTable.put ("actionButtonBackPrevious",ACTIONBUTTONBACKPREVIOUS);
		hashTable.put ("actionButtonEnd",ACTIONBUTTONEND);
		hashTable.put ("actionButtonBeginning",ACTIONBUTTONBEGINNING);
		hashTable.put ("actionButtonReturn",ACTIONBUTTONRETURN);
		hashTable.put ("actionButtonDocument",ACTIONBUTTONDOCUMENT);
		hashTable.put ("actionButtonSound",ACTIONBUTTONSOUND);
		hashTable.put ("actionButtonMovie",ACTIONBUTTONMOVIE);
		hashTable.put ("gear6",GEAR6);
		hashTable.put ("gear9",GEAR9);
		hashTable.put ("funnel",FUNNEL);
		hashTable.put ("mathPlus",MATHPLUS);
		hashTable.put ("mathMinus",MATHMINUS);
		hashTable.put ("mathMultiply",MATHMULTIPLY);
		hashTable.put ("mathDivide",MATHDIVIDE);
		hashTable.put ("mathEqual",MATHEQUAL);
		hashTable.put ("mathNotEqual",MATHNOTEQUAL);
		hashTable.put ("cornerTabs",CORNERTABS);
		hashTable.put ("squareTabs",SQUARETABS);
		hashTable.put ("plaqueTabs",PLAQUETABS);
		hashTable.put ("chartX",CHARTX);
		hashTable.put ("chartStar",CHARTSTAR);
		// The last `put` registers the constant with the highest code. Every constant added later
		// needs its own `put` here, before the `return`.
		hashTable.put ("chartPlus",CHARTPLUS);
		// The returned table becomes `_memberTable`. Because all the `put` calls are done by then,
		// code that reads `_memberTable` never sees a partly filled table.
		return hashTable;
	}


	/**
	 * Serialization hook called after an instance is read from a stream. It swaps the freshly
	 * built copy for the canonical constant, found through its stored token, so `==` comparisons
	 * and `switch` on `getType` keep working on deserialized data. Only `stringValue` decides the
	 * result; the serialized `type` is ignored. A token missing from the table makes `valueOf`
	 * throw `IllegalArgumentException`, which ends the deserialization.
	 */
	private Object readResolve()
	{
		// Depends on `_memberTable` already being filled. That holds because deserializing an
		// instance first initializes the class, which runs `init()`.
		return valueOf(stringValue);
	}


	/**
	 * Returns the token this constant was built with, for example "ellipse" for `ELLIPSE`. Writing
	 * the string out and reading it back through `valueOf` yields the same object.
	 */
	public String toString()
	{
		return stringValue;
	}


	/**
	 * Converts a token into its shared instance by a direct table lookup, so the cost does not
	 * grow with the number of shapes. The match is exact and case-sensitive, and no trimming is
	 * done, so " rect" and "Rect" both fail. Example: `valueOf("star5")` returns `STAR5`, whose
	 * `getType()` is 16.
	 */
	public static ST_ShapeType valueOf(String s)
	{
		// Stays null when the input is null, so null input falls through to the same error path as
		// an unknown token.
		Object o = null;

		// `Hashtable.get` throws `NullPointerException` for a null key, so this check is what
		// turns null input into the `IllegalArgumentException` below rather than an NPE.
		if ( s != null )
		{
			// Returns null when the token is not a key. The check that follows treats that the
			// same as null input.
			o = _memberTable.get(s);
		}

        // Both null input and unknown tokens arrive here. Callers get one exception type for
        // either case and never receive a null result.
        if (o == null )
		{
			// Concatenating onto an empty string makes a null `s` appear as the word "null". So
			// `valueOf(null)` reports "null is not a valid ST_ShapeType" instead of failing while
			// the message is built.
			String err = "" + s + " is not a valid ST_ShapeType";
			// Unchecked, so callers that parse untrusted token text need their own `try`/`catch`
			// if an unknown shape should not abort the caller.
			throw new IllegalArgumentException( err );
		}

		// The cast cannot fail, because `init()` only puts instances of this class into the raw
		// table.
		return (ST_ShapeType)o;
	}


	/**
	 * Final, and set once in the constructor. It is the value `getType` reports and that callers
	 * compare against the `*_TYPE` constants.
	 */
	private final int type;

	/**
	 * Holds the token used by `toString`, and the only field `readResolve` uses to find the
	 * canonical instance. Although not declared final, no code here assigns it after the
	 * constructor.
	 */
	private String stringValue =null;

	/**
	 * Declared last so that, with Java's textual static initialization order, `init()` runs only
	 * after every constant above exists. It is static and shared by `valueOf`, `enumerate` and
	 * `readResolve`, and no method here reassigns it or changes its contents after `init()`
	 * returns.
	 */
	private static Hashtable _memberTable=init();

}
