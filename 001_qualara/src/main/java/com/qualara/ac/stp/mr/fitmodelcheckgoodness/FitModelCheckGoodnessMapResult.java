/*
 * Maps each input record at a known location to one MultiSortRecord per time block that its time
 * falls in for the AR lag. Each output uses the time and the location index as secondary sort keys
 * and carries two reals. The first is the new Z from generateZ, or null if any target or predictor
 * column is missing. The second is the target Y, or null if that value is missing. Shared data and
 * Z generation come from the inherited autoregressive map code.
 */
package com.qualara.ac.stp.mr.fitmodelcheckgoodness;

import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.base.STTimeBlocks;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.fitautoregressive.AutoRegresiveMapResult;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FitModelCheckGoodnessMapResult extends AutoRegresiveMapResult {

    private static final Logger log = LogManager.getLogger(FitModelCheckGoodnessMapResult.class);
    protected FitModelCheckShareData fitShareData;

    protected List<List<DataVal>> listSort1 = null;
    protected double lastTime = -1;
    
    
    @Override
    protected void setShareData(){
        log.debug("set data for FitModelCheckGoodnessMapResult");
        // The job's shared data wraps the autoregressive shared data, which is stored in the
        // inherited field.
        this.fitShareData = STPUtils.readObject(FitModelCheckShareData.class, sharedData);
        this.autoRegShareData = fitShareData.getAutoRegresiveShareData();
    }




    @Override
    public void updateResult(double[] record, STPoint pt, double time) {

        // find the location index of the point
        int locationIndex = this.getStLocations().searchLocationIndex(pt);

        // Points outside the known locations produce no output.
        if (locationIndex < 0) {
            return;
        }
        

        // generate first sort
        if (Double.compare(time, lastTime) != 0) {
            // Block keys are rebuilt only when the time differs from the previous call, so
            // consecutive records with the same time reuse them; lastTime starts at -1.
            lastTime = time;
            listSort1 = this.generateFirstSortList(time);
        }
        // generate second sort
        List<DataVal> listSort2 = new ArrayList<>();
        //add time
        listSort2.add(new RealVal(time));
        listSort2.add(new IntVal(locationIndex));

        // generate real value list
        List<RealVal> realValueList = new ArrayList<>();
        

        for (List<DataVal> groupKey : listSort1) {
            // Each emitted record gets its own list, built anew for every block key.
            realValueList = new ArrayList<>();
            this.generateRealVarList(locationIndex, time, record, realValueList);
            // generate res
            result.add(new MultiSortRecord(groupKey, listSort2, realValueList, null));

        }
    }




    /**
     * Appends the new Z value and the target value Y of the record, or null values where they are missing.
     */
    protected void generateRealVarList(int locationIndex, double timeIndex, double[] record, List<RealVal> realVarList) {

        // generate newZ
        if (STPUtils.hasMissingValue(record, indexesOfTargetAndPredictors)) {
            realVarList.add(this.getMissRealVal());
        } else {
            realVarList.add(new RealVal(generateZ(record)));
        }


        // generate Y
        if (MissingValue.isMissing(record[indexesOfTargetAndPredictors[indexesOfTargetAndPredictors.length - 1]])) {
            realVarList.add(this.getMissRealVal());
        } else {
            // The last entry of indexesOfTargetAndPredictors is the target column.
            realVarList.add(new RealVal(record[indexesOfTargetAndPredictors[indexesOfTargetAndPredictors.length - 1]]));
        }

    }

    protected RealVal getMissRealVal() {
        return RealVal.makeNull();
    }

    protected STTimeBlocks getTimeBlocks(){
        return fitShareData.getTimeBlocks();
    }

    protected List<List<DataVal>> generateFirstSortList(double timeIndex) {
        List<List<DataVal>> list = new ArrayList<>();
        // Each block index returned for the integer time and the lag becomes a one-element first
        // sort key.
        List<Integer> blocks = this.getTimeBlocks().getBlockList((int) timeIndex, settings.getArLag());
        for (int i : blocks) {
            List<DataVal> cur = new ArrayList<>();
            cur.add(new IntVal(i));
            list.add(cur);
        }
        return list;
    }


}
