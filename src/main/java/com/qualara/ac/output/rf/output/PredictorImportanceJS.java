/*
 * A PredictorImportance variant that renders through PredictorImportanceJSON.vm as a
 * visualizationJS item.
 */
package com.qualara.ac.output.rf.output;

import com.qualara.ac.output.base.tree.LeafJson;

public class PredictorImportanceJS extends PredictorImportance {
    public PredictorImportanceJS() {
        itemName = "PredictorImportanceJS";
        vmName = "PredictorImportanceJSON.vm";
        this.visItemType = LeafJson.JSON_TYPE.visualizationJS;
    }
}
