// Stand-in for the maker's code.junker library (not served): decodes nothing, hands its argument back.
package code.junker;

public class JCoder {

    public static String decode(String value) {
        return value;
    }
}
