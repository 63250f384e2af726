/*
 * Computes a record's score as the initial score plus every characteristic's partial score. When
 * enabled, it ranks reason codes by how far each partial score sits from its baseline. finishSetup
 * must run before score, because it builds the code list, the code-to-point map and the
 * per-characteristic scratch arrays. score reuses and overwrites those arrays and ReasonCodePoint
 * objects on every call.
 */
package com.qualara.ac.acpmml.model.scorecard;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Scorecard extends BaseModel implements ScoreModel, Cloneable {

	private double initialScore = 0.0;
	private boolean useReasonCodes = true;
	private ReasonCodeAlgorithm reasonCodeAlgorithm = ReasonCodeAlgorithm.pointsBelow;
	private Double baselineScore;
	private Characteristic[] characteristics;
	private List<String> reasonCodes;
	/**
	 * Maps each code to the same ReasonCodePoint object held in reasonCodePoints, so adding points
	 * through the map updates the array entries.
	 */
	private Map<String, ReasonCodePoint> reasonCode2Point;
	/**
	 * Sorted in place on every score call, so position changes between records while each entry's
	 * index keeps its setup order.
	 */
	private ReasonCodePoint[] reasonCodePoints;
	/**
	 * Parallel to characteristics; slot i holds characteristic i's partial score and reason code
	 * for the current record.
	 */
	private double[] partialScores;
	private StringWrapper[] reasonCodeWrappers;
	private String targetName;
	private DataVal nullPrediction = null;

	public Scorecard(ScoreModel parent) {
		super(parent);
	}

	@Override
	public boolean finishSetup() {
		boolean result = super.finishSetup();

		// Missing and outlier handling is enabled only when base setup succeeded, but the rest of
		// the setup runs either way and needs a target.
		if (result) {
			isHandleMissing = true;
			isHandleOutlier = true;
			isHandleFactorMissing = false;
		}

		nullPrediction = getTarget().makeNull();
		targetName = getTarget().getName();

		// collect all "reason codes"
		this.reasonCodes = new ArrayList<String>();
		for (Characteristic characteristic : this.characteristics) {
			characteristic.collectReasonCodes(this.reasonCodes);
			// A characteristic without its own baseline inherits the model-level one. Reason-code
			// scoring needs a non-null baseline on every characteristic, because it unboxes each
			// one.
			if (characteristic.getBaselineScore() == null && this.baselineScore != null) {
				characteristic.setBaselineScore(this.baselineScore);
			}
		}
		this.reasonCodePoints = new ReasonCodePoint[this.reasonCodes.size()];
		this.reasonCode2Point = new HashMap<String, ReasonCodePoint>(this.reasonCodes.size());
		for (int i = 0; i < this.reasonCodes.size(); i++) {
			String reasonCode = this.reasonCodes.get(i);
			ReasonCodePoint rcp = new ReasonCodePoint(reasonCode);
			// The index records the first-seen position and is used as the tie breaker when points
			// are equal.
			rcp.index = i;
			this.reasonCodePoints[i] = rcp;
			this.reasonCode2Point.put(reasonCode, rcp);
		}

		this.reasonCodeWrappers = new StringWrapper[this.characteristics.length];
		for (int i = 0; i < this.characteristics.length; i++) {
			this.reasonCodeWrappers[i] = new StringWrapper();
		}

		this.partialScores = new double[this.characteristics.length];

		return result;
	}

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		// A fresh handler is created for each call, and invalid input values short-circuit to a
		// missing-valued output before any encoding.
		final MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(inputVars, derivedVars, isHandleMissing, isHandleOutlier, isHandleFactorMissing, isHandleInvalidValue);
		inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler);

		if (missingOutlierHandler.isHasInvalidValues()) {
			return getOutputRecordWihtMissingValue();
		}

		final EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
		encodedRecord.encode(inputRecord, isEncoded);

		DataVal predicted = nullPrediction;
		// Worked example: with an initial score of 10 and partial scores of 5 and -2, the total is
		// 13. A characteristic that hits nothing adds NaN, which poisons the sum.
		double predictedValue = this.initialScore;

		for (int i = 0; i < this.characteristics.length; i++) {
			this.partialScores[i] = this.characteristics[i].score(encodedRecord, this.reasonCodeWrappers[i]);
			predictedValue += this.partialScores[i];
		}

		// If MissingValue reports the total as missing, the prediction stays the null value built
		// in finishSetup.
		if (!MissingValue.isMissing(predictedValue)) {
			predicted = new RealVal(predictedValue);
		}

		final BasicScoreResult bsr = new BasicScoreResult();
		bsr.setPredictedValueOfTarget(targetName, predicted);

		if (this.useReasonCodes) {
			// calculate points
			for (ReasonCodePoint rcp : this.reasonCodePoints) {
				// Points must be reset because the same objects carry totals from the previous
				// record.
				rcp.point = 0.0;
			}
			for (int i = 0; i < this.characteristics.length; i++) {
				// Worked example with a baseline of 20 and a partial score of 5: pointsBelow gives
				// 20 - 5 = 15, and pointsAbove gives -15.
				double difference = (this.reasonCodeAlgorithm == ReasonCodeAlgorithm.pointsBelow) ? this.characteristics[i].getBaselineScore().doubleValue() - this.partialScores[i]
						: this.partialScores[i] - this.characteristics[i].getBaselineScore().doubleValue();
				String rc = this.reasonCodeWrappers[i].value;
				// Differences from several characteristics that share a code are summed. A
				// characteristic that matched no attribute is skipped, since its code may be
				// null or left over from an earlier record.
				if (rc == null || Double.isNaN(this.partialScores[i])) {
					continue;
				}
				// The lookup finds an entry because every code a characteristic can report was
				// gathered by collectReasonCodes during setup.
				this.reasonCode2Point.get(rc).point += difference;
			}

			// sort reason codes by points (ascending)
			Arrays.sort(this.reasonCodePoints);

			// collect reason codes from the highest points down, skipping negative points
			List<String> outReasonCodes = new ArrayList<String>(this.reasonCodePoints.length);
			// Because the array is sorted, the first negative total ends the loop. Codes with
			// exactly zero points are still emitted, including codes that no characteristic
			// reached.
			for (int i = this.reasonCodePoints.length - 1; i >= 0; i--) {
				ReasonCodePoint rcp = this.reasonCodePoints[i];
				if (rcp.point < 0.0) {
					break;
				}
				outReasonCodes.add(rcp.reasonCode);
			}

			bsr.setReasonCodes(targetName, outReasonCodes);
		}

		return getScoreRecord(inputRecord, bsr);
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();

		// Descriptors are built here only when the base class supplied none.
		if (result == null) {
			result = new ArrayList<ScoreResultDescriptor>();

			if (settings.isOutputPrediction() || settings.isOutputAll()) {
				result.add(new ScoreResultDescriptor(ScoreResultType.PredictedValue, target.getName(), target.getStorage()));
			}

			if (useReasonCodes) {
				ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(ScoreResultType.reasonCode, target.getName(), target.getStorage());
				scoreResultDescriptor.setTag("reasonCode");
				// Reason codes are always emitted as strings, whatever storage the target uses.
				scoreResultDescriptor.setStorage(VariableStorage.String);
				result.add(scoreResultDescriptor);
			}
		}
		return result;
	}

	@Override
	public ModelType getType() {
		return ModelType.Scorecard;
	}

	public double getInitialScore() {
		return initialScore;
	}

	public void setInitialScore(double initialScore) {
		this.initialScore = initialScore;
	}

	public boolean isUseReasonCodes() {
		return useReasonCodes;
	}

	public void setUseReasonCodes(boolean useReasonCodes) {
		this.useReasonCodes = useReasonCodes;
	}

	public ReasonCodeAlgorithm getReasonCodeAlgorithm() {
		return reasonCodeAlgorithm;
	}

	public void setReasonCodeAlgorithm(ReasonCodeAlgorithm reasonCodeAlgorithm) {
		this.reasonCodeAlgorithm = reasonCodeAlgorithm;
	}

	public Double getBaselineScore() {
		return baselineScore;
	}

	public void setBaselineScore(Double baselineScore) {
		this.baselineScore = baselineScore;
	}

	public Characteristic[] getCharacteristics() {
		return characteristics;
	}

	public void setCharacteristics(Characteristic[] characteristics) {
		this.characteristics = characteristics;
	}
}
