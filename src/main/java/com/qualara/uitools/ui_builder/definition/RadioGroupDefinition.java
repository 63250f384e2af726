/*
 * Keeps a radio group's buttons in the order they were added, reached by index from 0 to
 * radioItemCount() minus one.
 */
package com.qualara.uitools.ui_builder.definition;

import java.util.ArrayList;
import java.util.List;

/** A group of radio buttons, of which one is chosen. */
public class RadioGroupDefinition extends PanelElementDefinition
{
	private final List<RadioItemDefinition> mItems = new ArrayList<RadioItemDefinition>();

	public int radioItemCount()
	{
		return mItems.size();
	}

	public RadioItemDefinition getRadioItem(int index)
	{
		return mItems.get(index);
	}

	public void addRadioItem(RadioItemDefinition item)
	{
		mItems.add(item);
	}

	/**
	 * Removes by position; later buttons shift down one place, and an index out of range throws
	 * IndexOutOfBoundsException.
	 */
	public void removeRadioItem(int index)
	{
		mItems.remove(index);
	}
}
