/*
 * Mutable holder with public fields for one stratum, or one stratum with a pair of groups, whose
 * totals, per-point arrays and sums are filled in and read by outside code.
 */
package com.qualara.ac.km.lifetable;

import com.qualara.ac.acbase.tuple.IIPair;

import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LTTestInputOutput { 
	/** logger */
    private static final Logger log = LogManager.getLogger(LTTestInputOutput.class);
	
	public Integer stratum = null;
	public Integer groupA = null;
	public Integer groupB = null;
	public double totalCensored = 0;
	public double totalUncensored = 0;
	
	public double[] clek = null;
	public double[] ulek = null;
	public double sumULEk = 0;
	public double sumCLEk = 0;
	public double SQk = 0;
	/**
	 * SSgk starts as an empty map rather than null, so callers can put entries right away.
	 */
	public HashMap<IIPair, Double> SSgk = new HashMap<IIPair, Double>();

	public LTTestInputOutput (Integer stratum, Integer groupA, Integer groupB) {
		this.stratum = stratum;
		this.groupA = groupA;
		this.groupB = groupB;
	}

	public LTTestInputOutput(Integer stratum) {
		this.stratum = stratum;
	}
}
