/*
 * Stand-in for the holder factory of the ConvenientBanner library, which no reachable registry
 * serves. The type variable is unbounded on purpose: callers implement the raw interface with
 * "Object createHolder()" as well as CBViewHolderCreator<SomeHolder>; what it returns must be a
 * Holder.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
