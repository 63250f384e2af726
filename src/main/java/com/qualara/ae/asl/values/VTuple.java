/*
 * A fixed-length ASL tuple value keeping its elements in a private array that a constructor fills
 * once. Elements are reached by position, either as an int or as a member name turned into an
 * index, and the tuple type is computed from the element values on first request and cached.
 * Equality and hash code both work element by element over the array, and the string form quotes
 * strings and characters.
 */
package com.qualara.ae.asl.values;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.MemberAware;
import com.qualara.ae.asl.compiler.ValueTypeComputer;
import com.qualara.ae.asl.compiler.types.TupleType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.strings.StringUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

/**
 * An ASL tuple, in accordance with its type
 */
public class VTuple implements MemberAware, Iterable<Object> {
	
	private Object fields[];
	/**
	 * Cached by getType; it stays valid because the array is not replaced after construction.
	 */
	private TupleType tupleType;
   
	public VTuple(Object ...values) {
		fields = new Object[values.length];
		// Copies the varargs array so later changes to the caller's array do not reach the tuple.
		System.arraycopy(values, 0, fields, 0, fields.length);
	}
	
	/**
	 * Create the tuple from a collection of values
	 * @param values
	 */
	public VTuple(Collection<? extends Object> values) {
		// Size is read once and exactly that many elements are taken from the iterator, in
		// iteration order.
		int size = values.size();
		fields = new Object[size];
		Iterator<? extends Object> it = values.iterator();
		for (int i = 0; i < size; ++i) {
			Object value = it.next();
			fields[i] = value;
		}
	}
	
	/**
	 * Compute the type (lazily)
	 * @return the tuple type
	 */
	public TupleType getType() {
		if (tupleType == null) {
			Type types[] = new Type[fields.length];
			for (int i = 0; i < types.length; i++) {
				types[i] = ValueTypeComputer.valueToType(fields[i]);
			}
			tupleType = new TupleType(types);
		}
		return tupleType;
	}
	
	public int getLength() {
		return fields.length;
	}
	
	public boolean hasMember(String name) {		
		// The -1 fallback fails the range check, so a name that gives no valid index counts as
		// missing; for a three-element tuple "1" is a member and "3" is not.
		return hasMember(StringUtils.toInt(name, -1));
	}
	
	public boolean hasMember(int pos) {
		if (pos < 0 || pos >= fields.length) {
			return false;
		}
		return true;
	}

	public Object getMember(String name) {		
		return getMember(StringUtils.toInt(name, -1));
	}
	
	public Object getMember(int pos) {
		if (0 <= pos && pos < fields.length) {
			return fields[pos];
		} else {
			throw new EvaluationException(
				new LocMsg(AslCompilerMessages.MEMBER_NOT_FOUND, new Object[]{"" + pos}));
		}
	}
	
	public boolean equals(Object o) {
		if (o instanceof VTuple) {
			VTuple right = (VTuple) o;
			if (fields.length != right.fields.length) 
				return false;
			for (int i = 0; i < fields.length; i++) {
				if (! Objects.equals(fields[i], right.fields[i])) 
					return false;
			}
			return true;
		} else {
			return false;
		}		
	}
	
	public int hashCode() {
		// Built from the same elements that equals compares, so equal tuples get equal hash codes.
		return Arrays.hashCode(fields);		
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		sb.append("( ");
		for (Object o : fields) {
			if (i > 0) {
				sb.append(", ");       // comma separated
			}
			String s = null;
			// A tuple of 1, "a" and null prints as ( 1, "a", _ ).
			if (o == null) s = "_";
			else if (o instanceof String) {
				s = "\"" + o + "\"";
			} else if (o instanceof Character) {
				s = "'" + o + "'";
			} else {
				s = o.toString();
			}
			sb.append("" + s);
			i++;
		}
		sb.append(" )");
		return sb.toString();
	}

	/**
	 * Will iterate over all values
	 */
	@Override
	public Iterator<Object> iterator() {
		return new Iterator<Object>() {			
			int pos = 0;
			@Override
			public boolean hasNext() {				 
				return pos < fields.length;
			}

			@Override
			public Object next() {
				// Past the end this returns null instead of throwing, so callers rely on hasNext;
				// remove leaves the tuple unchanged.
				if (pos >= fields.length) return null;
				Object v = fields[pos];
				++pos;
				return v;
			}

			@Override
			public void remove() {
				// no op
			}			
		};
	}
}
