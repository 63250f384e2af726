package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslfunctionsprovider.utils.Commons;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.math.random.MCRNGUTwister;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Arrays;

/**
 * Curried ASL function: it takes a seed, then a chain-transforming function, then a chain. It
 * applies the function and gives the new deriveField-style components a randomSeed drawn from a
 * generator seeded with that value.
 */
public class TransformationSeed extends FunctionDef {

	@Override
	public FunctionType getType() {
		return new FunctionType(IntType.get(), new FunctionType(new FunctionType(CodeType.get(), CodeType.get()), new FunctionType(CodeType.get(), CodeType.get())));
	}

	@Override
	public String getName() {
		return "transformationSeed";
	}

	@Override
	public Object apply(Object args) throws EvaluationException {
		// Only a Long seed is accepted. Null or any other type fails with EXPECT_TYPE.
		if (args != null && args instanceof Long) {
			final Object seed = args;
			return new FunctionDef() {
				@Override
				public FunctionType getType() {
					return new FunctionType(CodeType.get(), CodeType.get());
				}

				@Override
				public Object apply(Object args) throws EvaluationException {
					// The second argument must itself be a FunctionDef, because it is applied to
					// the chain below.
					if (!(args instanceof FunctionDef)) {
						throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "FunctionDef", args));
					}

					final FunctionDef function = (FunctionDef) args;
					return new FunctionDef() {
						@Override
						public FunctionType getType() {
							return new FunctionType(CodeType.get(), CodeType.get());
						}

						@Override
						public Object apply(Object args) throws EvaluationException {
							final Code chain = (Code) args;

							// The length is captured before the function runs, so members at index
							// chainLength or higher are the ones the function added.
							final int chainLength = chain.getMembersNumber();
							Code result = (Code) function.apply(chain);
							Code[] members = result.membersToArray();
							// The long seed is truncated to int. The same seed yields the same
							// sequence, so added components receive the same seeds, in member
							// order, on every run.
							final MCRNGUTwister twister = new MCRNGUTwister(((Long) seed).intValue());
							// Only components added by the function (beyond the original chain) get a random seed
							for (int i = 0; i < members.length; i++) {
								final Code code = members[i];
								if (i >= chainLength && code instanceof ComponentCode) {
									ComponentCode op = (ComponentCode) code;
									StreamComponent comp = op.getComponent();
									// Components are matched by module id and component id
									// together.
									if ("lambdaTransform".equals(comp.getModuleId()) && "deriveField".equals(comp.getComponentId()) ||
											"filterRecords".equals(comp.getModuleId()) && "filterRecords".equals(comp.getComponentId()) ||
											"balanceRecords".equals(comp.getModuleId()) && "balanceRecords".equals(comp.getComponentId())
											) {
										Parameters params = comp.getParameters();
										// A randomSeed already present is left untouched, and no
										// random value is consumed for that component.
										boolean randomIsSet = params.getParameter("randomSeed") != null;
										if (!randomIsSet) {
											final ComponentCode op1 = op;
											// The component is replaced by a copy that keeps the
											// component id, module id, instance id and
											// cacheOutput, with randomSeed merged into its
											// parameters.
											members[i] = new ComponentCode(op1) {
												{
													StreamComponent opComp = op1.getComponent();
													Parameters params = Commons.mergeParameters(opComp.getParameters(), new Parameters(
															new Parameter[] { new Parameter("randomSeed", new IntParamValue((int) (twister.nextDouble() * Integer.MAX_VALUE)))}));
													component = new StreamComponent.Builder()
																	.setComponentId(opComp.getComponentId())
																	.setModuleId(opComp.getModuleId())
																	.setId(opComp.getId())
																	.setCacheOutput(opComp.cacheOutput())
																	.setParameters(params).build();
												}
											};
										}
									}
								}
							}
							// Holds every member, including the replacements; they stand in for
							// the members of the Code built from chain.
							final Code[] added = members;
							return new Code(chain) {
								{
									this.members.clear();
									this.members.addAll(Arrays.asList(added));
								}
							};
						}
					};
				}
			};
		}
		throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "Long", args));
	}

}
