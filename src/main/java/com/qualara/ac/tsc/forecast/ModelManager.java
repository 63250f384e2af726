/*
 * Holds one forecast model per field ID and supports serialization and merging. writeObject writes
 * a count followed by key/model pairs, and readObject reads that layout back into a fresh map.
 * merge copies every entry of the other manager, so on a shared key the incoming model replaces
 * the local one.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 这个是时间序列预测算法中一组模型的管理类
 * 其实这个和StatsManager类几乎一样
 */
public class ModelManager implements ACSerializable, Mergeable<ModelManager> {
    /**
     * 一个Model map
     */
    private Map<FieldID, TSFModel> models;

    public ModelManager() {
        this(10);
    }

    public ModelManager(int size) {
        // The size is only the map's initial capacity, not a limit.
        models = new HashMap<>(size);
    }

    public TSFModel getModel(FieldID fid) {
        return models.get(fid);
    }

    public void addModel(FieldID fid, TSFModel model) {
        models.put(fid, model);
    }

    public Set<Map.Entry<FieldID, TSFModel>> entrySet() {
        return models.entrySet();
    }

    public int size() {
        return models.size();
    }

    public void clear() {
        models.clear();
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        int len = dataInput.readInt();
        // Any entries held before reading are discarded.
        models = new HashMap<>(len);
        for (int i = 0; i < len; i++) {
            models.put(ACSerializationUtils.readObject(FieldID.class, dataInput),
                    ACSerializationUtils.readObject(TSFModel.class, dataInput));
        }
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(models.size());
        for (Map.Entry<FieldID, TSFModel> entry : models.entrySet()) {
            ACSerializationUtils.writeObject(FieldID.class, entry.getKey(), dataOutput);
            ACSerializationUtils.writeObject(TSFModel.class, entry.getValue(), dataOutput);
        }
    }

    @Override
    public int getNMerged() {
        // Always 0, whatever has been merged.
        return 0;
    }

    @Override
    public void merge(ModelManager result) {
        // Stores references to the other manager's model objects without copying them.
        models.putAll(result.models);
    }
}
