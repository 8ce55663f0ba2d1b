// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a SELECT built by From / Where on the table's database. The SQL carries a ? for every value
 * and the values are passed as selection arguments.
 */
public abstract class BaseModelQueriable<T> {

    private final Class<T> table;

    BaseModelQueriable(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    abstract void appendQuery(QueryBuilder queryBuilder, List<Object> args);

    abstract boolean isCountQuery();

    boolean hasLimit() {
        return false;
    }

    /** The SQL, with ? where values are bound. */
    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder();
        appendQuery(queryBuilder, new ArrayList<>());
        return queryBuilder.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    private DatabaseWrapper defaultDatabase() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    private static String[] toArgs(List<Object> values) {
        String[] args = new String[values.size()];
        for (int i = 0; i < args.length; i++) {
            Object value = values.get(i);
            if (value instanceof Boolean) {
                args[i] = ((Boolean) value) ? "1" : "0";
            } else if (value instanceof Enum) {
                args[i] = ((Enum<?>) value).name();
            } else {
                args[i] = String.valueOf(value);
            }
        }
        return args;
    }

    private FlowCursor run(DatabaseWrapper databaseWrapper, String prefix, String suffix) {
        QueryBuilder queryBuilder = new QueryBuilder(prefix);
        List<Object> values = new ArrayList<>();
        appendQuery(queryBuilder, values);
        queryBuilder.append(suffix);
        // The values reach SQLite as selection arguments of rawQuery here, whereas DBFlow writes
        // each value into the SQL text and runs rawQuery with no arguments.
        return databaseWrapper.rawQuery(queryBuilder.getQuery(), toArgs(values));
    }

    public FlowCursor query() {
        return query(defaultDatabase());
    }

    public FlowCursor query(DatabaseWrapper databaseWrapper) {
        return run(databaseWrapper, "", "");
    }

    public List<T> queryList() {
        return queryList(defaultDatabase());
    }

    public List<T> queryList(DatabaseWrapper databaseWrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(databaseWrapper);
        try {
            while (cursor.moveToNext()) {
                list.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The first row, or null when there is none. */
    public T querySingle() {
        return querySingle(defaultDatabase());
    }

    public T querySingle(DatabaseWrapper databaseWrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        FlowCursor cursor = run(databaseWrapper, "", hasLimit() ? "" : " LIMIT 1");
        try {
            return cursor.moveToFirst() ? adapter.loadFromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /** For a selectCountOf query, its value; otherwise the number of rows the query returns. */
    public long count() {
        return count(defaultDatabase());
    }

    public long count(DatabaseWrapper databaseWrapper) {
        // A query that is not a count is wrapped in SELECT COUNT(*) FROM (...), so this gives the
        // number of rows; DBFlow runs the query as it stands and reads the first column of its
        // first row as a long.
        FlowCursor cursor = isCountQuery()
                ? run(databaseWrapper, "", "")
                : run(databaseWrapper, "SELECT COUNT(*) FROM (", ")");
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData() {
        return hasData(defaultDatabase());
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }
}
