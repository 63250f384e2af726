package com.qualara.ac.association.settings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class is for performing all the configuration needed for mining with Apriori Algorithm
 */
public class AprioriSettings extends AssociationAlgorithmSettings {

	private static final long serialVersionUID = 635899288270182843L;
	private boolean spillToDisk;		// spill dictionary to disk
	/**
	 * The value -1 is left as the default, and it is never serialized.
	 */
	private int numOfMappers = -1;
	private int numOfReducers = 1;
	/**
	 * Kept apart from numOfReducers, and neither of them is written by writeObject.
	 */
	private int actualNumOfReducers = 1;
	private boolean miningRuleInReducer = true;
	private boolean useCandidateItemSets = false;

	/**
	 * Constructor
	 */
	public AprioriSettings() {
		super();
		
		spillToDisk = false;
	}

	/**
	 * This method is for setting whether the algorithm
	 * uses disk for spilling over data.
	 * @param diskSpill_ Specifies whether spilling to disk is enabled or not
	 */
	public void setSpillToDisk(boolean diskSpill_){
		spillToDisk = diskSpill_;
	}
	
	/**
	 * This method is for returning whether the algorithm
	 * uses disk for spilling over data	
	 * @return spillToDisk
	 */
	public boolean getSpillToDisk(){
		return spillToDisk;
	}
	
	/**
	 * Forwards to the inherited dictionary settings, so it replaces that object's
	 * temporary-directory default.
	 */
	public void setSpillDirectoryName(String dirName)
	{
		dictSettings.setSpillDirectoryName(dirName);
	}
	
	@Override
	public Object readObject(DataInput inf) throws IOException {
		// Reads only the base fields, so the spill flag, the mapper and reducer counts and the
		// flags all keep their current values after a read.
		super.readObject(inf);		
		return this;
	}
	
	@Override
	public void writeObject(DataOutput outf) throws IOException {
		// Writes no Apriori-specific fields, so it must stay symmetric with readObject above.
		super.writeObject(outf);		
	}

	public void setNumOfMappers(int num) {
		numOfMappers = num;
	}

	public int getNumOfMappers() {
		return numOfMappers;
	}

	public void setNumOfReducers(int num) {
		this.numOfReducers = num;
	}

	public int getNumOfReducers() {
		return numOfReducers;
	}

	public void setFlagOfMiningRuleInReducer(boolean flag) {
		this.miningRuleInReducer = flag;
	}

	public boolean getFlagOfMiningRuleInReducer() {
		return miningRuleInReducer;
	}
	
	public void setFlagOfUseCandidateItemSets(boolean flag){
		this.useCandidateItemSets = flag;
	}
	
	public boolean getFlagOfUseCandidateItemSets(){
		return this.useCandidateItemSets;
	}

	public void setActualNumOfReducers(int num) {
		this.actualNumOfReducers = num;
	}

	public int getActualNumOfReducers() {
		return this.actualNumOfReducers;
	}


}

//End of File
