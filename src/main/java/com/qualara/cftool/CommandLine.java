/*
 * Keeps one static table with a switch for every keyword, filled from the program arguments by
 * initializeCommandLine. Each getter reads its switch's single parameter slot. A getter returns
 * null for a switch that was not given and throws NullPointerException if called before
 * initialization.
 */
package com.qualara.cftool;

import java.util.LinkedHashMap;

	// note: when changing this class, update help display in Driver.class as well

public class CommandLine {

	/**
	 * Insertion follows the enum order; the table is shared by all callers, so initializing again
	 * replaces the previous parse.
	 */
	static private LinkedHashMap<CommandLineKeyword, CommandLineSwitch> sSwitches = new LinkedHashMap<CommandLineKeyword, CommandLineSwitch>();

	static public CommandLineSwitch getSwitch(CommandLineKeyword keyword) {
		return sSwitches.get(keyword);
	}

	static public String getFeatureName() {
		return sSwitches.get(CommandLineKeyword.FEATURE_NAME).getParameters()[0];
	}

	static public String getExtensionName() {
		return sSwitches.get(CommandLineKeyword.EXTENSION_NAME).getParameters()[0];
	}

	static public String getRootPaths() {
		return sSwitches.get(CommandLineKeyword.ROOT_PATHS).getParameters()[0];
	}

	static public String getOutputLocale() {
		return sSwitches.get(CommandLineKeyword.OUTPUT_LOCALE).getParameters()[0];
	}

	static public String getSPSSLocale() {
		return sSwitches.get(CommandLineKeyword.SPSS_LOCALE).getParameters()[0];
	}

	static public String getCharacterSet() {
		return sSwitches.get(CommandLineKeyword.CHARSET).getParameters()[0];
	}

	static public String getInputDataModel() {
		return sSwitches.get(CommandLineKeyword.INPUT_DATA_MODEL).getParameters()[0];
	}

	static public String getInputParameters() {
		return sSwitches.get(CommandLineKeyword.INPUT_PARAMETERS).getParameters()[0];
	}

	static public String getOutputParameters() {
		return sSwitches.get(CommandLineKeyword.OUTPUT_PARAMETERS).getParameters()[0];
	}

	static public String getOutputDiagnostics() {
		return sSwitches.get(CommandLineKeyword.OUTPUT_DIAGNOSTICS).getParameters()[0];
	}

	static public String getOutputExecution() {
		return sSwitches.get(CommandLineKeyword.OUTPUT_EXECUTION).getParameters()[0];
	}

	static public boolean isHelp() {
		// Any one of -help, -h or -? turns help on.
		return (sSwitches.get(CommandLineKeyword.HELP).isSet() || sSwitches.get(CommandLineKeyword.H).isSet() || sSwitches.get(CommandLineKeyword.QUESTIONMARK).isSet());
	}

	public static synchronized void initializeCommandLine(String[] args) {
		sSwitches.clear();
		// create a map of the switches
		for(CommandLineKeyword keyword : CommandLineKeyword.values()) {
			// Each switch gets one empty slot, so it takes at most one value.
			sSwitches.put(keyword, new CommandLineSwitch(keyword, new String[1], false));
		}
		// set the current values based on keywords found in the argument list
		parseArguments(args);
	}

	public static synchronized boolean isInitialized() {
		return (sSwitches.size() > 0);
	}

	private static void parseArguments(String[] args) {
		for(int i = 0; i < args.length; i ++) {
			CommandLineSwitch swtch = parseSwitch(args[i]);
			if (swtch != null) {
				String[] values = swtch.getParameters();
				// The value is the next argument whatever it looks like, and i moves past it:
				// "-feature GLMM" stores GLMM, while "-feature -extension x" stores "-extension"
				// as the feature name. A switch given last keeps a null value.
				for(int x = 0; ((i+1 < args.length) && (x < values.length)); i++, x++) {
					values[x] = args[i+1];
				}
				swtch.setParameters(values);
			}
		}
	}

	/**
	 * Strips one or two leading dashes and matches the rest ignoring case; text without a dash, or
	 * a bare dash, yields null. A matched switch is marked as set.
	 */
	private static CommandLineSwitch parseSwitch(String text) {
		String key = "";
		if (text.startsWith("--")) {
			key = text.substring(2);
		} else if (text.startsWith("-")) {
			key = text.substring(1);
		}

		if (key.length() != 0) {
			for(CommandLineSwitch swtch : sSwitches.values()) {
				if (swtch.getKeyword().compare(key)) {
					swtch.set(true);
					return swtch;
				}
			}
		}

		return null;
	}

}
