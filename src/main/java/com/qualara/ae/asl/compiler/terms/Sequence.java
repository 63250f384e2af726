/*
 * Ordered terms, kept in the array as given.
 */
package com.qualara.ae.asl.compiler.terms;

/**
 * Terms evaluated one after the other.
 */
public class Sequence extends Term {

	private Term[] members;

	public Sequence(Term... members) {
		this.members = members;
	}

	public Term[] getMembers() {
		return members;
	}

	@Override
	public String getName() {
		return "sequence";
	}

	/**
	 * Joins the members with "; ", so a and b print as a; b.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < members.length; i++) {
			if (i > 0) {
				sb.append("; ");
			}
			sb.append(members[i]);
		}
		return sb.toString();
	}
}
