/*
 * Computes autoregressive residuals for each reducer key, where epsilon at location i and time t
 * is Z(i,t) minus the sum over k of alpha[k-1] times Z(i,t-k). It sums the residuals' cross
 * products between locations into an S matrix and keeps a matching count matrix T. init reads the
 * lag, tolerance, alpha array and location count, and mergeResult needs each key's records in
 * ascending time order. Every Z is spread onto the residual rows of its own time and the next
 * maxTimeLag times, and a row is folded into S and T and then dropped once a later time arrives.
 * finish flushes each key's last row, merges all keys into result and checks the fit.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FitModelCheckGoodnessReduceResult extends StpReduceResult implements Finishable {

    //Cache for epsilon_{it} per reducer key and time index
    private transient Map<Long, Map<Integer,double[]>> epsilon = new HashMap<Long, Map<Integer,double[]>>();
    private static final Logger log = LogManager.getLogger(FitModelCheckGoodnessReduceResult.class);

    //AR lag
    private transient int maxTimeLag = 0;
    //AR(P) parameters
    private transient double[] alphaArr = null;
    //Number of observed point locations
    private transient int locationSize; 
    //Compute tolerance for AR model
    private transient double comTol = 1e-12;
    //Largest absolute target value
    private transient double absMaxTar = Double.MIN_VALUE;
    //Largest absolute residual (e_{it})
    private transient double absMaxRes = Double.MIN_VALUE;
    
    /**
     * First time index seen per key, which is the smallest because times arrive ascending;
     * residuals exist only from this time plus maxTimeLag onwards.
     */
    private transient Map<Long, Integer> minTimeStamp = new HashMap<Long, Integer>();
    /**
     * Last time index seen per key; finish flushes the residual row at this time.
     */
    private transient Map<Long, Integer> maxTimeStamp = new HashMap<Long, Integer>();
    
      /**
       * Per-key S and T matrices with locationSize rows, created with the key's first record.
       */
      private transient Map<Long, FitModelCheckRedResult> redResult = new HashMap<Long, FitModelCheckRedResult>();
    
    /**
     * Filled only in finish, so getReduceResult returns an empty result until finish has run.
     */
    private FitModelCheckRedResult result = new FitModelCheckRedResult();
    
    
    /* (non-Javadoc)
     * @see com.qualara.ac.stp.mr.results.StpReduceResult#init(com.qualara.analyticframework.api.parameters.Parameters, java.io.DataInput)
     */
    @Override
    public void init(Parameters parameters, DataInput sharedData) {
        super.init(parameters, sharedData);
        ParamParser parser = ParamParser.getParser(parameters);
        maxTimeLag = parser.getInt("arLag");
        comTol = parser.getDouble("compTolerance");
        try {
            alphaArr = ACSerializationUtils.readDoubleArray(sharedData);
            locationSize = sharedData.readInt();
        } catch (IOException e) {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        
        // alphaArr[k-1] weights the value lagged by k steps; a length mismatch is logged, but init
        // still completes.
        if (alphaArr == null || maxTimeLag != alphaArr.length) {
            log.error("alphaArr should same length with MaxLag");
        }
        log.debug("init AutoRegresiveReduceResult");
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.stp.mr.results.StpReduceResult#mergeResult(com.qualara.datarecord.Record)
     */
    @Override
    public void mergeResult(Record record) {
        //The current records have the following format:
        //reducer key; time index, location index; new Z value, target value
        MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 2, 2, record,null);
        
        long redKey = ((IntVal)(IntVal) multiRecord.getSortingFields().get(0)).getVal();
        // Current Z value
        double zValue = 0;
        if (((RealVal) multiRecord.getRealValueList().get(0)).isNull()) {
            // A null Z becomes NaN, which then spreads into every residual row it touches.
            zValue = Double.NaN;
        } else {
            zValue = ((RealVal) multiRecord.getRealValueList().get(0)).getVal();
        }
        
        int timeIndex = (int) ((RealVal)(RealVal) multiRecord.getSecondarySortingFields().get(0)).getVal();
        int locIndex = (int) ((IntVal)(IntVal) multiRecord.getSecondarySortingFields().get(1)).getVal();
                
        // Get largest absolute value of Y
        if (!(((RealVal) multiRecord.getRealValueList().get(1)).isNull()) && (Math.abs(((RealVal) multiRecord.getRealValueList().get(1)).getVal()) > absMaxTar)) {
               absMaxTar = Math.abs(((RealVal) multiRecord.getRealValueList().get(1)).getVal()) ;
            }
         
        if(minTimeStamp.get(redKey) == null) {
            minTimeStamp.put(redKey, timeIndex);
        }
        maxTimeStamp.put(redKey,  timeIndex);
            if (epsilon.get(redKey) == null) {
                epsilon.put(redKey, new HashMap());
                redResult.put(redKey, new FitModelCheckRedResult(new DenseSymMatrix(locationSize), new DenseSymMatrix(locationSize))); 
            }
                        

        //Update the cache for current residual.
        int curInd = timeIndex - minTimeStamp.get(redKey);
        // Times before minTimeStamp + maxTimeLag act only as predictors and have no residual of
        // their own.
        if (curInd < maxTimeLag) {

            // Time t = min + curInd reaches rows min+lag to min+lag+curInd with alpha[k-1], where
            // k is the row time minus t; with lag 2 and min 10, t = 10 updates row 12 with
            // alpha[1], and t = 11 updates row 12 with alpha[0] and row 13 with alpha[1].
            for (int i = 0; i < curInd + 1; ++i) {
                //Update cached residuals.
                double[] eps1st = epsilon.get(redKey).get(minTimeStamp.get(redKey) + maxTimeLag  + i);
                    if (eps1st == null) {
                        // Rows start at zero for every location, so a location with no record at
                        // some time adds nothing to that row.
                        eps1st = new double[locationSize];
                        epsilon.get(redKey).put(minTimeStamp.get(redKey) + maxTimeLag + i, eps1st);
                    }    
                eps1st[locIndex] -= alphaArr[minTimeStamp.get(redKey) + maxTimeLag + i - 1 - timeIndex] * zValue;
            }
        } else {
            // From min + lag onwards, Z adds to its own residual and subtracts alpha[i-1] times Z
            // from each of the next maxTimeLag rows.
            for (int i = 0; i <= maxTimeLag; ++i) {
                //Update cached residuals.
                double[] eps1st = epsilon.get(redKey).get(timeIndex + i);
                    if (eps1st == null) {
                        eps1st = new double[locationSize];
                        epsilon.get(redKey).put(timeIndex + i, eps1st);
                    }    
            
                if (i == 0) {
                    //Current residual.
                    eps1st[locIndex] += zValue;                     
                } else {
                    //Update other residuals
                    eps1st[locIndex] -= alphaArr[i - 1] * zValue;
                }
            }
        }
       
        // A record at time t means row t-1 has all its terms; when curInd equals maxTimeLag the
        // previous time has no residual row, so nothing is flushed.
        if (curInd > maxTimeLag) {
            // Only the first record at time t finds this row; it is removed below, so later
            // records at t skip the flush.
            double[] eps1low = epsilon.get(redKey).get(timeIndex - 1);

            //Accumulate and remove the residuals of the previous time index
            if (eps1low != null) {
                // Get largest absolute value of epsilon
                for (int i = 0; i < eps1low.length; ++i) {
                    if (Math.abs(eps1low[i]) > absMaxRes) {
                        absMaxRes = Math.abs(eps1low[i]);
                    }
                }
                //Update sum of square matrix and sum of t matrix
                DenseSymMatrix tmpSij = new DenseSymMatrix();
                // Outer product of the residual row, held in the packed n(n+1)/2 entries that the
                // loop walks.
                tmpSij.setToVV(eps1low);
                for (int i = 0; i < locationSize * (locationSize+1) / 2; ++i) {
                    // A pair is added only when neither the running sum nor the new product is
                    // missing, so T counts how many time steps entered each pair.
                    if (!MissingValue.isMissing(redResult.get(redKey).getsMatrix().getMatrix()[i]) && 
                        !MissingValue.isMissing(tmpSij.getMatrix()[i])){
                        redResult.get(redKey).getsMatrix().getMatrix()[i] += tmpSij.getMatrix()[i];
                        redResult.get(redKey).gettMatrix().getMatrix()[i] += 1;
                    } 
                }
                // Dropping the flushed row keeps at most maxTimeLag + 1 rows cached per key.
                epsilon.get(redKey).remove(timeIndex - 1);
            }
        }
        
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.stp.mr.results.StpReduceResult#getReduceResult()
     */
    @Override
    public ACSerializable getReduceResult() {
        log.debug("get FitModelCheckGoodnessReduceResult");
        return result;
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.stp.mr.Finishable#finish()
     */
    @Override
    public boolean finish() {
        
      Set<Map.Entry<Long, FitModelCheckRedResult> > enSet= redResult.entrySet();
      for (Map.Entry<Long, FitModelCheckRedResult> entry: enSet) {
          Long key = entry.getKey();
          // No later record flushed the row at the last time, so it is folded in here; rows beyond
          // it hold partial sums and are left out.
          double[] eps1low = epsilon.get(key).get(maxTimeStamp.get(key));
          
        if (eps1low != null) {
            // Get largest absolute value of epsilon
            for (int i = 0; i < eps1low.length; ++i) {
                if (Math.abs(eps1low[i]) > absMaxRes) {
                    absMaxRes = Math.abs(eps1low[i]);
                }
            }
            //Update sum of square matrix and sum of t matrix
            DenseSymMatrix tmpSij = new DenseSymMatrix();
            tmpSij.setToVV(eps1low);
            for (int i = 0; i < locationSize * (locationSize+1) / 2; ++i) {
                
                if (!MissingValue.isMissing(entry.getValue().getsMatrix().getMatrix()[i]) && 
                    !MissingValue.isMissing(tmpSij.getMatrix()[i])) {
                    entry.getValue().getsMatrix().getMatrix()[i] += tmpSij.getMatrix()[i];
                    entry.getValue().gettMatrix().getMatrix()[i] += 1;
                } 
            }
            epsilon.get(key).remove(maxTimeStamp.get(key));

        }
      }
      
      for(Map.Entry<Long, FitModelCheckRedResult> entry: enSet) {
          // The first merge adopts that key's matrices as result's own, and later keys are added
          // element by element.
          result.merge(entry.getValue());
      }
           
        //Check whether the residuals are close to 0.
        if (absMaxTar > 0 && absMaxRes / absMaxTar > comTol) {
            // Reached when the ratio exceeds comTol: a largest residual of 1e-10 against a largest
            // target of 10 gives 1e-11, which is above a tolerance of 1e-12.
            result.setArPerfectFit(false);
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
