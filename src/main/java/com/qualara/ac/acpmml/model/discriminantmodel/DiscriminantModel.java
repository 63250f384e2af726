/*
 * Scores one record with a quadratic discriminant classifier: the encoded predictors are projected
 * onto the discriminant functions, each category gets a log-score from its prior, its own centroid
 * and its inverse covariance in function space, and the scores are turned into probabilities, with
 * the most probable category predicted. Setup spans several calls. Function names and the variable
 * list must be in place before setup, which sizes the per-category arrays and fills defaults. The
 * coefficient, constant, centroid, inverse-covariance and prior setters then replace those
 * defaults before any scoring.
 */
package com.qualara.ac.acpmml.model.discriminantmodel;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acpmml.common.Header;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscriminantModel extends BaseModel {
	/**
	 * Discriminant function names; setup takes their count as the number of functions, so
	 * setFunctionNames must run before setup.
	 */
	private List<String> fNNames = null;
	private int fNPredictors;
	private int fNCats;
	private int fNDiscFuncs;
	/**
	 * Absolute determinant of each category's inverse covariance, used in the log-determinant
	 * term; setup fills it with 1 until setInvCovs replaces it.
	 */
	private double[] fAbsDetDinv = null;
	/**
	 * Prior per category; setup starts each at 0, and a category left at 0 gets a log-score of
	 * negative infinity and probability 0.
	 */
	private double[] fProb = null;
	/**
	 * Holds the matrices; as an inner class it must be created through this instance.
	 */
	private ModelImp fImp = null;

	public DiscriminantModel(ScoreSettings settings, Header header) {
		super();
		this.settings = settings;
		this.header = header;
		this.fImp = this.new ModelImp();
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		// Built from the flags that finishSetup sets; after the base score its invalid-value flag
		// decides whether to score at all.
		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(
				inputVars, derivedVars, isHandleMissing, isHandleOutlier,
				isHandleFactorMissing, isHandleInvalidValue);
		inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);
		/*
		 * 认为所有缺失值的记录均无效
		 */
		if (missingOutlierHandler.isHasInvalidValues()) {
			// A record with any invalid value yields an output record with missing results instead
			// of a prediction.
			return getOutputRecordWihtMissingValue();
		}
		EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
		// The encoded array is indexed by each variable's value index, not by its position among
		// the predictors.
		double[] record = encodedRecord.encode(inputRecord, isEncoded);
		DMatrix X = new DMatrix(1, fNPredictors);
		DMatrix f = new DMatrix(1, fNDiscFuncs);
		DMatrix f1 = new DMatrix(1, fNDiscFuncs);
		DMatrix f2 = new DMatrix(1, fNDiscFuncs);
		DMatrix s = new DMatrix(1, 1);
		// g holds per-category log-scores, gg their exponentials after shifting by the largest
		// score.
		double g[] = new double[fNCats];
		double gg[] = new double[fNCats];
		double[] P = new double[fNCats];
		int i, j;
		List<Variable> predictors = getPredictors();
		// j runs alongside i, so column j of X is predictor i in getPredictors order; that order
		// must match the rows of the coefficient matrix.
		for (i = 0,j = 0; i < predictors.size(); i++) {
			Variable predvar = predictors.get(i);
			double val = record[predvar.getValueIndex()];
			// A missing encoded value is replaced by the predictor's mean; the cast expects every
			// predictor to carry continuous statistics.
			if (MissingValue.isMissing(val)) {
				val = ((ContinuousStats) predvar.getStats()).getMean();
			}
			X.setElement(0, j++, val);
		}
		// 2. Compute f = Bx + a
		f.mul(X, fImp.fCoeffOne);
		f.add(fImp.fConstants);
		// 3. Use each category's own covariance matrix to compute the g-level scores
		double maxg = -Double.MAX_VALUE;
		// Starts below any probability, so the first category always sets jmax.
		double maxP = -Double.MAX_VALUE;
		int jmax = 0;
		for (j = 0; j < fNCats; j++) {
			// f1 is f minus category j's centroid; f2 keeps a copy because f1 is then overwritten
			// by its product with the inverse covariance, and s = f1 times f2 transposed gives the
			// distance used as chisqj.
			f1.sub(f, fImp.fbar.get(j));
			f2.set(f1);
			f1.mul(fImp.fDinv.get(j));
			s.mulTransposeRight(f1, f2);
			double chisqj = s.getElement(0, 0);
			// Example: prior 0.5, absolute determinant 1 and chisqj 2 give g = ln 0.5 − (0 + 2)/2
			// ≈ −1.693.
			g[j] = Math.log(fProb[j])
					- (-Math.log(fAbsDetDinv[j]) + chisqj) / 2.;
			if (g[j] > maxg)
				maxg = g[j];
		}
		// 4. Convert g-level scores to response probabilities.
		// (0,1) <== g 为了避免考虑溢出，减去最大的g
		double denom = 0.;
		for (j = 0; j < fNCats; j++) {
			// Shifting puts the top score at 0; e.g. scores −1 and −3 become 0 and −2,
			// exponentials 1 and 0.135, probabilities about 0.881 and 0.119.
			g[j] -= maxg;
			gg[j] = Math.exp(g[j]);
			denom += gg[j];
		}
		for (j = 0; j < fNCats; j++) {
			if (g[j] > -46.0) // 如果 g < -46, exp(g)<1.e-20, exp(g)下溢出
			{
				// denom still includes the tiny terms of categories cut to 0, so the kept
				// probabilities can sum to slightly under 1.
				P[j] = gg[j] / denom;
			}
			else {
				P[j] = 0.;
			}
			// Strict comparison keeps the first category on ties.
			if (P[j] > maxP) {
				maxP = P[j];
				jmax = j;
			}
		}
		OutputRecord outputRecord = getOutputRecord();
		// Results are reported by position, so categories must be ordered like the centroid rows
		// and priors.
		outputRecord.setPrediction(categories[jmax]);
		for (int ic = 0; ic < categories.length; ic++ ){
			outputRecord.setProbability(categories[ic], P[ic]);
		}
		return outputRecord;
	}

	@Override
	public List<Variable> getPredictors() {
		// Predictors are every Input-role variable of varList, so setVarList must run before setup
		// or scoring.
		return varList.getVarsOfRole(VariableRole.Input);
	}

	public void setVarList(VarList varList) {
		this.varList = varList;
	}

	@Override
	public boolean finishSetup() {
		// The flags are set only after a successful base setup; score passes them to its
		// MissingOutlierHandler.
		if (super.finishSetup()) {
			this.isHandleMissing = true;
			this.isHandleOutlier = true;
			this.isHandleFactorMissing = false;
			return true;
		}
		return false;
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> scoreResultDescriptors = super.getPossibleResultDescriptors();
		// With a base list, only predicted-value and probability descriptors are kept, and the
		// filtered list is also stored via setResultDescriptors.
		if (scoreResultDescriptors != null) {
			List<ScoreResultDescriptor> possibleResultDescriptors = new ArrayList<ScoreResultDescriptor>();
			for (ScoreResultDescriptor descriptor : scoreResultDescriptors) {
				ScoreResultType type = descriptor.getResultType();
				if (type == ScoreResultType.PredictedValue || type == ScoreResultType.Probability) {
					possibleResultDescriptors.add(descriptor);
				}
			}
			setResultDescriptors(possibleResultDescriptors);
			scoreResultDescriptors = possibleResultDescriptors;
		}
		else {
			// Without one, the list is built from the settings: one predicted-value descriptor and
			// one probability descriptor per target category, each category decoded from encoder
			// index i.
			scoreResultDescriptors = new ArrayList<ScoreResultDescriptor>();
			Encoder targetEncoder = target.getEncoder();
			VariableStorage targetStorage = target.getStorage();
			if (settings.isOutputPrediction() || settings.isOutputAll()) {
				scoreResultDescriptors.add(new ScoreResultDescriptor(
						ScoreResultType.PredictedValue, target.getName(),
						targetStorage));
			}
			if (settings.isOutputProbability() || settings.isOutputAll()) {
				String targetName = target.getName();
				int count = targetEncoder.getNumOfCategories();
				for (int i = 0 ; i < count ; i ++) {
					scoreResultDescriptors.add(new ScoreResultDescriptor(
							ScoreResultType.Probability, targetName,
							targetStorage, targetEncoder.decode(i)));
				}
			}
		}
		return scoreResultDescriptors;
	}

	@Override
	public ModelType getType() {
		return ModelType.DiscriminantModel;
	}

	@Override
	public String getSubType() {
		return "DA";
	}

	public void setFunctionNames(List<String> fnnames) {
		this.fNNames = fnnames;
	}

	public List<String> getFunctionNames() {
		return this.fNNames;
	}

	public void setFunctionCoefficients(DMatrix B) {
		this.fImp.setFunctionCoefficients(B);
	};

	public void setup(List<DataVal> catnames) {
		// Counts taken here size every later array; functions from the names list, categories from
		// catnames, predictors from the variable list.
		this.fNDiscFuncs = this.fNNames.size();
		this.fNCats = catnames.size();
		this.fNPredictors = this.getPredictors().size();
		// Fills each category with a zero centroid and an identity inverse covariance as defaults.
		this.fImp.setup(fNPredictors, fNDiscFuncs, fNCats);
		this.fAbsDetDinv = new double[fNCats];
		this.fProb = new double[fNCats];
		for (int j = 0; j < fNCats; j++) {
			this.fAbsDetDinv[j] = 1;
			fProb[j] = 0.;
		}
	}

	public void setFunctionConstants(DMatrix a) {
		this.fImp.setFunctionConstants(a);
	}

	public boolean setFgcs(DMatrix fgcmat) {
		// Row j of fgcmat becomes category j's centroid, so it needs at least fNCats rows and
		// fNDiscFuncs columns; the result is always true.
		this.fImp.setFGCs(fgcmat, this.fNCats, this.fNDiscFuncs);
		return true;
	};

	public boolean setInvCovs(DMatrix[] icovs) {
		for (int j = 0; j < fNCats; j++) {
			// icovs needs at least fNCats entries; the determinant is computed once here rather
			// than on every score.
			this.fImp.setInvCov(icovs[j], j);
			fAbsDetDinv[j] = Math.abs(icovs[j].det());
		}
		return true;
	}

	public boolean setPriorProbs(double[] ps) {
		// A length mismatch is rejected and the previous priors stay; an accepted array is stored
		// itself, so later changes to it affect scoring.
		if (ps.length == fNCats) {
			this.fProb = ps;
			return true;
		}
		return false;
	}

	private class ModelImp implements Serializable{
		private DMatrix fCoeffOne;
		private DMatrix fConstants;
		/**
		 * One 1 × functions centroid row per category, indexed like categories.
		 */
		private List<DMatrix> fbar = new ArrayList<DMatrix>();
		private List<DMatrix> fDinv = new ArrayList<DMatrix>();

		public void setup(int nin, int nfun, int cats) {
			// Every category starts with the same zero vector and identity objects; setFGCs and
			// setInvCov replace list entries instead of editing them.
			DMatrix zerovec = new DMatrix(1, nfun);
			DMatrix idm = new DMatrix(nfun, nfun);
			idm.setIdentity();
			for (int j = 0; j < cats; j++) {
				fbar.add(zerovec);
				fDinv.add(idm);
			}
		}

		public void setFunctionCoefficients(DMatrix B) {
			this.fCoeffOne = B;
		};

		public void setFunctionConstants(DMatrix a) {
			this.fConstants = a;
		}

		public void setFGCs(DMatrix fgcmat, int ncats, int nfuncs) {
			for (int j = 0; j < ncats; j++) {
				// A fresh row per category, so categories stop sharing the default vector.
				fbar.set(j, new DMatrix(1, nfuncs));
				for (int i = 0; i < nfuncs; i++) {
					fbar.get(j).setElement(0, i, fgcmat.getElement(j,i));
				}
			}
		};

		public void setInvCov(DMatrix icov, int index) {
			fDinv.set(index, icov);
		}
	}
}
