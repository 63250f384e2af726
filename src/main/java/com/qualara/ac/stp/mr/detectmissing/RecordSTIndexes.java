/*
 * Indexes records with missing values by location and time. Each added location index is paired
 * with its list of times, and records are numbered by laying these lists end to end in the order
 * they were added. getLocationsByTime and indexOfRecords turn a location and a time into that
 * running record number, and the pairs serialize as counts followed by values.
 */
package com.qualara.ac.stp.mr.detectmissing;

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

    /**
     * These are parallel lists: entry k of locIndexes owns the times at entry k of timeIndexes.
     * indexOfRecords binary-searches both, so location indexes must be added in ascending order
     * and each time list must be ascending.
     */
    private List<Integer> locIndexes = new ArrayList<Integer>();
    private List<List<Integer>> timeIndexes = new ArrayList<List<Integer>>();

    /**
     * The times list is stored as given, not copied.
     */
    public void addRecords(int locIndex, List<Integer> times) {
        locIndexes.add(locIndex);
        timeIndexes.add(times);
    }

    /**
     * For locIndexes [0, 3] with times [2, 5] and [1, 5, 7], time 5 gives (0, 1) and (3, 3); the
     * second number is the running record index.
     */
    public List<Tuple2<Integer, Integer>> getLocationsByTime(int time) {
        List<Tuple2<Integer, Integer>> locs = new ArrayList<Tuple2<Integer, Integer>>();
        int recordIndex = 0;
        for (int i = 0; i < locIndexes.size(); i++) {
            int find2 = Collections.binarySearch(timeIndexes.get(i), time);
            if (find2 >= 0) {
                locs.add(new Tuple2<Integer, Integer>(locIndexes.get(i), recordIndex + find2));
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
     * Returns -1 when the location or the time is absent; for location 3 and time 7 in the example
     * above, it returns 2 + 2 = 4.
     */
    public int indexOfRecords(int local, int time) {
        int ret = -1;
        int find1 = Collections.binarySearch(locIndexes, local);
        if (find1 >= 0) {
            int find2 = Collections.binarySearch(timeIndexes.get(find1), time);
            if (find2 < 0) {
                return ret;
            }
            ret = find2;
            for (int i = 0; i < find1; i++) {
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
        return "RecordSTIndexes [locIndexes=" + locIndexes + ", timeIndexes=" + timeIndexes + "]";
    }
}
