/*
 * Expression that returns the same DataVal for every record, ignoring the record, and reports its
 * type as Constant.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

public class Constant extends BaseExpression implements Expression {

    protected DataVal value;

    public Constant(DataVal value) {
        this.value = value;
    }

    public DataVal getValue(Record record) {
        return this.value;
    }

    public ExpressionType getType() {
        return ExpressionType.Constant;
    }
}
