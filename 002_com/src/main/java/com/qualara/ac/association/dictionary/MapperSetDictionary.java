/*
 * Stores one level of item sets, all of length maxSetSize, each with its counter, and answers
 * questions about the level one item shorter. Callers add candidates with addSet, raise their
 * counts with incrementCount and read them with getDescriptor. hasSet matches shorter subsets
 * against prevSets, and itemOk tests single items against a bit signature built from prevSets'
 * items. Lookups from raw int arrays refill one of two shared probe sets instead of allocating a
 * key. After counting, prepareResultObjects splits the sets and counts into partitions that
 * getResultObject returns, while excludeItemSets and the rejected-set methods let callers drop or
 * mark sets.
 */
package com.qualara.ac.association.dictionary;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.model.associationmodel.AssociationContractConst;
import com.qualara.ac.association.contract.ContractAssert;
import com.qualara.ac.association.settings.DictionarySettings;
import com.qualara.ac.association.util.AssociationErrorCodes;
import com.qualara.ac.association.util.MCErrorCodes;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * A dictionary suitable for the inducer.
 * <p>
 * Sets of length maxSetSize are kept in memory in a hash map together with
 * their counters. The sets of the previous level (one item shorter) are kept as
 * well, and a signature of their items is used for quick item checks.
 */

public class MapperSetDictionary implements MCErrorCodes, AssociationErrorCodes {

	/**
	 * Reusable probe of length maxSetSize: lookup methods refill it with updateItemSet and pass it
	 * to get or contains. It is never stored as a key, since a key whose items change inside a
	 * HashMap could no longer be found.
	 */
	private ItemSet fixedSet;
	/**
	 * Reusable probe one item shorter, matched against prevSets by the hasSet overloads that take
	 * arrays.
	 */
	private ItemSet fixedSet1Less;

	/**
	 * Maps the current level's sets to pairs holding the set and its counter; incrementCount only
	 * looks entries up and never creates them.
	 */
	private HashMap<ItemSet, ISCPair> kSetList;

	/*
	 * We maintain 1-less itemsets in memory to facilitate the generation process
	 */
	private HashSet<ItemSet> prevSets;
	/**
	 * Sets marked by addRejected, kept apart from kSetList, so marking a set neither removes it
	 * nor changes its stored count.
	 */
	private HashSet<ItemSet> rejectedSets;
	/**
	 * Capacity limit from the settings; only addSet(int[], int, SetCounter) checks it.
	 */
	private int maxInStoreSets;
	/**
	 * Raised by every addSet call, including calls that replace an existing key, and not lowered
	 * by excludeItemSets, so it counts insertions rather than distinct entries.
	 */
	private int setsInStore;
	private int maxSetSize;

	/**
	 * Item i sets bit i % sigSize, so a clear bit proves no recorded item has that remainder,
	 * while a set bit may come from a different item; with sigSize 64, items 3 and 67 share bit 3.
	 */
	private BitSet dictSignature;
	private int sigSize;

	private DictionarySettings dictSettings;

	/*
	 * Stored sets with their counts, split into partitions by the hash code of
	 * the set.
	 */
	private ArrayList<ArrayList<Tuple2<ItemSet, Integer>>> results = null;



	/**
	 * prevSets is kept by reference, not copied. A null prevSets leaves every signature bit clear,
	 * and the array-based hasSet calls dereference it, so setPrevSets must supply a set before
	 * they run.
	 */
	public MapperSetDictionary(int setSize_, DictionarySettings dictSettings_, HashSet<ItemSet> lastLevelSets) {

		maxInStoreSets = dictSettings_.getMaxInStoreSets();
		setsInStore = 0;
		maxSetSize = setSize_;
		dictSettings = dictSettings_;

		/*
		 * Initialize the signatures
		 */
		sigSize = dictSettings.getSigSize();
		dictSignature = new BitSet(sigSize);

		// Capacity only affects when the map resizes: sizes 1, 4 and 5 use the boundary search
		// size, 2 and 3 the set-2/3 size, 6 and 7 half and 8 a quarter of the boundary size minus
		// one, and others the generic size. With a boundary size of 1001, level 6 starts at 500
		// and level 8 at 250.
		switch (setSize_) {
		case 1:
			kSetList = new HashMap<ItemSet, ISCPair>(dictSettings
					.getInitialBoundarySearchSize());
			break;
		case 2:
			kSetList = new HashMap<ItemSet, ISCPair>(dictSettings
					.getInitialHashtableSet23Size());
			break;
		case 3:
			kSetList = new HashMap<ItemSet, ISCPair>(dictSettings
					.getInitialHashtableSet23Size());
			break;
		case 4:
			kSetList = new HashMap<ItemSet, ISCPair>(dictSettings
					.getInitialBoundarySearchSize());
			break;
		case 5:
			kSetList = new HashMap<ItemSet, ISCPair>(dictSettings
					.getInitialBoundarySearchSize());
			break;
		case 6:
			kSetList = new HashMap<ItemSet, ISCPair>(
					(dictSettings.getInitialBoundarySearchSize() - 1) / 2);
			break;
		case 7:
			kSetList = new HashMap<ItemSet, ISCPair>(
					(dictSettings.getInitialBoundarySearchSize() - 1) / 2);
			break;
		case 8:
			kSetList = new HashMap<ItemSet, ISCPair>(
					(dictSettings.getInitialBoundarySearchSize() - 1) / 4);
			break;

		default:
			kSetList = new HashMap<ItemSet, ISCPair>(dictSettings
					.getInitialSetSize());
			break;
		}

		/*
		 * This set will be used in searching for supersets (supersets of the one stored
		 * of the length of maxSetSize).
		 */
		int[] temp = new int[maxSetSize];
		// The items 1..maxSetSize only give the probes their lengths; updateItemSet overwrites
		// them before every lookup.
		for (int j = 0; j < maxSetSize; j++) {
			temp[j] = j + 1;
		}
		fixedSet = new ItemSet(temp, maxSetSize);
		fixedSet1Less = new ItemSet(temp, maxSetSize - 1);

		/*
		 * This set will be used in checking for 1-less itemsets
		 */
		prevSets = lastLevelSets;

		/*
		 * Store the signatures
		 */
		if (prevSets != null && !prevSets.isEmpty()) {
			// Each item of each previous-level set sets its signature bit, so itemOk can later
			// reject items absent from all of them.
			for (ItemSet its : lastLevelSets) {
				setSignature(its);
			}
		}

		/*
		 * Initialize rejectedSets
		 */
		rejectedSets = new HashSet<ItemSet>();

	}

	// ---------------------------------------------------------------------

	public void setupDiskBasedDict() {
		// currently a no op
	}

	// ---------------------------------------------------------------------

	public HashSet<ItemSet> getPrevSets() {
		// Returns the shared set itself, not a copy.
		return this.prevSets;
	}

	// ---------------------------------------------------------------------

	public void setPrevSets(HashSet<ItemSet> prevSets) {
		// prevSets is replaced, but signature bits already set stay set, so itemOk afterwards
		// reflects the union of old and new sets unless clearSignature() ran first.
		this.prevSets = prevSets;

		/*
		 * Store the signatures
		 */
		for (ItemSet its : prevSets) {
			setSignature(its);
		}

	}

	// ---------------------------------------------------------------------

	public int getSetsInStore() {
		return setsInStore;
	}

	// ---------------------------------------------------------------------

	public boolean hasSet(int[] set, int[] seq, int length)
			throws DictionaryFailure {

		// Contract checks run only while DICT_ENFORCE_PRE is true; here they require seq to index
		// into set, length at most maxSetSize, and the selected items in non-decreasing order.
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set.length >= length,
					"set.length>=length");
			ContractAssert.PreCondition(seq.length >= length,
					"seq.length>=length");

			/*
			 * check the index
			 */

			boolean condition = true;
			for (int t = 0; t < length; t++) {
				condition = condition && seq[t] <= set.length && 0 <= seq[t];
			}
			ContractAssert.PreCondition(condition, "invalid index");
			ContractAssert.PreCondition(length <= maxSetSize,
					"length<=maxSetSize");
			ContractAssert.PreCondition(length >= 0, "length>=0");
			condition = true;
			for (int t = 1; t < length; t++) {
				condition = condition && set[seq[t - 1]] <= set[seq[t]];
			}
			ContractAssert.PreCondition(condition, "set unordered");
		}

		boolean result = false;

		/*
		 * Check if the <setLen>-1 sub-sets are there
		 */
		fixedSet1Less.updateItemSet(set, seq);
		// The probe takes the items of set chosen by seq and is compared with prevSets; length is
		// used only by the contract checks.
		if (prevSets.contains(fixedSet1Less)) {
			result = true;
		}
		return result;
	}

	// ---------------------------------------------------------------------

	public boolean hasSet(int[] set, int length) {

		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set.length >= length,
					"set.length>=length");
			ContractAssert.PreCondition(length >= 0, "non-negative length");
			// Under contracts the array must hold exactly a previous-level set, length
			// maxSetSize-1, matching the shorter probe.
			ContractAssert.PreCondition(length == maxSetSize - 1,
					"length==maxSetSize-1");

		}

		boolean result = false;

		/*
		 * Check if the length-1 sub-set are there
		 */
		fixedSet1Less.updateItemSet(set);

		if (prevSets.contains(fixedSet1Less)) {
			result = true;
		}
		return result;
	}

	// ---------------------------------------------------------------------

	public boolean hasSet(ItemSet aSet) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(aSet != null, "aSet!=null");

		}

		boolean result = false;

		/*
		 * Check if aSet is there
		 */
		if (aSet.length() == maxSetSize - 1) {
			// Reached only for length maxSetSize-1; any other length reports false without
			// consulting prevSets.
			result = prevSets.contains(aSet);
		}
		return result;
	}

	// ---------------------------------------------------------------------

	public SetCounter getDescriptor(ItemSet aSet) {

		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(aSet != null, "aSet!=null");

		}

		SetCounter result = null;
		// Only current-level sets are stored, so other lengths return null without a lookup. The
		// counter returned is the stored one, and changes to it change the dictionary's count.
		if (aSet.length() == maxSetSize) {
			ISCPair aPair = kSetList.get(aSet);
			if (aPair != null) {
				result = aPair.getCounter();
			}
		}
		return result;
	}

	// ---------------------------------------------------------------------

	public SetCounter getDescriptor(int[] set, int length) {

		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set.length >= length,
					"set.length>=length");
			ContractAssert.PreCondition(length >= 0, "non-negative length");
			ContractAssert.PreCondition(length <= maxSetSize,
					"length<=maxSetSize");
		}
		SetCounter counter = null;
		HashMap<ItemSet, ISCPair> theTable = kSetList;
		// Shorter arrays return null; for a full-length array the shared probe is refilled from
		// set and used as the key.
		if (length == maxSetSize) {
			fixedSet.updateItemSet(set);
			ISCPair aPair = theTable.get(fixedSet);
			if (aPair != null) {
				counter = aPair.getCounter();
			}
		}
		return counter;
	}

	// ---------------------------------------------------------------------

	public int addSet(int[] set, int length, SetCounter counter)
			throws DictionaryFailure {

		if (AssociationContractConst.DICT_ENFORCE_PRE) {

			ContractAssert.PreCondition(set.length >= length,
					"set.length>=length");
			ContractAssert.PreCondition(length == maxSetSize,
					"length==maxSetSize");
			ContractAssert.PreCondition(counter != null, "counter!=null");
			ContractAssert.PreCondition(counter.getCount() >= 0,
					"counter.getCount()>=0");

		}

		// Every addSet overload returns 0; this overload reports failure only through the
		// ACException below.
		int result = 0;
		// A new ItemSet, not the shared probe, becomes the key, since the probes are refilled on
		// every lookup.
		ItemSet keySet = new ItemSet(set, length);
		ISCPair aPair = new ISCPair(keySet, counter);

		/*
		 * Store in memory
		 */
		HashMap<ItemSet, ISCPair> theTable = kSetList;
		// With a limit of 1000, the 1001st call throws ACException with OUT_OF_MEMORY and stores
		// nothing. Adding a set already present replaces its pair and counter but still raises
		// setsInStore.
		if (setsInStore < maxInStoreSets) {
			theTable.put(keySet, aPair);
			setsInStore++;
		} else {
			throw new ACException(ACMessages.OUT_OF_MEMORY);
		}

		return result;
	}

	// ---------------------------------------------------------------------

	public int addSet(int[] set, int[] seq, int length, SetCounter counter)
			throws DictionaryFailure {

		// Under contracts the items chosen by seq must be strictly increasing, unlike the
		// non-decreasing order hasSet accepts.
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(seq != null, "seq!=null");

			ContractAssert.PreCondition(set.length >= length,
					"set.length>=length");
			ContractAssert.PreCondition(seq.length >= length,
					"seq.length>=length");

			/*
			 * check the index
			 */
			boolean condition = true;
			for (int t = 0; t < length; t++) {
				condition = condition && seq[t] <= set.length && 0 <= seq[t];
			}
			ContractAssert.PreCondition(condition, "invalid index");

			ContractAssert.PreCondition(length == maxSetSize,
					"length==maxSetSize");
			condition = true;
			for (int t = 1; t < length; t++) {
				condition = condition && set[seq[t - 1]] < set[seq[t]];
			}
			if (!condition) {
				System.out.println("set: " + set[0] + " " + set[1] + ", seq: "
						+ seq[0] + seq[1]);
			}
			ContractAssert.PreCondition(condition, "set[seq[t-1]]<set[seq[t]]");
			ContractAssert.PreCondition(counter != null, "counter!=null");
			ContractAssert.PreCondition(counter.getCount() >= 0,
					"counter.getCount()>=0");

		}

		int result = 0;
		// The key takes the items of set selected by seq; this overload stores without consulting
		// maxInStoreSets.
		ItemSet keySet = new ItemSet(set, seq, length);
		ISCPair aPair = new ISCPair(keySet, counter);

		/*
		 * Store in memory
		 */

		kSetList.put(keySet, aPair);
		setsInStore++;

		return result;
	}

	// ---------------------------------------------------------------------

	public int addSet(ItemSet aSet, SetCounter counter) throws DictionaryFailure {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(aSet != null, "aSet!=null");
			ContractAssert.PreCondition(counter != null, "counter!=null");
			ContractAssert.PreCondition(aSet.length() == maxSetSize,
					"aSet.length()==maxSetSize");
			ContractAssert.PreCondition(counter.getCount() >= 0,
					"counter.getCount()>=0");
		}
		int result = 0;
		// aSet itself becomes the key, so its items must not change afterwards or the HashMap can
		// no longer find it; no capacity check applies here.
		ISCPair aPair = new ISCPair(aSet, counter);

		/*
		 * Store in memory
		 */
		HashMap<ItemSet, ISCPair> theTable = kSetList;

		{
			theTable.put(aSet, aPair);
			setsInStore++;
		}

		return result;
	}

	// ---------------------------------------------------------------------

	public SetCounter incrementCount(int[] set, int length) {
		/* set dimension is the length of the storing set */
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set.length >= length,
					"set.length>=length");
			ContractAssert.PreCondition(length == maxSetSize,
					"length==maxSetSize");
		}
		SetCounter acounter = null;
		ISCPair aPair = null;
		HashMap<ItemSet, ISCPair> theTable = kSetList;
		// Only sets already added are counted: a miss returns null and adds nothing, while a hit
		// increments the stored counter in place and returns it.
		fixedSet.updateItemSet(set);
		aPair = theTable.get(fixedSet);
		if (aPair != null) {
			acounter = (SetCounter) aPair.getCounter();
		}

		/*
		 * Increment count
		 */
		if (acounter != null) {
			acounter.incrementCount();
		}

		return acounter;
	}

	// ---------------------------------------------------------------------

	public SetCounter incrementCount(int[] set, int[] seq, int length)
			throws DictionaryFailure {

		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(seq != null, "seq!=null");

			ContractAssert.PreCondition(set.length >= length,
					"set.length>=length");
			ContractAssert.PreCondition(seq.length >= length,
					"seq.length>=length");

			/*
			 * check the index
			 */
			boolean condition = true;
			for (int t = 0; t < length; t++) {
				condition = condition && seq[t] <= set.length && 0 <= seq[t];
			}
			ContractAssert.PreCondition(condition, "invalid index");

			ContractAssert.PreCondition(length == maxSetSize,
					"length==maxSetSize");
			condition = true;
			for (int t = 1; t < length; t++) {
				condition = condition && set[seq[t - 1]] < set[seq[t]];
			}

		}
		SetCounter acounter = null;
		ISCPair aPair = null;
		HashMap<ItemSet, ISCPair> theTable = kSetList;

		{
			// Same as the plain array version, but the probe takes only the items of set chosen by
			// seq, so no new ItemSet is built.
			fixedSet.updateItemSet(set, seq);
			aPair = theTable.get(fixedSet);
			if (aPair != null) {
				acounter = (SetCounter) aPair.getCounter();
			}
		}

		/*
		 * Increment count
		 */
		if (acounter != null) {
			acounter.incrementCount();
		}

		return acounter;
	}

	// ---------------------------------------------------------------------

	public SetCounter incrementCount(int[] set, int[] seq, int length,
			int freq) throws DictionaryFailure {
		/* set dimension is the length of the storing set */

		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(seq != null, "seq!=null");

			ContractAssert.PreCondition(set.length >= length,
					"set.length>=length");
			ContractAssert.PreCondition(seq.length >= length,
					"seq.length>=length");

			ContractAssert.PreCondition(freq > 0, "freq>0");

			/*
			 * check the index
			 */
			boolean condition = true;
			for (int t = 0; t < length; t++) {
				condition = condition && seq[t] <= set.length && 0 <= seq[t];
			}
			ContractAssert.PreCondition(condition, "invalid index");
			ContractAssert.PreCondition(length <= maxSetSize,
					"length<=maxSetSize");
			ContractAssert.PreCondition(length >= 0, "length>=0");
			condition = true;
			for (int t = 1; t < length; t++) {
				condition = condition && set[seq[t - 1]] < set[seq[t]];
			}

		}

		SetCounter acounter = null;
		ISCPair aPair = null;

		fixedSet.updateItemSet(set, seq);
		aPair = kSetList.get(fixedSet);
		if (aPair != null) {
			acounter = aPair.getCounter();
		}

		/*
		 * Increment count
		 */
		if (acounter != null) {
			// Adds freq in one step, so one lookup covers freq occurrences; a count of 4 with freq
			// 3 becomes 7.
			acounter.incrementCount(freq);

		}

		return acounter;
	}

	// ---------------------------------------------------------------------

	public SetCounter incrementCount(ItemSet aSet) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(aSet != null, "aSet!=null");
		}
		SetCounter acounter = null;
		ISCPair aPair;

		// aSet is the lookup key directly, so any ItemSet equal to a stored one finds its entry; a
		// miss returns null.
		aPair = (ISCPair) kSetList.get(aSet);

		if (aPair != null) {
			/* aSet found */
			acounter = aPair.getCounter();
			acounter.incrementCount();
		}

		return acounter;
	}

	// ---------------------------------------------------------------------

	public SetCounter incrementCount(ItemSet aSet, int freq) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(aSet != null, "aSet!=null");
		}
		SetCounter acounter = null;
		ISCPair aPair;

		aPair = (ISCPair) kSetList.get(aSet);

		if (aPair != null) {
			/* aSet found */
			acounter = aPair.getCounter();
			acounter.incrementCount(freq);
		}
		return acounter;
	}

	// ---------------------------------------------------------------------

	public void addRejected(ItemSet set) {
		rejectedSets.add(set);
	}

	// ---------------------------------------------------------------------

	public boolean isRejected(ItemSet set) {
		return rejectedSets.contains(set);
	}

	// ---------------------------------------------------------------------

	public boolean isRejected(int[] set, int[] seq) {
		// The shared full-length probe is filled from the items chosen by seq, as in
		// incrementCount, and matched against the rejected sets.
		fixedSet.updateItemSet(set, seq);
		return rejectedSets.contains(fixedSet);
	}

	// ---------------------------------------------------------------------

	void setSignature(ItemSet set) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(set.length() <= maxSetSize,
					"set.length()<=maxSetSize");
		}
		int n = set.length();
		for (int j = 0; j < n; j++) {
			// Items are expected to be non-negative, since a negative item gives a negative
			// remainder, which BitSet.set rejects with IndexOutOfBoundsException.
			int indexToSet = set.getItemAt(j) % sigSize;
			dictSignature.set(indexToSet);
		}

	}

	// ---------------------------------------------------------------------

	void clearSignature(ItemSet set) {
		if (AssociationContractConst.DICT_ENFORCE_PRE) {
			ContractAssert.PreCondition(set != null, "set!=null");
			ContractAssert.PreCondition(set.length() <= maxSetSize,
					"set.length()<=maxSetSize");
		}
		int n = set.length();
		for (int j = 0; j < n; j++) {
			// Each bit is shared by all items with the same remainder, so this also clears the bit
			// for any other recorded item mapped there.
			int indexToSet = set.getItemAt(j) % sigSize;
			dictSignature.clear(indexToSet);
		}
	}

	// ---------------------------------------------------------------------

	void clearSignature() {
		// Covers 0..sigSize-1, every index setSignature can set for non-negative items.
		for (int i = 0; i < sigSize; i++) {
			dictSignature.clear(i);
		}
	}

	// ---------------------------------------------------------------------

	public boolean itemOk(int anItem) {
		// false means no recorded item shares anItem's remainder, so anItem is in no
		// previous-level set; true only means it may be. With sigSize 64 and only item 67
		// recorded, itemOk(3) is true.
		int indexToGet = anItem % sigSize;
		/* check the entry in the signature table */
		return dictSignature.get(indexToGet);
	}

	// ---------------------------------------------------------------------
	/*
	 * This method is used in outputing frequent sets. It splits the stored sets
	 * and their counts into nResults partitions by the hash code of the set.
	 */
	public void prepareResultObjects(int nResults) {

		// Raising a count below 1 to 1 keeps the modulo below from dividing by zero and gives
		// every set a partition.
		if (nResults < 1)
			nResults = 1;

		/****
		 * Initialize a structure for the return
		 ****/
		results = new ArrayList<ArrayList<Tuple2<ItemSet, Integer>>>(nResults);
		// Each call builds fresh lists, replacing any partitions from an earlier call.
		for (int i = 0; i < nResults; i++) {
			results.add(new ArrayList<Tuple2<ItemSet, Integer>>());
		}
		/****
		 * Fill with the hash table
		 ****/
		Collection<ISCPair> allPairs = kSetList.values();
		for (ISCPair pair : allPairs) {
			// hashCode may be negative, so the index is taken with floorMod to stay in range;
			// with 3 partitions a hash of -4 gives 2.
			int index = Math.floorMod(pair.getSet().hashCode(), nResults);
			// Each tuple holds the stored set and its count at this moment as a value, so later
			// increments do not change it; sets with equal hash codes share a partition.
			results.get(index).add(new Tuple2<ItemSet, Integer>(pair
					.getSet(), pair.getCounter().getCount()));
		}
	}

	// --------------------------------------------------------------------

	public List<Tuple2<ItemSet, Integer>> getResultObject(
			int i) {
		// Returns null before prepareResultObjects or for an index outside the partitions;
		// otherwise the partition list itself, so changes to it show in later calls.
		if (results != null && i >= 0 && i < results.size())
			return results.get(i);
		else
			return null;
	}

	// -------------------------------------------------------------------------

	public void excludeItemSets(Collection<ItemSet> badItemSets) {
		for (ItemSet it : badItemSets) {
			// Removes entries from kSetList only: setsInStore, the signature and rejectedSets stay
			// unchanged, and sets not stored are ignored.
			kSetList.remove(it);
		}
	}
}
