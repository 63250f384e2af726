/*
 * Holds the report test type, one_way until parseAndValidateParameters replaces it with the value
 * SRSettingTags.TestType.fromString gives for the "testType" string.
 */
package com.qualara.ac.smartreports.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SettingForTestType {

	private static Logger log = LogManager.getLogger(SettingForTestType.class);

	/**
	 * the test type, defaults to one_way
	 */
	protected SRSettingTags.TestType testType;

	public SettingForTestType() {
		// initialize variables
		this.testType = SRSettingTags.TestType.one_way;
	}

	public void parseAndValidateParameters(Parameters parameters) {
		log.debug("parseAndValidateParameters");
		ParamParser paramParser = ParamParser.getParser(parameters);
		// The key is read with no hasParam check, so the constructor default is replaced on every
		// call by whatever the parser returns.
		String testTypeString = paramParser.getString(
				"testType");
		this.testType = SRSettingTags.TestType.fromString(testTypeString);
	}

	public SRSettingTags.TestType getTestType() {
		return this.testType;
	}

}
