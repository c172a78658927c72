/*
 * Lets Room store a ChatMultiDataModelDetails list as one JSON text column through a shared Gson
 * instance.
 */
package com.Mivinex.neetaiimspreparation.chatbot.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class DataTypeConverter {
    private static Gson gson = new Gson();

    @TypeConverter
    public static List<ChatMultiDataModelDetails> stringToList(String data) {
        // A NULL column becomes an immutable empty list. A null list written by ListToString
        // becomes the text null, which reads back as null.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<ChatMultiDataModelDetails>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public static String ListToString(List<ChatMultiDataModelDetails> someObjects) {
        return gson.toJson(someObjects);
    }
}
