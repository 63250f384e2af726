package com.qualara.shared.syntaxeditor;

import info.clearthought.layout.TableLayout;

/**
 * The table layout of the syntax editor's option panels: columns and rows given as sizes (pixels,
 * or TableLayout's PREFERRED -2 and FILL -1), components placed by constraint strings such as
 * "1, 1, 1, 3".
 */
public class MyTableLayout extends TableLayout
{
    private static final long serialVersionUID = 1L;

    public MyTableLayout(double[] columns, double[] rows)
    {
        // The lengths of the two arrays fix how many columns and rows the constraint strings can
        // address.
        super(columns, rows);
    }
}
