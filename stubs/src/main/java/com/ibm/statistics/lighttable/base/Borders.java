// Stand-in for com.ibm.statistics.lighttable.base.Borders (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.base;

import java.awt.Color;

public abstract class Borders {

    public enum Area {
        bottom_inner_frame, bottom_outer_frame, data_area_left, data_area_top, horizontal_cat_columns, horizontal_cat_rows, horizontal_dim_columns, horizontal_dim_rows, left_inner_frame, left_outer_frame, right_inner_frame, right_outer_frame, title_separator, top_inner_frame, top_outer_frame, vertical_cat_columns, vertical_cat_rows, vertical_dim_columns
    }

    public enum StrokeType {
        none, thin, thick, solid, dashed, doubleLine
    }

    public abstract Color getAreaColor(Area area);

    public abstract StrokeType getAreaStrokeType(Area area);
}
