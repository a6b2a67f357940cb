// Stand-in for the player host's playerbase.SuperContainer (not rebuilt here): the view the
// player draws into, with the covers over it; here a plain FrameLayout, since nothing is decoded.
package playerbase;

import android.content.Context;
import android.widget.FrameLayout;

public class SuperContainer extends FrameLayout {

    /** View tag key holding a cover's level. */
    public static final int LEVEL_TAG = 0x7f5c0001;

    public SuperContainer(Context context) {
        super(context);
    }
}
