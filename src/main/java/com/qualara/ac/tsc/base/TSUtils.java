/*
 * Static helpers for a time-series modelling component. They cover a tagged binary format for
 * primitive objects, object arrays and FieldID-to-double-array maps, and lookups that turn
 * variable names into VarList indices and coded dimension/metric values into FieldIDs and back.
 * Scoring turns fitted models or stored OutputStats into forecast, fit, interval and residual
 * arrays, combining several models by weight, and writers package per-series results as PMML,
 * StatXML and split JSON entries inside containers. Each write method has a matching read method
 * that must consume the same fields in the same order. A FieldID here is one integer per dimension
 * or metric variable, with -1 standing for "all" categories: parseFieldID produces it and
 * expandWildcardFieldID expands it.
 */
package com.qualara.ac.tsc.base;

import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tsc.forecast.StatsManager;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSForecastBand;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSSeriesArray;
import com.qualara.ac.tsc.output.JSONExporter;
import com.qualara.ac.tsc.output.OutputStats;
import com.qualara.ac.tsc.output.PMMLExporter;
import com.qualara.ac.tsc.output.StatXMLExporter;
import com.qualara.ac.tsc.score.output.OutRecordChannelFactory;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.json.JsonWriter;
import com.qualara.math.MissingValue;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This is a utility class for common operations in TSC.
 * 
 */
public class TSUtils {
    /**
     * Logger used for the warning echo in sendWarningMessage and the debug line in
     * createTempFilePath.
     */
    private static Logger log = LogManager.getLogger(TSUtils.class);
    
    /**
     * Supported data types for object serialization. 
     *
     */
    public static enum ParmType{
        /**
         * The ordinal of each constant is the tag byte that writeObj writes and that readObj uses
         * to index values(). Reordering or inserting constants therefore changes how previously
         * written streams decode, so new constants belong at the end.
         */
        STRING, DOUBLE, INT, BOOLEAN, CHAR, BYTE, SHORT, LONG, FLOAT
    };
    
    /**
     * Reads object array from a stream.
     * 
     * @param dataInput
     *            the object array was written to this stream before
     * @return the object array
     * @throws IOException
     */
    public static Object[] readObjectArray(DataInput dataInput) throws IOException {
        // The layout read is the one writeObjectArray writes: a presence flag tagged "oArr", an
        // int length, then one readObj record per element. A cleared flag yields null rather than
        // an empty array, so null and empty arrays round-trip as different values. Each element
        // carries its own presence flag, so null elements come back as null.
        Object[] result = null;
        
        // check if we have an object here
        if (ACSerializationUtils.readObjectExistFlag("oArr", dataInput)) {
            // A negative stored length makes the array allocation throw
            // NegativeArraySizeException.
            int length = dataInput.readInt();
            result = new Object[length];
            for (int i = 0; i < length; i++) {
                result[i] = readObj(dataInput);
            }
        }
        
        return result;
    }
    
    /**
     * Writes an object array to a stream.
     * 
     * @param oArray
     *            object array to write to the stream
     * @param dataOutput
     *            stream to write to
     * @throws IOException
     *             if problems occurs while writing
     */
    public static void writeObjectArray(Object[] oArray, DataOutput dataOutput) throws IOException {
        
        // The flag is written even for null, so readers must always consume it, and the label
        // "oArr" must match the one readObjectArray passes.
        ACSerializationUtils.writeObjectExistFlag("oArr", oArray != null, dataOutput);
        if (oArray != null) {
            dataOutput.writeInt(oArray.length);
            for (Object obj : oArray) {
                // Elements of types that writeObj does not list are stored as their toString text,
                // so they come back from readObjectArray as String.
                writeObj(obj, dataOutput);
            }
        }
    }
    
    /**
     * helper method to check model container
     * 
     * @param readCont
     * @return true if model container contains a model, false else
     */
    public static boolean isUseful(ReadableContainer readCont) {
        // Reports whether the container has an entry named "TSDPOutput.json" with data, the entry
        // that exportPMML writes from the parser's stream. The container is opened here and closed
        // before returning, so callers get it back closed whatever the result.
        boolean res = true;
        readCont.open();
        ContainerReadEntry ent = readCont.getEntry("TSDPOutput.json");
        if (ent == null || ent.getData() == null) {
            res = false;
        }
        IOUtils.close(readCont);
        return res;
    }
    
    /**
     * Reads supported primitive Object from data input.
     * 
     * @param dataInput
     *            Object to read from
     * @return supported object
     * @throws IOException
     *             if problems occurs while reading
     */
    public static Object readObj(DataInput dataInput) throws IOException {
        Object result = null;
        
        // check if we have an object here
        if (ACSerializationUtils.readObjectExistFlag("obj", dataInput)) {
            // The tag byte indexes ParmType.values() directly, so a byte outside 0 to 8 throws
            // ArrayIndexOutOfBoundsException. Results are boxed: an INT tag yields an Integer, a
            // DOUBLE tag a Double, and so on.
            ParmType parmType = ParmType.values()[dataInput.readByte()];
            switch (parmType) {
            case STRING:
                result = ACSerializationUtils.readString(dataInput);
                break;
            case DOUBLE:
                result = dataInput.readDouble();
                break;
            case INT:
                result = dataInput.readInt();
                break;
            case BOOLEAN:
                result = dataInput.readBoolean();
                break;
            case CHAR:
                result = dataInput.readChar();
                break;
            case BYTE:
                result = dataInput.readByte();
                break;
            case SHORT:
                result = dataInput.readShort();
                break;
            case LONG:
                result = dataInput.readLong();
                break;
            case FLOAT:
                result = dataInput.readFloat();
                break;
            default:
                break;
            }
        }
        
        return result;
    }
    
    /**
     * Writes a supported primitive object into a data output.
     * 
     * @param obj
     *            object to write
     * @param dataOutput
     *            output to write to
     * @throws IOException
     *             if problems occurs while writing
     */
    public static void writeObj(Object obj, DataOutput dataOutput) throws IOException {
        // Null is encoded by the presence flag alone, with no tag byte after it.
        ACSerializationUtils.writeObjectExistFlag("obj", obj != null, dataOutput);
        if (obj != null) {
            if (obj instanceof String) {
                dataOutput.writeByte(ParmType.STRING.ordinal());
                ACSerializationUtils.writeString((String) obj, dataOutput);
            } else if (obj instanceof Double) {
                dataOutput.writeByte(ParmType.DOUBLE.ordinal());
                dataOutput.writeDouble((Double) obj);
            } else if (obj instanceof Integer) {
                dataOutput.writeByte(ParmType.INT.ordinal());
                dataOutput.writeInt((Integer) obj);
            } else if (obj instanceof Boolean) {
                dataOutput.writeByte(ParmType.BOOLEAN.ordinal());
                dataOutput.writeBoolean((Boolean) obj);
            } else if (obj instanceof Character) {
                dataOutput.writeByte(ParmType.CHAR.ordinal());
                dataOutput.writeChar((Character) obj);
            } else if (obj instanceof Byte) {
                dataOutput.writeByte(ParmType.BYTE.ordinal());
                dataOutput.writeByte((Byte) obj);
            } else if (obj instanceof Short) {
                dataOutput.writeByte(ParmType.SHORT.ordinal());
                dataOutput.writeShort((Short) obj);
            } else if (obj instanceof Long) {
                dataOutput.writeByte(ParmType.LONG.ordinal());
                dataOutput.writeLong((Long) obj);
            } else if (obj instanceof Float) {
                dataOutput.writeByte(ParmType.FLOAT.ordinal());
                dataOutput.writeFloat((Float) obj);
            } else {
                // Any other type, for example a Date or a custom object, falls back to the STRING
                // tag with its toString text, so the type is lost and readObj returns a String.
                dataOutput.writeByte(ParmType.STRING.ordinal());
                ACSerializationUtils.writeString(obj.toString(), dataOutput);
            }
        }
    }
    
    /**
     * Returns the VarList position of the name; an absent name gives -1, the value the other
     * lookups in this class test for.
     */
    public static int getVarIndex(VarList varList, String varName) {
        return varList.indexOf(varName);
    }
    
    public static int[] getVarIndex(VarList varList, List<String> varNameList) {
        // The result runs parallel to varNameList. Names that are not found stay -1 and no
        // exception is raised, unlike getDimMetricFieldIndex.
        int[] result = ACUtils.newArray(varNameList.size(), -1);
        for (int i = 0; i < result.length; i++) {
            result[i] = varList.indexOf(varNameList.get(i));
        }
        return result;
    }
    
    public static boolean hasDuplicate(int[] values) {
        // Boxes the values into a set, so any repeat makes the set smaller. For [3, 1, 3] the set
        // holds 2 values against a length of 3, so the result is true; an empty array returns
        // false.
        Set<Integer> s = new HashSet<Integer>(ACUtils.toList(values));
        return s.size() != values.length;
    }
    
    /**
     * Gets the integer indices from metadata for the Dim/Metric associated with
     * the data, given Dim/metric names list.
     * 
     * @param dimFieldList
     * @param metricField
     * @param varList
     * @return Indecies for Dim/Metric from metadata
     */
    public static int[] getDimMetricFieldIndex(VarList varList, List<String> dimFieldList, String metricField) {
        // The layout is the dimension indices in list order followed by the metric index in the
        // last slot. For dimensions ["Region", "Product"] and metric "Sales" the result is {index
        // of Region, index of Product, index of Sales}. This is the order that
        // getDimMetricFieldNameList and parseFieldID pair position by position with FieldID
        // values.
        int[] result = new int[dimFieldList.size() + 1];
        for (int i = 0; i < dimFieldList.size(); i++) {
            result[i] = varList.indexOf(dimFieldList.get(i));
            // A missing variable stops the lookup at once with METADATA_VAR_IS_MISSING, naming the
            // first absent field.
            if (result[i] == -1) {
                throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, dimFieldList.get(i));
            }
        }
        // The metric lookup runs only after every dimension was found.
        result[dimFieldList.size()] = varList.indexOf(metricField);
        if (result[dimFieldList.size()] == -1) {
            throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, metricField);
        }
        return result;
    }
    
    /**
     * Gets the integer indices from metadata for the Dim associated with the
     * data, given Dim names list.
     * 
     * @param dimFieldList
     * @param varList
     * @return Indecies for Dim from metadata
     */
    public static int[] getDimFieldIndex(VarList varList, List<String> dimFieldList) {
        // The array has one slot more than the dimension list, as in getDimMetricFieldIndex, but
        // only the dimension slots are filled, so the trailing slot keeps Java's default of 0.
        int[] result = new int[dimFieldList.size() + 1];
        for (int i = 0; i < dimFieldList.size(); i++) {
            result[i] = varList.indexOf(dimFieldList.get(i));
            if (result[i] == -1) {
                throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, dimFieldList.get(i));
            }
        }
        return result;
    }
    
    /**
     * Gets the number of elements from the list variable field from metadata.
     * 
     * @param varList
     *            the variable list
     * @param index
     *            index of the list variable
     * @return
     */
    public static int getListVariableElementCount(VarList varList, int index) {
        // The variable at index must carry a ListEncoder; any other encoder makes the cast throw
        // ClassCastException.
        Encoder e = varList.getVar(index).getEncoder();
        return ((ListEncoder) e).getElementCount();
    }
    
    /**
     * Gets the string name list for the Dimension/Metric from metadata.
     * 
     * @param fieldID
     * @param varList
     * @param dimMetricFieldIndex
     * @return name list containing string names in the order in FieldID and is
     *         in the same size
     */
    public static List<String> getDimMetricFieldNameList(VarList varList, FieldID fieldID, int[] dimMetricFieldIndex) {
        // Each FieldID value is decoded with the encoder of the variable at the same position, so
        // the index array and the FieldID must have equal length and matching order.
        int[] dimMetricValue = fieldID.getDimMetricValue();
        // A length mismatch is reported as INTERNAL_ERROR before any decoding happens.
        if (dimMetricFieldIndex.length != dimMetricValue.length) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        
        List<String> nameList = new ArrayList<String>(dimMetricFieldIndex.length);
        
        for (int i = 0; i < dimMetricFieldIndex.length; i++) {
            Encoder encoder = varList.getVar(dimMetricFieldIndex[i]).getEncoder();
            DataVal val = encoder.decode(dimMetricValue[i]);
            // A value the encoder cannot decode becomes an empty string, so the list always has
            // the same size as the FieldID.
            String name = val != null ? val.toString() : "";
            nameList.add(name);
        }
        
        return nameList;
    }
    
    /**
     * Converts the dimension metric value to a display string.
     * 
     * @param dimMetricValue
     * @return a multiple dimension cell value
     */
    public static String dimMetricValueToString(List<String> dimMetricValue) {
        // Joins the items with ", " inside brackets: ["East", "Tea"] gives "[East, Tea]", one item
        // gives "[East]" and an empty list gives "[]". Null items appear as "null" through string
        // concatenation.
        String result = "[]";
        if (!dimMetricValue.isEmpty()) {
            StringBuilder sb = new StringBuilder("[" + dimMetricValue.get(0));
            for (int i = 1; i < dimMetricValue.size(); i++) {
                sb.append(", ");
                sb.append(dimMetricValue.get(i));
            }
            sb.append("]");
            result = sb.toString();
        }
        
        return result;
    }
    
    /**
     * Gets the string Dimension/Metric value pair from metadata.
     * 
     * @param fieldID
     * @param varList
     * @param dimMetricFieldIndex
     * @return a multiple dimension cell
     */
    public static String getDimMetricFieldValue(VarList varList, FieldID fieldID, int[] dimMetricFieldIndex) {
        // Decodes and then formats, so a FieldID of two coded values becomes text such as "[East,
        // Tea]"; parseFieldID uses the same format in its warnings.
        List<String> nameList = getDimMetricFieldNameList(varList, fieldID, dimMetricFieldIndex);
        return dimMetricValueToString(nameList);
    }
    
    public static boolean exportPMML(ContainerService containerSerice, List<ReadableContainer> outputContainers,
            StatsManager statsManager, Settings settings, ApplicationInfo appInfo, DataModel dataModel,
            ContainerParser containerParser) {
        // Passes null for the predictor stats, so only the target series get PMML entries.
        return exportPMML(containerSerice, outputContainers, statsManager, settings, appInfo, dataModel, containerParser,
                null);
    }
    
    public static boolean exportPMML(ContainerService containerSerice, List<ReadableContainer> outputContainers,
            StatsManager statsManager, Settings settings, ApplicationInfo appInfo, DataModel dataModel,
            ContainerChannel containerChannel, StatsManager statsManagerPredictors) {
        // Builds a parser over the channel's containers so that the overload below can copy its
        // input stream into the TSDPOutput.json entry. The parser is closed after that overload
        // returns.
        ContainerParser containerParser = new ContainerParser();
        ContainerIterator containerIter = containerChannel.getContainerIterator();
        containerParser.parse(containerIter);
        boolean res = TSUtils.exportPMML(containerSerice, outputContainers, statsManager, settings, appInfo, dataModel,
                containerParser, statsManagerPredictors);
        containerParser.close();
        return res;
    }
    
    public static boolean exportPMML(ContainerService containerSerice, List<ReadableContainer> outputContainers,
            StatsManager statsManager, Settings settings, ApplicationInfo appInfo, DataModel dataModel,
            ContainerParser containerParser, StatsManager statsManagerPredictors) {
        boolean rusult = false;
        
        // When either the output list or the stats manager is null, nothing is written and no
        // container is added.
        if (outputContainers != null && statsManager != null) {
            try {
                MetaData metaData = ContainerUtils.createPMMLMetaData();
                WritableContainer writableContainer = containerSerice.buildContainer("PMML", metaData);
                // The container must be open before any entry is created. Entries are written one
                // after another, and each entry's stream is closed before the next one starts.
                writableContainer.open();
                
                for (Entry<FieldID, OutputStats[]> entry : statsManager.entrySet()) {
                    OutputStats[] stats = entry.getValue();
                    for (int i = 0; i < stats.length; i++) {
                        // Settings are pushed into every OutputStats before export. These objects
                        // are modified in place, so later users of the same StatsManager see the
                        // new settings too.
                        stats[i].setSettings(settings);
                    }
                    PMMLExporter exporter = new PMMLExporter(stats, appInfo);
                    
                    // Each target series gets its own entry, named from FieldID.toString() plus
                    // ".xml".
                    OutputStream ostream = ContainerUtils.createContainerEntry(writableContainer, entry.getKey()
                            .toString() + ".xml", metaData);
                    XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(ostream);
                    exporter.export(xmlWriter);
                    // Under the StAX contract, closing an XMLStreamWriter does not close the
                    // underlying stream, so the entry stream is closed separately afterwards.
                    xmlWriter.close();
                    ostream.close();
                }
                
                if (statsManagerPredictors != null) {
                    for (Entry<FieldID, OutputStats[]> entry : statsManagerPredictors.entrySet()) {
                        OutputStats[] stats = entry.getValue();
                        for (int i = 0; i < stats.length; i++) {
                            stats[i].setSettings(settings);
                        }
                        PMMLExporter exporter = new PMMLExporter(stats, appInfo);
                        
                        OutputStream ostream = ContainerUtils.createContainerEntry(writableContainer, entry.getKey()
                                .toString() + ".es.xml", metaData);
                        XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(ostream);
                        exporter.export(xmlWriter);
                        xmlWriter.close();
                        ostream.close();
                    }
                }
                
                // The bytes from the parser's input stream are copied unchanged under
                // "TSDPOutput.json", the entry that isUseful checks for.
                OutputStream ostream = ContainerUtils.createContainerEntry(writableContainer, "TSDPOutput.json",
                        ContainerUtils.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN));
                // copyStream closes ostream once the copy is done; the input stream stays open and
                // belongs to the parser.
                copyStream(ostream, containerParser.getInputStream());
                ostream.close();
                
                OutputStream ostream1 = ContainerUtils.createContainerEntry(writableContainer, "datamodel.xml",
                        ContainerUtils.createMetaData(MimeType.APPLICATION_VND_SPSS_DATAMODEL_XML));
                XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(ostream1);
                // The data model is serialised as XML into "datamodel.xml" next to the per-series
                // entries.
                dataModel.write(xmlWriter);
                xmlWriter.close();
                ostream1.close();
                
                // The container is closed before its readable view is added to outputContainers.
                writableContainer.close();
                outputContainers.add(writableContainer.asReadableContainer());
            } catch (Exception e) {
                // Any failure, including I/O and XML stream errors, is rethrown as
                // XML_EXPORT_ERROR with the cause attached. The container is not added to the
                // outputs, because adding it is the last step.
                throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
            }
        }
        
        return rusult;
    }
    
    public static boolean exportStatXML(ContainerService containerSerice, List<ReadableContainer> outputContainers,
            StatsManager statsManager, Settings settings, Parameters parameters, DataModel dataModel) {
        // Passes null for the predictor stats.
        return exportStatXML(containerSerice, outputContainers, statsManager, settings, parameters, dataModel, null);
    }
    
    public static boolean exportStatXML(ContainerService containerSerice, List<ReadableContainer> outputContainers,
            StatsManager statsManager, Settings settings, Parameters parameters, DataModel dataModel,
            StatsManager statsManagerPredictors) {
        boolean rusult = false;
        
        if (outputContainers != null && statsManager != null) {
            try {
                MetaData metaData = ContainerUtils.createStatXMLMetaData();
                WritableContainer writableContainer = containerSerice.buildContainer("StatXML", metaData);
                writableContainer.open();
                
                Parameters exportPara = parameters;
                // When split fields are set, the common entry is built from refineParameter's
                // copy, which switches all fit and forecast flags on.
                if (settings.getSplitFieldIndex().length > 0)
                    exportPara = refineParameter(parameters, settings);
                
                // common out for all
                StatXMLExporter exporterCommon = new StatXMLExporter(exportPara, dataModel, null);
                OutputStream ostreamCommon = ContainerUtils.createContainerEntry(writableContainer, "StatXML.xml",
                        metaData);
                XMLStreamWriter xmlWriterCommon = XMLHelper.newXMLStreamWriter(ostreamCommon);
                exporterCommon.export(xmlWriterCommon);
                xmlWriterCommon.close();
                ostreamCommon.close();
                
                for (Entry<FieldID, OutputStats[]> entry : statsManager.entrySet()) {
                    OutputStats[] stats = entry.getValue();
                    for (int i = 0; i < stats.length; i++) {
                        stats[i].setSettings(settings);
                    }
                    StatXMLExporter exporter = new StatXMLExporter(parameters, dataModel, stats);
                    // Per-series entries are named FieldID.toString() plus ".xml", the same naming
                    // scheme as the PMML container.
                    OutputStream ostream = ContainerUtils.createContainerEntry(writableContainer, entry.getKey()
                            .toString() + ".xml", metaData);
                    XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(ostream);
                    exporter.export(xmlWriter);
                    xmlWriter.close();
                    ostream.close();
                }
                
                writableContainer.close();
                outputContainers.add(writableContainer.asReadableContainer());
            } catch (Exception e) {
                // Failures are wrapped as XML_EXPORT_ERROR with the cause attached.
                throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
            }
        }
        
        return rusult;
    }
    
    /**
     * refine parameter to adopt to splitting
     * 
     * @param parameters
     * @param settings
     * @return the refinedParmeter
     */
    public static Parameters refineParameter(Parameters parameters, Settings settings) {
        // Works on a MutableParameters built from the input and returns it. "fit" and "forecast"
        // are replaced by structs whose flags are all true, and the span comes from the score
        // settings. For example, a forecastSpan of 12 gives forecast = {doForecast: true,
        // forecastSpan: 12, forecastInterval: true} and fit = {doFit: true, fitInterval: true,
        // fitResidual: true}.
        MutableParameters res = new MutableParameters(parameters);
        // remove fit parameter
        Parameter fit = res.getParameter("fit");
        // The old struct is removed only if present; setParameter further down adds the
        // replacement in either case.
        if (fit != null)
            res.removeParameter("fit");
        Parameter[] newFit = new Parameter[3];
        newFit[0] = Parameter.makeBoolParam("doFit", true);
        newFit[1] = Parameter.makeBoolParam("fitInterval", true);
        newFit[2] = Parameter.makeBoolParam("fitResidual", true);
        // remove forecast parameter
        Parameter forecast = res.getParameter("forecast");
        if (forecast != null)
            res.removeParameter("forecast");
        Parameter[] newForecast = new Parameter[3];
        newForecast[0] = Parameter.makeBoolParam("doForecast", true);
        // The span is taken from the score settings, not from the forecast struct that was just
        // removed.
        newForecast[1] = Parameter.makeIntParam("forecastSpan", settings.getScoreSettings().getForecastSpan());
        newForecast[2] = Parameter.makeBoolParam("forecastInterval", true);
        
        // inject new one
        res.setParameter(new Parameter("forecast", new StructParamValue(newForecast)));
        res.setParameter(new Parameter("fit", new StructParamValue(newFit)));
        
        return res;
    }
    
    public static void copyStream(OutputStream os, InputStream is) {
        int len = 0;
        // Copies in 20 KiB chunks until read reports the end of the stream. On success the output
        // stream is closed here, and the input stream is left open for its owner.
        byte[] buffer = new byte[20 * 1024];
        
        try {
            while ((len = is.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
            IOUtils.close(os);
        } catch (IOException e) {
            // Any I/O failure becomes UNKNOWN_ERROR, and the caught exception is not attached.
            throw new ACException(ACMessages.UNKNOWN_ERROR);
        }
    }
    
    public static double[][] toArrayArray(List<VADouble> data) {
        // Rows keep the list order. Each row is whatever VADouble.toArray returns, so rows can
        // differ in length.
        double[][] result = new double[data.size()][];
        for (int i = 0; i < data.size(); i++) {
            result[i] = data.get(i).toArray();
        }
        return result;
    }
    
    public static void digestMessages(RecordIterator iterator, Settings settings) {
        // Each record holds one serialised ACLocMessages. All later ones are merged into the first
        // one read, so warnings go out once per call rather than once per record.
        ACLocMessages messages = null;
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
        while (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            ACLocMessages mapResult = (ACLocMessages) ACSerializationUtils.readObject(ACLocMessages.class, record);
            if (messages == null) {
                messages = mapResult;
            } else {
                messages.merge(mapResult);
            }
        }
        // With no records, nothing is sent.
        if (messages != null) {
            messages.sendWarningMessages(settings.getMessageService());
        }
    }
    
    public static void digestCodes(RecordIterator iterator, Settings settings, VarList varList) {
        // Uses the same merge-into-the-first pattern as digestMessages, applied to ACCodes
        // records.
        ACCodes codes = null;
        RecordIterator newIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(iterator);
        while (newIterator.hasNext()) {
            Record record = (Record) newIterator.next();
            ACCodes mapResult = (ACCodes) ACSerializationUtils.readObject(ACCodes.class, record);
            if (codes == null) {
                codes = mapResult;
            } else {
                codes.merge(mapResult);
            }
        }
        if (codes != null) {
            // Code 0 params name series that were built and code 1 params name series that failed;
            // each param is the string form of a FieldID. Codes other than 0 and 1 are ignored.
            Set<FieldID> success = new HashSet<FieldID>();
            Set<FieldID> fail = new HashSet<FieldID>();
            Set<ACCodes.ACCode> allCodes = codes.getAll();
            for (ACCodes.ACCode code : allCodes) {
                if (code.getCode() == 0) {
                    Object[] params = code.getParams();
                    for (Object param : params) {
                        // Params must be Strings here; any other type makes the cast throw
                        // ClassCastException.
                        success.add(new FieldID((String) param));
                    }
                } else if (code.getCode() == 1) {
                    Object[] params = code.getParams();
                    for (Object param : params) {
                        fail.add(new FieldID((String) param));
                    }
                }
            }
            // If no series was reported with code 0, the whole run fails with NO_MODEL_BUILT, even
            // when failures were reported. When no records arrived at all, codes stays null and
            // neither this check nor the warning runs.
            if (success.isEmpty()) {
                throw new ACException(Messages.NO_MODEL_BUILT);
            }
            
            // Series in the global target list that were reported neither as built nor as failed
            // are collected here. For example, targets {A, B, C} with success {A} and fail {B}
            // leave {C}, which is reported in a single SERIES_NOT_FIND_IN_DATA warning.
            Set<FieldID> all = new HashSet<FieldID>(settings.getGlobalTargetList());
            all.removeAll(success);
            all.removeAll(fail);
            if (!all.isEmpty()) {
                // isComma puts a comma before every name except the first. Each name is the
                // bracketed form from getDimMetricFieldValue, so two series read like "[East,
                // Tea],[West, Tea]". The order follows HashSet iteration, not the target list.
                boolean isComma = false;
                StringBuilder strBuilder = new StringBuilder();
                for (FieldID fid : all) {
                    if (isComma) {
                        strBuilder.append(",");
                    } else {
                        isComma = true;
                    }
                    
                    strBuilder.append(TSUtils.getDimMetricFieldValue(varList, fid, settings.getDimMetricFieldIndex()));
                }
                settings.sendWarningMessage(Messages.SERIES_NOT_FIND_IN_DATA, strBuilder.toString());
            }
        }
    }
    
    public static Map<FieldID, double[]> doScore(VarList varList, FieldID target, int numTimePoints, double[] ySeries,
            TSFModel[] models, List<TSHistoricalFit> historicalFit, TSScoreSettings scoreSettings,
            Map<FieldID, double[]> scoreResults) {
        // Delegates with no predictors, series types or predictor models, so no predictor futures
        // reach the models.
        return doScore(varList, target, numTimePoints, ySeries, models, historicalFit, scoreSettings, scoreResults,
                null, null, null);
    }
    
    public static Map<FieldID, double[]> doScore(VarList varList, FieldID target, int numTimePoints, double[] ySeries,
            TSFModel model, TSHistoricalFit historicalFit, TSScoreSettings scoreSettings,
            Map<FieldID, double[]> scoreResults) {
        // Delegates with no predictors, series types or predictor models, so the forecast uses no
        // predictor futures.
        return doScore(varList, target, numTimePoints, ySeries, model, historicalFit, scoreSettings, scoreResults,
                null, null, null);
    }
    
    public static Map<FieldID, double[]> doScore(VarList varList, FieldID target, int numTimePoints, double[] ySeries,
            TSFModel[] models, List<TSHistoricalFit> historicalFit, TSScoreSettings scoreSettings,
            Map<FieldID, double[]> scoreResults, List<FieldID> predictors, List<BFSharedConst.SeriesType> seriesTypes,
            Map<FieldID, TSFModel> predictorModels) {
        // A null or empty model array returns scoreResults unchanged, which may still be null.
        if (models != null) {
            if (models.length == 1) {
                // A single model goes through the single-model overload, which can also supply the
                // extra arrays; historicalFit must have an entry at position 0.
                return doScore(varList, target, numTimePoints, ySeries, models[0], historicalFit.get(0), scoreSettings,
                        scoreResults, predictors, seriesTypes, predictorModels);
            } else if (models.length > 1) {
                // Holds the running weighted sums keyed by output name ("forecastedVals",
                // "lowerLimits" and so on); combineResult creates each array the first time that
                // output appears.
                Map<String, double[]> combineResult = new HashMap<String, double[]>();
                for (int ind = 0; ind < models.length; ind++) {
                    TSFModel model = models[ind];
                    double[] forecastedVals = null;
                    double[] lowerLimits = null;
                    double[] upperLimits = null;
                    double[] fittedVals = null;
                    double[] fittedLowerLimits = null;
                    double[] fittedUpperLimits = null;
                    double[] residual = null;
                    
                    // The forecast steps repeat those of the single-model overload for each model,
                    // and the predictor futures are rebuilt for every model.
                    if (scoreSettings.isForecastRequired()) {
                        TSForecastBand forecastBand = new TSForecastBand();
                        
                        TSSeriesArray predictorFutures = new TSSeriesArray();
                        // create forecast with all the predictors of the target series
                        if (predictors != null && predictors.size() > 0) {
                            for (int i = 0; i < predictors.size(); i++) {
                                FieldID predictor = predictors.get(i);
                                TSFModel xModel = predictorModels.get(predictor);
                                if (xModel != null) {
                                    // Each predictor that has a model is forecast over the same
                                    // span and added with the series type at the same list
                                    // position. Predictors without a model are skipped, so
                                    // predictors and seriesTypes must be parallel lists, and
                                    // predictorModels must be non-null whenever predictors is
                                    // non-empty.
                                    predictorFutures.AddSeries(TSUtils.doForecast(xModel, scoreSettings.getForecastSpan()),
                                            seriesTypes.get(i));
                                }
                            }
                        }
                        
                        // run the model
                        model.GetForecastBand(scoreSettings.getForecastSpan(), predictorFutures, forecastBand);
                        
                        if (scoreSettings.isForecast()) {
                            forecastedVals = forecastBand.GetForecasts();
                        }
                        if (scoreSettings.isForecastInterval()) {
                            VADouble upperLimitsVA = new VADouble();
                            VADouble lowerLimitsVA = new VADouble();
                            // The interval bounds come from the band at the configured confidence
                            // level; they are filled into the two VADoubles and then copied out as
                            // arrays.
                            forecastBand.GetConfidenceLimits(scoreSettings.getConfidenceLevel(), upperLimitsVA,
                                    lowerLimitsVA);
                            upperLimits = upperLimitsVA.toArray();
                            lowerLimits = lowerLimitsVA.toArray();
                        }
                    }
                    
                    if (scoreSettings.isFitRequired()) {
                        // historicalFit is indexed by model position, so it needs at least as many
                        // entries as there are models.
                        TSForecastBand fitBand = historicalFit.get(ind).GetFittedBand();
                        if (scoreSettings.isFit()) {
                            fittedVals = fitBand.GetForecasts();
                        }
                        if (scoreSettings.isFitInterval()) {
                            VADouble upperLimitsVA = new VADouble();
                            VADouble lowerLimitsVA = new VADouble();
                            fitBand.GetConfidenceLimits(scoreSettings.getConfidenceLevel(), upperLimitsVA, lowerLimitsVA);
                            fittedUpperLimits = upperLimitsVA.toArray();
                            fittedLowerLimits = lowerLimitsVA.toArray();
                        }
                    }
                    
                    if (scoreSettings.isFitResidual()) {
                        residual = historicalFit.get(ind).GetNoiseResiduals();
                    }
                    // A model contributes only when at least one of the seven outputs is present;
                    // if nothing is requested, the combination map stays empty.
                    if (forecastedVals != null || fittedVals != null || residual != null || lowerLimits != null
                            || upperLimits != null || fittedLowerLimits != null || fittedUpperLimits != null) {
                        // Each output array is added to the running sum, scaled by the model's
                        // weight; weightSum shows how missing values and mismatched lengths are
                        // handled.
                        combineResult(combineResult, model.getWeight(), forecastedVals, lowerLimits, upperLimits,
                                fittedVals, fittedLowerLimits, fittedUpperLimits, residual);
                        
                        // When requested, per-model results are written as well, tagged with the
                        // 1-based model position ind + 1 so they can be told apart from the
                        // combined result.
                        if (scoreSettings.isOutputMiningMOdelsResult()) {
                            if (scoreResults == null) {
                                scoreResults = new HashMap<FieldID, double[]>();
                            }
                            OutRecordChannelFactory.putScoredResult(scoreSettings, varList, target,
                                    ind + 1, scoreSettings.isOutUsedData() && !scoreSettings.isOutputInputData() ? ySeries
                                            : null, forecastedVals, lowerLimits, upperLimits, fittedVals,
                                    fittedLowerLimits, fittedUpperLimits, residual, null, null, null, null,
                                    numTimePoints, scoreResults);
                        }
                    }
                }
                // For two or more models the combined result is always written, even when every
                // combined array is null because no output was requested.
                if (scoreResults == null) {
                    scoreResults = new HashMap<FieldID, double[]>();
                }
                // The four extra arguments are null, so combined scores never carry predNoise,
                // variance, futureTF or outlierEffect arrays.
                OutRecordChannelFactory.putScoredResult(scoreSettings,
                        varList,
                        target,
                        scoreSettings.isOutUsedData() && !scoreSettings.isOutputInputData() ? ySeries : null,
                        combineResult.get("forecastedVals"),
                        combineResult.get("lowerLimits"),
                        combineResult.get("upperLimits"),
                        combineResult.get("fittedVals"),
                        combineResult.get("fittedLowerLimits"),
                        combineResult.get("fittedUpperLimits"),
                        combineResult.get("residual"), null, null, null, null, numTimePoints, scoreResults);
            }
        }
        
        return scoreResults;
    }
    
    public static Map<FieldID, double[]> doScore(VarList varList, FieldID target, int numTimePoints, double[] ySeries,
            OutputStats[] models, TSScoreSettings scoreSettings, Map<FieldID, double[]> scoreResults) {
        // Follows the same selection flow as the TSFModel overloads, but reads values already
        // stored in OutputStats instead of computing them from a model, so no predictor
        // forecasting happens here.
        if (models != null) {
            if (models.length == 1) {
                double[] forecastedVals = null;
                double[] lowerLimits = null;
                double[] upperLimits = null;
                double[] fittedVals = null;
                double[] fittedLowerLimits = null;
                double[] fittedUpperLimits = null;
                double[] residual = null;
                double[] predNoise = null;
                double[] variance = null;
                double[] futureTF = null;
                // These four stay null in this overload and are passed through as null.
                double[] outlierEffect = null;
                
                OutputStats model = models[0];
                
                // isForecastRequired gates the inner isForecast and isForecastInterval checks, so
                // an inner flag on its own has no effect; the fit flags work the same way.
                if (scoreSettings.isForecastRequired()) {
                    if (scoreSettings.isForecast()) {
                        forecastedVals = model.getForecastedVals();
                    }
                    if (scoreSettings.isForecastInterval()) {
                        upperLimits = model.getUpperLimits();
                        lowerLimits = model.getLowerLimits();
                    }
                }
                
                if (scoreSettings.isFitRequired()) {
                    if (scoreSettings.isFit()) {
                        fittedVals = model.getFittedVals();
                    }
                    if (scoreSettings.isFitInterval()) {
                        fittedUpperLimits = model.getFittedUpperLimits();
                        fittedLowerLimits = model.getFittedLowerLimits();
                    }
                }
                
                if (scoreSettings.isFitResidual()) {
                    residual = model.getResidual();
                }
                // Nothing is written when no output array was picked, and scoreResults is then
                // returned as received.
                if (forecastedVals != null || fittedVals != null || residual != null || lowerLimits != null
                        || upperLimits != null || fittedLowerLimits != null || fittedUpperLimits != null) {
                    if (scoreResults == null) {
                        scoreResults = new HashMap<FieldID, double[]>();
                    }
                    OutRecordChannelFactory.putScoredResult(scoreSettings, varList, target,
                            scoreSettings.isOutUsedData() && !scoreSettings.isOutputInputData() ? ySeries : null,
                            forecastedVals, lowerLimits, upperLimits, fittedVals, fittedLowerLimits, fittedUpperLimits,
                            residual, predNoise, variance, futureTF, outlierEffect, numTimePoints, scoreResults);
                }
            } else if (models.length > 1) {
                // The multi-model case matches the TSFModel array overload: weighted sums through
                // combineResult, optional per-model output tagged ind + 1, then one combined
                // entry.
                Map<String, double[]> combineResult = new HashMap<String, double[]>();
                for (int ind = 0; ind < models.length; ind++) {
                    OutputStats model = models[ind];
                    double[] forecastedVals = null;
                    double[] lowerLimits = null;
                    double[] upperLimits = null;
                    double[] fittedVals = null;
                    double[] fittedLowerLimits = null;
                    double[] fittedUpperLimits = null;
                    double[] residual = null;
                    
                    if (scoreSettings.isForecastRequired()) {
                        if (scoreSettings.isForecast()) {
                            forecastedVals = model.getForecastedVals();
                        }
                        if (scoreSettings.isForecastInterval()) {
                            upperLimits = model.getUpperLimits();
                            lowerLimits = model.getLowerLimits();
                        }
                    }
                    
                    if (scoreSettings.isFitRequired()) {
                        if (scoreSettings.isFit()) {
                            fittedVals = model.getFittedVals();
                        }
                        if (scoreSettings.isFitInterval()) {
                            fittedUpperLimits = model.getFittedUpperLimits();
                            fittedLowerLimits = model.getFittedLowerLimits();
                        }
                    }
                    
                    if (scoreSettings.isFitResidual()) {
                        residual = model.getResidual();
                    }
                    
                    if (forecastedVals != null || fittedVals != null || residual != null || lowerLimits != null
                            || upperLimits != null || fittedLowerLimits != null || fittedUpperLimits != null) {
                        combineResult(combineResult, model.getWeight(), forecastedVals, lowerLimits, upperLimits,
                                fittedVals, fittedLowerLimits, fittedUpperLimits, residual);
                        
                        if (scoreSettings.isOutputMiningMOdelsResult()) {
                            if (scoreResults == null) {
                                scoreResults = new HashMap<FieldID, double[]>();
                            }
                            OutRecordChannelFactory.putScoredResult(scoreSettings, varList, target,
                                    ind + 1, scoreSettings.isOutUsedData() && !scoreSettings.isOutputInputData() ? ySeries
                                            : null, forecastedVals, lowerLimits, upperLimits, fittedVals,
                                    fittedLowerLimits, fittedUpperLimits, residual, null, null, null, null,
                                    numTimePoints, scoreResults);
                        }
                    }
                }
                
                if (scoreResults == null) {
                    scoreResults = new HashMap<FieldID, double[]>();
                }
                OutRecordChannelFactory.putScoredResult(scoreSettings,
                        varList,
                        target,
                        scoreSettings.isOutUsedData() && !scoreSettings.isOutputInputData() ? ySeries : null,
                        combineResult.get("forecastedVals"),
                        combineResult.get("lowerLimits"),
                        combineResult.get("upperLimits"),
                        combineResult.get("fittedVals"),
                        combineResult.get("fittedLowerLimits"),
                        combineResult.get("fittedUpperLimits"),
                        combineResult.get("residual"), null, null, null, null, numTimePoints, scoreResults);
            }
        }
        
        return scoreResults;
    }
    
    public static Map<FieldID, double[]> doScore(VarList varList, FieldID target, int numTimePoints, double[] ySeries,
            TSFModel model, TSHistoricalFit historicalFit, TSScoreSettings scoreSettings,
            Map<FieldID, double[]> scoreResults, List<FieldID> predictors, List<BFSharedConst.SeriesType> seriesTypes,
            Map<FieldID, TSFModel> predictorModels) {
        // Each output array stays null unless its flag asks for it, and putScoredResult receives
        // the nulls as they are.
        double[] forecastedVals = null;
        double[] lowerLimits = null;
        double[] upperLimits = null;
        double[] fittedVals = null;
        double[] fittedLowerLimits = null;
        double[] fittedUpperLimits = null;
        double[] residual = null;
        double[] predNoise = null;
        double[] variance = null;
        double[] futureTF = null;
        double[] outlierEffect = null;
        
        if (scoreSettings.isForecastRequired()) {
            TSForecastBand forecastBand = new TSForecastBand();
            
            // A new band and a new predictor array are made on every call; the predictor array is
            // filled only from predictors that have an entry in predictorModels.
            TSSeriesArray predictorFutures = new TSSeriesArray();
            // create forecast with all the predictors of the target series
            if (predictors != null && predictors.size() > 0) {
                for (int i = 0; i < predictors.size(); i++) {
                    FieldID predictor = predictors.get(i);
                    TSFModel xModel = predictorModels.get(predictor);
                    if (xModel != null) {
                        // Predictor forecasts use doForecast, which gives the predictor model no
                        // futures of its own and uses the same span as the target forecast.
                        predictorFutures.AddSeries(TSUtils.doForecast(xModel, scoreSettings.getForecastSpan()),
                                seriesTypes.get(i));
                    }
                }
            }
            
            // run the model
            model.GetForecastBand(scoreSettings.getForecastSpan(), predictorFutures, forecastBand);
            
            if (scoreSettings.isForecast()) {
                forecastedVals = forecastBand.GetForecasts();
            }
            if (scoreSettings.isForecastInterval()) {
                VADouble upperLimitsVA = new VADouble();
                VADouble lowerLimitsVA = new VADouble();
                forecastBand.GetConfidenceLimits(scoreSettings.getConfidenceLevel(), upperLimitsVA, lowerLimitsVA);
                upperLimits = upperLimitsVA.toArray();
                lowerLimits = lowerLimitsVA.toArray();
            }
            // For an ARIMA model with at least one predictor, predNoise, variance, futureTF and
            // outlierEffect come from the band. Any other model whose band has forecasts gets
            // arrays of the forecast length instead: NaN for the first three and 0 for
            // outlierEffect, so six forecasts give three arrays of six NaNs and one of six zeros.
            if (scoreSettings.isOutputOthers()) {
                // GetModelType is compared with "ARIMA" exactly, including case.
                if (model.GetModelType().equals("ARIMA") && model.GetPredictorCount() > 0) {
                    predNoise = forecastBand.getPredNoise();
                    variance = forecastBand.getVariance();
                    futureTF = forecastBand.getFutureTF();
                    outlierEffect = forecastBand.getfOutlierEffect();
                } else if (null != forecastBand.GetForecasts()) {
                    predNoise = ArrayUtils.newArray(forecastBand.GetForecasts().length, Double.NaN);
                    variance = ArrayUtils.newArray(forecastBand.GetForecasts().length, Double.NaN);
                    futureTF = ArrayUtils.newArray(forecastBand.GetForecasts().length, Double.NaN);
                    outlierEffect = ArrayUtils.newArray(forecastBand.GetForecasts().length, 0d);
                }
            }
        }
        
        if (scoreSettings.isFitRequired()) {
            // The fitted band comes from historicalFit; the model itself is not consulted for the
            // fit outputs.
            TSForecastBand fitBand = historicalFit.GetFittedBand();
            if (scoreSettings.isFit()) {
                fittedVals = fitBand.GetForecasts();
            }
            if (scoreSettings.isFitInterval()) {
                VADouble upperLimitsVA = new VADouble();
                VADouble lowerLimitsVA = new VADouble();
                fitBand.GetConfidenceLimits(scoreSettings.getConfidenceLevel(), upperLimitsVA, lowerLimitsVA);
                fittedUpperLimits = upperLimitsVA.toArray();
                fittedLowerLimits = lowerLimitsVA.toArray();
            }
        }
        
        if (scoreSettings.isFitResidual()) {
            residual = historicalFit.GetNoiseResiduals();
        }
        // The gate checks the seven main arrays only, so the four extra arrays on their own never
        // cause output.
        if (forecastedVals != null || fittedVals != null || residual != null || lowerLimits != null
                || upperLimits != null || fittedLowerLimits != null || fittedUpperLimits != null) {
            if (scoreResults == null) {
                scoreResults = new HashMap<FieldID, double[]>();
            }
            OutRecordChannelFactory.putScoredResult(scoreSettings, varList, target,
                    scoreSettings.isOutUsedData() && !scoreSettings.isOutputInputData() ? ySeries : null,
                    forecastedVals, lowerLimits, upperLimits, fittedVals, fittedLowerLimits, fittedUpperLimits,
                    residual, predNoise, variance, futureTF, outlierEffect, numTimePoints, scoreResults);
        }
        
        return scoreResults;
    }
    
    public static void putScore(VarList varList, FieldID target, int numTimePoints, double[] ySeries, TSFModel model,
            TSHistoricalFit historicalFit, TSScoreSettings scoreSettings, OutputStats outputStats) {
        // Fills outputStats instead of a result map. The forecast, fit and residual selection is
        // the same as in doScore but without predictors, and setScoreResults is called even when
        // every array is null.
        double[] forecastedVals = null;
        double[] lowerLimits = null;
        double[] upperLimits = null;
        double[] fittedVals = null;
        double[] fittedLowerLimits = null;
        double[] fittedUpperLimits = null;
        double[] residual = null;
        
        if (scoreSettings.isForecastRequired()) {
            TSForecastBand forecastBand = new TSForecastBand();
            TSSeriesArray predictorFutures = new TSSeriesArray();
            // An empty predictor array is passed, so the forecast uses no predictor futures.
            model.GetForecastBand(scoreSettings.getForecastSpan(), predictorFutures, forecastBand);
            
            if (scoreSettings.isForecast()) {
                forecastedVals = forecastBand.GetForecasts();
            }
            if (scoreSettings.isForecastInterval()) {
                VADouble upperLimitsVA = new VADouble();
                VADouble lowerLimitsVA = new VADouble();
                forecastBand.GetConfidenceLimits(scoreSettings.getConfidenceLevel(), upperLimitsVA, lowerLimitsVA);
                upperLimits = upperLimitsVA.toArray();
                lowerLimits = lowerLimitsVA.toArray();
            }
        }
        
        if (scoreSettings.isFitRequired()) {
            TSForecastBand fitBand = historicalFit.GetFittedBand();
            if (scoreSettings.isFit()) {
                fittedVals = fitBand.GetForecasts();
            }
            if (scoreSettings.isFitInterval()) {
                VADouble upperLimitsVA = new VADouble();
                VADouble lowerLimitsVA = new VADouble();
                fitBand.GetConfidenceLimits(scoreSettings.getConfidenceLevel(), upperLimitsVA, lowerLimitsVA);
                fittedUpperLimits = upperLimitsVA.toArray();
                fittedLowerLimits = lowerLimitsVA.toArray();
            }
        }
        
        if (scoreSettings.isFitResidual()) {
            residual = historicalFit.GetNoiseResiduals();
        }
        outputStats.setScoreResults(forecastedVals, lowerLimits, upperLimits, fittedVals, fittedLowerLimits,
                fittedUpperLimits, residual, numTimePoints);
    }
    
    public static double[] doForecast(TSFModel model, int forecastHorizon) {
        // Returns only the point forecasts for forecastHorizon steps. No predictor futures are
        // supplied, which is how doScore projects each predictor ahead on its own history.
        TSForecastBand forecastBand = new TSForecastBand();
        TSSeriesArray predictorFutures = new TSSeriesArray();
        
        model.GetForecastBand(forecastHorizon, predictorFutures, forecastBand);
        return forecastBand.GetForecasts();
    }
    
    public static void writeMapFieldID2DArray(Map<FieldID, double[]> map, DataOutput dataOutput) throws IOException {
        // The layout is a presence flag "mapFieldID2DArray", the entry count, then the key and the
        // array for each entry in map iteration order; readMapFieldID2DArray reads in the same
        // order.
        ACSerializationUtils.writeObjectExistFlag("mapFieldID2DArray", map != null, dataOutput);
        
        if (map != null) {
            dataOutput.writeInt(map.size());
            for (Entry<FieldID, double[]> entry : map.entrySet()) {
                ACSerializationUtils.writeObject(FieldID.class, entry.getKey(), dataOutput);
                ACSerializationUtils.writeDoubleArray(entry.getValue(), dataOutput);
            }
        }
    }
    
    public static Map<FieldID, double[]> readMapFieldID2DArray(DataInput dataInput) throws IOException {
        Map<FieldID, double[]> result = null;
        if (ACSerializationUtils.readObjectExistFlag("mapFieldID2DArray", dataInput)) {
            int len = dataInput.readInt();
            // The map is sized from the stored count and filled in stored order; a key repeated in
            // the stream keeps the last array read.
            result = new HashMap<FieldID, double[]>(len);
            for (int i = 0; i < len; i++) {
                result.put(ACSerializationUtils.readObject(FieldID.class, dataInput),
                        ACSerializationUtils.readDoubleArray(dataInput));
            }
        }
        return result;
    }
    
    /**
     * Parse the Dim/Metric value to a FiledID.
     * 
     * @param varList
     * @param dimMetricValue
     * @param dimMetricFieldIndex
     * @return FieldID
     */
    public static FieldID parseFieldID(VarList varList, List<String> dimMetricValue, int[] dimMetricFieldIndex) {
        // Passes a null message service, so invalid input returns null without any warning being
        // sent or logged.
        return parseFieldID(varList, dimMetricValue, dimMetricFieldIndex, null);
    }
    
    /**
     * Parse the Dim/Metric value to a FiledID.
     * 
     * @param varList
     * @param dimMetricValue
     * @param dimMetricFieldIndex
     * @param msg
     * @return FieldID
     */
    public static FieldID parseFieldID(VarList varList, List<String> dimMetricValue, int[] dimMetricFieldIndex,
            ACMessageService msg) {
        // Two cases are rejected: a value list whose size differs from the index array, and a
        // one-element list holding null. Both send INVALID_SERIES with the bracketed value text
        // and return null.
        if (dimMetricFieldIndex.length != dimMetricValue.size()
                || (dimMetricValue.size() == 1 && dimMetricValue.get(0) == null)) {
            TSUtils.sendWarningMessage(msg, Messages.INVALID_SERIES, dimMetricValueToString(dimMetricValue));
            return null;
        }
        FieldID fieldID = null;
        IntArray ids = new IntArray(dimMetricValue.size());
        
        for (int i = 0; i < dimMetricFieldIndex.length; i++) {
            String s = dimMetricValue.get(i);
            // Starts at -1, so an empty string leaves -1 in that position, the "all" marker that
            // expandWildcardFieldID expands.
            double t = -1;
            if (s.length() > 0) { // If s == "" then we assume that this means "All" categories
                Variable var = varList.getVar(dimMetricFieldIndex[i]);
                Encoder encoder = var.getEncoder();
                
                // The string is converted to the variable's storage type and encoded as a
                // constant. A value the encoder reports as missing aborts the whole parse with
                // INVALID_SERIES.
                t = encoder.encodeConst(VarListHelper.toDataVal(s, var.getStorage()));
                if (MissingValue.isMissing(t)) {
                    TSUtils.sendWarningMessage(msg, Messages.INVALID_SERIES, dimMetricValueToString(dimMetricValue));
                    return null;
                }
            }
            // Codes are truncated to int. For example, ["East", ""] with East coded as 2 gives
            // FieldID {2, -1}.
            ids.add((int) t);
        }
        fieldID = new FieldID(ids.toArray());
        
        return fieldID;
    }
    
    /**
     * Expands a wildcard FieldID into a FieldList of FieldIDs, given the size of each dimension metric
     * variable.
     * 
     * @param wildcardFieldID
     * @param sizeOfEachDimMetric
     * @return fieldList
     */
    public static List<FieldID> expandWildcardFieldID(FieldID wildcardFieldID, int[] sizeOfEachDimMetric) {
        // Enumerates every combination of categories for the -1 positions, while fixed positions
        // keep their given values. c works like a counter that starts at each position's maximum
        // and counts down to all zeros. Each state that tmpWildcardField.equals accepts is rebuilt
        // with the fixed values and inserted at the front, so the list ends in ascending order.
        // The caller's sizeOfEachDimMetric array is written to: fixed positions are set to 0.
        int size = sizeOfEachDimMetric.length;
        int[] aa = new int[sizeOfEachDimMetric.length];
        int[] c = new int[sizeOfEachDimMetric.length];
        
        int[] dimMetricValue = wildcardFieldID.getDimMetricValue();
        
        for (int i = 0; i < size; i++) {
            // aa keeps -1 at wildcard positions and gets 0 at fixed ones. Fixed positions also get
            // a maximum of 0, so the counter never moves them.
            aa[i] = dimMetricValue[i];
            if (dimMetricValue[i] != -1) {
                aa[i] = 0;
                sizeOfEachDimMetric[i] = 0;
            }
            c[i] = sizeOfEachDimMetric[i];
        }
        FieldID tmpWildcardField = new FieldID(aa);
        List<FieldID> fieldList = new ArrayList<FieldID>();
        
        boolean done = false;
        while (!done) {
            FieldID f = new FieldID(c);
            if (tmpWildcardField.equals(f)) {
                int[] b = new int[sizeOfEachDimMetric.length];
                for (int i = 0; i < size; i++) {
                    b[i] = c[i];
                    if (dimMetricValue[i] != -1) {
                        b[i] = dimMetricValue[i];
                    }
                }
                
                // Inserting at index 0 reverses the countdown order. The FieldID is built with the
                // extra true argument, unlike the comparison keys above.
                fieldList.add(0, new FieldID(b, true));
            }
            
            // The last position is decremented first, like the lowest digit of a counter.
            int i = c.length - 1;
            
            if (c[i] != 0) {
                c[i]--;
                continue;
            }
            
            // When the last position reaches 0, the nearest earlier position above 0 is
            // decremented and every later position is reset to its maximum. If no earlier position
            // is above 0, all combinations have been visited. For example, wildcard {-1, 5} with
            // sizes {2, 1} turns sizes into {2, 0}, so c runs {2,0}, {1,0}, {0,0} and yields
            // {0,5}, {1,5}, {2,5} for the states that match.
            int j = i - 1;
            for (; j >= 0; j--)
                if (c[j] > 0)
                    break;
            if (j < 0) {
                done = true;
                break;
            }
            
            c[j]--;
            
            for (int k = j + 1; k < c.length; k++)
                c[k] = sizeOfEachDimMetric[k];
        }
        
        return fieldList;
    }
    
    /**
     * Expands a wildcard FieldID into a FieldList of FieldIDs, given the variable list and the indices of the
     * dimension metric variables.
     * 
     * @param varList
     * @param wildcardFieldID
     * @param dimMetricFieldIndex
     * @return
     */
    public static List<FieldID> expandWildcardFieldID(VarList varList, FieldID wildcardFieldID, int[] dimMetricFieldIndex) {
        // Builds the per-position maxima from the encoders first. That array is created here, so
        // the expansion's writes to it do not reach any caller data.
        int[] sizeOfEachDimMetric = getSizeOfEachDimMetric(varList, dimMetricFieldIndex);
        return expandWildcardFieldID(wildcardFieldID, sizeOfEachDimMetric);
    }
    
    /**
     * 
     * @param varList
     *            the variable list
     * @param dimMetricFieldIndex
     *            the variable index of the dimension metric variable
     * @return the size of each dim metric variable
     */
    public static int[] getSizeOfEachDimMetric(VarList varList, int[] dimMetricFieldIndex) {
        int[] sizeOfEachDimMetric = new int[dimMetricFieldIndex.length];
        for (int i = 0; i < dimMetricFieldIndex.length; i++) {
            // The category count minus one is the value the countdown starts from, so a variable
            // with 3 categories gives 2 and the expansion visits 2, 1 and 0.
            sizeOfEachDimMetric[i] = varList.getVar(dimMetricFieldIndex[i]).getEncoder().getNumOfCategories() - 1;
        }
        return sizeOfEachDimMetric;
    }
    
    public static void sendWarningMessage(ACMessageService messageService, LocMsgId msgId, Object... params) {
        // With a null service the warning is dropped entirely, including the log line.
        if (messageService != null) {
            messageService.sendWarningMessage(msgId, params);
            // Also echoes the message id and parameters to the log at warn level.
            log.warn("warning:" + msgId + ":" + Arrays.toString(params));
        }
    }
    
    public static List<String> getTargetListbyPredictor(Map<String, ArrayList<String>> arimaModel, String predictorName) {
        // No FieldID filter is given, so only the predictor-list match applies.
        return getTargetListbyPredictor(arimaModel, predictorName, null);
    }
    
    public static List<String> getTargetListbyPredictor(Map<String, ArrayList<String>> arimaModel, String predictorName,
            List<FieldID> targetFieldIDList) {
        List<String> targetList = new ArrayList<String>();
        // A null or empty map, or a null predictor name, gives an empty list, never null.
        if (arimaModel == null || arimaModel.size() == 0 || predictorName == null) {
            return targetList;
        }
        
        for (Entry<String, ArrayList<String>> entry : arimaModel.entrySet()) {
            // A key is included when its list names the predictor or, failing that, when the key
            // parsed as a FieldID appears in targetFieldIDList. Each key is added at most once.
            if (entry.getValue().contains(predictorName)) {
                targetList.add(entry.getKey());
            } else if (targetFieldIDList != null) {
                FieldID fieldID = new FieldID(entry.getKey());
                if (targetFieldIDList.contains(fieldID)) {
                    targetList.add(entry.getKey());
                }
            }
        }
        
        return targetList;
    }
    
    /**
     * Get a part of an array.
     * 
     * Returns null if data is null, stPos is negative, len is not positive or stPos + len is beyond the end of
     * the array.
     * 
     * @param data
     * @param stPos
     * @param len
     * @return a part of an Array of Double type
     */
    public static double[] getPartData(double[] data, int stPos, int len) {
        double[] partData = null;
        // For a 5-element array, stPos 2 with len 3 copies elements 2, 3 and 4, while stPos 3 with
        // len 3 would run past the end and returns null.
        if (data != null && stPos >= 0 && len > 0 && ((stPos + len) <= data.length)) {
            partData = new double[len];
            for (int i = 0; i < len; i++) {
                partData[i] = data[i + stPos];
            }
        }
        return partData;
    }
    
    public static double[] mergeData(double[] data1, double[] data2) {
        double[] data = null;
        
        // Concatenates data1 and then data2 into a new array. When only one is non-null, that same
        // array object is returned rather than a copy, so writes to the result change the input;
        // both null gives null.
        if (data1 != null && data2 != null) {
            data = new double[data1.length + data2.length];
            System.arraycopy(data1, 0, data, 0, data1.length);
            System.arraycopy(data2, 0, data, data1.length, data2.length);
        } else if (data1 != null) {
            data = data1;
        } else {
            data = data2;
        }
        
        return data;
    }
    
    public static FieldID reencodeFieldID(FieldID fieldID, int[] dimMetricFieldIndex, VarList orgVarList, VarList newVarList) {
        int[] newDimMetricValues;
        // Moves a FieldID between two encodings of the same variables: each value is decoded with
        // the old encoder and encoded again with the new one at the same variable index.
        int[] dimMetricValues = fieldID.getDimMetricValue();
        newDimMetricValues = new int[dimMetricValues.length];
        
        for (int index = 0; index < dimMetricValues.length; index++) {
            DataVal dataVal = orgVarList.getVar(dimMetricFieldIndex[index]).getEncoder()
                    .decode(dimMetricValues[index]);
            newDimMetricValues[index] = (int) newVarList.getVar(dimMetricFieldIndex[index]).getEncoder()
                    .encode(dataVal);
            // A value that the new encoder maps to -1 makes the whole result null, rather than a
            // FieldID with a gap.
            if (newDimMetricValues[index] == -1) {
                return null;
            }
        }
        
        return new FieldID(newDimMetricValues);
    }
    
    public static boolean exportSplitJson(ContainerService containerSerice, List<ReadableContainer> outputContainers,
            StatsManager statsManager, Settings settings) {
        return exportSplitJson(containerSerice, outputContainers, statsManager, settings, null);
    }
    
    public static boolean exportSplitJson(ContainerService containerSerice, List<ReadableContainer> outputContainers,
            StatsManager statsManager, Settings settings, StatsManager statsManagerPredictors) {
        // Split output is produced only when split fields are set and both the output list and the
        // stats manager are non-null; otherwise nothing is written.
        if (settings.getSplitFieldIndex() != null && settings.getSplitFieldIndex().length > 0
                && outputContainers != null && statsManager != null) {
            try {
                MetaData metaData = ContainerUtils.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
                WritableContainer writableContainer = containerSerice.buildContainer("Split", metaData);
                writableContainer.open();
                JSONExporter exporter = new JSONExporter();
                exporter.setSettings(settings);
                int splitFieldsLength = settings.getSplitFieldIndex().length;
                Map<String, List<FieldID>> splitModels = exporter.getSplitModels();
                // Entries are added directly into the maps returned by these getters, before
                // export is called on the same exporter.
                Map<FieldID, List<OutputStats>> modelOutputs = exporter.getModelOutputs();
                
                for (Entry<FieldID, OutputStats[]> entry : statsManager.entrySet()) {
                    FieldID fieldID = entry.getKey();
                    OutputStats[] stats = entry.getValue();
                    for (int i = 0; i < stats.length; i++) {
                        stats[i].setSettings(settings);
                    }
                    
                    int[] dimMetricArray = fieldID.getDimMetricValue();
                    // The split key joins the leading splitFieldsLength FieldID values with "-".
                    // For values {3, 7, 12} and two split fields the key is "3-7", so every series
                    // that shares those leading values lands in one group.
                    StringBuilder sfBuilder = new StringBuilder(Integer.toString(dimMetricArray[0]));
                    for (int i = 1; i < splitFieldsLength; i++) {
                        sfBuilder.append("-" + dimMetricArray[i]);
                    }
                    String sf = sfBuilder.toString();
                    if (splitModels.containsKey(sf)) {
                        splitModels.get(sf).add(fieldID);
                    } else {
                        List<FieldID> fList = new ArrayList<FieldID>();
                        fList.add(fieldID);
                        splitModels.put(sf, fList);
                    }
                    
                    // Each series maps to a list holding all of its OutputStats. A FieldID already
                    // placed by the target loop is replaced by the predictor loop's list, because
                    // put overwrites.
                    List<OutputStats> outStatsList = new ArrayList<OutputStats>(1);
                    outStatsList.addAll(ACUtils.toList(stats));
                    modelOutputs.put(fieldID, outStatsList);
                }
                
                // Predictor series are grouped with the same key rule and go into the same maps as
                // the targets.
                if (statsManagerPredictors != null) {
                    for (Entry<FieldID, OutputStats[]> entry : statsManagerPredictors.entrySet()) {
                        FieldID fieldID = entry.getKey();
                        OutputStats[] stats = entry.getValue();
                        for (int i = 0; i < stats.length; i++) {
                            stats[i].setSettings(settings);
                        }
                        
                        int[] dimMetricArray = fieldID.getDimMetricValue();
                        StringBuilder sfBuilder = new StringBuilder(Integer.toString(dimMetricArray[0]));
                        for (int i = 1; i < splitFieldsLength; i++) {
                            sfBuilder.append("-" + dimMetricArray[i]);
                        }
                        String sf = sfBuilder.toString();
                        if (splitModels.containsKey(sf)) {
                            splitModels.get(sf).add(fieldID);
                        } else {
                            List<FieldID> fList = new ArrayList<FieldID>();
                            fList.add(fieldID);
                            splitModels.put(sf, fList);
                        }
                        
                        List<OutputStats> outStatsList = new ArrayList<OutputStats>(1);
                        outStatsList.addAll(ACUtils.toList(stats));
                        modelOutputs.put(fieldID, outStatsList);
                    }
                }
                
                OutputStream ostream = ContainerUtils.createContainerEntry(writableContainer, "SplitJson.json",
                        metaData);
                // The JSON is written as UTF-8, and the writer is flushed and closed before the
                // entry stream and the container are closed.
                OutputStreamWriter osWriter = new OutputStreamWriter(ostream, "UTF-8");
                JsonWriter writer = new JsonWriter(osWriter, false);
                exporter.export(writer);
                osWriter.flush();
                osWriter.close();
                IOUtils.close(ostream);
                writableContainer.close();
                outputContainers.add(writableContainer.asReadableContainer());
            } catch (Exception e) {
                // Failures become JSON_EXPORT_ERROR with the cause attached.
                throw new ACException(e, ACMessages.JSON_EXPORT_ERROR);
            }
        }
        
        return false;
    }
    
    private static void combineResult(Map<String, double[]> result, double weight, double[] forecastedVals,
            double[] lowerLimits, double[] upperLimits, double[] fittedVals, double[] fittedLowerLimits,
            double[] fittedUpperLimits, double[] residual) {
        // Keeps one accumulator per output name. An accumulator is created at the first array of
        // its kind, sized to that array and filled with NaN so that weightSum treats each slot as
        // not yet set.
        if (forecastedVals != null) {
            if (result.get("forecastedVals") == null) {
                result.put("forecastedVals", new double[forecastedVals.length]);
                Arrays.fill(result.get("forecastedVals"), Double.NaN);
            }
            weightSum(result.get("forecastedVals"), forecastedVals, weight);
        }
        
        if (lowerLimits != null) {
            if (result.get("lowerLimits") == null) {
                result.put("lowerLimits", new double[lowerLimits.length]);
                Arrays.fill(result.get("lowerLimits"), Double.NaN);
            }
            weightSum(result.get("lowerLimits"), lowerLimits, weight);
        }
        
        if (upperLimits != null) {
            if (result.get("upperLimits") == null) {
                result.put("upperLimits", new double[upperLimits.length]);
                Arrays.fill(result.get("upperLimits"), Double.NaN);
            }
            weightSum(result.get("upperLimits"), upperLimits, weight);
        }
        
        if (fittedVals != null) {
            if (result.get("fittedVals") == null) {
                result.put("fittedVals", new double[fittedVals.length]);
                Arrays.fill(result.get("fittedVals"), Double.NaN);
            }
            weightSum(result.get("fittedVals"), fittedVals, weight);
        }
        
        if (fittedLowerLimits != null) {
            if (result.get("fittedLowerLimits") == null) {
                result.put("fittedLowerLimits", new double[fittedLowerLimits.length]);
                Arrays.fill(result.get("fittedLowerLimits"), Double.NaN);
            }
            weightSum(result.get("fittedLowerLimits"), fittedLowerLimits, weight);
        }
        
        if (fittedUpperLimits != null) {
            if (result.get("fittedUpperLimits") == null) {
                result.put("fittedUpperLimits", new double[fittedUpperLimits.length]);
                Arrays.fill(result.get("fittedUpperLimits"), Double.NaN);
            }
            weightSum(result.get("fittedUpperLimits"), fittedUpperLimits, weight);
        }
        
        if (residual != null) {
            if (result.get("residual") == null) {
                result.put("residual", new double[residual.length]);
                Arrays.fill(result.get("residual"), Double.NaN);
            }
            weightSum(result.get("residual"), residual, weight);
        }
    }
    
    private static void weightSum(double[] result, double[] one, double weight) {
        // Nothing happens unless both arrays exist, have equal length and the weight is positive,
        // so a model with weight 0 or a differently sized array is left out without notice.
        if (result != null && one != null && result.length == one.length && weight > 0.0) {
            for (int i = 0; i < result.length; i++) {
                // Missing inputs are skipped, so a slot takes contributions only from models that
                // had a value there. The result is a plain weighted sum with no division by the
                // weights used: with weights 0.6 and 0.4 and values 10 and 20, the slot becomes 6
                // and then 14, and if the second value is missing it stays 6.
                if (MissingValue.isMissing(one[i])) {
                    continue;
                }
                if (!MissingValue.isMissing(result[i])) {
                    result[i] = result[i] + one[i] * weight;
                } else {
                    result[i] = one[i] * weight;
                }
            }
        }
    }
    
    public static String createTempFilePath() {
        try {
            // createTempFile with a null suffix uses ".tmp". A file such as as-af-ce-123.tmp
            // therefore gives the directory path as-af-ce-123 once the suffix is cut off at the
            // last dot.
            File f = File.createTempFile("as-af-ce-", null);
            log.debug("The temp file is: " + f.getPath());
            String path = f.getAbsolutePath();
            // strip the temp file suffix to get the directory path
            String dirPath = path.substring(0, path.lastIndexOf("."));
            File dir = new File(dirPath);
            // The file only provides a unique name: it is deleted, and a directory with the
            // derived name is created in its place.
            f.delete();
            dir.mkdir();
            return dirPath;
        } catch (IOException e) {
            // A failure to create the file becomes COULD_NOT_CREATE_TEMP_DIRECTORY, and the cause
            // is not attached.
            throw new ACException(Messages.COULD_NOT_CREATE_TEMP_DIRECTORY);
        }
    }
}
