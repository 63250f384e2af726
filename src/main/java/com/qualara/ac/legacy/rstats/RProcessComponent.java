/*
 * Variant of the shared R component that uses the process descriptor and ignores input containers.
 */
package com.qualara.ac.legacy.rstats;

import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.ContainerChannel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RProcessComponent extends RStatsComponent {
	private static final Logger log = Logger
			.getLogger(RProcessComponent.class);

	public RProcessComponent() {
		componentDescriptor = new RProcessComponentDescriptor();
		if (log.isEnabledFor(Level.INFO)) {
			log.info("Load R Process component");
		}
	}

	/**
	 * Empty override, so inputContainer stays null and getRecordChannels passes null model bytes
	 * to the record channel.
	 */
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}
}
