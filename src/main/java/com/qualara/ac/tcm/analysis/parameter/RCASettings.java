/*
 * Holds RCA settings on top of those inherited from ODSettings: outlier time points as indices
 * plus their standard and cyclic forms, the auto-detection switch, the oldest generation and the
 * substituted-values method. validate chooses its check by mode. Automatic detection defers to the
 * inherited validation, while manual mode checks the outlier indices against the inherited lag, t
 * and numOfTimePoints.
 */
package com.qualara.ac.tcm.analysis.parameter;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.tcm.i18n.Messages;

import java.util.List;

public class RCASettings extends ODSettings {
	// user parameters

	private List<Integer> outlierTimePoints;

	private boolean autoOutlierDetection;


	private int oldestGeneration; // Generation K

	/**
	 * This default applies until setMethod is called.
	 */
	private SubstitutedValuesMethod method = SubstitutedValuesMethod.FIRST_PREDICTED;

    private List<Integer> stdOutlierTimePoints;

    /**
     * Each inner list holds one point's cyclic fields.
     */
    private List<List<Integer>> nonStdOutlierTimePoints;

    private List<String> singleTargetTimeSeries;

	public List<Integer> getOutlierTimePoints() {
		return outlierTimePoints;
	}

	public void setOutlierTimePoints(List<Integer> outlierTimePoints) {
		this.outlierTimePoints = outlierTimePoints;
	}

	/**
	 * Both null and an empty list count as having no outlier points.
	 */
	public boolean hasOutlierTimePoints() {
		return outlierTimePoints != null && outlierTimePoints.size() > 0;
	}

	public boolean isAutoOutlierDetection() {
		return autoOutlierDetection;
	}

	public void setAutoOutlierDetection(boolean autoOutlierDetection) {
		this.autoOutlierDetection = autoOutlierDetection;
	}

	public int getOldestGeneration() {
		return oldestGeneration;
	}

	public void setOldestGeneration(int oldestGeneration) {
		this.oldestGeneration = oldestGeneration;
	}

	public SubstitutedValuesMethod getMethod() {
		return method;
	}

	public void setMethod(SubstitutedValuesMethod method) {
		this.method = method;
	}

    public List<Integer> getStdOutlierTimePoints() {
        return stdOutlierTimePoints;
    }

    public void setStdOutlierTimePoints(List<Integer> stdOutlierTimePoints) {
        this.stdOutlierTimePoints = stdOutlierTimePoints;
    }

    public List<List<Integer>> getNonStdOutlierTimePoints() {
        return nonStdOutlierTimePoints;
    }

    public void setNonStdOutlierTimePoints(List<List<Integer>> nonStdOutlierTimePoints) {
        this.nonStdOutlierTimePoints = nonStdOutlierTimePoints;
    }

    public List<String> getSingleTargetTimeSeries() {
        return singleTargetTimeSeries;
    }

    public void setSingleTargetTimeSeries(List<String> singleTargetTimeSeries) {
        this.singleTargetTimeSeries = singleTargetTimeSeries;
    }

    /**
     * Defaults to true until set.
     */
    private boolean isStopWhenNoOutlierTimePoints = true;

    public boolean isStopWhenNoOutlierTimePoints() {
        return isStopWhenNoOutlierTimePoints;
    }

    public void setStopWhenNoOutlierTimePoints(boolean isStopWhenNoOutlierTimePoints) {
        this.isStopWhenNoOutlierTimePoints = isStopWhenNoOutlierTimePoints;
    }

    @Override
    public void validate() {
    	if (autoOutlierDetection) {
    		super.validate();
    	} else {
    		validateTimePoints();
    	}
    }

    /**
     * For example, with lag 2 and t 10, points 2 through 9 pass, while 1 or 10 throws
     * INVALID_TIME_POINTS.
     */
    public void validateTimePoints() {
        // outlierTimePoints must be set and every point must lie in [lag, t)
        if (outlierTimePoints == null || outlierTimePoints.isEmpty()) {
            throw new ACException(Messages.MISSING_OUTLIER_TIME_POINTS);
        }

        // Starting at 0 is enough, since the largest point found sets the required count.
        int max = 0;

        for (Integer i : outlierTimePoints) {
            if (i < lag || i >= t) {
                throw new ACException(Messages.INVALID_TIME_POINTS);
            }
            if (i > max) {
                max = i;
            }
        }

        // At least max + 1 time points are needed. For example, a largest point of 9 needs
        // numOfTimePoints of at least 10.
        if (numOfTimePoints < max + 1) {
            throw new ACException(Messages.NO_ENOUGH_TIME_POINTS);
        }
    }
}
