/*
 * Wraps a Lambda term together with the variable stack captured when it was created, so the
 * interpreter can call it later as a closure. apply pushes the captured entries onto the
 * interpreter's live stack, plus the argument if the lambda has a parameter. It then evaluates the
 * body and pops what it pushed. getType infers the lambda's type once from the captured names and
 * types and caches it. withArgTypes rewrites parameter types through nested lambdas, and the copy
 * shares the same captured stack.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FStack;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.ValueTypeComputer;
import com.qualara.ae.asl.compiler.terms.Arg;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeSystem;
import com.qualara.ae.asl.compiler.typesystem.TypeVariable;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.interpreter.Interpreter;
import com.qualara.utilities.functional.SinglyLinkedList;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.util.HashMap;
import java.util.Map;

/**
 * The base class for some lambda-like functions.
 * 
 * 
 */
public class LambdaFunction extends FunctionDef {
	private Interpreter eval;
	private Lambda lambda;
	/**
	 * Each entry pairs a value with its type under a variable name; getType reads only the types,
	 * while apply pushes whole entries.
	 */
	private FStack<Tuple2<Object, Type>> capturedStack;
	/**
	 * This field is filled on the first getType call and reused afterwards; a copy from
	 * withArgTypes starts empty and infers its own type.
	 */
	private FunctionType functionType;

	/**
	 * Constructs a lambda function. The current stack of the evaluation would
	 * be copied as the captured stack.
	 * 
	 * @param eval
	 * @param lambda
	 */
	public LambdaFunction(Interpreter eval, Lambda lambda) {
		this.eval = eval;
		this.lambda = lambda;
		// The stack is built from the interpreter's stack as it stands when the lambda is created,
		// so later pushes made by the caller are not part of the closure.
		this.capturedStack = new FStack<Tuple2<Object, Type>>(eval.getStack());
	}

	/**
	 * Constructs a lambda function.
	 * 
	 * @param eval
	 * @param lambda
	 */
	public LambdaFunction(Interpreter eval, Lambda lambda, FStack<Tuple2<Object, Type>> capturedStack) {
		this.eval = eval;
		this.lambda = lambda;
		this.capturedStack = capturedStack;
	}

	/**
	 * Returns an AST of the lambda term.
	 * 
	 * @return
	 */
	public Lambda getLambda() {
		return lambda;
	}

	/**
	 * Returns a copy of this LambdaFunction with specified argument types.
	 * 
	 * @param argTypes
	 * @return
	 */
	public LambdaFunction withArgTypes(SinglyLinkedList<Type> argTypes) {
		Lambda l = withArgTypes(lambda, argTypes);
		return new LambdaFunction(eval, l, capturedStack);
	}

	/**
	 * Walks the chain of nested lambdas and consumes one argTypes entry per level: a non-null head
	 * replaces that level's declared parameter type, and a null head keeps it. For example, a
	 * lambda of x returning a lambda of y with types [Int, null] gives x the type Int, while y
	 * keeps its own type.
	 */
	private Lambda withArgTypes(Lambda l, SinglyLinkedList<Type> argTypes) {
		Arg param = l.getParam();
		Term expression = l.getExpression();
		Type paramType = null;
		if (param != null) {
			paramType = param.getType();
			Type head = argTypes.head();
			if (head != null) {
				paramType = head;
			}
		}
		if (expression instanceof Lambda) {
			Lambda l1 = (Lambda) expression;
			l = withArgTypes(l1, argTypes.tail());
			// A level without a parameter is rebuilt without an Arg but still wraps the rewritten
			// inner lambda.
			return paramType == null ? new Lambda(l) : new Lambda(new Arg(param.getArgName(), paramType), l);
		} else {
			return paramType == null ? new Lambda(l.getExpression()) : new Lambda(new Arg(param.getArgName(), paramType), l.getExpression());
		}
	}

	/**
	 * Returns the type of this function.
	 */
	@Override
	public FunctionType getType() {
		// The type of each captured name goes into the environment that TypeSystem uses for
		// inference; duplicate names keep only one entry in the map.
		if (functionType == null) {
			Map<String, Type> typeEnv = new HashMap<String, Type>();
			for (FStack.Elem<Tuple2<Object, Type>> e : capturedStack) {
				typeEnv.put(e.getName(), e.getValue()._2());
			}
			functionType = (FunctionType) new TypeSystem(eval.getAslDef()).compute(lambda, typeEnv);
		}
		return functionType;
	}

	@Override
	public Object apply(Object value) throws EvaluationException {
		Arg param = lambda.getParam();
		FStack<Tuple2<Object, Type>> stack = eval.getStack();

		// The size is read before pushing so that both finally blocks pop exactly the captured
		// entries, no more and no fewer.
		int capturedSize = capturedStack.getSize();
		stack.pushAll(capturedStack);
		if (param != null) {
			Type pType = param.getType();
			// A parameter typed by a type variable accepts any value, while a concrete type is
			// checked against the argument before anything else.
			if (!(pType instanceof TypeVariable)) {
				if (!ValueTypeComputer.validate(pType, value)) {
					throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, pType, value));
				}
			}
			// The argument is pushed last so it sits above the captured entries and shadows any
			// captured variable of the same name during evaluation.
			stack.push(new FStack.Elem<Tuple2<Object, Type>>(param.getArgName(), new Tuple2<Object, Type>(value, pType)));
			try {
				return eval.evaluate(lambda.getExpression());
			} finally {
				// Popping in finally restores the caller's stack even when evaluation throws,
				// taking the argument off first and then the captured entries.
				stack.pop();
				for (int i = 0; i < capturedSize; i++) {
					stack.pop();
				}
			}
		}
		// A lambda without a parameter is evaluated with only the captured entries added to the
		// scope.
		try {
			return eval.evaluate(lambda.getExpression());
		} finally {
			// drop the captured entries pushed above
			for (int i = 0; i < capturedSize; i++) {
				stack.pop();
			}
		}
	}

	@Override
	public String toString() {
		return lambda.toString();
	}
}
