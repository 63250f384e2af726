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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reduces mapper output into one polynomial-in-time OLS fit per location. Records must arrive
 * grouped by location, since a location is closed as soon as a different one appears.
 */
public class InitCompReducer implements Reducer {

    // min and max time information, needed for scale purposes
    private double minTime = MissingValue.getMissing();
    private double maxTime = MissingValue.getMissing();

    // Matrix of means
    private ProvMeans provMeans = null;

    // flag signaling if time must be brought back to the interval [0,1]
    private boolean isScale = false;

    /**
     * One entry per location closed by computeStats, holding beta, the scaled inverse of Phi'Phi
     * and the repeat and conflict counts.
     */
    private Map<STPoint, LocationStats> results = null;

    // current order of fit (this may not be the highest possible order)
    private int order = 0;

    // Working array
    private double[] rowOfPhi = null;

    // Working arrays
    private List<Double> timesInLocation = null;
    private List<Double> targetInLocation = null;

    /**
     * Parallel to targetInLocation: entry i counts how many measurements were summed into
     * targetInLocation[i], so their mean is the sum divided by this count.
     */
    private List<Integer> numOfTargetWithSameTime = null;
    /**
     * Bit i stays true only while every measurement summed at time i equals the one before it; it
     * separates repeated cases from conflicting ones.
     */
    private CCBitSet isSameTargetWithSameTime = null;

    // Phi^t x Phi
    private DenseSymMatrix matPhiTransPhi = null;
    // Point for getting (Phi^t x Phi)^-1 (stored there and then copied into result class)
    private DenseSymMatrix matPhiTransPhiInv = null;

    // Lin reg parameters
    private double[] beta = null;

    // variables needed to identify location
    private double[] lastLocation = null;
    /**
     * Together with lastLocation, these carry state across updateForRecord calls, so duplicate
     * times are detected even when a location spans several calls.
     */
    private double lastTime = MissingValue.getMissing();
    private double lastTarget = MissingValue.getMissing();

    private static final Logger log = LogManager.getLogger(InitCompReducer.class);
    /**
     * Counts locations handed to updateForRecord; it is never read in this class.
     */
    private int localCount = 0;
    // while maxOrder is the largest k such that bjk!=0
    private int maxOrder = 0;

    /**
     * Reads the fit settings and the global time range. When sharedData is null, minTime and
     * maxTime stay missing and the time scaling in computeStats has no defined range.
     */
    @Override
    public void initReducer(final Parameters params, final VarList varList, final DataInput sharedData) {
        // Read parameters
        final ParamParser parser = ParamParser.getParser(params);
        this.isScale = parser.getBool("adjustScale");
        this.order = parser.getInt("numBasisPolynomials");

        // Initialize working variables
        this.rowOfPhi = new double[this.order + 1];

        this.timesInLocation = new ArrayList<Double>();
        this.targetInLocation = new ArrayList<Double>();
        this.numOfTargetWithSameTime = new ArrayList<Integer>();
        this.isSameTargetWithSameTime = new CCBitSet();

        // With adjustScale there is no intercept column, so Phi'Phi is order x order instead of
        // (order+1) x (order+1). For example, order 3 gives a 3x3 matrix, or 4x4 with the
        // intercept.
        this.matPhiTransPhi = new DenseSymMatrix(this.isScale ? this.order : this.order + 1);

        this.lastLocation = new double[2];
        this.lastLocation[0] = MissingValue.getMissing();
        this.lastLocation[1] = MissingValue.getMissing();

        // Initialize results map
        this.results = new HashMap<>();

        try {
            final InitCompReducerShareData sharedDataObj = new InitCompReducerShareData();
            if (sharedData != null) {
                sharedDataObj.readObject(sharedData);
                this.minTime = sharedDataObj.getMinTime();
                this.maxTime = sharedDataObj.getMaxTime();
            }
        } catch (final IOException e) {
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
    }

    /**
     * Merges mapper records for equal coordinates, then feeds each finished location, sorted by
     * time, to updateForRecord. Sorting is required because duplicate detection only compares each
     * time with the previous one.
     */
    @Override
    public void mergeMapperResults(final RecordIterator iterator) {
        STPoint point = null;
        InitCompMapResult result = null;
        final TimeComparator timeComparator = new TimeComparator();
        // Process each location
        while (iterator.hasNext()) {
            final Record rec = (Record) iterator.next();
            final DataVal dataVal = rec.getField(0);
            // purpose: to cast dataVal (DataVal class) into OpaqueVal class, so we can use some encapsulated functions
            final ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
            // This assumes the buffer is backed by an array that starts at offset 0 and holds
            // exactly the serialized value.
            final DataInput dataInput = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
            final InitCompMapResult mapRes = new InitCompMapResult();
            try {
                mapRes.readObject(dataInput);
                final STPoint tempPoint = mapRes.getCoordinates();
                if (point == null) {
                    // first record
                    point = tempPoint;
                    result = mapRes;
                    continue;
                }
                // Equal locations must arrive next to each other. If a location reappears later,
                // it is fitted again and its earlier entry in results is overwritten.
                if (point.compareTo(tempPoint) == 0) {
                    // same location
                    // merge
                    result.merge(mapRes);
                } else {
                    // a new location
                    // update and compute stats
                    localCount++;
                    // sort timeObservations by time order before updating.
                    Collections.sort(result.getTimeObservations(), timeComparator);
                    updateForRecord(point.getCoordinate(0), point.getCoordinate(1), result.getTimeObservations());
                    // store point and result
                    point = tempPoint;
                    result = mapRes;
                }
            } catch (final Exception ex) {
                // error
                log.error("Failed to merge mapper result", ex);
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException) ex;
                }
                throw new ACException(ACMessages.SERIALIZATION_ERROR);
            }
        }

        // Flushes the last merged location, since no following location triggered it inside the
        // loop.
        if ((point != null) & (result != null)) {
            Collections.sort(result.getTimeObservations(), timeComparator);
            updateForRecord(point.getCoordinate(0), point.getCoordinate(1), result.getTimeObservations());
            this.localCount++;
            // free memory
            point = null;
            result = null;
        }
        // The last local, the overall last location, does not trigger
        // compute errors in the loop for it does not have a 'next' location
        // the following lines are to make up for not entering local loop for the last location.
        if (!iterator.hasNext() && this.timesInLocation.size() > 0) {
            // Compute errors for the last location time series
            computeStats();
        }
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        final Map<String, ACSerializable> res = new HashMap<String, ACSerializable>();
        res.put("1", new InitCompResult(this.results, this.maxOrder));
        return res;
    }

    /**
     * Appends sorted (time, target) pairs to the current location. Equal consecutive times are
     * summed into one entry and their count is raised. A change of coordinates first closes the
     * previous location through computeStats.
     */
    private void updateForRecord(final double curX, final double curY, final List<Tuple2<Double, Double>> timeObservList) {
        for (int i = 0; i < timeObservList.size(); i++) {
            final Tuple2<java.lang.Double, java.lang.Double> timeObserv = timeObservList.get(i);
            final double time = timeObserv.first.doubleValue();
            final double target = timeObserv.second.doubleValue();
            // check if new target will be appended to local array
            if (curX == this.lastLocation[0] && curY == this.lastLocation[1]) {
                // still in the same location
                if (time == this.lastTime) {
                    // same time, but a new duplicate measurement
                    final int loc = this.targetInLocation.size() - 1;
                    // Sums the values now and divides by the count later. For example, targets 2,
                    // 4 and 6 at the same time store 12 with count 3, giving a mean of 4.
                    double currTar = this.targetInLocation.get(loc).doubleValue();
                    // sum up all measures with the same time.
                    this.targetInLocation.set(loc, currTar + target);

                    // number of measurments with the same time
                    int currNum = this.numOfTargetWithSameTime.get(loc).intValue();
                    this.numOfTargetWithSameTime.set(loc, currNum + 1);

                    // if all measurements with the same time are exactly the same
                    final boolean currSame = this.isSameTargetWithSameTime.get(loc);
                    // This compares with the previous measurement only. That is enough because the
                    // flag is already false once any earlier pair differed.
                    this.isSameTargetWithSameTime.set(loc, currSame && target == this.lastTarget);
                } else {
                    // still the same location but new time
                    this.timesInLocation.add(Double.valueOf(time));
                    this.targetInLocation.add(Double.valueOf(target));
                    this.numOfTargetWithSameTime.add(Integer.valueOf(1));
                    this.isSameTargetWithSameTime.append(true);
                }
            } else {
                // the location has changed
                // update counts and stats
                if (!MissingValue.isMissing(this.lastLocation[0]) && !MissingValue.isMissing(this.lastLocation[1])) {
                    // if this is not null location
                    // compute stats for the recently completed location
                    // for the first record we don't have a location yet.
                    computeStats();
                }
                // new location, initializing forwarding data in local array to help continue processing
                this.lastLocation[0] = curX;
                this.lastLocation[1] = curY;

                this.timesInLocation.clear();
                this.targetInLocation.clear();
                this.numOfTargetWithSameTime.clear();
                this.isSameTargetWithSameTime.resize(0);

                this.timesInLocation.add(Double.valueOf(time));
                this.targetInLocation.add(Double.valueOf(target));
                this.numOfTargetWithSameTime.add(Integer.valueOf(1));
                this.isSameTargetWithSameTime.append(true);
            }
            this.lastTime = time;
            this.lastTarget = target;
        }

    }

    /**
     * Scales times to [0,1] using the global min and max and builds the means of the powers and
     * the averaged target. It then fits and stores the statistics for lastLocation. It overwrites
     * timesInLocation with the scaled times, which computeBjFcmj relies on.
     */
    private void computeStats() {
        // Helper variables
        double[] row;
        // Initialize matrices
        this.provMeans = new ProvMeans(this.order + 1, true);
        this.matPhiTransPhi.clear();

        row = new double[this.isScale ? this.order : this.order + 1];

        // Compute means and update Phi'Phi
        for (int i = 0; i < this.timesInLocation.size(); i++) {
            // For example, with min 10 and max 30, time 20 scales to 0.5. If maxTime equals
            // minTime, the division is by zero.
            final double timeScaled = (this.timesInLocation.get(i).doubleValue() - this.minTime) / (this.maxTime - this.minTime);
            this.timesInLocation.set(i, timeScaled);
            if (!this.isScale) {
                row[0] = 1;
            }
            // time power
            double timePower = 1;
            for (int j = 0; j < this.order; j++) {
                timePower = timePower * timeScaled;
                this.rowOfPhi[j] = timePower;
                if (!this.isScale) {
                    row[j + 1] = timePower;
                } else {
                    row[j] = timePower;
                }
            }
            // The last slot holds the mean target at this time, the dependent variable of the
            // provisional OLS.
            this.rowOfPhi[this.order] = this.targetInLocation.get(i).doubleValue() / this.numOfTargetWithSameTime.get(i).intValue();
            this.provMeans.update(this.rowOfPhi);
            this.matPhiTransPhi.updateXX(row, 1);
        }
        final STPoint location = new STPoint(this.lastLocation);

        // Compute stats
        computeBjFcmj();

        // compute repeat measures in this location.
        int nRepeatedCases = 0;
        int nConflictCases = 0;
        final int size = this.numOfTargetWithSameTime.size();
        for (int i = 0; i < size; i++) {
            final int num = this.numOfTargetWithSameTime.get(i).intValue();
            if (num > 1) {
                // there are duplicate times in this location
                if (this.isSameTargetWithSameTime.get(i)) {
                    // Counts extra copies only. For example, three equal measurements add 2
                    // repeated cases.
                    nRepeatedCases += num - 1;
                } else {
                    nConflictCases += num - 1;
                }
            }
        }
        // store stats in the local results map.
        this.results.put(location, new LocationStats(this.beta, this.matPhiTransPhiInv, nRepeatedCases, nConflictCases));

    }

    /**
     * Fits beta, tracks maxOrder across locations, and computes the MSE and the estimated
     * covariance MSE * (Phi'Phi)^-1 used as stability.
     */
    private void computeBjFcmj() {
        // Run provisional OLS fit
        final STOls ols = new STOls(this.provMeans);
        ols.fit();
        this.beta = ols.getBeta();

        // Update order
        int tempOrder = 0;
        // count the leading non-zero coefficients
        for (int i = 0; i < this.beta.length; i++) {
            if (this.beta[i] != 0) {
                tempOrder++;
                // find the largest k that bjk != 0;
                if (this.maxOrder < tempOrder) {
                    this.maxOrder = tempOrder;
                }
            } else {
                if (this.maxOrder < i) {
                    this.maxOrder = i;
                }
                break;
            }
        }

        // Compute residuals
        final int m_j = this.timesInLocation.size();
        final double[] residual = new double[m_j];

        for (int i = 0; i < m_j; i++) {
            // Without an intercept, the residual is computed directly from beta on the powers
            // t^1..t^order. Otherwise STOls computes it.
            if (this.isScale) {
                final double[] timePowerScale = new double[this.order];
                for (int j = 0; j < this.order; j++) {
                    timePowerScale[j] = Math.pow(this.timesInLocation.get(i).doubleValue(), j + 1);
                }
                residual[i] = this.targetInLocation.get(i).doubleValue() / this.numOfTargetWithSameTime.get(i).intValue()
                        - MathFun.dDot(this.order, timePowerScale, 0, 1, this.beta, 1, 1);
            } else {
                final double[] timePower = new double[this.order];
                for (int j = 1; j <= this.order; j++) {
                    timePower[j - 1] = Math.pow(this.timesInLocation.get(i).doubleValue(), j);
                }
                residual[i] = ols.computeResid(this.targetInLocation.get(i) / this.numOfTargetWithSameTime.get(i).intValue(), timePower);
            }
        }

        // Compute MSE (delta^2)
        double deltaSquare = MathFun.dNrm2(residual.length, residual, 0, 1);
        // The norm is squared and divided by the number of distinct times. For example, residuals
        // 3 and 4 give a norm of 5, so the MSE is 25/2 = 12.5.
        deltaSquare = deltaSquare * deltaSquare / m_j;

        // Compute stability
        this.matPhiTransPhiInv = new DenseSymMatrix(this.isScale ? this.order : this.order + 1);
        // 1E-12 is the tolerance passed to the Cholesky inverse. A new matrix is created each time
        // because the previous one is already stored in results.
        this.matPhiTransPhi.cholInverse(this.matPhiTransPhi.getDiagonal(), 1E-12, this.matPhiTransPhiInv);
        this.matPhiTransPhiInv.multiplyByNumber(deltaSquare);
    }

    public void sortWithTime(final List<Tuple2<Double, Double>> timeOberservList) {

    }

    /**
     * Orders observations by time only, so measurements with equal times end up next to each
     * other.
     */
    class TimeComparator implements Comparator<Tuple2<Double, Double>> {

        @Override
        public int compare(final Tuple2<Double, Double> object1, final Tuple2<Double, Double> object2) {
            return Double.compare(object1.first.doubleValue(), object2.first.doubleValue());
        }

    }
}
