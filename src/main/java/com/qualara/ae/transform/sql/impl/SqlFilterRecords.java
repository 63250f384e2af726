/*
 * Adds a record filter to a copy of the previous query as an SQL predicate. The predicate is
 * converted by SqlUtils.aslExpToSqlExp from the body of the first dependency shaped as a value
 * declaration holding two nested lambdas. It goes into HAVING when the query has a GROUP BY, and
 * into WHERE otherwise. The random seed passed to init is not kept.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Nothing;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.condition.StringCondition;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.transform.sql.SqlMessages;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.exceptions.PushBackGenerationException;
import com.qualara.pushback.generators.FilterRecords;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.strings.StringUtils;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Level;

public class SqlFilterRecords extends SqlPushBackGenerator implements FilterRecords {

	public SqlFilterRecords() {
		super("filterRecords");
	}
	
	/**
	 * Terms from init; must be set before generation, since getLambdaFromDependencies iterates
	 * them directly.
	 */
	private Set<Term> dependencies;

	@Override
	public void init(Set<Term> dependencies, Integer randomSeed) {
		this.dependencies	=	dependencies;
	}

    @Override
    protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {
        pPushBack = super.generateSqlPushBack(previous, pPushBack);

		// Copies the query so the previous step's query is left unchanged.
		SqlQuery sqlQuery = (SqlQuery)pPushBack.getQuery().copy();
		Term lambda = getLambdaFromDependencies(dependencies);
		
		String dbtype = SqlUtils.getDBType(pPushBack);
		String sqlExpr = null;
		try {
			// When no lambda is found, or it equals Nothing, conversion is skipped and sqlExpr
			// stays null.
			if (lambda != null && !lambda.equals(new Nothing())) {
				sqlExpr = SqlUtils.aslExpToSqlExp(lambda, sqlQuery, dbtype, pPushBack.getDataModel());
			}			
		} catch (SqlFunctionException e) {
            LocMsg locMsg = new LocMsg(SqlMessages.CANNOT_CONVVERT, lambda);
            if (log.isEnabledFor(Level.WARN)) {
                log.warn(locMsg.getLocalizedMessage(Locale.US));
            }
            throw new PushBackGenerationException(locMsg);
		} catch (Exception e) {
            LocMsg locMsg = new LocMsg(SqlMessages.CANNOT_CONVVERT, lambda);
            if (log.isEnabledFor(Level.WARN)) {
                log.warn(locMsg.getLocalizedMessage(Locale.US));
            }
            throw new PushBackGenerationException(locMsg);
		}
        
        // An empty or "NULL" predicate becomes "1=2", which is always false, so the step yields no
        // rows. For example, no matching dependency gives a null lambda, then a null sqlExpr, then
        // "1=2".
        if (StringUtils.isEmpty(sqlExpr) || sqlExpr.equals("NULL")) {
			sqlExpr = "1=2";
        }
        
        // Grouped queries take the predicate as HAVING so it can apply to aggregated values.
        if	(	sqlQuery.getGroupby().size()>0	)	{
			sqlQuery.addHaving(new StringCondition(sqlExpr));
		}	else	{
			sqlQuery.addCondition(new StringCondition(sqlExpr));
		}
        
        sqlPushBack = new SqlPushBack("filterRecords", pPushBack.getDatabaseInfo(), sqlQuery, pPushBack.getDataModel());
		
        return sqlPushBack;
    }
    
    /**
     * 	This method finds	criteria	Lambda	from	dependencies
     * 	So	in	this	method we	just	strip	valueDecl,	Lambda	until	we	get	the	expression
     */
	private	Term getLambdaFromDependencies(Set<Term> dependencies){

		Term lambda	=	null;
		// Only the ValueDecl, then Lambda, then Lambda nesting is accepted, and other terms are
		// skipped. The first match in the set's iteration order is returned, and null is returned
		// if nothing matches.
		Iterator<Term> iterator	=	dependencies.iterator();
		while (iterator.hasNext()) {
			Term term = iterator.next();
			if(term instanceof ValueDecl){
				term	=	((ValueDecl)term).getExpression();
				if(term instanceof Lambda){
					term	=	((Lambda)term).getExpression();
					if(term	instanceof Lambda){
						lambda	=	((Lambda)term).getExpression();
						return	lambda;
					}
				}
			}
		}
		return	lambda;

	}
	
	@Override
	public PushBackGenerator build() {
		return new SqlFilterRecords();
	}
}
