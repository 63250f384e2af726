package com.qualara.ac.paramregresmodel.base;

import com.qualara.analyticframework.api.parameters.ParamValue;

import java.util.Iterator;
import java.util.List;

/**
 * Lets a list be walked with for-each loops. Each iterator keeps its own cursor and reads the
 * shared list live, and remove does nothing. Calling next past the end fails inside content.get.
 */
public class IterableParamValues implements Iterable<ParamValue> {
	private List<ParamValue> content = null;
	public IterableParamValues(List<ParamValue> content) {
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
				ParamValue val = content.get(ind);
				ind ++;
				return val;
			}

			@Override
			public void remove() {
				
			}
		};
	}

}
