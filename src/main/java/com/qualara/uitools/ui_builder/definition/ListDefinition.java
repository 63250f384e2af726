package com.qualara.uitools.ui_builder.definition;

import java.util.ArrayList;
import java.util.List;

/** A list of items to pick from (a combo box or a list box): each item's label, syntax and whether it is picked at the start. */
public class ListDefinition extends PanelElementDefinition
{
	/** One item of the list. */
	public static class ListItem
	{
		private String mLabel;
		private String mSyntax;
		/**
		 * Several items may be marked as default; nothing here limits that.
		 */
		private boolean mDefault;

		public ListItem(String label, String syntax, boolean isDefault)
		{
			mLabel = (label == null) ? "" : label;
			mSyntax = (syntax == null) ? "" : syntax;
			mDefault = isDefault;
		}

		public String getLabel()
		{
			return mLabel;
		}

		public String getSyntax()
		{
			return mSyntax;
		}

		public boolean isDefault()
		{
			return mDefault;
		}
	}

	/**
	 * The live list; items keep the order they are added in.
	 */
	private final List<ListItem> mItems = new ArrayList<ListItem>();

	public List<ListItem> getItems()
	{
		return mItems;
	}
}
