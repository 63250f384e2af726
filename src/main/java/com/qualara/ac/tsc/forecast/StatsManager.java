/*
 * Keeps an array of output statistics per field ID, with a flag that sets how merging works. For
 * targets, merge joins the arrays of a shared key, existing first. Otherwise it overwrites local
 * entries with incoming ones. The serialized form is a count, key/array pairs, then the flag.
 * readObject replaces both the map and the flag.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.output.OutputStats;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 这个是时间序列预测算法输出的一组分析结果的管理类
 * 为了支持Mergeable，继承了相应的接口
 *  StatsManager作用：
    存入一个ts时序的统计结果
    从集群的返回结果中merge多个ts时序的结果
 */
public class StatsManager implements ACSerializable, Mergeable<StatsManager> {
    // 每个ts的FieldID对应的OutputStats数组
    private Map<FieldID, OutputStats[]> statsArrays;
    // 是否是目标的标志
    private boolean bIsTargets = true;

    public StatsManager() {
        // Defaults to a capacity of 10 and treats the contents as targets.
        this(10, true);
    }

    public StatsManager(boolean isTargets) {
        this(10, isTargets);
    }

    public StatsManager(int size, boolean isTargets) {
        statsArrays = new HashMap<>(size);
        bIsTargets = isTargets;
    }

    // 根据ts的FieldId获取输出的结果统计值的数组
    public OutputStats[] getStatsArrays(FieldID fid) {
        return statsArrays.get(fid);
    }

    // 向模型管理StatsManager中添加一个新的OutputStats
    public void addStats(FieldID fid, OutputStats model) {
        // Wraps the single stats object in a one-element array, replacing any array already stored
        // for this field.
        OutputStats[] models = {model};
        statsArrays.put(fid, models);
    }

    public void addStats(FieldID fid, OutputStats[] models) {
        statsArrays.put(fid, models);
    }

    public Set<Map.Entry<FieldID, OutputStats[]>> entrySet() {
        return statsArrays.entrySet();
    }

    public int size() {
        return statsArrays.size();
    }

    public void clear() {
        statsArrays.clear();
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        int Arrayslen = dataInput.readInt();
        statsArrays = new HashMap<>(Arrayslen);
        for (int i = 0; i < Arrayslen; i++) {
            statsArrays.put(ACSerializationUtils.readObject(FieldID.class, dataInput),
                    ACSerializationUtils.readObjectArray(OutputStats.class, dataInput));
        }
        // Read after the entries because writeObject writes the flag last; the two orders must
        // stay in step.
        bIsTargets = dataInput.readBoolean();
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(statsArrays.size());
        for (Map.Entry<FieldID, OutputStats[]> entry : statsArrays.entrySet()) {
            ACSerializationUtils.writeObject(FieldID.class, entry.getKey(), dataOutput);
            ACSerializationUtils.writeObjectArray(OutputStats.class, entry.getValue(), dataOutput);
        }
        dataOutput.writeBoolean(bIsTargets);
    }

    @Override
    public int getNMerged() {
        // Always 0, whatever has been merged.
        return 0;
    }

    /**
     * 合并集群返回的每个task返回的结果
     * 对于目标序列，同一个FieldID的Statses数组拼接在一起；否则直接putAll
     * @param result the other instance of T
     */
    @Override
    public void merge(StatsManager result) {
        // Only this manager's flag decides the mode; the incoming manager's flag is ignored.
        if (bIsTargets) {
            // 对于是要预测的时间序列，分组的两个key-value做合并
            Set<FieldID> allNames = new HashSet<>();
            // The union of both key sets ensures that keys present on only one side are visited.
            allNames.addAll(statsArrays.keySet());
            allNames.addAll(result.statsArrays.keySet());
            Iterator<FieldID> it = allNames.iterator();
            while (it.hasNext()) {
                FieldID name = it.next();
                OutputStats[] existing = statsArrays.get(name);
                OutputStats[] incoming = result.statsArrays.get(name);
                // For example, existing [a, b] and incoming [c] become [a, b, c]. Keys found only
                // locally are left as they are.
                if (null != existing && null != incoming) {
                    OutputStats[] merged = new OutputStats[existing.length + incoming.length];
                    System.arraycopy(existing, 0, merged, 0, existing.length);
                    System.arraycopy(incoming, 0, merged, existing.length, incoming.length);
                    statsArrays.put(name, merged);
                } else if (null != incoming) {
                    // The incoming array is stored by reference, not copied.
                    statsArrays.put(name, result.statsArrays.get(name));
                }
            }
        } else {
            // 不是要预测的时间序列，直接puttAll
            statsArrays.putAll(result.statsArrays);
        }
    }
}
