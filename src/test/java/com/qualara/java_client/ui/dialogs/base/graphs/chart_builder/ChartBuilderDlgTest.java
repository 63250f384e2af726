/*
 * Builds a detached dataset of two variables and drives the chart builder's axis lists and combos
 * on the event thread. It records whether OK is enabled at three points and keeps the syntax
 * handed to postDialog when OK is clicked.
 */
package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.core.documents.data.dictionary.SpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.SpssVariable;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.doc_types.doc_util.ProcedureDialogLoader.ProcDialogListener;

import java.awt.GraphicsEnvironment;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/** The chart builder dialog: OK stays off while the x-axis is empty; a bar of mean salary by job category is sent as GGRAPH. */
public class ChartBuilderDlgTest {

	/**
	 * Appends the variable as the last column of the dataset.
	 */
	private static SpssVariable variable(SpssDataSrc data, String name, MeasurementLevel level) {
		SpssVariable var = new SpssVariable();
		var.setName(name);
		var.setMeasurementLevel(level);
		data.insertVariable(data.columnCount(), var);
		return var;
	}

	@Test
	public void barOfMeanSentOnceTheXAxisHoldsAVariable() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		SpssDataSrc data = new SpssDataSrc(new LocallyUniqueId.LocallyUniqueIDGenerator(ORIGINATOR_ID.DATAMGR_ORIGINATOR).next());
		final SpssVariable jobcat = variable(data, "jobcat", MeasurementLevel.nominal);
		final SpssVariable salary = variable(data, "salary", MeasurementLevel.scale);
		// The dataset is set before the dialog is built on the event thread below.
		DataMgr.getDataMgr().setDetachedDataset(data);

		final String[] sent = new String[1];
		// The enabled state of OK with an empty x-axis, then for a scatter whose y-axis was
		// emptied, then for the finished bar chart.
		final boolean[] okState = new boolean[3];
		SwingUtilities.invokeAndWait(() -> {
			ChartBuilderDlg dlg = new ChartBuilderDlg(null);
			// Only postDialog does anything here: it keeps the syntax the dialog sends.
			dlg.setProcDialogListener(new ProcDialogListener() {
				public DialogDataModel preDialog(String dialogId) {
					return null;
				}

				public void postDialog(String dialogCommandName, LocallyUniqueId uid, String syntax, boolean generatedPassword) {
					sent[0] = syntax;
				}

				public void dialogError(DialogErrorCode statusCode) {
				}
			});
			okState[0] = dlg.getOkButton().isEnabled();
			dlg.mYList.addVariable(salary);
			dlg.mGalleryCombo.setSelectedIndex(ChartBuilderDlg.SCATTER);
			dlg.mXList.addVariable(jobcat);
			// Emptying the y-axis of a scatter turns OK off even though the x-axis is filled.
			dlg.mYList.removeAll();
			okState[1] = dlg.getOkButton().isEnabled();
			dlg.mYList.addVariable(salary);
			dlg.mGalleryCombo.setSelectedIndex(ChartBuilderDlg.BAR);
			// Statistic index 1 is the mean, as the expected MEAN(salary) shows.
			dlg.mStatCombo.setSelectedIndex(1);
			okState[2] = dlg.getOkButton().isEnabled();
			// The asserts below expect postDialog to have run by the time invokeAndWait returns.
			dlg.getOkButton().doClick();
		});

		assertFalse("empty x-axis", okState[0]);
		assertFalse("scatter with an empty y-axis", okState[1]);
		assertTrue(okState[2]);
		// The mean is named MEAN_salary, and the ELEMENT line uses that name for the y position.
		assertTrue(sent[0], sent[0].contains("VARIABLES=jobcat MEAN(salary)[name=\"MEAN_salary\"]"));
		assertTrue(sent[0], sent[0].contains("  ELEMENT: interval(position(jobcat*MEAN_salary), shape.interior(shape.square))\n"));
	}
}
