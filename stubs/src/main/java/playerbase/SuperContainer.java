// Stand-in for the player host's playerbase.SuperContainer (not rebuilt here): the view the
// player draws into; here a plain FrameLayout, since nothing is decoded.
package playerbase;

import android.content.Context;
import android.widget.FrameLayout;

public class SuperContainer extends FrameLayout {
    public SuperContainer(Context context) {
        super(context);
    }
}
