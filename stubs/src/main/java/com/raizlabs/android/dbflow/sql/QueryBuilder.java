// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.sql;

/** Builds SQL text, and quotes names with backticks. */
public class QueryBuilder {

    private final StringBuilder query = new StringBuilder();

    public QueryBuilder() {
    }

    public QueryBuilder(Object object) {
        append(object);
    }

    public QueryBuilder append(Object object) {
        query.append(object);
        return this;
    }

    public QueryBuilder appendSpace() {
        query.append(' ');
        return this;
    }

    public QueryBuilder appendQuotedIfNeeded(String name) {
        query.append(quoteIfNeeded(name));
        return this;
    }

    public int length() {
        return query.length();
    }

    public String getQuery() {
        return query.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public static boolean isQuoted(String name) {
        return name.length() >= 2 && name.charAt(0) == '`' && name.charAt(name.length() - 1) == '`';
    }

    /** Wraps the name in backticks; a dotted name (table.column) gets each part wrapped. */
    public static String quote(String name) {
        return "`" + name.replace(".", "`.`") + "`";
    }

    /** Quotes the name unless it already is quoted or is "*". */
    public static String quoteIfNeeded(String name) {
        if (name == null || name.equals("*") || isQuoted(name)) {
            return name;
        }
        return quote(name);
    }

    public static String stripQuotes(String name) {
        return name != null && isQuoted(name) ? name.substring(1, name.length() - 1) : name;
    }
}
