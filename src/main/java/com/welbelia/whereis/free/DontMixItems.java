/*
 * Pairs one resource id with a list of other ids, copying the given array element by element into
 * a LinkedList in the same order.
 */
package com.welbelia.whereis.free;

import java.util.LinkedList;
import java.util.List;

public class DontMixItems
{
    public int Item;
    public List<Integer> Items = new LinkedList<Integer>();

    public DontMixItems(int item, int[] array)
    {
        Item = item;
        for(int a:array)
        {
            Items.add(a);
        }
    }
}
