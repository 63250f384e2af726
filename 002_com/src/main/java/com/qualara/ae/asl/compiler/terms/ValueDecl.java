package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;
import com.qualara.ae.asl.interpreter.Interpreter;

/**
 * A value declaration "val name [: Type] = expression".
 */
public class ValueDecl extends Term implements TypeVisitable {

	private Name valueName;
	private Type declaredType;
	private Term expression;

	public ValueDecl(Name valueName, Term expression) {
		this(valueName, null, expression);
	}

	public ValueDecl(Name valueName, Type declaredType, Term expression) {
		this.valueName = valueName;
		this.declaredType = declaredType;
		this.expression = expression;
		setStartInput(valueName.getStartInput());
	}

	/**
	 * A copy of decl with another declared type.
	 */
	public ValueDecl(ValueDecl decl, Type declaredType) {
		this(decl.valueName, declaredType, decl.expression);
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
	 * Evaluates the expression with the definitions of aslDef.
	 */
	public Object getValue(AslDef aslDef) {
		return new Interpreter(aslDef).evaluate(expression);
	}

	@Override
	public String getName() {
		return valueName.getValue();
	}

	@Override
	public String toString() {
		return "val " + valueName + (declaredType == null ? "" : " : " + declaredType) + " = " + expression;
	}

	@Override
	public Type accept(TypeVisitor visitor, TypeState state) {
		return visitor.visit(this, state);
	}
}
