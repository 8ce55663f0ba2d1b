// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** One comparison of a column with a value (or values), e.g. {@code `code` = ?}. */
public class Operator<T> implements SQLOperator {

    private final String columnName;
    private String operation = "=";
    private Object value;
    private List<Object> values;

    private Operator(String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    /** Starts a condition on the column; finish it with eq, like, in, ... */
    public static <T> Operator<T> op(String columnName) {
        return new Operator<>(columnName);
    }

    private Operator<T> set(String operation, Object value) {
        this.operation = operation;
        this.value = value;
        this.values = null;
        return this;
    }

    public Operator<T> eq(T value) {
        return value == null ? isNull() : set("=", value);
    }

    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> notEq(T value) {
        return value == null ? isNotNull() : set("!=", value);
    }

    public Operator<T> isNot(T value) {
        return notEq(value);
    }

    public Operator<T> greaterThan(T value) {
        return set(">", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return set(">=", value);
    }

    public Operator<T> lessThan(T value) {
        return set("<", value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return set("<=", value);
    }

    public Operator<T> like(String pattern) {
        return set("LIKE", pattern);
    }

    public Operator<T> notLike(String pattern) {
        return set("NOT LIKE", pattern);
    }

    public Operator<T> isNull() {
        return set("IS NULL", null);
    }

    public Operator<T> isNotNull() {
        return set("IS NOT NULL", null);
    }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        List<T> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return in(all);
    }

    public Operator<T> in(Collection<T> values) {
        set("IN", null);
        this.values = new ArrayList<Object>(values);
        return this;
    }

    @SafeVarargs
    public final Operator<T> notIn(T firstValue, T... values) {
        List<T> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return notIn(all);
    }

    public Operator<T> notIn(Collection<T> values) {
        set("NOT IN", null);
        this.values = new ArrayList<Object>(values);
        return this;
    }

    public String columnName() {
        return columnName;
    }

    public String operation() {
        return operation;
    }

    public Object value() {
        return value;
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder, List<Object> args) {
        // Each value becomes a ? with the value added to args, while DBFlow's Operator converts
        // the value to text, escapes it and writes it into the SQL itself, taking no argument
        // list.
        queryBuilder.append(columnName).append(' ').append(operation);
        if (values != null) {
            queryBuilder.append(" (");
            for (int i = 0; i < values.size(); i++) {
                queryBuilder.append(i == 0 ? "?" : ",?");
                args.add(values.get(i));
            }
            queryBuilder.append(')');
        } else if (!operation.startsWith("IS ")) {
            queryBuilder.append(" ?");
            args.add(value);
        }
    }
}
