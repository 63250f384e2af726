/*
 * Groups mapper output by key and stores each merged PDFMapResultBigData unchanged, after running
 * its initial-value helper. The key is the compare-group pair when present, otherwise the group
 * number plus distribution name. Neighbouring records with equal keys are merged, and processGroup
 * runs on each key change and once at the end. No model fitting happens in this reducer.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.settings.PDFParameterParser;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PDFReducerBigData implements Reducer {
    private static final Logger log = LogManager.getLogger(PDFReducerBigData.class);

    protected PDFMapResultBigData mapperResult = null;
    protected PDFSettings settings = null;
    protected Map<String, ACSerializable> resMap = new HashMap<>();
    /**
     * Key of the group being merged; overwritten by the first record's key.
     */
    protected String key = "-1";

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
        log.debug("\nPDFReducerBigData.initReducer");

        PDFParameterParser parser = new PDFParameterParser();
        settings = new PDFSettings();
        parser.parsePDF(settings, parameters, varList);
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator) {
        log.debug("PDFReducerBigData: mergeMapperResult start");
        while (iterator.hasNext()) {
            PDFMapResultBigData res =
                    PDFMapReduceFactory.createMapResultObject(iterator);
            String outKey = getKey(res);
            if (this.mapperResult == null) {
                this.mapperResult = res;
                this.key = outKey;
                continue;
            }
            if (!outKey.equals(this.key)) {
                processGroup();
                this.mapperResult = res;
                this.key = outKey;
                continue;
            }
            mapperResult.merge(res);
        }
        processGroup(); //process last group
        log.debug("PDFReducer: mergeMapperResult end");
    }

    /**
     * Compare pair (1, 4) gives "1_4"; group 3 fitted as WEIBULL gives "3_WEIBULL", so one group
     * yields one entry per distribution.
     */
    private String getKey(PDFMapResultBigData res) {
        IIPair compGroup = res.getCompareGroup();
        String outKey = "";
        if (compGroup != null) {
            outKey = compGroup.first + "_" + compGroup.second;
        } else {
            outKey = String.valueOf(res.getGroup()) + "_" + res.getDistType().name();
        }
        return outKey;
    }

    @Override
    public Map<String, ACSerializable> getReduceResults() {
        log.debug("[PDFReducer] getReduceResults()");
        return resMap;
    }

    /**
     * The merged object is stored by reference, so computing initial values after the put still
     * shows in resMap. A repeated key replaces the earlier entry. Clearing mapperResult makes a
     * second call a no-op.
     */
    void processGroup() {
        if (null == mapperResult) {
            return;
        }
        resMap.put(this.key, mapperResult);
        if (mapperResult.getInitValuesHelper() != null) {
            mapperResult.getInitValuesHelper().computeInitValues();
        }
        mapperResult = null;
    } //end of processGroup
}
