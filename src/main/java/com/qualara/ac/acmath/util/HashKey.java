/*
 * Holds an ordered array of ints as a key with a cached hash code, so it can be used in hash maps
 * and sorted collections. Every constructor and each array update except the single-item one fills
 * the array first and then calls hash(), which XORs each item multiplied by a prime picked by its
 * position. equals tests length, then the cached hash, then each item. compareTo orders by length
 * first and then item by item. readObject replaces the contents in place and recomputes the hash.
 */
package com.qualara.ac.acmath.util;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * HashKeys are for sets of integers, not general objects.
 *
 */
public final class HashKey implements Comparable<HashKey>, ACSerializable {

	private static final long serialVersionUID = 5252894256084359827L;

    /**
     * hash() uses item i with factor[i % 49], so keys longer than 49 items reuse the primes from
     * the start; {1,2} hashes to 1*3 ^ 2*5 = 3 ^ 10 = 9, while {2,1} gives 6 ^ 5 = 3, so order
     * changes the hash.
     */
    static final int[] factor = { 3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43,
        47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97, 101, 103, 107, 109, 113,
        127, 131, 137, 139, 149, 151, 157, 163, 167, 173, 179, 181, 191, 193, 197,
        199, 211, 223, 227, 229                    };

    private int[] theArray = null;
    private int hashCode = 0;

    public HashKey() {
        theArray = new int[0];
        hashCode = hash();
    }

    public HashKey(int nItems){
        theArray = new int[nItems];
        hashCode = hash();
    };

    /**
     * Clones the other key's array but takes its cached hash as is instead of recomputing it.
     */
    public HashKey(HashKey set){
        theArray = set.getTheArray().clone();
        hashCode = set.hashCode;
    }

    // Copy of set with item appended as last entry
    public HashKey(HashKey set, int item){
        theArray = new int[set.length() + 1];
        for (int i = 0; i < set.length(); i++) {
            theArray[i] = set.getItemAt(i);
        }
        theArray[set.length()] = item;
        hashCode = hash();
    }

    public HashKey(int[] array){
        theArray = array.clone();
        hashCode = hash();
    }

    /**
     * Takes the first length items, so set needs at least length entries or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public HashKey(int[] set, int length){
        theArray = new int[length];
         for (int i = 0; i < theArray.length; i++) {
            theArray[i] = set[i];
        }
        hashCode = hash();
    }

    /**
     * Item i is set[seq[i]], so seq both selects and reorders; set {10,20,30} with seq {2,0} and
     * length 2 gives {30,10}.
     */
    public HashKey(int set[], int[] seq, int length){
          theArray = new int[length];
          for (int i = 0; i < theArray.length; i++) {
            theArray[i] = set[ seq[i]];
        }
        hashCode = hash();
    }

    public void display(){
        for (int i = 0; i < theArray.length; i++) {
          System.out.print(" " + theArray[ i]);
        }
        System.out.println(" End of Set ");
    };

    public String toString() {
        String result = "Hashkey:";
        for (int i = 0; i < theArray.length; i++) {
          result += " " + theArray[ i];
        }
        result += " Hash code = " + hashCode + "\n";
        return result;
    };

    public int hashCode(){return hashCode;};

    /**
     * An object that is not a HashKey throws ClassCastException on the cast, which is caught, so
     * the result stays false; comparing the cached hash first skips the item loop when the keys
     * differ.
     */
    public boolean equals(Object o){
		boolean result = false;
		if(o != null) {
			boolean allSame = true;
			try {
				int[] oI = ((HashKey) o).getTheArray();
				if (oI.length == theArray.length) { // must be same to be same
					if (o.hashCode() == hashCode) {
						for (int i = 0; i < theArray.length; i++) {
							if (oI[i] != theArray[i]) {
								allSame = false;
								break;
							} // if one found
						} // for
						if (allSame)
							result = true;
					} // if hashCode test passed
				} // if length same
			}
			catch(ClassCastException cce){}      		
		} // if
		return result;
    };


    /**
     * A shorter key is always less, whatever its items, so {9} sorts before {1,1}; keys of equal
     * length compare item by item.
     */
    public int compareTo(HashKey o) {
        if (o == null) return 1; // this is defined greater than null
        int result = -1; // default
        int[] oI = o.getTheArray(); // caution; this gets contents, but not a clone
        int l1 = theArray.length;
        int l2 = oI.length;

        if(l1 < l2) result = -1;
        else if (l1 > l2) result = 1;
        else {
          result = 0; // default for equal length
          for(int i = 0; i < l1; i++) {
            int item1 = theArray[i];
            int item2 = oI[i];
            if(item1 < item2) {
          	  result = -1;
          	  break;
            }
            if(item1 > item2) {
          	  result = 1;
          	  break;
            }
          } // for
        } // if - else
        return result;
    };

    public int length() {
      return theArray.length;
    }

    public int getItemAt(int i) {
        return theArray[ i];
    }

    public int[] getTheArray() {return theArray;};

    /**
     * Copies only up to the shorter of the two lengths, so items past set.length keep their old
     * values before the rehash.
     */
    public void updateHashKey(int[] set) {
      hashCode = 0;
      for (int i = 0; i < theArray.length && i < set.length; i++) {
        theArray[ i] = set[ i];
      }
      hashCode = hash();
    };

    /**
     * Writes one item without recomputing the cached hash; updateHashCode does that.
     */
    public void updateHashKey(int index, int item) {
    	theArray[index] = item;
    };

    public void updateHashKey(int[] set, int[] seq) {
      hashCode = 0;
        for (int i = 0; i < theArray.length && i < seq.length; i++) {
          theArray[ i] = set[ seq[ i]];
        }
      hashCode = hash();
    };

    public int updateHashCode() {
      hashCode = hash();
      return hashCode;

    };

    private int hash() {
      int result = 0;
      for (int i = 0; i < theArray.length; i++) {
          // The product can overflow int and wrap, which only changes the hash value.
          result ^= theArray[ i] * factor[ i % 49];
      }
      return result;
    };
    
    public void writeObject(DataOutput dataOutput) throws IOException {
    	ACSerializationUtils.writeIntArray(theArray, dataOutput);
	}

    /**
     * warning - changes the instance's data.
     * 
     * @param dataInput
     * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
     */
	public Object readObject(DataInput dataInput) throws IOException {
	    // A null array from the reader becomes an empty one, and the hash is recomputed because
	    // the cached value belongs to the old contents.
	    this.theArray = ACSerializationUtils.readIntArray(dataInput);
	    if (this.theArray == null) 
	    	this.theArray = new int[0]; // otherwise keep object in defined state.
	    this.updateHashCode(); // uses internal data to set hash code
	    return this;
	}
};
