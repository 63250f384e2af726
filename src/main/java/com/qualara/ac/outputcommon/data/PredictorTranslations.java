/*
 * Maps the fixed JSON keys used for predictor statistics output to localized text, passing a
 * resource key for each one through the supplied translator.
 */
package com.qualara.ac.outputcommon.data;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;

public class PredictorTranslations
{
    private LocalizationProcessorBase mTranslator;
    
    public PredictorTranslations(LocalizationProcessorBase translator)
    {
        mTranslator = translator;
    }
    
    /**
     * Builds a new object on each call using nine lookups. The resource key mostly matches the
     * JSON key up to capitalisation, except that "tableTitle" and "frequency" read
     * "Predictor_Statistics" and "Frequency_N".
     */
    public JSONObject getTranslationsObject()
    {
        JSONObject translations = new JSONObject();
        
        translations.put("tableTitle", mTranslator.process("Predictor_Statistics"));
        
        translations.put("mean", mTranslator.process("Mean"));
        translations.put("minimum", mTranslator.process("Minimum"));
        translations.put("maximum", mTranslator.process("Maximum"));
        translations.put("frequency", mTranslator.process("Frequency_N"));
        translations.put("value", mTranslator.process("Value"));
        translations.put("label", mTranslator.process("Label"));
        translations.put("importance", mTranslator.process("Importance"));
        translations.put("stddev", mTranslator.process("stddev"));
        
        return translations;
    }
}
