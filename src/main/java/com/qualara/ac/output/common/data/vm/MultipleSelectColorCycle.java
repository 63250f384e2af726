/*
 * Supplies a fixed cycle of five colors and hands out either the whole cycle or a slice of it.
 * Each color is converted once, at construction, from a hex string in ColorCycle_Multiple_Map to
 * an integer list by VMColor.toColorArray.
 */
package com.qualara.ac.output.common.data.vm;

import java.util.ArrayList;
import java.util.List;
import com.qualara.ac.outputdeprecated.common.data.vm.ColorCycle;
import com.qualara.ac.outputdeprecated.common.data.vm.VMColor;

public class MultipleSelectColorCycle implements ColorCycle {
    List<List<Integer>> colorCycle = new ArrayList<List<Integer>>();

    public MultipleSelectColorCycle() {
        // ColorCycle_Multiple_Map is static, so it is filled when the class loads, before this
        // constructor runs, even though it is declared below.
        for (String color : ColorCycle_Multiple_Map) {
            List<Integer> temp = VMColor.toColorArray(color);
            colorCycle.add(temp);
        }

    }

    public static final String[] ColorCycle_Multiple_Map = { "#d6d596", "#d49176", "#ffe268", "#f3a147", "#ee97a0" };

    @Override
    public List<List<Integer>> getColorCycle() {
        // This returns the internal list itself, so changes made by a caller affect later calls.
        return colorCycle;
    }

    @Override
    public List<List<Integer>> getColorCycle(int begin, int end) {
        // Returns null when begin is negative or end is past the list, and begin >= end yields an
        // empty list. For example, (1, 3) returns entries 1 and 2, the same inner lists held here.
        if (begin < 0 || end > colorCycle.size()) {
            return null;
        }
        ArrayList<List<Integer>> ret = new ArrayList<List<Integer>>();
        for (int i = begin; i < end; ++i) {
            ret.add(colorCycle.get(i));
        }
        return ret;
    }
}
