/*
 * Adapts the province model to the `province` SQLite table for DBFlow, with only two columns, code
 * and name. The query strings and bind methods share one column order, so placeholder positions
 * line up between SQL and binding. loadFromCursor reads a row back into a model. Update, delete
 * and exists all locate a row by code, the primary key.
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

public final class province_Table extends ModelAdapter<province> {
  public static final Property<Integer> code = new Property<Integer>(province.class, "code");

  public static final Property<String> name = new Property<String>(province.class, "name");

  /**
   * Two entries in table order; insert binding and the create statement rely on the same order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{code,name};

  public province_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<province> getModelClass() {
    return province.class;
  }

  @Override
  public final String getTableName() {
    return "`province`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final province newInstance() {
    return new province();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting normalises code and `code` to one spelling; anything else throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`code`": {
        return code;
      }
      case "`name`": {
        return name;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // The IF NOT EXISTS guard makes repeat creation harmless, and code as primary key rejects a
    // second row with the same code.
    return "CREATE TABLE IF NOT EXISTS `province`(`code` INTEGER, `name` TEXT, PRIMARY KEY(`code`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, province model, int start) {
    // With start 0 code goes to placeholder 1 and name to 2.
    statement.bindLong(start + 1, model.code);
    // A null name becomes SQL NULL.
    statement.bindStringOrNull(start + 2, model.name != null ? model.name : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, province model) {
    // Placeholder 3 belongs to WHERE code, so code is bound twice and the update targets the row
    // holding the model's current code.
    statement.bindLong(1, model.code);
    statement.bindStringOrNull(2, model.name != null ? model.name : null);
    statement.bindLong(3, model.code);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, province model) {
    // One placeholder in the delete query, filled with the key.
    statement.bindLong(1, model.code);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, province model) {
    // Keys use the backquoted column names seen in the SQL.
    values.put("`code`", model.code);
    values.put("`name`", model.name != null ? model.name : null);
  }

  @Override
  public final boolean exists(province model, DatabaseWrapper wrapper) {
    // Count query filtered by the primary clause, run on the given wrapper, to see whether this
    // code is already stored.
    return SQLite.selectCountOf().from(province.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(province model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Code is the sole identity term, so equal codes mean the same row.
    clause.and(code.eq(model.code));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, province model) {
    // Read by column name; a missing or NULL column gives 0 for code and null for name.
    model.code = cursor.getIntOrDefault("code");
    model.name = cursor.getStringOrDefault("name");
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `province` SET `code`=?,`name`=? WHERE `code`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `province` WHERE `code`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `province`(`code`,`name`) VALUES (?,?)";
  }
}
