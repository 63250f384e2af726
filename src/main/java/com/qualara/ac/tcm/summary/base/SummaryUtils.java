/*
 * Picks how many ranked models to keep and ranks or merges them by a fit statistic. The count
 * comes from the setting as a fixed number or as a percentage of all targets, capped by what is
 * available. Statistic maps are ordered through the two value comparators. getTopNModelsInfo
 * merges already ranked SelectRes records from the mappers into one best-first list, with isTop
 * deciding which value wins. createContainerChanngel adapts a plain list of containers to the
 * framework's ContainerChannel.
 */
package com.qualara.ac.tcm.summary.base;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tcm.summary.output.SelectRes;
import com.qualara.ac.tcm.summary.parameter.SummarySetting;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SummaryUtils {
	public static int getNumberOfTopN(SummarySetting setting,
			int allTargetsNum) {
		// Top type "N" treats the top value as a count and drops any fraction; any other type
		// treats it as a percentage, floored, e.g. 10 percent of 25 targets gives floor(2.5) = 2.
		int topN = 0;
		// topN targets
		if (setting.getTopType().equals("N")) {
			topN = (int) setting.getTopValue();
		} else {
			topN = (int) Math.floor((allTargetsNum * setting.getTopValue()) / 100.0);
		}

		if (topN > allTargetsNum) {
			topN = allTargetsNum;
		}
		return topN;
	}

	public static int getNumberOfTopN(SummarySetting setting,
			int allTargetsNum, int mapEntryListSize) {
		int topN = getNumberOfTopN(setting, allTargetsNum);

		// Also capped by the entries actually at hand, so callers can size arrays from the result.
		if (topN > mapEntryListSize) {
			topN = mapEntryListSize;
		}
		return topN;
	}

	/**
	 * A null or empty map yields null, not an empty map. Collections.sort is stable, so equal
	 * values keep the input's iteration order, and the LinkedHashMap carries the sorted order out.
	 */
	public static Map<String, Double> sortMapByValue(Map<String, Double> orgMap, boolean isByAsc) {
		Map<String, Double> sortedMap = new LinkedHashMap<String, Double>();
		if (orgMap == null || orgMap.isEmpty()) {
			sortedMap = null;
		} else {
			// 1. convert the HashMap to ArrayList
			List<Map.Entry<String, Double>> entryList = new ArrayList<Map.Entry<String, Double>>(
					orgMap.entrySet());

			// 2. Sort the entry list
			if (isByAsc) {
				Collections.sort(entryList, new MapValueComparator());
			} else {
				Collections.sort(entryList, new MapValueComparatorByDec());
			}

			// 3. save values to the LinkedHashMap
			Iterator<Map.Entry<String, Double>> iter = entryList.iterator();
			Map.Entry<String, Double> tmpEntry = null;
			while (iter.hasNext()) {
				tmpEntry = iter.next();
				sortedMap.put(tmpEntry.getKey(), tmpEntry.getValue());
			}
		}

		return sortedMap;
	}

	public static class MapValueComparator implements
			Comparator<Map.Entry<String, Double>> {
		@Override
		public int compare(Map.Entry<String, Double> object1,
				Map.Entry<String, Double> object2) {

			return (object1.getValue()).compareTo(object2.getValue());
		}
	}

	/**
	 * Swaps the operands to give descending order.
	 */
	public static class MapValueComparatorByDec implements
			Comparator<Map.Entry<String, Double>> {
		@Override
		public int compare(Map.Entry<String, Double> object1,
				Map.Entry<String, Double> object2) {

			return (object2.getValue()).compareTo(object1.getValue());
		}
	}

	
	/**
	 * Merges per-mapper SelectRes records into one best-first list of at most topN entries and
	 * appends them to modelNameList and valueList. Each record's arrays must already be ordered
	 * best-first, as the merge relies on it. With no records the topN arrays stay null and
	 * nothing is appended.
	 */
	public static void getTopNModelsInfo(SummarySetting setting, RecordIterator seletedResIter, int allTargetsSize, List<String> modelNameList, List<Double> valueList) {
		int topN = getNumberOfTopN(setting, allTargetsSize);
		// Create a temp arrays
		String[] topNFieldID = null;
		String[] tmpTopNFieldID = null;
		double[] topNValues = null;
		double[] tmpTopNValues = null;
		// sortedNum counts the valid leading buffer entries; it grows until topN and then stays
		// there.
		int sortedNum = 0;
		String[] fieldIDArray = null;
		double[] valueArray = null;
		while(seletedResIter.hasNext()) {
			SelectRes selectRes = ACSerializationUtils.readObject(SelectRes.class, (Record) seletedResIter.next());
			int size = selectRes.getSelectedNum();
			fieldIDArray = selectRes.getFieldIDArray();
			valueArray = selectRes.getValueArray();
			// The first record seeds the buffer as it is, since it arrives ranked; the four arrays
			// are sized topN once and reused for every later record.
			if(topNFieldID == null) {
				topNFieldID = new  String[topN];
				tmpTopNFieldID  = new  String[topN];
				topNValues = new  double[topN];
				tmpTopNValues  = new  double[topN];
				
				for(int i = 0 ;i < size;i++) {
					topNFieldID[i] = fieldIDArray[i];
					topNValues[i] = valueArray[i];
				}
				sortedNum += size;
				continue;
			}
			
			// Merge step into the tmp arrays, which are copied back afterwards because overwriting
			// topNValues in place would lose unread entries. Example with RSQUARE and topN 3:
			// buffer 0.9, 0.5 and record 0.7, 0.6 merge to 0.9, 0.7, 0.6, and 0.5 is dropped when
			// i reaches 3.
			if(sortedNum < topN) {
				int idx1 = 0;
				int idx2 = 0;
				int i = 0;
				for( i = 0;i < topN;i++) {
					if(idx1 >= sortedNum ) {
						break;
					}
					if(idx2 >= size ) {
						break;
					}
					
					if(isTop( setting, topNValues[idx1], valueArray[idx2] )) {
						tmpTopNFieldID[i] = topNFieldID[idx1];
						tmpTopNValues[i] = topNValues[idx1];
						idx1++;
					} else {
						tmpTopNFieldID[i] = fieldIDArray[idx2];
						tmpTopNValues[i] = valueArray[idx2];
						idx2++;
					}
				}
				
				// Only one list can have entries left here; its remainder is appended up to topN.
				if(i < topN) {
					if(idx1 < sortedNum ) {
						for(; i < topN && idx1 < sortedNum;i++) {
							tmpTopNFieldID[i] = topNFieldID[idx1];
							tmpTopNValues[i] = topNValues[idx1];
							idx1++;
						}
					} else if(idx2 < size ) {
						for(; i < topN && idx2 < size;i++) {
							tmpTopNFieldID[i] = fieldIDArray[idx2];
							tmpTopNValues[i] = valueArray[idx2];
							idx2++;
						}
					}
				}
				
				sortedNum = i;
				for(int j = 0 ;j < sortedNum;j++) {
					topNFieldID[j] = tmpTopNFieldID[j];
					topNValues[j] = tmpTopNValues[j];
				}
			} else {
				// Buffer full: keep only the best topN of both lists.
				int idx1 = 0;
				int idx2 = 0;
				int i = 0;
				// idx1 never exceeds i, so this loop ends at topN or when the record's entries run
				// out.
				for( i = 0;i < topN && idx1 < topN && idx2 < size;i++) {
					
					if(isTop( setting, topNValues[idx1], valueArray[idx2] )) {
						tmpTopNFieldID[i] = topNFieldID[idx1];
						tmpTopNValues[i] = topNValues[idx1];
						idx1++;
					} else {
						tmpTopNFieldID[i] = fieldIDArray[idx2];
						tmpTopNValues[i] = valueArray[idx2];
						idx2++;
					}
				}
				
				// Reached only once the record is used up; the buffer still has enough unread
				// entries, because idx1 = i - size.
				if(i < topN) {
					for(; i < topN ;i++) {
						tmpTopNFieldID[i] = topNFieldID[idx1];
						tmpTopNValues[i] = topNValues[idx1];
						idx1++;
					}
				}
				
				for(int j = 0 ;j < topN;j++) {
					topNFieldID[j] = tmpTopNFieldID[j];
					topNValues[j] = tmpTopNValues[j];
				}
			}
		}
		
		for(int i = 0; i < sortedNum;i++) {
			modelNameList.add(topNFieldID[i]);
			valueList.add(topNValues[i]);
			
		}
    }
    
    /**
     * For RSQUARE the larger value ranks first and a tie keeps value1; for any other statistic the
     * smaller ranks first and a tie goes to value2. For example, AIC 10.0 vs 10.0 returns false,
     * so the incoming record's entry is taken.
     */
    private static  boolean isTop(SummarySetting setting, double value1, double value2){
    	
   	 if (setting.getFitStatType().equals("RSQUARE")) {
   		 return (value1 - value2) >= 0 ? true:false;
		} else {
			return (value1 - value2) < 0 ? true:false;
		}
   }
   
	/**
	 * Each getContainerIterator call walks containerList afresh, so the channel can be read more
	 * than once; progress is always reported as 1.0.
	 */
	public static ContainerChannel createContainerChanngel(String channelName,
			List<ReadableContainer> containerList) {
		return new ContainerChannel() {

			@Override
			public String getName() {
				return channelName;
			}

			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {
					final Iterator<ReadableContainer> itr = containerList
							.iterator();

					public float getProgress() {
						return 1.0f;
					}

					@Override
					public ReadableContainer next() {
						return itr.next();
					}

					@Override
					public boolean hasNext() {
						return itr.hasNext();
					}
				};
			}
		};
	}
}
