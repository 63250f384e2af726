/*
 * A nearest-neighbour model that keeps named simple and complex tables and exposes its inputs as
 * the plain predictors followed by the derived ones. The predictor list is built once on first
 * request and cached. The encoder, value-index and variable arrays are built from that list in the
 * same order, so index i refers to the same variable in all of them.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleModel extends BaseModel {
	// simple tables by name
	private Map<String, SimpleTable> simpleTable;

	// complex tables by name
	private Map<String, ComplexTable> complexTable;

	private List<Variable> possiblePredictors;

	public SingleModel(ScoreModel parent) {
		super(parent);

		this.simpleTable = new HashMap<String, SimpleTable>();
		this.complexTable = new HashMap<String, ComplexTable>();
	}

	/**
	 * Adding under an existing name replaces the earlier table.
	 */
	public void addComplexTable (String name, ComplexTable complexTable) {
		this.complexTable.put(name, complexTable);
	}

	public ComplexTable getComplexTable(String name) {
		return this.complexTable.get(name);
	}

	public void addSimpleTable (String name, SimpleTable simpleTable) {
		this.simpleTable.put(name, simpleTable);
	}

	public SimpleTable getSimpleTable(String name) {
		return this.simpleTable.get(name);
	}

	@Override
	public List<Variable> getPossiblePredictors() {
		// Built only once, so predictors or derived predictors added after the first call are not
		// reflected in the cached list.
		if (this.possiblePredictors == null) {
			this.possiblePredictors = new ArrayList<Variable>(this.getPredictors().size());
			this.possiblePredictors.addAll(this.getPredictors());
			this.possiblePredictors.addAll(this.getDerivedPredictors());
		}
		return this.possiblePredictors;
	}

	@Override
	public Encoder[] getEncoders() {
		if (this.encoders == null) {
			this.possiblePredictors = this.getPossiblePredictors();
			// Slot i holds the encoder of the predictor at i, which lines up index for index with
			// getValueIndexs and getVars.
			this.encoders = new Encoder[this.possiblePredictors.size()];
			for (int i = 0; i < this.encoders.length; i++) {
				this.encoders[i] = possiblePredictors.get(i).getEncoder();
			}

		}
		return this.encoders;
	}

	@Override
	public int[] getValueIndexs() {
		if (this.valueIndexs == null) {
			this.possiblePredictors = this.getPossiblePredictors();
			this.valueIndexs = new int[this.possiblePredictors.size()];
			for (int i = 0; i < this.valueIndexs.length; i++) {
				this.valueIndexs[i] = possiblePredictors.get(i).getValueIndex();
			}

		}
		return this.valueIndexs;
	}

	@Override
	public Variable[] getVars() {
		if (this.vars == null) {
			this.possiblePredictors = this.getPossiblePredictors();
			this.vars = new Variable[this.possiblePredictors.size()];
			for (int i = 0; i < this.vars.length; i++) {
				this.vars[i] = possiblePredictors.get(i);
			}

		}
		return this.vars;
	}
}
