/*
 * Shows a clustering model as a table with a header column, then one column per cluster, and
 * rebuilds it on a clusters main-view type change or when this view or the cluster comparison is
 * refreshed. The first three rows are always names, labels and descriptions, so LABEL_ROW and
 * DESCRIPTION_ROW stay valid; size and centre rows follow only when the model enables them. A
 * user's edit of a label or description cell becomes a ClusterTextUndoableEdit on the view's undo
 * manager instead of being written to the cell.
 */
package com.qualara.vis.modelviewer.view.cluster;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.Cluster;
import com.qualara.vis.modelviewer.datamodel.ClusteringModel;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.DataModelChangeType;
import com.qualara.vis.modelviewer.datamodel.Feature;
import com.qualara.vis.modelviewer.datamodel.common.Field;
import com.qualara.vis.modelviewer.datamodel.common.Value;
import com.qualara.vis.modelviewer.main.ModelViewerInternationalization;
import com.qualara.vis.modelviewer.undo.ClusterTextUndoableEdit;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.ViewType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.undo.UndoManager;

/**
 * The clusters view: a column per cluster, with its name, label, description and size, then
 * the centre of each predictor and the evaluation fields chosen for display. Label and
 * description are edited in place, as edits that can be undone.
 */
@Copyright
public class ClustersMainView extends View {

	/** rows of the label and the description; the edits name them as text */
	public static final int LABEL_ROW = 1;
	public static final int DESCRIPTION_ROW = 2;

	private final JTable table = new JTable();
	private final JScrollPane scroll = new JScrollPane(table);
	private final UndoManager undoManager = new UndoManager();
	/**
	 * True while rebuild runs, so writes made then go straight into cells rather than becoming
	 * undoable edits.
	 */
	private boolean building = false;

	public ClustersMainView(DataModel dataModel) {
		super(ViewType.CLUSTERS, dataModel);
		// Builds the table at once, so the data model must already hold a clustering model.
		rebuild();
	}

	public JComponent getComponent() {
		return scroll;
	}

	public JTable getTable() {
		return table;
	}

	public UndoManager getUndoManager() {
		return undoManager;
	}

	public void rebuild() {
		building = true;
		ClusteringModel cm = dataModel.getClusteringModel();
		Locale locale = dataModel.getUiLocale();
		List<Cluster> clusters = cm.getClusters();
		// Column 0 holds the row headers and cluster i sits in column i + 1; three clusters give
		// four columns, and the column names are the cluster names the edits later look up.
		String[] columns = new String[clusters.size() + 1];
		columns[0] = ModelViewerInternationalization.getLocalizedMessage("cluster", locale);
		for (int i = 0; i < clusters.size(); i++) {
			columns[i + 1] = clusters.get(i).getClusterName();
		}
		List<Object[]> rows = new ArrayList<Object[]>();
		rows.add(row(ModelViewerInternationalization.getLocalizedMessage("cluster", locale), clusters, null, 0));
		rows.add(row(ModelViewerInternationalization.getLocalizedMessage("clusterLabel", locale), clusters, null, 1));
		// A hidden description still gets its row, filled with empty strings through the default
		// case, so descriptions stay at row 2.
		rows.add(row(ModelViewerInternationalization.getLocalizedMessage("clusterDescription", locale), clusters, null,
				cm.isClusterShowDescription() && cm.getClusterCellsType() != DataModel.ClusterViewType.cellsMinimal ? 2 : -1));
		if (cm.isClusterShowMembership()) {
			rows.add(row(ModelViewerInternationalization.getLocalizedMessage("clusterSize", locale), clusters, null, 3));
		}
		// Predictor rows and selected evaluation rows both use kind 4, the cluster's centre of the
		// feature.
		if (cm.isClusterShowFeature()) {
			for (Feature f : cm.getFeatures()) {
				rows.add(row(f.getDisplayName(), clusters, f, 4));
			}
		}
		if (cm.isClusterShowEvaluationField() && cm.getSelectedEvalFeatureList() != null) {
			for (Feature f : cm.getSelectedEvalFeatureList()) {
				rows.add(row(f.getDisplayName(), clusters, f, 4));
			}
		}
		table.setModel(new ClusterTableModel(rows.toArray(new Object[rows.size()][]), columns));
		building = false;
	}

	/**
	 * kind picks the cell content: 0 name, 1 label, 2 description, 3 size, 4 the feature's centre;
	 * any other value, such as -1, gives empty strings.
	 */
	private Object[] row(String header, List<Cluster> clusters, Feature feature, int kind) {
		Object[] row = new Object[clusters.size() + 1];
		row[0] = header;
		for (int i = 0; i < clusters.size(); i++) {
			Cluster c = clusters.get(i);
			switch (kind) {
			case 0:
				row[i + 1] = c.getClusterName();
				break;
			case 1:
				row[i + 1] = c.getLabel();
				break;
			case 2:
				row[i + 1] = c.getCustomDescription();
				break;
			case 3:
				row[i + 1] = Integer.valueOf(c.getSize());
				break;
			case 4:
				row[i + 1] = centerText(c, feature);
				break;
			default:
				row[i + 1] = "";
			}
		}
		return row;
	}

	/** The centre of the predictor in the cluster, as the label of the value where it has one. */
	private String centerText(Cluster c, Feature feature) {
		String value = c.getCenter(feature.getName());
		if (value == null) {
			return "";
		}
		// A missing field, an unmapped value or empty display text falls back to the raw centre.
		Field field = dataModel.getField(feature.getName());
		Value v = field != null ? field.getValueMap().get(value) : null;
		if (v != null && v.getDisplayValue() != null && v.getDisplayValue().length() > 0) {
			return v.getDisplayValue();
		}
		return value;
	}

	@Override
	public void dataModelChanged(DataModelChangeType changeType) {
		if (changeType == DataModelChangeType.CLUSTER_MAINVIEW_TYPE) {
			rebuild();
		}
	}

	@Override
	public void viewRefreshed(ViewType refreshed) {
		// the comparison shows the labels and descriptions this view edits
		if (refreshed == getType() || refreshed == ViewType.CLUSTER_COMPARISON) {
			rebuild();
		}
	}

	private class ClusterTableModel extends DefaultTableModel {

		ClusterTableModel(Object[][] rows, String[] columns) {
			super(rows, columns);
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			// Column 0 is the header column, so only cluster cells of the label and description
			// rows can be edited.
			return column > 0 && (row == LABEL_ROW || row == DESCRIPTION_ROW);
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			if (!building && isCellEditable(row, column)) {
				// The row index is passed as text and the cluster is named by its column name; the
				// cell itself is not changed here.
				String old = String.valueOf(getValueAt(row, column));
				String clusterName = getColumnName(column);
				undoManager.addEdit(new ClusterTextUndoableEdit(String.valueOf(value), old,
						String.valueOf(row), clusterName, ClustersMainView.this));
				return;
			}
			super.setValueAt(value, row, column);
		}
	}
}
