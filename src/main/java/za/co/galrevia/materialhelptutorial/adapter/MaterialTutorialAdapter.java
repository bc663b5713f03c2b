/*
 * Serves tutorial pages to a pager straight from a list the caller owns; getCount and getItem both
 * read that list on every call.
 */
package za.co.galrevia.materialhelptutorial.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import za.co.galrevia.materialhelptutorial.MaterialTutorialFragment;

public class MaterialTutorialAdapter extends FragmentPagerAdapter {
    private List<MaterialTutorialFragment> fragments;


    public MaterialTutorialAdapter(FragmentManager manager, List<MaterialTutorialFragment> fragments) {
        super(manager);
        // The list is kept, not copied, so list order is page order.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // Page count always follows the list's current size.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own fragment instance at that position rather than creating one.
        return fragments.get(position);
    }

}
