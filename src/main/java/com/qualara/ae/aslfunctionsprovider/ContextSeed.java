/*
 * Provides the curried ASL function contextSeed, which takes an integer seed, then a Code-to-Code
 * function, then the code; it runs that function on the code and sets the seed on the code it
 * returns.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Set context seed.
 */
public class ContextSeed extends FunctionDef {

	public ContextSeed() {
	}

	@Override
	public FunctionType getType() {

		return new FunctionType(IntType.get(),
				new FunctionType(new FunctionType(CodeType.get(), CodeType.get()),
						new FunctionType(CodeType.get(), CodeType.get())));
	}

	@Override
	public Object apply(Object value) throws EvaluationException {

		// Integer arguments must arrive as Long; any other object, including null, raises
		// EXPECT_TYPE.
		if (value == null || !(value instanceof Long))
			throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "Long", value));
		final Object arg1 = value;

		return new FunctionDef() {

			@Override
			public FunctionType getType() {

				return new FunctionType(CodeType.get(), CodeType.get());
			}

			@Override
			public Object apply(Object value) throws EvaluationException {

				// A null or non-function argument fails here, so f is a FunctionDef in the
				// innermost apply.
				if (!(value instanceof FunctionDef))
					throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "FunctionDef", value));
				final FunctionDef f = (FunctionDef) value;

				return new FunctionDef() {

					@Override
					public FunctionType getType() {

						return new FunctionType(CodeType.get(), CodeType.get());
					}

					@Override
					public Object apply(Object value) throws EvaluationException {

						if (!(value instanceof Code))
							throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "Code", value));

						// The wrapped function runs first, and the seed is set on what it returns,
						// not on the input code. The long is truncated to int, so 4294967297 (2^32
						// + 1) becomes 1.
						Code c = (Code) f.apply(value);
						c.setContextSeed(((Long) arg1).intValue());
						return c;
					}

				};
			}

		};
	}

	@Override
	public String getName() {
		return "contextSeed";
	}

}
