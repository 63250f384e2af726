package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;

/**
 * <p>A variable used as a parameter of a function.</p>
 */
public class ParameterField extends Variable{


	/**
	 * <p> construct a parameter field with only a name. </p>
	 * @param name the field name
	 */
	public ParameterField(String name){
		this.name = name;
	}

	/**
	 * The name-only constructor leaves measure level and storage as set by Variable.
	 */
	public ParameterField(String name, MeasureLevel mLevel, VariableStorage storage){
		this.name = name;
		this.mLevel = mLevel;
		this.storage = storage;
	}
}
