package com.qualara.ac.association.algorithms.apriori;

import com.qualara.ac.association.datasources.Transaction;
import com.qualara.ac.association.dictionary.DictionaryFailure;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.dictionary.MapperSetDictionary;
import com.qualara.ac.association.dictionary.SetCounter;
import com.qualara.ac.association.dictionary.SetDescriptor;
import com.qualara.ac.association.util.AssociationErrorCodes;
import com.qualara.ac.association.util.SPSSMCStatus;

/**
 * Counts the sets of one Apriori level found in each transaction. The scratch arrays are reused
 * for every call, so one instance serves only one caller at a time.
 */
public class AprioriTransactionManager implements AssociationErrorCodes {
	private int[] tHolder ;
	private int                tLength = 0;
	private int[] sequence;
	private int[] subSeqL;
	private int maxTranLength,
	            maxSetLength,
	            nTrans;
	
        
	private SPSSMCStatus goodStatusReturn = new SPSSMCStatus();

	double avBump;
	/**
	 * The array sizes bound the inputs: a transaction longer than maxTranLength or a kLength above
	 * maxSetLength overflows the scratch arrays.
	 */
	public AprioriTransactionManager(int maxTranLength_, int maxSetLength_, int nTrans_, boolean diskSpill_ ){
            

            nTrans = nTrans_;
            maxTranLength = maxTranLength_;
            maxSetLength  = maxSetLength_;
            avBump = 0d;


            tHolder   = new int[ maxTranLength];
            sequence  = new int[ maxSetLength];
            subSeqL   = new int[ maxSetLength];
                          
     
	}
	//advances seq to the next combination of indices in [0, max];
	//returns true when there is no further combination
	private boolean bump(int[] seq, int length, int max ) {
		// Example with length 3 and max 4: {0,1,4} becomes {0,2,3}. The last position can go up to
		// max, and each earlier one to one less per step back. Returns true after {2,3,4}.
		boolean result = true;
		int L = length-1;
		i:
		for ( int i = L; i > -1; i--) {
			if ( seq[i] < (max-(L-i))) {
				result = false;
				seq[i]++;
				for ( int j = i+1; j < L+1; j++) {
					seq[j] = seq[j-1]+1;
				}
				break i;
				
			}
		}
		return result;
	}
        //like bump, but skips all remaining combinations that share the current prefix
	private boolean bigBump(int[] seq, int length, int max ) {
		boolean result = true;
		int L = length-1;
		// Starting at L-1 leaves the last index alone, so every combination with the current
		// prefix is skipped. Example: {0,1,2} with max 4 jumps to {0,2,3}, skipping {0,1,3} and
		// {0,1,4}. With length 1 the loop never runs, so it reports that the combinations are
		// exhausted.
		i:
		for ( int i = L-1; i > -1; i--) {
			if ( seq[i] < (max-(L-i))) {
				result = false;
				seq[i]++;
				for ( int j = i+1; j < L+1; j++) {
					seq[j] = seq[j-1]+1;
				}
				break i;
				
			}
		}
		return result;
	}

	/**
	*  reset counter for new pass
	**/

	public void newPass( ){
		nTrans = 0;
		avBump = 0d;
	}


	public int getNumberOfTransactions(){
		return nTrans;
	}


	/**
	* Get all sets of length kLength in aTrans and
	* count them in aDict_, adding new candidate sets where needed.
	*
	**/



	public SPSSMCStatus  handleTransaction(MapperSetDictionary aDict_ ,Transaction aTrans,  int kLength) {
		// The shared good status is returned unchanged on success; only failures build a new
		// status.
		SPSSMCStatus  result = goodStatusReturn;
		try {
			MapperSetDictionary aDict = aDict_;
			int            tLen = aTrans.size();
                        int freq = aTrans.getFreq();
			tLength = 0;
			// nTrans counts the transactions handled since newPass and is stamped on every new
			// SetDescriptor.
			nTrans++;
			int bumpCount = 0;


			
			SetCounter incOkDesc = null;
			int addOk = 0;
			if (kLength > 1) { // need non singletons
			    // Only items the dictionary accepts are kept, insertion-sorted into tHolder, so
			    // the combinations taken from it come out in ascending item order. An equal item
			    // is placed after its match rather than dropped.
			    for (int i=0; i < tLen; i++){
                                int item = aTrans.getItemAt(i);
                                boolean ok = aDict.itemOk(item) ;
                                if (ok){
                                    int mm = tLength++;
                                    while ((mm>0) && (item < tHolder[mm-1])) {
                                        tHolder[mm] = tHolder[mm-1];
                                        mm--;
                                    }
                                    tHolder[mm] = item;
                                } 
			    }

		

			    if ( tLength >= kLength ) {  // needs at least k items
			        for (int j = 0; j < kLength; j++) {
			            sequence[j] = j;
			        }
			        
			        // Indices run over tHolder, not the transaction, because items the dictionary
			        // rejected were filtered out.
			        int sequenceMax = tLength-1;
			        
			        boolean doBigBump = false;
			        loopk:
			        do {
			            doBigBump = false;
			            // A null return means the set is not stored yet. It may be new, or it may
			            // have been rejected earlier.
			            incOkDesc = aDict.incrementCount( tHolder, sequence,kLength, freq);
						if (incOkDesc == null) { 
			             // wasn't a stored set-- either (a) need to add or (b) has been rejected in previous pass


			            if ( ! aDict.isRejected(tHolder, sequence)) {                                     // (a)  new entry; may have to add-- first check subsets
                                        boolean allOneLessOk = true;
			            	// for kLength > 2 check all subsets that are one item smaller,
			                   // not just the ones that leave out one of the two
			                  // last elements of the sequence

			                   z:
			                   for (int z = kLength-1; z >= 0 && kLength > 2; z--) {
			                       doBigBump = false;
							   	    for (int y = 0; y < kLength-1; y++ ) {
							   	    	if (y < z) {subSeqL[y] = sequence[y];}
							   	    	else {subSeqL[y] = sequence[y+1];}
                                                            }
                                                                
							        if ( aDict.hasSet(tHolder, subSeqL, kLength-1)) {
                                                            // great -- it's ok                       

                                                        } else { // not good-- since a subset of the potential set isn't in aDict, but not rejected...  go ahead and reject it
                                                            allOneLessOk = false;
                                                            ItemSet rejected = new ItemSet(tHolder, sequence, kLength);
                                                            aDict.addRejected(rejected);
                                                            // When the subset without the last index is missing,
                                                            // every set with this prefix is missing it too, so
                                                            // the caller jumps past that whole prefix.
                                                            if (z == (kLength-1)) {doBigBump = true;}
                                                            break z;
                                                            
                                                      

                                                        }

                                                    }
                                                                                                 
							    if (allOneLessOk) {
                                                            // ok to add it!
                                                            SetDescriptor aDesc = new SetDescriptor(nTrans);
							    aDesc.setCount(freq);
                                                            addOk = aDict.addSet(tHolder, sequence,kLength, aDesc);
                                                            // A nonzero return from addSet stops all counting,
                                                            // and the call reports status 40001.
                                                            if ( addOk != 0 ){
                                                                break loopk;
                                                            }
                                                        }
                                                                        
						}
					}
                                if (doBigBump) {
                                    doBigBump = bigBump(sequence, kLength, sequenceMax);
	                        } else { 
                                    doBigBump = bump(sequence, kLength, sequenceMax);
                                }

					bumpCount++;
				}while ( ! doBigBump );
				// Running mean of combinations tried per transaction. Example: a mean of 4 over 2
				// transactions plus a bump count of 7 gives (4*2+7)/3 = 5. Transactions with fewer
				// than k accepted items do not update it.
				avBump = (avBump*(nTrans-1) + bumpCount)/(nTrans);
			    } // if tLength >= kLength
                            
			} else { // singleton levels

			    // Singletons skip itemOk filtering and sorting; each transaction item is counted
			    // directly in position 0.
			    sequence[0] = 0;
			    for (int m = 0; m < tLen; m++) {
				tHolder[0] = aTrans.getItemAt(m);
				incOkDesc = aDict.incrementCount( tHolder, sequence,freq);


				if (incOkDesc == null) { 
                                    // wasn't a stored set-- either (a) need to add or (b) has been rejected in previous pass
					// (a)  new entry; may have to add
					SetDescriptor aDesc = new SetDescriptor(nTrans);
					aDesc.setCount(freq);
					addOk = aDict.addSet(tHolder, kLength, aDesc);
					if ( addOk != 0 ){
						break;
					}
				}
			    }
                        }
                        

			if ( addOk != 0 ) {
				result = new SPSSMCStatus(40001L , false);
			}


		}catch (DictionaryFailure df) {
			// Any DictionaryFailure is reported as the same status as a failed addSet.
			result = new SPSSMCStatus(40001L , false);
		}
		return result;

	}
}
