package za.co.galrevia.materialhelptutorial.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import za.co.galrevia.materialhelptutorial.MaterialTutorialFragment;

public class a_2 extends FragmentPagerAdapter {
    private List<MaterialTutorialFragment> a;


    public a_2(FragmentManager manager, List<MaterialTutorialFragment> fragments) {
        super(manager);
        // The list is kept, not copied, so list order is page order.
        this.a = fragments;
    }

    @Override
    public int getCount() {
        // Page count always follows the list's current size.
        return a.size();
    }

    @Override
    public Fragment getItem(int position) {
        return a.get(position);
    }

}
