/*
 * Builds an output data model and a record channel that add or overwrite fields using ASL
 * functions supplied as parameters. init looks up or compiles one function per entry of the
 * lambdas struct and fixes a random seed. setInputData takes the first non-custom input channel
 * and applies each function once, in order, to work out each output field's name and type and
 * which function writes it. getRecordChannels then hands the input channel, output model, function
 * list and field-to-function index to a single ReclassifyRecordChannel, so init must run before
 * setInputData, and both before getRecordChannels.
 */
package com.qualara.ac.reclassifyfield;

import com.qualara.ac.reclassifyfield.i18n.Messages;
import com.qualara.ae.asl.compiler.AslCompiler;
import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.types.TupleType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.asl.util.StorageUtils;
import com.qualara.ae.asl.values.FieldData;
import com.qualara.ae.asl.values.FieldDataImpl;
import com.qualara.ae.asl.values.RecordDataImpl;
import com.qualara.ae.asl.values.VTuple;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.aslafconversions.GenRecordId;
import com.qualara.aslafconversions.IsUserMissing;
import com.qualara.aslafconversions.RandomFunction;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.utilities.functional.SinglyLinkedList;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ReclassifyFieldComponent implements AnalyticComponent, RecordProducer {

	private final static Logger log = Logger.getLogger(ReclassifyFieldComponent.class);
	
	private final static ComponentDescriptor DESCRIPTOR = new ReclassifyFieldDescriptor();
	
	/**
	 * Current input data.
	 */
	private RecordChannel inputData;
	
	/**
	 * {@link FunctionDef} instances extracted from the LAMBDAS parameter
	 */
	private List<FunctionDef> funcs = new ArrayList<FunctionDef>();
	
	/**
	 * Output data model (lazy initialized)
	 */
	private DataModel outDataModel = null;
	
	/**
	 * Sum of the parameter seed (or the current time) and the context seed, cut to int; each
	 * iterator seeds its random function from it.
	 */
	private int randomSeed;
	
	/**
	 * Kept from init; iterators read the randomizer and the task.id property from it.
	 */
	private ComponentContext ctx;

	/**
	 * ASL record type of the model built so far; once buildOutputDataModel finishes it describes
	 * the full output model.
	 */
	private DataModelRecordType recordAslType;

	/**
	 * For each output field, the index of the function writing it, or -1 for untouched input fields
	 */
	private List<Integer> augmentedIndex = new ArrayList<Integer>();
	
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// The lists are passed by reference and each iterator copies them into arrays, so this
		// needs setInputData to have filled the model and index first.
		ReclassifyRecordChannel rch = new ReclassifyRecordChannel(
				inputData, outDataModel, funcs, ctx, randomSeed, recordAslType, augmentedIndex);
		
		List<RecordChannel> out = new ArrayList<RecordChannel>();
		out.add(rch);
		
		return AFUtils.toTraversable(out.iterator());
	}
	
	/**
	 * Builds output data model based on the input data model and new functions that will be applied to create new fields or modify existing ones.
	 * 
	 * @param input
	 * 		Input record channel
	 */
	private void buildOutputDataModel(RecordChannel input) {
		
		// lazy build
		if(this.outDataModel != null) return;
		
		DataModel dataModel = input.getDataModel();
		this.recordAslType = new DataModelRecordType(dataModel);
		// One -1 per input field keeps augmentedIndex the same length as the field list.
		for(int i=0; i<dataModel.getFields().getNumberOfFields(); i++) {
			this.augmentedIndex.add(-1);
		}
		
		// Functions run in list order, and the record type is rebuilt after each one, so a later
		// function is typed against fields added by earlier ones. Example: inputs [a, b], f0
		// writes new field c and f1 writes a; the index goes [-1,-1] to [-1,-1,0] to [1,-1,0] and
		// the model becomes [a, b, c].
		for(int i=0; i<this.funcs.size(); i++) {
			FunctionDef f = this.funcs.get(i);
			
			Object o = applyEmptyContext(f);
			if(o instanceof LambdaFunction) {
				LambdaFunction l = (LambdaFunction)o;
				// Specializes the lambda's argument to the current record type so its return type
				// can be resolved.
				o = l.withArgTypes(new SinglyLinkedList<Type>(new Type[]{this.recordAslType}));
			}
			
			// Applied to a RecordDataImpl made from the record type; only the target field name in
			// member 0 is used, while the value type comes from the declared tuple return type.
			VTuple out = (VTuple)((FunctionDef)o).apply(new RecordDataImpl(this.recordAslType));	
			
			String fieldName = out.getMember("0").toString();
			Type type = ((FunctionDef)o).getType().getReturnType();
			Type valType = ((TupleType)type).getTypes()[1];
			// Must run before augmentDataModel: it looks the name up in the fields before the
			// append, so a new name gets its index slot at the same position where
			// augmentDataModel appends the field.
			augmentIndex(dataModel.getFields(), fieldName, i);
			dataModel = augmentDataModel(dataModel, fieldName, valType);
			
			this.recordAslType = new DataModelRecordType(dataModel);
		}
		
		this.outDataModel = dataModel;
	}

	/**
	 * Records that function index writes fieldName by overwriting the slot of an existing field,
	 * so the last of several writers wins, or by appending a slot for a new field.
	 */
	void augmentIndex(Fields fields, String fieldName, int index) {
		Integer pos = fields.getFieldPos(fieldName);
		if(pos == null)	{
			this.augmentedIndex.add(index);
		} else {
			this.augmentedIndex.set(pos, index);
		}
		
	}

	/**
	 * Binds the three built-in names an ASL function may use; here IsUserMissing and
	 * RandomFunction get null, while the iterator later binds ones backed by the current record
	 * and a seeded randomizer.
	 */
	private FunctionDef applyEmptyContext (FunctionDef f) {
		return (FunctionDef)f.apply(new RecordDataImpl(new FieldData[] { 

				new FieldDataImpl("isUserMissing", IsUserMissing.umType, new IsUserMissing(null)),
				new FieldDataImpl("random", RandomFunction.rndType, new RandomFunction(null)),
				new FieldDataImpl("genRecordId", GenRecordId.griType, new GenRecordId())
			})
		);
	}

	/**
	 * Returns a new model in which fieldName has the storage, structure and depth derived from
	 * type, role INPUT, and measure DISCRETE for string storage or CONTINUOUS otherwise. An
	 * existing field is replaced at its position and keeps its base field; a new field is appended
	 * at the end.
	 */
	DataModel augmentDataModel(DataModel dataModel, String fieldName, Type type) {
		Fields origFields = dataModel.getFields();
		Integer pos = origFields.getFieldPos(fieldName);
		Fields.Builder fBuilder = null;
		
		Tuple3<Structure, Storage, Integer> structureStorage = StorageUtils.typeToFieldStructStorage(type);
		Field.Builder fieldBuilder =  
				new Field.Builder()
					.setName(fieldName)
					.setStorage(structureStorage._2())
					.setRole(Role.INPUT)
					.setMeasure(structureStorage._2() != Storage.STRING ? Measure.CONTINUOUS : Measure.DISCRETE)
					.setStructure(structureStorage._1())
					.setDepth(structureStorage._3());  
		
		if(pos!=null) {
			fieldBuilder.setBaseField(origFields.getField(pos).getBaseField());

			fBuilder = new Fields.Builder();
			
			for(int i=0; i<origFields.getNumberOfFields(); i++) {
				if(i!=pos) {
					fBuilder.addField(origFields.getField(i));
				} else {
					fBuilder.addField(fieldBuilder.build());
				}
			}
		} else {
			fBuilder = new Fields.Builder(dataModel.getFields()).addField(fieldBuilder.build());
		}
		
		return new DataModel.Builder(dataModel).setFields(fBuilder.build()).build();
	}
	
	
	@Override
	public ComponentDescriptor getDescriptor() {
		return DESCRIPTOR;
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		this.ctx = context;
		
		Parameter lambdaParam = parameters.getParameter(ReclassifyFieldDescriptor.LAMBDAS);
		
		StructParamValue value = (StructParamValue)lambdaParam.getValue();
		
		FunctionHolder functions = (FunctionHolder)context.getProperties().getAs(FunctionHolder.class.getName(), FunctionHolder.class);
		
		AslRuntime ctxAslDef = (AslRuntime) context.getProperties().getAs(AslRuntime.class.getName(), AslRuntime.class);
		
		// Entries are resolved in struct iteration order, and that order is the function index
		// stored in augmentedIndex.
		for(ParamValue asl : value) {
			Parameter aslParam = (Parameter)asl;
			String name = aslParam.getName();
			
			// lookup context function definitions first
			FunctionDef ctxFunc = null;
			
			// A function the context's AslRuntime already defines under the entry's name is
			// reused; otherwise the entry's string value is compiled with the context
			// FunctionHolder, and the function of the same name is taken from the result.
			if(ctxAslDef != null && (ctxFunc = ctxAslDef.getFunction(name)) != null) {
				this.funcs.add(ctxFunc);
			} else {
				AslCompiler aslCompiler = new AslCompiler(functions);
				String program = (String)((StringParamValue)aslParam.getValue()).getValue();
				
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Compiling ASL: " + program);
				}

				AslRuntime r = aslCompiler.compile(program);
				
				this.funcs.add(r.getFunction(name));
			}
		}
		
		Parameter randomSeedParam = parameters.getParameter(ReclassifyFieldDescriptor.RANDOM_SEED);
		// Without a randomSeed parameter the current time is used, so random output differs
		// between runs; the context seed is then added and the long sum cast to int, which keeps
		// its low 32 bits.
		long paramsSeed = System.currentTimeMillis();
		
		if(randomSeedParam != null) {
			paramsSeed = (Long)((IntParamValue)randomSeedParam.getValue()).getValue();
		}
		
		this.randomSeed = (int)(paramsSeed + context.getContextSeed());
	}

	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Only the first non-custom channel is used; later ones are ignored, and having none
		// throws INVALID_INPUT_DATA.
		Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
		
		if(it.hasNext()) {
			this.inputData = it.next();
			// Needs funcs from init; because buildOutputDataModel returns early once a model
			// exists, a later call keeps the first model.
			buildOutputDataModel(this.inputData);
		}
		else {
			final LocMsg msg = new LocMsg(Messages.INVALID_INPUT_DATA);
			throw new ComponentException(msg);
		}
	}

	@Override
	public void release() {
	}

	@Override
	public void cancel() {
	}

}
