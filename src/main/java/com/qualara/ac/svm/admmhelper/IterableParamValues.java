/*
 * Exposes a List of ParamValue as an Iterable, so ListParamValue can consume it. Each iterator()
 * call starts a new cursor at index 0, and that cursor reads the list as it is at each step.
 */
package com.qualara.ac.svm.admmhelper;

import com.qualara.analyticframework.api.parameters.ParamValue;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * A helper to transfer ParamValue list.
 *
 */
public class IterableParamValues implements Iterable<ParamValue>{
    private List<ParamValue> content = null;
    
    public IterableParamValues(List<ParamValue> content) {
        super();
        this.content = content;
    }

    @Override
    public Iterator<ParamValue> iterator() {
        return new Iterator<ParamValue>() {

            private int ind = 0;
            
            @Override
            public boolean hasNext() {
                return ind < content.size();
            }

            @Override
            public ParamValue next() {
                // Has no bounds check of its own; calling it past the end fails inside List.get.
                ParamValue val = content.get(ind);
                ind++;
                return val;
            }

            @Override
            public void remove() {
                // Does nothing.
            }
        };
    }

}
