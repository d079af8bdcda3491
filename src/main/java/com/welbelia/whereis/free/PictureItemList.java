/*
 * Ordered collection of PictureItems that share a default Scale, with a shuffle that replaces the
 * list.
 */
package com.welbelia.whereis.free;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class PictureItemList
{
    public Boolean Scale = true;
    public List<PictureItem> Items = new LinkedList<PictureItem>();

    public PictureItemList()
    {
    }

    public PictureItemList(Boolean _Scale)
    {
        Scale = _Scale;
    }

    public PictureItemList(Boolean _Scale, PictureItem[] _Items)
    {
        Scale = _Scale;

        for(PictureItem item : _Items)
        {
            // Items without their own Scale take the list's value, while an explicit true or false
            // is kept; the passed items themselves are modified.
            if (item.Scale == null)
            {
                item.Scale = _Scale;
            }
            Items.add(item);
        }
    }

    /**
     * Shuffles by repeatedly moving a uniformly chosen element into a new list, so every order is
     * equally likely. The old list is emptied and replaced, so references held to it end up empty.
     */
    public void RandomizeList()
    {
        List<PictureItem> tempList = new LinkedList<PictureItem>();
        Random random = new Random();
        while (!Items.isEmpty())
        {
            int position = 0;
            // With one element left, nextInt is skipped and position stays 0.
            if (Items.size() > 1)
            {
                position = random.nextInt(Items.size());
            }
            tempList.add(Items.get(position));
            Items.remove(position);
        }
        Items = tempList;
    }
}
