package com.qualara.ac.association.settings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Apriori-specific settings. Only the fields inherited from the base class are serialized, so the
 * spill flag and every mapper, reducer and candidate setting below is lost on a write/read round
 * trip.
 */
public class AprioriSettings extends AssociationAlgorithmSettings {

	private static final long serialVersionUID = 635899288270182843L;

	/** whether Apriori spills to disk instead of running in memory */
	private boolean spillToDisk;
	
	/** Hadoop related */
	private int numOfMappers = -1; //-1: not set
	/**
	 * Requested reducer count, as opposed to actualNumOfReducers, which holds the count used at
	 * run time.
	 */
	private int numOfReducers = 1;
	private int actualNumOfReducers = 1;
	
	/** set the flag of mining rules in mappers or reducers */
	private boolean miningRuleInReducer = true;
	
	/** set the flag of getting candidate item sets */
	private boolean useCandidateItemSets = false;
	
	/** set the flag of managing reducer number in run time */
	private boolean manageRN = false;
	
	/** the number of candidates that should be treated by each reducer */
	private int cn = 50000;
	
	/** the maximum number of candidates */
	private int maxCandidatesNum = 500000; 

	/**
	 * Defaults match the non-Apriori defaults of the base class, and the run starts in memory.
	 */
	public AprioriSettings() 
	{
		spillToDisk = false; //in-memory by default
	}

	public void setSpillToDisk(boolean diskSpill_) { spillToDisk = diskSpill_; }
	public boolean getSpillToDisk() { return spillToDisk; }
	
	/**
	 * Stored on the shared dictionary settings rather than here, so it is serialized with them
	 * while spillToDisk is not.
	 */
	public void setSpillDirectoryName(String dirName) {
		this.dictSettings.setSpillDirectoryName(dirName);
	}
	
	/**
	 * Reads exactly what the base class wrote, and nothing more, so it must stay in step with
	 * writeObject below.
	 */
	@Override
	public Object readObject(DataInput inf) throws IOException {
		super.readObject(inf);
		return this;
	}

	@Override
	public void writeObject(DataOutput outf) throws IOException {
		super.writeObject(outf);
	}

	public void setNumOfMappers(int num) { numOfMappers = num; }
	public int getNumOfMappers() { return numOfMappers; }

	public void setNumOfReducers(int num) { numOfReducers = num; }
	public int getNumOfReducers() { return numOfReducers; }
	
	public void setFlagOfMiningRuleInReducer(boolean flag) { miningRuleInReducer = flag; }
	public boolean getFlagOfMiningRuleInReducer() { return miningRuleInReducer; }
	
	public void setFlagOfUseCandidateItemSets(boolean flag) { useCandidateItemSets = flag; }
	public boolean getFlagOfUseCandidateItemSets() { return useCandidateItemSets; }
	
	public void setActualNumOfReducers(int num) { actualNumOfReducers = num; } 
	public int getActualNumOfReducers() { return actualNumOfReducers; }
	
	public int getCN() { return cn; }
	public void setCN(int cn) { this.cn = cn; }
	
	public boolean getFlagOfManageRN() { return manageRN; }
	public void setFlagOfManageRN(boolean flag) { manageRN = flag;	}
	
	public int getMaxCandidatesNum() { return maxCandidatesNum; }
	public void setMaxCandidatesNum(int num) { this.maxCandidatesNum = num; }
}
