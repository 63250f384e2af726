/*
 * Builds data model file locations from a path, with optional attributes and read properties
 * merged into the ones it inherits.
 */
package com.qualara.ae.sharedobjectmodel.locations;

import com.qualara.utilities.path.Path;

import java.util.Map;
import java.util.Properties;

/**
 * The location of a data model file.
 */
public class DataModelFileLocInfo extends FileLocInfo {

	private static final String NAME = DataModelFileLocInfo.class.getName();

	public DataModelFileLocInfo() {
		super(NAME);
	}

	public DataModelFileLocInfo(Path path) {
		super(NAME);
		this.path = path;
	}

	public DataModelFileLocInfo(Path path, Map<String, String> attributes) {
		this(path);
		// A null map is skipped, so the location keeps empty attributes instead of failing.
		if (attributes != null) {
			this.attributes.putAll(attributes);
		}
	}

	public DataModelFileLocInfo(Path path, Map<String, String> attributes, Properties readProps) {
		super(NAME);
		this.path = path;
		if (attributes != null) {
			this.attributes.putAll(attributes);
		}
		// Read properties are added on top of any already held; null adds nothing.
		if (readProps != null) {
			getReadProps().putAll(readProps);
		}
	}

	@Override
	protected FileLocInfo build() {
		return new DataModelFileLocInfo();
	}
}
