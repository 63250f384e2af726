package com.qualara.ae.pcs.autodetection.utils;

import com.qualara.ae.asl.values.VList;
import com.qualara.utilities.functional.SinglyLinkedList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class creates an instance for VList
 */
public class VList2 extends VList {

    /**
     * Creates an empty {@link VList2}.
     */
    public VList2() {
        super();
    }

    /**
     * Constructor of {@link VList2} object
     *
     * @param head  A {@link Object} serves as a head of linked list
     * @param tail  {@link VList2} object as tail of linked list
     */
    public VList2(Object head, VList2 tail) {
        super(head, tail);
    }

    /**
     * Constructor of {@link VList2} object
     *
     * @param values A values of {@link Object}
     */
    public VList2(Object... values){
        // Builds a temporary list and copies its fields, since a constructor cannot return the
        // list that make produces.
        VList2 list = make(Arrays.asList(values));
        this.first = list.head();
        this.rest = list.tail();
        this.len = list.size();
    }

    /**
     * Constructor of {@link VList2} object
     *
     * @param values Collection of {@link Object}
     */
    public VList2(Collection<Object> values){
        // Copies the collection into an ArrayList first so make can index it by position.
        VList2 list = make(new ArrayList<Object>(values));
        this.first = list.head();
        this.rest = list.tail();
        this.len = list.size();
    }

    /**
     * Override method of {@link VList} class, into <code>VList2</code> class.
     *
     * @param head      head object of current list
     * @param tail      tail list
     * @return VList2
     */
    @Override
    protected VList2 build(Object head, SinglyLinkedList<Object> tail){
        // The cast holds only while every tail in this list is a VList2, which make and the
        // constructors keep.
        return new VList2(head, (VList2) tail);
    }

    /**
     * Build
     * @see com.qualara.ae.asl.values.VList#buildEmpty()
     *
     * @return VList2
     */
    @Override
    protected VList2 buildEmpty(){
        return new VList2();
    }

    /**
     * Make building list from a list
     *
     * @param values    A conversion of {@link Object} to convert values ({@link List}<{@link Object}>) into {@link VList2}
     * @return          Converted of values ({@link VList2})
     */
    private VList2 make(List<Object> values){
        VList2 ret = buildEmpty();
        if(!values.isEmpty()){
            // Walks backwards because build prepends, so values [a, b, c] become a -> b -> c in
            // the original order.
            for(int pos = values.size() - 1 ; pos >= 0 ; pos--){
                ret = build(values.get(pos), ret);
            }
        }
        return ret;
    }

    /**
     * Equals objects
     *
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj){

        if(this == obj){
            return true;
        }
        if(obj == null){
            return false;
        }
        // Exact class match rather than instanceof, so a VList2 never equals a plain VList or a
        // subclass.
        if(getClass() != obj.getClass()){
            return false;
        }
        VList2 other = (VList2) obj;
        // Comparing lengths first lets the loop stop when either iterator ends, as both then end
        // together.
        if(this.len != other.len){
            return false;
        }
        Iterator<?> thisIter = this.iterator();
        Iterator<?> otherIter = other.iterator();
        while(thisIter.hasNext() && otherIter.hasNext()){
            Object thisItem = thisIter.next();
            Object otherItem = otherIter.next();
            // Null items compare equal only to null, so lists may hold nulls.
            if(thisItem == null){
                if(otherItem != null){
                    return false;
                }
            }
            else if(! thisItem.equals(otherItem)){
                return false;
            }
        }
        return true;
    }

    /**
     * Gets a hash code for this object
     *
     * @return  The hash code for this object
     */
    @Override
    public int hashCode(){
        final int prime = 31;
        int result = 1;
        Iterator<Object> iter = this.iterator();
        Object item;
        while(iter.hasNext()){
            item = iter.next();
            // Same scheme as List.hashCode: for [1, 2] this gives 31 * (31 * 1 + 1) + 2 = 994, and
            // equal lists hash equal.
            result = prime * result + (item == null ? 0 : item.hashCode());
        }
        return result;
    }

    /**
     * Get string to display
     *
     * @return String
     */
    @SuppressWarnings("boxing")
    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("[ ");
        if( ! isEmpty()){
            Iterator<Object> iter = iterator();
            Object item;
            int i = 0;
            while(iter.hasNext()){
                item = iter.next();
                String s = "";
                if(item == null) {
                    // An underscore stands for a null item so it is not confused with the string
                    // "null".
                    s = "_" ;
                }
                else if(item instanceof String) {
                    // Strings and characters are quoted so they differ from numbers or symbols
                    // with the same text, e.g. "1" versus 1.
                    s = "\"" + item + "\"";
                }
                else if(item instanceof Character){
                    s = "'" + item + "'";
                }
                else{
                    s = item.toString ();
                }
                // The separator goes before every item but the first, so [a, b] prints as [ "a",
                // "b" ].
                if(i == 0) {
                    sb.append (s);
                }
                else {
                    sb.append (", ").append (s) ;
                }
                i++;
            }
        }
        sb.append(" ]");
        return sb.toString();
    }
}
