// Stand-in for xiaofei datastorage 1.1: one IDataStorage for the app, keeping objects as Gson JSON in the app's
// private SharedPreferences (one JSON object of id -> object per @ClassId).
package xiaofei.library.datastorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import xiaofei.library.datastorage.annotation.ClassId;
import xiaofei.library.datastorage.annotation.ObjectId;

public class DataStorageFactory {
    private static IDataStorage instance;

    /**
     * Every type gets the same preferences-backed storage.
     */
    public static synchronized IDataStorage getInstance(Context context, int type) {
        // The type argument is ignored; the library uses it to choose between a database-backed
        // and a file-backed storage.
        if (instance == null) {
            instance = new PreferencesStorage(context.getApplicationContext());
        }
        return instance;
    }

    private static class PreferencesStorage implements IDataStorage {
        private final SharedPreferences preferences;
        private final Gson gson = new Gson();

        PreferencesStorage(Context context) {
            preferences = context.getSharedPreferences("data_storage", Context.MODE_PRIVATE);
        }

        private static String classId(Class<?> clazz) {
            ClassId classId = clazz.getAnnotation(ClassId.class);
            return classId == null ? clazz.getName() : classId.value();
        }

        private static String objectId(Object object) {
            for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(ObjectId.class)) {
                        field.setAccessible(true);
                        try {
                            return String.valueOf(field.get(object));
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            throw new IllegalArgumentException(object.getClass().getName() + " has no @ObjectId field");
        }

        private JsonObject read(Class<?> clazz) {
            String json = preferences.getString(classId(clazz), null);
            return json == null ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
        }

        private void write(Class<?> clazz, JsonObject objects) {
            preferences.edit().putString(classId(clazz), objects.toString()).apply();
        }

        @Override
        public synchronized <T> void storeOrUpdate(T element) {
            JsonObject objects = read(element.getClass());
            objects.add(objectId(element), gson.toJsonTree(element));
            write(element.getClass(), objects);
        }

        @Override
        public synchronized <T> void storeOrUpdate(List<T> list) {
            for (T element : list) {
                storeOrUpdate(element);
            }
        }

        @Override
        public synchronized <T> T load(Class<T> clazz, String objectId) {
            JsonElement element = read(clazz).get(objectId);
            return element == null ? null : gson.fromJson(element, clazz);
        }

        @Override
        public synchronized <T> List<T> loadAll(Class<T> clazz, Comparator<T> comparator) {
            List<T> result = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : read(clazz).entrySet()) {
                result.add(gson.fromJson(entry.getValue(), clazz));
            }
            if (comparator != null) {
                Collections.sort(result, comparator);
            }
            return result;
        }

        @Override
        public synchronized <T> void deleteAll(Class<T> clazz) {
            preferences.edit().remove(classId(clazz)).apply();
        }
    }
}
