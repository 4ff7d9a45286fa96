// Stand-in for the Fragmentation library (not served by any registry), written for this project on androidx.fragment.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Activity that holds a stack of SupportFragments: the back key goes to the top fragment, then
 * pops it, and finishes the activity when only the root is left.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        ((SupportFragment) toFragment).mRoot = true;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** The fragment on top of the stack, or null. */
    public ISupportFragment getTopFragment() {
        return SupportFragment.getTop(getSupportFragmentManager());
    }

    public void onBackPressedSupport() {
        SupportFragment top = SupportFragment.getTop(getSupportFragmentManager());
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        if (top != null && !top.mRoot) {
            top.pop();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
