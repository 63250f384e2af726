/*
 * Reads PMML documents with StAX and writes chosen parts of them again: names of DataField and
 * DerivedField elements, a map from each derived field to the fields it references, MiningField
 * elements, and copies of the TransformationDictionary or of selected DataField and DerivedField
 * elements. Every reading method advances a shared XMLStreamReader cursor from its current
 * position until a given element's end tag or the end of the document. The caller must therefore
 * position the reader first, for example with locateElem, and call the methods in document order.
 * Each writing method appends to an XMLStreamWriter the caller owns. The input factory is created
 * on first use and then reused by this instance.
 */
package com.qualara.ac.pmmlmerger.util;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.XMLHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PMMLMergerUtility {

	private static final Logger LOGGER = LogManager.getLogger(PMMLMergerUtility.class);
	
	/**
	 * Created and configured on the first makePMMLReader call, then reused. If a subclass sets it
	 * beforehand, the two entity properties below are not applied to it.
	 */
	protected XMLInputFactory  inputFactory	= null;
    protected XMLOutputFactory outputFactory = null;
    
	/**
	 * Names of elements whose "field" attribute is read as a reference to another field. Filled
	 * once in the constructor and passed as parentNames to abstractFieldsByRecursive.
	 */
	private final ArrayList<String> derivedSubFields;

	public PMMLMergerUtility()
	{
		derivedSubFields = new ArrayList<String>();
		derivedSubFields.add("FieldRef");
		derivedSubFields.add("Discretize");
		derivedSubFields.add("FieldColumnPair");
		derivedSubFields.add("NormContinuous");
	}

	/**
	 * Entity replacement and external entities are turned off only when the factory is first
	 * built, and the stream is decoded as UTF-8. Any failure is logged and rethrown as ACException
	 * PMML_NOT_EXISTING. The returned reader is not closed here.
	 */
	public XMLStreamReader makePMMLReader(InputStream inPMML) {  // make a PMML file reader
		XMLStreamReader reader = null;
		try {
			if (inputFactory == null) {
				inputFactory = XMLInputFactory.newInstance();
				inputFactory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, false);
				inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			}
			reader = inputFactory.createXMLStreamReader(inPMML, "UTF-8");
			return reader;
		} catch (Exception ex) {
			LOGGER.error("makePMMLReader() : PMML_NOT_EXISTING");
			throw new ACException(ACMessages.PMML_NOT_EXISTING,	ex);
		}
	}
	
	/**
	 * The writer itself comes from XMLHelper. Any failure is logged and rethrown as ACException
	 * PMML_EXPORT_ERROR.
	 */
	public XMLStreamWriter makePMMLWriter(OutputStream outPMML) {  // make a PMML file writer
		XMLStreamWriter writer = null;
		try {
			if (outputFactory == null) {
				outputFactory = XMLOutputFactory.newInstance();
			}
			writer =  XMLHelper.newXMLStreamWriter(outPMML);
			return writer;
		} catch (Exception ex) {
			LOGGER.error("makePMMLWriter() : PMML_EXPORT_ERROR");
			throw new ACException(ACMessages.PMML_EXPORT_ERROR, ex);
		}
	}
	
	/**
	 * Reads only the attributes of the reader's current event, so the reader must sit on a start
	 * tag. Attributes are matched by local name, ignoring namespace; the first match wins, and
	 * null means the attribute is absent.
	 */
	public String locateAttr(XMLStreamReader reader, String attrName)   // locate in specific Element with attrName in an opened XMLStreamReader. 
	{
		String attrValue = null;
		for (int i = 0; i < reader.getAttributeCount(); ++i) {
			String name = reader.getAttributeName(i).getLocalPart();
			if( name.equals(attrName)) {
				attrValue = reader.getAttributeValue(i);
				break;
			}
		}
		
		return attrValue;
	}
	
	/**
	 * Steps through tags with XMLHelper.nextTag until a start tag with this local name is found,
	 * leaving the reader on it and returning true. Returns false at the end of the document. An
	 * empty name returns false without moving the reader, and a stream error becomes
	 * PMML_PARSE_ERROR.
	 */
	public boolean locateElem(XMLStreamReader reader, String elemName)  // locate in specific Element in an opened XMLStreamReader.
	{
		boolean ret = false;
		if (!elemName.isEmpty()) {	
			int tag = 0;		
			try {
				boolean find = false;
				while ( !find ) {
					tag = XMLHelper.nextTag(reader);						
					if(tag == XMLStreamReader.END_DOCUMENT) {
						find = true;
					} else if( tag == XMLStreamReader.START_ELEMENT ) {						
						if( reader.getLocalName().equals(elemName) ) {
							ret = true;
							find = true;
						}
					}
				}
			} catch (XMLStreamException ex) {
				throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
			}
		}
		
		return ret;
	}
	
	/**
	 * Makes a single lookup in deMappedTFNames and does not descend further. Returns null for an
	 * empty tranDFName, and tranDFName must be a key of the map. Example: x maps to [a, b, a, c],
	 * deTFNames is [a] and deDFNames is [b]; the result is [a, b, a], because names from deTFNames
	 * are added every time, names from deDFNames only once, and c is dropped.
	 */
	public ArrayList<String> abstractRelatedFieldsByRecursive(String tranDFName,       // abstract DerivedFields from related of Fields[DataFields = TFFields and DF]
			                                      ArrayList<String> deDFNames, 
			                                      ArrayList<String> deTFNames,
			                                      HashMap<String, ArrayList<String>> deMappedTFNames)
	{
		ArrayList<String> relatedFields = null;
		
		if (!tranDFName.isEmpty()) {
			relatedFields = new ArrayList<String>();
			ArrayList<String> mapNames = deMappedTFNames.get(tranDFName);
			for(String mapName : mapNames) {
				if(deTFNames.contains(mapName) ) {
					relatedFields.add(mapName);
				} else if(deDFNames.contains(mapName) &&
						!relatedFields.contains(mapName)) {
					relatedFields.add(mapName);
				}
			}
		}
		
		return relatedFields;
	}
	
	// ------------------------------------
	// abstract elements'attributes
	// ------------------------------------
	public ArrayList<String> abstractElemAttributes(XMLStreamReader reader, ArrayList<String> elemNames, String attrName,String stopElemName)
	{
		// Stays null until a match is found, so callers get null rather than an empty list when
		// nothing matches.
		ArrayList<String> attrList= null; 
		int tag = 0;
		boolean find = false;
		try{
			// Collects every attrName value on any element in elemNames, in document order with
			// duplicates kept. Stops at the end tag of stopElemName or at the end of the document.
			while ( !find && reader.hasNext() ) {
				tag = reader.next();
				if ( tag == XMLStreamReader.END_DOCUMENT ) {
					find = true;
				} else if ( tag == XMLStreamReader.END_ELEMENT ) {
					if ( reader.getLocalName().equals(stopElemName)  ) {
						find = true;
					}
				} else if ( tag == XMLStreamReader.START_ELEMENT ) {
					if ( elemNames.contains(reader.getLocalName()) ) {
						for ( int i = 0; i < reader.getAttributeCount(); i ++) {
							if ( attrName.equals(reader.getAttributeName(i).getLocalPart()) ) {
								if (attrList == null) {
									attrList = new ArrayList<String>();
								}
								attrList.add(reader.getAttributeValue(i));
							}
						}
					}
				}
			}
			
			return attrList;
		}
		catch ( XMLStreamException ex ) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
		}
	}
	
	/**
	 * Returns the name of every DataField read before DataDictionary closes, or null if none is
	 * found.
	 */
	public ArrayList<String> abstractDataFieldNames(XMLStreamReader reader)  // abstract DataFields' name
	{
		ArrayList<String> elemNames = new ArrayList<String>();
		elemNames.add("DataField");
		
		String attrName = "name"; 
		String stopElemName = "DataDictionary";
		return abstractElemAttributes(reader, elemNames, attrName, stopElemName);
	}
	
	/**
	 * Returns the distinct DerivedField names in document order. For each DerivedField it also
	 * stores, in tfFieldsMap, the fields it references.
	 */
	public ArrayList<String> abstractDerivedFieldNames(XMLStreamReader reader,HashMap<String, ArrayList<String>> tfFieldsMap)  // abstract DerivedFields' name
	{
		ArrayList<String> tfFieldNames = new ArrayList<String>();
		// Name and element of the DerivedField being read. While both are set, the next start tag
		// triggers reading that field's references.
		String curTFName = null;
		String curTFElem = null;
		String attrName = "name"; 
		String stopElemName = "TransformationDictionary";
		int tag  = 0;		
		
		boolean find = false;
		try {
		    while( !find && reader.hasNext() ) {
                tag = reader.next();
                if ( tag == XMLStreamReader.END_DOCUMENT ) {
                	find = true;
                } else if ( tag == XMLStreamReader.END_ELEMENT ) {
					String name = reader.getLocalName();				
					if ( name.equals(stopElemName) ) {
                		find = true;
                	} else if( curTFElem != null &&  name.equals(curTFElem) ) {
                		curTFName = null;
                		curTFElem = null;
                	}
                }
                else if ( tag == XMLStreamReader.START_ELEMENT ) {
                	String name = reader.getLocalName();
                	// A DerivedField start tag starts a new current field. Its name is added to
                	// the result only once, even if it repeats.
                	if ( name.equals("DerivedField") ) {
                		curTFElem = name;
                		for (int i = 0; i < reader.getAttributeCount(); ++ i) {
                			String attr = reader.getAttributeName(i).getLocalPart();
                			if ( attr.equals(attrName) ){
                				curTFName = reader.getAttributeValue(i);
                				if( !tfFieldNames.contains(curTFName) ) {
                					tfFieldNames.add(curTFName);
                				}
                				break;
                			}
                		}
                	} else {
                		if (curTFElem != null && curTFName != null) {
                		    ArrayList<String> fieldNames = new ArrayList<String>();
                		    // The start tag at hand is the first child of the DerivedField.
                		    // abstractFieldsByRecursive only reads later events, so this child's
                		    // own field attribute is taken here. Example: <DerivedField
                		    // name="d"><FieldRef field="x"/></DerivedField> gives d -> [x], and
                		    // the recursive call stops at the DerivedField end tag, returning [].
                		    String directField = derivedSubFields.contains(name) ? locateAttr(reader, "field") : null;
                		    if (directField != null) {
                		        fieldNames.add(directField);
                		    }
                		    // Consumes the rest of the DerivedField up to its end tag and merges
                		    // the names without duplicates. For an Apply holding FieldRef a and
                		    // FieldRef b, the result is d -> [a, b].
                		    for (String field : abstractFieldsByRecursive(reader,curTFElem,derivedSubFields)) {
                		        if (!fieldNames.contains(field)) {
                		            fieldNames.add(field);
                		        }
                		    }
                		    // Replaces any earlier entry for the same derived name.
                		    tfFieldsMap.put(curTFName, fieldNames);
                		}
                	}                	
                }
		    }
		    
		    return tfFieldNames;
		}
		catch ( XMLStreamException ex ) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
		}
	}
	
	/**
	 * Reads forward until an end tag whose local name is stopElemName. An element in parentNames
	 * contributes its field attribute; any other start tag is handled by a nested call covering
	 * that element's subtree. The returned names are distinct, in the order first seen.
	 */
	public ArrayList<String> abstractFieldsByRecursive(XMLStreamReader reader,String stopElemName,ArrayList<String> parentNames)
	{
		ArrayList<String> tfFieldNames = new ArrayList<String>();
		
		int tag = 0; 
		boolean find = false;
		try{
			while ( !find && reader.hasNext() ) { 
				tag = reader.next();
				if ( tag == XMLStreamReader.END_DOCUMENT) {
					find = true;
				} else if ( tag == XMLStreamReader.END_ELEMENT ) { 
					String name = reader.getLocalName();							
					if ( name.equals(stopElemName) ) {
						find = true;
					}
				} 
		        else if ( tag == XMLStreamReader.START_ELEMENT ) { 
				        String name = reader.getLocalName();
					if ( parentNames.contains(name)) {
							for ( int i = 0; i < reader.getAttributeCount(); i ++) {
								String attr = reader.getAttributeName(i).getLocalPart();
								if ( attr.equals("field") ) {
									String field = reader.getAttributeValue(i);
									if ( !tfFieldNames.contains(field) ) {
										tfFieldNames.add(field);
									}
								}
							}
						} else {
							// The nested call consumes the element through its own end tag, so
							// this loop resumes after it and never sees that end tag itself.
							ArrayList<String> newFieldNames= abstractFieldsByRecursive(reader,name,parentNames); 
							for (String field : newFieldNames) {
								if (!tfFieldNames.contains(field)) { 
									tfFieldNames.add(field);
								}
							}
						}
			    }
			}
			return tfFieldNames;
		}
		catch ( XMLStreamException ex ) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
		}
	}
	
	/**
	 * Writes one MiningField per index, pairing fieldNames.get(i) with fieldValues.get(i) as
	 * attribute names and values. If the two outer lists differ in size, nothing is written.
	 */
	public void createMiningFields(ArrayList<ArrayList<String> > fieldNames,
			                       ArrayList<ArrayList<String> > fieldValues,
			                       XMLStreamWriter writer ) 
	{
		if (fieldNames.size() == fieldValues.size()) {
			try {
				int fields = fieldNames.size();
				for (int i = 0 ; i < fields; ++ i) {
					writer.writeStartElement("MiningField");
					ArrayList<String> attNames = fieldNames.get(i);
					ArrayList<String> attValues = fieldValues.get(i);
					// On a size mismatch the MiningField start tag has already been written when
					// INTERNAL_ERROR is thrown.
					if (attNames.size() != attValues.size()) {
						LOGGER.error("createMiningFields() : INTERNAL_ERROR");
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
					int attributes = attNames.size();
					for (int j = 0; j < attributes; ++ j) {
						writer.writeAttribute(attNames.get(j), attValues.get(j));
					}
					writer.writeEndElement();
				}
			}
			catch ( XMLStreamException ex ) {
				throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
			}
		}
	}
	
	/**
	 * curIndex is the position of the top-level field this call started from.
	 */
	public void appendMinigFieldByRecursive(ArrayList<String> copyMiningFields,
			                                int                curIndex,
			                                int                targetField,
			                                String             curField,
			                                ArrayList<String>  tranFields,
			                                HashMap<String,ArrayList<String>> tranFieldsMap,
			                                XMLStreamWriter  writer)
	{
		// A name listed in tranFields or used as a key of tranFieldsMap is treated as derived and
		// replaced by its related fields, descending until plain fields are reached. A name in
		// tranFields must also have an entry in tranFieldsMap.
		if (tranFields.contains(curField) || tranFieldsMap.containsKey(curField)) {
			ArrayList<String> relatedFields = tranFieldsMap.get(curField);
			for(int j = 0; j < relatedFields.size(); ++ j)
			{
				String curRelatedField = relatedFields.get(j);
				// Nested fields keep the top-level index curIndex. Example: origFields [x, y] with
				// targetField 1, where y maps to [a, b]. Then a and b both have index 1, so both
				// are marked predicted.
				appendMinigFieldByRecursive(copyMiningFields,curIndex,targetField,curRelatedField, tranFields,tranFieldsMap,writer);				
			}
		} else {
			// copyMiningFields works as a seen-set across calls, so a plain field reached from
			// several derived fields is written only once, with the index of the first path.
			// Example: origFields is [x, y], targetField is 1, x maps to [a] and y maps to [a, b].
			// Here a is written from x without usageType, and b is written as predicted.
			if (!copyMiningFields.contains(curField)) {
				try {
					writer.writeStartElement("MiningField");
					if ( targetField == curIndex ) {   // the target field is marked as predicted
		  				writer.writeAttribute("name", curField);
		  				writer.writeAttribute("usageType", "predicted");
		  			} else {
		  				writer.writeAttribute("name", curField);
		  			}
					writer.writeEndElement();
					copyMiningFields.add(curField);
				} catch ( XMLStreamException ex ) {
		 			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
				}
			}
		}
	}
	
	/**
	 * Each field's position in origFields is the index compared with targetField. If targetField
	 * matches no position, no MiningField is marked predicted.
	 */
	public void appendMiningFields(ArrayList<String>  copyMiningFields,                                        
			                       ArrayList<String>  tranFields,
			                       HashMap<String,ArrayList<String>> tranFieldsMap,
			                       int                targetField,
			                       ArrayList<String>  origFields,
			                       XMLStreamWriter  writer)
	{
		for(int i = 0; i < origFields.size(); ++ i)
		{
			String curField = origFields.get(i);
			appendMinigFieldByRecursive(copyMiningFields,i,targetField,curField,tranFields,tranFieldsMap,writer);
		}
	}
	
	/**
	 * Wraps the MiningField elements in an Extension element with fixed extender and name
	 * attributes. A null or empty fieldNames writes nothing at all. fieldValues needs at least as
	 * many entries as fieldNames.
	 */
	public void createMiningSchemaExt(ArrayList<ArrayList<String> > fieldNames,
            					      ArrayList<ArrayList<String> > fieldValues,
            					      XMLStreamWriter writer)
	{
		try{
			if (fieldNames !=  null && !fieldNames.isEmpty()) {
				writer.writeStartElement("Extension");
				writer.writeAttribute("extender", "qualara.com");
				writer.writeAttribute("name", "DerivedFields");
				
				for (int i = 0 ; i < fieldNames.size(); ++ i) {
					writer.writeStartElement("MiningField");
					ArrayList<String> attNames  = fieldNames.get(i);
					ArrayList<String> attValues = fieldValues.get(i);
					if (attNames.size() != attValues.size()) {
						LOGGER.error("createMiningSchemaExt() : INTERNAL_ERROR");
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
					int attributes = attNames.size();
					for (int j = 0; j < attributes; ++ j) {
						writer.writeAttribute(attNames.get(j), attValues.get(j));
					}
					writer.writeEndElement();
				}
				writer.writeEndElement();
			}
		} catch ( XMLStreamException ex ) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
		}
	}
	
	/**
	 * Copies every element with its attributes, by local name only, and all non-whitespace text
	 * until TransformationDictionary closes. If the reader sits on the TransformationDictionary
	 * start tag, neither that tag nor its end tag is copied, so the caller writes the wrapper.
	 * Returns the DerivedField names in order, duplicates kept.
	 */
	public ArrayList<String> cloneTransformationDictionary(XMLStreamReader reader,XMLStreamWriter writer)
	{
		ArrayList<String>  fieldNames = new ArrayList<String>();
		int tag = 0;
		boolean find = false;
		try {
			while ( !find && reader.hasNext() ) {
				tag = reader.next();
				if ( tag == XMLStreamReader.END_DOCUMENT ) {
					find = true;
				} else if ( tag == XMLStreamReader.END_ELEMENT ) {
					String name = reader.getLocalName();
					if ( name.equals("TransformationDictionary") ) {
						find = true;
					} else {						
						writer.writeEndElement();
					}
				} else if ( tag == XMLStreamReader.START_ELEMENT ) {
					String name = reader.getLocalName();					
					writer.writeStartElement(name);
					for ( int i = 0; i < reader.getAttributeCount(); i ++) {
						String nameAtt = reader.getAttributeName(i).getLocalPart();
						String valueAtt = reader.getAttributeValue(i);
						writer.writeAttribute(nameAtt,valueAtt);
						if( name.equals("DerivedField") && nameAtt.equals("name")) {
							fieldNames.add(valueAtt);
						}
					}					
				} else if( tag == XMLStreamReader.CHARACTERS ){
					// Whitespace-only text, such as the source's indentation, is skipped.
					if( !reader.isWhiteSpace() ) {
						String characterText = reader.getText();
						writer.writeCharacters(characterText);
					}
				}
			}
		}
		catch ( XMLStreamException ex ) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
		}
		return fieldNames;
	}
	
	/**
	 * Copies only the DataField elements whose name is in copyElems, each with its whole subtree,
	 * until DataDictionary closes.
	 */
	public void clonePartOfDataFields(XMLStreamReader reader, ArrayList<String> copyElems,XMLStreamWriter writer)
	{
	    boolean copyElem = false;
		int tag = 0;
		boolean find = false;
		try {
			while ( !find && reader.hasNext() ) {
				tag = reader.next();
				if ( tag == XMLStreamReader.END_DOCUMENT ) {
					find = true;
				} else if ( tag == XMLStreamReader.END_ELEMENT ) {
					String name = reader.getLocalName();
					if ( name.equals("DataDictionary") ) {
						find = true;
					} else {
						// end the copied element
						if (copyElem) {
						    writer.writeEndElement();
						}
					}
				} else if ( tag == XMLStreamReader.START_ELEMENT ) {
					String name = reader.getLocalName();
					if(name.equals("DataField")) {
					    String fieldName = locateAttr(reader,"name");
					    // The decision made at each DataField start tag holds for all its children
					    // and end tags until the next DataField. Example: with copyElems [age],
					    // DataField age is copied together with its Value children, while every
					    // other DataField and its children are skipped.
					    copyElem = copyElems.contains(fieldName);
					}
					// copyElem starts false, so elements before the first DataField are not
					// copied.
					if (copyElem) {
  					    writer.writeStartElement(name);					    
    					for ( int i = 0; i < reader.getAttributeCount(); i ++) {
    						writer.writeAttribute(reader.getAttributeName(i).getLocalPart(),reader.getAttributeValue(i));
    					}
					}			
				} else if( tag == XMLStreamReader.CHARACTERS ){
					if( !reader.isWhiteSpace() && copyElem ) {
						String characterText = reader.getText();
						writer.writeCharacters(characterText);
					}
				}
			}
		}
		catch ( XMLStreamException ex ) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
		}
	}
	
	/**
	 * Works like clonePartOfDataFields but for DerivedField elements until
	 * TransformationDictionary closes, and copies every DefineFunction regardless of copyElems.
	 */
	public void clonePartOfDerivedFields(XMLStreamReader reader, ArrayList<String> copyElems,XMLStreamWriter writer)
	{
	    boolean copyElem = false;
		int tag = 0;
		boolean find = false;
		try {
			while ( !find && reader.hasNext() ) {
				tag = reader.next();
				if ( tag == XMLStreamReader.END_DOCUMENT ) {
					find = true;
				} else if ( tag == XMLStreamReader.END_ELEMENT ) {
					String name = reader.getLocalName();
					if ( name.equals("TransformationDictionary") ) {
						find = true;
					} else {
						// end the copied element
						if (copyElem ) {
						    writer.writeEndElement();
						}
					}
				} else if ( tag == XMLStreamReader.START_ELEMENT ) {
					String name = reader.getLocalName();
					if( name.equals("DerivedField")) {
					    String fieldName = locateAttr(reader,"name");
					    copyElem = copyElems.contains(fieldName);
					} else if ( name.equals("DefineFunction")) {
						// copyElem stays true after a DefineFunction until the next DerivedField
						// start tag decides again. Elements between the two are therefore copied
						// as well.
						copyElem = true;
					}
					if (copyElem) {
  					    writer.writeStartElement(name);
    					for ( int i = 0; i < reader.getAttributeCount(); i ++) {
    					        String attname = reader.getAttributeName(i).getLocalPart();
    					        String attvalue = reader.getAttributeValue(i);
    						    writer.writeAttribute(attname,attvalue);
    					}
					}			
				} else if( tag == XMLStreamReader.CHARACTERS ){
					if( !reader.isWhiteSpace() && copyElem ) {
						String characterText = reader.getText();
						writer.writeCharacters(characterText);
					}
				}
			}
		}
		catch ( XMLStreamException ex ) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR, ex);
		}
	}
}
