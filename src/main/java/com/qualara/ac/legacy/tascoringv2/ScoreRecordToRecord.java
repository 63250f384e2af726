/*
 * Presents one input record plus a scorer's result strings as a single record, so that scored rows
 * can flow downstream as ordinary records. In interactive scoring only the last input field leads,
 * otherwise all input fields do, and the score strings follow in order.
 */
package com.qualara.ac.legacy.tascoringv2;

import com.ibm.spss.textanalytics.scoring.ModelerScoreRecord;
import com.ibm.spss.textanalytics.scoring.SPSSScoringParameter;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;

public class ScoreRecordToRecord implements Record {
    private Record inputRec;

    /**
     * Captured once from the scorer record in the constructor, so later changes to that scorer
     * record's list are not tracked here.
     */
    private ArrayList<String> scoreFields = null;

    private SPSSScoringParameter scoringParameter = null;

    public ScoreRecordToRecord(Record inputRec, ModelerScoreRecord scorerRec,
        SPSSScoringParameter scoringParameter) {
      this.inputRec = inputRec;
      scoreFields = scorerRec.getFields();
      this.scoringParameter = scoringParameter;
    }

    @Override
    public DataVal getField(int pos) {
      if (scoringParameter.isInteractiveScoring()) {
        if (pos == 0) {
          return inputRec.getField(inputRec.getNumFields() - 1);
        } else {
          return new StringVal(scoreFields.get(pos - 1));
        }
      } else {
        if (pos < inputRec.getNumFields()) {
          return inputRec.getField(pos);
        } else {
          return new StringVal(scoreFields.get(pos - inputRec.getNumFields()));
        }
      }
    }

    @Override
    public int getNumFields() {
      if (scoringParameter.isInteractiveScoring()) {
        return 1 + scoreFields.size();
      } else {
        return inputRec.getNumFields() + scoreFields.size();
      }
    }
  }
