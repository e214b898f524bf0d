// Stand-in for the image loader's request (not served here): loads a drawable resource or an image
// file with the platform and shows it in an ImageView or hands it to a target.
package d.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.concurrent.Executor;

import d.c.a.q.j.c_2;

public class h {
    public final Context context;
    public int resId;
    public String path;

    public h(Context context) {
        this.context = context;
    }

    /** Loads a drawable resource. */
    public h w(int resId) {
        this.resId = resId;
        return this;
    }

    /** Loads an image file. */
    public h x(String path) {
        this.path = path;
        return this;
    }

    public Drawable load() {
        if (path == null)
            return context.getDrawable(resId);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Shows the image in the view. */
    public void v(ImageView view) {
        view.setImageDrawable(load());
    }

    /** Hands the loaded image to the target on the executor; a failed load clears it. */
    public void u(c_2 target, Object listener, h request, Executor executor) {
        Drawable drawable = request.load();
        executor.execute(() -> {
            if (drawable != null)
                target.b(drawable, null);
            else
                target.f(null);
        });
    }
}
