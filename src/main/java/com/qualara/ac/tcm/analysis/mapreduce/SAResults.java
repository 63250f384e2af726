/*
 * Collects per-target SAResult entries keyed by FieldID, plus one array of substituted values, on
 * top of the state inherited from AnalysisResult. merge combines two results by taking the union
 * of their maps. The object serializes in this order: the parent's fields, a presence flag, the
 * entry count and key–value pairs, then the substituted array.
 */
package com.qualara.ac.tcm.analysis.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SAResults extends AnalysisResult implements ACSerializable, Mergeable<SAResults> {

  private Map<FieldID, SAResult> results = 
      new HashMap<FieldID, SAResult>();
  /**
   * merge does not touch this; only setSubstitutedValues and readObject change it.
   */
  private double[] substitutedValues = null;
  
  public SAResults(){
    
  }
  
  /**
   * Replaces any result already stored under the same ID.
   */
  public void add(FieldID fid, SAResult r){
    results.put(fid, r);
  }
  
  public SAResult get(FieldID fid){
    return results.get(fid);
  }

  public void setSubstitutedValues(double[] substitutedValues) {
    this.substitutedValues = substitutedValues;
  }
  
  public double[] getSubstitutedValues(){
    return substitutedValues;
  }
  
  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    // The parent's fields come first here, just as in writeObject.
    super.readObject(dataInput);

    // Reset so that an absent flag leaves the map null instead of keeping old entries.
    results = null;
    if (ACSerializationUtils.readObjectExistFlag("HashMapFieldID2SAResult", dataInput)) {
      int len = dataInput.readInt();
      // Sized to the written entry count. Each pair is read key first, then value, matching
      // writeObject.
      results = new HashMap<FieldID, SAResult>(len);
      for (int i = 0; i < len; i++) {
        results.put(
            ACSerializationUtils.readObject(FieldID.class, dataInput),
            ACSerializationUtils.readObject(SAResult.class, dataInput));
      }
    }
    
    substitutedValues = ACSerializationUtils.readDoubleArray(dataInput);
    
    return this;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    super.writeObject(dataOutput);

    // The flag name must match the one readObject checks.
    ACSerializationUtils.writeObjectExistFlag("HashMapFieldID2SAResult", results != null, dataOutput);
    if (results != null) {
      dataOutput.writeInt(results.size());
      for (Map.Entry<FieldID, SAResult> entry : results.entrySet()) {
        ACSerializationUtils.writeObject(FieldID.class, entry.getKey(), dataOutput);
        ACSerializationUtils.writeObject(SAResult.class, entry.getValue(), dataOutput);
      }
    }
    
    ACSerializationUtils.writeDoubleArray(substitutedValues, dataOutput);
  }

  @Override
  public int getNMerged() {
    return 0;
  }

  @Override
  public void merge(SAResults result) {
    // Entries from the other result win on duplicate IDs. The other object's substituted values
    // are not carried over.
    results.putAll(result.results);
  }

  @Override
  public String toString(){
    if ( results.isEmpty() ) return "{}";
    // Initial capacity guesses 28 characters per entry; the builder grows if entries run longer.
    StringBuilder buffer = new StringBuilder( results.size() * 28);
    buffer.append('{');
    Iterator<Map.Entry<FieldID,SAResult>> it = results.entrySet().iterator();
    while (it.hasNext()) {
        Map.Entry<FieldID,SAResult> entry = it.next();
        FieldID key = entry.getKey();
        buffer.append(key);
        buffer.append('=');
        SAResult value = entry.getValue();
        buffer.append(value.toString());
        if (it.hasNext())
            buffer.append(", ");
    }
    buffer.append('}');
    return buffer.toString();
}
}
