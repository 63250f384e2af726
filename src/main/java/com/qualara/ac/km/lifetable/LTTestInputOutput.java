package com.qualara.ac.km.lifetable;

import com.qualara.ac.acbase.tuple.IIPair;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Input/Output class for LifeTables Pair-wise Tests.
 * 
 */
public class LTTestInputOutput {
    /** Logger. */
    @SuppressWarnings("unused")
    private static final Logger log = Logger.getLogger(LTTestInputOutput.class);
    
    /** The stratum that this instance deals with. */
    public Integer stratum = null;
    /** The first group this instance deals with. */
    public Integer groupA = null;
    /** The second group this instance deals with. */
    public Integer groupB = null;
    /** The total censored counts of both groupA and groupB. */
    public double totalCensored = 0.0;
    /** the total uncensored counts of both groupA and groupB. */
    public double totalUncensored = 0.0;
    /** The censored counts of both groupA and groupB at each time points. */
    public double[] clek = null;
    /** The uncensored counts of both groupA and groupB at each time points. */
    public double[] ulek = null;
    /** The total number of uncensored counts at all time points. */
    public double sumULEk = 0.0;    
    /**
     * This is the total censored count at all time points, matching sumULEk for the uncensored
     * counts.
     */
    public double sumCLEk = 0.0;    
    
    public double SQk = 0;
    /**
     * This map is filled per stratum/group key. It starts empty and is never null unless it is
     * replaced.
     */
    public HashMap<IIPair, Double> SSgk = new HashMap<IIPair, Double>();
    /** The constructor. */
    public LTTestInputOutput(Integer stratum) {
        super();
        this.stratum = stratum;
    }
    
    /**
     * The constructor
     * @param stratum the stratum
     * @param groupA the first group
     * @param groupB the second group
     */
    public LTTestInputOutput(Integer stratum, Integer groupA, Integer groupB) {
        super();
        this.stratum = stratum;
        this.groupA = groupA;
        this.groupB = groupB;
    }

}
