/*
 * Maps the area model to the `area` SQLite table for DBFlow. Static Property fields name each
 * column, and the query strings define create, insert, update and delete. The bind methods fill
 * those statements' placeholders from a model in the column order code, name, cityCode,
 * provinceCode. loadFromCursor goes the other way, copying a result row back into a model. Row
 * identity rests on code alone: it is the primary key, the WHERE target of update and delete, and
 * the only term of the exists check.
 */
package com.velvabex.addresslibrary.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class area_Table extends ModelAdapter<area> {
  public static final Property<Integer> code = new Property<Integer>(area.class, "code");

  public static final Property<String> name = new Property<String>(area.class, "name");

  public static final Property<Integer> cityCode = new Property<Integer>(area.class, "cityCode");

  public static final Property<Integer> provinceCode = new Property<Integer>(area.class, "provinceCode");

  /**
   * Order here matches the table definition and the insert placeholders; keep all three aligned
   * when adding a column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{code,name,cityCode,provinceCode};

  public area_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<area> getModelClass() {
    return area.class;
  }

  @Override
  public final String getTableName() {
    return "`area`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final area newInstance() {
    return new area();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either code or `code` and reach the same case; any other
    // name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`code`": {
        return code;
      }
      case "`name`": {
        return name;
      }
      case "`cityCode`": {
        return cityCode;
      }
      case "`provinceCode`": {
        return provinceCode;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeat call a no-op, and with code as primary key a plain insert of an
    // existing code is rejected by the constraint.
    return "CREATE TABLE IF NOT EXISTS `area`(`code` INTEGER, `name` TEXT, `cityCode` INTEGER, `provinceCode` INTEGER, PRIMARY KEY(`code`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, area model, int start) {
    // Indexes are 1-based and shifted by start, so with start 0 the values land in placeholders 1
    // to 4; start 2 would use 3 to 6.
    statement.bindLong(start + 1, model.code);
    // A null name is bound as SQL NULL rather than as text.
    statement.bindStringOrNull(start + 2, model.name != null ? model.name : null);
    statement.bindLong(start + 3, model.cityCode);
    statement.bindLong(start + 4, model.provinceCode);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, area model) {
    // Placeholders 1 to 4 fill the SET list and 5 fills the WHERE clause, so code is bound twice
    // and the row changed is the one whose code equals the model's current code.
    statement.bindLong(1, model.code);
    statement.bindStringOrNull(2, model.name != null ? model.name : null);
    statement.bindLong(3, model.cityCode);
    statement.bindLong(4, model.provinceCode);
    statement.bindLong(5, model.code);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, area model) {
    // The delete query has a single placeholder, matched against code.
    statement.bindLong(1, model.code);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, area model) {
    // Keys carry the same backquotes as the SQL column names.
    values.put("`code`", model.code);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`cityCode`", model.cityCode);
    values.put("`provinceCode`", model.provinceCode);
  }

  @Override
  public final boolean exists(area model, DatabaseWrapper wrapper) {
    // Runs a count query limited by the primary clause on the passed wrapper to see whether a row
    // with this code is present.
    return SQLite.selectCountOf().from(area.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(area model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only code enters the clause, so two models with equal code address the same row whatever
    // their other fields hold.
    clause.and(code.eq(model.code));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, area model) {
    // Columns are read by name, not position; a missing or NULL column yields the cursor's
    // default, 0 for the ints and null for name.
    model.code = cursor.getIntOrDefault("code");
    model.name = cursor.getStringOrDefault("name");
    model.cityCode = cursor.getIntOrDefault("cityCode");
    model.provinceCode = cursor.getIntOrDefault("provinceCode");
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `area` SET `code`=?,`name`=?,`cityCode`=?,`provinceCode`=? WHERE `code`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `area` WHERE `code`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `area`(`code`,`name`,`cityCode`,`provinceCode`) VALUES (?,?,?,?)";
  }
}
