/*
 * Holds, for each location index, the list of time indexes of its records, and maps a (location,
 * time) pair to a position in a flat sequence where each location's records follow the previous
 * location's. Both lookups use binary search, so location indexes must be added in ascending order
 * and each time list must be sorted ascending. Serialization writes the location count, then each
 * index with its time count and times.
 */
package com.qualara.ac.ppm.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.utilities.functional.Tuple2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordSTIndexes implements ACSerializable {

    private static final long serialVersionUID = 8427001650470429103L;
    private List<Integer> locIndexes;
    private List<List<Integer>> timeIndexes;

    public RecordSTIndexes() {
        locIndexes = new ArrayList<Integer>();
        timeIndexes = new ArrayList<List<Integer>>();
    }

    /**
     * The times list is kept as given, not copied, and its size adds to every later location's
     * record offset.
     */
    public void addRecords(int locIndex, List<Integer> times) {
        locIndexes.add(locIndex);
        timeIndexes.add(times);
    }

    /**
     * Returns (location index, flat position) for each location that has the time. For example,
     * locations [0, 3] with times [[1, 4], [2, 4, 7]] and time 4 give (0, 1) and (3, 2 + 1 = 3).
     */
    public List<Tuple2<Integer, Integer>> getLocationsByTime(int time) {
        List<Tuple2<Integer, Integer>> locs = new ArrayList<Tuple2<Integer, Integer>>();
        int recordIndex = 0;
        for (int i = 0; i < locIndexes.size(); i++) {
            int timePos = Collections.binarySearch(timeIndexes.get(i), time);
            if (timePos >= 0) {
                locs.add(new Tuple2<Integer, Integer>(locIndexes.get(i), recordIndex + timePos));
            }
            recordIndex += timeIndexes.get(i).size();
        }
        return locs;
    }

    public int calculateSize() {
        int ret = 0;
        for (List<Integer> cur : timeIndexes) {
            ret += cur.size();
        }
        return ret;
    }

    /**
     * Returns -1 when the location or the time is absent. Otherwise it returns the time's position
     * plus the sizes of all earlier lists; in the example above, location 3 with time 7 gives 2 +
     * 2 = 4.
     */
    public int indexOfRecords(int local, int time) {
        int ret = -1;
        int locPos = Collections.binarySearch(locIndexes, local);
        if (locPos >= 0) {
            int timePos = Collections.binarySearch(timeIndexes.get(locPos), time);
            if (timePos < 0) {
                return ret;
            }
            ret = timePos;
            for (int i = 0; i < locPos; i++) {
                ret += timeIndexes.get(i).size();
            }
        }
        return ret;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(locIndexes.size());
        for (int i = 0; i < locIndexes.size(); i++) {
            dataOutput.writeInt(locIndexes.get(i));
            dataOutput.writeInt(timeIndexes.get(i).size());
            for (Integer t : timeIndexes.get(i)) {
                dataOutput.writeInt(t);
            }
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        int locSize = dataInput.readInt();
        for (int i = 0; i < locSize; i++) {
            locIndexes.add(dataInput.readInt());

            int timeSize = dataInput.readInt();
            List<Integer> times = new ArrayList<Integer>();
            for (int t = 0; t < timeSize; t++) {
                times.add(dataInput.readInt());
            }
            timeIndexes.add(times);
        }
        return this;
    }

    @Override
    public String toString() {
        return "RecordSTIndexes [locIndexes=" + locIndexes + ", timeIndexes="
            + timeIndexes + "]";
    }

}
