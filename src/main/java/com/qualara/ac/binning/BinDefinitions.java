package com.qualara.ac.binning;

import com.qualara.json.JArray;
import com.qualara.json.JsonWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The bins of a field, given by their cut points in ascending order: n cut points make n + 1 bins, a value
 * falling in the bin numbered by how many cut points are less than or equal to it.
 */
public class BinDefinitions {

    private final List<Double> cutPoints;

    public BinDefinitions(List<Double> cutPoints) {
        // Sorting a copy leaves the caller's list untouched and gives getBin the ascending order
        // it relies on to stop at the first cut point above the value.
        List<Double> sorted = new ArrayList<Double>(cutPoints);
        Collections.sort(sorted);
        this.cutPoints = Collections.unmodifiableList(sorted);
    }

    /**
     * The cut points of a JSON array of numbers.
     */
    static BinDefinitions fromJson(JArray array) {
        List<Double> points = new ArrayList<Double>();
        for (int i = 0; i < array.getSize(); i++) {
            points.add(array.getDouble(i));
        }
        return new BinDefinitions(points);
    }

    public List<Double> getCutPoints() {
        return cutPoints;
    }

    /**
     * The bin of a value: the number of cut points less than or equal to it.
     */
    public int getBin(double value) {
        int bin = 0;
        // For example, with cut points [10, 20], the value 5 is in bin 0, 10 is in bin 1 and 20 is
        // in bin 2. A NaN value is in bin 0, because every comparison with NaN is false.
        while (bin < cutPoints.size() && cutPoints.get(bin) <= value) {
            bin++;
        }
        return bin;
    }

    void toJson(JsonWriter json) {
        json.openArray();
        for (Double point : cutPoints) {
            json.value(point);
        }
        json.closeArray();
    }
}
