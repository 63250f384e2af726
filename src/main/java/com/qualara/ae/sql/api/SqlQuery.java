/*
 * Builds a SELECT statement step by step: callers add selections, conditions, group-by items,
 * having conditions, orderings and optional top, fetch and order selectables, then toSql renders
 * them clause by clause. Without subqueries the FROM clause is derived from the tables the other
 * clauses reference through addReferencedTablesTo; with subqueries added by addTableLike, FROM
 * lists only those, each in parentheses with its alias. Name lookups search the selection
 * case-insensitively. copy makes a query with its own lists that hold the same element objects.
 */
package com.qualara.ae.sql.api;

import com.qualara.ae.sql.Selectable;
import com.qualara.ae.sql.ValueSet;
import com.qualara.ae.sql.condition.Condition;
import com.qualara.ae.sql.condition.MatchCondition;
import com.qualara.ae.sql.context.SqlRender;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.expr.Expr;
import com.qualara.ae.sql.utils.SqlUtils;
import com.qualara.ae.sql.utils.UniqueList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SqlQuery implements SqlRender, ValueSet, SqlStatement, TableLike {

	protected String sqlQueryAlias;
	protected final List<Selectable> selection = new ArrayList<>();
	protected final List<Condition> condition = new ArrayList<>();
	protected final List<Order> order = new ArrayList<>();
	protected final List<Selectable> groupby = new ArrayList<>();
	protected final List<Condition> having = new ArrayList<>();
	protected boolean isDistinct = false;
	protected Selectable topSelection = null;
	protected Selectable fetchSelection = null;
	/**
	 * Rendered right after the ORDER BY items, or alone under its own ORDER BY when there are
	 * none.
	 */
	protected Selectable orderSelect = null;
	// tables or subqueries this query selects from
	protected final List<TableLike> subTables = new ArrayList<>();

	/**
	 * Tables come back in first-reference order without duplicates; subTables are not visited, so
	 * tables used only inside subqueries are absent.
	 */
	public List<Table> getAllTables() {
		LinkedHashSet<Table> tables = new LinkedHashSet<>();
		this.addReferencedTablesTo(tables);
		return new ArrayList<>(tables);
	}

	public void addSelection(final Selectable selectable) {
		this.selection.add(selectable);
	}

	public void addSelections(final List<Selectable> selectables) {
		this.selection.addAll(selectables);
	}

	public void addColumn(final Table table, final String columname) {
		addSelection(table.getColumn(columname));
	}

	public void removeSelection(final Selectable selectable) {
		this.selection.remove(selectable);
	}

	public void removeColumn(final String name) {
		// Only Column selections match, by name and case-insensitively; list.remove then drops the
		// first equal entry.
		Column col = getColumn(name);
		if (col != null) {
			this.selection.remove(col);
		}
	}

	public List<Selectable> getSelection() {
		// The view is read-only but live, so later additions to this query show through it.
		return Collections.unmodifiableList(this.selection);
	}

	public boolean isDistinct() {
		return this.isDistinct;
	}

	public void setDistinct(final boolean distinct) {
		this.isDistinct = distinct;
	}

	public void addCondition(final Condition criteria) {
		this.condition.add(criteria);
	}

	public void removeCondition(final Condition criteria) {
		this.condition.remove(criteria);
	}

	public List<Condition> getConditions() {
		return Collections.unmodifiableList(this.condition);
	}

	public void addJoin(final Table srcTable, final String srcColumnname, final Table destTable, final String destColumnname) {
		// The join is stored as a WHERE condition, so it renders under WHERE, ANDed with the other
		// conditions.
		addCondition(new MatchCondition(srcTable.getColumn(srcColumnname), "=", destTable.getColumn(destColumnname)));
	}

	public void addJoin(final Table srcTable, final String srcColumnName, final String operator, final Table destTable, final String destColumnName) {
		addCondition(new MatchCondition(srcTable.getColumn(srcColumnName), operator, destTable.getColumn(destColumnName)));
	}

	public void addOrder(final Order order) {
		this.order.add(order);
	}

	public void addOrder(final Table table, final String columnname, final boolean descending) {
		addOrder(new Order(table.getColumn(columnname), descending));
	}

	public void removeOrder(final Order order) {
		this.order.remove(order);
	}

	public List<Order> getOrder() {
		return Collections.unmodifiableList(this.order);
	}

	@Override
	public String toString() {
		return asSql();
	}

	private Set<Table> findAllUsedTables() {
		Set<Table> tables = new LinkedHashSet<>();
		addReferencedTablesTo(tables);
		return tables;
	}

	/**
	 * Visits selection, conditions, order, group-by and having in that order, which fixes the
	 * table order of a derived FROM clause; null group-by entries are skipped.
	 */
	public void addReferencedTablesTo(final Set<Table> tables) {
		for (Selectable s : this.selection) {
			s.addReferencedTablesTo(tables);
		}
		for (Condition c : this.condition) {
			c.addReferencedTablesTo(tables);
		}
		for (Order o : this.order) {
			o.addReferencedTablesTo(tables);
		}
		for (Selectable sel : this.groupby) {
			if (sel != null) {
				sel.addReferencedTablesTo(tables);
			}
		}
		for (Condition con : this.having) {
			con.addReferencedTablesTo(tables);
		}
	}

	public void addGroupByColumn(final Table table, final String columname) {
		addToGroupBy(table.getColumn(columname));
	}

	public void addToGroupBy(final Selectable selectable) {
		this.groupby.add(selectable);
	}

	public void addHaving(final Condition criteria) {
		this.having.add(criteria);
	}

	@Override
	public void toSql(final SqlRenderContext context) {
		context.append("SELECT");
		boolean isDistinct = isDistinct();
		if (isDistinct) {
			context.append(" DISTINCT ");
		}
		// topSelection renders straight after SELECT or DISTINCT, before the line break, so its
		// text comes ahead of the column list.
		if (this.topSelection != null) {
			this.topSelection.toSql(context);
		}
		context.appendln();
		appendIndentedList(context, this.selection, ",");
		// Each subquery becomes "(...) alias", and multiple entries are separated by commas.
		if (this.subTables.size() > 0) {
			// Example: two subqueries aliased a and b render as FROM (q1 ) a , (q2 ) b, each
			// subquery's text written into the same context.
			context.append(" FROM ");
			for (int i = 0; i < this.subTables.size(); i++) {
				if (i > 0) {
					context.append(", ");
				}
				context.append("(");
				this.subTables.get(i).toSql(context);
				context.append(" ) ").append(this.subTables.get(i).getAlias()).append(' ');
			}
		} else {
			// With no subqueries FROM lists every table referenced anywhere in the query; if none
			// is referenced, no FROM clause is written.
			Set<Table> tables = findAllUsedTables();
			if (!tables.isEmpty()) {
				context.appendln(" FROM ");
				appendIndentedList(context, tables, ",");
			}
		}
		if (this.condition.size() > 0) {
			context.appendln("WHERE");
			// All conditions are ANDed, one per line.
			appendIndentedList(context, this.condition, "AND");
		}
		// null group-by entries are skipped, and a group-by holding only null entries is skipped
		List<Selectable> groupbyItems = new ArrayList<>(this.groupby);
		// Works on a copy so the stored group-by list keeps its null entries.
		groupbyItems.removeAll(Collections.singleton(null));
		if (!groupbyItems.isEmpty()) {
			context.appendln("GROUP BY");
			// Group-by, having and order items render through toSqlWithoutAlias when they are
			// AliasProviders, so an aliased selection writes only its expression there.
			appendIndentedListWithoutAlias(context, groupbyItems, ",");
		}
		if (this.having.size() > 0) {
			context.appendln("HAVING");
			appendIndentedListWithoutAlias(context, this.having, "AND");
		}
		if (this.order.size() > 0) {
			context.appendln("ORDER BY");
			appendIndentedListWithoutAlias(context, this.order, ",");
			// orderSelect is appended after the last ORDER BY item's line with no separator added.
			if (this.orderSelect != null) {
				this.orderSelect.toSql(context);
			}
		} else {
			if (this.orderSelect != null) {
				context.appendln("ORDER BY");
				this.orderSelect.toSql(context);
			}
		}
		// fetchSelection is always the last text written, after any ORDER BY.
		if (this.fetchSelection != null) {
			this.fetchSelection.toSql(context);
		}
	}

	public List<Selectable> getGroupby() {
		// Unlike the other getters this returns the live list, so callers can change the group-by
		// directly.
		return this.groupby;
	}

	protected void appendIndentedList(final SqlRenderContext out, final Collection<? extends SqlRender> things, final String seperator) {
		out.indent();
		appendList(out, things, seperator);
		out.unindent();
	}

	protected void appendList(final SqlRenderContext out, final Collection<? extends SqlRender> collection, final String seperator) {
		Iterator<? extends SqlRender> i = collection.iterator();
		// hasNext is read before the current item renders, so the separator follows every item but
		// the last; items A and B with separator AND give the lines "A AND" and "B ".
		for (boolean hasNext = i.hasNext(); hasNext;) {
			SqlRender curr = i.next();
			hasNext = i.hasNext();
			curr.toSql(out);
			out.append(' ');
			if (hasNext) {
				out.append(seperator);
			}
			out.appendln();
		}
	}

	protected void appendIndentedListWithoutAlias(final SqlRenderContext out, final Collection<? extends SqlRender> things, final String seperator) {
		out.indent();
		appendListWithoutAlias(out, things, seperator);
		out.unindent();
	}

	protected void appendListWithoutAlias(final SqlRenderContext out, final Collection<? extends SqlRender> collection, final String seperator) {
		Iterator<? extends SqlRender> i = collection.iterator();
		for (boolean hasNext = i.hasNext(); hasNext;) {
			SqlRender curr = i.next();
			hasNext = i.hasNext();
			if (curr instanceof AliasProvider) {
				((AliasProvider) curr).toSqlWithoutAlias(out);
			} else {
				curr.toSql(out);
			}
			out.append(' ');
			if (hasNext) {
				out.append(seperator);
			}
			out.appendln();
		}
	}

	public void addColumn(final Table table, final String columname, final String columnAlias) {
		addSelection(table.getColumn(columname, columnAlias));
	}

	@Override
	public String asSql() {
		return SqlUtils.toSql(this);
	}

	public boolean existColumn(final String name) {
		return getColumn(name) != null;
	}

	public boolean existSelection(final String name) {
		return getSelection(name) != null;
	}

	public boolean existOrder(final String name) {
		// A Column ordering matches by column name and any other by its alias, both
		// case-insensitively.
		for (Order order : getOrder()) {
			Selectable selectable = order.getColumn();
			if (selectable instanceof Column) {
				Column c = ((Column) selectable);
				if (c.getName().equalsIgnoreCase(name)) {
					return true;
				}
			} else {
				if (name.equalsIgnoreCase(selectable.getAlias())) {
					return true;
				}
			}
		}
		return false;
	}

	public Column getColumn(final String name) {
		for (int i = 0; i < this.selection.size(); i++) {
			Selectable sl = this.selection.get(i);
			if (sl instanceof Column) {
				Column col = (Column) sl;
				if (col.getName().equalsIgnoreCase(name)) {
					return col;
				}
			}
		}
		return null;
	}

	/**
	 * Checks in this order: Column by name, SqlFunction by its column name (never by function
	 * name, and never when unnamed), other Expr by alias; the first match in selection order wins,
	 * and null means none.
	 */
	public Selectable getSelection(final String name) {
		for (int i = 0; i < this.selection.size(); i++) {
			Selectable sl = this.selection.get(i);
			if (sl instanceof Column) {
				if (((Column) sl).getName().equalsIgnoreCase(name)) {
					return sl;
				}
			} else if (sl instanceof SqlFunction) {
				String columnName = ((SqlFunction) sl).getColumnName();
				if (columnName != null && columnName.equalsIgnoreCase(name)) {
					return sl;
				}
			} else {
				if (sl instanceof Expr) {
					if ((((Expr) sl).getAlias().equalsIgnoreCase(name))) {
						return sl;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Functions and expressions are skipped; only Column selections are collected, in selection
	 * order.
	 */
	public UniqueList<Column> getColumns() {
		UniqueList<Column> lists = new UniqueList<Column>();
		for (int i = 0; i < this.selection.size(); i++) {
			Selectable sl = this.selection.get(i);
			if (sl instanceof Column) {
				Column col = (Column) sl;
				lists.add(col);
			}
		}
		return lists;
	}

	@Override
	public void addTableLike(final TableLike like) {
		this.subTables.add(like);
	}

	@Override
	public void setAlias(final String alias) {
		this.sqlQueryAlias = alias;
	}

	@Override
	public String getAlias() {
		// The first call with no explicit alias adopts the first subquery's alias and stores it,
		// so later changes to subTables leave it unchanged; with no alias and no subqueries it
		// returns null.
		if ((this.sqlQueryAlias == null) && (!this.subTables.isEmpty())) {
			this.sqlQueryAlias = this.subTables.get(0).getAlias();
		}
		return this.sqlQueryAlias;
	}

	public void setTopSelection(final Selectable top) {
		this.topSelection = top;
	}

	public Selectable getTopSelectable() {
		return this.topSelection;
	}

	public Selectable getFetchSelection() {
		return fetchSelection;
	}

	public void setFetchSelection(Selectable fetchSelection) {
		this.fetchSelection = fetchSelection;
	}

	/**
	 * @return the orderSelect
	 */
	public Selectable getOrderSelect() {
		return orderSelect;
	}

	/**
	 * @param orderSelect
	 *            the orderSelect to set
	 */
	public void setOrderSelect(Selectable orderSelect) {
		this.orderSelect = orderSelect;
	}

	public void removeSelections(final List<Selectable> needToDrop) {
		// removeAll drops every occurrence of each listed item, not just the first.
		this.selection.removeAll(needToDrop);

	}

	@Override
	public void toSqlWithoutAlias(final SqlRenderContext context) {
	}

	public void updateSelection(final Selectable oldSelection, final Selectable newSelection) {
		// If oldSelection is absent, indexOf returns -1 and set throws IndexOutOfBoundsException;
		// otherwise the replacement keeps the old item's position.
		int index = this.selection.indexOf(oldSelection);
		this.selection.set(index, newSelection);

	}

	/**
	 * Each list is copied into the target's own list, so adding to or clearing one query's lists
	 * leaves the other's alone, while conditions, selections and other elements stay the same
	 * objects in both.
	 */
	protected SqlQuery copyTo(final SqlQuery query) {
		arrayListCopy(query.condition, this.condition);
		arrayListCopy(query.groupby, this.groupby);
		arrayListCopy(query.having, this.having);
		arrayListCopy(query.order, this.order);
		arrayListCopy(query.selection, this.selection);
		arrayListCopy(query.subTables, this.subTables);
		query.fetchSelection = this.fetchSelection;
		query.isDistinct = this.isDistinct;
		query.orderSelect = this.orderSelect;
		query.sqlQueryAlias = this.sqlQueryAlias;
		query.topSelection = this.topSelection;
		return query;
	}

	/**
	 * create a clone of this sqlQuery
	 */
	@Override
	public SqlQuery copy() {
		return copyTo(new SqlQuery());
	}

	/**
	 * The destination is cleared first, so the target ends up holding exactly the source's
	 * elements in order even if it had content.
	 */
	private void arrayListCopy(final List destination, final List<? extends SqlRender> source) {
		SqlRender[] arrys = source.toArray(new SqlRender[0]);
		destination.clear();
		destination.addAll(Arrays.asList(arrys));
	}

	@Override
	public void destroy() {
		// Only this query's lists are emptied; a copy made earlier keeps its own lists and still
		// renders.
		this.condition.clear();
		this.groupby.clear();
		this.having.clear();
		this.order.clear();
		this.selection.clear();
		this.fetchSelection = null;
		this.orderSelect = null;
		this.sqlQueryAlias = null;
		this.topSelection = null;
	}
}
