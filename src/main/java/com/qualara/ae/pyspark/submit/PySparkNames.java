/*
 * Shared string keys and fixed values for PySpark submission: property names read from
 * configuration and context properties, the values of the execution type, and container keys.
 */
package com.qualara.ae.pyspark.submit;

public interface PySparkNames {
	public static final String EXECUTION_TEMP_PATH = "execution.temp.path";
	/***
	 * Possible value read/process/buildmodel/applymodel
	 */
	public static final String EXECUTION_TYPE = "execution.type";
	/**
	 * The python executable defined in the spark configuration
	 */
	public static final String SPARK_DRIVER_PYTHON = "spark.driver.python";
	/**
	 * True/false. only compute data model
	 */
	public static final String COMPUTEDATAMODELONLY = "computeDataModelOnly";
	/**
	 * Keys for where data, data models and containers of an execution are located.
	 */
	public static final String EXECUTION_DATA_PATH = "execution.data.path";
	public static final String EXECUTION_DATAMODEL_PATH = "execution.datamodel.path";
	public static final String EXECUTION_CONTAINER_PATH = "execution.container.path";
	/**
	 * The four values of EXECUTION_TYPE named in its comment.
	 */
	public static final String READ = "read";
	public static final String PROCRESS = "process";
	public static final String BUILDMODEL = "buildmodel";
	public static final String APPLYMODEL = "applymodel";
	/**
	 * When true, createCmd treats the script property as a path to read through the file system
	 * provider rather than as script text.
	 */
	public static final String ISFILE = "isFile";

	public static final String OUTPUT_CONTAINER_ID = "model";
	public static final String OUTPUT_CONTAINER_KEY = "outputContainerkey";
	public static final String ERROR_CONTAINER_KEY = "errorContainerkey";
	
	public static final String MESSAGE_SERVICE = "messageService";

}
