// Stand-in for the store library's result type (Play Billing is not served here).
package d.b.a.a;

public class e_2 {
    /** The response code: 0 OK, 1 cancelled by the user (no purchase), 8 not owned. */
    public final int a;

    public e_2(int code) {
        a = code;
    }

    @Override
    public String toString() {
        return "response " + a;
    }
}
