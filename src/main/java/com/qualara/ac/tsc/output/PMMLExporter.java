/*
 * Turns fitted time-series results held in OutputStats objects into a PMML document, written
 * through a StAX XMLStreamWriter. The constructor chooses between a single-model path and a top-N
 * ensemble path. export writes the PMML envelope, the header and the DataDictionary. It then
 * writes either one TimeSeriesModel, or a MiningModel whose Segmentation wraps one TimeSeriesModel
 * per stats object. Every private writer reads the shared xmlWriter field and the current
 * outputStats field, and the ensemble loop reassigns outputStats for each segment. The
 * DataDictionary must be written before the ensemble body, because it fills the merged predictor
 * list and the ES order source that the ensemble MiningSchema reads.
 */
package com.qualara.ac.tsc.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tsc.model.BFSharedConst.MLMethodType;
import com.qualara.ac.tsc.model.BFSharedConst.OutlierType;
import com.qualara.ac.tsc.model.BFSharedConst.TSEModelType;
import com.qualara.ac.tsc.model.DSymMat;
import com.qualara.ac.tsc.output.OutputStats.OutlierEffect;
import com.qualara.ac.tsc.output.OutputStats.PredictorEffect;
import com.qualara.analyticframework.api.ApplicationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Instances carry state between their private calls, so the writer methods are only meaningful
 * when reached from export, after the writer field has been set.
 */
public class PMMLExporter implements XMLExporter {
    /**
     * Used only to record why export is about to throw an internal error.
     */
    private static final Logger log = LogManager.getLogger(PMMLExporter.class);
    /**
     * Null until export assigns the caller's writer; every private method writes through this
     * field rather than taking the writer as a parameter.
     */
    private XMLStreamWriter xmlWriter = null;
    private ApplicationInfo appInfo;
    /**
     * The model being written right now: fixed by the constructor on the single path, and replaced
     * segment by segment by writeMiningModel on the top-N path.
     */
    private OutputStats outputStats;
    /**
     * Holds the caller's array itself, since the constructor assigns the reference and makes no
     * copy of it, so later changes to its entries show up at export time.
     */
    private OutputStats[] topNOutputStats;
    /**
     * Set only when the constructor receives more than one stats object; it selects the branch in
     * export, writeDataDictionaryElement and isValidModel.
     */
    private boolean isTopNModel = false;
    /**
     * Union of ARIMA predictors across all segments in first-seen order; it stays null on the
     * single-model path and is filled only while the top-N DataDictionary is written.
     */
    private List<FieldID> allPredictors = null;
    /**
     * True once any segment of type ES or Croston has been seen in the top-N dictionary pass,
     * adding one order field to the shared dictionary and schema.
     */
    private boolean hasESModel = false;
    /**
     * The first ES or Croston segment, whose order name and type stand for every such segment in
     * the shared dictionary and MiningSchema.
     */
    private OutputStats esModelOutputStats = null;

    /**
     * Wraps the single stats object in a one-element array so it takes the single-model branch
     * below; a null argument becomes an array holding null, which export then rejects with an
     * internal error.
     */
    public PMMLExporter(OutputStats outputStats, ApplicationInfo appInfo) {
        this(new OutputStats[] {outputStats}, appInfo);
    }

    public PMMLExporter(OutputStats[] outputStats, ApplicationInfo appInfo) {
        // The application info is kept only for the PMML Header element written by export.
        this.appInfo = appInfo;
        // Exactly one stats object selects the single-model path, and more than one selects the
        // top-N MiningModel path. A null or empty array leaves both outputStats and isTopNModel
        // unset, so export fails with an internal error.
        if (outputStats != null && outputStats.length == 1) {
            this.outputStats = outputStats[0];
        } else if (outputStats != null && outputStats.length > 1) {
            // An array of two or more entries is kept whole so that writeMiningModel can emit one
            // Segment per entry.
            topNOutputStats = outputStats;
            isTopNModel = true;
        }
    }

    @Override
    public void export(XMLStreamWriter xmlWriter) {
        // The two branches write the same PMML envelope and differ only in the model body. The
        // writer is stored in a field because every helper writes through it, and it is closed
        // here after the document ends.
        if (isTopNModel) {
            // This emptiness test, like isValidModel, runs before the first write, so a failure
            // throws with nothing yet sent to the writer.
            if (topNOutputStats == null || topNOutputStats.length < 1) {
                log.error("outputStats is null, cannot export model");
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            // Every segment must forecast the same target, because the shared DataDictionary and
            // MiningSchema use the first segment's target name for all of them.
            if (!isValidModel()) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

            try {
                // Stored before any helper runs, because each helper reads the field instead of
                // the parameter.
                this.xmlWriter = xmlWriter;

                // With no arguments StAX writes the XML declaration with its default version and
                // encoding.
                xmlWriter.writeStartDocument();

                xmlWriter.writeStartElement("PMML");
                // The helper adds the root attributes now, while PMML has no children yet and can
                // still take attributes.
                PMMLHelper.writePMMLElementAttributre(xmlWriter);

                // The timestamp uses an English locale so day and month names do not change with
                // the JVM default locale; 'k' is the 1 to 24 hour field, and minutes and seconds
                // are not zero-padded.
                String timestamp = new SimpleDateFormat("EEE MMM d k:m:s y", Locale.ENGLISH).format(new Date().getTime());
                // The Header receives the application info, a fixed description of the engine and
                // the timestamp built just above.
                PMMLHelper.writeHeaderElement(xmlWriter, appInfo, "Time Series Engine", timestamp);
                // Swapping this call with writeMiningModel would leave allPredictors null and
                // hasESModel false, so the ensemble MiningSchema would list only the target.
                writeDataDictionaryElement();
                writeMiningModel();

                // Closes the PMML root opened above; the helpers balance every element they open,
                // so this end call matches the root.
                xmlWriter.writeEndElement(); // PMML

                // writeEndDocument closes any elements still open, and close releases the writer
                // without closing the underlying output stream, as StAX defines it.
                xmlWriter.writeEndDocument();
                xmlWriter.close();
            } catch (XMLStreamException e) {
                // Any stream failure during the write is rethrown with its cause kept, under the
                // export error message rather than the internal error used for bad input.
                throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
            }
        } else {
            // Reached when the constructor got a null or empty array, or a one-element array whose
            // only entry is null.
            if (outputStats == null) {
                log.error("outputStats is null, cannot export model");
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

            try {
                this.xmlWriter = xmlWriter;

                xmlWriter.writeStartDocument();

                xmlWriter.writeStartElement("PMML");
                PMMLHelper.writePMMLElementAttributre(xmlWriter);

                // For example, a time of 09:05:07 prints its time part as 9:5:7, since the pattern
                // uses single-letter hour, minute and second fields.
                String timestamp = new SimpleDateFormat("EEE MMM d k:m:s y", Locale.ENGLISH).format(new Date().getTime());
                PMMLHelper.writeHeaderElement(xmlWriter, appInfo, "Time Series Engine", timestamp);
                writeDataDictionaryElement();
                // On this path the TimeSeriesModel sits directly under PMML, with no MiningModel
                // or Segmentation around it.
                writeTSModel();

                xmlWriter.writeEndElement(); // PMML

                xmlWriter.writeEndDocument();
                xmlWriter.close();
            } catch (XMLStreamException e) {
                throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
            }
        }
    }

    /**
     * The DataDictionary is built before the model because the top-N branch fills allPredictors,
     * hasESModel and esModelOutputStats, which writeMiningModelMiningSchema reads later.
     */
    private void writeDataDictionaryElement() throws XMLStreamException {
        // Opened once here and closed at the end of the method for both branches, even when no
        // DataField is written.
        xmlWriter.writeStartElement("DataDictionary");

        if (isTopNModel) {
            // A fresh list is made on each call, so the merge below starts from no predictors.
            allPredictors = new ArrayList<>();
            for (OutputStats one : topNOutputStats) {
                // Only the first ES or Croston model found supplies the order field for the shared
                // dictionary and schema; the order names of any later such models are never written.
                if (one.getModelType().equals(TSEModelType.ES) || one.getModelType().equals(TSEModelType.Croston)) {
                    if (!hasESModel) {
                        hasESModel = true;
                        esModelOutputStats = one;
                    }
                } else if (one.getModelType().equals(TSEModelType.Arima) && one.getPredictorCount() > 0) {
                    for (FieldID onePre : one.getPredictorList()) {
                        // Duplicates are found with contains, that is with FieldID.equals; for
                        // example, segments with predictors a, b and b, c give a, b, c.
                        if (!allPredictors.contains(onePre)) {
                            allPredictors.add(onePre);
                        }
                    }
                }
            }

            // The field count is the target plus each distinct predictor plus one order field when
            // an ES or Croston model is present. For example, 3 distinct predictors and an ES segment give 3
            // + 1 + 1 = 5.
            int preNum = allPredictors.size();
            if (hasESModel) {
                preNum++;
            }

            // This attribute is written before any DataField child, because a stream writer cannot
            // add attributes to an element once its content has begun.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfFields", preNum + 1);

            // dependent variable
            xmlWriter.writeStartElement("DataField");
            // The target is always declared as a continuous double, whatever model type produced
            // it.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", "double", "optype", "continuous");
            // The name comes from segment 0; isValidModel has already required every segment's
            // target to equal that one.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", topNOutputStats[0].getTargetName(), "displayName",
                    topNOutputStats[0].getTargetName());
            xmlWriter.writeEndElement();

            // all predict inputs
            for (FieldID one : allPredictors) {
                xmlWriter.writeStartElement("DataField");
                // only write double value, assume predictor is double always
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", "double", "optype", "continuous");
                // The FieldID itself is handed to the helper as both name and displayName, so the
                // helper supplies its text form.
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", one, "displayName", one);
                xmlWriter.writeEndElement();
            }

            // order field for ES model
            if (hasESModel) {
                // An order field of string type is marked categorical, and any other type is
                // marked continuous while its own type string is kept as dataType.
                String optype = esModelOutputStats.getOrderType().equals("string") ? "categorical" : "continuous";
                xmlWriter.writeStartElement("DataField");
                // The order field's dataType is copied from the stats object as given, so a type
                // such as string reaches the dictionary unchanged.
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", esModelOutputStats.getOrderType(), "optype", optype);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", esModelOutputStats.getOrderName(), "displayName",
                        esModelOutputStats.getOrderName());
                xmlWriter.writeEndElement();
            }
        } else {
            // ES and Croston models declare exactly the target and the order field. ARIMA and
            // GARCH declare the target plus their predictors, and any other model type gets a
            // dictionary with no fields.
            if (outputStats.getModelType() == TSEModelType.ES || outputStats.getModelType() == TSEModelType.Croston) {
                // check order field type
                String optype = outputStats.getOrderType().equals("string") ? "categorical" : "continuous";

                // Fixed at two because this branch always writes exactly the target and the order
                // field.
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfFields", "2");

                // dependent variable
                xmlWriter.writeStartElement("DataField");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", "double", "optype", "continuous");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", outputStats.getTargetName(), "displayName",
                        outputStats.getTargetName());
                xmlWriter.writeEndElement();

                // order field
                xmlWriter.writeStartElement("DataField");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", outputStats.getOrderType(), "optype", optype);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", outputStats.getOrderName(), "displayName",
                        outputStats.getOrderName());
                xmlWriter.writeEndElement();
            } else if (outputStats.getModelType().equals(TSEModelType.Arima) || outputStats.getModelType().equals(TSEModelType.Garch)) {
                // For example, two predictors give numberOfFields 3: the target plus two DataField
                // entries.
                int preNum = outputStats.getPredictorCount();
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfFields", 1 + preNum);

                // dependent variable
                xmlWriter.writeStartElement("DataField");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", "double", "optype", "continuous");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", outputStats.getTargetName(), "displayName",
                        outputStats.getTargetName());
                xmlWriter.writeEndElement();

                // all predict inputs
                if (preNum > 0) {
                    for (FieldID one : outputStats.getPredictorList()) {
                        xmlWriter.writeStartElement("DataField");
                        // only write double value, assume predictor is double always
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", "double", "optype", "continuous");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", one, "displayName", one);
                        xmlWriter.writeEndElement();
                    }
                }
            }
        }
        // For a model type outside ES, Croston, ARIMA and GARCH on the single path, this closes a
        // DataDictionary that has no numberOfFields attribute and no fields.
        xmlWriter.writeEndElement(); // DataDictionary
    }

    /**
     * The order of steps matters: algorithm attributes first, then an optional extension, then
     * MiningSchema, the model body and the closing extensions. Attributes must precede every child
     * element on a stream writer.
     */
    private void writeTSModel() throws XMLStreamException {
        // The modelName and functionName attributes are the same for every model type, and they
        // are written first while the element can still take attributes.
        xmlWriter.writeStartElement("TimeSeriesModel");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelName", "TS Engine");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", "timeSeries");

        // algorithmName
        TSEModelType modeType = outputStats.getModelType();
        // Each known type writes a pair of attributes, algorithmName and bestFit; any other type
        // writes neither.
        if (modeType == TSEModelType.ES) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", "exponential smoothing");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "bestFit", "ExponentialSmoothing");
        } else if (modeType == TSEModelType.Arima) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", "ARIMA");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "bestFit", "ARIMA");
        } else if (modeType == TSEModelType.Croston) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", "modified croston");
            // Croston reports ExponentialSmoothing as its best fit because writeCrostonModel
            // writes its body as an ExponentialSmoothing element.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "bestFit", "ExponentialSmoothing");
            // For Croston this extension element is the first child, so both attribute writes
            // above must stay ahead of it.
            PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "crostonType", outputStats.getCrostonType());
        } else if (modeType == TSEModelType.Garch) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", "GARCH");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "bestFit", "GARCH");
        }

        // The MiningSchema follows the attributes and the Croston extension and comes before the
        // model body.
        writeMiningSchema();

        if (modeType == TSEModelType.ES) {
            writeESModel();
        } else if (modeType == TSEModelType.Arima) {
            writeARIMAModel();
        } else if (modeType == TSEModelType.Croston) {
            writeCrostonModel();
        } else if (modeType == TSEModelType.Garch) {
            // For GARCH the recent original values are written before the GARCH element itself.
            writeTimeSeries();
            writeGarchModel();
        } else {
            // Any type not matched above goes here, and this method writes nothing, so the
            // TimeSeriesModel gets no body.
            writeExpertModel();
        }

        // The closing extensions are written after the body and before the TimeSeriesModel element
        // closes.
        writeEndExtension();

        xmlWriter.writeEndElement(); // timeSeriesModel
    }

    /**
     * The element structure is ARMAPart with AR, then MA holding Coefficients and Residuals, then
     * GARCHPart holding residual-square and variance coefficient blocks. Each writeEndElement
     * closes the most recent open element, so the start and end calls must stay paired.
     */
    private void writeGarchModel() throws XMLStreamException {
        xmlWriter.writeStartElement("GARCH");

        xmlWriter.writeStartElement("ARMAPart");
        // The ARMA orders and the constant go on ARMAPart before its AR child is started.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "p", outputStats.getOrderN_P());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "q", outputStats.getOrderN_q());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "constant", outputStats.getConstantTerm());
        xmlWriter.writeStartElement("AR");
        // The AR coefficients come from the non-seasonal AR array shared with the ARIMA writer.
        XMLHelper.writeArrayElement(xmlWriter, outputStats.getNon_AR());
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("MA");
        xmlWriter.writeStartElement("Coefficients");
        XMLHelper.writeArrayElement(xmlWriter, outputStats.getNon_MA());
        xmlWriter.writeEndElement();
        xmlWriter.writeStartElement("Residuals");
        // The ARMA residuals sit next to the MA coefficients inside MA.
        XMLHelper.writeArrayElement(xmlWriter, outputStats.getAmResiduals());
        xmlWriter.writeEndElement();
        // This closes MA, and the next call closes ARMAPart.
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("GARCHPart");
        // The GARCH orders and constant are attributes of GARCHPart, so they precede both
        // coefficient blocks.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "gp", outputStats.getGarchOrder_P());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "gq", outputStats.getGarchOrder_Q());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "constant", outputStats.getGarchConstant());
        xmlWriter.writeStartElement("ResidualSquareCoefficients");
        xmlWriter.writeStartElement("Residuals");
        XMLHelper.writeArrayElement(xmlWriter, outputStats.getGarchResiduals());
        xmlWriter.writeEndElement();
        xmlWriter.writeStartElement("Coefficients");
        XMLHelper.writeArrayElement(xmlWriter, outputStats.getCoeff4ResidualSqr());
        xmlWriter.writeEndElement();
        // This closes ResidualSquareCoefficients, so VarianceCoefficients becomes its sibling
        // inside GARCHPart.
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("VarianceCoefficients");
        xmlWriter.writeStartElement("PastVariances");
        XMLHelper.writeArrayElement(xmlWriter, outputStats.getGarchPastVariances());
        xmlWriter.writeEndElement();
        xmlWriter.writeStartElement("Coefficients");
        XMLHelper.writeArrayElement(xmlWriter, outputStats.getCoeff4Var());
        xmlWriter.writeEndElement();
        // This closes VarianceCoefficients, and the next call closes GARCHPart.
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();

        // end GARCH
        xmlWriter.writeEndElement();
    }

    /**
     * Writes the ensemble body: a shared MiningSchema, then a Segmentation that combines its
     * segments by weighted average, with each stats object as one segment holding a full
     * TimeSeriesModel.
     */
    private void writeMiningModel() throws XMLStreamException {
        xmlWriter.writeStartElement("MiningModel");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", "timeSeries");

        // The ensemble schema comes first inside MiningModel, ahead of the Segmentation.
        writeMiningModelMiningSchema();

        xmlWriter.writeStartElement("Segmentation");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "multipleModelMethod", "weightedAverage");
        // The count of segments is written as an extension; for example, three stats objects give
        // 3.
        PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "numberOfSegments", topNOutputStats.length);

        for (int i = 0; i < topNOutputStats.length; i++) {
            // The shared outputStats field is reassigned for each segment because writeTSModel and
            // every helper below it read only that field. After the loop it is left pointing at
            // the last segment.
            outputStats = topNOutputStats[i];
            xmlWriter.writeStartElement("Segment");
            // Segment ids are 1-based, so the third segment gets id 3, and each weight is read
            // from that segment's own stats.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", i + 1, "weight", outputStats.getWeight());

            // An empty True predicate makes every segment apply to every record.
            xmlWriter.writeStartElement("True");
            xmlWriter.writeEndElement();

            // Each segment repeats its own MiningSchema inside its TimeSeriesModel, built from
            // that segment alone.
            writeTSModel();

            xmlWriter.writeEndElement(); // segment
        }

        xmlWriter.writeEndElement(); // Segmentation

        xmlWriter.writeEndElement(); // model
    }

    /**
     * This schema covers the whole ensemble: the target of the first segment, every merged
     * predictor, and the order field of the first ES or Croston segment when there is one.
     */
    private void writeMiningModelMiningSchema() throws XMLStreamException {
        // write MiningSchema
        xmlWriter.writeStartElement("MiningSchema");

        // dependent variable
        if (topNOutputStats[0].getTargetName() != null) {
            xmlWriter.writeStartElement("MiningField");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", topNOutputStats[0].getTargetName());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "usageType", "predicted");
            xmlWriter.writeEndElement();
        }

        // The list is null only if the top-N dictionary pass has not run; when it is filled, every
        // merged predictor is listed with no usageType.
        if (allPredictors != null) {
            for (FieldID one : allPredictors) {
                xmlWriter.writeStartElement("MiningField");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", one);
                xmlWriter.writeEndElement();
            }
        }

        if (hasESModel) {
            // The order field is listed only when the chosen ES or Croston segment has an order
            // name.
            if (esModelOutputStats.getOrderName() != null) {
                xmlWriter.writeStartElement("MiningField");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", esModelOutputStats.getOrderName(), "usageType", "order");
                xmlWriter.writeEndElement();
            }
        }

        xmlWriter.writeEndElement(); // MiningSchema
    }

    /**
     * Writes one model's schema: the target with usageType predicted, then the order field for ES
     * and Croston, or the predictors for ARIMA; GARCH lists no predictors here even though its
     * dictionary declares them.
     */
    private void writeMiningSchema() throws XMLStreamException {
        // write MiningSchema
        xmlWriter.writeStartElement("MiningSchema");
        boolean exportPI = false;
        double[] pi = outputStats.getPi();
        // Importance values are exported only for ARIMA and only when the array holds exactly one
        // entry per predictor plus one for the target, so pi[0] belongs to the target and pi[1..n]
        // follow getPredictorList order; any other length drops every importance attribute rather
        // than misaligning them.
        if (pi != null && outputStats.getModelType() == TSEModelType.Arima && pi.length == outputStats.getPredictorCount() + 1) {
            // For example, two predictors need pi of length 3; a length of 2 or 4 leaves exportPI
            // false and no importance is written anywhere.
            exportPI = true;
        }

        // dependent variable
        if (outputStats.getTargetName() != null) {
            xmlWriter.writeStartElement("MiningField");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", outputStats.getTargetName());
            if (exportPI) {
                XMLHelper.writeAttributeIfNotMissing(xmlWriter, "importance", pi[0]);
            }
            // The usageType attribute follows importance; both are attributes of the same open
            // MiningField.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "usageType", "predicted");
            xmlWriter.writeEndElement();
        }

        if (outputStats.getModelType() == TSEModelType.ES || outputStats.getModelType() == TSEModelType.Croston) {
            if (outputStats.getOrderName() != null) {
                xmlWriter.writeStartElement("MiningField");
                // The order field is written with usageType order only when an order name is set.
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", outputStats.getOrderName(), "usageType", "order");
                xmlWriter.writeEndElement();
            }
        } else if (outputStats.getModelType() == TSEModelType.Arima && outputStats.getPredictorCount() > 0) {
            // ind starts at 1 because pi[0] was already used for the target.
            int ind = 1;
            for (FieldID one : outputStats.getPredictorList()) {
                xmlWriter.writeStartElement("MiningField");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", one);
                if (exportPI) {
                    // The post-increment moves to the next importance value, so predictors a and b
                    // take pi[1] and pi[2].
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter, "importance", pi[ind++]);
                }
                xmlWriter.writeEndElement();
            }
        }

        xmlWriter.writeEndElement(); // MiningSchema
    }

    private void writeTimeSeries() throws XMLStreamException {

        // A null or empty value list writes no TimeSeries element at all.
        if (outputStats.getTimeSeriesValueList() != null && outputStats.getTimeSeriesValueList().length > 0) {
            xmlWriter.writeStartElement("TimeSeries");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "usage", "original");

            // Only the last getOrderN_P() observations are written, the history the AR part needs.
            // For example, 100 values with p = 3 give startPos 97, so indexes 98 to 100 are
            // emitted, and startTime and endTime are 1-based.
            final int startPos = outputStats.getTimeSeriesValueList().length - outputStats.getOrderN_P();
            // startTime and endTime bound the written window on a 1-based scale, matching the
            // index attribute written for each value.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "startTime", startPos + 1);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "endTime", outputStats.getTimeSeriesValueList().length);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "interpolationMethod", "none");

            final double[] timeValue = outputStats.getTimeSeriesValueList();
            for (int i = startPos; i < timeValue.length; i++) {
                xmlWriter.writeStartElement("TimeValue");
                // The index is the 1-based position in the full series, not within the window.
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "index", i + 1);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", timeValue[i]);
                xmlWriter.writeEndElement();
            }

            xmlWriter.writeEndElement(); // TimeSeries
        }

    }

    /**
     * Writes the exponential smoothing body: the level always, a trend and seasonality only when
     * their type is not none, and a second seasonality wrapped in a vendor Extension.
     */
    private void writeESModel() throws XMLStreamException {
        xmlWriter.writeStartElement("ExponentialSmoothing");
        // RMSE and the transformation are attributes of ExponentialSmoothing, so they come before
        // the Level child.
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "RMSE", outputStats.getRMSE());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "transformation", outputStats.getTransformation().toString());

        // Level
        xmlWriter.writeStartElement("Level");
        // The Level element holds the smoothing weight alpha and the final smoothed level.
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "alpha", outputStats.getLevelAlpha());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "smoothedValue", outputStats.getLevelSmoothedValue());
        xmlWriter.writeEndElement();

        // Trend
        if (outputStats.getTrendType() != TrendSeasonType.none) {
            xmlWriter.writeStartElement("Trend_ExpoSmooth");
            // The trend type's text form is written along with gamma, the damping phi and the
            // final trend value.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "trend", outputStats.getTrendType().toString());
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "gamma", outputStats.getGamma());
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "phi", outputStats.getPhi());
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "smoothedValue", outputStats.getSmoothedValue());
            xmlWriter.writeEndElement();

        }

        // Seasonality
        if (outputStats.getSeasonType() != TrendSeasonType.none) {
            xmlWriter.writeStartElement("Seasonality_ExpoSmooth");
            // The season type's text form names the seasonality kind for this element.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", outputStats.getSeasonType().toString());
            // Period and phase are written directly rather than through the helper. The phase is
            // left out when it is negative, which means unknown.
            xmlWriter.writeAttribute("period", String.valueOf(outputStats.getPeriod()));
            if (outputStats.getPhase() > -1) {
                xmlWriter.writeAttribute("phase", String.valueOf(outputStats.getPhase()));
            }
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "delta", outputStats.getDelta());

            if (outputStats.getSeasonalArray() != null) {
                // The seasonal factors are written only when the array exists.
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getSeasonalArray());
            }
            xmlWriter.writeEndElement();
        }

        // Second Seasonality
        if (outputStats.getSecondSeasonType() != TrendSeasonType.none) {
            // The second seasonality repeats the Seasonality_ExpoSmooth layout inside an
            // Extension, with omega written under the attribute name delta.
            xmlWriter.writeStartElement("Extension");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "extender", "qualara.com");
            xmlWriter.writeStartElement("Seasonality_ExpoSmooth");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", outputStats.getSecondSeasonType().toString());
            xmlWriter.writeAttribute("period", String.valueOf(outputStats.getSecondPeriod()));
            if (outputStats.getSecondPhase() > -1) {
                xmlWriter.writeAttribute("phase", String.valueOf(outputStats.getSecondPhase()));
            }
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "delta", outputStats.getOmega());

            if (outputStats.getSecondSeasonalArray() != null) {
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getSecondSeasonalArray());
            }
            // This closes the inner Seasonality_ExpoSmooth, and the next call closes the
            // Extension.
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }

        xmlWriter.writeEndElement(); // ExpoSmooth
    }

    /**
     * Croston output reuses the ExponentialSmoothing element; the first Level holds alpha and its
     * smoothed value, and the second level follows inside an Extension.
     */
    private void writeCrostonModel() throws XMLStreamException {
        xmlWriter.writeStartElement("ExponentialSmoothing");
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "RMSE", outputStats.getRMSE());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "transformation", outputStats.getTransformation().toString());

        // Level
        xmlWriter.writeStartElement("Level");
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "alpha", outputStats.getLevelAlpha());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "smoothedValue", outputStats.getLevelSmoothedValue());
        xmlWriter.writeEndElement();

        // Croston's second level is written in an Extension, with beta exported under the
        // attribute name alpha.
        xmlWriter.writeStartElement("Extension");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "extender", "qualara.com");
        // Second Level
        xmlWriter.writeStartElement("Level");
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "alpha", outputStats.getBeta());
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "smoothedValue", outputStats.getSecondLevelSmoothedValue());
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();

        // Closes ExponentialSmoothing after the Extension holding the second level.
        xmlWriter.writeEndElement(); // ExpoSmooth
    }

    /**
     * ARIMA is written entirely inside a vendor Extension, and the positiveParameters extension
     * that precedes it always has the value 1.
     */
    private void writeARIMAModel() throws XMLStreamException {
        // always written as 1
        PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "positiveParameters", "1");

        // Arima
        xmlWriter.writeStartElement("Extension");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "extender", "qualara.com");
        xmlWriter.writeStartElement("ARIMA");
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "RMSE", outputStats.getRMSE());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "transformation", outputStats.getTransformation().toString());
        // The constant term is an attribute of the ARIMA element and is written before any
        // component.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "constantTerm", outputStats.getConstantTerm());
        // For example, a period of 12 writes seasonLength 12, while a period of 0 leaves the
        // attribute out.
        if (outputStats.getPeriod() > 0) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "seasonLength", Integer.valueOf(outputStats.getPeriod()));
        }
        // A second seasonal length is written only when some second-seasonal order is non-zero and
        // the second period is positive.
        boolean hasSecondSeasonal = (outputStats.getOrderSS_P() != 0 || outputStats.getOrderSS_Q() != 0 || outputStats.getSS_D() != 0);
        if (hasSecondSeasonal && outputStats.getSecondPeriod() > 0) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "secondSeasonLength", Integer.valueOf(outputStats.getSecondPeriod()));
        }

        // non seasonal ARIMA
        if (outputStats.getOrderN_P() != 0 || outputStats.getOrderN_q() != 0 || outputStats.getNon_d() != 0) {
            xmlWriter.writeStartElement("NonseasonalComponent");

            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "p", outputStats.getOrderN_P());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "d", outputStats.getNon_d());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "q", outputStats.getOrderN_q());
            if (outputStats.getNon_AR() != null && outputStats.getNon_AR().length > 0) {
                xmlWriter.writeStartElement("AR");
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getNon_AR());
                xmlWriter.writeEndElement();
            }
            if (outputStats.getNon_MA() != null && outputStats.getNon_MA().length > 0) {
                xmlWriter.writeStartElement("MA");
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getNon_MA());
                xmlWriter.writeEndElement();
            }

            xmlWriter.writeEndElement();
        }

        // seasonal ARIMA
        if (outputStats.getOrderS_P() != 0 || outputStats.getOrderS_Q() != 0 || outputStats.getS_D() != 0) {
            xmlWriter.writeStartElement("SeasonalComponent");

            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "seasonalP", outputStats.getOrderS_P());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "seasonalD", outputStats.getS_D());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "seasonalQ", outputStats.getOrderS_Q());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "period", outputStats.getPeriod());
            if (outputStats.getS_AR() != null && outputStats.getS_AR().length > 0) {
                xmlWriter.writeStartElement("AR");
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getS_AR());
                xmlWriter.writeEndElement();
            }
            if (outputStats.getS_MA() != null && outputStats.getS_MA().length > 0) {
                xmlWriter.writeStartElement("MA");
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getS_MA());
                xmlWriter.writeEndElement();
            }

            xmlWriter.writeEndElement();
        }

        // second seasonal ARIMA
        if (hasSecondSeasonal) {
            // The second seasonal component uses the second-seasonal orders and the second period,
            // and it is driven by the flag computed above.
            xmlWriter.writeStartElement("SeasonalComponent");

            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "seasonalP", outputStats.getOrderSS_P());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "seasonalD", outputStats.getSS_D());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "seasonalQ", outputStats.getOrderSS_Q());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "period", outputStats.getSecondPeriod());
            if (outputStats.getSS_AR() != null && outputStats.getSS_AR().length > 0) {
                xmlWriter.writeStartElement("AR");
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getSS_AR());
                xmlWriter.writeEndElement();
            }
            if (outputStats.getSS_MA() != null && outputStats.getSS_MA().length > 0) {
                xmlWriter.writeStartElement("MA");
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getSS_MA());
                xmlWriter.writeEndElement();
            }
            xmlWriter.writeEndElement();
        }

        if (outputStats.getPredEff() != null && outputStats.getPredEff().length > 0) {
            // Each predictor effect becomes one element carrying the field, its transformation and
            // its delay.
            for (PredictorEffect one : outputStats.getPredEff()) {
                xmlWriter.writeStartElement("PredicterEffect");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", one.fieldName);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "transformation", one.trans);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "delay", one.delay);

                // diff y
                if ((one.numerator != null && one.numerator.nonSeasonFactor != null)
                        || (one.denominator != null && one.denominator.nonSeasonFactor != null)) {
                    // The non-seasonal difference is taken from the numerator's factor when it
                    // exists, otherwise from the denominator's; for example, a null numerator with
                    // a denominator difference of 1 writes 1.
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nonSeasonalDiff",
                            (one.numerator != null && one.numerator.nonSeasonFactor != null)
                                    ? one.numerator.nonSeasonFactor.difference
                                    : one.denominator.nonSeasonFactor.difference);
                }
                if ((one.numerator != null && one.numerator.seasonFactor != null)
                        || (one.denominator != null && one.denominator.seasonFactor != null)) {
                    // The seasonal difference follows the same rule, preferring the numerator's
                    // seasonal factor over the denominator's.
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "seasonalDiff",
                            (one.numerator != null && one.numerator.seasonFactor != null)
                                    ? one.numerator.seasonFactor.difference
                                    : one.denominator.seasonFactor.difference);
                }

                // A Numerator element is written only when it holds at least one factor, so an
                // empty numerator adds nothing.
                if (one.numerator != null && (one.numerator.nonSeasonFactor != null || one.numerator.seasonFactor != null)) {
                    xmlWriter.writeStartElement("Numerator");
                    if (one.numerator.nonSeasonFactor != null) {
                        xmlWriter.writeStartElement("NonseasonFactor");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "maximumOrder", one.numerator.nonSeasonFactor.maximumOrder);
                        XMLHelper.writeArrayElement(xmlWriter, one.numerator.nonSeasonFactor.arr);
                        xmlWriter.writeEndElement();
                    }
                    if (one.numerator.seasonFactor != null) {
                        xmlWriter.writeStartElement("SeasonFactor");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "maximumOrder", one.numerator.seasonFactor.maximumOrder);
                        XMLHelper.writeArrayElement(xmlWriter, one.numerator.seasonFactor.arr);
                        xmlWriter.writeEndElement();
                    }
                    xmlWriter.writeEndElement();
                }

                // The Denominator follows the same rule and is written after the Numerator.
                if (one.denominator != null && (one.denominator.nonSeasonFactor != null || one.denominator.seasonFactor != null)) {
                    xmlWriter.writeStartElement("Denominator");
                    if (one.denominator.nonSeasonFactor != null) {
                        xmlWriter.writeStartElement("NonseasonFactor");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "maximumOrder", one.denominator.nonSeasonFactor.maximumOrder);
                        XMLHelper.writeArrayElement(xmlWriter, one.denominator.nonSeasonFactor.arr);
                        xmlWriter.writeEndElement();
                    }

                    if (one.denominator.seasonFactor != null) {
                        xmlWriter.writeStartElement("SeasonFactor");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "maximumOrder", one.denominator.seasonFactor.maximumOrder);
                        XMLHelper.writeArrayElement(xmlWriter, one.denominator.seasonFactor.arr);
                        xmlWriter.writeEndElement();
                    }
                    xmlWriter.writeEndElement();
                }

                // end PredictorEffect
                xmlWriter.writeEndElement();
            }
        }

        if (outputStats.getOutEff() != null && outputStats.getOutEff().length > 0) {
            for (OutlierEffect one : outputStats.getOutEff()) {
                xmlWriter.writeStartElement("OutlierEffect");
                // The outlier type's text form names the outlier kind, and startTime and magnitude
                // follow it.
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", one.type.toString());
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "startTime", one.startTime);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "magnitude", one.magnitude);
                // Only transient outliers carry a damping coefficient.
                if (one.type.equals(OutlierType.kOTransient)) {
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dampingCoefficient", one.dampingCoeffidient);
                }

                xmlWriter.writeEndElement();
            }
        }

        // Maximum Likelihood stats
        xmlWriter.writeStartElement("MaximumLikelihoodStat");
        // The ML method's text form is written, and the same method later decides which recursion
        // state follows.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "method", outputStats.getMethod().toString());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "periodDeficit", outputStats.getPeriodDeficit());

        // for predictor state
        writePredictorState();

        // for ZState
        writeZState();

        // Only one recursion state is written, chosen by the ML method; any other method writes
        // neither state.
        if (outputStats.getMethod().equals(MLMethodType.kalman)) {
            writeKalmanState();
        } else if (outputStats.getMethod().equals(MLMethodType.thetaRecursion)) {
            writeThetaRecursionState();
        }

        xmlWriter.writeEndElement(); // MaximumLikelihoodStat

        xmlWriter.writeEndElement(); // ARIMA

        // Closes the vendor Extension opened before the ARIMA element.
        xmlWriter.writeEndElement(); // spss extension
    }

    private void writeExpertModel() {
        // not supported
    }

    private void writeEndExtension() throws XMLStreamException {
        // Reads the current segment's type, so on the top-N path each segment gets its own closing
        // extensions.
        TSEModelType modeType = outputStats.getModelType();
        // GARCH models get none of these closing extensions.
        if (modeType == TSEModelType.ES || modeType == TSEModelType.Arima || modeType == TSEModelType.Croston) {
            // These four scalar extensions are shared by ES, ARIMA and Croston.
            PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "errVariance", outputStats.getErrVariance());
            PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "degreesOfFreedom", outputStats.getDegreesOfFreedom());
            PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "periodStartIndex", outputStats.getPeriodStartIndex());
            PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "periodLength", outputStats.getPeriodLength());
            if (modeType == TSEModelType.ES) {
                // ES adds its initial level, and adds its initial trend only when the trend type
                // is not none.
                PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "initLevel", outputStats.getLevelInitSmoothedValue());
                if (outputStats.getTrendType() != TrendSeasonType.none) {
                    PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "initTrend", outputStats.getTrendInitSmoothedValue());
                }
                // Each array extension is written in its own try block, and a stream failure there
                // is wrapped in the same export error used by export().
                if (outputStats.getSeasonalInitArray() != null) {
                    try {
                        xmlWriter.writeStartElement("Extension");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "extender", "qualara.com");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "initSeason");
                        XMLHelper.writeArrayElement(xmlWriter, outputStats.getSeasonalInitArray());
                        xmlWriter.writeEndElement();
                    } catch (XMLStreamException e) {
                        throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
                    }
                }

                if (outputStats.getSecondSeasonalInitArray() != null) {
                    try {
                        xmlWriter.writeStartElement("Extension");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "extender", "qualara.com");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "initSecondSeason");
                        XMLHelper.writeArrayElement(xmlWriter, outputStats.getSecondSeasonalInitArray());
                        xmlWriter.writeEndElement();
                    } catch (XMLStreamException e) {
                        throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
                    }
                }
            } else if (modeType == TSEModelType.Croston) {
                // Croston adds both initial levels and its variance value.
                PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "initLevel", outputStats.getLevelInitSmoothedValue());
                PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "initSecondLevel", outputStats.getSecondLevelInitSmoothedValue());
                PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "dsVariance", outputStats.getDsVariance());
            }
        }
    }

    // for PMML, write <PredictorState> elements
    private void writePredictorState() throws XMLStreamException {
        // Nothing is written when the model has no predictors.
        if (outputStats.getPredictorCount() > 0) {
            List<double[]> finalPredictorValues = outputStats.getFinalPredictorValues();
            List<double[]> finalTFvalues = outputStats.getFinalTFvalues();

            boolean isOutputLagData = false;
            // Lag data is written only when the settings ask for it and final predictor values
            // exist. Both lists are indexed by predictor position, so they must have at least
            // getPredictorCount() entries.
            if (finalPredictorValues != null && finalPredictorValues.size() > 0) {
                isOutputLagData = outputStats.getSettings().isOutputPredictorLagData();
            }

            for (int i = 0; i < outputStats.getPredictorCount(); i++) {
                // Predictor i is paired with entry i of both value lists, so the lists must follow
                // predictor order.
                FieldID fid = outputStats.getPredictor(i);
                xmlWriter.writeStartElement("PredictorState");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", fid);

                // An empty lag array writes no FinalPredictorValues element for that predictor.
                if (isOutputLagData && finalPredictorValues.get(i).length > 0) {
                    xmlWriter.writeStartElement("FinalPredictorValues");
                    XMLHelper.writeArrayElement(xmlWriter, finalPredictorValues.get(i));
                    xmlWriter.writeEndElement();
                }

                // Unlike finalPredictorValues, finalTFvalues is not checked for null before it is
                // indexed.
                if (finalTFvalues.get(i).length > 0) {
                    xmlWriter.writeStartElement("FinalTransferFunctionValues");
                    XMLHelper.writeArrayElement(xmlWriter, finalTFvalues.get(i));
                    xmlWriter.writeEndElement();
                }

                // Closes this predictor's PredictorState before moving to the next predictor.
                xmlWriter.writeEndElement();
            }
        }

    }

    // for PMML, write <ZState> element
    private void writeZState() throws XMLStreamException {
        // final z value
        if (outputStats.getzStateFieldName().length() > 0) {
            xmlWriter.writeStartElement("ZState");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", outputStats.getzStateFieldName());
            // FinalZ and FinalPredictedZ are each written only when their array is present and
            // non-empty.
            if (outputStats.getzState_FinalZ() != null && outputStats.getzState_FinalZ().length > 0) {
                xmlWriter.writeStartElement("FinalZ");
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getzState_FinalZ());
                xmlWriter.writeEndElement();
            }

            if (outputStats.getzState_FinalPredictedZ() != null && outputStats.getzState_FinalPredictedZ().length > 0) {
                xmlWriter.writeStartElement("FinalPredictedZ");
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getzState_FinalPredictedZ());
                xmlWriter.writeEndElement();
            }

            xmlWriter.writeEndElement();
        }
    }

    // write detail information for KalmanState
    private void writeKalmanState() throws XMLStreamException {
        // KalmanState is always opened, even when every part below is absent.
        xmlWriter.writeStartElement("KalmanState");

        if (outputStats.getFinalOmega() != null && outputStats.getFinalOmega().NRows() > 0) {
            xmlWriter.writeStartElement("FinalOmega");
            xmlWriter.writeStartElement("Matrix");
            // write symmetric matrix, lower triangle row by row
            DSymMat finalOmega = outputStats.getFinalOmega();
            int nRow = finalOmega.NRows();
            // nbCols and nbRows are both the row count, since the matrix is square.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbCols", nRow);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbRows", nRow);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "symmetric");
            for (int i = 0; i < nRow; i++) {
                // Row i holds i + 1 values, so a 3 by 3 matrix writes rows of 1, 2 and 3 values, 6
                // in all.
                double[] arrValues = new double[i + 1];
                for (int j = 0; j <= i; j++) {
                    arrValues[j] = finalOmega.get(i, j);
                }
                XMLHelper.writeArrayElement(xmlWriter, arrValues);
            }
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }

        if (outputStats.getFinalStateVector() != null && outputStats.getFinalStateVector().length > 0) {
            xmlWriter.writeStartElement("FinalStateVector");
            XMLHelper.writeArrayElement(xmlWriter, outputStats.getFinalStateVector());
            xmlWriter.writeEndElement();
        }

        if (outputStats.getHVector() != null && outputStats.getHVector().length > 0) {
            xmlWriter.writeStartElement("HVector");
            XMLHelper.writeArrayElement(xmlWriter, outputStats.getHVector());
            xmlWriter.writeEndElement();
        }

        if (outputStats.getPiMatrix() != null && outputStats.getPiMatrix().NRows() > 0) {
            xmlWriter.writeStartElement("PiMatrix");
            // The time index is written before the Matrix child.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "timeIndex", Integer.valueOf(outputStats.getPiMatrix_timeIndex()));
            // Pi and Psi matrices are written in full, one array per row, with no size attributes.
            xmlWriter.writeStartElement("Matrix");
            int nRow = outputStats.getPiMatrix().NRows();
            for (int i = 0; i < nRow; i++) {
                // Each row is read with getRow and written as one array.
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getPiMatrix().getRow(i));
            }
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }

        if (outputStats.getPsiMatrix() != null && outputStats.getPsiMatrix().NRows() > 0) {
            xmlWriter.writeStartElement("PsiMatrix");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "timeIndex", Integer.valueOf(outputStats.getPsiMatrix_timeIndex()));
            xmlWriter.writeStartElement("Matrix");
            int nRow = outputStats.getPsiMatrix().NRows();
            for (int i = 0; i < nRow; i++) {
                XMLHelper.writeArrayElement(xmlWriter, outputStats.getPsiMatrix().getRow(i));
            }
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }

        xmlWriter.writeEndElement();
    }

    // write detail information for ThetaRecursionState
    private void writeThetaRecursionState() throws XMLStreamException {
        xmlWriter.writeStartElement("ThetaRecursionState");
        // The final iteration number is always written, even when every array below is absent.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "finalIterationNumber", Integer.valueOf(outputStats.getFinalIterationNumber()));

        if (outputStats.getFinalNoise() != null && outputStats.getFinalNoise().length > 0) {
            xmlWriter.writeStartElement("FinalNoise");
            XMLHelper.writeArrayElement(xmlWriter, outputStats.getFinalNoise());
            xmlWriter.writeEndElement();
        }

        if (outputStats.getFinalPredictedNoise() != null && outputStats.getFinalPredictedNoise().length > 0) {
            xmlWriter.writeStartElement("FinalPredictedNoise");
            XMLHelper.writeArrayElement(xmlWriter, outputStats.getFinalPredictedNoise());
            xmlWriter.writeEndElement();
        }

        if (outputStats.getFinalTheta() != null && outputStats.getFinalTheta().length > 0) {
            // FinalTheta is written only when the outer array is present and non-empty.
            xmlWriter.writeStartElement("FinalTheta");
            // Each row of theta is written as its own array, all inside a single FinalTheta
            // element.
            for (double[] one : outputStats.getFinalTheta()) {
                XMLHelper.writeArrayElement(xmlWriter, one);
            }
            xmlWriter.writeEndElement();
        }

        if (outputStats.getFinalNu() != null && outputStats.getFinalNu().length > 0) {
            xmlWriter.writeStartElement("FinalNu");
            XMLHelper.writeArrayElement(xmlWriter, outputStats.getFinalNu());
            xmlWriter.writeEndElement();
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Only the top-N path is checked, requiring a non-empty array whose entries all share the
     * first entry's target. The single-model path always passes.
     */
    private boolean isValidModel() {
        // The result starts true and turns false on the first failed check.
        boolean res = true;

        if (isTopNModel) {
            if (topNOutputStats == null || topNOutputStats.length < 1) {
                log.error("TopN OutputStats is empty, cannot export model");
                res = false;
            } else {
                // Every entry, the first one included, is compared with target_0 using equals.
                FieldID target_0 = topNOutputStats[0].getTarget();
                for (OutputStats one : topNOutputStats) {
                    if (!one.getTarget().equals(target_0)) {
                        log.error("TopN OutputStats has different target, cannot export model");
                        res = false;
                        // The loop stops at the first mismatch, because one mismatch is enough to
                        // reject the whole ensemble.
                        break;
                    }
                }
            }
        }

        return res;
    }

}
