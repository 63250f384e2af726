package com.qualara.ac.complexSampling.reducer;

import com.qualara.ac.complexSampling.common.ComplexSamplingRecordUtilities;
import com.qualara.ac.complexSampling.common.ComplexSamplingSettings;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;

/**
 * 
 * This class contains an implementation of the reducer component record i/o
 * manager.
 * 
 */

public class ReducerRecordUtilities extends ComplexSamplingRecordUtilities {

	ReducerRecordUtilities(ComplexSamplingSettings settings) {
		super(settings);
	}

	/**
	 * Returns the output data model, i.e. the data model of the input with 
	 * the mapper-specific variables removed.
	 * 
	 * @return the data model
	 */
	DataModel getOutputDataModel() {
		return new DataModel(this.getSettings().getDataModel()) {
			{
				fields = new Fields() {
					{
						// Starts past the mapper's leading extra fields, so the output model keeps
						// only the original fields in order.
						for (int i = numberOfExtraFields(); i < getSettings()
								.getDataModel().getFields()
								.getNumberOfFields(); i++) {
							addField(ReducerRecordUtilities.this.getSettings()
									.getDataModel().getFields().getField(i));
						}
					}
				};
			}
		};
	}

	/**
	 * Generates a reducer output records from the reducer input record,
	 * dropping the mapper-specific extra fields.
	 * 
	 * @param inputRecord
	 *            the reducer input record
	 * @param selectionWeight
	 *            the number of times the record must be replicated
	 * 
	 * @return the output record
	 * 
	 */
	Record makeOutputRecord(Record inputRecord, long selectionWeight) {
		// Without a frequency field the weight cannot be carried, so the record is passed through
		// once regardless of selectionWeight.
		if (this.getFrequencyFieldPosition() == null) {
			return dropExtraFields(inputRecord);
		} else {
			return dropExtraFields(this.setFrequencyWeight(inputRecord,
					selectionWeight));
		}
	}

	/**
	 * Generates a reducer output records from the reducer input record,
	 * dropping the mapper-specific extra fields.
	 * 
	 * @param inputRecord
	 *            the reducer input record
	 * 
	 * @return the output record
	 * 
	 */
	Record makeOutputRecord(Record inputRecord) {
		return dropExtraFields(inputRecord);
	}

	/**
	 * Returns the recordCount value of a summary record.
	 * 
	 * @param record
	 *            the summary record
	 * 
	 * @return the count value
	 */
	long getCountFieldValue(Record record) {
		// The count is the last field of a summary record and must be an IntVal, or the cast
		// fails.
		return ((IntVal) record.getField(record.getNumFields() - 1)).getVal();
	}

	/**
	 * Determines whether the record is a summary record.
	 * 
	 * @param record
	 *            the query record
	 * 
	 * @return true if the record is a summary record, false otherwise
	 */
	boolean isSummaryRecord(Record record) {
		// A summary record is marked by an IntVal 0 in the first field.
		return record.getField(0).equals(new IntVal(0));
	}

	private Record dropExtraFields(final Record inputRecord) {
		return new Record() {

			public DataVal getField(int pos) {
				// Positions are shifted by the extra field count: with two extra fields, output
				// field 0 reads input field 2.
				return inputRecord.getField(pos + numberOfExtraFields());
			}

			public int getNumFields() {
				return inputRecord.getNumFields() - numberOfExtraFields();
			}
		};
	}

	/**
	 * One extra field when no record count is set, plus two when repeatable: 0, 1, 2 or 3 in
	 * total.
	 */
	private int numberOfExtraFields() {
		int numExtraFields = 0;
		if (!this.getSettings().hasRecordCount()) {
			numExtraFields += 1;
		}
		if (this.getSettings().isRepeatable()) {
			numExtraFields += 2;
		}
		return numExtraFields;
	}

}
