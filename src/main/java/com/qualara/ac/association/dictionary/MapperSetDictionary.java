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
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * The data structure used for fast lookup of itemsets.
 * <br>
 * This data structure will be used as a store of
 * <ul>
 * <li>(k-1) Item-sets
 * <li>k Item-sets together with their frequencies
 * </ul>
 *
 */
public class MapperSetDictionary implements MCErrorCodes, AssociationErrorCodes {
    /** Reusable lookup key of length k. */
    private ItemSet fixedSet;
    /**
     * Reusable lookup key of length k-1, rewritten in place by the hasSet overloads and checked
     * against prevSets.
     */
    private ItemSet fixedSet1Less;

    /** The sets and their counters. */
    private HashMap<ItemSet, ISCPair> kSetList;

    /** The itemsets of length k-1. */
    private TreeSet<ItemSet> prevSets;

    /** The rejected itemsets */
    private HashSet<ItemSet> rejectedSets;

    /** The max memory value. */
    private int maxInStoreSets;

    /** The sets in store. */
    private int setsInStore;

    /** The k value. */
    private int maxSetSize;

    /** Signature of 1-itemsets of prevSets*/
    private BitSet dictSignature;

    /**
     * Number of bits in dictSignature; every item maps to bit item % sigSize, so distinct items
     * can share a bit.
     */
    private int sigSize;

    private DictionarySettings dictSettings;

    /**
     * Buckets filled by prepareResultObjects; null until that method has run.
     */
    private ArrayList<ArrayList<Tuple2<ItemSet, Integer>>> results = null;


    /**
     * Instantiates a new mapper set dictionary.
     *
     * @param setSize_ the k value
     * @param dictSettings_ the dictionary settings
     * @param lastLevelSets the (k-1) item sets
     */
    public MapperSetDictionary( int setSize_, DictionarySettings dictSettings_, TreeSet<ItemSet> lastLevelSets ){
        // Capacity checked only by addSet(int[], int, SetCounter); the other addSet overloads
        // count sets but never refuse one.
        maxInStoreSets = dictSettings_.getMaxInStoreSets();
        setsInStore = 0;
        maxSetSize = setSize_;
        dictSettings = dictSettings_;
        sigSize = dictSettings.getSigSize();
        dictSignature = new BitSet( sigSize );

        // Initial HashMap capacity depends on k. For k of 6 and 7 it is half of (boundary size -
        // 1), for k of 8 a quarter; with a boundary size of 101 that gives 50 and 25.
        switch ( setSize_ ) {
        case 1:
            kSetList = new HashMap<ItemSet, ISCPair> ( dictSettings.getInitialBoundarySearchSize() );
            break;
        case 2:
            kSetList = new HashMap<ItemSet, ISCPair> ( dictSettings.getInitialHashtableSet23Size() );
            break;
        case 3:
            kSetList = new HashMap<ItemSet, ISCPair> ( dictSettings.getInitialHashtableSet23Size() );
            break;
        case 4:
            kSetList = new HashMap<ItemSet, ISCPair> ( dictSettings.getInitialBoundarySearchSize() );
            break;
        case 5:
            kSetList = new HashMap<ItemSet, ISCPair> ( dictSettings.getInitialBoundarySearchSize() );
            break;
        case 6:
            kSetList = new HashMap<ItemSet, ISCPair> ( (dictSettings.getInitialBoundarySearchSize()-1)/2 );
            break;
        case 7:
            kSetList = new HashMap<ItemSet, ISCPair> ( (dictSettings.getInitialBoundarySearchSize()-1)/2 );
            break;
        case 8:
            kSetList = new HashMap<ItemSet, ISCPair> ( (dictSettings.getInitialBoundarySearchSize()-1)/4 );
            break;
        default:
            kSetList = new HashMap<ItemSet, ISCPair> ( dictSettings.getInitialSetSize() );
            break;
        }

        // Placeholder items 1..k so both lookup keys start valid; their contents are overwritten
        // before every lookup.
        int[] temp = new int[maxSetSize];
        for ( int j = 0; j < maxSetSize; j++ ) {
            temp[j] = j+1;
        }

        fixedSet = new ItemSet( temp, maxSetSize );
        // Shares the same placeholder array but covers only the first k-1 items.
        fixedSet1Less = new ItemSet( temp, maxSetSize-1 );
        // The caller's set is kept, not copied, so later changes to it show up in lookups here.
        prevSets = lastLevelSets;

        // Every item of a (k-1) set sets its signature bit, which lets itemOk skip items that
        // appear in no surviving set.
        if ( prevSets != null && !prevSets.isEmpty() ) {
            Iterator<ItemSet> ite = lastLevelSets.iterator();
            while ( ite.hasNext() ) {
                ItemSet its = ite.next();
                setSignature( its );
            }
        }

        rejectedSets = new HashSet<ItemSet> ();
    }


    /**
     * Setups this instance to use disk based dictionary.
     */
    public void setupDiskBasedDict() {
        // do nothing
    }


    /**
     * Gets the (k-1) itemsets.
     *
     * @return the (k-1) itemsets
     */
    public TreeSet<ItemSet> getPrevSets() {
        return prevSets;
    }


    /**
     * Sets the (k-1) itemsets.
     *
     * @param prevSets the new (k-1) itemsets
     */
    public void setPrevSets( TreeSet<ItemSet> prevSets ) {
        // Signature bits are only added here, never cleared first, so bits from earlier sets
        // remain set. A null argument throws NullPointerException at the iterator call.
        this.prevSets = prevSets;
        Iterator<ItemSet> ite = prevSets.iterator();
        while ( ite.hasNext() ) {
            ItemSet its = ite.next();
            setSignature( its );
        }
    }


    /**
     * Gets the count of sets currently in memory.
     *
     * @return the count of sets currently in memory
     */
    public int getSetsInStore() {
        return setsInStore;
    }


    /**
     * Checks if present.
     *
     * @param set the k(or k-1) itemset
     * @param seq the k(or k-1) indices
     * @param length the length of the itemset and the sequence
     * @return true, if present in the dictionary
     */
    public boolean hasSet( int[] set, int[] seq, int length ) throws DictionaryFailure {
        // These checks run only when DICT_ENFORCE_PRE is on; with it off, bad indexes or unordered
        // input go straight into the lookup.
        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( set.length >= length, "set.length>=length" );
            ContractAssert.PreCondition( seq.length >= length, "seq.length>=length" );
            boolean condition = true;
            for ( int t = 0; t < length; t++ ) {
                // The bound allows seq[t] == set.length, which passes here even though that index
                // lies past the end of set.
                condition = condition && seq[t] <= set.length && 0 <= seq[t];
            } // end for
            ContractAssert.PreCondition( condition, "invalid index" );
            ContractAssert.PreCondition( length <= maxSetSize, "length<=maxSetSize" );
            ContractAssert.PreCondition( length >= 0, "length>=0" );
            condition = true;
            for ( int t = 1; t < length; t++ ) {
                condition = condition && set[seq[t-1]] <= set[seq[t]];
            } // end for
            ContractAssert.PreCondition( condition, "set unordered" );
        } // end if

        boolean result = false;
        // Reusing one key object avoids an allocation per lookup, so this method cannot be called
        // concurrently on the same dictionary.
        fixedSet1Less.updateItemSet( set, seq );

        // Only the (k-1) sets are searched; k sets in kSetList are never matched here.
        if ( prevSets.contains( fixedSet1Less ) ) {
            result = true;
        } // end if

        return result;
    }


    /**
     * Checks if present.
     *
     * @param set the k(or k-1) itemset
     * @param length the length of the itemsets
     * @return true, if present in the dictionary
     */
    public boolean hasSet( int[] set, int length ) {
        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( set.length >= length, "set.length>=length" );
            ContractAssert.PreCondition( length >= 0, "non-negative length" );
            ContractAssert.PreCondition( length == maxSetSize - 1, "length==maxSetSize-1" );
        } // end if

        boolean result = false;
        fixedSet1Less.updateItemSet( set );

        if ( prevSets.contains( fixedSet1Less ) ) {
            result = true;
        }

        return result;
    }


    /**
     * Checks if present.
     *
     * @param aSet the k(or k+1) itemset
     * @return true, if present in the dictionary
     */
    public boolean hasSet( ItemSet aSet ) {
        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( aSet != null, "aSet!=null" );
        } // end if

        boolean result = false;

        // Any length other than k-1 returns false without a lookup.
        if ( aSet.length() == maxSetSize - 1 ) {
            result = prevSets.contains( aSet );
        } // end if

        return result;
    }


    /**
     * Gets the descriptor.
     *
     * @param aSet the k(or k+1) itemset
     * @return descriptor holding the frequency of the itemset
     */
    public SetCounter getDescriptor( ItemSet aSet ) {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( aSet != null, "aSet!=null" );
        } // end if

        SetCounter result = null;

        // Only k sets can have a counter; any other length returns null.
        if ( aSet.length() == maxSetSize ) {
            ISCPair aPair = kSetList.get( aSet );

            if ( aPair != null ) {
                result = aPair.getCounter();
            }
        }

        return result;
    }


    /**
     * Gets the descriptor.
     *
     * @param set the k(or k+1) itemset
     * @param length the length of the itemset
     * @return descriptor holding the frequency of the itemset
     */
    public SetCounter getDescriptor( int[] set, int length ) {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( set.length >= length, "set.length>=length" );
            ContractAssert.PreCondition( length >= 0, "non-negative length" );
            ContractAssert.PreCondition(length <= maxSetSize, "length<=maxSetSize");
        } // end if

        SetCounter counter = null;

        // The local alias changes nothing; kSetList is the only table.
        HashMap<ItemSet, ISCPair> theTable = kSetList;

        // Lengths below k are accepted by the precondition but always return null.
        if ( length == maxSetSize ) {
            // Shared key overwritten in place; the map must not keep it, and it is never inserted.
            fixedSet.updateItemSet( set );
            ISCPair aPair = theTable.get( fixedSet );

            if ( aPair != null ) {
                counter = aPair.getCounter();
            }
        } // end if

        return counter;
    }


    /**
     * Adds the set.
     *
     * @param set the k(or k+1) itemset
     * @param length the length of the itemset
     * @param counter the counter to describe the itemset
     * @return 0, on success
     * @throws DictionaryFailure the dictionary failure
     */
    public int addSet( int[] set, int length, SetCounter counter ) throws DictionaryFailure {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( set.length >= length, "set.length>=length" );
            ContractAssert.PreCondition( length == maxSetSize, "length==maxSetSize" );
            ContractAssert.PreCondition( counter != null, "counter!=null" );
            ContractAssert.PreCondition( counter.getCount() >= 0, "counter.getCount()>=0" );
        } // end if

        int result = 0;
        // A fresh ItemSet is stored as the key rather than the shared fixedSet, because a key
        // mutated after insertion would corrupt the hash map.
        ItemSet keySet = new ItemSet( set, length );
        ISCPair aPair = new ISCPair( keySet, counter );

        HashMap<ItemSet, ISCPair> theTable = kSetList;

        // Once maxInStoreSets entries are counted, further adds throw ACException instead of the
        // declared DictionaryFailure.
        if ( setsInStore < maxInStoreSets ) {
            // Putting a set that is already present replaces its counter but still increments
            // setsInStore, so the count can exceed the real map size.
            theTable.put( keySet, aPair );
            setsInStore++;
        } else { // The memory is full
            throw new ACException( ACMessages.OUT_OF_MEMORY );
        } // end if

        return result;
    }


    /**
     * Adds the set.
     *
     * @param set the k+1 itemset
     * @param seq the k+1 indices
     * @param length the length of set and seq
     * @param counter the descriptor of the itemset
     * @return 0, on success
     * @throws DictionaryFailure the dictionary failure
     */
    public int addSet( int[] set, int[] seq, int length, SetCounter counter ) throws DictionaryFailure {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( set != null, "set!=null" );
            ContractAssert.PreCondition( seq != null, "seq!=null" );
            ContractAssert.PreCondition( set.length >= length, "set.length>=length" );
            ContractAssert.PreCondition( seq.length >= length, "seq.length>=length" );
            boolean condition = true;
            for ( int t = 0; t < length; t++ ) {
                condition = condition && seq[t] <= set.length && 0 <= seq[t];
            } // end for
            ContractAssert.PreCondition( condition, "invalid index" );
            ContractAssert.PreCondition( length == maxSetSize, "length==maxSetSize" );
            condition = true;
            for ( int t = 1; t < length; t++ ) {
                // Unlike hasSet, strict ordering is required here: duplicate items are rejected.
                condition = condition && set[seq[t-1]] < set[seq[t]];
            } // end for
            ContractAssert.PreCondition( condition, "set[seq[t-1]]<set[seq[t]]" );
            ContractAssert.PreCondition( counter != null, "counter!=null" );
            ContractAssert.PreCondition( counter.getCount() >= 0, "counter.getCount()>=0" );
        } // end if

        int result = 0;
        ItemSet keySet = new ItemSet( set, seq, length );
        ISCPair aPair = new ISCPair( keySet, counter );
        // No capacity check in this overload; setsInStore can grow past maxInStoreSets.
        kSetList.put( keySet, aPair );

        setsInStore++;

        return result;
    }


    /**
     * Adds the set.
     *
     * @param aSet the k+1 itemset
     * @param counter the descriptor of the itemset
     * @return 0, on success
     * @throws DictionaryFailure the dictionary failure
     */
    public int addSet( ItemSet aSet, SetCounter counter ) throws DictionaryFailure {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( aSet != null, "aSet!=null" );
            ContractAssert.PreCondition( counter != null, "counter!=null" );
            ContractAssert.PreCondition( aSet.length() == maxSetSize, "aSet.length()==maxSetSize" );
            ContractAssert.PreCondition( counter.getCount() >= 0, "counter.getCount()>=0" );
        } // end if

        int result = 0;

        ISCPair aPair = new ISCPair( aSet, counter );
        HashMap<ItemSet, ISCPair> theTable = kSetList;

        // aSet itself becomes the key, so the caller must not mutate it afterwards.
        theTable.put( aSet, aPair );
        setsInStore++;

        return result;
    }


    /**
     * Increments the count value associated with the set.
     *
     * @param set the k(or k-1) itemset
     * @param length the length of the set
     * @return the associated descriptor
     */
    public SetCounter incrementCount( int[] set, int length ) {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( set.length >= length, "set.length>=length" );
            ContractAssert.PreCondition( length == maxSetSize, "length==maxSetSize" );
        } // end if

        SetCounter acounter = null;
        ISCPair aPair = null;
        HashMap<ItemSet, ISCPair> theTable = kSetList;
        fixedSet.updateItemSet( set );
        aPair = theTable.get( fixedSet );

        // An unknown set returns null and nothing is counted.
        if ( aPair != null ) {
            acounter = aPair.getCounter();
        } // end if

        if ( acounter != null ) {
            acounter.incrementCount();
        }

        return acounter;
    }


    /**
     * Increments the count value associated with the set.
     *
     * @param set the k itemset
     * @param seq the k indices
     * @param length the length of the set
     * @return the associated descriptor
     */
    public SetCounter incrementCount( int[] set, int[] seq, int length ) throws DictionaryFailure {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( set != null, "set!=null" );
            ContractAssert.PreCondition( seq != null, "seq!=null" );
            ContractAssert.PreCondition( set.length >= length, "set.length>=length" );
            ContractAssert.PreCondition( seq.length >= length, "seq.length>=length" );
            boolean condition = true;
            for ( int t = 0; t < length; t++ ) {
                condition = condition && seq[t] <= set.length && 0 <= seq[t];
            } // end for
            ContractAssert.PreCondition( condition, "invalid index" );
            ContractAssert.PreCondition( length == maxSetSize, "length==maxSetSize" );
            condition = true;
            for ( int t = 1; t < length; t++ ) {
                // This ordering result is computed but never asserted.
                condition = condition && set[seq[t-1]] < set[seq[t]];
            } // end for
        } // end if

        SetCounter acounter = null;
        ISCPair aPair = null;
        HashMap<ItemSet, ISCPair> theTable = kSetList;
        fixedSet.updateItemSet( set, seq );
        aPair = theTable.get( fixedSet );

        if ( aPair != null ) {
            acounter = aPair.getCounter();
        }

        if ( acounter != null ) {
            acounter.incrementCount();
        }

        return acounter;
    }


    /**
     * Increments the count value associated with the set by a specified value.
     *
     * @param set the k itemset
     * @param seq the k indices
     * @param length the length of the set
     * @param freq the frequency
     * @return the associated descriptor
     */
    public SetCounter incrementCount( int[] set, int[] seq, int length, int freq ) throws DictionaryFailure {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( set != null, "set!=null" );
            ContractAssert.PreCondition( seq != null, "seq!=null" );
            ContractAssert.PreCondition( set.length >= length, "set.length>=length" );
            ContractAssert.PreCondition( seq.length >= length, "seq.length>=length" );
            ContractAssert.PreCondition( freq > 0, "freq>0" );
            boolean condition = true;
            for ( int t = 0; t < length; t++ ) {
                condition = condition && seq[t] <= set.length && 0 <= seq[t];
            } // end for
            ContractAssert.PreCondition( condition, "invalid index" );
            // Unlike the other incrementCount overloads, a length below k passes the checks, yet
            // the lookup still uses the k-length fixedSet.
            ContractAssert.PreCondition( length <= maxSetSize, "length<=maxSetSize" );
            ContractAssert.PreCondition( length >= 0, "length>=0" );
            condition = true;
            for ( int t = 1; t < length; t++ ) {
                condition = condition && set[seq[t-1]] < set[seq[t]];
            } // end for
        } // end if

        SetCounter acounter = null;
        ISCPair aPair = null;

        fixedSet.updateItemSet( set, seq );
        aPair = kSetList.get( fixedSet );

        if ( aPair != null ) {
            acounter = aPair.getCounter();
        } // end if

        if ( acounter != null ) {
            acounter.incrementCount( freq );
        } // end if

        return acounter;
    }


    /**
     * Increments the count value associated with the set.
     *
     * @param aSet the k(or k-1) itemset
     * @return the associated descriptor
     */
    public SetCounter incrementCount( ItemSet aSet ) {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( aSet != null, "aSet!=null" );
        } // end if

        SetCounter acounter = null;
        // Any length can be looked up, but only k sets ever match.
        ISCPair aPair = kSetList.get( aSet );

        if ( aPair != null ) {
            acounter = aPair.getCounter();
            acounter.incrementCount();
        } // end if

        return acounter;
    }


    /**
     * Increments the value associated with the set by a specified frequency.
     *
     * @param aSet the k(or k-1) itemset
     * @param freq the frequency
     * @return the associated descriptor
     */
    public SetCounter incrementCount( ItemSet aSet, int freq ) {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( aSet != null, "aSet!=null" );
        } // end if

        SetCounter acounter = null;
        ISCPair aPair = kSetList.get( aSet );

        if ( aPair != null ) {
            acounter = aPair.getCounter();
            // freq is not checked here; a zero or negative value is passed on to the counter.
            acounter.incrementCount( freq );
        } // end if

        return acounter;
    }


    /**
     * Adds a rejected (k-1) itemset.
     *
     * @param set the a rejected (k-1) itemset
     */
    public void addRejected( ItemSet set ) {
        rejectedSets.add( set );
    }


    /**
     * Checks if it is rejected.
     *
     * @param set the k itemset
     * @return true, if a rejected (k-1) itemset
     */
    public boolean isRejected( ItemSet set ) {
        // Only the exact set is matched; subsets of a rejected set are not detected.
        return rejectedSets.contains( set );
    }


    /**
     * Checks if a k-set is rejected.
     *
     * @param set the k itemset
     * @param seq the k indices
     * @return true, if a rejected (k-1) sub set
     */
    public boolean isRejected( int[] set, int[] seq ) {
        // Builds a k-length key, so only rejected sets of length k can match through this
        // overload.
        fixedSet.updateItemSet( set, seq );
        return rejectedSets.contains( fixedSet );
    }


    /**
     * Sets the signature.
     *
     * @param set the itemset whose signature is to be added.
     */
    void setSignature( ItemSet set ) {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( set != null, "set!=null" );
            ContractAssert.PreCondition( set.length() <= maxSetSize, "set.length()<=maxSetSize" );
        } // end if

        int n = set.length();

        for ( int j = 0; j < n; j++ ) {
            // A negative item gives a negative remainder, and BitSet throws
            // IndexOutOfBoundsException for it.
            int indexToSet = set.getItemAt( j ) % sigSize;
            dictSignature.set( indexToSet );
        }
    }


    /**
     * Clear the signature of an itemset.
     *
     * @param set the set
     */
    void clearSignature( ItemSet set ) {

        if ( AssociationContractConst.DICT_ENFORCE_PRE ) {
            ContractAssert.PreCondition( set != null, "set!=null" );
            ContractAssert.PreCondition( set.length() <= maxSetSize, "set.length()<=maxSetSize" );
        } // end if

        int n = set.length();

        for ( int j = 0; j < n; j++ ) {
            int indexToSet = set.getItemAt( j ) % sigSize;
            // Bits are shared through the modulo, so clearing one set's bits can also hide items
            // of other sets that map to the same bit.
            dictSignature.clear( indexToSet );
        }
    }


    /**
     * Clear the whole signature matrix.
     */
    void clearSignature() {
        for ( int i = 0; i < sigSize; i++ ) {
            dictSignature.clear( i );
        }
    }


    /**
     * Whether an item is ok for use in this pass.
     *
     * @param anItem the item to be tested
     * @return true, if the item's signature bit is set
     */
    public boolean itemOk( int anItem ) {
        // A true result can be a false positive through a shared bit, but a false result reliably
        // means no stored set contains the item.
        int indexToGet = anItem % sigSize;
        return dictSignature.get( indexToGet );
    }


    /**
     * Distributes the stored itemsets and their counts into buckets by hash code.
     *
     * @param nResults the number of buckets (at least 1 is used)
     */
    public void prepareResultObjects( int nResults ) {
        // At least one bucket is created, which also avoids a modulo by zero below.
        if ( nResults < 1 ) {
            nResults = 1;
        }

        // Calling this again discards the previous buckets.
        results = new ArrayList<ArrayList<Tuple2<ItemSet, Integer>>> ( nResults );

        for ( int i = 0; i < nResults; i++ ) {
            results.add( new ArrayList<Tuple2<ItemSet, Integer>>() );
        }

        Collection<ISCPair> allPairs = kSetList.values();
        for ( ISCPair pair : allPairs ) {
            // hashCode can be negative, so a floor modulo keeps the index in range; for example
            // a hash of -7 with 4 buckets gives 1.
            int index = Math.floorMod( pair.getSet().hashCode(), nResults );
            // Counts are copied as they stand now; later increments do not reach the buckets.
            results.get( index ).add( new Tuple2<ItemSet, Integer>( pair.getSet(), pair.getCounter().getCount() ) );
        }

    }


    /**
     * Gets one bucket prepared by prepareResultObjects.
     *
     * @param i the bucket index
     * @return the bucket, or null if not prepared or the index is out of range
     */
    public List<Tuple2<ItemSet, Integer>> getResultObject( int i ) {
        if ( results == null ) {
            return null;
        } else if ( i < 0 || i >= results.size() ) {
            return null;
        } else {
            return results.get( i );
        }
    }


    /**
     * Removes k sets without lowering setsInStore, so the store count stays at its old value.
     */
    public void excludeItemSets( Collection<ItemSet> badItemSets ) {
        for ( ItemSet it : badItemSets ) {
            kSetList.remove( it );
        }
    }
}
