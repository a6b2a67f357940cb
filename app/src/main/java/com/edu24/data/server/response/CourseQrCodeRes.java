package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CourseQrCodeRes extends BaseRes {
    public List<CourseQrCode> data;

    public List<CourseQrCode> getData() {
        return data;
    }

    /** One QR code picture of a subject's course group (the players show the first). */
    public static class CourseQrCode {
        public String pic;

        public String getPic() {
            return pic;
        }
    }
}
