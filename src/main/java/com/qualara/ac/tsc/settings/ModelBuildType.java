package com.qualara.ac.tsc.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * {@link ModelBuildType} is whether a run builds its models anew or re-estimates the parameters of given ones.
 */
public enum ModelBuildType {
	/**
	 * The lower-case strings, not the constant names, are what the parameter carries, so "Build"
	 * and "kBuild" both fail fromString.
	 */
	kBuild("build"),
	kReestimate("reestimate");

	/** The name the parameters give. */
	private final String value;

	private ModelBuildType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}

	/**
	 * The names that the parameter takes, in declaration order.
	 */
	public static String[] valueBounds() {
		ModelBuildType[] values = ModelBuildType.values();
		String strings[] = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			strings[i] = values[i].toString();
		}
		return strings;
	}

	/**
	 * Matching is exact and case-sensitive against the parameter names.
	 */
	public static ModelBuildType fromString(String value) {
		for (ModelBuildType v : ModelBuildType.values()) {
			// Null never matches, so it reaches the settings error like any unknown name.
			if (v.value.equals(value)) {
				return v;
			}
		}
		// Any unknown name is reported as a settings error.
		throw new ACException(ACMessages.SETTINGS_ERROR);
	}
}
