package com.qualara.ac.acpmml.common.function;

/**
 * {@link BuiltInFunctionType} is the type enum and convert class for built-in
 * function name to type.
 */
@SuppressWarnings("nls")
public enum BuiltInFunctionType {
	Unknown,
	Add,
	Substract,
	Multiply,
	Divide,
	Min,
	Max,
	Sum,
	Avg,
	Median,
	Product,
	Log10,
	Ln,
	Sqrt,
	Abs,
	Exp,
	Pow,
	Threshold,
	Floor,
	Ceil,
	Round,
	IsMissing,
	IsNotMissing,
	Equal,
	NotEqual,
	LessThan,
	LessOrEqual,
	GreaterThan,
	GreaterOrEqual,
	And,
	Or,
	Not,
	IsIn,
	IsNotIn,
	If,
	Uppercase,
	Lowercase,
	Substring,
	TrimBlanks,
	Concat,
	Replace,
	Matches,
	FormatNumber,
	FormatDatetime,
	DateDaysSinceYear,
	DateSecondsSinceYear,
	DateSecondsSinceMidnight;

	/**
	 * This method converts a string function name to type(case-insensitive).
	 * 
	 * @param typeStr
	 *            string function name to convert
	 * 
	 * @return converted type
	 */
	public static BuiltInFunctionType fromString(String typeStr) {
		// Enum names are matched first, ignoring case, so "ADD" and "add" both give Add; a null
		// name throws here rather than giving Unknown.
		for (BuiltInFunctionType type : values()) {
			if (0 == type.name().compareToIgnoreCase(typeStr)) {
				return type;
			}
		}

		// code below for the operator not for function
		if (typeStr.equals("+")) {
			return Add;
		} else if (typeStr.equals("-")) {
			return Substract;
		} else if (typeStr.equals("*")) {
			return Multiply;
		} else if (typeStr.equals("/")) {
			return Divide;
		}

		return Unknown;
	}

	@Override
	public String toString() {
		// Lower-cases only the first letter, so IsMissing prints as "isMissing" and round-trips
		// through fromString.
		String result = super.toString();
		String prefix = result.substring(0, 1);
		result = prefix.toLowerCase().concat(result.substring(1, result.length()));
		// The arithmetic types print as their operator symbols instead, so fromString("+") and
		// Add.toString() agree.
		switch (this) {
		case Add:
			result = "+";
			break;
		case Substract:
			result = "-";
			break;
		case Multiply:
			result = "*";
			break;
		case Divide:
			result = "/";
			break;
		default:
			break;
		}
		return result;
	}
}
