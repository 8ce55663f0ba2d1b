// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;

/** A typed column of a model's table; its methods make the conditions of a WHERE clause. */
public class Property<T> implements IProperty<Property<T>> {

    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /** The unquoted column name, as a cursor reports it. */
    public String getCursorKey() {
        return QueryBuilder.stripQuotes(columnName);
    }

    @Override
    public String toString() {
        return getQuery();
    }

    private Operator<T> op() {
        return Operator.op(columnName);
    }

    public Operator<T> eq(T value) {
        return op().eq(value);
    }

    public Operator<T> is(T value) {
        return op().is(value);
    }

    public Operator<T> notEq(T value) {
        return op().notEq(value);
    }

    public Operator<T> isNot(T value) {
        return op().isNot(value);
    }

    public Operator<T> greaterThan(T value) {
        return op().greaterThan(value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return op().greaterThanOrEq(value);
    }

    public Operator<T> lessThan(T value) {
        return op().lessThan(value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return op().lessThanOrEq(value);
    }

    public Operator<T> like(String pattern) {
        return op().like(pattern);
    }

    public Operator<T> notLike(String pattern) {
        return op().notLike(pattern);
    }

    public Operator<T> isNull() {
        return op().isNull();
    }

    public Operator<T> isNotNull() {
        return op().isNotNull();
    }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        return op().in(firstValue, values);
    }

    public Operator<T> in(Collection<T> values) {
        return op().in(values);
    }

    public Operator<T> notIn(Collection<T> values) {
        return op().notIn(values);
    }
}
