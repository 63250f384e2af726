/*
 * Describes a trained XGBoost model as JSON for the engine named "xgboost". buildModel asks the
 * booster for a JSON dump of each tree, parses every string, and writes them as elements of one
 * array. An empty dump or any caught failure yields null.
 */
package com.qualara.ae.sparkmlshell.description;

import com.ibm.json.java.JSON;
import com.qualara.json.JsonWriter;

import ml.dmlc.xgboost4j.scala.spark.XGBoostModel;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.ml.Model;

/**
 * Model description builder for XGBoost model. 
 */
public class XGBoostDescBuilder implements DescBuilder {

    private static Logger   log = LogManager.getLogger(XGBoostDescBuilder.class);
    
    /**
     * Get engine name
     */
    @Override
    public String getName() {
        
        return "xgboost";
    }

    // Converts XGBoostModel to Json
    @Override
    public String buildModel(Model<?> model) {
        // The cast runs outside the try, so a model of another type throws ClassCastException to
        // the caller instead of returning null.
        XGBoostModel xgbModel = (XGBoostModel)model;
        try 
        {
            String jsonDesc[] = xgbModel.booster().getModelDump(null, false, "json");
            if (jsonDesc.length < 1)
                return null;
            JsonWriter  writer = new JsonWriter(true);

            writer.openArray();
            for (int i = 0; i < jsonDesc.length; ++i)
            {
                // Parsing first nests each tree as a JSON object rather than as a quoted string.
                writer.value(JSON.parse(jsonDesc[i]));
            }
            writer.closeArray();
            return writer.toString();
        } 
        catch (Exception e) 
        {
            if (log.isEnabled(Level.WARN))
            {
                log.warn("Failed to dump XGBoost model.", e );
            }
        }
        return null;
    }
}
