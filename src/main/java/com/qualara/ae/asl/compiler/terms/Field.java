/*
 * Represents access to a member of a parent term, where the member can be a name, a quoted string,
 * a function call, an integer or another Field for chained access. The constructor notes whether
 * the member was quoted, and getFieldName and asString read the member back by its kind.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;
import com.qualara.ae.asl.interpreter.EvalVisitor;
import com.qualara.utilities.strings.StringUtils;

public class Field extends Term implements TypeVisitable {

	private Term parent;
	private Term field;	
	private boolean isQuoted;
	
	public Field(Term parent, Term field) {
		this.parent = parent;
		this.field = field;
		if (field instanceof Str){
			isQuoted = true;
		} else if (field instanceof Func){
			this.field = new Func((Func)field, true);
		}
	}
		
	public boolean isQuoted(){
		return isQuoted;
	}

	public Term getParent(){
		return parent;
	}
	
	public Name getFieldName(){
		if (field instanceof Name) return (Name)field;
		if (field instanceof Func) return new Name(((Func)field).getName());
		if (field instanceof Str) return new Name(((Str)field).getValue());
		if (field instanceof Int) return new Name("" + ((Int)field).getValue());
		// For a nested Field only a Name parent counts as the field name; any other kind returns
		// null.
		if (field instanceof Field){
			Field f = (Field)field;
			Term p = f.getParent();
			if (p instanceof Name){
				return (Name)p;
			}
		}
		
		return null;
	}
	
	@Override
	public String getName() {
		return "field";
	}

	public Term getField() {
		return field;
	}

	@Override
	public String toString() {
		return asString(this);
	}

	/**
	 * Chained fields recurse into the member, and Name members are escaped and quoted, so parent p
	 * with member Name b prints as p."b".
	 */
	public String asString(Field f){
		String res = f.parent.toString();
		if (f.field instanceof Field){
			res += "." + asString((Field)f.field);
		} else if (f.field instanceof Name){
			String name = ((Name)f.field).getValue();
			res += ".\"" + StringUtils.escapeChars(name) + '"'; 
		}
		else {
			res += "." + f.field.toString();		
		}
		return res;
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
