package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

/** The course's QR codes (the teacher's group card): each with its picture address. */
public class CourseQrCodeRes extends BaseRes {
    public List<QrCode> data;

    public List<QrCode> getData() {
        return data;
    }

    public static class QrCode implements Serializable {
        public String pic;

        public String getPic() {
            return pic;
        }
    }
}
