/*
 * Reads fields out of org.json objects and turns plain Java maps and lists into JSONObject and
 * JSONArray trees. The literal text "null" and the empty string both count as absent when reading.
 * mapToJsonObject and listToJsonArray call each other for nested values. They keep numbers and
 * booleans as they are and write anything else as its toString text. In mapToJsonObject a
 * JSONException on put is caught, so only the failing entry is left out.
 */
package com.stripe.android.util;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StripeJsonUtils {
    public static String getString(JSONObject json, String fieldName) throws JSONException {
        // Unlike the opt readers below, this throws JSONException when the field is missing, yet a
        // present value of "null" or "" still returns null.
        return nullIfNullOrEmpty(json.getString(fieldName));
    }

    public static Integer optInteger(JSONObject json, String fieldName) {
        // The has check is needed because optInt returns 0 for a missing key, which could not be
        // told apart from a stored zero.
        if (!json.has(fieldName)) {
            return null;
        }
        return Integer.valueOf(json.optInt(fieldName));
    }

    public static String optString(JSONObject json, String fieldName) {
        return nullIfNullOrEmpty(json.optString(fieldName));
    }

    public static String optCountryCode(JSONObject json, String fieldName) {
        String value = nullIfNullOrEmpty(json.optString(fieldName));
        // Only two-character values pass: "US" is returned, while "USA" or "U" give null.
        if (value == null || value.length() != 2) {
            return null;
        }
        return value;
    }

    public static String optCurrency(JSONObject json, String fieldName) {
        String value = nullIfNullOrEmpty(json.optString(fieldName));
        // Only three-character values pass: "usd" is returned, "us" gives null.
        if (value == null || value.length() != 3) {
            return null;
        }
        return value;
    }

    public static JSONObject mapToJsonObject(Map<String, ?> map) {
        if (map == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        for (String key : map.keySet()) {
            Object value = map.get(key);
            // Null values are skipped, so their keys do not appear in the result.
            if (value != null) {
                if (value instanceof Map) {
                    try {
                        // A ClassCastException or JSONException from the nested conversion drops
                        // only this key.
                        result.put(key, mapToJsonObject((Map) value));
                    } catch (ClassCastException | JSONException e) {
                    }
                } else if (value instanceof List) {
                    try {
                        result.put(key, listToJsonArray((List) value));
                    } catch (JSONException e2) {
                    }
                } else if ((value instanceof Number) || (value instanceof Boolean)) {
                    try {
                        // JSONObject.put rejects NaN and infinite numbers with JSONException, so
                        // such a value is dropped here.
                        result.put(key, value);
                    } catch (JSONException e3) {
                    }
                } else {
                    try {
                        result.put(key, value.toString());
                    } catch (JSONException e4) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * Nested maps and lists are converted recursively. Numbers and booleans are kept, null elements
     * are skipped, and anything else becomes text.
     */
    public static JSONArray listToJsonArray(List list) {
        if (list == null) {
            return null;
        }
        JSONArray result = new JSONArray();
        for (Object obj : list) {
            if (obj instanceof Map) {
                try {
                    result.put(mapToJsonObject((Map) obj));
                } catch (ClassCastException e) {
                }
            } else if (obj instanceof List) {
                result.put(listToJsonArray((List) obj));
            } else if ((obj instanceof Number) || (obj instanceof Boolean)) {
                result.put(obj);
            } else if (obj != null) {
                result.put(obj.toString());
            }
        }
        return result;
    }

    public static void putStringIfNotNull(JSONObject jsonObject, String fieldName, String value) {
        // Values that StripeTextUtils.isBlank reports as blank are not written either.
        if (!StripeTextUtils.isBlank(value)) {
            try {
                jsonObject.put(fieldName, value);
            } catch (JSONException e) {
            }
        }
    }

    public static void putIntegerIfNotNull(JSONObject jsonObject, String fieldName, Integer value) {
        if (value != null) {
            try {
                jsonObject.put(fieldName, value.intValue());
            } catch (JSONException e) {
            }
        }
    }

    public static String nullIfNullOrEmpty(String value) {
        // optString yields "" for a missing key, so both forms map to null and the opt readers
        // return null for absent fields.
        if ("null".equals(value) || "".equals(value)) {
            return null;
        }
        return value;
    }
}
