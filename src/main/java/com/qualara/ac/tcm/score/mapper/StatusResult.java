/*
 * Carries only a series name and its error code, with zero meaning no error. Its binary layout,
 * name as an int array followed by the code, matches the leading fields of both forecast results.
 * readObject fills this instance and returns it.
 */
package com.qualara.ac.tcm.score.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The result of a time series
 *
 */
public class StatusResult implements ACSerializable {

   private static final long serialVersionUID = -4409982552970246753L;
   
   /**
   * TS name
   */
   FieldID name = null; 
   
   /**
    * Error Code: 0 no error, others is errorCode 
    */
   int errCode = 0;
   
   public StatusResult()
   {
       
   }

   public StatusResult(FieldID name, int errCode)
   {
      this.name = name;
      this.errCode = errCode;
   }
   
   public FieldID getName() {
      return name;
   }

   /**
    * Returns the raw errCode unchanged under the name getStatus.
    */
   public int getStatus() {
      return errCode;
   }

   @Override
   public void writeObject(DataOutput dataOutput) throws IOException {
       // name must be set before writing, since its int array is taken directly.
       ACSerializationUtils.writeIntArray(name.getDimMetricValue(), dataOutput);
       dataOutput.writeInt(errCode);
   }

   @Override
   public Object readObject(DataInput dataInput) throws IOException {
       name = new FieldID(ACSerializationUtils.readIntArray(dataInput));
       errCode  = dataInput.readInt();
       return this;
   }
  
}
