package com.qualara.ac.generalizedlinear.initialvalue;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acregres.DesignMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Shared data for the initial value computation: the design matrix and mode
 * flags.
 */

public class InitialValueSharedData implements ACSerializable {

  /**
   * The design matrix is serialized first, then the two flags, and readObject must read them in
   * the same order. writeObject needs a non-null design matrix, so an instance built with the
   * no-argument constructor must be read before it is written.
   */
  private static final long serialVersionUID = -8820559460882323023L;
  private DesignMatrix designMatrix = null;
  private boolean computeIntercept = false;
  private boolean isLargeP = false;

  public InitialValueSharedData() {

  }

  /**
   * Constructor.
   *
   * @param dMatrix
   *          the design matrix
   * @param computeInterceptOnly
   *          boolean indicates whether only compute intercept fit.
   * @param isLargeP
   *          boolean indicates large-P mode.
   */
  public InitialValueSharedData(DesignMatrix dMatrix,
      boolean computeInterceptOnly, boolean isLargeP) {
    this.designMatrix = dMatrix;
    this.computeIntercept = computeInterceptOnly;
    this.isLargeP = isLargeP;
  }

  public DesignMatrix getDesignMatrix() {
    return this.designMatrix;
  }

  public boolean isComputeIntercept() {
    return this.computeIntercept;
  }

  public boolean isLargeP() {
    return this.isLargeP;
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    // A fresh design matrix is always created on read, so any earlier matrix is replaced rather
    // than updated.
    this.designMatrix = new DesignMatrix();
    this.designMatrix.readObject(dataInput);
    this.computeIntercept = dataInput.readBoolean();
    this.isLargeP = dataInput.readBoolean();
    return this;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    this.designMatrix.writeObject(dataOutput);
    dataOutput.writeBoolean(this.computeIntercept);
    dataOutput.writeBoolean(this.isLargeP);
  }
}
