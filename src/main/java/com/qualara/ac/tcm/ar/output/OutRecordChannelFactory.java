/*
 * Produces the record channels of the AR forecast map step. createForecastMapOutChannel reads one
 * MapInstruction from the instruction channel and derives the output var list from the input
 * variables. It then runs ARForecastMapper and wraps the per-series forecasts in a lazily
 * evaluated output channel, and the result status in a custom status channel. createOutputVarList
 * widens the value list by the forecast span and expands the metric categories with "_predicted"
 * entries. That same var list later drives both the record iterator and the output DataModel.
 */
package com.qualara.ac.tcm.ar.output;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.ar.mr.ARForecastMapper;
import com.qualara.ac.tcm.ar.parameter.ARSetting;
import com.qualara.ac.tcm.score.mr.MapInstruction;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OutRecordChannelFactory {


    /**
     * Forecast Map
     * 
     * @param settings
     * @param inputVarList
     * @param inputRecordChannel
     * @param instructions
     * @param tcmxmlCon
     * @param builtModelVarList
     * @return the status channel and the forecast output channel
     */
    public static Traversable<? extends RecordChannel> createForecastMapOutChannel(
            ARSetting settings, VarList inputVarList,
            RecordChannel inputRecordChannel, RecordChannel instructions,
            ReadableContainer tcmxmlCon, VarList builtModelVarList) {

        // Only one MapInstruction object is read from the instruction channel; its entry list is
        // handed to the mapper.
        MapInstruction instruction = ComponentUtils.readObject(
                MapInstruction.class, instructions);

        VarList outputVarList = createOutputVarList(settings, inputVarList);

        RecordChannel forecastOutput = null;
        // The mapper gets both var lists and the raw input channel. The forecast map and the
        // status map are read from it only after doForecast has run.
        ARForecastMapper arForecastMapper = new ARForecastMapper(settings,
                inputVarList, outputVarList, tcmxmlCon,
                instruction.getEntryList(), builtModelVarList,
                inputRecordChannel);
        /*
         * 1.forecast
         */

        arForecastMapper.doForecast();

        // get the forecast result
        Map<FieldID, double[]> forecastResult = arForecastMapper
                .getForecastedVal();

        /*
         * 2.generate list forecast
         */

        // generate the output record channel
        forecastOutput = createScoredSeriesOutputChannel(settings, inputVarList,
                outputVarList, forecastResult,
                inputRecordChannel.getDataModel(), inputRecordChannel, null);
        /*
         * 3.generate result status
         */

        // generate the status channel

        Map<String, ACSerializable> forecastResultStatus = arForecastMapper
                .getResultStatus();
        RecordChannel forecastOutputStatus = RecordChannelHelper
                .generateCustomRecordChannel("AR_Forecast_Status",
                        forecastResultStatus);

        // The status channel comes first and the forecast channel second, so consumers that pick
        // channels by position depend on this order.
        return AFUtils.toTraversable(new RecordChannel[]{forecastOutputStatus, forecastOutput});
    }

    private static RecordChannel createScoredSeriesOutputChannel(
            final ARSetting settings, final VarList inputVarList,
            final VarList outputVarList,
            final Map<FieldID, double[]> forecastedValues,
            final DataModel rawDataModel,
            final RecordChannel inputRecordChannel,
            final List<String> outputTargetList) {

        // Nothing is computed when the channel is created. Each getRecordIterator call starts a
        // new ScoredSeriesRecordIterator over the same forecast map, and each getDataModel call
        // rebuilds the DataModel from the output var list.
        return new RecordChannel() {

            @Override
            public String getName() {
                return "mapResultsChannel";
            }

            @Override
            public RecordIterator getRecordIterator() {
                return new ScoredSeriesRecordIterator(settings, inputVarList,
                        outputVarList, forecastedValues);
            }

            @Override
            public DataModel getDataModel() {
                OutDataModelHelper outDMHelper = new OutDataModelHelper();
                outDMHelper.buildOutputDataModel(settings, outputVarList);
                return outDMHelper.getOutputDataModel();
            }
        };
    }

    /**
     * Copies the input variables one to one in their original order, so field indexes held in the
     * settings stay valid for the output list. Only the metric and value fields get new encoders.
     */
    public static VarList createOutputVarList(ARSetting settings,
            VarList inputDataVarList) {
        VarList outputVarList = new VarList();

        for (Variable var : inputDataVarList) {
            if (var.getName().equals(settings.getMetricField())) {
                Variable newVar = var.clone();
                // Each original category i is decoded and kept only if no metric value list is set
                // or the list contains its text. A kept category adds the original value (only
                // when original values are requested), followed by a "<value>_predicted" string.
                // For categories "sales" and "cost" with original output on and no list, the
                // result is sales, sales_predicted, cost, cost_predicted. With the list ["cost"]
                // and original output off, only cost_predicted remains, and an empty list leaves
                // no categories.
                int numOfCates = var.getEncoder().getNumOfCategories();
                List<DataVal> categoricalVals = new ArrayList<DataVal>();
                for (int i = 0; i < numOfCates; i++) {
                    if (settings.getMetricValueList() == null) {
                        DataVal metric = var.getEncoder().decode(i);
                        if (settings.isOutOriginalVal())
                            categoricalVals.add(metric);
                        StringVal metricPredicted = new StringVal(metric
                                .toString() + "_" + "predicted");
                        categoricalVals.add(metricPredicted);
                    } else {
                        DataVal metric = var.getEncoder().decode(i);

                        if (settings.getMetricValueList().contains(
                                metric.toString())) {
                            if (settings.isOutOriginalVal())
                                categoricalVals.add(metric);
                            StringVal metricPredicted = new StringVal(metric
                                    .toString() + "_" + "predicted");
                            categoricalVals.add(metricPredicted);
                        }

                    }
                }
                Encoder newEncoder = new CategoricalEncoder(categoricalVals);
                newVar.setEncoder(newEncoder);
                outputVarList.addVar(newVar);

            } else if (var.getName().equals(settings.getValueField())) {
                Variable newVar = var.clone();
                // The value field must use a ListEncoder, or the cast throws ClassCastException.
                // Its element count grows by the forecast span, so 12 observed points with a span
                // of 3 give a 15-element list of continuous values.
                ListEncoder orgEncoder = (ListEncoder) var.getEncoder();
                int newEleCount = orgEncoder.getElementCount();
                newEleCount += settings.getForecastSpan();
                newVar.setEncoder(new ListEncoder(new ContinuousEncoder(),
                        newEleCount));
                outputVarList.addVar(newVar);

            } else {
                outputVarList.addVar(var.clone());

            }
        }
        return outputVarList;
    }
}
