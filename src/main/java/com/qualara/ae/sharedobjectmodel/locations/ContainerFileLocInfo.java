/*
 * Names a container file by a path, with the class name as its name.
 */
package com.qualara.ae.sharedobjectmodel.locations;

import com.qualara.utilities.path.Path;

/**
 * The location of a container file.
 */
public class ContainerFileLocInfo extends FileLocInfo {

	private static final String NAME = ContainerFileLocInfo.class.getName();

	public ContainerFileLocInfo() {
		super(NAME);
	}

	public ContainerFileLocInfo(Path path) {
		super(NAME);
		// Sets the inherited path after the base class is built by name.
		this.path = path;
	}

	public ContainerFileLocInfo(FileLocInfo info) {
		super(info);
	}

	@Override
	protected FileLocInfo build() {
		// Gives a bare instance of this class rather than of the base type.
		return new ContainerFileLocInfo();
	}
}
