/*
 * Scans a PMML document once with a StAX reader and records its structure. It notes whether there
 * is a PMML root, a Header, a DataDictionary and a TransformationDictionary. It also collects the
 * data field names, the derived field names and their mapping, and the first model element whose
 * tag is in a fixed list. All the work happens in the constructor, which stops at that model
 * element or at the end of the document and then closes both the reader and the input stream. The
 * getters only return what it stored, so the name lists and the map stay null when their
 * dictionaries are absent.
 */
package com.qualara.ac.pmmlmerger.util;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.XMLHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PMMLMergerReader {

  private static final Logger LOGGER = LogManager.getLogger(PMMLMergerReader.class);

  private boolean isPMML = false;

  private boolean hasHeader = false;

  private boolean hasDataDict = false;

  private boolean hasTransDict = false;

  /**
   * Set together with modelName, and only when a tag from constructModelNames is met.
   */
  private boolean isDMGStandModel = false;

  private String modelName = null;

  /**
   * Filled by the utility from the DataDictionary; null when the document has none.
   */
  private ArrayList<String> dataFieldNames = null;

  private ArrayList<String> derivedFieldNames = null;

  /**
   * Map the transient fields' name to their data field names.
   */
  private HashMap<String, ArrayList<String>> mapTFNameToDFName = null;

  /**
   * Scans the PMML document up to the first DMG standard model element,
   * recording whether it has a PMML root, a header, a data dictionary and
   * a transformation dictionary, and collecting the data and derived field
   * names. Closes the reader and the stream afterwards.
   * 
   * @param inPMML
   *          represent the input PMML stream.
   * @exception ACException
   *              if the PMML can't be parsed or closed.
   */
  public PMMLMergerReader(final InputStream inPMML) {
    PMMLMergerUtility helper = new PMMLMergerUtility();
    XMLStreamReader reader = helper.makePMMLReader(inPMML);
    // Element names are compared with exact, case-sensitive matches on local names.
    final ArrayList<String> modelNames = constructModelNames();
    int event = 0;
    boolean finish = false;
    try {
      if (reader.getEventType() == XMLStreamConstants.START_DOCUMENT) {}
      // The loop ends at the first model tag, at END_DOCUMENT, or when no events remain, so
      // dictionaries placed after the model element are never read.
      while (!finish && reader.hasNext()) {
        event = reader.next();
        if (event == XMLStreamConstants.END_DOCUMENT) { // reach the end of the xml
          finish = true;
          continue;
        }

        if (event == XMLStreamConstants.START_ELEMENT) {
          final String name = reader.getLocalName();
          // The root is only flagged; continuing lets the loop descend into its children.
          if (name.equals("PMML")) {
            isPMML = true;
            continue;
          }
          if (name.equals("Header")) {
            hasHeader = true;
            // Only the Header's presence matters, so its content is passed over.
            XMLHelper.skipTag(reader, "Header");
            continue;
          }
          if (name.equals("DataDictionary")) {
            hasDataDict = true;
            // The utility reads the field names from this position in the stream.
            dataFieldNames = helper.abstractDataFieldNames(reader);
            continue;
          }
          if (name.equals("TransformationDictionary")) {
            hasTransDict = true;
            // A fresh map is handed to the utility, which fills it along with the derived names.
            mapTFNameToDFName = new HashMap<String, ArrayList<String>>();
            derivedFieldNames = helper.abstractDerivedFieldNames(reader, mapTFNameToDFName);
            continue;
          }

          // Example: a "TreeModel" start tag sets modelName to "TreeModel" and ends the scan, so
          // none of its nested elements are visited.
          if (modelNames.contains(name)) {
            finish = true;
            modelName = name;
            isDMGStandModel = true;
          }
        }
      }
    } catch (XMLStreamException ex) {
      LOGGER.error("PMMLMergerReader(): + PMML_PARSE_ERROR");
      throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
    } finally {
      if (reader != null) {
        try {
          reader.close();
          // The caller's stream is closed here, so it cannot be read again after construction.
          inPMML.close();
        } catch (Exception e) {
          // A close failure becomes PMML_PARSE_ERROR and replaces any parse exception already
          // thrown.
          throw new ACException(ACMessages.PMML_PARSE_ERROR, e);
        }
      }
    }
  }


  // === getters ===

  public boolean isPMML() {
    return this.isPMML;
  }

  public boolean hasHeader() {
    return this.hasHeader;
  }

  public boolean hasDataDictionary() {
    return this.hasDataDict;
  }

  public boolean hasTranforamtionDictionary() {
    return this.hasTransDict;
  }

  public boolean isDMGStandModel() {
    return this.isDMGStandModel;
  }

  /**
   * Returns the local name of the first listed model element, or null if none was found.
   */
  public final String getDMGStandModel() {
    return this.modelName;
  }

  public final ArrayList<String> getDataFieldNames() {
    return this.dataFieldNames;
  }

  public final ArrayList<String> getDerivedFieldNames() {
    return this.derivedFieldNames;
  }

  /**
   * Null when the document has no TransformationDictionary before its model element.
   */
  public final HashMap<String, ArrayList<String>> getMapOfDerivedFields() {
    return this.mapTFNameToDFName;
  }

  // ------------------------------------------
  // Auxiliary functions
  // ------------------------------------------

  private ArrayList<String> constructModelNames() {
    final ArrayList<String> modelNames = new ArrayList<String>();
    modelNames.add("AssociationModel");
    modelNames.add("BaselineModel");
    modelNames.add("ClusteringModel");
    modelNames.add("GeneralRegressionModel");
    modelNames.add("MiningModel");
    modelNames.add("NaiveBayesModel");
    modelNames.add("NearestNeighborModel");
    modelNames.add("NeuralNetwork");
    modelNames.add("RegressionModel");
    modelNames.add("RuleSetModel");
    modelNames.add("SequenceModel");
    modelNames.add("Scorecard");
    modelNames.add("SupportVectorMachineModel");
    modelNames.add("TextModel");
    modelNames.add("TimeSeriesModel");
    modelNames.add("TreeModel");
    return modelNames;
  }

}
