// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Conditions joined by AND / OR, wrapped in parentheses unless made as a non-grouping clause. */
public class OperatorGroup implements SQLOperator, Iterable<SQLOperator> {

    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private boolean useParenthesis = true;

    protected OperatorGroup() {
    }

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup clause(SQLOperator... conditions) {
        return new OperatorGroup().andAll(conditions);
    }

    public static OperatorGroup nonGroupingClause() {
        return new OperatorGroup().setUseParenthesis(false);
    }

    public static OperatorGroup nonGroupingClause(SQLOperator... conditions) {
        return nonGroupingClause().andAll(conditions);
    }

    public OperatorGroup setUseParenthesis(boolean useParenthesis) {
        this.useParenthesis = useParenthesis;
        return this;
    }

    private OperatorGroup add(String separator, SQLOperator condition) {
        if (condition != null) {
            separators.add(separator);
            conditions.add(condition);
        }
        return this;
    }

    public OperatorGroup and(SQLOperator condition) {
        return add("AND", condition);
    }

    public OperatorGroup or(SQLOperator condition) {
        return add("OR", condition);
    }

    public OperatorGroup andAll(SQLOperator... conditions) {
        return andAll(Arrays.asList(conditions));
    }

    public OperatorGroup andAll(Collection<? extends SQLOperator> conditions) {
        for (SQLOperator condition : conditions) {
            and(condition);
        }
        return this;
    }

    public OperatorGroup orAll(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            or(condition);
        }
        return this;
    }

    public int size() {
        return conditions.size();
    }

    @Override
    public Iterator<SQLOperator> iterator() {
        return Collections.unmodifiableList(conditions).iterator();
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder, List<Object> args) {
        QueryBuilder inner = new QueryBuilder();
        for (int i = 0; i < conditions.size(); i++) {
            QueryBuilder part = new QueryBuilder();
            List<Object> partArgs = new ArrayList<>();
            conditions.get(i).appendConditionToQuery(part, partArgs);
            if (part.length() == 0) {
                continue; // an empty nested group adds nothing
            }
            if (inner.length() > 0) {
                inner.append(' ').append(separators.get(i)).append(' ');
            }
            inner.append(part);
            args.addAll(partArgs);
        }
        if (inner.length() == 0) {
            return;
        }
        if (useParenthesis) {
            queryBuilder.append('(').append(inner).append(')');
        } else {
            queryBuilder.append(inner);
        }
    }
}
