// Stand-in for the player host's playerbase.receiver.BaseCover (not rebuilt here): a receiver with a
// view laid over the player (its level orders the covers), shown or hidden by the cover itself.
package playerbase.receiver;

import android.content.Context;
import android.view.View;

public abstract class BaseCover extends BaseReceiver {

    public static final int COVER_LEVEL_LOW = 0;
    public static final int COVER_LEVEL_MEDIUM = 32;
    public static final int COVER_LEVEL_HIGH = 64;

    private final View mCoverView;

    public BaseCover(Context context) {
        super(context);
        mCoverView = onCreateCoverView(context);
        mCoverView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    protected abstract View onCreateCoverView(Context context);

    public View getView() {
        return mCoverView;
    }

    public void setCoverVisibility(int visibility) {
        mCoverView.setVisibility(visibility);
    }

    public int getCoverLevel() {
        return COVER_LEVEL_LOW;
    }

    protected int levelLow(int priority) {
        return COVER_LEVEL_LOW + Math.max(0, Math.min(priority, 31));
    }

    protected int levelMedium(int priority) {
        return COVER_LEVEL_MEDIUM + Math.max(0, Math.min(priority, 31));
    }

    protected int levelHigh(int priority) {
        return COVER_LEVEL_HIGH + Math.max(0, Math.min(priority, 31));
    }

    public void onCoverAttachedToWindow() {
    }

    public void onCoverDetachedToWindow() {
    }
}
