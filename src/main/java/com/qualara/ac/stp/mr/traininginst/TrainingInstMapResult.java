/*
 * For each usable record in the last arLag time indexes, emits one MultiSortRecord keyed by the
 * integer time index. Its secondary keys are the time and the location index, and its real values
 * are the target and predictors. Locations are resolved against the shared STLocations, and
 * records at unknown locations are dropped. Missing values are replaced with the location's mean
 * or mode from the shared data.
 */
package com.qualara.ac.stp.mr.traininginst;

import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.fitmodelcheckgoodness.FitModelCheckGoodnessMapResult;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class TrainingInstMapResult extends FitModelCheckGoodnessMapResult {

    private TrainingInstMapShareData trainingInstMapperShareData;

    /**
     * getStLocations, generateRealVarList and updateResult all read trainingInstMapperShareData,
     * so this must have run first.
     */
    protected void setShareData() {
        trainingInstMapperShareData = STPUtils.readObject(TrainingInstMapShareData.class, sharedData);
    }

    protected STLocations getStLocations() {
        return trainingInstMapperShareData.getStLocations();
    }
    
    protected void generateRealVarList(int locationIndex, double timeIndex, double[] record, List<RealVal> realVarList) {
        double cur;
        double imputeValue;
        // Values are added in the order of indexesOfTargetAndPredictors, and i is also the
        // variable position used to look up the impute value.
        for (int i = 0; i < indexesOfTargetAndPredictors.length; i++) {
            cur = record[indexesOfTargetAndPredictors[i]];
            if (MissingValue.isMissing(cur)) {
                imputeValue = trainingInstMapperShareData.getLocationMeans().getMeanOrModeValue(locationIndex, i);
                realVarList.add(new RealVal(imputeValue));
            } else {
                realVarList.add(new RealVal(cur));
            }
        }
    }

    public void updateResult(double[] record, STPoint pt, double time) {
        int locationIndex = getStLocations().searchLocationIndex(pt);
        if (locationIndex < 0) {
            return;
        }
        // Example: maxTimeIndex 100 and arLag 3 keep times 98, 99 and 100 and drop anything below
        // 98.
        if (time < trainingInstMapperShareData.getMaxTimeIndex() - trainingInstMapperShareData.getArLag() + 1) {
            return;
        }
        List<DataVal> listSort1 = new ArrayList<DataVal>();
        listSort1.add(new IntVal((int) time));

        List<DataVal> listSort2 = new ArrayList<DataVal>();
        listSort2.add(new RealVal(time));
        listSort2.add(new IntVal(locationIndex));

        List<RealVal> realValueList = new ArrayList<RealVal>();
        generateRealVarList(locationIndex, time, record, realValueList);

        result.add(new MultiSortRecord(listSort1, listSort2, realValueList, null));
    }
}
