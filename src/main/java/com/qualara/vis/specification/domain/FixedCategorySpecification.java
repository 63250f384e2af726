package com.qualara.vis.specification.domain;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * Categories of a categorical domain given by value (its text, one category a line); the remove
 * attribute marks categories to leave out.
 */
public class FixedCategorySpecification extends AbstractSpecification {

	/** Whether the categories are removed from the domain; FALSE when unset. */
	public Boolean getRemove() {
		// Never null: unset gives FALSE.
		return Boolean.valueOf(Boolean.TRUE.equals(getBooleanAttribute("remove")));
	}

	/** The categories: the text, one category a line; none when empty. */
	public String[] getCategories() {
		String text = getText();
		if (text == null || text.length() == 0) {
			return new String[0];
		}
		// Also drops a \r before each \n, and split drops trailing empty lines, e.g. "a\r\nb\n"
		// gives [a, b].
		return text.split("\r?\n");
	}
}
