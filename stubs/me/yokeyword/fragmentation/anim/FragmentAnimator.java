// Stand-in for the Fragmentation library (not served by any registry), written for this project.
package me.yokeyword.fragmentation.anim;

/**
 * The transition a fragment asks for. The stand-in records it and plays no animation.
 */
public class FragmentAnimator {
}
