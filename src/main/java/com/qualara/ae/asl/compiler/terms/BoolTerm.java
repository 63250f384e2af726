/*
 * Comparison and logical operators as binary Func terms, whose name is the operator and whose two
 * arguments are the left and right operands. makeTerm maps an operator string to the matching
 * subclass.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.util.FunctionUtils;

public abstract class BoolTerm extends Func implements InfixOp {
	
	public BoolTerm(String name, Term left, Term right) {
		super(new Name(name), FuncArg.fromArray(left, right));
	}
	
	public static BoolTerm makeTerm(String name, Term left, Term right){
		
		if (name.equals("<")) return new Lt(left, right);
		else if (name.equals(">")) return new Gt(left, right);
		else if (name.equals("<=")) return new Lte(left, right);
		else if (name.equals(">=")) return new Gte(left, right);
		else if (name.equals("==")) return new Eq(left, right);
		else if (name.equals("!=")) return new Neq(left, right);
		else if (name.equals("and")) {
			if (left instanceof And) return ((And)left).add(right);
			else return new And(left, right);
		}
		else if (name.equals("or")){
			if (left instanceof Or) return ((Or)left).add(right);
			else return new Or(left, right);
		}
		
		// Any other operator string gives null.
		return null;
	}
	
	public Term getLeft(){
		return args.getArg();
	}
	
	public Term getRight(){
		return args.getRest().getArg();
	}

	public String toString() {
		return FunctionUtils.toInfixString(this);
	}

}
