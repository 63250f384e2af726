/*
 * Term for the absence of a value. Its name is "Nothing", it prints as "_", and type checking and
 * evaluation each go to the matching visitor method.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;
import com.qualara.ae.asl.interpreter.EvalVisitor;

public class Nothing extends Term implements TypeVisitable{

	@Override
	public String getName() {
		return "Nothing";
	}
	
	@Override
	public Type accept(TypeVisitor visitor, TypeState state) {
		return visitor.visit(this, state);
	}	

	@Override
	public String toString(){
		return "_";
	}

	@Override
	public Object accept(EvalVisitor visitor) {
		return visitor.visit(this);
	}

}
