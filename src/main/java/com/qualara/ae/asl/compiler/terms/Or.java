package com.qualara.ae.asl.compiler.terms;

/**
 * Logical or: the function "or" applied to the list of its operands, as the "or" function takes
 * a list of booleans. "a or b or c" is one Or with three operands.
 */
public class Or extends BoolTerm {

	private TList operands;

	public Or(Term left, Term right) {
		super("or", left, right);
		setOperands(new TList(left, right));
	}

	private void setOperands(TList list) {
		operands = list;
		// The list starts where its first operand starts.
		operands.setStartInput(list.getMembers()[0].getStartInput());
		// args is rebuilt from the whole list on every change, so its single argument always holds
		// every operand.
		args = FuncArg.fromArray(operands);
	}

	/**
	 * Appends an operand and returns this term.
	 */
	public Or add(Term t) {
		Term[] old = operands.getMembers();
		// A new TList is built rather than changing the current one.
		Term[] members = new Term[old.length + 1];
		System.arraycopy(old, 0, members, 0, old.length);
		members[old.length] = t;
		setOperands(new TList(members));
		return this;
	}

	@Override
	public Term getLeft() {
		return operands.getMembers()[0];
	}

	@Override
	public Term getRight() {
		return operands.getMembers()[operands.getMembers().length - 1];
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		Term[] members = operands.getMembers();
		for (int i = 0; i < members.length; i++) {
			if (i > 0) {
				sb.append(" or ");
			}
			// Infix operands get parentheses so that the printed form keeps their grouping.
			sb.append(members[i] instanceof InfixOp ? "(" + members[i].stringify() + ")" : members[i].stringify());
		}
		return sb.toString();
	}
}
