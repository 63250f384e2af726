package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.IPropEnum.ZoneType;

import java.util.EnumMap;

/**
 * The drop zones the chart on the canvas has, by zone type, and the zone that takes the index
 * variable when the y variables are summary variables.
 */
public class ZoneMgr {
	/**
	 * There is one zone per type, and the zones iterate in ZoneType declaration order.
	 */
	private final EnumMap<ZoneType, DropZone> mZones = new EnumMap<ZoneType, DropZone>(ZoneType.class);
	/**
	 * The index variable goes to the x zone unless this is set otherwise.
	 */
	private ZoneType mIndexVarZoneType = ZoneType.zt_x;

	public void addZone(DropZone zone) {
		// A second zone of the same type replaces the first.
		mZones.put(zone.getZoneType(), zone);
	}

	public boolean hasZone(ZoneType zt) {
		return mZones.containsKey(zt);
	}

	/** The zone of that type; null if the chart has none. */
	public DropZone getZone(ZoneType zt) {
		return mZones.get(zt);
	}

	public ZoneType getIndexVarZoneType() {
		return mIndexVarZoneType;
	}

	public void setIndexVarZoneType(ZoneType zt) {
		mIndexVarZoneType = zt;
	}

	/** True if the zone's first variable is shown as a scale variable. */
	public boolean hasScaleVar(ZoneType zt) {
		ISpssVariable var = firstVariable(zt);

		return var != null && var.getDisplayMeasurementLevel() == MeasurementLevel.scale;
	}

	/** True if the zone's first variable is shown as nominal or ordinal. */
	public boolean hasCatVar(ZoneType zt) {
		ISpssVariable var = firstVariable(zt);

		return var != null && (var.getDisplayMeasurementLevel() == MeasurementLevel.nominal
				|| var.getDisplayMeasurementLevel() == MeasurementLevel.ordinal);
	}

	private ISpssVariable firstVariable(ZoneType zt) {
		DropZone zone = mZones.get(zt);

		// Only the first variable is looked at, so a zone whose first variable is nominal counts
		// as categorical even if the rest are scale.
		return (zone == null || zone.isEmpty()) ? null : zone.getVariables().get(0);
	}
}
