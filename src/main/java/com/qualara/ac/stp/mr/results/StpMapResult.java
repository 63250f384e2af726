/*
 * Base for map-side results. init parses the STP settings from the variable list and parameters
 * and caches the target and predictor column indexes. updateResult(double[]) extracts each
 * record's location and time index and skips records where either is missing. It passes the rest
 * to the subclass's three-argument updateResult, which adds MultiSortRecords to result for
 * getResult to return.
 */
package com.qualara.ac.stp.mr.results;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.ac.stp.parameters.SettingParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.List;

public abstract class StpMapResult {

    protected VarList varList;

    protected Parameters parameters;

    /// <summary>
    /// Cached shared data for references
    /// </summary>
    protected DataInput sharedData;

    /**
     * Output records accumulated by subclasses.
     */
    protected List<MultiSortRecord> result = new ArrayList<MultiSortRecord>();

    protected STPSettings settings;

    protected int[] indexesOfTargetAndPredictors;

    public void init(Parameters parameters, VarList varList, DataInput sharedData) {
    	
        this.varList = varList;
        this.parameters = parameters;
        this.sharedData = sharedData;
        
        SettingParser settingParser = new SettingParser(varList, parameters);
        settings = settingParser.parse();
        indexesOfTargetAndPredictors = STPUtils.createTargetAndPredictorsIndexes(settings);
    }

    public void updateResult(double[] record) {
        STPoint pt = getLocationValue(record);
        double timeIndex = getTimeIndexValue(record);

        // A no-op here that subclasses can override; it runs before the missing-value check, so
        // even skipped records trigger it.
        clearResult();

        if (STPUtils.hasMissingValue(pt) || MissingValue.isMissing(timeIndex)) {
            return;
        }
        updateResult(record, pt, timeIndex);

    }
    public void clearResult() {
    }

    public abstract void updateResult(double[] record, STPoint pt, double time);

    public abstract List<MultiSortRecord> getResult();

    protected double getTimeIndexValue(double[] record) {
        return record[settings.getTimeIndexField()];
    }

    /**
     * Builds a point with one coordinate per configured location field, in the configured order.
     */
    protected STPoint getLocationValue(double[] record) {
        List<Integer> indexs = settings.getLocationFieldList();
        STPoint ret = new STPoint(indexs.size());
        for (int i = 0; i < indexs.size(); i++) {
            ret.setCoordinate(i, record[indexs.get(i)]);
        }
        return ret;
    }

}
