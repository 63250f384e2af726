/*
 * Folds a list of Booleans left to right into one three-valued conjunction, where null means
 * unknown unless ParamUtils.treatNullAsFalse() turns it into false.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.util.ParamUtils;
import com.qualara.ae.asl.values.VList;

import java.util.Iterator;

/**
 * The 'and' function.
 * 
 * 
 */
public class AndFunc extends BoolFunc {
	@Override
	public String getName() {
		return "and";
	}

	@Override
	protected Boolean applyBool(VList args) {
		if (args == null) {
			return null;
		}
		// An empty list gives false under null-as-false and null otherwise; a one-element list
		// returns its head unchanged, even a null, because calculate is never reached.
		if (ParamUtils.treatNullAsFalse() && args.isEmpty()) {
			return false;
		}
		if (!ParamUtils.treatNullAsFalse() && args.isEmpty()) {
			return null;
		}
		Boolean arg1 = (Boolean) args.head();
		Iterator<Object> it = args.tail().iterator();
		while (it.hasNext()) {
			Boolean arg2 = (Boolean) it.next();
			arg1 = calculate(arg1, arg2);
		}
		return arg1;
	}

	private Boolean calculate(Boolean arg1, Boolean arg2) {
		if (ParamUtils.treatNullAsFalse()) {
			arg1 = (arg1 == null) ? false : arg1.booleanValue();
			arg2 = (arg2 == null) ? false : arg2.booleanValue();
		} else {
			// Without null-as-false, false beats null but true with null stays null, so (true,
			// null, false) folds to null and then to false.
			if (arg1 == null && arg2 == null) {
				return null;
			} else if (arg1 == null) {
				return arg2.booleanValue() ? null : Boolean.valueOf(false);
			} else if (arg2 == null) {
				return arg1.booleanValue() ? null : Boolean.valueOf(false);
			}
		}
		return arg1 && arg2;
	}
}
