/*
 * Holds one record's items as an ascending array, plus a frequency weight and a boolean lookup
 * table indexed by item number minus one. ARTransactionHelper fills the fields directly for each
 * record and reuses the same instance. Two membership tests are offered: contains() searches and
 * merges over the sorted array, while the containsAll variants look each item up in hashDict.
 * hashDict must be set before any containsAll call.
 */
package com.qualara.ac.association.datasources;

import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.settings.AprioriSettings;

/**
 * <p>
 * Implementation of the Transaction interface for AR algorithm. It also provides
 * methods to scan for existence of items contained in all possible rules.
 * </p> 
 *
 */
public class ARTransaction implements Transaction{
	
	/**
	 * Sorted ascending with no duplicates when filled by ARTransactionHelper; only the first
	 * numOfItems slots are current.
	 */
	int[] items     = null;
	int   numOfItems = 0;
	int maxTransLen = 0;
   	/**
   	 * Weight applied to every count this transaction contributes; stays 1 unless a frequency field
   	 * sets it.
   	 */
   	int   frequencyWeight = 1;
	/**
	 * Entry n-1 is true when item n is present, so item numbers start at 1 and must be below the
	 * table length.
	 */
	boolean[] hashDict = null;
   
         public ARTransaction(int maxTransLen){
		this.maxTransLen = maxTransLen;
		items     = new int[maxTransLen];
	}
         
         /**
          * The passed array is kept by reference and all of its slots count as items.
          */
         public ARTransaction(  int[] items ){
		this.items = items;
		this.maxTransLen = items.length;
                this.numOfItems = items.length;
	}
         
        @Override
        public int getCID(){
            return 0;
        }
        
        @Override
        public int getTID() {
            return 0;
        }
         
	@Override
	public int getItemAt(int i ){
		// The bound is the array length, not numOfItems; any index outside it yields -1.
		if ( i < 0 || i >= items.length)
			return -1;
		else
			return items[i];
	}
	@Override
	public int size() {
		return numOfItems;
	}

        @Override
        public int getFreq() {
            return frequencyWeight;
        }

        public void setFrequencyWeight(int frequencyWeight) {
            this.frequencyWeight = frequencyWeight;
        }
	/**
	 * Needs both item lists in ascending order.
	 */
	public boolean contains(ItemSet itemset){
              
            boolean result = true;
            if ( itemset.length() == 0 ) {
                    return true;
            } 
            if(numOfItems < itemset.length() ) {
                    result = false;
            }
            int firstInd = -1;
            int secondInd = -1;
            int firstMatch = -1;
            int diff = 0;
          

            // Binary search places the walk at the set's first item, skipping every smaller
            // transaction item.
            if ( result ){
                   // search for the first set element
                    firstMatch =binarySearch ( itemset.getItemAt(0) );
                    if ( firstMatch == -1 ) {
                            result = false;
                    }						

            }
            if ( result ) // then search for the rest of the elements
            {
                    firstInd = 0;
                    secondInd     = firstMatch;

                    // Merge walk, for example items [2,5,7,9] and set [5,9]: 5 matches at index 1,
                    // 7 is skipped, 9 matches, so true; for set [5,6], 6 minus 7 is negative, so
                    // false.
                    l0:
                    while ( firstInd < itemset.length() && secondInd < numOfItems ) {
                            diff = itemset.getItemAt(firstInd) - items[secondInd];
                            if ( diff < 0 ) {
                                    result = false;
                                    break l0;
                            } else if ( diff == 0 ) { // found it-- forward one in both
                                    firstInd++;
                                    secondInd++;
                            } else {
                                    secondInd++;
                            }
                    }
                    // Running out of transaction items before matching every set item means a
                    // miss.
                    if ( firstInd < itemset.length() ) { // then terminated by secondInd
                            result = false;
                    } else { //got the rest
                            result = true;
                    }
            } 

            return result;

        }
        /**
         * Searches only the first numOfItems slots and returns the index, or -1 when absent.
         */
        private int binarySearch(int item ) {
		int result = -1;
		int mid = 0;
		int low = 0;
		int high = numOfItems-1;
		l0:
		while ( low <= high ){
			mid = ( low+high ) / 2;
			if ( items[mid] == item) {
				result = mid;
				break l0; // success!
			} else if ( items[mid] > item ) { // go down
				high = (mid-1) ;
			} else { // go up
				low = (mid+1) ;
			}
		}
		return result;
	}
        
        
        public boolean containsAll(ItemSet itemset, AprioriSettings settings){
		
		boolean result = true;
		if ( itemset.length() == 0 ) {
			return true;
		}
		if(numOfItems < itemset.length() ) {
			return false;
		}
		
	
		if ( result ) 
		{
			
			int[] items = itemset.getTheArray();
			// Both branches give the same answer and differ only in scan order; a minimum rule
			// support above 0.5 starts from the last item.
			if(settings.getMinRuleSupport()>0.5){
				for(int i= items.length-1; i>=0;--i){	
					if(!hashDict[items[i]-1]){
						return false;
					}
				}
			}
			else{
				for(int i= 0; i<items.length;++i){	
					if(!hashDict[items[i]-1]){
						return false;
					}
				}
			}
			
		} 
		
		return result;
		
	}
      // for high support set of items
      //check from the end of itemset
      public boolean containsAll_Backward(ItemSet itemset){
		
		boolean result = true;
		if ( itemset.length() == 0 ) {
			return true;
		}
		int[] items = itemset.getTheArray();
		for(int i= items.length-1; i>=0;--i){	
			if(!hashDict[items[i]-1]){
				return false;
			}
		}
			
		
		return result;
		
	}
     // for normal support set of items
      //check from the beginning of itemset
      public boolean containsAll_Forward(ItemSet itemset){
		
		boolean result = true;
		if ( itemset.length() == 0 ) {
                    return true;
		}
                
		int[] items = itemset.getTheArray();
		for(int i= 0; i<items.length;++i){	
			if(!hashDict[items[i]-1]){
				return false;
			}
		}
		
		return result;
		
	}
      
         public int[] getItems() {
             return items;
         }

        public int getNumOfItems() {
            return numOfItems;
        }

        public boolean[] getHashDict() {
            return hashDict;
        }
         
         

}
