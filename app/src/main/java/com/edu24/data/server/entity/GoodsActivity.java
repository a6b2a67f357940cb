/*
 * Holds only a nested InfoBean with one valid flag, read through isValid.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class GoodsActivity implements Serializable {

    public static class InfoBean implements Serializable {
        public boolean valid;

        public boolean isValid() {
            return valid;
        }
    }
}
