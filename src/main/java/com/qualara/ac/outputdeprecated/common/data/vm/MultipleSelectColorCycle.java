package com.qualara.ac.outputdeprecated.common.data.vm;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectColorCycle implements ColorCycle {

  List<List<Integer>> colorCycle = new ArrayList<List<Integer>>();

  /**
   * Each hex string in ColorCycle_Multiple_Map becomes one integer color list, in the same order,
   * so the cycle holds five entries.
   */
  public MultipleSelectColorCycle() {

    for (String color : ColorCycle_Multiple_Map) {
      List<Integer> temp = VMColor.toColorArray(color);
      colorCycle.add(temp);
    }

  }

  public static final String[] ColorCycle_Multiple_Map = { "#d6d596", "#d49176", "#ffe268",
      "#f3a147", "#ee97a0" };

  @Override
  public List<List<Integer>> getColorCycle() {
    return this.colorCycle;
  }

  /**
   * Get fixed color range, Color colors[] = [1,2,3], get 0,2 means get [1,2]
   * 
   * @param begin the begin index
   * @param end the end index
   * @return color list
   */
  @Override
  public List<List<Integer>> getColorCycle(int begin, int end) {
    // begin is inclusive and end exclusive, so getColorCycle(0, 2) returns the first two colors;
    // begin greater than end returns an empty list, not null.
    if (begin < 0 || end > this.colorCycle.size()) {
      return null;
    }
    ArrayList<List<Integer>> ret = new ArrayList<List<Integer>>();
    for (int i = begin; i < end; i++) {
      ret.add(this.colorCycle.get(i));
    }
    return ret;
  }

}
