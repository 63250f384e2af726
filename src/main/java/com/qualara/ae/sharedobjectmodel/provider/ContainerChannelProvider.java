package com.qualara.ae.sharedobjectmodel.provider;

import com.qualara.analyticframework.api.pull.ContainerChannel;

/**
 * A location whose containers are read from a channel.
 */
public interface ContainerChannelProvider {

	/**
	 * The channel this location's containers are read from.
	 */
	ContainerChannel getContainerChannel();
}
