/*
 * Bundles the run summary (STCInfo) and the array of fitted models so that one object can be
 * handed to the StatXML exporter, which reads both.
 */
package com.qualara.ac.stc.output;

import com.qualara.ac.stc.base.STCInfo;
import com.qualara.ac.stc.base.STCModel;

/**
 * A holder for the output statistics and models.
 *
 */
public class OutputStat {
    /*
     * STCInfo object
     */
    private STCInfo stcInfo;

    /*
     * All models
     */
    private STCModel[] stcModels;

    /**
     * Both references are stored as given, with no copy and no null check.
     */
    public OutputStat(STCInfo stcInfo, STCModel[] stcModels) {
        this.stcInfo = stcInfo;
        this.stcModels = stcModels;
    }
    public STCInfo getStcInfo() {
        return stcInfo;
    }
    public void setStcInfo(STCInfo stcInfo) {
        this.stcInfo = stcInfo;
    }
    public STCModel[] getStcModels() {
        return stcModels;
    }
    public void setStcModels(STCModel[] stcModels) {
        this.stcModels = stcModels;
    }
}
