/*
 * Holds one chunk of parsed summary data: field statistics keyed by field index plus the two time
 * lists, any of which may be unset. DSMapResultParser fills it through the setters and uses
 * isEmpty to drop results that received nothing.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.actimeseries.datetime.detect.TimeVarSortType;
import com.qualara.ac.actimeseries.datetime.detect.samples.MinNSamples;
import com.qualara.ac.descriptives.statistics.univariate.MRFieldStatistics;

import java.util.List;
import java.util.Map;

public class DataSumamriesMapResult {
  private Map<Integer,MRFieldStatistics> fieldStatisticsMap;
  private List<MinNSamples> timeMinNSamplesList=null;
  protected List<TimeVarSortType> timeVarSortTypeList=null;
  public Map<Integer, MRFieldStatistics> getFieldStatisticsMap() {
    return fieldStatisticsMap;
  }
  /**
   * True only while none of the three parts holds a value; setting a part to null leaves it empty.
   */
  public boolean isEmpty(){
    return fieldStatisticsMap==null&&timeMinNSamplesList==null&&timeVarSortTypeList==null;
  }
  public List<MinNSamples> getTimeMinNSamplesList() {
    return timeMinNSamplesList;
  }
  public void setFieldStatisticsMap(Map<Integer, MRFieldStatistics> fieldStatisticsMap) {
    this.fieldStatisticsMap = fieldStatisticsMap;
  }
  public void setTimeMinNSamplesList(List<MinNSamples> timeMinNSamplesList) {
    this.timeMinNSamplesList = timeMinNSamplesList;
  }
  public List<TimeVarSortType> getTimeVarSortTypeList() {
	return timeVarSortTypeList;
  }
  public void setTimeVarSortTypeList(List<TimeVarSortType> timeVarSortTypeList) {
	this.timeVarSortTypeList = timeVarSortTypeList;
  }
  
}
