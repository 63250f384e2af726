package com.qualara.uitools.ui_builder.definition;

import java.util.ArrayList;
import java.util.List;

/** A panel of a custom dialog, or a group of controls inside one: its controls in order. */
public class PanelDefinition extends PanelElementDefinition
{
	private final List<PanelElementDefinition> mElements = new ArrayList<PanelElementDefinition>();

	public int getElementCount()
	{
		return mElements.size();
	}

	public PanelElementDefinition getPanelElement(int index)
	{
		// Throws IndexOutOfBoundsException outside 0 to getElementCount() - 1.
		return mElements.get(index);
	}

	public void addPanelElement(PanelElementDefinition element)
	{
		mElements.add(element);
	}

	public void removePanelElement(PanelElementDefinition element)
	{
		// Removes the first element equal to the argument; an element that is absent leaves the
		// panel unchanged.
		mElements.remove(element);
	}
}
