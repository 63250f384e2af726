package com.qualara.ac.paramregresmodel.comphess;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The Hessian result.
 */
public class HessianResult implements ACSerializable {

  /** A constant for controlling the version during serialization and deserialization. */
  private static final long serialVersionUID = 5793827463991893863L;

  /** The total log-likelihood. */
  private double ll = Double.NaN;

  /** The gradient array. */
  private double[] gradient = null;

  /** The Hessian matrix. */
  private DenseSymMatrix hessian = null;

  /** The reported total LL */
	private double reportedLL = Double.NaN;

  /**
   * Instantiates a new Hessian result.
   */
  public HessianResult() {
  }

  /**
   * Instantiates a new Hessian result.
   *
   * @param ll
   *          the log-likelihood.
   * @param gradient
   *          the gradient array.
   * @param hessian
   *          the hessian matrix.
   * @param reportedLL
   *          the reported log-likelihood.
   */
  public HessianResult(final double ll, final double[] gradient, final DenseSymMatrix hessian, final double reportedLL) {
    // The arrays are stored as given, so changes the caller makes to them afterward show up here.
    this.ll = ll;
    this.gradient = gradient;
    this.hessian = hessian;
    this.reportedLL = reportedLL;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
   */
  @Override
  public void writeObject(DataOutput output) throws IOException {
    // The write order is ll, gradient, Hessian, reportedLL, and readObject must read them back in
    // exactly this order.
    output.writeDouble(ll);
    ACSerializationUtils.writeDoubleArray(gradient, output);
    ACSerializationUtils.writeDenseSymMatrix(hessian, output);
    output.writeDouble(reportedLL);
  }

  /*
   * (non-Javadoc)
   *
   * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
   */
  @Override
  public Object readObject(DataInput input) throws IOException {
    // This mirrors writeObject field for field; reordering either method breaks the round trip.
    this.ll = input.readDouble();
    this.gradient = ACSerializationUtils.readDoubleArray(input);
    this.hessian = ACSerializationUtils.readDenseSymMatrix(input);
    this.reportedLL = input.readDouble();
    // Returning this lets a default-constructed instance be filled and used in one expression.
    return this;
  }

  /**
   * Gets the log-likelihood.
   *
   * @return the log-likelihood.
   */
  public double getLL() {
    return this.ll;
  }

  /**
   * Gets the gradient array.
   *
   * @return the gradient array.
   */
  public double[] getGradient() {
    return this.gradient;
  }

  /**
   * Gets the hessian matrix.
   *
   * @return the hessian matrix.
   */
  public DenseSymMatrix getHessian() {
    return this.hessian;
  }

  /**
   * Gets the reported LL.
   *
   * @return the reported LL.
   */
  public double getReportedLL() {
    return this.reportedLL;
  }
}
