/*
 * Builds a component that adds derived fields to one input record stream, where each field comes
 * from an ASL function named in the "lambdas" struct parameter. init must run before setInputData,
 * because setInputData computes the output data model from the funcs list that init fills. That
 * model holds the input fields plus one field per function, and its name and type come from a
 * trial application of the function. getRecordChannels then passes the input channel, that model,
 * the shared function list, the seed and the input record type to a DeriveRecordChannel, which
 * applies the functions to records.
 */
package com.qualara.ac.derivefield;

import com.qualara.ac.derivefield.i18n.Messages;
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

public class DeriveFieldComponent implements AnalyticComponent, RecordProducer {

    private static final Logger log = Logger.getLogger(DeriveFieldComponent.class);
    
    private static final ComponentDescriptor DESCRIPTOR = new DeriveFieldDescriptor();
    
    /**
     * Holds the first non-custom channel picked in setInputData, and stays null until that call.
     */
    private RecordChannel inputData;        
    /**
     * Holds functions in parameter order, so the function at index i produces the i-th field after
     * the input fields.
     */
    private List<FunctionDef> funcs = new ArrayList<FunctionDef>();  
    /**
     * The null check in buildOutputDataModel makes any later call a no-op once this is set.
     */
    private DataModel outDataModel = null;
    /**
     * Holds the parameter seed plus the context seed, cast to int.
     */
    private int randomSeed;
    private ComponentContext ctx;
    /**
     * Holds the ASL record type of the input fields, built in buildOutputDataModel and reused by
     * every iterator as the lambda argument type.
     */
    private DataModelRecordType recordAslType;

    //Shared between iterators, and don't contain any variable state, so only need one copy.
    //Used to allow compilation to check types: randomize, etc.
    private static RecordDataImpl emptyCtxValue = new RecordDataImpl(
            new FieldData[]{
                    new FieldDataImpl("isUserMissing",IsUserMissing.umType, new IsUserMissing(null)),
                    new FieldDataImpl("random",RandomFunction.rndType, new RandomFunction(null)),
                    new FieldDataImpl("genRecordId",GenRecordId.griType, new GenRecordId())});
                    

    /**
     * Each call wraps the same input channel and the same funcs list in a new channel. If
     * setInputData has not run yet, the input channel, model and record type passed here are null.
     */
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        RecordChannel rch = new DeriveRecordChannel(inputData, outDataModel, funcs, ctx, randomSeed, recordAslType);
        List<RecordChannel> out = new ArrayList<RecordChannel>();
        out.add(rch);
        return AFUtils.toTraversable(out.iterator());
    }

    /**
     * Works out each derived field's name and type without real data. Each function is bound to
     * the placeholder context, given the input record type as its argument type if it is a lambda,
     * and applied to a record built from that type. For example, a function returning the tuple
     * ("score", value) with tuple type (string, double) adds a field "score" whose storage comes
     * from the double type.
     */
    private void buildOutputDataModel(RecordChannel input) {
        if (outDataModel == null) {
            DataModel inDataModel = input.getDataModel();
            Fields.Builder fieldsBuilder = new Fields.Builder(inDataModel.getFields());
            
            //A Fake input record, used for dummy function application during compilation.
            //When applied, all functions _should_ only look at types, and not at 
            //actual data in the fields.  This way, we will get valid field types
            //for generating the output data model.
            recordAslType = new DataModelRecordType(fieldsBuilder.getFields());            
            
            //List of argument types, one type for each argument.
            SinglyLinkedList<Type> args = new SinglyLinkedList<Type>(new Type[]{recordAslType});
            
            long startTime = System.currentTimeMillis();
            for (FunctionDef f : funcs) {
                            
                // Binding to the static emptyCtxValue supplies the built-in context functions, and
                // every component instance shares that same placeholder record.
                Object fn = (FunctionDef) f.apply(emptyCtxValue);
                
                if (fn instanceof LambdaFunction) {
                    //Need to set argument types and re-apply data            
                    LambdaFunction lambda = (LambdaFunction) fn;    
                    // withArgTypes returns a new function rather than changing the lambda, so the
                    // result must replace fn before the return type is read.
                    fn = lambda.withArgTypes(args);
                }
                                
                //Dummy application: we're not interested in actual results, just the output type.
                VTuple tuple = (VTuple) ((FunctionDef)fn).apply(recordAslType.asRecordData());
                // Member 0 of the returned tuple is the derived field's name.
                String fieldName = tuple.getMember(0).toString();
                Type type = ((FunctionDef)fn).getType().getReturnType();
                // Index 1 of the tuple type is the field value type; index 0 matches the name
                // member.
                Type valType = ((TupleType)type).getTypes()[1];
                augmentDataModelBuilder(fieldsBuilder, fieldName, valType);
            }
            // The timing covers only the function loop, and it is logged only at debug level.
            long endTime = System.currentTimeMillis();
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("buildOutputDataModel in: " + (endTime - startTime) + " ms");
            }
            // Copies the input model and swaps in the field list that now includes the derived
            // fields.
            outDataModel = new DataModel.Builder(inDataModel)
                    .setFields(fieldsBuilder.build()).build();
        }
    }

    /**
     * Converts an ASL type into a structure, storage and depth triple for the new field. The field
     * always gets the INPUT role, and its measure is DISCRETE only for string storage, otherwise
     * CONTINUOUS. For example, a string type gives storage STRING with measure DISCRETE, and any
     * other storage gives CONTINUOUS.
     */
    private void augmentDataModelBuilder(Fields.Builder fBuilder,  String fieldName, Type type) {

        Tuple3<Structure, Storage, Integer> structureStorage = StorageUtils.typeToFieldStructStorage(type);
        
        fBuilder.addField(
            new Field.Builder()
                .setName(fieldName)
                .setStorage(structureStorage._2())
                .setRole(Role.INPUT)
                .setMeasure(structureStorage._2() != Storage.STRING ? Measure.CONTINUOUS : Measure.DISCRETE)
                .setStructure(structureStorage._1())
                .setDepth(structureStorage._3())
                .build());
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    /**
     * Each member of the "lambdas" struct names one function. That function is taken from a
     * precompiled AslRuntime in the context properties when it defines that name; otherwise the
     * member's string value is compiled and the function with the same name is taken from the
     * result. Function order in funcs follows the struct's iteration order.
     */
    @Override
    public void init(ComponentContext context, Parameters parameters) {
        this.ctx = context;
        
        Parameter lambdaParam = parameters.getParameter("lambdas");
        StructParamValue value = (StructParamValue) lambdaParam.getValue();
        
        FunctionHolder functions = (FunctionHolder) context.getProperties().getAs(FunctionHolder.class.getName(), FunctionHolder.class);
         
        //Use a pre-compiled function from the context if present.  Otherwise, get the asl text
        //from the parameter and compile it.
        AslRuntime aslRuntime = (AslRuntime) context.getProperties().getAs(AslRuntime.class.getName(), AslRuntime.class);
        // Each struct member is cast to Parameter so that both its name and its string value can
        // be read.
        for (ParamValue paramValue : value) {
            Parameter aslParam = (Parameter) paramValue;            
            String name = aslParam.getName();
                                    
            FunctionDef ctxFunc = null;
            // The assignment inside the condition runs only when a runtime exists, and a runtime
            // lacking this name falls through to compiling.
            if (aslRuntime != null && (ctxFunc = aslRuntime.getFunction(name)) != null) {                
                funcs.add(ctxFunc);                                        
            } else {
                // A new compiler is created for each member that needs compiling, each given the
                // FunctionHolder read from the context properties.
                AslCompiler aslCompiler = new AslCompiler(functions);
                
                StringParamValue stringParamValue = (StringParamValue) aslParam.getValue();
                String program = (String) stringParamValue.getValue();
    
                if (log.isEnabledFor(Level.DEBUG)) {                            
                    log.debug("Compiling ASL: " + program);
                }
                
                // The compiled program must define a function with the member's name, and whatever
                // getFunction returns is added to funcs as is.
                AslRuntime runtime = aslCompiler.compile(program);
                funcs.add(runtime.getFunction(name));                
            }
        }
                
        //--------------------
        // Get the random seed.
        //--------------------
        Parameter randomSeedParam = parameters.getParameter("randomSeed");
        
        // Without a randomSeed parameter the seed is the current time, so repeated runs generally
        // differ.
        long paramsSeed = System.currentTimeMillis(); //Default generator seed
        if (randomSeedParam != null) {
            paramsSeed = (Long) ((IntParamValue) randomSeedParam.getValue()).getValue();                
        }            
                            
        // The cast keeps only the low 32 bits of the sum; for example, a parameter seed of 5 and a
        // context seed of 10 give 15.
        randomSeed = (int) (paramsSeed + context.getContextSeed());   
    }

    /**
     * Container inputs are not used.
     */
    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    /**
     * Only the first channel left after custom channels are filtered out is used, and any further
     * channels are ignored. If none is left, a ComponentException with INVALID_INPUT_DATA is
     * thrown.
     */
    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {        
        Traversable<RecordChannel> filtered = AFUtils.filterOutCustomRecordChannels(inputData);
        if (filtered.hasNext()) {
            RecordChannel recordCh = filtered.next();
            this.inputData = recordCh;
            // Builds the output model here, so the funcs list must already be filled by init.
            buildOutputDataModel(recordCh);
        } else {
            throw new ComponentException(new LocMsg(Messages.INVALID_INPUT_DATA));
        }
    }

    /**
     * Holds no resources, so there is nothing to release or cancel.
     */
    @Override
    public void release() {}

    @Override
    public void cancel() {}

}
