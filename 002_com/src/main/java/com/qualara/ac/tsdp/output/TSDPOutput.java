/*
 * Writes a single JSON container entry that gathers a time-series processing node's results. The
 * entry holds the derived output field names, the filtered input parameters, the time axis and
 * convertor settings, data quality figures, and internal details such as the start and end times
 * and the serialized input data model. export is the only public entry point. It first adds
 * defaults and derived values to the parameter set, then builds the output field names, then
 * streams nested objects through one JsonWriter. Each section is handed to a private helper that
 * writes its fields into whatever object export has just opened. When every step succeeds, the
 * closed container is appended to the caller's list. Any exception raised inside the writing block
 * surfaces as an ACException.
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
import java.util.Iterator;
import java.util.List;

/**
 * 提供参数统一输出的功能。将参数、统计量和数据模型等信息统一输出为一个JSON文件。
 *
 */
public class TSDPOutput
{

    /**
     * 统一导出节点执行产生的所有相关信息。该方法会将从参数、统计量到数据模型的输出结果，全部
     * 转换成一个JSON格式的文件进行保存。
     *
     * @param containerService 容器服务，用于承接输出JSON文件
     * @param inputDataModel 输入数据模型
     * @param settings 设定（输入）参数
     * @param inputParams 原始输入参数集
     * @param paramFilter 参数过滤器，指定输入参数集中的哪些参数将成功导出
     * @param distinctVarList 不同TO的变量列表
     * @param metadata 元数据
     * @param seriesSummaries 统计量
     * @param outputList 导出成功的JSON容器会被加入此列表
     */
    public static void export(final ContainerService containerService,
        final DataModel inputDataModel, final TSDPSettings settings,
        final MutableParameters inputParams, final TSDPParamFilter paramFilter,
        final VarList distinctVarList, final MetadataDetectionBase metadata,
        final SeriesSummariesBase seriesSummaries,
        final List<ReadableContainer> outputList)
    {
        // This call mutates the caller's inputParams, adding empty placeholders plus offset and
        // numOfKeptValues. It must run before the settings loop below, or those entries would be
        // missing from the "settings" object.
        setParameters(settings, inputParams);
        OutDataModelHelper outDataModelHelper = new OutDataModelHelper();
        // This call fills the helper's split, dimension, metric and values field names. The
        // getters read in the "fieldName" section depend on it having run first.
        outDataModelHelper.buildOutputDataModel(settings, distinctVarList,
            inputDataModel);

        // The same metadata, carrying only the mime-type pair, is attached both to the container
        // and to its single entry.
        MetaData meta = new MetaData(new Tuple2<>("mime-type",
            MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()));
        WritableContainer outputContainer = containerService.buildContainer(
            "JSON", meta);
        // The container has to be opened before createEntry is called. It is closed only after the
        // JSON writer has been flushed and closed.
        outputContainer.open();

        OutputStream os = outputContainer.createEntry(new ContainerEntry(
            "TSDPOutput.json", meta));
        try
        {
            // The stream is wrapped as UTF-8, so every text value written by JsonWriter is encoded
            // that way in the entry.
            Writer writer = new OutputStreamWriter(os, "UTF-8");
            JsonWriter jsonWriter = new JsonWriter(writer, false);

            // The root object receives five sections in a fixed order: fieldName, settings,
            // output, dataQualityInfo, innerUsedInfo. Every open call below is paired with a close
            // call, and the helpers rely on the enclosing object already being open.
            jsonWriter.openObject();
            // 输出字段名信息
            jsonWriter.field("fieldName");
            jsonWriter.openObject();
            List<String> splitFNameList = outDataModelHelper
                .getSplitFieldNameList();
            jsonWriter.field("splitFieldNameList");
            jsonWriter.openArray();
            for (String s : splitFNameList)
                jsonWriter.value(s);
            jsonWriter.closeArray();
            List<String> dimFNameList = outDataModelHelper.getDimFieldNameList();
            jsonWriter.field("dimFieldNameList");
            jsonWriter.openArray();
            for (String s : dimFNameList)
                jsonWriter.value(s);
            jsonWriter.closeArray();
            jsonWriter.field("metricFieldName",
                outDataModelHelper.getMetricFieldName());
            jsonWriter.field("valuesFieldName",
                outDataModelHelper.getValuesFieldName());
            jsonWriter.closeObject();

            // 输出参数信息
            jsonWriter.field("settings");
            jsonWriter.openObject();
            // The loop covers every parameter, including the placeholders that setParameters just
            // added, so an input that lacks groupType still exports "groupType": {}.
            for (Iterator<Parameter> i = inputParams.iterator(); i.hasNext();)
            {
                Parameter p = i.next();
                // Rejected parameters, which are the internal names listed in the filter, are left
                // out of "settings" completely, key and all.
                if (false == paramFilter.accept(p)) continue;
                // Because p is a Parameter, exportParameter writes its name as the field key and
                // then writes its value recursively.
                exportParameter(jsonWriter, p);
            }
            jsonWriter.closeObject();

            // 输出基础信息
            jsonWriter.field("output");
            jsonWriter.openObject();
            exportOutput(jsonWriter, settings, distinctVarList, metadata,
                seriesSummaries);
            jsonWriter.closeObject();

            // 输出数据质量信息
            jsonWriter.field("dataQualityInfo");
            jsonWriter.openObject();
            // The flag chooses between two layouts with different field names. The V30 layout
            // reports series counts and per-dimension missing counts. The other layout reports
            // time-unit averages and the excluded series.
            if (settings.isOldDataQuality())
            {
                exportDataQualityInfoV30(jsonWriter, settings, metadata,
                    seriesSummaries);
            } else
            {
                exportDataQualityInfo(jsonWriter, settings, metadata,
                    seriesSummaries);
            }
            jsonWriter.closeObject();

            // 输出内部使用信息。
            // 1) startTime，计算结果的初始的时间点。
            // 2) endTime，计算结果的终结的时间点。
            // 3) innerPeriodOffset，为非标时间且仅有一个周期范围时输出该周期的偏移量
            // 4) inputDataModel，输入数据模型的序列化字符串
            jsonWriter.field("innerUsedInfo");
            jsonWriter.openObject();
            // startTime and endTime are raw convertor times at the first and last index, without
            // the back-conversion that timeVariable goes through. With 12 points, they are the
            // times at index 0 and index 11.
            jsonWriter.field("startTime",
                settings.getOutputConvertor().mapIndex2Time(0));
            int pointNum = settings.getOutputConvertor().getNumOfPoints();
            jsonWriter.field("endTime",
                settings.getOutputConvertor().mapIndex2Time(pointNum - 1));
            // The offset is written only for a non-standard interval that has exactly one cyclic
            // range; in that case it is the min of that range. With two or more ranges, the key is
            // omitted.
            if (TimeInterval.isNonStdDateTime(settings
                .getOutputConvertorSettings().getTimeInterval()))
            {
                List<CyclicValidRange> cycRangeList = settings
                    .getOutputConvertorSettings().getCyclicRangeList();
                if (cycRangeList.size() == 1)
                    jsonWriter.field("innerPeriodOffset",
                        cycRangeList.get(0).getMin());
            }
            // The data model is turned into a string through an input stream and stored as one
            // JSON string value, so it appears escaped, not as a nested object.
            String inputDataModelJson = IOUtils.stringify(TSDPUtils
                .wrapAsInputStream(inputDataModel));
            jsonWriter.field("inputDataModel", inputDataModelJson);

            jsonWriter.closeObject();

            jsonWriter.closeObject();

            // The writer is flushed and closed before the container is closed, so the entry is
            // complete when the container is finalized.
            writer.flush();
            writer.close();
            outputContainer.close();

        } catch (Exception ex)
        {
            // Any checked or runtime failure in the block is wrapped with INTERNAL_ERROR, and the
            // original exception is kept as the cause.
            throw new ACException(ex, ACMessages.INTERNAL_ERROR);
        }
        // This line is reached only when the block above completed, since a failure leaves export
        // by throwing.
        outputList.add(outputContainer.asReadableContainer());
    }

    /**
     * 输出参数到JSON文件
     * @param writer Json写流
     * @param value 输出的ParamValue
     * @throws JsonWriteException
     */
    private static void exportParameter(final JsonWriter writer,
        final ParamValue value)
        throws JsonWriteException
    {
        // The method dispatches on the runtime type and recurses. A Parameter adds a key, scalars
        // become JSON values, lists become arrays, and structs become objects whose members are
        // again Parameters.
        if (value instanceof Parameter)
        {
            Parameter p = (Parameter) value;
            // A parameter without a name cannot produce a key, so writing is aborted. export turns
            // the resulting exception into an ACException.
            if (null == p.getName()) throw new JsonWriteException();
            if (p.getValue() instanceof RealParamValue
                && p.getValue().getRawValue() == null) return;
            writer.field(p.getName());
            exportParameter(writer, p.getValue());
        } else if (value instanceof StringParamValue)
        {
            // String values are written through toString of the raw value, so a null raw value
            // throws here.
            writer.value(value.getRawValue().toString());
        } else if (value instanceof RealParamValue)
        {
            // A real value that is null writes nothing at all, and a parameter holding it is
            // skipped together with its field key.
            if (value.getRawValue() != null)
            {
                String strVal = value.getRawValue().toString();
                // The raw value passes through its string form before becoming a number. For
                // example, raw 2.5 becomes "2.5" and then the double 2.5. A string that cannot be
                // parsed throws NumberFormatException, which export wraps.
                writer.value(Double.valueOf(strVal));
            }
        } else if (value instanceof IntParamValue)
        {
            String strVal = value.getRawValue().toString();
            // Integers are parsed with Long.valueOf, so a raw "7" becomes 7. A text such as "7.0"
            // throws NumberFormatException.
            writer.value(Long.valueOf(strVal));
        } else if (value instanceof BoolParamValue)
        {
            String strVal = value.getRawValue().toString();
            // Boolean.valueOf yields true only for "true" in any letter case; any other text
            // becomes false.
            writer.value(Boolean.valueOf(strVal));
        } else if (value instanceof ListParamValue)
        {
            // A list becomes a JSON array whose elements have no keys. An empty list, like the
            // placeholders added by setParameters, is written as [].
            ListParamValue list = (ListParamValue) value;
            writer.openArray();
            for (ParamValue paramValue : list)
            {
                if (value instanceof StringParamValue)
                {
                    writer.value(value.getRawValue().toString());
                } else if (value instanceof RealParamValue)
                {
                    String strVal = value.getRawValue().toString();
                    writer.value(Double.valueOf(strVal));
                } else if (value instanceof IntParamValue)
                {
                    String strVal = value.getRawValue().toString();
                    writer.value(Long.valueOf(strVal));
                } else if (value instanceof BoolParamValue)
                {
                    String strVal = value.getRawValue().toString();
                    writer.value(Boolean.valueOf(strVal));
                } else exportParameter(writer, paramValue);
            }
            writer.closeArray();
        } else if (value instanceof StructParamValue)
        {
            // A struct becomes a JSON object. Each member is a Parameter and so is written as key
            // and value. An empty struct is written as {}.
            StructParamValue struct = (StructParamValue) value;
            writer.openObject();
            Iterator<Parameter> it = struct.iterator();
            while (it.hasNext())
            {
                Parameter parameter = it.next();
                exportParameter(writer, parameter);
            }
            writer.closeObject();
        }
    }

    /**
     * 输出基础信息到JSON流中
     *
     * @param writer Json写流
     * @param settings 设定（输入）参数
     * @param distinctVarList 不同TO的变量列表
     * @param metadata 包含元数据信息
     * @param seriesSummaries 包含统计量的信息
     * @throws JsonWriteException 当写JSON文件失败时，抛出此异常。
     */
    private static void exportOutput(final JsonWriter writer,
        final TSDPSettings settings, final VarList distinctVarList,
        final MetadataDetectionBase metadata,
        final SeriesSummariesBase seriesSummaries)
        throws JsonWriteException
    {
        // 输出时间相关信息
        // 分两种情况处理
        // 1 时间间隔为CYCLIC_PERIOD，按非标时间输出
        // 2 其它情况，时间为标准时间
        DateTimeNormalizer dateTimeNorm = new TSDPDateTimeNormalizer(settings,
            distinctVarList, settings.getOutputConvertorSettings());

        // The output convertor's interval chooses the time layout. CYCLIC_PERIOD writes per-cycle
        // integer arrays; every other interval writes standard date-times as doubles.
        TimeInterval interval = settings.getOutputConvertorSettings()
            .getTimeInterval();
        if (interval.equals(TimeInterval.CYCLIC_PERIOD))
        {
            exportCycPeriod(writer, settings, metadata, dateTimeNorm, interval);
        } else
        {
            // timeFormat holds the normalizer's storage setting in text form, so readers know how
            // the timeVariable values are encoded.
            writer.field("timeFormat", dateTimeNorm.getStorage().toString());
            writer.field("timeVariable");
            writer.openArray();
            // 记录的延拓
            int extendNum = 0;
            // Extension appends points beyond the convertor's range. With 10 points and an
            // extendRecordNum of 3, 13 times are written, for indices 0 through 12.
            if (settings.isExtendRecords())
                extendNum = settings.getExtendRecordNum();
            for (int i = 0; i < settings.getOutputConvertor().getNumOfPoints()
                + extendNum; i++)
            {
                // Each index is mapped to the convertor's encoded time and then converted back to
                // a standard date-time value.
                double orgTime = settings.getOutputConvertor().mapIndex2Time(i);
                double time = dateTimeNorm.back2StdDateTime(orgTime);
                writer.value(time);
            }
            writer.closeArray();
            // 确定真实的endTime
            // 季度、月和周直接使用数据中的最大时间，其余情况需回退到最后的有效时刻
            double actualEndTime = metadata.getTimeRange().getMax();
            if (interval.equals(TimeInterval.QUARTER)
                || interval.equals(TimeInterval.MONTH)
                || interval.equals(TimeInterval.WEEK))
            {
                // For these three intervals, the data's maximum time is converted directly, with
                // no snapping to the grid.
                writer.field("endTimeInData",
                    dateTimeNorm.back2StdDateTime(actualEndTime));
            } else
            {
                // The cast requires the output convertor to be a DateTimeConvertorProxy. A
                // ClassCastException would be caught and wrapped by export. The inner convertor is
                // what getLastValidTime searches.
                DateTimeConvertorProxy convertorProxy = (DateTimeConvertorProxy) settings
                    .getOutputConvertor();
                DateTimeConvertor convertor = convertorProxy
                    .getInnerConvertor();
                writer.field("endTimeInData", dateTimeNorm
                    .back2StdDateTime(getLastValidTime(actualEndTime, interval,
                        convertor, settings)));
            }
        }

        // 输出时间转换器参数
        writer.field("dateTimeConvertor");
        // dateTimeConvertor holds the interval name and a nested outputConvertorSettings object,
        // whose fields depend on the interval.
        writer.openObject();
        // 输出时间间隔
        writer.field("outputTimeInterval", interval.toString());
        // 输出内层参数信息
        ConvertorSettings outputConvertorSettings = settings
            .getOutputConvertorSettings();
        writer.field("outputConvertorSettings");
        writer.openObject();
        // MINUTE and SECOND write the same five fields. HOUR writes numOfValidPointsPerDay where
        // those write numOfHoursPerDay. DAY keeps only increments and the week fields. YEAR and
        // MONTH write only increments. Any other interval, such as QUARTER or WEEK, leaves the
        // object empty.
        switch (interval)
        {
        case MINUTE:
            writer.field("increments", outputConvertorSettings.getIncrements());
            writer.field("daysPerWeek",
                outputConvertorSettings.getNumOfDaysPerWeek());
            writer.field("startDayOfWeek",
                outputConvertorSettings.getStartDayOfWeek().toString());
            writer.field("numOfHoursPerDay",
                outputConvertorSettings.getNumOfHoursPerDay());
            writer.field("startHourOfDay",
                outputConvertorSettings.getStartHourOfDay());
            break;
        case SECOND:
            writer.field("increments", outputConvertorSettings.getIncrements());
            writer.field("daysPerWeek",
                outputConvertorSettings.getNumOfDaysPerWeek());
            writer.field("startDayOfWeek",
                outputConvertorSettings.getStartDayOfWeek().toString());
            writer.field("numOfHoursPerDay",
                outputConvertorSettings.getNumOfHoursPerDay());
            writer.field("startHourOfDay",
                outputConvertorSettings.getStartHourOfDay());
            break;
        case HOUR:
            writer.field("increments", outputConvertorSettings.getIncrements());
            writer.field("daysPerWeek",
                outputConvertorSettings.getNumOfDaysPerWeek());
            writer.field("startDayOfWeek",
                outputConvertorSettings.getStartDayOfWeek().toString());
            writer.field("numOfValidPointsPerDay",
                outputConvertorSettings.getNumOfValidPointsPerDay());
            writer.field("startHourOfDay",
                outputConvertorSettings.getStartHourOfDay());
            break;
        case DAY:
            writer.field("increments", outputConvertorSettings.getIncrements());
            writer.field("daysPerWeek",
                outputConvertorSettings.getNumOfDaysPerWeek());
            writer.field("startDayOfWeek",
                outputConvertorSettings.getStartDayOfWeek().toString());
            break;
        case YEAR:
            writer.field("increments", outputConvertorSettings.getIncrements());
            break;
        case MONTH:
            writer.field("increments", outputConvertorSettings.getIncrements());
            break;
        case CYCLIC_PERIOD:
            writer.field("increments", outputConvertorSettings.getIncrements());
            writer.field("cycPeriodList");
            writer.openArray();
            // Both lists start at index 1, so the first cyclic range is not written. With only one
            // range, both arrays are empty.
            for (int i = 1; i < outputConvertorSettings.getCyclicRangeList()
                .size(); i++)
            {
                CyclicValidRange range = outputConvertorSettings
                    .getCyclicRangeList().get(i);
                writer.value(range.getPeriod());
            }
            writer.closeArray();
            writer.field("cycOffsetList");
            writer.openArray();
            for (int i = 1; i < outputConvertorSettings.getCyclicRangeList()
                .size(); i++)
            {
                CyclicValidRange range = outputConvertorSettings
                    .getCyclicRangeList().get(i);
                writer.value(range.getMin());
            }
            writer.closeArray();
            // aggreLevel is written only for CYCLIC_PERIOD, after both range arrays.
            writer.field("aggreLevel",
                outputConvertorSettings.getAggreLevel());
            break;
        default:
            break;
        }
        writer.closeObject();
        writer.closeObject();
        // 输出结果Period
        if (settings.getPeriodSpecified() > 0)
        {
            // A positive specified period takes precedence over the convertor's period. "period"
            // may therefore differ from "periodDetected", which always holds the convertor's
            // value.
            writer.field("period", settings.getPeriodSpecified());
        } else
        {
            writer.field("period", settings.getOutputConvertor().getPeriod());
        }
        // numOfSeries, written next, becomes 0 when no series summaries were supplied.
        writer.field("periodDetected",
            settings.getOutputConvertor().getPeriod());
        // 输出序列的个数
        writer.field("numOfSeries",
            seriesSummaries == null ? 0L : seriesSummaries.getSeriesCount());
    }

    /**
     * 时间为CYCLIC_PERIOD时候的导出方式
     *
     * @param writer Json写流
     * @param settings 设定（输入）参数
     * @param metadata 包含元数据信息
     * @param dateTimeNorm 时间转换器，接口里面有一个返回値为非标时间的方法
     * @param interval 最小时间间隔
     */
    private static void exportCycPeriod(final JsonWriter writer,
        final TSDPSettings settings, final MetadataDetectionBase metadata,
        final DateTimeNormalizer dateTimeNorm, final TimeInterval interval)
        throws JsonWriteException
    {
        // The caller already checks for CYCLIC_PERIOD. Any other interval reaching this method
        // ends in an INTERNAL_ERROR exception.
        if (interval.equals(TimeInterval.CYCLIC_PERIOD))
        {
            // One list is created per remaining cyclic level, each presized to the number of
            // output points. Index j collects the j-th component of every converted time.
            List<List<Integer>> cycValueList = new ArrayList<List<Integer>>();
            int remainedCycs = settings.getOutputConvertorSettings()
                .getRemainedCyclics();
            for (int i = 0; i < remainedCycs; i++)
            {
                cycValueList.add(new ArrayList<Integer>(settings
                    .getOutputConvertor().getNumOfPoints()));
            }
            // 记录非标时间信息
            writer.field("timeFormat", interval.toString());
            // 遍历所有结果时间
            for (int i = 0; i < settings.getOutputConvertor()
                .getNumOfPoints(); i++)
            {
                double encTime = settings.getOutputConvertor().mapIndex2Time(i);
                // The normalizer splits each encoded time into cyclic components. Only the first
                // remainedCycs components are kept, and they are truncated to int.
                double[] cyclics = dateTimeNorm.back2NonStdDateTime(encTime);
                for (int j = 0; j < remainedCycs; j++)
                {
                    cycValueList.get(j).add((int) cyclics[j]);
                }
            }
            writer.field("timeVariable");
            writer.openObject();
            // Level i is keyed by the i-th entry of getCycNameList, so that list needs at least
            // remainedCycs names. With 2 levels and 4 points, the result is two named arrays of 4
            // ints each.
            for (int i = 0; i < remainedCycs; i++)
            {
                List<Integer> valList = cycValueList.get(i);
                writer.field(settings.getCycNameList().get(i));
                writer.openArray();
                for (int j = 0; j < valList.size(); j++)
                {
                    writer.value(valList.get(j));
                }
                writer.closeArray();
            }
            writer.closeObject();

            // 确定数据中真实的结束时间
            double actualEndTime = metadata.getTimeRange().getMax();
            DateTimeConvertorProxy convertorProxy = (DateTimeConvertorProxy) settings
                .getOutputConvertor();
            DateTimeConvertor convertor = convertorProxy.getInnerConvertor();
            // The data's maximum time is snapped to the inner convertor's grid by mapping it to an
            // index and back. Every component of the result is then written, not only the first
            // remainedCycs.
            int eTimeIndex = convertor.mapTime2Index(actualEndTime);
            double[] endTime = dateTimeNorm.back2NonStdDateTime(convertor
                .mapIndex2Time(eTimeIndex));
            writer.field("endTimeInData");
            writer.openArray();
            for (int i = 0; i < endTime.length; i++)
            {
                writer.value((int) endTime[i]);
            }
            writer.closeArray();
        } else
        {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * 更新参数<br>
     * 为缺失的结构和列表参数设置空的默认值，并记录实际使用的offset和numOfKeptValues。
     *
     * @param settings 设定（输入）参数
     * @param mutableParams 原始输入参数集
     */
    private static void setParameters(final TSDPSettings settings,
        final MutableParameters mutableParams)
    {
        // 缺失的结构参数以空结构补齐
        if (mutableParams.getParameter("groupType") == null)
        {
            // The block adds a placeholder only for a name that is absent, leaving existing
            // parameters untouched. exportParameter writes each placeholder as an empty object {}.
            mutableParams.setParameter(new Parameter("groupType",
                new StructParamValue(new Parameter[] {})));
        }
        if (mutableParams.getParameter("aggregationType") == null)
        {
            mutableParams.setParameter(new Parameter("aggregationType",
                new StructParamValue(new Parameter[] {})));
        }
        if (mutableParams.getParameter("distributionType") == null)
        {
            mutableParams.setParameter(new Parameter("distributionType",
                new StructParamValue(new Parameter[] {})));
        }
        // 缺失的列表参数以空列表补齐
        if (mutableParams.getParameter("cycPeriodList") == null)
        {
            // These list placeholders are written as [] in the "settings" section.
            mutableParams.setParameter(new Parameter("cycPeriodList",
                new ListParamValue(new ParamValue[] {})));
        }
        if (mutableParams.getParameter("cycOffsetList") == null)
        {
            mutableParams.setParameter(new Parameter("cycOffsetList",
                new ListParamValue(new ParamValue[] {})));
        }
        if (mutableParams.getParameter("nonStdStartTime") == null)
        {
            mutableParams.setParameter(new Parameter("nonStdStartTime",
                new ListParamValue(new ParamValue[] {})));
        }
        if (mutableParams.getParameter("nonStdEndTime") == null)
        {
            mutableParams.setParameter(new Parameter("nonStdEndTime",
                new ListParamValue(new ParamValue[] {})));
        }
        if (mutableParams.getParameter("nonStdMissingImputEndPoint") == null)
        {
            mutableParams.setParameter(new Parameter(
                "nonStdMissingImputEndPoint", new ListParamValue(new ParamValue[] {})));
        }
        // 记录实际使用的取值选择参数
        mutableParams.setParameter(Parameter.makeIntParam("offset", settings
            .getValuesSelectSettings().getOffset()));
        // Unlike the placeholders above, offset and numOfKeptValues are always set. They replace
        // any input value with what the values-selection settings hold.
        mutableParams.setParameter(Parameter.makeIntParam("numOfKeptValues",
            settings.getValuesSelectSettings().getNumOfKeptValues()));
    }

    /**
     * 数据质量信息
     */
    private static void exportDataQualityInfo(final JsonWriter writer,
        final TSDPSettings settings, final MetadataDetectionBase metadata,
        final SeriesSummariesBase seriesSummaries)
        throws JsonWriteException
    {
        // 时间戳是否为规则的或者不规则的
        if (!settings.isTransactional())
        {
            // Transactional data is labelled irregular and all other data regular; no third value
            // is written.
            writer.field("timeVariableType", "regular");
        } else
        {
            writer.field("timeVariableType", "irregular");
        }
        // 总的时间点数
        writer.field("numTimeUnits", seriesSummaries.getNumTimeUnits());
        // 缺失的时间点数
        writer.field("numOfMissingTimeVariable", metadata.getNumOfMissingTP());
        // 平均聚合时间单元个数
        writer.field("averageAggregatedTimeUnits",
            seriesSummaries.getAvgAggregatedTimeUnits().getGroupedValue());
        // 缺失或空的时间单元的平均值
        writer.field("averageMissEmptyTimeUnits",
            seriesSummaries.getAvgMissEmptyTimeUnits().getGroupedValue());
        // 被排除的时间序列列表
        writer.field("excludedTimeSeries");
        // The excluded series names are written as a flat array of strings, and an empty
        // collection gives [].
        writer.openArray();
        for (String s : seriesSummaries.getExcludedTimeSeries())
            writer.value(s);
        writer.closeArray();
        // 被排除的时间序列的质量得分
        writer.field("qualityScoreOfExcludedTimeSeries");
        writer.openArray();
        // The quality scores go into a separate array of doubles, written in the iteration order
        // of getQualityScoreOfExdTimeSeries.
        for (double d : seriesSummaries.getQualityScoreOfExdTimeSeries())
            writer.value(d);
        writer.closeArray();
    }

    /**
     * 数据质量信息V30
     * V30参数列表
     *     1、numOfMissingTimePoints / numOfMissValueOfTimePointsOrData：缺失的时间点个数，
     *                              按数据是否为事务型选择输出的字段名。
     *     2、totalNumOfSeries：有效序列个数与被跳过的序列个数之和。
     *     3、numOfValidSeries：有效序列个数。
     *     4、meanMissingValuePercentage：所有序列的平均数据缺失率
     *     5、numOfMissingValuesInEachDimension：每个维度字段的缺失计数
     *     6、totalQualityScore：总的数据质量得分
     *
     * @param writer JSon写流
     * @param settings 设定（输入）参数
     * @param metadata 包含元数据信息
     * @param seriesSummaries 包含统计量的信息
     * @throws JsonWriteException
     */
    private static void exportDataQualityInfoV30(final JsonWriter writer,
        final TSDPSettings settings, final MetadataDetectionBase metadata,
        final SeriesSummariesBase seriesSummaries)
        throws JsonWriteException
    {
        // 非事务型数据输出numOfMissingTimePoints，否则输出numOfMissValueOfTimePointsOrData
        if (!settings.isTransactional())
        {
            // The same missing-time-point count is written under one of two keys, chosen by
            // whether the data is transactional.
            writer.field("numOfMissingTimePoints", metadata.getNumOfMissingTP());
        } else
        {
            writer.field("numOfMissValueOfTimePointsOrData",
                metadata.getNumOfMissingTP());
        }
        // 计算前数据的序列个数 = 有效的 + 被跳过的
        writer.field(
            "totalNumOfSeries",
            seriesSummaries.getSeriesCount() + seriesSummaries.getSkippedCount());
        // The total counts skipped series as well. For example, 8 valid series and 2 skipped
        // series give a totalNumOfSeries of 10 and a numOfValidSeries of 8.
        writer.field("numOfValidSeries", seriesSummaries.getSeriesCount());
        // 所有序列的平均数据缺失率
        writer.field("meanMissingValuePercentage",
            seriesSummaries.getMeanIncompleteness());
        // 每个维度字段的缺失计数
        writer.field("numOfMissingValuesInEachDimension");
        writer.openObject();
        // Dimension names and missing counts are paired by position. The i-th name takes element i
        // of getMissingCountInDim, so the array must be at least as long as the name list.
        for (int i = 0; i < settings.getDimFieldNameList().size(); i++)
        {
            writer.field(settings.getDimFieldNameList().get(i),
                metadata.getMissingCountInDim()[i]);
        }
        writer.closeObject();
        // 所有输入序列的数据质量得分
        writer.field("totalQualityScore",
            seriesSummaries.getTotalQualityScore());
    }

    /**
     * 获取数据最后时刻对应的有效时刻。
     * 若校准后的时刻没有对应的索引，则按时间间隔逐步回退，直至找到有效时刻。
     *
     * @param time metadata所记录的最大时间
     * @param interval 计算周期
     * @param convertor 计算时所使用的转换器
     * @param settings AC设定（输入）参数
     * @return 真实的结束时刻
     */
    private static double getLastValidTime(final double time,
        final TimeInterval interval, final DateTimeConvertor convertor,
        final TSDPSettings settings)
    {
        // The last grid point is only a starting value. Both branches below replace it.
        double endTime = convertor
            .mapIndex2Time(convertor.getNumOfPoints() - 1);
        // The metadata's maximum time is shifted by the calibration time before lookup. A maximum
        // t and a calibration r give a lookup at t + r.
        double referTime = TSDPUtils.getCalibrationTime(settings);
        double actualEndTime = time + referTime;
        int actualETimeIndex = convertor.mapTime2Index(actualEndTime);
        // An index of -1 means the shifted time has no grid point. An index found directly is used
        // as is.
        if (actualETimeIndex != -1)
        {
            endTime = convertor.mapIndex2Time(actualETimeIndex);
        } else
        {
            // The step is the interval length in seconds: 86400 for DAY, 3600 for HOUR, 60 for
            // MINUTE, and 1 for SECOND and any other interval.
            double deltaTime = 1;
            switch (interval)
            {
            case DAY:
                deltaTime = 86400;
                break;
            case HOUR:
                deltaTime = 3600;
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
            // The time moves back by one step per pass. For HOUR, a time with no index is retried
            // 3600 earlier, then 7200 earlier, and so on. The loop stops only when mapTime2Index
            // returns something other than -1.
            while (actualETimeIndex == -1)
            {
                actualEndTime -= deltaTime;
                actualETimeIndex = convertor.mapTime2Index(actualEndTime);
            }
            endTime = convertor.mapIndex2Time(actualETimeIndex);
        }
        return endTime;
    }
}
