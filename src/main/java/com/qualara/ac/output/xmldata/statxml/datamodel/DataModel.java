/*
 * Holds a data model's field definitions and record counts, and writes them out through StAX as a
 * DataModel element. The five counts are kept as the strings passed to their setters, which are
 * tagged with RecordCounts attribute xpaths. They are written back unchanged and parsed to int
 * only when read through the getters. The field list drives the name and role lookups and the
 * Fields output. Every lookup loops over fieldList directly, so setFieldList must be called before
 * any of them.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.datasummary.DatasetSummaries;
import com.qualara.ac.output.xmlhelper.annotation.Ignored;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

import javax.xml.stream.XMLStreamWriter;

@Copyright
public class DataModel {

	private List<Field> fieldList;
	private com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats fieldFormats;
	private DatasetSummaries datasetSummaries;
	/**
	 * Each count defaults to "0", so a model whose counts were never set still writes numeric
	 * attributes and parses to 0.
	 */
	private String badWeightCount = "0";
	private String droppedCount = "0";
	private String unweightedCount = "0";
	private String weightedCount = "0";
	private String weightedDroppedCount = "0";

	/**
	 * Matches the name exactly, with case counted, and returns the first match or null. Unlike
	 * toField, "Age" does not find a field named "age".
	 */
	public Field getFieldByName(String fieldName) {
		for (Field f : fieldList) {
			if (f.getName().equals(fieldName)) {
				return f;
			}
		}

		return null;
	}

	@Ignored
	public int getFieldCount() {
		return fieldList.size();
	}

	@Path(xpath = "Fields/Field")
	public List<Field> getFieldList() {
		return fieldList;
	}

	@Path(xpath = "Fields/Field")
	public void setFieldList(List<Field> fieldList) {
		this.fieldList = fieldList;
	}

	@Path(xpath = "DatasetSummaries")
	public DatasetSummaries getDatasetSummaries() {
		return datasetSummaries;
	}

	@Path(xpath = "DatasetSummaries")
	public void setDatasetSummaries(DatasetSummaries datasetSummaries) {
		this.datasetSummaries = datasetSummaries;
	}

	/**
	 * Output order is DataModel, then an empty RecordCounts child carrying the five counts, then
	 * Fields. Each field writes its own element inside Fields. Any exception thrown while writing
	 * is caught here and is not passed to the caller.
	 */
	public void write(XMLStreamWriter xmlwriter) {
		try {
			xmlwriter.writeStartElement("DataModel");
			xmlwriter.writeStartElement("RecordCounts");
			xmlwriter.writeAttribute("weightedCount", weightedCount + "");
			xmlwriter.writeAttribute("unweightedCount", unweightedCount + "");
			xmlwriter.writeAttribute("droppedCount", droppedCount + "");
			xmlwriter.writeAttribute("badWeightCount", badWeightCount + "");
			xmlwriter.writeAttribute("weightedDroppedCount", weightedDroppedCount + "");
			xmlwriter.writeEndElement();
			// A null or empty field list leaves out the Fields element entirely, so the model then
			// holds only RecordCounts.
			if (fieldList != null && fieldList.size() > 0) {
				xmlwriter.writeStartElement("Fields");
				XMLHelper.writeIfNotNull(xmlwriter, "count", String.valueOf(fieldList.size()));
				XMLHelper.writeIfNotNull(xmlwriter, "caseSensitive", String.valueOf(true));
				for (Field field : fieldList)
					field.write(xmlwriter);
				xmlwriter.writeEndElement();
			}
			// Closes DataModel. RecordCounts and Fields were each closed right after their own
			// content.
			xmlwriter.writeEndElement();
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the first field whose role is target, or null if none has that role. Further target
	 * fields are never reached.
	 */
	public Field getTarget() {
		List<Field> fieldList = getFieldList();
		for (Field f : fieldList) {
			if (f.getRole() == Field.Role_Type.target)
				return f;
		}
		return null;
	}

	/**
	 * The name comparison ignores case, so "AGE" and "age" both find a field named "Age". The
	 * first such field in list order is returned.
	 */
	public Field toField(String name) {
		List<Field> fieldList = getFieldList();
		for (Field f : fieldList) {
			if (f.getName().equalsIgnoreCase(name))
				return f;
		}
		return null;
	}

	/**
	 * The string is parsed as a double and then cast, which truncates toward zero. So "12.0" and
	 * "12.7" both give 12, while a non-numeric string throws NumberFormatException.
	 */
	public int getBadWeightCount() {
		return (int) Double.parseDouble(badWeightCount);
	}

	public int getDroppedCount() {
		return (int) Double.parseDouble(droppedCount);
	}

	public int getUnweightedCount() {
		return (int) Double.parseDouble(unweightedCount);
	}

	public int getWeightedCount() {
		return (int) Double.parseDouble(weightedCount);
	}

	public int getWeightedDroppedCount() {
		return (int) Double.parseDouble(weightedDroppedCount);
	}

	@Path(xpath = "RecordCounts/@badWeightCount")
	public void setBadWeightCount(String badWeightCount) {
		this.badWeightCount = badWeightCount;
	}

	@Path(xpath = "RecordCounts/@droppedCount")
	public void setDroppedCount(String droppedCount) {
		this.droppedCount = droppedCount;
	}

	@Path(xpath = "RecordCounts/@unweightedCount")
	public void setUnweightedCount(String unweightedCount) {
		this.unweightedCount = unweightedCount;
	}

	@Path(xpath = "RecordCounts/@weightedCount")
	public void setWeightedCount(String weightedCount) {
		this.weightedCount = weightedCount;
	}

	@Path(xpath = "RecordCounts/@weightedDroppedCount")
	public void setWeightedDroppedCount(String weightedDroppedCount) {
		this.weightedDroppedCount = weightedDroppedCount;
	}

	/**
	 * fieldFormats is only stored and returned. The write method never outputs it.
	 */
	public FieldFormats getFieldFormats() {
		return fieldFormats;
	}

	public void setFieldFormats(FieldFormats fieldFormats) {
		this.fieldFormats = fieldFormats;
	}

}
