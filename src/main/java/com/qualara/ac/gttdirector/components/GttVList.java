/*
 * A VList subclass whose build hooks return GttVList, so lists assembled through make or the
 * inherited builder methods keep this type. The varargs and collection constructors assemble a
 * temporary list and copy its first, rest and len fields into the new instance. Equality and
 * hashing are element-wise and null-aware, and toString quotes strings and characters.
 */
package com.qualara.ac.gttdirector.components;

import com.qualara.ae.asl.values.VList;
import com.qualara.utilities.functional.SinglyLinkedList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GttVList extends VList {
	public GttVList() {
		super();
	}
    
    /**
     * Prepends head to tail. A two-argument call whose second argument is a GttVList selects this
     * constructor rather than the varargs one.
     */
    public GttVList(Object head, GttVList tail) {
        super(head,tail);
    }
    
    public GttVList(Object... values) {
        GttVList list = make(Arrays.asList(values));
        first = list.head();
        rest = list.tail();
        len = list.size();
    }
    
    /**
     * Copies the collection into an ArrayList so make can index it from the end; element order
     * follows the collection's iterator.
     */
    public GttVList(Collection<Object> values) {
        GttVList list = make(new ArrayList<Object>(values));
        first = list.head();
        rest = list.tail();
        len = list.size();
    }
    
    @Override
    protected GttVList build(Object head, SinglyLinkedList<Object> tail) {
        return new GttVList(head, (GttVList)tail);
    }
    
    @Override
    protected GttVList buildEmpty() {
        return new GttVList();
    }

    /**
     * Builds from the last value to the first so that each build prepends. For example, [a, b, c]
     * goes empty, (c), (b c), (a b c), which keeps the input order.
     */
    private GttVList make(List<Object> values) {
        GttVList ret = buildEmpty();
        if (!values.isEmpty()) {
            for (int pos = values.size() - 1; pos >= 0; pos--) {
                ret = build(values.get(pos), ret); 
            }
        }
        return ret;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        GttVList other = (GttVList) obj;
        // Comparing len first lets the loop below stop when either iterator ends, without checking
        // whether the other also ended.
        if (this.len != other.len)
            return false;

        Iterator<?> thisIter = this.iterator();
        Iterator<?> otherIter = other.iterator();
        
        while(thisIter.hasNext() && otherIter.hasNext()) {
            Object thisItem = thisIter.next();
            Object otherItem = otherIter.next();
            
            if (thisItem == null) {
                if (otherItem != null) {
                    return false;
                }
            } else if (!thisItem.equals(otherItem)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        Iterator<Object> iter = iterator();
        while(iter.hasNext()) {
            Object item = iter.next();
            // Uses the same 31-based formula as java.util.List.hashCode, so lists that are equal,
            // and so have equal elements, hash the same.
            result = prime * result + ((item == null) ? 0 : item.hashCode());
        }
        return result;
    }
    
    /**
     * For example, a list of 1, "x", null and 'c' prints as [ 1, "x", _, 'c' ], and an empty list
     * prints as "[  ]" with two spaces.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ ");
        if (!isEmpty()) {
            Iterator<Object> iter = iterator();
            int i = 0;
            while(iter.hasNext()) {
                Object item = iter.next();
                String s = "";
                if (item == null) {
                    s = "_";
                } else if (item instanceof String) {
                    s = "\"" + item + "\"";
                } else if (item instanceof Character) {
                    s = "'" + item + "'";
                } else {
                    s = item.toString();
                }
                if (i==0) {
                    sb.append(s);
                } else {
                    sb.append(", ").append(s);
                }
                i++;
            }
        }
        sb.append(" ]");
        return sb.toString();
    }
}
