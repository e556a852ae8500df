// Stand-in for the maker's ad solution library (not served): the consent widget; a plain line of text in its container.
package solution.great.lib.helper;

import android.view.ViewGroup;
import android.widget.TextView;

public class GDPRWidget {

    private final ViewGroup container;

    private GDPRWidget(ViewGroup container) {
        this.container = container;
    }

    public static GDPRWidget create(ViewGroup container) {
        return new GDPRWidget(container);
    }

    public void build() {
        TextView text = new TextView(container.getContext());
        text.setText("Ad consent: stand-in, no personalised ads are served.");
        container.addView(text);
    }
}
