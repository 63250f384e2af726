/*
 * Builds, for each time block, the sum of outer products of the residual vector over locations and
 * a count of non-missing terms for each entry. Each record adds its z to its own epsilon at time t
 * and subtracts alpha[k-1]*z from the epsilons at t+k, kept in a per-block map indexed by time.
 * When a record at the next time arrives, the previous epsilon is complete, so it is folded into
 * the block's FitModelCheckRedResult and discarded. finish folds each block's last epsilon, merges
 * all blocks into result and sets the perfect-fit flag, so it must run before getReduceResult.
 */
package com.qualara.ac.stp.mr.fitmodelcheckgoodness;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.Finishable;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * reduce result for fit model check goodness;
 * epsilon[t] += z<sub>t</sub>, epsilon[t + k] += -alpha[k-1]*z<sub>t</sub>, k = 1 ... L
 * sij += eps * eps<sup>T</sup>, tij += 1 for the entries that are not missing
 *
 */
public class FitModelCheckGoodnessReduceResult extends StpReduceResult  implements Finishable {
	/**
	 * epsilon storage
	 * key -- epsilon[block key][time index t]
	 */
	private transient Map<Long, Map<Integer, double[]>> epsilon = new HashMap<Long, Map<Integer, double[]>>();
	/**
	 * log
	 */
	private final static Logger log = Logger.getLogger(FitModelCheckGoodnessReduceResult.class);
    /**
     * Ar Lag
     */
    private transient int maxTimeLag = 0;
    /**
     * alphaArr
     */
    private transient double[] alphaArr = null;
    /**
     * location num
     */
    private transient int locationSize;
    
    private transient double comTol = 1e-12;
    
    private transient double absMaxTar = Double.MIN_VALUE;
    
    private transient double absMaxRes = Double.MIN_VALUE;
    
    private transient Map<Long, Integer> minTimeStamp = new HashMap<Long, Integer>();
    
    private transient Map<Long, Integer> maxTimeStamp = new HashMap<Long, Integer>();
    
    private transient Map<Long, FitModelCheckRedResult> redResult = new HashMap<Long, FitModelCheckRedResult>();

	private FitModelCheckRedResult result = new FitModelCheckRedResult();
	
	@Override
	public void init(Parameters parameters, DataInput sharedData) {
		super.init(parameters, sharedData);
		ParamParser parser = ParamParser.getParser(parameters); 
        maxTimeLag = parser.getInt("arLag");	
        comTol= parser.getDouble("compTolerance");
		try {
			// The shared data holds the alpha array followed by the location count, and they must
			// be read in that order.
			alphaArr = ACSerializationUtils.readDoubleArray(sharedData);
			locationSize = sharedData.readInt();
		} catch (IOException e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
		// A length mismatch is only logged, and init continues.
		if (alphaArr == null || maxTimeLag != alphaArr.length) {
			log.error("alphaArr should same length with MaxLag");
		}
		log.debug("init AutoRegresiveReduceResult");
	}

	@Override
	public void mergeResult(Record record) {
		//deal with self-defined records
		MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 2, 2, record, null);
		long redKey = ((IntVal)multiRecord.getSortingFields().get(0)).getVal();
		double zValue = 0;
		if (((RealVal)multiRecord.getRealValueList().get(0)).isNull()) {
			zValue = Double.NaN;
		} else {
			zValue = ((RealVal)multiRecord.getRealValueList().get(0)).getVal();	
		}
		
		int timeIndex = (int)(((RealVal)multiRecord.getSecondarySortingFields().get(0)).getVal());
		//location index
		int locIndex = (int) ((IntVal)multiRecord.getSecondarySortingFields().get(1)).getVal(); 
		if (!((RealVal)multiRecord.getRealValueList().get(1)).isNull()) {
			if (Math.abs(((RealVal)multiRecord.getRealValueList().get(1)).getVal()) > absMaxTar) {
				absMaxTar = Math.abs(((RealVal)multiRecord.getRealValueList().get(1)).getVal());
			}
		}
		
		// The first time seen for a block is taken as its start, which relies on records within a
		// block arriving in ascending time.
		if (minTimeStamp.get(redKey) == null) {
			minTimeStamp.put(redKey, timeIndex);
		}
		maxTimeStamp.put(redKey, timeIndex);
		
		if (epsilon.get(redKey) == null) {
			epsilon.put(redKey ,new HashMap<Integer, double[]>());
			redResult.put(redKey, new FitModelCheckRedResult(new DenseSymMatrix(locationSize), new DenseSymMatrix(locationSize)));
		}
		
		// curInd is the offset of this time from the block start. The first maxTimeLag times lack
		// a full lag history, so they only feed later epsilons.
		int curInd = timeIndex - minTimeStamp.get(redKey);
		//for the begin part
		if (curInd < maxTimeLag) {
			// Example with lag 2 and block start 10: time 10 adds -alpha[1]*z to epsilon 12, and
			// time 11 adds -alpha[0]*z to epsilon 12 and -alpha[1]*z to epsilon 13. The alpha
			// index is the distance to the target time minus one.
			for (int i = 0; i < curInd + 1; i++) {
				double[] eps1st = epsilon.get(redKey).get(minTimeStamp.get(redKey) + maxTimeLag + i);
				if (eps1st == null) {
					eps1st = new double[locationSize ];
					epsilon.get(redKey).put(minTimeStamp.get(redKey) + maxTimeLag + i, eps1st);
				}
				eps1st[locIndex] -= alphaArr[minTimeStamp.get(redKey) + maxTimeLag + i - 1 - timeIndex] * zValue;
			}
		} else {	
			// From block start plus lag onward, z enters its own epsilon with weight 1 and the
			// epsilons up to maxTimeLag steps ahead with weight -alpha[k-1].
			for (int i = 0; i <= maxTimeLag; i++) {
				double[] eps1st = epsilon.get(redKey).get(timeIndex + i);
				if (eps1st == null) {
					eps1st = new double[locationSize];
					epsilon.get(redKey).put(timeIndex + i, eps1st);
				}
				if (i == 0) {
					eps1st[locIndex] += zValue;
				} else {
					eps1st[locIndex] -= alphaArr[i-1] * zValue;
				}
			}
		}
		//for the end part
		if (curInd > maxTimeLag) {			
			double[] eps1low = epsilon.get(redKey).get(timeIndex - 1);
			// Only the first record at a new time finds the previous epsilon. It is removed
			// afterwards, so later records at the same time skip this step.
			if (eps1low != null) {
				for (int i = 0; i < eps1low.length; i ++) {
					if (Math.abs(eps1low[i]) > absMaxRes) {
						absMaxRes = Math.abs(eps1low[i]);
					}
				}
				DenseSymMatrix tmpSij = new DenseSymMatrix();
				tmpSij.setToVV(eps1low);
				// The symmetric matrices are stored packed as n(n+1)/2 entries. An entry flagged
				// missing in either the running sum or this outer product is left out of both the
				// sum and the count.
				for (int i = 0; i < locationSize * (locationSize + 1) / 2; i++) {		
					if (MissingValue.isMissing(redResult.get(redKey).getsMatrix().getMatrix()[i]) || MissingValue.isMissing(tmpSij.getMatrix()[i])) continue; 
					redResult.get(redKey).getsMatrix().getMatrix()[i] += tmpSij.getMatrix()[i];
					redResult.get(redKey).gettMatrix().getMatrix()[i] += 1;
				}	
				epsilon.get(redKey).remove(timeIndex - 1);
			}
		}
	}

	@Override
	public ACSerializable getReduceResult() {
		log.debug("get FitModelCheckGoodnessReduceResult");
		return result;
	}

	@Override
	public boolean finish() {
		//suppose that it is legal
        Set<Map.Entry<Long, FitModelCheckRedResult>> enSet = redResult.entrySet();	
        for (Map.Entry<Long, FitModelCheckRedResult> entry : enSet) {
		    Long key = entry.getKey();
		    //the last item
			double[] eps1low = epsilon.get(key).get(maxTimeStamp.get(key));			
			if (eps1low != null) {
				for (int i = 0; i < eps1low.length; i ++) {
					if (Math.abs(eps1low[i]) > absMaxRes) {
						absMaxRes = Math.abs(eps1low[i]);
					}
				}
				DenseSymMatrix tmpSij = new DenseSymMatrix();
				tmpSij.setToVV(eps1low);
				for (int i = 0; i < locationSize * (locationSize + 1) / 2; i++) {	
					if (MissingValue.isMissing(entry.getValue().getsMatrix().getMatrix()[i]) || MissingValue.isMissing(tmpSij.getMatrix()[i])) continue; 
					entry.getValue().getsMatrix().getMatrix()[i] += tmpSij.getMatrix()[i];
					entry.getValue().gettMatrix().getMatrix()[i] += 1;
				}
				epsilon.get(key).remove(maxTimeStamp.get(key));
			}		    
		}
		// Merging happens only after every block's last epsilon is added, so result includes all
		// of them.
		for (Map.Entry<Long, FitModelCheckRedResult> entry : enSet) {		
			result.merge(entry.getValue());
		}
		//residuals are not negligible relative to the target: not a perfect AR fit
		if (absMaxTar > 0) {
			// The fit is marked not perfect when the largest residual exceeds comTol times the
			// largest absolute value of the reported field.
			if (absMaxRes / absMaxTar > comTol) {
   				result.setArPerfectFit(false);
	        }
		}
		return true;
	}

	public void setMaxTimeLag(int maxTimeLag) {
		this.maxTimeLag = maxTimeLag;
	}

	public void setAlphaArr(double[] alphaArr) {
		this.alphaArr = alphaArr;
	}

	public void setLocationSize(int locationSize) {
		this.locationSize = locationSize;
	}

}
