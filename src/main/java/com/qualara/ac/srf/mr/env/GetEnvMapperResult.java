/*
 * Collects per-slice counts for the regression environment. The constructor sorts the configured
 * input fields into categorical factors, with their category counts, and continuous covariates. It
 * then builds a FactorCounts from these, together with the target, frequency-weight and
 * regression-weight indexes. updateForIterator feeds every numeric row into those counts, and
 * merge folds another instance's counts into this one. Only the FactorCounts is serialized, so the
 * settings and variable list stay with the instance that built them.
 */
package com.qualara.ac.srf.mr.env;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.ac.srf.base.SRFRecordIteratorForStatics;
import com.qualara.ac.srf.settings.SRFSettings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/***
 * the intermediate results from GenEnvMapper, it can also be merged by the reducer.
 *
 */
public class GetEnvMapperResult implements ACSerializable {
	
	private int targetInd;
	private int frqWgtInd = -1;
	private int regWgtInd = -1;

	private FactorCounts factorCounts = null;
	private SRFSettings srfSettings;
	private VarList varList;
	public GetEnvMapperResult(SRFSettings srfSettings, VarList varList) {
		this.srfSettings = srfSettings;
		this.varList = varList;
		List<Integer> vFactors = new ArrayList<>();
		List<Integer> vnFactorCats = new ArrayList<>();
		List<Integer> vCovars = new ArrayList<>();
		for(int index : srfSettings.getInputFieldsIndexes()){
			Variable field = varList.getVar(index);
			if(field.isCategorical()){
				vFactors.add(index);
				vnFactorCats.add(field.getEncoder().getNumOfCategories());
			}
			else{
				vCovars.add(index);
			}
		}
		int indexOfDepVar  = srfSettings.getTargetFieldIndex();
		
		// A non-categorical target is passed to FactorCounts with -1 categories.
		int nDepCats = -1;
		if (varList.getTarget().isCategorical())
			nDepCats = varList.getTarget().getEncoder().getNumOfCategories();
		
		factorCounts = new FactorCounts(vFactors, vnFactorCats,
				vCovars, indexOfDepVar, nDepCats, this.srfSettings.getFrequencyWeightFieldIndex(),
				this.srfSettings.getRegressionWeightFieldsIndex(), -1, 0.0);
	
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(FactorCounts.class, factorCounts, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Any counts already held are replaced by the deserialized object.
		factorCounts = ACSerializationUtils.readObject(FactorCounts.class, dataInput);
		return this;
	}
	
	public void merge(GetEnvMapperResult getEnvMapperResult) {
		// Partial results from separate mappers are combined by delegating to
		// FactorCounts.mergeObject on this instance's counts.
		factorCounts.mergeObject(getEnvMapperResult.factorCounts);
	}
	
	public void updateForIterator(SRFRecordIteratorForStatics siter) {
		while (siter.hasNext()) {
			double[] record = siter.next();
			factorCounts.update(record);
			
			double y = record[targetInd];
			double frq = 1d;
			if (frqWgtInd > 0)
				frq = record[frqWgtInd];

			double reg = 1d;
			if (regWgtInd > 0)
				reg = record[regWgtInd];
		}
	}

	public FactorCounts getFactorCounts() {
		return factorCounts;
	}

	public void setFactorCounts(FactorCounts factorCounts) {
		this.factorCounts = factorCounts;
	}
}
