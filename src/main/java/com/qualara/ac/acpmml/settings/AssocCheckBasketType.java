package com.qualara.ac.acpmml.settings;

public enum AssocCheckBasketType {
	IsOutsideBasket("isOutsideBasket"),
	IsInsideBasket("isInsideBasket"),
	NotCheckBasket("notCheckBasket");
	
	String value;
	
	AssocCheckBasketType(String value) {
		this.value = value;
	}
	
	/**
	 * Returns the constant with the given setting value, or IsOutsideBasket if none matches.
	 **/
	public static AssocCheckBasketType fromString(String val) {
		// Matches the lower-camel setting value, not the constant name, so "IsInsideBasket" yields
		// the default; a null argument also yields the default.
		for (AssocCheckBasketType type : values())
			if (type.value.equals(val))
				return type;
		
		return IsOutsideBasket;
	}
	
	/**
	 * Returns the setting values of all constants.
	 **/
	public static String[] valueBounds() {
		final AssocCheckBasketType[] VALUES = values();
		String[] values = new String[VALUES.length];
		
		// The result keeps declaration order, so reordering the constants changes the order
		// callers see.
		for (int i=0; i<VALUES.length; i++) {
			values[i] = VALUES[i].value;
		}
		
		return values;
	}
}
