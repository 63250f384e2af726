/*
 * Turns each raw record into an ExtractedRecord whose fields are regrouped according to the
 * merged-fields result. It reads one record ahead: the constructor and each next call fetch and
 * convert the following raw record, and hasNext only checks whether that prepared record exists.
 * Pass-through fields come first in their original order, then one list per scale group, then one
 * list per nominal group, and finally one list for the map fields if there are any.
 */
package com.qualara.ac.sdc.mergefields;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdc.base.SDCUtils;
import com.qualara.ac.sdc.output.MergedFieldsResult;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to convert the input record from Raw Data Set to Extracted Data Set.
 */
public class MapOutputRecordIterator implements RecordIterator, Progressable {

	protected RecordIterator rawRecordIterator = null;
	protected SDCSettings settings;
	protected VarList varList;
	protected MergedFieldsResult mfResult;
	
	/**
	 * Holds the already converted next record, or null once the raw iterator is exhausted, in
	 * which case next returns null.
	 */
	protected ExtractedRecord curRecord = null;
	
	public MapOutputRecordIterator(RecordIterator rawRecordIterator,SDCSettings settings,VarList varList,MergedFieldsResult mfResult) {
		this.rawRecordIterator = rawRecordIterator;
		this.settings = settings;
		this.varList = varList;
		this.mfResult = mfResult;
		fetchNextRecord();
	}
	
	/**
	 * Reports the raw iterator's progress, which already counts the one record read ahead.
	 */
	@Override
	public float getProgress() {
		return rawRecordIterator.getProgress();
	}
	
	@Override
	public boolean hasNext() {
		return curRecord != null;
	}

	@Override
	public ExtractedRecord next() {
		ExtractedRecord result = curRecord;
		fetchNextRecord();
		return result;
	}
	
	protected void fetchNextRecord() {
		curRecord = null;
		if (rawRecordIterator.hasNext()) {
			// fetch the raw record
			Record record = rawRecordIterator.next();
			// and convert it into extracted record
			List<DataVal> values = getValues(record);
			curRecord = new ExtractedRecord(values);
		}
	}
	
   /**
    * Convert the original input data record to the extracted data record.
    */
   private List<DataVal> getValues(Record record) {
	   // Example: with six vars, scale groups [[1,2]], nominal groups [[3]] and map fields [4,5],
	   // where field 4 is "1" and field 5 is "0", the result is [f0, list(real f1, real f2),
	   // list(text of f3), list(name of var 4)].
	   List<DataVal> recordVal = new ArrayList<DataVal> ();
	   List<List<Integer>> scaIndexList = mfResult.getScaIndexList();
	   List<List<Integer>> catIndexList = mfResult.getCatIndexList();
	   List<Integer> mapFieldIndexList = mfResult.getMapFieldIndexList();
	   
	   // add the values of fields which are not in scale, nominal or map field groups
	   for (int i =0;i<varList.size();i++) {
		   DataVal dataVal = record.getField(i);
		   if (
				 (!SDCUtils.isIndexInNestList(scaIndexList,i)) &&
				 (!SDCUtils.isIndexInList(mapFieldIndexList,i)) &&
				 (!SDCUtils.isIndexInNestList(catIndexList,i))) {
			   recordVal.add(dataVal);
		   }
	   }
	   
	   // add scale field
	   for (int i =0;i<scaIndexList.size();i++) {
		   List<Integer> scaSubList = scaIndexList.get(i);
		   List<DataVal> scaDataValList = new ArrayList<DataVal> (scaSubList.size());
		   for (Integer index : scaSubList) {
			   DataVal dataVal = record.getField(index);
			   // Missing or null values become a null RealVal, so each scale list keeps one entry
			   // per group member.
			   if (dataVal != null && (!dataVal.isNull())) {
				   double dVal = ACUtils.doubleValue(dataVal);
				   dataVal = new RealVal(dVal);
			   } else {
				   dataVal = RealVal.makeNull();
			   }
			   scaDataValList.add(dataVal);
		   }
		   recordVal.add(new ListVal(DataVal.DataType.LIST,scaDataValList));
	   }
	   
	   // add nominal field
	   for (int i = 0; i<catIndexList.size();i++) {
		   List<Integer> nomList = catIndexList.get(i);
		   List<DataVal> nomDataValList = new ArrayList<DataVal> (nomList.size());
		   for (Integer index : nomList) {
			   DataVal dataVal = record.getField(index);
			   nomDataValList.add(new StringVal(dataVal.toString()));
		   }
		   recordVal.add(new ListVal(DataVal.DataType.LIST,nomDataValList));
	   }
	   
	   // add MFIELD field
	   if (mapFieldIndexList.size() > 0) {
		   List<DataVal> mapDataValList = new ArrayList<DataVal> (1);
		   for (Integer index : mapFieldIndexList) {
			   DataVal dataVal = record.getField(index);
			   String strVal = dataVal.toString();
			   // Only a value whose text is exactly "1" marks the field as set; if no field is
			   // set, the list is empty but is still added.
			   if (strVal.equals("1")) {
				   String fieldName = varList.getVar(index).getName();
				   mapDataValList.add(new StringVal(fieldName));
			   }
		   }
		   recordVal.add(new ListVal(DataVal.DataType.LIST,mapDataValList));
	   }
	   return recordVal;
   }

}
