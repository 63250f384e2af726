/*
 * Reads a record's frequency weight as a whole number and uses the weight field's encoder to
 * reject invalid values. The constructor decides once whether a weight field exists. When it does
 * not, getFrequencyWeight returns 1 for every record.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.RoundEncoder;
import com.qualara.ac.acmetadata.encoder.RoundingOption;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

public class DERecordHelper {
  private final int frqWgtIndex;
  private final Encoder frqWgtEncoder;
  private final boolean isHavingFrqWgt;
  
 

  public DERecordHelper(FieldSettings settings,DEVarList varList){
	   
	    frqWgtIndex=settings.getFrequencyWeightIndex();
	    // A negative index means no frequency weight field is configured.
	    isHavingFrqWgt=frqWgtIndex>=0;    
		if (isHavingFrqWgt){
	      frqWgtEncoder=varList.getVar(frqWgtIndex).getEncoder();
	    }
	    else{
	      // getFrequencyWeight never consults this encoder, because it is only used when a weight
	      // field exists.
	      frqWgtEncoder=new RoundEncoder(RoundingOption.Round);
	    }    
  }

  
  public double getFrequencyWeight(Record record){
	double frqWgtValue=1;
	if (isHavingFrqWgt ){
		      DataVal dataVal=record.getField(frqWgtIndex);
		      if (!frqWgtEncoder.isValidValue(dataVal)){
		        // -1 marks a record whose weight the encoder rejects.
		        frqWgtValue=-1;
		      }
		      else{
          DataVal.DataType type  = dataVal.getDataType();
          if(type == DataVal.DataType.INT){
            frqWgtValue = ((IntVal)dataVal).getVal();  
          }
          else if(type == DataVal.DataType.REAL || type == DataVal.DataType.DATE || type == DataVal.DataType.TIME || type == DataVal.DataType.TIMESTAMP){
            // DATE, TIME and TIMESTAMP values are read through RealVal here too.
            frqWgtValue = ((RealVal) dataVal).getVal();
            // Rounds half up: 2.5 becomes floor(3.0) = 3, and -2.5 becomes floor(-2.0) = -2.
            frqWgtValue = Math.floor(frqWgtValue + 0.5);
          }
          else{
            throw new ACException("Invalid storage of Data Value", ACMessages.INTERNAL_ERROR);
          }		        
		      }
		 
	}
	return frqWgtValue;
 }
	
	

   
}
