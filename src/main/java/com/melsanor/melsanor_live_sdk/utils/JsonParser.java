/*
 * Wraps one shared Gson instance with helpers that parse JSON into objects, arrays, lists and maps
 * and turn objects back into text. The parse helpers let Gson exceptions reach the caller. The
 * toJson helpers catch them, log through LogUtil and return "{}" instead.
 */
package com.melsanor.melsanor_live_sdk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class JsonParser {

    /**
     * Built with default settings and shared by every helper here.
     */
    public static Gson gson = new GsonBuilder()
            .create();

    public static <T> T[] parseJsonArray(String json, Class<T> classL) {
        // The array type is built from classL, so elements come back as T.
        Type arrayType = Array.newInstance(classL, 0).getClass();
        return gson.fromJson(json, arrayType);
    }

    /**
     * Parses the whole text into a tree first, then converts each element on its own; input that
     * is not a JSON array fails at getAsJsonArray.
     */
    public static <T> List<T> parseJsonList(String json, Class<T> classL) throws Exception {
        List<T> list = new ArrayList<T>();
        com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
        JsonArray jsonArray = parser.parse(json).getAsJsonArray();
        for (JsonElement object : jsonArray) {
            list.add(gson.fromJson(object, classL));
        }
        return list;
    }

    public static <K, V> Map<K, V> parseJsonMap(String json, Class<K> classK, Class<V> classV) {
        // The map type is built from classK and classV.
        return gson.fromJson(json, TypeToken.getParameterized(Map.class, classK, classV).getType());
    }

    public static <T> T parseJsonObject(String json, Class<T> classT) {
        return gson.fromJson(json, classT);
    }

    public static <T> T parseJsonObject(JsonElement json, Class<T> classT) {
        return gson.fromJson(json, classT);
    }

    /**
     * Same per-element conversion for an already parsed array, delegating each element to
     * parseJsonObject.
     */
    public static <T> List<T> parseJsonList(JsonArray jsonArray, Class<T> classT) throws Exception {
        List<T> list = new ArrayList<T>();
        for (JsonElement jsonObject : jsonArray) {
            list.add(parseJsonObject(jsonObject, classT));
        }
        return list;
    }

    public static String toJson(Object jsonObject) {
        try {
            return gson.toJson(jsonObject);
        } catch (Exception e) {
            LogUtil.eTag("JsonParser", e);
            // On failure the caller still gets an empty JSON object, so a request body built from
            // it stays valid JSON.
            return "{}";
        }
    }

    public static String toJson(Object jsonObject, Class classT) {
        try {
            // classT is passed to Gson as the type to serialize with, in place of the runtime
            // class.
            return gson.toJson(jsonObject, classT);
        } catch (Exception e) {
            LogUtil.eTag("JsonParser", e);
            return "{}";
        }
    }

}
