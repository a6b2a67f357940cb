/*
 * Serializable holder of two string lists, normal and other, each exposed through a getter and
 * null until assigned.
 */
package com.edu24.data.server.response;

import java.io.Serializable;
import java.util.List;

public class InvoiceDictTypeBean implements Serializable {
    public List<String> normal;
    public List<String> other;

    public List<String> getNormal() {
        return normal;
    }

    public List<String> getOther() {
        return other;
    }
}
