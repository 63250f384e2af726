/*
 * Provides the curried ASL function reclassifyField. It takes a JSON configuration, then a lambda,
 * then a code chain, and appends to that chain a lambdaTransform stream component that adds one
 * new field computed by the lambda. The innermost apply does the work. It types the lambda against
 * the last element's output data model, evaluates it once to learn the new field's name and value
 * type, and extends the data model with that field. It also registers the lambda and its resolved
 * dependencies in the AslDef held by AslParamsScope. When the last element's environment offers a
 * reclassify push-back generator, the component is paired with push-back code, and the nested
 * ReclassifyFieldComponentCode lets reclassifyField components merge their lambda lists
 * (assimilate) and trim them again (partialDeassimilate).
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.DependenciesResolver;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.codegen.util.CodeHelpers;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.RecordType.FieldType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TupleType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.asl.util.StorageUtils;
import com.qualara.ae.asl.values.VTuple;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.utilities.functional.SinglyLinkedList;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ReclassifyField extends FunctionDef {

    /**
     * Expected type of the lambda argument: it takes a record of helper functions (isUserMissing
     * on a string, random returning a real, genRecordId returning an int) and returns a function
     * from a record to a (String, Any) tuple, whose element 0 becomes the new field name and whose
     * element 1 gives the field's type.
     */
    private FunctionType lambdaType =
            new FunctionType(new RecordType(new FieldType("isUserMissing",
                    new FunctionType(StringType.get(), BooleanType.get())),
                    new FieldType("random",
                            new FunctionType(NothingType.get(), RealType.get())),
                    new FieldType("genRecordId",
                            new FunctionType(NothingType.get(), IntType.get()))),
                    new FunctionType(new RecordType(),
                    new TupleType(StringType.get(), AnyType.get())));

    /**
     * Type of the function returned by the first apply: it takes a lambda of lambdaType and yields
     * a Code-to-Code transformer; getType puts a JSON argument in front of it.
     */
    private FunctionType res =
            new FunctionType(lambdaType,
                    new FunctionType(CodeType.get(), CodeType.get()));

    /**
     * {@inheritDoc}
     */
    public Object apply(Object value) throws EvaluationException {
        // Each stage keeps its argument in a final local (conf here, lambdaExp next) so the nested
        // FunctionDef instances can still read it when the last stage finally runs.
        final Object conf = value;
        return new FunctionDef() {


            public FunctionType getType() {
                return res;
            }

            public Object apply(Object value) throws EvaluationException {
                final Object lambdaExp = value;
                return new FunctionDef() {

                    public FunctionType getType() {
                        return new FunctionType(CodeType.get(), CodeType.get());
                    }

                    public Object apply(Object value)
                                throws EvaluationException {
                        // Only a Code chain is accepted; anything else, null included, raises
                        // EXPECT_TYPE naming the received value.
                        if (value == null || !(value instanceof Code)) {
                            throw new EvaluationException(new LocMsg(
                                AslCompilerMessages.EXPECT_TYPE,
                                new Object[] { "Code", value}));
                        }

                        // The AslDef of the current AslParamsScope is compiler state shared with
                        // other functions; the lambda is added to it below under its id.
                        AslDef aslDef =
                                ((AslParams) (AslParamsScope.get().getValue()))
                                        .getRef(AslDef.class);

                        JObject json = (JObject) conf;

                        Code code = (Code) value;

                        // randomSeed is optional; with no configuration or no such key it stays
                        // null and no randomSeed parameter is emitted.
                        Integer randomSeed = (json != null)
                                ? json.getInt("randomSeed") : null;

                        int len = code.getMembersNumber();

                        DataModel dm = null;
                        String newName = null;
                        Set<Term> expressions = null;
                        RecordType meta = null;
                        PushBackCode pushBack = null;

                        // Everything derived from the lambda needs a preceding element, because
                        // the environment name and input data model come from the last member;
                        // with an empty chain dm, newName, expressions and pushBack all stay null.
                        if (len > 0) {
                            Code prev = code.getLast();
                            String environmentName = prev.getShellName();
                            dm = prev.getOutputDataModel();
                            // Wrapping the incoming data model as a record type lets field
                            // references inside the lambda be type-checked against the real
                            // fields.
                            meta = (dm != null)
                                    ? new DataModelRecordType(dm) : null;

                            LambdaFunction lambda = (LambdaFunction) lambdaExp;
                            // The argument-type list has two slots: the second is fixed to the
                            // data-model record and null is passed for the first, the
                            // helper-function record.
                            if (meta != null) {
                                lambda = lambda.withArgTypes(
                                        new SinglyLinkedList<Type>(new Type[] {
                                                null, meta }));
                            }
                            DependenciesResolver dres =
                                    new DependenciesResolver(aslDef);

                            Lambda lambdaTerm = lambda.getLambda();
                            // The resolved set holds the terms the lambda body depends on; the
                            // lambda itself is then added under its id, and this set is what gets
                            // serialized into the lambdas parameter and handed to the push-back
                            // generator.
                            expressions = dres.resolve(lambdaTerm);
                                        newName = lambda.getId();
                            expressions.add(new ValueDecl(new Name(newName),
                                    lambdaTerm));

                            // Registering the lambda as a named value in the shared AslDef makes
                            // it reachable by its id in later compilation.
                            aslDef.addValue(
                                    new ValueDecl(new Name(newName), lambda));

                            // ft is the lambda's result type, the function from a record to the
                            // (String, Any) tuple.
                            @SuppressWarnings("rawtypes")
                            FunctionType ft =
                                    (FunctionType) lambda.getType().
                                        getReturnType();

                            // Applying the lambda and then its result to null evaluates it without
                            // real arguments, so the field name in tuple element 0 has to be
                            // computable from the lambda alone.
                            FunctionDef ctxApply =
                                    (FunctionDef) lambda.apply(null);

                            VTuple res = (VTuple) ctxApply.apply(null);

                            String reclassifiedName =
                                    res.getMember("0").toString();

                            // An empty name cannot become a field, so compilation stops with
                            // EMPTY_FIELD_NAME_LAMBDA.
                            if (StringUtils.isEmpty(reclassifiedName)) {
                                throw new EvaluationException(new LocMsg(
                                        AslFunctionsProviderMessages.
                                        EMPTY_FIELD_NAME_LAMBDA));
                            }

                            // Names holding control characters are rejected, and the error message
                            // quotes the offending name.
                            if (StringUtils.containsCtrlChar(
                                    reclassifiedName)) {
                                throw new EvaluationException(new LocMsg(
                                        AslFunctionsProviderMessages.
                                        UNSUPPORTED_CTRL_CHARS_OUTNAME,
                                            reclassifiedName));
                            }

                            // The field's type comes from element 1 of the tuple's static type: a
                            // lambda typed as returning (String, Real) that yields ("score", 1.5)
                            // produces a field named score of type Real.
                            TupleType returnType =
                                    (TupleType) ft.getReturnType();

                            Type valueType = returnType.getTypes()[1];

                            FieldType fd = new FieldType(reclassifiedName,
                                    valueType);

                            meta = (meta != null)
                                    ? (new RecordType(meta,
                                            new FieldType[] { fd })) : null;
                            if (dm != null) {

                                // The value type is mapped to the field's structure (_1), storage
                                // (_2) and depth (_3).
                                Tuple3<Structure, Storage, Integer>
                                    structStorage =
                                    StorageUtils.typeToFieldStructStorage(
                                            valueType);

                                // The added field has role INPUT; string storage gives a DISCRETE
                                // measure and every other storage CONTINUOUS.
                                dm = dm.withFields(
                                        new Field[] { new Field.Builder().
                                                setName(reclassifiedName).
                                                setStorage(
                                                        structStorage._2()).
                                                setMeasure(
                                                        (Storage.STRING !=
                                                            structStorage.
                                                                _2()) ?
                                                                    Measure.CONTINUOUS :
                                                                        Measure.DISCRETE).
                                                setRole(Role.INPUT).
                                                setStructure(
                                                        structStorage._1()).
                                                setDepth(
                                                        structStorage._3()).
                                                build() });
                            }

                            // Push-back generators are registered per environment; the lookup uses
                            // the shell name of the last chain element.
                            PushBackRegistrar pb =
                                    (PushBackRegistrar) ServiceRegistrar.get().
                                            getService(
                                                    PushBackRegistrar.class);

                            com.qualara.pushback.generators.ReclassifyField reclassifyField =
                                    (com.qualara.pushback.generators.ReclassifyField)
                                    pb.getGeneratorByEnvironmentName(
                                            environmentName,
                                            com.qualara.pushback.generators.
                                                ReclassifyField.class);

                            // Push-back code is built only when the environment has a generator
                            // and the first application result is itself a LambdaFunction;
                            // otherwise the stream component runs on its own.
                            if (reclassifyField != null &&
                                    ((Object) ctxApply instanceof LambdaFunction)) {

                                // The generator receives the same field, seed and expressions as
                                // the stream component, plus the extended data model as its
                                // output.
                                reclassifyField.init(fd, randomSeed,
                                        expressions);
                                reclassifyField.setOutDataModel(dm);
                                pushBack = new PushBackCode(reclassifyField);
                            }
                        }

                        final String fNewName = newName;
                        final Set<Term> fExpressions = expressions;
                        List<Parameter> params = new ArrayList<Parameter>();

                        if (randomSeed != null) {
                            params.add(new Parameter("randomSeed",
                                                     new IntParamValue(
                                    randomSeed)));
                        }

                        List<Parameter> listParamValue =
                                new ArrayList<Parameter>();
                        // The lambdas parameter is a struct with one string entry per lambda,
                        // keyed by the lambda id and holding the serialized terms; assimilate and
                        // partialDeassimilate count operations by these entries.
                        listParamValue.add(Parameter.makeStringParam(fNewName,
                                        CodeHelpers.termsToString(
                                                fExpressions)));

                        params.add(
                                new Parameter("lambdas",
                                        new StructParamValue(
                                        listParamValue)));


                        // These module and component ids are exactly what assimilate checks to
                        // recognize another component it can merge with.
                        StreamComponent comp = new StreamComponent.Builder().
                                setModuleId("lambdaTransform").
                                setComponentId("reclassifyField").
                                setParameters(new Parameters(params)).
                                build();

                        ComponentCode op =
                                new ReclassifyFieldComponentCode(comp);

                        // The extended model is set on the component and, below, on whichever code
                        // is returned, so both the bare and the wrapped form report the new field.
                        op.setOutputDataModel(dm);

                        Code res = ((pushBack != null)
                                ? new AEWithPushBackCode(op, pushBack)
                                : op);

                        res.setOutputDataModel(dm);
                        // The chain is changed in place and the same instance is returned.
                        code.add(res);
                        return code;
                    }

                };
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        // This is the name by which ASL code calls the function.
        return "reclassifyField";
    }

    /**
     * {@inheritDoc}
     */
    public FunctionType getType() {
        // The outermost stage takes the JSON configuration and returns the lambda-taking stage
        // typed by res.
        return new FunctionType(JsonType.get(), res);
    }

    /**
     * ComponentCode subtype that merges with other reclassifyField components by concatenating
     * their lambdas entries and splits by trimming entries from the front.
     */
    private static class ReclassifyFieldComponentCode
                extends ComponentCode {

        public ReclassifyFieldComponentCode(
                StreamComponent component) {
            super(component);
        }

        private ReclassifyFieldComponentCode() { }

        @Override
        public ReclassifyFieldComponentCode copy() {
            ReclassifyFieldComponentCode ret =
                    (ReclassifyFieldComponentCode) super.copy();
            return ret;
        }

        /**
         * Supplies an empty instance of this subclass through the no-argument constructor.
         */
        protected Code build() {
            return new ReclassifyFieldComponentCode();
        }

        /**
         * Drops the first numOperations merged lambdas: the copy gets a new component with the
         * same module and component ids whose lambdas list loses its first numOperations entries,
         * e.g. [a, b, c] with numOperations 2 leaves [c].
         */
        @Override
        public
            ReclassifyFieldComponentCode partialDeassimilate(
                    int numOperations) {
            ReclassifyFieldComponentCode n = this.copy();

            n.component =
                    new StreamComponent.Builder().
                        setComponentId(
                                this.component.getComponentId()).
                        setModuleId(
                                this.component.getModuleId()).
                        setParameters(
                                removeFirstN(
                                        this.component.
                                            getParameters(),
                                            numOperations)).
                        build();

            return n;
        }

        /**
         * Copies every parameter except lambdas unchanged; numOperations of zero or less keeps all
         * entries, and a value at or above the entry count leaves an empty lambdas struct.
         */
        private Parameters removeFirstN(Parameters in,
                int numOperations) {
            List<Parameter> l = new ArrayList<Parameter>();

            for (Parameter p: in) {
                if ("lambdas".equals(p.getName())) {
                    StructParamValue spv =
                            (StructParamValue) p.getValueAs(
                                    StructParamValue.class);

                    int count = 0;
                    List<Parameter> listParamValue =
                            new ArrayList<Parameter>();

                    for (Parameter stp: spv) {
                        // count is incremented before the test, so the entry at 1-based position k
                        // is kept only when k > numOperations.
                        if (++count > numOperations) {
                            listParamValue.add(stp);
                        }
                    }

                    l.add(new Parameter("lambdas",
                            new StructParamValue(
                            listParamValue)));
                }
                else {
                    l.add(p);
                }

            }

            return new Parameters(l);
        }

        /**
         * Merges another reclassifyField component into this one and returns the merged code, or
         * null when other is not a ComponentCode with module lambdaTransform and component
         * reclassifyField. The merged lambdas are this component's entries followed by other's,
         * e.g. [x] and [y] give [x, y], which partialDeassimilate(1) turns back into [y]; the
         * other parameters, id and cacheOutput come from this component alone.
         */
        @Override
        public ComponentCode assimilate(Code other) {


            if (other instanceof ComponentCode) {
                StreamComponent otherComp =
                        ((ComponentCode) other).getComponent();

                StreamComponent thisComp = this.getComponent();

                if (otherComp.getComponentId().
                        equals("reclassifyField") &&
                            otherComp.getModuleId().equals(
                                    "lambdaTransform")) {
                    List<Parameter> params = new ArrayList<Parameter>();

                    for (Parameter p: thisComp.getParameters())
                    {
                        if (!p.getName().equals("lambdas")) {
                            params.add(p);
                        }
                        else {
                            StructParamValue v =
                                    (StructParamValue) p.
                                    getValueAs(
                                            StructParamValue.class);

                            List<Parameter> sp =
                                    new ArrayList<Parameter>();

                            for (Parameter thisP: v) {
                                sp.add(thisP);
                            }

                            // other must carry a lambdas parameter; its entries are appended after
                            // this component's own, keeping execution order.
                            for (Parameter otherP:
                                    ((StructParamValue) otherComp.
                                        getParameters().
                                        getParameter("lambdas").
                                        getValueAs(
                                                StructParamValue.class))) {
                                sp.add(otherP);
                            }

                            params.add(new Parameter("lambdas",
                                    new StructParamValue(
                                    sp)));
                        }
                    }

                    StreamComponent comp =
                            new StreamComponent.Builder().
                                setComponentId(
                                        thisComp.
                                            getComponentId()).
                                setModuleId(
                                        thisComp.getModuleId()).
                                setCacheOutput(
                                        thisComp.cacheOutput()).
                                setId(thisComp.getId()).
                                setParameters(
                                        new Parameters(
                                                        params)).
                                build();

                    DataModel dm = null;

                    // The merged code reports other's output data model, rebuilt through
                    // DataModel.Builder; when other has none, it stays null.
                    if (other.getOutputDataModel() != null) {
                        dm = new DataModel.
                                Builder(other.
                                        getOutputDataModel()).
                                                build();
                    }

                    return (ReclassifyFieldComponentCode) new ReclassifyFieldComponentCode(
                            comp).setOutputDataModel(dm);
                }

            }

            // null tells the caller that the two codes cannot be merged.
            return null;
        }

    }

}
