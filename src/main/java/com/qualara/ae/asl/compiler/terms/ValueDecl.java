package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.asl.interpreter.Interpreter;

/**
 * A value declaration "val name [: Type] = expression". A declaration made while generating code
 * may hold a value of type T that is already computed (a function) instead of an expression to
 * evaluate, or only a declared type.
 */
public class ValueDecl<T> extends Term implements TypeVisitable {

	private Name valueName;
	private Type declaredType;
	private Term expression;
	private T value;

	public ValueDecl(Name valueName, Term expression) {
		this(valueName, null, expression);
	}

	public ValueDecl(Name valueName, Type declaredType, Term expression) {
		this.valueName = valueName;
		this.declaredType = declaredType;
		this.expression = expression;
		// The declaration takes the start position of its name.
		setStartInput(valueName.getStartInput());
	}

	/**
	 * A declaration of a name with its type only.
	 */
	public ValueDecl(Name valueName, Type declaredType) {
		this(valueName, declaredType, (Term) null);
	}

	/**
	 * A declaration of a computed value. A function value declares its type, and a lambda function
	 * keeps its lambda as the expression.
	 */
	public ValueDecl(Name valueName, T value) {
		// A FunctionDef supplies the declared type and a LambdaFunction supplies its lambda as the
		// expression; any other value leaves both null. The value is set only after this(...),
		// which has to come first.
		this(valueName, value instanceof FunctionDef ? ((FunctionDef) value).getType() : null,
				value instanceof LambdaFunction ? ((LambdaFunction) value).getLambda() : null);
		this.value = value;
	}

	/**
	 * A copy of decl with another declared type.
	 */
	public ValueDecl(ValueDecl<T> decl, Type declaredType) {
		this(decl.valueName, declaredType, decl.expression);
		this.value = decl.value;
		// Replaces the start position taken from the name with decl's own, which may differ.
		setStartInput(decl.getStartInput());
	}

	public Name getValueName() {
		return valueName;
	}

	/**
	 * Null when the declaration names no type.
	 */
	public Type getDeclaredType() {
		return declaredType;
	}

	public Term getExpression() {
		return expression;
	}

	/**
	 * The computed value, else the expression evaluated with the definitions of aslDef.
	 */
	public Object getValue(AslDef aslDef) {
		// A non-null computed value is returned as is; otherwise a new Interpreter evaluates the
		// expression again on every call.
		return value != null ? value : new Interpreter(aslDef).evaluate(expression);
	}

	@Override
	public String getName() {
		return valueName.getValue();
	}

	@Override
	public String toString() {
		// The expression part is always printed, so a declaration with only a type ends in "=
		// null".
		return "val " + valueName + (declaredType == null ? "" : " : " + declaredType) + " = " + expression;
	}

	@Override
	public Type accept(TypeVisitor visitor, TypeState state) {
		return visitor.visit(this, state);
	}
}
