/*
 * Serializable item pairing a title with an int knowWell value.
 */
package com.edu24.data.server.response;

import java.io.Serializable;

public class YunsishuKnowledge implements Serializable {
    public String title;
    public int knowWell;
}
