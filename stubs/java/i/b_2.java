// Stand-in for AppCompat's ActionMode (renamed library internal): a() = finish().
package i;

public class b_2 {
    public void a() {
    }
}
