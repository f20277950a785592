/*
 * Stand-in for the ActiveAndroid ORM, which no registry here serves: the start of an UPDATE
 * statement. The project never executes one, so building it changes nothing.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Update {

    public Update(Class<? extends Model> type) {
    }

    /**
     * Arguments are ignored here; ActiveAndroid keeps them for execute().
     */
    public Update set(String set, Object... args) {
        return this;
    }

    public Update where(String where, Object... args) {
        return this;
    }
}
