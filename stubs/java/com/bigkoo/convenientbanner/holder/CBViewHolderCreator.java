// Stand-in for ConvenientBanner's CBViewHolderCreator: makes a page Holder.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
