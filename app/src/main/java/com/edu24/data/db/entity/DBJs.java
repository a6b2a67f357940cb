/*
 * Plain holder for one DBJS row: a nullable database id plus two text values, written and read
 * through DBJsDao's bindValues and readEntity.
 */
package com.edu24.data.db.entity;

/** A row of the local table DBJS (greenDAO entity). */
public class DBJs {

    private Long id;
    private String data;
    private String link;

    public DBJs() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
