/*
 * Chooses up to K factor indices from one-way statistics. Each stats object with a non-missing fit
 * measure is offered, together with its first factor index, to a TopNKeeper of capacity K. The
 * factor index of each kept entry is then returned in the order getAll yields them.
 */
package com.qualara.ac.smartreports.computations;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TwoWayPairSearch {
	private final static Logger log = LogManager.getLogger(TwoWayPairSearch.class);
	public static List<Integer> search(List<AccumStats4InteractTests> objs, int K) {
		log.debug("TwoWayPairSearch.search() begin");
		TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>> keeper = new TopNKeeper<>(K, new Comparator<Tuple2<AccumStats4InteractTests, Integer>>() {
			@Override
			public int compare(Tuple2<AccumStats4InteractTests, Integer> o1, Tuple2<AccumStats4InteractTests, Integer> o2) {
				// Entries are ordered by the stats' own compareTo, with ties broken by factor
				// index. The result is negated, so the keeper sees the reverse of that ordering.
				int ret = o1.first.compareTo(o2.first);
				if (ret == 0) {
					ret = o1.second.compareTo(o2.second);
				}
				return -ret;
			}});
		
		for (AccumStats4InteractTests obj : objs ) {
			// Objects whose fit measure is missing are never offered, so they can never appear in
			// the returned list.
			if (!MissingValue.isMissing(obj.getFitMeasure())) {
				int[] factor = obj.getFactorIndices();
				keeper.update(new Tuple2<>(obj, factor[0]));
			}
		}
		
		List<Integer> factorIndList = new ArrayList<>();
		List<Tuple2<AccumStats4InteractTests, Integer>> topK = keeper.getAll();
		for (Tuple2<AccumStats4InteractTests, Integer> obj : topK) {
			factorIndList.add(obj.second);
		}
		
		log.debug("TwoWayPairSearch end");
		return factorIndList;
	}
}
