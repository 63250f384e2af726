package com.qualara.ac.association.dictionary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acpmml.model.associationmodel.AssociationContractConst;
import com.qualara.ac.association.contract.ContractAssert;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.DictionarySettings;
import com.qualara.ac.association.util.AssociationErrorCodes;
import com.qualara.ac.association.util.MCErrorCodes;
import com.qualara.ac.association.util.ProgressListener;
import com.qualara.ac.association.util.SPSSMCStatus;

import java.io.BufferedReader;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Dictionary of item sets indexed by length: kSetList[k] maps each set of k items to its set and
 * counter pair. Lookups of short sets reuse the mutable fixedSets[k] as a probe key to avoid
 * allocation, so those lookups are not thread safe. When the lattice has been built, counters are
 * LatticeSetDescriptor objects that also list the items which extend a set to a stored set one
 * level higher.
 */
public class SetDictionary implements SemiLattice, ACSerializable, MCErrorCodes, AssociationErrorCodes {
	/** The serial version uid. */
	private static final long serialVersionUID = 1L;

	/** Canonical item sets [1..k] reused for lookups; index k holds a set of length k. */
	private ItemSet fixedSets[];

	/** Main data store. The KSet list_. */
	private HashMap<ItemSet, ISCPair>[] kSetList;

	/** The max number in-store sets_. */
	private int maxInStoreSets;

	/** The disk spill or main-memory only. */
	private boolean diskSpill;

	/** The sets_ in-store. */
	private int setsInStore;

	/**
	 * The diskBasedDict.
	 */
	transient private DiskBasedItemSetDictionary diskBasedDict;

	/** The empty. */
	private ItemSet empty;

	/** The max set size_. */
	private int maxSetSize;

	/** The dict signature. */
	private BitSet dictSignature;

	/** The leave in main store count_. */
	private int leaveInMainStoreCount;

	/** The sig size. */
	private int sigSize;

	/** The canceled flag is set in answer to a Client request. */
	private boolean cancel;

	/** The cancelling is set after we have detected cancel=true. */
	private boolean cancelling;

	/** The good result. */
	private SPSSMCStatus goodResult;

	/** The rules_. */
	private Vector<AssociationRule> rules;

	/** This field is true when buildLattice() has been executed. */
	private boolean latticeBuilt;

	/** The dictionary settings. */
	private DictionarySettings dictSettings;

	/**
	 * Max-heap of item sets keyed on count, stored 1-based in a Vector. Slot 0 holds a sentinel
	 * with count Integer.MAX_VALUE, so upHeap can always stop at the root without testing k > 1.
	 * The children of slot k are 2k and 2k+1.
	 */
	private class Heap {
		Vector<ISCPair> items;

		/**
		 * Creates a heap holding a sentinel entry at index 0.
		 */

		private Heap(int initialCapacity) {
			items = new Vector<ISCPair>(initialCapacity, 100); // initialize
			// dummy
			// key set
			ItemSet empty = new ItemSet();
			LatticeSetDescriptor sc = new LatticeSetDescriptor(Integer.MAX_VALUE, 0, 0);
			items.add(new ISCPair(empty, sc));
		}

		/**
		 * size of heap.
		 * 
		 * @return the number of items in the heap.
		 */

		int size() {
			// The sentinel at index 0 is not a real entry, so it is left out of the size.
			return items.size() - 1;
		}

		/**
		 * Moves the entry at position k up to restore heap order.
		 * 
		 * @param k
		 *          position of the entry to move up
		 */

		private void upHeap(int k) {
			ISCPair v = items.elementAt(k);
			SetCounter sv = (SetCounter) v.getCounter();
			while (true) {
				// The parent of slot k is k/2. For example, slots 6 and 7 both have parent 3, and
				// slot 1 has parent 0, the sentinel.
				int test = (int) (k / 2);
				ISCPair t = items.elementAt(test);
				SetCounter st = (SetCounter) t.getCounter();
				// Strictly greater stops the climb. An entry with a count equal to its parent's
				// keeps moving up past it, and only the sentinel's Integer.MAX_VALUE count always
				// halts it.
				if (st.getCount() > sv.getCount())
					break;
				items.setElementAt(t, k);
				k = test;
			}
			items.setElementAt(v, k);
		}

		/**
		 * clear Heap.
		 * 
		 */

		void clear() {
			// Clearing also removes the sentinel, so it is re-created here to keep the 1-based
			// layout that upHeap and remove rely on.
			items.removeAllElements();
			ItemSet empty = new ItemSet();
			LatticeSetDescriptor sc = new LatticeSetDescriptor(Integer.MAX_VALUE, 0, 0);
			items.add(new ISCPair(empty, sc));
		}

		/**
		 * insert into Heap.
		 * 
		 * @param aPair
		 *          the a pair
		 */

		void insert(ISCPair aPair) {
			items.add(aPair);
			upHeap(items.size() - 1);
		}

		private void downHeap(int k) {
			ISCPair v = items.elementAt(k);
			SetCounter sv = (SetCounter) v.getCounter();
			int svc = sv.getCount();
			int N = items.size() - 1;
			int j;
			// Only slots up to N/2 have a child. For example, with N = 7, slots 1 to 3 are inner
			// nodes and 4 to 7 are leaves.
			while (k <= N / 2) {
				j = k + k;
				ISCPair atJ = items.elementAt(j);
				SetCounter sAtJ = (SetCounter) atJ.getCounter();
				int jc = sAtJ.getCount();
				int aj = jc;
				// The right child exists only when j < N. With N = 6 and k = 3, j = 6 has no
				// sibling at 7.
				if (j < N) {
					ISCPair atJp1 = items.elementAt(j + 1);
					SetCounter sAtJp1 = (SetCounter) atJp1.getCounter();
					int jc1 = sAtJp1.getCount();
					if (jc < jc1) {
						j++;
						aj = jc1;
						atJ = atJp1;
					}
				}
				// Sifting stops as soon as the moving entry's count is at least that of its larger
				// child, so ties leave the entry where it is.
				if (svc >= aj)
					break;
				items.setElementAt(atJ, k);
				k = j;
			}
			items.setElementAt(v, k);
		}

		/**
		 * remove from Heap.
		 * 
		 * @return the ISC pair
		 */

		ISCPair remove() {
			// Precondition: size() > 0. On an empty heap, index 1 does not exist and elementAt
			// throws.
			ISCPair v = items.elementAt(1);
			int N = items.size() - 1;
			// The last entry is moved into the root slot before sifting down. When only one real
			// entry remains (N == 1), the element at 1 is removed directly and no sift is needed.
			items.setElementAt(items.elementAt(N), 1);
			items.removeElementAt(N);
			if (N > 1)
				downHeap(1);
			return v;
		}
	}

	/**
	 * Constructor for Dictionary. Object constructor.
	 * 
	 * @param maxSetSize_
	 *          -- maximum allowed set size
	 * @param dictSettings_
	 *          the dictionary settings
	 * @param carma_
	 *          CARMA flag -- indicates CARMA association algorithm
	 */

	public SetDictionary(int maxSetSize_, DictionarySettings dictSettings_, boolean carma_) {
		maxInStoreSets = dictSettings_.getMaxInStoreSets();
		setsInStore = 0;
		leaveInMainStoreCount = dictSettings_.getLeaveInMainStoreCount();
		latticeBuilt = false;
		cancel = false;
		cancelling = false;
		goodResult = new SPSSMCStatus();
		rules = null;
		maxSetSize = maxSetSize_;
		dictSettings = dictSettings_;
		diskBasedDict = null;
		empty = new ItemSet();
		// One map per length from 0 to maxSetSize inclusive, hence maxSetSize + 1 slots. Level 0
		// holds only the empty set and its transaction count.
		kSetList = new HashMap[maxSetSize + 1];
		sigSize = dictSettings.getSigSize();
		dictSignature = new BitSet(sigSize);

		kSetList[0] = new HashMap<ItemSet, ISCPair>(2);
		if (maxSetSize > 0) {
			kSetList[1] = new HashMap<ItemSet, ISCPair>(dictSettings.getInitialBoundarySearchSize());
		}
		// each level up to 8 gets its own initial capacity; higher levels share the default set size
		if (maxSetSize > 1) {
			kSetList[2] = new HashMap<ItemSet, ISCPair>(dictSettings.getInitialHashtableSet23Size());
		}
		if (maxSetSize > 2) {
			kSetList[3] = new HashMap<ItemSet, ISCPair>(dictSettings.getInitialHashtableSet23Size());
		}
		if (maxSetSize > 3) {
			kSetList[4] = new HashMap<ItemSet, ISCPair>(dictSettings.getInitialBoundarySearchSize());
		}
		if (maxSetSize > 4) {
			kSetList[5] = new HashMap<ItemSet, ISCPair>(dictSettings.getInitialBoundarySearchSize());
		}
		if (maxSetSize > 5) {
			// Levels 6 to 8 start with smaller capacities. For example, with a boundary search
			// size of 1001, levels 6 and 7 start at 500 and level 8 at 250.
			kSetList[6] = new HashMap<ItemSet, ISCPair>((dictSettings.getInitialBoundarySearchSize() - 1) / 2);
		}
		if (maxSetSize > 6) {
			kSetList[7] = new HashMap<ItemSet, ISCPair>((dictSettings.getInitialBoundarySearchSize() - 1) / 2);
		}
		if (maxSetSize > 7) {
			kSetList[8] = new HashMap<ItemSet, ISCPair>((dictSettings.getInitialBoundarySearchSize() - 1) / 4);
		}
		if (maxSetSize > 8) {
			// Levels above 8 all share the default initial size from the settings.
			for (int j = 9; j < kSetList.length; j++) {
				kSetList[j] = new HashMap<ItemSet, ISCPair>(dictSettings.getInitialSetSize());
			}
		}
		// set up the fixedSets array -- it consist of [0], [1, 2, ..., nFixed-1],
		int nFixed = Math.min(dictSettings.getNumberOfFixedSets(), maxSetSize + 1);
		int[] temp = new int[nFixed];
		for (int j = 0; j < nFixed; j++) {
			temp[j] = j + 1;
		}
		fixedSets = new ItemSet[nFixed];
		for (int i = 0; i < fixedSets.length; i++) {
			// Probe set i takes the first i entries of temp, so fixedSets[3] starts out as {1, 2,
			// 3}. Its contents matter only until the next updateItemSet call.
			fixedSets[i] = new ItemSet(temp, i);
		}
	}

	/**
	 * Intermediate constructor with arrays setup. This creates a SetDictionary from a lattice.
	 * 
	 * @param lattice_
	 *          the lattice_
	 * @param numberOfItemSets_
	 *          the number of item sets in the lattice
	 * @param maxSetSize_
	 *          the max set size
	 * @param carma_
	 *          the carma_
	 */
	public SetDictionary(HashMap<ItemSet, ISCPair>[] lattice_, int numberOfItemSets_, int maxSetSize_, boolean carma_) {
		dictSettings = new DictionarySettings();
		maxInStoreSets = dictSettings.getMaxInStoreSets();
		diskSpill = false;
		setsInStore = numberOfItemSets_;
		leaveInMainStoreCount = 0;
		latticeBuilt = true;
		cancel = false;
		cancelling = false;
		goodResult = new SPSSMCStatus();
		rules = null;
		maxSetSize = maxSetSize_;
		diskBasedDict = null;
		empty = new ItemSet();
		kSetList = lattice_;
		sigSize = dictSettings.getSigSize();
		dictSignature = new BitSet(sigSize);

		// set up the fixedSets array with nFixed including level 0
		int nFixed = maxSetSize_ + 1;
		int[] temp = new int[nFixed];
		for (int j = 0; j < nFixed; j++) {
			temp[j] = j + 1;
		}
		fixedSets = new ItemSet[nFixed];
		for (int i = 0; i < fixedSets.length; i++) {
			fixedSets[i] = new ItemSet(temp, i);
		}
	}

	/**
	 * Object constructor.
	 */

	public SetDictionary() {
		// Empty constructor is needed for serialization. This constructs an uninitialized
		// SetDictionary, to be filled by readObject().
	}

	/**
	 * This method sets up diskBasedDict.
	 */

	public void setupDiskBasedDict() {
		// Spilled sets are consulted only when diskSpill is also true. Creating the disk
		// dictionary alone does not enable the fallback lookups.
		diskBasedDict = new DiskBasedItemSetDictionary(this, dictSettings.getSpillDirectoryName(), maxSetSize);
	}

	/**
	 * Define level 0.
	 * 
	 * @param counter
	 *          the counter
	 */

	public void defineLevel0(SetCounter counter) {
		if (AssociationContractConst.DICT_ENFORCE_PRE)
			ContractAssert.PreCondition(counter != null, "counter!=null");

		ISCPair aPair = new ISCPair(empty, counter);
		// Replaces any earlier level-0 entry. The store count is reset to 1, as if the empty set
		// were the only set stored.
		kSetList[0].put(empty, aPair);
		setsInStore = 1;
	}

	/**
	 * Get count of empty.
	 * 
	 * @return returns the count associated with the empty key_set; returns 0 if empty was never specified
	 */

	public int getCountOfEmpty() {
		int result = 0;
		SetCounter ans = null;
		ISCPair apair = (ISCPair) kSetList[0].get(empty);
		if (apair != null) {
			ans = (SetCounter) apair.getCounter();
		}
		if (ans != null) {
			result = ans.getCount();
		}
		return result;
	}

	/**
	 * Gets the count.
	 * 
	 * @param item
	 *          item in the base set [corresponding to this index]
	 * @return returns the count associated with the set of size 1 holding this item; returns 0 if the set is not known
	 */

	public int getCount(int item) {
		int result = 0;
		SetCounter ans = null;

		// Reuses the length-1 probe, so this lookup overwrites whatever a concurrent or enclosing
		// lookup left in fixedSets[1].
		fixedSets[1].updateItemSet(item);
		ISCPair apair = (ISCPair) kSetList[1].get(fixedSets[1]);
		if (apair != null) {
			ans = (SetCounter) apair.getCounter();
		}
		// only the in-memory lists (kSetList) are consulted here
		if (ans != null) {
			result = ans.getCount();
		}
		return result;

	}

	/**
	 * Gets the count.
	 * 
	 * @param aPtr
	 *          pointer to the item set
	 * @return returns the count associated with the set --- 0 if that set is not known
	 */

	public int getCount(ItemSet aPtr) {
		int result = 0;
		SetCounter ans = null;
		int len;
		// Sets longer than maxSetSize count as unknown and yield 0 rather than an index error.
		// Spilled sets are not consulted, so a set held only on disk also yields 0.
		if ((aPtr != null) && ((len = aPtr.length()) <= maxSetSize)) {
			ISCPair apair = (ISCPair) kSetList[len].get(aPtr);
			if (apair != null) {
				ans = (SetCounter) apair.getCounter();
			}
			// only the in-memory lists (kSetList) are consulted here

			if (ans != null) {
				result = ans.getCount();
			}

		}
		return result;
	}

	/**
	 * Checks if is lattice built.
	 * 
	 * @return returns true when buildLattice() has already been executed
	 */
	public boolean isLatticeBuilt() {
		return latticeBuilt;
	}

	/**
	 * Gets the sets in store.
	 * 
	 * @return returns actual number of sets in-store
	 */
	public int getSetsInStore() {
		return setsInStore;
	}

	/**
	 * Sets the leave in main store count.
	 * 
	 * @param est
	 *          number of levels to keep in memory, others are pushed out
	 */
	public void setLeaveInMainStoreCount(int est) {
		leaveInMainStoreCount = est;
	}

	/**
	 * Sets the max in store sets.
	 * 
	 * @param maxInStoreSets_
	 *          the maxInStoreSets_ to set
	 */
	public void setMaxInStoreSets(int maxInStoreSets_) {
		maxInStoreSets = maxInStoreSets_;
	}

	/**
	 * Sets the spill to disk.
	 * 
	 * @param diskSpill_
	 *          the diskSpill_ to set
	 */
	public void setSpillToDisk(boolean diskSpill_) {
		diskSpill = diskSpill_;
	}

	/**
	 * Sets the cancel. Method to allow canceling of all related threads.
	 */
	public void setCancel() {
		cancel = true;
	}

	/**
	 * Checks for set.
	 * 
	 * @param set
	 *          base set
	 * @param seq
	 *          order
	 * @param length
	 *          maxLength
	 * @return returns false if no set found; item_set is accessed as given in the ordering using int array "seq" applied to set base
	 */
	public boolean hasSet(int[] set, int seq[], int length) throws DictionaryFailure {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set.length >= length, "set.length>=length");
			ContractAssert.PreCondition(seq.length >= length, "seq.length>=length");
			boolean condition = true;
			for (int t = 0; t < length; t++) {
				condition = condition && seq[t] <= set.length && 0 <= seq[t];
			}
			ContractAssert.PreCondition(condition, "invalid index");
			ContractAssert.PreCondition(length <= maxSetSize, "length<=maxSetSize");
			ContractAssert.PreCondition(length >= 0, "length>=0");
			condition = true;
			for (int t = 1; t < length; t++) {
				condition = condition && set[seq[t - 1]] <= set[seq[t]];
			}
			ContractAssert.PreCondition(condition, "set unordered");
		}

		boolean result = false;

		// seq gives the order in which items of set are read: the key is set[seq[0]], set[seq[1]],
		// and so on. For set = {5, 9, 2} and seq = {2, 0, 1}, the key is {2, 5, 9}.
		HashMap<ItemSet, ISCPair> theTable = kSetList[length];
		// Short keys reuse the level's probe set, and longer keys get a freshly built ItemSet.
		// Both then fall back to the disk dictionary only when spilling is on and one has been set
		// up.
		if (length < fixedSets.length) {
			fixedSets[length].updateItemSet(set, seq);
			if (theTable.containsKey(fixedSets[length])) {
				result = true;
			}
			else { // item_set not found!
				if (diskSpill && (diskBasedDict != null)) {
					try {
						result = diskBasedDict.hasSet(fixedSets[length]);
					}
					catch (IOException ioe) {
						// An I/O failure during the disk lookup is reported to the caller as a
						// DictionaryFailure, unlike the other hasSet overloads, which just return
						// false.
						System.out.println("hasSet failed");
						throw new DictionaryFailure();
					}
				}
			}
		}
		else if (length <= maxSetSize) {
			ItemSet testSet1 = new ItemSet(set, seq, length);
			if (theTable.containsKey(testSet1)) {
				result = true;
			}
			else { // item_set not found!
				if (diskSpill && (diskBasedDict != null)) {
					try {
						result = diskBasedDict.hasSet(testSet1);
					}
					catch (IOException ioe) {
						System.out.println("hasSet failed");
						throw new DictionaryFailure();
					}
				}
			}
		}
		return result;
	}

	/**
	 * Checks for set.
	 * 
	 * @param set
	 *          base set
	 * @param length
	 *          assumed ordered
	 * @return returns false if no set found
	 */
	public boolean hasSet(int[] set, int length) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set.length >= length, "set.length>=length");
			ContractAssert.PreCondition(length >= 0, "non-negative length");
			ContractAssert.PreCondition(length <= maxSetSize, "length<=maxSetSize");

		}

		boolean result = false;
		HashMap<ItemSet, ISCPair> theTable = kSetList[length];
		if (length < fixedSets.length) {
			fixedSets[length].updateItemSet(set);
			if (theTable.containsKey(fixedSets[length])) {
				result = true;
			}
			else { // item_set not found!
				if (diskSpill && (diskBasedDict != null)) {
					try {
						result = diskBasedDict.hasSet(fixedSets[length]);
					}
					catch (IOException ioe) {
						// Here a disk read failure is swallowed and the set is reported as absent.
						System.out.println("hasSet failed");
					}
				}
			}
		}
		else if (length <= maxSetSize) {
			ItemSet testSet1 = new ItemSet(set, length);
			if (theTable.containsKey(testSet1)) {
				result = true;
			}
			else { // item_set not found!
				if (diskSpill && (diskBasedDict != null)) {
					try {
						result = diskBasedDict.hasSet(testSet1);
					}
					catch (IOException ioe) {
						System.out.println("hasSet failed");
					}
				}
			}
		}
		return result;
	}

	/**
	 * Checks for set.
	 * 
	 * @param aSet
	 *          the a set
	 * @return returns false if no set found
	 */
	public boolean hasSet(ItemSet aSet) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(aSet != null, "aSet!=null");
		}

		boolean result = false;
		if (aSet.length() <= maxSetSize) {
			result = kSetList[aSet.length()].containsKey(aSet);
			if ((!result) && diskSpill && (diskBasedDict != null)) {
				// try to find item_set in disk_base-dictionary
				try {
					result = diskBasedDict.hasSet(aSet);
				}
				catch (IOException ioe) {
					System.out.println("hasSet failed");
				}
			}
		}
		return result;
	}

	/**
	 * Checks for set check tid.
	 * 
	 * @param iset
	 *          base set
	 * @param iseq
	 *          order
	 * @param length
	 *          maxLength
	 * @param nTrans
	 *          if more then this, then we can increment count
	 * @return returns false if no set found; WARNING: item_set is ||accessed as given in the ordering||
	 */
	public boolean hasSetCheckTid(int[] iset, int[] iseq, int length, int nTrans) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
		}
		boolean result = false;
		SetCounter sc = null;

		if (length < fixedSets.length) {
			fixedSets[length].updateItemSet(iset, iseq);
			sc = getDescriptor(fixedSets[length]);
		}
		else if (length <= maxSetSize) {
			// check to see if Top is in dictionary
			sc = getDescriptor(new ItemSet(iset, iseq, length));
		}

		if (sc != null) {
			result = true;
			// The count is raised only when the set was entered after transaction nTrans, judged
			// by its ordinal, and never while spilling. A set counted from its own entry point
			// onwards therefore does not count the transaction twice.
			if ((!diskSpill) && (sc.getOrdinalOfEntry() > nTrans)) {
				sc.incrementCount();
			}
		}
		return result;
	}

	/**
	 * Gets the descriptor.
	 * 
	 * @param aSet
	 *          the a set
	 * @return returns null if cannot be found
	 */
	public SetCounter getDescriptor(ItemSet aSet) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(aSet != null, "aSet!=null");
		}
		SetCounter result = null;
		if (aSet.length() <= maxSetSize) {
			// A set longer than maxSetSize returns null at once instead of indexing past the level
			// array.
			ISCPair aPair = (ISCPair) kSetList[aSet.length()].get(aSet);
			if (aPair != null) {
				result = (SetCounter) aPair.getCounter();
			}
			else { // item_set not found!
				if (diskSpill && (diskBasedDict != null)) {
					try {
						result = diskBasedDict.getDescriptor(aSet);
					}
					catch (IOException ioe) {
						System.out.println("getDescriptor failed");
					}
				}
			}
		}
		return result;
	}

	/**
	 * Gets the descriptor.
	 * 
	 * @param set
	 *          assume here that the set is ordered
	 * @param length
	 *          size
	 * @return returns SetCounter for included set
	 */
	public SetCounter getDescriptor(int[] set, int length) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set.length >= length, "set.length>=length");
			ContractAssert.PreCondition(length >= 0, "non-negative length");
			ContractAssert.PreCondition(length <= maxSetSize, "length<=maxSetSize");
		}
		SetCounter counter = null;
		HashMap<ItemSet, ISCPair> theTable = kSetList[length];
		if (length < fixedSets.length) {
			fixedSets[length].updateItemSet(set);
			ISCPair aPair = (ISCPair) theTable.get(fixedSets[length]);
			if (aPair != null) {
				counter = (SetCounter) aPair.getCounter();
			}
			else { // item_set not found!
				if (diskSpill && (diskBasedDict != null)) {
					try {
						counter = diskBasedDict.getDescriptor(fixedSets[length]);
					}
					catch (IOException ioe) {
						System.out.println("getDescriptor failed");
					}
				}
			}
		}
		else if (length <= maxSetSize) {
			ItemSet testSet1 = new ItemSet(set, length);
			ISCPair anotherPair = (ISCPair) theTable.get(testSet1);
			if (anotherPair != null) {
				counter = (SetCounter) anotherPair.getCounter();
			}
			else { // item_set not found!
				if (diskSpill && (diskBasedDict != null)) {
					try {
						counter = diskBasedDict.getDescriptor(testSet1);
					}
					catch (IOException ioe) {
						System.out.println("getDescriptor failed");
					}
				}
			}
		}
		return counter;
	}

	/**
	 * Gets the descriptor.
	 * 
	 * @param item
	 *          the item
	 * @return returns SetCounter for included set
	 */
	public SetCounter getDescriptor(int item) {
		SetCounter counter = null;

		fixedSets[1].updateItemSet(item);
		ISCPair aPair = (ISCPair) kSetList[1].get(fixedSets[1]);
		if (aPair != null) {
			counter = (SetCounter) aPair.getCounter();
		}
		else { // item_set not found!
			if (diskSpill && (diskBasedDict != null)) {
				try {
					counter = diskBasedDict.getDescriptor(fixedSets[1]);
				}
				catch (IOException ioe) {
					System.out.println("getDescriptor failed");
				}
			}
		}

		return counter;
	}

	/**
	 * Adds the set.
	 * 
	 * @param set
	 *          the incoming set
	 * @param length
	 *          assume that of dim length
	 * @param counter
	 *          descriptor
	 * @return the return code_ is zero; The lexical assumption is that the set is ordered
	 */
	public int addSet(int[] set, int length, SetCounter counter) throws DictionaryFailure {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set.length >= length, "set.length>=length");
			ContractAssert.PreCondition(length >= 0, "non-negative length");
			ContractAssert.PreCondition(length <= maxSetSize, "length<=maxSetSize");
			ContractAssert.PreCondition(counter != null, "counter!=null");
			ContractAssert.PreCondition(counter.getCount() >= 0, "counter.getCount()>=0");
		}
		int result = 0;

		ItemSet keySet = new ItemSet(set, length);
		ISCPair aPair = new ISCPair(keySet, counter);
		HashMap<ItemSet, ISCPair> theTable = kSetList[length];
		// Capacity is checked before insertion. Once maxInStoreSets sets are held, the add fails
		// with an out-of-memory ACException and nothing is stored. Adding an existing key replaces
		// its entry but still increments setsInStore.
		if (setsInStore < maxInStoreSets) {
			theTable.put(keySet, aPair);
			setsInStore++;
		}
		else {
			throw new ACException(ACMessages.OUT_OF_MEMORY);
		}

		return result;
	}

	/**
	 * Adds the set.
	 * 
	 * @param set
	 *          the incoming set
	 * @param seq
	 *          the ordering for set
	 * @param length
	 *          assume that of dim length
	 * @param counter
	 *          descriptor
	 * @return the return code_ is zero; The lexical assumption is that the set is ||ordered||; WARNING: no effort is made to force uniqueness
	 */
	public int addSet(int set[], int seq[], int length, SetCounter counter) throws DictionaryFailure {

		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(seq != null, "seq!=null");
			ContractAssert.PreCondition(set.length >= length, "set.length>=length");
			ContractAssert.PreCondition(seq.length >= length, "seq.length>=length");
			boolean condition = true;
			for (int t = 0; t < length; t++) {
				condition = condition && seq[t] <= set.length && 0 <= seq[t];
			}
			ContractAssert.PreCondition(condition, "invalid index");

			ContractAssert.PreCondition(length <= maxSetSize, "length<=maxSetSize");
			ContractAssert.PreCondition(length >= 0, "length>=0");
			condition = true;
			for (int t = 1; t < length; t++) {
				condition = condition && set[seq[t - 1]] < set[seq[t]];
			}
			if (!condition) {
				// Only a diagnostic print. It reads set[1] and seq[1], so it assumes at least two
				// entries.
				System.out.println("set: " + set[0] + " " + set[1] + ", seq: " + seq[0] + seq[1]);
			}
			ContractAssert.PreCondition(condition, "set[seq[t-1]]<set[seq[t]]");
			ContractAssert.PreCondition(counter != null, "counter!=null");
			ContractAssert.PreCondition(counter.getCount() >= 0, "counter.getCount()>=0");
		}
		int result = 0;

		ItemSet keySet = new ItemSet(set, seq, length);
		ISCPair aPair = new ISCPair(keySet, counter);
		HashMap<ItemSet, ISCPair> theTable = kSetList[length];

		if (setsInStore < maxInStoreSets) {
			theTable.put(keySet, aPair);
			setsInStore++;
		}
		else {
			throw new ACException(ACMessages.OUT_OF_MEMORY);
		}

		return result;
	}

	/**
	 * Move set to store.
	 * 
	 * @param aSet
	 *          the a set
	 * @param counter
	 *          the counter
	 * @return zero on success, 5 when the store is full; The lexical assumption is that the set is ordered
	 */
	public int moveSetToStore(ItemSet aSet, SetCounter counter) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(aSet != null, "aSet!=null");
			ContractAssert.PreCondition(counter != null, "counter!=null");
			ContractAssert.PreCondition(aSet.length() <= maxSetSize, "aSet.length()<=maxSetSize");
			ContractAssert.PreCondition(counter.getCount() >= 0, "counter.getCount()>=0");
		}
		int result = 0;

		ISCPair aPair = new ISCPair(aSet, counter);
		// Unlike addSet, a full store is reported with return code 5 instead of an exception, so
		// the caller can decide whether to spill. Successful moves also mark the set's items in
		// the signature.
		if (setsInStore < maxInStoreSets) {
			kSetList[aSet.length()].put(aSet, aPair);
			setsInStore++;
			setSignature(aSet);
		}
		else { // we are out of storage
			result = 5;
		}
		return result;
	}

	/**
	 * Adds the set.
	 * 
	 * @param aSet
	 *          the a set
	 * @param counter
	 *          the counter
	 * @return the return code_ is zero; The lexical assumption is that the set is ordered; WARNING: no effort is made to require uniqueness
	 */
	public int addSet(ItemSet aSet, SetCounter counter) throws DictionaryFailure {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(aSet != null, "aSet!=null");
			ContractAssert.PreCondition(counter != null, "counter!=null");
			ContractAssert.PreCondition(aSet.length() <= maxSetSize, "aSet.length()<=maxSetSize");
			ContractAssert.PreCondition(counter != null, "counter!=null");
			ContractAssert.PreCondition(counter.getCount() >= 0, "counter.getCount()>=0");
		}
		int result = 0;
		int length = aSet.length();
		ISCPair aPair = new ISCPair(aSet, counter);
		HashMap<ItemSet, ISCPair> theTable = kSetList[length];
		if (setsInStore < maxInStoreSets) {
			theTable.put(aSet, aPair);
			setsInStore++;
		}
		else {
			throw new ACException(ACMessages.OUT_OF_MEMORY);
		}

		return result;
	}

	/**
	 * Increment count.
	 * 
	 * @param set
	 *          base set
	 * @param length
	 *          index
	 * @return returns SetCounter, or null when the set is not in memory
	 */
	public SetCounter incrementCount(int[] set, int length) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set.length >= length, "set.length>=length");
			ContractAssert.PreCondition(length >= 0, "length>=0");
			ContractAssert.PreCondition(length <= maxSetSize, "length<=maxSetSize");
			// Counting through this overload assumes nothing has been spilled: a disk dictionary
			// may exist only when length is 0.
			ContractAssert.PreCondition(((length == 0) || (diskBasedDict == null)), "length==0 || diskBasedDict==null");
		}
		SetCounter acounter = null;
		ISCPair aPair = null;
		ItemSet theSet = null;
		HashMap<ItemSet, ISCPair> theTable = kSetList[length];
		if (length < fixedSets.length) {
			fixedSets[length].updateItemSet(set);
			theSet = fixedSets[length];
			aPair = (ISCPair) theTable.get(theSet);
			if (aPair != null) {
				acounter = (SetCounter) aPair.getCounter();
			}
		}
		else {
			theSet = new ItemSet(set, length);
			aPair = (ISCPair) theTable.get(theSet);
			if (aPair != null) {
				acounter = (SetCounter) aPair.getCounter();
			}
		}
		if (acounter != null) {
			acounter.incrementCount();
		}
		return acounter;
	}

	/**
	 * Increment count.
	 * 
	 * @param item
	 *          the item
	 * @return returns SetCounter for sets of size 1
	 */
	public SetCounter incrementCount(int item) {
		SetCounter acounter = null;
		ItemSet theSet = null;
		// index will be 1
		fixedSets[1].updateItemSet(item);
		theSet = fixedSets[1];

		ISCPair aPair = (ISCPair) kSetList[1].get(theSet);
		if (aPair != null) {
			acounter = (SetCounter) aPair.getCounter();
			acounter.incrementCount();
			theSet = (ItemSet) aPair.getSet();
		}
		// The probe reference is dropped so that the shared fixedSets[1] is not held beyond this
		// call. The counter returned belongs to the stored pair.
		theSet = null;
		return acounter;
	}

	/**
	 * Increment count.
	 * 
	 * @param set
	 *          base set
	 * @param seq
	 *          order
	 * @param length
	 *          maxLength
	 * @return returns SetCounter; WARNING: item_set is accessed as given in the ordering, not as [1, 2, .., n]; It is accessed as given in the ordering using int array "seq"
	 *         applied to set base; There is an assumption that both, the input and sequence, are ordered
	 */
	public SetCounter incrementCount(int[] set, int[] seq, int length) throws DictionaryFailure {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(seq != null, "seq!=null");
			ContractAssert.PreCondition(set.length >= length, "set.length>=length");
			ContractAssert.PreCondition(seq.length >= length, "seq.length>=length");
			boolean condition = true;
			for (int t = 0; t < length; t++) {
				condition = condition && seq[t] <= set.length && 0 <= seq[t];
			}
			ContractAssert.PreCondition(condition, "invalid index");
			ContractAssert.PreCondition(length <= maxSetSize, "length<=maxSetSize");
			ContractAssert.PreCondition(length >= 0, "length>=0");
			condition = true;
			for (int t = 1; t < length; t++) {
				condition = condition && set[seq[t - 1]] < set[seq[t]];
			}
		}
		SetCounter acounter = null;
		ItemSet theSet = null;
		ISCPair aPair = null;
		HashMap<ItemSet, ISCPair> theTable = kSetList[length];
		if (length < fixedSets.length) {
			fixedSets[length].updateItemSet(set, seq);
			theSet = fixedSets[length];
			aPair = (ISCPair) theTable.get(theSet);
			if (aPair != null) {
				acounter = (SetCounter) aPair.getCounter();
			}
		}
		else {
			theSet = new ItemSet(set, seq, length);
			aPair = (ISCPair) theTable.get(theSet);
			if (aPair != null) {
				acounter = (SetCounter) aPair.getCounter();
			}
		}
		if (acounter != null) {
			acounter.incrementCount();
		}
		return acounter;
	}

	/**
	 * Increment count.
	 * 
	 * @param set
	 *          base set
	 * @param seq
	 *          order
	 * @param length
	 *          maxLength
	 * @param freq
	 *          amount to add to the count
	 * @return returns SetCounter; WARNING: item_set is accessed as given in the ordering, not as [1, 2, .., n]; It is accessed as given in the ordering using int array "seq"
	 *         applied to set base; There is an assumption that both, the input and sequence, are ordered
	 */
	public SetCounter incrementCount(int[] set, int[] seq, int length, int freq) throws DictionaryFailure {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(seq != null, "seq!=null");
			ContractAssert.PreCondition(set.length >= length, "set.length>=length");
			ContractAssert.PreCondition(seq.length >= length, "seq.length>=length");
			ContractAssert.PreCondition(freq > 0, "freq>0");
			boolean condition = true;
			for (int t = 0; t < length; t++) {
				condition = condition && seq[t] <= set.length && 0 <= seq[t];
			}
			ContractAssert.PreCondition(condition, "invalid index");
			ContractAssert.PreCondition(length <= maxSetSize, "length<=maxSetSize");
			ContractAssert.PreCondition(length >= 0, "length>=0");
			condition = true;
			for (int t = 1; t < length; t++) {
				condition = condition && set[seq[t - 1]] < set[seq[t]];
			}
		}

		SetCounter acounter = null;
		ItemSet theSet = null;
		ISCPair aPair = null;
		HashMap<ItemSet, ISCPair> theTable = kSetList[length];
		if (length < fixedSets.length) {
			fixedSets[length].updateItemSet(set, seq);
			theSet = fixedSets[length];
			aPair = (ISCPair) theTable.get(theSet);
			if (aPair != null) {
				acounter = (SetCounter) aPair.getCounter();
			}
		}
		else {
			theSet = new ItemSet(set, seq, length);
			aPair = (ISCPair) theTable.get(theSet);
			if (aPair != null) {
				acounter = (SetCounter) aPair.getCounter();
			}
		}
		if (acounter != null) {
			acounter.incrementCount(freq);
		}
		return acounter;
	}

	/**
	 * Increment count.
	 * 
	 * @param aSet
	 *          the a set
	 * @return returns SetCounter; WARNING: item_set is assumed to be as [1, 2, .., n] - also, it is assumed to be sorted
	 */
	public SetCounter incrementCount(ItemSet aSet) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(aSet != null, "aSet!=null");
		}
		SetCounter acounter = null;
		// Only the in-memory level is searched. A set held only on disk returns null and its count
		// is not changed.
		ISCPair aPair = (ISCPair) kSetList[aSet.length()].get(aSet);
		if (aPair != null) {
			acounter = (SetCounter) aPair.getCounter();
			acounter.incrementCount();
		}
		return acounter;
	}

	/**
	 * Increment count.
	 * 
	 * @param aSet
	 *          the a set
	 * @param freq
	 *          the freq
	 * @return returns SetCounter; WARNING: item_set is assumed to be as [1, 2, .., n]
	 */
	public SetCounter incrementCount(ItemSet aSet, int freq) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(aSet != null, "aSet!=null");
			ContractAssert.PreCondition(freq > 0, "freq > 0");
		}
		SetCounter acounter = null;
		ISCPair aPair = (ISCPair) kSetList[aSet.length()].get(aSet);
		if (aPair != null) {
			acounter = (SetCounter) aPair.getCounter();
			acounter.incrementCount(freq);
		}
		return acounter;
	}

	/**
	 * Count sets of size.
	 * 
	 * @param k
	 *          input size
	 * @return returns number of sets with this length currently in store
	 */
	@Override
	public int countSetsOfSize(int k) {
		int result = 0;
		if ((k >= 0) && (k <= maxSetSize)) {
			// Counts from the disk dictionary are added only while spilling is on and a disk
			// dictionary exists.
			if (diskSpill && (diskBasedDict != null)) {
				result += diskBasedDict.countSetsOfSize(k);
			}
			result += kSetList[k].size();
		}
		return result;
	}

	/**
	 * List sets of size.
	 * 
	 * @param k
	 *          input size
	 * @return returns the sets in level k
	 */
	public Set<ItemSet> listSetsOfSize(int k) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(k >= 0, "k>=0");
			ContractAssert.PreCondition(k <= maxSetSize, "k<=maxSetSize");
		}
		// This is the live key-set view of the level, not a copy. Removing through it removes from
		// the dictionary without updating setsInStore.
		return kSetList[k].keySet();
	}

	/**
	 * Sets the signature.
	 * 
	 * @param set
	 *          the set
	 */
	void setSignature(ItemSet set) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(set.length() <= maxSetSize, "set.length()<=maxSetSize");
		}
		int n = set.length();
		for (int j = 0; j < n; j++) {
			// compute index in sig
			int indexToSet = set.getItemAt(j) % sigSize;
			dictSignature.set(indexToSet);
		}
	}

	/**
	 * Clear signature.
	 * 
	 * @param set
	 *          the set
	 */
	void clearSignature(ItemSet set) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(set.length() <= maxSetSize, "set.length()<=maxSetSize");
		}
		int n = set.length();
		for (int j = 0; j < n; j++) {
			// compute index in sig
			int indexToSet = set.getItemAt(j) % sigSize;
			// Clearing by item can also clear bits still needed by other sets that hash to the
			// same bit. Callers rebuild the bits afterwards, as reduceDictionary does.
			dictSignature.clear(indexToSet);
		}
	}

	/**
	 * Clear signature.
	 */
	void clearSignature() {
		for (int i = 0; i < sigSize; i++)
			dictSignature.clear(i);
	}

	/**
	 * Clear signature.
	 * 
	 * @param k
	 *          the k
	 */
	void clearSignature(int k) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(k > 0, "k>0");
			ContractAssert.PreCondition(k <= maxSetSize, "k<=maxSetSize");
		}
		Set<ItemSet> en = kSetList[k].keySet();
		for (ItemSet en1 : en) {
			clearSignature(en1);
		}
	}

	/**
	 * Sets the signature.
	 * 
	 * @param k
	 *          the k
	 */
	public void setSignature(int k) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(k > 0, "k>0");
			ContractAssert.PreCondition(k <= maxSetSize, "k<=maxSetSize");
		}
		Set<ItemSet> en = kSetList[k].keySet();
		for (ItemSet en1 : en) {
			setSignature(en1);
		}
	}

	/**
	 * Item ok.
	 * 
	 * @param anItem
	 *          the an item
	 * @return true, if successful
	 */
	public boolean itemOk(int anItem) {
		// compute index in sig
		int indexToGet = anItem % sigSize;
		// A false answer means no stored set marked this item's bit. A true answer may come from
		// another item that hashes to the same bit.
		return dictSignature.get(indexToGet);
	}

	/**
	 * Reduce dictionary.
	 * 
	 * @param k
	 *          level from which we can prune
	 * @param minCount
	 *          - minimum support
	 * @return returns number of reduced sets
	 */
	public int reduceDictionary(int k, double minCount) throws DictionaryFailure {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(k > 0, "k>0");
			ContractAssert.PreCondition(k <= maxSetSize, "k<=maxSetSize");
			ContractAssert.PreCondition(minCount >= 0, "minCount>=0");
		}
		if (k > 1)
			clearSignature(k - 1);
		int sum = 0;
		if (k > 0) {
			HashMap<ItemSet, ISCPair> ht = kSetList[k];
			// Keys are collected first and removed in a second pass, because removing from the
			// HashMap while iterating its key set would throw a ConcurrentModificationException.
			ArrayList<ItemSet> toRemove = new ArrayList<ItemSet>();
			Set<ItemSet> hts = ht.keySet();
			for (ItemSet is : hts) {
				ISCPair aPair = (ISCPair) ht.get(is);
				SetCounter counter = (SetCounter) aPair.getCounter();
				aPair = null;
				// The count is compared against a double, so a minCount of 2.5 keeps only sets
				// counted at least 3 times.
				if (counter.getCount() < minCount) {
					sum++;
					toRemove.add(is);
				}
				else {
					setSignature((ItemSet) is);
				}
				is = null;
			}
			for (ItemSet is : toRemove) {
				ISCPair ad = (ISCPair) ht.remove(is);
				// The store counter drops once for every key in toRemove, even when remove() found
				// nothing, so setsInStore stays in step with the sum returned to the caller.
				setsInStore--;
				if (ad == null) {
					System.out.println("Remove failed " + ((ItemSet) is).toString());
				}
				else {
					ad.clear();
					ad = null;
				}
			}
			// now spill-over
			if (diskSpill && (diskBasedDict != null)) {
				try {
					sum += diskBasedDict.reduceDictionary(k, minCount);
					// The disk dictionary stays available for lookups and for the reduction of
					// later levels.
				}
				catch (IOException ioe) {
					System.out.println("reduceDictionary failed");
					throw new DictionaryFailure();
				}
			}
		}
		return sum;
	}

	/**
	 * Reduce all.
	 * 
	 * @param minCount
	 *          the min count
	 * @return the int
	 */
	public int reduceAll(double minCount) throws DictionaryFailure {
		int k = 1;
		int sum = 0;
		// stop reducing at the first empty level
		while ((k < kSetList.length) && (countSetsOfSize(k) > 0)) {
			sum += reduceDictionary(k, minCount);
			k++;
		}
		// Pruning removes sets that lattice descriptors may still list as adjacent items, so the
		// adjacency lists are rebuilt once after all levels are reduced.
		if (latticeBuilt)
			cleanLattice(); // clean all the adjacent_items still pointing to
		// deleted items
		return sum;
	}

	/**
	 * Removes the.
	 * 
	 * @param aSet
	 *          remove this set from present data structure
	 */
	public void remove(ItemSet aSet) {
		// Lengths beyond the level array are ignored, and the store count drops only when
		// something was actually removed.
		int len = aSet.length();
		if (len < kSetList.length) {
			Object o = kSetList[len].remove(aSet);
			if (o != null)
				setsInStore--;
		}
	}

	/**
	 * Removes the.
	 * 
	 * @param aSet
	 *          remove in [1, 2, ..., n] form order from present data structure
	 * @param length
	 *          the length
	 */
	public void remove(int[] aSet, int length) {
		ItemSet is = new ItemSet(aSet, length);

		if (length < kSetList.length) {
			HashMap<ItemSet, ISCPair> theTable = kSetList[length];
			ISCPair aPair = (ISCPair) theTable.remove(is);
			if (aPair != null) {
				aPair.clear();
				setsInStore--;
			}
		}
	}

	/**
	 * Longest set.
	 * 
	 * @return returns largest offset where some item_sets exist, else 0
	 */
	@Override
	public int longestSet() {
		int result = 0;
		// Counts contiguous non-empty levels from 1. If level 2 is empty, the result is 1 even
		// when level 3 holds sets.
		for (int i = 1; i <= maxSetSize; i++) {
			if (countSetsOfSize(i) > 0)
				result++;
			else // found no size i, so longest is i-1
			break;

		}
		if (AssociationContractConst.DICT_ENFORCE_POST) {
			ContractAssert.PostCondition((result >= 0) && (result <= maxSetSize), "result>=0 && result<=maxSetSize");
		}
		return result;
	}

	/**
	 * Creates the boundary - write each neighbor, provided it satisfies confidence condition.
	 * 
	 * @param baseSet
	 *          the base set
	 * @param minConf
	 *          confidence threshold for the boundary
	 * @param nonRedundant
	 *          keep only maximal sets when true
	 * @param theBoundary
	 *          the the boundary
	 * @param visited
	 *          transactional memory
	 * @param list
	 *          local heap (data type)
	 * @return SUCCESS code, if succeed
	 */
	private SPSSMCStatus createBoundary(ItemSet baseSet, double minConf, boolean nonRedundant, HashMap<ItemSet, SetCounter> theBoundary, HashMap<ItemSet, SetCounter> visited,
	    Heap list) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(baseSet != null, "baseSet!=null");
			ContractAssert.PreCondition(minConf > 0, "minConf>0");
			ContractAssert.PreCondition(theBoundary != null, "theBoundary!=null");
			ContractAssert.PreCondition(visited != null, "visited!=null");
			ContractAssert.PreCondition(list != null, "list!=null");
		}
		SPSSMCStatus result = null;
		SetCounter sc = getDescriptor(baseSet);
		double scCompHi = 0;
		ISCPair ap = null;
		if (sc == null) {
			result = new SPSSMCStatus(40001L, false);
		}
		else {
			scCompHi = sc.getCount() / minConf;
			ap = new ISCPair(baseSet, sc);
			list.insert(ap);
		}
		while ((list.size() > 0)) {
			if (cancel) {
				cancelling = true;
				break;
			}
			ISCPair vR = list.remove();
			ItemSet vRs = (ItemSet) vR.getSet();
			// Marking as visited on removal as well as on insertion keeps baseSet itself from
			// being pushed back when it is reached again.
			visited.put((ItemSet) vR.getSet(), (SetCounter) vR.getCounter());
			boolean maximum = true;
			for (int i = 0; i < vRs.length(); i++) {
				ItemSet subItem = vRs.omit(i);
				SetCounter subItemSc = getDescriptor(subItem);
				// Each immediate subset is looked up, and a missing subset would give a null
				// descriptor here. The lattice invariant that every subset of a stored set is
				// stored keeps the lookup from failing.
				if (subItemSc.getCount() <= scCompHi) {
					maximum = false;
					if (!visited.containsKey(subItem)) { // need to add to heap
						visited.put(subItem, subItemSc);
						list.insert(new ISCPair(subItem, subItemSc));
					}
				}
			}
			// In non-redundant mode only sets with no qualifying subset are kept, that is, the
			// minimal antecedents on the boundary.
			if (!maximum && nonRedundant)
				continue;
			if (theBoundary.containsKey(vRs))
				continue;
			theBoundary.put(vRs, (SetCounter) vR.getCounter());
		}
		// Cancellation, or a base set missing from the dictionary, returns status 1 instead of the
		// specific 40001 code set above.
		if (!cancelling && result == null)
			result = goodResult;
		else
			result = new SPSSMCStatus(1, false);
		// Both scratch structures are shared across calls and must be empty before the next base
		// set is processed.
		visited.clear();
		list.clear();
		return result;
	}

	/**
	 * Creates a boundary restricted by antecedent and consequent constraints.
	 * 
	 * @param baseSet
	 *          the base set
	 * @param antHas
	 *          the specified set of items that Must appear in the antecedents of the rules
	 * @param antIn
	 *          the specified OR set of items that make up the antecedent boundaries
	 * @param conHas
	 *          the specified set of items that Must appear in the consequent of the rules
	 * @param conIn
	 *          the specified set of items that can appear in the consequent of the rules
	 * @param minConf
	 *          lower confidence threshold
	 * @param maxConf
	 *          upper confidence threshold
	 * @param theBoundary
	 *          the boundary
	 * @param visited
	 *          transactional memory
	 * @param list
	 *          local heap (data type)
	 * @return SUCCESS code, if succeed
	 */
	private SPSSMCStatus createBoundary(ItemSet baseSet, ItemSet antHas, ItemSet antIn, ItemSet conHas, ItemSet conIn, double minConf, double maxConf, int antMinLen, int antMaxLen,
	    int conMinLen, int conMaxLen, boolean nonRedundant, HashMap<ItemSet, SetCounter> theBoundary, HashMap<ItemSet, SetCounter> visited, Heap list) {
		SPSSMCStatus result = null;
		SetCounter sc = getDescriptor(baseSet);
		// The confidence band, turned into count limits. For a count of 30, maxConf 0.9 and
		// minConf 0.5, antecedent counts must lie between about 33.3 and 60.
		double scCompLow = sc.getCount() / maxConf;
		double scCompHi = sc.getCount() / minConf;

		// Antecedent length bounds derived from the consequent limits. For a base of length 5,
		// conMinLen 1 and conMaxLen 2, antecedents must have between 3 and 4 items, further
		// narrowed by antMinLen and antMaxLen.
		int minLengthNeeded = Math.max(antMinLen, baseSet.length() - conMaxLen);
		int maxLengthNeeded = Math.min(antMaxLen, baseSet.length() - conMinLen);

		ItemSet itemSet;
		// The walk starts from the largest permitted antecedent: the base set minus the required
		// consequent items, then restricted to antIn.
		if (conHas.length() > 0)
			itemSet = new ItemSet(baseSet, conHas);
		else
			itemSet = baseSet;
		if (antIn != null)
			itemSet = itemSet.intersect(antIn);

		sc = getDescriptor(itemSet);
		if (sc != null) {
			int scCount = sc.getCount();
			// need to check that the consequent can be built from allowed items
			boolean consOk = true;
			// Reference comparison: when no item was removed, itemSet is baseSet itself and the
			// consequent would be empty, so the consequent check is skipped.
			if (itemSet != baseSet) {
				if (conIn != null) { // make sure that all items outside ant come from
					// cons_in set
					ItemSet consSet = new ItemSet(baseSet, itemSet);
					consOk = consSet.isSubsetOf(conIn);
				}
			}
			if (consOk && scCount <= scCompHi && itemSet.length() >= minLengthNeeded) {
				ISCPair ap = new ISCPair(itemSet, sc);
				list.insert(ap);
			}
		}

		while ((list.size() > 0)) {
			if (cancel) {
				cancelling = true;
				break;
			}
			ISCPair vR = list.remove();
			ItemSet vRs = (ItemSet) vR.getSet();
			visited.put((ItemSet) vR.getSet(), (SetCounter) vR.getCounter());
			boolean maximum = true;
			// Only items outside antHas, and inside conIn when it is given, may be dropped, so
			// every set reached keeps the required antecedent items and moves only allowed items
			// into the consequent.
			if (vRs.length() > minLengthNeeded) {
				for (int i = 0; i < vRs.length(); i++) {
					int ithItem = vRs.getItemAt(i);
					if ((!antHas.hasItem(ithItem)) && ((conIn == null) || (conIn.hasItem(ithItem)))) {
						ItemSet subItem = vRs.omit(i);
						SetCounter subItemSc = getDescriptor(subItem);
						if (subItemSc.getCount() <= scCompHi) {
							maximum = false;
							if (!visited.containsKey(subItem)) { // need to add to heap
								visited.put(subItem, subItemSc);
								list.insert(new ISCPair(subItem, subItemSc));
							}
						}
					}
				}
			}
			if (!maximum && nonRedundant)
				continue;
			// Sets above the confidence ceiling still feed the walk to their subsets, but are not
			// added to the boundary themselves.
			if (!(vR.getCounter().getCount() >= scCompLow))
				continue;
			if (vRs.length() > maxLengthNeeded)
				continue;
			if (theBoundary.containsKey(vRs))
				continue;
			theBoundary.put(vRs, vR.getCounter());
		}

		if (!cancelling)
			result = goodResult;
		else
			result = new SPSSMCStatus(1, false);

		visited.clear();
		list.clear();
		return result;
	}

	/**
	 * Creates and gets ALL rules.
	 * 
	 * @param support
	 *          the support
	 * @param confidence
	 *          the confidence
	 * @param theRules
	 *          the the rules
	 * @param progressListen
	 *          the progress listen
	 * @return operation good if executes without errors
	 */
	@Override
	public SPSSMCStatus createNgetRules(double support, double confidence, Vector<AssociationRule> theRules, ProgressListener progressListen, boolean nonRedundant) {

		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(confidence > 0.0, "confidence>0");
			ContractAssert.PreCondition(support >= 0.0, "support>=0");
			ContractAssert.PreCondition(theRules != null, "theRules!=null");
		}

		if (longestSet() == 0)
			return goodResult;

		SPSSMCStatus result = null;

		HashMap<ItemSet, ILDITriple> sets = null;
		int nTrans = 1;
		if (!cancel) {
			nTrans = getCountOfEmpty();
			// The support fraction becomes an absolute count by truncation. With 1000 transactions
			// and a support of 0.0255, the threshold is 25.
			sets = findAllSets((int) (nTrans * support));
		}
		if (sets == null)
			return new SPSSMCStatus(1, false);
		int numSetsInVector = sets.size();
		// Fx[i] is the boundary of the i-th frequent set and Px[i] the antecedents it finally
		// yields. Both are indexed by the index stored in each triple, which follows the iteration
		// order of sets.values().
		HashMap<ItemSet, SetCounter>[] Fx = new HashMap[numSetsInVector];
		HashMap<ItemSet, SetCounter>[] Px = new HashMap[numSetsInVector];
		HashMap<ItemSet, SetCounter> visited = new HashMap<ItemSet, SetCounter>(dictSettings.getInitialBoundarySearchSize());
		Heap list = new Heap(dictSettings.getInitialBoundarySize());
		int i = 0;
		Collection<ILDITriple> supSetIterator = sets.values();
		for (ILDITriple aTriple : supSetIterator) {
			ItemSet iSet = aTriple.getSet();
			int boundarySize = dictSettings.getInitialBoundarySize();
			Fx[i] = new HashMap<ItemSet, SetCounter>(boundarySize);
			SPSSMCStatus boundaryOk = createBoundary(iSet, confidence, nonRedundant, Fx[i], visited, list);
			if (!boundaryOk.isOK()) {
				result = boundaryOk;
				break;
			}
			// A shallow copy, so that pruning Px leaves Fx intact for the redundancy checks
			// against other sets.
			Px[i] = (HashMap) Fx[i].clone(); // Initialize P(x) = Fx
			i++;
		}
		if (result == null && nonRedundant) {
			// nonredundant rules -- remove any pi such that some x's child is
			// member of some
			// other x's boundary
			int j = 0;
			Collection<ILDITriple> supSetIterator2 = sets.values();
			for (ILDITriple aTriple : supSetIterator2) {
				if (Fx[j].size() > 0) {
					ItemSet x = aTriple.getSet();
					LatticeSetDescriptor sc = aTriple.getCounter();
					int nAdj = sc.getNAdjacent();
					for (int k = 0; k < nAdj; k++) {
						// A child of x is x plus one adjacent item. Any antecedent already on the
						// child's boundary would give a rule implied by the child's rule, so it is
						// dropped from x's rules.
						ItemSet childOfx = new ItemSet(x, sc.getAdjacentItem(k));
						ILDITriple childTriple = sets.get(childOfx);
						if (childTriple != null) {
							// we need to remove from Px all pi from boundary of childOfX
							int index = childTriple.getIndex();
							Set<ItemSet> en = Fx[index].keySet();
							for (ItemSet fxi : en) {
								Object o = Px[j].get(fxi);
								if (o != null) {
									Px[j].remove(fxi);
								}
							}
						}
					}
				}
				j++;
			}
		} // end of "if (nonredundant)"

		if (result == null) { // rules qualified
			// final step: compute all the necessary measures
			int m = 0;
			Collection<ILDITriple> supSetIter3 = sets.values();
			for (ILDITriple aTriple : supSetIter3) {
				if (Px[m].size() > 0) {
					ItemSet bigSet = aTriple.getSet();
					SetCounter cc = aTriple.getCounter();
					int countT = cc.getCount();
					Set<ItemSet> en2 = Px[m].keySet();
					for (ItemSet isR : en2) {
						SetCounter sc = Px[m].get(isR);
						int countA = sc.getCount();
						double supportT = (double) countT / (double) nTrans;
						// Confidence is count(whole set) divided by count(antecedent). Lift then
						// divides by the consequent's support: with conf 0.6, a consequent count
						// of 200 and 1000 transactions, lift = 0.6 / 200 * 1000 = 3.
						double conf = (double) countT / (double) countA;
						ItemSet post = new ItemSet(bigSet, (ItemSet) isR);
						// An antecedent equal to the whole set leaves an empty consequent, and no
						// rule is produced for it.
						if (post.length() > 0) {
							SetCounter postSc = getDescriptor(post);
							double lift = (conf / (double) postSc.getCount()) * nTrans;
							AssociationRule ar = new AssociationRule(isR, post, supportT, conf, lift);
							theRules.add(ar);
						}
					}
				}
				m++;
			}
		}

		if (result == null)
			result = goodResult;
		// The output vector is re-sorted in place, including any rules the caller had already put
		// in it.
		sortRulesByConfidence(theRules);
		return result;
	}

	/**
	 * Gets the rules.
	 * 
	 * @return the rules
	 */
	@Override
	public Vector<AssociationRule> getRules() {
		return rules;
	}

	/**
	 * Create a list of all associated rules using the method border circumscription. Assumes a current lattice (so won't work in CARMA mode).
	 * 
	 * @param minConf
	 *          the min conf
	 * @param maxConf
	 *          the max conf
	 * @param minSupport
	 *          the min support
	 * @param maxSupport
	 *          the max support
	 * @param minLift
	 *          the min lift
	 * @param antHas
	 *          items that must appear in the antecedent
	 * @param antIn
	 * @param antMinLen
	 * @param antMaxLen
	 * @param minAntSupport
	 * @param conHas
	 * @param conIn
	 * @param conMinLen
	 * @param conMaxLen
	 * @param maxNumRules
	 * @param nonRedundant
	 * @param criterion
	 * @return the top rules according to the criterion
	 */

	@Override
	public List<AssociationRule> getRulesSpecial(double minConf, double maxConf, double minSupport, double maxSupport, double minLift, String orderBy, ItemSet antHas, ItemSet antIn,
	    int antMinLen, int antMaxLen, double minAntSupport, ItemSet conHas, ItemSet conIn, int conMinLen, int conMaxLen, int maxNumRules, boolean nonRedundant,
	    AssociationAlgorithmSettings.RuleCriterion criterion) {

		if (longestSet() == 0)
			return new Vector<AssociationRule>();

		if (antHas == null)
			antHas = empty;
		if (conHas == null)
			conHas = empty;

		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(maxNumRules > 0, "maxNumRules>0");
			ContractAssert.PreCondition(((minConf > 0) && (minConf <= maxConf) && (maxConf <= 1)), "minConf>0 && minConf<=maxConf && maxConf<=1.0");
			ContractAssert.PreCondition(minSupport >= 0 && minSupport <= maxSupport && maxSupport <= 1, "minSupport>=0 && minSupport<=maxSupport && maxSupport<=1.0");
			ContractAssert.PreCondition(0 <= antMinLen && antMinLen <= antMaxLen, "0<=antMinLen<=antMaxLen");
			ContractAssert.PreCondition(1 <= conMinLen && conMinLen <= conMaxLen, "1<=conMinLen<=conMaxLen");
			ContractAssert.PreCondition(antHas.isSubsetOf(antIn), "antHas.isSubsetOf(antIn)");
			ContractAssert.PreCondition(conHas.isSubsetOf(conIn), "conHas.isSubsetOf(conIn)");
			ContractAssert.PreCondition(empty.equals(antHas.intersect(conHas)), "empty.equals(antHas.intersect(conHas))");
		}

		HashMap<ItemSet, ILDITriple> supSets = null;
		// Requires the empty set to be present, since its count is the transaction total used to
		// scale the support limits.
		int nTrans = getDescriptor(empty).getCount();
		// WARNING: nTrans is used to compute SUPPORT, not counts
		if ((antIn != null) && (conIn != null)) { // retrieve only the supersets
			// compatible with ant and
			// con
			supSets = findItemSets(antHas.union(conHas), antIn.union(conIn), (int) (nTrans * minSupport), (int) (nTrans * maxSupport), antMinLen + conMinLen, antMaxLen + conMaxLen);
		}
		else if ((antHas.length() == 0) && (conHas.length() == 0) && ((antIn != null) || (conIn != null))) {
			// start from the singletons of the one given "in" set
			ItemSet partialSupSet = antIn;
			if (antIn == null)
				partialSupSet = conIn;
			supSets = findItemSetsNew(partialSupSet, (int) (nTrans * minSupport), (int) (nTrans * maxSupport), antMinLen + conMinLen, antMaxLen + conMaxLen);
		}
		else { // just find the frequent sets
			supSets = findItemSets(antHas.union(conHas), (int) (nTrans * minSupport), (int) (nTrans * maxSupport), antMinLen + conMinLen, antMaxLen + conMaxLen);
		}

		List<AssociationRule> theRules = helpGetRulesSpecial(minConf, maxConf, minSupport, maxSupport, minLift, antHas, antIn, antMinLen, antMaxLen, minAntSupport, conHas, conIn, conMinLen,
		    conMaxLen, maxNumRules, nonRedundant, supSets, nTrans, criterion);
		return theRules;
	} // End of getRulesSpecial

	/**
	 * Builds the boundaries of the given sets and collects the qualifying rules.
	 * 
	 * @param minConf
	 *          the min conf
	 * @param maxConf
	 *          the max conf
	 * @param minSupport
	 *          the min support
	 * @param maxSupport
	 *          the max support
	 * @param minLift
	 *          the min lift
	 * @param antHas
	 *          the ant has
	 * @param antIn
	 *          the ant in
	 * @param antMinLen
	 *          the ant min len
	 * @param antMaxLen
	 *          the ant max len
	 * @param minAntSupport
	 *          the min ant support
	 * @param conHas
	 *          the con has
	 * @param conIn
	 *          the con in
	 * @param conMinLen
	 *          the con min len
	 * @param conMaxLen
	 *          the con max len
	 * @param maxNumRules
	 *          the max num rules
	 * @param nonRedundant
	 *          the non redundant
	 * @param supSets
	 *          the sup sets
	 * @param nTrans
	 *          the n trans
	 * @return the list of rules
	 */
	private List<AssociationRule> helpGetRulesSpecial(double minConf, double maxConf, double minSupport, double maxSupport, double minLift, ItemSet antHas, ItemSet antIn, int antMinLen,
	    int antMaxLen, double minAntSupport, ItemSet conHas, ItemSet conIn, int conMinLen, int conMaxLen, int maxNumRules, boolean nonRedundant,
	    HashMap<ItemSet, ILDITriple> supSets, int nTrans, AssociationAlgorithmSettings.RuleCriterion criterion) {
		Comparator<AssociationRule> comp = generateCompareForRule(criterion);
		// Keeps only the best maxNumRules rules under the chosen criterion while they are
		// produced, so the full rule list is never held in memory.
		TopNKeeper<AssociationRule> theRules = new TopNKeeper<AssociationRule>(maxNumRules, comp);
		SPSSMCStatus result = null;
		int numSetsInVector = supSets.size();
		HashMap<ItemSet, SetCounter>[] Fx = new HashMap[numSetsInVector];
		HashMap<ItemSet, SetCounter>[] Px = new HashMap[numSetsInVector];
		HashMap<ItemSet, SetCounter> visited = new HashMap<ItemSet, SetCounter>(dictSettings.getInitialBoundarySearchSize());
		Heap list = new Heap(dictSettings.getInitialBoundarySize());
		SPSSMCStatus boundaryOk = null;

		int i = 0;
		Collection<ILDITriple> supSetIterator = supSets.values();
		for (ILDITriple aTriple : supSetIterator) {
			ItemSet iSet = aTriple.getSet();
			Fx[i] = new HashMap<ItemSet, SetCounter>(dictSettings.getInitialBoundarySize());
			boundaryOk = createBoundary(iSet, antHas, antIn, conHas, conIn, minConf, maxConf, antMinLen, antMaxLen, conMinLen, conMaxLen, nonRedundant, Fx[i], visited, list);
			// The copy is taken before the status check, so the entry for a cancelled set is still
			// filled in.
			Px[i] = (HashMap) Fx[i].clone(); // Initialize P(x) = Fx
			if (!boundaryOk.isOK()) {
				result = boundaryOk;
				break;
			}

			i++;
		}

		if (result == null && nonRedundant) {
			// nonredundant rules -- remove any pi such that some x's child is member
			// of some
			// other x's boundary
			int j = 0;
			Collection<ILDITriple> supSetIter2 = supSets.values();
			for (ILDITriple aTriple : supSetIter2) {
				if (Fx[j].size() > 0) {
					ItemSet x = aTriple.getSet();
					LatticeSetDescriptor sc = aTriple.getCounter();
					int nAdj = sc.getNAdjacent();
					for (int k = 0; k < nAdj; k++) {
						ItemSet childOfx = new ItemSet(x, sc.getAdjacentItem(k));
						ILDITriple childTriple = supSets.get(childOfx);
						if (childTriple != null) {
							// we need to remove from Px all pi from boundary of
							// childOfX
							int index = childTriple.getIndex();
							Set<ItemSet> en = Fx[index].keySet();
							for (ItemSet fxi : en) {
								Px[j].remove(fxi);
							}
						}
					}
				}
				j++;
			}
		} // end of "if (nonredundant)"

		if (result == null) { // rules qualified
			// final step: compute all the necessary measures for computing top_N
			if (!cancel) {
				int m = 0;
				Collection<ILDITriple> supSetIter3 = supSets.values();
				for (ILDITriple aTriple : supSetIter3) {
					if (Px[m].size() > 0) {
						ItemSet bigSet = aTriple.getSet();
						SetCounter cc = aTriple.getCounter();
						int countT = cc.getCount();
						Set<ItemSet> en2 = Px[m].keySet();
						for (ItemSet isR : en2) {
							// ensure that the rule still satisfies the antecedent constraints
							boolean good = isR.length() <= antMaxLen && isR.length() >= antMinLen && antHas.isSubsetOf(isR) && isR.isSubsetOf(antIn);
							SetCounter sc = null;
							int countA = 0;
							double support = 0;
							double conf = 0;
							if (good) {
								sc = Px[m].get(isR);
								countA = sc.getCount();
								support = (double) countT / (double) nTrans;
								conf = (double) countT / (double) countA;
								// now try to qualify based on antecedent
								good = support >= minSupport && support <= maxSupport && conf >= minConf && conf <= maxConf;
							}
							ItemSet post = null;
							if (good) {
								post = new ItemSet(bigSet, (ItemSet) isR);
								// Now check the "post" set
								good = post.length() >= conMinLen && post.length() <= conMaxLen && post.isSubsetOf(conIn) && conHas.isSubsetOf(post);
							}
							if (good) {
								SetCounter postSc = getDescriptor(post);
								double lift = (conf / (double) postSc.getCount()) * nTrans;
								// minAntSupport is a fraction. With a value of 0.05 and 2000
								// transactions, antecedents must be counted at least 100 times.
								if (lift >= minLift && countA >= minAntSupport * nTrans) {
									AssociationRule ar = new AssociationRule(isR, post, support, conf, lift);
									ar.computeAllMeasures(countA, postSc.getCount(), countT, nTrans);
									theRules.update(ar);
								}
							}
						}
					}
					m++;

				}

			}

		}
		if (result == null)
			result = goodResult;
		return theRules.getAll();
	}

	public List<AssociationRule> getRulesAtLevel(int level, double minConf, double minSupport, double minLift, ItemSet antHas, ItemSet antIn, int antMinLen, int antMaxLen,
	    double minAntSupport, ItemSet conHas, ItemSet conIn, int conMinLen, int conMaxLen, AssociationAlgorithmSettings.RuleCriterion criterion) {
		// Returns null, not an empty list, when no rule can have exactly level items under the
		// length limits.
		if ((level < (antMinLen + conMinLen)) || (level > (antMaxLen + conMaxLen))) {
			return null;
		}

		if (antHas == null)
			antHas = empty;
		if (conHas == null)
			conHas = empty;
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(minConf > 0, "minConf>0");
			ContractAssert.PreCondition(minConf <= 1, "minConf<=1");
			ContractAssert.PreCondition(minSupport >= 0 && minSupport <= 1, "minSupport>=0 && minSupport<=1");
			ContractAssert.PreCondition(0 <= antMinLen && antMinLen <= antMaxLen, "0<=antMinLen<=antMaxLen");
			ContractAssert.PreCondition(1 <= conMinLen && conMinLen <= conMaxLen, "1<=conMinLen<=conMaxLen");
			ContractAssert.PreCondition(antHas.isSubsetOf(antIn), "antHas.isSubsetOf(antIn)");
			ContractAssert.PreCondition(conHas.isSubsetOf(conIn), "conHas.isSubsetOf(conIn)");
			ContractAssert.PreCondition(empty.equals(antHas.intersect(conHas)), "empty.equals(antHas.intersect(conHas))");
		}

		HashMap<ItemSet, ILDITriple> supSets = null;

		int nTrans = getDescriptor(empty).getCount();
		// WARNING: nTrans is used to compute SUPPORT, not counts
		if ((antIn != null) && (conIn != null)) { // retrieve only the supersets
			// compatible with ant and
			// con
			supSets = findItemSets(antHas.union(conHas), antIn.union(conIn), (int) (nTrans * minSupport), nTrans, level, level);
		}
		else if ((antHas.length() == 0) && (conHas.length() == 0) && ((antIn != null) || (conIn != null))) {
			// start from the singletons of the one given "in" set
			ItemSet partialSupSet = antIn;
			if (antIn == null)
				partialSupSet = conIn;
			supSets = findItemSetsNew(partialSupSet, (int) (nTrans * minSupport), nTrans, level, level);
		}
		else { // just find the frequent sets
			supSets = findItemSets(antHas.union(conHas), (int) (nTrans * minSupport), nTrans, level, level);
		}

		// A single level is searched with support and confidence capped at 1, redundant rules
		// kept, and at most one million rules.
		List<AssociationRule> theRules = helpGetRulesSpecial(minConf, 1, minSupport, 1, minLift, antHas, antIn, antMinLen, antMaxLen, minAntSupport, conHas, conIn, conMinLen, conMaxLen,
		    1000000, false, supSets, nTrans, criterion);
		return theRules;
	}

	/**
	 * Get items with DIFFERENT constraints.
	 * 
	 * @param minConf
	 *          the min conf
	 * @param maxConf
	 *          the max conf
	 * @param minSupport
	 *          the min support
	 * @param maxSupport
	 *          the max support
	 * @param minLift
	 *          the min lift
	 * @param criterion
	 *          the criterion
	 * @param antHas
	 *          items that must appear in the antecedent
	 * @param antIn
	 * @param antMinLen
	 * @param antMaxLen
	 * @param conIn
	 * @param maxNumItems
	 *          the max num items
	 * @return the items special
	 */

	@Override
	public Vector<ConsequentDescriptor> getItemsSpecial(double minConf, double maxConf, double minSupport, double maxSupport, double minLift, String orderBy, ItemSet antHas, ItemSet antIn,
	    int antMinLen, int antMaxLen, ItemSet conIn, int maxNumItems, AssociationAlgorithmSettings.RuleCriterion criterion) {

		if (antHas == null)
			antHas = empty;

		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(maxNumItems > 0, "maxNumItems>0");
			ContractAssert.PreCondition(((minConf > 0) && (minConf <= maxConf) && (maxConf <= 1)), "minConf>0 && minConf<=maxConf && maxConf<=1.0");
			ContractAssert.PreCondition(minSupport >= 0 && minSupport <= maxSupport && maxSupport <= 1, "minSupport>=0 && minSupport<=maxSupport && maxSupport<=1.0");
			ContractAssert.PreCondition(0 <= antMinLen && antMinLen <= antMaxLen, "0<=antMinLen<=antMaxLen");
			ContractAssert.PreCondition(antHas.isSubsetOf(antIn), "antHas.isSubsetOf(antIn)");
		}

		// Consequents are restricted to single items, with no required consequent items, and the
		// antecedent must reach the same support as the rule.
		List<AssociationRule> theRules = getRulesSpecial(minConf, maxConf, minSupport, maxSupport, minLift, orderBy, antHas, antIn, antMinLen, antMaxLen, minSupport, new ItemSet(), conIn, // consequent
		    1, 1, Integer.MAX_VALUE, false, criterion);

		Vector<ConsequentDescriptor> theItems = new Vector<ConsequentDescriptor>(maxNumItems);
		int numRules = theRules.size();
		int addCount = 0; // no element in vector
		// The capacity is nudged so that it is not a multiple of 6. For example, 12 becomes 11 and
		// 14 becomes 15.
		int initCapacity = (int) (Math.min(maxNumItems, countSetsOfSize(1)) * 1.5);
		if (initCapacity == 0)
			initCapacity = 5;
		switch (initCapacity % 6) {
		case 0:
			initCapacity--;
			break;
		case 2:
			initCapacity += 3;
			break;
		case 3:
			initCapacity += 2;
			break;
		case 4:
			initCapacity++;
			break;
		default:
			break;
		}
		HashSet<Integer> haveItems = new HashSet<Integer>(initCapacity);
		// Rules arrive best first, so each item keeps the figures of its first and best rule, and
		// later rules with the same consequent are skipped.
		for (int i = 0; i < numRules && addCount < maxNumItems; i++) {
			AssociationRule ar = (AssociationRule) theRules.get(i);
			// consequents have length 1 -- just pick first item
			int item = ar.getConsequent().getItemAt(0);
			Integer intItem = new Integer(item);
			boolean alreadyHaveItem = haveItems.contains(intItem);
			if (!alreadyHaveItem) {
				ConsequentDescriptor cd = new ConsequentDescriptor(item, ar.getSupport(), ar.getConfidence(), ar.getLift());
				theItems.add(cd);
				haveItems.add(intItem);
				addCount++;
			}
		}
		theRules.clear();
		haveItems.clear();
		return theItems;
	} // getItemsSpecial

	@Override
	public Vector<ConsequentDescriptor> getItems(ItemSet antIn, int maxNumItems) {

		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(maxNumItems > 0, "maxNumItems>0");
		}

		if (longestSet() == 0)
			return new Vector<ConsequentDescriptor>();

		// A private probe set for single-item lookups, so that later getCount calls on other
		// probes do not overwrite it.
		ItemSet fixedSetSize1 = new ItemSet(0); // reused for lookups of single items
		// not thread safe

		int nTrans = getCountOfEmpty();
		// Guards the support division when the empty-set count is missing or zero.
		if (nTrans == 0)
			nTrans = 1;
		int initCapacity = (int) (countSetsOfSize(1) * 1.4);
		if (initCapacity == 0)
			initCapacity = 7;
		switch (initCapacity % 6) {
		case 0:
			initCapacity--;
			break;
		case 2:
			initCapacity += 3;
			break;
		case 3:
			initCapacity += 2;
			break;
		case 4:
			initCapacity++;
			break;
		default:
			break;
		}
		if (initCapacity % 5 == 0) {
			initCapacity += 6;
		}
		HashMap<Integer, ConsequentDescriptor> theItems = new HashMap<Integer, ConsequentDescriptor>(initCapacity);

		// Easy case
		if (antIn == null) {
			// consider all sets of size one and get counts that give support
			Collection<ISCPair> e = kSetList[1].values();
			for (ISCPair apair : e) {
				ItemSet iset = (ItemSet) apair.getSet();
				// With no antecedent constraint, an item's score is its own support, which serves
				// as both confidence and support, with lift fixed at 1.
				double support = (double) apair.getCounter().getCount() / (double) nTrans;
				int item = iset.getItemAt(0);
				Integer theIntItem = new Integer(item);
				ConsequentDescriptor oldCD = theItems.get(theIntItem);
				if (oldCD == null) {
					ConsequentDescriptor cd = new ConsequentDescriptor(item, support, support/* confidence */, 1. /* lift */);
					theItems.put(theIntItem, cd);
				}
				else { // update confidence
					if (oldCD.getConfidence() < support) {
						oldCD.setSupport(support);
						oldCD.setConfidence(support);
					}
				}
			}

		}
		else {
			int antInLen = antIn.length();
			// work queue of the singletons of antIn that are in the dictionary
			LinkedList<ISCPair> extensionList = new LinkedList<ISCPair>();
			for (int i = 0; i < antInLen; i++) {
				int item = antIn.getItemAt(i);
				fixedSetSize1.updateItemSet(item);
				SetCounter sc = getDescriptor(fixedSetSize1);
				if (sc != null) {
					ISCPair apair = new ISCPair(new ItemSet(item), sc);
					extensionList.add(apair); // save the pair item with count_
				}
			}

			while (extensionList.size() > 0) {
				ISCPair firstPair = (ISCPair) extensionList.getFirst();
				extensionList.removeFirst();
				ItemSet iset = (ItemSet) firstPair.getSet();
				LatticeSetDescriptor lsd = (LatticeSetDescriptor) firstPair.getCounter();
				double countOfIset = lsd.getCount();
				int nAdj = lsd.getNAdjacent();
				int lastItemInSet = iset.getItemAt(iset.length() - 1);
				for (int j = 0; j < nAdj; j++) {
					int adjItem = lsd.getAdjacentItem(j);
					if (antIn.hasItem(adjItem)) {
						// add more paths but save only if item ends up sorted after
						// last_item_in_set
						if (adjItem > lastItemInSet) { // guarantees that
							// each set is recognized just once
							ItemSet superSet = new ItemSet(iset, adjItem);
							SetCounter sc = getDescriptor(superSet);
							ISCPair apair = new ISCPair(superSet, sc);
							extensionList.add(apair);
						}
					}
					else {
						// get full set; adj_item belongs to cons_in
						ItemSet superSet = new ItemSet(iset, adjItem);
						double countOfsupSet = getCount(superSet);
						double confidence = countOfsupSet / countOfIset;
						Integer theIntItem = new Integer(adjItem);
						ConsequentDescriptor oldCD = (ConsequentDescriptor) theItems.get(theIntItem);
						if (oldCD == null) {
							double support = countOfsupSet / (double) nTrans;
							fixedSetSize1.updateItemSet(adjItem);
							double lift = (confidence / (double) getCount(fixedSetSize1)) * nTrans;
							ConsequentDescriptor cd = new ConsequentDescriptor(adjItem, // item
									support, // support
									confidence, // confidence
									lift // lift
							);
							theItems.put(theIntItem, cd);
						}
						else { // update confidence score
							if (oldCD.getConfidence() < confidence) {
								double support = countOfsupSet / (double) nTrans;
								fixedSetSize1.updateItemSet(adjItem);
								double lift = (confidence / (double) getCount(fixedSetSize1)) * nTrans;
								oldCD.setSupport(support);
								oldCD.setConfidence(confidence);
								oldCD.setLift(lift);
							}
						}
					}
				}
			}

		}
		return sortItemsByConfidence(theItems, maxNumItems);
	}

	/**
	 * Sort items by confidence.
	 * 
	 * @param inItems
	 *          items to sort in their natural order; only the first maxNumItems are returned
	 * @param maxNumItems
	 *          the max num items
	 * @return the vector
	 */
	public Vector<ConsequentDescriptor> sortItemsByConfidence(HashMap<Integer, ConsequentDescriptor> inItems, int maxNumItems) {
		TreeSet<ConsequentDescriptor> sortedItems = new TreeSet<ConsequentDescriptor>();
		Collection<ConsequentDescriptor> e = inItems.values();
		for (ConsequentDescriptor ar : e) {
			sortedItems.add(ar);
		}
		// The order comes from the natural ordering of ConsequentDescriptor. Descriptors that
		// compare equal are merged by the TreeSet and appear only once.
		ConsequentDescriptor[] items = sortedItems.toArray(new ConsequentDescriptor[0]);
		int len = Math.min(items.length, maxNumItems); // WARNING: restricting
		// output in here
		Vector<ConsequentDescriptor> result = new Vector<ConsequentDescriptor>(len);
		for (int ni = 0; ni < len; ni++) {
			result.addElement(items[ni]);
		}
		return result;
	}

	/**
	 * Supersets (given itemSet). Will not return the sets that have been removed from the in-memory store.
	 * 
	 * @param intItemSet
	 *          base_itemSet
	 * @param isLength
	 *          number of items
	 * @return returns the supersets reachable from the base_itemSet through the lattice
	 */
	@Override
	public Vector<ItemSet> superSets(int[] intItemSet, int isLength) {
		ItemSet itemSet = new ItemSet(intItemSet, isLength);
		Vector<ItemSet> result = new Vector<ItemSet>(100);
		LinkedList<ItemSet> extensionList = new LinkedList<ItemSet>();
		int lSet = isLength;
		HashMap<?, ?> ht = kSetList[lSet];
		ISCPair aPair = (ISCPair) ht.get(itemSet);
		LatticeSetDescriptor aLat = aPair == null ? null : (LatticeSetDescriptor) aPair.getCounter();

		if (aLat != null) {
			extensionList.add(itemSet);

			while (extensionList.size() > 0) {
				ItemSet firstSet = (ItemSet) extensionList.getFirst();
				LatticeSetDescriptor aDesc = null;
				ISCPair anotherPair = (ISCPair) kSetList[firstSet.length()].get(firstSet);
				if (anotherPair != null) {
					aDesc = (LatticeSetDescriptor) anotherPair.getCounter();
					int nExt = aDesc.getNAdjacent();
					for (int j = 0; j < nExt; j++) {
						// need to create first, to check for membership
						int[] newArray = new int[firstSet.length() + 1];
						for (int k = 0; k < firstSet.length(); k++) {
							newArray[k] = firstSet.getItemAt(k);
						}
						newArray[firstSet.length()] = aDesc.getAdjacentItem(j);
						ItemSet newSet = new ItemSet(newArray, firstSet.length() + 1);
						// check to see whether it is already in result
						if (!result.contains(newSet)) {
							result.add(newSet);
							extensionList.add(newSet);
						}
					}

				}
				// remove firstSet from extensionList
				extensionList.removeFirst();
			}
		}
		return result;
	}

	/**
	 * Find all the supersets of the given itemSet with at least the given count.
	 * 
	 * @param itemSet
	 *          base itemSet
	 * @param support
	 *          minimal count
	 * @return returns the sets satisfying the count
	 */

	@Override
	public Vector<ItemSet> findItemSets(ItemSet itemSet, int support) {
		Vector<ItemSet> result = new Vector<ItemSet>(numberOfSets());
		LinkedList<ItemSet> extensionList = new LinkedList<ItemSet>();
		LatticeSetDescriptor aLat = (LatticeSetDescriptor) getDescriptor(itemSet);

		if ((aLat != null) && (aLat.getCount() >= support)) {

			extensionList.add(itemSet);

			while (extensionList.size() > 0) {
				ItemSet firstSet = (ItemSet) extensionList.getFirst();
				LatticeSetDescriptor aDesc = null;
				ISCPair anotherPair = (ISCPair) kSetList[firstSet.length()].get(firstSet);
				if (anotherPair != null) {
					aDesc = (LatticeSetDescriptor) anotherPair.getCounter();
				}
				// Only sets that meet the support threshold are expanded. Since supersets never
				// count more than their subsets, nothing frequent is missed below an infrequent
				// set.
				if ((aDesc != null) && (aDesc.getCount() >= support)) {
					int nExt = aDesc.getNAdjacent();
					for (int j = 0; j < nExt; j++) {
						ItemSet newSet = new ItemSet(firstSet, aDesc.getAdjacentItem(j));
						SetCounter sc = getDescriptor(newSet);
						// check to see whether it is already in result, if it has good support
						if ((!result.contains(newSet)) && (sc != null) && (sc.getCount() >= support)) {
							result.add(newSet);
							extensionList.add(newSet);
						}
					}

				}
				// remove firstSet from extensionList
				extensionList.removeFirst();
			}
		}
		return result;
	}

	/**
	 * Find ALL the sets superSets(given itemSet) with minCount but of minLength and maxLength requirement. This method is used for scanning in rule extraction process
	 * 
	 * @param itemSet
	 *          base itemSet
	 * @param minCount
	 * @param maxCount
	 *          count values of sets found must be between minCount and maxCount
	 * @param minLength
	 * @param maxLength
	 *          length of sets found must be between minLength and maxLength
	 * @return returns HashMap of sets satisfying support and size constraints
	 */

	public HashMap<ItemSet, ILDITriple> findItemSets(ItemSet itemSet, int minCount, int maxCount, int minLength, int maxLength) {
		HashMap<ItemSet, ILDITriple> result = new HashMap<ItemSet, ILDITriple>((int) (numberOfSets() * 1.5));
		HashMap<ItemSet, ILDITriple> extensionList = new HashMap<ItemSet, ILDITriple>((int) (numberOfSets() * 1.5));
		int lSet = itemSet.length();
		LatticeSetDescriptor aLat = (LatticeSetDescriptor) getDescriptor(itemSet);

		if (lSet <= maxLength && lSet >= minLength && aLat != null && aLat.getCount() >= minCount && aLat.getCount() <= maxCount) {
			// The starting set is reported only when it meets both the length and the count limits
			// itself. It may still be extended when it is too short.
			result.put(itemSet, new ILDITriple(itemSet, aLat));
		}
		if (lSet < maxLength && aLat != null && (aLat.getCount() >= minCount)) {
			// the guarantee from lattice is that _all_ subsets are present, even if
			// not frequent
			extensionList.put(itemSet, new ILDITriple(itemSet, aLat));

			while (extensionList.size() > 0) {
				// get _any_ of the children
				Collection<ILDITriple> ildi = extensionList.values();
				// Entries are taken in any order. Sets already placed in result are not extended
				// again, which keeps the work finite.
				ILDITriple ildi3 = (ILDITriple) ildi.iterator().next();
				ItemSet firstSet = (ItemSet) ildi3.getSet();
				LatticeSetDescriptor aDesc = (LatticeSetDescriptor) ildi3.getCounter();
				if ((aDesc != null) && (aDesc.getCount() >= minCount)) {
					int nExt = aDesc.getNAdjacent();
					for (int j = 0; j < nExt; j++) {
						ItemSet newSet = new ItemSet(firstSet, aDesc.getAdjacentItem(j));
						SetCounter sc = getDescriptor(newSet);
						// check to see whether it is already in result
						if ((sc != null) && (sc.getCount() >= minCount) && (newSet.length() <= maxLength) && !result.containsKey(newSet)) {
							// put in result HashMap if it meets minLen and count conditions and maxLen
							// put in extension List if it meets minCount cond AND meets maxLen cond
							if (newSet.length() >= minLength && sc.getCount() <= maxCount)
								result.put(newSet, new ILDITriple(newSet, (LatticeSetDescriptor) sc));
							if (newSet.length() < maxLength && !extensionList.containsKey(newSet))
								extensionList.put(newSet, new ILDITriple(newSet, (LatticeSetDescriptor) sc));
						}
					}
				}
				// remove firstSet from extensionList
				extensionList.remove(firstSet);
			}
		}
		// Indexes are assigned after the search, in iteration order of result. Callers rely on
		// them to address the Fx and Px arrays.
		int i = 0;
		Collection<ILDITriple> e = result.values();
		for (ILDITriple idl : e) {
			idl.setIndex(i++);
		}
		return result;
	}

	public HashMap<ItemSet, ILDITriple> findItemSets(ItemSet itemSet, ItemSet bigSet, int minCount, int maxCount, int minLength, int maxLength) {
		HashMap<ItemSet, ILDITriple> result = new HashMap<ItemSet, ILDITriple>((int) (numberOfSets() * 1.5));
		HashMap<ItemSet, ILDITriple> extensionList = new HashMap<ItemSet, ILDITriple>((int) (numberOfSets() * 1.5));
		int lSet = itemSet.length();
		LatticeSetDescriptor aLat = (LatticeSetDescriptor) getDescriptor(itemSet);

		if (lSet <= maxLength && lSet >= minLength && aLat != null && aLat.getCount() >= minCount && aLat.getCount() <= maxCount) {
			result.put(itemSet, new ILDITriple(itemSet, aLat));
		}

		if (lSet < maxLength && aLat != null && (aLat.getCount() >= minCount)) {
			// the guarantee from lattice is that _all_ subsets are present, even if
			// not frequent
			extensionList.put(itemSet, new ILDITriple(itemSet, aLat));

			while (extensionList.size() > 0) {
				// get _any_ of the children
				Collection<ILDITriple> ildi = extensionList.values();
				ILDITriple ildi3 = (ILDITriple) ildi.iterator().next();
				ItemSet firstSet = (ItemSet) ildi3.getSet();
				LatticeSetDescriptor aDesc = (LatticeSetDescriptor) ildi3.getCounter();
				if ((aDesc != null) && (aDesc.getCount() >= minCount)) {
					int nExt = aDesc.getNAdjacent();
					for (int j = 0; j < nExt; j++) {
						// only extend with items from bigSet
						int newItem = aDesc.getAdjacentItem(j);
						// Only items from bigSet may be added, so every set found stays within
						// itemSet plus bigSet.
						if (bigSet.hasItem(newItem)) {
							ItemSet newSet = new ItemSet(firstSet, newItem);
							SetCounter sc = getDescriptor(newSet);
							// check to see whether it is already in result
							if ((sc != null) && (sc.getCount() >= minCount) && (newSet.length() <= maxLength) && !result.containsKey(newSet)) {
								// put in result HashMap if it meets minLen and count conditions and maxLen
								// put in extension List if it meets minCount cond AND meets maxLen cond
								if (newSet.length() >= minLength && sc.getCount() <= maxCount)
									result.put(newSet, new ILDITriple(newSet, (LatticeSetDescriptor) sc));
								if (newSet.length() < maxLength && !extensionList.containsKey(newSet))
									extensionList.put(newSet, new ILDITriple(newSet, (LatticeSetDescriptor) sc));
							}
						} // if "has Item"
					} // for j
				} // if aDesc not null
				// remove firstSet from extensionList
				extensionList.remove(firstSet);
			} // while "there are possible extensions"
		}
		int i = 0;
		Collection<ILDITriple> e = result.values();
		for (ILDITriple idl : e) {
			idl.setIndex(i++);
		}
		return result;
	}

	/**
	 * Finds the sets that can be reached from the singletons of partialSupSet.
	 * 
	 * @param partialSupSet
	 *          - incoming base itemSet
	 * @param minCount
	 *          - minimum support
	 * @param maxCount
	 *          the max count
	 * @param minLength
	 *          - minimum length of returned sets
	 * @param maxLength
	 *          - maximum length of returned sets
	 * @return the hash map
	 */

	public HashMap<ItemSet, ILDITriple> findItemSetsNew(ItemSet partialSupSet, int minCount, int maxCount, int minLength, int maxLength) {
		HashMap<ItemSet, ILDITriple> result = new HashMap<ItemSet, ILDITriple>((int) (numberOfSets() * 1.5));
		HashMap<ItemSet, ILDITriple> extensionList = new HashMap<ItemSet, ILDITriple>((int) (numberOfSets() * 1.5));

		int lSet;
		if ((partialSupSet != null) && (lSet = partialSupSet.length()) > 0 && maxLength >= 1) {
			for (int i = 0; i < lSet; i++) {
				ItemSet itemst = new ItemSet(partialSupSet.getItemAt(i));
				LatticeSetDescriptor aLat = (LatticeSetDescriptor) getDescriptor(itemst);

				// Singletons are expanded only when longer sets are wanted. They are reported only
				// when single-item sets fall within the length limits.
				if (1 < maxLength && aLat != null && (aLat.getCount() >= minCount))
					extensionList.put(itemst, new ILDITriple(itemst, aLat));
				if (minLength <= 1 && aLat != null && aLat.getCount() >= minCount && (aLat.getCount() <= maxCount))
					result.put(itemst, new ILDITriple(itemst, aLat));
			}
			while (extensionList.size() > 0) {
				// get _any_ of the children
				Collection<ILDITriple> ildi = extensionList.values();
				ILDITriple ildi3 = (ILDITriple) ildi.iterator().next();
				ItemSet firstSet = (ItemSet) ildi3.getSet();
				LatticeSetDescriptor aDesc = (LatticeSetDescriptor) ildi3.getCounter();
				if ((aDesc != null) && (aDesc.getCount() >= minCount)) {
					int nExt = aDesc.getNAdjacent();
					for (int j = 0; j < nExt; j++) {
						ItemSet newSet = new ItemSet(firstSet, aDesc.getAdjacentItem(j));
						SetCounter sc = getDescriptor(newSet);
						// check to see whether it is already in result
						if ((sc != null) && (sc.getCount() >= minCount) && (newSet.length() <= maxLength) && !result.containsKey(newSet)) {
							// put in result HashMap if it meets minLen and count conditions and maxLen
							// put in extension List if it meets minCount cond AND meets maxLen cond
							if (newSet.length() >= minLength && sc.getCount() <= maxCount)
								result.put(newSet, new ILDITriple(newSet, (LatticeSetDescriptor) sc));
							if (newSet.length() < maxLength && !extensionList.containsKey(newSet))
								extensionList.put(newSet, new ILDITriple(newSet, (LatticeSetDescriptor) sc));
						}
					}
				}
				// remove firstSet from extensionList
				extensionList.remove(firstSet);
			}

			int i = 0;
			Collection<ILDITriple> e = result.values();
			for (ILDITriple idl : e) {
				idl.setIndex(i++);
			}
		}
		return result;
	}

	/**
	 * Method findAllSets is used to find all the itemsets with support above given minimum
	 * 
	 * @param minCount
	 *          minimum count
	 * @return list of such sets along with their counts
	 */

	HashMap<ItemSet, ILDITriple> findAllSets(int minCount) {
		HashMap<ItemSet, ILDITriple> resSet = new HashMap<ItemSet, ILDITriple>((int) (numberOfSets() * 1.5));
		// Includes level 0, so the empty set is a candidate whenever its count reaches minCount.
		for (int i = 0; i <= longestSet(); i++) {
			Collection<ISCPair> it = kSetList[i].values();
			for (ISCPair apair : it) {
				if (apair.getCounter().getCount() >= minCount) {
					ILDITriple triple = new ILDITriple(apair.getSet(), (LatticeSetDescriptor) apair.getCounter());
					resSet.put((ItemSet) apair.getSet(), triple);
				}
			}
		}
		int index = 0;
		Collection<ILDITriple> it2 = resSet.values();
		for (ILDITriple tr : it2) {
			tr.setIndex(index++);
		}

		return resSet;
	}

	/**
	 * Builds the lattice: replaces every counter with a LatticeSetDescriptor and links each set of level k-1 to the items extending it to level k.
	 */
	public void buildLattice() {
		int len = kSetList[1].size();
		LatticeSetDescriptor aDesc;
		if (len > 0) {
			// The empty set's descriptor lists every stored singleton item as adjacent, taking its
			// count from the old level-0 counter.
			aDesc = new LatticeSetDescriptor(0, 0, len);
			int k = 0;

			Set<ItemSet> it = kSetList[1].keySet();
			for (ItemSet is : it) {
				aDesc.setAdjacentItem(is.getItemAt(0), k++);
				ISCPair aPair = kSetList[1].get(is);
				SetCounter sc = (SetCounter) aPair.getCounter();
				LatticeSetDescriptor bDesc = new LatticeSetDescriptor(0, 0, 0);
				bDesc.setCount(sc.getCount());
				bDesc.setOrdinalOfEntry(sc.getOrdinalOfEntry());
				ISCPair aPair3 = new ISCPair(is, bDesc);
				// Replacing the value of an existing key does not change the map's structure, so
				// this put is allowed while iterating the key set.
				kSetList[1].put(is, aPair3);
			}

			ISCPair anotherPair = (ISCPair) kSetList[0].get(empty);
			SetCounter emptyDesc = (SetCounter) anotherPair.getCounter();
			aDesc.setCount(emptyDesc.getCount());
		}
		else
			// we have 1st level == {}
			aDesc = new LatticeSetDescriptor(0, 0, 0);

		// The root's adjacent items are sorted. Other levels keep the order in which items were
		// added.
		aDesc.sortAdjacent(0, len);
		ISCPair aPair = new ISCPair(empty, aDesc);
		kSetList[0].put(empty, aPair);

		ItemSet aSet;
		int[] subSeq = new int[maxSetSize];
		int lSubSeq = 0;
		// we start computing at level 2
		for (int i = 2; i <= longestSet(); i++) {
			Set<ItemSet> it = (Set<ItemSet>) kSetList[i].keySet();
			for (ItemSet is : it) {

				int isl = is.length();
				ISCPair aPair2 = kSetList[isl].get(is);
				SetCounter sc = (SetCounter) aPair2.getCounter();
				aDesc = new LatticeSetDescriptor(sc.getCount(), sc.getOrdinalOfEntry(), 0);
				// the 0 means we have no adjacentList at start
				ISCPair aPair1 = new ISCPair(is, aDesc);
				kSetList[isl].put(is, aPair1);
				lSubSeq = isl - 1;

				for (int z = 0; z < isl; z++) {
					// we omit element at position z
					for (int r = 0; r < lSubSeq; r++) {
						if (r < z) {
							subSeq[r] = is.getItemAt(r);
						}
						else {
							subSeq[r] = is.getItemAt(r + 1);
						}
					}
					aSet = new ItemSet(subSeq, lSubSeq);

					ISCPair anotherPair = (ISCPair) kSetList[i - 1].get(aSet);
					SetCounter ac = (SetCounter) anotherPair.getCounter();

					if (ac != null) {
						((LatticeSetDescriptor) ac).addAdjacentItem(is.getItemAt(z));
					}

					else {
						System.out.println(" z=" + z + " i " + i);
						aSet.display();
						is.display();
						aDesc.display();
						System.out.println("Error Building lattice level " + isl);
					}
				}

			}
		}

		latticeBuilt = true;
	}

	public SemiLattice getLattice() {
		return this;
	}

	/**
	 * Method cleanAdjacentList. Removes the adjacent items whose extended set is no longer in the dictionary.
	 * 
	 * @param aSet
	 *          itemSet from which we need to clean adjacency list
	 */
	private void cleanAdjacentList(ItemSet aSet) {
		// Keeps only the adjacent items whose extended set still exists, in memory or on disk.
		// Sets whose counters are plain SetCounters are left unchanged and reported on the
		// console.
		SetCounter ac = getDescriptor(aSet);
		if ((ac != null) && (ac instanceof LatticeSetDescriptor)) {
			int[] adj = ((LatticeSetDescriptor) ac).getAdjacentItems();

			if (adj.length > 0) {
				Vector<Integer> newLV = new Vector<Integer>(adj.length);
				for (int i = 0; i < adj.length; i++) {
					ItemSet ns = new ItemSet(aSet, adj[i]);
					if (hasSet(ns)) {
						newLV.addElement(new Integer(adj[i]));
					}
				}
				int[] newList = new int[newLV.size()];
				for (int m = 0; m < newList.length; m++) {
					newList[m] = ((Integer) newLV.elementAt(m)).intValue();
				}
				newLV.removeAllElements();
				((LatticeSetDescriptor) ac).setAdjacentItems(newList);
			}
		}
		else {
			// indicates that some check has failed
			aSet.display();
			System.out.println("Set Has No Counter");
		}
	}

	@Override
	public int numberOfSets() {
		int result = 0;
		for (int i = 0; i <= maxSetSize; i++) {
			result += countSetsOfSize(i);
		}
		return result;
	}

	/**
	 * Clean lattice.
	 */
	private void cleanLattice() {
		for (int i = 0; i <= longestSet(); i++) {
			Set<ItemSet> en = kSetList[i].keySet();
			for (ItemSet is : en) {
				cleanAdjacentList(is);
			}
		}
	}

	/**
	 * Export lattice. Writes nothing; returns the good result.
	 * 
	 * @param wr
	 *          the wr
	 * @param minSupp
	 *          the min supp
	 * @return the SPSS mc status
	 */
	@Override
	public SPSSMCStatus exportLatticeXML(OutputStreamWriter wr, double minSupp) {
		SPSSMCStatus result = goodResult;

		return result;

	}

	/**
	 * Export rules. Writes nothing; returns the good result.
	 * 
	 * @param wr
	 *          the wr
	 * @param minConf
	 *          the min conf
	 * @param minSupp
	 *          the min supp
	 * @param progressList
	 *          the progress list
	 * @param nonRedundant
	 *          the non redundant
	 * @return the SPSS mc status
	 */
	@Override
	public SPSSMCStatus exportRulesXML(OutputStreamWriter wr, double minSupp, double minConf, boolean nonRedundant, ProgressListener progressList) {

		SPSSMCStatus result = goodResult;

		return result;

	}

	/**
	 * Orders rules by descending confidence, then descending support, then antecedent and consequent.
	 */
	public static class ComparableRule implements Comparable<Object> {
		private AssociationRule fRule = null;

		public ComparableRule(AssociationRule inRule) {
			fRule = inRule;
		}

		public AssociationRule getAssociationRule() {
			return fRule;
		}

		@Override
		public boolean equals(Object in) {
			return fRule.equals(((ComparableRule) in).getAssociationRule());
		}

		@Override
		public int compareTo(Object rule) {
			int result = 0;
			if (rule instanceof ComparableRule) {
				ComparableRule rec = (ComparableRule) rule;
				if (fRule.getConfidence() < rec.getAssociationRule().getConfidence()) {
					result = 1;
				}
				else {
					if (fRule.getConfidence() > rec.getAssociationRule().getConfidence()) {
						result = -1;
					}
					else {
						// Rules equal by equals() compare as 0 and are merged by the TreeSet.
						// Unequal rules with the same confidence and support are ordered by
						// antecedent and then consequent.
						if (!this.equals(rule)) { // now we have to return
							// something
							if (fRule.getSupport() < rec.getAssociationRule().getSupport())
								result = 1;
							else if (fRule.getSupport() > rec.getAssociationRule().getSupport())
								result = -1;
							else if (!this.equals(rule)) {
								result = fRule.getAntecedent().compareTo(rec.getAssociationRule().getAntecedent());
								if (result == 0)
									result = fRule.getConsequent().compareTo(rec.getAssociationRule().getConsequent());
							}
						}
					}
				}
			}
			return result;
		}

	} // end of class ComparableRule

	/**
	 * Sort the rules by order of confidence.
	 * 
	 * @param inRules
	 *          the rules to sort in descending order of confidence; the list is reordered in place
	 * @return the list
	 */
	public static List<AssociationRule> sortRulesByConfidence(List<AssociationRule> inRules) {
		// Rules that compare equal, meaning equal under AssociationRule.equals, are kept only
		// once.
		TreeSet<ComparableRule> sortedRules = new TreeSet<ComparableRule>();
		for (int nr = 0; nr < inRules.size(); nr++) {
			AssociationRule ar = (AssociationRule) inRules.get(nr);
			sortedRules.add(new ComparableRule(ar));
		}
		inRules.clear();
		Iterator<ComparableRule> it = sortedRules.iterator();
		while (it.hasNext()) {
			ComparableRule rule = it.next();
			inRules.add(rule.getAssociationRule());
		}
		return inRules;
	}

	/**
	 * Orders rules by descending rule support, then descending confidence, then antecedent and consequent.
	 */
	public static class ComparableSupRule implements Comparable<ComparableSupRule> {
		private AssociationRule fRule = null;

		public ComparableSupRule(AssociationRule inRule) {
			fRule = inRule;
		}

		public AssociationRule getAssociationRule() {
			return fRule;
		}

		/**
		 * This overloads rather than overrides Object.equals. Equality through an Object reference
		 * still falls back to identity.
		 */
		public boolean equals(ComparableSupRule in) {
			return fRule.equals(((ComparableSupRule) in).getAssociationRule());
		}

		@Override
		public int compareTo(ComparableSupRule rule) {
			int result = 0;
			if (rule instanceof ComparableSupRule) {
				ComparableSupRule rec = (ComparableSupRule) rule;
				if (fRule.getSupport() < rule.getAssociationRule().getSupport()) {
					result = 1;
				}
				else {
					if (fRule.getSupport() > rule.getAssociationRule().getSupport()) {
						result = -1;
					}
					else {
						if (!this.equals(rule)) { // now we have to return
							// something
							if (fRule.getConfidence() < rec.getAssociationRule().getConfidence())
								result = 1;
							else if (fRule.getConfidence() > rec.getAssociationRule().getConfidence())
								result = -1;
							else if (!this.equals(rule)) {
								result = fRule.getAntecedent().compareTo(rec.getAssociationRule().getAntecedent());
								if (result == 0)
									result = fRule.getConsequent().compareTo(rec.getAssociationRule().getConsequent());
							}
						}
					}
				}
			}
			return result;
		}

	} // end of class ComparableSupRule

	/**
	 * Sort the rules by order of rule support.
	 * 
	 * @param inRules
	 *          the rules to sort in descending order of rule support
	 * @return the sorted list
	 */
	public static List<AssociationRule> sortRulesBySupport(List<AssociationRule> inRules) {
		TreeSet<ComparableSupRule> sortedRules = new TreeSet<ComparableSupRule>();
		List<AssociationRule> rRules = new ArrayList<AssociationRule>();
		for (int nr = 0; nr < inRules.size(); nr++) {
			AssociationRule ar = (AssociationRule) inRules.get(nr);
			sortedRules.add(new ComparableSupRule(ar));
		}
		Iterator<ComparableSupRule> it = sortedRules.iterator();
		while (it.hasNext()) {
			ComparableSupRule rule = it.next();
			rRules.add(rule.getAssociationRule());
		}
		return rRules;
	}

	/**
	 * Orders rules by descending lift, then descending confidence, then antecedent and consequent.
	 */
	public static class ComparableLiftRule implements Comparable<Object> {
		private AssociationRule fRule = null;

		public ComparableLiftRule(AssociationRule inRule) {
			fRule = inRule;
		}

		public AssociationRule getAssociationRule() {
			return fRule;
		}

		@Override
		public boolean equals(Object in) {
			return fRule.equals(((ComparableLiftRule) in).getAssociationRule());
		}

		@Override
		public int compareTo(Object rule) {
			int result = 0;
			if (rule instanceof ComparableLiftRule) {
				ComparableLiftRule rec = (ComparableLiftRule) rule;
				if (fRule.getLift() < rec.getAssociationRule().getLift()) {
					result = 1;
				}
				else {
					if (fRule.getLift() > rec.getAssociationRule().getLift()) {
						result = -1;
					}
					else {
						if (!this.equals(rule)) { // now we have to return
							// something
							if (fRule.getConfidence() < rec.getAssociationRule().getConfidence())
								result = 1;
							else if (fRule.getConfidence() > rec.getAssociationRule().getConfidence())
								result = -1;
							else if (!this.equals(rule)) {
								result = fRule.getAntecedent().compareTo(rec.getAssociationRule().getAntecedent());
								if (result == 0)
									result = fRule.getConsequent().compareTo(rec.getAssociationRule().getConsequent());
							}
						}
					}
				}
			}
			return result;
		}

	} // end of class ComparableLiftRule

	/**
	 * Sort the rules by order of "lift".
	 * 
	 * @param inRules
	 *          the rules to sort in descending order of lift
	 * @return the sorted list
	 */
	public static List<AssociationRule> sortRulesByLift(List<AssociationRule> inRules) {
		TreeSet<ComparableLiftRule> sortedRules = new TreeSet<ComparableLiftRule>();
		List<AssociationRule> rRules = new ArrayList<AssociationRule>();
		for (int nr = 0; nr < inRules.size(); nr++) {
			AssociationRule ar = (AssociationRule) inRules.get(nr);
			sortedRules.add(new ComparableLiftRule(ar));
		}
		Iterator<ComparableLiftRule> it = sortedRules.iterator();
		while (it.hasNext()) {
			ComparableLiftRule rule = it.next();
			rRules.add(rule.getAssociationRule());
		}
		return rRules;
	}

	/**
	 * Orders rules by descending antecedent support, then descending confidence, then antecedent and consequent.
	 */
	public static class ComparableAntSupRule implements Comparable<Object> {
		private AssociationRule fRule = null;

		public ComparableAntSupRule(AssociationRule inRule) {
			fRule = inRule;
		}

		public AssociationRule getAssociationRule() {
			return fRule;
		}

		@Override
		public boolean equals(Object in) {
			return fRule.equals(((ComparableAntSupRule) in).getAssociationRule());
		}

		@Override
		public int compareTo(Object rule) {
			int result = 0;
			if (rule instanceof ComparableAntSupRule) {
				ComparableAntSupRule rec = (ComparableAntSupRule) rule;
				if (fRule.getAntSupport() < rec.getAssociationRule().getAntSupport()) {
					result = 1;
				}
				else {
					if (fRule.getAntSupport() > rec.getAssociationRule().getAntSupport()) {
						result = -1;
					}
					else {
						if (!this.equals(rule)) { // now we have to return
							// something
							if (fRule.getConfidence() < rec.getAssociationRule().getConfidence())
								result = 1;
							else if (fRule.getConfidence() > rec.getAssociationRule().getConfidence())
								result = -1;
							else if (!this.equals(rule)) {
								result = fRule.getAntecedent().compareTo(rec.getAssociationRule().getAntecedent());
								if (result == 0)
									result = fRule.getConsequent().compareTo(rec.getAssociationRule().getConsequent());
							}
						}
					}
				}
			}
			return result;
		}

	} // end of class ComparableAntSupRule

	/**
	 * Sort rules in antecedent support order.
	 * 
	 * @param inRules
	 *          the rules to sort in descending order of antecedent support
	 * @return the sorted list
	 */
	public static List<AssociationRule> sortRulesByAntSupport(List<AssociationRule> inRules) {
		TreeSet<ComparableAntSupRule> sortedRules = new TreeSet<ComparableAntSupRule>();
		List<AssociationRule> rRules = new ArrayList<AssociationRule>();
		for (AssociationRule r : inRules) {
			sortedRules.add(new ComparableAntSupRule(r));
		}
		Iterator<ComparableAntSupRule> it = sortedRules.iterator();
		while (it.hasNext()) {
			ComparableAntSupRule rule = it.next();
			rRules.add(rule.getAssociationRule());
		}
		return rRules;
	}

	/**
	 * Orders rules by descending deployability, then descending confidence, then antecedent and consequent.
	 */
	public static class ComparableDeplRule implements Comparable<Object> {
		private AssociationRule fRule = null;

		public ComparableDeplRule(AssociationRule inRule) {
			fRule = inRule;
		}

		public AssociationRule getAssociationRule() {
			return fRule;
		}

		@Override
		public boolean equals(Object in) {
			return fRule.equals(((ComparableDeplRule) in).getAssociationRule());
		}

		@Override
		public int compareTo(Object rule) {
			int result = 0;
			if (rule instanceof ComparableDeplRule) {
				ComparableDeplRule rec = (ComparableDeplRule) rule;
				if (fRule.getDeployability() < rec.getAssociationRule().getDeployability()) {
					result = 1;
				}
				else {
					if (fRule.getDeployability() > rec.getAssociationRule().getDeployability()) {
						result = -1;
					}
					else {
						if (!this.equals(rule)) { // now we have to return
							// something
							if (fRule.getConfidence() < rec.getAssociationRule().getConfidence())
								result = 1;
							else if (fRule.getConfidence() > rec.getAssociationRule().getConfidence())
								result = -1;
							else if (!this.equals(rule)) {
								result = fRule.getAntecedent().compareTo(rec.getAssociationRule().getAntecedent());
								if (result == 0)
									result = fRule.getConsequent().compareTo(rec.getAssociationRule().getConsequent());
							}
						}
					}
				}
			}
			return result;
		}

	} // end of class ComparableDeplRule

	/**
	 * Sort rules by deployability.
	 * 
	 * @param inRules
	 *          the rules to sort in descending order of deployability
	 * @return the sorted list
	 */
	public static List<AssociationRule> sortRulesByDepl(List<AssociationRule> inRules) {
		TreeSet<ComparableDeplRule> sortedRules = new TreeSet<ComparableDeplRule>();
		List<AssociationRule> rRules = new ArrayList<AssociationRule>();
		for (AssociationRule r : inRules) {
			sortedRules.add(new ComparableDeplRule(r));
		}
		Iterator<ComparableDeplRule> it = sortedRules.iterator();
		while (it.hasNext()) {
			ComparableDeplRule rule = it.next();
			rRules.add(rule.getAssociationRule());
		}
		return rRules;
	}

	/**
	 * Gets the sub lattice of the sets whose count reaches the given support, restricted to subsets of superSet when superSet is a proper subset of all items.
	 * 
	 * @param support
	 *          the support
	 * @param superSet
	 *          the super set
	 * @return the return code_ is SemiLattice
	 */
	@Override
	public SemiLattice getSubLattice(double support, ItemSet superSet) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(support >= 0 && support <= 1, "SetDictionary::getMinSubLattice: support>=0.0 && support<=1.0");
		}
		int maxLength = 0;
		int maxlen = longestSet();
		HashMap<ItemSet, ISCPair>[] lattice = new HashMap[maxlen + 1];

		lattice[0] = new HashMap<ItemSet, ISCPair>(2);
		ISCPair oldPair = (ISCPair) kSetList[0].get(empty);
		LatticeSetDescriptor oldLsd = (LatticeSetDescriptor) oldPair.getCounter();
		LatticeSetDescriptor ld = new LatticeSetDescriptor(oldLsd);
		ISCPair newPair = new ISCPair(empty, ld);
		lattice[0].put(empty, newPair);
		// The support fraction becomes a count: 0.1 of 500 transactions requires a count of at
		// least 50.
		double minCount = support * oldLsd.getCount();

		// Filtering by superSet is skipped when it has as many items as there are stored
		// singletons, that is, when it covers every item.
		if (superSet != null && maxlen != 0 && (superSet.length() != kSetList[1].size())) {
			// keep only subsets of superSet
			for (int m = 1; m <= maxlen; m++) {
				lattice[m] = new HashMap<ItemSet, ISCPair>((int) (kSetList[m].size() * 1.5) + 1);
				Collection<ISCPair> allPairs = kSetList[m].values();
				for (ISCPair pairs : allPairs) {
					oldLsd = (LatticeSetDescriptor) pairs.getCounter();
					ItemSet oldSet = (ItemSet) pairs.getSet();
					if ((oldLsd.getCount() >= minCount) && oldSet.isSubsetOf(superSet)) {
						ld = new LatticeSetDescriptor(oldLsd);
						newPair = new ISCPair(oldSet, ld);
						lattice[m].put(oldSet, newPair);
					}
				}
				maxLength = m;
				// a level with at most m sets cannot produce a larger level
				if (lattice[m].size() <= m) {
					break;
				}

			}
		}
		else { // keep every set with enough support
			for (int m = 1; m <= maxlen; m++) {
				lattice[m] = new HashMap<ItemSet, ISCPair>((int) (kSetList[m].size() * 1.5) + 1);
				Collection<ISCPair> allPairs = kSetList[m].values();
				for (ISCPair pairs : allPairs) {
					oldLsd = (LatticeSetDescriptor) pairs.getCounter();

					if ((oldLsd.getCount() >= minCount)) {
						ItemSet iset = (ItemSet) pairs.getSet();
						ld = new LatticeSetDescriptor(oldLsd);
						newPair = new ISCPair(iset, ld);
						lattice[m].put(iset, newPair);
					}
				}
				maxLength = m;
				if (lattice[m].size() <= m) {
					break;
				}
			}
		}

		int numSets = 1; // the empty set;
		// now make sure that the maximum actual sizes will be used
		if (lattice[maxLength].size() == 0)
			lattice[maxLength--] = null;
		if (maxLength < maxlen) {
			HashMap<ItemSet, ISCPair>[] newLattice = new HashMap[maxLength + 1];
			for (int k = 0; k <= maxLength; k++) {
				newLattice[k] = lattice[k];
			}
			lattice = newLattice;
			newLattice = null;
		}
		for (int level = 1; level <= maxLength; level++) {
			numSets += lattice[level].size();
		}
		// The new dictionary shares the copied descriptors. Its adjacency lists are then trimmed
		// to the sets that survived the filter.
		SetDictionary newDict = new SetDictionary(lattice, numSets, maxLength, false);
		newDict.cleanLattice();
		return newDict;
	} // end of getSubLattice

	/**
	 * This method produces a sublattice with the sets that overlap the base set or can be extended by one of its items.
	 * 
	 * @param support
	 *          the support
	 * @param baseSet
	 *          the base set
	 * @return SemiLattice object
	 */
	@Override
	public SemiLattice getMinSubLattice(double support, ItemSet baseSet) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(support >= 0 && support <= 1, "SetDictionary::getMinSubLattice: support>=0.0 && support<=1.0");
			ContractAssert.PreCondition(baseSet != null, "SetDictionary::getMinSubLattice: baseSet!=null");
		}
		int numBase = baseSet.length();
		int maxItems = kSetList[1].size();
		int maxLength = 0;
		int maxlen = longestSet();
		HashMap<ItemSet, ISCPair>[] lattice = new HashMap[maxlen + 1];

		lattice[0] = new HashMap<ItemSet, ISCPair>(2);
		ISCPair oldPair = (ISCPair) kSetList[0].get(empty);
		LatticeSetDescriptor oldLsd = (LatticeSetDescriptor) oldPair.getCounter();
		LatticeSetDescriptor ld = new LatticeSetDescriptor(oldLsd);
		ISCPair newPair = new ISCPair(empty, ld);
		lattice[0].put(empty, newPair);
		double minCount = support * oldLsd.getCount();

		// otherwise the result is a degenerate lattice with the empty set only
		if (numBase > 0 && maxItems > 0) {
			for (int m = 1; m <= maxlen; m++) {
				lattice[m] = new HashMap<ItemSet, ISCPair>((int) (kSetList[m].size() * 1.5) + 1);
				Collection<ISCPair> allPairs = kSetList[m].values();
				for (ISCPair pairs : allPairs) {
					oldLsd = (LatticeSetDescriptor) pairs.getCounter();
					ItemSet oldSet = (ItemSet) pairs.getSet();
					// A set is kept when it shares an item with baseSet or can be extended by one
					// of baseSet's items.
					if ((oldLsd.getCount() >= minCount) && (oldSet.hasOverlap(baseSet) || baseSet.hasOverlap(oldLsd.getAdjacentItems()))) {

						ld = new LatticeSetDescriptor(oldLsd);
						newPair = new ISCPair(oldSet, ld);
						lattice[m].put(oldSet, newPair);
					}
				}
				maxLength = m;
				// a level with at most m sets cannot produce a larger level
				if (lattice[m].size() <= m && m < maxlen) {
					if (lattice[m].size() == 0) {
						maxLength--;
						lattice[m] = null;
					}
					HashMap<ItemSet, ISCPair>[] newLattice = new HashMap[maxLength + 1];
					for (int k = 0; k <= maxLength; k++) {
						newLattice[k] = lattice[k];
					}
					lattice = newLattice;
					newLattice = null;
					break;
				}
			}
		}
		int numSets = 1; // the empty set;
		for (int level = 1; level <= maxLength; level++) {
			numSets += lattice[level].size();
		}
		SetDictionary newDict = new SetDictionary(lattice, numSets, maxLength, false);
		newDict.cleanLattice();
		return newDict;
	} // (method getMinSubLattice)

	/**
	 * Method getItemsWithRecommendations. Returns the items whose singleton set has at least one adjacent item in the lattice.
	 * 
	 * @return ItemSet
	 */
	@Override
	public ItemSet getItemsWithRecommendations() {
		ItemSet result;
		if (!latticeBuilt || (longestSet() == 0))
			result = new ItemSet();
		else {
			// Sized for all singletons. Only the first count entries are used to build the result.
			int[] items = new int[countSetsOfSize(1)];
			int count = 0;
			Collection<ISCPair> allPairs = kSetList[1].values();
			for (ISCPair apair : allPairs) {
				// get the number of adjacent cells in lattice
				LatticeSetDescriptor lsd = (LatticeSetDescriptor) apair.getCounter();
				if (lsd.getNAdjacent() > 0) {
					ItemSet oldSet = (ItemSet) apair.getSet();

					int item = oldSet.getItemAt(0);
					items[count] = item;
					count++;
				}
			}
			result = new ItemSet(items, count);
		}
		return result;
	}

	/**
	 * Next level. Does nothing.
	 */
	public void nextLevel() {
	}

	/**
	 * Gets the max set size.
	 * 
	 * @return the maxSetSize
	 */
	public int getMaxSetSize() {
		return maxSetSize;
	}

	/**
	 * Method readObjectXML. Reads nothing.
	 * 
	 * @param inf
	 *          XML document segment
	 * @return always 0
	 */
	public int readObjectXML(BufferedReader inf) {
		int count = 0;
		return count;
	}

	/**
	 * method writeObjectXML. Writes nothing.
	 * 
	 * @param outf
	 *          the outf
	 * @return always 0
	 */
	public int writeObjectXML(OutputStreamWriter outf) {
		int count = 0;
		return count;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Layout: store counters, optional settings, the longest level, the empty-set count, then
		// each level's size followed by its sets and counts. Only counts are written, so lattice
		// links are not kept.
		dataOutput.writeInt(setsInStore);
		dataOutput.writeInt(maxInStoreSets);
		dataOutput.writeInt(leaveInMainStoreCount);
		if (dictSettings != null) {
			dataOutput.writeBoolean(true);
			dictSettings.writeObject(dataOutput);
		}
		int longestset = longestSet();
		dataOutput.writeInt(longestset);

		dataOutput.writeInt(getCountOfEmpty());
		for (int i = 1; i <= longestset; i++) {
			dataOutput.writeInt(kSetList[i].size());
			Collection<ISCPair> pairs = kSetList[i].values();
			for (ISCPair pair : pairs) {
				ItemSet aset = (ItemSet) pair.getSet();
				aset.writeObject(dataOutput);
				int count = pair.getCounter().getCount();
				dataOutput.writeInt(count);
			}
		}

	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		setsInStore = dataInput.readInt();
		maxInStoreSets = dataInput.readInt();
		leaveInMainStoreCount = dataInput.readInt();
		dictSettings = new DictionarySettings();
		if (dataInput.readBoolean()) {
			dictSettings.readObject(dataInput);
		}

		int maxLen = dataInput.readInt();
		maxSetSize = maxLen + 1;
		latticeBuilt = false;
		cancel = false;
		cancelling = false;
		goodResult = new SPSSMCStatus();
		empty = new ItemSet();
		// Levels run from 0 to maxLen, plus one empty level above them that is created at the end.
		// That level stays empty so that lookups one length above the longest set find an empty
		// map.
		kSetList = new HashMap[maxLen + 2]; // one extra, empty level above the longest set
		sigSize = dictSettings.getSigSize();
		dictSignature = new BitSet(sigSize);

		kSetList[0] = new HashMap<ItemSet, ISCPair>(2);
		int nTrans = dataInput.readInt();
		// Counts are restored as plain SetDescriptors, so latticeBuilt stays false until
		// buildLattice() is called again.
		SetDescriptor sd = new SetDescriptor();
		sd.setCount(nTrans);
		ISCPair pair = new ISCPair(empty, sd);
		kSetList[0].put(empty, pair);

		// The number of probe sets matches the level array, so every level from 0 to maxLen + 1
		// has one.
		int nFixed = maxLen + 2;
		int[] temp = new int[nFixed];
		for (int j = 0; j < nFixed; j++) {
			temp[j] = j + 1;
		}
		fixedSets = new ItemSet[nFixed];
		for (int i = 0; i < fixedSets.length; i++) {
			fixedSets[i] = new ItemSet(temp, i);
		}

		for (int i = 1; i <= maxLen; i++) {
			int nItems = dataInput.readInt();
			kSetList[i] = new HashMap<ItemSet, ISCPair>((int) (nItems * 1.6));
			for (int j = 0; j < nItems; j++) {
				ItemSet set = new ItemSet();
				set.readObject(dataInput);
				int count = dataInput.readInt();
				sd = new SetDescriptor();
				sd.setCount(count);
				pair = new ISCPair(set, sd);
				kSetList[i].put(set, pair);
			}
		} // for i
		kSetList[maxLen + 1] = new HashMap<ItemSet, ISCPair>();

		return this;
	} // method readObject

	/**
	 * Sorts the rules by the given criterion and keeps only the first maxNumRules of them.
	 * 
	 * @param theRules
	 * @param ruleCrit
	 * @param maxNumRules
	 * @return the sorted and truncated rules
	 */
	public static List<AssociationRule> sortAndFilterRules(List<AssociationRule> theRules, AssociationAlgorithmSettings.RuleCriterion ruleCrit, int maxNumRules) {
		if (ruleCrit == AssociationAlgorithmSettings.RuleCriterion.Confidence) {
			theRules = sortRulesByConfidence(theRules);
		}
		else if (ruleCrit == AssociationAlgorithmSettings.RuleCriterion.RuleSupport) {
			theRules = sortRulesBySupport(theRules);
		}
		else if (ruleCrit == AssociationAlgorithmSettings.RuleCriterion.Lift) {
			theRules = sortRulesByLift(theRules);
		}
		else if (ruleCrit == AssociationAlgorithmSettings.RuleCriterion.AntSupport) {
			theRules = sortRulesByAntSupport(theRules);
		}
		else if (ruleCrit == AssociationAlgorithmSettings.RuleCriterion.Deployability) {
			theRules = sortRulesByDepl(theRules);
		}
		// Cut the tail:
		while (theRules.size() > maxNumRules) {
			theRules.remove(theRules.size() - 1);
		}
		return theRules;
	}

	private Comparator<AssociationRule> generateCompareForRule(AssociationAlgorithmSettings.RuleCriterion ruleCrit) {
		// Confidence order is the default for any criterion not listed here.
		Comparator<AssociationRule> ret = compConfidence;
		if (ruleCrit == AssociationAlgorithmSettings.RuleCriterion.Confidence) {
			ret = compConfidence;
		}
		else if (ruleCrit == AssociationAlgorithmSettings.RuleCriterion.RuleSupport) {
			ret = compRuleSupport;
		}
		else if (ruleCrit == AssociationAlgorithmSettings.RuleCriterion.Lift) {
			ret = compLift;
		}
		else if (ruleCrit == AssociationAlgorithmSettings.RuleCriterion.AntSupport) {
			ret = compAntSupport;
		}
		else if (ruleCrit == AssociationAlgorithmSettings.RuleCriterion.Deployability) {
			ret = compDeployability;
		}
		return ret;
	} // end generateCompareForRule

	private Comparator<AssociationRule> compConfidence = new Comparator<AssociationRule>() { // compare The rule Confidence
		@Override
		public int compare(AssociationRule o1, AssociationRule o2) {
			int ret = new ComparableRule(o1).compareTo(new ComparableRule(o2));
			return ret;
		}
	};

	private Comparator<AssociationRule> compRuleSupport = new Comparator<AssociationRule>() { // compare the Rule Support
		@Override
		public int compare(AssociationRule o1, AssociationRule o2) {
			int ret = new ComparableSupRule(o1).compareTo(new ComparableSupRule(o2));
			return ret;
		}
	};

	private Comparator<AssociationRule> compLift = new Comparator<AssociationRule>() { // compare the Rule Lift
		@Override
		public int compare(AssociationRule o1, AssociationRule o2) {
			int ret = new ComparableLiftRule(o1).compareTo(new ComparableLiftRule(o2));
			return ret;
		}
	};

	private Comparator<AssociationRule> compAntSupport = new Comparator<AssociationRule>() { // compare the Antecedent Support
		@Override
		public int compare(AssociationRule o1, AssociationRule o2) {
			int ret = new ComparableAntSupRule(o1).compareTo(new ComparableAntSupRule(o2));
			return ret;
		}
	};

	private Comparator<AssociationRule> compDeployability = new Comparator<AssociationRule>() { // compare the Rule Deployability
		@Override
		public int compare(AssociationRule o1, AssociationRule o2) {
			int ret = new ComparableDeplRule(o1).compareTo(new ComparableDeplRule(o2));
			return ret;
		}
	};

} // end of class SetDictionary
