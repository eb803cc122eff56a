/*
 * Stand-in for the page click callback of the ConvenientBanner library, which no reachable
 * registry serves.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
