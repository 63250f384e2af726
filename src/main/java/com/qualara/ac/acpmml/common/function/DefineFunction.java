package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link DefineFunction} class is an main class for PMML "DefineFunction".
 * <p>
 * <b>Example</b>
 * 
 * <pre>
 * &lt;DefineFunction name="print_function" optype="continuous"&gt;
 * 			  &lt;ParameterField name="x" /&gt;
 * 			  &lt;Aggregate field="x" function="sum" /&gt;
 * &lt;/DefineFunction&gt;
 * </pre>
 * 
 */
public class DefineFunction extends TransformVar implements Function {

	/**
	 * The list position of each parameter becomes its value index, so the order of
	 * addParameterField calls is the order of arguments in apply.
	 */
	protected List<Variable> parameters = new ArrayList<Variable>();

	/**
	 * constructor
	 * 
	 * @param name
	 *            function name
	 * @param mLevel
	 *            function measure level
	 */
	public DefineFunction(String name, MeasureLevel mLevel) {
		// The function name serves as both the variable name and its label.
		super(name, name, mLevel);
	}

	@Override
	public DataVal apply(DataVal[] parms) {
		// The arguments are wrapped as a record and looked up by position, which is why
		// functionScopeModel must assign the value indices first.
		return getValue(new ScoreRecord(parms));
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public VariableStorage parameterType() {
		return VariableStorage.Unknown;
	}

	/**
	 * add a parameter field.
	 * 
	 * @param field
	 *            function parameter field
	 */
	public void addParameterField(ParameterField field) {
		this.parameters.add(field);
	}

	/**
	 * get a scope model wrap of this function. Actually the parameters and this
	 * expression stand for the function body.
	 * 
	 * @return the scope model of this function
	 */
	public ScoreModel functionScopeModel() {

		// Each parameter's value index is set to its list position so it reads the matching slot
		// of the argument array.
		for (int i = 0; i < this.parameters.size(); ++i) {
			this.parameters.get(i).setValueIndex(i);
		}

		return new BaseModel() {
			{
				// The scope holds only the parameters, so the function body sees only its own
				// arguments.
				this.varList = new VarList(DefineFunction.this.parameters);
			}
		};
	}
}
