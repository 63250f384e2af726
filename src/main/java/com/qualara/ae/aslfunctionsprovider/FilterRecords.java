/*
 * Builds, in three curried steps, the compiler function that appends a record-filtering step to a
 * code chain. The outer apply keeps an optional JSON configuration. The middle apply takes the
 * predicate, which is either a lambda or a named function. The innermost apply takes the Code
 * chain to extend. A lambda predicate is retyped against the chain's output data model, its
 * dependencies are resolved, and it is registered as a named value. Those dependencies and the
 * optional random seed feed both a pushback generator, chosen by the last member's shell name, and
 * a filterRecords stream component, unless canOptimize lets a data read optimizer absorb the
 * filter.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.DependenciesResolver;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.codegen.util.CodeHelpers;
import com.qualara.ae.asl.compiler.terms.Func;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.codegen.struct.DataSourceInfo;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeSystem;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.orchestrator.reader.DataReadOptimizer;
import com.qualara.ae.orchestrator.reader.DataReadOptimizerService;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.utilities.functional.SinglyLinkedList;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterRecords extends FunctionDef {

    /**
     * Type of the predicate argument: a function from a record with isUserMissing (String to
     * Boolean) and random (nothing to Real) fields, to a function from an empty record type to
     * Boolean.
     */
    private FunctionType lambda = new FunctionType(
            new RecordType(new RecordType.FieldType[]{
                    new RecordType.FieldType("isUserMissing", new FunctionType(StringType.get(), BooleanType.get())),
                    new RecordType.FieldType("random", new FunctionType(NothingType.get(), RealType.get()))
            }),
            new FunctionType(
                    new RecordType(new RecordType.FieldType[0]),
                    BooleanType.get()));

    /**
     * Type of the value returned once the configuration is applied: it takes the predicate and
     * yields a Code-to-Code transformation.
     */
    private FunctionType filter = new FunctionType(lambda, new FunctionType(CodeType.get(), CodeType.get()));

    // args: [JObject (seed)], f (filter predicate)
    @Override
    public Object apply(Object value) throws EvaluationException {
        // Captured so the innermost function can read the random seed when the chain finally
        // arrives.
        final Object conf = value;

        return new FunctionDef() {
            @Override
            public FunctionType getType() {
                return filter;
            }

            @Override
            public Object apply(Object value) throws EvaluationException {
                final FunctionDef func = (FunctionDef) value;

                return new FunctionDef() {
                    @Override
                    public FunctionType getType() {
                        return new FunctionType(CodeType.get(), CodeType.get());
                    }

                    @Override
                    public Object apply(Object value) throws EvaluationException {
                        // Anything that is not Code, null included, is rejected with an
                        // EXPECT_TYPE message naming the offending value.
                        if (value == null || !(value instanceof Code)) {
                            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{"Code", value}));
                        }

                        // The AslDef comes from the parameters of the current AslParamsScope. It
                        // drives dependency resolution and receives the lambda's value declaration
                        // below.
                        AslDef aslDef = (AslDef) ((AslParams) AslParamsScope.get().getValue()).getRef(AslDef.class);

                        final Code code = (Code) value;

                        JObject json = (JObject) conf;
                        // With no configuration object the seed is null, and the randomSeed
                        // parameter is then left out of the component.
                        Integer randomSeed = (json != null) ? json.getInt("randomSeed") : null;

                        PushBackCode pushBack = null;

                        int len = code.getMembersNumber();

                        // The last member's output data model types the lambda, and its shell name
                        // selects the pushback generator.
                        Code prev = code.getLast();

                        // process lambda dependencies
                        DependenciesResolver res = new DependenciesResolver(aslDef);
                        Set<Term> dep = new HashSet<Term>();
                        String newName = null;
                        LambdaFunction f = null;

                        if ((Object) func instanceof LambdaFunction) {
                            f = (LambdaFunction) (Object) func;

                            // With an empty chain, prev stays null and no pushback generator
                            // is found below.
                            if (len > 0) {
                                DataModel outputDataModel = prev.getOutputDataModel();
                                // Without a data model the lambda keeps its own argument types.
                                RecordType meta = outputDataModel != null ? new DataModelRecordType(outputDataModel) : null;

                                if (meta != null) {
                                    // argument types: none for the first argument, the record type of the data model for the second
                                    f = f.withArgTypes(new SinglyLinkedList(new Type[]{null, meta}));
                                }
                            }

                            Lambda term = f.getLambda();
                            dep = res.resolve(term); // extracts lambda expression and dependencies
                            // newName stays null for named functions, so the lambdaId parameter
                            // then carries null.
                            newName = f.getId();

                            TypeSystem ts = new TypeSystem(aslDef);
                            // The lambda is bound to its id with a fresh type variable. It is
                            // added to aslDef before ts.compute, so the computed type is recorded
                            // against the registered declaration.
                            ValueDecl valueDecl = new ValueDecl(new Name(newName), ts.newTypeVar(), term);
                            dep.add(valueDecl); // keep lambda expression in context of filterRecords pushback code
                            aslDef.addValue(valueDecl);
                            ts.compute(valueDecl); // compute lambda type
                        } else {

                            // lambda is function - takes no DataModel
                            dep.add(new Func(new Name(func.getName())));
                        }

                        // For an empty chain the generator lookup receives a null environment
                        // name.
                        String environmentName = (prev != null) ? prev.getShellName() : null;

                        // get pushback code for filter records
                        PushBackRegistrar pb = (PushBackRegistrar) ServiceRegistrar.get().getService(PushBackRegistrar.class);
                        com.qualara.pushback.generators.FilterRecords filterRecords = (com.qualara.pushback.generators.FilterRecords) pb.getGeneratorByEnvironmentName(environmentName,
                                com.qualara.pushback.generators.FilterRecords.class);

                        // When no generator matches the environment, only the plain component is
                        // emitted, with no pushback alternative.
                        if (filterRecords != null) {
                            filterRecords.init(dep, randomSeed);
                            // The output model is taken from the whole chain's code, not from
                            // prev.
                            filterRecords.setOutDataModel(code.getOutputDataModel());

                            pushBack = new PushBackCode(filterRecords);
                        }

                        final String fName = newName;
                        final Set<Term> fDep = dep;
                        List<Parameter> params = new ArrayList<Parameter>();
                        params.add(Parameter.makeStringParam("lambdaId", fName));
                        // The resolved dependency terms are rendered as text. For lambdas this
                        // includes the value declaration, so the component gets the predicate
                        // together with what it depends on.
                        params.add(Parameter.makeStringParam("lambdaExpression", CodeHelpers.termsToString(fDep)));

                        if (randomSeed != null) {
                            params.add(new Parameter("randomSeed", new IntParamValue(randomSeed)));
                        }

                        StreamComponent comp = new StreamComponent.Builder().setModuleId("filterRecords").setComponentId("filterRecords")
                                .setParameters(new Parameters(params)).build();

                        ComponentCode op = new ComponentCode(comp);

                        // The component is wrapped with its pushback alternative only when a
                        // generator was found above.
                        Code ret = (pushBack != null) ? new AEWithPushBackCode(op, pushBack) : op;

                        // If an optimizer absorbs the filter into data reading, the chain is
                        // returned unchanged and the built component is dropped. Otherwise the
                        // component is appended.
                        return (canOptimize(code, f)) ? code : code.add(ret);
                    }
                };
            }
        };
    }

    /**
     * Returns false for a null chain or a named-function predicate, since f is null then. It also
     * returns false when no member has a data source, the source has no locations, or no optimizer
     * is registered; otherwise the optimizer's verdict decides.
     */
    private boolean canOptimize(Code code, LambdaFunction lambdaFunction) {
        if (code==null || lambdaFunction==null) {
            return false;
        }
        Code optimizedMember = null;
        DataSourceInfo dataSourceInfo = null;
        // Members are scanned from last to first, so the data source nearest the end wins; with
        // three members the indices checked are 2, 1, 0.
        for (int memberIndex = code.getMemberNumber(); --memberIndex >= 0;) {
            Code member = code.getMember(memberIndex);
            dataSourceInfo = member.getDataSource();
            if (dataSourceInfo!=null) {
                optimizedMember=member;
                break;
            }
        }
        if (dataSourceInfo!=null) {
            List<LocInfo> locations = dataSourceInfo.getLocations();
            if (locations!=null && ! locations.isEmpty()) {
                LocInfo first = locations.get(0);
                DataReadOptimizerService readOptimizerService = (DataReadOptimizerService)ServiceRegistrar.get().getService(DataReadOptimizerService.class);
                // The optimizer is looked up by the class of the first location and by this
                // function's name, filterRecords.
                DataReadOptimizer optimizer = readOptimizerService.getOptimizer(first.getClass(), getName());
                if (optimizer!=null) {
                    return optimizer.optimize(locations, lambdaFunction, optimizedMember);
                }
            }
        }
        return false;
    }
    
    @Override
    public String getName() {
        return "filterRecords";
    }

    @Override
    public FunctionType getType() {
        // Full curried type: JSON configuration, then predicate, then Code to Code.
        return new FunctionType(JsonType.get(), filter);
    }
}
