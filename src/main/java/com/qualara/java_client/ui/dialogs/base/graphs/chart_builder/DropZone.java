package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.IPropEnum.ZoneType;

import java.util.Vector;

/**
 * A drop zone of the chart canvas: the variables dropped on it, whether it takes the dependent
 * variables (whose statistic the element shows) and whether its groups are told apart by color
 * (else by pattern or shape).
 */
public class DropZone {
	private final ZoneType mZoneType;
	private final boolean mDependentVarZone;
	private final Vector<ISpssVariable> mVariables = new Vector<ISpssVariable>();
	/**
	 * Zones start out styled by color.
	 */
	private boolean mUsesColorStyling = true;

	public DropZone(ZoneType zoneType, boolean dependentVarZone) {
		mZoneType = zoneType;
		mDependentVarZone = dependentVarZone;
	}

	public ZoneType getZoneType() {
		return mZoneType;
	}

	public boolean isDependentVarZone() {
		return mDependentVarZone;
	}

	public Vector<ISpssVariable> getVariables() {
		// The returned list is the zone's own, so adding through it is the same as calling
		// addVariable.
		return mVariables;
	}

	public void addVariable(ISpssVariable var) {
		// Nothing is checked here, so the same variable can be added twice.
		mVariables.add(var);
	}

	public boolean isEmpty() {
		return mVariables.isEmpty();
	}

	public boolean getUsesColorStyling() {
		return mUsesColorStyling;
	}

	public void setUsesColorStyling(boolean usesColorStyling) {
		mUsesColorStyling = usesColorStyling;
	}
}
