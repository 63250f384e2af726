package com.qualara.ac.acxml;

import com.qualara.ac.acbase.parameter.ParamFilter;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.variatedata.DataGroup;
import com.qualara.ac.acxml.variatedata.PMMLCounts;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.acxml.variatedata.XMLCoordinatesGroup;
import com.qualara.ac.acxml.variatedata.XMLCounts;
import com.qualara.ac.acxml.variatedata.XMLRecordInfo;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.xml.XmlUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class StatXMLHelper 
{
	
	/**
	 * writes the attributes of the StatXML element header
	 * @param	xmlWriter		The XMLStreamWriter which write to the file
	 */
	public static void writeStatXMLElementAttributes(XMLStreamWriter xmlWriter)
	{
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "version", "1.0");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns", "http://www.ibm.com/software/analytics/spss/xml/extension");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xsi:schemaLocation", "http://www.ibm.com/software/analytics/spss/xml/extension http://www.ibm.com/software/analytics/spss/xml/extension/StatXML_7.0.xsd");
	}
	
	/**
	 * creates the DataModel element in the StatXML file
	 * @param		xmlWriter		The XMLStreamWriter which write to the file
	 * @param		dataModel		The PMML Datamodel which might have the format and statistic fields
	 * 				
	 */
	public static void writeDataModelElement(XMLStreamWriter xmlWriter, DataModel dataModel)
	{
		// Every XMLStreamException in these writers is rethrown as an unchecked ACException with
		// the export message.
		try 
		{
			xmlWriter.writeStartElement("DataModel");
			XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getFieldFormats());
			XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getFieldGroups());   
			XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getRecordCounts());
			// Unlike the other parts, getFields is written without a null check, so it must be
			// non-null. The child order is fixed: formats, groups, record counts, fields,
			// summaries.
			dataModel.getFields().write(xmlWriter);
			XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getDataSummaries()); 
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * creates the BuildSettings element holding the Parameter elements in StatXML file.
	 * @param		xmlWriter		The XMLStreamWriter which write to the file
	 * @param		parameters		The List of parameters object.
	 * @param		filter			If non-null, only those parameters are accepted.
	 * @see			ParamFilter
	 */
	public static void writeBuildSettingsElement(XMLStreamWriter xmlWriter, Parameters parameters, ParamFilter filter) 
	{
		// A null filter accepts everything, which is delegated to the unfiltered overload.
		if (null == filter)
		{
			writeBuildSettingsElement(xmlWriter, parameters);
			return;
		}
		
		try 
		{
			xmlWriter.writeStartElement("BuildSettings");
			// The parameters are iterated twice, first to count them and then to write them. The
			// count attribute must be written before any child element, because StAX allows
			// attributes only right after the start tag. The iteration must give the same sequence
			// both times.
			int count = 0;
			for (Parameter p: parameters)
				if (filter.accept(p))
					++count;
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "count", count);
			
			for(Parameter p : parameters)
			{
				if (filter.accept(p))
					writeParameterElement(p, xmlWriter);
			}
			
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * creates the BuildSettings element holding the Parameter elements in StatXML file.
	 * @param xmlWriter the XMLStreamWriter which write to the file
	 * @param parameters the List of parameters object.
	 */
	public static void writeBuildSettingsElement(XMLStreamWriter xmlWriter, Parameters parameters) 
	{
		try 
		{
			xmlWriter.writeStartElement("BuildSettings");
			
			// This counts by walking the iterator, because Parameters is only used as an Iterable
			// here. The count must come before the children for the same attribute-ordering
			// reason.
			int count = 0;
			Iterator<Parameter> iter = parameters.iterator();
			
			while (iter.hasNext())
			{
				++count;
				iter.next();
			}
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "count", count);
			
			for (Parameter p: parameters)
			{
				writeParameterElement(p, xmlWriter);
			}
			
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * creates the Statistic element and write it into StatXML file
	 * @param	xmlWriter	The XMLStreamWriter which write to the file
	 * @param	name		Each Statistics has a name
	 * @param	value		Each Statistics has a value
	 */
	public static void writeStatisticElement(XMLStreamWriter xmlWriter, String name, Object value)
	{
		try 
		{
			xmlWriter.writeStartElement("Statistic");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", value);
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * creates the FTest element and write it into StatXML file
	 * @param	xmlWriter	The XMLStreamWriter which write to the file
	 * @param	fStatistic	represents the ftest fstatistic for StatXMl
	 * @param	sig			represents the ftest significance for StatXMl
	 * @param	df1			represents the degree of freedom
	 * @param	df2			represents the degree of freedom
	 */
	public static void writeFTestElement(XMLStreamWriter xmlWriter, String fStatistic, String sig, String df1, String df2)
	{
		try 
		{
			xmlWriter.writeStartElement("FTest");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fStatistic", fStatistic);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "sig", sig);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df1", df1);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df2", df2);
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * creates the ChiTest element and write it into StatXML file
	 * @param	xmlWriter	The XMLStreamWriter which write to the file
	 * @param	sig			represents the ftest significance for StatXMl
	 * @param	df			represents the degree of freedom
	 */
	public static void writeChiTestElement(XMLStreamWriter xmlWriter, String sig, String df)
	{
		try 
		{
			xmlWriter.writeStartElement("ChiTest");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "sig", sig);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df", df);
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * creates the TTest element and write it into StatXML file
	 * @param	xmlWriter		The XMLStreamWriter which write to the file
	 * @param	tStatistic		represents the t-test t statistic for StatXMl
	 * @param	sig				represents the t-test significance for StatXML
	 * @param	df				represents the degree of freedom
	 * @param	alternative     represents the alternative hypothesis for StatXml
	 */
	public static void writeTTestElement(XMLStreamWriter xmlWriter, String tStatistic, String sig, String df, String alternative)
	{
		try 
		{
			xmlWriter.writeStartElement("TTest");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "tStatistic", tStatistic);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "sig", sig);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df", df);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "alternative", alternative);
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * creates the ZTest element and write it into StatXML file
	 * @param	xmlWriter		The XMLStreamWriter which write to the file
	 * @param	zStatistic		represents the Z test statistic for StatXML
	 * @param	sig				represents the Z test significance for StatXML
	 * @param	alternative     represents the alternative hypothesis for StatXML
	 */
	public static void writeZTestElement(XMLStreamWriter xmlWriter, double zStatistic, double sig, String alternative)
	{
		try 
		{
			xmlWriter.writeStartElement("ZTest");
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "zStatistic", zStatistic);
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "sig", sig);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "alternative", alternative);
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * creates the FieldInfo element and write it into StatXML file
	 * @param	xmlWriter	The XMLStreamWriter which write to the file
	 * @param	fieldName	represents the name of the field
	 * @param	fieldValue	represents the value of that corresponding field
	 * @param	isNull		represents if the field is null
	 */
	public static void writeFieldInfoElement(XMLStreamWriter xmlWriter, String fieldName, String fieldValue, boolean isNull)
	{
		try 
		{
			xmlWriter.writeStartElement("FieldInfo");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldName", fieldName);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldValue", fieldValue);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isNull", isNull);
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}	
	
	/**
	 * creates the FieldInfo element and write it into StatXML file
	 * @param	xmlWriter	The XMLStreamWriter which write to the file
	 * @param	fieldName	represents the name of the field
	 * @param	fieldValue	represents the value of that corresponding field
	 */
	public static void writeFieldInfoElement(XMLStreamWriter xmlWriter, String fieldName, String fieldValue)
	{
		try 
		{
			xmlWriter.writeStartElement("FieldInfo");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldName", fieldName);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldValue", fieldValue);
			// isNull is always written, as false, so the element has the same shape as the
			// three-argument form.
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isNull", false);
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * creates the Counts element and write it into StatXML file
	 * @param	xmlWriter	The XMLStreamWriter which write to the file
	 * @param	totalFreq	represents the total frequency
	 * @param	totalCount  represents the total count 
	 * @param	droppedCount represents the dropped count 
	 * @param	badWeightCount represents the bad weight count 
	 * @param	droppedFreq represents the dropped frequency 
	 */
	public static void writeCountsElement(XMLStreamWriter xmlWriter, Object totalFreq, Object totalCount, Object droppedCount, Object badWeightCount, Object droppedFreq)
	{
		try 
		{
			xmlWriter.writeStartElement("Counts");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "totalFreq", totalFreq);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "totalCount", totalCount);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "droppedCount", droppedCount);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "badWeightCount", badWeightCount);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "droppedFreq", droppedFreq);
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}	
	
	
	/**
	 * creates the Label element eg. AdjustedR2
	 * @param xmlWriter The XMLStreamWriter which write to the file
	 * @param label
	 */
	public static void writeLabelElement(XMLStreamWriter xmlWriter, String label)
	{
		XMLHelper.writeElement(xmlWriter, "Label", "label", label);
	}
	
	/**
	 *  creates a coordinates element in StatXML
	 * @param xmlWriter				The XMLStreamWriter which write to the file
	 * @param feature				The name of the feature
	 * @param field					The name of the field
	 * @param statistic				The name of the statistic
	 * @param vals					A array containing the values
	 * @param objectType			type of Object (0->int, 1->Double 2->String 3->Long)
	 */	
	public static void writeCoordinatesElement(XMLStreamWriter xmlWriter, String feature, String field, String statistic, Object[] vals, int objectType)
	{
		try 
		{
			xmlWriter.writeStartElement("Coordinates");
			
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", feature);
			// An empty or null field or statistic leaves out its attribute.
			if ((field != null) && ( !field.isEmpty()))
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", field);
			//write the statistics only if there is some value
			if ((statistic != null) && ( !statistic.isEmpty()))
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", statistic);
			
			// objectType selects the cast for every element: 0 is Integer, 1 is Double, 2 is
			// String, 3 is Long. A mismatched element throws ClassCastException, and a null
			// element also fails when unboxed for 0, 1 and 3. Any other code writes an empty
			// Coordinates element.
			if (objectType == 0) // 0->int
			{
				int intArrary[] = new int[vals.length];
				for (int i=0;i<vals.length;i++)
				{
					intArrary[i] = (Integer)vals[i];
				}
				XMLHelper.writeArrayElement(xmlWriter, intArrary);
			}
			else if(objectType == 1) // 1->Double
			{
				double doubleArray[] = new double[vals.length];
				for (int i=0;i<vals.length;i++)
				{
					doubleArray[i] = (Double)vals[i];
				}
				XMLHelper.writeArrayElement(xmlWriter, doubleArray);
			}	
			else if(objectType == 2) // 2->String
			{
				String stringArray[] = new String[vals.length];
				for (int i=0;i<vals.length;i++)
				{
					stringArray[i] = (String)vals[i];
				}
				XMLHelper.writeArrayElement(xmlWriter, stringArray);
			}	
			else if(objectType == 3) // 3->Long
			{
				long longArray[] = new long[vals.length];
				for (int i=0;i<vals.length;i++)
				{
					longArray[i] = (Long)vals[i];
				}
				XMLHelper.writeArrayElement(xmlWriter, longArray);
			}
			
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * Writes out the Coordinates element given the XMLCoordinates of various types
	 * @param xmlWriter
	 * @param coordinates
	 */
	public static void writeCoordinatesElement(XMLStreamWriter xmlWriter, XMLCoordinates coordinates)
	{

		// Only types 0 to 2 are accepted here, so Long coordinates (code 3) cannot go through this
		// overload. Any other type throws before anything is written.
		if (coordinates.getType() == 0)
		{
			writeCoordinatesElement(xmlWriter, coordinates.getFeature(), coordinates.getField(), coordinates.getStatistic(), coordinates.getIntVals().toArray(), 0);
		}
		else if (coordinates.getType() == 1)
		{
			writeCoordinatesElement(xmlWriter, coordinates.getFeature(), coordinates.getField(), coordinates.getStatistic(), coordinates.getDoubleVals().toArray(), 1);
		}
		else if (coordinates.getType() == 2)
		{
			writeCoordinatesElement(xmlWriter, coordinates.getFeature(), coordinates.getField(), coordinates.getStatistic(), coordinates.getStringVals().toArray(), 2);
		}
		else
		{
			throw new ACException(ACMessages.XML_EXPORT_ERROR);
		}
	
	}	

	/**
	 * Write out the xml record info varying based on the data type
	 * @param xmlWriter
	 * @param recordInfo
	 */
	public static void writeRecordInfo( XMLStreamWriter xmlWriter, XMLRecordInfo recordInfo)
	{	
		// A null record or one with an empty recordId writes nothing at all. getRecordID must not
		// return null, or isEmpty throws.
		if (recordInfo==null)
			return;
		
		if (recordInfo.getRecordID().isEmpty() )
			return;
		
		try 
		{
			xmlWriter.writeStartElement("RecordInfo");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "recordId", recordInfo.getRecordID());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "recordLabel", recordInfo.getRecordlabel());

			// Null inner lists are skipped. An unknown type writes a RecordInfo element with only
			// its attributes.
			if (recordInfo.getType() == 0) // 0->int
			{
				List<List<Integer>> intList = recordInfo.getIntVals();
				
				for(List<Integer> obj : intList) 
				{
					if(obj!=null)
						XMLHelper.writeArrayElementForIntegers(xmlWriter, obj);
				}
				
			}
			else if(recordInfo.getType() == 1) // 1->Double(Double)
			{
				List<List<Double>> doubleList = recordInfo.getDoubleVals();
				
				for(List<Double> obj : doubleList) 
				{
					if(obj!=null)
						XMLHelper.writeArrayElementForDoubles(xmlWriter, obj);
				}
			}	
			else if(recordInfo.getType() == 2) // 2->String
			{
				List<List<String>> stringList = recordInfo.getStringVals();

				for(List<String> obj : stringList) 
				{
					if(obj!=null)
						XMLHelper.writeArrayElementForStrings(xmlWriter, obj);
				}
			}
			
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * Write out the XMLCoordinatesGroup element
	 * @param		xmlWriter				The XMLStreamWriter which write to the file
	 * @param		xmlCoordinatesGrp		class which holds a list of XMLCoordinates
	 */
	public static void writeCoordinatesGroupElement(XMLStreamWriter xmlWriter, XMLCoordinatesGroup xmlCoordinatesGrp)
	{
		
		try
		{
			xmlWriter.writeStartElement("CoordinatesGroup");
			// getCoordinates must be non-null, since the loop does not guard against null.
			String desc = xmlCoordinatesGrp.getDescription();
			if (desc !=null && ! desc.isEmpty())
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", xmlCoordinatesGrp.getDescription());
					
			List<XMLCoordinates> coordinates = xmlCoordinatesGrp.getCoordinates();
			for(XMLCoordinates obj : coordinates) 
			{
				writeCoordinatesElement(xmlWriter, obj);
			}
										
			xmlWriter.writeEndElement();
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}

	}
	
	 /**
	  * Used to write VariateData block
	  * @param xmlWriter 
	  * @param elemTag - name of the element
	  * @param name	   - name for the attribute description
	  * @param varData - hold the various elements inside the variatedata tag
	  */
	public static void writeVarDataElement(XMLStreamWriter xmlWriter, String elemTag, String name, VariateData varData)
	 {
		 try
		 {
			//elemTag and name should have the same value for VariateData tag
			 xmlWriter.writeStartElement(elemTag);
			 // name must not be null. An empty name omits the description attribute.
			 if ( !name.isEmpty())
				 XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", name);
			 
			 if(elemTag.equals("MultivariateData"))
			 {
				 //do we need to use dimensions; it is optional..
			 }
				 
			 //write count
			 XMLCounts counts  = varData.getCounts();
			 if (counts!=null)
			 {
				 writeCountsElement(xmlWriter, counts);
			 }
			 //write any string statistics
			 List<Tuple2<String,String>> strValues = varData.getStrStats();
			 if (strValues != null)
			 {
				 for( Tuple2<String,String> strVal: strValues)
				 {
					 writeStatisticElement(xmlWriter, strVal.first, strVal.second);
				 }
			 }
			 
			 List<Tuple2<String, Double>> dValues = varData.getNumStats();
			 if (dValues != null)
			 {
				 for (Tuple2<String, Double> dVal : dValues)
				 {
					 writeStatisticElement(xmlWriter, dVal.first, dVal.second);
				 }
			 }
			 
			 //write coordinates
			 List<XMLCoordinates> coordinates = varData.getCoordinates();
			 
			 // Coordinate groups are written only for MultivariateData, and always before the
			 // plain coordinates. For UnivariateData any groups are silently dropped.
			 if(elemTag.equals("MultivariateData"))
			 {
				 List<XMLCoordinatesGroup> coordinatesGrp = varData.getCoordinatesGroups();
				 
				 if (coordinatesGrp != null )
				 {
					 for(XMLCoordinatesGroup obj : coordinatesGrp) 
					 {
						 // Groups are written through the group's own method, not through
						 // writeCoordinatesGroupElement in this class.
						 obj.writeCoordinatesGroup(xmlWriter);
					 }
				 }
			 }
			 
			 if(coordinates != null && !coordinates.isEmpty())
			 {
				 for(XMLCoordinates obj : coordinates) 
				 {
					 writeCoordinatesElement(xmlWriter, obj);
				 }
			 }
			 
			 //RecordInfo
			 List<XMLRecordInfo> recordInfos = varData.getRecordInfo();
			 if (recordInfos != null && !recordInfos.isEmpty())
			 {
				 for (XMLRecordInfo curInfo : recordInfos)
				 {
					 writeRecordInfo( xmlWriter, curInfo);
				 }
			 }
			 
			 xmlWriter.writeEndElement();
			 
		 }
		 catch (XMLStreamException e) 
		 {
				throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		 }
	 }


	/**
	 *  Write out any data that should be grouped together in one element
	 * @param	xmlWriter	The XMLStreamWriter which write to the file
	 * @param	dataGrp		Holds numeric and string statistics, counts and 
	 * 						UnivariateData and MultiVariateData
	 */
	public static void writeDataGroupElement(XMLStreamWriter xmlWriter, DataGroup dataGrp)
	{
		 try
		 {
			 xmlWriter.writeStartElement("DataGroup");
			 
			 if ( (dataGrp.getStrDescr() != null) && ( !dataGrp.getStrDescr().isEmpty() ))
				 XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", dataGrp.getStrDescr());
			 
			 //write out the counts
			 XMLCounts counts  = dataGrp.getCounts();
			 if (counts!=null)
			 {
				 writeCountsElement(xmlWriter, counts);
			 }
			 
			 //write any string statistics
			 List<Tuple2<String,String>> strValues = dataGrp.getStrStats();
			 if (strValues != null)
			 {
				 for( Tuple2<String,String> strVal: strValues)
				 {
					 writeStatisticElement(xmlWriter, strVal.first, strVal.second);
				 }
			 }
			 
			 List<Tuple2<String, Double>> dValues = dataGrp.getNumStats();
			 if (dValues != null)
			 {
				 for (Tuple2<String, Double> dVal : dValues)
				 {
					 writeStatisticElement(xmlWriter, dVal.first, dVal.second);
				 }
			 }
			 
			 //write UnivariateData
			 List<VariateData> univarDatas = dataGrp.getUnivariateData();
			 if(univarDatas != null)
			 {
				 for (VariateData vd : univarDatas)
				 {
					 writeVarDataElement(xmlWriter, "UnivariateData",  vd.getStrDescr(), vd);
				 }
			 }
			 
			 //write MultivariateData
			 List<VariateData> varDatas = dataGrp.getVariateData();
			 if(varDatas != null)
			 {
				 for (VariateData vd : varDatas)
				 {
					 writeVarDataElement(xmlWriter, "MultivariateData", vd.getStrDescr(), vd);
				 }
			 }
			 xmlWriter.writeEndElement();
		 }
		 catch (XMLStreamException e) 
		 {
				throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		 }

	}
	
	/**
	 * Uses PMML_EXPORT_ERROR rather than the StatXML message. Its attributes go through
	 * writeAttributeIfNotEmpty with no positivity check.
	 */
	public static void writeCountsElement(XMLStreamWriter xmlWriter, PMMLCounts counts)
	{
		 try 
		 {
			xmlWriter.writeStartElement("Counts");
			
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "totalFreq", counts.getTotalFreq());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "missingFreq", counts.getMissingFreq());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "invalidFreq", counts.getInvalidFreq());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "cardinality", counts.getCardinality());
	
			xmlWriter.writeEndElement();
		 }
		 catch (XMLStreamException e) 
		 {
				throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		 }
	}
		
	public static void writeCountsElement(XMLStreamWriter xmlWriter, XMLCounts counts)
	{
		 try 
		 {
			xmlWriter.writeStartElement("Counts");
			
			//must write out totalFreq even if it is zero since this is required
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "totalFreq", counts.getTotalFreq());
			if (counts.getDroppedFreq() > 0)
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "droppedFreq", counts.getDroppedFreq());
			if (counts.getDroppedCount() > 0)
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "droppedCount", counts.getDroppedCount());
			if (counts.getTotalCount() > 0)
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "totalCount", counts.getTotalCount());
			if (counts.getBadWeightCount() > 0)
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "badWeightCount", counts.getBadWeightCount());
	
			xmlWriter.writeEndElement();
		 }
		 catch (XMLStreamException e) 
		 {
				throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		 }
	}

	
	/**
	 * creates the Parameter element and write it into StatXML file. The Parameter attributes are distinguished by the class 
	 * of the ParamValues. Unknown types are skipped. Throws an exception for a missing parameter name 
	 * for attribute of Parameter element.
	 * @param	value		parameter to be written in XML file.
	 * @param	xmlWriter	The XMLStreamWriter which write to the file
	 * 
	 */
	public static void writeParameterElement(ParamValue value, XMLStreamWriter xmlWriter) 
	{
		// The writer is the exact inverse of extractParamValue. A Parameter becomes an element
		// carrying name, and its value becomes either a value attribute on that element or a child
		// element. A ParamValue of any other class writes nothing.
		try 
		{
			if (value instanceof Parameter) 
			{
				Parameter p = (Parameter) value;
				// A nameless Parameter fails before its start tag is written, so no half-open
				// element is left behind. Even so, earlier siblings and the enclosing elements are
				// already written.
				if (null == p.getName()) 
					throw new ACException(ACMessages.STATXML_EXPORT_ERROR);
				
				xmlWriter.writeStartElement("Parameter");
				xmlWriter.writeAttribute("name", p.getName());
				writeParameterElement(p.getValue(), xmlWriter);
				xmlWriter.writeEndElement();
			}  
			else if (value instanceof StringParamValue
					|| value instanceof RealParamValue
					|| value instanceof IntParamValue
					|| value instanceof BoolParamValue) 
			{
				// A scalar writes only a value attribute, with no type attribute. On reading back
				// without a type, toValue returns every scalar as a StringParamValue.
				writeValue(xmlWriter, value);
			} 
			else if (value instanceof ListParamValue) 
			{
				ListParamValue list = (ListParamValue) value;
				xmlWriter.writeStartElement("ListValue");
				for (ParamValue paramValue : list) 
				{
					// Scalars in a list need their own Value element, because there is no
					// surrounding Parameter to carry the attribute. Writing the attribute straight
					// onto ListValue would put several value attributes on one element.
					if (paramValue instanceof IntParamValue
							|| paramValue instanceof RealParamValue
							|| paramValue instanceof BoolParamValue
							|| paramValue instanceof StringParamValue) 
					{
						// Write the 'Value' element instead of 'Parameter'.
						writeValueTag(xmlWriter, paramValue);
					} 
					else 
					{
						writeParameterElement(paramValue, xmlWriter);
					}
				}
				xmlWriter.writeEndElement();
			} 
			else if (value instanceof StructParamValue) 
			{
				StructParamValue struct = (StructParamValue) value;
				xmlWriter.writeStartElement("StructuredValue");
				for (Parameter parameter : struct) 
				{
					// Struct members are written as Attribute elements rather than Parameter
					// elements. The reader accepts either tag name.
					writeAttributeElement(parameter, xmlWriter);
				}
				xmlWriter.writeEndElement();
			} 
		}
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}
	
	/**
	 * It is used to write the Attribute inside Parameter element for StructureValue of type Parameter.
	 * @param value
	 * @param xmlWriter
	 * @throws XMLStreamException
	 */
	private static void writeAttributeElement(ParamValue value, XMLStreamWriter xmlWriter) throws XMLStreamException 
	{
		if (value instanceof Parameter) 
		{
			Parameter p = (Parameter) value;
			if (null == p.getName()) 
				throw new ACException(ACMessages.STATXML_EXPORT_ERROR);
			
			xmlWriter.writeStartElement("Attribute");
			xmlWriter.writeAttribute("name", p.getName());
			writeParameterElement(p.getValue(), xmlWriter);
			xmlWriter.writeEndElement();
		} 
		else 
		{
			writeParameterElement(value, xmlWriter);
		}
	}
	
	/**
	 * Writes the value attribute on the current Parameter or Attribute element. Called when the {@code paramValue} 
	 * is a direct instance of IntParamValue, StringParamValue, BoolParamValue or RealParamValue.
	 */
	private static void writeValue(XMLStreamWriter xmlWriter, ParamValue paramValue) throws XMLStreamException 
	{	
		Object rawValue = paramValue.getRawValue();
		// A null raw value omits the attribute entirely. On reading back this looks like "value in
		// child element", so the reader advances to the next tag.
		if (rawValue != null) {
			xmlWriter.writeAttribute("value", rawValue + "");
		}
	}
	
	/**
	 * Write the 'Value' tag for a simple item of a {@code ListValue}.
	 */
	private static void writeValueTag(XMLStreamWriter xmlWriter, ParamValue paramValue) throws XMLStreamException 
	{
		Object rawValue = paramValue.getRawValue();
		xmlWriter.writeStartElement("Value");
		if (rawValue != null) 
		{
			xmlWriter.writeAttribute("value", rawValue + "");
		}
		xmlWriter.writeEndElement();
	}
	
	/**
	 * reads parameter element from the StatXML file into <code>Parameter</code> object.
	 * @param xmlReader
	 * @return
	 * @throws XMLStreamException
	 * @see ParamValue
	 */
	public static Parameter readParameterElement(XMLStreamReader xmlReader) throws XMLStreamException 
	{
		Parameter result = null;
		// Returns null when the current element is not a Parameter or Attribute, for example a
		// bare Value or ListValue. The Parameter is rebuilt from the name and value that were
		// read.
		ParamValue value = extractParamValue(xmlReader);
		if (value instanceof Parameter) 
		{
			Parameter p = (Parameter) value;
			result = new Parameter(p.getName(), p.getValue());
		}
		return result;
	}
	
	/**
	 * reads the ParamValue and returns it according to the content of the StatXML file. It can returns any class object which is 
	 * a child implementation of ParamValue class.
	 * @param xmlReader
	 * @return
	 * @throws XMLStreamException
	 */
	private static ParamValue extractParamValue(XMLStreamReader xmlReader) throws XMLStreamException 
	{
		// Dispatches on the local name, compared case-insensitively, so prefixed elements and any
		// letter case are read alike. The reader must sit on a START_ELEMENT when this is called.
		// A tag it does not know yields null.
		String tag = xmlReader.getLocalName();
		ParamValue result = null;
		if (tag.equalsIgnoreCase("Parameter") || tag.equalsIgnoreCase("Attribute")) 
		{
			String paramName = XMLHelper.getAttributeValue(xmlReader, "name");
			String paramValue = XMLHelper.getAttributeValue(xmlReader, "value");
			String paramType = XMLHelper.getAttributeValue(xmlReader, "type");
			boolean isNull = isNullValue(xmlReader);
			
			if(null == paramName)
				throw new ACException(ACMessages.XML_PARSE_ERROR);
			
			ParamValue pv = null;
			// With no value attribute, the value lives in the next child element, so the reader
			// moves into it and recurses. A plain string result is retyped with this element's
			// type and isNull attributes, so a typed Value child keeps its type.
			if (paramValue == null) 
			{
				xmlReader.nextTag();
				pv = extractParamValue(xmlReader);
				if (pv instanceof StringParamValue) 
				{
					String v = (String) ((StringParamValue) pv).getValue();
					pv = toValue(v, paramType, isNull);
				}
			} 
			else
			{
				pv = toValue(paramValue, paramType, isNull);
			}
			result = new Parameter(paramName, pv);
		} 
		else if (tag.equalsIgnoreCase("StructuredValue")) 
		{
			// Each loop pass leaves the reader on the next tag. An END_ELEMENT of any nested
			// element other than StructuredValue is skipped over, and the loop stops only on the
			// closing StructuredValue.
			xmlReader.nextTag();
			boolean done = false;
			List<Parameter> params = new ArrayList<Parameter>();
			while (!done) 
			{
				String name = xmlReader.getLocalName();
				int type = xmlReader.getEventType();
				if (type == XMLStreamConstants.END_ELEMENT) 
				{
					if (name.equalsIgnoreCase("StructuredValue"))
						done = true;
				} 
				else 
				{
					// The name is read before recursing, because a child that is not a Parameter
					// or Attribute gives back a bare value. That value is then wrapped under this
					// name, which may be null.
					String paramName = XMLHelper.getAttributeValue(xmlReader, "name");
					ParamValue pv = extractParamValue(xmlReader);
					if (pv instanceof Parameter) 
						params.add((Parameter) pv);
					else 
						params.add(new Parameter(paramName, pv));
				}
				xmlReader.nextTag();
			}
			result = new StructParamValue(params.toArray(new Parameter[0]));
		} 
		else if (tag.equalsIgnoreCase("ListValue")) 
		{
			// Unlike the StructuredValue loop, nextTag is called here only after an END_ELEMENT or
			// after an item Parameter or Attribute that carries its value inline.
			// Recursing into Value consumes that element through getElementText, which leaves the
			// reader on its end tag.
			xmlReader.nextTag();
			boolean done = false;
			List<ParamValue> values = new ArrayList<ParamValue>();
			while (!done) 
			{
				String name = xmlReader.getLocalName();
				int type = xmlReader.getEventType();
				if (type == XMLStreamConstants.END_ELEMENT) 
				{
					if (name.equalsIgnoreCase("ListValue"))
						done = true;
					xmlReader.nextTag();
				} 
				else 
				{
					boolean inline = (name.equalsIgnoreCase("Parameter") || name.equalsIgnoreCase("Attribute"))
							&& XMLHelper.getAttributeValue(xmlReader, "value") != null;
					ParamValue pv = extractParamValue(xmlReader);
					values.add(pv);
					if (inline)
						xmlReader.nextTag();
				}
			}
			result = new ListParamValue(values);
		} 
		else if (tag.equalsIgnoreCase("Value")) 
		{
			String type = XMLHelper.getAttributeValue(xmlReader, "type");
			boolean isNull = isNullValue(xmlReader);
			String val = XMLHelper.getAttributeValue(xmlReader, "value");
			// getElementText moves the reader to this element's END_ELEMENT and throws if the
			// element has child elements. A value attribute takes precedence over the text
			// content.
			String content = xmlReader.getElementText();
			result = toValue(val != null ? val : content, type, isNull);
		}
		return result;
	}

	private static boolean isNullValue(XMLStreamReader xmlReader) 
	{
		boolean isNull = false;
		String isNullAttr = XMLHelper.getAttributeValue(xmlReader, "isNull");
		// A missing attribute counts as not null. Any text other than "true", ignoring case, also
		// reads as false.
		isNull = isNullAttr != null ? Boolean.valueOf(isNullAttr) : false;
		return isNull;
	}

	/**
	 * A null or unknown type yields a StringParamValue. When isNull is true the payload is null
	 * whatever the text. An int or real that does not parse throws NumberFormatException, and an
	 * int is read as a Long, so "3.0" fails for int. Boolean.valueOf gives false for any text
	 * other than "true", ignoring case.
	 */
	private static ParamValue toValue(String value, String type, boolean isNull) 
	{
		if (type != null) 
		{
			if (type.equals("int")) 
			{
				return new IntParamValue(isNull ? null : Long.valueOf(value));
			} 
			else if (type.equals("real")) 
			{
				return new RealParamValue(isNull ? null : Double.valueOf(value));
			} 
			else if (type.equals("bool")) 
			{
				return new BoolParamValue(isNull ? null : Boolean.valueOf(value));
			} 
		}
		return new StringParamValue(isNull ? null : value);
	}
	
	/**
	 * creates a XMLCoordinates class of String type
	 * @param feature
	 * @param statistic
	 * @param values
	 */
	private static XMLCoordinates createXMLCoordinatesByStrings(String feature, String statistic, ArrayList<String> values)
	{
		XMLCoordinates objXML = new XMLCoordinates();
		// feature and statistic must be non-null. An empty string leaves that property unset, and
		// the Coordinates writer then skips the field or statistic attribute.
		if(!feature.isEmpty())
			objXML.setFeature(feature);
		if(!statistic.isEmpty())
			objXML.setStatistic(statistic);
		objXML.setType(2);
		objXML.setStringVals(values);
		return objXML;
	}
	
	/**
	 * create a XMLCoordinates class of Double type
	 * @param feature
	 * @param statistic
	 * @param values
	 */
	private static XMLCoordinates createXMLCoordinatesByDoubles(String feature, String statistic, ArrayList<Double> values)
	{
		XMLCoordinates objXML = new XMLCoordinates();
		if(!feature.isEmpty())
			objXML.setFeature(feature);
		if(!statistic.isEmpty())
			objXML.setStatistic(statistic);
		objXML.setType(1);
		objXML.setDoubleVals(values);
		return objXML;
	}	
	
	/**
	 * creates a VariableData group for Conituous Univariate Descriptives
	 * @param stats   holds the ContUniStats object
	 * @return VariableData written each StatsXML file as separate block
	 */
	private static VariateData exportContUniDescriptives(ContUniStats stats)
	{
		//convert from ContStats class to XML Variate
		VariateData variate = new VariateData();
		variate.setStrDescr("ContinuousDescriptives");
		List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(5);
		coordinates.add(createXMLCoordinatesByStrings("fields", "", stats.getFieldNames()));
		coordinates.add(createXMLCoordinatesByDoubles("statistic", "mean", stats.getFieldMeans()));
		coordinates.add(createXMLCoordinatesByDoubles("statistic", "stdDev", stats.getFieldStdDevs()));
		coordinates.add(createXMLCoordinatesByDoubles("statistic", "minimum", stats.getFieldMinimums()));
		coordinates.add(createXMLCoordinatesByDoubles("statistic", "maximum", stats.getFieldMaximums()));
		variate.setCoordinates(coordinates);
		return variate;
	}
	
	/**
	 * create a coordinate group for categorical frequency
	 * @param stat
	 * @param hasFreqWeight - used to determine the format
	 */
	private static XMLCoordinatesGroup createCoordinatesGroup(CatUniStat stat, boolean hasFreqWeight)
	{
		XMLCoordinatesGroup group = new XMLCoordinatesGroup();
		group.setDescription(stat.getFieldName());
		List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(3);
		if (stat.isStringType())
			coordinates.add(createXMLCoordinatesByStrings("statistic", "Values", stat.getCatValuesByString()));
		else 
			coordinates.add(createXMLCoordinatesByDoubles("statistic", "Values", stat.getCatValuesByDouble()));
		
		// Without a frequency weight, Number and UnweightedNumber both take the unweighted counts.
		// For example, counts 3 and 5 give Number 3,5 and UnweightedNumber 3,5. With a weight,
		// Number holds the weighted counts instead.
		if (hasFreqWeight)
		{
			coordinates.add(createXMLCoordinatesByDoubles("statistic", "Number", stat.getCatValueWeightedNumbers()));
			coordinates.add(createXMLCoordinatesByDoubles("statistic", "Percent", stat.getCatValuePercents()));
			coordinates.add(createXMLCoordinatesByDoubles("statistic", "UnweightedNumber", stat.getCatValueNumbers()));
		}
		else
		{
			coordinates.add(createXMLCoordinatesByDoubles("statistic", "Number", stat.getCatValueNumbers()));
			coordinates.add(createXMLCoordinatesByDoubles("statistic", "Percent", stat.getCatValuePercents()));
			coordinates.add(createXMLCoordinatesByDoubles("statistic", "UnweightedNumber", stat.getCatValueNumbers()));
		}
		group.setCoordinates(coordinates);
		return group;
	}
	
	/**
	 * Creates a VariateData for Categorical frequencies
	 * @param stats - CatUnistats
	 * @param hasFreqWeight - used to determine the format
	 */
	private static VariateData exportCatUniFrequencies(CatUniStats stats, boolean hasFreqWeight)
	{
		VariateData variate = new VariateData();
		variate.setStrDescr("CategoricalFrequencies");
		int count = stats.getCatUniStats().size();
		List<XMLCoordinatesGroup> coordinatesGroups = new ArrayList<XMLCoordinatesGroup>(count);
		for (CatUniStat stat : stats.getCatUniStats())
		{
			coordinatesGroups.add(createCoordinatesGroup(stat, hasFreqWeight));
		}
		variate.setCoordinatesGroups(coordinatesGroups);
		return variate;
	}
	
	/**
	 * creates DataGroup for an XML file
	 * @param xmlWriter         The XMLStreamWriter which write to the file
	 * @param catUniStats       holds information about the statistics for categorical variable s
	 * @param contUniStats      holds information about the statistics for continuous variables
	 * @param hasFreqWeight     will used to determine the format for categorical frequencies
	 * 
	 * @throws XMLStreamException
	 */
	public static void exportDataGroupForUnivariateStats(XMLStreamWriter xmlWriter, CatUniStats catUniStats, ContUniStats contUniStats, Boolean hasFreqWeight) throws XMLStreamException
	{
		// With both stats null no DataGroup is written. The continuous block is added before the
		// categorical one, and that order is the output order.
		if (catUniStats == null && contUniStats == null)
			return;
		DataGroup group = new DataGroup();
		group.setStrDescr("UnivariateStats");
		
		if (contUniStats != null)
		{
			// Both blocks are added through addVariateData, so they are written as
			// MultivariateData. That is what lets the categorical coordinate groups be emitted.
			VariateData variate = StatXMLHelper.exportContUniDescriptives(contUniStats);
			group.addVariateData(variate);
		}
		if (catUniStats != null)
		{
			// hasFreqWeight is auto-unboxed here, so a null value throws NullPointerException.
			VariateData variate = StatXMLHelper.exportCatUniFrequencies(catUniStats, hasFreqWeight);
			group.addVariateData(variate);
		}
		StatXMLHelper.writeDataGroupElement(xmlWriter, group);
	}
}
