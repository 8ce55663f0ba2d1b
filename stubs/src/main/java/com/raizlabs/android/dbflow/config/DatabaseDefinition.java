// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One SQLite database and the tables (model adapters) it holds. It opens lazily through
 * SQLiteOpenHelper; a file of the same name under assets/ is copied in as the starting database
 * when none exists yet. Every table's CREATE TABLE IF NOT EXISTS runs when the database opens, or
 * when the table is added to an open database.
 */
public class DatabaseDefinition {

    private final Class<?> databaseClass;
    private final String databaseName;
    private final String extensionName;
    private final int databaseVersion;
    private final boolean inMemory;
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private SQLiteOpenHelper openHelper;
    private AndroidDatabase database;

    DatabaseDefinition(Class<?> databaseClass, DatabaseConfig config) {
        this.databaseClass = databaseClass;
        Database annotation = databaseClass.getAnnotation(Database.class);
        String name = config != null ? config.getDatabaseName() : null;
        if (name == null && annotation != null && !annotation.name().isEmpty()) {
            name = annotation.name();
        }
        databaseName = name != null ? name : databaseClass.getSimpleName();
        String extension = config != null ? config.getDatabaseExtensionName() : null;
        extensionName = extension != null ? extension : ".db";
        databaseVersion = annotation != null ? annotation.version() : 1;
        inMemory = config != null && config.isInMemory();
    }

    public Class<?> getAssociatedDatabaseClassFile() {
        return databaseClass;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getDatabaseExtensionName() {
        return extensionName;
    }

    public String getDatabaseFileName() {
        return databaseName + extensionName;
    }

    public int getDatabaseVersion() {
        return databaseVersion;
    }

    public boolean isInMemory() {
        return inMemory;
    }

    public synchronized List<ModelAdapter> getModelAdapters() {
        return new ArrayList<ModelAdapter>(modelAdapters.values());
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    synchronized void addModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
        if (database != null) {
            database.execSQL(adapter.getCreationQuery());
        }
    }

    public synchronized boolean isDatabaseOpen() {
        return database != null;
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            Context context = FlowManager.getContext();
            String fileName = inMemory ? null : getDatabaseFileName();
            if (fileName != null) {
                copyPrepackagedDatabase(context, fileName);
            }
            openHelper = new SQLiteOpenHelper(context, fileName, null, databaseVersion) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are created below, for every adapter known at that time.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // No migrations are defined; missing tables are created below.
                }
            };
            AndroidDatabase opened = AndroidDatabase.from(openHelper.getWritableDatabase());
            for (ModelAdapter<?> adapter : modelAdapters.values()) {
                opened.execSQL(adapter.getCreationQuery());
            }
            database = opened;
        }
        return database;
    }

    /** Runs the transaction's work inside one SQLite transaction; an exception rolls it back. */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper db = getWritableDatabase();
        db.beginTransaction();
        try {
            transaction.execute(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        database = null;
    }

    private static void copyPrepackagedDatabase(Context context, String fileName) {
        File target = context.getDatabasePath(fileName);
        if (target.exists()) {
            return;
        }
        InputStream in;
        try {
            in = context.getAssets().open(fileName);
        } catch (IOException e) {
            return; // no prepackaged copy: the database starts empty
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File temp = new File(target.getPath() + ".tmp");
        try (InputStream input = in; OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            temp.delete();
            throw new IllegalStateException("Could not copy prepackaged database " + fileName, e);
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IllegalStateException("Could not move prepackaged database to " + target);
        }
    }
}
