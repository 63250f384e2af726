package com.qualara.java_client.core.script.base.options;

import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.uitools.util.IOptionConstants;

import java.util.prefs.Preferences;

/**
 * Static accessors for the "data" preference node under the user's "options" node, the keys
 * ExecStartupPreferences sends to the back end (RNG, FORMAT, EPOCH, FUZZBITS, SCALEMIN). Setters
 * take the script's string value and throw IllegalArgumentException when it is not accepted,
 * storing nothing.
 */
public class DataOptions {

	/**
	 * Read once when the class loads. Every accessor reaches its node from here.
	 */
	static Preferences mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");

	private static Preferences node() {
		return mOptionsPrefs.node("data");
	}

	/** Stores the listed value that matches sValue, ignoring case; anything else is refused. */
	private static void putValue(String key, String[] values, String sValue) throws IllegalArgumentException {
		// A null sValue matches nothing, since equalsIgnoreCase returns false for null, so it is
		// refused.
		for (int i = 0; i < values.length; i++) {
			if (values[i].equalsIgnoreCase(sValue)) {
				node().put(key, values[i]);
				return;
			}
		}
		throw new IllegalArgumentException();
	}

	/** A whole number from min to max, stored as its text. */
	private static void putNumber(String key, String sValue, int min, int max) throws IllegalArgumentException {
		// Blanks around the number are allowed. Text that is not a whole number makes parseInt
		// throw NumberFormatException, which is itself an IllegalArgumentException.
		int number = Integer.parseInt(sValue.trim());
		if (number < min || number > max) {
			throw new IllegalArgumentException();
		}
		// The parsed number is stored, not the text as given, so " 07 " is kept as "7".
		node().put(key, Integer.toString(number));
	}

	public static String getTransformationMergeOptions() {
		return node().get("transformation_merge_options", PrefDefaults.DEF_TRANSFORMATION_MERGE_OPTION);
	}

	public static void setTransformationMergeOptions(String sValue) throws IllegalArgumentException {
		putValue("transformation_merge_options", IOptionConstants.TRANSFORMATION_MERGE_OPTIONS_VALUES, sValue);
	}

	public static String getRandomNumberGenerator() {
		return node().get("random_number_gen", PrefDefaults.DEF_RANDOM_NUMBER_GENERATOR);
	}

	public static void setRandomNumberGenerator(String sValue) throws IllegalArgumentException {
		putValue("random_number_gen", IOptionConstants.RANDOM_NUMBER_GENERATOR_VALUES, sValue);
	}

	/** The width of the display format of new numeric variables (1 to 40). */
	public static String getDisplayFormatWidth() {
		return node().get("display_format_width", PrefDefaults.DEF_VARIABLE_WIDTH);
	}

	public static void setDisplayFormatWidth(String sValue) throws IllegalArgumentException {
		putNumber("display_format_width", sValue, 1, 40);
	}

	/** The decimals of the display format of new numeric variables (0 to 16). */
	public static String getDisplayFormatDecimal() {
		return node().get("display_format_decimal", PrefDefaults.DEF_VARIABLE_PRECISION);
	}

	public static void setDisplayFormatDecimal(String sValue) throws IllegalArgumentException {
		putNumber("display_format_decimal", sValue, 0, 16);
	}

	/** The fewest distinct values of a scale variable read from an old data file (SCALEMIN). */
	public static String getReadExternalData() {
		// The default is a number, so it is turned into text to match the stored form.
		return node().get("reading_pre_8_data_files", String.valueOf(PrefDefaults.DEF_SCALE_MEASUREMENT_LEVEL));
	}

	public static void setReadExternalData(String sValue) throws IllegalArgumentException {
		// Any positive int is accepted. 0 and negative numbers are refused.
		putNumber("reading_pre_8_data_files", sValue, 1, Integer.MAX_VALUE);
	}

	/** Automatic or custom century range for two-digit years: one of CENTURY_RANGE_VALUES. */
	public static String getCenturyRangeValue() {
		return node().get("century_range", PrefDefaults.DEF_CENTURY_RANGE_SETTING);
	}

	public static void setCenturyRangeValue(String sValue) throws IllegalArgumentException {
		putValue("century_range", IOptionConstants.CENTURY_RANGE_VALUES, sValue);
	}

	/** The first year of a custom century range. */
	public static String getCenturyRangeBeginYear() {
		return node().get("begin_year", PrefDefaults.DEF_CENTURY_RANGE_BEGIN);
	}

	public static void setCenturyRangeBeginYear(String sValue) throws IllegalArgumentException {
		// Only four-digit years from 1582 upward are accepted, e.g. 1999 passes and 999 is
		// refused.
		putNumber("begin_year", sValue, 1582, 9999);
	}

	/** The fuzz bits of RND and TRUNC (0 to 20). */
	public static String getRndTruncNumericValuesNumFuzzBits() {
		return node().get("rnd_trunc_numeric_values_num_fuzz_bits", PrefDefaults.DEF_RND_TRUNC_NUMERIC_VALUES_NUM_FUZZ_BITS);
	}

	public static void setRndTruncNumericValuesNumFuzzBits(String sValue) throws IllegalArgumentException {
		// Bounds are inclusive, so 0 and 20 are both accepted.
		putNumber("rnd_trunc_numeric_values_num_fuzz_bits", sValue, 0, 20);
	}
}
