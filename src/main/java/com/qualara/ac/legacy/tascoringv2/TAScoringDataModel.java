/*
 * Builds the output data model that matches the record layout of ScoreRecordToRecord. Input fields
 * are copied first, all of them in batch mode or only the last one in interactive scoring. Each
 * field that the scoring library reports for the given parameter is then appended with mapped
 * storage and a discrete measure. The fields are filled in instance-initializer blocks of
 * anonymous DataModel, Fields and Field subclasses.
 */
package com.qualara.ac.legacy.tascoringv2;

import com.ibm.spss.textanalytics.scoring.ModelerScoreField;
import com.ibm.spss.textanalytics.scoring.ModelerScoreResult;
import com.ibm.spss.textanalytics.scoring.SPSSScoringParameter;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Storage;

import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Gets the data model of the component
 * 
 */
public class TAScoringDataModel {

  private static final Logger log = LogManager.getLogger(TAScoringDataModel.class);
  /**
   * Returns an instance of an anonymous implementation of
   * <code>com.qualara.datamodel.DataModel</code>
   * 
   * @return an instance of an anonymous implementation of
   *         <code>com.qualara.datamodel.DataModel</code>
   */
  public static DataModel getDataModel(
      final DataModel inputdataModel, final SPSSScoringParameter scoringParameter) {
      return new DataModel() {
        {
          // The score-field list comes from the scoring parameter alone, not from the input model.
          final Iterator<ModelerScoreField> it = ModelerScoreResult.getDataModel(scoringParameter).iterator();
          fields = new Fields() {
            {
                final Iterator<Field> itInputFields = inputdataModel.getFields().iterator();
                // Interactive mode keeps only the last input field. An input model with no fields
                // leaves recordIdField null, and the getName call below then throws a
                // NullPointerException.
                if (scoringParameter.isInteractiveScoring()) {
                Field recordIdField = null;

                while (itInputFields.hasNext()) {
                  recordIdField = itInputFields.next();
                }
                final Field inputField = recordIdField;
                addField(new Field() {
                  {
                    name = inputField.getName();
                    storage = inputField.getStorage();
                    measure = inputField.getMeasure();
                  }
                });
              } else {
                // Batch mode copies the name, storage and measure of every input field, in input
                // order.
                while (itInputFields.hasNext()) {
                  final Field inputField = itInputFields.next();
                  addField(new Field() {
                    {
                        name = inputField.getName();
                        storage = inputField.getStorage();
                        measure = inputField.getMeasure();
                      }
                  });
                }
              }
              while (it.hasNext()) {
                ModelerScoreField field = null;

                field = (ModelerScoreField) it.next();
                final ModelerScoreField ffield = field;
                addField(new Field() {
                  {
                    name = ffield.getName();
                    storage = TaStorageToASStorage(ffield.getStorage());
                    // Every score field is marked discrete, whatever its storage is.
                    measure = Measure.DISCRETE;
                  }
                  
                  // STRING maps to STRING, while BOOL and INT both map to INT, so a boolean score
                  // is exposed as an integer column. Any other storage logs a warning and becomes
                  // UNKNOWN.
                  private Storage TaStorageToASStorage(ModelerScoreField.Storage storage) {
                      switch (storage) {
                      case STRING:
                        return com.qualara.datamodel.Storage.STRING;
                      case BOOL:
                        return com.qualara.datamodel.Storage.INT;
                      case INT:
                        return com.qualara.datamodel.Storage.INT;
                      default:
                        if (log.isEnabled(Level.WARN)) {
                          log.warn("unexpected storage info");
                        }
                        return com.qualara.datamodel.Storage.UNKNOWN;
                      }

                  }
                });
              }
            }
          };
        }
    };
  }

  
}
