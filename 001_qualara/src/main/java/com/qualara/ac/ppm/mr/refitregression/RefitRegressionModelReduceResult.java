/*
 * Accumulates, on one reducer, cross-product statistics of an autoregressively filtered
 * regression. init reads the lag order and share data and sizes the buffers. mergeResult takes
 * records carrying a reduce key, a time and a location, fills one matrix set per time index, and
 * once a time index is complete and has enough predecessors subtracts alpha-weighted earlier
 * slices, left-multiplies by the shared HInv and merges the rows into the reducer's ProvMeans. The
 * dependent value's range is tracked alongside, and getReduceResult or finish releases the buffers
 * and stamps that range on the result.
 */
package com.qualara.ac.ppm.mr.refitregression;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.acstem.mr.Finishable;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Just record the ProvMeans(intervention) information on the current reducer. All results will be merged in the finalizer
 */
public class RefitRegressionModelReduceResult extends PPMReduceResult implements Finishable {

	private final static Logger log = LogManager.getLogger(RefitRegressionModelReduceResult.class);

	/**
	 * Time index to its matrix set for the current reduce key; the oldest entry is removed each
	 * time the lag window moves on.
	 */
	private transient Map<Integer, RefitRegRedMatrixes> matrixes = new HashMap<Integer, RefitRegRedMatrixes>();
	private RefitRegRedResult reducerResult = null;
	private transient RefitRegressionModelRedShareData shareData = new RefitRegressionModelRedShareData();

	/**
	 * Number of earlier time slices subtracted, read from the arLag parameter; also the number of
	 * alpha coefficients used.
	 */
	private transient int maxTimeLag = 0;
	private transient int realValueSize = 0;
	/**
	 * Smallest time index still held in matrixes; starts at MAX_VALUE so the first time index seen
	 * becomes it.
	 */
	private transient int minTimeIndex=Integer.MAX_VALUE;
	/**
	 * Running range of the dependent value over every record on this reducer, across all reduce
	 * keys.
	 */
	private transient double yMax=-Double.MAX_VALUE;
	private transient double yMin = Double.MAX_VALUE;
	
	/**
	 * Scratch set reused for each completed time index: receives the filtered and transformed copy
	 * before it is folded into reducerResult.
	 */
	private RefitRegRedMatrixes matrixCur=null;

	private transient double[] designRowValues = null; 
	private transient double[] tempProvRecord = null;
		
	private transient int curRedKey = Integer.MAX_VALUE;

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(Parameters parameters, DataInput sharedData) {
		super.init(parameters, sharedData);
		
		ParamParser parser = ParamParser.getParser(parameters);
		maxTimeLag = parser.getInt("arLag");
		// On a read failure the stack trace is printed and init continues without rethrowing.
		try {
			shareData.readObject(sharedData);	
		} catch (IOException e) {
			e.printStackTrace();
		}
	    
        
		//factors + covariates + dependent variable
		realValueSize = shareData.getMatDesign().getFactors().size() + 
				shareData.getMatDesign().getCovariates().size() + 1;	
		
		reducerResult = new RefitRegRedResult();
		// Same width as the rows getProvMeans produces: parameters, queue entries and one
		// dependent value.
		reducerResult.setProvMeans(new ProvMeansState(new ProvMeans(
				shareData.getMatDesign().getNParameters() + shareData.getRecordsQ().calculateSize() + 1, false)));
		matrixCur = new RefitRegRedMatrixes(shareData);		
		// One slot per design parameter plus the dependent value, matching what update expects.
		designRowValues = new double[shareData.getMatDesign().getNParameters() 
            + 1/*y*/]; 
		tempProvRecord = new double[shareData.getMatDesign().getNParameters() + shareData.getRecordsQ().calculateSize() + 1];			
		
		log.debug("init RefitRegressionModelReduceResult");
		
	}

	@Override
    public void mergeResult(Record record) {
		// Reads one sorting field (reduce key), two secondary fields (time, location) and
		// realValueSize real values, the last being the dependent value.
		MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 2, realValueSize, record, null);   
		long redKey = ((IntVal)multiRecord.getSortingFields().get(0)).getVal();
		// Time arrives as a real value and is truncated to int.
		int timeIndex = (int)((RealVal)multiRecord.getSecondarySortingFields().get(0)).getVal();
		int locIndex = (int)((IntVal)multiRecord.getSecondarySortingFields().get(1)).getVal();
		
		// A new reduce key discards the previous key's slices and restarts the window at this
		// record's time; the size check skips this on the very first record.
		if(curRedKey != redKey && matrixes.size() > 0){
			log.debug("curRedKey:" + curRedKey + " |redKey:" + redKey);
			
			matrixes.clear();
			minTimeIndex = timeIndex;
	    }
		curRedKey = (int)redKey;
		
		double[] realValue = new double[multiRecord.getRealValueList().size()];
		for (int i = 0; i < realValue.length; ++i) {
            realValue[i] = ((RealVal)multiRecord.getRealValueList().get(i)).getVal();              
        } 	
		
		if(realValue[realValue.length - 1] > yMax){
			yMax = realValue[realValue.length - 1];
		}
		if(realValue[realValue.length - 1] < yMin){
			yMin = realValue[realValue.length - 1];
		}

	    // The first record of a time index creates its slice and may lower minTimeIndex.
	    if(matrixes.get(timeIndex) == null){
	    	matrixes.put(timeIndex, new RefitRegRedMatrixes(shareData));
	    	if(timeIndex < minTimeIndex){
				minTimeIndex = timeIndex;
			}
		}
	    
	    matrixes.get(timeIndex).update(timeIndex, locIndex, realValue, designRowValues, 
                shareData.getMatDesign(), shareData.getRecordsQ());
		
        if(matrixes.get(timeIndex).updateFinished()){
        	log.debug("Job5 reducer key:" + redKey + " | time index:" + timeIndex + " update finished");
        	Runtime rt = Runtime.getRuntime();
        	log.debug("-Before computing:"); 
            log.debug("---Max Memory  = " + rt.maxMemory());
            log.debug("---Total Memory= " + rt.totalMemory());
            log.debug("---Free Memory = " + rt.freeMemory());            
            
        	// Offset of this slice from the oldest one retained; at least maxTimeLag means every
        	// lag predecessor is in the map.
        	int curInd = timeIndex - minTimeIndex;
        	
    		// Example with maxTimeLag 2 and first time 5: slices 5 and 6 complete with offsets 0
    		// and 1 and are only kept; when 7 completes, offset 2 gives cur = M7 − alpha[0]·M6 −
    		// alpha[1]·M5, then slice 5 is removed and minTimeIndex becomes 6, so slice 8 will use
    		// 7 and 6.
    		if(curInd >= maxTimeLag){
    			double[] curXTemp = null;
		    	double[] preXTemp = null;
		    		    	
		    	double[] curITemp = null;
		    	double[] preITemp = null;
		    	
		    	double[] curYTemp = null;
		    	double[] preYTemp = null;
		    	
		    	double alpha = 0;
				// Filtering works on matrixCur so the stored slice stays unfiltered for later time
				// indices that use it as a predecessor.
				matrixes.get(timeIndex).getMatX().copyTo(matrixCur.getMatX());
				matrixes.get(timeIndex).getMatI().copyTo(matrixCur.getMatI());
				matrixes.get(timeIndex).getMatY().copyTo(matrixCur.getMatY());
				curXTemp = matrixCur.getMatX().getMatrix();
				curITemp = matrixCur.getMatI().getMatrix();
				curYTemp = matrixCur.getMatY().getMatrix();
    			for(int i = 0; i < maxTimeLag; i++){
    				alpha = shareData.getAlphaArray()[i];
    				
    				log.debug("compute X I Y start");
    				
    				// Relies on slice timeIndex − (i + 1) still being in matrixes; the subtraction
    				// runs element by element over the flattened arrays.
    				preXTemp = matrixes.get(timeIndex - (i + 1)).getMatX().getMatrix();
    				for (int j = 0; j < curXTemp.length; j++) {
    					curXTemp[j] = curXTemp[j] - alpha * preXTemp[j];
    				}
    				preITemp = matrixes.get(timeIndex - (i + 1)).getMatI().getMatrix();
    				for (int j = 0; j < curITemp.length; j++) {
    					curITemp[j] = curITemp[j] - alpha * preITemp[j];
    				}
    				preYTemp = matrixes.get(timeIndex - (i + 1)).getMatY().getMatrix();
    				for (int j = 0; j < curYTemp.length; j++) {
    					curYTemp[j] = curYTemp[j] - alpha * preYTemp[j];
    				}	    				
    				
    				log.debug("compute X I Y end");
    			}
    			
    			log.debug("-Before remove:"); 
    			log.debug("---Max Memory  = " + rt.maxMemory());
    			log.debug("---Total Memory= " + rt.totalMemory());
    			log.debug("---Free Memory = " + rt.freeMemory());    	
    			// Only the oldest slice is dropped, which keeps the map from growing with the
    			// number of time indices.
    			matrixes.remove(minTimeIndex);
    			minTimeIndex = minTimeIndex + 1;
    			
    			log.debug("-Before HInv:"); 
    			log.debug("---Max Memory  = " + rt.maxMemory());
    			log.debug("---Total Memory= " + rt.totalMemory());
    			log.debug("---Free Memory = " + rt.freeMemory());
    			
    			// The HInv transform is applied after filtering, to matrixCur only.
    			matrixCur.multiplyMatHORMatHInvHighSpeed(shareData.getMatHInv());
			    
			    log.debug("-After HInv:"); 
    			log.debug("---Max Memory  = " + rt.maxMemory());
    			log.debug("---Total Memory= " + rt.totalMemory());
    			log.debug("---Free Memory = " + rt.freeMemory());
    			
    			log.debug("getProvMeans start");
    			// Each completed slice adds one row per location to the reducer's running
    			// statistics.
    			reducerResult.getProvMeanState().merge(matrixCur.getProvMeans(tempProvRecord));
    		}
    		
        	
        }
		
    }
	
    /**
     * Releases the buffers, stamps the dependent-value range and returns the accumulated result;
     * mergeResult cannot be used afterwards because matrixes and shareData are null.
     */
    @Override
    public ACSerializable getReduceResult() {
    	//Be used by the finalizer's mergeResult
    	log.debug("get RefitRegressionModelReduceResult");
    	matrixes = null;
    	shareData = null;
    	designRowValues = null; 
    	tempProvRecord = null; 	
    	
    	reducerResult.setyMax(yMax);
    	reducerResult.setyMin(yMin);
    	return reducerResult;
    }
	

	public int getMaxTimeLag() {
		return maxTimeLag;
	}

	public void setMaxTimeLag(int maxTimeLag) {
		this.maxTimeLag = maxTimeLag;
	}
	
	/**
	 * Releases the buffers including matrixCur, logs result sizes and memory, stores the
	 * dependent-value range and returns false.
	 */
	@Override
	public boolean finish() {
		log.debug("finish()");
		log.debug("********************************************************");
		matrixes = null;
    	shareData = null;
    	matrixCur = null;
    	designRowValues = null; 
    	tempProvRecord = null; 
		
		int resMatSize = reducerResult.getMatrixes().size();
	    log.debug("Map< Integer, RefitRegRedMatrixes > size: " + resMatSize);
	    
	    for (Map.Entry<Integer, RefitRegRedMatrixes > ent : reducerResult.getMatrixes().entrySet()){	
	    	log.debug("RefitRegRedMatrixes:" + ent.getKey());	
	    	log.debug("----matX row=" + ent.getValue().getMatX().getNRows() + "|matX col=" + ent.getValue().getMatX().getNCols());
	    	log.debug("----matY row=" + ent.getValue().getMatY().getNRows() + "|matY col=" + ent.getValue().getMatY().getNCols());
	    	log.debug("----matI row=" + ent.getValue().getMatI().getNRows() + "|matI col=" + ent.getValue().getMatI().getNCols());
	    }
		if(reducerResult.getProvMeanState().getProvMeans().getMeans()!=null){
			log.debug("reducerResult ProvMeans meansArray size:" + reducerResult.getProvMeanState().getProvMeans().getMeans().length);
		}
    	if(reducerResult.getProvMeanState().getProvMeans().getXProds()!=null){
    		log.debug("reducerResult ProvMeans XProds(SymMat) row:" + reducerResult.getProvMeanState().getProvMeans().getXProds().getNRows());
    	}
    	
		reducerResult.setyMax(yMax);
    	reducerResult.setyMin(yMin);
		
		Runtime rt = Runtime.getRuntime();
		log.debug("-Finish() Memory Info:"); 
        log.debug("---Max Memory  = " + rt.maxMemory());
        log.debug("---Total Memory= " + rt.totalMemory());
        log.debug("---Free Memory = " + rt.freeMemory());

		return false;
	}
	
	

	
}
