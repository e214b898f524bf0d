// Stand-in for the image loader's target (not served here): receives the loaded image.
package d.c.a.q.j;

import android.graphics.drawable.Drawable;

import d.c.a.q.k.b_2;

public interface c_2 {
    /** The image is ready. */
    void b(Object resource, b_2 transition);

    /** The image is cleared. */
    void f(Drawable placeholder);
}
