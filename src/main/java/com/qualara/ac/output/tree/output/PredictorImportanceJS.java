/*
 * Predictor importance output that differs only by setting its item name, template file and
 * visualization JSON type in the constructor.
 */
package com.qualara.ac.output.tree.output;

import com.qualara.ac.output.base.tree.LeafJson;

public class PredictorImportanceJS
extends PredictorImportance
{
    public PredictorImportanceJS(){
        itemName = "PredictorImportanceJS";
        vmName = "PredictorImportanceJSON.vm";
        visItemType = LeafJson.JSON_TYPE.visualizationJS;           
    }    
}
