package com.qualara.ac.tcm.modeling.model;

import com.qualara.ac.tcm.modeling.parameter.Settings;

import org.apache.log4j.Logger;

/**
 * The Class TCMLogger to help user get detail information when logger on trace level
 * 
 */
public class TCMLogger {
	private static final Logger log = Logger.getLogger(TCMLogger.class);

	/**
	 * Log model's parameter on trace level, with its category
	 * 
	 * @param modelManager
	 * @param setting the settings
	 */
	public static void log(ModelManager modelManager, Settings setting) {
		// The guard skips walking every model when trace logging is off.
		if (log.isTraceEnabled()) {
			log.trace("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
			for (TCMModel m : modelManager.getTCMModel().values()) {
				log.trace(m);
			}
			log.trace("--------------------------------------------------");
			for (ARModel m : modelManager.getARModel().values()) {
				log.trace(m);
			}
			// Top2/top3 output is logged only when its export is enabled in the settings.
			if (setting.isExportTop23()) {
				log.trace("--------------------------------------------------");
				log.trace(modelManager.getTop23Keeper());
			}
			log.trace(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		}
	}

}
