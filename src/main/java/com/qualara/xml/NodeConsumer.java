/*
 * Callback receiving each visited node together with the path leading to it.
 */
package com.qualara.xml;

import com.qualara.utilities.path.Path;

public interface NodeConsumer {

	public void consume(Path path, NodeInfo info);

}
