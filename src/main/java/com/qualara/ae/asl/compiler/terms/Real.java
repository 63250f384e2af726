/*
 * Floating-point literal under the name "real". getValue returns the Double given to the
 * constructor, and type checking dispatches to the TypeVisitor with this node.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;

public class Real extends Num implements TypeVisitable {
	
	private Double value;

	public Real(Double value) {
		super("real");
		this.value = value;
	}

	@Override
	public Double getValue() {
		return value;
	}

	@Override
	public Type accept(TypeVisitor visitor, TypeState state) {
		return visitor.visit(this, state);
	}
	
}
