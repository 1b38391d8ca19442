// Replacement for LitePal's model base (not served): save() stores the object's fields as a row
// of the table named after its class; "id" is the row id.
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (!field.getName().equals("id") && value != null) {
                    // Values are stored as text, unlike LitePal, which keeps field types.
                    values.put(field.getName(), String.valueOf(value));
                }
            }
            long id = LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values);
            Field idField = getClass().getDeclaredField("id");
            idField.setAccessible(true);
            idField.set(this, (int) id);
            return id != -1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
