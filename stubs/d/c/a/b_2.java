// Stand-in for the image loader (not served here): its entry point and request manager. Loading
// is done with the platform at once, so there is nothing left to pause.
package d.c.a;

import android.content.Context;

public class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    /** The request manager for a context. */
    public static b_2 d(Context context) {
        return new b_2(context);
    }

    /** A request for an animated image. */
    public h j() {
        return new h(context);
    }

    /** A request for the given type. */
    public h i(Class<?> type) {
        return new h(context);
    }

    /** Pauses the requests: they have all completed already. */
    public void l() {
    }
}
