package za.co.galrevia.materialhelptutorial;

import android.support.v4.app.Fragment;

/**
 * One page of the tutorial that a_2 pages through.
 */
public class MaterialTutorialFragment extends Fragment {
}
