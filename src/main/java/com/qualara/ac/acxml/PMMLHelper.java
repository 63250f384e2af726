package com.qualara.ac.acxml;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acmetadata.score.DateTimeType;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.xml.XmlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Utility class PMMLHelper, Analytic Cloud PMML helper.
 */
public class PMMLHelper
{
  public static void skipExtension(XMLStreamReader xmlReader) throws XMLStreamException
  {
    XMLHelper.skipTag(xmlReader, "Extension");
  }
  
  /**
   * Skips any run of consecutive Extension elements and stops at the first event that is not an
   * Extension start tag. The loop ends only because skipExtension moves the reader past each
   * Extension.
   */
  public static void skipExtensions(XMLStreamReader xmlReader) throws XMLStreamException
  {
    boolean done = false;
    while (!done) {
      if( xmlReader.getEventType() == XMLStreamReader.START_ELEMENT 
          && xmlReader.getLocalName().equals("Extension")){
        skipExtension(xmlReader);
      }
      else{
        done = true;
      }
    }
  }

  /**
   * Writes the PMML root attributes with a caller-supplied version. The namespace and schema
   * location are always those of PMML 4.3, whatever version is passed.
   */
  public static void writePMMLElementAttributre(
        XMLStreamWriter xmlWriter, Object version)
  {
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "version", version);	
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns", "http://www.dmg.org/PMML-4_3");
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xsi:schemaLocation",
          "http://www.dmg.org/PMML-4_3 http://www.dmg.org/v4-3/pmml-4-3.xsd");		
  }

  /**
   * Writes the PMML root attributes with the version fixed at "4.3", which matches the namespace
   * and schema location written alongside it.
   */
  public static void writePMMLElementAttributre(
        XMLStreamWriter xmlWriter)
  {
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "version", "4.3");	
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns", "http://www.dmg.org/PMML-4_3");
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xsi:schemaLocation",
          "http://www.dmg.org/PMML-4_3 http://www.dmg.org/v4-3/pmml-4-3.xsd");		
  }

  public static void writeApplicationElement(
	    XMLStreamWriter xmlWriter,
	    ApplicationInfo appInfo)
  {
    try
    {
      //write start Application tag
      xmlWriter.writeStartElement("Application");
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", appInfo.getName(), "version", appInfo.getVersion());
      //write end Application tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }

  /**
   * A null or empty timestamp falls back to Date.toString() of the current time, so the Timestamp
   * element is never empty.
   */
  public static void writeTimestampElement(
	    XMLStreamWriter xmlWriter,
	    String timestamp)
  {
    try
    {
      //write start Timestamp tag
      xmlWriter.writeStartElement("Timestamp");
      if(timestamp != null && timestamp.length() > 0){
        xmlWriter.writeCharacters(timestamp);
      }
      else{
        Date date = new Date();
	xmlWriter.writeCharacters(date.toString());
      }
      //write end Timestamp tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }

  public static void writeHeaderElement(
	    XMLStreamWriter xmlWriter,
	    ApplicationInfo appInfo,
	    String description,
	    String timestamp)
  {
    try
    {
      //write start Header tag
      xmlWriter.writeStartElement("Header");
      //write attribute like copyright and description
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "copyright", appInfo.getCopyrightNotice());
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", description);
      //write application tag
      writeApplicationElement(xmlWriter, appInfo);
      //write timestamp tag
      writeTimestampElement(xmlWriter, timestamp);
      //write end Header tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }

  /**
   * Builds the timestamp here in an English pattern so that day and month names do not depend on
   * the default locale. The hour uses "k" (1 to 24) and the minutes and seconds are unpadded, so
   * 9:05:03 is written as "9:5:3".
   */
  public static void writeHeaderElement(
	    XMLStreamWriter xmlWriter,
	    ApplicationInfo appInfo,
	    String description)
  {
    SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM d k:m:s y", Locale.ENGLISH);
    String timestamp = sdf.format(Long.valueOf((new Date()).getTime()));
    
    writeHeaderElement(xmlWriter, appInfo, description, timestamp);
  }
  
  public static void writeFieldRefElement(
        XMLStreamWriter xmlWriter,
        String fieldName,
        String mapMissingTo)
  {
    try
    {
      //write start FieldRef tag
      xmlWriter.writeStartElement("FieldRef");
      //write attributes
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", fieldName);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "mapMissingTo", mapMissingTo);
      //write end FieldRef tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  public static void writeValueElement(
        XMLStreamWriter xmlWriter,
        Object value,
        Object displayValue,
        Object property)
  {
    try
    {
      //write start Value tag
      xmlWriter.writeStartElement("Value");
      //write attributes
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", value);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "displayValue", displayValue);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "property", property);
      //write end Value tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  /**
   * Infinite Double margins are left off, because in PMML a missing leftMargin or rightMargin
   * means an unbounded side. handleDataInterval reads an absent margin back as the matching
   * infinity. Margins that are not Doubles are always written.
   */
  public static void writeIntervalElement(
	    XMLStreamWriter xmlWriter,
	    Object closure,
	    Object leftMargin,
	    Object rightMargin)
  {
    try
    {
      //write start Interval tag
      xmlWriter.writeStartElement("Interval");
      //write attributes, infinite margins are omitted
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "closure", closure);
      if(!((leftMargin instanceof Double) && ((Double)leftMargin).isInfinite())){
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "leftMargin", leftMargin);
      }
      if(!((rightMargin instanceof Double) && ((Double)rightMargin).isInfinite())){
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "rightMargin", rightMargin);
      }
      //write end Interval tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  public static void writeConstantElement(
	    XMLStreamWriter xmlWriter,
	    String dataType,
	    String data)
  {
    try
    {
      //write start Constant tag
      xmlWriter.writeStartElement("Constant");
      //write attribute like dataType
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", dataType);
      //write characters like constant's data
      if(data != null && data.length() > 0){
        xmlWriter.writeCharacters(data);
      }
      //write end Constant tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  public static void writeParameterFieldElement(
        XMLStreamWriter xmlWriter,
        String name,
        Object optype,
        Object dataType)
  {
    try
    {
      //write start ParameterField tag
      xmlWriter.writeStartElement("ParameterField");
      //write attributes
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "optype", optype);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", dataType);
      //write end ParameterField tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  /**
   * Leaves the Apply element open so that the caller can write its arguments; the caller must
   * write the matching end element.
   */
  public static void writeApplyElementOpen(
        XMLStreamWriter xmlWriter,
        String function)
  {
    try
    {
      //write start Apply tag
      xmlWriter.writeStartElement("Apply");
      //write attributes
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "function", function);
      //the end Apply tag is left to the caller, after the child elements are written.
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  /**
   * Unlike the other writers, this one writes name, dataType and feature unconditionally, so those
   * three must not be null. When closeElement is false the element stays open for child elements,
   * and the caller must close it.
   */
  public static void writeOutputFieldElement(
        XMLStreamWriter xmlWriter,
        String name,
        String optype,
        String dataType,
        String feature,
        String value,
        boolean closeElement)
  {
    try
    {
      //write start OutputField tag
      xmlWriter.writeStartElement("OutputField");
      //write attributes
      xmlWriter.writeAttribute("name", name);
      if(optype != null && !optype.isEmpty()){
        xmlWriter.writeAttribute("optype", optype);
      }
      xmlWriter.writeAttribute("dataType", dataType);
      xmlWriter.writeAttribute("feature", feature);
      if(value != null && !value.isEmpty()){
        xmlWriter.writeAttribute("value", value);
      }
      //write end OutputField tag
      if(closeElement){
        xmlWriter.writeEndElement();
      }
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  public static void writeFieldColumnPairElement(
        XMLStreamWriter xmlWriter,
        String field,
        String column)
  {
    try
    {
      //write start FieldColumnPair tag
      xmlWriter.writeStartElement("FieldColumnPair");
      //write attribute like field and column
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", field);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "column", column);
      //write end FieldColumnPair tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  public static void writeExtensionElement(
        XMLStreamWriter xmlWriter,
        String extender,
        String name,
        Object value)
  {
    try
    {
      //write start Extension tag
      xmlWriter.writeStartElement("Extension");
      //write attributes
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "extender", extender);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", value);
      //write end Extension tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  public static void writeMiningFieldElement(
        XMLStreamWriter xmlWriter,
        String name,
        Object usageType,
        Object optype,
        Object importance,
        Object outliers,
        Object lowValue,
        Object highValue,
        Object missingValueReplacement,
        Object missingValueTreatment,
        Object invalidValueTreatment)
  {
    try
    {
      //write start MiningField tag
      xmlWriter.writeStartElement("MiningField");
      //write attributes
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "usageType", usageType);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "optype", optype);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "importance", importance);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "outliers", outliers);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "lowValue", lowValue);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "highValue", highValue);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "missingValueReplacement", missingValueReplacement);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "missingValueTreatment", missingValueTreatment);
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "invalidValueTreatment", invalidValueTreatment);
      //write end MiningField tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  public static void writeMiningFieldElement(
        XMLStreamWriter xmlWriter,
        String name,
        boolean isTarget)
  {
    // Mining fields written this way get only a name and a usageType, "predicted" for a target and
    // "active" otherwise.
    writeMiningFieldElement(xmlWriter,name,(isTarget?"predicted":"active"),null,null,null,null,null,null,null,null);
  }
  
  public static void writeDataDictionaryElement(
        XMLStreamWriter xmlWriter,
        VarList varList)
  {
    writeDataDictionaryElement(xmlWriter, varList, null);
  }
  
  /**
   * factorCounts is keyed by each variable's index in varList. A null map, or a missing key,
   * writes every category.
   */
  public static void writeDataDictionaryElement(
        XMLStreamWriter xmlWriter,
        VarList varList,
        Map<Integer, double[]> factorCounts)
  {
    try
    {
      //write start DataDictionary tag
      xmlWriter.writeStartElement("DataDictionary");
	 //write numberOfFields
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfFields",
            String.valueOf(varList.size() - filteringCount(varList)));
      //write dataDictionary's data fields one by one
      for (int i = 0; i < varList.size();i++)
      {
        // Variables with an Unknown or Typeless measure produce no element here, yet they keep
        // their index, so factorCounts still lines up with varList.
        writeDataFieldElement(xmlWriter, varList.getVar(i),
              factorCounts != null ? factorCounts.get(i) : null);
      }
      //write end DataDictionary tag
      xmlWriter.writeEndElement();      
    }      
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }    
  }
  /**
   * Counts the variables that writeDataFieldElement skips. This rule must stay in step with that
   * method.
   */
  private static int filteringCount(VarList varList) {
    int result=0;
    for (Variable var : varList) {
      //handle Unknown and Typeless measure
      if(var.getMeasureLevel() == MeasureLevel.Unknown ||var.getMeasureLevel() ==  MeasureLevel.Typeless)
      {
        result++;
      }
    }
    return result;
  }

  public static void writeDataFieldElement(
        XMLStreamWriter xmlWriter,
        Variable var)
  {
    writeDataFieldElement(xmlWriter, var, null);
  }
  
  /**
   * Writes nothing for Unknown or Typeless measures. Within the element the order is fixed: the
   * interval or invalid-range extension comes first, then the flag true-value extension and the
   * valid categories (categorical only), then the missing values.
   */
  public static void writeDataFieldElement(
        XMLStreamWriter xmlWriter,
        Variable var,
        double[] counts)
  {
    //handle Unknown and Typeless measure
    if(var.getMeasureLevel() == MeasureLevel.Unknown ||var.getMeasureLevel() ==  MeasureLevel.Typeless)
    {
      return;
    }
    
    Encoder encoder = var.getEncoder();
    try
    {
      //write start DataField tag
      xmlWriter.writeStartElement("DataField");
      //write attributes
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", var.getName());
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "displayName", var.getLabel());
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "optype", toFieldOptype(var));
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", toFieldDataType(var));
      if(encoder != null){
        writeFieldIntervalValueElements(xmlWriter,encoder);
        // flag type extension tag
        if (var.isCategorical()) {
          writeFlagTypeTrueValueElement(xmlWriter,var);
          writeFieldValueElements(xmlWriter, encoder, counts);
        }
        
        writeFieldMissValueElements(xmlWriter,encoder);
      }
      //write end DataField tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  public static void writeTargetsElement(
        XMLStreamWriter xmlWriter,
        List<Variable> targets)
  {
    try{
      //write start Targets tag
      xmlWriter.writeStartElement("Targets");
      //write one by one
      for(Variable target : targets){
        writeTargetElement(xmlWriter, target);
      }
      //write end Targets tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  public static void writeTargetsElement(
        XMLStreamWriter xmlWriter,
        Variable target)
  {
    try{
      //write start Targets tag
      xmlWriter.writeStartElement("Targets");
      //write the single target
      writeTargetElement(xmlWriter, target);
      //write end Targets tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  /**
   * For a categorical target, one TargetValue is written per category index from 0 to
   * getNumOfCategories()-1. A continuous target gets only field and optype.
   */
  public static void writeTargetElement(
        XMLStreamWriter xmlWriter,
        Variable target)
  {
    try{
      //write start Target tag
      xmlWriter.writeStartElement("Target");
      //write attributes
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", target.getName());
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "optype", toFieldOptype(target));
      //write target values
      if(target.isCategorical()){
        Encoder encoder = target.getEncoder();
        if(encoder != null){
          int count = encoder.getNumOfCategories();
          for(int i = 0 ; i < count ; i++){
            //write start TargetValue tag, write target values for every category
            xmlWriter.writeStartElement("TargetValue");
            //target value's attributes
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", encoder.decode(i));
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "displayValue", encoder.getLabelOfValue(i));
            //write end TargetValue tag
            xmlWriter.writeEndElement();       
          }
        }    
      }
      //write end Target tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  /**
   * priorProbabilitys is read by category index, so when it is not null it must hold at least as
   * many entries as the encoder has categories.
   */
  public static void writeTargetElement(
        XMLStreamWriter xmlWriter,
        Variable target,
        List<Double> priorProbabilitys)
  {
    try{
      //write start Target tag
      xmlWriter.writeStartElement("Target");
      //write attributes
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", target.getName());
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "optype", toFieldOptype(target));
      //write target values
      if(target.isCategorical()){
        Encoder encoder = target.getEncoder();
        if(encoder != null){
          int count = encoder.getNumOfCategories();
          for(int i = 0 ; i < count ; i++){
            //write start TargetValue tag, write target values for every category
            xmlWriter.writeStartElement("TargetValue");
            //target value's attributes
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", encoder.decode(i));
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "displayValue", encoder.getLabelOfValue(i));
            if(priorProbabilitys != null)
              XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "priorProbability", priorProbabilitys.get(i));
            //write end TargetValue tag
            xmlWriter.writeEndElement();       
          }
        }    
      }
      //write end Target tag
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  /**
   * write Binning rule
   * @param xmlWriter
   * @param varName binning variable's name
   * @param varLabel binning variable's label
   * @param orgName original variable's name
   * @param cutPoints cutpoints
   */
  public static void writeBinningRule(
    XMLStreamWriter xmlWriter,
    String varName,
    String varLabel,
    String orgName,
    double[] cutPoints)
  {
    try
    {
      //write DerivedField Tag      
      xmlWriter.writeStartElement("DerivedField");
      writeDerivedFieldAttributes(xmlWriter, varName, varLabel,
            MeasureLevel.Ordinal, VariableStorage.Integer, null);
      
      //write Discretize Tag
      xmlWriter.writeStartElement("Discretize");
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", orgName);
      
      int i = 0;
      for(i = 0;i<= cutPoints.length;i++){
        if(i==0){
          // The first bin has no left margin, and writeIntervalElement omits a null margin through
          // writeAttributeIfNotEmpty.
          buildDiscreteBin(xmlWriter, i,"openClosed", null, cutPoints[i]);
        }
        else if(i==cutPoints.length){
          // The last bin is openOpen with no right margin, so it covers everything above the final
          // cut point.
          buildDiscreteBin(xmlWriter, i, "openOpen",cutPoints[i-1], null);
        }
        else{           
          buildDiscreteBin(xmlWriter, i, "openClosed", cutPoints[i-1], cutPoints[i]);
        }   
      }
      xmlWriter.writeEndElement();
      
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
    }
  }
  
  /**
   * Writes one row per map entry, in the map's own iteration order. Keys and values are written
   * with toString(), so neither may be null.
   */
  public static void writeInlineTable(
	    XMLStreamWriter outputWriter,
	    Map<?, ?> mapValues, 
	    String keyName, 
	    String valueName)
  {
    try
    {
	  outputWriter.writeStartElement("InlineTable");
	  
	  for (Map.Entry<?, ?> entry : mapValues.entrySet())
	  {
	    outputWriter.writeStartElement("row");
	
	    outputWriter.writeStartElement(keyName);
	    outputWriter.writeCharacters(entry.getKey().toString());
	    outputWriter.writeEndElement();
	    
        outputWriter.writeStartElement(valueName);
	    outputWriter.writeCharacters(entry.getValue().toString());
	    outputWriter.writeEndElement();
	    
	    outputWriter.writeEndElement();
	  }
	  
      outputWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
    }
  }

  
  /**
   * write DerivedField attributes 
   * @param xmlWriter
   * @param name
   * @param storage
   */
  public static void writeDerivedFieldAttributes(
        XMLStreamWriter xmlWriter,
        String name,
        String label,
        MeasureLevel measure,
        VariableStorage storage,
        DateTimeType dateTimeType)
  {
    //write attributes
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "displayName", label);
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "optype", 
      PMMLHelper.toFieldOptype(measure, storage));
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", 
      PMMLHelper.toFieldDataType(storage, dateTimeType));
  } 
  
  /**
   * build DiscretizeBin item.
   * @param xmlWriter Writer
   * @param binValue bin value
   * @param closure closure
   * @param left LeftMargin
   * @param right RightMargin
   */
  public static void buildDiscreteBin(
    XMLStreamWriter xmlWriter,
    int binValue,
    String closure, Double left, Double right)
  {
    try
    {
      //write DiscretizeBin Tag
      xmlWriter.writeStartElement("DiscretizeBin");
      
      //write bin attributes
      XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "binValue", binValue);
      
      //write Interval Tag
      writeIntervalElement(xmlWriter, closure, left, right);
      
      //write end DiscretizeBin tag
      xmlWriter.writeEndElement();      
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_EXPORT_ERROR);
    }     
  }
  
  /**
   * Transform an Analytic Cloud internal measure level and storage type to a PMML optype.
   * @param measure MeasureLevel, Analytic Cloud internal measure level type.
   * @param storage VariableStorage, used when the measure level gives no optype.
   * @return String, PMML optype.
   */
  public static String toFieldOptype(MeasureLevel measure, VariableStorage storage)
  {
    String pmmlStr = "continuous";
    
    if (measure == MeasureLevel.Continuous)
      pmmlStr = "continuous";
    else if (measure == MeasureLevel.Ordinal)
      pmmlStr = "ordinal";
    else if(measure == MeasureLevel.Nominal || measure == MeasureLevel.Flag)
      pmmlStr = "categorical";
    else
    {
      if (VariableStorage.isNumeric(storage) || VariableStorage.isDateTime(storage))
        pmmlStr = "continuous";
      else if (VariableStorage.isString(storage))
        pmmlStr = "categorical";
    }
   
    return pmmlStr;
  }
  
  /**
   * Transform an Analytic Cloud internal storage type to a PMML datatype.
   * @param vstorage VariableStorage, Analytic Cloud internal storage type.
   * @param dttime DateTimeType, date/time kind for date, time and timestamp storage.
   * @return String, PMML datatype.
   */
  public static String toFieldDataType(VariableStorage vstorage, DateTimeType dttime)
  {
    String sdataType = "integer";
    if (vstorage == VariableStorage.String)
      sdataType = "string";
    else if(vstorage == VariableStorage.Integer)
      sdataType = "integer";
    else if (vstorage == VariableStorage.Real)
      sdataType = "double";
    else if (vstorage == VariableStorage.Date)
    {
      if(dttime == DateTimeType.Unknown)
      {
        sdataType = "dateDaysSince[1970]";
      }
      else if(dttime == DateTimeType.Date)
      {
        sdataType = "date";
      }  
      else if(dttime == DateTimeType.DateDaysSince_0)
      {
        sdataType = "dateDaysSince[0]";
      }
      else if(dttime == DateTimeType.DateDaysSince_1960)
      {
        sdataType = "dateDaysSince[1960]";
      }
      else if(dttime == DateTimeType.DateDaysSince_1970)
      {
        sdataType = "dateDaysSince[1970]";
      }
      else if(dttime == DateTimeType.DateDaysSince_1980)
      {
        sdataType = "dateDaysSince[1980]";
      }
    }
    else if (vstorage == VariableStorage.Time)
    {
      if(dttime == DateTimeType.Unknown)
      {
        sdataType = "timeSeconds";
      }
      else if(dttime == DateTimeType.Time)
      {
        sdataType = "time";
      }  
      else if(dttime == DateTimeType.TimeSeconds)
      {
        sdataType = "timeSeconds";
      }
    }
    else if (vstorage == VariableStorage.Timestamp)
    {
      if(dttime == DateTimeType.Unknown)
      {
        sdataType = "dateTimeSecondsSince[1970]";
      }
      else if(dttime == DateTimeType.Datetime)
      {
        sdataType = "dateTime";
      }  
      else if(dttime == DateTimeType.DateTimeSecondsSince_0)
      {
        sdataType = "dateTimeSecondsSince[0]";
      }
      else if(dttime == DateTimeType.DateTimeSecondsSince_1960)
      {
        sdataType = "dateTimeSecondsSince[1960]";
      }
      else if(dttime == DateTimeType.DateTimeSecondsSince_1970)
      {
        sdataType = "dateTimeSecondsSince[1970]";
      }
      else if(dttime == DateTimeType.DateTimeSecondsSince_1980)
      {
        sdataType = "dateTimeSecondsSince[1980]";
      }
    }
    return sdataType;
  }
  
  /**
   * write flagTypeTrue extension value for categorical variable 
   * @param xmlWriter
   * @param var
   */
  private static void writeFlagTypeTrueValueElement(
        XMLStreamWriter xmlWriter,
        Variable var)
  {
    // Only flag variables get this extension. The true value is written as the DataVal itself
    // through writeExtensionElement.
    if(var.isFlag()){
      Encoder encoder = var.getEncoder();
      DataVal dataval = encoder.getTrueValue();
      if(dataval != null){
        writeExtensionElement(xmlWriter,"qualara.com",
              "flagTypeTrueValue",dataval);   
      }
    }
  }
  
  /**
   * write Value elements, for value & displayValue & property
   * @param xmlWriter
   * @param encoder
   * @param counts category counts, categories with no positive count are skipped
   */
  private static void writeFieldValueElements(
        XMLStreamWriter xmlWriter,
        Encoder encoder,
        double[] counts)
  {
    int icount = encoder.getNumOfCategories();
    for (int i = 0; i < icount;i++){
      // A category is skipped only when it has a count at or below zero. A null array, an index
      // beyond the array, or a NaN count (the negated test lets NaN through) still writes the
      // category.
      if (counts == null  || i >= counts.length || !(counts[i] <= 0 ))
      {
        writeValueElement(xmlWriter,encoder.decode(i),
              encoder.getLabelOfValue(i),"valid");
      }
    }    
  }
  
  /**
   * write missing Value elements, for value & displayValue & property
   * @param xmlWriter
   * @param encoder
   */
  private static void writeFieldMissValueElements(
        XMLStreamWriter xmlWriter,
        Encoder encoder)
  {
    // Values and labels are paired by position. When the lists differ in length, the extra entries
    // of the longer one are dropped, and a null list writes nothing.
    List<DataVal> values = encoder.getMissingValues();
    List<String> labels = encoder.getMissingValueLabels();
    if(values != null && labels != null){
      Iterator<DataVal> value_it = values.iterator();
      Iterator<String> label_it = labels.iterator();
      while(value_it.hasNext() && label_it.hasNext()){
        writeValueElement(xmlWriter,value_it.next(),
              label_it.next(),"missing");        
      }
    }
  }
  
  /**
   * write Extension elements for range of invalid value extension
   * @param xmlWriter
   * @param leftMargin
   * @param rightMargin
   */
  private static void writeExtInvalidRangeElement(
        XMLStreamWriter xmlWriter,
        double leftMargin,double rightMargin)
  {
    writeExtensionElement(xmlWriter, "qualara.com",
      "invalidRangeLower", Double.toString(leftMargin));
    writeExtensionElement(xmlWriter, "qualara.com",
      "invalidRangeUpper", Double.toString(rightMargin));
  }
  
  /**
   * write Interval Value elements, for closure, leftMargin & rightMargin
   * @param xmlWriter
   * @param encoder
   */
  private static void writeFieldIntervalValueElements(
        XMLStreamWriter xmlWriter,
        Encoder encoder)
  {
    List<Interval> intervals = encoder.getMissingIntervals();
    if(intervals != null)
    {
      boolean bextension = false;
      boolean bleft = true;
      boolean bright = true;
      double dleftMargin = Double.NEGATIVE_INFINITY;
      double drightMargin = Double.POSITIVE_INFINITY;
      
      if(intervals.size() == 1)
      {
        Interval itv = intervals.get(0);
        if(itv != null)
        {
          bleft = itv.isLowEndIncluded();
          bright = itv.isHighEndIncluded();
          dleftMargin = itv.getMin();
          drightMargin = itv.getMax();
          
          // A bounded missing range such as [2, 4] leaves valid values on both sides, which one
          // Interval cannot express.
          if(dleftMargin != Double.NEGATIVE_INFINITY && drightMargin != Double.POSITIVE_INFINITY){
            bextension = true;
          }
          else if( dleftMargin == Double.NEGATIVE_INFINITY){
            bleft = !bright;
            bright = false;
            dleftMargin = drightMargin;
            drightMargin = Double.POSITIVE_INFINITY;
          }
          else if(drightMargin == Double.POSITIVE_INFINITY){
            bright = !bleft;
            bleft = false;
            drightMargin = dleftMargin;
            dleftMargin = Double.NEGATIVE_INFINITY;
          }
        }
      }
      else if(intervals.size() == 2)
      {
        Interval itv1 = intervals.get(0);
        Interval itv2 = intervals.get(1);
        if(itv1 != null && itv2 != null)
        {
          // Two missing tails such as (-inf, 0) and (10, +inf) give valid [0, 10]. The order of
          // the two intervals is decided by their margins rather than by list position.
          if(itv1.getMax() < itv2.getMin())
          {
            bleft = !itv1.isHighEndIncluded();
            bright = !itv2.isLowEndIncluded();
            dleftMargin = itv1.getMax();
            drightMargin = itv2.getMin();            
          }
          else
          {
            bleft = !itv2.isHighEndIncluded();
            bright = !itv1.isLowEndIncluded();
            dleftMargin = itv2.getMax();
            drightMargin = itv1.getMin();
          }
        }
      }
      if(!bextension)
      {
        String sclosure = toIntervalClosure(bleft,bright);
        writeIntervalElement(xmlWriter, sclosure, dleftMargin, drightMargin);
      }
      else{
        //write to PMML extensions
        writeExtInvalidRangeElement(xmlWriter, dleftMargin, drightMargin);
      }
    }
  }
  
  /**
   * Transform a variable's measure level to a PMML optype.
   * @param var
   * @return
   */
  public static String toFieldOptype(Variable var)
  {
    return toFieldOptype(var.getMeasureLevel(),var.getStorage());
  }
  
  /**
   * Transform an variable type to a PMML datatype.
   * @param var Variable, spss variable.
   * @return String. PMML data type string.
   */
  public static String toFieldDataType(Variable var)
  {
    VariableStorage vstorage = var.getStorage();
    DateTimeType dttime = var.getDateTimeType();
    return toFieldDataType(vstorage, dttime);
  }
  
  /**
   * Maps the two inclusion flags to a PMML closure name; the default is closedClosed.
   */
  private static String toIntervalClosure(boolean bleft,boolean bright)
  {
    String sclosure = "closedClosed";
    if(!bleft && bright){
      sclosure = "openClosed";
    }
    else if(!bleft && !bright){
      sclosure = "openOpen";
    }
    else if(bleft && !bright){
      sclosure = "closedOpen";
    }
    return sclosure;  
  }
    
  /**
   * Create a new varList from a XML stream reader.
   * @param xmlReader XMLStreamReader, the XML stream reader.
   * @param version String, PMML version string.
   * @return VarList, the new created VarList.
   */
  public static VarList createVarList(XMLStreamReader xmlReader, String version)
  {
    VarList newVarList = null;
    try
    {
      // Creates varList element if DataDictionary starts
      if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("DataDictionary"))
      {
        newVarList = new VarList();
        //older PMML versions may omit the dataType attribute
        boolean brequired = isRequiredOfDataType(version);
        int ievent = 0;
        String stag = null;
        boolean bfinish = false;

        // Creates the variables
        while (!bfinish)
        {
          ievent = XMLHelper.nextTag(xmlReader);
          stag = xmlReader.getLocalName();
          if ((ievent == XMLStreamReader.END_ELEMENT && stag.equals("DataDictionary"))
            || ievent == XMLStreamReader.END_DOCUMENT)
          {
            bfinish = true;
          }

          else if (ievent == XMLStreamReader.START_ELEMENT)
          {
            if (stag.equals("DataField"))
            {
              newVarList.addVar(createVariable(xmlReader,brequired,version));
            }
          }

        }
      }
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e,ACMessages.PMML_PARSE_ERROR);
    }
    return newVarList;
  }
  
  /**
   * If no dataType, should test x-storageType, then ok
   * @param version
   * @return
   */
  private static boolean isRequiredOfDataType(String version)
  {
    boolean brequired = true;
    if(version.equals("3.1")
          || version.equals("3.0")
          || version.equals("2.1")
          || version.equals("2.0")
          || version.equals("1.1"))
    {
      brequired = false;
    }
    return brequired;
  }
  
  /**
   * Create a new variable.
   * @param xmlReader XMLStreamReader, the XML stream reader.
   * @param brequired boolean, whether the dataType attribute is required.
   * @param version String, PMML version string.
   * @return Variable, the new create variable.
   */
  private static Variable createVariable(XMLStreamReader xmlReader,boolean brequired,String version)
  {
    Variable newVar = null;
    String stag = xmlReader.getLocalName();
    String sname;
    String soptype;
    String sdatatype;
    String slabel;
    MeasureLevel emlevel;
    
    if (stag.equals("DataField"))
    {
      sname = XMLHelper.getAttributeValue(xmlReader, "name");
      if (sname == null)
      {
        throw new ACException(ACMessages.PMML_DATAFIELD_MISSED_NAME);
      }
      // Not required by spec label, or display name.
      slabel = XMLHelper.getAttributeValue(xmlReader, "displayName");
      if (slabel == null)
        slabel = sname;

      soptype = XMLHelper.getAttributeValue(xmlReader, "optype");
      if (soptype == null)
      {
        throw new ACException(ACMessages.PMML_DATAFIELD_MISSED_OPTYPE, sname);
      }

      emlevel = toVariableMeasure(soptype);
      if (emlevel == MeasureLevel.Unknown)
      {
        throw new ACException(ACMessages.PMML_DATAFIELD_INVALID_OPTYPE, sname);
      }
      sdatatype = XMLHelper.getAttributeValue(xmlReader, "dataType");
      if(sdatatype == null && brequired)
      {
        throw new ACException(ACMessages.PMML_DATAFIELD_MISSED_DATATYPE, sname);
      }
      // When dataType is absent, any x-storageType other than "string" becomes "double". With
      // neither attribute, versions 2.0, 2.1 and 3.0 fail, while 1.1 and 3.1 go on with a null
      // dataType, which handleDataType stores as integer.
      if(sdatatype == null && !brequired)
      {
        String xstorageType = XMLHelper.getAttributeValue(xmlReader, "x-storageType");
        if(xstorageType != null)
        {
          sdatatype = "double";
          if(xstorageType.equals("string")){
            sdatatype = "string";
          }
        }
        else if(0 == version.compareTo("2.0") ||
                0 == version.compareTo("2.1") ||
                0 == version.compareTo("3.0")){
          // PMML 2.0, 2.1 and 3.0 need a dataType or x-storageType attribute
          throw new ACException(ACMessages.NO_DATATYPE_NO_SUPORT,version);
        }
      }
      newVar = new Variable(sname, slabel, emlevel);
      if (newVar != null)
      {
        // This is an initial setting of variable storage type based on the data
        // type. However, this variable storage may be modified for days formats,
        // timestamp formats or time formats.
        handleDataType(sdatatype, newVar); 
        // The DataField element may contain sub-elements. Handles these sub-elements.
        handleDataField(xmlReader, newVar);
      }
    }
    return newVar;
  }
  
  
  /**
   * Transform a string value to variable's DataVal.
   * @param var Variable, the variable the value belongs to.
   * @param val String, string value to be transformed.
   * @return DataVal, data value.
   */
  private static DataVal toDataVal(Variable var, String val)
  {
    return var.toDataVal(val);
  }
  
  /**
   * Transform  PMML optype attribute value to internal Measure level. 
   * Possible PMML optype values: continuous, categorical, ordinal. 
   * @param optype String, PMML optype attribute value.
   * @return MeasureLevel, Analytic Cloud internal measure level.
   */
  public static MeasureLevel toVariableMeasure(String optype)
  {
    MeasureLevel mlevel = MeasureLevel.Unknown;
    if (optype.equals("continuous"))
    {
      mlevel = MeasureLevel.Continuous;
    }
    else if (optype.equals("categorical"))
    {
      mlevel = MeasureLevel.Nominal;
    }
    else if (optype.equals("ordinal"))
    {
      mlevel = MeasureLevel.Ordinal;
    }
    return mlevel;
  } 

  /**
   * Set the variable's storage type, and date/time type where it applies, from the PMML datatype.
   * @param datatype String, PMML datatype attribute value.
   * @param newVar Variable, the variable to update.
   */
  public static void handleDataType(String datatype, Variable newVar)
  {
    // Sets up the store type for further adjustment.
    VariableStorage vstorage = VariableStorage.Integer;
    if (datatype != null)
    {
      if (datatype.equals("string"))
      {
        vstorage = VariableStorage.String;
      }
      else if (datatype.equals("integer"))
      {
        vstorage = VariableStorage.Integer;
      }
      else if ((datatype.equals("float") || datatype.equals("double")))
      {
        // float & double all transform to double
        vstorage = VariableStorage.Real;
      }
      else if (datatype.equals("boolean"))
      {
        vstorage = VariableStorage.Integer;
      }
      else if (datatype.equals("date")
            || datatype.equals("dateDaysSince[0]")
            || datatype.equals("dateDaysSince[1960]")
            || datatype.equals("dateDaysSince[1970]")
            || datatype.equals("dateDaysSince[1980]"))
      {
        vstorage = VariableStorage.Date;
        DateTimeType dttype = DateTimeType.Date;
        if(datatype.equals("dateDaysSince[0]")) {
          dttype = DateTimeType.DateDaysSince_0;
        }
        else if(datatype.equals("dateDaysSince[1960]")){
          dttype = DateTimeType.DateDaysSince_1960;
        }
        else if(datatype.equals("dateDaysSince[1970]")){
          dttype = DateTimeType.DateDaysSince_1970;
        }
        else if(datatype.equals("dateDaysSince[1980]")){
          dttype = DateTimeType.DateDaysSince_1980;
        }
        newVar.setDateTimeType(dttype);
      }
      else if (datatype.equals("time")
            || datatype.equals("timeSeconds"))
      {
        vstorage = VariableStorage.Time;
        DateTimeType dttype = DateTimeType.Time;
        if(datatype.equals("timeSeconds")) {
          dttype = DateTimeType.TimeSeconds;
        }
        newVar.setDateTimeType(dttype);
      }
      else if (datatype.equals("dateTime")
            || datatype.equals("dateTimeSecondsSince[0]")
            || datatype.equals("dateTimeSecondsSince[1960]")
            || datatype.equals("dateTimeSecondsSince[1970]")
            || datatype.equals("dateTimeSecondsSince[1980]"))
      {
        vstorage = VariableStorage.Timestamp;
        DateTimeType dttype = DateTimeType.Datetime;
        if(datatype.equals("dateTimeSecondsSince[0]")) {
          dttype = DateTimeType.DateTimeSecondsSince_0;
        }
        else if(datatype.equals("dateTimeSecondsSince[1960]")){
          dttype = DateTimeType.DateTimeSecondsSince_1960;
        }
        else if(datatype.equals("dateTimeSecondsSince[1970]")){
          dttype = DateTimeType.DateTimeSecondsSince_1970;
        }
        else if(datatype.equals("dateTimeSecondsSince[1980]")){
          dttype = DateTimeType.DateTimeSecondsSince_1980;
        }
        newVar.setDateTimeType(dttype);
      }
      else
      {
        // unrecognised datatype keeps integer storage with unknown date/time type
        newVar.setDateTimeType(DateTimeType.Unknown);
      }
    }
    newVar.setStorage(vstorage);
  } 
  
  /**
   * The DataField may contain sub-elements, Value for value domain, Interval for interval domain.
   * Flag type may be set for some categorical variables.  
   * @param xmlReader XMLStreamReader, the XML stream reader.
   * @param newVar variable, variable to be completely created.
   */
  private static void handleDataField(XMLStreamReader xmlReader, Variable newVar)
  {
    Encoder encoder = null;
    if (newVar.isContinuous())
    {
      encoder = EncoderFactory.newContEncoder();
      newVar.setEncoder(encoder);
    }
    else if (newVar.isCategorical())
    {
      encoder = EncoderFactory.newCatEncoder();
      newVar.setEncoder(encoder);
    }
    if (encoder != null)
    {
      encoder.setConsiderInvalidValue(true);
    }
    boolean bflag = false;
    boolean bflagtrue = false;
    String  flagtruevalue = null;
    boolean blower = false;
    boolean bupper = false;
    double drangelower = Double.NEGATIVE_INFINITY;
    double drangeupper = Double.POSITIVE_INFINITY;
    // Parses non-empty sub-elements.
    int ievent = 0;
    String stag = null;
    boolean bfinish = false;
    boolean hasInterval = false;// set once an Interval element is seen
    ArrayList<Interval> validIntervals = null; // it used for valid interval 
    
    try
    {
      while (!bfinish)
      {
        ievent = XMLHelper.nextTag(xmlReader);
        stag = xmlReader.getLocalName();
        if (ievent == XMLStreamReader.END_ELEMENT && stag.equals("DataField"))
        {
          bfinish = true;
          // Intervals are applied only when the DataField closes, once all of its Value and
          // Interval children are known.
          if(hasInterval){
            saveDataInterval(validIntervals, newVar);
          }
        }
        else if (ievent == XMLStreamReader.START_ELEMENT)
        {
          if (stag.equals("Value"))
          {
            // Only a Value after the first Interval sees hasInterval=true. A valid Value that
            // comes earlier is stored as a labelled category, so the order of children changes the
            // result.
            handleDataValue(xmlReader, newVar, hasInterval, validIntervals);
          }
          else if (stag.equals("Interval"))
          {
            if (validIntervals == null) {
              validIntervals = new ArrayList<Interval>();
            }
            handleDataInterval(xmlReader,validIntervals);
            hasInterval = true;
          }
          // PASW extension which identifies it's a flag type.
          else if (stag.equals("Extension"))
          {
            boolean bHandled = false;
            String sname = XMLHelper.getAttributeValue(xmlReader, "name");
            // x-measure is handled for pre-3.2 compatible
            String svalue = XMLHelper.getAttributeValue(xmlReader, "value");
            String sextender = XMLHelper.getAttributeValue(xmlReader, "extender");
            // Recognised extensions are not skipped here. Their end tags are simply passed over by
            // the nextTag loop, and only unrecognised or incomplete ones are skipped whole.
            if (sname != null && svalue != null && sextender != null) {
              bHandled = true;
              if(isFlagOfXMeasure(sname,sextender,svalue)){
                bflag = true;
              }
              else if(isFlagTypeTrueValue(sname,sextender)){
                bflagtrue = true;
                flagtruevalue = svalue;
              }
              else if(isInvalidRangeLower(sname,sextender)){
                blower = true;
                // Double.valueOf throws NumberFormatException on text that is not a number, and
                // that exception is not turned into a PMML parse error.
                drangelower = Double.valueOf(svalue);
              }
              else if(isInvalidRangeUpper(sname,sextender)){
                bupper = true;
                drangeupper = Double.valueOf(svalue);
              }
              else if(isSelfLearningTarget(sname,sextender,svalue)){
                newVar.setExtensionInfo("isSelfLearningTarget");
              }
              else{
                bHandled = false;
              }
            }
            if(!bHandled){
              skipExtension(xmlReader);
            }
          }
        } 
      }
      
      // A flag marker overrides the true-value extension, and either one overrides the
      // invalid-range extensions, which are then ignored.
      if(bflag){
        newVar.setMeasureLevel(MeasureLevel.Flag);
      }
      else if(bflagtrue){
        newVar.setMeasureLevel(MeasureLevel.Flag);
        encoder.setTrueValue(newVar.toDataVal(flagtruevalue));        
      }
      else if ((blower || bupper) ){
        // A bound that was not given stays infinite and is marked as not included, so only the
        // bounds that were supplied close the range.
        Interval rangeofext = new Interval(drangelower, drangeupper, blower, bupper);
        encoder.addMissingInterval(rangeofext);
      }
      //change valid values empty
      if (newVar.isCategorical())
      {
        ((CategoricalEncoder)encoder).setValidValuesEmpty(encoder.getNumOfCategories() == 0);
      } 
    }
    catch (XMLStreamException e)
    {
      throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    }
  }

  /**
   * Requires all three of the exact name, value "true" and extender "qualara.com".
   */
  private static boolean isSelfLearningTarget(String sname, String sextender, String svalue) {
    return "isSelfLearningTarget".equals(sname)
        && "true".equals(svalue)
        && "qualara.com".equals(sextender);
  }

  /**
   * write Intervals stored in validIntervals to the var's encoder
   * @param validIntervals
   * @param newVar
   */
  public static void saveDataInterval(ArrayList<Interval> validIntervals, Variable newVar){
    Encoder encoder = newVar.getEncoder();
    for(Interval inv : validIntervals){
      encoder.addValidInterval(inv);
    }
  }
  /**
   * Merge overlapping intervals until no more merges happen, return the merged intervals.
   * @param validIntervals
   * @return
   */
  private static ArrayList<Interval> mergeIntervals(ArrayList<Interval> validIntervals){
    ArrayList<Interval> res = new ArrayList<Interval>();
    boolean changeFlag = true;
    boolean merged = true;
    while(changeFlag){
      changeFlag = false;
      for(Interval one: validIntervals){
        if(res.size() == 0) res.add(one);
        else {
          merged = false;
          for(Interval inner: res){
            if(inner.merge(one)){
              merged = true;
              changeFlag = true;
              break;
            }
          }
          if( ! merged) res.add(one);
        }
      }
      if(changeFlag){
        validIntervals.clear();
        validIntervals.addAll(res);
        res.clear();        
      }
    }
    return res;
  }
  /**
   * get invalid Interval List from valid Intervals
   * @param validIntervals
   * @return
   */
  public static ArrayList<Interval> getInvalidIntervals(ArrayList<Interval> validIntervals){
    ArrayList<Interval> res = new ArrayList<Interval>();
    //mergeIntervals
    ArrayList<Interval> mergedValid = mergeIntervals(validIntervals);
    //sort mergedValid
    for(Interval one: mergedValid){
      int ind = 0;
      // An insertion sort on getMin. Intervals with equal minimums keep their earlier order.
      while((ind < res.size()) && (! (one.getMin() < res.get(ind).getMin()))){
        ind++;
      }
      res.add(ind, one);
    }
    mergedValid.clear();
    mergedValid.addAll(res);
    res.clear(); // empty the res
    
    //get invalid ranges one by one based on min max from MergedValid Intervals
    Interval last = null;
    for(Interval thisOne: mergedValid){
      if(last == null){
        last = thisOne;
        if(thisOne.getMin() == Double.NEGATIVE_INFINITY) continue;
        // The gap's inclusion is the opposite of the neighbouring valid end: a valid interval that
        // starts closed at 0 leaves the gap open at 0.
        res.add(new Interval(Double.NEGATIVE_INFINITY, thisOne.getMin(),true, ! thisOne.isLowEndIncluded()));
      }
      else{
        res.add(new Interval(last.getMax(), thisOne.getMin(), ! last.isHighEndIncluded(), ! thisOne.isLowEndIncluded()));
        last = thisOne;
      }
    }
    // Adds a top gap only when the last valid interval ends below +inf. An empty input gives an
    // empty result.
    if( !(last == null || last.getMax() == Double.POSITIVE_INFINITY))
      res.add(new Interval(last.getMax(), Double.POSITIVE_INFINITY, ! last.isHighEndIncluded(), true));
    
    return res;
  }
  
  /**
   * Handles the value from the Value XML element.
   * @param xmlReader XMLStreamReader, the XML stream reader.
   * @param newVar variable, variable is to be completed created.
   * @param hasInterval whether an Interval element was already seen
   * @param validInterval list collecting valid intervals
   */
  private static void handleDataValue(XMLStreamReader xmlReader, Variable newVar, boolean hasInterval, ArrayList<Interval> validInterval)
  {
    // Handles a Value XML element.  
    String svalue = XMLHelper.getAttributeValue(xmlReader, "value");
    // The value attribute must exist.
    if (svalue == null)
    {
      throw new ACException(ACMessages.PMML_VALUE_MISSED_VALUE);
    }

    // The displayValue attribute is optional.
    String sdisplayValue = XMLHelper.getAttributeValue(xmlReader, "displayValue");

    // The property attribute is optional, default is "valid".
    String sproperty = XMLHelper.getAttributeValue(xmlReader, "property");
    if (sproperty == null)
    {
      sproperty = "valid";
    }

    Encoder encoder = newVar.getEncoder();
    // Handles value, missing value or invalid value.
    if(sproperty.equals("valid"))
    {
      //add trim
      double code = encoder.encode(toDataVal(newVar,trimEnd(svalue)));
      //if valid intervals exist, the value is added to the valid interval list instead of the valid values list
      if (!MissingValue.isMissing(code))
        if (hasInterval) {
          // The value's code is stored as the point interval [code, code], so it stays valid next
          // to the ranges that the Interval elements declare.
          validInterval.add(new Interval(code, code, true, true));
        } else {// Set the value labels. no valid Interval exists
          encoder.setLabelOfValue((int)code, sdisplayValue);
          encoder.setHasValueListTag(true);
        }
    }
    else if(sproperty.equals("missing")){
      encoder.addMissingValue(toDataVal(newVar,svalue), sdisplayValue);
    }
    else if(sproperty.equals("invalid")){
      encoder.addInvalidValue(toDataVal(newVar,svalue), sdisplayValue);
    }
  }
  
  
  /**
   * Handles the interval from the Interval XML element.
   * @param xmlReader XMLStreamReader, the XML stream reader.
   * @param intervals list the parsed interval is added to
   */
  public static void handleDataInterval(XMLStreamReader xmlReader, ArrayList<Interval> intervals)
  {
    //The closure attribute is required.
    String sclosure = XMLHelper.getAttributeValue(xmlReader, "closure");
    if (sclosure == null)
    {
      throw new ACException(ACMessages.PMML_INTERVAL_MISSED_CLOSURE);
    }
    boolean blowEnd = false;
    boolean bhighEnd = false;
    if(sclosure.equals("openClosed")){
      blowEnd = false;
      bhighEnd = true;
    }
    else if(sclosure.equals("openOpen")){
      blowEnd = false;
      bhighEnd = false;
    }
    else if(sclosure.equals("closedOpen")){
      blowEnd = true;
      bhighEnd = false;
    }
    else if(sclosure.equals("closedClosed")){
      blowEnd = true;
      bhighEnd = true;
    }

    // Negative infinity and positive infinity are the default values for the left and
    // right margins.
    double DMIN = Double.NEGATIVE_INFINITY;
    double DMAX = Double.POSITIVE_INFINITY;
      
    // The left margin is optional with default value of negative infinity
    // and it must be number.
    String sleftMargin = XMLHelper.getAttributeValue(xmlReader, "leftMargin");
    Double dLeft = (Double) XmlUtils.valueOrNull(sleftMargin,Double.class);
    if (sleftMargin == null)
    {
      dLeft = Double.NEGATIVE_INFINITY;
    }

    // The right margin is optional with default value of positive infinity
    // and it must be number.
    String srightMargin = XMLHelper.getAttributeValue(xmlReader, "rightMargin");
    Double dRight = (Double) XmlUtils.valueOrNull(srightMargin,Double.class);
    if (srightMargin == null)
    {
      dRight = Double.POSITIVE_INFINITY;
    }
    // save the value to the intervals arraylist
    intervals.add(new Interval(dLeft, dRight, blowEnd, bhighEnd));
  }
  /**
   * Handles the interval from the Interval XML element, adding the ranges outside it as missing intervals.
   * @param xmlReader XMLStreamReader, the XML stream reader.
   * @param newVar variable, variable is to be completed created.
   */
  private static void handleDataInterval(XMLStreamReader xmlReader, Variable newVar){
    //The closure attribute is required.
    String sclosure = XMLHelper.getAttributeValue(xmlReader, "closure");
    if (sclosure == null)
    {
      throw new ACException(ACMessages.PMML_INTERVAL_MISSED_CLOSURE);
    }
    boolean blowEnd = false;
    boolean bhighEnd = false;
    if(sclosure.equals("openClosed")){
      blowEnd = true;
      bhighEnd = false;
    }
    else if(sclosure.equals("openOpen")){
      blowEnd = true;
      bhighEnd = true;
    }
    else if(sclosure.equals("closedOpen")){
      blowEnd = false;
      bhighEnd = true;
    }
    else if(sclosure.equals("closedClosed")){
      blowEnd = false;
      bhighEnd = false;
    }

    // Negative infinity and positive infinity are the default values for the left and
    // right margins.
    double DMIN = Double.NEGATIVE_INFINITY;
    double DMAX = Double.POSITIVE_INFINITY;
      
    // The left margin is optional with default value of negative infinity
    // and it must be number.
    String sleftMargin = XMLHelper.getAttributeValue(xmlReader, "leftMargin");
    Double dLeft = (Double) XmlUtils.valueOrNull(sleftMargin,Double.class);
    if (sleftMargin == null)
    {
      dLeft = Double.NEGATIVE_INFINITY;
    }

    // The right margin is optional with default value of positive infinity
    // and it must be number.
    String srightMargin = XMLHelper.getAttributeValue(xmlReader, "rightMargin");
    Double dRight = (Double) XmlUtils.valueOrNull(srightMargin,Double.class);
    if (srightMargin == null)
    {
      dRight = Double.POSITIVE_INFINITY;
    }

    Encoder encoder = newVar.getEncoder();
    if (dLeft != Double.NEGATIVE_INFINITY && dRight != Double.POSITIVE_INFINITY)
    {
      Interval lowInt = new Interval(Double.NEGATIVE_INFINITY, dLeft, true, blowEnd);
      encoder.addMissingInterval(lowInt);
      Interval highInt = new Interval(dRight, Double.POSITIVE_INFINITY, bhighEnd, true);
      encoder.addMissingInterval(highInt);
    }
    else if (dLeft == Double.NEGATIVE_INFINITY)
    {
      Interval lowInt = new Interval(dRight, Double.POSITIVE_INFINITY, bhighEnd, true);
      encoder.addMissingInterval(lowInt);
    }
    else if (dRight == Double.POSITIVE_INFINITY)
    {
      Interval highInt = new Interval(Double.NEGATIVE_INFINITY, dLeft, true, blowEnd);
      encoder.addMissingInterval(highInt);
    }
  }

  /**
   * Checks whether this is flag type 'x-measure' or 'measure' with extender 'spss' and value 'flag'.
   * @param name String, name for the extension.
   * @param extender String, extender for the extension.
   * @param value String, value for the extension.
   * @return boolean, return true if these are the flag setting, otherwise false. 
   */
  private static boolean isFlagOfXMeasure(String name, String extender, String value)
  {
    //For pre-3.2 compatible
    boolean result = (name.equals("x-measure") 
                      && extender.equals("spss") 
                      && value.equals("flag"))
                 ||  (name.equals("measure") 
                      && extender.equals("spss") 
                      && value.equals("flag"));   
    return result;
  }
  
  /**
   * Checks whether this is flag type 'flagTypeTrueValue' with extender 'spss.com'.
   * @param name String, name for the extension.
   * @param extender String, extender for the extension.
   * @return boolean, return true if these are the flag true value setting, otherwise false. 
   */
  private static boolean isFlagTypeTrueValue(String name, String extender)
  {
    return name.equals("flagTypeTrueValue") 
             && extender.equals("qualara.com");
  }
  
  /**
   * Checks whether this is invalidRangeLower type 'invalidRangeLower' with extender 'spss.com'.
   * @param name String, name for the extension.
   * @param extender String, extender for the extension.
   * @return boolean, return true if these are the lower range setting, otherwise false. 
   */
  private static boolean isInvalidRangeLower(String name, String extender)
  {
    return name.equals("invalidRangeLower") 
             && extender.equals("qualara.com");
  }
  
  /**
   * Checks whether this is invalidRangeUpper type 'invalidRangeUpper' with extender 'spss.com'.
   * @param name String, name for the extension.
   * @param extender String, extender for the extension.
   * @return boolean, return true if these are the upper range setting, otherwise false. 
   */
  private static boolean isInvalidRangeUpper(String name, String extender)
  {
    return name.equals("invalidRangeUpper") 
             && extender.equals("qualara.com");
  }
  
  /** 
   * Returns the string whose value is this string, with all trailing white space removed. 
   * @param str String.
   * @return String
   */ 
  public static String trimEnd(String str) { 
    if(str == null) return str;
    int last = str.length()-1; 
    int end = last; 
    int start = 0;
    while ((end >= start) && (str.charAt(end) <= ' ')) { 
      end--; 
    } 
    if ( (start == 0) && (end == last)) { 
      return str; 
    } 
    String result = str.substring(start, end+1); 
    if(result.equals("")) return str;
    return  result;
  }
	/**
	 * Write an InlineTable mapping every category except the last one to itself.
	 * @param xmlWriter
	 * @param orgFieldName
	 * @param fieldName
	 * @param var
	 */
	public static void writeRowElement(XMLStreamWriter xmlWriter, String orgFieldName, String fieldName, Encoder var) {
		try
		{
			// write start InlineTable tag
			xmlWriter.writeStartElement("InlineTable");
			int num = var.getNumOfCategories();
			for (int i = 0; i < num - 1; i++) {
				xmlWriter.writeStartElement("row");
				String text = var.decode(i).getUnderlyingValue().toString();
				// write original field column
				xmlWriter.writeStartElement(orgFieldName);
				xmlWriter.writeCharacters(text);
				xmlWriter.writeEndElement();
				// write new field column
				xmlWriter.writeStartElement(fieldName);
				xmlWriter.writeCharacters(text);
				xmlWriter.writeEndElement();
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
		} catch (Exception e)
		{
			// Catches every exception, not only XMLStreamException, so a failure in decode is also
			// reported as a PMML export error.
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}
}
