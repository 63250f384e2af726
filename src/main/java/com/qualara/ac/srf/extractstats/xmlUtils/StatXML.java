package com.qualara.ac.srf.extractstats.xmlUtils;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;
import com.qualara.ac.srf.extractstats.saxhelper.BivariateSummariesSAXProcessor;
import com.qualara.ac.srf.extractstats.saxhelper.FieldSummariesSAXProcessor;
import com.qualara.ac.srf.extractstats.saxhelper.FieldsSAXProcessor;
import com.qualara.ac.srf.extractstats.saxhelper.RecordCountsSAXProcessor;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Standard implementation of com.qualara.ac.srf.extractstats.xmlUtils.AbstractXML.
 * It represents any element of StatXML-Models.
 */
public class StatXML extends AbstractXML implements ACSerializable{
	private static final long serialVersionUID = 8612465556368478376L;
	/**
	 * The parser fills these same instances. The getters must return them, not copies, for parsing
	 * to reach them.
	 */
	RecordCountsSAXProcessor recordcounts = new RecordCountsSAXProcessor();
	FieldsSAXProcessor fields = new FieldsSAXProcessor();
	FieldSummariesSAXProcessor fieldsummaries = new FieldSummariesSAXProcessor();
	BivariateSummariesSAXProcessor bivariatesummaries = new BivariateSummariesSAXProcessor();
	
	/**
	 * Returns the element which represents RecordCounts (Number of cases in dataset, etc.)
	 * @return com.qualara.ac.srf.extractstats.saxhelper.RecordCountsSAXProcessor which represents the recordcounts element of the model 
	 */
	public RecordCountsSAXProcessor getRecordCounts() {
		return recordcounts;
	}

	/**
	 * Returns the element which represents the variables and elements in the dataset
	 * @return com.qualara.ac.srf.extractstats.saxhelper.FieldsSAXProcessor which represents the elements in the dataset
	 */
	public FieldsSAXProcessor getFields() {
		return fields;
	}

	/**
	 * Returnes the element which represents the fieldsummaries, i.e. statistical parameters, e.g. mean, range, etc. for the fields in the model
	 * @return com.qualara.ac.srf.extractstats.saxhelper.FieldSummariesSAXProcessor which represents field summaries
	 */
	public FieldSummariesSAXProcessor getFieldsSummaries() {
		return fieldsummaries;
	}

	/**
	 * Returnes the element which represents the contingency tables data
	 * @return com.qualara.ac.srf.extractstats.saxhelper.BivariateSummariesSAXProcessor which represents the contingency tables
	 */
	public BivariateSummariesSAXProcessor getBivariateSummaries() {
		return bivariatesummaries;
	}

	/**
	 * Version and type are not stored. setVersion and setType discard their argument, and the
	 * getters return null.
	 */
	@Override
	public void setVersion(String ver) {
		
	}

	/**
	 * Compares the four sections by their own equals, with null equal only to null. hashCode is
	 * not overridden here.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		StatXML other = (StatXML) obj;
		if (bivariatesummaries == null) {
			if (other.bivariatesummaries != null)
				return false;
		} else if (!bivariatesummaries.equals(other.bivariatesummaries))
			return false;
		if (fields == null) {
			if (other.fields != null)
				return false;
		} else if (!fields.equals(other.fields))
			return false;
		if (fieldsummaries == null) {
			if (other.fieldsummaries != null)
				return false;
		} else if (!fieldsummaries.equals(other.fieldsummaries))
			return false;
		if (recordcounts == null) {
			if (other.recordcounts != null)
				return false;
		} else if (!recordcounts.equals(other.recordcounts))
			return false;
		return true;
	}

	@Override
	public String getVersion() {
		return null;
	}

	@Override
	public void setType(XMLType type) {
	}

	@Override
	public XMLType getType() {
		return null;
	}

	
	/**
	 * Stream order is fields, record counts, field summaries, then bivariate summaries. readObject
	 * must keep exactly this order.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		SRFStatisticsCollectionUtils.writeObject(FieldsSAXProcessor.class, fields, dataOutput);
		SRFStatisticsCollectionUtils.writeObject(RecordCountsSAXProcessor.class, recordcounts, dataOutput);
		SRFStatisticsCollectionUtils.writeObject(FieldSummariesSAXProcessor.class, fieldsummaries, dataOutput);
		SRFStatisticsCollectionUtils.writeObject(BivariateSummariesSAXProcessor.class, bivariatesummaries, dataOutput);
	}

	/**
	 * Replaces the section objects, so a processor fetched through a getter before this call no
	 * longer belongs to this instance.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		fields=SRFStatisticsCollectionUtils.readObject(FieldsSAXProcessor.class, dataInput);
		recordcounts=SRFStatisticsCollectionUtils.readObject(RecordCountsSAXProcessor.class, dataInput);
		fieldsummaries=SRFStatisticsCollectionUtils.readObject(FieldSummariesSAXProcessor.class, dataInput);
		bivariatesummaries=SRFStatisticsCollectionUtils.readObject(BivariateSummariesSAXProcessor.class, dataInput);
		return this;
	}

}
