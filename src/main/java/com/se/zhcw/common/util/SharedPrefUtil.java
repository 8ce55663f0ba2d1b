/*
 * Stores and reads single values in the private preferences file "data" of the SDK's application
 * context. put picks the typed setter from the value's runtime class, and get picks the typed
 * getter from the default's class. A value must therefore be read back with a default of the same
 * type it was written with.
 */
package com.se.zhcw.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.se.zhcw.init.SdkInit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 功能描述: 封装SharedPreferences操作 <br>
 */
public class SharedPrefUtil {

    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used; null when Editor has no public apply
         * method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
            }
            return null;
        }

        public static void apply(Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
            }
            // Reached when apply is missing or its reflective call fails; commit writes
            // synchronously, while apply queues the write.
            editor.commit();
        }
    }

    public static void put(String key, Object object) {
        SharedPreferences sp = SdkInit.getAppContext().getSharedPreferences(
                "data", Context.MODE_PRIVATE);
        Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, ((Integer) object).intValue());
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) object).booleanValue());
        } else if (object instanceof Float) {
            editor.putFloat(key, ((Float) object).floatValue());
        } else if (object instanceof Long) {
            editor.putLong(key, ((Long) object).longValue());
        } else {
            // Any other type is stored as its toString text, so it reads back only as a String; a
            // null value reaches toString and throws NullPointerException.
            editor.putString(key, object.toString());
        }

        EditorCompat.apply(editor);
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = SdkInit.getAppContext().getSharedPreferences(
                "data", Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, ((Integer) defaultObject).intValue());
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, ((Boolean) defaultObject).booleanValue());
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, ((Float) defaultObject).floatValue());
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, ((Long) defaultObject).longValue());
        }
        // A null default, or a default of any other type, returns null without reading.
        return null;
    }

}
