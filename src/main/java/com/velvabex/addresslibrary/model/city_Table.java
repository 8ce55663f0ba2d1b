/*
 * Binds the city model to the `city` SQLite table through a DBFlow ModelAdapter. Three columns,
 * code, name and provinceCode, appear in the same order in the Property array, the create
 * statement, the insert and update placeholders and the bind methods. loadFromCursor fills a fresh
 * model from a query row. Everything that locates a single row, meaning update, delete, exists and
 * the primary clause, keys on code only.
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

public final class city_Table extends ModelAdapter<city> {
  public static final Property<Integer> code = new Property<Integer>(city.class, "code");

  public static final Property<String> name = new Property<String>(city.class, "name");

  public static final Property<Integer> provinceCode = new Property<Integer>(city.class, "provinceCode");

  /**
   * Keep this order identical to the insert column list, because positional binding depends on it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{code,name,provinceCode};

  public city_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<city> getModelClass() {
    return city.class;
  }

  @Override
  public final String getTableName() {
    return "`city`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final city newInstance() {
    return new city();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Both code and `code` resolve here after quoting; an unknown or misspelled name throws
    // IllegalArgumentException instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`code`": {
        return code;
      }
      case "`name`": {
        return name;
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
    // Safe to run on every open because of IF NOT EXISTS; duplicate codes are refused by the
    // primary key.
    return "CREATE TABLE IF NOT EXISTS `city`(`code` INTEGER, `name` TEXT, `provinceCode` INTEGER, PRIMARY KEY(`code`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, city model, int start) {
    // With start 0 the three values go to placeholders 1, 2 and 3; the offset lets the same code
    // bind after earlier parameters.
    statement.bindLong(start + 1, model.code);
    // bindStringOrNull writes SQL NULL when name is null.
    statement.bindStringOrNull(start + 2, model.name != null ? model.name : null);
    statement.bindLong(start + 3, model.provinceCode);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, city model) {
    // Four placeholders: three for SET and the last for WHERE code, so the model's code both
    // locates the row and is rewritten with the same value.
    statement.bindLong(1, model.code);
    statement.bindStringOrNull(2, model.name != null ? model.name : null);
    statement.bindLong(3, model.provinceCode);
    statement.bindLong(4, model.code);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, city model) {
    // Only the key is bound, matching the one placeholder in the delete query.
    statement.bindLong(1, model.code);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, city model) {
    // Backquoted keys mirror the column names used in the SQL strings.
    values.put("`code`", model.code);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`provinceCode`", model.provinceCode);
  }

  @Override
  public final boolean exists(city model, DatabaseWrapper wrapper) {
    // Builds a count over city filtered by the model's code and checks it against the supplied
    // wrapper.
    return SQLite.selectCountOf().from(city.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(city model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Identity is code alone, so changing name or provinceCode never changes which row a model
    // refers to.
    clause.and(code.eq(model.code));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, city model) {
    // Lookup is by column name; absent or NULL columns fall back to the cursor defaults, 0 for
    // ints and null for name.
    model.code = cursor.getIntOrDefault("code");
    model.name = cursor.getStringOrDefault("name");
    model.provinceCode = cursor.getIntOrDefault("provinceCode");
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `city` SET `code`=?,`name`=?,`provinceCode`=? WHERE `code`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `city` WHERE `code`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `city`(`code`,`name`,`provinceCode`) VALUES (?,?,?)";
  }
}
