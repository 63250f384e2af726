package com.qualara.ac.smartreports.computations;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class is responsible for searching for qualified pairs. In order to
 * reduce the scalability issue of two-way interaction, a simple trimming
 * search is implemented: it selects the K best one-way reports with a
 * non-missing fit measure.
 *
 */
public class TwoWayPairSearch {
	private static final Logger log = Logger.getLogger(TwoWayPairSearch.class);
	/**
	 * Select the top K one-way reports and return the indices of
	 * their first factors.  
	 * 
	 * @param objs		All the one-way reports
	 * @param K			The number of one-way reports to keep
	 * @return			A list of selected indices
	 */
	public static List<Integer> search(List<AccumStats4InteractTests> objs, int K) {
		log.debug("TwoWayPairSearch.search() begin");
		// The comparator negates the order, so the keeper retains the K reports ranking highest by
		// compareTo; ties are broken by factor index.
		TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>> keeper = 
			new TopNKeeper<Tuple2<AccumStats4InteractTests, Integer>>(K, 
					new Comparator<Tuple2<AccumStats4InteractTests, Integer>>() {
				@Override
				public int compare(Tuple2<AccumStats4InteractTests, Integer> o1,
						Tuple2<AccumStats4InteractTests, Integer> o2) {
					int ret = o1.first.compareTo(o2.first);
					if (ret == 0) {
						// Tie-break on the first factor index, so equal reports still get a fixed
						// order.
						ret = o1.second.compareTo(o2.second);
					}
					return -ret;
				}
		});
	
		for(AccumStats4InteractTests obj : objs) {
			//skip reports with missing fit measure
			if(MissingValue.isMissing(obj.getFitMeasure()))
				continue;

			// Only the first factor is used, so each one-way report contributes one index.
			int[] factor = obj.getFactorIndices();
			keeper.update(new Tuple2<AccumStats4InteractTests, Integer>(obj, factor[0]));
		}
		
		List<Integer> factorIndList = new ArrayList<Integer>();
		List<Tuple2<AccumStats4InteractTests, Integer>> topK = keeper.getAll();
		// Gives at most K indices, following the order returned by getAll.
		for (Tuple2<AccumStats4InteractTests, Integer> obj : topK) 
			factorIndList.add(obj.second);
		
		log.debug("TwoWayPairSearch end");
		return factorIndList;
	}
}
