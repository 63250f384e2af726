/*
 * Serializable instruction holding a list of entry names and an EntryListType tag. writeObject
 * writes the type name, the count, then each name; readObject reads them in the same order,
 * replaces the current list and returns this instance.
 */
package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MapInstruction implements ACSerializable {
  private static final long serialVersionUID = 8880749580974591698L;
  private static final Logger log = LogManager.getLogger(MapInstruction.class);
  
  private List<String> entriesName = null;
  /**
   * Stays NONE when the no-argument constructor is used.
   */
  EntryListType entryListType = EntryListType.NONE;
  
 
  public MapInstruction() {
    entriesName = new ArrayList<String>();
  }
  
  public MapInstruction(EntryListType entryListType) {
    this.entryListType = entryListType;
    entriesName = new ArrayList<String>();
  }
  
  public void addEntryName(String entryName) {
    entriesName.add(entryName);
  }
  
  /**
   * Returns the backing list itself, so a caller's changes show up in later writes.
   */
  public List<String> getEntryList() {
    return this.entriesName;
  }
  
  public EntryListType getEntryListType() {
    return this.entryListType;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // Written by toString and read back by EntryListType.fromString, so the two must agree on the
    // text form.
    dataOutput.writeUTF(this.entryListType.toString());
    dataOutput.writeInt(entriesName.size());
    for(String name : entriesName) {
      dataOutput.writeUTF(name);
    }
    
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    entryListType = EntryListType.fromString(dataInput.readUTF());
    // Replaces any names already held rather than appending to them.
    entriesName = new ArrayList<String>(0);
    int size = dataInput.readInt();
    for(int i =0; i < size; i++) {
      entriesName.add(dataInput.readUTF());
    }
    
    return this;
  }
  
}
