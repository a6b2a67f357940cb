/*
 * Records one video playback log entry: its ids, lengths, positions, start time, status and speed.
 */
package com.edu24.data.server.cspro.entity;

import com.google.gson.Gson;
import com.lorlanex.android.platform.server.base.IJsonable;
import java.io.Serializable;

public class CSProVideoDPLog implements Serializable, IJsonable {
    public long resourceId;
    public int resourceType;
    public int categoryId;
    public int length;
    public int videoLength;
    public long position;
    public int type;
    public long startTime;
    public int status;
    public long startPosition;
    public float speed;
    public long productId;
    public String planDate;
    public int pathSource;
    public long goodsId;
    public long pathId;

    @Override
    public String writeJson() {
        // A new Gson serializes every field, so adding a field changes the JSON written.
        return new Gson().toJson(this);
    }
}
