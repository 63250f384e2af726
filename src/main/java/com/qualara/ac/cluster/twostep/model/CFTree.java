package com.qualara.ac.cluster.twostep.model;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.cluster.twostep.model.cache.DiskCache;
import com.qualara.ac.cluster.twostep.model.cache.EntryCache;
import com.qualara.ac.cluster.twostep.model.cache.MemCache;
import com.qualara.ac.cluster.twostep.model.dist.Distance;
import com.qualara.ac.cluster.twostep.settings.CacheType;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.math.MissingValue;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The cluster feature tree structure
 *
 */
public class CFTree implements RecordUpdatable , ACSerializable{
   	
	/** The logger. */
	private static final Logger log = LogManager.getLogger(CFTree.class);
	/** The TwoStep settings **/
	private TwoStepSettings settings;
	/** The dataset variable list **/
	private VarList varList;
	/**	The current node number */
	private int nNodes;
	/** The max branch value of leaf node. */
    private int maxBranchOfLeaf;
    
    /** The max branch value of non-leaf node. */
    private int maxBranchOfNonLeaf;
    
    /** The total number of cases**/
	private long nCases;							/**The excluded number of cases because of all invalid values**/
	private long nExcludedCases;						
	/** The threshold of the distance between two entries within a leaf node. */
    private double threshold;
    
    /**	The maximum allowed number of nodes	*/
	private int maxNodes;	
	/** The root cluster feature node */
    private CFNode root;
    /** Placed to store entry data for quickly initialize entry */
    private CFEntry entry;
	/** The index array of continuous variable data index in variable list**/
	private int[] contVarIndex;
	/** The minimum value from all continuous variables **/
	private double[] contVarMin;
	/** The maximum value from all continuous variables **/
	private double[] contVarMax;
	/** The index array of categorical variable data index in variable list**/
	private int[] catVarIndex;
	/** The index array of category position within a dependant category variable **/
	private int[] catVarCntIndex;
	/** The index array of continuous variables that need to standardized **/
	private int[] standardizeVarIndex;
	/** The continuous statistics array related to variables specified **/
	private ContinuousStats[] contStats;
	/** The distance object between entries within a node **/
	private Distance distance;
	/** Previous leaf node */
	private CFNode prevNode;
	/** Total case count from all leafs */
	private long leafCaseCnts;
	/** Total CF entry count from all leafs */
	private long numLeaves;
	/** Max case count per leaf entry */
	private long maxLeafCaseCnt;
	/** Number of consensus operations	 */
	private long numRebuilds;
	/** The current tree height */
	private int treeHeight;
	/** Persisted CF node size */
	private int nodeSize;
	/** Persisted CF entry size */
	private int entrySize;
	// Work variables
	/** the delayed split cache holds sparse cases */
	private EntryCache delayedSplitCache;
	/** the outlier cache holds potential outlier CF entries */
	private EntryCache outliersCache;
	/** outlier CF entries */
	private List<CFEntry> outliers;
	    
    public CFTree(){
		
	}
    
    public CFTree(TwoStepSettings settings, VarList varList){
		this.settings = settings;
		this.varList = varList;
		init();
	}
    
    /** Initialize the CF tree with minimum information */
    private void init() {
    	contVarIndex = settings.getContVarIndex();
    	catVarIndex = settings.getCatVarIndex();
    	createCatVarCntIndex();
    	
    	if (contVarIndex.length > 0) {
	        // The min starts at +MAX_VALUE and the max at -MAX_VALUE, so the first value seen
	        // replaces both.
	        contVarMin = ArrayUtils.newArray(contVarIndex.length, Double.MAX_VALUE);
	        contVarMax = ArrayUtils.newArray(contVarIndex.length, - Double.MAX_VALUE);
    	}
        
        standardizeVarIndex = settings.getStandardizeVarIndex();
        if (standardizeVarIndex != null) {
	        contStats = new ContinuousStats[standardizeVarIndex.length];
	        // Cache continuous stats to speed up points standardization
	        for (int i = 0; i < standardizeVarIndex.length; i++) {
	        	contStats[i] = (ContinuousStats) varList.getVar(standardizeVarIndex[i]).getStats();
	        }
        }

        createDistance();
        maxBranchOfLeaf = settings.getMaxEntLeaf();
        maxBranchOfNonLeaf = settings.getMaxEntNonLeaf();
        
        nodeSize = getNodeSize();
		maxNodes = getMaxNode();
		threshold = settings.getInitThreshold();
        
        entry = new CFEntry(contVarIndex, catVarIndex, catVarCntIndex);
        root = allocateNode(true);
        treeHeight = 1;
        
        entrySize = getEntrySize();
        log.debug("Cache type: " + settings.getCacheType());

        // Reserve space for cache
        if (settings.isDelayedSplit()) {
        	int delayedSize = getNumEntry4Cache(settings.getSpace4DelayedSplit());
        	delayedSplitCache = settings.getCacheType() == CacheType.MEMORY ?
        			new MemCache(delayedSize, (int)getMaxLeafEntries()) : new DiskCache(delayedSize, entrySize);
        	log.debug("The delayed cache size: " + delayedSize);
        }
        
        if (settings.isOutlierHandling()) {
        	int outlierSize = getNumEntry4Cache(settings.getSpace4Outliers());
        	outliersCache = settings.getCacheType() == CacheType.MEMORY ?
        			new MemCache(outlierSize, (int)getMaxLeafEntries()) : new DiskCache(outlierSize, entrySize);
        	log.debug("The outlier cache size: " + outlierSize);
        }

        log.debug("The max node: " + maxNodes);
        log.debug("The max leaf entries: " + getMaxLeafEntries());
    }

    public Distance createDistance() {
        distance = settings.createDistance();
        return distance;
    }

    /**
	 * Compute category variable counts index array
	 * @return	The category variable counts index array.
	 */
	public int[] createCatVarCntIndex(){
		
		// Cumulative ends of each variable's category block; for variables with 3 and 4 categories
		// the result is [3, 7].
		catVarCntIndex = new int[catVarIndex.length];
		int catcnt = 0;
		for(int i = 0; i < catVarIndex.length; i++){
			catcnt += varList.getVar(catVarIndex[i]).getEncoder().getNumOfCategories();
			catVarCntIndex[i] = catcnt;
		}
		return catVarCntIndex;
	}

	public TwoStepSettings getSettings() {
		return settings;
	}

	public void setSettings(TwoStepSettings settings) {
		this.settings = settings;
	}

	public VarList getVarList() {
		return varList;
	}

	public void setVarList(VarList varList) {
		this.varList = varList;
	}

	public double getThreshold() {
		return threshold;
	}

	public int[] getContVarIndex() {
		return contVarIndex;
	}

	public void setContVarIndex(int[] contVarIndex) {
		this.contVarIndex = contVarIndex;
	}

	public double[] getContVarMin() {
		return contVarMin;
	}

	public double[] getContVarMax() {
		return contVarMax;
	}

	public int[] getCatVarIndex() {
		return catVarIndex;
	}

	public void setCatVarIndex(int[] catVarIndex) {
		this.catVarIndex = catVarIndex;
	}

	public int[] getCatVarCntIndex() {
		return catVarCntIndex;
	}

	public void setCatVarCntIndex(int[] catVarCntIndex) {
		this.catVarCntIndex = catVarCntIndex;
	}

	public Distance getDistance() {
		return distance;
	}

	public void setDistance(Distance distance) {
		this.distance = distance;
	}
	
	/** Calculate CF entry size in bytes */
	private int getEntrySize() {
		try {
	  		CFEntry k = new CFEntry(contVarIndex, catVarIndex, catVarCntIndex);
	  		ByteArrayOutputStream ostream = new ByteArrayOutputStream();
	  		DataOutputStream dataOutput = new DataOutputStream(ostream);	
	  		k.writeObject(dataOutput);
	  		dataOutput.flush();
			return ostream.toByteArray().length;
		} catch (IOException e) {
			// Returns 0 when serializing fails; getNumEntry4Cache divides by this size.
			return 0;
		}
  	}
	
	/** Calculate node size in bytes */
	private int getNodeSize() {
		try {
			// The size is taken from a full non-leaf node filled with empty entries, and is used
			// as the worst case per node for the memory limit.
			CFNode c = new CFNode(0, maxBranchOfNonLeaf);
			for (int i = 0; i < maxBranchOfNonLeaf; i++) {
				c.addEntry(new CFEntry(contVarIndex, catVarIndex, catVarCntIndex));
			}
	  		ByteArrayOutputStream ostream = new ByteArrayOutputStream();
	  		DataOutputStream dataOutput = new DataOutputStream(ostream);
			c.writeObject(dataOutput);
	  		dataOutput.flush();
	  		
			return ostream.toByteArray().length;
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}
  	}
	
	/** Calculate max number of entries supported by cache */
	private int getNumEntry4Cache(double percent) {
		// 1.048576E6 bytes per megabyte; for example 64 MB * 0.1 / 100-byte entries gives 67108
		// entries, capped at Integer.MAX_VALUE.
		long lSize = (long)(settings.getMainMem() * percent * 1.048576E6) / entrySize;
		return lSize > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int)lSize;
	}
	
	/**
	 * Calculate max number of nodes allowed
	 * @return	The max node count
	 */
	private int getMaxNode() {
		int total = 0;
		int maxLevel = settings.getMaxTreeHeight();
		// If fixed height is required, calculate max possible CF nodes
		// we need to cater for total number of nodes for given depth
		for (int i = 0; i < maxLevel; i++) {
			// Largest number of nodes for a tree of maxLevel levels, 1 + B + B^2 + ...; for B = 8
			// and 3 levels that is 73.
			total += Math.pow(maxBranchOfNonLeaf, i);
		}
		
		// Now calculate max number of nodes we can fit in memory
		int maxnode = (int) (settings.getMainMem()  * 1048576L / nodeSize);
				
		log.debug("total:" + total);
		log.debug("maxnode:" + maxnode);

		// We will use 1/2 of what's left in the memory for now
		// Cater for expansion during node split
		return Math.min(total, maxnode / 2);
	}
	
	/**
	 * Calculate max number of entries in memory
	 * @return	The max entries.
	 */
	public long getMaxLeafEntries() {
		return settings.getMaxLeafEntries();
	}
	
	public long getNumCases() {
		return nCases;
	}

	public long getNumExcludedCases() {
		return nExcludedCases;
	}

	/**
     * Update the global statistics for the tree with the new entry.
     * @param record New entry from the data set
     */
	public void updateForRecord(double[] record) {
				
		nCases ++;
		boolean allMissing = true;

        for(int i = 0; i < contVarIndex.length; i++){
        	double tmp = record[contVarIndex[i]];
        	// Missing values are compared against the range too; nothing here filters them out
        	// first.
        	if(tmp > contVarMax[i]){
        		contVarMax[i] = tmp;
        	}
        	if(tmp < contVarMin[i]){
        		contVarMin[i] = tmp;
        	}
        	// Check if entry has a valid value
    		if (allMissing && !MissingValue.isMissing(tmp)) {
    			allMissing = false;
    		}
		}
		
		if (allMissing) {
			// Check if cat entry has a valid value
			for(int i = 0; i < catVarIndex.length; i++){
				if (!MissingValue.isMissing(record[catVarIndex[i]])) {
					allMissing = false;
					break;
				}
			}
		}

		// A case counts as excluded only when every continuous and categorical value is missing;
		// it still adds to nCases.
		if (allMissing) {
			// This case has all missing value and is excluded
			nExcludedCases ++;
			return;
		}

		// Standardize the continuous variables
		if (standardizeVarIndex != null) {
			for (int i = 0; i < standardizeVarIndex.length; i++) {
				// Z-scores are rounded so that standardized values do not depend on floating point
				// noise in the last bits.
				record[standardizeVarIndex[i]] = 
						roundOff((record[standardizeVarIndex[i]] - contStats[i].getMean()) / contStats[i].getStdDev());
			}
		}
		
		// Convert case to entry
        entry.setValue(record, contVarIndex, catVarIndex, catVarCntIndex);
		
		// Insert an entry into the tree
		insert(root, entry, true);			
	}

    private static double roundOff(double val) {
    	double result = val;
		// Equals 9, so values are rounded to about ten significant digits. For example
		// 1234.56789012345 has iLog10 = 3, coef = 1e-6, and rounds to 1234.567890.
		int logMaxInt = (int)Math.log10(Integer.MAX_VALUE);
		// Zero is returned unchanged, since log10(0) is -infinity.
		if (val != 0) {
			int sign = (val > 0) ? 1 : -1;
			double aVal = Math.abs(val);
			int iLog10 = (int)Math.log10(aVal);
			double coef = Math.pow(10, iLog10 - logMaxInt);
			double ratio = aVal / coef;
			double rounded = Math.floor(ratio + 0.5);
			result = rounded * coef * sign;
		}

		return result;
	}

    public void processDelayedSplitOption() {
		// If there are any cases cached due to delayed split
    	if (delayedSplitCache != null && delayedSplitCache.size() > 0) {
    		// Write out all potential outliers
    		writeOutlierEntries();
    		// Consense the CF tree to make room for the delayed cases 
    		threshold = calcThreshold();
			rebuild();
    		// Now insert the delayed entries into the newly built tree
    		processOutliers();
    	}
    }
    
    public void processOutliers() {
    	// Now insert the delayed entries and outliers into the newly built tree
		processDelayedCases();
		processOutlierEntries();
    }
    
    /** Force to clean delayed cases, removing noises */
	public void consumeDelayedCases() {
		if (delayedSplitCache != null) {
			Iterator<CFEntry> iter = delayedSplitCache.iterator();
			while (iter.hasNext()) {
				if (insert2(root, iter.next())) {
					iter.remove();
				}
			}
			// Delete the remaining entries as noises
			delayedSplitCache.removeNoises();
		}
	}
	
	/** Update settings with the total number of cases */
	public void setCaseNum() {
		settings.setNumOfCases(nCases);
	}
	
	/** 
	 * Merges outliers from all containers
	 */
	public void produceOutliers() {
		// Colect outliers
		if (settings.isOutlierHandling()) {
			outliers = new ArrayList<CFEntry>((delayedSplitCache != null ? delayedSplitCache.size() : 0) + 
					(outliersCache != null ? outliersCache.size() : 0));
			// Get potential outlier entries from delayed split cache
			if (delayedSplitCache != null) {
				Iterator<CFEntry> iter = delayedSplitCache.iterator();
				while (iter.hasNext()) {
					// Add entry to final outlier list
					outliers.add(iter.next());
				}
			}
			log.debug("The final outliers after from delayed cache=" + outliers.size());

			// Get potential outlier entries from outlier cache
			if (outliersCache != null) {
				Iterator<CFEntry> iter = outliersCache.iterator();
				while (iter.hasNext()) {
					// Add entry to final outlier list
					outliers.add(iter.next());
				}
			}
			log.debug("The final outliers after from outlier cache=" + outliers.size());
			
			// Now check for outlier leaf entries in final CF tree
			writeFinalOutlierEntries();
		}
	}

	/**
	 * Close cache files if used
	 */
	
	public void clearup() {
		if (delayedSplitCache != null) {
			delayedSplitCache.close();
		}
		if (outliersCache != null) {
			outliersCache.close();
		}
	}
	
	/**
	 * @return the outlier entries
	 */
	public List<CFEntry> getOutliers() {
		return outliers;
	}
	
	/**
	 * Insert an entry into the sub-tree with a given node as a root.
	 *
	 * @param node the root of sub-tree that the insertion will operate on
	 * @param k the entry to be inserted
	 * @param canRebuild the consensus allowed
	 * @return true if the case has been successfully processed, false otherwise
	 */
	private boolean insert(CFNode node, CFEntry k, boolean canRebuild) {
		// Find a path travelled to the destination leaf entry
		boolean result = true;
        // Goes down to the leaf whose path summaries are closest to k; every non-leaf node here is
        // assumed to have at least one entry, or getChild(-1) would be reached.
        CFNode leaf = getClosestLeaf(node, k, false);
        
        /* get closest entry in the leaf */
        int pos = getClosestEntry(leaf, k);
        
        /**If the closest entry of the leaf is already inside the threshold, */
        if (pos >= 0) {
	        // Distance picks the closest entry, but whether k can be absorbed is decided by
	        // tightness against the current threshold.
	        double d = distance.getTightness(leaf.getEntry(pos), k);
	        if (d > threshold) {
	            /*need one more cluster*/
	            pos = -1;
	        }
        }
        
        if (pos >= 0){
        	// Update entry value in leaf
            leaf.updateEntry(pos, k);
            // Update entries along the path
            updatePath(leaf, k);
            /* absorbed by the closest entry. */
        }else if(leaf.getNumEntries() < maxBranchOfLeaf){
        	// Add case as new entry to the leaf
            leaf.addEntry(k.clone());
            // Update prev entries along the path
            updatePath(leaf, k);
        }else {
        	// We have nowhere to go - to fire or not to fire. This is the question
        	if (isFire(leaf)) {
				/* burst - consider to extend the node size or not */
				if (canRebuild) {
					// When the tree can't grow, k goes to the delayed-split cache first; only when
					// that cache is full (or missing) is the tree rebuilt under a larger
					// threshold, and then k is inserted again from the new root.
					if (!writeDelayedCases(k)) {
						// First, write out all potential outliers
						writeOutlierEntries();
						// Next consense the CF tree to make room for the delayed cases
						threshold = calcThreshold();
						rebuild();
						// Free up some space for current entry
						processOutliers();
						// The retry may rebuild again; each rebuild raises the threshold
						// (calcThreshold returns a value above the old one when the tree is not
						// empty), so more entries get absorbed.
						result = insert(root, k, canRebuild);
					}
				} else {
					// Nothing about this case can change the current state - get out
		            result = false;
				}
			} else {
				// We can go ahead and split this leaf
				Tuple2<CFEntry, CFEntry> entryPair = splitPath(leaf);
				
		        CFNode newLeafNode = entryPair.first.getChild();
		        /**To see which one is higher*/
		        if(distance.getDistance(entryPair.first, k) > distance.getDistance(entryPair.second, k)){
		        	newLeafNode = entryPair.second.getChild();
		        }			
		        // The new case goes to whichever half has the closer summary; ties go to the first
		        // half.
		        newLeafNode.addEntry(k.clone());
		        // Update prev entries along the path
		        updatePath(newLeafNode, k);
			}
        }
        return result;
    }

    /**
	 * Insert an entry into the sub-tree with a given node as a root.
	 *
	 * @param node the root of sub-tree that the insertion will operate on
	 * @param k the entry to be inserted
	 * @return true if the case has been successfully processed, false otherwise
	 */
	private boolean insert2(CFNode node, CFEntry k) {
		// Find a path travelled to the destination leaf entry
		boolean result = true;
        // Same as insert except that cached entries are not delayed again: when the tree is full
        // it rebuilds right away. Only the outlier cache is replayed here, so the delayed cache is
        // not changed while consumeDelayedCases iterates over it.
        CFNode leaf = getClosestLeaf(node, k, false);
        
        /* get closest entry in the leaf */
        int pos = getClosestEntry(leaf, k);
        
        /**If the closest entry of the leaf is already inside the threshold, */
        if (pos >= 0) {
	        double d = distance.getTightness(leaf.getEntry(pos), k);
	        if (d > threshold) {
	            /*need one more cluster*/
	            pos = -1;
	        }
        }
        
        if (pos >= 0){
        	// Update entry value in leaf
            leaf.updateEntry(pos, k);
            // Update entries along the path
            updatePath(leaf, k);
            /* absorbed by the closest entry. */
        }else if(leaf.getNumEntries() < maxBranchOfLeaf){
        	// Add case as new entry to the leaf
            leaf.addEntry(k.clone());
            // Update prev entries along the path
            updatePath(leaf, k);
        }else if (isFire(leaf)) {
            // First, write out all potential outliers
            writeOutlierEntries();
            // Next consense the CF tree to make room for the delayed cases
            threshold = calcThreshold();
			rebuild();
			// Free up some space for current entry
            processOutlierEntries();
			result = insert2(root, k);
        }else {
			// We can go ahead and split this leaf
			Tuple2<CFEntry, CFEntry> entryPair = splitPath(leaf);
			
	        CFNode newLeafNode = entryPair.first.getChild();
	        if(distance.getDistance(entryPair.first, k) > distance.getDistance(entryPair.second, k)){
	        	newLeafNode = entryPair.second.getChild();
	        }			
	        newLeafNode.addEntry(k.clone());
	        // Update prev entries along the path
	        updatePath(newLeafNode, k);
        }
        return result;
    }

    /**
	 * Insert an entry into the sub-tree with a given node as a root.
	 *
	 * @param node the root of sub-tree that the insertion will operate on
	 * @param k the entry to be inserted
	 * @param leaf the leaf we remember from before the tree has been rebuilt
	 * @return true if the case has been successfully processed, false otherwise
	 */
	private boolean insert4Rebuild(CFNode node, CFEntry k, CFNode leaf) {
		// Find a path travelled to the destination leaf entry
		boolean result = false;
        // Goes down only through entries up to each node's insert index, so entries are placed
        // among the part of the tree that has already been rebuilt.
        CFNode leafSelected = getClosestLeaf(node, k, true);
        /* get closest-entry in the node */
        int mini = getClosestEntry(leafSelected, k);
        
        if(mini >= 0) {
	        double dist = distance.getTightness(leafSelected.getEntry(mini), k);
	        if (dist > threshold) {
	            mini = -1;
	        }
        }
        
        if (mini >= 0){
        	// Update entry value in leaf
            leafSelected.updateEntry(mini, k);
            // Update entries along the path
            updatePath(leafSelected, k);
            /* absorbed by the closest-entry. */
            result = true;
        } else if(leafSelected.getNumEntries() < maxBranchOfLeaf){
        	/*the leaf wasn't crowned and enlarged size by 1.*/
            leafSelected.addEntry(k);
            updatePath(leafSelected, k);
            result = true;
        } else {
        	// We have to do this - we really have to do this
            leaf.addEntry(k);
            updatePath(leaf, k);
            result = true;
        }        
        return result;
    }

    /**
	 * Cache entries to allow delayed use.
	 *
	 * @param k the entry to be written out
	 * @return true if cache is not full and the case has been stored, false otherwise
	 */
	private boolean writeDelayedCases(CFEntry k) {
		boolean result = false;
		if (delayedSplitCache != null && !delayedSplitCache.isFull()) {
			// Just write current entry to container
			delayedSplitCache.write(k);
			result = true;
		}
		return result;
	}
	
    /** 
     * Remove leaf entries with case count below specified threshold value.
     */
	private void writeOutlierEntries() {
		if(outliersCache != null && !outliersCache.isFull()){
			// Reset variables used for tracking leaf cases
			prevNode = null;
			leafCaseCnts = 0;
			numLeaves = 0;
			maxLeafCaseCnt = 0;
			
			// Get all leafs in the tree into a linked list
			leafTraversal(root);

			// Calculate threshold value based of definition percent and absolute value
			long outlierThreshold = Math.min(settings.getOutlierDef(), (long)(maxLeafCaseCnt * settings.getOutlierDefPercent()));

			if (log.isDebugEnabled()) {
				log.debug(" ");
				log.debug("++++++++++++++++++++++++++++++++");
				log.debug("maxLeafCaseCnt=" + maxLeafCaseCnt);
				log.debug("The outlier threshold=" + outlierThreshold);
				log.debug("Before write outliers | count=" + outliersCache.size());
			}

			// For each leaf node
			for (CFNode leaf = getFirstLeaf(); leaf != null && !outliersCache.isFull(); leaf = leaf.getNextNode()) {
				int nEntries = leaf.getNumEntries();
				// For each entry in the leaf
				for (int i = nEntries - 1; i >= 0 ; i--) {
					CFEntry k = leaf.getEntry(i);
					if (k.getN() < outlierThreshold) {
						// A failed write leaves the tree unchanged for this entry, but resetIds
						// and the root check below are skipped on this early return.
						if (!outliersCache.write(k)) {
							// Out of space, get out
							return;
						}
						
						// From the current node
						leaf.removeEntry(i);
						// Update total count for entries up in tree
						extractPath(leaf, k);
					}
				}

				// Now check if the entire leaf is empty
				removeEmptyNodes(leaf);
			}
			
			// Was the root removed?
			if (root.isEmpty()) {
				treeHeight = 1;
				root.setLeaf(true);
			}
			
			// Tree structure has changed, so IDs need to be reset
			resetIds();
			
			if (log.isDebugEnabled()) {
				log.debug("After write outliers | count=" + outliersCache.size());
			}
		}
	}
	
    /** 
     * Remove leaf entries with case count below specified threshold value.
     */
	private void writeFinalOutlierEntries() {
		if (outliers != null) {
			// Reset variables used for tracking leaf cases
			prevNode = null;
			leafCaseCnts = 0;
			numLeaves = 0;
			maxLeafCaseCnt = 0;
			
			// Get all leaf nodes in the tree into a linked list
			leafTraversal(root);

			// Calculate threshold value based on definition percent and absolute value
			long outlierThreshold = Math.min(settings.getOutlierDef(), (long)(maxLeafCaseCnt * settings.getOutlierDefPercent()));
			log.debug("The final outliers maxLeafCaseCnt=" + maxLeafCaseCnt);
			log.debug("The final outliers threshold=" + outlierThreshold);

			// For each leaf node
			for (CFNode leaf = getFirstLeaf(); leaf != null ; leaf = leaf.getNextNode()) {
				int nEntries = leaf.getNumEntries();
				// For each entry in the leaf
				for (int i = nEntries - 1; i >= 0 ; i--) {
					CFEntry k = leaf.getEntry(i);
					if (k.getN() < outlierThreshold) {
						// Add entry to final outlier list
						outliers.add(k);
						// From the current node
						leaf.removeEntry(i);
						// Update total count for entries up in tree
						extractPath(leaf, k);
					}
				}

				// Now check if the entire leaf is empty
				removeEmptyNodes(leaf);
			}
			
			// Was the root removed?
			if (root.isEmpty()) {
				treeHeight = 1;
				root.setLeaf(true);
			}
			
			// Tree structure has changed, so IDs need to be reset
			resetIds();
			
			log.debug("The final outliers after from CF tree=" + outliers.size());
		}
	}
	
	/**
	 * Insert delayed cases into the new tree.
	 */
	private void processDelayedCases() {
		// Entries that still don't fit (insert returns false) stay in the cache; removeNoises then
		// handles those.
		if (delayedSplitCache != null) {
			Iterator<CFEntry> iter = delayedSplitCache.iterator();
			while (iter.hasNext()) {
				if (insert(root, iter.next(), false)) {
					iter.remove();
				}
			}
			// Delete the remaining entries as noises
			delayedSplitCache.removeNoises();
		}
	}
	
	/**
	 * Insert outlier entries into the CF tree.
	 */
	private void processOutlierEntries() {
		if (outliersCache != null) {
			Iterator<CFEntry> iter = outliersCache.iterator();
			while (iter.hasNext()) {
				if (insert(root, iter.next(), false)) {
					iter.remove();
				}
			}
			// Delete the remaining entries as noises
			outliersCache.removeNoises();
		}
	}
	
	private double calcThresholdOld() {

		double result = threshold;
		if (log.isDebugEnabled()) {
			log.debug(" ");
			log.debug("--------------------------------");
			log.debug("The old threshold=" + threshold);
		}
		
		// If we have loaded entries into the tree
		if (!root.isEmpty()) {
			// Determine dense leaf node
			CFNode r = root;
			while (!r.isLeaf()) {
				int maxi = 0;
				int maxn = 0;
				long maxnc = 0;
				int i = 0;
				for (; i < r.getNumEntries(); i++) {
					CFNode c = r.getChild(i);
					int n = c.getNumEntries();
					if (n > maxn) {
						maxn = n;
						maxi = i;
						maxnc = c.getNumCases();
					} else if (n == maxn) {
						// Check if we have more cases in current child node
						long nc = c.getNumCases();
						if (nc > maxnc) {
							maxn = n;
							maxi = i;
							maxnc = nc;
						}
					}
				}

				r = r.getChild(maxi);
			}

			// Find the nearest entry in the node
			double mind = Double.MAX_VALUE;
			int mini = 0;
			int minj = 0;
			int size = r.getNumEntries();
			for (int i = 0; i < size; i++) {
				for (int j = i + 1; j < size; j++) {
					double d = distance.getDistance(r.getEntry(i), r.getEntry(j));
					if (mind > d) {
						mind = d;
						mini = i;
						minj = j;
					}
				}
			}

			// Now for the two nearest entries in the dense leaf node
			double t = threshold;
			// Both entries the same, or fewer than two entries: the threshold falls back to 2^-52
			// instead of a distance.
			if (mind == 0 || mind == Double.MAX_VALUE) {
				t = Math.pow(2, -52);
			} else {
				if (mini != minj) {
					t = distance.getTightness(r.getEntry(mini), r.getEntry(minj));
				} else {
					t = distance.getTightness(r.getEntry(mini));
				}
			}

			// Calculate the next number of cases with previous threshold value
			long nTotalCases = settings.getNumOfCases();
			long nInsertCases = root.getNumCases();
			long nextNumCases = nTotalCases != 0 ? Math.min(2L * nInsertCases, nTotalCases) : 2L * nInsertCases;
			if (t > threshold) {
				result = t;
			} else {
				// Scales the threshold by how much further the data is expected to grow, e.g. 1000
				// inserted of 5000 total gives next = 2000 and threshold * 2.
				result = (nextNumCases * threshold) / nInsertCases;
			}
		}
		
		return result;
	}

	private double calcThreshold() {

		// Just to have it as a first threshold
		double result = threshold;
		if (log.isDebugEnabled()) {
			log.debug(" ");
			log.debug("--------------------------------");
			log.debug("The old threshold=" + threshold);
		}

		// If we have loaded entries into the tree
		if (!root.isEmpty()) {
			// Determine dense leaf node
			CFNode r = root;
			while (!r.isLeaf()) {
				int maxi = 0;
				int maxn = 0;
				long maxnc = 0;
				int i = 0;
				for (; i < r.getNumEntries(); i++) {
					CFNode c = r.getChild(i);
					int n = c.getNumEntries();
					if (n > maxn) {
						maxn = n;
						maxi = i;
						maxnc = c.getNumCases();
					} else if (n == maxn) {
						// Check if we have more cases in current child node
						long nc = c.getNumCases();
						if (nc > maxnc) {
							maxn = n;
							maxi = i;
							maxnc = nc;
						}
					}
				}

				r = r.getChild(maxi);
			}

			// If the dense node has only one entry, go up the tree one step
			int size = r.getNumEntries();
			// A node with 0 or 1 entries has no pairs, so the walk moves to its parent. If it
			// passes the root, r becomes null and size keeps its last value; with a single-entry
			// root size is 1, so the pair loop below never runs.
			while (size <= 1 && r != null) {
				r = r.getParent();
				if (r != null) {
					size = r.getNumEntries();
				}
			}

			// Find all distances from entries in the node
			List<DDPair> ds = new ArrayList<DDPair>();
			for (int i = 0; i < size; i++) {
				for (int j = i + 1; j < size; j++) {
					ds.add(new DDPair( distance.getDistance(r.getEntry(i), r.getEntry(j)),
							distance.getTightness(r.getEntry(i), r.getEntry(j)) ));
				}
			}

			// Find the nearest entry pair in the dense node
			double t = threshold;
			Collections.sort(ds);
			log.debug("Distances and tightness of dense leaf node: " + ds);
			// Now choose the first distance 
			boolean bFind = false;
			// After sorting the pairs, the tightness of the first one whose tightness is above the
			// current threshold becomes the new threshold, so at least one more merge becomes
			// possible.
			for(int j = 0; j < ds.size(); j++) {
				DDPair pair = ds.get(j);
				if (pair.second > threshold) {
					t = pair.second;
					bFind = true;
					break;
				}
			}

			// No new threshold found, just double it
			if (!bFind) {
				t = threshold * 2;
			}

			if (t > threshold) {
				result = t;
			}
		}
		return result;
	}

	/**
	 * Find the closest entry index in the given node.
	 * @param node The node that all from L or N belongs to
	 * @param k The entry object
	 * @return The index of that closest entry in the node
	 *
	 */
	public int getClosestEntry(CFNode node, CFEntry k){
		return getClosestEntry(node, k, false);
	}
    
    
	/**
	 * Find the closest entry index in the given node.
	 * @param node The node that all from L or N belongs to
	 * @param k The entry object
	 * @param useInsertIndex Whatever we should use only filled entries
	 * @return The index of that closest entry in the node
	 *
	 */
    private int getClosestEntry(CFNode node,CFEntry k, boolean useInsertIndex){
    	int result = -1;
    	double mind = Double.MAX_VALUE;
    	// With useInsertIndex, slots after the insert index (not yet rebuilt) are skipped; empty
    	// entries are skipped too, so -1 comes back only if nothing usable is found.
    	int count = useInsertIndex ? node.getInsertIndex() + 1 : node.getNumEntries();
    	for(int i = 0; i < count; i++){
    		CFEntry entry = node.getEntry(i);
			/* skip empty slots in list */
    		if (!entry.isEmpty()) {
	    		double d = distance.getDistance(entry, k);
	    		if(d < mind){
	    			mind = d;
	    			result = i;
	    		}
    		}
    	}
    	return result;
    }
    
	/**
	 * Find the closest entry for a given node.
	 * @param node The node that all from L or N belongs to
	 * @param k The entry object
	 * @param useInsertIndex Whatever we should use only filled entries
	 * @param item The tuple to be filled
	 *
	 */
    private void getClosestEntryDistance(CFNode node, CFEntry k, boolean useInsertIndex, Tuple3<CFNode, CFEntry, Double> item){
    	int result = -1;
    	double mind = Double.MAX_VALUE;
    	int count = useInsertIndex ? node.getInsertIndex() + 1 : node.getNumEntries();
		for(int i = 0; i < count; i++){
			// Unlike getClosestEntry, empty slots are not skipped here; for a node with no
			// entries, item.second is null and item.third stays Double.MAX_VALUE.
			double d = distance.getDistance(node.getEntry(i), k);
			if(d < mind){
				mind = d;
				result = i;
			}
		}
		item.second = result >= 0 ? node.getEntry(result) : null;
		item.third = mind;
    }
    
    /**
	 * Get the closest entry for a given entry.
	 * @param k The entry object
	 * @return	The closest entry
	 *
	 */
	public CFEntry getClosestEntry(CFEntry k){
		CFNode leaf = getClosestLeaf(k);
		int index = getClosestEntry(leaf, k, false);
		return index >= 0 ? leaf.getEntry(index) : null;
	}
    
    /**
	 * Get the closest entry for a given entry.
	 * @param k The entry object
	 * @param item The tuple to be filled
	 *
	 */
	public void getClosestEntryDistance(CFEntry k, Tuple3<CFNode, CFEntry, Double> item){
		CFNode leaf = getClosestLeaf(k);
		item.first = leaf;
		getClosestEntryDistance(leaf, k, false, item);
	}
    
    /**
	 * Closest leaf by given L or N.
	 * @param node The node that all from L or N belongs to
	 * @param k The entry object
	 * @param useInsertIndex Whatever we should use only filled entries
	 * @return The leaf(closest leaf) has the closest entry.
	 *
	 */
	private CFNode getClosestLeaf(CFNode node, CFEntry k, boolean useInsertIndex) {
		while(!node.isLeaf()) {
			int mini = getClosestEntry(node, k, useInsertIndex);
			/* get the child of this non-leaf entry */
			CFNode a = node.getChild(mini);
			node = a;
		}
		return node;
	}

	/**
	 * The closest leaf by a given entry.
	 * @param k The entry object
	 * @return
	 *
	 */
	public CFNode getClosestLeaf(CFEntry k){
		return getClosestLeaf(root, k, false);
	}

	/**
	 * Update the path statistics.
	 * @param node The node that the current entry belongs to.
	 * @param k	The entry
	 *
	 */
	public static void updatePath(CFNode node, CFEntry k){
		if(node == null) return;
		CFNode parent = node.getParent();
		
		while(parent != null){
			/* node will update the parent with the new entry. */
			int index = parent.indexOf(node);
			parent.updateEntry(index, k);
			node = parent;
			parent = node.getParent();
		}
	}

	/**
	 * Update the path statistics from the node itself.
	 * @param node The node to be updated
	 *
	 */
	public static void updatePath(CFNode node){
		CFNode parent = node.getParent();
		if (parent != null) {
			// Takes the parent's entry for this node as the change and applies it to the ancestors
			// above the parent.
			updatePath(parent, parent.getEntry(node));
		}
	}

	/**
	 * Update the path statistics.
	 * @param node The node that the current entry belongs to.
	 * @param k	The entry
	 *
	 */
	public static void extractPath(CFNode node, CFEntry k){
		if(node == null) return;
		CFNode parent = node.getParent();
		
		while(parent != null){
			/* node will update the parent with the new entry. */
			int index = parent.indexOf(node);
			// Subtracts k's statistics from each ancestor summary; used after a leaf entry is
			// removed.
			parent.extractEntry(index, k);
			node = parent;
			parent = node.getParent();
		}
	}

	/**
	 * Split the path to the root.
	 * @param node cluster feature node
	 * @return the pair as new splitted nodes
	 *
	 */
	private Tuple2<CFEntry, CFEntry> splitPath(CFNode node){		
		List<CFNode> parents = new ArrayList<CFNode>();
		Tuple2<CFEntry, CFEntry> result = null;

		// Collects the full nodes from the leaf upwards; the walk stops at the first ancestor that
		// still has room, which takes the extra entry without splitting.
		while(node != null && 
				(node.isLeaf() ? node.getNumEntries() >= maxBranchOfLeaf : 
				node.getNumEntries() >= maxBranchOfNonLeaf)){
			parents.add(node);
			node = node.getParent(); 
		}
				
		int index = 0;
		
		// Splits from the topmost full node down, so each parent already has room for the second
		// half before its child is split.
		for(int i= parents.size() - 1; i >= 0; i--){
			CFNode x = parents.get(i);
			CFNode s = x.getParent();
			
			// Splitting the root adds a new non-leaf root above it and makes the tree one level
			// taller; index stays 0 because the old root is the only child.
			if(s == null){
				treeHeight++;
				s = allocateNode(false);
				root = s;
				x.setParent(root);
				splitNode(index, x);
			}else{
				index = s.indexOf(x);
				splitNode(index, x);
			}
			
			// Let's add two newbies to our parent
			if (i == 0) {
				// as entries for parent node we need to return 2 most distant from each other
				 result = new Tuple2<CFEntry, CFEntry>(s.getEntry(index), s.getEntry(index + 1));
			}
		}
		
		return result;
	}
	
		
	/**
	* Split the node into two sub nodes.
	  * @param index of the node.
	  * @param node cluster feature node
	 *
	 */
	@SuppressWarnings("unused")
	private void splitNodeOld(int index, CFNode node){
		
		CFNode parent = node.getParent();
		/* allocate two child node. */
		CFNode nodei = tempNode(node);
		
		CFNode nodej = allocateNode(nodei);
		
		Tuple2<Integer, Integer> seeds = pickSeeds(node);
		int maxi = seeds.first.intValue(),
			maxj = seeds.second.intValue();
		
		/* update the entry with new centroid. */
		if (parent.getNumEntries() == 0) {
			parent.addEntry(node.getEntry(maxi).clone());
		} else {
			parent.setEntry(index, node.getEntry(maxi));
		}
		parent.setChild(index, nodei);
		
		/* to add a new entry at node's parent. */
		parent.insertEntry(index + 1, node.getEntry(maxj).clone());
		parent.setChild(index + 1, nodej);
		
		boolean []distributed = new boolean[node.getNumEntries()];
		for(int j = 0; j < node.getNumEntries(); j++){
			/* two sub-node and selected entries does not need to split again. */
			if(j == maxi || j == maxj){
				distributed[j] = true;
			}else{
				distributed[j] = false;
			}
		}
				
		/* add two selected entries to the two newbies */
		nodei.addEntry(node.getEntry(maxi));
		nodej.addEntry(node.getEntry(maxj));
		
		if(node.getEntry(maxi).getChild() != null) node.getEntry(maxi).getChild().setParent(nodei);
		if (node.getEntry(maxj).getChild() != null) node.getEntry(maxj).getChild().setParent(nodej);

		double diff = 0.0, maxdiff = 0.0;
		int select = -1;
		CFEntry selEntry = null;
		// Greedy version: each round places the entry with the largest difference in distance to
		// the two seeds and updates that seed's summary right away, so later choices see the moved
		// centroids.
		for(int k = 0; k < node.getNumEntries() - 2; k++){
			select = -1;
			maxdiff = 0.0;
			selEntry = null;
			for(int j = 0; j < node.getNumEntries(); j++){
				/* add the rest entries one by one. */
				if(!distributed[j]){
					diff = distance.getDistance(node.getEntry(j), parent.getEntry(index)) - 
							distance.getDistance(node.getEntry(j), parent.getEntry(index + 1));
					if(Math.abs(diff) >= Math.abs(maxdiff)){
						maxdiff = diff;
						select = j;
						selEntry = node.getEntry(j);
					}
				}
			}
				distributed[select] = true;
				if (maxdiff < 0) {
					parent.updateEntry(index, selEntry);
					nodei.addEntry(selEntry);
					if(selEntry.getChild() != null) selEntry.getChild().setParent(nodei);
				}else{
					parent.updateEntry(index + 1, selEntry);
					nodej.addEntry(selEntry);
					if(selEntry.getChild() != null) selEntry.getChild().setParent(nodej);
				}
		}
	}
	
	/**
	* Split the node into two sub nodes.
	  * @param index of the node.
	  * @param node cluster feature node
	 *
	 */
	private void splitNode(int index, CFNode node){
		
		// nodei reuses the old node's id and parent and takes its slot, while nodej gets a fresh
		// id; the old node is only read from here on.
		CFNode parent = node.getParent();
		/* allocate two child node. */
		CFNode nodei = tempNode(node);
		
		CFNode nodej = allocateNode(nodei);
		
		Tuple2<Integer, Integer> seeds = pickSeeds(node);
		int maxi = seeds.first.intValue(),
			maxj = seeds.second.intValue();
		
		/* update the entry with new centroid. */
		if (parent.getNumEntries() == 0) {
			parent.addEntry(node.getEntry(maxi).clone());
		} else {
			parent.setEntry(index, node.getEntry(maxi));
		}
		parent.setChild(index, nodei);
		
		/* to add a new entry at node's parent. */
		parent.insertEntry(index + 1, node.getEntry(maxj).clone());
		parent.setChild(index + 1, nodej);
		
		// Assignment happens in two passes: every entry is judged against the two seed summaries
		// first, and only then are the summaries updated. Otherwise the early assignments would
		// move the seeds and bias the later ones.
		boolean []distributed = new boolean[node.getNumEntries()];
		// -1 marks the seed entries; they are already placed and skipped in the second pass.
		int []indeces = ACUtils.newArray(node.getNumEntries(), -1);
		
		for(int j = 0; j < node.getNumEntries(); j++){
			/* two sub-node and selected entries does not need to split again. */
			if(j == maxi || j == maxj){
				distributed[j] = true;
			}else{
				distributed[j] = false;
			}
		}
				
		/* add two selected entries to the two newbies */
		nodei.addEntry(node.getEntry(maxi));
		nodej.addEntry(node.getEntry(maxj));
		
		if(node.getEntry(maxi).getChild() != null) node.getEntry(maxi).getChild().setParent(nodei);
		if (node.getEntry(maxj).getChild() != null) node.getEntry(maxj).getChild().setParent(nodej);

		CFEntry selEntry = null;
		for(int j = 0; j < node.getNumEntries(); j++){
			/* add the rest entries one by one. */
			if(!distributed[j]){
				// By default keep current
				indeces[j] = index;
				// Ties go to nodei, since the entry moves to nodej only when it is strictly closer
				// to the second seed.
				if(distance.getDistance(node.getEntry(j), parent.getEntry(index)) > 
						distance.getDistance(node.getEntry(j), parent.getEntry(index + 1))){
					// Update if changed
					indeces[j] = index + 1;
				}
				distributed[j] = true;
			}
		}
		
		// Now that we know where each entry belongs to change its state
		for (int j = 0; j < node.getNumEntries(); j++) {
			// This entry already has new state
			if (indeces[j] >= 0) {
				selEntry = node.getEntry(j);
				if (indeces[j] == index) {
					// Just update it
					parent.updateEntry(index, selEntry);
					nodei.addEntry(selEntry);
					if(selEntry.getChild() != null) selEntry.getChild().setParent(nodei);
				}else{
					// Update add to the other
					parent.updateEntry(index + 1, selEntry);
					nodej.addEntry(selEntry);
					if(selEntry.getChild() != null) selEntry.getChild().setParent(nodej);
				}
			}
		}
	}
	
	/**
	 * Pick the two most separate entries to start a new split.
	 *
	 * Psuedocode:
	 *  Find most separate pair
	 *  Create a half utilized node with two entries.
	 *
	 * @param  y The CFNode to split up into 2 increments
	 * @return   The two indices of the split up nodes
	 */
	private Tuple2<Integer, Integer> pickSeeds(CFNode y) {

		double maxd = Double.NEGATIVE_INFINITY;
		int maxi = 0;
		int maxj = 0;
		double d;
		int size = y.getNumEntries();
		for (int k = 0; k < size; k++) {
			for (int m = k + 1; m < size; m++) {

				/* the distance of these two can have of maximum separation. */
				d = distance.getDistance(y.getEntry(k), y.getEntry(m));
				// Needs an improvement of more than 1e-13, so near-equal distances keep the
				// earliest pair; with fewer than two entries the result is (0, 0).
				if((d - maxd) > 1e-13){
					maxd = d;
					maxi = k;
					maxj = m;
				}
			}
		}

		// Found the most separate entries, now return them
		return new Tuple2<Integer, Integer>(maxi, maxj);
	}
	
	private void rebuild() {

		log.debug("The new threshold=" + threshold);
		log.debug("The total case count=" + nCases);

		// Fetch all leaf entries
		prevNode = null;
		leafCaseCnts = 0;
  		numLeaves = 0;
  		maxLeafCaseCnt = 0;
		leafTraversal4Rebuild(root);
		
		log.debug("Before Rebuild | leafCaseCnts=" + leafCaseCnts + " | numLeafEntries=" + numLeaves + 
				" | maxLeafCaseCnt=" + maxLeafCaseCnt);
		
		boolean isFirst = true;
		// Rebuilds in place: the leaves are visited in linked-list order, each one is emptied, and
		// its entries are inserted again under the new threshold, so nearby entries can merge into
		// leaves that were handled earlier.
		CFNode leaf = getFirstLeaf();
  		// For each leaf node
  		while (leaf != null) {
  			// Update leaf nodes info about last insertion index
  			setInsertIndices(leaf);
  			// Remember all entry from a leaf
  			CFEntry[] entries = leaf.getEntriesArray();
  			
  			// Now remove all entries and reinsert them into the tree
  			leaf.clear();
  			// Now insert them into the newly built tree
  			for (CFEntry k : entries) {
  				// The very first entry can only go back into its own leaf, because no rebuilt part
  				// of the tree exists yet to receive it.
  				if (isFirst) {
  					// First entry is already in leaf node remembered above
  					leaf.addEntry(k);
  					updatePath(leaf, k);
  					isFirst = false;
  				} else {
  					// NOTE: Can create nodes
  					insert4Rebuild(root, k, leaf);
  				}
  			}
  			
  			// Try to squeeze out empty nodes
			removeEmptyNodes(leaf, true);
			
  			// The next link is read after removeEmptyNodes; it stays valid because that method
  			// joins the neighbours but does not clear the removed node's own links.
  			leaf = leaf.getNextNode();
  		}
  		
  		// Tree structure has changed, so IDs need to be reset
		resetIds();
		
		// Mark the rebuild operation
  		numRebuilds++;
  		
  		if (log.isDebugEnabled()) {
	  		// Get leaf entries to check rebuild operation
	  		prepareLeafTraversal();
			log.debug("After Rebuild | leafCaseCnts=" + leafCaseCnts + " | numLeafEntries=" + numLeaves + 
					" | maxLeafCaseCnt=" + maxLeafCaseCnt);
  		}
	}
	
	private void rebuild2() {

		log.debug("The new threshold=" + threshold);
		log.debug("The total case count=" + nCases);

		// Fetch all leaf entries
		prevNode = null;
		leafCaseCnts = 0;
  		numLeaves = 0;
  		maxLeafCaseCnt = 0;
		leafTraversal4Rebuild(root);
		
		log.debug("Before Rebuild | leafCaseCnts=" + leafCaseCnts + " | numLeaves=" + numLeaves + 
				" | maxLeafCaseCnt=" + maxLeafCaseCnt);
		
		// Remove all leaf entries from tree and reinsert them into the tree
		CFNode leaf = getFirstLeaf();
  		// Unlike rebuild, this version starts from a new root and reinserts every leaf entry with
  		// canRebuild=true, so it may rebuild or delay cases again while it runs.
  		nNodes = 0;
  		root = allocateNode(true);
  		treeHeight = 1;
  		// For each leaf node
  		while (leaf != null) {
  			int nEntries = leaf.getNumEntries();
  			// For each entry in the leaf
  			for (int i = 0; i < nEntries; i++) {
  				CFEntry k = leaf.getEntry(i);
				insert(root, k, true);
			}

  			leaf = leaf.getNextNode();
  		}
  		
		// Mark the rebuild operation
  		numRebuilds++;
  		
  		if (log.isDebugEnabled()) {
	  		// Get leaf entries to check rebuild operation
	  		prepareLeafTraversal();
			log.debug("After Rebuild | leafCaseCnts=" + leafCaseCnts + " | numLeaves=" + numLeaves + 
					" | maxLeafCaseCnt=" + maxLeafCaseCnt);
  		}
	}

	/**
	 * @return the number of rebuilds performed by now
	 */
	public long getNumRebuilds() {
		return numRebuilds;
	}

	public static void removeEmptyNodes(CFNode node, boolean updateInsertIndex) {
		// Try to squeeze out empty nodes
		CFNode parent = node.getParent();
		while (node != null && node.isEmpty() && parent != null) {
			// Connect leaves if we have to
			if (node.isLeaf()) {
				if (node.getPrevNode() != null) {
					node.getPrevNode().setNextNode(node.getNextNode());
				}
				if (node.getNextNode() != null) {
					node.getNextNode().setPrevNode(node.getPrevNode());
				}
			}

			// Update parent entries
			int posDel = parent.indexOf(node);
			parent.removeEntry(posDel);
			if (updateInsertIndex) {
				int posInst = parent.getInsertIndex();
				// Slots at or before the insert index shift down by one when an entry is removed,
				// so the index is decreased to keep pointing at the same child.
				if (posInst >= posDel) {
					// We need to fix insert index, because it's ok to delete
					// entries under slot used for consensus
					posInst--;
					parent.setInsertIndex(posInst);
				}
			}

			// Up one level 
			node = parent;
			parent = node.getParent();
		}
			
		// Was the root removed?
		if (parent == null && node.isEmpty()) {
			// It either means that we really have empty tree or
			// we had only one entry and we have not updated tree height
			// let's fix that
			node.setLeaf(true);
		}
	}
	
	public static void removeEmptyNodes(CFNode node) {
		removeEmptyNodes(node, false);
	}
	
	/**
	 * Update leaf node insert indices from the leaf up till the root
	 * @param node leaf node to start from
	 */
	private void setInsertIndices(CFNode node) {
		CFNode parent = node.getParent();
		while (parent != null) {
			// Update parent with the index of this child
			int index = parent.indexOf(node);
			parent.setInsertIndex(index);
			node = parent;
			parent = node.getParent();
		}
	}
	
	public void prepareLeafTraversal() {
		// Reset variables used for tracking leaf cases
		prevNode = null;
		leafCaseCnts = 0;
  		numLeaves = 0;
  		maxLeafCaseCnt = 0;
  		
  		leafTraversal(root);
	}
	
	/**
	 * RReset and fill in leaf entries list fully
	 */
	public List<CFEntry> getLeafEntries(boolean needLeafTraversal) {
		ArrayList<CFEntry> result = new ArrayList<CFEntry>();
		if (needLeafTraversal) {
			prepareLeafTraversal();
		}
  		// For each leaf node
		for (CFNode leaf = getFirstLeaf(); leaf != null; leaf = leaf.getNextNode()) {
			result.addAll(leaf.getEntries());
  		}
		return result;
	}
	
	/**
	 * RReset and fill in leaf nodes list fully
	 */
	public List<CFNode> getLeafNodes(boolean needLeafTraversal) {
		ArrayList<CFNode> result = new ArrayList<CFNode>();
		if (needLeafTraversal) {
			prepareLeafTraversal();
		}
  		// For each leaf node
		for (CFNode leaf = getFirstLeaf(); leaf != null; leaf = leaf.getNextNode()) {
			result.add(leaf);
  		}
		return result;
	}
	
	/**
	 * @return the number of leaf entries in the tree
	 */
	public long getNumLeafEntries() {
		return numLeaves;
	}
	
	public long getNumLeafCases() {
		return leafCaseCnts;
	}
	
	/**
	 * @return the first leave of the tree
	 */
	public CFNode getFirstLeaf() {
		CFNode r = root;
		while (!r.isLeaf()) {
			r = r.getChild(0);
		}
  		return r;
	}

	/**
	 * @return true if tree is empty, false otherwise
	 */
	public boolean isEmpty() {
		return root.isEmpty();
	}

	private void leafTraversal(CFNode c) {

		if(c.isLeaf()) {
			if (prevNode != null) {
				c.setPrevNode(prevNode);
				c.setNextNode(null);
				prevNode.setNextNode(c);
			} else {
				c.setPrevNode(null);
				c.setNextNode(null);
			}
			
			prevNode = c;
			
			leafCaseCnts += c.getNumCases();
			numLeaves += c.getNumEntries();

			for (int j = 0; j < c.getNumEntries(); j++) {
				if (c.getEntry(j).getN() > maxLeafCaseCnt) {
					maxLeafCaseCnt = c.getEntry(j).getN();
				}
			}
		}

		for (int i = 0; i < c.getNumEntries(); i++) {
			CFNode a = c.getChild(i);
			if (a != null) {
				leafTraversal(a);
			}
		}
	}

	private boolean isCandidate(CFNode node) {
		boolean result = false;
		
		if (node != null) {
			int nCount = 0;
			for (int i = 0; i < node.getNumEntries(); i++) {
				CFNode a = node.getChild(i);
				if (a != null) {
					// Qualifies only when every child has exactly one entry; then the children can
					// be folded into this node and it becomes a leaf.
					if (a.getNumEntries() != 1) {
						break;
					}
					nCount++;
				}
			}
			result = (nCount == node.getNumEntries());
		}
		
		return result;
	}
	
  	private void compressTraversal(CFNode c) {
		// Do leaf level first
		for (int i = 0; i < c.getNumEntries(); i++) {
			CFNode a = c.getChild(i);
			if (a != null) {
				compressTraversal(a);
			}
		}
		
		if (isCandidate(c)) {
			// Just leaf entries to be treated as CF entries
			for (int i = 0; i < c.getNumEntries(); i++) {
				CFEntry k = c.getEntry(i);
				k.setChild(null);
			}
			c.setLeaf(true);
		}
  	}
		
  	private void leafTraversal4Rebuild(CFNode c) {

		if(c.isLeaf()) {
			if (prevNode != null) {
				c.setPrevNode(prevNode);
				c.setNextNode(null);
				prevNode.setNextNode(c);
			} else {
				c.setPrevNode(null);
				c.setNextNode(null);
			}
			
			prevNode = c;
			
			leafCaseCnts += c.getNumCases();
			numLeaves += c.getNumEntries();

			for (int j = 0; j < c.getNumEntries(); j++) {
				if (c.getEntry(j).getN() > maxLeafCaseCnt) {
					maxLeafCaseCnt = c.getEntry(j).getN();
				}
			}
		} else {
			// Reset leaf marker and insert marker
			c.reset();
			c.setInsertIndex(-1);
		}

		for (int i = 0; i < c.getNumEntries(); i++) {
			CFNode a = c.getChild(i);
			if (a != null) {
				leafTraversal4Rebuild(a);
			}
		}
	}

	/**
	 * Check whether splitting the full path above the node would exceed the tree height or node limits
	 * @param node the full leaf node to be split
	 * @return true if the tree can't grow any more, false otherwise
	 */
	private boolean isFire(CFNode node) {
		boolean result = false;
		int n = 0;
		
		// Walks up while each node is full, using the leaf or non-leaf limit as it applies; this
		// is the same walk as in splitPath, so the two agree on how many nodes a split creates.
		while(node != null && 
				(node.isLeaf() ? node.getNumEntries() >= maxBranchOfLeaf : 
				node.getNumEntries() >= maxBranchOfNonLeaf)){
			node = node.getParent(); 
			n++;
		}

		if (node == null) {
			// We need to grow tree by one more node
			if (treeHeight + 1 > settings.getMaxTreeHeight()) {
				result = true;
			}
			n++;
		}
		
		// Counts the nodes a split would add: one per full node on the path (n), plus one more
		// when a new root is needed, e.g. a full leaf under a full root needs 2 + 1 = 3 new nodes.
		// Returns true when that would pass the height limit or maxNodes.
		if (!result && nNodes + n > maxNodes) {
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Reset IDs for all nodes
	 */
	private void resetIds() {
		nNodes = 0;
		resetIdTraversal(root);
	}
	
  	private void resetIdTraversal(CFNode c) {
		c.setId(++nNodes);
		for (int i = 0; i < c.getNumEntries(); i++) {
			CFNode a = c.getChild(i);
			if (a != null) {
				resetIdTraversal(a);
			}
		}
  	}

  	/**
  	 * Allocate a clean node.
  	 * @param isLeaf state of returned node
  	 * 
  	 * @return CF node to be used
  	 *
  	 */
  	private CFNode allocateNode(boolean isLeaf) {
  		// Every allocation advances nNodes, which isFire compares against maxNodes; resetIds sets
  		// it again to the real node count.
  		return new CFNode(++nNodes, isLeaf ? maxBranchOfLeaf : maxBranchOfNonLeaf, isLeaf);
  	}
  	
	/**
	* Allocate a clean node.
	* 
	* @param tmpNode The splitted child node.
	* 
	* @return The newly allocated node.
	*
	*/
	private CFNode allocateNode(CFNode tmpNode) {
	   	CFNode result = new CFNode(tmpNode.getParent(), ++nNodes, tmpNode.isLeaf() ? maxBranchOfLeaf : maxBranchOfNonLeaf,
	   										tmpNode.isLeaf());
		return result;
	}
	
	/**
	* Allocate a clean node.
	* 
	* @param node The node to be copied
	* 
	* @return The newly allocated node.
	*
	*/
	private CFNode tempNode(CFNode node) {
	   	// Takes over the id of the node it replaces, so a split adds only one new id.
	   	CFNode result = new CFNode(node.getParent(), node.getId(), node.isLeaf() ? maxBranchOfLeaf : maxBranchOfNonLeaf,
	   			node.isLeaf());
		return result;
	}
	
	/**
	 * Only the fields written by writeObject are restored; settings, varList, distance and the
	 * caches are left unset, so this tree can be queried but not grown any further.
	 */
	public Object readObject(final DataInput dataInput) throws IOException {
		nCases = dataInput.readLong();
		nExcludedCases = dataInput.readLong();
		threshold = dataInput.readDouble();
		contVarIndex = ACSerializationUtils.readIntArray(dataInput);
		contVarMin = ACSerializationUtils.readDoubleArray(dataInput);
		contVarMax = ACSerializationUtils.readDoubleArray(dataInput);
		catVarIndex = ACSerializationUtils.readIntArray(dataInput);
		catVarCntIndex = ACSerializationUtils.readIntArray(dataInput);
		root = ACSerializationUtils.readObject(CFNode.class, dataInput);
		outliers = ACSerializationUtils.readObjectArrayList(CFEntry.class, dataInput);
		
		return this;
	}
	
	/**
	 * The field order must match readObject exactly.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeLong(nCases);
		dataOutput.writeLong(nExcludedCases);
		dataOutput.writeDouble(threshold);
		ACSerializationUtils.writeIntArray(contVarIndex, dataOutput);
		ACSerializationUtils.writeDoubleArray(contVarMin, dataOutput);
		ACSerializationUtils.writeDoubleArray(contVarMax, dataOutput);
		ACSerializationUtils.writeIntArray(catVarIndex, dataOutput);
		ACSerializationUtils.writeIntArray(catVarCntIndex, dataOutput);
		ACSerializationUtils.writeObject(CFNode.class, root, dataOutput);
		ACSerializationUtils.writeObjectList(CFEntry.class, outliers, dataOutput);
	}

	@Override
	public String toString() {
		return "CFTree [catVarCntIndex=" + Arrays.toString(catVarCntIndex)
				+ ", catVarIndex=" + Arrays.toString(catVarIndex)
				+ ", contVarIndex=" + Arrays.toString(contVarIndex)
				+ ", contVarMax=" + Arrays.toString(contVarMax)
				+ ", contVarMin=" + Arrays.toString(contVarMin)
				+ ", nCases=" + nCases + ", outliers=" + outliers 
				+ ", root=" + root + ", threshold=" + threshold + "]";
	}
}
