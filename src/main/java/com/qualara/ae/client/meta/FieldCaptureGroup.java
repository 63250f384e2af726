package com.qualara.ae.client.meta;

/**
 * A named regular expression that captures a field; a global group is shared by all consumers.
 */
public class FieldCaptureGroup {

	private final String name;
	private final String regex;
	private final Boolean global;

	/**
	 * global is a boxed Boolean held as given, so it may be null.
	 */
	public FieldCaptureGroup(String name, String regex, Boolean global) {
		this.name = name;
		this.regex = regex;
		this.global = global;
	}

	public String getName() {
		return name;
	}

	public String getRegex() {
		return regex;
	}

	public Boolean getGlobal() {
		return global;
	}
}
