package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.IPropEnum.ZoneType;

/**
 * A variable as the chart's syntax names it: its name in the data set (or the statistic
 * expression that makes it), its column name in the GGRAPH data set, its name in GPL, the drop
 * zone it came from and the label of that zone's axis.
 */
public class SyntaxVariable {
	private String mOrgName;
	/**
	 * The syntax, GGRAPH and axis names start empty. The base name stays null until it is set.
	 */
	private String mSyntaxName = "";
	private String mGGraphName = "";
	private String mGGraphBaseName;
	private String mAxisLabel = "";
	private ZoneType mZoneType;
	private ISpssVariable mVariable;

	public SyntaxVariable(String orgName) {
		mOrgName = orgName;
	}

	public String getOrgName() {
		return mOrgName;
	}

	public void setOrgName(String orgName) {
		mOrgName = orgName;
	}

	public String getSyntaxName() {
		return mSyntaxName;
	}

	public void setSyntaxName(String syntaxName) {
		mSyntaxName = syntaxName;
	}

	public String getGGraphName() {
		return mGGraphName;
	}

	public void setGGraphName(String gGraphName) {
		mGGraphName = gGraphName;
	}

	/** The GGRAPH name before it was made unique; null where it never was. */
	public String getGGraphBaseName() {
		return mGGraphBaseName;
	}

	public void setGGraphBaseName(String gGraphBaseName) {
		mGGraphBaseName = gGraphBaseName;
	}

	public String getAxisLabel() {
		return mAxisLabel;
	}

	public void setAxisLabel(String axisLabel) {
		// Null is stored as empty, so getAxisLabel never returns null.
		mAxisLabel = (axisLabel == null) ? "" : axisLabel;
	}

	public ZoneType getZoneType() {
		return mZoneType;
	}

	public void setZoneType(ZoneType zoneType) {
		mZoneType = zoneType;
	}

	public ISpssVariable getVariable() {
		return mVariable;
	}

	public void setVariable(ISpssVariable variable) {
		mVariable = variable;
	}

	/** True for a variable shown as nominal or ordinal; statistics and counts are never categorical. */
	public boolean isCategorical() {
		if (mVariable == null) {
			return false;
		}

		MeasurementLevel level = mVariable.getDisplayMeasurementLevel();

		// Scale and every other level count as not categorical.
		return level == MeasurementLevel.nominal || level == MeasurementLevel.ordinal;
	}
}
