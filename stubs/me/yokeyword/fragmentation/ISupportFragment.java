// Stand-in for the Fragmentation library (not served by any registry), written for this project on androidx.fragment.
package me.yokeyword.fragmentation;

/**
 * A fragment that the Fragmentation stand-in can start, pop and show on its own stack.
 */
public interface ISupportFragment {
    int STANDARD = 0;
    /** start(..., SINGLETASK) brings an instance of the same class already on the stack back to the top. */
    int SINGLETASK = 2;

    boolean onBackPressedSupport();
}
