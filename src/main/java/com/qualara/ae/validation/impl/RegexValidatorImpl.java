/*
 * Reports whether a string compiles as a java.util.regex Pattern, returning false and logging the
 * syntax error at INFO when it does not.
 */
package com.qualara.ae.validation.impl;

import com.qualara.ae.validationdef.RegexValidator;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RegexValidatorImpl implements RegexValidator {

    private static final Logger log = LogManager.getLogger(RegexValidatorImpl.class); 
    
    @Override
    public boolean validateRegexString(String regexString) {
        boolean isValidRegex = true;
        try {
            // The compiled pattern is discarded; only whether compile throws matters. A null
            // string throws NullPointerException, which is not caught.
            Pattern.compile(regexString);
        } catch (PatternSyntaxException e) {
            if (log.isEnabled(Level.INFO)) {
                log.info("Invalid regex pattern: " + regexString + ". Error message: " + e.getMessage());
            }
            isValidRegex = false;
        }
        return isValidRegex;
    }
}
