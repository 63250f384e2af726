/*
 * Holds the requested test type, which is one_way until parseAndValidateParameters reads the
 * testType string. fromString maps one_way, two_way and both to their constants and any other text
 * to undefined, and a null string would throw NullPointerException there.
 */
package com.qualara.ac.smartreports.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.log4j.Logger;

public class SettingForTestType {
    private static Logger log = Logger.getLogger(SettingForTestType.class);
    
    protected SRSettingTags.TestType testType = SRSettingTags.TestType.one_way;
    
    public void parseAndValidateParameters(Parameters parameters) {
        log.debug("parseAndValidateParameters");
        
        ParamParser  paramParser = ParamParser.getParser(parameters);
        
        testType = SRSettingTags.TestType.fromString(paramParser.getString(SRSettingTags.ParName_TestType));
    }
    
    public SRSettingTags.TestType getTestType() {
        return testType;
    }
    
}
