package com.zaltenex.newclass.storage;

import android.database.Cursor;

/**
 * Turns the cursor's current row into one object; DbProxy's queries call it once per row read.
 */
public interface RowMapper<T> {
    T mapRow(Cursor cursor) throws Exception;
}
