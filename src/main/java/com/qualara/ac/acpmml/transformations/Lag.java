package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.LinkedList;
import java.util.List;

/**
 * The value a field had n records before the current one. With block indicator fields, the
 * records before count only while the indicators keep their values; a record that starts a new
 * block has no earlier values. Where there is no such record the value is missing.
 */
public class Lag extends BaseExpression implements Expression {

	protected Variable var = null;
	protected int n = 1;
	protected List<Variable> blockIndicatorVars = null;

	/** The values of the field in the records before, the latest last. */
	private LinkedList<DataVal> history = new LinkedList<DataVal>();
	/** The values of the block indicators in the record before. */
	private DataVal[] lastBlock = null;

	public Lag(Variable var, int n, List<Variable> blockIndicatorVars) {
		this.var = var;
		this.n = n;
		this.blockIndicatorVars = blockIndicatorVars;
	}

	@Override
	public ExpressionType getType() {
		return ExpressionType.Lag;
	}

	@Override
	public DataVal getValue(Record record) {
		// Each call moves the history on by one record, so records must come in order and each
		// exactly once.
		DataVal[] block = null;
		// Without block indicators, null or empty, every earlier record counts, whatever block it
		// is in.
		if (blockIndicatorVars != null && !blockIndicatorVars.isEmpty()) {
			block = new DataVal[blockIndicatorVars.size()];
			for (int i = 0; i < block.length; i++) {
				block[i] = fieldOf(blockIndicatorVars.get(i), record);
			}
			// The first record has no block to compare with. A changed indicator clears the
			// history, so a new block starts with missing lags.
			if (lastBlock != null && !sameBlock(lastBlock, block)) {
				history.clear();
			}
			lastBlock = block;
		}

		// The lag is read before the current value is added. The history holds at most n values:
		// with n = 2 and history [a, b], the result is a, the value two records back.
		DataVal result = history.size() >= n ? history.get(history.size() - n) : var.makeNull();

		history.addLast(fieldOf(var, record));
		if (history.size() > n) {
			history.removeFirst();
		}
		return result;
	}

	private static DataVal fieldOf(Variable v, Record record) {
		int index = v.getValueIndex();
		DataVal value = null;
		if (index >= 0 && index < record.getNumFields()) {
			value = record.getField(index);
		}
		// An index out of range and a null field both give the variable's missing value.
		return value != null ? value : v.makeNull();
	}

	private static boolean sameBlock(DataVal[] a, DataVal[] b) {
		for (int i = 0; i < a.length; i++) {
			// Two null indicators count as equal; a null and a value do not.
			if (a[i] == null ? b[i] != null : !a[i].equals(b[i])) {
				return false;
			}
		}
		return true;
	}
}
