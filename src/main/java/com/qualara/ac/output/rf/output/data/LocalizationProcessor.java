package com.qualara.ac.output.rf.output.data;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.Locale;

/**
 * Localization Processor used by RT module
 *
 */
public class LocalizationProcessor extends LocalizationProcessorBase {

    /**
     * The constructor
     *
     * @param locale The locale.
     */
    public LocalizationProcessor(String locale) {
        // An empty locale keeps whatever bundle ResUtil already holds, since the selected bundle
        // is static and shared by all instances.
        if (locale.length() > 0) {
            // Underscore-style tags such as "en_US" become "en-US" so Locale.forLanguageTag can
            // parse them.
            String newLocale = locale.replace('_', '-');
            ResUtil.setLocale(Locale.forLanguageTag(newLocale));
        }
    }

    /**
     * Process method for custom substitution key
     *
     * @param pKey The key to look up.
     * @return Localization String
     */
    @Override
    public String process(String pKey) {
        return ResUtil.getString(pKey);
    }
}
