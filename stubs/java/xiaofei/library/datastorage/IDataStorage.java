// Stand-in for xiaofei datastorage 1.1: stores objects by class and id, loads them back and deletes them.
package xiaofei.library.datastorage;

import java.util.Comparator;
import java.util.List;

public interface IDataStorage {
    /**
     * Stores the object, replacing a stored one of the same class with the same @ObjectId.
     */
    <T> void storeOrUpdate(T element);

    <T> void storeOrUpdate(List<T> list);

    /**
     * The stored object of that class with that id, or null.
     */
    <T> T load(Class<T> clazz, String objectId);

    /**
     * Every stored object of the class, sorted by the comparator (stored order if null).
     */
    <T> List<T> loadAll(Class<T> clazz, Comparator<T> comparator);

    <T> void deleteAll(Class<T> clazz);
}
