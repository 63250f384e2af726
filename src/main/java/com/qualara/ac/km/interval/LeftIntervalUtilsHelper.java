/*
 * Builds the record stores used by interval-censored Kaplan-Meier estimation and derives Turnbull
 * intervals from them. processRecords writes every positive-weight observation as a (left, right,
 * weight) record into a main store. When a sampling tool has been set, it also writes the records
 * the tool selects as (left, right, selected weight, status code) into a sampling store.
 * createIntervalCensoredUtils then turns the main store, or a block index, into Turnbull interval
 * ends and passes them to a new IntervalCensoredUtils. reSamplerRecord rebuilds only the sampling
 * store. setSamplingTools must come before either fill method, or no sampling records are written.
 */
package com.qualara.ac.km.interval;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.LTDataStoreImpl;
import com.qualara.ac.aclifetime.dp.base.DPLifeTimePoint;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.km.settings.Settings;
import com.qualara.analyticframework.api.Traversable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public class LeftIntervalUtilsHelper {

    private static final Logger log = Logger.getLogger(LeftIntervalUtilsHelper.class);

    /**
     * for KM left censored support
     **/
    private LTDataStoreImpl theStore; // holds the left, right, and frequency values
    private LTDataStoreImpl theSamplingStore; // holds the left, right, frequency, and status values
    private LeftIntervalSamplingTool samplingTool;

    public LeftIntervalUtilsHelper(){}

    public LTDataStoreImpl processRecords(double[] unCensored, double[] leftCensored, double[] rightCensored,
                                          Map<DDPair, Double> intervalCensored, double[] timePoints, double eps)
    {
        // This local store is returned, not kept; createIntervalCensoredUtils assigns the returned
        // store to the field.
        LTDataStoreImpl theStore = new LTDataStoreImpl(3);
        // The sampling store is replaced on every call, so records from an earlier call are
        // dropped even when no sampling tool is set.
        theSamplingStore = new LTDataStoreImpl(4); // for spss left interval

        if (unCensored != null)
        {
            for (int i = 0; i < unCensored.length; i++)
            {
                if (unCensored[i] > 0.0)
                {
                    // An exact failure time t becomes the narrow interval [t - t*eps, t + t*eps],
                    // e.g. t=10, eps=0.01 gives [9.9, 10.1]; at t=0 both ends are 0. The sampling
                    // record keeps the exact time as both of its ends.
                    double halfWidth = timePoints[i] * eps;
                    double beginTime = timePoints[i] - halfWidth;
                    double endTime = timePoints[i] + halfWidth;
                    processRecord(theStore, unCensored[i], beginTime, endTime); //store the intervals
                    // isSelected updates the tool's selected weight, so getFreqSelected must be
                    // read right after it for the same record, as done here.
                    if (samplingTool != null && samplingTool.isSelected(unCensored[i]))
                    {
                        processSamplingRecord(theSamplingStore, samplingTool.getFreqSelected(), timePoints[i], timePoints[i], StatusType.toInt(StatusType.Failure));
                    }
                }
            }
        }
        if (leftCensored != null)
        {
            for (int i = 0; i < leftCensored.length; i++)
            {
                if (leftCensored[i] > 0.0)
                {
                    // A left-censored count at t is stored as the interval [0, t].
                    processRecord(theStore, leftCensored[i], 0.0, timePoints[i]); //store the intervals
                    if (samplingTool != null && samplingTool.isSelected(leftCensored[i]))
                    {
                        processSamplingRecord(theSamplingStore, samplingTool.getFreqSelected(), 0.0, timePoints[i], StatusType.toInt(StatusType.LeftCensored));
                    }
                }
            }
        }

        if (rightCensored != null)
        {
            for (int i = 0; i < rightCensored.length; i++)
            {
                if (rightCensored[i] > 0.0)
                {
                    // A right-censored count at t is stored as the interval [t, Double.MAX_VALUE];
                    // processTimePoints adds no right boundary for that end.
                    processRecord(theStore, rightCensored[i], timePoints[i], Double.MAX_VALUE); //store the intervals
                    if (samplingTool != null && samplingTool.isSelected(rightCensored[i]))
                    {
                        processSamplingRecord(theSamplingStore, samplingTool.getFreqSelected(), timePoints[i], Double.MAX_VALUE, StatusType.toInt(StatusType.RightCensored));
                    }
                }
            }
        }

        if (intervalCensored != null)
        {
            for (Map.Entry<DDPair, Double> entry : intervalCensored.entrySet())
            {
                // The key pair supplies the left and right ends, and the map value is the weight;
                // processRecord drops non-positive weights.
                processRecord(theStore, entry.getValue(), entry.getKey().first, entry.getKey().second);
                //to resample for the sampling variance
                if (samplingTool != null && samplingTool.isSelected(entry.getValue()))
                {
                    processSamplingRecord(theSamplingStore, samplingTool.getFreqSelected(), entry.getKey().first, entry.getKey().second, StatusType.toInt(StatusType.IntervalCensored));
                }
            }
        }

        return theStore;
    }

    /**
     * resampling records for sampleVariance
     */
    public void reSamplerRecord(double[] unCensored, double[] leftCensored, double[] rightCensored,
                                Map<DDPair, Double> intervalCensored, double[] timePoints)
    {
        // Without a sampling tool the existing sampling store is left unchanged.
        if (this.samplingTool == null)
        {
            return;
        }
        // Only the sampling store is rebuilt; the main store and the Turnbull intervals derived
        // from it stay as they are.
        this.theSamplingStore = new LTDataStoreImpl(4);
        if (unCensored != null)
        {
            for (int i = 0; i < unCensored.length; i++)
            {
                if (unCensored[i] > 0.0 && samplingTool.isSelected(unCensored[i]))
                {
                    processSamplingRecord(this.theSamplingStore, samplingTool.getFreqSelected(), timePoints[i], timePoints[i], StatusType.toInt(StatusType.Failure));
                }
            }
        }

        if (leftCensored != null)
        {
            for (int i = 0; i < leftCensored.length; i++)
            {
                if (leftCensored[i] > 0.0 && samplingTool.isSelected(leftCensored[i]))
                {
                    processSamplingRecord(this.theSamplingStore, samplingTool.getFreqSelected(), 0.0, timePoints[i], StatusType.toInt(StatusType.LeftCensored));
                }
            }
        }
        if (rightCensored != null)
        {
            for (int i = 0; i < rightCensored.length; i++)
            {
                if (rightCensored[i] > 0.0 && samplingTool.isSelected(rightCensored[i]))
                {
                    processSamplingRecord(this.theSamplingStore, samplingTool.getFreqSelected(), timePoints[i], Double.MAX_VALUE, StatusType.toInt(StatusType.RightCensored));
                }
            }
        }
        if (intervalCensored != null)
        {
            for (Map.Entry<DDPair, Double> entry : intervalCensored.entrySet())
            {
                if (samplingTool.isSelected(entry.getValue()))
                {
                    processSamplingRecord(this.theSamplingStore, samplingTool.getFreqSelected(), entry.getKey().first, entry.getKey().second, StatusType.toInt(StatusType.IntervalCensored));
                }
            }
        }
    }

    /**
     * add time-point value intervals to the data storage for KM
     *
     * @param data
     * @param leftTime
     * @param rightTime
     */
    private void processRecord(LTDataStoreImpl theStore, double data, double leftTime, double rightTime)
    {
        // Non-positive weights are skipped, so zero counts never reach the store.
        if (data > 0)
        {
            double[] record = new double[3];
            record[0] = leftTime;
            record[1] = rightTime;
            record[2] = data;
            theStore.addRecord(record);
        }
    }

    /**
     * add time-point value intervals to the data storage for spss left-interval computation
     *
     * @param data
     * @param leftTime
     * @param rightTime
     */
    private void processSamplingRecord(LTDataStoreImpl theSamplingStore, double data, double leftTime, double rightTime, double type)
    {
        if (data > 0)
        {
            double[] record = new double[4];
            record[0] = leftTime;
            record[1] = rightTime;
            record[2] = data;
            // The status code is stored as a double, and LeftIntervalSampleVariance casts it back
            // to int to choose which end gives the Turnbull index.
            record[3] = type;
            theSamplingStore.addRecord(record);
        }
    }

    public TreeSet<DPLifeTimePoint> processTimePoints(LTDataStoreImpl records)
    {

        // The TreeSet sorts points by DPLifeTimePoint's ordering and keeps only one of any points
        // that compare equal.
        TreeSet<DPLifeTimePoint> ltPoints = new TreeSet<DPLifeTimePoint>();
        Traversable<double[]> it = records.getIterator();
        // construct a tree of life times point intervals
        while (it.hasNext())
        {
            double[] record = it.next();
            DPLifeTimePoint pt;
            // Every left end is added as a non-right-boundary point; a right end is added only
            // when it is finite.
            pt = new DPLifeTimePoint(record[0]);
            pt.setIsRightBoundary(false);
            ltPoints.add(pt);
            if (record[1] != Double.MAX_VALUE)
            {
                pt = new DPLifeTimePoint(record[1]);
                pt.setIsRightBoundary(true);
                ltPoints.add(pt);
            }
        }
        return ltPoints;
    }

    /**
     * Walks the sorted points and forms an interval wherever a right boundary follows an open left
     * end, using the latest left end seen. For [0,2] and [1,3] the points run 0L, 1L, 2R, 3R: the
     * left end moves 0 then 1, 2R closes (1,2), and 3R finds no open left end and is skipped.
     */
    public void computeTurnbullIntervals(List<Double> leftEnds, List<Double> rightEnds, TreeSet<DPLifeTimePoint> ltPoints)
    {
        // The value -1 marks that no left end is open.
        DDPair ddPair = new DDPair(-1, -1);
        for (DPLifeTimePoint timePoint : ltPoints)
        {
            if (!timePoint.getIsRightBoundary())
            {
                ddPair.first = timePoint.getLifeTimePoint();
            }
            else
            {
                if (ddPair.first == -1)
                {
                    continue;
                }
                else
                {
                    ddPair.second = timePoint.getLifeTimePoint();
                    leftEnds.add(ddPair.first);
                    rightEnds.add(ddPair.second);
                    ddPair.first = -1;
                }
            }
        }
        //build final interval between the last left point and positive infinity.
        if (ddPair.first > 0)
        {
            // A left end still open after the last right boundary gives a final interval reaching
            // Double.MAX_VALUE; because the test is > 0, an open left end at exactly 0 adds none.
            leftEnds.add(ddPair.first);
            rightEnds.add(Double.MAX_VALUE);
        }
    }

    /**
     * help to compute Turnbull intervals based on blockIndex
     *
     * @param leftEnds
     * @param rightEnds
     * @param timePoints
     * @param blockIndex
     */
    public void computeTurnbullIntervals(List<Double> leftEnds, List<Double> rightEnds, double[] timePoints, List<IIPair> blockIndex)
    {
        // Each block's second index selects a time point, and consecutive blocks bound an
        // interval. For times {0, 2, 5} with block seconds 1 and 2 this gives [0,2] and then
        // [2,5]. A single block at time 0 gives the one interval [0,0]. An empty blockIndex fails
        // at get(0).
        if (blockIndex.size() == 1 && timePoints[blockIndex.get(0).second] == 0.0)
        {
            leftEnds.add(0.0);
            rightEnds.add(0.0);
        }
        else
        {
            if (timePoints[blockIndex.get(0).second] != 0.0)
            {
                leftEnds.add(0.0);
                rightEnds.add(timePoints[blockIndex.get(0).second]);
            }

            for (int i = 1; i < blockIndex.size(); i++)
            {
                IIPair leftIndex = blockIndex.get(i - 1);
                IIPair rightIndex = blockIndex.get(i);
                leftEnds.add(timePoints[leftIndex.second]);
                rightEnds.add(timePoints[rightIndex.second]);
            }
        }
    }


    public IntervalCensoredUtils createIntervalCensoredUtils(Settings settings, double[] unCensored, double[] leftCensored, double[] rightCensored,
                                                             Map<DDPair, Double> intervalCensored, double[] timePoints)
    {

        // The Turnbull interval factor is the eps that widens each exact failure time.
        theStore = processRecords(unCensored, leftCensored, rightCensored, intervalCensored, timePoints, settings.getTurnbullIntervalFactor());

        TreeSet<DPLifeTimePoint> ltPoints = processTimePoints(theStore);
        List<Double> leftEnds = new ArrayList<Double>();
        List<Double> rightEnds = new ArrayList<Double>();
        computeTurnbullIntervals(leftEnds, rightEnds, ltPoints);
        int nH = leftEnds.size();
        // With fewer than two Turnbull intervals no utils object is built, and callers receive
        // null.
        if (nH < 2)
        {
            return null;
        }
        IntervalCensoredUtils utils = new IntervalCensoredUtils(nH, settings);
        utils.setLeftTurnbullEnds(ACUtils.toDArray(leftEnds));
        utils.setRightTurnbullEnds(ACUtils.toDArray(rightEnds));

        return utils;
    }

    /**
     * help to create a IntervalCensoredUtils class instance
     *
     * @param settings
     * @param unCensored
     * @param leftCensored
     * @param rightCensored
     * @param timePoints
     * @param blockIndex
     * @param beta
     * @return
     */
    public IntervalCensoredUtils createIntervalCensoredUtils(Settings settings, double[] unCensored, double[] leftCensored, double[] rightCensored, double[] timePoints, List<IIPair> blockIndex, double[] beta)
    {
        // Interval-censored data is passed as null here; the intervals come from blockIndex rather
        // than from the store, which is still filled for later use.
        theStore = processRecords(unCensored, leftCensored, rightCensored, null, timePoints, settings.getTurnbullIntervalFactor());
        List<Double> leftEnds = new ArrayList<Double>();
        List<Double> rightEnds = new ArrayList<Double>();
        computeTurnbullIntervals(leftEnds, rightEnds, timePoints, blockIndex);

        // The interval count comes from rightEnds, and beta is supplied by the caller rather than
        // estimated here.
        IntervalCensoredUtils utils = new IntervalCensoredUtils(rightEnds.size(), 1);
        utils.setLeftTurnbullEnds(ACUtils.toDArray(leftEnds));
        utils.setRightTurnbullEnds(ACUtils.toDArray(rightEnds));
        utils.setBeta(beta);
        return utils;
    }

    public LTDataStoreImpl getTheStore()
    {
        return this.theStore;
    }

    public LTDataStoreImpl getTheSamplingStore()
    {
        return this.theSamplingStore;
    }

    public void setTheStore(LTDataStoreImpl theStore)
    {
        this.theStore = theStore;
    }

    /**
     * The tool must be set before processRecords or reSamplerRecord; while it is null those
     * methods write no sampling records.
     */
    public void setSamplingTools(LeftIntervalSamplingTool samplingTools)
    {
        this.samplingTool = samplingTools;
    }
}
