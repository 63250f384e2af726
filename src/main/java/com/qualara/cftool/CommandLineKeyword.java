/*
 * Lists the recognised switches with the text that follows the dash. compare matches that text
 * ignoring case, so -ROOTPATHS selects ROOT_PATHS, and value supplies the text for the help
 * listing.
 */
package com.qualara.cftool;

	// note: when changing this class, update help display in Driver.class as well

public enum CommandLineKeyword {
	ROOT_PATHS("rootpaths"),
	OUTPUT_LOCALE("outlocale"),
	SPSS_LOCALE("spsslocale"),
	CHARSET("charset"),
	INPUT_DATA_MODEL("indatamodel"),
	INPUT_PARAMETERS("inparams"),
	EXTENSION_NAME("extension"),
	FEATURE_NAME("feature"),
	OUTPUT_PARAMETERS("outparams"),
	OUTPUT_DIAGNOSTICS("outdiags"),
	OUTPUT_EXECUTION("outexe"),
	HELP("help"),
	H("h"),
	QUESTIONMARK("?");

	private final String mValue;

	CommandLineKeyword(String value) {
		mValue = value;
	}
	public String value() {
		return mValue;
	}

	public boolean compare(String value) {
		return (value.compareToIgnoreCase(mValue) == 0);
	}

}
