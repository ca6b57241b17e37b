/*
 * Lays out a RecyclerView by hand so its bound rows can be read as children.
 */
package galdenex.app.com.testsupport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Lists in tests: no frame clock lays them out, so a test does before it reads their rows. */
public final class Lists {
    private Lists() {
    }

    /** The list laid out on a tall screen, its rows bound as children. */
    public static RecyclerView laidOut(View list) {
        // Measure specs of 0 are UNSPECIFIED; layout then fixes the size at 1080 by 5000.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return (RecyclerView) list;
    }
}
