package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Pattern match information holding a result of pattern tree pattern matching.
 */
public class PatternMatchInfo implements ACSerializable {

    /**
     * Tree ID.
     */
    private int treeID = -1;

    /**
     * Leaf node ID map to the pattern matching count.
     */
    private Map<Integer, Integer> matchedCount = null;

    /**
     * Create an empty PatternMatchInfo.
     */
    public PatternMatchInfo() {
    }

    /**
     * Create new PatternMatchInfo with the specified tree ID and a tree node ID map to the pattern matching count.
     *
     * @param treeID tree id
     * @param matchedCount matched count
     */
    public PatternMatchInfo(int treeID, Map<Integer, Integer> matchedCount) {
        this.treeID = treeID;
        // The map is stored as given, not copied, so later changes by the caller show through;
        // writeObject casts it to HashMap and fails with ClassCastException for any other Map
        // type.
        this.matchedCount = matchedCount;
    }

    /**
     * Get tree id.
     *
     * @return tree id
     */
    public int getTreeID() {
        return this.treeID;
    }

    /**
     * Get a map from node ID to pattern match count.
     *
     * @return node ID to matched count map
     */
    public Map<Integer, Integer> getMatchedCount() {
        return this.matchedCount;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(this.treeID);
        ACSerializationUtils.writeHashMapByInteger2Integer((HashMap<Integer, Integer>) this.matchedCount, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Fields are read in the same order writeObject wrote them: the tree ID first, then the
        // map.
        this.treeID = dataInput.readInt();
        this.matchedCount = ACSerializationUtils.readHashMapByInteger2Integer(dataInput);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("[tid=" + this.treeID + "]\n");
        // Keys and values come from two separate toArray calls and line up by position for the
        // same unchanged map; a null map throws NullPointerException here.
        sb.append("-k:" + Arrays.toString(this.matchedCount.keySet().toArray()));
        sb.append("-v:" + Arrays.toString(this.matchedCount.values().toArray()));

        return sb.toString();
    }
}
