/*
 * Checks that MaterialTutorialAdapter reads its page list live: the count and the items follow the
 * list, including a page added after the adapter was built.
 */
package za.co.galrevia.materialhelptutorial.adapter;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import za.co.galrevia.materialhelptutorial.MaterialTutorialFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MaterialTutorialAdapterTest {

    @Test
    public void pagesFollowTheListInOrderAndSize() {
        // A real fragment activity supplies the FragmentManager that the adapter needs; no pager
        // is attached.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<MaterialTutorialFragment> pages = new ArrayList<>();
        pages.add(new MaterialTutorialFragment());
        pages.add(new MaterialTutorialFragment());
        MaterialTutorialAdapter adapter = new MaterialTutorialAdapter(activity.getSupportFragmentManager(), pages);

        assertEquals(2, adapter.getCount());
        // assertSame checks identity, so the adapter must return the list's own instances.
        assertSame(pages.get(0), adapter.getItem(0));
        assertSame(pages.get(1), adapter.getItem(1));
        // Added after construction; the count rises to 3 without the adapter being notified.
        pages.add(new MaterialTutorialFragment());
        assertEquals(3, adapter.getCount());
        assertSame(pages.get(2), adapter.getItem(2));
    }
}
