/*
 * Scans time-series spans for missing values: one routine records, at each missing position, how
 * many consecutive missing values start there, and the TSInitEndMissing overloads shrink a span in
 * place so it starts and ends on non-missing values, flagging any gap left inside. The
 * TSDataSeries and three-argument overloads all funnel into the four-argument double[] version,
 * which uses embeddedMissing as a one-element output slot.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VAInt;
import com.qualara.math.MissingValue;

/**
 * 容纳missing pattern中用scratch空间的函数
 */
@FromCppClass("MissingPattern")
public class MissingPattern {

	/**
	 * 对span内每个缺失位置，记录从该位置起连续缺失值的个数，其余位置为0
	 * @param series
	 * @param span
	 * @param mpattern
	 */
	public static void TSMissingPattern(TSDataSeries series, TSSpan span, VAInt mpattern) {
		mpattern.resize(span.Length(), 0);
		int begin = span.Begin();
		int end = span.End();
		// Each missing t rescans forward to count its run, so a run of k gives k, k-1, ..., 1;
		// e.g. missing values at offsets 1 to 3 of a length-5 span yield 0,3,2,1,0.
		for (int t = begin; t < end; t++) {
			if (series.IsMissing(t)) {
				int mcount = 1;
				for (int i = 1; t + i < end; i++) {
					if (series.IsMissing(t + i))
						mcount++;
					else
						break;
				}
				mpattern.set(t - begin, mcount);
			}
		}
	}

	/**
	 * 初始化时，检查开始部分的末尾部分的空值，并将其移出series的范围，留下从合法值开始到合法值结束的区间
	 * 合法值指非空值
	 * @param series
	 * @param span
	 * @param embeddedMissing
	 * @param keepZeroLeadTime
	 */
	public static void TSInitEndMissing(TSDataSeries series, TSSpan span, boolean[] embeddedMissing, boolean keepZeroLeadTime) {
		// toArray returns the series' live backing array, so no copy is made here.
		TSInitEndMissing(series.toArray(), span, embeddedMissing, keepZeroLeadTime);
	}

	/**
	 * 同上，series型为double[]以方便调用
	 * @param series
	 * @param span
	 * @param embeddedMissing
	 * @param keepZeroLeadTime
	 */
	public static void TSInitEndMissing(double[] series, TSSpan span, boolean[] embeddedMissing, boolean keepZeroLeadTime) {
		embeddedMissing[0] = false;
		int adjBegin = span.Begin();
		int adjLength = span.Length();
		int adjLeadTime = span.LeadTime();
		int beginMissing = 0;
		int t;
		for (t = span.Begin(); (t < span.End()) && MissingValue.isMissing(series[t]); t++)
			beginMissing++;
		// Example: begin 0, length 6, values NaN,1,NaN,2,NaN,NaN give beginMissing 1 and
		// endMissing 2, so the span becomes begin 1, length 3, and the NaN at index 2 sets
		// embeddedMissing.
		if (beginMissing < span.Length()) {
			int endMissing = 0;
			for (t = span.End() - 1; (t > span.Begin()) && MissingValue.isMissing(series[t]); t--)
				endMissing++;
			adjBegin += beginMissing;
			adjLength -= beginMissing + endMissing;
			// With keepZeroLeadTime true a zero lead time stays zero; otherwise the trimmed
			// trailing missing count is added to it.
			if (adjLeadTime > 0 || !keepZeroLeadTime)
				adjLeadTime += endMissing;
			for (t = adjBegin; t < adjBegin + adjLength; t++)
				if (MissingValue.isMissing(series[t])) {
					embeddedMissing[0] = true;
					break;
				}
		} else {
			// All values missing: begin stays where it was and length becomes zero; lead time
			// grows by the old length only if already positive, whatever keepZeroLeadTime says.
			adjLength = 0;
			if (adjLeadTime > 0)
				adjLeadTime += span.Length();
		}
		span.SetSpan(adjBegin, adjLength, adjLeadTime);
	}

	/**
	 * 同上，keepZeroLeadTime为true
	 * @param series
	 * @param span
	 * @param embeddedMissing
	 */
	public static void TSInitEndMissing(TSDataSeries series, TSSpan span, boolean[] embeddedMissing) {
		TSInitEndMissing(series, span, embeddedMissing, true);
	}
	
	/**
	 * 同上，keepZeroLeadTime为true
	 * @param series
	 * @param span
	 * @param embeddedMissing
	 */
	public static void TSInitEndMissing(double[] series, TSSpan span, boolean[] embeddedMissing) {
		TSInitEndMissing(series, span, embeddedMissing, true);
	}

}
