// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/** A column of a table, as it is written in a query. */
public interface IProperty<P extends IProperty> {

    /** The quoted column name. */
    String getQuery();

    Class<?> getTable();
}
