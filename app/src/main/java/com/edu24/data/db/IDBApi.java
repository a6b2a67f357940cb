package com.edu24.data.db;

/** The local database's queries. */
public interface IDBApi {
}
