/*
 * Collects what one mapper produces under an integer key: target and predictor model statistics,
 * series data, score arrays by FieldID, messages, codes and a VarList. It is sent as a binary
 * record, and writeObject and readObject must keep the same field order. merge folds another
 * result into this one, and the keys set records which keys were merged. The keys set is not
 * serialized; after readObject, getKeys rebuilds it lazily from key.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.base.ACCodes;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.forecast.StatsManager;
import com.qualara.ac.tsc.model.data.TimeSeriesData;
import com.qualara.ac.tsc.model.data.TimeSeriesDataList;
import com.qualara.ac.tsc.output.OutputStats;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This object aggregates all the things that will be 
 * collected from every Mapper.
 */
public class MapperResult implements ACSerializable,Mergeable<MapperResult>
{

    /**
     * Identifies this mapper output; it is written first in the record.
     */
    private int key = 0;
    
    /**
     * Not serialized; null until getKeys or merge creates it.
     */
    private Set<Integer> keys;
    
    /**
     * Target model statistics; built with true, while the predictor manager is built with false.
     */
    private StatsManager mapModels = new StatsManager(true);

    private TimeSeriesDataList mapSeriesDataList = new TimeSeriesDataList();

    private StatsManager mapPredictorModels = new StatsManager(false);
    
    /**
     * On merge, an entry from the other result with the same FieldID replaces this result's array.
     */
    private Map<FieldID, double[]> scoreResults = new HashMap<FieldID, double[]>();
    
    private ACLocMessages messages;

    private ACCodes codes;

    private VarList varList;

    /**
     * Add model statistics from a target.
     *
     * @param fid the FieldID of the target
     * @param model the OutputStats of the forecasting model
     */
    public void addStats(FieldID fid, OutputStats model)
    {
        // Wraps the single model in a one-element array for StatsManager.addStats.
        OutputStats[] models= {model};
        mapModels.addStats(fid, models);
    }
    
    /**
     * Add model statistics from a target.
     *
     * @param fid the FieldID of the target
     * @param model the OutputStats of the forecasting model
     */
    public void addStats(FieldID fid, OutputStats[] model)
    {
        mapModels.addStats(fid, model);
    }

    
    /**
     * Add model statistics from a predictor.
     *
     * @param fid the FieldID of the predictor
     * @param model the OutputStats of the forecasting model
     */
    public void addPredictorStats(FieldID fid, OutputStats model)
    {
        OutputStats[] models= {model};
        mapPredictorModels.addStats(fid, models);
    }

    
    /**
     * Returns the field itself, so changes made through it show up in this result.
     */
    public StatsManager getMapModels()
    {
        return mapModels;
    }

    public void setMapModels(StatsManager mapModels)
    {
        this.mapModels = mapModels;
    }

    public TimeSeriesDataList getMapSeriesDataList()
    {
        return mapSeriesDataList;
    }

    public void setMapSeriesDataList(TimeSeriesDataList mapSeriesDataList)
    {
        this.mapSeriesDataList = mapSeriesDataList;
    }

    public void addSeries(FieldID field, TimeSeriesData data)
    {
        mapSeriesDataList.addSeries(field, data);
    }

    
    public int getKey()
    {
        return key;
    }

    public void setKey(int key)
    {
        this.key = key;
    }
    
    public Set<Integer> getKeys()
    {
        // Seeded lazily with this result's own key; if merge ran first, the set already exists and
        // is returned unchanged.
        if (keys == null) {
            keys = new HashSet<Integer>();
            keys.add(key);
        }
        return keys;
    }

    public StatsManager getMapPredictorModels()
    {
        return mapPredictorModels;
    }

    public Map<FieldID, double[]> getScoreResults()
    {
        return scoreResults;
    }
    
    public ACLocMessages getMessages()
    {
        return messages;
    }

    public void setMessages(ACLocMessages messages)
    {
        this.messages = messages;
    }
    
    public ACCodes getCodes()
    {
        return codes;
    }


    public void setCodes(ACCodes codes)
    {
        this.codes = codes;
    }


    public VarList getVarList()
    {
        return varList;
    }

    public void setVarList(VarList varList)
    {
        this.varList = varList;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        // This field order is the record format; readObject reads in the same order, and keys is
        // left out.
        dataOutput.writeInt(key);
        ACSerializationUtils.writeObject(StatsManager.class, mapModels,
                dataOutput);
        ACSerializationUtils.writeObject(TimeSeriesDataList.class,
                mapSeriesDataList, dataOutput);
        ACSerializationUtils.writeObject(StatsManager.class, mapPredictorModels,
                dataOutput);
        TSUtils.writeMapFieldID2DArray(scoreResults, dataOutput);
        // messages, codes and varList are null by default and are passed as they are.
        ACSerializationUtils.writeObject(ACLocMessages.class, messages, dataOutput);
        ACSerializationUtils.writeObject(ACCodes.class, codes, dataOutput);
        ACSerializationUtils.writeObject(VarList.class, varList, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        // Replaces every serialized field; a keys set that already existed is kept, and on a new
        // object getKeys later builds it from the key read here.
        this.key = dataInput.readInt();
        this.mapModels = ACSerializationUtils.readObject(
                StatsManager.class, dataInput);
        this.mapSeriesDataList = ACSerializationUtils.readObject(
                TimeSeriesDataList.class, dataInput);
        this.mapPredictorModels = ACSerializationUtils.readObject(
                StatsManager.class, dataInput);
        this.scoreResults = TSUtils.readMapFieldID2DArray(dataInput);
        this.messages = ACSerializationUtils.readObject(ACLocMessages.class, dataInput);
        this.codes = ACSerializationUtils.readObject(ACCodes.class, dataInput);
        this.varList = ACSerializationUtils.readObject(VarList.class, dataInput);
        return this;
    }

    @Override
    public void merge(MapperResult result)
    {
        this.mapModels.merge(result.mapModels);
        this.mapSeriesDataList.merge(result.mapSeriesDataList);
        this.mapPredictorModels.merge(result.mapPredictorModels);
        // putAll: on a duplicate FieldID the other result's array wins.
        this.scoreResults.putAll(result.scoreResults);
        
        // If this side has no messages but the other has, a fresh ACLocMessages is created and the
        // other's entries are merged into it, instead of taking over the other's object.
        if (messages != null) {
            if (result.messages != null) {
                messages.merge(result.messages);
            }
        } else {
            if (result.messages != null) {
                messages = new ACLocMessages();
                messages.merge(result.messages);
            }
        }
                
        // Codes follow the same rule as messages.
        if (codes != null) {
            if (result.codes != null) {
                codes.merge(result.codes);
            }
        } else {
            if (result.codes != null) {
                codes = new ACCodes();
                codes.merge(result.codes);
            }
        }
        
        // The first merge seeds the set with both keys; later merges add only the other result's
        // own key, so keys the other result had merged itself are not carried over.
        if (keys == null) {
            keys = new HashSet<Integer>();
            keys.add(this.getKey());
            keys.add(result.getKey());
        } else {
            keys.add(result.getKey());
        }
        
    }

    @Override
    public int getNMerged()
    {
        // the merge count is not tracked
        return 0;
    }
    
}
