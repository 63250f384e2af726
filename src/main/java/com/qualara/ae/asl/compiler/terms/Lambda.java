/*
 * Lambda term with at most one parameter and a body expression; the one-argument constructor
 * leaves the parameter null. toString and stringify both render it as ( param ) => body and differ
 * only in which parameter types they drop.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVariable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;
import com.qualara.ae.asl.interpreter.EvalVisitor;

public class Lambda extends Term implements TypeVisitable{
	
	private Arg param;
	private Term expression;
	
	public Lambda(Arg param, Term expression){
		this.param = param;
		this.expression = expression;
	}
	
	public Lambda( Term expression){
		this.expression = expression;
	}

	public Term getExpression(){
		return expression;
	}
	
	public Arg getParam(){
		return param;
	}
	
	@Override
	public String getName() {
		return "lambda";
	}

	public String toString(){
	  Arg p = getParam();
		Type type = p != null ? p.getType() : null;
		// An unbound type variable counts as no type, so only the parameter name is printed. With
		// no parameter at all, the text is ( () ) => body.
		if (type instanceof TypeVariable && !((TypeVariable)type).isBound()){
			type = null; 
		}
		String arg = p == null ? "()" : type == null ? p.getArgName() : p.getArgName() + " : " + type; 
		return "( "+ arg +" )"+ " => " + expression.toString();
	}
	
	@Override
	public Type accept(TypeVisitor visitor, TypeState state) {
		return visitor.visit(this, state);
	}	
	
	@Override
	public Object accept(EvalVisitor visitor) {
		return visitor.visit(this);
	}

	public String stringify() {
	  Arg p = getParam();
    Type type = p != null ? p.getType() : null;
    if (type instanceof TypeVariable && !((TypeVariable)type).isBound()){
      type = null; 
    }
    // Abstract types are dropped here as well as unbound variables, and the body is rendered
    // through its own stringify rather than toString.
    String arg = p == null ? "()" : type == null || type.isAbstract() ? p.getArgName() : p.getArgName() + " : " + type; 
    return "( "+ arg +" )"+ " => " + expression.stringify();
	}

	
}
