/*
 * Builds a UNION ALL query from separate substreams, each a named list of push back generators run
 * in sequence from a fresh push back on the current database info. setSubstreams must be called
 * before generation. The data models of all substreams are merged into one set, and the resulting
 * push back carries the database info of the last substream processed.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.UnionSqlQuery;
import com.qualara.ae.transform.sql.DatabaseInfo;
import com.qualara.ae.transform.sql.SqlMessages;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.DataReadAware;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.exceptions.PushBackGenerationException;
import com.qualara.pushback.generators.Union;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SqlUnion extends SqlPushBackGenerator implements Union, DataReadAware {
    /**
     * Each entry pairs a substream key, written to the NO property, with the generators that build
     * that substream's query.
     */
    private List<Tuple2<String, List<PushBackGenerator>>> substreams;

    public SqlUnion() {
        super("union");
    }

    public void init() {

    }

    @Override
    protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {
        pPushBack = super.generateSqlPushBack(previous, pPushBack);
        Set<DataModel> meta = new HashSet<>();
        List<SqlQuery> lists = new ArrayList<>();
        List<DatabaseInfo> dbInfos = new ArrayList<>();
        DatabaseInfo dbInfo = SqlUtils.getDatabaseInfo(pPushBack);
        // Each substream starts from a fresh push back on the original database info, with "NO"
        // set to that substream's key.
        SqlPushBack pbt = new SqlPushBack("init", dbInfo);
        // Substreams run in list order; each generator receives the push back returned by the one
        // before it.
        for (Tuple2<String, List<PushBackGenerator>> entry : substreams) {
            pbt = new SqlPushBack("init", dbInfo);
            pbt.getDatabaseInfo().setProperty("NO",
                    entry._1());
            List<PushBackGenerator> v = entry._2();
            for (PushBackGenerator gen : v) {
                pbt = (SqlPushBack) gen.generate(pbt);
            }
            // A snapshot of this substream's info, taken with its own NO value, kept for the
            // isNotConsanguinity check after the loop.
            dbInfos.add(pbt.getDatabaseInfo().clone());

            SqlQuery query = (SqlQuery)pbt.getQuery();
            if (pbt != null) {
                meta.addAll(pbt.getDataModel());
            }
            lists.add(query);
            if (pbt != null) {
                meta.addAll(pbt.getDataModel());
            }
        }

        // Generation fails with CANNOT_CONVVERT when isNotConsanguinity reports a problem for the
        // last push back and the collected infos.
        if (isNotConsanguinity(pbt, dbInfos)) {
            throw new PushBackGenerationException(
                    new LocMsg(SqlMessages.CANNOT_CONVVERT, new Object[] {}));
        }
        // The union takes its name from the last substream's NO value and its database type from
        // the incoming push back.
        UnionSqlQuery unionSqlQuery = new UnionSqlQuery(
                UnionSqlQuery.UnionType.UNION_ALL, pbt.getDatabaseInfo()
                        .getProperty("NO"),
                (pPushBack != null ? SqlUtils.getDBType(pPushBack) : SqlUtils.getDBType(pbt)),
                lists.toArray(new SqlQuery[0]));

        sqlPushBack = new SqlPushBack("union", pbt.getDatabaseInfo(), unionSqlQuery, meta);
        return sqlPushBack;
    }

    /**
     * validate input push back generator.
     *
     * Generates the push back once, when it has not been generated yet, and validates the resulting SQL.
     *
     * @param previous the previous push back generator
     * @return this generator
     */
    @Override
    public SqlPushBackGenerator validate(PushBackGenerator previous) {
        // sqlPushBack being set means the union was already generated, so generation and SQL
        // validation run at most once per instance.
        if (sqlPushBack == null) {
            generateSqlPushBack((SqlPushBackGenerator)previous, null);
            validateSql();
        }
        return this;
    }

    public void setSubstreams(
            List<Tuple2<String, List<PushBackGenerator>>> substreams) {
        this.substreams = substreams;
    }

    @Override
    public PushBackGenerator build() {
        return new SqlUnion();
    }
}
