package com.qualara.ae.sparkmlshell.rt;

/**
 * A parameter that a Spark ML function defines for itself: its name and the type of its value.
 * The executions give their defined parameters by name (see {@link SparkExecution#initDefinedParams()}).
 */
public class MLlibParam {

	private final String name;
	private final Class<?> type;

	/**
	 * Name and type are fixed at construction.
	 */
	public MLlibParam(String name, Class<?> type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Class<?> getType() {
		return type;
	}
}
