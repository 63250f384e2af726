package com.qualara.uitools.ui_builder.definition;

import java.util.EnumSet;
import java.util.Set;

/** A list of the data set's variables: which kinds of variable it shows. */
public class VarListDefinition extends PanelElementDefinition
{
	/** The kinds of variable a list can be limited to. */
	public enum VarFilter
	{
		string,
		numeric,
		date,
		nominal,
		ordinal,
		scale
	}

	/**
	 * The getter hands out this set itself, so callers narrow the filter by removing kinds from
	 * it.
	 */
	private final Set<VarFilter> mFilters = EnumSet.allOf(VarFilter.class);

	/** The kinds shown; all by default. */
	public Set<VarFilter> getVarFilters()
	{
		return mFilters;
	}
}
