package com.qualara.ac.association.datasources;

/**
 * <p>Class to indicate whether a given record id has already been observed (duplicate)</p>
 *
 */
public class BitFlags {

		long[] array = null;
		
		public BitFlags(int size){	
			// The extra word covers the remainder. Example: size 100 gives 100/64+1 = 2 longs.
			array = new long[size/(Long.SIZE) +1];					
		}
		
		 /**
		  * Returns true if the index was already set, so the first call for an index returns false
		  * and marks it.
		  */
		 boolean setFlag(int index){			 
		
			int pos =  index/Long.SIZE;
			int mod = (index%Long.SIZE);
					
			boolean duplicate = ((array[pos] & (1L << mod)) != 0) ;
			if (duplicate){ return true; }
			
			array[pos] |=  (1L << mod);			
			return false;
				
		}

        void clear() {
            for(int	 i=0; i<array.length; ++i) {
                array[i] = 0l;
            }   
        }
	}
