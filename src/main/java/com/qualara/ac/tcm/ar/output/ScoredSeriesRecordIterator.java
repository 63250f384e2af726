/*
 * Turns each entry of a forecast map into one ScoredSeriesRecord. The constructor captures
 * settings-derived indexes, opens an iterator over the map's keys and prefetches the first record.
 * From then on curRecord holds the record that next() will return, or null once the keys are used
 * up. Each record's series ID is rebuilt from the integer dimension and metric codes in its
 * FieldID, which are either kept as integers or decoded through the output variables' encoders.
 */
package com.qualara.ac.tcm.ar.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.ar.parameter.ARSetting;
import com.qualara.ac.tcm.score.output.ScoredSeriesRecord;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScoredSeriesRecordIterator
        implements
            RecordIterator,
            Progressable {

    private ARSetting                                    settings;
    private boolean                                      isEncoded = true;

    private int[]                                        dimMetricFieldIndex = null;
    private List<Integer>                                dimFieldIndex       = null;
    private int                                          valueFieldIndex     = -1;

    private VarList                                      outputVarList         = null;
    private Iterator<FieldID>                            iter                = null;

    private Map<FieldID, double[]>  scoredVals          = null;

    private ScoredSeriesRecord                           curRecord           = null;

    public ScoredSeriesRecordIterator(ARSetting _settings,
            VarList inputVarList, VarList outputVarList,
            Map<FieldID, double[]> scoredVals) {
        settings = _settings;
        dimMetricFieldIndex = settings.getDimensionMetricFieldIndex();
        // With more than one index, all but the last are also collected into dimFieldIndex.
        if (dimMetricFieldIndex.length > 1) {
            dimFieldIndex = new ArrayList<Integer>();
            for (int i = 0; i < dimMetricFieldIndex.length - 1; i++) {
                dimFieldIndex.add(dimMetricFieldIndex[i]);
            }

        }
        valueFieldIndex = settings.getValueFieldIndex();
        this.scoredVals = scoredVals;
        Set<FieldID> keySet = scoredVals.keySet();
        // Records come out in the iteration order of the map's key set.
        iter = keySet.iterator();

        this.outputVarList = outputVarList;
        isEncoded = _settings.isDataEncoded();
        dimMetricFieldIndex = _settings.getDimensionMetricFieldIndex();
        // Prefetching here is what lets hasNext simply test curRecord.
        getNextRecord();
    }

    private void getNextRecord() {
        // Cleared first, so that an exhausted key iterator leaves curRecord null and ends the
        // iteration.
        curRecord = null;
        if (iter.hasNext()) {
            FieldID name = iter.next();
            double[] fitVals = scoredVals.get(name);
            curRecord = new ScoredSeriesRecord(getSeriesID(name,
                    outputVarList, dimMetricFieldIndex, isEncoded),
                    dimMetricFieldIndex, fitVals, valueFieldIndex);
        }

    }

    private DataVal[] getSeriesID(FieldID name, VarList varList,
            int[] dimMetricFieldIndex, boolean isEncoded) {
        int[] dimMetricValue = name.getDimMetricValue();
        return getSeriesID(dimMetricValue, varList, dimMetricFieldIndex,
                isEncoded);
    }

    private static DataVal[] getSeriesID(int[] dimMetricValue,
            VarList varList, int[] dimMetricFieldIndex, boolean isEncoded) {
        // Each FieldID must carry exactly one code per dimension/metric index; otherwise an
        // internal-error ACException is thrown.
        if (dimMetricFieldIndex.length != dimMetricValue.length) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        DataVal[] seriesID = new DataVal[dimMetricFieldIndex.length];
        for (int i = 0; i < seriesID.length; i++) {
            Variable var = varList.getVar(dimMetricFieldIndex[i]);
            // For encoded data the raw code becomes an Integer value through its decimal text, so
            // code 2 becomes integer 2, matching the integer-coded fields that the output
            // DataModel builds for encoded categorical variables. Otherwise the code is decoded
            // with the encoder of the output variable at that index.
            if (isEncoded) {
                seriesID[i] = VarListHelper.toDataVal(
                        Integer.toString(dimMetricValue[i]),
                        VariableStorage.Integer);
            } else {
                seriesID[i] = var.getEncoder().decode(dimMetricValue[i]);
            }
        }

        return seriesID;
    }

    @Override
    public boolean hasNext() {
        return curRecord != null;
    }

    @Override
    public Record next() {
        // Returns the prefetched record and moves ahead; after the last record it returns null
        // rather than throwing.
        ScoredSeriesRecord record = curRecord;
        getNextRecord();
        return record;
    }

    @Override
    public float getProgress() {
        return 0.f;
    }
}
