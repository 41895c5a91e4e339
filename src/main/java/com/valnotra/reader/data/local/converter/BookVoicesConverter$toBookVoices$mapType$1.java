package com.valnotra.reader.data.local.converter;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

// Captures the generic map type for Gson.
public final class BookVoicesConverter$toBookVoices$mapType$1 extends TypeToken<HashMap<String, String>> {
    /**
     * The anonymous subclass keeps the generic map type available to Gson at runtime.
     */
    BookVoicesConverter$toBookVoices$mapType$1() {}
}
