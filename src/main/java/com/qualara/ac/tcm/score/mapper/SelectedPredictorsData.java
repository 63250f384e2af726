/*
 * Pairs a key name with a list of predictor time series so the group can be written to and read
 * from a binary stream. writeObject emits the key, a count, then each series' name as an int array
 * and its values as a double array. readObject rebuilds the list in that same order.
 */
package com.qualara.ac.tcm.score.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.score.model.TCMScoreTimeSeriesData;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents selected predictors data. It includes selected predictors data and key group name.
 *
 */
public class SelectedPredictorsData implements ACSerializable {

   private static final long serialVersionUID = -3581091077839208731L;

   String keyName = null;
   
   List<TCMScoreTimeSeriesData> predictorsData = null;
   
   public SelectedPredictorsData(){
   }
   
   public SelectedPredictorsData(String key, List<TCMScoreTimeSeriesData> predictData){
      this.keyName = key;
      this.predictorsData = predictData;
   }

   
   public List<TCMScoreTimeSeriesData> getPredictorsData(){
      return predictorsData;
   }

   public String getKeyName() {
      return keyName;
   }


   @Override
   public void writeObject(DataOutput dataOutput) throws IOException {
       // DataOutput.writeUTF rejects strings whose modified UTF-8 encoding exceeds 65535 bytes.
       dataOutput.writeUTF(keyName);
       // The count written here tells readObject how many name/value pairs follow; an empty list
       // writes 0 and reads back as an empty list.
       dataOutput.writeInt(predictorsData.size());
       
       for(int i = 0; i < predictorsData.size(); i ++){
          int[] dimMetricVal = predictorsData.get(i).getName().getDimMetricValue();
          ACSerializationUtils.writeIntArray(dimMetricVal, dataOutput);
          ACSerializationUtils.writeDoubleArray(predictorsData.get(i).toArray(), dataOutput);
       }
   }


   @Override
    public Object readObject(DataInput dataInput) throws IOException {
       keyName = dataInput.readUTF();
       int size = dataInput.readInt();
       predictorsData = new ArrayList<TCMScoreTimeSeriesData>(size);
       
       for(int i = 0; i < size; i ++){
          FieldID name = new FieldID(ACSerializationUtils.readIntArray(dataInput));
          double[] data= ACSerializationUtils.readDoubleArray(dataInput);
          TCMScoreTimeSeriesData tsData = new TCMScoreTimeSeriesData(name, data, true);
          predictorsData.add(tsData);
       }
        // Unlike the other results in this package, the return value is the rebuilt list rather
        // than this; the fields are also filled in place.
        return predictorsData;
    }
}
