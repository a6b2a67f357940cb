// Stand-in for the app's video player host (package base, not rebuilt here): an item of a play
// list: a name, the addresses of its definitions, a downloaded file, a draft and a download
// address, and where to start. Nothing is decoded.
package base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BasePlayListItem implements Parcelable {

    protected String mName;
    protected String mDownloadedFilePath;
    protected String mDraftUrl;
    protected String mDownloadUrl;
    /** Milliseconds. */
    protected long mStartPlayPosition;
    protected List<VideoDefinition> mSupportVideoDefinitions = new ArrayList<>();

    public BasePlayListItem() {
    }

    protected BasePlayListItem(Parcel in) {
        mName = in.readString();
        mDownloadedFilePath = in.readString();
        mDraftUrl = in.readString();
        mDownloadUrl = in.readString();
        mStartPlayPosition = in.readLong();
        mSupportVideoDefinitions = in.createTypedArrayList(VideoDefinition.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mDownloadedFilePath);
        dest.writeString(mDraftUrl);
        dest.writeString(mDownloadUrl);
        dest.writeLong(mStartPlayPosition);
        dest.writeTypedList(mSupportVideoDefinitions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BasePlayListItem> CREATOR = new Creator<BasePlayListItem>() {
        @Override
        public BasePlayListItem createFromParcel(Parcel in) {
            return new BasePlayListItem(in);
        }

        @Override
        public BasePlayListItem[] newArray(int size) {
            return new BasePlayListItem[size];
        }
    };

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setDownloadedFilePath(String downloadedFilePath) {
        mDownloadedFilePath = downloadedFilePath;
    }

    public String getDownloadedFilePath() {
        return mDownloadedFilePath;
    }

    public void setDraftUrl(String draftUrl) {
        mDraftUrl = draftUrl;
    }

    public String getDraftUrl() {
        return mDraftUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public long getStartPlayPosition() {
        return mStartPlayPosition;
    }

    public void setStartPlayPosition(long startPlayPosition) {
        mStartPlayPosition = startPlayPosition;
    }

    public void setStartPlayPosition(int startPlayPosition) {
        mStartPlayPosition = startPlayPosition;
    }

    public List<VideoDefinition> getSupportVideoDefinitions() {
        return mSupportVideoDefinitions;
    }

    public void setSupportVideoDefinitions(List<VideoDefinition> definitions) {
        mSupportVideoDefinitions = definitions != null ? definitions : new ArrayList<>();
    }

    /** A definition of a type replaces the one of the same type. */
    public void addSupportVideoDefinition(VideoDefinition definition) {
        if (definition == null) {
            return;
        }
        for (int i = 0; i < mSupportVideoDefinitions.size(); i++) {
            if (mSupportVideoDefinitions.get(i).getType() == definition.getType()) {
                mSupportVideoDefinitions.set(i, definition);
                return;
            }
        }
        mSupportVideoDefinitions.add(definition);
    }

    /** The address of that definition, or null. */
    public String getVideoUrlByDefinition(int type) {
        for (VideoDefinition definition : mSupportVideoDefinitions) {
            if (definition.getType() == type) {
                return definition.getUrl();
            }
        }
        return null;
    }

    /** The first definition's address with one, else the draft address. */
    protected String getDefaultVideoUrl() {
        for (VideoDefinition definition : mSupportVideoDefinitions) {
            if (!TextUtils.isEmpty(definition.getUrl())) {
                return definition.getUrl();
            }
        }
        return mDraftUrl;
    }

    /** The downloaded file when there is one, else the default address. */
    public String getPlayVideoUrl() {
        return !TextUtils.isEmpty(mDownloadedFilePath) ? mDownloadedFilePath : getDefaultVideoUrl();
    }

    /** The downloaded file, else the asked definition's address, else the default address. */
    public String getPlayVideoUrl(int definition) {
        if (!TextUtils.isEmpty(mDownloadedFilePath)) {
            return mDownloadedFilePath;
        }
        String url = getVideoUrlByDefinition(definition);
        return !TextUtils.isEmpty(url) ? url : getDefaultVideoUrl();
    }
}
