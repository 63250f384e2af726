/*
 * Carries the assignment of target names to shared keys, together with the input variable list,
 * between stages as one serialized object. PredictorDataSelectMapper reads it from its shared data
 * channel and uses only the map.
 */
package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScoreSharedData implements ACSerializable {
    private static final long serialVersionUID = -8003473582662068502L;
    private Map<String, List<String>> targets4Key = null;
    private VarList inputVarList = null;

    public ScoreSharedData() {

    }
    public ScoreSharedData(Map<String, List<String>> targets4Key) {
        this.targets4Key = targets4Key;
    }

    public ScoreSharedData(Map<String, List<String>> targets4Key, VarList inputVarList) {
        this.targets4Key = targets4Key;
        this.inputVarList = inputVarList;
    }

    public Map<String, List<String>> getKeyTargetsInfo() {
        return targets4Key;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The wire format is the key count, then each key's UTF name and its string list, then the
        // variable list, and readObject consumes the same order. Both fields must be set before
        // writing, since each is dereferenced.
        Set<String> keySet = targets4Key.keySet();
        dataOutput.writeInt(keySet.size());
        for(String key: keySet) {
            dataOutput.writeUTF(key);
            ACSerializationUtils.writeStringList(targets4Key.get(key), dataOutput);
        }

        inputVarList.writeObject(dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Reading starts a fresh map and VarList, so any earlier content is replaced, and returns
        // this instance.
        targets4Key = new HashMap<String, List<String>>();
        int size = dataInput.readInt();
        for(int i = 0 ; i< size; i++) {
            String key = dataInput.readUTF();
            ArrayList<String> targetList = ACSerializationUtils.readStringArrayList(dataInput);
            targets4Key.put(key, targetList);
        }
        inputVarList = new VarList();
        inputVarList.readObject(dataInput);
        return this;
    }

    public VarList getInputVarList() {
        return inputVarList;
    }
    public void setInputVarList(VarList inputVarList) {
        this.inputVarList = inputVarList;
    }
}
