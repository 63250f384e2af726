/*
 * A singly linked list of arbitrary ASL values, built on SinglyLinkedList with build and
 * buildEmpty overridden so the nodes the base class creates are VList instances. Its list type is
 * worked out from the head element and kept in a field between calls. It exposes head and tail as
 * named members, and it prints and compares element by element.
 */
package com.qualara.ae.asl.values;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.MemberAware;
import com.qualara.ae.asl.compiler.ValueTypeComputer;
import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.SinglyLinkedList;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class VList extends SinglyLinkedList<Object> implements MemberAware, Iterable<Object> {
	/**
	 * Shared starting type, a list of Nothing, held by every new instance until getType sees a
	 * non-null head.
	 */
	private static final ListType LTYPE = new ListType(NothingType.get());
	
	// when the list is empty, this is its type
	private ListType listType = LTYPE;
	
	public VList() {
		super();
	}
	
	public VList(Object head, VList tail) {
		super(head, tail);
	}
	
	public VList(Object...values) {
		super(values);
	}
	
	public VList(Collection<Object> values) {
		// Builds a separate list and copies its node fields into this instance, since a
		// constructor cannot hand back another object.
		VList list = make(new ArrayList<Object>(values));
		this.first = list.first;
		this.rest = list.rest;
		this.len   = list.len;
		// no type calculation required, we clobbered a new list instance into ourself...
	}
	
	private VList make(List<Object> values) {
		VList result = buildEmpty();
		if (!values.isEmpty()) {
			// Walks from the last value back to the first so each build prepends; for [a, b, c] it
			// makes c, then b on top, then a at the head, keeping the original order.
			for (int pos = values.size() - 1; pos >= 0; pos--) {
				result = build(values.get(pos), result);
			}
		}
		return result;
	}
	
	@Override
	protected VList build(Object head, SinglyLinkedList<Object> tail) {
		// The base class must only pass tails it built through these methods; any other
		// SinglyLinkedList fails this cast.
		return new VList(head, (VList) tail);
	}

	/**
	 * Compute a new, empty list
	 */
	@Override
	protected VList buildEmpty() {
		return new VList();
	}

	/**
	 * Get the list type. Compute the type of the value list. If list is empty, the
	 * type is a list of "Nothing", the "bottom" type.
	 * @return the list type
	 */
	public ListType getType() {
		// Only the head decides the type; when head() gives null, the type stored by an earlier
		// call is returned unchanged, at first a list of Nothing.
		Object head = head();
		if (head != null) {			
			listType = buildType(head);
		}
		return listType;
	}
	
	private ListType buildType(Object h) {			
			Type t = ValueTypeComputer.valueToType(h);
			// The head's type is checked against the element type kept from the previous call: on
			// the first call that is Nothing, so the head's own type is taken; if a later head's
			// type is not a supertype of the kept one, the result falls back to a list of Any.
			if (listType.getElemType().isSubTypeOf(t)) {
				return new ListType(t);
			} else {
				return new ListType(AnyType.get());  // incompatible
			}
	}
	

	public boolean hasMember(String name) {
		// Only the names head and tail are members; getMember throws an evaluation exception for
		// any other name.
		return "head".equals(name) || "tail".equals(name);
	}
	
	public Object getMember(String name) {
		if ("head".equals(name)) {
			return head();
		} else if ("tail".equals(name)) {
			return tail();
		} else {
			throw new EvaluationException(
				new LocMsg(AslCompilerMessages.MEMBER_NOT_FOUND, new Object[]{name}));
		}
	}
	
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[ ");
		if (!isEmpty()) {
			sb.append(toString(this));
		}
		sb.append(" ]");
		return sb.toString();
	}
	
	private String toString(VList list) {
		String s = "";
		if (!list.isEmpty()) {
			Object head = list.head();					// single linked list
			SinglyLinkedList<Object> tail = list.tail();
			// Formats one element, null as _, strings in double quotes and characters in single
			// quotes, then recurses on the tail; a list of 1, "a" and null prints as [ 1, "a", _
			// ].
			if (head == null) s = "_";
			else if (head instanceof String) {
				s = "\"" + head + "\"";
			} else if (head instanceof Character) {
				s = "'" + head + "'";
			} else {
				s = head.toString();
			}
			if (!tail.isEmpty()) {
				s += ", " + toString((VList) tail);
			}
		}
		return s;
	}
	
	public boolean equals(Object other) {
		if (other == null || !(other instanceof VList)) return false;
		VList vOther = (VList) other;
		// Lengths are compared first so the paired iterators below run out together; elements are
		// then matched in order with Objects.equals, which treats two nulls as equal.
		if (vOther.size() != len) return false;
		Iterator<Object> thisIt = iterator();
		Iterator<Object> thatIt = vOther.iterator();
		while (thisIt.hasNext()) {
			if (!Objects.equals(thisIt.next(), thatIt.next())) {
				return false;
			}
		}
		return true;		
	}
}
