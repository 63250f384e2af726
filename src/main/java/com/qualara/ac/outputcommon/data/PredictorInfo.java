/*
 * Builds a JSON description of each named predictor from a data dictionary: its display name, its
 * data type and its list of values. setDictionary must be called before getPredictorsAsJSON,
 * because without a dictionary the result is an empty object.
 */
package com.qualara.ac.outputcommon.data;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;
import com.qualara.ac.output.xmldata.pmml.dictionary.Value;

import java.util.List;

public class PredictorInfo
{
    private List<String> mPredictorNames;
    /**
     * Package-private, and null until setDictionary is called.
     */
    DataDictionary mDictionary;
    
    public PredictorInfo(List<String> predictorNames)
    {
        mPredictorNames = predictorNames;
    }
    
    public void setDictionary(DataDictionary dict)
    {
        mDictionary = dict;
    }
    
    public JSONObject getPredictorsAsJSON()
    {
        JSONObject predictors = new JSONObject();
        // When both are set, every predictor name gets an entry, left empty if the dictionary has
        // no field of that name. Repeated names share one key.
        if(null != mPredictorNames && null != mDictionary)
        {
            for(String predictor: mPredictorNames)
            {
                JSONObject predictorJSON = new JSONObject();
                DataField field = mDictionary.getDataField(predictor);
                if(null != field)
                {
                    // Empty display names are skipped as well as null ones.
                    if(null != field.getDisplayName() && field.getDisplayName().length() > 0)
                        predictorJSON.put("displayName", field.getDisplayName());
                    if(null != field.getDataType())
                        predictorJSON.put("dataType", field.getDataType().toString());
                    List<Value> fieldValues = field.getValueList();
                    if(null != fieldValues && fieldValues.size() > 0)
                    {
                        JSONArray fvals = new JSONArray();
                        // Values stay in dictionary order. Each value object holds only its
                        // non-null parts, so {value: "A"} can appear without displayValue or
                        // property.
                        for(int idx = 0; idx < fieldValues.size(); idx++)
                        {
                            JSONObject valJson = new JSONObject();
                            Value val = fieldValues.get(idx);
                            if(null != val.getValue())
                                valJson.put("value", val.getValue());
                            if(null != val.getDisplayValue())
                                valJson.put("displayValue", val.getDisplayValue());
                            if(null != val.getProperty())
                                valJson.put("property", val.getProperty().toString());
                            fvals.add(valJson);
                        }
                        predictorJSON.put("values", fvals);
                    }
                }
                predictors.put(predictor, predictorJSON);
            }
        }
        return predictors;
    }
    
}
