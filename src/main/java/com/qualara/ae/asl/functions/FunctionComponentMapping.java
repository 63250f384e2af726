/*
 * Serves as the base for a synthetic function that takes a Json value, two Json lists and finally
 * a Code value, one argument per apply call. Each apply returns a new anonymous FunctionDef that
 * captures the arguments seen so far. The fourth call packs the Code and the three captured values
 * into an InvocationContext and passes it to the subclass's invoke. Subclasses also supply
 * makeNew, getModuleId and getEntityId.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.codegen.InvocationContext;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

public abstract class FunctionComponentMapping extends FunctionDef {
	/**
	 * These constants are the curried type left after each argument: TYPE1 after the Json value,
	 * TYPE2 after the first list, and TYPE3 after the second list, taking Code and returning Code.
	 */
	private static final FunctionType FUNCTION_TYPE3 = new FunctionType(CodeType.get(), CodeType.get());
	private static final FunctionType FUNCTION_TYPE2 = new FunctionType(new ListType(JsonType.get()), FUNCTION_TYPE3);
	private static final FunctionType FUNCTION_TYPE1 = new FunctionType(new ListType(JsonType.get()), FUNCTION_TYPE2);
	/**
	 * getName always reports this fixed marker rather than a per-subclass name.
	 */
	public static final String SYNTHETIC_FUNCTION = "@synthetic_function@";

	public abstract FunctionComponentMapping makeNew(Tuple2<String, String> ids);

	public abstract Code invoke(InvocationContext context);

	@Override
	public String getName() {
		return SYNTHETIC_FUNCTION;
	}

	@Override
	public Object apply(final Object value) throws EvaluationException {
		final Object arg1 = value;
		return new FunctionDef() {
			@Override
			public FunctionType getType() {
				return FUNCTION_TYPE1;
			}

			@Override
			public Object apply(Object value) throws EvaluationException {
				final Object arg2 = value;
				return new FunctionDef() {
					
					@Override
					public FunctionType getType() {
						return FUNCTION_TYPE2;
					}

					@Override
					public Object apply(Object value) throws EvaluationException {
						final Object arg3 = value;
						return new FunctionDef() {
							@Override
							public FunctionType getType() {
								return FUNCTION_TYPE3;
							}

							@Override
							public Object apply(Object value) throws EvaluationException {
								// Only a Code value triggers invoke; any other value raises
								// EXPECT_CODE carrying that value.
								if (value != null && value instanceof Code) {
									Code code = (Code) value;
									// The captured arguments are passed in call order: the Json
									// value first, then the two lists.
									return FunctionComponentMapping.this.invoke(new InvocationContext(code, new Object[] { arg1, arg2, arg3 }));
								} else {
									throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_CODE, value));
								}
							}
						};
					}
				};
			}
		};
	}

	@Override
	public FunctionType getType() {
		// The full signature is Json -> List(Json) -> List(Json) -> Code -> Code.
		return new FunctionType(JsonType.get(), FUNCTION_TYPE1);
	}

	/**
	 * Returns the module id of the function.
	 */
	public abstract String getModuleId();

	/**
	 * Returns a unique name for the function.
	 */
	public abstract String getEntityId();

}
