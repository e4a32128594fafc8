/*
 * Keeps search history and tag records in a data storage held in a single static field, so init
 * must run before any other method. Each search history entry is stamped with the current time
 * when saved, and is read back as its item string in the order set by a generated comparator. Tags
 * are saved as a list and loaded either all together or one at a time by id.
 */
package com.calsatro.utils;

import android.content.Context;

import com.calsatro.model.SearchHistory;
import com.calsatro.model.TagInfo;

import java.util.ArrayList;
import java.util.Comparator;

import xiaofei.library.comparatorgenerator.ComparatorGenerator;
import xiaofei.library.datastorage.DataStorageFactory;
import xiaofei.library.datastorage.IDataStorage;

public class DBHelper {

    /**
     * Shared by every caller; it stays null until init runs.
     */
    private static IDataStorage dataStorage;

    public static void init(Context context) {
        // storage type 0
        dataStorage = DataStorageFactory.getInstance(
                context,
                0);
    }

    public static void saveHistory(SearchHistory history) {
        // Set on every save, so the stored record carries the time of its latest save.
        history.setSearchTime(System.currentTimeMillis());
        dataStorage.storeOrUpdate(history);
    }

    public static ArrayList<String> getHistory() {
        // Generate a Comparator
        Comparator<SearchHistory> comparator = new ComparatorGenerator<>(SearchHistory.class).generate();
        ArrayList<SearchHistory> histories = new ArrayList<>();
        ArrayList<String> items = new ArrayList<>();
        histories = (ArrayList<SearchHistory>) dataStorage.loadAll(SearchHistory.class, comparator);
        // Keeps only each entry's item text, in the order loaded.
        for (int i = 0; i < histories.size(); i++) {
            items.add(histories.get(i).getItem());
        }

        if (items == null) {
            return new ArrayList<>();
        } else {
            return items;
        }
    }

    public static void cleanHistory() {
        dataStorage.deleteAll(SearchHistory.class);
    }


    public static void saveTags(ArrayList<TagInfo> list) {
        // Stores the whole list in a single call.
        dataStorage.storeOrUpdate(list);
    }

    public static ArrayList<TagInfo> getTags() {
        ArrayList<TagInfo> tags = new ArrayList<>();
        Comparator<TagInfo> comparator = new ComparatorGenerator<>(TagInfo.class).generate();
        ArrayList<TagInfo> items = (ArrayList<TagInfo>) dataStorage.loadAll(TagInfo.class, comparator);
        // Returns an empty list instead of null when loadAll returns nothing.
        if (items == null) {
            return new ArrayList<>();
        } else {
            return items;
        }
    }

    public static String getTagName(String id) {
        // Looks up the record by the id passed in and reads the name straight from it.
        TagInfo tag = dataStorage.load(TagInfo.class, id);
        return tag.getName();
    }

    public static TagInfo getTag(String id) {
        TagInfo tag = dataStorage.load(TagInfo.class, id);
        return tag;
    }
}
