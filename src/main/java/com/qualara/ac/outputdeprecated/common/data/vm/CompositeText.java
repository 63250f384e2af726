/*
 * Builds a JSON fragment that puts child VMText fragments into a compositeText children array, in
 * the order they were added. VMTextHelper fills one with a variable, a separator and a data text.
 */
package com.qualara.ac.outputdeprecated.common.data.vm;

import java.util.ArrayList;
import java.util.List;

public class CompositeText implements VMText {

  private List<VMText> childrens;

  public CompositeText(List<VMText> childrens) {
    this.childrens = childrens;
  }

  public CompositeText() {
    childrens = new ArrayList<VMText>();
  }

  @Override
  public String toString() {

    // A null or empty child list yields null rather than an empty array.
    if (childrens != null && childrens.size() > 0) {
      String ret = "{\"text\": {\"compositeText\":{\"children\":[";
      boolean multiple = false;
      for (VMText child : childrens) {
        if (multiple) {
          ret += ",";
        }
        ret += child.toString();
        multiple = true;
      }
      ret += "]}}}";
      return ret;
    }
    return null;
  }

  public void addchildrens(VMText text) {
    this.childrens.add(text);
  }

}
