/*
 * Emits each row's residual z and the raw value of the last listed field for the goodness-of-fit
 * check, once for every time block returned for the row's time. It reuses the autoregressive
 * mapper's z computation but loads FitModelCheckShareData, taking the autoregressive part from it.
 * Records are keyed by block id, then by time and location. FitModelCheckGoodnessReduceResult
 * reads this layout back as one primary field, two secondary fields and two values.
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

import org.apache.log4j.Logger;

/**
 * Map result for the fit model goodness check
 * 
 */
public class FitModelCheckGoodnessMapResult extends AutoRegresiveMapResult {

	private static final Logger log = Logger
			.getLogger(FitModelCheckGoodnessMapResult.class);
	protected FitModelCheckShareData fitShareData;
	
	protected List<List<DataVal>> listSort1 = null;
	
	protected double lastTime = -1;
	/**
	 * set the data used for fit model check goodness
	 */
	@Override
	protected void setShareData() {
		log.debug("set data for FitModelCheckGoodnessMapResult");
		fitShareData = STPUtils.readObject(FitModelCheckShareData.class,
				sharedData);
		// Setting the inherited field here lets the base init size its design buffers, and lets
		// getStLocations and generateZ work unchanged.
		this.autoRegShareData = fitShareData.getAutoRegresiveShareData();
	}
	

    @Override
    public void updateResult(double[] record, STPoint pt, double time) {
        int locationIndex = getStLocations().searchLocationIndex(pt);      
        if (locationIndex < 0) {
        	return;
        }
        // The block list depends only on the time, so it is recomputed only when the time changes;
        // consecutive rows at the same time reuse it.
        if (Double.compare(time, lastTime) != 0) {
        	lastTime = time;
        	listSort1 = generateFirstSortList(time);
        }
        List<DataVal> listSort2 = new ArrayList<DataVal>();
        listSort2.add(new RealVal(time));
        // Time comes before location in the secondary key, which matches the reducer: it reads
        // field 0 as the time and field 1 as the location.
        listSort2.add(new IntVal(locationIndex));
        List<RealVal> realValueList = new ArrayList<RealVal>();       
        
        // The same record is emitted once per time block that contains this time; each emitted
        // record gets its own realValueList.
        for (List<DataVal> groupKey : listSort1) {
        	 realValueList = new ArrayList<RealVal>();
        	 generateRealVarList(locationIndex, time, record, realValueList);  	 
          	 result.add(new MultiSortRecord(groupKey, listSort2, realValueList, null));         	
        }
        
    }
    /**
     * add the z value and the value of the last field to realVarList
     */
    protected void generateRealVarList(int locationIndex, double timeIndex, double[] record, List<RealVal> realVarList) {

        if (STPUtils.hasMissingValue(record, indexesOfTargetAndPredictors)) {
            realVarList.add(getMissRealVal());
        } else {
            realVarList.add(new RealVal(generateZ(record)));
        }
        //add the value of the last field
        if (MissingValue.isMissing(record[indexesOfTargetAndPredictors[indexesOfTargetAndPredictors.length - 1]])) {
        	realVarList.add(getMissRealVal());
        } else { 
        	realVarList.add(new RealVal(record[indexesOfTargetAndPredictors[indexesOfTargetAndPredictors.length - 1]]));
        }
    }
    
    protected RealVal getMissRealVal() {
    	return RealVal.makeNull();
    }

    protected STTimeBlocks getTimeBlocks() {
    	return fitShareData.getTimeBlocks();
    }

	   /**
     * generate first sort;
     * same to block list;
     * @param timeIndex
     * @return
     */
    protected List<List<DataVal>> generateFirstSortList(double timeIndex) {
    	 List<List<DataVal>> list = new ArrayList<List<DataVal>>();
    	 // Each block id returned for this time and the AR lag becomes a single-element key list,
    	 // so the row is sent to every one of those blocks.
    	 List<Integer> blocks = this.getTimeBlocks().getBlockList((int)timeIndex, settings.getArLag());
    	 for (int i : blocks) {         		
    		 List<DataVal> cur = new ArrayList<DataVal>();
    		 cur.add(new IntVal(i));
    		 list.add(cur);
    	 }
    	 return list;
    }
}
