/*
 * Builds a fixed list of DontMixItems when constructed; CreateList adds one entry pairing the blue
 * colour drawable with the black and green ones.
 */
package com.welbelia.whereis.free;

import java.util.LinkedList;
import java.util.List;

public class DontMixList
{
    public List<DontMixItems> Items = new LinkedList<DontMixItems>();

    public DontMixList(){
        // CreateList only appends, so calling it again later adds the same entry a second time.
        CreateList();
    }

    public void CreateList()
    {
        Items.add(new DontMixItems(R.drawable.color_blue,
                new int[] {R.drawable.color_black, R.drawable.color_green}));
    }
}
