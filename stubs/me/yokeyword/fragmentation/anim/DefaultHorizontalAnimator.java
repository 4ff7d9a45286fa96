// Stand-in for the Fragmentation library (not served by any registry), written for this project.
package me.yokeyword.fragmentation.anim;

/**
 * A horizontal slide transition; the stand-in plays no animation.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
}
