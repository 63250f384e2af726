/*
 * Holds the factory default for each user preference as a static field, grouped by comment banners
 * into general, viewer, chart, measurement and syntax settings. Values come from three places:
 * literals, entries picked by index from the allowed-value arrays in IOptionConstants, and
 * resource lookups through CoreResUtil. All of them run once, in declaration order, when the class
 * is initialized. If an integer lookup returns null or a non-Integer, the cast or unboxing throws
 * inside the static initializer and the class becomes unusable. Fields without final, such as the
 * font families and the script language, can be reassigned, and every reader sees the change.
 */
package com.qualara.java_client.core.common.prefs;

import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.uitools.util.IOptionConstants;

import java.awt.Color;
import java.util.Calendar;

public class PrefDefaults {

   /**
    * Not final and read from the resource strings at class load, so it follows the resource locale
    * in effect then and may be overwritten later by other code.
    */
   public static String DEF_DEFAULT_OLANG = CoreResUtil.getString("IDS_DEFAULT_OLANG");
   /**
    * Kept as text rather than a double, like most defaults here, so it can be stored and compared
    * in the same form as a saved preference string.
    */
   public static final String DEF_SMALL_SCI_VALUE = "0.0001";
   public static final String DEF_DEFAULT_JOURNAL = "On"; // ON/OFF
   /**
    * Index 0 of the allowed-values array. Reordering that array in IOptionConstants silently
    * changes this default, and the same holds for every index-picked field below.
    */
   public static final String DEF_SESS_JOURNAL_RECORD_MODE = (String)IOptionConstants.SESS_JOURNAL_RECORD_MODE_VALUES[0];
   public static final String DEF_SESS_JOURNAL_FILE_NAME = "statistics.jnl";
   public static final String DEF_NO_SCI_NOTATION = "false"; // true/false
   public static final String DEF_VAR_LIST_DISPLAY_LABELS = (String)IOptionConstants.VAR_LIST_DISPLAY_VALUES[0];
   /**
    * Index 1 is picked here, not the first allowed value; changing the index or the array order
    * changes the file sort default.
    */
   public static final String DEF_VAR_LIST_SORT_ORDER_FILE =(String) IOptionConstants.VAR_LIST_SORT_VALUES[1];
   /**
    * Also picks index 1 of its array rather than index 0.
    */
   public static final String DEF_CHAR_ENCODING = (String)IOptionConstants.CHAR_ENCODING_VALUES[1];
   public static final String DEF_OUTPUT_VIEWER_TYPE_AT_STARTUP = (String)IOptionConstants.OUTPUT_VIEWER_TYPE_AT_STARTUP_VALUES[0];
   public static final boolean DEF_OUTPUT_RAISE_VIEWER	= true;
   public static final boolean DEF_THREADS_AUTO = false;
   public static final int DEF_THREADS_NUM = 0;
   public static final boolean DEF_OUTPUT_SCROLL_TO_NEW = true;
   public static final String DEF_OUTPUT_SOUND = (String)IOptionConstants.OUTPUT_SOUND_VALUES[0];
   /**
    * Read once at class load, so a later change to the java.io.tmpdir property is not reflected
    * here.
    */
   public static final String DEF_GENERAL_TEMP_DIR = System.getProperty("java.io.tmpdir");
	public static final String DEF_FILE_LOCATIONS_HELP_CONFIG_DIR = ""; // default value
	/**
	 * Each integer resource field makes its own getBundle(null, null) call; the stored Object is
	 * cast to Integer and unboxed, so the resource entry must hold an Integer, not a numeric
	 * string.
	 */
	public static final int DEF_RECENTLY_USED_FILE_LIST =
			(Integer)(CoreResUtil.getBundle(null,null)).getObject("IDS_DEF_RECENTLY_USED_FILE_LIST");
	public static final boolean DEF_GENERAL_OPEN_SYNTAX_WINDOW = false;
	public static final boolean DEF_GENERAL_ONLY_ONE_DATASET = false;

   public static final boolean DEF_USE_ROLES = true;
   public static final String DEF_DIGIT_GROUPING = "No";
   public static final String DEF_LEAD_ZERO = "No";

   public static final String DEF_OXML_VERSION = "default";
   public static final String DEF_OUTPUT_ATTRIBUTES = "olang";
   public static final boolean DEF_AUTO_UPDATE = true;
   public static final boolean DEF_NPS_FEEDLESS_OPTION_OUT = false;


   public static final String DEF_OUTLINE_VARS = (String)IOptionConstants.OUTLINE_LABELING_VARIABLES_VALUES[0];
   public static final String DEF_OUTLINE_VALUES = (String)IOptionConstants.OUTLINE_LABELING_VARIABLE_VALUES_VALUES[0];
   public static final String DEF_TABLE_VARS = (String)IOptionConstants.PIVOT_LABELING_VARIABLES_VALUES[0];
   public static final String DEF_TABLE_VALUES = (String)IOptionConstants.PIVOT_LABELING_VARIABLE_VALUES_VALUES[0];
   /**
    * The category limit is stored as the string "24" and must be parsed by whoever uses it.
    */
   public static final String DEF_DESCRIPTIVES_MAX_CATES = "24";
   public static final String DEF_CURRENCY_SEPARATOR = (String)IOptionConstants.CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[0];
   public static final String DEF_CURRENCY_ALL_PREFIX = "";
   public static final String DEF_CURRENCY_ALL_SUFFIX = "";
   /**
    * Negative amounts default to a leading minus sign and a trailing single space, while the
    * all-values prefix and suffix stay empty.
    */
   public static final String DEF_CURRENCY_NEG_PREFIX = "-";
   public static final String DEF_CURRENCY_NEG_SUFFIX = " ";

   public static final String DEF_COL_WIDTH_ADJUST = (String)IOptionConstants.TABLES_COL_WIDTH_ADJUST_VALUES[1];
   public static final String DEF_EDITING_MODE = (String)IOptionConstants.TABLES_EDITING_MODE_VALUES[1];
   public static final String DEF_WIDE_TABLES = (String)IOptionConstants.TABLES_COPY_WIDE_VALUES[0];
   public static final String DEF_TABLE_LOOK_PATH = "None";
   /**
    * The row break "100" and cell break "10000" are strings, so callers parse them before any
    * numeric comparison.
    */
   public static final String DEF_ROWSBREAK = "100";
   public static final String DEF_CELLSBREAK = "10000";
   public static final String DEF_TOLERANCE = "1";
   public static final String DEF_FAST_TABLES = "light";
   public static final String DEF_TABLE_SUMMARY = "None";
   public static final int    DEF_TEXT_BIDI = 0;  // Bidi Support: integer from AWT Text dir. constants

   //
   // ViewerPrefs.
   //
   public static final String DEF_PRINTBACK 	 		  = (String)IOptionConstants.VIEWER_PRINTBACK_VALUES[0];
   /**
    * Every viewer contents default below uses index 0 of VIEWER_CONTENTS_VALUES except the notes
    * entry, and every justification uses index 0 of VIEWER_JUSTIFICATION_VALUES.
    */
   public static final String DEF_LOG_CONTENTS 	 		  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_WARNINGS_CONTENTS 	  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_WARNINGS_JUSTIFICATION  = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];
   /**
    * Notes are the one item type that starts with index 1 of the contents values instead of index
    * 0.
    */
   public static final String DEF_NOTES_CONTENTS 		  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[1];
   public static final String DEF_NOTES_JUSTIFICATION 	  = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];
   public static final String DEF_TITLE_CONTENTS 	 	  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_TITLE_JUSTIFICATION 	  = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];
   public static final String DEF_PAGE_TITLE_CONTENTS 	  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_PAGE_TITLE_JUSTIFICATION = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];
   public static final String DEF_PIVOT_TABLE_CONTENTS 	  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_PIVOT_TABLE_JUSTIFICATION = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];
   public static final String DEF_CHART_CONTENTS 	 	  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_CHART_JUSTIFICATION 	  = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];
   public static final String DEF_TEXT_OUTPUT_CONTENTS 	  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_GRAPH_CONTENTS 	 	  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_GRAPH_JUSTIFICATION 	  = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];
   public static final String DEF_MAP_CONTENTS 	 		  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_MAP_JUSTIFICATION 	  = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];
   public static final String DEF_TREE_MODEL_CONTENTS 	  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_TREE_JUSTIFICATION 	  = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];
   public static final String DEF_MODELVIEWER_CONTENTS 	  = (String)IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_MODEL_JUSTIFICATION 	  = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];

	public static final String DEF_GENERIC_JUSTIFICATION   = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];
   public static final String DEF_UNKNOWN_CONTENTS 	 	  = (String) IOptionConstants.VIEWER_CONTENTS_VALUES[0];
   public static final String DEF_UNKNOWN_JUSTIFICATION   = (String)IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0];

   /**
    * Width picks index 1 while length picks index 0 of their separate arrays, so the two defaults
    * are not symmetric.
    */
   public static final String DEF_TEXT_OUTPUT_PAGE_SIZE_WIDTH  = (String)IOptionConstants.VIEWER_TEXT_OUTPUT_PAGE_SIZE_WIDTH_VALUES[1];
   public static final String DEF_TEXT_OUTPUT_PAGE_SIZE_LENGTH = (String)IOptionConstants.VIEWER_TEXT_OUTPUT_PAGE_SIZE_LENGTH_VALUES[0];

   public static final boolean DEF_VIEWER_TITLE_FONT_BOLD_VALUE 	   			  = true;
   public static final boolean DEF_VIEWER_TITLE_FONT_ITALIC_VALUE 	  			  = false;
   public static final boolean DEF_VIEWER_TITLE_FONT_UNDERLINE_VALUE  			  = false;
   /**
    * Packed as 0xRRGGBB with no alpha byte, unlike the syntax colors below, which come from
    * Color.getRGB and carry alpha 0xFF.
    */
   public static final int 	   DEF_VIEWER_TITLE_FONT_COLOR_VALUE 	  			  = 0x000000; // black
   public static final boolean DEF_VIEWER_PAGE_TITLE_FONT_BOLD_VALUE  			  = false;
   public static final boolean DEF_VIEWER_PAGE_TITLE_FONT_ITALIC_VALUE 			  = false;
   public static final boolean DEF_VIEWER_PAGE_TITLE_FONT_UNDERLINE_VALUE 		  = false;
   public static final int 	   DEF_VIEWER_PAGE_TITLE_FONT_COLOR_VALUE 	  		  = 0x000000; // black
   public static final boolean DEF_VIEWER_OUTPUT_FONT_BOLD_VALUE 				  = false;
   public static final boolean DEF_VIEWER_OUTPUT_FONT_ITALIC_VALUE 			  	  = false;
   public static final boolean DEF_VIEWER_OUTPUT_FONT_UNDERLINE_VALUE 			  = false;
   public static final int 	   DEF_VIEWER_OUTPUT_FONT_COLOR_VALUE 	  	  	  = 0x000000; // black
   /**
    * 0xffffff is white in the same 24-bit form; it sits beside the black output default as an
    * alternative.
    */
   public static final int 	   DEF_VIEWER_OUTPUT_FONT_COLOR_VALUE_WHITE 	  	  = 0xffffff; // white

   /**
    * Standard and custom widths are both 80 columns; wide is 132.
    */
   public static final int DEF_VIEWER_TEXT_OUTPUT_PAGE_SIZE_STANDARD_WIDTH_VALUE	= 80;
   public static final int DEF_VIEWER_TEXT_OUTPUT_PAGE_SIZE_WIDE_WIDTH_VALUE		= 132;
   public static final int DEF_VIEWER_TEXT_OUTPUT_PAGE_SIZE_CUSTOM_WIDTH_VALUE 	= 80;

   /**
    * Standard and custom page lengths are both 39 lines.
    */
   public static final int DEF_VIEWER_TEXT_OUTPUT_PAGE_SIZE_STANDARD_LENGTH_VALUE = 39;
   /**
    * Unlike the numeric lengths, the unlimited length is the string "None", so code reading
    * lengths has to handle both types.
    */
   public static final String DEF_VIEWER_TEXT_OUTPUT_PAGE_SIZE_INFINITE_LENGTH_VALUE = "None";
   public static final int DEF_VIEWER_TEXT_OUTPUT_PAGE_SIZE_CUSTOM_LENGTH_VALUE 	 = 39;

   /**
    * The metric margin is rounded to 25.0 mm instead of the exact 25.4 mm of one inch.
    */
   public static final double DEF_PAGE_SETUP_MARGIN_IN_INCHES   = 1.0;
   public static final double DEF_PAGE_SETUP_MARGIN_MILEMETERS = 25.0;

   /**
    * Non-final, like every font-family default here; the matching sizes are final Integers from
    * the resource bundle.
    */
   public static String DEF_VIEWER_TITLE_FONT_FAMILY = CoreResUtil.getString("IDS_DEF_VIEWER_TITLE_FONT_FACE");

   public static final int    DEF_VIEWER_TITLE_FONT_SIZE = (Integer)(CoreResUtil.getBundle(null,null)).getObject("IDS_DEF_VIEWER_TITLE_FONT_SIZE");

   public static String DEF_VIEWER_PAGE_TITLE_FONT_FAMILY 	  =
       CoreResUtil.getString("IDS_DEF_VIEWER_PAGE_TITLE_FONT_FACE");
   public static final int    DEF_VIEWER_PAGE_TITLE_FONT_SIZE	 = (Integer)(CoreResUtil.getBundle(null,null)).getObject("IDS_DEF_VIEWER_PAGE_TITLE_FONT_SIZE");

   public static final int    DEF_VIEWER_TEXT_OUTPUT_FONT_SIZE	 = (Integer)(CoreResUtil.getBundle(null,null)).getObject("IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_SIZE");
   public static String DEF_VIEWER_TEXT_OUTPUT_FONT_FAMILY	 =
       CoreResUtil.getString("IDS_DEF_VIEWER_TEXT_OUTPUT_FONT_FACE");

   /**
    * "None" marks no custom template path; this field lacks the DEF_ prefix used elsewhere.
    */
   public static final String VIEWER_CUSTOM_TEMPLATE_PATH  								= "None";

   public static final String DEF_VIEWER_DISPLAY_MODELVIEWER  = (String)IOptionConstants.VIEWER_DISPLAY_MODELVIEWER_VALUES[0];

   //
   // General Prefs.
   //
   public static final boolean DEF_RECORD_TRANSFORMATIONS_IN_ATTRIBS = true;

   /**
    * "Automatic" is paired with the begin year computed below.
    */
   public static final String DEF_CENTURY_RANGE_SETTING = "Automatic";
   /**
    * Current calendar year minus 69, formatted as a decimal string with the default time zone and
    * locale. The value is fixed at class load, so a session that crosses a new year keeps the
    * startup year.
    */
   public static final String DEF_CENTURY_RANGE_BEGIN   = String.format("%d", ((Calendar.getInstance()).get(Calendar.YEAR)) - 69 );

   public static final String DEF_RANDOM_NUMBER_GENERATOR =(String) IOptionConstants.RANDOM_NUMBER_GENERATOR_VALUES[0];
   /**
    * Width "8" and precision "2" are strings, parsed by the caller.
    */
   public static final String DEF_VARIABLE_WIDTH = "8";
   public static final String DEF_VARIABLE_PRECISION = "2";
   public static final String DEF_TRANSFORMATION_MERGE_OPTION = (String)IOptionConstants.TRANSFORMATION_MERGE_OPTIONS_VALUES[0];

   /**
    * The fuzz-bit count "6" is kept as text.
    */
   public static final String DEF_RND_TRUNC_NUMERIC_VALUES_NUM_FUZZ_BITS = "6";

	/**
	 * Fixed absolute path with spaces; callers that build a command line from it must keep it as
	 * one argument.
	 */
	public static final String DEF_MAC_ODBC_APP =
      "/Applications/Utilities/ODBC Manager.app";

   //
   // Chart Prefs.
   //
   public static final String CHART_USE_CUSTOM_TEMPLATE      = (String)IOptionConstants.CHART_USE_CUSTOM_TEMPLATE_VALUES[1];
   public static final String CHART_CUSTOM_TEMPLATE_PATH     = "None";
   /**
    * Final, while the chart font below is not, though both come from the resource strings at class
    * load.
    */
   public static final String DEF_CHART_ASPECT_RATIO         = CoreResUtil.getString("IDS_DEFAULT_CHART_ASPECT_RATIO");
   public static final int    DEF_CHART_CYCLE_OPTION         = 0;
   public static String DEF_CHART_FONT 	 			        = CoreResUtil.getString("IDS_DEFAULT_CHART_FONT");
   public static final boolean DEF_CHART_OUTER_LINE 	    = false;
   public static final boolean DEF_CHART_INNER_LINE 	    = false;
   public static final boolean DEF_CHART_SCALE_GRID 	    = true;
   public static final boolean DEF_CHART_CATEGORY_GRID 	    = false;
   /**
    * Colors here are decimal "R,G,B" triplets in strings, not packed ints. This one equals the
    * first entry of the color cycle.
    */
   public static final String  DEF_CHART_SIMPLE_COLOR	    = "85,150,230";		// blue_med #5596e6
   /**
    * Pattern "6" is not the first entry of the pattern cycle ("26"), while line style "0" and
    * marker "5" do match the first entries of their cycles.
    */
   public static final String  DEF_CHART_SIMPLE_PATTERN     = "6";
   public static final String  DEF_CHART_SIMPLE_LINE_STYLE  = "0";
   public static final String  DEF_CHART_SIMPLE_MARKER_TYPE = "5";
   // custom colors
   public static final String[] DEF_CHART_COLOR_SWATCHES  =
   {
	   "255,196,226", "225,188,29", "92,202,136", "0,180,160", "227,215,16",
	   "236,230,208", "254,130,180", "204,134,63", "63,235,124", "28,205,205",
	   "207,172,227", "208,202,140", "237,75,75", "225,139,14", "95,195,56",
	   "85,150,230", "204,127,228", "150,145,145", "215,0,51", "208,83,52",
	   "41,134,38", "63,90,168", "171,73,243", "90,100,94", "155,0,0",
	   "243,103,42", "92,113,72", "9,38,114", "119,55,143", "69,70,71"
   };
   /**
    * The same 30 "R,G,B" strings as the swatch array above, in a different order. The array
    * reference is final but its elements are not, so writing an element changes the default for
    * every reader.
    */
   public static final String[] DEF_CHART_COLOR_CYCLE =
   {
	   "85,150,230",	// blue_med			#5596e6
	   "215,0,51",		// red_med			#d70033
	   "41,134,38",		// greenGarden		#298626
	   "243,103,42",	// orange_med		#f3672a
	   "227,215,16",	// yellow			#e3d710
	   "0,180,160",		// aqua_med			#00b4a0
	   "255,196,226",	// pink_alt			#ffc4e2
	   "171,73,243",	// violet_base		#ab49f3
	   "95,195,56",		// grass			#5fc338
	   "63,90,168",		// indigo			#3f5aa8
	   "254,130,180",	// pink				#fe82b4
	   "208,202,140",	// haze				#d0ca8c
	   "204,134,63",	// gold				#cc863f
	   "119,55,143",	// plum				#77378f
	   "236,230,208",	// nearwhite		#ece6d0
	   "69,70,71",		// jumbo			#454647
	   "92,202,136",	// green_med		#5cca88
	   "208,83,52",		// rust				#d05334
	   "204,127,228",	// violet_alt		#cc7fe4
	   "225,188,29",	// gold_med			#e1bc1d
	   "237,75,75",		// salmon			#ed4b4b
	   "28,205,205",	// aqua_alt			#1ccdcd
	   "92,113,72",		// fern				#5c7148
	   "225,139,14",	// amber			#e18b0e
	   "9,38,114",		// navy				#092672
	   "90,100,94",		// slate			#5a645e
	   "155,0,0",		// red_base			#9b0000
	   "207,172,227",	// lavender			#cface3
	   "150,145,145",	// gray_cool		#969191
	   "63,235,124"		// greenNeon		#3feb7c
   };
   /**
    * 29 entries holding each pattern code from 1 to 29 exactly once, with 0 absent. Its length
    * differs from the 30-entry color cycle, so a series index wraps at a different point in each
    * cycle.
    */
   public static final String DEF_CHART_PATTERN_CYCLE[] =
   {
	   "26","1" ,"12" , "3", "29", "6", "14", "7", "18", "17",
	   "22", "9", "20", "10", "21", "27", "19", "23", "13", "4",
	   "25","28", "5","15", "2", "24", "11", "16", "8"
   };
   /**
    * 16 entries holding each line style code from 0 to 15 exactly once.
    */
   public static final String DEF_CHART_LINE_CYCLE[] =
   {
	   "0","14","4","11", "2","15","7","12",
	   "13","10","3","8", "1","9","6","5"
   };
   /**
    * 23 entries drawn from 0 to 24 with 8 and 9 absent, each listed once.
    */
   public static final String DEF_CHART_MARKER_CYCLE[] =
   {
	    "5","0","20","10", "15","6","1","22",
	    "14","3","11","7", "24","23","4","21",
	    "19","17","2","16", "12","18","13"
   };
   /**
    * Index 1 of the allowed values.
    */
   public static final String DEF_DATA_SAVED_WITH_CHART  = (String)IOptionConstants.DATA_SAVED_WITH_CHART_VALUES[1];

// print resolution from setup
   public static final String DEF_PRINT_RESOLUTION = (String)IOptionConstants.PRINT_RESOLUTION_VALUES[0];

   // picks the measurement system from the system language
   private static String getDefaultMeasurementUnits() {
       // The system language is read when this runs during class init; a null property counts as
       // English.
       String locale = System.getProperty("user.language");
       // An exact, case-sensitive match on "en" yields index 1 and any other language, for example
       // "de", yields index 2. Index 0 is never chosen here.
       return ((locale == null || locale.equals("en"))
           ? (String)IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[1]
           : (String)IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[2]);
   }

   /**
    * Computed once at class load and left non-final so it can be replaced later.
    */
   public static String DEF_MEASUREMENT_UNITS =  getDefaultMeasurementUnits();
   /**
    * Both measurement-level ints are unboxed from resource entries, with the same Integer
    * requirement as the other bundle lookups.
    */
   public static final int DEF_SCALE_MEASUREMENT_LEVEL = (Integer)(CoreResUtil.getBundle(null,null)).getObject("IDS_DEF_SCALE_MEASUREMENT_LEVEL");
   public static final int DEF_TYPELESS_MEASUREMENT_LEVEL =(Integer)(CoreResUtil.getBundle(null,null)).getObject("IDS_DEF_TYPELESS_MEASUREMENT_LEVEL");
   //
   // Syntax Prefs.
   //
   public static String DEF_SCRIPT_LANGUAGE = "Python";


   public static final boolean DEF_SYNTAX_DISPLAY_SYNTAX_COLOR_CODING 		 =  true;

   public static final boolean DEF_SYNTAX_COMMAND_IS_BOLD 				 	 =  true;
   public static final boolean DEF_SYNTAX_COMMAND_IS_ITALIC 				 =  false;
   public static final boolean DEF_SYNTAX_COMMAND_IS_UNDERLINE 				 =  false;
   /**
    * Color.getRGB packs alpha 0xFF with the RGB bytes. For (40, 42, 115) that is 0xFF282A73, which
    * as a signed int is -14144909.
    */
   public static final int     DEF_SYNTAX_COMMAND_COLOR 					 =  (new Color(40, 42, 115)).getRGB();
   /**
    * -1 is 0xFFFFFFFF in the same ARGB form, so all bytes set means opaque white, as in every
    * background default below.
    */
   public static final int     DEF_SYNTAX_COMMAND_BACKGROUND_COLOR 			 =  -1; // white

   public static final boolean DEF_SYNTAX_SUBCOMMAND_IS_BOLD 				 =  false;
   public static final boolean DEF_SYNTAX_SUBCOMMAND_IS_ITALIC 				 =  false;
   public static final boolean DEF_SYNTAX_SUBCOMMAND_IS_UNDERLINE 			 =  false;
   public static final int     DEF_SYNTAX_SUBCOMMAND_COLOR 					 =  (new Color(13, 141, 70)).getRGB();
   public static final int     DEF_SYNTAX_SUBCOMMAND_BACKGROUND_COLOR 		 =  -1; // white

   public static final boolean DEF_SYNTAX_KEYWORD_IS_BOLD 					 =  false;
   public static final boolean DEF_SYNTAX_KEYWORD_IS_ITALIC 				 =  false;
   public static final boolean DEF_SYNTAX_KEYWORD_IS_UNDERLINE 				 =  false;
   public static final int     DEF_SYNTAX_KEYWORD_COLOR 						 =  (new Color(162, 22, 25)).getRGB();
   public static final int     DEF_SYNTAX_KEYWORD_BACKGROUND_COLOR 			 =  -1; // white

   public static final boolean DEF_SYNTAX_QUOTE_IS_BOLD 					 =  false;
   public static final boolean DEF_SYNTAX_QUOTE_IS_ITALIC 					 =  false;
   public static final boolean DEF_SYNTAX_QUOTE_IS_UNDERLINE 				 =  false;
   /**
    * Color.BLACK.getRGB() is 0xFF000000, or -16777216, not 0 as in the 24-bit viewer colors above.
    */
   public static final int     DEF_SYNTAX_QUOTE_COLOR 						 =  Color.BLACK.getRGB();
   public static final int     DEF_SYNTAX_QUOTE_BACKGROUND_COLOR 			 =  -1; // white

   public static final boolean DEF_SYNTAX_VALUE_IS_BOLD 					 =  false;
   public static final boolean DEF_SYNTAX_VALUE_IS_ITALIC 					 =  false;
   public static final boolean DEF_SYNTAX_VALUE_IS_UNDERLINE 				 =  false;
   public static final int     DEF_SYNTAX_VALUE_COLOR 						 =  (new Color(248, 152, 29)).getRGB();
   public static final int     DEF_SYNTAX_VALUE_BACKGROUND_COLOR 				 =  -1; // white

   public static final boolean DEF_SYNTAX_COMMENTS_IS_BOLD 					 =  false;
   public static final boolean DEF_SYNTAX_COMMENTS_IS_ITALIC 				 =  false;
   public static final boolean DEF_SYNTAX_COMMENTS_IS_UNDERLINE 			 =  false;
   public static final int     DEF_SYNTAX_COMMENTS_COLOR 					 =  (new Color(153, 153, 153)).getRGB();
   public static final int     DEF_SYNTAX_COMMENTS_BACKGROUND_COLOR 			 =  -1; // white

   public static final boolean DEF_SYNTAX_DISPLAY_VALIDATION_COLOR_CODING 	 =  true;
   public static final boolean DEF_SYNTAX_OPTIMIZE_R_TO_L 					 =  false;
   public static final boolean DEF_SYNTAX_PASTE_AT_CURSOR 					 =  false;

   public static final boolean DEF_SYNTAX_ERR_WITHIN_COMMAND_IS_BOLD 		 =  false;
   public static final boolean DEF_SYNTAX_ERR_WITHIN_COMMAND_IS_ITALIC 		 =  false;
   public static final boolean DEF_SYNTAX_ERR_WITHIN_COMMAND_IS_UNDERLINE 	 =  false;
   /**
    * Errors within a command and erroneous commands share the color (239, 51, 56); only the bold
    * flag differs between them.
    */
   public static final int     DEF_SYNTAX_ERR_WITHIN_COMMAND_COLOR 			 =  (new Color(239, 51, 56)).getRGB();
   public static final int     DEF_SYNTAX_ERR_WITHIN_COMMAND_BACKGROUND_COLOR =  -1; // white

   public static final boolean DEF_SYNTAX_ERR_COMMAND_IS_BOLD 				 =  true;
   public static final boolean DEF_SYNTAX_ERR_COMMAND_IS_ITALIC 			 =  false;
   public static final boolean DEF_SYNTAX_ERR_COMMAND_IS_UNDERLINE 			 =  false;
   public static final int     DEF_SYNTAX_ERR_COMMAND_COLOR 					 =  (new Color(239, 51, 56)).getRGB();
   public static final int     DEF_SYNTAX_ERR_COMMAND_BACKGROUND_COLOR 		 =  -1; // white

   public static final boolean DEF_SYNTAX_AUTO_DISPLAY_AUTOCOMPLETE			 =  true;
   /**
    * Indent width of 4 characters.
    */
   public static final int DEF_SYNTAX_INDENT_SIZE						         =  4;

   public static final boolean DEF_SYNTAX_DISPLAY_LINE_NUMBERS 				 =  true;
   public static final boolean DEF_SYNTAX_DISPLAY_COMMAND_SPANS 				 =  true;
   public static final boolean DEF_SYNTAX_DISPLAY_NAVIGATION_PANE 				 =  true;
   public static final boolean DEF_SYNTAX_AUTO_OPEN_ERR_PANE 					 =  true;

	public static final String DEF_BOX_CHARS  = "X\"1415161718191A1B1C1D1E\"";
   public static final String DEF_HEADERS_SETTING = "BLANK";
   /**
    * The workspace size "6148" is a string and must be parsed before use.
    */
   public static final String DEF_WORKSPACE_SIZE = "6148";
   public static final String DEF_PFILE_SETTING = "On";
	public static String DEF_DE_FONT_FAMILY = CoreResUtil.getString("IDS_DEF_DE_FONT_FACE");
  	/**
  	 * Each font size makes its own bundle lookup, and a missing or non-Integer entry fails class
  	 * initialization.
  	 */
  	public static final int    DEF_DE_FONT_SIZE	= (Integer)(CoreResUtil.getBundle(null,null)).getObject("IDS_DEF_DE_FONT_SIZE");
  	public static String DEF_SYNTAX_FONT_FAMILY = CoreResUtil.
        getString("IDS_DEF_SYNTAX_FONT_FACE");
   public static final int    DEF_SYNTAX_FONT_SIZE	= (Integer)(CoreResUtil.getBundle(null,null)).getObject("IDS_DEF_SYNTAX_FONT_SIZE");
   /**
    * Non-final family paired with a final size, both read from resources at load.
    */
   public static String DEF_VIEWER_FONT_FAMILY  = CoreResUtil.getString("IDS_DEF_VIEWER_FONT_FACE");
   public static final int    DEF_VIEWER_FONT_SIZE	  = (Integer)(CoreResUtil.getBundle(null,null)).getObject("IDS_DEF_VIEWER_FONT_SIZE");
	public static final String DEF_FILE_LOCATIONS_LAST_USED_DIR = ""; // default value

	public static final boolean	DEF_FILE_LOCATIONS_LAST_USED = true; // default value

	public static final String DEF_BLANK_STRING = "";

	/**
	 * Packed 24-bit color with no alpha byte, in the same form as the viewer font colors.
	 */
	public static final int	DEF_MI_FONT_COLOR_VALUE 	      	  		 = 0xf9eaac;
	public static String DEF_MI_FONT_FAMILY = CoreResUtil.getString("IDS_DEF_MI_FONT_FACE");
	public static final boolean DEF_MI_FONT_BOLD_VALUE 	 	      		 	 = false;

	/**
	 * 0x7fffffff equals Integer.MAX_VALUE, the largest positive int, and unlike getRGB results it
	 * is not negative.
	 */
	public static final int DEF_COLOR_VALUE = 0x7fffffff;


   }
