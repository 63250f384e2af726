package com.qualara.ac.association.settings;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** This class is for performing all the configuration needed for the Dictionary. */
public class DictionarySettings implements ACSerializable {
	
	private static final long serialVersionUID = 1234567890987L;
	private String spillDirectoryName = null;
	private int sigSize;                   // Size set aside for signature of elements of hashtable2..n in each store (prime)
	private int numberOfFixedSets;         // Number of fixed sets the dicitionary will keep
	private int initialSetSize;            // Initial size of the large array to hold item numbers
	private int initialBoundarySize;       // Initial size of: largeContent, largeNext and largeCount
	private int initialBoundarySearchSize; // Initial size of: largeBoundaryHashsums and largeBoundaryStarts
	private int initialHashtableSet23Size; // Initial size of: largeHashStart and largeHashNext for sets of length 2 and 3
	private int initialRulesSize;		   // Initial size of Rule array.
	private int reportFrequency;		   // How often to send the progress update
	private int maxInStoreSets;			   // The maximum number of sets to be stored in memory
								  		   //   the default value is max integer, that is as much as possible
	private int leaveInMainStoreCount;	   // The count of sets that will be left in main memory when some sets are spilled to disk

	// Indicate whether rules with an empty antecedent should be included
	private boolean includeEmptyAntecedentRules = false;
	
	/** Constructs a new instance of DictionarySettings. */
	public DictionarySettings() {
		super();
		
	    // The default is the JVM temporary directory. This field is not serialized, so a read
	    // never changes it.
	    spillDirectoryName = System.getProperty("java.io.tmpdir");

        // default sizes corresponding to prime numbers less than 1M for storage. Note that “quality of prime” also affects actual number of probes
		sigSize = 368639;	                                // Use appropriate prime size
		numberOfFixedSets = 10;                             // Default number of 1, 2 item sets kept in fixed counts
		initialSetSize = 89;
		initialBoundarySize = 89;                           // Start off with small size for start, next  and count
		initialBoundarySearchSize = 2879;
		initialHashtableSet23Size = 23039;                  // Use large value for 23 sets
		initialRulesSize = 100;	                            // Initial size for rule accumulator
		reportFrequency = 100;
		// Integer.MAX_VALUE means there is no in-memory limit on stored sets.
		maxInStoreSets = Integer.MAX_VALUE;	                // initially set to max integer value
		// With 0, no sets are kept in memory once spilling starts.
		leaveInMainStoreCount = 0;
	}

    /**
	 * This method is for returning the directory name where the dictionary files are stored when spilling to disk
	 * @return spillDirectoryName
	 */
	public String getSpillDirectoryName()
	{
		return spillDirectoryName;
	}
	
    /**
	 * This method is for setting the directory name where the dictionary files are stored when spilling to disk
	 * @param dirName spill directory.
	 */
	public void setSpillDirectoryName(String dirName)
	{
		spillDirectoryName = dirName;
	}
	
    /**
	 * This method returns the size set aside for signature of elements of hashtable2..n
	 * @return sigSize 
	 */
	public int getSigSize() {
		return sigSize;
	}
    /**
	 * This method is for setting the size set aside for signature of elements of hashtable2..n
	 * @param num
	 */
	public void setSigSize(int num) {
	    sigSize=num;
	}

    /**
	 * This method is for returning the  number of levels that range over space of few items. 
	 * 1,2,3,...n should be max items *2 so for many sets not in boundary dictionary.
	 * @return numberOfFixedSets
	 */
	public int getNumberOfFixedSets() {
		return numberOfFixedSets;
	}
    /**
	 * This method is for setting the  number of levels that range over space of few items
	 * @param num
	 */
	public void setNumberOfFixedSets(int num) {
	    numberOfFixedSets=num;
	}
    	

    /**
	 * This method is for returning the  initial size of the large array to hold item numbers 
	 * initialSetSize = prime near up to 1M for items.
	 * @return initialSetSize
	 */
	public int getInitialSetSize() {
		return initialSetSize;
	}
	  
	/**
	 * This method is for setting the  initial size of the large array to hold item numbers 
	 * @param num
	 */
	public void setInitialSetSize(int num) {
	    initialSetSize=num;
	}
    		
    /**
	 * This method is for returning the  initial size of largeContent, largeNext and largeCount
	 * @return initialBoundarySize
	 */
	public int getInitialBoundarySize() {
		return initialBoundarySize;
	}
	  
	/**
	 * This method is for setting the  initial size of largeContent, largeNext and largeCount
	 *  @param num
	 */
	public void setInitialBoundarySize(int num) {
	    initialBoundarySize=num;
	}
	  
    /**
	 * This method is for returning the  initial size of node hashes
	 * @return initialBoundarySearchSize
	 */
	public int getInitialBoundarySearchSize() {
		return initialBoundarySearchSize;
	}
	  
	/**
	 * This method is for setting the  initial size of node hashes
	 * @param num
	 */
	public void setInitialBoundarySearchSize(int num) {
	    initialBoundarySearchSize=num;
	}

	/**
	 * This method is for returning the  initial size of base hashes into large or extension area
	 * @return initialHashtableSet23Size
	 */
	public int getInitialHashtableSet23Size() {
		return initialHashtableSet23Size;
	}
	  
	/**
	 * This method is for setting the  initial size of base hashes into large or extension area
	 * @param num
	 */
	public void setInitialHashtableSet23Size(int num) {
	    initialHashtableSet23Size=num;
	}
	  
	/**
	 * This method is for returning the initial size of the rule array
	 * @return initialRulesSize
	 */
	public int getInitialRulesSize() {
		return initialRulesSize;
	}
	  
	/**
	 * This method is for setting the initial size of the rule array
	 * @param num
	 */
	public void setInitialRulesSize(int num)
	{
	    initialRulesSize = num;
	}

	/**
	 * This method is for returning the frequency of progress update
	 * @return reportFrequency
	 */
	public int getReportFrequency() 
	{
		return reportFrequency;
	}
	  
	/**
	 * This method is for setting the frequency of progress update
	 * @param num
	 */
	public void setReportFrequency(int num) 
	{
	    reportFrequency=num;
	}


	/**
	 * This method is for setting the number of sets to be stored in memory
	 * @param maxInStoreSets_
	 */
	public void setMaxInStoreSets(int maxInStoreSets_){
		maxInStoreSets=maxInStoreSets_;
	}

	/**
	 * This method is for returning the number of sets to be stored in memory
	 * @return maxInStoreSets
	 */
	public int getMaxInStoreSets(){
		return maxInStoreSets;
	}

	/**
	 * This method is for setting the count of sets that will be left in main memory 
	 * when some sets are spilled to disk
	 * @param count_
	 */
	public void setLeaveInMainStoreCount(int count_){
		leaveInMainStoreCount=count_;
	}

	/**
	 * This method is for returning the count of sets that will be left in main memory 
	 * when some sets are spilled to disk
	 * @return leaveInMainStoreCount
	 */
	public int getLeaveInMainStoreCount(){
		return leaveInMainStoreCount;
	}

	/** Indicate if rules with empty antecedent should be created and stored */
	public boolean isIncludeEmptyAntecedentRules() {
		return includeEmptyAntecedentRules;
	}

	/** Sets if rules with empty antecedent should be created and stored */
	public void setIncludeEmptyAntecedentRules(boolean includeEmptyAntecedentRules) {
		this.includeEmptyAntecedentRules = includeEmptyAntecedentRules;
	}

	/**
	 * This must mirror writeObject field for field: ten ints followed by one boolean, 41 bytes in
	 * all. The spill directory is not included.
	 */
	@Override
	public Object readObject(DataInput inf) throws IOException
	{
		sigSize = inf.readInt();
		numberOfFixedSets = inf.readInt();
		initialSetSize = inf.readInt();
		initialBoundarySize = inf.readInt();
		initialBoundarySearchSize = inf.readInt();
		initialHashtableSet23Size = inf.readInt();
		initialRulesSize = inf.readInt();
		reportFrequency = inf.readInt();
		maxInStoreSets = inf.readInt();
		leaveInMainStoreCount = inf.readInt();
		// Read last because it is written last, so adding a field means appending it in both
		// methods.
		includeEmptyAntecedentRules = inf.readBoolean();
		return this;
	}
	
	@Override
	public void writeObject(DataOutput outf) throws IOException
	{
		outf.writeInt(sigSize);
		outf.writeInt(numberOfFixedSets);
		outf.writeInt(initialSetSize);		
		outf.writeInt(initialBoundarySize);		
		outf.writeInt(initialBoundarySearchSize);		
		outf.writeInt(initialHashtableSet23Size);		
		outf.writeInt(initialRulesSize);
		outf.writeInt(reportFrequency);
		outf.writeInt(maxInStoreSets);
		outf.writeInt(leaveInMainStoreCount);
		outf.writeBoolean(includeEmptyAntecedentRules);
	}
}
//End of File
