/*
 * Implements sortList(list)(predicate). apply captures the list and returns a function that takes
 * a curried comparison predicate, copies the list into an ArrayList and sorts that copy with
 * Collections.sort. The comparator asks the predicate in both directions, so the predicate only
 * has to answer whether its first argument goes before its second. The result is a new VList, and
 * the input list is only iterated.
 */
package com.qualara.ae.aslfunctions.list;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.values.VList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SortList extends FunctionDef implements Polymorphic {

	private TypeParam t = new TypeParam("T");
	private FunctionType returnType = new FunctionType(new FunctionType(t, new FunctionType(t, BooleanType.get())),
			new ListType(t));
	private final FunctionType DEFAULT_FUNCTION_TYPE = new FunctionType(new ListType(t), returnType);

	@Override
	public FunctionType getType() {
		return DEFAULT_FUNCTION_TYPE;
	}

	@Override
	public Object apply(Object value) throws EvaluationException {
		final VList list = (VList) value;
		return new FunctionDef() {
			@Override
			public FunctionType getType() {
				return returnType;
			}

			@Override
			public Object apply(Object value) throws EvaluationException {
				final FunctionDef f = (FunctionDef) value;
				// A null list or null predicate gives null; the cast above does not fail on null.
				if (list == null || value == null)
					return null;
				ArrayList<Object> fullList = new ArrayList<Object>();
				for (Object listElem : list)
					fullList.add(listElem);
				try {
					// The comparator returns -1 if f(a)(b) is true, otherwise 1 if f(b)(a) is
					// true, otherwise 0, and a null answer counts as false; with less-than,
					// compare(3,5) is -1, compare(5,3) is 1, and compare(4,4) is 0.
					Collections.sort(fullList, new Comparator<Object>() {
						@Override
						public int compare(Object object1, Object object2) {
							FunctionDef nestedFunc = (FunctionDef) f.apply(object1);
							Boolean compareResult = (Boolean) nestedFunc.apply(object2);
							if (compareResult != null && compareResult == true)
								return -1;
							FunctionDef nestedFunc2 = (FunctionDef) f.apply(object2);
							Boolean compareResult2 = (Boolean) nestedFunc2.apply(object1);
							if (compareResult2 != null && compareResult2 == true)
								return 1;
							return 0;
						}
					});
				} catch (IllegalArgumentException iae) {
					// "Comparison method violates it's general contract"
					// ignore and keep partial result
				}
				return new VList(fullList);
			}

		};
	}

	@Override
	public String getName() {
		return "sortList";
	}

	@Override
	public FunctionDef buildWithArgTypes(Type... argTypes) {
		// Holds no per-type state, so each build just returns a fresh instance.
		return new SortList();
	}

}
