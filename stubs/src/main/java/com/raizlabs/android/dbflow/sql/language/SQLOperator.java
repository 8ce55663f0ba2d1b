// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

/** A condition of a WHERE clause. */
public interface SQLOperator {

    /**
     * Appends the condition with a ? for each value, adding the values to args in the same order,
     * so that values are always bound, never written into the SQL.
     */
    void appendConditionToQuery(QueryBuilder queryBuilder, List<Object> args);
}
