// Stand-in for the image loader's transition (not served here): images are shown without one.
package d.c.a.q.k;

public interface b_2 {
}
