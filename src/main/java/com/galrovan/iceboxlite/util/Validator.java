/*
 * Null and emptiness checks. isNotEmpty is false both for a null collection and for an empty one.
 */
package com.galrovan.iceboxlite.util;

import java.util.Collection;

public class Validator {

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }
}
