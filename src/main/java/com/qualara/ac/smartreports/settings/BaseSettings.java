/*
 * Holds the general numeric and switch settings for the reports, starting from fixed defaults set
 * in the constructor and overriding them from a Parameters object. parseAndValidateParameters
 * builds a ParamParser, stores it in a field, and then runs one private helper per setting. Each
 * helper overwrites its field only when its key is present, so absent keys keep the constructor
 * default. Any failure reaches the caller as an ACException, and the getters then expose the
 * resulting values.
 */
package com.qualara.ac.smartreports.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BaseSettings {

	private static Logger log = LogManager.getLogger(BaseSettings.class);

	/**
	 * Parser shared by the private helpers; it is null until parseAndValidateParameters assigns
	 * it, so the helpers must only run from inside that method.
	 */
	private ParamParser paramParser = null;

	/**
	 * the significance level.
	 */
	protected double sigLevel;

	/**
	 * Search threshold K.
	 */
	protected int thresholdK;

	/**
	 * Search threshold L.
	 */
	protected int thresholdL;

	/**
	 * Number of top predictors.
	 */
	protected int topN;

	/**
	 * Number of top entries included in one-way reports.
	 */
	protected int topQOneWay;

	/**
	 * Number of top entries (P) included in two-way reports.
	 */
	protected int topPTwoWayReports;

	/**
	 * Number of top entries (R) included in two-way reports.
	 */
	protected int topRTwoWayReports;

	/**
	 * Whether a third group is produced.
	 */
	protected boolean produce3Groups;

	/**
	 * Whether partial results are output; read from the "outputPartialResult" key and false by
	 * default.
	 */
	protected boolean outputPartialResult;

	/**
	 * the computational tolerance.
	 */
	protected double computeTol;

	/**
	 * the proportional value used by proportional rank impute approach.
	 */
	protected double proportionalValue;

	/**
	 * the sample size used by proportional rank impute approach.
	 */
	protected int sampleSizePI;

	/**
	 * the random seed used by proportional rank impute approach.
	 */
	protected int randomSeedPI;

	/**
	 * the switch indicating whether using listwise delete method.
	 */
	protected boolean useListwiseDelete;

	/**
	 * the allowed maximal memory in one mapper.
	 */
	protected double maxMemInOneMapper;

	public double getSigLevel() {
		return this.sigLevel;
	}

	public int getThresholdK() {
		return this.thresholdK;
	}

	public int getThresholdL() {
		return this.thresholdL;
	}

	public int getTopN() {
		return this.topN;
	}

	public int getTopQOneWay() {
		return this.topQOneWay;
	}

	public int getTopPTwoWayReports() {
		return this.topPTwoWayReports;
	}

	public int getTopRTwoWayReports() {
		return this.topRTwoWayReports;
	}

	public boolean isProduce3Groups() {
		return this.produce3Groups;
	}

	public boolean isOutputPartialResult() {
		return this.outputPartialResult;
	}

	public double getComputeTol() {
		return this.computeTol;
	}

	/**
	 * Returns the proportional value used by the proportional rank impute approach, read from the
	 * "proportionalValue" key; defaults to 0.0.
	 */
	public double getA() {
		return this.proportionalValue;
	}

	public int getSampleSizePI() {
		return this.sampleSizePI;
	}

	public int getRandomSeedPI() {
		return this.randomSeedPI;
	}

	public boolean isUseListwiseDelete() {
		return this.useListwiseDelete;
	}

	public double getMaxMemInOneMapper() {
		return this.maxMemInOneMapper;
	}

	/**
	 * Sets every field to its default; these values stay in force for any key that
	 * parseAndValidateParameters does not find.
	 */
	public BaseSettings() {
		// Initialize variables
		this.sigLevel = 0.05;
		this.thresholdK = 100;
		this.thresholdL = 50;
		this.topN = 50;
		this.topQOneWay = 50;
		this.topPTwoWayReports = 50;
		this.topRTwoWayReports = 50;
		this.produce3Groups = false;
		this.outputPartialResult = false;
		this.computeTol = 1e-12;
		this.proportionalValue = 0.0;
		this.sampleSizePI = 1000;
		this.randomSeedPI = 293847;
		this.useListwiseDelete = true;
		this.maxMemInOneMapper = 300.0;
	}

	/**
	 * Reads each known key in a fixed order, writing straight into the fields, so if one helper
	 * throws, the settings read before it keep their parsed values and the rest keep their
	 * defaults. An ACException is rethrown unchanged, while any other Exception is wrapped in an
	 * ACException with SETTINGS_ERROR, so callers only need to handle ACException from here.
	 */
	public void parseAndValidateParameters(Parameters parameters) {
		log.debug("parseAndValidateParameters");
		try {
			// Must be assigned before the helpers below, which all read from this field.
			this.paramParser = ParamParser.getParser(parameters);
			parseAndValidateSigLevel();
			parseAndValidateThresholdK();
			parseAndValidateThresholdL();
			parseAndValidateTopN();
			parseAndValidateComputationalTol();
			parseAndValidatePISampleSize();
			parseAndValidatePIRandomSeed();
			parseAndValidateProportionRankParam();
			parseAndValidateUseListwiseDelete();
			parseAndValidateMaxMemInOneMapper();
			parseAndValidateTopQOneWay();
			parseAndValidateTopPTwoWay();
			parseAndValidateTopRTwoWay();
			parseAndValidateProduce3Groups();
			parseAndValidateOutputPartialResult();
		} catch (ACException e) {
			log.debug("Parsing parameters failed" + e);
			throw e;
		} catch (Exception e) {
			log.debug("Parsing parameters failed" + e);
			throw new ACException(e, ACMessages.SETTINGS_ERROR);
		}
	}

	/**
	 * When "significanceLevel" is absent the default 0.05 is kept; otherwise the value is stored
	 * exactly as getDouble returns it.
	 */
	private void parseAndValidateSigLevel() {
		if (paramParser.hasParam("significanceLevel")) {
			this.sigLevel = paramParser
					.getDouble("significanceLevel");
		}
	}

	/**
	 * Reads "searchThreshold_K" as an int when present; otherwise thresholdK stays at 100.
	 */
	private void parseAndValidateThresholdK() {
		if (paramParser.hasParam("searchThreshold_K")) {
			this.thresholdK = paramParser.getInt("searchThreshold_K");
		}
	}

	private void parseAndValidateThresholdL() {
		if (paramParser.hasParam("searchThreshold_L")) {
			this.thresholdL = paramParser.getInt("searchThreshold_L");
		}
	}

	private void parseAndValidateTopN() {
		if (paramParser.hasParam("topN")) {
			this.topN = paramParser.getInt("topN");
		}
	}
	
	/**
	 * Same pattern as the other helpers: the default of 50 stays when "topQOneWay" is absent.
	 */
	private void parseAndValidateTopQOneWay(){
		if (paramParser.hasParam("topQOneWay")) {
			this.topQOneWay = paramParser.getInt("topQOneWay");
		}
	}
	
	private void parseAndValidateTopPTwoWay(){
		if (paramParser.hasParam("topPTwoWayReports")) {
			this.topPTwoWayReports = paramParser.getInt("topPTwoWayReports");
		}
	}
	
	private void parseAndValidateTopRTwoWay(){
		if (paramParser.hasParam("topRTwoWayReports")) {
			this.topRTwoWayReports = paramParser.getInt("topRTwoWayReports");
		}
	}

	private void parseAndValidateComputationalTol() {
		if (paramParser.hasParam("computeTolerance")) {
			this.computeTol = paramParser
					.getDouble("computeTolerance");
		}
	}

	private void parseAndValidateProportionRankParam() {
		if (paramParser.hasParam("proportionalValue")) {
			this.proportionalValue = paramParser
					.getDouble("proportionalValue");
		}
	}

	private void parseAndValidatePISampleSize() {
		if (paramParser.hasParam("sampleSizeForPI")) {
			this.sampleSizePI = paramParser
					.getInt("sampleSizeForPI");
		}
	}

	private void parseAndValidatePIRandomSeed() {
		if (paramParser.hasParam("randomSeed")) {
			this.randomSeedPI = paramParser
					.getInt("randomSeed");
		}
	}

	/**
	 * Reads "listwiseDelete" through getBool; when the key is absent listwise delete stays
	 * switched on, the constructor default.
	 */
	private void parseAndValidateUseListwiseDelete() {
		if (paramParser.hasParam("listwiseDelete")) {
			this.useListwiseDelete = paramParser
					.getBool("listwiseDelete");
		}
	}

	private void parseAndValidateProduce3Groups() {
		if (paramParser.hasParam("produce3Groups")) {
			this.produce3Groups = paramParser
					.getBool("produce3Groups");
		}
	}

	private void parseAndValidateOutputPartialResult() {
		if (paramParser.hasParam("outputPartialResult")) {
			this.outputPartialResult = paramParser
					.getBool("outputPartialResult");
		}
	}

	/**
	 * The parameter key "maxReportsMemInMapper" differs from the field name; the default 300.0 is
	 * kept when it is absent.
	 */
	private void parseAndValidateMaxMemInOneMapper() {
		if (paramParser.hasParam("maxReportsMemInMapper")) {
			this.maxMemInOneMapper = paramParser
					.getDouble("maxReportsMemInMapper");
		}
	}
}
