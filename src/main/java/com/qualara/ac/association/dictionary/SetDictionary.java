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
import com.qualara.ac.association.util.SPSSMCStatus;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * The dictionary class for the Apriori/CARMA algorithm
 * @see SetDescriptor
 * @see LatticeSetDescriptor
 */
public class SetDictionary
        implements SemiLattice, ACSerializable, MCErrorCodes,
        AssociationErrorCodes {
    /**
     * the serial version for serializable class
     */
    private static final long serialVersionUID = 1L;
    /**
     * The array of pre allocated 1,2,3 item sets for use with degree of
     * performance
     */
    private ItemSet fixedSets[];
    /**
     * An array of hashtables, indexed by set size. Each hashtable contains a
     * number of itemsets of distinct lengths. Each distinct itemset maps to
     * either an SetDescriptor or a LatticeSetDescriptor
     * @see ItemSet
     * @see SetDescriptor
     * @see LatticeSetDescriptor
     */
    private HashMap<ItemSet, ISCPair> kSetList[];

    /**
     * The maximum number of itemsets in the dictionary.
     */
    private int maxInStoreSets;
    /**
     * The current number of itemsets in the dictionary
     */
    private int setsInStore;
    /**
     * flag to decide whether we are to spill sets to disk. the decision is up
     * to the implementing dictionary
     */
    private boolean diskSpill;
    /**
     * the disk based dictionary, backing up the in memory dictionary,
     * transient as it should be created on-demand and not serialized
     */
    private transient DiskBasedItemSetDictionary diskBasedDict;

    /**
     * The empty itemset
     */
    private ItemSet empty;
    /**
     * the maximum set size in the dictionary. defines the length of the hashtable array
     */
    private int maxSetSize;
    /**
     * the signature used to prune item sets quickly
     */
    private BitSet dictSignature;
    /**
     * the number item sets, starting from the largest index, to leave in main Dictionary
     */
    private int leaveInMainStoreCount;
    /**
     * the signature bit set size
     */
    private int sigSize;
    /**
     * flag for the cancel request, used before the function actually starts.
     */
    private boolean cancel;
    /**
     * flag for the actual cancelling
     */
    private boolean cancelling;
    /**
     * an ok status
     */
    private SPSSMCStatus goodResult;
    /**
     * vector of association rules
     */
    private Vector<AssociationRule> rules;
    /**
     * whether the lattice is built
     */
    private boolean latticeBuilt;
    /**
     * the dictionary settings chosen by algorithm
     */
    private DictionarySettings dictSettings;
    

    /**
     * A heap of ISC pairs valid for use with a branch and bound algorithm
     * @see SetCounter
     * @see ItemSet
     */
    private class Heap {
        /**
         * a vector of item set - set counter pairs
         * @see ItemSet
         * @see SetCounter
         */
        Vector<ISCPair> items;

        /**
         * Constructor
         * @param initialCapacity The initial capacity of the heap
         */
        private Heap(int initialCapacity) {
            // Index 0 holds a sentinel with count Integer.MAX_VALUE, so the live heap starts at
            // index 1. Then the parent of k is k/2 and the children are 2k and 2k+1.
            items = new Vector<ISCPair>(initialCapacity, 100);
            ItemSet empty = new ItemSet();
            // The sentinel's count is never exceeded, so upHeap stops at index 1 without checking
            // bounds. Removing it would let upHeap walk to index 0 and compare the real root with
            // itself.
            LatticeSetDescriptor sc = new LatticeSetDescriptor(
                    Integer.MAX_VALUE, 0, 0);
            items.add(new ISCPair(empty, sc));
        }

        /**
         * get the size of the heap
         * @return The number of elements on the heap
         */
    	int size() {
            // The sentinel at index 0 is not counted, so an empty heap reports 0.
            return items.size() - 1;
        }

        /**
         * an internal function up the heap one element.
         * @param k the element to be upheap-ed
         */
    	private void upHeap(int k) {
            ISCPair v = (ISCPair) items.elementAt(k);
            SetCounter sv = v.getCounter();
            while (true) {
                // This is the parent index in the 1-based layout. For example, k=5 gives parent 2,
                // and k=1 gives 0, which is the sentinel.
                int test = k / 2;
                ISCPair t = items.elementAt(test);
                SetCounter st = t.getCounter();
                // This is a max-heap on count. The loop stops once the parent's count is strictly
                // larger. On equal counts the new element moves above its parent.
                if (st.getCount() > sv.getCount()) {
                    break;
                }
                items.setElementAt(t, k);
                k = test;
            }
            items.setElementAt(v, k);
        }

        /**
         * clear the heap
         */
    	void clear() {
            // Clearing removes the sentinel as well, so it has to be added back below. Otherwise
            // size() would return -1 and upHeap would have no stop guard.
            items.removeAllElements();
            ItemSet empty = new ItemSet();
            LatticeSetDescriptor sc = new LatticeSetDescriptor(
                    Integer.MAX_VALUE, 0, 0);
            items.add(new ISCPair(empty, sc));
        }

        /**
         * insert a pair into the heap,
         * @param aPair the pair to insert
         */
    	void insert(ISCPair aPair) {
            items.add(aPair);
            upHeap(items.size() - 1);
        }

    	/**
         * down heap one element
         * @param k the element to down heap
         */
    	private void downHeap(int k) {
            ISCPair v = (ISCPair) items.elementAt(k);
            SetCounter sv = v.getCounter();
            int svc = sv.getCount();
            int j;
            // N is the index of the last live element. Element k has a left child only while k <=
            // N/2.
            int N = items.size() - 1;
            while (k <= N / 2) {
                j = k + k;
                ISCPair atJ = (ISCPair) items.elementAt(j);
                SetCounter sAtJ = atJ.getCounter();
                int jc = sAtJ.getCount();
                int aj = jc;
                // A right child exists only when j < N. When j == N there is a left child alone.
                if (j < N) {
                    ISCPair atJp1 = (ISCPair) items.elementAt(j + 1);
                    SetCounter sAtJp1 = atJp1.getCounter();
                    int jc1 = sAtJp1.getCount();
                    if (jc < jc1) {
                        j++;
                        aj = jc1;
                        atJ = atJp1;
                    }
                }
                // The element stops once it is at least as large as the larger child. Using >=
                // means equal counts do not move.
                if (svc >= aj) {
                    break;
                }
                items.setElementAt(atJ, k);
                k = j;
            }
            items.setElementAt(v, k);
        }

        /**
         * remove the max element in the heap
         * @return the top element in the heap, the max element
         */
    	ISCPair remove() {
            // The maximum is always at index 1. The caller must check that size() > 0 first, or
            // this returns the sentinel.
            ISCPair v = (ISCPair) items.elementAt(1);
            int N = items.size() - 1;
            // The last element moves into the root slot and is then sifted down. When N == 1 the
            // root itself is removed, and no downHeap is needed.
            items.setElementAt(items.elementAt(N), 1);
            items.removeElementAt(N);
            if (N > 1) {
                downHeap(1);
            }
            return v;
        }
    }

    /**
     * A standard constructor to count itemsets of a maximum size
     * 
     * @param maxSize
     *            The maximum size of itemset to count
     * @param settings
     *            DictionarySettings object for specific dictionary tuning
     * @param carma
     *            A flag defining whether the dictionary will be used in CARMA
     *            mode
     */
    public SetDictionary(int maxSize, DictionarySettings settings,
            boolean carma) {
        int j;

        // Set instance variables according to parameters and defaults
        maxInStoreSets = settings.getMaxInStoreSets();
        setsInStore = 0;

        leaveInMainStoreCount = settings
                .getLeaveInMainStoreCount();

        latticeBuilt = false;
        cancel = false;
        cancelling = false;
        goodResult = new SPSSMCStatus();
        rules = null;
        maxSetSize = maxSize;
        dictSettings = settings;

       

        // Allocate the array of HashTables
        diskBasedDict = null;
        empty = new ItemSet();
        // There is one map per set length, from 0 to maxSize inclusive. Index 0 holds only the
        // empty set. Its counter's count is the number of transactions.
        kSetList = new HashMap[maxSize + 1];

        sigSize = dictSettings.getSigSize();
        dictSignature = new BitSet(sigSize);

        // Level 0 only ever holds the empty set, so it starts with a small map.
        kSetList[0] = new HashMap<ItemSet, ISCPair>(2);
        if (maxSize > 0) {
            kSetList[1] = new HashMap<ItemSet, ISCPair>(dictSettings
                    .getInitialBoundarySearchSize());
        }

        // Lengths 2 and 3 get their own initial size setting. Lengths 1, 4 and 5 use the
        // boundary-search size.
        if (maxSize > 1) {
            kSetList[2] = new HashMap<ItemSet, ISCPair>(dictSettings
                    .getInitialHashtableSet23Size());
        }

        if (maxSize > 2) {
            kSetList[3] = new HashMap<ItemSet, ISCPair>(dictSettings
                    .getInitialHashtableSet23Size());
        }

        if (maxSize > 3) {
            kSetList[4] = new HashMap<ItemSet, ISCPair>(dictSettings
                    .getInitialBoundarySearchSize());
        }

        if (maxSize > 4) {
            kSetList[5] = new HashMap<ItemSet, ISCPair>(dictSettings
                    .getInitialBoundarySearchSize());
        }

        if (maxSize > 5) {
            // Lengths 6 and 7 start at half the boundary-search size, and length 8 starts at a
            // quarter. For example, a size of 1001 gives 500 for lengths 6 and 7, and 250 for
            // length 8.
            kSetList[6] = new HashMap<ItemSet, ISCPair>(
                    (dictSettings.getInitialBoundarySearchSize() - 1) / 2);
        }

        if (maxSize > 6) {
            kSetList[7] = new HashMap<ItemSet, ISCPair>(
                    (dictSettings.getInitialBoundarySearchSize() - 1) / 2);
        }

        if (maxSize > 7) {
            kSetList[8] = new HashMap<ItemSet, ISCPair>(
                    (dictSettings.getInitialBoundarySearchSize() - 1) / 4);
        }

        if (maxSize > 8) {
            // Every length from 9 up to maxSize uses the generic initial set size.
            for (j = 9; j < kSetList.length; j++) {
                kSetList[j] = new HashMap<ItemSet, ISCPair>(dictSettings
                        .getInitialSetSize());
            }
        }

        // Store a set of ItemSets up to length n
        int nFixed = Math
                .min(dictSettings.getNumberOfFixedSets(), maxSize + 1);
        // temp holds 1..nFixed. It only seeds the reusable lookup keys below, and each key's
        // contents are overwritten before it is used.
        int temp[] = new int[nFixed];
        for (j = 0; j < nFixed; j++) {
			temp[j] = j + 1;
		}

        // fixedSets[i] is a reusable key of length i. It lets length-i lookups avoid creating a
        // new ItemSet each time. nFixed is capped at maxSize+1, so the indices stay within
        // kSetList.
        fixedSets = new ItemSet[nFixed];
        for (int i = 0; i < fixedSets.length; i++) {
            fixedSets[i] = new ItemSet(temp, i);
        }
    }

    /**
     * Flat lattice Constructor with pre-built lattice. This is public for use
     * with deserialization
     * @param lattice the built lattice
     * @param numberOfItemSets total number of item sets in lattice
     * @param maxSize the maximum set size
     * @param carma a flag to indicate
     */
    public SetDictionary(HashMap<ItemSet, ISCPair>[] lattice,
            int numberOfItemSets, int maxSize, boolean carma) {
        int j;

        // Set instance variables according to parameters and defaults
        // for maxInStoreSets, diskSpill, setsInStore and diskBasedDict
        dictSettings = new DictionarySettings();
        maxInStoreSets = dictSettings.getMaxInStoreSets();
        // This constructor takes the given lattice array as kSetList without copying it. It marks
        // the lattice as built, so the caller must pass maps whose values already hold
        // LatticeSetDescriptor counters.
        diskSpill = false; // no spilling of nodes is done with flag lattice
                            // indeed there is no nodes to spill
        setsInStore = numberOfItemSets;

        leaveInMainStoreCount = 0;
        latticeBuilt = true;
        cancel = false;
        cancelling = false;
        goodResult = new SPSSMCStatus();
        rules = null;
        maxSetSize = maxSize;

       

        // Allocate the array of HashTables
        diskBasedDict = null;
        empty = new ItemSet();
        kSetList = lattice;

        sigSize = dictSettings.getSigSize();
        dictSignature = new BitSet(sigSize);

        // Store a set of ItemSets up to length n
        int nFixed = maxSize + 1;
        int temp[] = new int[nFixed];
        for (j = 0; j < nFixed; j++) {
			temp[j] = j + 1;
		}

        fixedSets = new ItemSet[nFixed];
        for (int i = 0; i < fixedSets.length; i++) {
            fixedSets[i] = new ItemSet(temp, i);
        }
    }

    /**
     * constructor for object serialization
     * 
     */
    public SetDictionary() {
    }

    /**
     * Setup disk based dictionary to handle spilling of low priority nodes from
     * main memory
     */
    public void setupDiskBasedDict() {
        // The disk dictionary is consulted only while diskSpill is also true.
        diskBasedDict = new DiskBasedItemSetDictionary(this,
                dictSettings.getSpillDirectoryName(), maxSetSize);
    }

    /**
     * Defines the null level items and their counts
     * @param counter the setdescriptor of the empty set
     * @see SetDescriptor
     */
    public void defineLevel0(SetCounter counter) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(counter != null, "counter!=null");
        }
        // Any existing level-0 entry is replaced. setsInStore is reset to 1, which throws away any
        // earlier count of stored sets.
        ISCPair aPair = new ISCPair(empty, counter); // The items and their
        // count
        kSetList[0].put(empty, aPair);
        setsInStore = 1;
    }

    /**
     * function to get the number of transacitons stored in the dictionary
     * 
     * @return the number of transactions counted
     * @see SemiLattice#getCountOfEmpty()
     */
    public int getCountOfEmpty() {
        // This returns 0 when level 0 has not been defined yet, instead of failing.
        int result = 0;
        SetCounter ans = null;
        ISCPair apair = (ISCPair) (kSetList[0].get(empty));
        if (apair != null) {
			ans = apair.getCounter();
		}
        if (ans != null) {
            result = ans.getCount();
        }
        return result;
    }

    /**
     * Get the count for a single item
     * 
     * @param item
     *            The item to count
     * @return the frequency with which it occurs
     * @see SemiLattice#getCount(int)
     */
    public int getCount(int item) {
        int result = 0;
        SetCounter ans = null;
        // This reuses the shared length-1 key. The method is therefore not reentrant, and it needs
        // fixedSets to have at least two entries.
        fixedSets[1].updateItemSet(item);
        ISCPair apair = (ISCPair) (kSetList[1].get(fixedSets[1]));
        if (apair != null) {
			ans = apair.getCounter();
		}
        if (ans != null) {
            result = ans.getCount();
        }
        return result;
    }

    /**
     * Gets the frequency count for a set of items held in memory.
     * 
     * @param aPtr
     *            The set of items
     * @return the frequency
     * @see SemiLattice#getCount(ItemSet)
     */
    public int getCount(ItemSet aPtr) {
        int result = 0;
        ISCPair apair;
        SetCounter ans = null;
        int len;

        // A null set or a set longer than maxSetSize returns 0 instead of failing. Only the
        // in-memory store is searched; spilled sets are not.
        if ((aPtr != null) && ((len = aPtr.length()) <= maxSetSize)) {
            apair = (ISCPair) (kSetList[len].get(aPtr));
            if (apair != null) {
				ans = apair.getCounter();
			}
            if (ans != null) {
                result = ans.getCount();
            }
        }

        return result;
    }

    /**
     * return the flag on whether the lattice is built
     * @return the flag on whether the lattice is built
     * @see SemiLattice#isLatticeBuilt()
     */
    public boolean isLatticeBuilt() {
        return latticeBuilt;
    }

    /**
     * Gets the number of sets in the store
     * @return the number of sets in the store
     * @see SemiLattice#getSetsInStore()
     */
    public int getSetsInStore() {
        return setsInStore;
    }

    /**
     * Sets the number of sets to leave in main store when part of the node
     * has to move to disk.
     * @param leaveCount the number to leave
     * @see SemiLattice#setLeaveInMainStoreCount(int)
     */
    public void setLeaveInMainStoreCount(int leaveCount) {
        leaveInMainStoreCount = leaveCount;
    }

    /**
     * Sets the maximum number of sets kept in the main store.
     * @param maxInStore max stored sets
     * @see SemiLattice#setMaxInStoreSets(int)
     */
    public void setMaxInStoreSets(int maxInStore) {
        maxInStoreSets = maxInStore;
    }

    /**
     * This method turns the flag to decide if sets are spilled to disk if the
     * cap for the main store is exceeded.
     * @param spill the flag to decide if spilling to disk takes place
     * @see SemiLattice#setSpillToDisk(boolean)
     */
    public void setSpillToDisk(boolean spill) {
        diskSpill = spill;
    }

    /**
     * Marks the dictionary that someone is trying to cancel
     * @see SemiLattice#setCancel()
     */
    public void setCancel() {
        cancel = true;
    }

    /**
     * Do we have a particular set
     * 
     * @param set
     *            An array of integers. The set to query
     * @param length
     *            The length of the set to look at
     * @return Boolean value. True set is in dictionary, false otherwise
     * @see SemiLattice#hasSet(int[], int)
     */
    public boolean hasSet(int set[], int length) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(set.length >= length,
                    "set.length>=length");
            ContractAssert.PreCondition(length >= 0, "non-negative length");
            ContractAssert.PreCondition(length <= maxSetSize,
                    "length<=maxSetSize");
        }
        boolean result = false;

        // The table is fetched before the length check below. A length above maxSetSize therefore
        // fails here if preconditions are not enforced.
        HashMap<ItemSet, ISCPair> theTable = kSetList[length];
        // For short lengths the shared fixed key is overwritten with the query, so the lookup does
        // not allocate. Longer sets get a fresh ItemSet.
        if (length < fixedSets.length) {
            fixedSets[length].updateItemSet(set);
            if (theTable.containsKey(fixedSets[length])) {
                result = true;
            } else if (diskSpill && diskBasedDict != null) {
                try {
                    // An IOException from the disk store is ignored and the result stays false.
                    // Callers see "absent", not an error.
                    result = diskBasedDict.hasSet(fixedSets[length]);
                } catch (IOException e) {
                    // do nothing. returns false and apriori deals with it.
                }
            }
        } else if (length <= maxSetSize) {
            ItemSet testSet1;
            testSet1 = new ItemSet(set, length);
            if (theTable.containsKey(testSet1)) {
                result = true;
            } else if (diskSpill && diskBasedDict != null) {
                try {
                    result = diskBasedDict.hasSet(testSet1);
                } catch (IOException e) {
                    // do nothing should.? Set will be regenerated if found
                    // necessary.
                }
            }
        }
        return result;
    }

    /**
     * Do we have a particular set
     * 
     * @param aSet
     *            The set to query
     * @return Boolean value. True set is in dictionary, false otherwise
     * @see SemiLattice#hasSet(ItemSet)
     */
    public boolean hasSet(ItemSet aSet) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(aSet != null, "aSet!=null");
        }
        boolean result = false;

        if (aSet.length() <= maxSetSize) {
            result = (kSetList[aSet.length()].containsKey(aSet));
            // Disk is consulted only after the in-memory lookup misses, and only when spilling is
            // enabled and a disk store exists.
            if (!result && diskSpill && diskBasedDict != null) {
                try {
                    result = diskBasedDict.hasSet(aSet);
                } catch (IOException e) {
                    // do nothing, should.... already dealt with in calling
                    // function?
                }
            }
        }
        return result;
    }

    /**
     * Get the SetDescriptor for Set aSet
     * 
     * @param aSet
     *            The set to query
     * @return The SetDescriptor matching aSet or null if it isn't found
     * @see SemiLattice#getDescriptor(ItemSet)
     */
    public SetCounter getDescriptor(ItemSet aSet) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(aSet != null, "aSet!=null");
        }
        SetCounter result = null;
        // A set longer than maxSetSize returns null. A disk read error also returns null, the same
        // as a set that does not exist.
        if (aSet.length() <= maxSetSize) {
            ISCPair aPair = (ISCPair) (kSetList[aSet.length()].get(aSet));
            if (aPair != null) { // Exists in memory
                result = aPair.getCounter();
            } else if (diskSpill && diskBasedDict != null) {
                try {
                    result = diskBasedDict.getDescriptor(aSet);
                } catch (IOException e) {
                    // do nothing, should..... dealt with in calling function?
                }
            }
        }
        return result;
    }

    /**
     * This is used to move a single set and absorbs the movement when we reach
     * maximum stored sets
     * 
     * @param aSet
     *            the items to move
     * @param counter
     *            the counter to move
     * @return status of the dictionary insertion -0 means it was inserted, != 0
     *         indicates error
     */
    public int moveSetToStore(ItemSet aSet, SetCounter counter) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(aSet != null, "aSet!=null");
            ContractAssert.PreCondition(counter != null, "counter!=null");
            ContractAssert.PreCondition(aSet.length() <= maxSetSize,
                    "aSet.length()<=maxSetSize");
            ContractAssert.PreCondition(counter.getCount() >= 0,
                    "counter.getItemCount()>=0");
        }
        int result = 0;
        ISCPair aPair = new ISCPair(aSet, counter);

        // When the store is full the set is not stored and 5 is returned. Only a successful insert
        // updates the pruning signature.
        if (setsInStore < maxInStoreSets) {
            // If the set is already present its pair is replaced, but setsInStore is still
            // incremented.
            kSetList[aSet.length()].put(aSet, aPair);
            setsInStore++;
            setSignature(aSet);
        } else {
            result = 5;
        }
        return result;
    }

    /**
     * Add a set to the dictionary
     * 
     * @param aSet
     *            The set to add
     * @param counter
     *            The set counter
     * @return status of the dictionary insertion -0 means it was inserted, != 0
     *         indicates error
     */
    public int addSet(ItemSet aSet, SetCounter counter)
            throws DictionaryFailure {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(aSet != null, "aSet!=null");
            ContractAssert.PreCondition(counter != null, "counter!=null");
            ContractAssert.PreCondition(aSet.length() <= maxSetSize,
                    "aSet.length()<=maxSetSize");
            ContractAssert.PreCondition(counter != null, "counter!=null");
            ContractAssert.PreCondition(counter.getCount() >= 0,
                    "counter.getItemCount()>=0");
        }
        final int result = 0;
        final int length = aSet.length();

        ISCPair aPair = new ISCPair(aSet, counter);
        HashMap<ItemSet, ISCPair> theTable = kSetList[length];

        // Unlike moveSetToStore, a full store throws an exception instead of returning a code.
        // This path does not update the signature.
        if (setsInStore < maxInStoreSets) {
            theTable.put(aSet, aPair);
            setsInStore++;
        } else {
            throw new ACException(ACMessages.OUT_OF_MEMORY);
        }

        return result;
    }

    /**
     * Increment count for set by freq.
     * 
     * @param aSet
     *            The set to update
     * @param freq
     *            The increment
     * @return The SetCounter object for the set we just modified or null if it
     *         failed to match
     */
    public SetCounter incrementCount(ItemSet aSet, int freq) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(aSet != null, "aSet!=null");
            ContractAssert.PreCondition(freq > 0, "freq > 0");
        }

        SetCounter acounter = null;
        ISCPair aPair;

        // Only the in-memory store is updated. A set that has been spilled or is absent returns
        // null, and its count is left unchanged.
        aPair = (ISCPair) kSetList[aSet.length()].get(aSet);
        if (aPair != null) {
            acounter = aPair.getCounter();
            acounter.incrementCount(freq);
        }
        return acounter;
    }

    /**
     * Determines how many sets we have of a specific length
     * 
     * @param k
     *            The length we are querying
     * @return The number of sets of length k
     * @see SemiLattice#countSetsOfSize(int)
     */
    public int countSetsOfSize(int k) {
        int result = 0;

        if (k >= 0 && k <= maxSetSize) {
            // The total includes spilled sets when a disk store is active. listSetsOfSize, in
            // contrast, returns only the in-memory sets.
            if (diskSpill && diskBasedDict != null) {
                result += diskBasedDict.countSetsOfSize(k);
            }
            result += kSetList[k].size();
        }

        return result;
    }

    /**
     * Get the in-memory sets of size k.
     * 
     * @param k
     *            The length of set to display/modify
     * @return the key set of the in-memory sets of size k
     */
    public Set<ItemSet> listSetsOfSize(int k) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(k >= 0, "k>=0");
            ContractAssert.PreCondition(k <= maxSetSize, "k<=maxSetSize");
        }

        // This returns the live key view. Removing from it removes entries from the dictionary
        // without adjusting setsInStore.
        return kSetList[k].keySet();
    }

    /**
     * set the signature
     * @param set the set whose signature to edit
     * @see SemiLattice#setSignature(ItemSet)
     */
    void setSignature(ItemSet set) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(set != null, "set!=null");
            ContractAssert.PreCondition(set.length() <= maxSetSize,
                    "set.length()<=maxSetSize");
        }

        int indexToSet;
        int n = set.length();

        for (int j = 0; j < n; j++) {
            // Each item sets one bit at item mod sigSize. For example, with sigSize 64, items 3
            // and 67 share bit 3, so the signature can report false positives but never false
            // negatives.
            indexToSet = (set.getItemAt(j)) % sigSize;
            dictSignature.set(indexToSet);
        }
    }

    /**
     * Remove the signature for ItemSet aSet
     * 
     * @param set
     *            The set to remove from the signature
     * @see SemiLattice#clearSignature(ItemSet)
     */
    void clearSignature(ItemSet set) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(set != null, "set!=null");
            ContractAssert.PreCondition(set.length() <= maxSetSize,
                    "set.length()<=maxSetSize");
        }

        int indexToSet;
        int n = set.length();
        for (int j = 0; j < n; j++) {
            indexToSet = (set.getItemAt(j)) % sigSize;
            // Clearing is per bit, so removing one set can also clear bits that other sets with
            // colliding items still rely on.
            dictSignature.clear(indexToSet);
        }
    }

    /**
     * clear the signature
     * @see SemiLattice#clearSignature()
     */
    void clearSignature() {
        for (int i = 0; i < sigSize; i++) {
            dictSignature.clear(i);
        }
    }
    
    /**
     * Clear signature based on some set size. This signature is used to perform
     * various speedups in Apriori
     * 
     * @param k
     *            The size of set we are working with
     * @see SemiLattice#clearSignature(int)
     */
    void clearSignature(int k) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(k > 0, "k>0");
            ContractAssert.PreCondition(k <= maxSetSize, "k<=maxSetSize");
        }
        // This clears the bits of every set of length k. reduceDictionary calls it on k-1 and then
        // sets the bits again for the survivors at level k.
        for (ItemSet en : kSetList[k].keySet()) {
			clearSignature(en);
		}
    }

    /**
     * Do we reduce the dictionary to remove irrelevant rules/sets. Where this
     * method is called from would certainly be up to the algorithm
     * 
     * @param k
     *            The size of sets we are reducing
     * @param minCount
     *            The value to cull on
     * @return The number of sets we have deleted
     * @throws DictionaryFailure
     *             case where we fail to spill to disk
     */
    public int reduceDictionary(int k, double minCount) throws DictionaryFailure {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(k > 0, "k>0");
            ContractAssert.PreCondition(k <= maxSetSize, "k<=maxSetSize");
            ContractAssert.PreCondition(minCount >= 0, "minCount>=0");
        }
        // The signature for level k-1 is cleared first, so that after the loop it holds only the
        // items of the surviving sets of size k.
        if (k > 1) {
            clearSignature(k - 1);
        }

        int sum = 0;
        if (k > 0) {
            HashMap<ItemSet, ISCPair> ht = kSetList[k];
            ArrayList<ItemSet> toRemove = new ArrayList<ItemSet>();

            // Removals are collected first and applied after the loop. Removing while iterating
            // the keySet would throw ConcurrentModificationException.
            for (ItemSet is : ht.keySet()) {
                double kcount;
                ISCPair aPair = (ISCPair) (ht.get(is));
                SetCounter counter = aPair.getCounter();
                aPair = null;
                kcount = counter.getCount();
                // A set is kept when its count is at least minCount. For example, with minCount
                // 5.0, counts of 5 and above survive and 4 is removed.
                if (kcount < minCount) {
                    sum++;
                    // Delete from the cached hashtable
                    toRemove.add(is);
                } else {
                    setSignature(is);
                }
                is = null;
            } // end for

            for (ItemSet is : toRemove) {
                ISCPair ad = ht.remove(is);
                // setsInStore is decremented even when the remove finds nothing. In practice each
                // key came from this map, so the entry is found.
                setsInStore--;
                if (ad == null) {
					continue;
				}
                ad.clear();
                ad = null;
            }

            if (diskSpill && diskBasedDict != null) {
                try {
                    sum += diskBasedDict.reduceDictionary(k, minCount);
                    // The disk dictionary stays available for lookups and for the reduction of
                    // later levels.
                } catch (IOException ioe) {
                    System.out.println("reduceDictionary failed");
                    throw new DictionaryFailure();
                }
            }
        } // endif
        return sum;
    }

    /**
     * reduce all levels of the dictionary, removing sets with a count below
     * minCount
     * @param minCount the minimum count
     * @return number of sets removed
     * @throws DictionaryFailure
     *             when the dictionary fails
     */
    public int reduceAll(double minCount) throws DictionaryFailure {
        int sum = 0;
        // The loop stops at the first empty level, because sets are only stored on top of frequent
        // subsets, so an empty level k means no longer sets exist.
        for (int k = 1; (k < kSetList.length) && (countSetsOfSize(k) > 0); k++) {
            sum += reduceDictionary(k, minCount);
        }
        // Now we clean the lattice to remove any dead ends
        if (latticeBuilt) {
            cleanLattice();
        }
        return sum;
    }

    /**
     * Remove a set from the in-memory dictionary.
     * @param aSet set to remove
     * @see SemiLattice#remove(ItemSet)
     */
    public void remove(ItemSet aSet) {
        final int len = aSet.length();
        if (len < kSetList.length) {
            // Only the in-memory table is changed. The counter is not cleared here, unlike the
            // int[] overload.
            Object o = kSetList[len].remove(aSet);
            if (o != null) {
                setsInStore--;
            }
        }
    }

    /**
     * This is an overloaded version of <code>remove(ItemSet)</code>.
     *
     * @param aSet
     *            The array of ints defining the set to remove
     * @param length
     *            The size of the set
     * @see SemiLattice#remove(int[], int)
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
     * Determine the size of the longest set in the dictionary.
     * 
     * @return int The value of the longest set
     * @see SemiLattice#longestSet()
     */
    public int longestSet() {
        int result = 0;
        // This counts consecutive non-empty levels starting from 1. A gap ends the count, so the
        // result is the first empty length minus one, not the longest stored length.
        for (int i = 1; (i <= maxSetSize) && (countSetsOfSize(i) > 0); i++) {
            result++;
        }
        if (AssociationContractConst.DICT_ENFORCE_POST) {
            ContractAssert.PostCondition(result >= 0 && result <= maxSetSize,
                    "result>=0" + " && result<=maxSetSize");
        }
        return result;
    }

    /**
     * Create a boundary of sets such that for all i in the boundary, support(i)
     * <= count/minConf. Tests will have to be carried out from the set returned
     * in case it matches the criteria
     * @param baseSet
     *            The set for which we build the boundary
     * @param minConf
     *            The minimum confidence
     * @param nonRedundant
     *            Whether we generate a nonredundant set
     * @param theBoundary
     *            The boundary we are building
     * @param visited
     *            The visited list
     * @param list
     *            The heap of sets
     * @return status return code from call to <code>createBoundary</code>
     * @see SetCounter
     * @see ItemSet
     */
    private SPSSMCStatus createBoundary(ItemSet baseSet, double minConf,
            boolean nonRedundant, HashMap<ItemSet, SetCounter> theBoundary,
            HashMap<ItemSet, SetCounter> visited, Heap list) {
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition(baseSet != null, "baseSet!=null");
            ContractAssert.PreCondition(minConf > 0, "minConf>0");
            ContractAssert.PreCondition(theBoundary != null,
                    "theBoundary!=null");
            ContractAssert.PreCondition(visited != null, "visited!=null"); // hashtable
            ContractAssert.PreCondition(list != null, "list!=null");
        }
        SPSSMCStatus result = null;
        // The search explores downward from baseSet toward smaller subsets, with the largest count
        // first. It collects subsets whose support is at most supp(baseSet)/minConf.
        SetCounter sc = getDescriptor(baseSet);
        double scCompHi = 0;
        ISCPair ap = null;
        if (sc == null) {
            result = new SPSSMCStatus(40001L, false);
        } else {
            // This is the support ceiling. For example, count 40 with minConf 0.8 gives 50, so
            // subsets with count up to 50 qualify.
            scCompHi = sc.getCount() / minConf;
            ap = new ISCPair(baseSet, sc);
            list.insert(ap);
        }
        ISCPair vR;
        // If baseSet was missing, nothing was inserted and the loop does not run. The error status
        // set above is then replaced by status 1 below.
        while (list.size() > 0) {
            if (cancel) {
                cancelling = true;
                break;
            }
            vR = list.remove();
            ItemSet vRs = vR.getSet();
            visited.put(vR.getSet(), vR.getCounter());

            boolean maximum = true;
            for (int i = 0; i < vRs.length(); i++) {
                ItemSet subItem = vRs.omit(i);
                // Subsets of a stored set are assumed to be stored as well. A missing subset would
                // make subItemSc null and fail on the next line.
                SetCounter subItemSc = getDescriptor(subItem);
                // A set is "maximum" when none of its one-item-smaller subsets qualifies, meaning
                // it lies on the edge of the boundary.
                if (subItemSc.getCount() <= scCompHi) {
                    maximum = false;
                    if (!visited.containsKey(subItem)) {
                        visited.put(subItem, subItemSc);
                        list.insert(new ISCPair(subItem, subItemSc));
                    }// end if
                }// end if
            }// end for

            if ((maximum || !nonRedundant)
                    && !theBoundary.containsKey(vRs)) {
                theBoundary.put(vRs, vR.getCounter());
            }
        }// end while

        // Any earlier error or cancellation produces status 1, so the lookup-failure code 40001
        // does not reach callers.
        if (!cancelling && (result == null)) {
            result = goodResult;
        } else {
            result = new SPSSMCStatus(1L, false);
        }

        // The shared visited map and heap are emptied so the caller can reuse them for the next
        // base set.
        visited.clear();
        list.clear();

        return result;
    } // createBoundary

    /**
     * Create a boundary of sets with the Right Hand Sides of association rules
     * filled in for the given base set.
     * <p>
     * G<sub>z</sub> the boundary set must satisfy the following:<br>
     * <span style=" margin-left: 6em;">
     * G<sub>z</sub> = { x | x &sube; z, x contains baseSet, supp(x) &le;
     * supp(baseSet)/minConf, supp(x) &ge; supp(baseSet)/maxConf, x does not
     * contain any pre-fixed antecedent items, x contains any pre-fixed
     * consequent items. If a pre-fixed consequent item is found, x is tested
     * against the computed right hand side, minConf, and maxConf.} </span> or
     * equivalently <br>
     * G<sub>z</sub> = { x' &sube; z- baseSet | supp(x'+baseSet) &le;
     * supp(baseSet)/minConf, supp(x'+baseSet) &ge; supp(baseSet)/maxConf, z-x'
     * does not contain any pre-fixed antecedent items, if a pre-fixed
     * consequent item is found, baseSet-x' is tested against minConf, and
     * maxConf. } </span> A nonredundant boundary need only be generated for
     * computing the maximum rule (k-1)+(k-1) value. The boundary is returned in
     * theBoundary.
     * 
     * @param baseSet
     *            The Set+consequent (z)
     * @param antHas
     *            Must include these items
     * @param antIn
     *            Must include only these items. If null, this parameter is
     *            ignored.
     * @param conHas
     *            Must include these items
     * @param conIn
     *            Must include only these items. If null, this parameter is
     *            ignored.
     * @param minConf
     *            Min confidence
     * @param maxConf
     *            Max confidence
     * @param antMinLen
     *            Min Antecedent length
     * @param antMaxLen
     *            Max antecedent length
     * @param conMinLen
     *            Min consequent length
     * @param conMaxLen
     *            Max consequent length
     * @param nonRedundant
     *            Whether we build a redundant boundary set
     * @param theBoundary
     *            The map to load with the boundary sets
     * @param visited
     *            The set of visited sets
     * @param list
     *            The list of heads for exploration (the next set to explore for
     *            B)
     * @return status of the boundary computation
     * @see SetCounter
     * @see AssociationAlgorithmSettings
     * @see ItemSet
     */
    private SPSSMCStatus createBoundary(ItemSet baseSet, ItemSet antHas,
            ItemSet antIn, ItemSet conHas, ItemSet conIn, double minConf,
            double maxConf, int antMinLen, int antMaxLen, int conMinLen,
            int conMaxLen, boolean nonRedundant,
            HashMap<ItemSet, SetCounter> theBoundary,
            HashMap<ItemSet, SetCounter> visited, Heap list) {
        SPSSMCStatus result = null;
        SetCounter sc = getDescriptor(baseSet);
        // The window is [count/maxConf, count/minConf]. For example, count 30 with minConf 0.5 and
        // maxConf 1.0 gives counts 30 to 60, which are allowed as antecedents.
        double scCompLow = sc.getCount() / maxConf;
        double scCompHi = sc.getCount() / minConf;
        // The antecedent length must leave a consequent within conMinLen..conMaxLen. For example,
        // base length 5 with consequent length 1..2 gives an antecedent length of 3..4.
        int minLengthNeeded = Math.max(antMinLen, baseSet.length() - conMaxLen);
        int maxLengthNeeded = Math.min(antMaxLen, baseSet.length() - conMinLen);

        ItemSet itemSet;
        // The start is baseSet without the forced consequent items. When antIn is given, it is
        // also narrowed to antIn, so the search begins at the largest allowed antecedent.
        if (conHas.length() > 0) {
            itemSet = (new ItemSet(baseSet, conHas));
        } else {
            itemSet = baseSet;
        }
        if (antIn != null) {
            itemSet = itemSet.intersect(antIn);
        }
        // sc is reused here. The descriptor of the reduced start set replaces the base set's
        // descriptor, whose count has already gone into the bounds above.
        sc = getDescriptor(itemSet);
        if (sc != null) {
            int scCount = sc.getCount();
            boolean consOk = true;
            // The reference check skips the consequent test when no reduction happened. In that
            // case the consequent is empty, so there is nothing to check.
            if ((itemSet != baseSet) && (conIn != null)) {
                ItemSet consSet = new ItemSet(baseSet, itemSet);
                consOk = consSet.isSubsetOf(conIn);
            }
            if (consOk && scCount <= scCompHi
                    && itemSet.length() >= minLengthNeeded) {
                final ISCPair ap = new ISCPair(itemSet, sc);
                list.insert(ap);
            }
        }

        ISCPair vR;
        while (list.size() > 0) {
            if (cancel) {
                cancelling = true;
                break;
            }
            vR = list.remove();
            ItemSet vRs = vR.getSet();
            visited.put(vR.getSet(), vR.getCounter());

            boolean maximum = true;
            // Sets already at the minimum length are not shrunk further, because any smaller
            // subset would violate antMinLen or conMaxLen.
            if (vRs.length() > minLengthNeeded) {
                for (int i = 0; i < vRs.length(); i++) {
                    final int ithItem = vRs.getItemAt(i);
                    // Items that antHas requires are never removed, and only items allowed in the
                    // consequent may move there.
                    if (!antHas.hasItem(ithItem)) {
                        if ((conIn == null) || conIn.hasItem(ithItem)) {
                            ItemSet subItem = vRs.omit(i);
                            SetCounter subItemSc = getDescriptor(subItem);
                            if (subItemSc.getCount() <= scCompHi) {
                                maximum = false;
                                if (!visited.containsKey(subItem)) {
                                    visited.put(subItem, subItemSc);
                                    list.insert(new ISCPair(subItem, subItemSc));
                                } // endif
                            } // endif
                        } // endif
                    } // endif
                } // endfor
            } // endif
            // The lower count bound is applied only when a set is added to the boundary, not while
            // exploring. Smaller subsets have larger counts, so the search can pass through sets
            // that fail it.
            if ((maximum || !nonRedundant)
                    && (vR.getCounter().getCount() >= scCompLow)
                    && (vRs.length() <= maxLengthNeeded)) {
                if (!theBoundary.containsKey(vRs)) {
                    theBoundary.put(vRs, vR.getCounter());
                }
            }
        }

        if (!cancelling) {
            result = goodResult;
        } else {
            result = new SPSSMCStatus(1L, false);
        }

        visited.clear();
        list.clear();
        return result;
    } // createBoundary

    /**
     * A method to aid in the correlation of the set dictionary and any rules
     * that we find in it. This is best used with models such as Coherent union,
     * which is self contained.
     * @return A vector of rules. The expectation is that they have all been
     *         generated and are readily accessible using this method
     * @see AssociationRule
     * @see SemiLattice#getRules()
     */
    public Vector<AssociationRule> getRules() {
        return rules;
    }

    /**
     * Generate an association rule from the current dictionary. This version
     * does the full rule mining operation which still does not guarantee that
     * an answer will be got. It is the responsibility of the user to prevent
     * this by parameter settings. It is assumed that the dictionary has been
     * built and so we don't do any support finding.
     * 
     * @param minConf
     *            Must be between 0 and 1 inclusive
     * @param maxConf
     *            Must be between 0 and 1 inclusive
     * @param minSupport
     *            Must be between 0 and 1 inclusive
     * @param maxSupport
     *            Must be between 0 and 1 inclusive
     * @param minLift
     *            Must be greater than zero
     * @param orderBy
     *            The criterion for ordering the generated rules
     * @param antHas
     *            Must include these items
     * @param antIn
     *            Must include only these items. If null, this parameter is
     *            ignored.
     * @param antMinLen
     *            Min Antecedent length
     * @param antMaxLen
     *            Max antecedent length
     * @param minAntSupport
     *            minimum support for antecedent
     * @param conHas
     *            Must include these items
     * @param conIn
     *            Must include only these items. If null, this parameter is
     *            ignored.
     * @param conMinLen
     *            Min consequent length
     * @param conMaxLen
     *            Max consequent length
     * @param maxNumRules
     *            The maximum number of rules that we want to return
     * @param nonRedundant
     *            Whether we build a redundant rules
     * @param criterion
     *            The criterion used to rank the rules
     * @return vector of rules
     * @see AssociationRule
     * @see TopNKeeper#getAll()
     */
    public List<AssociationRule> getRulesSpecial(double minConf,
            double maxConf, double minSupport, double maxSupport,
            double minLift, String orderBy, ItemSet antHas, ItemSet antIn,
            int antMinLen, int antMaxLen, double minAntSupport,
            ItemSet conHas, ItemSet conIn, int conMinLen, int conMaxLen,
            int maxNumRules, boolean nonRedundant,
            AssociationAlgorithmSettings.RuleCriterion criterion) {
        // An empty dictionary, with no frequent single items, yields an empty list before any
        // argument checks or lookups.
        if (longestSet() == 0) {
            return new Vector<AssociationRule>();
        }
        // Null must-have sets become the empty set, so subset and union calls further on need no
        // null checks.
        if (antHas == null) {
            antHas = empty;
        }
        if (conHas == null) {
            conHas = empty;
        }
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition((maxNumRules > 0), "maxNumRules>0");
            ContractAssert.PreCondition((minConf > 0 && minConf <= maxConf && maxConf <= 1.0),
                    "minConf>0 && minConf<=maxConf && maxConf<=1.0");
            ContractAssert.PreCondition((minSupport >= 0 && minSupport <= maxSupport && maxSupport <= 1.0),
                    "minSupport>=0 && minSupport<=maxSupport" + " && maxSupport<=1.0");
            ContractAssert.PreCondition((0 <= antMinLen && antMinLen <= antMaxLen),
                    "0<=antMinLen<=antMaxLen");
            ContractAssert.PreCondition((1 <= conMinLen && conMinLen <= conMaxLen),
                    "1<=conMinLen<=conMaxLen");
            ContractAssert.PreCondition(antHas.isSubsetOf(antIn),
                    "antHas.isSubsetOf(antIn)");
            ContractAssert.PreCondition(conHas.isSubsetOf(conIn),
                    "conHas.isSubsetOf(conIn)");
            ContractAssert.PreCondition((empty.equals(antHas.intersect(conHas))),
                    "empty.equals(antHas.intersect(conHas))");
        }

        HashMap<ItemSet, ILDITriple> supSets = null;
        // The empty set's count is the transaction total, which turns the support fractions into
        // counts. This requires defineLevel0 to have been called.
        final int nTrans = getDescriptor(empty).getCount();
        if (antIn != null && conIn != null) {
            // Both whitelists are given, so itemsets grow only with items from their union.
            supSets = findItemSets(antHas.union(conHas), antIn.union(conIn),
                    (int) (nTrans * minSupport), (int) (nTrans * maxSupport),
                    antMinLen + conMinLen, antMaxLen + conMaxLen);
        } else {
            // This is for the case when one of antIn and conIn is given while
            // the other is missing. We need to apply the given one.
            // The algorithm is modified to generate itemsets supported by the
            // partial given supporting set.
            if (antHas.length() == 0 && conHas.length() == 0
                    && (antIn != null || conIn != null)) {
                ItemSet partialSupSet = antIn;
                if (antIn == null) {
                    partialSupSet = conIn;
                }
                supSets = findItemSetsNew(partialSupSet,
                        (int) (nTrans * minSupport),
                        (int) (nTrans * maxSupport), antMinLen + conMinLen,
                        antMaxLen + conMaxLen);

            } else {
                // With no whitelist, or with a whitelist plus forced items, the search grows from
                // the forced items without restricting which items are added.
                supSets = findItemSets(antHas.union(conHas),
                        (int) (nTrans * minSupport),
                        (int) (nTrans * maxSupport), antMinLen + conMinLen,
                        antMaxLen + conMaxLen);
            }
        }

        final List<AssociationRule> theRules = helpGetRulesSpecial(minConf,
                maxConf, minSupport, maxSupport, minLift, antHas, antIn,
                antMinLen, antMaxLen, minAntSupport, conHas, conIn, conMinLen,
                conMaxLen, maxNumRules, nonRedundant, supSets, nTrans,
                criterion);
        return theRules;
    } // end getRulesSpecial

    /**
     * This is the help method for get rules from the item sets
     * @param minConf
     *            Must be between 0 and 1 inclusive
     * @param maxConf
     *            Must be between 0 and 1 inclusive
     * @param minSupport
     *            Must be between 0 and 1 inclusive
     * @param maxSupport
     *            Must be between 0 and 1 inclusive
     * @param minLift
     *            Must be greater than zero
     * @param antHas
     *            Must include these items
     * @param antIn
     *            Must include only these items. If null, this parameter is
     *            ignored.
     * @param antMinLen
     *            Min Antecedent length
     * @param antMaxLen
     *            Max antecedent length
     * @param minAntSupport
     *            minium support for antecedent
     * @param conHas
     *            Must include these items
     * @param conIn
     *            Must include only these items. If null, this parameter is
     *            ignored.
     * @param conMinLen
     *            Min consequent length
     * @param conMaxLen
     *            Max consequent length
     * @param maxNumRules
     *            The maximum number of rules that we want to return
     * @param nonRedundant
     *            Whether we build a nonredundant boundary set
     * @param supSets
     *            map of item sets
     * @return List of association rules
     * @see TopNKeeper
     */
    private List<AssociationRule> helpGetRulesSpecial(double minConf,
            double maxConf, double minSupport, double maxSupport,
            double minLift, ItemSet antHas, ItemSet antIn, int antMinLen,
            int antMaxLen, double minAntSupport, ItemSet conHas,
            ItemSet conIn, int conMinLen, int conMaxLen, int maxNumRules,
            boolean nonRedundant, HashMap<ItemSet, ILDITriple> supSets,
            int nTrans, AssociationAlgorithmSettings.RuleCriterion criterion) {
        final Comparator<AssociationRule> comp = RuleComparators
                .generateCompareForRule(criterion);
        final TopNKeeper<AssociationRule> theRules = new TopNKeeper<AssociationRule>(
                maxNumRules, comp);
        SPSSMCStatus result = null;
        // Fx and Px are indexed by the ILDITriple index that findItemSets assigned in values()
        // iteration order. The loops below rely on values() iterating in that same order.
        int numSetsInVector = supSets.size();

        // Create an array of Hashtables
        @SuppressWarnings("unchecked")
        final HashMap<ItemSet, SetCounter>[] Fx = new HashMap[numSetsInVector];
        @SuppressWarnings("unchecked")
        final HashMap<ItemSet, SetCounter>[] Px = new HashMap[numSetsInVector];
        HashMap<ItemSet, SetCounter> visited = new HashMap<ItemSet, SetCounter>(
                dictSettings.getInitialBoundarySearchSize());

        // A single heap and visited map are shared across all createBoundary calls. Each call
        // clears them before it returns.
        Heap list = new Heap(dictSettings.getInitialBoundarySize());

        SPSSMCStatus boundaryOk = null;
        // Compute Fx for each x in supSets
        int i = 0;
        Collection<ILDITriple> supSetIterator = supSets.values();
        for (ILDITriple atriple : supSetIterator) {
            ItemSet iSet = atriple.getSet();
            Fx[i] = new HashMap<ItemSet, SetCounter>(dictSettings
                    .getInitialBoundarySize());
            boundaryOk = createBoundary(iSet, antHas, antIn, conHas, conIn,
                    minConf, maxConf, antMinLen, antMaxLen, conMinLen,
                    conMaxLen, nonRedundant, Fx[i], visited, list);
            // Px starts as a copy of Fx. In nonredundant mode, the boundary sets that also appear
            // in a child superset's boundary are then removed from it.
            Px[i] = (HashMap<ItemSet, SetCounter>) Fx[i].clone();
            // If a boundary is cancelled, the loop stops. Fx entries after this point stay null,
            // and the later loops skip them because result is set.
            if (!boundaryOk.isOK()) {
                result = boundaryOk;
                break;
            }
            i++;
        }
        // Iterate over the vector again computing Px
        int j = 0;
        if (result == null && nonRedundant) {
            Collection<ILDITriple> supSetIter2 = supSets.values();
            for (ILDITriple atriple : supSetIter2) {
                if ((Fx[j].size()) > 0) {
                    final ItemSet x = atriple.getSet();
                    // The cast requires the lattice to be built, because counters must be
                    // LatticeSetDescriptors in order to have adjacency lists.
                    final LatticeSetDescriptor sc = (LatticeSetDescriptor) atriple
                            .getCounter();
                    final int nAdj = sc.getNAdjacent();
                    for (int k = 0; k < nAdj; k++) {
                        final ItemSet childOfx = new ItemSet(x, sc
                                .getAdjacentItem(k));
                        final ILDITriple childTriple = supSets.get(childOfx);
                        // Children outside the qualifying set were not given a boundary, so they
                        // are skipped.
                        if (childTriple != null) {
                            int index = childTriple.getIndex();
                            // Iterate through Fx[index] and remove from Px[j]
                            Set<ItemSet> en = Fx[index].keySet();
                            for (ItemSet fxi : en) {
                                Px[j].remove(fxi);
                            }
                        }
                    }
                }
                j++;
            }
        }

        if (result != null || cancel) {
            // Do nothing
        } else {
            int m = 0;
            Collection<ILDITriple> supSetIter3 = supSets.values();
            for (ILDITriple atriple : supSetIter3) {
                if (Px[m].size() > 0) {
                    final ItemSet bigSet = atriple.getSet();
                    final SetCounter cc = atriple.getCounter();
                    final int countT = cc.getCount();
                    final Set<ItemSet> en2 = Px[m].keySet();
                    for (ItemSet isR : en2) {
                        // Each remaining boundary set isR is a candidate antecedent for the rule
                        // isR => bigSet minus isR.
                        boolean good = (isR.length() <= antMaxLen)
                                && (isR.length() >= antMinLen)
                                && antHas.isSubsetOf(isR)
                                && isR.isSubsetOf(antIn);
                        SetCounter sc = null;
                        int countA = 0;
                        double support = 0;
                        double conf = 0;
                        if (good) {
                            sc = Px[m].get(isR);
                            countA = sc.getCount();
                            support = ((double) countT) / nTrans;
                            // Confidence is count(whole set) / count(antecedent). For example,
                            // 30/60 gives 0.5.
                            conf = ((double) countT) / countA;
                            good = (((support >= minSupport) && (support <= maxSupport)) && (conf >= minConf) && (conf <= maxConf));
                        }
                        ItemSet post = null;
                        if (good) {
                            // The consequent is the items of bigSet that are not in the
                            // antecedent.
                            post = new ItemSet(bigSet, isR);
                            good = ((post.length() >= conMinLen)
                                    && (post.length() <= conMaxLen)
                                    && post.isSubsetOf(conIn) && conHas
                                    .isSubsetOf(post));
                        }
                        if (good) {
                            SetCounter postSc = getDescriptor(post);
                            // Lift is conf / (consequent count / nTrans). For example, conf 0.5, a
                            // consequent count of 100 and 1000 transactions give 5.0.
                            double lift = conf / postSc.getCount() * nTrans;
                            if ((lift >= minLift)
                                    && countA >= minAntSupport * nTrans) {
                                AssociationRule ar = new AssociationRule(isR,
                                        post, support, conf, lift);
                                ar.computeAllMeasures(countA, postSc
                                        .getCount(), countT, nTrans);
                                // TopNKeeper keeps only the best maxNumRules rules by the chosen
                                // comparator.
                                theRules.update(ar);
                            }
                        }
                    }// end for
                }// endif
                m++;
            }// end for
        }

        // The status is worked out but never returned. A cancelled or failed boundary shows up
        // only as an empty or partial list.
        if (result == null) {
            result = goodResult;
        }

        return theRules.getAll();
    }

    /**
     * Generate an association rule from the current dictionary. This version
     * does the full rule mining operation which still does not guarantee that
     * an answer will be got. It is the responsibility of the user to prevent
     * this by parameter settings. It is assumed that the dictionary has been
     * built.
     * 
     * @param level
     *            The level of the tree that we are looking at
     * @param minConf
     *            Must be between 0 and 1 inclusive
     * @param minSupport
     *            Must be between 0 and 1 inclusive
     * @param minLift
     *            Must be greater than zero
     * @param antHas
     *            Must include these items
     * @param antIn
     *            Must include only these items. If null, this parameter is
     *            ignored.
     * @param antMinLen
     *            Min Antecedent length
     * @param antMaxLen
     *            Max antecedent length
     * @param minAntSupport
     *            minimum support for antecedent
     * @param conHas
     *            Must include these items
     * @param conIn
     *            Must include only these items. If null, this parameter is
     *            ignored.
     * @param conMinLen
     *            Min consequent length
     * @param conMaxLen
     *            Max consequent length
     * @param criterion
     *            The criterion for ordering the generated rules
     * @return generated set of rules, or null if the level is outside the
     *         allowed rule lengths
     */
    public List<AssociationRule> getRulesAtLevel(int level, double minConf,
            double minSupport, double minLift, ItemSet antHas, ItemSet antIn,
            int antMinLen, int antMaxLen, double minAntSupport,
            ItemSet conHas, ItemSet conIn, int conMinLen, int conMaxLen,
            AssociationAlgorithmSettings.RuleCriterion criterion) {
        // A level outside the combined antecedent and consequent length range returns null, not an
        // empty list.
        if ((level < antMinLen + conMinLen) || (level > antMaxLen + conMaxLen)) {
            return null;
        }
        if (antHas == null) {
            antHas = empty;
        }
        if (conHas == null) {
            conHas = empty;
        }
        if (AssociationContractConst.DICT_ENFORCE_PRE) {
            ContractAssert.PreCondition((minConf > 0), "minConf>0");
            ContractAssert.PreCondition((minConf <= 1), "minConf<=1");
            ContractAssert.PreCondition((minSupport >= 0 && minSupport <= 1),
                    "minSupport>=0 && minSupport<=1");
            ContractAssert.PreCondition((0 <= antMinLen && antMinLen <= antMaxLen),
                    "0<=antMinLen<=antMaxLen");
            ContractAssert.PreCondition((1 <= conMinLen && conMinLen <= conMaxLen),
                    "1<=conMinLen<=conMaxLen");
            ContractAssert.PreCondition(antHas.isSubsetOf(antIn),
                    "antHas.isSubsetOf(antIn)");
            ContractAssert.PreCondition(conHas.isSubsetOf(conIn),
                    "conHas.isSubsetOf(conIn)");
            ContractAssert.PreCondition((empty.equals(antHas.intersect(conHas))),
                    "empty.equals(antHas.intersect(conHas))");
        }

        HashMap<ItemSet, ILDITriple> supSets = null;
        final int nTrans = getDescriptor(empty).getCount();
        if (antIn != null && conIn != null) {
            // The minimum and maximum length are both the level, so only itemsets of exactly this
            // size are considered. The maximum count is nTrans, so there is no upper bound on
            // support.
            supSets = findItemSets(antHas.union(conHas), antIn.union(conIn),
                    (int) (nTrans * minSupport), nTrans, level, level);
        } else {
            // This is for the case when one of antIn and conIn is given while
            // the other is missing. We need to apply the given one.
            // The algorithm is modified to generate itemsets supported by the
            // partial given supporting set.
            if (antHas.length() == 0 && conHas.length() == 0
                    && (antIn != null || conIn != null)) {
                ItemSet partialSupSet = antIn;
                if (antIn == null) {
                    partialSupSet = conIn;
                }
                supSets = findItemSetsNew(partialSupSet,
                        (int) (nTrans * minSupport), nTrans, level, level);
            } else {
                supSets = findItemSets(antHas.union(conHas),
                        (int) (nTrans * minSupport), nTrans, level, level);
            }
        }
        // The maximum confidence and support are fixed at 1, the rule cap is effectively
        // unbounded, and nonredundant pruning is off.
        final List<AssociationRule> theRules = helpGetRulesSpecial(minConf, 1,
                minSupport, 1, minLift, antHas, antIn, antMinLen, antMaxLen,
                minAntSupport, conHas, conIn, conMinLen, conMaxLen, 1000000,
                false, supSets, nTrans, criterion);
        return theRules;
    }

    /**
     * Find the item sets greater than support that are located in the boundary
     * of the particular Item Set
     * 
     * @param itemSet
     *            The set to find itemesets superior to this set (including it
     *            at the top level)
     * @param support
     *            The support chosen for these itemsets
     * @return Vector of itemsets found
     * @see ItemSet
     * @see SemiLattice#findItemSets(ItemSet, int)
     */
    public Vector<ItemSet> findItemSets(ItemSet itemSet, int support) {
        // result.contains is a linear scan, so this breadth-first walk is quadratic in the number
        // of sets found.
        Vector<ItemSet> result = new Vector<ItemSet>(numberOfSets());
        LinkedList<ItemSet> extensionList = new LinkedList<ItemSet>();
        // The starting set must have a lattice counter, so buildLattice must have run. A missing
        // set gives an empty result.
        LatticeSetDescriptor aLat = (LatticeSetDescriptor) getDescriptor(itemSet);

        if (aLat != null && aLat.getCount() >= support) {
            extensionList.add(itemSet);
            while (extensionList.size() > 0) {
                ItemSet firstSet = extensionList.getFirst();
                LatticeSetDescriptor aDesc = null;
                ISCPair anotherPair = (ISCPair) kSetList[firstSet.length()]
                        .get(firstSet);
                if (anotherPair != null) {
                    aDesc = (LatticeSetDescriptor) (anotherPair.getCounter());
                }
                if ((aDesc != null) && (aDesc.getCount() >= support)) {
                    int nExt = aDesc.getNAdjacent();
                    ItemSet newSet;
                    for (int j = 0; j < nExt; j++) {
                        newSet = new ItemSet(firstSet, aDesc
                                .getAdjacentItem(j));
                        SetCounter sc = getDescriptor(newSet);
                        // A stored child whose count is below support is neither added nor
                        // expanded, because its supersets cannot have a higher count.
                        if (!result.contains(newSet) && sc != null
                                && sc.getCount() >= support) {
                            result.add(newSet);
                            extensionList.add(newSet);
                        }
                    }
                }
                extensionList.removeFirst();
            } // end while
        } // end if
        return result;
    }

    /**
     * Find item sets that fall in the count range <code>minCount</code> and
     * <code>maxCount</code> and that have sizes between <code>maxLength</code>
     * and <code>minLength</code>. The sets are passed back in the return value
     * as a mapping from the set to IldiTriples of the set and counts.
     * @param itemSet
     *            The set to find item sets superior to this set (including it
     *            at the top)
     * @param minCount
     *            The minimum count
     * @param maxCount
     *            The maximum count
     * @param minLength
     *            The minimum length of required item sets
     * @param maxLength
     *            The maximum length of required item sets
     * @return Collection of matching item sets
     * @see ItemSet
     * @see ISCPair
     * @see LatticeSetDescriptor
     */
    public HashMap<ItemSet, ILDITriple> findItemSets(ItemSet itemSet,
            int minCount, int maxCount, int minLength, int maxLength) {
        HashMap<ItemSet, ILDITriple> result = new HashMap<ItemSet, ILDITriple>(
                (int) (numberOfSets() * 1.5));
        HashMap<ItemSet, ILDITriple> extensionList = new HashMap<ItemSet, ILDITriple>(
                (int) (numberOfSets() * 1.5));
        final int lSet = itemSet.length();
        LatticeSetDescriptor aLat = (LatticeSetDescriptor) getDescriptor(itemSet);
        // The start set is reported only if its own length and count meet the filters. It is still
        // expanded as long as it is frequent enough and shorter than maxLength.
        if ((lSet <= maxLength) && (lSet >= minLength)) {
            if ((aLat != null)
                    && ((aLat.getCount() >= minCount) && (aLat.getCount() <= maxCount))) {
                result.put(itemSet, new ILDITriple(itemSet, aLat));
            }
        }
        if (lSet < maxLength && aLat != null && aLat.getCount() >= minCount) {
            extensionList.put(itemSet, new ILDITriple(itemSet, aLat));
            while (extensionList.size() > 0) {
                Collection<ILDITriple> ildi = extensionList.values();
				// The worklist is a map and any one entry is taken, so the order is unspecified.
				// The containsKey checks below prevent duplicates and repeated expansion.
				ILDITriple ildi3 = ildi.iterator().next();
                ItemSet firstSet = ildi3.getSet();
                LatticeSetDescriptor aDesc = (LatticeSetDescriptor) ildi3
                        .getCounter();
                if ((aDesc != null) && (aDesc.getCount() >= minCount)) {
                    int nExt = aDesc.getNAdjacent();
                    ItemSet newSet;
                    for (int j = 0; j < nExt; j++) {
                        newSet = new ItemSet(firstSet, aDesc
                                .getAdjacentItem(j));
                        SetCounter sc = getDescriptor(newSet);
                        if ((sc != null) && (sc.getCount() >= minCount)
                                && newSet.length() <= maxLength
                                && !result.containsKey(newSet)) {
                            if (newSet.length() >= minLength
                                    && sc.getCount() <= maxCount) {
                                result.put(newSet, new ILDITriple(newSet,
                                        (LatticeSetDescriptor) sc));
                            }
                            // Sets whose count is above maxCount are still expanded, because their
                            // supersets can have lower counts that fall inside the range.
                            if ((newSet.length() < maxLength)
                                    && !extensionList.containsKey(newSet)) {
                                extensionList
                                        .put(
                                                newSet,
                                                new ILDITriple(newSet,
                                                        (LatticeSetDescriptor) sc));
                            }
                        }
                    }
                }
                extensionList.remove(firstSet);
            } // end while
        }
        // Indices 0..n-1 follow values() order. helpGetRulesSpecial uses them to index its Fx and
        // Px arrays, so the map must not change after this.
        int i = 0;
        Collection<ILDITriple> e = result.values();
        for (ILDITriple idl : e) {
			idl.setIndex(i++);
		}

        return result;
    }

    /**
     * Find item sets that fall in the count range <code>minCount</code> and
     * <code>maxCount</code> and that have sizes between <code>maxLength</code>
     * and <code>minLength</code>. The sets are passed back in the return value
     * as a mapping from the set to IldiTriples of the set and counts.
     * 
     * @param itemSet
     *            The set to find item sets superior to this set (including it
     *            at the top)
     * @param bigSet
     *            The set of items allowed when extending item sets
     * @param minCount
     *            The minimum count
     * @param maxCount
     *            The maximum count
     * @param minLength
     *            The minimum length of required item sets
     * @param maxLength
     *            The maximum length of required item sets
     * @return Collection of matching item sets
     * @see SemiLattice#findItemSets(ItemSet, ItemSet, int, int, int, int)
     */
    public HashMap<ItemSet, ILDITriple> findItemSets(ItemSet itemSet,
            ItemSet bigSet, int minCount, int maxCount, int minLength,
            int maxLength) {
        HashMap<ItemSet, ILDITriple> result = new HashMap<ItemSet, ILDITriple>(
                (int) (numberOfSets() * 1.5));
        HashMap<ItemSet, ILDITriple> extensionList = new HashMap<ItemSet, ILDITriple>(
                (int) (numberOfSets() * 1.5));
        final int lSet = itemSet.length();
        LatticeSetDescriptor aLat = (LatticeSetDescriptor) getDescriptor(itemSet);

        if ((lSet <= maxLength) && (lSet >= minLength)) {
            if ((aLat != null)
                    && ((aLat.getCount() >= minCount) && (aLat.getCount() <= maxCount))) {
                result.put(itemSet, new ILDITriple(itemSet, aLat));
            }
        }
        if (lSet < maxLength && aLat != null && aLat.getCount() >= minCount) {
            extensionList.put(itemSet, new ILDITriple(itemSet, aLat));
            while (extensionList.size() > 0) {
                Collection<ILDITriple> ildi = extensionList.values();
				ILDITriple ildi3 = ildi.iterator().next();
                ItemSet firstSet = ildi3.getSet();
                LatticeSetDescriptor aDesc = (LatticeSetDescriptor) ildi3
                        .getCounter();
                if ((aDesc != null) && (aDesc.getCount() >= minCount)) {
                    int nExt = aDesc.getNAdjacent();
                    int newItem;
                    ItemSet newSet;
                    for (int j = 0; j < nExt; j++) {
                        newItem = aDesc.getAdjacentItem(j);
                        // Only adjacent items in bigSet extend a set. Every item added therefore
                        // lies within the whitelist.
                        if (bigSet.hasItem(newItem)) {
                            newSet = new ItemSet(firstSet, newItem);
                            SetCounter sc = getDescriptor(newSet);
                            if ((sc != null) && (sc.getCount() >= minCount)
                                    && newSet.length() <= maxLength
                                    && !result.containsKey(newSet)) {
                                if (newSet.length() >= minLength
                                        && sc.getCount() <= maxCount) {
                                    result.put(newSet, new ILDITriple(newSet,
                                            (LatticeSetDescriptor) sc));
                                }
                                if ((newSet.length() < maxLength)
                                        && !extensionList.containsKey(newSet)) {
                                    extensionList
                                            .put(
                                                    newSet,
                                                    new ILDITriple(
                                                            newSet,
                                                            (LatticeSetDescriptor) sc));
                                }
                            }
                        }
                    }
                }
                extensionList.remove(firstSet);
            } // end while
        }
        int i = 0;
        Collection<ILDITriple> e = result.values();
        for (ILDITriple idl : e) {
			idl.setIndex(i++);
		}
        return result;
    }

    /**
     * This method returns all item sets which are generated from a partial set.
     * The returned item sets should have minimum count minCount and maximum
     * count maxCount and sizes between maxLength and minLength
     * <p>
     * This function is similar to
     * {@link #findItemSets(ItemSet, ItemSet, int, int, int, int)}. The
     * difference is that it assumes no starting items at all but a partial set
     * to work with. This type of set will be used in case only one side of the
     * rule is constrained in the request. This function will generate all
     * qualifying item sets starting from the single items of the partial set.
     * 
     * @param partialSupSet
     *            An existing item set
     * @param minCount
     *            The minimum count
     * @param maxCount
     *            The maximum count
     * @param minLength
     *            The minimum length of required item sets
     * @param maxLength
     *            The maximum length of required item sets
     * @return Collection of matching item sets
     * @see ISCPair
     * @see LatticeSetDescriptor
     */
    public HashMap<ItemSet, ILDITriple> findItemSetsNew(ItemSet partialSupSet,
            int minCount, int maxCount, int minLength, int maxLength) {
        HashMap<ItemSet, ILDITriple> result = new HashMap<ItemSet, ILDITriple>(
                (int) (numberOfSets() * 1.5));
        HashMap<ItemSet, ILDITriple> extensionList = new HashMap<ItemSet, ILDITriple>(
                (int) (numberOfSets() * 1.5));

        int lSet;
        // A null or empty partial set returns an empty map at once, because there are no single
        // items to start from.
        if ((partialSupSet == null) || ((lSet = partialSupSet.length()) <= 0)) {
            return result;
        }
        if (maxLength < 1) {
            return result;
        }

        for (int i = 0; i < lSet; i++) {
            ItemSet itemSet = new ItemSet(partialSupSet.getItemAt(i)); // one
            // item
            // set
            LatticeSetDescriptor aLat = (LatticeSetDescriptor) (getDescriptor(itemSet));
            // Single items are expanded only when longer sets are allowed. They are reported only
            // when length 1 is within range.
            if ((1 < maxLength) && (aLat != null)
                    && aLat.getCount() >= minCount) {
                extensionList.put(itemSet, new ILDITriple(itemSet, aLat));
            }
            if ((minLength <= 1) && (aLat != null)
                    && ((aLat.getCount() >= minCount) && (aLat.getCount() <= maxCount))) {
                result.put(itemSet, new ILDITriple(itemSet, aLat));
            }
        }

        while (extensionList.size() > 0) {
            Collection<ILDITriple> ildi = extensionList.values();
			ILDITriple ildi3 = ildi.iterator().next();
            ItemSet firstSet = ildi3.getSet();
            LatticeSetDescriptor aDesc = (LatticeSetDescriptor) ildi3
                    .getCounter();
            if ((aDesc != null) && (aDesc.getCount() >= minCount)) {
                int nExt = aDesc.getNAdjacent();
                ItemSet newSet;
                for (int j = 0; j < nExt; j++) {
                    newSet = new ItemSet(firstSet, aDesc.getAdjacentItem(j));
                    SetCounter sc = getDescriptor(newSet);
                    if ((sc != null) && (sc.getCount() >= minCount)
                            && newSet.length() <= maxLength
                            && !result.containsKey(newSet)) {
                        if (newSet.length() >= minLength
                                && sc.getCount() <= maxCount) {
                            result.put(newSet, new ILDITriple(newSet,
                                    (LatticeSetDescriptor) sc));
                        }
                        if ((newSet.length() < maxLength)
                                && !extensionList.containsKey(newSet)) {
                            extensionList.put(newSet, new ILDITriple(newSet,
                                    (LatticeSetDescriptor) sc));
                        }
                    }
                }
            }
            extensionList.remove(firstSet);
        } // end while

        int i = 0;
        Collection<ILDITriple> e = result.values();
        for (ILDITriple idl : e) {
			idl.setIndex(i++);
		}

        return result;
    }

    /**
     * Build lattice is really crude. Once done each SetDescriptor in dictionary
     * is replaced with a LatticeSetDescriptor. For each set of size n>1 a
     * LatticeSetDescriptor object contains an array of 1,..,n items, A[i],
     * which are members of sets also in the dictionary. These set elements
     * therefore comprise a lattice of this dictionary
     */

    public void buildLattice() {
        // The adjacency list of the empty set lists every frequent single item.
        int len = kSetList[1].size(); // nodes at level 1 (len of adjacency
        // list)
        LatticeSetDescriptor aDesc = null; // size of adjacency array for null
        // set
        if (len > 0) {
            aDesc = new LatticeSetDescriptor(0, 0, len);
            int k = 0; // going to be index
            Set<ItemSet> it = kSetList[1].keySet();

            // The keys to our hashtable
            ItemSet is;
            for (Iterator i = it.iterator(); i.hasNext();) {
                is = (ItemSet) i.next();
                aDesc.setAdjacentItem(is.getItemAt(0), k++);
                ISCPair aPair = (ISCPair) kSetList[1].get(is); // plug old
                // pointers
                SetCounter sc = aPair.getCounter();
                // Level-1 counters are replaced with lattice descriptors that start with no
                // adjacency. Their children are added through addAdjacentItem in the loop below.
                LatticeSetDescriptor bDesc = new LatticeSetDescriptor(0, 0, 0); // no
                // adjacency
                // pointers
                // for
                // leaves
                bDesc.setCount(sc.getCount());
                bDesc.setOrdinalOfEntry(sc.getOrdinalOfEntry());
                ISCPair aPair3 = new ISCPair(is, bDesc);
                // Replacing the value of an existing key does not change the map's structure, so
                // the keySet iteration can continue safely.
                kSetList[1].put(is, aPair3); // earlier is amended
            }
            ISCPair anotherPair = (ISCPair) kSetList[0].get(empty);
            SetCounter emptyDesc = anotherPair.getCounter();
            aDesc.setCount(emptyDesc.getCount());
        } else {
            aDesc = new LatticeSetDescriptor(0, 0, 0);
        }
        // Level 0 gets a sorted adjacency list, while the lists built below keep insertion order.
        aDesc.sortAdjacent(0, len);
        ISCPair aPair = new ISCPair(empty, aDesc); // change entry 0 to have
        // adjacent list
        kSetList[0].put(empty, aPair);
        int[] subSeq = new int[maxSetSize];
        int lSubSeq = 0;

        // Levels are processed in increasing length, so every subset of length i-1 already has a
        // lattice descriptor when its children are attached.
        for (int i = 2; i <= longestSet(); i++) {
            Set<ItemSet> it = kSetList[i].keySet();

            ItemSet is;
            for (Iterator itt = it.iterator(); itt.hasNext();) {
                is = (ItemSet) itt.next(); // an ItemSet
                // The items
                int isl = is.length(); // should be i
                ISCPair aPair2 = (ISCPair) kSetList[isl].get(is);
                SetCounter sc = aPair2.getCounter();
                aDesc = new LatticeSetDescriptor(sc.getCount(), sc
                        .getOrdinalOfEntry(), 0);
                ISCPair aPair1 = new ISCPair(is, aDesc);
                kSetList[isl].put(is, aPair1);
                ItemSet aSet; // a subset of the ItemSet
                // Each subset drops one item. For example, {2,5,7} with z=1 gives {2,7}, and item
                // 5 is added to {2,7}'s adjacency.
                lSubSeq = isl - 1; // length of sub sequence
                for (int z = 0; z < isl; z++) {
                    for (int r = 0; r < lSubSeq; r++) { // set up
                        if (r < z) {
                            subSeq[r] = is.getItemAt(r);
                        } else {
							subSeq[r] = is.getItemAt(r + 1);
						}
                    }
                    aSet = new ItemSet(subSeq, lSubSeq);
                    // This assumes the downward-closure property that every subset is stored. A
                    // missing subset makes anotherPair null and throws before the error output
                    // below.
                    ISCPair anotherPair = (ISCPair) kSetList[i - 1].get(aSet);
                    SetCounter ac = anotherPair.getCounter();
                    LatticeSetDescriptor ld;
                    if (ac != null) {
                        ld = (LatticeSetDescriptor) ac;
                        ld.addAdjacentItem(is.getItemAt(z));
                    } else {
                        System.out.println(" z=" + z + " i " + i);
                        aSet.display();
                        is.display();
                        aDesc.display();
                        System.out.println("Error Building lattice level "
                                + isl);
                    }
                }
            }
        }
        latticeBuilt = true;
    }

    /**
     * remove any adjacent items that do not have a match in the lattice among
     * siblings
     * @param aSet
     *            set to examine for adjacents
     */
    private void cleanAdjacentList(ItemSet aSet) {

        SetCounter ac = getDescriptor(aSet);
        LatticeSetDescriptor ld;
        // Only lattice descriptors have adjacency lists. Any other counter is reported rather than
        // changed.
        if ((ac != null) && (ac instanceof LatticeSetDescriptor)) {
            ld = (LatticeSetDescriptor) ac;
            int[] adj = ld.getAdjacentItems();

            // Does this Set have any children?
            if (adj.length > 0) {
                ItemSet ns;
                Vector<Integer> newLV = new Vector<Integer>(adj.length);

                for (int i = 0; i < adj.length; i++) {
                    ns = new ItemSet(aSet, adj[i]);

                    // Children that were removed by reduction are dropped from the list. hasSet
                    // also checks the disk store when spilling is enabled.
                    if (hasSet(ns)) {
                        newLV.addElement(new Integer(adj[i]));
                    }
                }

                // Set the new adjacency list
                int newList[] = new int[newLV.size()];
				
                for (int m = 0; m < newList.length; m++) {
                    newList[m] = (newLV.elementAt(m)).intValue();
                }
                newLV.removeAllElements();
                ld.setAdjacentItems(newList);
            }
        } else {
            aSet.display();
            System.out.println("Set Has No Counter");
        }
    }

    /**
     * Return the number of sets in the entire dictionary, whether in memory or
     * spilled out.
     * @return The number of sets in the entire dictionary
     * @see SemiLattice#numberOfSets()
     */
    public int numberOfSets() {
        int result = 0;
        for (int i = 0; i <= maxSetSize; i++) {
            result += countSetsOfSize(i);
        }
        return result;
    }

    /**
     * clean the lattice internally with cleanAdjacentList
     * @see #cleanAdjacentList(ItemSet)
     */
    private void cleanLattice() {
        // longestSet is evaluated again on each pass. Level 0 is included so the empty set's item
        // list is pruned as well.
        for (int i = 0; i <= longestSet(); i++) {
            Set<ItemSet> en = kSetList[i].keySet();
            ItemSet is;
            for (Iterator ite = en.iterator(); ite.hasNext();) {
                is = (ItemSet) ite.next();
                cleanAdjacentList(is);
            }
        }
    }

    /**
     * get the maximum set size in dictionary
     * @return the maximum set size
     * @see SemiLattice#getMaxSetSize()
     */
    public int getMaxSetSize() {
        return this.maxSetSize;
    }
    
    /**
     * write the lattice object. the lattice serialization strategy for now is
     * only to serialize the setDescriptors, not the adjacent lists in them. The
     * adjacency list will have to be rebuilt after reading.
     * 
     * @param dataOutput
     *            the output stream
     * @throws IOException
     *             whenever a write error occurred
     */
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(setsInStore);
        dataOutput.writeInt(maxInStoreSets);
        dataOutput.writeInt(leaveInMainStoreCount);
        // The boolean is written only when settings exist. readObject always reads it, so a null
        // dictSettings would make the stream unreadable.
        if (dictSettings != null) {
            dataOutput.writeBoolean(true);
            dictSettings.writeObject(dataOutput);
        }
        // Only the consecutive non-empty levels from 1 are written, with counts but no adjacency.
        // The reader rebuilds plain SetDescriptors and the lattice has to be built again.
        int longestset = this.longestSet();
        dataOutput.writeInt(longestset);
        int nTrans = this.getCountOfEmpty();
        dataOutput.writeInt(nTrans);
        for (int i = 1; i <= longestset; i++) {
            int nItems = kSetList[i].size();
            dataOutput.writeInt(nItems);
            Collection<ISCPair> pairs = kSetList[i].values();
            for (ISCPair pair : pairs) {
                ItemSet aset = pair.getSet();
                aset.writeObject(dataOutput);
                int count = pair.getCounter().getCount();
                dataOutput.writeInt(count);
            }
        }
    }

    /**
     * read the lattice object. the lattice has been serialized as it is and to
     * reconstruct it, the adjacent lists have to be rebuilt after the
     * descriptors has been read.
     * 
     * @param dataInput
     *            the input stream
     * @return this object after reading it
     * @throws IOException
     *             whenever a read error occurred
     */
    public Object readObject(DataInput dataInput) throws IOException {
        setsInStore = dataInput.readInt();
        maxInStoreSets = dataInput.readInt();
        leaveInMainStoreCount = dataInput.readInt();
        dictSettings = new DictionarySettings();
        if (dataInput.readBoolean()) {
            dictSettings.readObject(dataInput);
        }
        int maxLen = dataInput.readInt(); // max set length
        // maxSetSize is set to one more than the longest stored length. The empty extra level
        // allocated at the end keeps that extra index valid.
        maxSetSize = maxLen + 1;
        latticeBuilt = false;
        cancel = false;
        cancelling = false;
        goodResult = new SPSSMCStatus();
        empty = new ItemSet();
        kSetList = new HashMap[maxLen + 2];
        sigSize = dictSettings.getSigSize();
        dictSignature = new BitSet(sigSize);
        kSetList[0] = new HashMap<ItemSet, ISCPair>(2);
        // The null set
        int nTrans = dataInput.readInt();
        SetDescriptor sd = new SetDescriptor();
        sd.setCount(nTrans);
        ISCPair pair = new ISCPair(empty, sd);
        kSetList[0].put(empty, pair);

        // The reusable keys cover lengths 0..maxLen+1, which matches the kSetList range.
        int nFixed = maxLen + 2;
        int temp[] = new int[nFixed];
        for (int j = 0; j < nFixed; j++) {
			temp[j] = j + 1;
		}

        fixedSets = new ItemSet[nFixed];
        for (int i = 0; i < fixedSets.length; i++) {
            fixedSets[i] = new ItemSet(temp, i);
        }

        for (int i = 1; i <= maxLen; i++) {
            int nItems = dataInput.readInt();
            // The map is sized at 1.6 times the entry count so that it stays below the default
            // 0.75 load factor and needs no rehash while loading.
            kSetList[i] = new HashMap<ItemSet, ISCPair>((int) (nItems * 1.6));
            for (int j = 0; j < nItems; j++) {
                ItemSet set = new ItemSet();
                set.readObject(dataInput);
                int count = dataInput.readInt();
                sd = new SetDescriptor();
                sd.setCount(count);
                pair = new ISCPair(set, sd);
                kSetList[i].put(set, pair);
            }// end for j
        }
        kSetList[maxLen + 1] = new HashMap<ItemSet, ISCPair>();
        return this;
    }
}
