package com.qualara.mapreduce.hadoop.job;

import com.qualara.ac.ebtspe.EBTSPEDirectorTest;
import com.qualara.ac.tree.chaid.ChaidComponentTest;

import org.junit.Test;

/**
 * From the server's start, two directors' plans run as Hadoop jobs on the local runner one after the other in one
 * server: event pattern extraction (ebtspe:ebtspe, its jobs grouped by entity), then a CHAID tree (tree:chaid, its job
 * grouped by no comparator), each giving what it gives alone.
 */
public class JobsInOneServerTest {

	@Test
	public void aJobTakesNoComparatorOfAnEarlierJob() throws Exception {
		// The order matters: the entity-grouped jobs run first, so the CHAID job that follows
		// shows whether their comparator carries over.
		new EBTSPEDirectorTest().findsThePatternEveryEntityFollows();
		new ChaidComponentTest().splitsOnThePredictorTheTargetFollows();
	}
}
