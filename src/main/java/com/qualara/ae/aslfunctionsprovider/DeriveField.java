/*
 * Builds, in three curried steps, a compiler function that appends a derived-field step to a chain
 * of generated stream code. The first step takes JSON configuration, the second a lambda that maps
 * helper functions to a row function returning a (name, value) tuple, and the third the Code chain
 * to extend. The third step reads the last step's output data model, retypes the lambda against
 * it, works out the new field's name and type, registers the lambda with the shared AslDef, and
 * appends a lambdaTransform component, wrapped with a push-back generator when the environment
 * offers one. DeriveFieldComponentCode lets adjacent derive steps be fused into one component and
 * split apart again.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.DependenciesResolver;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.codegen.util.CodeHelpers;
import com.qualara.ae.asl.compiler.terms.Arg;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.Tuple;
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
import com.qualara.datamodel.Fields;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Add derived field to a stream via codegen function deriveField(lambdaFunction).
 */
public class DeriveField extends FunctionDef {

  /**
   * Type expected of the user lambda: it takes a record of helper functions (isUserMissing,
   * random, genRecordId) and returns a function from a row record to a tuple of the new field's
   * name and its value; the empty row record here is given real field types in getDerivedMeta.
   */
  private FunctionType lambdaType = new FunctionType(
    new RecordType(new RecordType.FieldType[] {
      new RecordType.FieldType("isUserMissing", new FunctionType(StringType.get(), BooleanType.get())),
      new RecordType.FieldType("random", new FunctionType(NothingType.get(), RealType.get())),
      new RecordType.FieldType("genRecordId", new FunctionType(NothingType.get(), IntType.get()))
    }),
    new FunctionType(new RecordType(new RecordType.FieldType[]{}), new TupleType(StringType.get(), AnyType.get()))
  );

  /**
   * Type of the function returned by the first step: it takes such a lambda and yields a
   * Code-to-Code transformer; getType puts the JSON parameter in front of it.
   */
  private FunctionType res = new FunctionType(
    lambdaType,
    new FunctionType(CodeType.get(), CodeType.get()));

  /**
   * Only captures the configuration; all checks and code generation wait until the innermost,
   * Code-taking step runs.
   */
  @Override
  public Object apply(final Object value) throws EvaluationException {

    final Object conf = value;

    return new FunctionDef() {
      @Override
      public FunctionType getType() {
        return res;
      }

      @Override
      public Object apply(final Object value) throws EvaluationException
      {
        final Object lambdaExp = value;

        // Returned once the lambda is supplied; conf and lambdaExp are read only when this
        // transformer is applied to a Code chain.
        return new FunctionDef() {
          @Override
          public FunctionType getType() {
            return new FunctionType(CodeType.get(), CodeType.get());
          }

          @Override
          public Object apply(final Object value) throws EvaluationException
          {
            // The step extends and returns the given chain, so a null or non-Code input is
            // reported as a type error before anything is built.
            if (value == null || !(value instanceof Code))
              throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "Code", value));

            // The AslDef from the current parameter scope is shared: it resolves the lambda's
            // dependencies and receives the lambda as a named value, so later compiled code can
            // refer to it.
            AslDef aslDef = AslParamsScope.get().getValue().getRef(AslDef.class);

            // configuration as json
            JObject json = (JObject) conf;

            final Code code = (Code) value;

            // Optional configuration
            Integer randomSeed = json != null?json.getInt("randomSeed"):null;

            int len = code.getMembersNumber();
            PushBackCode pushBack = null;

            String newName = null;

            // all expressions from transformed function
            Set<Term> expressions = new HashSet<>();
            RecordType meta = null;
            DataModel dm = null;
            // An empty chain has no last member, so the chain itself supplies the shell name and
            // data model; otherwise the last member's output describes the rows the lambda will
            // see.
            Code prev = len>0?code.getLast():code;
            String environmentName = prev.getShellName();

            dm = prev.getOutputDataModel();
            // Without a data model meta stays null, which skips retyping, field-name validation,
            // the duplicate and control-character checks and the data-model update below.
            meta = dm != null?new DataModelRecordType(dm):null;

            // Yields the field name, the value type and the lambda retyped against meta; the
            // retyped lambda is the one resolved and registered.
            DerivedMeta ret = getDerivedMeta((LambdaFunction) lambdaExp, meta);
            DependenciesResolver dres = new DependenciesResolver(aslDef);

            Lambda lambdaTerm = ret.adjustedFunction.getLambda();

            // Collects the terms the lambda depends on; the lambda's own declaration under its id
            // is then added so the emitted expression text holds everything it needs.
            expressions = dres.resolve(lambdaTerm);
            newName =ret.adjustedFunction.getId();
            expressions.add(new ValueDecl(new Name(newName), ret.adjustedFunction));
            // The same declaration goes into the shared AslDef so that code compiled later against
            // it can see it.
            aslDef.addValue(new ValueDecl(new Name(newName),ret.adjustedFunction));

            String derivedName = ret.fieldName;

            // Both checks need the input schema: a name already present, say "age" when the input
            // has an age field, is rejected, as is a name containing control characters.
            if (meta != null) {
              boolean isExist = meta.hasMember(derivedName);
              if (isExist)
                throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.DUPLICATE_DERIVE_OUTPUT_FIELDS, derivedName));

              if (StringUtils.containsCtrlChar(derivedName))
                throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.UNSUPPORTED_CTRL_CHARS_OUTNAME, derivedName));
            }


            Type valueType = ret.fieldType;

            // Maps the value type to the data model's structure, storage and depth; null means the
            // type has no field representation.
            Tuple3<Structure, Storage, Integer> dmStructStorage = StorageUtils.typeToFieldStructStorage(valueType);

            // The error points at the second member of the tuple the row function returns, the
            // value expression, because that term produced the unsupported type.
            if (dm != null && dmStructStorage == null) {
              Lambda l = (Lambda) lambdaTerm.getExpression();
              throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INCOMPATIBLE_FIELD_TYPE, valueType.toString()))
                .setBadTerm(((Tuple)l.getExpression()).getMembers()[1])
                .setBadType(valueType);
            }

            // fd is used both to extend the record view and to initialize the push-back generator.
            RecordType.FieldType fd = new RecordType.FieldType(derivedName, valueType);
            if (meta != null)
              meta = new RecordType(meta, fd);

            // String storage is marked discrete and every other storage continuous; assimilate
            // later takes the last field of a derive step's output data model as that step's
            // derived field.
            if (dm != null)
              dm = dm.withFields(new Field.Builder()
                .setName(derivedName)
                .setMeasure(Storage.STRING!=dmStructStorage._2()? Measure.CONTINUOUS :Measure.DISCRETE)
                .setStorage(dmStructStorage._2())
                .setRole(Role.INPUT)
                .setStructure(dmStructStorage._1())
                .setDepth(dmStructStorage._3())
                .build());

            // get push back processor
            PushBackRegistrar pb =
              (PushBackRegistrar)ServiceRegistrar.get().getService(PushBackRegistrar.class);
            // The generator is looked up by the chain's environment name; null means that
            // environment has no push-back for derived fields and only the component is emitted.
            com.qualara.pushback.generators.DeriveField deriveField = (com.qualara.pushback.generators.DeriveField) pb.getGeneratorByEnvironmentName(environmentName, com.qualara.pushback.generators.DeriveField.class);

            // init op w push back instance if applicable
            if (deriveField != null) {
              deriveField.init(fd, randomSeed, expressions);
              deriveField.setOutDataModel(dm);
              pushBack = new PushBackCode(deriveField);
            }

            final String fNewName = newName;
            // The resolved expressions are turned into text and stored under the lambda's id
            // inside the lambdas struct, one entry per derive operation; assimilate appends
            // further entries to this struct.
            final String fExpressions = CodeHelpers.termsToString(expressions);
            List<Parameter> params = new ArrayList<>();
            if (randomSeed != null)
              params.add(new Parameter("randomSeed",new IntParamValue(randomSeed)));
            List<Parameter> listParamValue = new ArrayList<>();
            listParamValue.add(Parameter.makeStringParam(fNewName,fExpressions));
            params.add(new Parameter("lambdas", new StructParamValue(listParamValue)));

            // The deriveField/lambdaTransform id pair is what assimilate checks before fusing
            // adjacent steps.
            StreamComponent comp = new StreamComponent.Builder()
              .setComponentId("deriveField")
              .setModuleId("lambdaTransform")
              .setParameters(new Parameters(params))
              .build();

            DeriveFieldComponentCode op = new DeriveFieldComponentCode(comp);
            op.setOutputDataModel(dm);

            // The push-back wrapper is used only when a generator was found; both the inner op and
            // the outer code carry the extended data model.
            Code res = (pushBack != null) ? new AEWithPushBackCode(op, pushBack) : op;

            res.setOutputDataModel(dm);
            // The chain is extended in place and the same object is returned.
            code.add(res);
            return code;
          }

          // Result of analyzing the lambda: the derived field's name and value type plus the
          // lambda retyped to the input schema.
          private class DerivedMeta {
            String fieldName;
            Type fieldType;
            LambdaFunction adjustedFunction;

            public DerivedMeta(String fieldName, Type fieldType, LambdaFunction adjustedFunction) {
              this.fieldName = fieldName;
              this.fieldType = fieldType;
              this.adjustedFunction = adjustedFunction;
            }
          }

          // The lambda's body is itself a lambda whose parameter is the row record; when a schema
          // exists, each field that record names gets the schema's type for it, so a parameter
          // {age} over an input where age is an int becomes {age: int}.
          private DerivedMeta getDerivedMeta(LambdaFunction lambda, RecordType meta) {
            LambdaFunction typed = lambda;

            if (meta != null) {
              Arg arg = ((Lambda)lambda.getLambda().getExpression()).getParam();
              Type argType = arg.getType();
              if (argType instanceof RecordType) {
                RecordType rt = (RecordType)argType;

                List<RecordType.FieldType> adjusted = new ArrayList<>();
                for (RecordType.FieldType fieldType : rt) {
                  String fn = fieldType.getName();
                  adjusted.add(new RecordType.FieldType(fn, meta.getMemberType(fn)));
                }
                RecordType adjustedRecord = new RecordType(adjusted);

                typed = lambda.withArgTypes(new SinglyLinkedList(null, adjustedRecord));
              }
              // Runs after retyping and throws INVALID_FIELD_NAME for any row field the schema
              // lacks.
              validateFields(meta, typed.getLambda());
            }

            FunctionType ft = (FunctionType) typed.getType().getReturnType();

            // Both levels are applied with null arguments, so the field name is the tuple's first
            // member as computed without any helper or row values.
            FunctionDef ctxApply = (FunctionDef) typed.apply(null);

            VTuple res = (VTuple)ctxApply.apply(null);
            String derivedName = res.getMember("0").toString();

            TupleType returnType = (TupleType) ft.getReturnType();
            // The value type is element 1 of the tuple type the retyped row function declares, not
            // something read from an evaluated value.
            Type valueType = returnType.getTypes()[1];

            return new DerivedMeta(derivedName, valueType, typed);
          }

          // Only a body that is a lambda with a record parameter is checked; any other shape
          // passes without checks.
          private void validateFields(RecordType meta, Lambda lambdaTerm) {
            Term expressionTerm = lambdaTerm.getExpression();
            if (expressionTerm instanceof Lambda) {
              Arg xarg = ((Lambda)expressionTerm).getParam();
              Type argType = xarg.getType();
              if (argType instanceof RecordType) {
                RecordType rt = (RecordType)argType;
                for(String lambdaField : rt.getFieldsNames()) {
                  if (meta.getMemberType(lambdaField) == null) {
                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, lambdaField));
                  }
                }
              }
            }
          }
        };
      }
    };
  }

  @Override
  public String getName() {
    return("deriveField");
  }

  /**
   * Full signature: JSON configuration, then the lambda, then Code to Code.
   */
  @Override
  public FunctionType getType() {
    return new FunctionType(JsonType.get(), res);
  }

  /**
   * Groups together all deriveField components for optimization
   */
  private static class DeriveFieldComponentCode extends ComponentCode
  {
    public DeriveFieldComponentCode(StreamComponent component)
    {
      super(component);
    }

    /**
     * No-argument form used only by build.
     */
    private DeriveFieldComponentCode() {}

    @Override
    public DeriveFieldComponentCode copy()
    {
      DeriveFieldComponentCode ret = (DeriveFieldComponentCode) super.copy();

      return ret;
    }

    protected Code build()
    {
      return new DeriveFieldComponentCode();
    }

    /**
     * Returns a copy of this node with the first numOperations operations removed from the pipeline
     *
     * @param numOperations the number of ops to remove from the first node in this pipeline
     * @return a copy of this node with numOperations operations removed from the pipeline
     */
    @Override
    public DeriveFieldComponentCode partialDeassimilate(int numOperations)
    {
      // Copies this node, then swaps in a component with the same ids whose lambdas list lacks the
      // first numOperations entries; other parameters are kept.
      DeriveFieldComponentCode n = this.copy();

      n.component = new StreamComponent.Builder()
        .setComponentId(this.component.getComponentId())
        .setModuleId(this.component.getModuleId())
        .setParameters(removeFirstN(this.component.getParameters(), numOperations))
        .build();

      return n;
    }

    /**
     * Remove first n operations and keep the rest. This is done by selecting the list of functions
     * starting with numOperations offset
     *
     * @param in            original set of parameters
     * @param numOperations the number of operations to be skipped over
     * @return transformed set of parameters without the first numOperations operations
     */
    private Parameters removeFirstN(final Parameters in, final int numOperations)
    {
      // Parameters other than lambdas are passed through unchanged.
      List<Parameter> l = new ArrayList<>();
      for(Parameter p : in)
      {
        if("lambdas".equals(p.getName()))
        {
          StructParamValue spv = (StructParamValue) p.getValueAs(StructParamValue.class);
          int count = 0;
          List<Parameter> listParamValue = new ArrayList<>();
          for(Parameter stp : spv)
          {
            // count is 1-based after the increment, so with lambdas [a, b, c] and numOperations 1,
            // a is skipped and b, c are kept; numOperations of 3 or more leaves an empty struct.
            if(++count>numOperations)
            listParamValue.add(stp);
          }
          l.add(new Parameter("lambdas", new StructParamValue(listParamValue)));
        }
        else
          l.add(p);
      }

      return new Parameters(l);
    }

    /**
     * @param other the code op to be fused with this one
     * @return the assimilated code op or null if the ops cannot be combined
     */
    @Override
    public ComponentCode assimilate(final Code other)
    {
      // Fusion works only with another component whose ids are deriveField/lambdaTransform;
      // anything else returns null.
      if(other instanceof ComponentCode)
      {
        StreamComponent otherComp = ((ComponentCode) other).getComponent();
        StreamComponent thisComp = this.getComponent();

        if(otherComp.getComponentId().equals("deriveField") && otherComp.getModuleId().equals("lambdaTransform"))
        {
          List<Parameter> params = new ArrayList<>();

          // The fused component takes only this component's non-lambda parameters, such as
          // randomSeed, and its lambdas followed by the other's, so the order of derive operations
          // is kept.
          for(Parameter p : thisComp.getParameters())
          {
            if(!p.getName().equals("lambdas"))
            {
              params.add(p);
              continue;
            }
            StructParamValue v = (StructParamValue) p.getValueAs(StructParamValue.class);
            List<Parameter> sp = new ArrayList<>();
            for(Parameter thisP : v)
            {
              sp.add(thisP);
            }

            // Reads the other component's lambdas struct, which every component built in apply
            // has.
            for(Parameter otherP : (StructParamValue) otherComp.getParameters().getParameter("lambdas").getValueAs(StructParamValue.class))
            {
              sp.add(otherP);
            }

            params.add(new Parameter("lambdas", new StructParamValue(sp)));
          }

          // The fused component keeps this component's id and cache-output setting.
          StreamComponent comp = new StreamComponent.Builder()
            .setComponentId(thisComp.getComponentId())
            .setModuleId(thisComp.getModuleId())
            .setCacheOutput(thisComp.cacheOutput())
            .setId(thisComp.getId())
            .setParameters(new Parameters(params))
            .build();

          // The fused data model is this node's fields plus the last field of the other's output,
          // the field that step derived; if either side lacks a data model the result has none.
          DataModel outDM = this.getOutputDataModel();
          DataModel dm = null;
          if (outDM != null && other.getOutputDataModel() != null) {
            Fields otherFields = other.getOutputDataModel().getFields();

            Fields f = new Fields.Builder(outDM.getFields())
              .addField(otherFields.getField(otherFields.getNumberOfFields() - 1))
              .build();

            dm = new DataModel.Builder(this.getOutputDataModel())
              .setFields(f)
              .build();
          }

          return (DeriveFieldComponentCode) new DeriveFieldComponentCode(comp).setOutputDataModel(dm);
        }
      }

      return null;
    }
  }
}
