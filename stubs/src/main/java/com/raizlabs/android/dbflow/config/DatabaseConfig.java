// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which Maven Central does not serve: only the members this app calls.
package com.raizlabs.android.dbflow.config;

/** Settings for one database: its holder class, file name, extension and whether it lives in memory. */
public final class DatabaseConfig {

    private final Class<?> databaseClass;
    private final String databaseName;
    private final String extensionName;
    private final boolean inMemory;

    private DatabaseConfig(Builder builder) {
        databaseClass = builder.databaseClass;
        databaseName = builder.databaseName;
        extensionName = builder.extensionName;
        inMemory = builder.inMemory;
    }

    public static Builder builder(Class<?> databaseClass) {
        return new Builder(databaseClass);
    }

    public static Builder inMemoryBuilder(Class<?> databaseClass) {
        return new Builder(databaseClass).inMemory();
    }

    public Class<?> getDatabaseClass() {
        return databaseClass;
    }

    /** The configured name, or null when the @Database annotation or class name decides. */
    public String getDatabaseName() {
        return databaseName;
    }

    /** The configured extension, or null for the default ".db". */
    public String getDatabaseExtensionName() {
        return extensionName;
    }

    public boolean isInMemory() {
        return inMemory;
    }

    public static final class Builder {

        private final Class<?> databaseClass;
        private String databaseName;
        private String extensionName;
        private boolean inMemory;

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public Builder databaseName(String name) {
            databaseName = name;
            return this;
        }

        /** Extension added to the name for the file; null or empty means none. */
        public Builder extensionName(String name) {
            if (name == null || name.isEmpty()) {
                extensionName = "";
            } else {
                extensionName = name.startsWith(".") ? name : "." + name;
            }
            return this;
        }

        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
