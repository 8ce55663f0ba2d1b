// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

/** SELECT ... FROM one table; where(...) adds conditions. */
public class From<T> extends BaseModelQueriable<T> {

    private final Select select;

    From(Select select, Class<T> table) {
        super(table);
        this.select = select;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<T> limit(int count) {
        return where().limit(count);
    }

    public Where<T> offset(int offset) {
        return where().offset(offset);
    }

    @Override
    void appendQuery(QueryBuilder queryBuilder, List<Object> args) {
        queryBuilder.append(select.getQuery()).append(" FROM ")
                .append(QueryBuilder.quoteIfNeeded(FlowManager.getTableName(getTable())));
    }

    @Override
    boolean isCountQuery() {
        return select.isCountQuery();
    }
}
