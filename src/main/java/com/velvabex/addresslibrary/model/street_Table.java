/*
 * Connects the street model to the `street` SQLite table through a DBFlow ModelAdapter. Its five
 * columns run in the order code, name, areaCode, provinceCode, cityCode, and that same order holds
 * in the Property array, the create, insert and update strings and every bind method.
 * loadFromCursor copies a result row back into a model by column name. Each single-row operation,
 * update, delete and exists, finds the row through code, the primary key.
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

public final class street_Table extends ModelAdapter<street> {
  public static final Property<Integer> code = new Property<Integer>(street.class, "code");

  public static final Property<String> name = new Property<String>(street.class, "name");

  public static final Property<Integer> areaCode = new Property<Integer>(street.class, "areaCode");

  public static final Property<Integer> provinceCode = new Property<Integer>(street.class, "provinceCode");

  public static final Property<Integer> cityCode = new Property<Integer>(street.class, "cityCode");

  /**
   * The order is areaCode, provinceCode, cityCode, not the cityCode-before-provinceCode order of
   * area; binding follows this list, so a swap here must be matched in the SQL and binders.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{code,name,areaCode,provinceCode,cityCode};

  public street_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<street> getModelClass() {
    return street.class;
  }

  @Override
  public final String getTableName() {
    return "`street`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final street newInstance() {
    return new street();
  }

  @Override
  public final Property getProperty(String columnName) {
    // After quoting, code and `code` reach the same case; unknown names throw
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`code`": {
        return code;
      }
      case "`name`": {
        return name;
      }
      case "`areaCode`": {
        return areaCode;
      }
      case "`provinceCode`": {
        return provinceCode;
      }
      case "`cityCode`": {
        return cityCode;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // Creation is idempotent through IF NOT EXISTS, and code as primary key blocks a second row
    // with the same code.
    return "CREATE TABLE IF NOT EXISTS `street`(`code` INTEGER, `name` TEXT, `areaCode` INTEGER, `provinceCode` INTEGER, `cityCode` INTEGER, PRIMARY KEY(`code`))";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, street model, int start) {
    // With start 0 the five values fill placeholders 1 to 5; start 3 would shift them to 4 to 8.
    statement.bindLong(start + 1, model.code);
    // A null name is bound as SQL NULL.
    statement.bindStringOrNull(start + 2, model.name != null ? model.name : null);
    statement.bindLong(start + 3, model.areaCode);
    statement.bindLong(start + 4, model.provinceCode);
    statement.bindLong(start + 5, model.cityCode);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, street model) {
    // Five SET placeholders are followed by a sixth for WHERE code, so code is bound twice and the
    // update hits the row whose code matches the model's.
    statement.bindLong(1, model.code);
    statement.bindStringOrNull(2, model.name != null ? model.name : null);
    statement.bindLong(3, model.areaCode);
    statement.bindLong(4, model.provinceCode);
    statement.bindLong(5, model.cityCode);
    // Without this sixth binding the WHERE placeholder stays unbound and the update would not
    // match the intended row.
    statement.bindLong(6, model.code);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, street model) {
    // The delete query's only placeholder takes the key.
    statement.bindLong(1, model.code);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, street model) {
    // Keys are backquoted to match the column names in the SQL.
    values.put("`code`", model.code);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`areaCode`", model.areaCode);
    values.put("`provinceCode`", model.provinceCode);
    values.put("`cityCode`", model.cityCode);
  }

  @Override
  public final boolean exists(street model, DatabaseWrapper wrapper) {
    // Counts street rows matching the model's code on the passed wrapper to tell whether the row
    // already exists.
    return SQLite.selectCountOf().from(street.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(street model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only code is compared, so area, province and city codes play no part in identifying a row.
    clause.and(code.eq(model.code));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, street model) {
    // Values are read by name rather than position; a missing or NULL column leaves 0 in the ints
    // and null in name.
    model.code = cursor.getIntOrDefault("code");
    model.name = cursor.getStringOrDefault("name");
    model.areaCode = cursor.getIntOrDefault("areaCode");
    model.provinceCode = cursor.getIntOrDefault("provinceCode");
    model.cityCode = cursor.getIntOrDefault("cityCode");
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `street` SET `code`=?,`name`=?,`areaCode`=?,`provinceCode`=?,`cityCode`=? WHERE `code`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `street` WHERE `code`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `street`(`code`,`name`,`areaCode`,`provinceCode`,`cityCode`) VALUES (?,?,?,?,?)";
  }
}
