package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.transform.sql.DatabaseInfo;
import com.qualara.ae.transform.sql.SqlMessages;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.exceptions.PushBackGenerationException;
import com.qualara.pushback.generators.Sampling;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Push-back generator that adds a sampling-ratio condition and a maximum row limit to the previous
 * query.
 */
public class SqlSampling extends SqlPushBackGenerator implements Sampling {

    private SamplingConf samplingConf;
    
    public SqlSampling() {
        super("sampling");
    }
    
    @Override
    public PushBackGenerator build() {
        return new SqlSampling();
    }

    @Override
    public void init(SamplingConf samplingConf) {
        this.samplingConf = samplingConf;
    }

    @Override
    protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {
        pPushBack = super.generateSqlPushBack(previous, pPushBack);
        // The query is modified in place without a copy, so the conditions are also applied to the
        // query held by the incoming push back.
        SqlQuery pQuery = (SqlQuery) pPushBack.getQuery();

        DatabaseInfo dbInfo = SqlUtils.getDatabaseInfo(pPushBack);
        String dbType = dbInfo.getProperty("db.databasetype");

        SqlUtils.addSamplingRowsCondition(pQuery,samplingConf.getRandomSeed(), getRatio(samplingConf), dbType);
        SqlUtils.addTopRowsCondition(pQuery, samplingConf.getMaximumSample(), dbType);

        sqlPushBack = new SqlPushBack(
                "sampling",
                pPushBack.getDatabaseInfo(),
                pQuery,
                pPushBack.getDataModel());
        return sqlPushBack;
    }
    /**
     * Get the ratio data from sampling config.
     * 
     * The checked requirements are:
     * <ul>
     * <li>0 is less than or equal to the ratio, and the ratio is less than or
     * equal to 1;
     * <li>the default ratio is 1;
     * <li>the sampling step is a positive number, and the default value is 1;
     * <li>if discard is true, discard the specified cases.
     * </ul>
     * 
     * @return a ratio in [0, 1].
     */
    private Double getRatio(SamplingConf samplingConf) {
        // Worked example: ratio 0.5 with step 2 gives 0.25 kept, or 0.75 when discard is set. Step
        // 1 with ratio 1 gives 1, or 0 with discard.
        double ratio = -1;
        Double samplingRatio = samplingConf.getSamplingRatio();
        if (samplingRatio == null) {
            samplingRatio = 1.d; // default value
        }
        if (samplingRatio < 0 || samplingRatio > 1) {
            throw new PushBackGenerationException(
                    new LocMsg(
                            SqlMessages.INVALID_SAMPLING_RATIO,
                            new Object[] { samplingRatio }));
        }
        Integer samplingStep = samplingConf.getSamplingStep();
        if (samplingStep == null) {
            samplingStep = 1; // default value
        } else if (samplingStep < 1) {
            throw new PushBackGenerationException(
                    new LocMsg(
                            SqlMessages.INVALID_SAMPLING_STEP,
                            new Object[] { samplingStep }));
        }
        Boolean discard = samplingConf.isDiscard();
        if (discard != null && discard == true) {
            ratio = 1.d - (samplingRatio / samplingStep);
        } else {
            ratio = samplingRatio / samplingStep;
        }
        // Given the checks above the result is never negative, so the null branch is never taken.
        return ratio < 0 ? null : ratio;
    }
}
