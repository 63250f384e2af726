package com.qualara.vis.specification.statistic;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * A statistic an element draws instead of the raw values (a summary, a distribution ...).
 */
public abstract class StatisticSpecification extends AbstractSpecification {
}
