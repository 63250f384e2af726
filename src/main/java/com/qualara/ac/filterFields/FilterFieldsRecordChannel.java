/*
 * Wraps another record channel so each record it yields shows only a remapped subset of fields.
 * Output position i reads input field fieldsMapping[i] on each getField call, while end-of-input
 * and progress come straight from the input iterator.
 */
package com.qualara.ac.filterFields;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

public class FilterFieldsRecordChannel implements RecordChannel {
	private RecordChannel inputData;
	private RecordIterator inputRecordIterator; 
	private DataModel dataModel;
	/**
	 * Entry i is the input field index shown at output position i; for example {2,0} gives two
	 * fields, with output field 0 reading input field 2.
	 */
	private Integer[] fieldsMapping;
	
	public FilterFieldsRecordChannel(RecordChannel inputData, DataModel dataModel, Integer[] fieldsMapping) {
		this.inputData = inputData;
		this.dataModel = dataModel;
		this.fieldsMapping = fieldsMapping;
	}
	public RecordIterator getRecordIterator() {
		inputRecordIterator = inputData.getRecordIterator();
		return new RecordIterator() {
			public boolean hasNext() {
				return inputRecordIterator.hasNext();
			}
			public Record next() {
				final Record originalRedc = inputRecordIterator.next();
				Record newRecord = new Record() {
					@Override
					public DataVal getField(int pos) {
						// Values are not copied; each read goes through the mapping to the
						// original record.
						return originalRedc.getField(fieldsMapping[pos]);
					}

					public int getNumFields() {
						return fieldsMapping.length;
					}
				};
				return AFUtils.toKeyedRecord(originalRedc, newRecord);
			}

			public float getProgress() {
				return inputRecordIterator.getProgress();
			}
		};
	}

	public String getName() {
		return "filterFieldsRecordChannel";
	}

	@Override
	public DataModel getDataModel() {
		return dataModel;
	}

}
