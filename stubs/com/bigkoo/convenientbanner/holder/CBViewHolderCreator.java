// Stand-in for the ConvenientBanner library (not served by any registry), written for this project.
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each banner page. */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
