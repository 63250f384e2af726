/*
 * Builds a NearestNeighborModels score object from a PMML NearestNeighborModels element read with
 * a StAX reader. parseModel first takes the model attributes from the current start tag and then
 * walks the child elements. Those children are mining schema, simple and complex tables, nested
 * NearestNeighborModel entries and local transformations, and each is handed to a handler that
 * advances the same shared reader. The handlers defined here loop on XMLHelper.nextTag until they
 * reach their own end tag, so the cursor leaves each one positioned past the element it consumed.
 * Any XMLStreamException from these loops is rethrown as an ACException carrying the PMML parse
 * error message.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.nearestneighbor.ComplexTable;
import com.qualara.ac.acpmml.model.nearestneighbor.NearestNeighborModels;
import com.qualara.ac.acpmml.model.nearestneighbor.RowNode;
import com.qualara.ac.acpmml.model.nearestneighbor.SimpleTable;
import com.qualara.ac.acpmml.model.nearestneighbor.SingleModel;
import com.qualara.ac.acxml.XMLHelper;

import java.util.ArrayList;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * NearestNeighborModels translator
 */
public class NearestNeighborModelsTranslator extends PMMLTranslator {

    private static final Logger log = LogManager.getLogger(NearestNeighborModelsTranslator.class);


    /**
     * The order matters: attributes can only be read while the reader still sits on the
     * NearestNeighborModels start tag, and handleElements moves the cursor away from it.
     */
    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
        NearestNeighborModels knnModel = this.handleAttributes(xmlReader, parent);

        this.handleElements(xmlReader, knnModel);

        return knnModel;
    }

    /**
     * Parse the tags and attribute of the xml node of the <NearestNeighborModels></NearestNeighborModels>
     *
     * @param xmlReader xmlReader
     * @param parent    parent model parsing object
     * @return The parsed <NearestNeighborModels></NearestNeighborModels> object
     */
    public NearestNeighborModels handleAttributes(XMLStreamReader xmlReader, ScoreModel parent) {
        // These values come from the current START_ELEMENT event, so the reader must not have been
        // advanced before this call.
        String modelName = BaseTranslator.getAttribute(xmlReader, "modelName");
        MiningFunction functionName = MiningFunction.fromString(BaseTranslator.getAttribute(xmlReader, "functionName"));
        String algorithmName = BaseTranslator.getAttribute(xmlReader, "algorithmName");

        NearestNeighborModels knnModel = new NearestNeighborModels(modelName, functionName, algorithmName, parent);

        return knnModel;
    }

    /**
     * Parse the xml child elements of the <NearestNeighborModels></NearestNeighborModels>  node
     *
     * @param xmlReader xmlReader
     * @param knnModel  parsed object of <NearestNeighborModels></NearestNeighborModels> in conversion of
     */
    public void handleElements(XMLStreamReader xmlReader, NearestNeighborModels knnModel) {
        try {
            // Each NearestNeighborModel element advances the counter, whether it is named or not.
            // For example, an unnamed model, then one named "a", then another unnamed one get the
            // names "1", "a" and "3".
            int modelID = 1;//Increment sequence of neighbor model names without names
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();

                // The loop stops only on the end tag whose local name is NearestNeighborModels;
                // end tags of nested children pass through without effect.
                if (XMLStreamReader.END_ELEMENT == event && element.equals("NearestNeighborModels")) {
                    break;
                }

                // Start elements not listed below are ignored here, and the loop simply continues
                // with the next tag.
                if (XMLStreamReader.START_ELEMENT == event) {
                    if (element.equals("MiningSchema")) {
                        log.debug("Parser MiningSchema");
                        PMMLTranslator.handleMiningSchema(xmlReader, knnModel);
                    } else if (element.equals("SimpleTable")) {
                        log.debug("Parser SimpleTable");
                        // The table name is taken before handleSimpleTable moves the reader, while
                        // the SimpleTable start tag is still current.
                        String tableName = this.getAttributeForced(xmlReader, "name");
                        SimpleTable simpleTable = new SimpleTable();
                        this.handleSimpleTable(xmlReader, simpleTable);
                        knnModel.addSimpleTable(tableName, simpleTable);
                    } else if (element.equals("ComplexTable")) {
                        log.debug("Parser ComplexTable");
                        String tableName = this.getAttributeForced(xmlReader, "name");
                        ComplexTable complexTable = new ComplexTable();
                        this.handleComplexTable(xmlReader, complexTable);
                        knnModel.addComplexTable(tableName, complexTable);
                    } else if (element.equals("NearestNeighborModel")) {
                        log.debug("Parser KNN");
                        String modelName = BaseTranslator.getAttribute(xmlReader, "modelName");
                        // The sub-model is attached to the outer model's parent rather than to
                        // knnModel itself.
                        SingleModel singleModel = new SingleModel(knnModel.getParent());
                        this.handleNeighborModel(xmlReader, singleModel);
                        // The counter is used whenever the name attribute is null or empty, so
                        // such a model is still stored under a key.
                        if (modelName == null || modelName.equals("")) {
                            modelName = modelID + "";
                        }
                        singleModel.setModelName(modelName);
                        knnModel.addModel(modelName, singleModel);
                        modelID++;
                    } else if (element.equals("LocalTransformations")) {
                        knnModel.setLocalTransformations(this.parseTransformations(xmlReader, knnModel));
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Parses the body of one NearestNeighborModel up to its end tag. It handles the same children
     * as handleElements except nested models, storing them on the SingleModel instead.
     */
    private void handleNeighborModel(XMLStreamReader xmlReader, SingleModel singleModel) {
        try {
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();

                if (XMLStreamReader.END_ELEMENT == event && element.equals("NearestNeighborModel")) {
                    break;
                }

                if (XMLStreamReader.START_ELEMENT == event) {
                    if (element.equals("MiningSchema")) {
                        log.debug("Parser MiningSchema");
                        PMMLTranslator.handleMiningSchema(xmlReader, singleModel);
                    } else if (element.equals("SimpleTable")) {
                        log.debug("Parser SimpleTable");
                        String tableName = this.getAttributeForced(xmlReader, "name");
                        SimpleTable simpleTable = new SimpleTable();
                        this.handleSimpleTable(xmlReader, simpleTable);
                        singleModel.addSimpleTable(tableName, simpleTable);
                    } else if (element.equals("ComplexTable")) {
                        log.debug("Parser ComplexTable");
                        String tableName = this.getAttributeForced(xmlReader, "name");
                        ComplexTable complexTable = new ComplexTable();
                        this.handleComplexTable(xmlReader, complexTable);
                        singleModel.addComplexTable(tableName, complexTable);
                    } else if (element.equals("LocalTransformations")) {
                        singleModel.setLocalTransformations(this.parseTransformations(xmlReader, singleModel));
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Fills a SimpleTable from its children until the SimpleTable end tag. handleComplexTable also
     * uses it for nested tables, which works because both methods stop on the innermost matching
     * end tag.
     */
    private void handleSimpleTable(XMLStreamReader xmlReader, SimpleTable simpleTable) {
        try {
            // The two flags record whether ColumnNames and at least one row have been seen so far.
            // They are only checked when an unrecognised child element appears.
            boolean hasNames = false;//Flag with column names
            boolean hasRow = false;//Contain table data
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();

                if (XMLStreamReader.END_ELEMENT == event && element.equals("SimpleTable")) {
                    break;
                }

                if (XMLStreamReader.START_ELEMENT == event) {
                    if (element.equals("RowNames")) {
                        // RowNames are ignored
                    } else if (element.equals("Metadata")) {
                        String name = this.getAttributeForced(xmlReader, "name");
                        String value = this.getAttributeForced(xmlReader, "value");
                        // Metadata is read from attributes only, so the element's text content is
                        // not consumed.
                        simpleTable.setMetaData(name, value);
                    } else if (element.equals("ColumnNames")) {
                        hasNames = true;
                        // getElementText reads the text and leaves the reader on the ColumnNames
                        // end tag, which the outer loop then passes over.
                        ArrayList<String> names = this.splitString(xmlReader.getElementText());
                        simpleTable.setNames(names);
                    } else if (element.equalsIgnoreCase("row")) {
                        hasRow = true;
                        RowNode row = new RowNode();
                        ArrayList<String> vTokens = this.splitString(xmlReader.getElementText());
                        row.setRowValue(vTokens);
                        simpleTable.setRowValues(row);
                    } else {
                        // An unknown element raises an error only if it appears before both
                        // ColumnNames and a row have been read. For example, ColumnNames, row, Foo
                        // parses without error, but Foo as the first child throws.
                        if (!hasNames) {
                            throw new ACException(ACMessages.PMML_PARSE_ERROR);
                        }
                        if (!hasRow) {
                            throw new ACException(ACMessages.PMML_PARSE_ERROR);
                        }
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Collects every nested SimpleTable of a ComplexTable in document order, stopping at the
     * ComplexTable end tag.
     */
    private void handleComplexTable(XMLStreamReader xmlReader, ComplexTable complexTable) {
        try {
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();

                if (XMLStreamReader.END_ELEMENT == event && element.equals("ComplexTable")) {
                    break;
                }

                if (event == XMLStreamReader.START_ELEMENT) {
                    if (element.equals("Extension")) {
                        // Extensions are ignored
                    } else if (element.equals("SimpleTable")) {
                        log.debug("Parser Simple table");
                        SimpleTable simpleTable = new SimpleTable();
                        this.handleSimpleTable(xmlReader, simpleTable);
                        complexTable.addComplexTable(simpleTable);
                    }
                } else {
                    // Any event other than a start tag that is not the closing ComplexTable tag is
                    // passed to XMLHelper.skipTag before the loop reads the next tag.
                    XMLHelper.skipTag(xmlReader);
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Split elements in the table
     *
     * @param str values separated by ';', for example 1.1;1.2
     * @return The split result
     */
    private ArrayList<String> splitString(String str) {
        // String.split treats ";" as a plain separator and removes trailing empty strings, so
        // "1.1;1.2;" yields two values. An empty input yields one empty string, while ";1" yields
        // "" and "1". Values are not trimmed, so "1.1; 1.2" keeps the leading space on the second
        // value.
        String[] list = str.split(";");
        ArrayList<String> arrayList = new ArrayList<String>();
        for (String s : list) {
            arrayList.add(s);
        }
        return arrayList;
    }
}
