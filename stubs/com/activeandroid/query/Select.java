/* Stand-in for the ActiveAndroid ORM, which no registry here serves: reads all rows of a model. */
package com.activeandroid.query;

import com.activeandroid.Model;

import java.util.List;

public final class Select {

    private Class<? extends Model> type;

    public Select from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    public <T extends Model> List<T> execute() {
        return (List<T>) Model.loadAll(type);
    }
}
