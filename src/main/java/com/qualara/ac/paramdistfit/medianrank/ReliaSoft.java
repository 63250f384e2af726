/*
 * Fits a lifetime distribution to records of failures and of left-, right- and interval-censored
 * times by iterating median rank regression. estimate first fits starting parameters from failures
 * and interval midpoints only. It then repeats these steps: regroup the records under the current
 * parameters into failure-like points, right-censored times and left-censored times; spread the
 * censored frequencies over the gaps between failure-like points as increment terms; accumulate
 * mean order numbers; refit through the shared regression helper. Iteration stops when the
 * Euclidean change in parameters reaches the tolerance, when the iteration cap is hit, or when the
 * median ranks turn invalid. All intermediate maps and arrays live in fields, so the methods
 * depend on being called in the order estimate uses.
 */
package com.qualara.ac.paramdistfit.medianrank;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.LTDataStore;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmath.util.ContFunction;
import com.qualara.ac.acmath.util.NumIntegration;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.MedianRankEstimation;
import com.qualara.ac.paramdistfit.enums.MethodToObtainMedianRank;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Methods pass results through the shared fields instead of return values. computeIncrementTerm
 * and computeMONs read the sorted arrays that formSubsetsCDE built in the same iteration, and
 * estimateParams reads the mean order numbers that computeMONs handed to the regression helper.
 */
public class ReliaSoft
{
    private PDFSettings settings;
    
    private int nRecs = 0; // initial number of data records
    private int nRecsFI = 0; // number of data records used for initial estimate (failures and interval censored)
    private int nRecsC = 0; // N of records in C (i.e., failures, interval censoring midpoints)
    private int nRecsD = 0; // N of records in D (i.e., right censoring times)
    private int nRecsE = 0; // N of records in E (i.e., left censoring times)
    
    /**
     * Keys are compared as exact Double values, so a failure at 10.0 and an interval [5, 15] share
     * one entry and their frequencies add up.
     */
    private Map<Double,Double> mpFreqInit = null; // failures and interval censored information for initial (midpoint,frequency) pairs
    /**
     * Used for the starting fit and again in every iteration, where it receives recomputed mean
     * order numbers and produces the new parameters.
     */
    private StandardMedianRankRegression mrr = null; // used to estimate initial parameters before iteration starts
    
    private double[] midPntFIInit = null; // midpoints for the first round estimation
    private double[] freqFIInit = null; // frequencies for the first round estimation
    
    /**
     * Holds failures keyed at their time, plus interval-censored records keyed at their
     * conditional mean time under the current parameters.
     */
    private Map<Double,Double> mpFreqC = null; // subset C of (midpoint,frequency) pairs
    private Map<Double,Double> mpFreqD = null; // subset D of (midpoint,frequency) pairs, right-censored
    private Map<Double,Double> mpFreqE = null; // subset E of (midpoint,frequency) pairs, left-censored
    
    private double[] midPntC = null; // midpoints
    private double[] freqC = null; // frequencies
    
    private double[] midPntD = null; // right-censored overall time
    private double[] freqD = null; // frequencies
    
    private double[] midPntE = null; // left-censored overall time
    private double[] freqE = null; // frequencies
    
    /**
     * One entry per sorted point of subset C: the share of left- and right-censored frequency
     * assigned to the gap that ends at that point.
     */
    private double[] incrTerm = null; // MON increment term for this iteration
    
    private double[] mons = null; // latest estimation of mean order numbers
    
    /**
     * A clone of the first regression result; later iterations never overwrite it.
     */
    private double[] paramInit = null; // parameters from rank regression
    
    private DistributionType distType = DistributionType.WEIBULL; // distribution type
    
    private MethodToObtainMedianRank mrEstMethod = MethodToObtainMedianRank.BETAFDISTRIBUTION; // Beta F distribution by default
    
    /**
     * Replaced by a fresh clone of the regression parameters on each accepted iteration. The
     * previous array is kept in paramPrev so the change can be measured.
     */
    private double paramCur[] = null; // current distribution parameters
    private double paramPrev[] = null; // previous distribution parameters
    
    /**
     * A separate instance from probFunCumProb, because traverseRecordsCDE configures this one as
     * density times t and the other as cumulative probability.
     */
    private ProbFunction probFunDTimesT = null; // i.e., density times time t
    private ProbFunction probFunCumProb = null; // i.e., P(t), the cumulative probability as a function of t
    
    /**
     * This value and the next two are passed to the integrator through setParams at the start of
     * every traverseRecordsCDE call.
     */
    private double epsNumIntegr = 1.0e-08; // tolerance for the numerical integration
    private int maxDoublingsNumIntegr = 5; // max number of attempts for numerical integration
    private int nSubsInitNumIntegr = 10; // number of initial subintervals in numerical integration algorithm
    
    /**
     * Integrates density times t between the bounds of an interval record, giving the numerator of
     * its conditional mean time.
     */
    NumIntegration numIntegr = null; // numerical integrator
    ContFunction funNumIntegr = null; // interface for numerical integrator
    
    /**
     * Overwritten from settings by the main constructor. It caps the number of regroup-and-refit
     * loops in estimate.
     */
    private int maxIterations = 20;
    /**
     * Incremented once at the top of each loop in estimate and reported by getNIterations.
     */
    private int lastIter = 0;         // total number of iterations performed for ReliaSoft method
    /**
     * estimate declares convergence when the Euclidean norm of the parameter change is at or below
     * this value. The main constructor replaces the default with the value from settings.
     */
    private double epsParamConv = 1.0e-03; // convergence tolerance for the parameters
    
    private boolean printDebug = false;
    
    private static final Logger  log      = LogManager.getLogger(ReliaSoft.class);
    
    /**
     * Leaves settings, the regression helper, the probability functions and the integrator null,
     * so the estimation methods need the other constructor.
     */
    public ReliaSoft()
    {}
    
    public ReliaSoft (PDFSettings settings, DistributionType distType, boolean innerMLE)
    {
        this.settings = settings;
        this.distType = distType;
        
        // The regression helper is built next from the same settings.
        this.mrEstMethod = this.settings.getObtainMedianRankMethod();
        
        this.mrr = new StandardMedianRankRegression (this.settings, this.distType);
        
        // Any distribution type other than Weibull, exponential or log-logistic falls through to
        // the log-normal functions.
        if (this.distType == DistributionType.WEIBULL)
        {
            this.probFunDTimesT = new WeibullProbFunction();
            this.probFunCumProb = new WeibullProbFunction();
        }
        else
            if (this.distType == DistributionType.EXPONENTIAL)
            {
                this.probFunDTimesT = new ExponentialProbFunction();
                this.probFunCumProb = new ExponentialProbFunction ();
            }
            else
                if (this.distType == DistributionType.LOGLOGISTIC)
                {
                    this.probFunDTimesT = new LogLogisticProbFunction ();
                    this.probFunCumProb = new LogLogisticProbFunction ();
                }
                else
                {
                    this.probFunDTimesT = new LogNormalProbFunction ();
                    this.probFunCumProb = new LogNormalProbFunction ();
                }
        
        this.numIntegr = new NumIntegration();
        
        this.maxIterations = this.settings.getMaxIterations();        
        
        this.epsParamConv = this.settings.getStopTol4ReliaSoft();
        
        // Debug logging is forced off for instances built with innerMLE true; otherwise it follows
        // the settings flag.
        if (!innerMLE)
            this.printDebug = this.settings.isDebug();
        else
            this.printDebug = false;
    }
    
    /**
     * Builds the data for the starting fit. Failures are keyed at their start time, and
     * interval-censored records at the arithmetic midpoint of their bounds. Left- and
     * right-censored records are counted in nRecs but otherwise skipped here. Repeated keys have
     * their frequencies summed.
     */
    public void traverseRecordsInit (LTDataStore data)
    {
        Traversable<double[]> iter = data.getIterator();
        this.nRecs = 0;
        this.nRecsFI = 0;
        this.mpFreqInit = new HashMap<Double,Double>();
        
        while (iter.hasNext())
        {
            // The layout assumed here is start time, end time, frequency, status code, at indices
            // 0 to 3.
            double[] record = (double[]) iter.next();
            ++this.nRecs;
            Double begTime = record[0];
            double freq = record[2];
            StatusType status = PDFUtils.doubleToStatus (record[3]);
            
            if (status == StatusType.Failure)
            {
                ++this.nRecsFI;
                Double dFreq = this.mpFreqInit.get (begTime);
                if (dFreq == null)
                    dFreq = freq; // first occurrence of this begTime in this fit
                else
                    dFreq = dFreq + freq; // not first occurrence of this begTime in this fit
                this.mpFreqInit.put (begTime,dFreq);
            }
            else
                if (status == StatusType.IntervalCensored)
                {
                    ++this.nRecsFI;
                    Double endTime = record[1];
                    // Example: an interval [4, 8] is keyed at 6.0 for the starting fit. Later
                    // iterations replace this plain midpoint with a distribution-weighted mean.
                    Double midPoint = 0.5 * (begTime + endTime);
                    Double dFreq = this.mpFreqInit.get (midPoint);
                    if (dFreq == null)
                        dFreq = freq; // first occurrence of this midPoint in this fit
                    else
                        dFreq = dFreq + freq; // not first occurrence of this midPoint in this fit
                    this.mpFreqInit.put (midPoint,dFreq);
                }
                    
        } // end of while loop
    } // end of traverseRecordsInit
    
    
    /**
     * Copies the map's keys into midP, sorts them ascending and fills freq in the same order, so
     * index i of both arrays describes one point. Both arrays must hold at least as many entries
     * as the map; entries past the map's size are left as they are. An empty map leaves both
     * arrays untouched.
     */
    public void extractNSortMPFreq (Map<Double,Double> mpFreq, double[] midP, double[] freq)
    {
        // extract and store times (midpoints) from keys, in an array
        Set<Double> keys = mpFreq.keySet();
        int nPoints = 0;
        // Keys come out of the HashMap in no defined order, hence the sort that follows.
        for (Double dMP : keys)
            midP[nPoints++] = dMP;
        
        // sort midpoint numbers
        Arrays.sort (midP,0,nPoints);
        
        // store frequencies extracted from the values of mpFreq
        for (int iPoint=0; iPoint<nPoints; ++iPoint)
        {
            Double dFreq = mpFreq.get (midP[iPoint]);
            if (dFreq != null)
                freq[iPoint] = dFreq;
        }
    } // end of extractNSortMPFreq

    /**
     * Runs the first fit: collects failures and interval midpoints, sorts them, computes mean
     * order numbers and median ranks through the regression helper, and then estimates parameters.
     * It always returns true, so estimate always goes on to iterate.
     */
    public boolean computeInitial (LTDataStore data)
    {
        boolean result = true;
        
        traverseRecordsInit (data);
        
        if (this.printDebug)
        {
            log.info ("\n");
            log.info ("\nMap mpFreqInit");
            logMapDD (this.mpFreqInit);
        }
        
        // The array size is the number of distinct keys, not the number of contributing records,
        // which overwrites the record count made during traversal.
        this.nRecsFI = this.mpFreqInit.size();
        // allocate arrays for storing midpoints and frequencies
        this.midPntFIInit = new double[nRecsFI];
        this.freqFIInit = new double[nRecsFI];
        
        extractNSortMPFreq (this.mpFreqInit,this.midPntFIInit,this.freqFIInit);
        
        if (this.printDebug)
        {
            log.info ("\n");
            log.info ("\nMidpoints midPntFIInit");
            logArrayD (this.midPntFIInit);
            log.info ("\nFrequencies freqFIInit");
            logArrayD (this.freqFIInit);
        }
        
        // The helper receives frequencies first and midpoints second, both sorted by ascending
        // time.
        this.mrr.computeMON (this.freqFIInit,this.midPntFIInit);
        
        if (this.printDebug)
        {
            double[] mons = this.mrr.getMONs();
            log.info ("\n");
            log.info ("\nMean order numbers");
            logArrayD (mons);
        }
        
        this.mrr.estimateMedianRanks();
        
        if (this.printDebug)
        {
            MethodToObtainMedianRank method = this.mrr.getMREstMethod();
            double[] medianRanks = this.mrr.getMedianRanks();
            log.info ("\n");
            ReliaSoft.logMethodMR (method);
            log.info ("\n");
            log.info ("\nMedian ranks");
            logArrayD (medianRanks);
        }
        
        this.mrr.estimateDistParams();
        
        if (this.printDebug)
        {
            MedianRankEstimation estMethod = this.settings.getMedianRankEstimationMethod();
            double[] rrX = this.mrr.getRankRegressionX();
            double[] rrY = this.mrr.getRankRegressionY();
            double corr = this.mrr.getCorrCoeff();
            log.info ("\n");
            ReliaSoft.logMREstMethod (estMethod);
            log.info ("\n");
            log.info ("\nRank Regression X");
            logArrayD (rrX);
            log.info ("\n");
            log.info ("\nRank Regression Y");
            logArrayD (rrY);
            log.info ("\n");
            log.info ("\nCorrelation coefficient = " + corr);
            log.info ("\n");
            log.info ("\n parameters(initial) = " + Arrays.toString (this.mrr.getParams()));
        }
        
        // Cloned so that later regression runs, which change the helper's parameters, cannot alter
        // the stored starting values.
        this.paramInit = this.mrr.getParams().clone();
        this.paramCur = this.paramInit.clone();
        
        return result;
    } // end of computeInitial
    
    
    /**
     * Regroups every record under the current parameters. Failures go to C keyed at start time,
     * right-censored records to D keyed at start time, and left-censored records to E keyed at end
     * time. Interval-censored records go to C, keyed at their conditional mean time. Any other
     * status throws ACException.
     */
    public void traverseRecordsCDE (LTDataStore data)
    {
        Traversable<double[]> iter = data.getIterator();
        this.mpFreqC = new HashMap<Double,Double>();
        this.mpFreqD = new HashMap<Double,Double>();
        this.mpFreqE = new HashMap<Double,Double>();
        
        // set current distribution parameters
        this.probFunCumProb.setParams (this.paramCur);
        // Both functions must carry paramCur before any evaluation, since the interval keys depend
        // on them.
        this.probFunCumProb.setFunctionType (ProbFunctionType.CumProb);
        this.probFunDTimesT.setParams (this.paramCur);
        this.probFunDTimesT.setFunctionType (ProbFunctionType.DensityTimesT);
        
        if (this.printDebug)
        {
            log.info ("\n");
            log.info ("\ntraverseRecordsCDE integration parameters");
            log.info ("\n parameters = " + Arrays.toString (this.paramCur));
        }
        
        funNumIntegr = this.probFunDTimesT;
        
        // Integrator settings and the integrand are reapplied on every call.
        this.numIntegr.setParams (epsNumIntegr,maxDoublingsNumIntegr,nSubsInitNumIntegr);
        
        this.numIntegr.setFunction (funNumIntegr);
        
        while (iter.hasNext())
        {
            double[] record = (double[]) iter.next();
            Double begTime = record[0];
            Double endTime = record[1];
            double freq = record[2];
            StatusType status = PDFUtils.doubleToStatus (record[3]);
            
            switch (status)
            {
                case Failure:
                {
                    Double dFreq = this.mpFreqC.get (begTime);
                    if (dFreq == null)
                        dFreq = freq; // first occurrence of this begTime in this fit
                    else
                        dFreq = dFreq + freq; // not first occurrence of this begTime in this fit
                    this.mpFreqC.put (begTime,dFreq);
                    break;
                }
                case LeftCensored:
                {
                    Double dFreq = this.mpFreqE.get (endTime);
                    if (dFreq == null)
                        dFreq = freq; // first occurrence of this endTime in this fit
                    else
                        dFreq = dFreq + freq; // not first occurrence of this endTime in this fit
                    this.mpFreqE.put (endTime,dFreq);
                    break;
                }
                case RightCensored:
                {
                    Double dFreq = this.mpFreqD.get (begTime);
                    if (dFreq == null)
                        dFreq = freq; // first occurrence of this begTime in this fit
                    else
                        dFreq = dFreq + freq; // not first occurrence of this begTime in this fit
                    this.mpFreqD.put (begTime,dFreq);
                    break;
                }
                case IntervalCensored:
                {
                    // The key is the integral of t times the density over [begTime, endTime],
                    // divided by the probability of that interval. Example: a numerator of 0.9 and
                    // a denominator of 0.3 give a key of 3.0. Because of this division, the keys
                    // move as the parameters change between iterations.
                    double numer = this.numIntegr.estimate (begTime,endTime);
                    // With Java double division, a zero difference here makes the key infinite or
                    // NaN.
                    double denom = this.probFunCumProb.eval (endTime) - this.probFunCumProb.eval (begTime);
                    Double midPoint = numer / denom;
                    
                    if (this.printDebug)
                    {
                        log.info ("\n");
                        log.info ("\nIntegration lower bound = " + begTime);
                        log.info ("\nIntegration upper bound = " + endTime);
                        log.info ("\nIntegration numerator = " + numer);
                        log.info ("\nIntegration denominator = " + denom);
                        log.info ("\nMidpoint numerator/denomimator = " + midPoint);
                    }
                    
                    // The conditional mean is merged into C with the failures, so a failure at
                    // exactly the same time shares its entry.
                    Double dFreq = this.mpFreqC.get (midPoint);
                    if (dFreq == null)
                        dFreq = freq; // first occurrence of this midpoint in this fit
                    else
                        dFreq = dFreq + freq; // not first occurrence of this midpoint in this fit
                    this.mpFreqC.put (midPoint,dFreq);
                    break;
                }
                default:
                    if (this.printDebug)
                        log.info ("Wrong status value = " + status);
                    throw new ACException (ACMessages.INTERNAL_ERROR);
            } // end of switch
        } // end of while
    } // end of traverseRecordsCDE
    
    
    /**
     * Rebuilds the sorted arrays for C, D and E from fresh maps, sized by the number of distinct
     * keys in each. It always returns true.
     */
    public boolean formSubsetsCDE (LTDataStore data)
    {
        boolean result = true;
        
        traverseRecordsCDE (data);
        
        this.nRecsC = this.mpFreqC.size();
        // allocate arrays for subset C
        this.midPntC = new double[nRecsC];
        this.freqC = new double[nRecsC];
        
        extractNSortMPFreq (this.mpFreqC,this.midPntC,this.freqC);   
        
        this.nRecsD = this.mpFreqD.size();
        // allocate arrays for subset D
        this.midPntD = new double[nRecsD];
        this.freqD = new double[nRecsD];

        extractNSortMPFreq (this.mpFreqD,this.midPntD,this.freqD);

        this.nRecsE = this.mpFreqE.size();
        // allocate arrays for subset E
        this.midPntE = new double[nRecsE];
        this.freqE = new double[nRecsE];

        extractNSortMPFreq (this.mpFreqE,this.midPntE,this.freqE);
        
        return result;
    } // end of formSubsetsCDE
    
    /**
     * For each sorted point t_j of C, with t_(j-1) taken as 0 for the first point, it sums the
     * share of every left- and right-censored frequency that falls in (t_(j-1), t_j] under the
     * current cumulative function F. It needs the arrays that formSubsetsCDE built.
     */
    public boolean computeIncrementTerm()
    {
        boolean result = true;
        
        if (this.printDebug)
        {
            log.info ("\n");
            log.info ("\ncomputeIncrementTerm()");
            log.info ("\nN of records in subset C = " + nRecsC);
            log.info ("\nN of records in subset E = " + nRecsE);
            log.info ("\nN of records in subset D = " + nRecsD);
        }
        
        //set current distribution parameters in order to allow computing cumulative probability
        this.probFunCumProb.setParams (this.paramCur);
        this.probFunCumProb.setFunctionType (ProbFunctionType.CumProb);
        
        this.incrTerm = new double[nRecsC];
        double tPrev = 0.0;
        double tCur = 0.0;
        
        for (int j=0; j < nRecsC; ++j)
        {
            tCur = midPntC[j]; // take the next midpoint of the subset C
            double term = 0.0; // increment term
            
            if (this.printDebug)
            {
                log.info ("\n");
                log.info ("\nIndex j = " + j);
                log.info ("\nt_j = " + tCur);
                log.info ("\nt_j_minus_1 = " + tPrev);
            }
            
            // Add contribution coming from the set E
            for (int iE=0; iE < nRecsE; ++iE)
            {
                double mpE = midPntE[iE]; // take the next midpoint of the subset E
                double termPart;
                
                if (this.printDebug)
                {
                    log.info ("\n");
                    log.info ("\nIn the E subset loop index iE = " + iE);
                    log.info ("\nt2_iE = " + mpE);
                }
                
                // A left-censored time t2 only adds to gaps that start before it. Its frequency is
                // spread in proportion to F inside the gap, capped at t2, divided by F(t2).
                // Example: frequency 2, t2 = 5, C points 3 and 8, F(3)=0.2, F(5)=0.4. Gap one gets
                // 2·0.2/0.4 = 1.0 and gap two gets 2·(0.4−0.2)/0.4 = 1.0, so the full 2 is placed
                // before t2.
                if (mpE > tPrev)
                {
                    double distFunArg = Math.min (mpE,tCur);
                    termPart = this.freqE[iE]
                            * (this.probFunCumProb.eval (distFunArg)
                            - this.probFunCumProb.eval (tPrev))
                            / this.probFunCumProb.eval (mpE);
                    term += termPart;
                    
                    if (this.printDebug)
                    {
                        // Repeats the same formula only so the logged step value matches the value
                        // just added.
                        termPart = this.freqE[iE]
                            * (this.probFunCumProb.eval (distFunArg)
                            - this.probFunCumProb.eval (tPrev))
                            / this.probFunCumProb.eval (mpE);
                        log.info ("\n");
                        log.info ("\nFrequency_iE = " + this.freqE[iE]);
                        log.info ("\nF(min(t2_iE,t_j)) = " + this.probFunCumProb.eval (distFunArg));
                        log.info ("\nF(t_j_minus_1) = " + this.probFunCumProb.eval (tPrev));
                        log.info ("\nF(t2_iE) = " + this.probFunCumProb.eval (mpE));
                        log.info ("\nThis step increment = " + termPart);
                        log.info ("\nAccum. increment = " + term);
                    }
                } // end if
            } // end for iE
            
            // Add contribution coming from the set D
            for (int iD=0; iD < nRecsD; ++iD)
            {
                double mpD = midPntD[iD]; // take the next midpoint of the subset D
                double termPart;
                
                if (this.printDebug)
                {
                    log.info ("\n");
                    log.info ("\nIn the D subset loop index iD = " + iD);
                    log.info ("\nt1_iD = " + mpD);
                }
                
                // A right-censored time t1 only adds to gaps that end after it, in proportion to F
                // beyond max(t1, t_(j-1)), divided by 1 − F(t1). Example: frequency 1, t1 = 4, C
                // points 3 and 8, F(4)=0.3, F(8)=0.65. The first gap gets nothing, and the second
                // gets (0.65−0.3)/0.7 = 0.5.
                if (mpD < tCur)
                {
                    double distFunArg = Math.max (mpD,tPrev);
                    termPart = this.freqD[iD]
                            * (this.probFunCumProb.eval (tCur)
                            - this.probFunCumProb.eval (distFunArg))
                            / (1. - this.probFunCumProb.eval (mpD));
                    term += termPart;
                    
                    if (this.printDebug)
                    {
                        termPart = this.freqD[iD]
                            * (this.probFunCumProb.eval (tCur)
                            - this.probFunCumProb.eval (distFunArg))
                            / (1. - this.probFunCumProb.eval (mpD));
                        log.info ("\n");
                        log.info ("\nFrequency_iD = " + this.freqD[iD]);
                        log.info ("\nF(t_j) = " + this.probFunCumProb.eval (tCur));
                        log.info ("\nF(max(t1_iD,t_j_minus_1)) = " + this.probFunCumProb.eval (distFunArg));
                        log.info ("\nF(t1_iD) = " + this.probFunCumProb.eval (mpD));
                        log.info ("\nThis step increment = " + termPart);
                        log.info ("\nAccum. increment = " + term);
                    }
                } // end if
            } // end for iD
            
            this.incrTerm[j] = term;
            // Each gap starts where the previous C point ended.
            tPrev = tCur;
        } // end for j
        
        return result;
    } // end of computeIncrementTerm
    
    /**
     * Turns the C frequencies plus increment terms into running totals and passes them, with the C
     * times and the total frequency, to the regression helper. Example: frequencies [1, 1] with
     * increments [1.0, 1.5] give mean order numbers [2.0, 4.5]. It always returns true.
     */
    public boolean computeMONs()
    {
        boolean result = true;
        
        this.mons = new double[nRecsC];
        
        double monPrev = 0.0;
        
        for (int j=0; j<nRecsC; ++j)
        {
            monPrev += this.freqC[j] + this.incrTerm[j];
            this.mons[j] = monPrev;
        }
        
        // The sample size counts frequencies from all three subsets, so censored records count
        // toward the total even though only C points are regressed.
        double sampleSize = 0.0;
        
        for (int i=0; i<this.freqC.length; ++i)
            sampleSize += freqC[i];
        
        for (int i=0; i<this.freqE.length; ++i)
            sampleSize += freqE[i];
        
        for (int i=0; i<this.freqD.length; ++i)
            sampleSize += freqD[i];
        
        this.mrr.setMONs (this.mons, this.midPntC, this.freqC, sampleSize);
        
        return result;
    } // end of computeMONs
    
    /**
     * Asks the helper for median ranks from the latest mean order numbers and refits only if the
     * last rank is present and below 1. NaN also fails that test, because the negated comparison
     * is true for NaN. It returns the Euclidean norm of the parameter change, or the missing value
     * when the ranks are rejected, in which case paramCur stays unchanged.
     */
    public double estimateParams()
    {
        double result = MissingValue.getMissing();
        
        this.mrr.estimateMedianRanks();
        
        double[] medianRanks = this.mrr.getMedianRanks();
        
        if (this.printDebug)
        {
            log.info ("\n");
            log.info ("\nMedian ranks computed in estimateParams()");
            logArrayD (medianRanks);
        }
        
        // check validity of the median ranks before continuing with parameter estimation
        boolean valid = true;
        
        double lastMR = medianRanks[medianRanks.length-1];
        
        if (MissingValue.isMissing (lastMR)
            || !(lastMR < 1.))
            valid = false;
        
        if (valid)
        {
            this.mrr.estimateDistParams();
            // paramPrev must be taken before paramCur is replaced, or the difference would always
            // be zero.
            this.paramPrev = this.paramCur.clone();
            this.paramCur = this.mrr.getParams().clone();
            
            result = 0.0;
            
            // Example: a change from (2.0, 100.0) to (2.1, 99.9) gives sqrt(0.01 + 0.01) ≈ 0.141.
            for (int i=0; i<this.paramPrev.length; ++i)
                result += (this.paramPrev[i] - this.paramCur[i]) * (this.paramPrev[i] - this.paramCur[i]);
            
            result = Math.sqrt (result);
            
            if (this.printDebug)
            {
                log.info ("\n");
                log.info ("\nparameter (new) = " + Arrays.toString (this.paramCur));
                log.info ("\nNorm of difference = " + result);
            }
        }
      
        return result;
    } // end of estimateParams
    
    /**
     * Returns true only when an iteration ends with a parameter change at or below the tolerance.
     * It returns false when the cap is reached without that, or when estimateParams reports
     * missing median-rank data, which stops the loop at once. The final parameters are read
     * through getParamCur.
     */
    public boolean estimate (LTDataStore data)
    {
        // compute parameters of distribution using initial values
        boolean result = computeInitial (data);
        
        // parameter estimation steps...
        if (!result)
            return result;
        
        result = false;
        while (((!result)&&(lastIter < this.maxIterations)))
        {
            ++lastIter;
            
            if (this.printDebug)
            {
                log.info ("\n");
                log.info ("\nIteration number in estimate() = " + lastIter);
            }
            
            // form C, D and E subsets, which are based on the current distribution parameters
            formSubsetsCDE (data);
            
            if (this.printDebug)
            {
                log.info ("\n");
                log.info ("\nSubset C map");
                logMapDD (this.mpFreqC);
                log.info ("\nNumber of records in C = " + this.nRecsC);
                log.info ("\nMidpoints in C");
                logArrayD (this.midPntC);
                log.info ("\nFrequencies in C");
                logArrayD (this.freqC);
                log.info ("\n");
                log.info ("\nSubset D map");
                logMapDD (this.mpFreqD);
                log.info ("\nNumber of records in D = " + this.nRecsD);
                log.info ("\nMidpoints in D");
                logArrayD (this.midPntD);
                log.info ("\nFrequencies in D");
                logArrayD (this.freqD);
                log.info ("\n");
                log.info ("\nSubset E map");
                logMapDD (this.mpFreqE);
                log.info ("\nNumber of records in E = " + this.nRecsE);
                log.info ("\nMidpoints in E");
                logArrayD (this.midPntE);
                log.info ("\nFrequencies in E");
                logArrayD (this.freqE);
            }
            
            computeIncrementTerm();
            
            if (this.printDebug)
            {
                log.info ("\n");
                log.info ("\nIncrement term for this iteration");
                logArrayD (this.incrTerm);
            }
            
            computeMONs();
            
            if (this.printDebug)
            {
                log.info ("\n");
                log.info ("\nMean order numbers recomputed in this iteration");
                logArrayD (this.mons);
            }
            
            // re-estimate parameters of distribution using regression analysis
            double paramDiff = estimateParams();
            
            if (!MissingValue.isMissing (paramDiff))
            {
                result = (paramDiff <= this.epsParamConv);
                
                if ((result)&&(this.printDebug))
                {
                    log.info ("\n");
                    log.info ("\nReliaSoft estimation convergence criterion = " + this.epsParamConv);
                    log.info ("\nReliaSoft estimation has converged in " + lastIter + " iterations.");
                    log.info ("\n");
                }
            }
            else
            {
                result = false;
                
                // This message checks the settings flag directly, so it is logged even for
                // instances built with innerMLE true.
                if (this.settings.isDebug())
                {
                    log.info ("\n");
                    log.info ("\nReliaSoft estimation failed due to numerical problems.");
                    log.info ("\n");
                }
                
                break; // numerical problems occurred, this estimation failed
            }
            
        } // end of while
        
        if ((this.printDebug)&&(!result))
        {
            log.info ("\n");
            log.info ("\nReliaSoft estimation convergence criterion = " + this.epsParamConv);
            log.info ("\nReliaSoft estimation did not converge in " + lastIter + " iterations.");
            log.info ("\n");
        }
        
        return result;
    } // end of estimate
    
    /**
     * Only this field changes; nothing else in the class reads it apart from the getter.
     */
    public void setMREstMethod (MethodToObtainMedianRank mrEstMethod)
    {
        this.mrEstMethod = mrEstMethod;
    }
    
    public MethodToObtainMedianRank getMREstMethod()
    {
        return this.mrEstMethod;
    }
    
    /**
     * Only the field changes; the probability functions and regression helper chosen in the
     * constructor remain as they were.
     */
    public void setDistType (DistributionType distType)
    {
        this.distType = distType;
    }
    
    public DistributionType getDistType()
    {
        return this.distType;
    }
    
    // get number of initial data records
    public int getNRecords()
    {
        return this.nRecs;
    }

    // get number of iterations performed for estimation
    public int getNIterations()
    {
        return this.lastIter;
    }

    // retrieve MedianRankRegression object
    public StandardMedianRankRegression getMedianRankRegression()
    {
        return this.mrr;
    }

    /**
     * Logs the pairs in ascending key order, since HashMap iteration order is not defined. Each
     * pair is logged as a separate message.
     */
    public static void  logMapDD (Map<Double,Double> mapDD)
    {
        // create arrays for storing keys and values
        int mSize = mapDD.size();
        double[] keys = new double[mSize];
        double[] values = new double[mSize];

        Set<Double> dKeys = mapDD.keySet();
        int nElems = 0;
        for (Double dKey : dKeys)
            keys[nElems++] = dKey;

        // extract keys and values, and store them in the arrays
        Arrays.sort (keys);
        for (int iElem=0; iElem<nElems; ++iElem)
        {
            Double dVal = mapDD.get(keys[iElem]);
            values[iElem] = dVal;
        }

        // send output, using log manager
        for (int i=0; i<nElems; ++i)
        {
            double key = keys[i];
            double value = values[i];
            log.info ("\npair " + i + ", key = " + key + ", value = " + value);
        }

    } // end of logMapDD

    /**
     * Each value goes out as its own log call, so the values appear on separate log lines.
     */
    public static  void  logArrayD (double[] dArray)
    {
        log.info ("\n ");
        for (int i=0; i<dArray.length; ++i)
            log.info (dArray[i] + " ");
    } // end of logArrayD

    /**
     * Methods other than the two checked log only the newline.
     */
    public static  void  logMethodMR (MethodToObtainMedianRank method)
    {
        log.info ("\n");
        if (method == MethodToObtainMedianRank.BETAFDISTRIBUTION)
            log.info ("Method to estimate median ranks = Beta distribution");
        else if (method == MethodToObtainMedianRank.BERNARD)
            log.info ("Method to estimate median ranks = Bernard");
    } // end of logMethodMR
    
    
    public static  void  logMREstMethod (MedianRankEstimation method)
    {
        log.info ("\n");
        if (method == MedianRankEstimation.RRY)
            log.info ("Median rank estimation method = RRY (target is Y)");
        else if (method == MedianRankEstimation.RRX)
            log.info ("Median rank estimation method = RRX (target is X)");
    } // end of logMREstMethod
    
    /**
     * Returns the stored array itself, so changes made by a caller alter the instance's state.
     */
    public double[] getParamInit()
    {
        return this.paramInit;
    }
    
    /**
     * Returns the live array. estimateParams replaces the field with a new array rather than
     * writing into it.
     */
    public double[] getParamCur()
    {
        return this.paramCur;
    }
} // end class ReliaSoft
