/*
 * Builds a crossed table chart from SPEC and five rows of data. It runs TableExportProcessor over
 * one layer and checks each grid item's type, cell position, span and text. It then repeats the
 * run with a page one column wide and checks how the table splits into pages and which column
 * lands on a chosen page.
 */
package com.qualara.vis.processors.table;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.uitools.util.CharacterUtil;
import com.qualara.vis.CustomOutputManager;
import com.qualara.vis.Visualization;
import com.qualara.vis.VisualizationFactory;
import com.qualara.vis.modelviewer.util.ArraySource;
import com.qualara.vis.specification.VisualizationSpecification;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class TableExportProcessorTest {

    /**
     * region is nested on one side of the cross and year on the other, and kind forms the layers.
     * The title and the footnote are label frames before and after the graph.
     */
    public static final String SPEC = "<visualization>"
            + "<userSource id='data'><sourceVariable id='region' sourceName='region' categorical='true'/>"
            + "<sourceVariable id='year' sourceName='year' categorical='true'/>"
            + "<sourceVariable id='kind' sourceName='kind' categorical='true' label='Kind'/>"
            + "<sourceVariable id='cell' sourceName='sales'/></userSource>"
            + "<labelFrame><label purpose='title'>Sales</label></labelFrame>"
            + "<graph><faceting><cross><nest><variableReference variable='region'/></nest>"
            + "<nest><variableReference variable='year'/></nest></cross>"
            + "<layer><variableReference variable='kind'/></layer></faceting></graph>"
            + "<labelFrame><label purpose='footnote'>Source: test</label></labelFrame>"
            + "</visualization>";

    /**
     * Each inner array is one column, in the order region, year, kind, sales. Read across, row 5
     * is North, 2020, b, 99, and it is the only row in layer b.
     */
    public static Visualization table() throws Exception {
        Visualization vis = VisualizationFactory.getInstance().makeVisualization(
                new VisualizationSpecification(new ByteArrayInputStream(SPEC.getBytes(StandardCharsets.UTF_8))));
        vis.addUserSource(new ArraySource(new String[] {"region", "year", "kind", "sales"}, new String[][] {
            {"North", "North", "South", "South", "North"}, {"2020", "2021", "2020", "2021", "2020"},
            {"a", "a", "a", "a", "b"}, {"10", "12", "7", "9.5", "99"}}, "data"));
        return vis;
    }

    @Test
    public void laysTheCurrentLayerOutOnAGrid() throws Exception {
        Visualization vis = table();
        CustomOutputManager pager = vis.getCustomOutputManager(null);
        // Two layers, one for each kind value: a and b.
        assertEquals(2, pager.getLayers().size());
        // Choosing layer a leaves out the row of layer b, so the sales value 99 never appears in
        // the cells below.
        pager.setCurrentLayer(new String[] {"a"});
        TableExportProcessor p = new TableExportProcessor();
        vis.runProcessor(p);

        List<String> cells = new ArrayList<String>();
        for (Iterator<TableItem> it = p.getTableItems(); it.hasNext();) {
            TableItem item = it.next();
            // Items of type LINE are skipped, so the list holds only items that carry text.
            if (item.getType() != TableItemType.LINE) {
                Rectangle r = item.getGridCellsSpanned();
                cells.add(item.getType() + " " + r.x + "," + r.y + "," + r.width + " "
                        + CharacterUtil.characterIteratorToString(item.getContents()));
            }
        }
        // Worked layout: the title spans 3 columns in row 0, and row 1 has a corner and the years
        // in columns 1 and 2. Rows 2 and 3 hold North and South with their sales. Row 4 is the
        // layer label built from the label Kind and the value a, and row 5 is the footnote. That
        // gives 6 rows and 3 columns.
        assertEquals(java.util.Arrays.asList("TITLE 0,0,3 Sales", "CORNER_LABEL 0,1,1 ",
                "COLUMN_HEADER 1,1,1 2020", "COLUMN_HEADER 2,1,1 2021",
                "ROW_HEADER 0,2,1 North", "DATA 1,2,1 10", "DATA 2,2,1 12",
                "ROW_HEADER 0,3,1 South", "DATA 1,3,1 7", "DATA 2,3,1 9.5",
                "LAYER_LABEL 0,4,3 Kind: a", "FOOTNOTE 0,5,3 Source: test"), cells);
        assertEquals(6, p.getRowHeights().length);
        assertEquals(3, p.getColumnWidths().length);

        // a page one column wide and high: the row headers and each year's column fall on pages of their own
        java.awt.print.PageFormat narrow = new java.awt.print.PageFormat();
        java.awt.print.Paper paper = new java.awt.print.Paper();
        // The printable width is the width of column 1 plus one, so only one column fits on a page
        // and the 1000-high page fits every row. Three columns give 3 pages across and 1 down.
        paper.setImageableArea(0, 0, p.getColumnWidths()[1] + 1, 1000);
        narrow.setPaper(paper);
        pager = vis.getCustomOutputManager(narrow);
        assertEquals(new java.awt.Dimension(3, 1), pager.getSizeInPages());
        TableExportProcessor page = new TableExportProcessor();
        // Dimension(2, 0) picks the third page across and the first page down. Its only column
        // must be as wide as the 2021 column in the full run.
        pager.runProcessor(page, new java.awt.Dimension(2, 0));
        assertArrayEquals(new float[] {p.getColumnWidths()[2]}, page.getColumnWidths(), 0f);
        TableItem first = page.getTableItems().next();
        // The page still starts with the title or a rule line, not with data.
        assertTrue(first.getType() == TableItemType.TITLE || first.getType() == TableItemType.LINE);
    }
}
