/*
 * Runs the Type III tests for one mapper's share of model effects and combines the results from
 * all mappers. A constructor builds a ModelEffectTest from the shared regression data, and
 * testModelEffect computes and stores the statistics. merge then appends other results' effect
 * indices together with their matching statistics, L matrices and row indices, and computeAfterMR
 * sorts the indices while keeping those parallel lists aligned. Only the statistics, the intercept
 * flag and the index list are serialized.
 */
package com.qualara.ac.acregres.modeltests.parallelmodeltests;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.acregres.modeltests.ModelEffectTest;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ModelTestTypeIIIMRResult implements ACSerializable, Mergeable<ModelTestTypeIIIMRResult> {
	private static final long serialVersionUID = -7182047427508275993L;

	private ModelEffectTest modelEffectTest;

	private ModelTestStats typeIIIStats = null;
	/**
	 * Counts this result itself, so a result that has merged one other result reports 2.
	 */
	private int nMerged = 1;
	private boolean hasIntercept = false;
	private ArrayList<Integer> index = null;

	public ModelTestTypeIIIMRResult() {
	}

	/**
	 * Reads the shared data from the stream first; with a null stream the object stays empty and
	 * modelEffectTest is null. Any IOException surfaces as an unchecked ACException.
	 */
	public ModelTestTypeIIIMRResult(DataInput dataInput, ModelEffectsTypeIIIList effects) {
		try {
			ModelTestTypeIIISharedData sharedData = new ModelTestTypeIIISharedData();
			if (dataInput != null) {
				sharedData.readObject(dataInput);
				double[] centeringVals = sharedData.getCenteringVals();
				double[] scalingVals = sharedData.getScalingVals();
				RegSettings settings = sharedData.getRegSettings();
				this.modelEffectTest = new ModelEffectTest(settings, sharedData.getModelEffect(), sharedData.getParamEstim(),
						sharedData.getFirstParams(), sharedData.getNParams(), EffectAnalysisType.TYPEIII, sharedData.getmPECovMatrix(),
						sharedData.getmXPrimeXInv(), sharedData.getRedundancy(), settings.getDistributionType(),
						sharedData.getNTargetCats(), sharedData.getRedundancyXX(), settings.getDF());
				// Scaling is applied only when both the centering and the scaling arrays are
				// present.
				if (centeringVals != null && scalingVals != null)
					modelEffectTest.setScaleValues(centeringVals, scalingVals);
				if (effects != null) {
					// Keeps the instruction's own list object, so indices appended later by merge
					// also change that list.
					this.index = effects.getModelEffectsList();
					modelEffectTest.setIndexOfModelEffect( this.index);
				}
				// The ordinal distribution is treated as having an intercept, matching how the
				// plan puts index 0 at the front of every mapper's list.
				this.hasIntercept = settings.isIntercept() || settings.getDistributionType().equals(DistributionType.ORDINAL);
			}
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
	}
	
	/**
	 * Same construction as the stream constructor, but from shared data that has already been
	 * read, so no IOException can occur.
	 */
	public ModelTestTypeIIIMRResult(ModelTestTypeIIISharedData sharedData, ModelEffectsTypeIIIList effects) {
		if (sharedData != null) {
			double[] centeringVals = sharedData.getCenteringVals();
			double[] scalingVals = sharedData.getScalingVals();
			RegSettings settings = sharedData.getRegSettings();
			this.modelEffectTest = new ModelEffectTest(settings, sharedData.getModelEffect(), sharedData.getParamEstim(),
					sharedData.getFirstParams(), sharedData.getNParams(), EffectAnalysisType.TYPEIII, sharedData.getmPECovMatrix(),
					sharedData.getmXPrimeXInv(), sharedData.getRedundancy(), settings.getDistributionType(),
					sharedData.getNTargetCats(), sharedData.getRedundancyXX(), settings.getDF());
			if (centeringVals != null && scalingVals != null)
				modelEffectTest.setScaleValues(centeringVals, scalingVals);
			if (effects != null) {
				this.index = effects.getModelEffectsList();
				modelEffectTest.setIndexOfModelEffect( this.index);
			}
			this.hasIntercept = settings.isIntercept() || settings.getDistributionType().equals(DistributionType.ORDINAL);
		}
	}

	@Override
	public void merge(ModelTestTypeIIIMRResult result) {
		this.nMerged++;
		
		int i = 0;
		// Every mapper's list begins with the intercept entry 0, so skipping position 0 keeps a
		// single copy. For example, merging [0,2,4] into [0,1,3] gives [0,1,3,2,4].
		if( this.hasIntercept) i = 1;

		for( ; i < result.getIndexOfEffects().size(); i++) {
			this.index.add( result.getIndexOfEffects().get(i));
			
			ModelTestStats testStats = result.getTypeIIITestStats();
			if( testStats != null) {
				// Entries are taken at the same position i as the index, so the stats, L matrix
				// and row-index lists grow in step with index.
				this.typeIIIStats.addTestStats( testStats.getTestStats(i));
				this.typeIIIStats.addLMatrix( testStats.getLMatrix(i));
				this.typeIIIStats.addRowIndices( testStats.getRowIndices(i));
			}
		}
	}

	@Override
	public int getNMerged() {
		return this.nMerged;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// A presence flag comes before each nullable part so readObject knows whether to read it.
		// modelEffectTest and nMerged are not written.
		if( this.typeIIIStats == null) {
			dataOutput.writeBoolean( false);
		} else {
			dataOutput.writeBoolean( true);
			this.typeIIIStats.writeObject( dataOutput);
		}
		
		dataOutput.writeBoolean( this.hasIntercept);
		
		if(this.index == null) {
			dataOutput.writeBoolean( false);
		} else {
			dataOutput.writeBoolean( true);
			ACSerializationUtils.writeIntList(this.index, dataOutput);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		
		// If a flag is false the field keeps its current value rather than being set to null.
		if( dataInput.readBoolean() ) {
			this.typeIIIStats = new ModelTestStats();
			this.typeIIIStats.readObject(dataInput);
		}
		
		this.hasIntercept = dataInput.readBoolean();
		
		if( dataInput.readBoolean() ) {
			this.index = ACSerializationUtils.readIntArrayList( dataInput);
		}
		
		return this;
	}
	
	/**
	 * Requires a constructor that received shared data, because it uses modelEffectTest;
	 * afterwards getTypeIIITestStats returns the computed statistics.
	 */
	public boolean testModelEffect() {
		boolean res = this.modelEffectTest.testModelEffectTypeIII();
		this.typeIIIStats = this.modelEffectTest.getTypeIIITestStats();
		return res;
	}
	
	/**
	 * Exchange sort that puts the index in ascending order. Each position i is compared with every
	 * later j and the two are swapped when out of order, and the same swap is applied to the
	 * stats, L matrices and row indices so entry k of each still belongs to index k. For example,
	 * [0,3,1] becomes [0,1,3] when i=1 and j=2 swap.
	 */
	public void computeAfterMR()
	{
		TestStats testStats = null;
		DenseRectMatrix lMatrices = null;
		List<Integer> rowIndices = null;
		Integer ind = 0;
		for (int i = 0; i < index.size(); i++) {
			for (int j = i + 1; j <= (index.size() - 1); j++) {
				if (index.get(i) > index.get(j)) {
					ind = index.get(i);
					index.set(i, index.get(j));
					index.set(j, ind);
					if (typeIIIStats != null) {
						testStats = typeIIIStats.getTestStats(i);
						typeIIIStats.getAllTestStats().set(i, typeIIIStats.getTestStats(j));
						typeIIIStats.getAllTestStats().set(j, testStats);
	
						lMatrices = typeIIIStats.getLMatrix(i);
						typeIIIStats.getAllLMatrix().set(i, typeIIIStats.getLMatrix(j));
						typeIIIStats.getAllLMatrix().set(j, lMatrices);
	
						rowIndices = typeIIIStats.getRowIndices(i);
						typeIIIStats.getAllRowIndices().set(i, typeIIIStats.getRowIndices(j));
						typeIIIStats.getAllRowIndices().set(j, rowIndices);
					}
	
				}
			}
		}
	}
	
	public ModelTestStats getTypeIIITestStats() {
		return this.typeIIIStats;
	}

	public ArrayList<Integer> getIndexOfEffects() {
		return this.index;
	}

}
