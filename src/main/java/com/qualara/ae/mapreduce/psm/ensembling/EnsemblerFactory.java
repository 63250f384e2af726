/*
 * Chooses the ensembler by how many PMML-PATH items the models carry: at or above the
 * mapred.ensembling.limit setting (default 100) it uses MapReduceEnsembler, below it
 * LocalEnsembler.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.psm.ensembling.impl.LocalEnsembler;
import com.qualara.ae.mapreduce.psm.ensembling.impl.MapReduceEnsembler;
import com.qualara.utilities.config.Config;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class EnsemblerFactory {
	private static final Logger log = Logger.getLogger(EnsemblerFactory.class);
	
	private EnsemblerFactory(){}
	
	public static Ensembler makeEnsembler(TaskOutput models) {
		final int ensemblingDistributeLimit = Config.getInt("mapred.ensembling.limit", 100);
		// The comparison is >=, so with the default limit 100 models go to map/reduce and 99 run
		// locally.
		final Ensembler ensembler = models.getItems("PMML-PATH").size() >= ensemblingDistributeLimit ? new MapReduceEnsembler() : new LocalEnsembler(); 
	
		if (log.isEnabledFor(Level.INFO))
			log.info("PMML models to ensemble: " + models.getItems("PMML-PATH").size()  + ". Map/Reduce limit: " + ensemblingDistributeLimit + ". Using " + (ensembler.getClass().getName()));
		
		return ensembler;
	}
}
