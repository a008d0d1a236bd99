package com.ixtavio.mobad.model.material;

import java.util.ArrayList;
import java.util.List;

/**
 * Report pairs kept in the order they are put, a key may come more than once.
 */
public class MaterialParams {
    private final List<String> pairs = new ArrayList<>();

    public void put(String key, String value) {
        pairs.add(key + "=" + value);
    }

    /** The pairs as one text, "key=value" joined by "&"; empty when there are none. */
    public String build() {
        return String.join("&", pairs);
    }
}
