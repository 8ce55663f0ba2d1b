// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point: holds the config, the databases and the model adapters. With no annotation
 * processor, a model's adapter is its generated class {@code <Model>_Table}, found by name the
 * first time the model is used. The model goes to the database named by its @Table annotation,
 * or, without one, to the only database configured.
 */
public final class FlowManager {

    private static volatile FlowConfig config; // read without the lock, so DatabaseDefinition never waits on it
    private static final Map<Class<?>, DatabaseConfig> databaseConfigs = new LinkedHashMap<>();
    private static final Map<Class<?>, DatabaseDefinition> databasesByClass = new LinkedHashMap<>();
    private static final Map<String, DatabaseDefinition> databasesByName = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();

    private FlowManager() {
    }

    public static void init(Context context) {
        init(new FlowConfig.Builder(context).build());
    }

    /** Sets the context and adds the config's databases; calling it again adds further databases. */
    public static void init(FlowConfig flowConfig) {
        List<DatabaseDefinition> added = new ArrayList<>();
        synchronized (FlowManager.class) {
            config = flowConfig;
            for (DatabaseConfig databaseConfig : flowConfig.getDatabaseConfigMap().values()) {
                databaseConfigs.put(databaseConfig.getDatabaseClass(), databaseConfig);
                added.add(getOrCreateDatabase(databaseConfig.getDatabaseClass()));
            }
        }
        if (flowConfig.openDatabasesOnInit()) {
            for (DatabaseDefinition definition : added) {
                definition.getWritableDatabase();
            }
        }
    }

    public static FlowConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("FlowManager is not initialised: call FlowManager.init() in the Application first");
        }
        return config;
    }

    public static Context getContext() {
        return getConfig().getContext();
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        getConfig();
        DatabaseDefinition definition = databasesByClass.get(databaseClass);
        // A database class that is not yet registered but is annotated with @Database is set up on
        // demand here, and anything else throws IllegalStateException; DBFlow instead throws
        // InvalidDBConfiguration for any database its generated holder did not register at init.
        if (definition == null) {
            if (databaseClass.getAnnotation(Database.class) == null) {
                throw new IllegalStateException("Database " + databaseClass.getName()
                        + " is not registered: add a DatabaseConfig for it or annotate it with @Database");
            }
            definition = getOrCreateDatabase(databaseClass);
        }
        return definition;
    }

    public static synchronized DatabaseDefinition getDatabase(String databaseName) {
        getConfig();
        DatabaseDefinition definition = databasesByName.get(databaseName);
        if (definition == null) {
            throw new IllegalStateException("No database named " + databaseName + " is registered");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return getModelAdapter(table).getDatabaseDefinition();
    }

    public static DatabaseWrapper getWritableDatabase(Class<?> databaseClass) {
        return getDatabase(databaseClass).getWritableDatabase();
    }

    public static DatabaseWrapper getWritableDatabase(String databaseName) {
        return getDatabase(databaseName).getWritableDatabase();
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<?> adapter = modelAdapters.get(modelClass);
        // When no adapter is known, one is built by reflection here, and a failure throws
        // IllegalStateException; DBFlow looks up only the adapters registered at init and throws
        // InvalidDBConfiguration when none is found.
        if (adapter == null) {
            DatabaseDefinition definition = findDatabaseFor(modelClass);
            adapter = createAdapter(modelClass, definition);
            modelAdapters.put(modelClass, adapter);
            definition.addModelAdapter(adapter);
        }
        return (ModelAdapter<T>) adapter;
    }

    /** Closes every open database; the next use reopens it. */
    public static synchronized void close() {
        for (DatabaseDefinition definition : databasesByClass.values()) {
            definition.close();
        }
    }

    /** Closes every database and forgets config, databases and adapters (e.g. between tests). */
    public static synchronized void destroy() {
        close();
        databasesByClass.clear();
        databasesByName.clear();
        databaseConfigs.clear();
        modelAdapters.clear();
        config = null;
    }

    private static DatabaseDefinition getOrCreateDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = databasesByClass.get(databaseClass);
        if (definition == null) {
            definition = new DatabaseDefinition(databaseClass, databaseConfigs.get(databaseClass));
            databasesByClass.put(databaseClass, definition);
            databasesByName.put(definition.getDatabaseName(), definition);
        }
        return definition;
    }

    private static DatabaseDefinition findDatabaseFor(Class<?> modelClass) {
        getConfig();
        Table table = modelClass.getAnnotation(Table.class);
        if (table != null) {
            return getDatabase(table.database());
        }
        if (databasesByClass.size() == 1) {
            return databasesByClass.values().iterator().next();
        }
        throw new IllegalStateException("Model " + modelClass.getName() + " has no @Table(database = ...) and "
                + databasesByClass.size() + " databases are registered, so its database is unknown");
    }

    private static ModelAdapter<?> createAdapter(Class<?> modelClass, DatabaseDefinition definition) {
        String adapterName = modelClass.getName() + "_Table";
        try {
            Class<?> adapterClass = Class.forName(adapterName, true, modelClass.getClassLoader());
            Constructor<?> constructor = adapterClass.getConstructor(DatabaseDefinition.class);
            return (ModelAdapter<?>) constructor.newInstance(definition);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Could not create " + adapterName, e.getCause());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("No model adapter " + adapterName + " for " + modelClass.getName(), e);
        }
    }
}
