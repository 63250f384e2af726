/*
 * Builds a SQL join from named substreams. Each joinee's generator chain is run in turn through
 * one shared push back, and the resulting query is recorded under the joinee's name while its data
 * models are collected. After rejecting mixed database infos and anti or cartesian joins, a
 * JoinSqlQuery is built from the recorded queries and the match pairs. Output columns are added
 * for the requested fields that each source query selects. setSubstreams and init must both be
 * called before generation.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.sql.api.JoinSqlQuery;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.transform.sql.DatabaseInfo;
import com.qualara.ae.transform.sql.SqlMessages;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.ae.transform.sql.utils.DMMergeUtils;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.DataReadAware;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.exceptions.PushBackGenerationException;
import com.qualara.pushback.generators.Join;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SqlJoin extends SqlPushBackGenerator implements Join, DataReadAware {

	public SqlJoin() {
		super("join");
	}

	/**
	 * Pairs of fields to match across data sources, from init.
	 */
	private Iterable<Tuple2<MatchField, MatchField>> match;
	/**
	 * Requested output fields per data source; also drives the result data model.
	 */
	private Iterable<OutputField> outputs;
	/**
	 * Named generator chains set by setSubstreams; null until it is called.
	 */
	private List<Tuple2<String, List<PushBackGenerator>>> joinees;
    private JoinType joinType;

	@Override
	public void init(Iterable<Tuple2<MatchField, MatchField>> match, Iterable<OutputField> outputs, JoinType joinType) {
		this.match = match;
		this.outputs = outputs;
	    this.joinType = joinType;
	}
	
	@Override
	protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {
		pPushBack = super.generateSqlPushBack(previous, pPushBack);

		List<DatabaseInfo> dbInfos = new ArrayList<DatabaseInfo>();
		DatabaseInfo dbInfo = SqlUtils.getDatabaseInfo(pPushBack);		
		
        // pbt is shared across joinees, so each chain starts from the push back left by the
        // previous one. The "NO" property is set to the joinee name before its chain runs.
        SqlPushBack pbt = new SqlPushBack("init", dbInfo);
        Set<DataModel> dataModels = new LinkedHashSet<DataModel>();
        LinkedHashMap<String, SqlQuery> queryMap = new LinkedHashMap<String, SqlQuery>();
        for (Tuple2<String, List<PushBackGenerator>> entry : joinees) {
            String name = entry._1();
            pbt.getDatabaseInfo().setProperty("NO", name);
            List<PushBackGenerator> v = entry._2();
            for (PushBackGenerator gen : v) {
                pbt = (SqlPushBack)gen.generate(pbt);
            }
            
            // Snapshots each joinee's database info, so later changes to pbt do not alter earlier
            // entries.
            dbInfos.add(pbt.getDatabaseInfo().clone());
            
            SqlQuery query = (SqlQuery)pbt.getQuery();
            queryMap.put(name, query);
            if (pbt != null) {
                dataModels.addAll(pbt.getDataModel());
            }
        }
        
        Map<String, List<String>> criteria = new HashMap<String, List<String>>();
        
        for (Tuple2<MatchField, MatchField> pair : match) {
            MatchField first = pair._1();
            MatchField second = pair._2();
            
            String dataSource1 = first.getDataSource();
            String dataSource2 = second.getDataSource();
            
            List<String> list1 = criteria.get(dataSource1);
            if (list1 == null) {
                list1 = new ArrayList<String>();
                criteria.put(dataSource1, list1);
            }
            
            List<String> list2 = criteria.get(dataSource2);
            if (list2 == null) {
                list2 = new ArrayList<String>();
                criteria.put(dataSource2, list2);
            }
        }
        
        // If isNotConsanguinity reports true for the final pbt and the collected infos, generation
        // stops with CANNOT_CONVVERT.
        if (isNotConsanguinity(pbt, dbInfos)) {
            throw new PushBackGenerationException(new LocMsg(SqlMessages.CANNOT_CONVVERT));
        }
        
        // Anti and cartesian joins have no SQL translation here and are rejected.
        if (joinType == JoinType.ANTI || joinType == JoinType.CARTESIAN) {
            throw new PushBackGenerationException(new LocMsg(SqlMessages.CONVVERT_FAILURE, "Could not support anti/cartesian join."));
        }
        
        String dbtype = SqlUtils.getDBType(pbt);
        JoinSqlQuery joinSqlQuery = new JoinSqlQuery.JoinSqlQueryBuilder()
        		.setJoinType(getSqlJoinType(joinType)).setQueryMap(queryMap)
        		.setMatch(match).setDbType(dbtype).build();
        for (OutputField out : outputs) {
            String ds = out.getDataSource();
            // The table is named after the data source. The database type comes from pPushBack
            // when it is non-null and from the last joinee's push back otherwise.
            Table table1 = new Table(ds, pPushBack != null ? SqlUtils.getDBType(pPushBack) : SqlUtils.getDBType(pbt));
            
            for (String field : out.getFields()) {
                // ds must name a joinee, or queryMap.get returns null. Fields that source does not
                // select are left out.
                if (queryMap.get(ds).existSelection(field)) {
                	joinSqlQuery.addColumn(table1, field, field);
                }
            }
        }

        // Database info is taken from the last joinee's push back.
        sqlPushBack = new SqlPushBack("join", pbt.getDatabaseInfo(), joinSqlQuery, mergeDataModels(outputs, dataModels));
        return sqlPushBack;
	}

	@Override
	public SqlPushBackGenerator validate(PushBackGenerator previous) {
        // Generation and SQL validation run only once, because generation sets sqlPushBack. A null
        // push back is passed to the base generation.
        if (sqlPushBack == null) {
            generateSqlPushBack((SqlPushBackGenerator)previous, null);
            validateSql();
        }

        return this;
	}

	/**
	 * Maps the four SQL join kinds, and anything else defaults to INNER. Anti and cartesian joins
	 * never reach here, because generation rejects them earlier.
	 */
	private JoinSqlQuery.SqlJoinType getSqlJoinType(JoinType type) {
		if (type == JoinType.INNER) {
			return JoinSqlQuery.SqlJoinType.INNER;
		} else if (type == JoinType.LEFT) {
			return JoinSqlQuery.SqlJoinType.LEFT;
		} else if (type == JoinType.RIGHT) {
			return JoinSqlQuery.SqlJoinType.RIGHT;
		} else if (type == JoinType.OUTER) {
			return JoinSqlQuery.SqlJoinType.OUTER;
		} else {
			return JoinSqlQuery.SqlJoinType.INNER;
		}
	}
	
    @Override
    public void setSubstreams(List<Tuple2<String, List<PushBackGenerator>>> substreams) {
        joinees = substreams;
    }

    @Override
    public PushBackGenerator build() {
        return new SqlJoin();
    }

    /**
     * Wraps the single output model from DMMergeUtils in a list.
     */
    private Collection<DataModel> mergeDataModels(Iterable<OutputField> outputs, Collection<DataModel> dataModels) {
        List<DataModel> outDataModels = new ArrayList<DataModel>();
        outDataModels.add(DMMergeUtils.getOutputDataModel(outputs, dataModels));

        return outDataModels;
    }

}
