/*
 * Contract for one Spark function: a name, a type, a parameter setter and an execute step that
 * works on Settings. The three nested interfaces narrow execute's return type, to a Dataset of
 * rows for transforms and scoring and to a fitted Model for modeling.
 */
package com.qualara.ae.sparkmlshell.service;

import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.ae.sparkmlshell.rt.Settings;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Cancelable;

import org.apache.spark.ml.Model;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;

public interface SparkFunctionDef extends Cloneable,Cancelable {
	
	public String getName();
	
	public Constants.FuncType getType();
	
	public SparkFunctionDef setParam(String param);
	
	public Object execute(Settings settings);
	
	public DataModel transformDataModel(Settings settings);
	
	/**
	 * Overridden as public with a narrowed return type, so a holder can hand out a copy of a
	 * registered definition.
	 */
	public SparkFunctionDef clone();
	
	public interface TransformSparkFunctionDef extends SparkFunctionDef {
		
		public Dataset<Row> execute(Settings settings);

	}
	
	public interface ModelingSparkFuntionDef extends SparkFunctionDef {
		
		public Model<?> execute(Settings settings);

	}
	
	public interface ScoringSparkFunctionDef extends SparkFunctionDef {
		
		public Dataset<Row> execute(Settings settings);

	}

}
