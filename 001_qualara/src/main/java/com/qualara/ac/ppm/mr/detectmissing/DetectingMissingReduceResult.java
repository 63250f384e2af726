package com.qualara.ac.ppm.mr.detectmissing;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reduce Result for DetectingMissing.this class is used to merge all records
 * and output to Results.
 */
public class DetectingMissingReduceResult extends PPMReduceResult {
	/**
	 * Log
	 */
	private static final Logger log = LogManager.getLogger(DetectingMissingReduceResult.class);

	/**
	 * Reduce Result for Detecting Missing Phase
	 */
	private Locations reducerResult;
	
	/**
	 * Auto-Regressive lag used when handling the missing values
	 */
	private int arLag;
	
	/**
	 * Locations are collected across all mergeResult calls and only post-processed once in
	 * getReduceResult, so handleMissingValues runs on the full set.
	 */
	@Override
	public void init(Parameters p, DataInput sharedData) {
		// step 1. init class
		super.init(p, sharedData);
		// A fresh Locations per init, so a reused instance does not carry records from a previous
		// run.
		reducerResult = new Locations();
		ParamParser parser = ParamParser.getParser(p);
		this.arLag = parser.getInt("arLag");
	}

	/**
	 * Every field except the last is read as a sorting field; the last field is deserialized as a
	 * Location.
	 */
	@Override
	public void mergeResult(Record curVal) {
		// step 1. read multiRecord
		MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(
				curVal.getNumFields() - 1, 0, 0, curVal, Location.class);
		// step 2. merge to red result
		reducerResult.readMultiSortRecord(multiRecord);
	}

	/**
	 * handleMissingValues mutates reducerResult in place, so calling this twice applies it twice.
	 */
	@Override
	public ACSerializable getReduceResult() {
		// step 1. handle missing values
		reducerResult.handleMissingValues(this.arLag);
		// step 2. return list as result
		return reducerResult;
	}
}
