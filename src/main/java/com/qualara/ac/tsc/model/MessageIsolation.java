/*
 * Converts between model specifications and model objects in both directions. ModelSpecToModel
 * picks MakeAMModel or MakeESModel from the spec's runtime type. MakeAMModel builds an AMModel
 * from AR/MA powers, differencing, one transfer function per X series and outliers, and sizes its
 * parameter vectors from a running count. MakeESModel picks one exponential-smoothing subclass by
 * model type. MakeAMModelSpec reads an AMModel's terms back into a new AMModelSpec. Getters on
 * both sides return values through one-element arrays used as out-parameters.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.tsc.model.arima.AMDiffNDelay;
import com.qualara.ac.tsc.model.arima.AMModel;
import com.qualara.ac.tsc.model.arima.AMPowers;
import com.qualara.ac.tsc.model.es.ESModel;
import com.qualara.ac.tsc.model.es.ESModelATrendDoubleASeason;
import com.qualara.ac.tsc.model.es.ESModelATrendDoubleMSeason;
import com.qualara.ac.tsc.model.es.ESModelAWinters;
import com.qualara.ac.tsc.model.es.ESModelBrown;
import com.qualara.ac.tsc.model.es.ESModelDamp;
import com.qualara.ac.tsc.model.es.ESModelDampedASeason;
import com.qualara.ac.tsc.model.es.ESModelDampedMSeason;
import com.qualara.ac.tsc.model.es.ESModelHolt;
import com.qualara.ac.tsc.model.es.ESModelMSeason;
import com.qualara.ac.tsc.model.es.ESModelMTrend;
import com.qualara.ac.tsc.model.es.ESModelMTrendASeason;
import com.qualara.ac.tsc.model.es.ESModelMTrendMSeason;
import com.qualara.ac.tsc.model.es.ESModelMWinters;
import com.qualara.ac.tsc.model.es.ESModelSeason;
import com.qualara.ac.tsc.model.es.ESModelSimple;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.spec.AMModelSpec;
import com.qualara.ac.tsc.spec.ESModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;

/**
 * Isolates the BFTSCMX model classes (and the models and specs they "know"
 * about) from each other, to some extent
 * 
 */
@FromCppClass(value = "MessageIsolation")
public class MessageIsolation {

	/**
	 * Method to translate a Model Specification to a Time Series Model.
	 * Responsibility for the returned object is owned by the caller
	 * @param modelSpec Model specification object
	 * @return Time Series Model object
	 */
	public static TSModel ModelSpecToModel(TSModelSpec modelSpec)

	{
		TSModel pModel = null;

		// Any spec that is not an AMModelSpec is handled as an ESModelSpec; there is no third
		// branch.
		if (modelSpec instanceof AMModelSpec) {
			AMModelSpec pAMModelSpec = (AMModelSpec) modelSpec;
			pModel = MakeAMModel(pAMModelSpec);
		} else // must be ES
		{
			ESModelSpec pESModelSpec = (ESModelSpec) modelSpec;
			pModel = MakeESModel(pESModelSpec);
		}

		return pModel;
	}

	/**
	 * Method to translate a <code>AMModelSpec</code> object to a <code>AMModel</code> object
	 * @param modelSpec Model specification object
	 * @return AMModel object
	 */
	public static TSModel MakeAMModel(AMModelSpec modelSpec) {
		// Each one-element array is an out-parameter whose slot 0 the spec's Get methods fill. The
		// same holders are reused for the AR, MA and transfer-function structures, so each value
		// has to be consumed before the next Get call overwrites it.
		AMPowers[] pNonSeasonalPowers = { null };
		AMPowers[] pSeasonalPowers = { null };
		AMPowers[] pSecondSeasonalPowers = { null };
		int[] nonSeasonalDiff = { 0 };
		int[] seasonalDiff = { 0 };
		int[] secondSeasonalDiff = { 0 };
		int[] delay = { 0 };
		int parmCount;

		int seasonLength = modelSpec.GetSeasonLength();
		int secondSeasonLength = modelSpec.GetSecondSeasonLength();

		BFSharedConst.AMEstimationMethod estimationMethod = modelSpec
				.GetEstimationMethod();
		boolean enforceStableTFs = modelSpec.GetEnforceStableTFs();
		int xCount = modelSpec.GetXCount();

		// Only the season lengths, X count, estimation method and stability flag are set here; the
		// ARMA terms, differencing and transfer functions are filled in by the steps below.
		AMModel pModel = new AMModel(seasonLength, secondSeasonLength, xCount,
				estimationMethod, enforceStableTFs);

		// y mean and transform

		boolean[] meanYPresent = { false };

		modelSpec.GetMeanYPresent(meanYPresent);

		pModel.setMeanYPresent(meanYPresent[0]);
		// The mean always starts at 0.0; only its presence flag comes from the spec.
		pModel.setMean(0.0);

		pModel.SetYTransformSpec(modelSpec.GetYTransformSpec());

		// y ARMA
		parmCount = 0;

		// parmCount totals the parameters: one for the mean if present, one per AR and MA power
		// across all three factors, each transfer function's GetParmCount, and one more at the
		// end. For example, a mean, nonseasonal AR powers {1,2}, one seasonal MA power and no X
		// series give 1 + 2 + 1 + 1 = 5.
		if (pModel.isMeanYPresent()) {
			parmCount++;
		}

		modelSpec
				.GetARStruct(pNonSeasonalPowers, pSeasonalPowers, pSecondSeasonalPowers);

		pModel.getARTerm().Reset(pNonSeasonalPowers[0], pSeasonalPowers[0], seasonLength,
				pSecondSeasonalPowers[0], secondSeasonLength);

		// PowerCount is called on all three factors directly, so GetARStruct must leave a non-null
		// AMPowers in every holder.
		parmCount += (pNonSeasonalPowers[0].PowerCount()
				+ pSeasonalPowers[0].PowerCount() + pSecondSeasonalPowers[0]
					.PowerCount());

		// This overwrites the AR powers in the shared holders, which is why the AR counts were
		// added to parmCount first.
		modelSpec
				.GetMAStruct(pNonSeasonalPowers, pSeasonalPowers, pSecondSeasonalPowers);
		pModel.getMATerm().Reset(pNonSeasonalPowers[0], pSeasonalPowers[0], seasonLength,
				pSecondSeasonalPowers[0], secondSeasonLength);

		parmCount += (pNonSeasonalPowers[0].PowerCount()
				+ pSeasonalPowers[0].PowerCount() + pSecondSeasonalPowers[0]
					.PowerCount());

		// y diff

		modelSpec.GetYDiff(nonSeasonalDiff, seasonalDiff, secondSeasonalDiff);

		// The fourth argument is passed as 0 rather than taken from the spec; the spec supplies
		// only the three differencing orders.
		pModel.getYDiff().Reset(nonSeasonalDiff[0], seasonalDiff[0], secondSeasonalDiff[0],
				0, seasonLength, secondSeasonLength);

		// transfer functions
		for (int xIndex = 0; xIndex < xCount; xIndex++) {
			pModel.setXTransformSpec(xIndex, modelSpec.GetXTransformSpec(xIndex));

			// Numerator and denominator reuse only the first two holders; the second-season holder
			// is not read by these calls.
			modelSpec.GetXNumerator(xIndex, pNonSeasonalPowers, pSeasonalPowers);

			pModel.getTransferFunc(xIndex).SetNumerator(pNonSeasonalPowers[0],
					pSeasonalPowers[0]);

			modelSpec.GetXDenominator(xIndex, pNonSeasonalPowers, pSeasonalPowers);

			pModel.getTransferFunc(xIndex).SetDenominator(pNonSeasonalPowers[0],
					pSeasonalPowers[0]);

			modelSpec.GetXDiffNDelay(xIndex, nonSeasonalDiff, seasonalDiff, delay);

			pModel.getTransferFunc(xIndex).SetDiffNDelay(nonSeasonalDiff[0], seasonalDiff[0],
					delay[0]);

			parmCount += pModel.getTransferFunc(xIndex).GetParmCount();
		}

		// This extra slot is counted after all mean, ARMA and transfer-function terms.
		parmCount++;

		// Both vectors get the same length, so a parameter and its standard error share an index.
		pModel.getParmVector().resize(parmCount);
		pModel.getParmSEVector().resize(parmCount);

		TSOutlierSpecList outlierList = modelSpec.GetOutliers();

		// Outliers are attached only when the list has at least one entry; with an empty list the
		// model's outliers are left as the constructor made them.
		if (outlierList.GetOutlierSpecCount() > 0) {
			pModel.SetOutliers(outlierList);
		}

		return pModel;
	}

	/**
	 * Method to translate a <code>ESModelSpec</code> object to a <code>ESModel</code> object
	 * @param modelSpec Model specification object
	 * @return ESModel object
	 */
	public static TSModel MakeESModel(ESModelSpec modelSpec) {
		ESModel pModel = null;

		BFSharedConst.ESParmConstraint parmConstraint = modelSpec.GetParmConstraint();
		int seasonLength = modelSpec.GetSeasonLength();
		int secondSeasonLength = modelSpec.GetSecondSeasonLength();

		BFSharedConst.ESModelType type = modelSpec.GetESModelType();

		// Seasonal types receive seasonLength, the two double-season types also receive
		// secondSeasonLength, and the nonseasonal types (Brown, Damped, Holt, Simple, MTrend) take
		// only the constraint.
		switch (type) {
		case kESAWinters:
			pModel = new ESModelAWinters(seasonLength, parmConstraint);
			break;

		case kESBrown:
			pModel = new ESModelBrown(parmConstraint);
			break;

		case kESDamped:
			pModel = new ESModelDamp(parmConstraint);
			break;

		case kESHolt:
			pModel = new ESModelHolt(parmConstraint);
			break;

		case kESMWinters:
			pModel = new ESModelMWinters(seasonLength, parmConstraint);
			break;

		case kESSeasonal:
			pModel = new ESModelSeason(seasonLength, parmConstraint);
			break;

		case kESSimple:
			pModel = new ESModelSimple(parmConstraint);
			break;
		case kESMSeason:
			pModel = new ESModelMSeason(seasonLength, parmConstraint);
			break;
		case kESMTrend:
			pModel = new ESModelMTrend(parmConstraint);
			break;
		case kESDampedASeason:
			pModel = new ESModelDampedASeason(seasonLength, parmConstraint);
			break;
		case kESDampedMSeason:
			pModel = new ESModelDampedMSeason(seasonLength, parmConstraint);
			break;
		case kESMTrendASeason:
			pModel = new ESModelMTrendASeason(seasonLength, parmConstraint);
			break;
		case kESMTrendMSeason:
			pModel = new ESModelMTrendMSeason(seasonLength, parmConstraint);
			break;
		case kESATrendDoubleASeason:
			pModel = new ESModelATrendDoubleASeason(seasonLength, secondSeasonLength,
					parmConstraint);
			break;
		case kESATrendDoubleMSeason:
			pModel = new ESModelATrendDoubleMSeason(seasonLength,
					secondSeasonLength, parmConstraint);
			break;
		default:
			break;
		}

		// The Y transform is set on the chosen subclass after construction, the same way for every
		// ES type.
		pModel.SetYTransformSpec(modelSpec.GetYTransformSpec());

		return pModel;
	}

	/**
	 * Method to create a <code>AMModelSpec</code> object from a <code>AMModel</code> object
	 * @param model AMModel object
	 * @return AMModelSpec object
	 */
	public static AMModelSpec MakeAMModelSpec(AMModel model) {
		AMModelSpec pModelSpec = null;

		int xCount = model.XSeriesCount();

		pModelSpec = new AMModelSpec(model.SeasonLength(), model.SecondSeasonLength(),
				xCount);

		pModelSpec.SetEstimationMethod(model.getEstimationMethod());

		pModelSpec.SetEnforceStableTFs(model.isEnforceStableTFs());

		pModelSpec.SetMeanYPresent(model.isMeanYPresent());

		// GetFactor2 and GetFactor3 write the season lengths into these holders; the same two
		// arrays serve both the AR and the MA calls.
		int[] seasonLength = { 0 };
		int[] secondSeasonLength = { 0 };

		pModelSpec.SetARStruct(model.getARTerm().GetFactor1(),
				model.getARTerm().GetFactor2(seasonLength), model.getARTerm()
						.GetFactor3(secondSeasonLength));
		pModelSpec.SetMAStruct(model.getMATerm().GetFactor1(),
				model.getMATerm().GetFactor2(seasonLength), model.getMATerm()
						.GetFactor3(secondSeasonLength));
		pModelSpec.SetYDiff(model.getYDiff().GetNonSeasonalDiff(), model.getYDiff()
				.GetSeasonalDiff(), model.getYDiff().GetSecondSeasonalDiff());
		pModelSpec.SetYTransformSpec(model.GetYTransformSpec());

		for (int xIndex = 0; xIndex < xCount; xIndex++) {
			pModelSpec.SetXTransformSpec(xIndex, model.getXTransformSpec(xIndex));

			// New holders are made for each X series, so powers from one series cannot carry over
			// into the next.
			AMPowers[] pNonSeasonalPowers = { null };
			AMPowers[] pSeasonalPowers = { null };

			model.getTransferFunc(xIndex).GetNumerator(pNonSeasonalPowers,
					pSeasonalPowers);

			pModelSpec
					.SetXNumerator(xIndex, pNonSeasonalPowers[0], pSeasonalPowers[0]);

			// The holders are cleared between numerator and denominator, so if GetDenominator
			// leaves a slot unset it stays null and is not the numerator's value.
			pNonSeasonalPowers[0] = null;
			pSeasonalPowers[0] = null;

			model.getTransferFunc(xIndex).GetDenominator(pNonSeasonalPowers,
					pSeasonalPowers);

			pModelSpec.SetXDenominator(xIndex, pNonSeasonalPowers[0],
					pSeasonalPowers[0]);

			// Differencing and delay come back as one object, and its three fields are copied into
			// the spec separately.
			AMDiffNDelay xDiffNDelay = model.getTransferFunc(xIndex).GetDiffNDelay();

			pModelSpec.SetXDiffNDelay(xIndex, xDiffNDelay.GetNonSeasonalDiff(),
					xDiffNDelay.GetSeasonalDiff(), xDiffNDelay.GetDelay());
		}

		// The outlier list is copied across whatever its size, unlike MakeAMModel, which attaches
		// outliers only when at least one exists.
		pModelSpec.SetOutliers(model.GetOutliers());

		return pModelSpec;
	}
}
