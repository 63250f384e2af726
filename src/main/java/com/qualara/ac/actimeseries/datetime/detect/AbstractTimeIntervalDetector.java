package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.DayOfWeek;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.ac.actimeseries.datetime.detect.samples.TimeSample;
import com.qualara.math.statistics.Power;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AbstractTimeIntervalDetector implements TimeIntervalDetector {
	protected TIDetectorSettings settings;
	protected ACMessageService messageService = new ACMessageService(null);
	
	protected final TimeFuns timeFuns = new TimeFuns();
	public AbstractTimeIntervalDetector(TIDetectorSettings settings) {
		this.settings = settings;
	}
	
	public void setMessageService(ACMessageService messageService) {
		this.messageService = messageService;
	}
	
	@Override
	public TIDetectorResult detect(SamplesProvider samples, VarList varList) {
		return null;
	}
	
	
	/**
	 * Counts the occurrences of each value, for example each day of week.
	 */
	private void constructCounterMap(Integer value,Map<Integer,Long> map) {
		if(map.containsKey(value))
			map.put(value, map.get(value) + 1);
		else {
			map.put(value, (long)1);
		}
		return;
	}
	
	
	/**
	 * Puts the sequence ahead of the first collected sequence so a run that wraps past the
	 * terminal value joins the run at the start value. Callers reach here only when startValue is
	 * absent, so the first sequence starts at startValue.
	 */
	private void updateTheFirstSequence(ArrayList<Integer> seqList, ArrayList<ArrayList<Integer>> seqsCollection) {
		for(int index = seqList.size() - 1; index >= 0; index --) 
			seqsCollection.get(0).add(0,seqList.get(index));
		return;
	}
	
	private void iterateSequence(Integer value, ArrayList<Integer> seqList, ArrayList<ArrayList<Integer>> seqsCollection,Map<Integer,Long> counterMap, Integer startValue, Integer terminalValue) {
		// Integer == compares references; callers pass small values such as 1 to 7 and 0 to 23,
		// which autoboxing caches, so this acts as a value comparison.
		if(value == terminalValue) {
			if(!counterMap.containsKey(startValue)) {
				updateTheFirstSequence(seqList, seqsCollection);
			}else {
				if(seqList!=null && seqList.size() > 0) {
					seqsCollection.add(seqList);
				}
			}
		} else {
			constructIndexSequenc(value+1,seqList, seqsCollection, counterMap, startValue, terminalValue);
		}
		return;
	}
	
	/**
	 * Walks the values from value to terminalValue and collects each maximal run of values absent
	 * from counterMap into seqsCollection.
	 */
	private  void constructIndexSequenc(Integer value,ArrayList<Integer> seqList, ArrayList<ArrayList<Integer>> seqsCollection,Map<Integer,Long> counterMap, Integer startValue, Integer terminalValue) {
		if(!counterMap.containsKey(value)) {
			if(seqList!=null) {
				seqList.add(value);
				iterateSequence(value, seqList, seqsCollection, counterMap, startValue, terminalValue);
			} else {
				ArrayList<Integer> seq = new ArrayList<Integer>();
				seq.add(value);
				iterateSequence(value, seq, seqsCollection, counterMap, startValue, terminalValue);
			}
		}
		else {
			// A value present in the samples ends the current run of absent values.
			if(seqList!=null && seqList.size() > 0) {
				seqsCollection.add(seqList);
			}
			if(value == terminalValue ) {
				return;
			}
			// null makes the next absent value start a new run.
			constructIndexSequenc(value+1,null, seqsCollection, counterMap, startValue, terminalValue);
		}
		return;
	}

	
	private  void constructDayOfWeekSequence(Integer day, ArrayList<Integer> seqList, Map<Integer, Long> dayOfWeekCounter, ArrayList<ArrayList<Integer>> seqsCollection) {
		constructIndexSequenc( day, seqList, seqsCollection, dayOfWeekCounter, 1,7);
		return;
	}
	
	private  void constructHourOfDaySequence(Integer hour, ArrayList<Integer> seqList, Map<Integer, Long> hourOfDayCounter, ArrayList<ArrayList<Integer>> seqsCollection, Integer iTerminal) {
		constructIndexSequenc(hour, seqList, seqsCollection, hourOfDayCounter, 0, iTerminal);
		return; 
	}
	
	/**
	 * Given a sample of time points obtained from consecutive daily or weekly 
	 * observations, this function computes the number of days (or weeks), 
	 * Nd, and the DayOfWeek of the first day of a week (dowSt).
	 * 
	 * @param samples An array of Julian double time points.
	 * @return A Tuple of nd and dowSt
	 */
	protected final Tuple2<Integer, DayOfWeek> getNumOfDaysAndStartDayOfWeek(
			double[] samples) {

		// if all the timestamps are within the same week then
		// a full week starting on Monday is assumed
		if (isWithinSameWeek(samples[0], samples[samples.length - 1])) {
			// Samples that lie within one week give no gap to measure, so a full seven-day week is
			// assumed.
			return new Tuple2<Integer, DayOfWeek>(7, DayOfWeek.MONDAY);
		}
		final Map<Integer, Long> dayOfWeekCounter = new HashMap<Integer, Long>();

		// daySequenceList holds the sequences of consecutive days of week
		// that never occur in the samples
		final ArrayList<ArrayList<Integer>> daySequenceList = new ArrayList<ArrayList<Integer>>();
		for (final double time : samples) {
			timeFuns.setTime(time);
			constructCounterMap(timeFuns.getDayOfWeek(), dayOfWeekCounter);
		}
		Integer day = 1;
		constructDayOfWeekSequence(day, null, dayOfWeekCounter, daySequenceList);
		// Every day of the week occurs, so the week has seven days.
		if (daySequenceList.size() == 0) {
			return new Tuple2<Integer, DayOfWeek>(7,
					DayOfWeek.MONDAY);
		}
		// get the longest sequence of days
		int seqLength = daySequenceList.get(0).size();
		int maxSeqLenIndex = 0;
		for (int index = 1; index < daySequenceList.size(); index++) {
			if (daySequenceList.get(index).size() > seqLength) {
				seqLength = daySequenceList.get(index).size();
				maxSeqLenIndex = index;
			}
		}
		final ArrayList<Integer> finalSequence = daySequenceList
				.get(maxSeqLenIndex);
		// get the nd and dowSt, compute nd
		int seqSize = finalSequence.size();
		int nd = 7;
		int wStart = 1;
		// The longest run of missing days is taken as the gap between weeks. Days present are the
		// other seven minus run length, e.g. missing 6..7 gives 6 - 7 + 6 = 5 days.
		if (finalSequence.get(seqSize - 1) >= finalSequence.get(0)) {
			nd = (6 - finalSequence.get(seqSize - 1) + finalSequence.get(0));
		} else {
			// The run wrapped from 7 back to 1, e.g. missing 7,1 gives 7 - 1 - 1 = 5 days.
			nd = finalSequence.get(0) - finalSequence.get(seqSize - 1) - 1;
		}
		// The week starts on the day after the gap; day 7 + 1 wraps to 0, mapped to 7 below.
		wStart = (finalSequence.get(seqSize - 1) + 1) % 7;
		if (wStart == 0) {
			wStart = 7;
		}

		// More than one gap means the chosen week shape may not fit all samples.
		if(daySequenceList.size() > 1 ) {
			messageService.sendWarningMessage(ACMessages.TSDP_NOT_ACCURATE_PARAMETERS);
		}
		return new Tuple2<Integer, DayOfWeek>(nd, DayOfWeek.fromValue(wStart));
	}

	/**
	 * Compares week-of-year numbers of times less than seven days apart, so equal week numbers in
	 * different years count as different weeks, while a week that spans a new year stays one week.
	 */
	private boolean isWithinSameWeek(final double start,final double end) {
		this.timeFuns.setTime(start);
		final int week1 = timeFuns.getWeekOfYear();
		timeFuns.setTime(end);
		final int week2 = timeFuns.getWeekOfYear();
		return week1==week2 && end - start < 7 * 86400;
	}
	
	/**
	 * Given a sample of time points obtained from consecutive hourly
	 * observations, this function computes the number of hours, Nh, and the
	 * smallest hour of day in the interval, hStart
	 * 
	 * @param samples
	 * @param isHour
	 * @param hIncrement
	 * @return A Tuple of Nh and hStart
	 */
	protected final Tuple2<Integer, Integer> getNumOfHoursAndStartHourOfDay(
			double[] samples, boolean isHour, int hIncrement) {

		final Map<Integer, Long> hourOfDayCounter = new HashMap<Integer, Long>();

		// hourSequenceList holds the sequences of consecutive hour indexes
		// that never occur in the samples
		final ArrayList<ArrayList<Integer>> hourSequenceList = new ArrayList<ArrayList<Integer>>();
		for (final double time : samples) {
			timeFuns.setTime(time);
			constructCounterMap(timeFuns.getHourOfDay(), hourOfDayCounter);
		}
		// compute minhour, if given isHour is true, then compute min
		// hour(STEP2), or skip directly to STEP3
		Integer minHour = 0;
		Integer maxHour = 23;
		// in this algo, we use this hIncrement to compute the N_TOT, which is the number of candidate hour value
		// in final results, the difference between its adjacent hourValue is 1, not hIncrement
		if (isHour) {
			// Shifts the smallest observed hour down by hIncrement steps to its lowest value in 0
			// to hIncrement - 1, e.g. smallest hour 7 with increment 3 gives 1.
			minHour = getMinHour(hourOfDayCounter,hIncrement);
			// STEP3
			maxHour = getMaxHour(minHour,hIncrement);
		} else {
			// Without isHour all 24 hours 0 to 23 are candidates.
			hIncrement = 1;
		}
		// get N_TOT (the number of total different value of hour
		Integer nTOT = (maxHour - minHour) / hIncrement + 1;
		// in some cases, the timestamps are within same day.

		if (isWithinSameDay(samples[0], samples[samples.length - 1])) {
			return new Tuple2<Integer, Integer>(nTOT, minHour);
		}

		// STEP4, map hours to candidate indexes
		Map<Integer, Long> hourOfDayCounter2= null;
		if (isHour) {
			hourOfDayCounter2= new HashMap<Integer, Long>();
			// Re-keys counts by candidate index so the sequence search runs over 0 to nTOT - 1
			// whatever the increment.
			for (Integer tIndex = 0; tIndex < nTOT;tIndex++) {
				if (hourOfDayCounter.containsKey(minHour + tIndex * hIncrement)) {
					hourOfDayCounter2
							.put(tIndex, hourOfDayCounter.get(minHour+ tIndex* hIncrement));
				}
			}
		} else {
			hourOfDayCounter2= hourOfDayCounter;
		}
		// STEP5, detect hours sequence
		final Integer hour = 0;
		constructHourOfDaySequence(hour,null,hourOfDayCounter2,hourSequenceList,nTOT-1);
		if (hourSequenceList.size() == 0) {
			return new Tuple2<Integer, Integer>(nTOT, minHour);
		}

		// STEP6 
		// get the longest sequence of hours
		int seqLength = hourSequenceList.get(0).size();
		int maxSeqLenIndex = 0;
		for (int index = 1; index < hourSequenceList.size(); index++) {
			if (hourSequenceList.get(index).size() > seqLength) {
				seqLength = hourSequenceList.get(index).size();
				maxSeqLenIndex = index;
			}
		}
		ArrayList<Integer> finalSequence = hourSequenceList.get(maxSeqLenIndex);
		final int seqSize = finalSequence.size();
		int nh = nTOT;
		int hStart = minHour;
		// get the Nh by use of the first and the last element of the longest sequence of hour
		if (finalSequence.get(seqSize - 1) >= finalSequence.get(0)) {
			// The longest run of unused candidates is the daily gap; with 8 candidates and missing
			// indexes 5..7, nh = 8 - 1 - 7 + 5 = 5.
			nh = (nTOT - 1 - finalSequence.get(seqSize - 1) + finalSequence.get(0));
		} else {
			nh = finalSequence.get(0) - finalSequence.get(seqSize - 1) - 1;
		}

		// iStart and hStart
		int iStart = (finalSequence.get(seqSize - 1) + 1) % nTOT;
		hStart = minHour + iStart * hIncrement;
		if(hourSequenceList.size() > 1 ) {
			messageService.sendWarningMessage(ACMessages.TSDP_NOT_ACCURATE_PARAMETERS);
		}
		return new Tuple2<Integer, Integer>(nh, hStart);
	}

	private boolean isWithinSameDay(final double start,final double end) {
		this.timeFuns.setTime(start);
		final int year1 = timeFuns.getYear();
		final int month1 = timeFuns.getMonth();
		final int day1 = timeFuns.getDayOfMonth();
		timeFuns.setTime(end);
		final int year2 = timeFuns.getYear();
		final int month2 = timeFuns.getMonth();
		final int day2 = timeFuns.getDayOfMonth();
		return year1==year2 &&month1==month2 && day1==day2;
	}
	
	private Integer getMaxHour(Integer minHour,int hIncrement) {
		Integer maxHour = minHour;
		// Stops at the largest grid hour that is at most 23.
		while (maxHour < 24 - hIncrement ) {
			maxHour += hIncrement ;
		}
		return maxHour;
	}
	private Integer getMinHour(Map<Integer, Long> hourOfDayCounter,int hIncrement) {
		Set<Integer> keys = hourOfDayCounter.keySet();
		// -1 marks no key seen yet; with an empty map it is returned as -1.
		Integer minHour = -1;
		for (Integer item : keys) {
			if (minHour == -1 || minHour > item ) {
				minHour = item;
			} 
		}
		while(minHour >= hIncrement) {
			minHour -= hIncrement;
		}
		return minHour;
	}
	protected final void detectMetaInfo(TIDetectorResult detectedResult, SamplesProvider sampleProvider, VarList varList) {
		if( varList == null || detectedResult == null || sampleProvider == null) 
			return;
		TIDMetaInfo metaInfo = new TIDMetaInfo();
		
		detectedResult.setMetaInfo(metaInfo);
		
		// Non-standard time types and regular series share one detection path; only irregular
		// standard time takes the other.
		if(TIDType.isNonStdTime(sampleProvider.getDateTimeType())) {
			detectRegStdOrNonStdTime(detectedResult, sampleProvider, varList);
		}else if(detectedResult.isRegular()) {
			detectRegStdOrNonStdTime(detectedResult, sampleProvider, varList);
		}else {
			detectIrregStdTime(detectedResult, sampleProvider, varList);
		}
		sortDimFields(metaInfo, varList);
		return ;
	}
	
	/**
	 * Detect meta information of the irregular standard time series, including
	 * column based indicator,
	 * metric field list,
	 * dimension field list and numeric categorical field list
	 * @param detectedResult
	 * @param sampleProvider
	 * @param varList
	 */
	private void detectIrregStdTime(TIDetectorResult detectedResult, SamplesProvider sampleProvider, VarList varList) {
		TIDMetaInfo metaInfo = detectedResult.getMetaInfo();
		List<String> metricFields = new ArrayList<String>();
		List<String> dimFields = new ArrayList<String>();
		List<String> numCatFields = new ArrayList<String>();
		boolean isContOnly = true;
		int Nd_ = 1;
		for(int i = 0;i < varList.size();i ++) {
			if(settings.isTimeField(i)) {
				continue;
			}
			Variable var = varList.getVar(i);
			if(accept(var.getRole())) {
				if(isContOnly &&  !var.isContinuous()) {
					isContOnly = false;
				}
				if(var.isContinuous()) {
					metricFields.add(var.getName());
				}else if(var.isCategorical()) {
					dimFields.add(var.getName());
					// Product of category counts over categorical fields; it is computed here but
					// not passed on.
					Nd_ *= var.getEncoder().getNumOfCategories();
					if(var.isNumeric()) {
						numCatFields.add(var.getName());
					}
				}
			}
		}
			// With only continuous fields the data is taken as column based, one column per
			// metric.
			if(isContOnly) {
				metaInfo.setColumnBased(true);
				metaInfo.setMetricFields(metricFields);
				metaInfo.setNumCatFields(numCatFields);
			}else {
				metaInfo.setColumnBased(false);
				metaInfo.setNumCatFields(numCatFields);
				metaInfo.setMetricFields(metricFields);
				metaInfo.setDimFields(dimFields);
				messageService.sendWarningMessage(ACMessages.IS_DIM_ENOUGH_UNCERTAIN);
			}
	
	}
	private void detectRegStdOrNonStdTime(TIDetectorResult detectedResult, SamplesProvider sampleProvider, VarList varList) {
		TIDMetaInfo metaInfo = detectedResult.getMetaInfo();
		List<TimeSample> samples =	sampleProvider.getTimeSamples(); 
		boolean oneValueEachSample = true;
		double maxFreq = 0;
		for(TimeSample sample:samples) {
			// A sample counting exactly one record (to the Power.almostEqual tolerance) means no
			// timestamp repeats, so each field can be its own column.
			if(oneValueEachSample && !Power.almostEqual(1.0, sample.getCount(), 16.0)) {
				oneValueEachSample = false;
			}
			if(maxFreq < sample.getCount()) {
				maxFreq = sample.getCount();
			}
		}
		
		if(oneValueEachSample) {
			metaInfo.setColumnBased(true);
			List<String> metricFields = new ArrayList<String>();
			List<String> numCatFields = new ArrayList<String>();
			for(int i = 0;i < varList.size();i ++) {
				if(settings.isTimeField(i)) {
					continue;
				}
				Variable var = varList.getVar(i);
				if(accept(var.getRole())) {
					if(var.isContinuous()) {
						metricFields.add(var.getName());
					}else if(var.isCategorical() && var.isNumeric()) {
						metricFields.add(var.getName());
						numCatFields.add(var.getName());
					}
				}
			}
			metaInfo.setMetricFields(metricFields);
			metaInfo.setNumCatFields(numCatFields);
		}else {
			metaInfo.setColumnBased(false);
			List<String> metricFields = new ArrayList<String>();
			List<String> dimFields = new ArrayList<String>();
			List<String> numCatFields = new ArrayList<String>();
			// Nd multiplies category counts of string categorical fields only; Nd_ counts all
			// categorical fields.
			int Nd = 1,Nd_ = 1;
			for(int i = 0;i < varList.size();i ++) {
				if(settings.isTimeField(i)) {
					continue;
				}
				Variable var = varList.getVar(i);
				if(accept(var.getRole())) {
					if(var.isContinuous()) {
						metricFields.add(var.getName());
					}else if(var.isCategorical()) {
						Nd_ *= var.getEncoder().getNumOfCategories();
						if(var.isString()) {
							dimFields.add(var.getName());
							Nd *= var.getEncoder().getNumOfCategories();
						}else if(var.isNumeric()) {
							numCatFields.add(var.getName());
						}
					}
				}
			}
			// consider numeric categorical fields to metric or dimension
			if(maxFreq <= Nd) {
				metricFields.addAll(numCatFields);
			}else {
				dimFields.addAll(numCatFields);
			}
			metaInfo.setDimFields(dimFields);
			metaInfo.setMetricFields(metricFields);
			metaInfo.setNumCatFields(numCatFields);
			detectCandDimFields(metaInfo, maxFreq, Nd_, varList);
		}
	}
	
	/**
	 * detect whether the dimension fields are enough and, if not,
	 * the candDimFields: continuous Input or Target fields with Integer storage
	 * @param metaInfo
	 * @param maxFreq
	 * @param Nd_
	 * @param varList
	 */
	private void detectCandDimFields(TIDMetaInfo metaInfo, double maxFreq, int Nd_, VarList varList) {
		// Dimensions are enough when the most repeated timestamp fits within all category
		// combinations, e.g. maxFreq 12 against 3 x 4 = 12 categories.
		if(maxFreq <= Nd_) {
			metaInfo.setDimEnough(true);
		}else {
			metaInfo.setDimEnough(false);
			if(messageService != null) {
				messageService.sendWarningMessage(ACMessages.NOT_ENOUGH_DIM_FIELDS);
			}
			List<String> candDimFields = new ArrayList<String>();
			for(int i = 0;i < varList.size();i ++) {
				if(settings.isTimeField(i)) {
					continue;
				}
				Variable var = varList.getVar(i);
				// Only integer-stored continuous fields are offered as extra dimension candidates.
				if(accept(var.getRole()) && var.isContinuous() && var.getStorage() == VariableStorage.Integer) {
					candDimFields.add(var.getName());
				}
			}
			if(!candDimFields.isEmpty() && messageService != null)
				messageService.sendWarningMessage(ACMessages.CANDIDATE_DIM_FIELDS, candDimFields.toString());
			metaInfo.setCandDimFields(candDimFields);
		}
	}
	
	private boolean accept(VariableRole role) {
		return role == VariableRole.Input || role == VariableRole.Target;
	}
	
	private void sortDimFields(TIDMetaInfo metaInfo, VarList varList) {
		List<String> sortedDimFields = new ArrayList<String>();
		List<Tuple2<String, Integer>> strDimFields = new ArrayList<Tuple2<String, Integer>>();
		List<Tuple2<String, Integer>> numCatFields = new ArrayList<Tuple2<String, Integer>>();
		List<String> dimFields = new ArrayList<String>();
		if(metaInfo.getDimFields() != null) {
			for(final String str:metaInfo.getDimFields())
				dimFields.add(str);
		}
		// Set when a numeric categorical field is already among the dimension fields; only then
		// are numeric categorical fields added to the suggested order.
		boolean isNumCatInDim = false;
		if(metaInfo.getNumCatFields() != null) {
			for(final String str: metaInfo.getNumCatFields()) {
				if(!dimFields.contains(str)) {
					dimFields.add(str);
				}else if (!isNumCatInDim){
					isNumCatInDim = true;
				}
			}
		} 
		if(dimFields != null) {
			for(int i = 0; i < dimFields.size(); i ++) {
				final String dimName = dimFields.get(i);
				// Every dimension name is expected to resolve to a variable in varList.
				final Variable var = varList.getVar(dimName);
				if(var.isString()) {
					strDimFields.add(new Tuple2<String, Integer>(var.getName(),var.getEncoder().getNumOfCategories()));
				}else if(var.isNumeric()) {
					numCatFields.add(new Tuple2<String, Integer>(var.getName(),var.getEncoder().getNumOfCategories()));
				}
			}
		}
		// String dimensions go first, each group in ascending order of category count.
		sort (strDimFields);
		for(int i = 0; i < strDimFields.size();i ++)
			sortedDimFields.add(strDimFields.get(i).first);
		if(isNumCatInDim) {
			sort (numCatFields);
			for(int i = 0; i < numCatFields.size();i ++)
				sortedDimFields.add(numCatFields.get(i).first);
		}
		metaInfo.setSuggestedDimOrder(sortedDimFields);
	}
	
	/**
	 * Sorts the list in place and returns it.
	 */
	private List<Tuple2<String, Integer>> sort(List<Tuple2<String, Integer>> fieldCorrStat){
		Collections.sort(fieldCorrStat, new Comparator<Tuple2<String, Integer>>() {

			@Override
			public int compare(Tuple2<String, Integer> a, Tuple2<String, Integer> b) {
				return Double.compare(a.second, b.second);
			}
		});
		return fieldCorrStat;
	}
}
