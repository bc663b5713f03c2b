package za.co.galrevia.materialhelptutorial;

import android.support.v4.app.Fragment;

/**
 * One page of the tutorial that MaterialTutorialAdapter pages through.
 */
public class MaterialTutorialFragment extends Fragment {
}
