/*
 * Stand-in for the ActiveAndroid ORM, which no registry here serves: a row of the table that the
 * subclass's @Table names, one column per @Column field beside an Id primary key.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    private Long id;

    /** Inserts the row, or updates it once it has an id. */
    public final void save() {
        // This stub's save returns nothing, unlike ActiveAndroid's, which returns the row id. It
        // also stores only blobs, booleans, numbers and text, while ActiveAndroid maps further
        // types such as dates through its type serializers.
        SQLiteDatabase db = ActiveAndroid.getDatabase(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                String name = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (id == null) {
            id = db.insertOrThrow(tableName(getClass()), null, values);
        } else {
            db.update(tableName(getClass()), values, "Id = ?", new String[]{id.toString()});
        }
    }

    public final void delete() {
        ActiveAndroid.getDatabase(getClass())
                .delete(tableName(getClass()), "Id = ?", new String[]{String.valueOf(id)});
        id = null;
    }

    /** Every row of the model's table, oldest first. */
    public static <T extends Model> List<T> loadAll(Class<T> type) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = ActiveAndroid.getDatabase(type)
                .query(tableName(type), null, null, null, null, null, "Id")) {
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                ((Model) row).id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
                for (Field field : columns(type)) {
                    int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                    Class<?> kind = field.getType();
                    // Only byte[], boolean, int, long and String fields are read back by type
                    // here, and any other field type is read as text. ActiveAndroid reads types
                    // such as double and float by their own type.
                    if (cursor.isNull(index)) {
                        continue;
                    } else if (kind == byte[].class) {
                        field.set(row, cursor.getBlob(index));
                    } else if (kind == boolean.class || kind == Boolean.class) {
                        field.set(row, cursor.getLong(index) != 0);
                    } else if (kind == int.class || kind == Integer.class) {
                        field.set(row, cursor.getInt(index));
                    } else if (kind == long.class || kind == Long.class) {
                        field.set(row, cursor.getLong(index));
                    } else {
                        field.set(row, cursor.getString(index));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    static String createTableSql(Class<? extends Model> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableName(type)).append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            Class<?> kind = field.getType();
            String sqlType = kind == byte[].class ? "BLOB" : kind == String.class ? "TEXT" : "INTEGER";
            sql.append(", ").append(field.getAnnotation(Column.class).name()).append(' ').append(sqlType);
        }
        return sql.append(')').toString();
    }

    private static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
