/*
 * Keeps a key and two file paths for one model. Copying carries over all three, and the
 * no-argument constructor leaves them null.
 */
package com.qualara.ae.sharedobjectmodel.locations;

import com.qualara.utilities.path.Path;

/**
 * The location of one model: its PMML file and its statistics XML file, under a key.
 */
public class ModelLocInfo extends LocInfo {

	private static final String NAME = ModelLocInfo.class.getName();

	private String key;
	private Path pmmlPath;
	private Path statXmlPath;

	public ModelLocInfo() {
		super(NAME);
	}

	public ModelLocInfo(String key, Path pmmlPath, Path statXmlPath) {
		super(NAME);
		this.key = key;
		this.pmmlPath = pmmlPath;
		this.statXmlPath = statXmlPath;
	}

	@Override
	public ModelLocInfo copy() {
		ModelLocInfo m = (ModelLocInfo) super.copy();
		// The copy holds the same key and path objects, not duplicates of them.
		m.key = key;
		m.pmmlPath = pmmlPath;
		m.statXmlPath = statXmlPath;
		return m;
	}

	@Override
	protected LocInfo build() {
		return new ModelLocInfo();
	}

	public String getKey() {
		return key;
	}

	public Path getPmmlPath() {
		return pmmlPath;
	}

	public Path getStatXmlPath() {
		return statXmlPath;
	}

	@Override
	public String toString() {
		// Shows only the key and both paths; the inherited attributes are left out.
		return "{key=" + key + ", pmml=" + pmmlPath + ", statXml=" + statXmlPath + "}";
	}
}
