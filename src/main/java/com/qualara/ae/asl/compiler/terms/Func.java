/*
 * Function application term, with func as the callee and args as the linked argument list. When
 * the callee is a Name that starts with a letter, its text is split at a colon into an optional
 * prefix and a name. A Func can also be flagged as a field function and carry a polymorphic
 * variant set through setPolyVariant.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;
import com.qualara.ae.asl.interpreter.EvalVisitor;

public class Func extends Term implements TypeVisitable {

	protected FuncArg args = null;
	protected Term func;
	
	private String prefix;
	private String name;
		
	private boolean fieldFunc;
	private String fullName;
	private FunctionDef polyVariant;
	
	public Func(Term func){
		this.func = func;
		if (func instanceof Name){
			Name n = (Name)func;
			
			String s = n.getValue();
			// "math:max" gives prefix math, name max and fullName math:max, and "max" gives max
			// for both name and fullName. A split into any other number of parts keeps only the
			// first part. A name such as "+" sets only name, and a non-Name callee leaves all
			// three null.
			if (s.length() > 0 && Character.isLetter(s.charAt(0))){
				String [] parts = s.split(":");
				if (parts.length == 2){
					prefix = parts[0];
					name = parts[1];
					fullName = prefix + ":" + name;
				} else {
					name = parts[0];
					fullName = name;
				}				
			} else {
				name = s;
			}

		}
				
	}
	
	public Func(Term func, FuncArg args){
		this(func);
		this.args = args;
	}

	public Func(Term func, Term ... args ){
		this(func);
		this.args = FuncArg.fromArray(args);
	}

	/**
	 * Re-runs the one-argument constructor to rebuild the name parts and shares the same argument
	 * list.
	 */
	public Func(Func f){
		this(f.func);
		this.args = f.args;
		this.fieldFunc = f.fieldFunc;
	}
	
	public Func(Func f, boolean fieldFunc){
		this(f);
		this.fieldFunc = fieldFunc;
	}
	
	public void setPolyVariant(FunctionDef polyVariant){
		this.polyVariant = polyVariant;
	}
	
	public String getFullName(){
		return fullName;
	}
	
	public FunctionDef getPolyVariant(){
		return polyVariant;
	}
	
	public boolean isFieldFunc(){
		return fieldFunc;
	}
	
	public FuncArg getArgs() {
		return args;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getPrefixName(){
		return prefix;
	}
	
	public Term getFunc(){
		return func;
	}


	@Override
	public String toString() {
		// A Name callee prints as its text and any other callee is parenthesized, so max with args
		// a, b gives max( a, b ).
		String app = func instanceof Name ? ((Name)func).getValue() : "(" + func + ")";
		return args == null ? app + "( )" : app + "( " + args +" )";
	}

	public FunctionType lookupType(){
		return null;
	}
	
	public FunctionDef lookupFunction(){
		return null;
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
