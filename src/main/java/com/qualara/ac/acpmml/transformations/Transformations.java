/*
 * Holds a model's derived variables and computes their values for each record, next to static
 * registries of built-in and extension functions keyed by lowercase name. On the first getValues
 * call, init builds a ScoreRecord for the derived values and chains it after the input record.
 * Each variable gets a value index that starts just past the input fields; later calls only swap
 * the input record in. Each call then clears the derived record and the computed flags. It
 * evaluates, in list order, each variable flagged as input that is not yet computed, and stores
 * its value after storage-type conversion. The layout is fixed by the first record, so later
 * records must have the same field count.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.record.ChainedRecord;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.function.BinaryBooleanFunction;
import com.qualara.ac.acpmml.common.function.BinaryNumericFunction;
import com.qualara.ac.acpmml.common.function.BuiltInFunctionType;
import com.qualara.ac.acpmml.common.function.Function;
import com.qualara.ac.acpmml.common.function.MultiNumericFunction;
import com.qualara.ac.acpmml.common.function.UnaryBooleanFunction;
import com.qualara.ac.acpmml.common.function.UnaryNumericFunction;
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

public class Transformations extends VarList
{
	/**
	 * Built-in functions, shared by every instance and filled once in the static block; the
	 * initial capacity of 50 only presizes the map.
	 */
	protected static final HashMap<String, Function> functions = new HashMap<String, Function>(50);
	
	/**
	 * Extension functions are kept in their own map so a name is looked up in the built-in or the
	 * extension set on purpose.
	 */
	protected final static Map<String, Function> extFunctions = new HashMap<String, Function>();
	
	/**
	 * Functions registered on this instance only, unlike the two static maps.
	 */
	protected  HashMap<String, Function> localExtFunctions =  new HashMap<String, Function>();
    
	private boolean isLocalTransformations = false;
	
	/**
	 * Names of accepted variables in the order they were added.
	 */
	private List<String> derivedVarNames = new ArrayList<String>();
	
	/**
	 * Built once by init and reused for every later record.
	 */
	private List<TransformVar> inputDerivedVars;
	
	/**
	 * The input record followed by derivedRecord; this is what getValues returns.
	 */
	private ChainedRecord totalRecord;
    
	private ScoreRecord derivedRecord;
    
	/**
	 * The input's field count at the first init, subtracted from a value index to find the slot in
	 * derivedRecord.
	 */
	private int nStartPos;
	
    /**
     * A later registration under the same lowercase name replaces an earlier one, because put
     * overwrites.
     */
    static 
    {
        //multi-arg numeric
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
        
        //single-arg numeric
        addFunction(new UnaryNumericFunction.Log10());
        addFunction(new UnaryNumericFunction.Ln());
        addFunction(new UnaryNumericFunction.Sqrt());
        addFunction(new UnaryNumericFunction.Abs());
        addFunction(new UnaryNumericFunction.Exp());
        
        //two-arg numeric
        addFunction(new BinaryNumericFunction.Pow());
        addFunction(new BinaryNumericFunction.Threshold());
        
        //unary numeric
        addFunction(new UnaryNumericFunction.Floor());
        addFunction(new UnaryNumericFunction.Ceil());
        addFunction(new UnaryNumericFunction.Round());
        
        //unary boolean
        addFunction(new UnaryBooleanFunction.IsMissing());
        addFunction(new UnaryBooleanFunction.IsNotMissing());
        
        //binary boolean
        addFunction(new com.qualara.ac.acpmml.common.function.BinaryBooleanFunction.Equal());
        addFunction(new BinaryBooleanFunction.NotEqual());
        addFunction(new BinaryBooleanFunction.LessThan());
        addFunction(new BinaryBooleanFunction.LessOrEqual());
        addFunction(new BinaryBooleanFunction.GreaterThan());
        addFunction(new BinaryBooleanFunction.GreaterOrEqual());
        
        //multi-arg boolean
        addFunction( new com.qualara.ac.acpmml.common.function.MultiBooleanFunction.And());
        addFunction(new com.qualara.ac.acpmml.common.function.MultiBooleanFunction.Or());
        addFunction(new com.qualara.ac.acpmml.common.function.UnaryBooleanFunction.Not());
        addFunction(new com.qualara.ac.acpmml.common.function.MultiBooleanFunction.IsIn());
        addFunction(new com.qualara.ac.acpmml.common.function.MultiBooleanFunction.IsNotIn());
        
        //multi-arg conditional
        addFunction(new Function.If());
        
        //multi-arg string
        addFunction(new com.qualara.ac.acpmml.common.function.UnaryStringFunction.Uppercase());
        addFunction(new com.qualara.ac.acpmml.common.function.UnaryStringFunction.Lowercase());
        addFunction(new com.qualara.ac.acpmml.common.function.MultiStringFunction.substring());
        addFunction(new com.qualara.ac.acpmml.common.function.UnaryStringFunction.TrimBlanks());
        addFunction(new com.qualara.ac.acpmml.common.function.MultiStringFunction.Concat());
        addFunction(new com.qualara.ac.acpmml.common.function.MultiStringFunction.Replace());
        addFunction(new com.qualara.ac.acpmml.common.function.BinaryBooleanFunction.Matches());
        addFunction(new com.qualara.ac.acpmml.common.function.MultiStringFunction.FormatNumber());
        addFunction(new com.qualara.ac.acpmml.common.function.BinaryTimeFunction.FormatDatetime());
        
        //time
        addFunction(new com.qualara.ac.acpmml.common.function.BinaryTimeFunction.DateDaysSinceYear());
        addFunction(new com.qualara.ac.acpmml.common.function.BinaryTimeFunction.DateSecondsSinceYear());
        addFunction(new com.qualara.ac.acpmml.common.function.UnaryTimeFunction.DateSecondsSinceMidnight());
        
        //statistic function
        addFunction(new com.qualara.ac.acpmml.common.function.MultiNumericFunction.NormalCDF());
        addFunction(new com.qualara.ac.acpmml.common.function.MultiNumericFunction.NormalIDF());
        addFunction(new com.qualara.ac.acpmml.common.function.MultiNumericFunction.NormalPDF());
        addFunction(new com.qualara.ac.acpmml.common.function.UnaryNumericFunction.StdNormalCDF());
        addFunction(new com.qualara.ac.acpmml.common.function.UnaryNumericFunction.StdNormalPDF());
        addFunction(new com.qualara.ac.acpmml.common.function.UnaryNumericFunction.StdNormalIDF());
        addFunction(new com.qualara.ac.acpmml.common.function.UnaryNumericFunction.Erf());
        
        //spss extension function
        
        //math
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryStringFunction.Ltrim());
        // The anonymous subclass registers Trimend under "rtrim"; it is also registered under its
        // own name further down, so both names resolve.
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryStringFunction.Trimend(){@Override
        	public String name() { return "rtrim"; }});
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryNumericFunction.Log10() {@Override 
        	public String name() { return "lg10"; }});
        addExtFunction(new com.qualara.ac.acpmml.common.function.MultiNumericFunction.Avg() {@Override
        	public String name() { return "mean";}});
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryStringFunction.Lowercase() {@Override 
        	public String name() { return "lower";}});
        addExtFunction(new com.qualara.ac.acpmml.common.function.MultiStringFunction.Substr());
        addExtFunction(new com.qualara.ac.acpmml.common.function.BinaryNumericFunction.Mod());
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryNumericFunction.Trunc());
        addExtFunction(new com.qualara.ac.acpmml.common.function.MultiNumericFunction.Sd());
        addExtFunction(new com.qualara.ac.acpmml.common.function.MultiNumericFunction.Variance());
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryNumericFunction.CdfNorm());
        addExtFunction(new com.qualara.ac.acpmml.common.function.MultiNumericFunction.CdfNormal());
        addExtFunction(new com.qualara.ac.acpmml.common.function.MultiNumericFunction.IdfNormal());
        addExtFunction(new com.qualara.ac.acpmml.common.function.MultiNumericFunction.PdfNormal());
        //time
        addExtFunction(new com.qualara.ac.acpmml.common.function.BinaryTimeFunction.DateYearsDifference());
        addExtFunction(new com.qualara.ac.acpmml.common.function.BinaryTimeFunction.DateMonthsDifference());
        addExtFunction(new com.qualara.ac.acpmml.common.function.BinaryTimeFunction.DateDaysDifference());
        addExtFunction(new com.qualara.ac.acpmml.common.function.BinaryTimeFunction.TimeHoursDifference());
        addExtFunction(new com.qualara.ac.acpmml.common.function.BinaryTimeFunction.TimeMinutesDifference());
        addExtFunction(new com.qualara.ac.acpmml.common.function.BinaryTimeFunction.TimeSecondsDifference());
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryTimeFunction.YearFromDate());
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryTimeFunction.MonthFromDate());
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryTimeFunction.DayFromDate());
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryTimeFunction.HourFromTime());
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryTimeFunction.MinuteFromTime());
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryTimeFunction.SecondFromTime());
        //recast
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryNumericFunction.RecastToOrdinal());
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryNumericFunction.RecastToScale());
        
        addExtFunction(new Function.Value());
        addExtFunction(new Function.OutlierHandle());
        addExtFunction(new Function.Length());
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryBooleanFunction.SysMis());
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryStringFunction.Trimend());
        // Ltrim is registered a second time under "trimLead", alongside its own name from the
        // start of the block.
        addExtFunction(new com.qualara.ac.acpmml.common.function.UnaryStringFunction.Ltrim(){@Override
        	public String name() { return "trimLead"; }});
   
        addExtFunction(new Function.ImputeCatFieldMissingAgainstConTarget());
        addExtFunction(new Function.ImputeConInputMissXCatTargetY());
        addExtFunction(new Function.ImputeCatInputMissXCatTargetY());

    }

    public Transformations()
    {
    	this(false);
    }

    public Transformations(boolean isLocalTransformations) {
    	this.isLocalTransformations = isLocalTransformations;
	}


	/**
	 * This name is stored lowercased, like every lookup, so a name with capitals is found.
	 */
	public static void addFunction(String name, Function function)
    {
        functions.put(name.toLowerCase(), function);
    }

    /**
     * The key comes from the function's own name, so re-adding a function with the same name
     * replaces the stored one.
     */
    public static void addFunction(Function function)
    {
        functions.put(function.name().toLowerCase(), function);
    }

    /**
     * Returns null when no function has that name.
     */
    public static Function getFunction(String name)
    {
        return functions.get(name.toLowerCase());
    }

    /**
     * Private, so the extension map is only filled by the static block.
     */
    private static void addExtFunction(Function function)
    {
    	extFunctions.put(function.name().toLowerCase(), function);
    }

    public static Function getExtFunction(String name)
    {
        return extFunctions.get(name.toLowerCase());
    }

    public void addLocalFunction(Function function){
    	localExtFunctions.put(function.name().toLowerCase(), function);
    }
    
    public Function getLocalFunction(String name)
    {
        return localExtFunctions.get(name.toLowerCase());
    }
    /**
     * The enum constant's text is lowercased, so it has to equal a registered name apart from case
     * to be found.
     */
    public static Function getFunction(BuiltInFunctionType func)
    {
        return functions.get(func.toString().toLowerCase());
    }

    @Override
    public TransformVar getVar(int index)
    {
        // Every variable in this list has to be a TransformVar, or this cast throws
        // ClassCastException.
        return (TransformVar)super.getVar(index);
    }

    @Override
	public TransformVar getVar(String name) {
		return (TransformVar) super.getVar(name);
	}
    
    public List<TransformVar> getDerivedInputs()
    {
        // Keeps list order and includes only the variables whose isInput is true.
        ArrayList<TransformVar> inputs = new ArrayList<TransformVar>(this.size());
        for(Variable var : this)
        {
            if(var.isInput())
            {
                inputs.add((TransformVar)var);
            }
        }      
       return inputs;
    }
    
    @Override
	public int addVar(Variable var) {
    	int result = super.addVar(var);
    	// A negative result means the base list rejected the variable, and then its name is not
    	// recorded.
    	if(result >= 0)
    	{
    		derivedVarNames.add(var.getName());
    	}
    	return result;
	}

	public Record getValues(Record record)
    {
    	// A null record returns the combined record from the last call, which is null before the
    	// first one.
    	if(null == record)
        {
            return this.totalRecord;
        }
        
        // init must come first: reset clears derivedRecord, which init creates on the first call.
        init(record);	
        reset();
            
        for(TransformVar var : this.inputDerivedVars)
        {
            // Variables already flagged as computed for this record are skipped.
            if(!var.isValueComputed())
            {
            	setDerivedValue(var, var.getValue(this.totalRecord));
            }
        }
        return this.totalRecord;
    }
    
    /**
     * Same as the other getValues, but each variable's value also goes through the handler with
     * the given encoding flag.
     */
    public Record getValues(Record record, MissingOutlierHandler missingOutlierHandler, boolean isEncoded)
    {
    	if(null == record)
        {
            return this.totalRecord;
        }
        
        init(record);	
        reset();
        for(TransformVar var : this.inputDerivedVars)
        {
            if(!var.isValueComputed())
            {
            	setDerivedValue(var, var.getValue(this.totalRecord, missingOutlierHandler, isEncoded));
            }
        }
        return this.totalRecord;
    }

    private void init(Record record) 
    {
        // Only the first call builds the layout; afterwards it stays fixed.
        if(null == this.derivedRecord)
        {
        	this.inputDerivedVars = this.getDerivedInputs();
            this.derivedRecord = new ScoreRecord(this.size());
            this.totalRecord = new ChainedRecord(record, this.derivedRecord);
            this.nStartPos = record.getNumFields();
            int pos = this.nStartPos;
            for(Variable var : this) 
            {
                // Every variable gets a slot, not only inputs. With 5 input fields and three
                // variables, the indexes are 5, 6 and 7.
                var.setValueIndex(pos++);
            }
        }
        else
        {
            // Only the input part of the chain is replaced; derived slots and indexes stay as they
            // are.
            this.totalRecord.setRecord(0, record);
        }
	}
    
    private void reset() 
    {
        // Clearing stops values from the previous record showing through for variables that are
        // not recomputed.
        this.derivedRecord.clear();
        for(Variable var : this)
        {
            ((TransformVar)var).setValueComputed(false);
        }
	}

    private void setDerivedValue(TransformVar var, DataVal value)
    {
        // The flag is set even when the value turns out null, so the variable is not evaluated
        // twice.
        var.setValueComputed(true);
        if(value != null)
        {
        	// Real storage widens an integer, for example 3 becomes 3.0.
        	if (var.getStorage() == VariableStorage.Real && value.getDataType() == DataVal.DataType.INT) {
        		value = new RealVal(((IntVal)value).getVal());
        	} else if (var.getStorage() == VariableStorage.Integer && value.getDataType() == DataVal.DataType.REAL) {
        		// Integer storage truncates a real, for example 3.9 becomes 3.
        		value = new IntVal((int)((RealVal)value).getVal());
        	}
        }
        else 
        {
            // A null result is replaced by the value ScoreUtils.makeNullVal builds for this
            // variable.
            value = ScoreUtils.makeNullVal(var);
        }        
        // Value index 6 with nStartPos 5 stores into slot 1 of derivedRecord.
        this.derivedRecord.setField(var.getValueIndex() - nStartPos, value);
    }
    
	public boolean isLocalTransformations() {
		return isLocalTransformations;
	}
    
	public List<String> getDerivedVarNames() {
		return derivedVarNames;
	}
}
