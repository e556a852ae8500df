// Stand-in for the maker's code.junker library (not served): filler calls that do nothing.
package code.junker;

public class JunkProvider {

    public static void f() {
    }
}
