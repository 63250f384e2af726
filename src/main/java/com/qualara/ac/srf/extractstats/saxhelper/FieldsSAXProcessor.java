/*
 * Builds the Fields model from SAX start events by reading the declared count and appending one
 * Field per Field element. Range and Values attach to the last Field added, and each Value is
 * appended to that field's Values. Element order in the document therefore decides where data
 * lands. Unknown element names are ignored, and endElement does nothing.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FieldsSAXProcessor extends Fields
		implements SAXProcessor, ACSerializable {

	private static final long serialVersionUID = 3240732242877907302L;


	private final String XML_KEY_FIELDS = "Fields";
	private final String XML_KEY_FIELD = "Field";
	private final String XML_KEY_RANGE = "Range";
	private final String XML_KEY_VALUES = "Values";
	private final String XML_KEY_VALUE = "Value";
	
	private final String FIELDS_XML_PATH = "/StatXML//DataModel//Fields";

	@Override
	public String getElementPath() {
		return FIELDS_XML_PATH;
	}

	@Override
	public void startElement(String qname, Attributes attributes)
			throws SAXException {
		if(qname.equals(XML_KEY_FIELDS)) {
			// The count attribute is required: Integer.valueOf throws NumberFormatException when
			// it is missing or not an integer. The field list starts empty here, before any Field
			// element.
			setCount(Integer.valueOf(attributes.getValue("count")));
			List<Field> fields = new ArrayList<Field>();
			setFields(fields);
		}
		else if(qname.equals(XML_KEY_FIELD)) {
			getFields().add(createField(attributes));
		}
		else if(qname.equals(XML_KEY_RANGE)) {
			getFields().get(getFields().size()-1).setRange(createRange(attributes));
		}
		else if(qname.equals(XML_KEY_VALUES)) {
			getFields().get(getFields().size()-1).setValues(createValues(attributes));
		}
		else if(qname.equals(XML_KEY_VALUE)) {
			// Requires an earlier Values element in the same Field; value strings are appended in
			// document order.
			getFields().get(getFields().size()-1).getValues().addValue(attributes.getValue("value"));
		}
	}

	@Override
	public void endElement(String qname, String value) {
	}


	/**
	 * Absent attributes are stored as null, since Attributes.getValue returns null for a name that
	 * is not present.
	 */
	private Field createField(Attributes attributes) {
		Field field = new Field();
		field.setName(attributes.getValue("name"));
		field.setMeasure(attributes.getValue("measure"));
		field.setStorage(attributes.getValue("storage"));
		field.setRole(attributes.getValue("role"));
		field.setDisplayLabel(attributes.getValue("displayLabel"));
		return field;
	}
	
	private Range createRange(Attributes attributes) {
		Range range = new Range();
		// Both bounds are parsed as doubles, so a missing or non-numeric minValue or maxValue
		// makes Double.valueOf throw.
		range.setMinValue(Double.valueOf(attributes.getValue("minValue")));
		range.setMaxValue(Double.valueOf(attributes.getValue("maxValue")));
		return range;
	}
	
	private Values createValues(Attributes attributes) {
		Values values = new Values();
		values.setCount(Integer.valueOf(attributes.getValue("count")));
		return values;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		return this;
	}

}
