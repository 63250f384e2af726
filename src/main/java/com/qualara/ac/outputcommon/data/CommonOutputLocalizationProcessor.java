/*
 * Translates resource keys through ResUtil. The constructors set ResUtil's locale, which is shared
 * by every later lookup.
 */
package com.qualara.ac.outputcommon.data;

import com.qualara.ac.outputdeprecated.aobase.ResUtil;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

import java.util.Locale;

public class CommonOutputLocalizationProcessor extends LocalizationProcessorBase
{
    /**
     * Sets the locale on ResUtil, which every later call to process reads from.
     */
    public CommonOutputLocalizationProcessor(Locale pLocale)
    {
        ResUtil.setLocale(pLocale);
    }
    
    /**
     * Underscores become hyphens so that a form like "en_US" parses as a language tag. An empty
     * string leaves ResUtil's locale unchanged.
     */
    public CommonOutputLocalizationProcessor(String locale) {
        if(locale.length() > 0) {            
            String newLocale = locale.replace('_', '-');
            ResUtil.setLocale(Locale.forLanguageTag(newLocale));
        }
    }

    @Override
    public String process(String pKey)
    {
        return ResUtil.getString(pKey);
    }
}
