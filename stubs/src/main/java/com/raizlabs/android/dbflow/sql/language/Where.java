// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

/** A From with WHERE conditions, ORDER BY, LIMIT and OFFSET. */
public class Where<T> extends BaseModelQueriable<T> {

    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.nonGroupingClause();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(From<T> from, SQLOperator... conditions) {
        super(from.getTable());
        this.from = from;
        this.conditions.andAll(conditions);
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    public Where<T> andAll(SQLOperator... conditions) {
        this.conditions.andAll(conditions);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    boolean hasLimit() {
        return limit >= 0;
    }

    @Override
    boolean isCountQuery() {
        return from.isCountQuery();
    }

    @Override
    void appendQuery(QueryBuilder queryBuilder, List<Object> args) {
        from.appendQuery(queryBuilder, args);
        QueryBuilder where = new QueryBuilder();
        conditions.appendConditionToQuery(where, args);
        if (where.length() > 0) {
            queryBuilder.append(" WHERE ").append(where);
        }
        if (!orderBy.isEmpty()) {
            queryBuilder.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        if (limit >= 0 || offset >= 0) {
            queryBuilder.append(" LIMIT ").append(limit >= 0 ? limit : -1);
        }
        if (offset >= 0) {
            queryBuilder.append(" OFFSET ").append(offset);
        }
    }
}
