/*
 * Serializable mapper output for one key, holding three matrices of pair statistics: symmetric
 * MRScaBivStat, rectangular MRScaByCatBivStat and symmetric MRCatBivStat. writeObject and
 * readObject handle the fields in the same order, and readObject fills this instance.
 */
package com.qualara.ac.descriptives.selectionstrategy;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.base.DESymMatrix;
import com.qualara.ac.descriptives.statistics.bivariate.MRCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaByCatBivStat;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SelectionStrategyMapResult implements ACSerializable {
  private static final long serialVersionUID = -2414331550931053240L;


  /**
   * The fields are package-private, so code in this package fills them directly; each stays null
   * until it is set or read.
   */
  String key = null;
  DESymMatrix<MRScaBivStat> scaBivStatMatrix = null;
  DERectMatrix<MRScaByCatBivStat> scaByCatBivStatMatrix = null;
  DESymMatrix<MRCatBivStat> catBivStatMatrix = null;

  /**
   * The order of key, symmetric, rectangular, then symmetric matrix must match readObject exactly,
   * or deserialization will assign bytes to the wrong fields.
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    ACSerializationUtils.writeString(key, dataOutput);
    DESerializationUtils.writeSymMatrix(MRScaBivStat.class, scaBivStatMatrix, dataOutput);
    DESerializationUtils.writeRectMatrix(MRScaByCatBivStat.class, scaByCatBivStatMatrix, dataOutput);
    DESerializationUtils.writeSymMatrix(MRCatBivStat.class, catBivStatMatrix, dataOutput);
  }

  /**
   * Overwrites this instance's fields and returns this, not a new object.
   */
  @Override
  public SelectionStrategyMapResult readObject(DataInput dataInput) throws IOException {
    key = ACSerializationUtils.readString(dataInput);
    scaBivStatMatrix = DESerializationUtils.readSymMatrix(MRScaBivStat.class, dataInput);
    scaByCatBivStatMatrix = DESerializationUtils.readRectMatrix(MRScaByCatBivStat.class, dataInput);
    catBivStatMatrix = DESerializationUtils.readSymMatrix(MRCatBivStat.class, dataInput);
    return this;
  }

  public String getKey(){
    return key;
  }

  public DESymMatrix<MRScaBivStat> getScaBivStatMatrix() {
    return scaBivStatMatrix;
  }

  public DERectMatrix<MRScaByCatBivStat> getScaByCatBivStatMatrix() {
    return scaByCatBivStatMatrix;
  }

  public DESymMatrix<MRCatBivStat> getCatBivStatMatrix() {
    return catBivStatMatrix;
  }

}
