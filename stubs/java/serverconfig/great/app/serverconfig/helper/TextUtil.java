// Stand-in for the maker's server-config client (not served): text helper.
package serverconfig.great.app.serverconfig.helper;

public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
