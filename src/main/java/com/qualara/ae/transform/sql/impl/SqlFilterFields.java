/*
 * Narrows the previous query's selection to the configured field names and builds a matching data
 * model. If the query is null, has no tables, or init has not supplied fields, the push back is
 * passed on with the query unchanged. Otherwise the current columns are removed and only the
 * matched ones are added back, in the order the names are given. updateDM then builds one data
 * model that carries only those fields.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.sql.Selectable;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.ae.transform.sql.utils.DMMergeUtils;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.generators.FilterFields;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SqlFilterFields extends SqlPushBackGenerator implements FilterFields {

	public SqlFilterFields() {
		super("filterFields");
	}

	/**
	 * Set by init and iterated twice: once to pick columns and once to pick data model fields.
	 */
	private Iterable<String> fields;

	@Override
	public void init(Iterable<String> fields) {
		this.fields = fields;
	}

	@Override
    protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {
        pPushBack = super.generateSqlPushBack(previous, pPushBack);
        
        SqlQuery pQuery = (SqlQuery) pPushBack.getQuery();
        
        if (pQuery == null || pQuery.getAllTables().size() == 0 || fields == null) {
            sqlPushBack = new SqlPushBack("filterFields", pPushBack.getDatabaseInfo(), pQuery, pPushBack.getDataModel());
            return sqlPushBack;
        }
        
        List<Selectable> used = new ArrayList<Selectable>();
        List<Selectable> pColumns = pQuery.getSelection();
        
        String dbtype = SqlUtils.getDBType(pPushBack);
        
        Iterator<String> itr = fields.iterator();
        while (itr.hasNext()) {
        	String name = itr.next();
        	
            // Names are mapped with SqlQuirks.getName before lookup. Unknown names are dropped,
            // and a name listed twice is added twice.
            Selectable sel = pQuery.getSelection(SqlQuirks.getName(dbtype,name));
            if (sel != null)
                used.add(sel);
        }
        
        // The previous query is changed in place, not copied.
        pQuery.removeSelections(pColumns);
        pQuery.addSelections(used);

        sqlPushBack = new SqlPushBack("filterFields", pPushBack.getDatabaseInfo(), pQuery, updateDM(pPushBack.getDataModel()));
        return sqlPushBack;
    }

	@Override
	public PushBackGenerator build() {
		return new SqlFilterFields();
	}
	
    /**
     * Starts from the merged model of all inputs with a new Fields value assigned in an instance
     * initializer. Each found field is appended through withFields on a fresh copy. The result is
     * always a single-element list.
     */
    private Collection<DataModel> updateDM(Collection<DataModel> dataModels) {
    	DataModel meta = DMMergeUtils.merge(dataModels);
    	DataModel newDM = new DataModel(meta) {{fields = new Fields();}};
    	
    	Collection<DataModel> newDMS = new ArrayList<DataModel>(1);
    	
		Iterator<String> it = fields.iterator();
		while (it.hasNext()) {
			String name = it.next();
			
			Field field = SqlUtils.getField(dataModels, name);
			if (field != null) {
				newDM = new DataModel(newDM).withFields(new Field[] { field });
			}
		}
		
		if (newDM != null) {
			newDMS.add(newDM);
		}

        return newDMS;
    }
}
