// Stand-in for the app's video player host (package base, not rebuilt here): one definition of a
// video and its address. Types as the callers use them: 1 超清 (hd), 2 高清 (md), 3 标清 (sd).
package base;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoDefinition implements Parcelable {

    public static final int TYPE_HD = 1;
    public static final int TYPE_MD = 2;
    public static final int TYPE_SD = 3;

    private final int type;
    private final String url;

    public VideoDefinition(int type, String url) {
        this.type = type;
        this.url = url;
    }

    protected VideoDefinition(Parcel in) {
        type = in.readInt();
        url = in.readString();
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoDefinition> CREATOR = new Creator<VideoDefinition>() {
        @Override
        public VideoDefinition createFromParcel(Parcel in) {
            return new VideoDefinition(in);
        }

        @Override
        public VideoDefinition[] newArray(int size) {
            return new VideoDefinition[size];
        }
    };
}
