/*
 * Writes a trace-level dump of the finished TCM models, the AR models and, when settings ask for
 * top-2/top-3 export, the top-2/top-3 tracker. It uses marker lines between sections. Nothing is
 * built or iterated unless trace logging is enabled.
 */
package com.qualara.ac.tcm.modeling.model;

import com.qualara.ac.tcm.modeling.parameter.Settings;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TCMLogger
{
	private static final Logger log = LogManager.getLogger(TCMLogger.class);

	public static void log(ModelManager modelManager, Settings setting)
	{
		// The guard avoids iterating the model maps and building their strings when trace output
		// would be discarded.
		if (log.isTraceEnabled())
		{
    		log.trace("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

    		//log TCM models
    		for (TCMModel m : modelManager.getTCMModel().values())
    			log.trace(m);

    		log.trace("--------------------------------------------------");

    		//log AR models
    		for (ARModel m : modelManager.getARModel().values())
    			log.trace(m);

    		//log top2/top3
    		if (setting.isExportTop23())
    		{
        		log.trace("--------------------------------------------------");
        		log.trace(modelManager.getTop23Keeper());
    		}

    		log.trace(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		}
	}
}
