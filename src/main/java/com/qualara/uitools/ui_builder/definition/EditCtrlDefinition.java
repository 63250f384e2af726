package com.qualara.uitools.ui_builder.definition;

/**
 * A text or number field: what it accepts (any text, a variable name, an integer or a number),
 * its default value and, for numbers, the least and greatest value it takes (NaN: no limit).
 */
public class EditCtrlDefinition extends PanelElementDefinition
{
	public enum ParseType
	{
		string,
		variableName,
		integer,
		number
	}

	/**
	 * Accepts any text unless set.
	 */
	private ParseType mParseType = ParseType.string;
	private String mDefaultValue = "";
	/**
	 * NaN means no bound. Test with Double.isNaN, since NaN == NaN is false.
	 */
	private double mMinValue = Double.NaN;
	private double mMaxValue = Double.NaN;

	public ParseType getParseType()
	{
		return mParseType;
	}

	public void setParseType(ParseType parseType)
	{
		mParseType = parseType;
	}

	public String getDefaultValue()
	{
		return mDefaultValue;
	}

	public void setDefaultValue(String defaultValue)
	{
		mDefaultValue = (defaultValue == null) ? "" : defaultValue;
	}

	public double getMinValue()
	{
		return mMinValue;
	}

	public void setMinValue(double minValue)
	{
		mMinValue = minValue;
	}

	public double getMaxValue()
	{
		return mMaxValue;
	}

	public void setMaxValue(double maxValue)
	{
		mMaxValue = maxValue;
	}
}
