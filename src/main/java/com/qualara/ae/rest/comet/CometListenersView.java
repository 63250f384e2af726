/*
 * Read side of CometListeners, which adds setListener and removeListener.
 */
package com.qualara.ae.rest.comet;

import com.qualara.utilities.path.Path;

public interface CometListenersView {
	public CometMessageHandler getListener(final Path path);
}
