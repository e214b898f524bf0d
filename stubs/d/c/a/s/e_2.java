// Stand-in for the image loader's executors (not served here).
package d.c.a.s;

import java.util.concurrent.Executor;

public class e_2 {
    /** Runs each task at once on the calling thread. */
    public static final Executor a = Runnable::run;
}
