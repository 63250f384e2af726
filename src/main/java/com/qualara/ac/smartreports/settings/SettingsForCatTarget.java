package com.qualara.ac.smartreports.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Options for a categorical target. The constructor sets defaults, but parsing reads every key
 * without a hasParam check, so all keys must be present.
 */
public class SettingsForCatTarget {

	private static Logger log = LogManager.getLogger(SettingsForCatTarget.class);
	private ParamParser paramParser = null;
	
	/**
	 * maximal inner iterations allowed for categorical optimal scaling.
	 */
	protected int maxIterCatInner;

	/**
	 * maximal outer iterations allowed for categorical optimal scaling.
	 */
	protected int maxIterCatOuter;

	/**
	 * maximal steps of halving allowed in categorical optimal scaling.
	 */
	protected int maxStepHalving;

	/**
	 * the tolerance of the inner iteration.
	 */
	protected double tolCategInner;

	/**
	 * the tolerance of the outer iteration.
	 */
	protected double tolCategOuter;

	/**
	 * the measure used for categorical target.
	 */
	protected double measureCat;

	/**
	 * the adjusted M measure for one-way report of categorical target.
	 */
	protected double measureAdjM4OneWay;

	/**
	 * the adjusted M measure for two-way report of categorical target.
	 */
	protected double measureAdjM4TwoWay;

	/**
	 * the number of top significant cells flagged for categorical target.
	 */
	protected int topKSigCells;

	/**
	 * the number of top influential categories flagged for categorical
	 * target.
	 */
	protected int topKInflCats;

	public int getMaxIterCatInner() {
		return this.maxIterCatInner;
	}

	public int getMaxIterCatOuter() {
		return this.maxIterCatOuter;
	}

	public int getMaxStepHalving() {
		return this.maxStepHalving;
	}

	public double getTolCategInner() {
		return this.tolCategInner;
	}

	public double getTolCategOuter() {
		return this.tolCategOuter;
	}

	public double getMeasureCat() {
		return this.measureCat;
	}

	public double getMeasureAdjM4OneWay() {
		return this.measureAdjM4OneWay;
	}

	public double getMeasureAdjM4TwoWay() {
		return this.measureAdjM4TwoWay;
	}

	public int getTopKSigCells() {
		return this.topKSigCells;
	}

	public int getTopKInflCats() {
		return this.topKInflCats;
	}
	/**
	 * Defaults apply only until parsing runs; measureCat starts at -1.
	 */
	public SettingsForCatTarget() {
		// Initialize variables
		this.maxIterCatInner = 100;
		this.maxIterCatOuter = 100;
		this.maxStepHalving = 5;
		this.tolCategInner = 1.0e-6;
		this.tolCategOuter = 1.0e-6;
		this.measureCat = -1;
		this.measureAdjM4OneWay = 0.005;
		this.measureAdjM4TwoWay = 0.001;
		this.topKSigCells = 3;
		this.topKInflCats = 1;
	}


	/**
	 * Every helper overwrites its field unconditionally; a failure partway leaves earlier fields
	 * updated and later ones at their defaults.
	 */
	public void parseAndValidateParameters(Parameters parameters) {
		log.debug("parseAndValidateParameters");
		try {
			this.paramParser = ParamParser.getParser(parameters);
			this.parseAndValidateMaxIterCatInner();
			this.parseAndValidateMaxIterCatOuter();
			this.parseAndValidateMaxStepHalving();
			this.parseAndValidateTolCatInner();
			this.parseAndValidateTolCatOuter();
			this.parseAndValidateMeasureForCat();
			this.parseAndValidateMeasureAdjM4OneWay();
			this.parseAndValidateMeasureAdjM4TwoWay();
			this.parseAndValidateTopKSigCells();
			this.parseAndValidateTopKInflCats();
		} catch (ACException e) {
			log.debug("Parsing parameters failed" + e);
			throw e;
		} catch (Exception e) {
			log.debug("Parsing parameters failed\n" + e);
			throw new ACException(e, ACMessages.SETTINGS_ERROR);
		}
	}

	
	private void parseAndValidateMaxIterCatInner(){
		this.maxIterCatInner = this.paramParser.getInt(
				"maxIterCatInner");
	}

	private void parseAndValidateMaxIterCatOuter(){
		this.maxIterCatOuter = this.paramParser.getInt(
				"maxIterCatOuter");
	}

	private void parseAndValidateMaxStepHalving() {
		this.maxStepHalving = this.paramParser.getInt(
				"maxStepHalving");
	}

	private void parseAndValidateTolCatInner() {
		this.tolCategInner = this.paramParser.getDouble(
				"tolCategInner");
	}

	private void parseAndValidateTolCatOuter() {
		this.tolCategOuter = this.paramParser.getDouble(
				"tolCategOuter");
	}

	/**
	 * The parameter key is "tMeasureCat", which differs from the field name.
	 */
	private void parseAndValidateMeasureForCat() {
		this.measureCat = this.paramParser.getDouble(
				"tMeasureCat");
	}

	private void parseAndValidateMeasureAdjM4OneWay() {
		this.measureAdjM4OneWay = this.paramParser.getDouble(
				"tAdjMForOneWayCat");
	}

	private void parseAndValidateMeasureAdjM4TwoWay() {
		this.measureAdjM4TwoWay = this.paramParser.getDouble(
				"tAdjMForTwoWayCat");
	}

	private void parseAndValidateTopKSigCells() {
		this.topKSigCells = this.paramParser.getInt(
				"topKSigCells");
	}

	private void parseAndValidateTopKInflCats() {
		this.topKInflCats = this.paramParser.getInt(
				"topKInflCats");
	}

}
