/*
 * Adapts ResUtil to the localization processor base. Constructing an instance sets the static,
 * process-wide ResUtil locale, and each key resolves through that shared bundle.
 */
package com.qualara.ac.output.tree.output.data;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.Locale;

public class TreeLocalizationProcessor extends LocalizationProcessorBase {
    public TreeLocalizationProcessor(Locale locale) {
        ResUtil.setLocale(locale);
    }
    @Override
    public String process(String pKey) {
        return ResUtil.getString(pKey);
    }
}
