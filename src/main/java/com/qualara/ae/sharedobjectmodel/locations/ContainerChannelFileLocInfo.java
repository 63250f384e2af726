/*
 * A container file location, built from a path or copied from another ContainerFileLocInfo, that
 * also carries a ContainerChannel and hands it out through ContainerChannelProvider.
 */
package com.qualara.ae.sharedobjectmodel.locations;

import com.qualara.ae.sharedobjectmodel.provider.ContainerChannelProvider;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.utilities.path.Path;

public class ContainerChannelFileLocInfo extends ContainerFileLocInfo implements ContainerChannelProvider{

	/**
	 * Held by reference exactly as given; neither constructor checks it, so it may be null.
	 */
	private ContainerChannel containerChannel;
	
	public ContainerChannelFileLocInfo(Path path, ContainerChannel containerChannel) {
		super(path);
		this.containerChannel = containerChannel;
	}
	
	public ContainerChannelFileLocInfo(ContainerFileLocInfo fli, ContainerChannel containerChannel) {
	    super(fli);
	    this.containerChannel = containerChannel;
    }

    public ContainerChannel getContainerChannel() {
		return containerChannel;
	}

}
