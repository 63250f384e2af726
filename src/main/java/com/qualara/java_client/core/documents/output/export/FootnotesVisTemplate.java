package com.qualara.java_client.core.documents.output.export;

/**
 * The visualization that prints a table's footnotes on their own when they are too long to page
 * with the table: a one-column table of the footnotes, one row each. Its embedded data has five
 * columns (type, index, footnote text, column, cell); the rows are the footnotes, kept apart by
 * their index.
 */
public class FootnotesVisTemplate {
    /**
     * The graph facets by footnote crossed with column. The embedded data must supply all five
     * variables under these ids, in the order the class comment gives.
     */
    public static final String sFootnotesVisStr = "<visualization>"
            + "<embeddedSource id='footnotes'>"
            + "<sourceVariable id='type' sourceName='type' categorical='true'/>"
            + "<sourceVariable id='index' sourceName='index' categorical='true'/>"
            + "<sourceVariable id='footnote' sourceName='footnote' categorical='true'/>"
            + "<sourceVariable id='column' sourceName='column' categorical='true'/>"
            + "<sourceVariable id='cell' sourceName='cell'/>"
            + "</embeddedSource>"
            + "<graph><faceting><cross><nest><variableReference variable='footnote'/></nest>"
            + "<nest><variableReference variable='column'/></nest></cross></faceting></graph>"
            + "</visualization>";
}
