package com.qualara.vis;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.Iterator;

import org.junit.Test;

import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vis.processors.table.TableExportProcessorTest;
import com.qualara.vis.processors.table.TableItem;

public class CustomOutputManagerTest {

	/**
	 * A page whose imageable area starts at 0,0 and is 1000 wide and the given height tall.
	 */
	private static PageFormat page(double height) {
		PageFormat f = new PageFormat();
		Paper paper = new Paper();
		paper.setImageableArea(0, 0, 1000, height);
		f.setPaper(paper);
		return f;
	}

	@Test
	public void rowsPagedWithFirstPageWidowLimitAndContinuation() throws Exception {
		Visualization vis = TableExportProcessorTest.table();
		TableExportProcessor whole = new TableExportProcessor();
		vis.runProcessor(whole);
		float[] rows = whole.getRowHeights();
		float sum = 0;
		for (int i = 0; i < 3; i++) {
			sum += rows[i];
		}
		// pages of three rows: the six rows take two pages
		CustomOutputManager pager = vis.getCustomOutputManager(page(sum + 0.5));
		assertEquals(new Dimension(1, 2), pager.getSizeInPages());
		// a first page with room for two rows only: three pages, the last with one row
		pager.setFirstPageFormat(page(rows[0] + rows[1] + 0.5));
		assertEquals(new Dimension(1, 3), pager.getSizeInPages());
		// at least two rows a page: the last page takes a row from the one before
		pager.setWidowOrphanLimit(2);
		pager.setContinuationText("(continued)", "(to be continued)");
		TableExportProcessor last = new TableExportProcessor();
		// The width is the page column and the height the page row, so this is the third page
		// down.
		pager.runProcessor(last, new Dimension(0, 2));
		// The three heights are the continuation line ahead of the two rows this page now holds.
		assertEquals(3, last.getRowHeights().length);
		Iterator<TableItem> items = last.getTableItems();
		assertEquals("(continued)", items.next().getText());
		TableExportProcessor first = new TableExportProcessor();
		pager.runProcessor(first, new Dimension(0, 0));
		assertEquals(3, first.getRowHeights().length);
	}

	@Test
	public void firstPageRoomFollowsTheZoom() throws Exception {
		Visualization vis = TableExportProcessorTest.table();
		TableExportProcessor whole = new TableExportProcessor();
		vis.runProcessor(whole);
		float[] rows = whole.getRowHeights();
		// at zoom 2 a page of the height of four rows holds two rows
		CustomOutputManager pager = vis.getCustomOutputManager(page(rows[0] + rows[1] + rows[2] + rows[3] + 1));
		pager.setAffineTransform(AffineTransform.getScaleInstance(2, 2));
		// The first page has the same height. If its room ignored the zoom it would hold four
		// rows, and six rows would need only two pages, 4 then 2.
		pager.setFirstPageFormat(page(rows[0] + rows[1] + rows[2] + rows[3] + 1));
		assertEquals(new Dimension(1, 3), pager.getSizeInPages());
	}
}
