package com.qualara.vis.modelviewer.view.common;

import com.qualara.vis.Source;
import com.qualara.vis.modelviewer.NameType;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.common.MiningField;
import com.qualara.vis.modelviewer.util.ArraySource;
import com.qualara.vis.modelviewer.view.ViewType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A chart view of the fields of the model's mining schema.
 */
@Copyright
public abstract class MiningSchemaSourceView extends GraphboardView {

	protected MiningSchemaSourceView(ViewType type, DataModel dataModel) {
		super(type, dataModel);
	}

	/**
	 * The mining fields as a source: their name (column Nodes), label (DISPLAYNAME), usage
	 * (function), importance, and a place (x, y) on a circle in schema order.
	 * @param withTargets whether target and predicted fields are in it
	 * @param withSupplementary whether supplementary fields are in it
	 */
	protected Source getMiningDataSource(String id, boolean withTargets, boolean withSupplementary, Locale locale) {
		// Kept in schema order, because a field's place on the circle comes from its index in this
		// list.
		List<MiningField> fields = new ArrayList<MiningField>();
		for (MiningField mf : dataModel.getMiningSchema().values()) {
			MiningField.FieldUsageType usage = mf.getUsageType();
			// Target and predicted fields are left out unless withTargets is set, and
			// supplementary ones unless withSupplementary is set.
			if (!withTargets && (usage == MiningField.FieldUsageType.target || usage == MiningField.FieldUsageType.predicted)) {
				continue;
			}
			if (!withSupplementary && usage == MiningField.FieldUsageType.supplementary) {
				continue;
			}
			fields.add(mf);
		}
		List<String[]> rows = new ArrayList<String[]>();
		int n = fields.size();
		for (int i = 0; i < n; i++) {
			MiningField mf = fields.get(i);
			// Spreads the fields evenly over the unit circle: with 4 fields, field 1 is at angle
			// π/2, so x is about 0 and y is 1.
			double angle = 2 * Math.PI * i / Math.max(n, 1);
			// The columns follow the order of the header below; a field with no importance gets
			// the missing value marker.
			rows.add(new String[] { mf.getName(), dataModel.getDisplayName(mf.getName()), String.valueOf(mf.getUsageType()),
					mf.getImportance() == null ? ArraySource.MISSING_VALUE : mf.getImportance().toString(),
					String.valueOf(Math.cos(angle)), String.valueOf(Math.sin(angle)) });
		}
		return new ArraySource(new String[] { "Nodes", NameType.DISPLAYNAME.toString(), "function", "importance", "x", "y" },
				rows, id);
	}
}
