/*
 * Holds a group of integer category codes kept in ascending order, and writes or reads them as a
 * null flag followed by a count and the codes.
 */
package com.qualara.ac.srf.tree.split;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupedCategorical implements ACSerializable {

  private static final long serialVersionUID = 6275728611277904501L;

  private List<Integer> categoricals;

  public GroupedCategorical() {
    this.categoricals = new ArrayList<Integer>();
  }

  public void  addCategorical(Integer cat) {
    categoricals.add(cat);
    // Sorting after every single add keeps the list ordered at all times.
    Collections.sort(this.categoricals);
  }


  public void addCategorical(List<Integer> cats) {
    this.categoricals.addAll(cats);
    Collections.sort(this.categoricals);
  }

  public void writeObject(DataOutput dataOutput) throws IOException {
    // The flag is true only when the list is null; an empty list writes false and a size of zero.
    boolean isEmpty = this.categoricals == null;
    dataOutput.writeBoolean(isEmpty);
    if (!isEmpty) {
      dataOutput.writeInt(this.categoricals.size());
      for (int i = 0; i < this.categoricals.size(); i++) {
        dataOutput.writeInt(this.categoricals.get(i));
      }
    }
  }

  /**
   * Appends to any list already present without clearing or re-sorting, so the order stays as it
   * was written.
   */
  public Object readObject(DataInput dataInput) throws IOException {
    boolean isEmpty = dataInput.readBoolean();
    if (!isEmpty) {
      int size = dataInput.readInt();
      if (null == this.categoricals) {
        this.categoricals = new ArrayList<Integer>();
      }
      for (int i = 0; i < size; i++)
      {
        this.categoricals.add(dataInput.readInt());
      }
    } else {
      this.categoricals = null;
    }
    return this;
  }

  public List<Integer> getCategoricals() {
    return categoricals;
  }

  public void setCategoricals(List<Integer> categoricals) {
    this.categoricals = categoricals;
    // Sorts the caller's list in place and keeps that same list. A null list throws a
    // NullPointerException from Collections.sort.
    Collections.sort(this.categoricals);
  }
}
