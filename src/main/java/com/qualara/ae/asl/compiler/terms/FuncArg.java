/*
 * Singly linked argument list in which each node holds one argument and the rest of the list, and
 * size counts the nodes from this one to the end. fromArray builds lists that end in an empty node
 * whose arg and rest are both null. isEmpty detects that node, and toString stops at it.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.combparser.Input;

import java.util.Collection;

public class FuncArg extends Term {

	private Term arg;
	private FuncArg rest;

	private int size = 0;

	private FuncArg(){}
	
	public FuncArg(Term arg) {
		this.arg = arg;
		size = 1;
		setStartInput(arg.getStartInput());
	}

	public FuncArg(Term arg, FuncArg rest) {
		this.arg = arg;
		this.rest = rest;
		size = 1 + rest.size;
		setStartInput(arg.getStartInput());
	}

	public static FuncArg fromArray(Term... arg) {
		FuncArg res = new FuncArg();
		if (arg != null) {
			// Walking from the last element prepends each non-null entry, so (a, b) yields a -> b
			// -> empty with sizes 2, 1 and 0. Null entries are skipped, and a null array gives
			// just the empty node.
			for (int i = arg.length - 1; i >= 0; i--) {
				if (arg[i] != null) {
					if (res == null) {
						res = new FuncArg(arg[i]);
					} else {
						res = new FuncArg(arg[i], res);
					}
				}
			}
		}
		return res;
	}

	public static FuncArg fromCollection(Collection<Term> arg) {
		return fromArray(arg.toArray(new Term [0]));
	}

	public boolean isEmpty(){
		return arg == null && rest == null;
	}
	
	public Term getArg() {
		return arg;
	}

	public FuncArg getRest() {
		return rest;
	}
	
	public int getNumArgs() {
		return size;
	}

	@Override
	public Input getStartInput(){
		return arg.getStartInput();
	}

	public String toString(){
		StringBuilder sb = new StringBuilder();
		
		FuncArg arg = this;
		int i = 0;
		while (!arg.isEmpty()){
			if (i> 0) sb.append(", ");
			sb.append(arg.getArg().toString());
			arg = arg.getRest();
			i++;
		}
		
		return sb.toString();
	}

	
}
