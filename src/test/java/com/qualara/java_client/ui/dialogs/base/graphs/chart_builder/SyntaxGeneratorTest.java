/*
 * Builds a chart canvas by hand and checks pieces of the text that SyntaxGenerator produces from
 * it. The canvas has an x drop zone holding a nominal variable and a y drop zone holding a scale
 * variable. Its properties are bar properties with a mean statistic and one property object for
 * each axis. The two variables are first added to a dataset, which is then set as the DataMgr
 * singleton's detached dataset. Each assertion only looks for a substring, so other lines of the
 * output are not pinned down.
 */
package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.core.documents.data.dictionary.SpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.SpssVariable;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.ElementStat;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.IPropEnum;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.BarProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.CatAxisProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.ScaleAxisProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.RelabelBag;

import org.junit.Test;

/** The chart builder's syntax: a bar chart of mean salary by job category, written as GGRAPH with its GPL. */
public class SyntaxGeneratorTest implements IPropEnum {

	/**
	 * Appends the variable as the dataset's last column, since the insert position is the current
	 * column count, and returns it so the test can put it in zones and statistics.
	 */
	private static SpssVariable variable(SpssDataSrc data, String name, MeasurementLevel level) {
		SpssVariable var = new SpssVariable();
		var.setName(name);
		var.setMeasurementLevel(level);
		data.insertVariable(data.columnCount(), var);
		return var;
	}

	@Test
	public void barOfMeanByCategoryWithAnExcludedCategory() {
		SpssDataSrc data = new SpssDataSrc(new LocallyUniqueId.LocallyUniqueIDGenerator(ORIGINATOR_ID.DATAMGR_ORIGINATOR).next());
		SpssVariable jobcat = variable(data, "jobcat", MeasurementLevel.nominal);
		SpssVariable salary = variable(data, "salary", MeasurementLevel.scale);
		DataMgr.getDataMgr().setDetachedDataset(data);

		ChartCanvas canvas = new ChartCanvas();
		DropZone x = new DropZone(ZoneType.zt_x, false);
		x.addVariable(jobcat);
		DropZone y = new DropZone(ZoneType.zt_y, true);
		y.addVariable(salary);
		canvas.getZoneMgr().addZone(x);
		canvas.getZoneMgr().addZone(y);

		BarProps bar = new BarProps();
		// The mean is taken of salary, so the summary column is named MEAN_salary in both the
		// GRAPHDATASET line and the DATA line asserted below.
		bar.setStatistic(new ElementStat(Statistics.Mean, salary));
		CatAxisProps xAxis = new CatAxisProps(ZoneType.zt_x);
		xAxis.setStrLabel("Job category");
		for (String value : new String[] { "1", "2", "3" }) {
			xAxis.getCategories().add(new RelabelBag(value, false));
		}
		// Index 2 is the third category, value "3". Excluding it is what adds notIn("3") to the
		// jobcat DATA line, while categories 1 and 2 are not mentioned there.
		xAxis.getCategories().get(2).setExcluded(true);
		ScaleAxisProps yAxis = new ScaleAxisProps(ZoneType.zt_y);
		yAxis.setStrLabel("Mean salary");
		canvas.getProperties().addProperty(bar);
		canvas.getProperties().addProperty(xAxis);
		canvas.getProperties().addProperty(yAxis);

		// The syntax is generated once with default options, and every assertion passes this
		// string as its message, so a mismatch prints the whole output.
		String syntax = new SyntaxGenerator(canvas, new ChartBuilderOptions()).generateSyntax();

		assertTrue(syntax, syntax.contains("GGRAPH\n  /GRAPHDATASET NAME=\"graphdataset\" VARIABLES=jobcat MEAN(salary)[name=\"MEAN_salary\"] MISSING=LISTWISE REPORTMISSING=NO\n"));
		// The expected text fixes exact spacing and newlines, including the line break before
		// notIn, so any whitespace change in the generator fails these checks.
		assertTrue(syntax, syntax.contains("  DATA: jobcat=col(source(s), name(\"jobcat\"),\nnotIn(\"3\"), unit.category())\n"));
		assertTrue(syntax, syntax.contains("  DATA: MEAN_salary=col(source(s), name(\"MEAN_salary\"))\n"));
		// dim(1) carries the x axis label and dim(2) the y label, asserted as one block, so their
		// order matters.
		assertTrue(syntax, syntax.contains("  GUIDE: axis(dim(1), label(\"Job category\"))\n  GUIDE: axis(dim(2), label(\"Mean salary\"))\n"));
		// position joins the category and summary columns as jobcat*MEAN_salary, and END GPL must
		// come directly after the element line.
		assertTrue(syntax, syntax.contains("  ELEMENT: interval(position(jobcat*MEAN_salary), shape.interior(shape.square))\nEND GPL.\n"));
	}
}
