/*
 * List term that keeps its members array as given. It takes part in both type checking and
 * evaluation, reaching the visitor overloads for TList through its two accept methods.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;
import com.qualara.ae.asl.interpreter.EvalVisitor;

/**
 * A list of terms, written [ a, b, c ].
 */
public class TList extends Term implements TypeVisitable {

	private Term[] members;

	public TList(Term... members) {
		this.members = members;
	}

	public Term[] getMembers() {
		return members;
	}

	@Override
	public String getName() {
		return "list";
	}

	/**
	 * Brackets the comma-separated members, so a and b print as [a, b]; with no members it prints
	 * [].
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < members.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(members[i]);
		}
		return sb.append("]").toString();
	}

	@Override
	public Type accept(TypeVisitor visitor, TypeState state) {
		return visitor.visit(this, state);
	}

	@Override
	public Object accept(EvalVisitor visitor) {
		return visitor.visit(this);
	}
}
