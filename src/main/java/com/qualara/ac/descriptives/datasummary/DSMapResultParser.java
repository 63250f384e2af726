/*
 * Regroups a stream of sorted summary records into DataSumamriesMapResult objects and reads one
 * result ahead, so hasNext is just a null check. fetchNextRecord fills curMapResult and may park a
 * new field's statistics in nextMapResult, which the following call returns first. A field's bins
 * come after its statistics record in sort order. They are attached to the field index seen last,
 * at most 10000 bins per result, so one field's bins can span several results.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.statistics.univariate.ArrScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.MRApprOrdStatEx;
import com.qualara.ac.descriptives.statistics.univariate.MRFieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.HashMap;
import java.util.Map;

public class DSMapResultParser {
  private DataSumamriesMapResult curMapResult;
  private DataSumamriesMapResult nextMapResult;
  private RecordIterator rawRecordIterator;
  private int curFieldIndex;
  private DEVarList varList;
  public DSMapResultParser(RecordIterator rawRecordIterator,DEVarList varList) {
    super();
    this.rawRecordIterator = rawRecordIterator;
    this.varList = varList;
    curMapResult=null;
    nextMapResult=null;
    curFieldIndex=-1;
    // Reads the first result ahead of time. An empty iterator leaves curMapResult null, so hasNext
    // is false.
    fetchNextRecord();
  }
  public boolean hasNext(){
    return curMapResult!=null;
  }
  public DataSumamriesMapResult next(){
    DataSumamriesMapResult result=curMapResult;
    fetchNextRecord();
    return result;
  }
  private void fetchNextRecord(){
    // A result parked by the previous call is returned without reading any more records.
    curMapResult=nextMapResult;
    nextMapResult=null;
    if(curMapResult!=null){
      return ;
    }
    final int THRESHOLD=10000;
    int binCount=0;
    ScaBinList binList=null;
    // Index of the field whose statistics were read last; the bins gathered in this call belong to
    // it.
    int prevFieldIndex=curFieldIndex;
 while (rawRecordIterator.hasNext()&&binCount<THRESHOLD){
      Record record=rawRecordIterator.next();
      if (curMapResult==null){
        curMapResult=new DataSumamriesMapResult();
      }
      boolean fetchBin=false;
      DSMultikeySortHelper.StatType type=DSMultikeySortHelper.getStatType(record);
      switch(type){
     
        case FIELD_STAT_WITHOUT_BIN:
           Map<Integer, MRFieldStatistics> fieldStatisticsMap=new HashMap<Integer, MRFieldStatistics>(1);
           MRFieldStatistics fieldStat=DSMultikeySortHelper.getMRFieldStatistics(record);
           curFieldIndex=varList.indexOf(fieldStat.getVar().getName());
           fieldStatisticsMap.put(curFieldIndex, fieldStat);
           // A new field's statistics go to nextMapResult, so they are not merged with the
           // previous field's bins gathered in this call.
           if(prevFieldIndex==curFieldIndex){
             curMapResult.setFieldStatisticsMap(fieldStatisticsMap);
           }
           else{
             nextMapResult=new DataSumamriesMapResult();
             nextMapResult.setFieldStatisticsMap(fieldStatisticsMap);
           }
	       break;				
        case TIME_ORDER_TRANS:
          curMapResult.setTimeVarSortTypeList(DSMultikeySortHelper.getTimeVarSortTransList(record));
	       break;
        case TIME_SAMPLE:
          curMapResult.setTimeMinNSamplesList(DSMultikeySortHelper.getSampleValueList(record));
	       break;
	    case ORDER_BIN:
	      if (binList==null)
	        binList=new ArrScaBinList(THRESHOLD);
	      binList.pushBack(DSMultikeySortHelper.getScaBin(record));
	      fetchBin=true;
	      binCount++;
	      break;			
	     default:
	       throw new ACException(ACMessages.INTERNAL_ERROR);
      }
      // Any record other than a bin is processed and then ends this call; only a run of bins keeps
      // the loop reading, up to THRESHOLD.
      if (!fetchBin){
	    break;			
	  } 
	}
	    
 if(binList!=null){
	 Map<Integer, MRFieldStatistics> fieldStatisticsMap=new HashMap<Integer, MRFieldStatistics>(1);
    MRApprOrdStatEx apprStat=new MRApprOrdStatEx();
	apprStat.setBinList(binList);
	MRFieldStatistics fieldStat=new MRFieldStatistics();
	fieldStat.setScaApprOrdStat(apprStat);
	fieldStatisticsMap.put(prevFieldIndex, fieldStat);
	curMapResult.setFieldStatisticsMap(fieldStatisticsMap);
 }
  // If only a new field's statistics were read, the current result is empty, and the parked one is
  // returned in its place.
  if(curMapResult!=null&&curMapResult.isEmpty()){
    curMapResult=nextMapResult;
    nextMapResult=null;
  }
  }
}
