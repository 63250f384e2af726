/*
 * Serializes the results of time-series data preparation into one JSON entry named TSDPOutput.json
 * inside a new container, then adds that container, in readable form, to the caller's output list.
 * export drives the run: it fills default and derived parameters, builds the output data model to
 * get field names, then writes the top-level objects fieldName, settings, output, dataQualityInfo
 * and innerUsedInfo in that order. The output section's time axis comes from the settings' output
 * date-time convertor. When weekly output is built from non-weekly input, it comes instead from a
 * convertor rebuilt with the input's start day of week, and in both cases indices are mapped back
 * to standard time through a normalizer. Cyclic-period output takes a separate path that writes
 * one value array per kept cyclic level. All helpers write into one shared JsonWriter, so every
 * open call must be matched by a close in the same order.
 */
package com.qualara.ac.tsdp.output;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertorProxy;
import com.qualara.ac.actimeseries.datetime.DateTimeNormalizer;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.tsdp.base.TSDPDateTimeNormalizer;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.computation.MetadataDetectionBase;
import com.qualara.ac.tsdp.descriptives.SeriesSummariesBase;
import com.qualara.ac.tsdp.descriptives.SplitSummaries;
import com.qualara.ac.tsdp.settings.SplitTimeInfo;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.json.JsonWriter;
import com.qualara.json.exception.JsonWriteException;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of static export routines; nothing is kept between calls, and every helper
 * receives the shared JsonWriter and settings as arguments.
 */
public class TSDPOutput {

    /**
     * Writes the whole document and adds the container to outputContainers only after every write
     * succeeded. Any exception thrown inside the try block, including JSON, encoding and
     * number-parsing errors from the helpers, is rethrown as an ACException with the
     * internal-error message. In that case outputContainers is left unchanged. Note that
     * parameters is mutated here before anything is written.
     */
    public static void export(
            ContainerService osvc,
            DataModel dataModel,
            TSDPSettings preprocSettings,
            MutableParameters parameters,
            TSDPParamFilter filter,
            VarList varList,
            MetadataDetectionBase preprocMetadata,
            SeriesSummariesBase seriesSummaries,
            List<ReadableContainer> outputContainers)  {

        // Must run before the settings loop below iterates parameters, so that the placeholder
        // entries and the refreshed offset and numOfKeptValues values are present when they are
        // filtered and written.
        setParameters(preprocSettings, parameters);
        OutDataModelHelper dataModelHelper = new OutDataModelHelper();
        // The field-name lists written under fieldName are read from this helper, so the model has
        // to be built before those getters are called.
        dataModelHelper.buildOutputDataModel(preprocSettings, varList, dataModel);

        // The same metadata object describes both the container and its single entry.
        MetaData meta = new MetaData(new Tuple2<>("mime-type", MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
        WritableContainer writableContainer = osvc.buildContainer("JSON", meta);
        // The container is opened before createEntry is called and is closed only after the writer
        // has been flushed and closed below.
        writableContainer.open();
        OutputStream os = writableContainer.createEntry(new ContainerEntry( "TSDPOutput.json", meta));

        try {
            // Explicit UTF-8 encoding, so the entry's bytes do not depend on the platform default
            // charset.
            Writer writer = new OutputStreamWriter(os, "UTF-8");
            JsonWriter jsonWriter = new JsonWriter(writer, false);
            jsonWriter.openObject();

            //Week output from non-week input: convertor with the input's start day of week
            boolean weekChange = false;
            // Stays null unless the week-change case below applies; exportOutput and the
            // innerUsedInfo section both fall back to the settings' output convertor when it is
            // null.
            DateTimeConvertor dtc = null;
            TimeInterval inputInterval = preprocSettings.getInputConvertorSettings().getTimeInterval();
            TimeInterval outputInterval = preprocSettings.getOutputConvertorSettings().getTimeInterval();
            // For example, DAY input with WEEK output sets weekChange and builds a new convertor,
            // while WEEK input with WEEK output keeps the settings' own convertor.
            if (inputInterval != TimeInterval.WEEK && outputInterval == TimeInterval.WEEK) {
                weekChange = true;
                ConvertorSettings cs = preprocSettings.getOutputConvertor().getConvertorSettings();
                // Copies the output convertor's settings and changes only the start day of week,
                // then builds a convertor spanning the data's start and end times with those
                // settings.
                ConvertorSettings.Builder builder = new ConvertorSettings.Builder(cs);
                builder.setStartDayOfWeek(preprocSettings.getInputConvertorSettings().getStartDayOfWeek());
                dtc = preprocSettings.createConvertor(preprocSettings.getStartTimeInData(), preprocSettings.getEndTimeInData(), builder.getSettings());
            }

            // fieldName holds the two name arrays followed by the metric and values field names
            // taken from the built data model.
            jsonWriter.field("fieldName");
            jsonWriter.openObject();
            List<String> splitFNameList = dataModelHelper.getSplitFieldNameList();
            jsonWriter.field("splitFieldNameList");
            jsonWriter.openArray();
            for (String s: splitFNameList)
            {
                jsonWriter.value(s);
            }
            jsonWriter.closeArray();

            List<String> dimFNameList = dataModelHelper.getDimFieldNameList();
            jsonWriter.field("dimFieldNameList");
            jsonWriter.openArray();
            for (String s: dimFNameList)
            {
                jsonWriter.value(s);
            }
            jsonWriter.closeArray();

            jsonWriter.field("metricFieldName", dataModelHelper.getMetricFieldName());

            jsonWriter.field("valuesFieldName",dataModelHelper.getValuesFieldName());
            jsonWriter.closeObject();

            jsonWriter.field("settings");
            jsonWriter.openObject();
            // Only parameters that the filter accepts are written, each one as a "name": value
            // pair produced by exportParameter.
            for (Parameter p: parameters) {
                if (filter.accept(p)){
                    exportParameter(jsonWriter, p);
                }
            }
            jsonWriter.closeObject();

            jsonWriter.field("output");
            jsonWriter.openObject();
            // Passing dtc makes exportOutput draw the main timeVariable points from the rebuilt
            // weekly convertor; null selects the settings' output convertor.
            if(weekChange && dtc != null)
                exportOutput(jsonWriter,preprocSettings,varList,preprocMetadata,seriesSummaries, dtc);
            else
                exportOutput(jsonWriter,preprocSettings,varList,preprocMetadata,seriesSummaries, null);
            jsonWriter.closeObject();

            jsonWriter.field("dataQualityInfo");
            jsonWriter.openObject();
            // The flag picks one of two layouts for the quality section; they write different keys
            // and read different summary getters.
            if(preprocSettings.isOldDataQuality())
                exportDataQualityInfoV30(jsonWriter,preprocSettings,preprocMetadata,seriesSummaries);
            else
                exportDataQualityInfo(jsonWriter,preprocSettings,preprocMetadata,seriesSummaries);
            jsonWriter.closeObject();

            jsonWriter.field("innerUsedInfo");
            jsonWriter.openObject();
            if(weekChange && dtc != null) {
                // startTime and endTime are the convertor's encoded times at the first and the
                // last index, without normalization and without extended records; for example,
                // with 10 points they come from indices 0 and 9.
                jsonWriter.field("startTime", dtc.mapIndex2Time(0));
                int pointNum = dtc.getNumOfPoints();
                jsonWriter.field("endTime", dtc.mapIndex2Time(pointNum - 1));
            } else {
                jsonWriter.field("startTime", preprocSettings.getOutputConvertor().mapIndex2Time(0));
                int pointNum = preprocSettings.getOutputConvertor().getNumOfPoints();
                jsonWriter.field("endTime", preprocSettings.getOutputConvertor().mapIndex2Time(pointNum - 1));
            }

            //innerPeriodOffset
            if (TimeInterval.isNonStdDateTime(preprocSettings.getOutputConvertorSettings().getTimeInterval())) {
                List<CyclicValidRange> cycRangeList = preprocSettings.getOutputConvertorSettings().getCyclicRangeList();
                if (cycRangeList.size() == 1) {
                    jsonWriter.field("innerPeriodOffset", cycRangeList.get(0).getMin());
                }
            }

            // The input data model is serialized to text and embedded as a single JSON string
            // value, not as a nested object.
            String inputDataModel = IOUtils.stringify(TSDPUtils.wrapAsInputStream(dataModel));
            jsonWriter.field("inputDataModel", inputDataModel);
            jsonWriter.closeObject();

            jsonWriter.closeObject();
            // The writer is flushed and closed before the container is closed, so all buffered
            // JSON reaches the entry first.
            writer.flush();
            writer.close();
            writableContainer.close();

        } catch (Exception e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
        // Runs only when the try block completed, because the catch always throws.
        outputContainers.add(writableContainer.asReadableContainer());
    }

    /**
     * Recursively writes either a named Parameter or a bare value. Scalars are converted through
     * their raw value's toString and parsed back, so an int raw value of 5 becomes "5" and then
     * Long 5. A string that does not parse throws and surfaces from export as an ACException.
     * Structs become JSON objects of their member parameters, and lists become JSON arrays.
     */
    private static void exportParameter(JsonWriter writer, ParamValue value) throws JsonWriteException {
        if (value instanceof Parameter) {
            Parameter p = (Parameter) value;
            // A nameless parameter cannot become a JSON key, so it aborts the export through
            // export's catch block.
            if (null == p.getName()) {
                throw new JsonWriteException();
            }
            // A real parameter with no value is dropped before its name is written; writing the
            // key first would leave a field with no value behind.
            if (p.getValue() instanceof RealParamValue && p.getValue().getRawValue() == null) {
                return;
            }
            writer.field(p.getName());
            exportParameter(writer, p.getValue());
        } else {
            if (value instanceof StringParamValue) {
                writer.value(value.getRawValue().toString());
            } else if (value instanceof RealParamValue) {
                // A null real met during recursion writes nothing at all.
                if (value.getRawValue() != null) {
                    String strVal = value.getRawValue().toString();
                    writer.value(Double.valueOf(strVal));
                }
            } else if (value instanceof IntParamValue) {
                String strVal = value.getRawValue().toString();
                writer.value(Long.valueOf(strVal));
            } else if (value instanceof BoolParamValue) {
                String strVal = value.getRawValue().toString();
                writer.value(Boolean.valueOf(strVal));
            } else if (value instanceof ListParamValue) {
                // The array is opened before the elements are visited and closed after the last
                // one.
                ListParamValue list = (ListParamValue) value;
                writer.openArray();
                for (ParamValue paramValue : list) {
                    if (value instanceof StringParamValue) {
                        writer.value(value.getRawValue().toString());
                    } else if (value instanceof RealParamValue) {
                        String strVal = value.getRawValue().toString();
                        writer.value(Double.valueOf(strVal));
                    } else if (value instanceof IntParamValue) {
                        String strVal = value.getRawValue().toString();
                        writer.value(Long.valueOf(strVal));
                    } else if (value instanceof BoolParamValue) {
                        String strVal = value.getRawValue().toString();
                        writer.value(Boolean.valueOf(strVal));
                    } else {
                        exportParameter(writer, paramValue);
                    }
                }
                writer.closeArray();
            }
            else if (value instanceof StructParamValue) {
                // Each member is itself a Parameter, so the recursive call writes a key and then
                // its value inside the new object.
                StructParamValue struct = (StructParamValue) value;

                writer.openObject();
                for (Parameter parameter : struct) {
                    exportParameter(writer, parameter);
                }
                writer.closeObject();
            }
        }
    }

    /**
     * Fills the output object. The cyclic-period interval delegates its time, split and end-time
     * fields to exportCycPeriod. Every other interval writes timeFormat, a standard-time
     * timeVariable array, split info and endTimeInData here. Both paths then write
     * dateTimeConvertor, period, periodDetected and numOfSeries.
     */
    private static void exportOutput(JsonWriter writer,
                                     TSDPSettings preprocSettings,
                                     VarList varList,
                                     MetadataDetectionBase preprocMetadata,
                                     SeriesSummariesBase seriesSummaries,
                                     DateTimeConvertor dtc) throws JsonWriteException {
        // The normalizer is built from the output convertor settings and turns encoded convertor
        // times back into standard date-time values or cyclic components.
        DateTimeNormalizer dateTimeNorm =new TSDPDateTimeNormalizer(preprocSettings, varList, preprocSettings.getOutputConvertorSettings());
        TimeInterval interval = preprocSettings.getOutputConvertorSettings().getTimeInterval();
        if (interval.equals(TimeInterval.CYCLIC_PERIOD)) {
            exportCycPeriod(writer, preprocSettings, preprocMetadata, seriesSummaries, dateTimeNorm, interval);
        } else {
            writer.field("timeFormat", dateTimeNorm.getStorage().toString());

            writer.field("timeVariable");
            writer.openArray();
            // Extended records add points past the convertor's count; for example, 12 points with
            // 3 extended records write indices 0 through 14, so mapIndex2Time is also called for
            // indices beyond the last point.
            int extendNum = 0;
            if (preprocSettings.isExtendRecords())
                extendNum = preprocSettings.getExtendRecordNum();
            // The loop bound uses the count of whichever convertor is in use, so the rebuilt
            // weekly convertor may yield a different number of values.
            if(dtc == null) {
                for (int i = 0; i < preprocSettings.getOutputConvertor().getNumOfPoints() + extendNum; i++) {
                    double orgTime = preprocSettings.getOutputConvertor().mapIndex2Time(i);
                    double time = dateTimeNorm.back2StdDateTime(orgTime);
                    writer.value(time);
                }
            }else {
                for (int i = 0; i < dtc.getNumOfPoints() + extendNum; i++) {
                    double orgTime = dtc.mapIndex2Time(i);
                    double time = dateTimeNorm.back2StdDateTime(orgTime);
                    writer.value(time);
                }
            }
            writer.closeArray();

            // Split time arrays map their indices with the settings' output convertor regardless
            // of dtc.
            exportSplitInfo(writer, preprocSettings, preprocMetadata, seriesSummaries, dateTimeNorm);

            //set endTimeInData
            double actualEndTime = preprocMetadata.getTimeRange().getMax();
            // Quarter, month and week convert the observed maximum time directly. Every other
            // interval first snaps it to a valid time of the inner convertor through
            // getLastValidTime.
            if (interval.equals(TimeInterval.QUARTER ) || interval.equals(TimeInterval.MONTH) || interval.equals(TimeInterval.WEEK))
                writer.field("endTimeInData", dateTimeNorm.back2StdDateTime(actualEndTime));
            else {
                // The cast requires the output convertor to be a DateTimeConvertorProxy; any other
                // type throws ClassCastException, which export wraps into an ACException.
                DateTimeConvertorProxy convertorProxy = (DateTimeConvertorProxy) preprocSettings.getOutputConvertor();
                DateTimeConvertor convertor = convertorProxy.getInnerConvertor();
                writer.field("endTimeInData", dateTimeNorm.back2StdDateTime(getLastValidTime(actualEndTime, interval, convertor, preprocSettings)));
            }
        }

        // DateTimeConvertor Info
        writer.field("dateTimeConvertor");
        writer.openObject();
        writer.field("outputTimeInterval", interval.toString());
        ConvertorSettings outputConvertorSettings = preprocSettings.getOutputConvertorSettings();
        writer.field("outputConvertorSettings");
        writer.openObject();
        CyclicValidRange range;
        // The fields depend on the interval. YEAR and MONTH write only increments, and intervals
        // without a case, such as QUARTER and WEEK, leave outputConvertorSettings as an empty
        // object.
        switch (interval) {
            case CYCLIC_PERIOD:
                writer.field("increments", outputConvertorSettings.getIncrements());
                writer.field("cycPeriodList");
                writer.openArray();
                // Both cyclic loops start at index 1 and so skip the first range; with three
                // ranges, two periods and two offsets are written.
                for (int i = 1; i < outputConvertorSettings.getCyclicRangeList().size(); i++) {
                    range = outputConvertorSettings.getCyclicRangeList().get(i);
                    writer.value(range.getPeriod());
                }
                writer.closeArray();

                writer.field("cycOffsetList");
                writer.openArray();
                for (int i = 1; i < outputConvertorSettings.getCyclicRangeList().size(); i++) {
                    range = outputConvertorSettings.getCyclicRangeList().get(i);
                    writer.value(range.getMin());
                }
                writer.closeArray();

                writer.field("aggreLevel", outputConvertorSettings.getAggreLevel());
                break;
            case YEAR:
                writer.field("increments", outputConvertorSettings.getIncrements());
                break;
            case MONTH:
                writer.field("increments", outputConvertorSettings.getIncrements());
                break;
            case DAY:
                writer.field("increments", outputConvertorSettings.getIncrements());
                writer.field("daysPerWeek", outputConvertorSettings.getNumOfDaysPerWeek());
                writer.field("startDayOfWeek", outputConvertorSettings.getStartDayOfWeek().toString());
                break;
            case HOUR:
                writer.field("increments", outputConvertorSettings.getIncrements());
                writer.field("daysPerWeek", outputConvertorSettings.getNumOfDaysPerWeek());
                writer.field("startDayOfWeek", outputConvertorSettings.getStartDayOfWeek().toString());
                writer.field("numOfValidPointsPerDay", outputConvertorSettings.getNumOfValidPointsPerDay());
                writer.field("startHourOfDay", outputConvertorSettings.getStartHourOfDay());
                break;
            case MINUTE:
                writer.field("increments", outputConvertorSettings.getIncrements());
                writer.field("daysPerWeek", outputConvertorSettings.getNumOfDaysPerWeek());
                writer.field("startDayOfWeek", outputConvertorSettings.getStartDayOfWeek().toString());
                writer.field("numOfHoursPerDay", outputConvertorSettings.getNumOfHoursPerDay());
                writer.field("startHourOfDay", outputConvertorSettings.getStartHourOfDay());
                break;
            case SECOND:
                writer.field("increments", outputConvertorSettings.getIncrements());
                writer.field("daysPerWeek", outputConvertorSettings.getNumOfDaysPerWeek());
                writer.field("startDayOfWeek", outputConvertorSettings.getStartDayOfWeek().toString());
                writer.field("numOfHoursPerDay", outputConvertorSettings.getNumOfHoursPerDay());
                writer.field("startHourOfDay", outputConvertorSettings.getStartHourOfDay());
                break;
            default:
                break;
        }
        writer.closeObject();
        writer.closeObject();

        // period
        if (preprocSettings.getPeriodSpecified() > 0){
            writer.field("period", preprocSettings.getPeriodSpecified());
        }
        else {
            writer.field("period", preprocSettings.getOutputConvertor().getPeriod());
        }

        writer.field("periodDetected", preprocSettings.getOutputConvertor().getPeriod());

        // A null summaries object is reported as zero series instead of failing.
        writer.field("numOfSeries", seriesSummaries == null ? 0L : seriesSummaries.getSeriesCount());

    }

    /**
     * Writes splitOutput only when the split list is non-null and non-empty. Each entry holds the
     * split ID, its slice of standard times and its series count. For example, start index 4, end
     * index 9 and 2 extended records write indices 4 through 11, eight values in all. The count is
     * read from the V30 map or from the SplitSummaries object for that ID, matching the quality
     * layout chosen in export.
     */
    private static void exportSplitInfo(JsonWriter writer,
                                        TSDPSettings preprocSettings,
                                        MetadataDetectionBase preprocMetadata,
                                        SeriesSummariesBase seriesSummaries,
                                        DateTimeNormalizer dateTimeNorm) {
        // split
        List<SplitTimeInfo> splitTimeInfos = preprocSettings.getSplitTimeInfos();
        if (splitTimeInfos != null && splitTimeInfos.size() > 0)
        {
            writer.field("splitOutput");
            writer.openArray();
            for (int i = 0; i < splitTimeInfos.size(); i++)
            {
                writer.openObject();
                String id = splitTimeInfos.get(i).getSplitID();
                writer.field("split", id);
                writer.field("timeVariable");
                writer.openArray();
                int extendNum = 0;
                if (preprocSettings.isExtendRecords())
                    extendNum = preprocSettings.getExtendRecordNum();
                int startIndex = splitTimeInfos.get(i).getStartTimeIndex();
                int endIndex = splitTimeInfos.get(i).getEndTimeIndex();
                for (int j = startIndex; j <= endIndex + extendNum; j++)
                {
                    double orgTime = preprocSettings.getOutputConvertor().mapIndex2Time(j);
                    double time = dateTimeNorm.back2StdDateTime(orgTime);
                    writer.value(time);
                }
                writer.closeArray();
                if (preprocSettings.isOldDataQuality())
                    writer.field("numOfSeries", seriesSummaries.getSplitSummariesV30().get(id));
                else
                    writer.field("numOfSeries", seriesSummaries.getSplitSummaries().get(id).getSeriesNum());

                writer.closeObject();
            }
            writer.closeArray();
        }

    }

    /**
     * Builds one integer list per kept cyclic level by converting every point, including extended
     * records, into cyclic components and keeping the first remainedCycs of them, truncated to
     * int. It writes those lists keyed by the names in cycNameList, which must hold at least
     * remainedCycs names. It then writes per-split slices of the same lists and the cyclic
     * components of the last observed time. Any other interval throws an ACException.
     */
    private static void exportCycPeriod(JsonWriter writer,
                                        TSDPSettings preprocSettings,
                                        MetadataDetectionBase preprocMetadata,
                                        SeriesSummariesBase seriesSummaries,
                                        DateTimeNormalizer dateTimeNorm,
                                        TimeInterval interval) {
        // non-standard datetime
        if (interval.equals(TimeInterval.CYCLIC_PERIOD)) {
            List<List<Integer>> cycValueList = new ArrayList<>();
            int remainedCycs = preprocSettings.getOutputConvertorSettings().getRemainedCyclics();
            for (int i = 0; i < remainedCycs; i++) {
                // The capacity hint is the point count only; the lists grow beyond it when
                // extended records are added.
                cycValueList.add(new ArrayList<>(preprocSettings.getOutputConvertor().getNumOfPoints()));
            }
            writer.field("timeFormat", interval.toString());
            int extendNum = 0;
            if (preprocSettings.isExtendRecords())
                extendNum = preprocSettings.getExtendRecordNum();
            for (int i = 0; i < preprocSettings.getOutputConvertor().getNumOfPoints() + extendNum; i++) {
                double encTime = preprocSettings.getOutputConvertor().mapIndex2Time(i);
                double[] cyclics = dateTimeNorm.back2NonStdDateTime(encTime);
                for (int j = 0; j < remainedCycs; j++) {
                    cycValueList.get(j).add((int) cyclics[j]);
                }
            }

            writer.field("timeVariable");
            writer.openObject();
            for (int i = 0; i < remainedCycs; i++) {
                List<Integer> valList = cycValueList.get(i);
                writer.field(preprocSettings.getCycNameList().get(i));
                writer.openArray();
                for (int j = 0; j < valList.size(); j++) {
                    writer.value(valList.get(j));
                }
                writer.closeArray();
            }
            writer.closeObject();
            // cyc-split
            if (preprocSettings.getSplitFieldNameList().size() > 0) {
                writer.field("splitOutput");
                writer.openArray();
                List<SplitTimeInfo> splitTimeInfos = preprocSettings.getSplitTimeInfos();
                if (splitTimeInfos != null) {
                    for (int i = 0; i < splitTimeInfos.size(); i++) {
                        writer.openObject();
                        String id = splitTimeInfos.get(i).getSplitID();
                        writer.field("split", id);
                        writer.field("timeVariable");
                        writer.openObject();
                        int startIndex = splitTimeInfos.get(i).getStartTimeIndex();
                        int endIndex = splitTimeInfos.get(i).getEndTimeIndex();
                        for (int j = 0; j < remainedCycs; j++) {
                            List<Integer> valList = cycValueList.get(j);
                            writer.field(preprocSettings.getCycNameList().get(j));
                            writer.openArray();
                            // Slices reuse the cached per-level lists, which hold numOfPoints plus
                            // extendNum entries, so endIndex must not exceed the last convertor
                            // index or get throws.
                            for (int k = startIndex; k <= endIndex + extendNum; k++) {
                                writer.value(valList.get(k));
                            }
                            writer.closeArray();
                        }
                        writer.closeObject();

                        if (preprocSettings.isOldDataQuality())
                            writer.field("numOfSeries", seriesSummaries.getSplitSummariesV30().get(id));
                        else
                            writer.field("numOfSeries", seriesSummaries.getSplitSummaries().get(id).getSeriesNum());
                        writer.closeObject();
                    }
                }
                writer.closeArray();
            }
            double actualEndTime = preprocMetadata.getTimeRange().getMax();
            // Cyc
            DateTimeConvertorProxy convertorProxy = (DateTimeConvertorProxy) preprocSettings.getOutputConvertor();
            DateTimeConvertor convertor = convertorProxy.getInnerConvertor();
            // The end time is snapped to the inner convertor's index grid and mapped back before
            // being split into cyclic components.
            int eTimeIndex = convertor.mapTime2Index(actualEndTime);
            double[] endTime = dateTimeNorm.back2NonStdDateTime(convertor.mapIndex2Time(eTimeIndex));
            // endTimeInData
            writer.field("endTimeInData");
            writer.openArray();
            // Every component returned by the normalizer is written here, not only the first
            // remainedCycs used in timeVariable.
            for (int i = 0; i < endTime.length; i++) {
                writer.value((int) endTime[i]);
            }
            writer.closeArray();
        } else {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Adds empty struct or list placeholders only for keys that are missing, keeping any existing
     * values. offset and numOfKeptValues are set from the values-select settings on every call.
     */
    private static void setParameters(TSDPSettings preprocSettings, MutableParameters parameters){
        if(parameters.getParameter("groupType") == null)
            parameters.setParameter(new Parameter("groupType", new StructParamValue()));
        if(parameters.getParameter("aggregationType") == null)
            parameters.setParameter(new Parameter("aggregationType", new StructParamValue()));
        if(parameters.getParameter("distributionType") == null)
            parameters.setParameter(new Parameter("distributionType", new StructParamValue()));

        if(parameters.getParameter("cycPeriodList") == null)
            parameters.setParameter(new Parameter("cycPeriodList", new ListParamValue()));
        if(parameters.getParameter("cycOffsetList") == null)
            parameters.setParameter(new Parameter("cycOffsetList", new ListParamValue()));

        if(parameters.getParameter("nonStdStartTime") == null)
            parameters.setParameter(new Parameter("nonStdStartTime", new ListParamValue()));

        if(parameters.getParameter("nonStdEndTime") == null)
            parameters.setParameter(new Parameter("nonStdEndTime", new ListParamValue()));

        if(parameters.getParameter("nonStdMissingImputEndPoint") == null)
            parameters.setParameter(new Parameter("nonStdMissingImputEndPoint", new ListParamValue()));

        parameters.setParameter(Parameter.makeIntParam("offset", preprocSettings.getValuesSelectSettings().getOffset()));
        parameters.setParameter(Parameter.makeIntParam("numOfKeptValues", preprocSettings.getValuesSelectSettings().getNumOfKeptValues()));
    }


    /**
     * Current quality layout. The time variable is labelled regular or irregular by the
     * transactional flag. With split fields there is one entry per key of the split-summaries map,
     * in that map's iteration order; without them the overall counts are written. Both layouts end
     * with the excluded series names and their quality scores.
     */
    private static void exportDataQualityInfo(JsonWriter writer,
                                              TSDPSettings preprocSettings,
                                              MetadataDetectionBase preprocMetadata,
                                              SeriesSummariesBase seriesSummaries) throws JsonWriteException {
        if (!preprocSettings.isTransactional())
            writer.field("timeVariableType", "regular");
        else
            writer.field("timeVariableType", "irregular");

        writer.field("numOfMissingTimeVariable", preprocMetadata.getNumOfMissingTP());

        if (preprocSettings.getSplitFieldNameList().size() > 0)
        {
            writer.field("splitOutput");
            writer.openArray();
            for(Map.Entry<String, SplitSummaries> split : seriesSummaries.getSplitSummaries().entrySet())
            {
                String splitID = split.getKey();
                SplitSummaries summ = split.getValue();
                writer.openObject();
                writer.field("split", splitID);
                writer.field("numTimeUnits", summ.getNumTimeUnits());
                writer.field("averageAggregatedTimeUnits", summ.getAvgAggregatedTimeUnits().getGroupedValue());
                writer.field("averageMissEmptyTimeUnits", summ.getAvgMissEmptyTimeUnits().getGroupedValue());
                writer.closeObject();
            }
            writer.closeArray();
        }
        else
        {
            writer.field("numTimeUnits", seriesSummaries.getNumTimeUnits());
            writer.field("averageAggregatedTimeUnits", seriesSummaries.getAvgAggregatedTimeUnits().getGroupedValue());
            writer.field("averageMissEmptyTimeUnits", seriesSummaries.getAvgMissEmptyTimeUnits().getGroupedValue());
        }
        writer.field("excludedTimeSeries");
        writer.openArray();
        for (String s: seriesSummaries.getExcludedTimeSeries())
        {
            writer.value(s);
        }
        writer.closeArray();

        writer.field("qualityScoreOfExcludedTimeSeries");
        writer.openArray();
        for(double d: seriesSummaries.getQualityScoreOfExdTimeSeries())
        {
            writer.value(d);
        }
        writer.closeArray();
    }

    /**
     * Legacy quality layout. The missing time-point count is written under a key that depends on
     * the transactional flag. The total series count adds valid and skipped series, so 40 valid
     * and 2 skipped give 42.
     */
    private static void exportDataQualityInfoV30(JsonWriter writer,
                                                 TSDPSettings preprocSettings,
                                                 MetadataDetectionBase preprocMetadata,
                                                 SeriesSummariesBase seriesSummaries) throws JsonWriteException
    {
        if (!preprocSettings.isTransactional())
            writer.field("numOfMissingTimePoints", preprocMetadata.getNumOfMissingTP());
        else
            writer.field("numOfMissValueOfTimePointsOrData", preprocMetadata.getNumOfMissingTP());

        writer.field("totalNumOfSeries", seriesSummaries.getSeriesCount() + seriesSummaries.getSkippedCount());
        writer.field("numOfValidSeries", seriesSummaries.getSeriesCount());
        writer.field("meanMissingValuePercentage", seriesSummaries.getMeanIncompleteness());
        writer.field("numOfMissingValuesInEachDimension");
        writer.openObject();
        for (int i =0; i < preprocSettings.getDimFieldNameList().size(); i++)
        {
            // The i-th dimension name is paired with the i-th missing count, so the count array
            // must be at least as long as the dimension name list.
            writer.field(preprocSettings.getDimFieldNameList().get(i), preprocMetadata.getMissingCountInDim()[i]);
        }
        writer.closeObject();

        writer.field("totalQualityScore", seriesSummaries.getTotalQualityScore());
    }

    /*
    * Maps the calibrated end time in data to a valid time of the inner convertor;
    * if it has no valid index, steps back one unit of the grouping level at a time
    * until a valid time is found.
    */

    private static double getLastValidTime(double time, TimeInterval interval, DateTimeConvertor convertor, TSDPSettings preprocSettings) {
        // Starts from the convertor's last point time. Both branches below replace it, and the
        // result stays in the inner convertor's calibrated time base.
        double endTime = convertor.mapIndex2Time(convertor.getNumOfPoints() - 1);
        double referTime = TSDPUtils.getCalibrationTime(preprocSettings);
        // Shifts the observed maximum into the convertor's time base by adding the calibration
        // time before the lookup.
        time += referTime;
        int actualETimeIndex = convertor.mapTime2Index(time);
        if(actualETimeIndex != -1) {
            endTime = convertor.mapIndex2Time(actualETimeIndex);
        } else {
            // Step sizes are in seconds: 86400 for DAY, 3600 for HOUR, 60 for MINUTE, and 1 for
            // SECOND and any other interval.
            double deltaTime = 1;
            //calculate the increments for different interval
            switch (interval) {
                case DAY:
                    deltaTime = 60*60*24;
                    break;
                case HOUR:
                    deltaTime = 60*60;
                    break;
                case MINUTE:
                    deltaTime = 60;
                    break;
                case SECOND:
                    deltaTime = 1;
                    break;
                default:
                    break;
            }
            // For example, an HOUR time that falls outside the valid hours moves back 3600 seconds
            // per pass until mapTime2Index returns an index other than -1.
            while(actualETimeIndex == -1) {
                time -= deltaTime;
                actualETimeIndex = convertor.mapTime2Index(time);
            }
            endTime = convertor.mapIndex2Time(actualETimeIndex);
        }
        return endTime;
    }


}
