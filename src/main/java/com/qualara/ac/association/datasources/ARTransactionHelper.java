/*
 * Turns each input Record into the shared ARTransaction, encoding every model field into an item
 * number and collecting those items sorted and without duplicates. A record is dropped, returning
 * null, when its frequency is missing or below 0.5. The same transaction object comes back from
 * every call, so its contents are overwritten by the next record. createTransactionAndEncRecord
 * also writes an encoded copy of the record into a long array indexed by field position.
 */
package com.qualara.ac.association.datasources;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

/**
 * <p>This class transforms a Record object from the case stream into a Transaction object for Association AR algorithm.
 * Besides the items of the model fields, it can also encode the frequency field, the nearby event location id field
 * and the geo context id fields of the record.</p>
 */
public class ARTransactionHelper extends RecordHelper  {

	private ARTransaction transaction = null;
	private TreeSet<Integer> theItems = null;

	public ARTransactionHelper(VarList varList, AssociationAlgorithmSettings settings){
		super(varList, settings, null);
		// One slot per model field is enough, since each field adds at most one item.
		transaction = new ARTransaction(varIndices.length);
		transaction.frequencyWeight = 1;
	 	theItems = new TreeSet<>();	
			
	}
	public ARTransactionHelper(VarList varList, AssociationAlgorithmSettings settings, HashSet<LocMsgId> warningMessages){
		super(varList, settings,warningMessages);
		transaction = new ARTransaction(varIndices.length);
		transaction.frequencyWeight = 1;
		theItems = new TreeSet<>();	
			
	}

	/**
	 * Returns the reused transaction, not a new one.
	 */
	public Transaction createTransaction(Record record) {
	 
            if(record==null){ return null;}

            //frequency field, if any
            if(freqIndex >=0){ 
                DataVal datVal = record.getField(freqIndex);
                double freq = ACUtils.doubleValue(datVal);

                if(MissingValue.isMissing(freq) || freq < 0.5) {
                    return null;
                }
            // Rounds to nearest, e.g. 2.4 gives 2 and 2.5 gives 3; with no frequency field the
            // weight stays at 1 from construction.
            transaction.frequencyWeight = (int)(freq + 0.5);
	    }

	    // item fields
	double dVal;
	int val;
	DataVal datVal;
		        int index = 0;
		        theItems.clear();
			for ( int i = 0; i < varIndices.length; i++ ) {
			    datVal = record.getField(varIndices[i]);
			    dVal = encoders[i].encodeConst(datVal);
			    if ( ! MissingValue.isMissing(dVal) ) {
			    	val = (int)dVal;
			    	// Offsetting each field's code by its own offset keeps items from different
			    	// fields distinct.
			    	int item_ = (new Integer(val)).intValue() + itemOffsets[i];
			    	theItems.add(item_);
			    	
			    }
			}
			
			// The TreeSet yields items in ascending order, which contains() and its binary search
			// rely on.
			for( Integer anItem : theItems){
				transaction.items[index++]= anItem.intValue();
			}
			transaction.numOfItems = index;
			// A new table is allocated per record, so no flags carry over from the previous one.
			transaction.hashDict = new boolean[totalNItems];
			
			for(int i=0; i<transaction.numOfItems;++i){
				transaction.hashDict[transaction.items[i]-1] =true;
			}

	     
			return transaction;
	
	}

     public Transaction createTransactionAndEncRecord(Record record, long[] encRecord){
		 
	        if(record==null){ return null;}
	        
	        // Every slot starts at -1, so fields that are missing or not encoded stay -1; this
	        // fill runs even when the record is then dropped for its frequency.
	        java.util.Arrays.fill(encRecord , -1l); 
	        
	        //frequency field, if any
	        if(freqIndex >=0){ 
	            DataVal datVal = record.getField(freqIndex);
	            double freq = ACUtils.doubleValue(datVal);
	
	            if(MissingValue.isMissing(freq) || freq < 0.5) {
	                return null;
	            }
	        transaction.frequencyWeight = (int)(freq + 0.5);
	        encRecord[freqIndex] =  transaction.frequencyWeight;
		    }
	
		    // item fields
		double dVal;
		int val;
		DataVal datVal;
		
		    int index = 0;
			theItems.clear();
			for ( int i = 0; i < varIndices.length; i++ ) {
				datVal = record.getField(varIndices[i]);
				dVal = encoders[i].encodeConst(datVal);
				if ( ! MissingValue.isMissing(dVal) ) {
					val = (int)dVal;
					int item_ = (new Integer(val)).intValue() + itemOffsets[i];
					theItems.add(item_);
					// Stores the item number, including the offset, at the field's own position.
					encRecord[varIndices[i]] = item_;
				}
			}

			for( Integer anItem : theItems){
				transaction.items[index++]= anItem.intValue();
			}
			transaction.numOfItems = index;
			transaction.hashDict = new boolean[totalNItems];

			for(int i=0; i<transaction.numOfItems;++i){
				transaction.hashDict[transaction.items[i]-1] =true;
			}

			//for the optional fields and context variables
            int eventVar = settings.getMetadataSettings().getEventLocationIdVar();
		    // nearby event location id var
		    if (eventVar >= 0){
		    	 datVal = record.getField(eventVar);
				if (datVal != null && !datVal.isNull()){
		                if(datVal.getDataType() == DataVal.DataType.INT) {
		                    encRecord[eventVar] =((IntVal) datVal).getVal();
		                } else if(datVal.getDataType() == DataVal.DataType.REAL) {
		                    // Real ids are rounded by adding 0.5 and truncating, e.g. 3.6 becomes
		                    // 4.
		                    encRecord[eventVar] =(long) (((RealVal)datVal).getVal() + 0.5);
		                }
		        }
			}
	    
		    // geo context id vars
		    List<Integer> geoContextIds = settings.getMetadataSettings().getGeoContextIdVars();
		    // Each geo context id goes in at its field position, with the same integer or rounded
		    // real handling as the event location id.
		    if (geoContextIds != null && !geoContextIds.isEmpty()) {
		    	for (Integer idVar: geoContextIds ) {
		    		datVal = record.getField(idVar);
					if (datVal != null && !datVal.isNull()){
			                if(datVal.getDataType() == DataVal.DataType.INT) {
			                    encRecord[idVar] =((IntVal) datVal).getVal();
			                } else if(datVal.getDataType() == DataVal.DataType.REAL) {
			                    encRecord[idVar] =(long) (((RealVal)datVal).getVal() + 0.5);
			                }
			        }
			    }
		    }
        return transaction;
    }


}
