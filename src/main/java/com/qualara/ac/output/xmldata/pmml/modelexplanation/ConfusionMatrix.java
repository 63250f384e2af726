package com.qualara.ac.output.xmldata.pmml.modelexplanation;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.cluster.ClassLabels;
import com.qualara.ac.output.xmldata.pmml.cluster.Matrix;

/**
 * A PMML ConfusionMatrix: the class labels and the matrix of observed by predicted counts.
 */
@Copyright
public class ConfusionMatrix {
	private ClassLabels classLabels;
	private Matrix matrix;

	public ClassLabels getClassLabels() {
		return classLabels;
	}

	public void setClassLabels(ClassLabels classLabels) {
		this.classLabels = classLabels;
	}

	public Matrix getMatrix() {
		return matrix;
	}

	public void setMatrix(Matrix matrix) {
		this.matrix = matrix;
	}
}
