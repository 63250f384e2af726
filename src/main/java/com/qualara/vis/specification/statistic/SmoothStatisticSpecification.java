package com.qualara.vis.specification.statistic;

/**
 * A smoothed fit of the values (attribute method: "linear", "loess" ...).
 */
public class SmoothStatisticSpecification extends StatisticSpecification {
}
