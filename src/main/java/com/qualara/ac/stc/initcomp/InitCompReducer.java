package com.qualara.ac.stc.initcomp;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.base.STOls;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Reduces per-location time series into OLS polynomial coefficients, a scaled inverse of phi'phi
 * and counts of repeated or conflicting targets, keyed by location. Records for one location must
 * arrive contiguously, since a location is closed as soon as a different coordinate is seen.
 */
public class InitCompReducer implements Reducer {
    // time range used to scale the time-stamps, read from the shared data
    private double minTime = MissingValue.getMissing();
    private double maxTime = MissingValue.getMissing();

    private ProvMeans provMeans = null;
    private boolean isScale = false;
    private Map<STPoint, LocationStats> results = null;

    // number of polynomial basis terms
    private int order = 0;

    // powers of the scaled time followed by the (mean) target of one time-stamp
    private double[] rowOfPhi = null;

    // Timestamps in a location j, dimensions: num. of coordinates
    private List<Double> timesInLocation = null;
    private List<Double> targetInLocation = null;

    // how many targets with same time-stamps in a location j, dimensions: num.
    // of coordinates
    private List<Integer> numOfTargetWithSameTime = null;

    // does all targets with same time-stamps in location j equal to each other
    private CCBitSet isSameTargetWithSameTime = null;

    // Summation of phi(t1j:tm_js) * phi(t1j:tm_js)', for computing inverse of
    // F^
    private DenseSymMatrix matPhiTransPhi = null;
    private DenseSymMatrix matPhiTransPhiInv = null;

    // vector of beta estimations
    private double[] beta = null;

    // coordinate of the location where the info before is based on
    private double[] lastLocation = null;

    // last time of the location
    private double lastTime = MissingValue.getMissing();
    // last target of the location
    private double lastTarget = MissingValue.getMissing();

    private static final Logger log = Logger.getLogger(InitCompReducer.class);

    private int localCount = 0;
    
    private int maxOrder = 0;
    
    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        
        ParamParser parser = ParamParser.getParser(parameters);

        isScale = parser.getBool("adjustScale");
        order = parser.getInt("numBasisPolynomials");
        // One slot per polynomial power plus one trailing slot for the target, so ProvMeans sees
        // order + 1 variables.
        rowOfPhi = new double[order + 1];
        timesInLocation = new ArrayList<Double>();
        targetInLocation = new ArrayList<Double>();
        numOfTargetWithSameTime = new ArrayList<Integer>();
        isSameTargetWithSameTime = new CCBitSet();
        // When adjustScale is set there is no intercept column, so the matrix has order rows
        // instead of order + 1.
        matPhiTransPhi = new DenseSymMatrix(isScale ? order : order + 1);
        lastLocation = new double[2];
        // Missing coordinates mark that no location has been seen yet, so the first call to
        // updateForRecord does not compute stats for an empty location.
        lastLocation[0] = MissingValue.getMissing();
        lastLocation[1] = MissingValue.getMissing();
        results = new HashMap<STPoint, LocationStats>();

        try {
            InitCompReducerShareData sharedDataObj = new InitCompReducerShareData();
            // Without shared data, minTime and maxTime stay missing and every scaled time in
            // computeStats becomes missing too.
            if (sharedData != null) {
                sharedDataObj.readObject(sharedData);
                this.minTime = sharedDataObj.getMinTime();
                this.maxTime = sharedDataObj.getMaxTime();
            }

        } catch (IOException e) {
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
    }

    /**
     * merge mapper results into structures which can be used to compute stats
     * 
     * @param iterator
     *                a record iterator which is given from the engine
     */
    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        STPoint point = null;
        STPoint tempPoint = null;
        InitCompMapResult result = null;
        InitCompMapResult mapRes = null;
        // Observations merged from several mapper records are not ordered by time; sorting makes
        // equal time-stamps adjacent, which updateForRecord relies on to pool them.
        TimeComparator timeComparator = new TimeComparator();

        while (iterator.hasNext()) {
            Record rec = (Record) iterator.next();
            DataVal dataVal = rec.getField(0);
            ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
            DataInput dataInput = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
            mapRes = new InitCompMapResult();
            try {
                mapRes.readObject(dataInput);

                tempPoint = mapRes.getCoordinates();
                if (point == null) { // first point has just arrived
                    point = tempPoint;
                    result = mapRes;
                } else {
                    // Consecutive records with equal coordinates are merged, so one location split
                    // across records is treated as a single series.
                    if (point.compareTo(tempPoint) == 0) {
                        result.merge(mapRes);
                    } else // compute stats as all records for the current
                    // location has been gathered
                    {
                        localCount++;
                        Collections.sort(result.getTimeObservations(), timeComparator);
                        updateForRecord(point.getCoordinate(0), point.getCoordinate(1), result
                                .getTimeObservations());
                        point = tempPoint;
                        result = mapRes;
                    }
                }
            } catch (Exception ex) {
                // A record that fails to deserialize or merge fails the reducer, so no result
                // silently misses its data.
                log.error("Failed to merge mapper result", ex);
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException) ex;
                }
                throw new ACException(ACMessages.SERIALIZATION_ERROR);
            }

        }
        // The last location's observations are only buffered in updateForRecord here; they are
        // flushed by computeStats below.
        if (point != null & result != null) // the last point has just arrived
        {
            Collections.sort(result.getTimeObservations(), timeComparator);
            updateForRecord(point.getCoordinate(0), point.getCoordinate(1), result
                    .getTimeObservations());
            localCount++;
            point = null;
            result = null;
        }

        // If finish reading this partition and there exists locations not
        // computed
        if (!iterator.hasNext() && (this.timesInLocation).size() > 0) {
            computeStats();
        }
    }

    /**
     * put all mapper records into location records
     * in this part, local information RepLis(z_j) is collected into the 
     * variables: timesInLocation and targetInLocation
     * here updateForRecord also tries to get statistics 'calcfctc' of 
     * a location.
     * 
     * @param curX
     *                the x coordinate of current location.
     * @param curY
     *                the y coordinate of current location.
     * @param obsTupList
     *                the list contains the observations / tuples [time, target]
     * 
     */
    private void updateForRecord(double curX, double curY, List<Tuple2<Double, Double>> obsTupList) {
        for (int i = 0; i < obsTupList.size(); i++) {
            Tuple2<Double, Double> timeObserv = obsTupList.get(i);
            double time = timeObserv.first;
            double target = timeObserv.second;

            // Exact double equality is used, so coordinates must match bit for bit to count as the
            // same location.
            if (curX == lastLocation[0] && curY == lastLocation[1]) {

                // A repeated time-stamp is pooled: targets are summed and counted so their mean is
                // used later, and the bit records whether every target at that time was identical.
                if (time == lastTime) {
                    int loc = targetInLocation.size() - 1;
                    double currTar = targetInLocation.get(loc);
                    targetInLocation.set(loc, currTar + target);
                    int currNum = numOfTargetWithSameTime.get(loc);
                    numOfTargetWithSameTime.set(loc, currNum + 1);
                    boolean currSame = isSameTargetWithSameTime.get(loc);
                    // Only the previous target is compared, so the bit stays true only while each
                    // target equals the one before it, which amounts to all targets being equal.
                    isSameTargetWithSameTime.set(loc, currSame && target == lastTarget);
                } else // new time-stamp in the same location
                {
                    timesInLocation.add(time);
                    targetInLocation.add(target);
                    numOfTargetWithSameTime.add(1);
                    isSameTargetWithSameTime.append(true);
                }
            } else // new location
            {
                if (!MissingValue.isMissing(lastLocation[0])
                        && !MissingValue.isMissing(lastLocation[1])) {
                    // Stats for the previous location are computed before the buffers are cleared
                    // for the new one.
                    computeStats();
                }
                lastLocation[0] = curX;
                lastLocation[1] = curY;
                // clear vectors
                timesInLocation.clear();
                targetInLocation.clear();
                numOfTargetWithSameTime.clear();
                isSameTargetWithSameTime.resize(0);
                // add new info
                timesInLocation.add(time);
                targetInLocation.add(target);
                numOfTargetWithSameTime.add(1);
                isSameTargetWithSameTime.append(true);
            }
            lastTime = time;
            lastTarget = target;
        }
    }

    /**
     * Compute the stats for a location.
     */
    private void computeStats() {
        // reset the accumulators for this location
        provMeans = new ProvMeans(order + 1, true);
        matPhiTransPhi.clear();
        double[] row = new double[isScale ? order : order + 1];

        for (int i = 0; i < timesInLocation.size(); i++) {
            // scale the time-stamps
            double timeScaled = (timesInLocation.get(i) - minTime) / (maxTime - minTime);
            // The scaled value overwrites the raw time; computeBjFcmj reads these scaled times
            // when it forms residuals.
            timesInLocation.set(i, timeScaled);
            if (!isScale) {
                // row stands for phi(ti), row vector X_(ti)
                row[0] = 1;
            }
            double timePower = 1;
            for (int j = 0; j < order; j++) {
            	// time-stamps at order(j+1)
            	timePower *= timeScaled;
                rowOfPhi[j] = timePower;
                if (!isScale) {
                    row[j + 1] = timePower;
                } else {
                    row[j] = timePower;
                }
            }
            // add the digits for the target(itself or their means) to the end of rowOfPhi
            rowOfPhi[order] = targetInLocation.get(i) / numOfTargetWithSameTime.get(i);
           
            provMeans.update(rowOfPhi);
            matPhiTransPhi.updateXX(row, 1);
        }
        
        STPoint location = new STPoint(lastLocation);
        computeBjFcmj();
        int nRepeatedCases = 0;
        int nConflictCases = 0;
        int size = numOfTargetWithSameTime.size();
        for (int i = 0; i < size; i++) {
        	int num = numOfTargetWithSameTime.get(i);
        	if (num > 1) {
        		if(isSameTargetWithSameTime.get(i)) {
        			// Each extra observation beyond the first at a time-stamp counts once, e.g.
        			// three equal targets add 2 repeated cases.
        			nRepeatedCases += num - 1;
        		} else {
        			nConflictCases += num - 1;
        		}
        	}
        }
        
        results.put(location, new LocationStats(beta, matPhiTransPhiInv,
        		nRepeatedCases, nConflictCases));
    }

    /**
     * compute the stats needed to get the result map: Bj, FCMj. 
     * Bj is the OLS estimation of beta, FCMj is the inverse of phi' * phi
     * scaled by the residual variance.
     */
    private void computeBjFcmj() {
        // OLS
        STOls ols = new STOls(provMeans);
        ols.fit();

        beta = ols.getBeta();
        //update the actual order: index of the first element which is equal to zero
        int tempOrder = 0;
        for(int i = 0; i < beta.length; i++) {
        	if(beta[i] != 0) {
        		tempOrder++;
        		if (maxOrder < tempOrder) {
        			maxOrder = tempOrder;
        		}
        	} else {
        		if(maxOrder < i) {
        			maxOrder = i;
        		}
        		break;
        	}
        }
        int m_j = timesInLocation.size();
        // compute sigma^2
        // rssDhat
        double[] residual = new double[m_j];
        // m_j: num. of time-stamps
        for (int obs = 0; obs < m_j; obs++) {
            // Without an intercept the fitted value is just the dot product of the powers with
            // beta; otherwise STOls computes the residual itself.
            if (isScale) {
                double[] timePowerScale = new double[order];
                for (int j = 0; j < order; j++) {
                    timePowerScale[j] = Math.pow(timesInLocation.get(obs), j + 1);
                }
                residual[obs] = targetInLocation.get(obs)
                        / numOfTargetWithSameTime.get(obs)
                        - MathFun.dDot(order, timePowerScale, 0, 1, beta, 1, 1);
            } else {
                double[] timePower = new double[order];
                for (int j = 1; j <= order; j++) {
                    timePower[j - 1] = Math.pow(timesInLocation.get(obs), j);
                }
                residual[obs] = ols.computeResid(targetInLocation.get(obs)
                            / numOfTargetWithSameTime.get(obs), timePower);
            }
        }
        // sigma^2 = rssDhat/m_j
        double deltaSquare = MathFun.dNrm2(residual.length, residual, 0, 1);
        deltaSquare = deltaSquare * deltaSquare / m_j;

        // compute inverse of Fmcj
        matPhiTransPhiInv = new DenseSymMatrix(isScale ? order : order + 1);
        // Inverts through a Cholesky factorisation, with 1E-12 as the tolerance measured against
        // the diagonal.
        matPhiTransPhi.cholInverse(matPhiTransPhi.getDiagonal(), 1E-12, matPhiTransPhiInv);
        // * sigma^2
        matPhiTransPhiInv.multiplyByNumber(deltaSquare);
    }
    
    public void sortWithTime(List<Tuple2<Double, Double>> timeOberservList) {
    	
    }
    
    /**
     * Orders observations by time only; ties keep their relative order because Collections.sort is
     * stable.
     */
    class TimeComparator implements Comparator<Tuple2<Double, Double>> {
        @Override
        public int compare(Tuple2<Double, Double> object1, Tuple2<Double, Double> object2) {
            return Double.compare(object1.first, object2.first);
        }
    }
    
    /* Returns the collected location stats under the key "1". */
    @Override
    public Map<String, ACSerializable> getReduceResults() {
        Map<String, ACSerializable> res = new HashMap<String, ACSerializable>();
        // The output holds this reducer's location map together with the highest order found over
        // all its locations.
        res.put("1", new InitCompResult(results, maxOrder));
        return res;
    }
}
