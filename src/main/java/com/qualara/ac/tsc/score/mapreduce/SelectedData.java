/*
 * Holds one key's list of time series as produced by PredictorDataSelectMapper. It serializes them
 * as the UTF key, the series count, and then each series in its own TimeSeriesData encoding.
 */
package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tsc.score.base.TimeSeriesData;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectedData implements ACSerializable {
    private static final long serialVersionUID = 5398224261841684500L;
    private String keyName = null;
    private List<TimeSeriesData> predictorsData = null;

    public SelectedData() {

    }
    public SelectedData(String key,List<TimeSeriesData> predictData) {
        this.keyName = key;
        this.predictorsData = predictData;
    }

    public List<TimeSeriesData> getPredictorsData() {
        return predictorsData;
    }

    public String getKeyName() {
        return keyName;
    }
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // writeObject needs both the key and the list set. The count written first lets readObject
        // presize the list and read exactly that many series.
        dataOutput.writeUTF(this.keyName);
        dataOutput.writeInt(predictorsData.size());
        for(int i=0; i< predictorsData.size(); i++){
            predictorsData.get(i).writeObject(dataOutput);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.keyName = dataInput.readUTF();
        int size = dataInput.readInt();
        predictorsData = new ArrayList<TimeSeriesData>(size);
        for (int i=0; i<size; i++){
            // Each series is rebuilt from an empty TimeSeriesData that reads its own fields.
            TimeSeriesData tsData = new TimeSeriesData();
            tsData.readObject(dataInput);
            predictorsData.add(tsData);
        }

        return predictorsData;
    }
}
