/*
 * Stores Category objects in the qa_categories table, each as a Gson JSON string in the json
 * column, beside id, parentId, level and sort columns used for lookup and ordering. Every read
 * selects only json and CategoryRowMapper decodes it back, so a field held only in the JSON, such
 * as is_show, can be filtered only in Java after decoding. Writes use REPLACE, so saving a row
 * whose unique key matches an existing one overwrites it. The list save writes all rows in one
 * write transaction.
 */
package com.zaltenex.newclass.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.edu24.data.server.entity.Category;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CategoryStorage extends UniBaseStorage {
    @Override
    public void clear() {
        clear("qa_categories");
    }

    public List<Category> getAll() {
        String strSql = "SELECT json From qa_categories";
        CategoryRowMapper rowMapper = new CategoryRowMapper();
        // Passing null as the varargs array is accepted, because DbProxy turns a null parameter
        // array into an empty one before rawQuery.
        List<Category> listResult = query(strSql, rowMapper, null);
        return listResult;
    }

    public int count() {
        String sql = "SELECT COUNT(*) FROM qa_categories";
        // Gives 0 when the count query fails, since DbProxy.queryForCount logs errors instead of
        // throwing.
        return queryForCount(sql, null);
    }

    public List<Category> getCategoriesByLevel(int level) {
        String strSql = "SELECT json FROM qa_categories WHERE level = ?";
        Object[] arrParams = new Object[1];
        arrParams[0] = level;
        CategoryRowMapper rowMapper = new CategoryRowMapper();
        List<Category> listResult = query(strSql, rowMapper, arrParams);
        return listResult;
    }

    public List<Category> getShowCategoriesByLevel(int level) {
        String strSql = "SELECT json FROM qa_categories WHERE level = ? order by sort desc";
        Object[] arrParams = new Object[1];
        arrParams[0] = level;
        CategoryRowMapper rowMapper = new CategoryRowMapper();
        List<Category> listResult = query(strSql, rowMapper, arrParams);
        List<Category> totalCategory = listResult;
        // Rows arrive sorted by sort descending and the loop keeps that order; for example is_show
        // values 1, 0, 1 keep the first and third rows. A null or empty result is returned as is.
        if (totalCategory != null && totalCategory.size() > 0) {
            List<Category> showCategoies = new ArrayList<Category>();
            for (Category c : totalCategory) {
                if (c.is_show == 1) {
                    showCategoies.add(c);
                }
            }
            return showCategoies;
        }
        return listResult;
    }

    @Nullable
    @CheckResult
    public Category getCategoryById(int id) {
        String strSql = "SELECT json FROM qa_categories WHERE id = ?";
        Object[] arrParams = new Object[1];
        arrParams[0] = id;
        CategoryRowMapper rowMapper = new CategoryRowMapper();
        // Null when no row has this id or decoding the first row fails; only the first row is
        // used.
        Category objectResult = queryForObject(strSql, rowMapper, arrParams);
        return objectResult;
    }

    @Nullable
    public String getCategoryName(int id) {
        Category category = getCategoryById(id);
        if (category != null) {
            return category.name;
        }
        return null;
    }

    public List<Category> getCategoryByParentId(int parentId) {
        String sql = "select json from qa_categories where parentId = ? ";
        Object[] arrParams = new Object[1];
        arrParams[0] = parentId;
        CategoryRowMapper rowMapper = new CategoryRowMapper();
        List<Category> listResult = query(sql, rowMapper, arrParams);
        return listResult;
    }

    public List<Category> getShowCategoryByParentId(int parentId) {
        String sql = "select json from qa_categories where parentId = ? order by sort desc";
        Object[] arrParams = new Object[1];
        arrParams[0] = parentId;
        CategoryRowMapper rowMapper = new CategoryRowMapper();
        List<Category> listResult = query(sql, rowMapper, arrParams);

        List<Category> totalCategory = listResult;
        // Same filter as getShowCategoriesByLevel, applied to the children of one parent; is_show
        // must be exactly 1 to keep a row.
        if (totalCategory != null && totalCategory.size() > 0) {
            List<Category> showCategoies = new ArrayList<Category>();
            for (Category c : totalCategory) {
                if (c.is_show == 1) {
                    showCategoies.add(c);
                }
            }
            return showCategoies;
        }
        return listResult;
    }

    public void save(List<Category> categorys) {
        Gson gson = new Gson();
        // A null or empty list writes nothing and opens no transaction.
        if (categorys != null && categorys.size() > 0) {
            String sql = "REPLACE INTO qa_categories (id,json,parentId,level,sort) VALUES (?,?,?,?,?)";
            beginWriteTransaction();
            SQLiteStatement stmt = null;
            try {
                // One compiled statement is reused for every row; clearBindings after each execute
                // keeps one row's values from carrying over to the next.
                stmt = getDataBase().compileStatement(sql);
                for (Category category : categorys) {
                    // Null elements are skipped rather than aborting the batch.
                    if (category != null) {
                        stmt.bindLong(1, category.id);
                        stmt.bindString(2, gson.toJson(category));
                        stmt.bindLong(3, category.parent_id);
                        stmt.bindLong(4, category.level);
                        stmt.bindLong(5, category.sort);
                        stmt.execute();
                        stmt.clearBindings();
                    }
                }
                // Reached only if every row executed. Any exception jumps to the catch, the
                // transaction ends unmarked and all rows of this call roll back.
                setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The statement is closed before the transaction ends, and the end runs even after
                // an exception, so the write transaction is not left open.
                if (stmt != null) {
                    stmt.close();
                }
                endWriteTransaction();
            }
        }
    }

    public void save(Category category) {
        Gson gson = new Gson();
        String sql = "REPLACE INTO qa_categories (id,json,parentId,level,sort) VALUES (?,?,?,?,?)";
        Object[] arrParams = new Object[5];
        arrParams[0] = category.id;
        arrParams[1] = gson.toJson(category);
        arrParams[2] = category.parent_id;
        arrParams[3] = category.level;
        arrParams[4] = category.sort;
        // Runs outside any transaction begun here, and a failure is logged by update, not thrown.
        // A null category throws NullPointerException before any SQL runs.
        update(sql, arrParams);
    }

    public static class CategoryRowMapper implements RowMapper<Category> {
        @Override
        public Category mapRow(Cursor cursor) throws Exception {
            Gson gson = new Gson();
            Category category = gson.fromJson(cursor.getString(cursor.getColumnIndex("json")),
                    Category.class);
            return category;
        }
    }
}
