package com.qualara.vis.specification.data;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.format.FormatSpecification;

/**
 * A variable read from a column (sourceName) of a user source; it stands inside the
 * &lt;userSource&gt; it reads from.
 */
public class SourceVariableSpecification extends VariableSpecification {

	public void setCategorical(boolean categorical) {
		// Always stores "true" or "false", never leaves the attribute unset.
		setAttribute("categorical", String.valueOf(categorical));
	}

	/** A copy of the variable and its attributes, standing in no specification. */
	@Override
	public SourceVariableSpecification clone() {
		// Attributes and text only: children such as the format are not copied, and the copy has
		// no parent.
		SourceVariableSpecification copy = new SourceVariableSpecification();
		for (String name : getAttributeNames()) {
			copy.setAttribute(name, getAttribute(name));
		}
		copy.setText(getText());
		return copy;
	}

	public String getSourceName() {
		return getAttribute("sourceName");
	}

	public void setSourceName(String sourceName) {
		setAttribute("sourceName", sourceName);
	}

	/** The pattern of date values given as text, or null. */
	public String getInputDateFormatPattern() {
		// Attribute dateFormat, not named like the getter.
		return getAttribute("dateFormat");
	}

	/** The data source that holds the variable; null if the variable stands outside one. */
	public DataSpecification getSource() {
		// Only the direct parent counts. getSource accepts any data source, while getUserSource
		// accepts only a user source.
		return getParent() instanceof DataSpecification ? (DataSpecification) getParent() : null;
	}

	/** The user source that holds the variable; null if the variable stands outside one. */
	public UserSourceSpecification getUserSource() {
		return getParent() instanceof UserSourceSpecification ? (UserSourceSpecification) getParent() : null;
	}

	/** The format the variable's values are shown in (its &lt;format&gt; child), or null. */
	public FormatSpecification getDisplayFormatChild() {
		// The first format among direct children wins.
		for (AbstractSpecification child : getChildren()) {
			if (child instanceof FormatSpecification) {
				return (FormatSpecification) child;
			}
		}
		return null;
	}
}
