/*
 * Generic contract to list, find, save, update and delete items keyed by a String id.
 */
package com.aldelia.logic.utils;

import java.util.List;

public interface CrudRepository<T> {
    List<T> findAll();

    T findById(String id);

    void save(T t);

    void update(T t);

    void delete(String id);
}
