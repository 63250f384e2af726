/*
 * Represents a set of int items as an ascending array with a cached hash, so membership, subset
 * and union checks can walk arrays in step the way a merge does. Each constructor leaves the
 * cached hash matching the array, and sort and updateItemSet refresh it after changes. equals
 * relies on that cached value, so changing the array returned by getTheArray leaves it stale. The
 * previous and next links chain sets into a list and change only through their setters.
 */
package com.qualara.ac.acpmml.model.associationmodel;

import com.qualara.ac.association.contract.ContractAssert;

final public class ItemSet {
    private static final long serialVersionUID = 1L;
    
    /**
     * The 49 consecutive primes from 3 to 229; itemSetHash weights position i by factor[i % 49],
     * so sets longer than 49 items reuse the weights.
     */
    static final int[] factor = {3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 
                                       41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89,
                                       97, 101, 103, 107, 109, 113, 127, 131, 137, 139,
                                       149, 151, 157, 163, 167, 173, 179, 181, 191, 193,
                                       197, 199, 211, 223, 227, 229};

    private ItemSet previous;
    private ItemSet next;
    private int[] theArray;
    private int hashCode;

    public ItemSet getNext() {
        return next;
    }

    public ItemSet getPrevious() {
        return this.previous;
    }

    public void setNext(ItemSet aSet) {
        next = aSet;
    }

    public void setPrevious(ItemSet aSet) {
        previous = aSet;
    }

    public ItemSet() {
        next = null;
        previous = null;
        theArray = new int[0];
        hashCode = itemSetHash();
    }
    
    public ItemSet(int item)
    {
    	next = null;
    	previous = null;
    	theArray = new int[1];
    	theArray[0] = item;
    	hashCode = itemSetHash();
    }

    public ItemSet(ItemSet set) {
        // Reuses the source's cached hash because the items and their order are the same; the list
        // links stay null.
        theArray = (int[]) set.getTheArray().clone();
        hashCode = set.hashCode;
    }

    public ItemSet(int[] array) {
        next = null;
        previous = null;
        theArray = (int[]) array.clone();
        sort();
    }
    
    /**
     * Construct item set from the first length entries of set
     */
    public ItemSet(int[] set, int length)
    {
    	if (AssociationContractConst.ITEM_ENFORCE_PRE) {
            ContractAssert.PreCondition( length >= 0, "length>=0" );
            ContractAssert.PreCondition( null != set, "set!=null" );
        }
    	
    	next = null;
    	previous = null;
    	// With ITEM_ENFORCE_PRE off, a negative length fails here with NegativeArraySizeException.
    	// Only the first length entries are copied, which lets union trim its oversized buffer.
    	theArray = new int[length];
    	for (int i = 0; i < theArray.length; i++)
    	{
    		// Copy the item into local array
    		theArray[i] = set[i];
    	}
    	sort();
    }

    /**
     * Insertion sort into ascending order that keeps duplicates, so {5,2,5} becomes {2,5,5}. It
     * must end by rehashing because the hash weights each item by its position.
     */
    void sort() {
        int l = 0, r = theArray.length;
        for (int i = l + 1; i < r; i++) {
            int j, hold = theArray[i];
            for (j = i - 1; j >= 0 && theArray[j] > hold; j--) {
                theArray[j + 1] = theArray[j];
            }
            theArray[j + 1] = hold;
        }
        hashCode = itemSetHash();
    }

    public int hashCode() {
        return hashCode;
    }

    public boolean equals(Object o) {
        boolean result = false;
        boolean allSame = true;
        try {
            int[] oI = ((ItemSet) o).getTheArray();
            // Length is checked first, then the cached hash, then each item, so the full scan runs
            // only when both earlier checks match. A non-ItemSet argument ends in the
            // ClassCastException handler and gives false.
            if (oI.length != theArray.length) {
                return result;
            } else if (o.hashCode() != this.hashCode) {
                return result;
            }
            for (int i = 0; i < theArray.length; i++) {
                if (oI[i] != this.theArray[i]) {
                    allSame = false;
                    break;
                }
            }
            if (allSame) {
                result = true;
            }
        } catch (ClassCastException c) {
        }
        return result;
    }

    public int length() {
        return theArray.length;
    }
    /**
     * getItemAt
     * 
     */
    public int getItemAt(int i) {
        // These checks run only when ITEM_ENFORCE_PRE is true. Otherwise an out-of-range index
        // throws ArrayIndexOutOfBoundsException from the array access.
        if ( AssociationContractConst.ITEM_ENFORCE_PRE )
        {
            ContractAssert.PreCondition( i<length(), "i<this.length()" );
            ContractAssert.PreCondition( i >= 0, "i>=0" );
        }
    	
        return theArray[i];
    }

    public int[] getTheArray() {
        return theArray;
    }
    
    /**
     * Update itemset to this item only
     */
    public void updateItemSet(int item)
    {
    	if ( AssociationContractConst.ITEM_ENFORCE_PRE )
    	{
    		// Meant for single-item sets. With the check off, an empty set throws on theArray[0],
    		// and only position 0 of a longer set changes.
    		ContractAssert.PreCondition( length() == 1, "this.length()==1" );
    	}
    	hashCode = 0;
    	theArray[0] = item;
    	hashCode = itemSetHash();
    }

    private int itemSetHash() {
        int result = 0;
        for (int i = 0; i < theArray.length; i++) {
            // XORs each item times its position's prime, so order matters: {1,2} gives 1*3 ^ 2*5 =
            // 3 ^ 10 = 9, and an empty set gives 0.
            result ^= theArray[i] * factor[i % 49];
        }
        return result;
    }

    public boolean hasItem(int item) {
        for (int i = 0; i < theArray.length; i++) {
            if (theArray[i] == item) {
                return true;
            }            
            // Relies on ascending order: once an item exceeds the target, no later item can match,
            // so searching {2,5,9} for 4 stops at 5.
            if(theArray[i] > item) {
                return false;
            }
        }
        return false;
    }

    /**
     * This is a quick and dirty method that will only work if both item sets
     * are sorted and only contain unique entries.
     *
     */
    public ItemSet union(ItemSet second) {
        // A null argument gives null, and an empty side gives a copy of the other set without
        // merging.
        if (second == null) {
            return null;
        }

        if (this.theArray.length == 0) {
            return new ItemSet(second);
        } else if ( second.theArray.length == 0) {
            return new ItemSet( this );
        }

        int firstIndex = 0;
        int secondIndex = 0;
        int resultIndex = 0;

        // Sized for the case where the sets share no items. Shared items are written once, so
        // {1,3} and {3,4} fill 3 of 4 slots, and the length constructor then trims the result to
        // {1,3,4} and rehashes.
        int[] resultAr = new int[this.theArray.length + second.theArray.length];

        int firstItem = this.theArray[firstIndex];
        int secondItem = second.theArray[secondIndex];

        while (firstIndex < this.theArray.length && secondIndex < second.theArray.length) {

            if (firstItem < secondItem) {
                resultAr[resultIndex++] = firstItem;
                firstIndex++;

                if (firstIndex < this.theArray.length) {
                    firstItem = this.theArray[firstIndex];
                }
            } else if (firstItem == secondItem) {
                resultAr[resultIndex++] = firstItem;
                firstIndex++;
                secondIndex++;
                if (firstIndex < this.theArray.length) {
                    firstItem = this.theArray[firstIndex];
                }
                if (secondIndex < second.theArray.length) {
                    secondItem = second.theArray[secondIndex];
                }
            } else {
                resultAr[resultIndex++] = secondItem;
                secondIndex++;
                if (secondIndex < second.theArray.length) {
                    secondItem = second.theArray[secondIndex];
                }
            }
        }
        while (firstIndex < this.theArray.length) {
            resultAr[resultIndex++] = this.theArray[firstIndex++];
        }
        while (secondIndex < second.theArray.length) {
            resultAr[resultIndex++] = second.theArray[secondIndex++];
        }

        return new ItemSet(resultAr, resultIndex);
    }

    /**
     * Sees if this itemset is a subset of (has every element of) a bigger set.
     *
     */
    public boolean isSubsetOf(ItemSet bigSet) {
        // A null big set counts as a superset. Equal lengths reduce to equals, because a subset of
        // the same size must be the same set.
        if (bigSet == null) {
            return true;
        } else if (this.theArray.length > bigSet.length()) {
            return false;
        } else if (this.theArray.length == bigSet.length()) {
            return this.equals(bigSet);
        }

        int firstIndex = 0;
        int secondIndex = 0;

        while (firstIndex < this.theArray.length && secondIndex < bigSet.theArray.length) {
            int diff = this.theArray[firstIndex] - bigSet.getItemAt(secondIndex);
            // Both arrays are ascending, so an item of this set that is smaller than the current
            // big item cannot appear later. For example, {2,5} in {1,2,4,5} skips 1 and 4 and
            // returns true.
            if (diff < 0) {
                return false;
            } else if (diff == 0) {
                firstIndex++;
                secondIndex++;
            } else {
                secondIndex++;
            }
        }

        if (firstIndex < theArray.length) {
            return false;
        } else {
            return true;
        }
    }

    public String toString() {        
        String temp = "{";
        for (int item : theArray) {
            temp += item;
            temp += ",";
        }
        // drop the trailing comma, if any
        String result = theArray.length > 0 ? temp.substring(0, temp.length() - 1) : temp;
        result += "}";
        return result;
    }
}
