package com.edu24.data.db;

public class DBApiImpl implements IDBApi {
}
