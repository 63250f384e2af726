/*
 * Computes derived fields for a scoring record. Each TransformVar holds an expression; the
 * expressions are evaluated against an input record, and the results go into a separate
 * ScoreRecord that is chained after the input. Static registries, filled once at class load, map
 * lower-cased names to built-in and extension functions, and each instance also keeps its own
 * local function map. On the first getValues call, the field count of that record fixes where
 * derived values start, and every variable gets a value index from that offset; later calls reuse
 * those indices. reset and setDerivedValue manage each variable's computed flag during one
 * evaluation.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.record.ChainedRecord;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.function.BinaryBooleanFunction;
import com.qualara.ac.acpmml.common.function.BinaryNumericFunction;
import com.qualara.ac.acpmml.common.function.BinaryTimeFunction;
import com.qualara.ac.acpmml.common.function.BuiltInFunctionType;
import com.qualara.ac.acpmml.common.function.Function;
import com.qualara.ac.acpmml.common.function.MultiBooleanFunction;
import com.qualara.ac.acpmml.common.function.MultiNumericFunction;
import com.qualara.ac.acpmml.common.function.MultiStringFunction;
import com.qualara.ac.acpmml.common.function.UnaryBooleanFunction;
import com.qualara.ac.acpmml.common.function.UnaryNumericFunction;
import com.qualara.ac.acpmml.common.function.UnaryStringFunction;
import com.qualara.ac.acpmml.common.function.UnaryTimeFunction;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Transformations extends VarList
{
	/**
	 * Built-in function registry, keyed by lower-cased name; it is filled in the static block and
	 * the public addFunction methods can add more entries later.
	 */
	protected static final HashMap<String, Function> functions;
	/**
	 * Extension registry, kept apart from functions; only the private addExtFunction writes to it,
	 * so its contents are fixed once class loading finishes.
	 */
	protected static final Map<String, Function> extFunctions;

	/**
	 * Per-instance registry; getLocalFunction looks only here and never in the static maps.
	 */
	protected HashMap<String, Function> localExtFunctions = new HashMap<String, Function>();

	private boolean isLocalTransformations = false;

	/**
	 * Names of the variables accepted by addVar, in insertion order.
	 */
	private List<String> derivedVarNames = new ArrayList<String>();

	// /<summary>
	// /需要计算值的变量
	// ///</summary>
	private volatile List<TransformVar> inputDerivedVars;

	/**
	 * Field count of the record that first reached getValues; subtracting it from a value index
	 * gives that variable's slot in the derived record.
	 */
	private int nStartPos;

	/**
	 * Guards the one-time setup of inputDerivedVars and the value indices in getValues.
	 */
	private Lock lock = new ReentrantLock();

	// / <summary>
	// / 静态初始化
	// / </summary>
	static
	{
		// Keys are lower-cased names, so a later entry with the same name replaces an earlier one.
		functions = new HashMap(50);

		/*********Numeric Functions*****************/
		addFunction(new MultiNumericFunction.Add());
		addFunction(new BinaryNumericFunction.Substract());
		addFunction(new MultiNumericFunction.Multiply());
		addFunction(new BinaryNumericFunction.Divide());
		addFunction(new MultiNumericFunction.Min());
		addFunction(new MultiNumericFunction.Max());
		addFunction(new MultiNumericFunction.Sum());
		addFunction(new MultiNumericFunction.Avg());
		addFunction(new MultiNumericFunction.Median());
		addFunction(new MultiNumericFunction.Product());

		addFunction(new UnaryNumericFunction.Log10());
		addFunction(new UnaryNumericFunction.Ln());
		addFunction(new UnaryNumericFunction.Sqrt());
		addFunction(new UnaryNumericFunction.Abs());
		addFunction(new UnaryNumericFunction.Exp());
		addFunction(new BinaryNumericFunction.Pow());
		addFunction(new BinaryNumericFunction.Threshold());
		addFunction(new UnaryNumericFunction.Floor());
		addFunction(new UnaryNumericFunction.Ceil());
		addFunction(new UnaryNumericFunction.Round());

		/*********Boolean Functions****************/
		addFunction(new UnaryBooleanFunction.IsMissing());
		addFunction(new UnaryBooleanFunction.IsNotMissing());

		addFunction(new BinaryBooleanFunction.Equal());
		addFunction(new BinaryBooleanFunction.NotEqual());
		addFunction(new BinaryBooleanFunction.LessThan());
		addFunction(new BinaryBooleanFunction.LessOrEqual());
		addFunction(new BinaryBooleanFunction.GreaterThan());
		addFunction(new BinaryBooleanFunction.GreaterOrEqual());

		addFunction(new MultiBooleanFunction.And());
		addFunction(new MultiBooleanFunction.Or());
		addFunction(new UnaryBooleanFunction.Not());

		addFunction(new MultiBooleanFunction.IsIn());
		addFunction(new MultiBooleanFunction.IsNotIn());

		/*********If Functions********************/
		addFunction(new Function.If());

		/*********String Functions****************/
		addFunction(new UnaryStringFunction.Uppercase());
		addFunction(new UnaryStringFunction.Lowercase());
		addFunction(new MultiStringFunction.substring());
		addFunction(new UnaryStringFunction.TrimBlanks());
		addFunction(new MultiStringFunction.Concat());
		addFunction(new MultiStringFunction.Replace());

		addFunction(new BinaryBooleanFunction.Matches());

		addFunction(new MultiStringFunction.FormatNumber());

		/*********Time Functions******************/
		addFunction(new BinaryTimeFunction.FormatDatetime());
		addFunction(new BinaryTimeFunction.DateDaysSinceYear());
		addFunction(new BinaryTimeFunction.DateSecondsSinceYear());
		addFunction(new UnaryTimeFunction.DateSecondsSinceMidnight());

		addFunction(new MultiNumericFunction.NormalCDF());
		addFunction(new MultiNumericFunction.NormalIDF());
		addFunction(new MultiNumericFunction.NormalPDF());
		addFunction(new UnaryNumericFunction.StdNormalCDF());
		addFunction(new UnaryNumericFunction.StdNormalPDF());
		addFunction(new UnaryNumericFunction.StdNormalIDF());
		addFunction(new UnaryNumericFunction.Erf());

		/*********Extension Functions*****************/
		extFunctions = new HashMap<String, Function>();

		addExtFunction(new UnaryStringFunction.Ltrim());

		// Anonymous subclasses here only override name() to register an existing implementation
		// under an alias, so getExtFunction("RTRIM") and getExtFunction("rtrim") both reach this
		// Trimend instance.
		addExtFunction(new UnaryStringFunction.Trimend()
		{
			@Override
			public String name()
			{
				return "rtrim";
			}
		});

		addExtFunction(new UnaryNumericFunction.Log10()
		{
			@Override
			public String name()
			{
				return "lg10";
			}
		});

		addExtFunction(new MultiNumericFunction.Avg()
		{
			@Override
			public String name()
			{
				return "mean";
			}
		});

		addExtFunction(new UnaryStringFunction.Lowercase()
		{
			@Override
			public String name()
			{
				return "lower";
			}
		});

		addExtFunction(new MultiStringFunction.Substr());

		addExtFunction(new BinaryNumericFunction.Mod());

		addExtFunction(new UnaryNumericFunction.Trunc());

		addExtFunction(new MultiNumericFunction.Sd());

		addExtFunction(new MultiNumericFunction.Variance());

		addExtFunction(new UnaryNumericFunction.CdfNorm());

		addExtFunction(new MultiNumericFunction.CdfNormal());
		addExtFunction(new MultiNumericFunction.IdfNormal());
		addExtFunction(new MultiNumericFunction.PdfNormal());

		addExtFunction(new BinaryTimeFunction.DateYearsDifference());
		addExtFunction(new BinaryTimeFunction.DateMonthsDifference());
		addExtFunction(new BinaryTimeFunction.DateDaysDifference());
		addExtFunction(new BinaryTimeFunction.TimeHoursDifference());
		addExtFunction(new BinaryTimeFunction.TimeMinutesDifference());
		addExtFunction(new BinaryTimeFunction.TimeSecondsDifference());

		addExtFunction(new UnaryTimeFunction.YearFromDate());
		addExtFunction(new UnaryTimeFunction.MonthFromDate());
		addExtFunction(new UnaryTimeFunction.DayFromDate());
		addExtFunction(new UnaryTimeFunction.HourFromTime());
		addExtFunction(new UnaryTimeFunction.MinuteFromTime());
		addExtFunction(new UnaryTimeFunction.SecondFromTime());

		addExtFunction(new UnaryNumericFunction.RecastToOrdinal());

		addExtFunction(new UnaryNumericFunction.RecastToScale());

		addExtFunction(new Function.Value());

		addExtFunction(new Function.OutlierHandle());

		// Length
		addExtFunction(new Function.Length());

		// ~SysMis()
		addExtFunction(new UnaryBooleanFunction.SysMis());

		// trimend
		addExtFunction(new UnaryStringFunction.Trimend());

		// trimLead, addExtFunction by name
		addExtFunction(new UnaryStringFunction.Ltrim()
		{
			@Override
			public String name()
			{
				return "trimLead";
			}
		});

		// ImputeCatFieldMissingAgainstConTarget
		addExtFunction(new Function.ImputeCatFieldMissingAgainstConTarget());

		// ImputeConInputMissXCatTargetY
		addExtFunction(new Function.ImputeConInputMissXCatTargetY());

		// ImputeCatInputMissXCatTargetY
		addExtFunction(new Function.ImputeCatInputMissXCatTargetY());

		addExtFunction(new MultiStringFunction.SAS_EM_String_Normalize());

		// SAS_FORMAT_BESTw
		addExtFunction(new MultiStringFunction.SAS_FORMAT_BESTw());

		// SAS_FORMAT_$CHARw
		addExtFunction(new MultiStringFunction.SAS_FORMAT_$CHARw());

	}

	public Transformations()
	{
		this(false);
	}

	public Transformations(boolean isLocalTransformations)
	{
		this.isLocalTransformations = isLocalTransformations;
	}
	// #region Function Handle

	// / <summary>
	// / to add a function into the list
	// / </summary>
	public static void addFunction(String name, Function function)
	{
		// Stores the key lower-cased, like the other add methods, so getFunction finds it.
		functions.put(name.toLowerCase(), function);
	}

	/**
	 * Registers under the function's own name, lower-cased; a name already present is overwritten.
	 */
	public static void addFunction(Function function)
	{
		functions.put(function.name().toLowerCase(), function);
	}

	/**
	 * Case-insensitive lookup in the built-in registry only; returns null for names absent from
	 * that map, even if the extension registry has them.
	 */
	public static Function getFunction(String name)
	{
		return functions.get(name.toLowerCase());
	}

	private static void addExtFunction(Function function)
	{
		extFunctions.put(function.name().toLowerCase(), function);
	}

	public static Function getExtFunction(String name)
	{
		return extFunctions.get(name.toLowerCase());
	}

	public void addLocalFunction(Function function)
	{
		localExtFunctions.put(function.name().toLowerCase(), function);
	}

	public Function getLocalFunction(String name)
	{
		return localExtFunctions.get(name.toLowerCase());
	}

	/**
	 * Finds a function only when the enum constant's toString, lower-cased, equals a registered
	 * name.
	 */
	public static Function getFunction(BuiltInFunctionType funType)
	{
		return functions.get(funType.toString().toLowerCase());
	}

	// #endregion

	@Override
	public TransformVar getVar(int index)
	{
		return (TransformVar) super.getVar(index);
	}

	@Override
	public TransformVar getVar(String name)
	{
		return (TransformVar) super.getVar(name);
	}

	/**
	 * Collects, in list order, the variables whose isInput() is true; every element is cast to
	 * TransformVar, so the list must hold only TransformVar instances.
	 */
	public List<TransformVar> getDerivedInputs()
	{
		ArrayList<TransformVar> inputs = new ArrayList<TransformVar>(this.size());
		for (Variable var : this)
		{
			if (var.isInput())
				inputs.add((TransformVar) var);
		}
		return inputs;
	}

	@Override
	public int addVar(Variable var)
	{
		// A negative result from VarList.addVar means the variable was not added, and its name is
		// then left out of derivedVarNames.
		int result = super.addVar(var);
		if (result >= 0)
			derivedVarNames.add(var.getName());
		return result;
	}

	public Record getValues(Record record)
	{
		if (null == record)
			return null;

		// Clears every computed flag so that values left from the previous record are recomputed.
		reset();

		// Double-checked setup: once inputDerivedVars is published, the volatile read lets later
		// calls skip the lock.
		if (inputDerivedVars == null)
		{
			lock.lock();
			if (inputDerivedVars == null)
			{
				List<TransformVar> vars = getDerivedInputs();
				// For example, with a 5-field input record the first variable gets index 5 and the
				// next gets 6; these indices stay fixed for all later records.
				nStartPos = record.getNumFields();
				// derived fields are placed after the input record's fields
				int pos = nStartPos;
				for (Variable var : this)
				{
					// Every variable gets an index, not only those returned by getDerivedInputs,
					// which is why the derived record is sized with size().
					var.setValueIndex(pos++);
				}
				// Assigned last, after the indices are set, so a thread that reads it as non-null
				// through the volatile field also sees those indices.
				inputDerivedVars = vars;
			}
			lock.unlock();
		}

		ScoreRecord derivedRecord = new ScoreRecord(size());
		// Expressions are evaluated against the chain of the input record followed by the derived
		// record.
		ChainedRecord totalRecord = new ChainedRecord(record, derivedRecord);
		for (TransformVar var : inputDerivedVars)
		{
			// Variables already marked computed since reset are skipped here.
			if (!var.isValueComputed())
				setDerivedValue(derivedRecord, var, var.getValue(totalRecord));
		}
		return totalRecord;
	}

	public Record getValues(Record record, MissingOutlierHandler missingOutlierHandler, boolean isEncoded)
	{
		if (null == record)
			return null;

		// Unlike the single-argument overload, this one does not call reset or check computed
		// flags, so each variable is evaluated on every call.
		if (inputDerivedVars == null)
		{
			lock.lock();
			if (inputDerivedVars == null)
			{
				List<TransformVar> vars = getDerivedInputs();
				nStartPos = record.getNumFields();
				// derived fields are placed after the input record's fields
				int pos = nStartPos;
				for (Variable var : this)
				{
					var.setValueIndex(pos++);
				}
				inputDerivedVars = vars;
			}
			lock.unlock();
		}

		ScoreRecord derivedRecord = new ScoreRecord(size());
		ChainedRecord totalRecord = new ChainedRecord(record, derivedRecord);
		for (TransformVar var : inputDerivedVars)
		{
			// When non-null, the handler may replace missing or outlier values before they are
			// stored.
			DataVal val = var.getValue(totalRecord, missingOutlierHandler, isEncoded);

			Expression exp = var.getExpression();
			// Values of Aggregate expressions are computed but not written, so their slots keep
			// whatever the new ScoreRecord holds initially.
			if (!exp.getType().equals(ExpressionType.Aggregate))
			{
				setDerivedValue(derivedRecord, var, val);
			}
		}
		return totalRecord;
	}

	// / <summary>
	// / 将各变量的上值计算标识重置为未计算
	// / </summary>
	public void reset()
	{
		// Every element is cast to TransformVar.
		for (Variable var : this)
			((TransformVar) var).setValueComputed(false);
	}

	public void setDerivedValue(ScoreRecord derivedRecord, TransformVar var, DataVal value)
	{
		// Marked computed before anything is stored, and this happens even when value is null.
		var.setValueComputed(true);
		// A null value is replaced by ScoreUtils.makeNullVal(var) rather than stored as null.
		if (value != null)
		{
			// Aligns the value with the declared storage: an IntVal 3 in a Real variable becomes
			// RealVal 3.0, and a RealVal 2.7 in an Integer variable becomes IntVal 2, since the
			// cast truncates toward zero.
			if (var.getStorage() == VariableStorage.Real && value.getDataType() == DataVal.DataType.INT)
				value = new RealVal(((IntVal) value).getVal());
			else if (var.getStorage() == VariableStorage.Integer && value.getDataType() == DataVal.DataType.REAL)
				value = new IntVal((int) ((RealVal) value).getVal());
		}
		else
			value = ScoreUtils.makeNullVal(var);

		// Turns the absolute value index into a derived-record slot: with nStartPos 5, a variable
		// at index 7 is written to slot 2.
		derivedRecord.setField(var.getValueIndex() - nStartPos, value);
	}

	public List<String> getDerivedVarNames()
	{
		// Returns the live list, not a copy, so callers that change it change this object's state.
		return derivedVarNames;
	}

	@Override
	public Transformations clone()
	{
		// The copy shares localExtFunctions, derivedVarNames and inputDerivedVars with this
		// instance by reference, so a change to one shows in the other; only the lock is new.
		Transformations result = new Transformations();
		result.localExtFunctions = localExtFunctions;
		result.isLocalTransformations = isLocalTransformations;
		result.derivedVarNames = derivedVarNames;
		result.inputDerivedVars = inputDerivedVars;
		result.nStartPos = nStartPos;
		return result;
	}
}
