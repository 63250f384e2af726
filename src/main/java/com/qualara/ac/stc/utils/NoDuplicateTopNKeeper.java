/*
 * Makes a TopNKeeper ignore values equal, by equals, to one already held, scanning getAll on each
 * update.
 */
package com.qualara.ac.stc.utils;

import com.qualara.ac.acmath.util.TopNKeeper;

import java.util.Comparator;
import java.util.List;

public class NoDuplicateTopNKeeper<T> extends TopNKeeper<T>{
	public NoDuplicateTopNKeeper(int n, Comparator<T> comparator) {
		super(n, comparator);
	}

	@Override
	public void update(T value) {
		List<T> list = getAll();
		for (T t : list) {
			if(t.equals(value)){
				return;
			}
		}
		super.update(value);
	}

}
