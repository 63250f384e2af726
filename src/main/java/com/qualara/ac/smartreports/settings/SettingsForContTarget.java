/*
 * Holds the iteration, tolerance and measure settings used when the target is continuous, with
 * defaults set in the constructor. parseAndValidateParameters stores a ParamParser in a field and
 * then runs four private helpers that each read one key into one field. Errors reach the caller as
 * an ACException.
 */
package com.qualara.ac.smartreports.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SettingsForContTarget {

	private static Logger log = LogManager.getLogger(SettingsForContTarget.class);
	/**
	 * Null until parseAndValidateParameters assigns it; the private helpers read from it and so
	 * must only run after that assignment.
	 */
	private ParamParser paramParser = null;
	
	/**
	 * maximal iterations allowed for carrying continuous optimal scaling.
	 */
	protected int maxIterForCont;

	/**
	 * tolerance for iterative continuous optimal scaling.
	 */
	protected double tolForCont;

	/**
	 * the measure used for continuous target.
	 */
	protected double measureCont;

	/**
	 * the Eta Square measure for two-way report of continuous target.
	 */
	protected double measureEtaSquareForTwoWay;

	public SettingsForContTarget() {
		// Initialize variables
		this.maxIterForCont = 10;
		this.tolForCont = 1.0e-6;
		this.measureCont = 0.1;
		this.measureEtaSquareForTwoWay = 0.02;
	}

	/**
	 * Helpers run in a fixed order, so a failure leaves earlier fields parsed and later ones at
	 * their defaults; failures other than ACException are wrapped with SETTINGS_ERROR.
	 */
	public void parseAndValidateParameters(Parameters parameters) {
		log.debug("parseAndValidateParameters");
		try {
			this.paramParser = ParamParser.getParser(parameters);
			this.parseAndValidateMaxIterForCont();
			this.parseAndValidateTolForCont();
			this.parseAndValidateMeasureForCont();
			this.parseAndValidatMeasureEtaSquareForTwoWay();
		} catch (ACException e) {
			log.debug("Parsing parameters failed" + e);
			throw e;
		} catch (Exception e) {
			log.debug("Parsing parameters failed\n" + e);
			throw new ACException(e, ACMessages.SETTINGS_ERROR);
		}
	}

	/**
	 * Unlike the helpers in BaseSettings there is no hasParam check, so each default here is
	 * replaced by whatever getInt or getDouble returns for its key.
	 */
	private void parseAndValidateMaxIterForCont() {
		this.maxIterForCont = this.paramParser.getInt(
				"maxIterationsCont");
	}

	private void parseAndValidateTolForCont() {
		this.tolForCont = this.paramParser.getDouble(
				"toleranceCont");
	}

	private void parseAndValidateMeasureForCont() {
		this.measureCont = this.paramParser.getDouble(
				"tMeasureCont");
	}

	private void parseAndValidatMeasureEtaSquareForTwoWay() {
		this.measureEtaSquareForTwoWay = this.paramParser.getDouble(
				"tEtaSquareForTwoWayCont");
	}
	
	public int getMaxIterForCont(){
		return this.maxIterForCont;
	}

	public double getTolForCont(){
		return this.tolForCont;
	}

	public double getMeasureCont(){
		return this.measureCont;
	}

	public double getMeasureEtaSquareForTwoWay(){
		return this.measureEtaSquareForTwoWay;
	}
	

}
