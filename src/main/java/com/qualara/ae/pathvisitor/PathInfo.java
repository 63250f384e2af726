package com.qualara.ae.pathvisitor;

import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;

/**
 * A file found by the path visitor: its physical path (first) and its logical path (second).
 */
public class PathInfo extends Tuple2<Path, Path> {

	/**
	 * The physical path goes first and the logical path second; the getters read them back in that
	 * order.
	 */
	public PathInfo(Path physicalPath, Path logicalPath) {
		super(physicalPath, logicalPath);
	}

	public Path getPhysicalPath() {
		return _1();
	}

	public Path getLogicalPath() {
		return _2();
	}
}
