/*
 * Supplies the applier descriptor to the shared R component, which otherwise runs unchanged; that
 * descriptor decides the component id and input containers.
 */
package com.qualara.ac.legacy.rstats;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RApplierComponent extends RStatsComponent {
	private static final Logger log = Logger
			.getLogger(RApplierComponent.class);

	public RApplierComponent() {
		componentDescriptor = new RApplierComponentDescriptor();
		if (log.isEnabledFor(Level.INFO)) {
			log.info("Load R Applier component");
		}
	}

}
