package com.qualara.ac.stp.mr;

/**
 * Intermediate result cache and finish method interface, For Map result, it intends to use MR partitioner 
 * to avoid to much intermediate data, such as some temp combination result or only avg/sum values can be outputed; 
 * For Reduce result, it is to cache some complex data into output data buffer
 *
 */
public interface Finishable {
	
	/**
	 * finish processing
	 * @return true to keep old buffer, else clear old buffer content.
	 */
	boolean finish();
}
