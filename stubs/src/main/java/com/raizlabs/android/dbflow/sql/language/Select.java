// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** The SELECT part of a query; from(...) names the table. */
public class Select {

    private final boolean count;
    private final IProperty[] properties;
    private boolean distinct;

    public Select(IProperty... properties) {
        this(false, properties);
    }

    Select(boolean count, IProperty... properties) {
        this.count = count;
        this.properties = properties != null ? properties : new IProperty[0];
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    boolean isCountQuery() {
        return count;
    }

    public String getQuery() {
        QueryBuilder columns = new QueryBuilder();
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                columns.append(", ");
            }
            columns.append(properties[i].getQuery());
        }
        String list = columns.length() == 0 ? "*" : columns.getQuery();
        QueryBuilder query = new QueryBuilder("SELECT ");
        if (distinct) {
            query.append("DISTINCT ");
        }
        if (count) {
            query.append("COUNT(").append(list).append(')');
        } else {
            query.append(list);
        }
        return query.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
