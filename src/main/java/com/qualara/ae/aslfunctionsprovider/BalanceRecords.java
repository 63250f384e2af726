/*
 * Provides the curried ASL function balanceRecords, which takes a JSON configuration, then a
 * lambda, then the code built so far, and appends a balanceRecords stream component to that code.
 * The component carries the lambda's id and the text of its resolved dependency terms, plus
 * randomSeed and balanceTrainingData when the JSON gives them. When the code already has members,
 * the last member's output data model types the lambda and checks its fields. A push-back
 * generator for that member's environment, if one is registered, is set up from the same
 * dependencies and wrapped together with the component. Each nested FunctionDef keeps the previous
 * argument as a final local, so the three applications must come in that order.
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
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.aslafconversions.IsUserMissing;
import com.qualara.aslafconversions.RandomFunction;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.utilities.functional.SinglyLinkedList;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BalanceRecords extends FunctionDef {

	/**
	 * Type of the lambda argument: a function from a record holding the isUserMissing and random
	 * fields to a function from an empty record to a real value.
	 */
	private FunctionType lambda = new FunctionType(
			new RecordType(new RecordType.FieldType[] { new RecordType.FieldType("isUserMissing", IsUserMissing.umType),
					new RecordType.FieldType("random", RandomFunction.rndType) }),
			new FunctionType(new RecordType(new RecordType.FieldType[] {}), RealType.get()));

	/**
	 * Type of the function returned by the first application: it takes a lambda of the type above
	 * and yields a Code-to-Code function.
	 */
	private FunctionType balance = new FunctionType(lambda, new FunctionType(CodeType.get(), CodeType.get()));

	@Override
	public Object apply(final Object value) throws EvaluationException {
		final Object conf = value;
		return new FunctionDef() {

			@Override
			public FunctionType getType() {
				return balance;
			}

			@Override
			public Object apply(final Object value) throws EvaluationException {
				final Object func = value;
				return new FunctionDef() {
					@Override
					public FunctionType getType() {
						return new FunctionType(CodeType.get(), CodeType.get());
					}

					@Override
					public Object apply(Object value) throws EvaluationException {
						// Only Code may be extended; null or any other object fails here with an
						// EXPECT_TYPE error before anything is resolved or registered.
						if (value == null || !(value instanceof Code))
							throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "Code", value));

						// This local shadows the lambda field, so the narrowing below replaces
						// only this local and leaves the type used by balance unchanged.
						LambdaFunction lambda = (LambdaFunction) func;
						AslDef aslDef = (AslDef) AslParamsScope.get().getValue().getRef(AslDef.class);

						final Code code = (Code) value;
						JObject json = (JObject) conf;
						// A null configuration leaves both options null, and the matching
						// parameters below are then left out entirely.
						final Integer randomSeed = json != null ? json.getInt("randomSeed") : null;
						final Boolean balanceTrainingData = json != null ? json.getBoolean("balanceTrainingData") : null;
						int len = code.getMembersNumber();
						Code prev = null;
						DependenciesResolver res = new DependenciesResolver(aslDef);
						PushBackCode pbc = null;

						// With no members there is no upstream data model or environment, so the
						// lambda stays untyped, no field check runs and no push-back is prepared;
						// the component is still appended.
						if (len > 0) {
							prev = code.getLast();

							DataModel outputDataModel = prev.getOutputDataModel();
							RecordType meta = outputDataModel != null ? new DataModelRecordType(outputDataModel) : null;

							if (meta != null) {
								// Passes null for the first argument type and the upstream record
								// type for the second, then checks the fields named by the inner
								// lambda against that record.
								lambda = lambda.withArgTypes(
										new SinglyLinkedList(new Type[] { null, meta }));

								validateFields(meta, lambda.getLambda());
							}

							String environmentName = prev.getShellName();
							// The generator is looked up by the last member's shell name; a null
							// result means only the plain component is emitted.
							PushBackRegistrar pb = (PushBackRegistrar) ServiceRegistrar.get()
									.getService(PushBackRegistrar.class);
							com.qualara.pushback.generators.BalanceRecords balanceRecords = (com.qualara.pushback.generators.BalanceRecords) pb
									.getGeneratorByEnvironmentName(environmentName,
											com.qualara.pushback.generators.BalanceRecords.class);

							if (balanceRecords != null) {
								Set<Term> alldep = new HashSet<>();
								Lambda lambda2 = lambda.getLambda();
								Set<Term> dep = res.resolve(lambda2);
								String newName = lambda.getId();
								// The lambda itself is declared under its id next to the terms it
								// depends on, and that whole set goes to the generator with the
								// seed.
								dep.add(new ValueDecl(new Name(newName), lambda2));

								alldep.addAll(dep);
								balanceRecords.init(alldep, randomSeed);
								balanceRecords.setOutDataModel(outputDataModel);
								pbc = new PushBackCode(balanceRecords);
							}

						}

						// Dependencies are resolved again for the component parameters, even when
						// the push-back branch already did so; the declaration added to aslDef
						// registers the lambda with the compilation.
						Lambda lambda2 = lambda.getLambda();
						Set<Term> dep = res.resolve(lambda2);
						String newName = lambda.getId();
						dep.add(new ValueDecl(new Name(newName), lambda2));
						aslDef.addValue(new ValueDecl(new Name(lambda.getId()), lambda));

						List<Parameter> params = new ArrayList<>();
						params.add(Parameter.makeStringParam("lambdaId", newName));
						params.add(Parameter.makeStringParam("lambdaExpression", CodeHelpers.termsToString(dep)));

						if (randomSeed != null) {
							params.add(new Parameter("randomSeed", new IntParamValue(randomSeed)));
						}

						if (balanceTrainingData != null) {
							params.add(
									new Parameter("balanceTrainingData", new BoolParamValue(balanceTrainingData)));
						}

						StreamComponent comp = new StreamComponent.Builder().setModuleId("balanceRecords")
								.setComponentId("balanceRecords").setParameters(new Parameters(params)).build();

						ComponentCode componentCode = new ComponentCode(comp);

						// When a generator was found, the component and its push-back are added
						// together as one member; otherwise only the component is added.
						return code.add(pbc != null ? new AEWithPushBackCode(componentCode, pbc) : componentCode);

					}

					// The parameter's record type is inspected only when the lambda's body is
					// itself a lambda; each field name must be a member of meta, and the first
					// missing one raises INVALID_FIELD_NAME. For example, a body reading field age
					// against a model with only id and income fails on age.
					private void validateFields(RecordType meta, Lambda lambdaTerm) {
						Term expressionTerm = lambdaTerm.getExpression();
						if (expressionTerm instanceof Lambda) {
							Arg xarg = ((Lambda) expressionTerm).getParam();
							for (String lambdaField : ((RecordType) xarg.getType()).getFieldsNames()) {
								if (meta.getMemberType(lambdaField) == null)
									throw new EvaluationException(new LocMsg(
											AslFunctionsProviderMessages.INVALID_FIELD_NAME, lambdaField));
							}
						}
					}

				};
			}
		};
	}

	@Override
	public String getName() {
		return "balanceRecords";
	}

	@Override
	public FunctionType getType() {
		return new FunctionType(JsonType.get(), balance);
	}

}
