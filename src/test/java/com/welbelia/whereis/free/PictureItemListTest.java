/*
 * Checks PictureItemList and PictureItemLists without Android: how a list's scale flag passes to
 * items that have none, that shuffling keeps the same items, and which static list each category
 * enum value maps to.
 */
package com.welbelia.whereis.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PictureItemListTest
{
    @Test
    public void itemsWithoutScaleTakeTheListsAndOthersKeepTheirOwn()
    {
        // The one-argument constructor leaves Scale unset, so the list's true fills it in, while
        // the three-argument item keeps its own false.
        PictureItem inherits = new PictureItem(R.drawable.animals_bear);
        PictureItem own = new PictureItem(false, R.drawable.animals_cat, R.raw.cat);

        PictureItemList list = new PictureItemList(true, new PictureItem[] {inherits, own});

        assertEquals(Boolean.TRUE, inherits.Scale);
        assertEquals(Boolean.FALSE, own.Scale);
        assertEquals(2, list.Items.size());
        assertEquals(Boolean.FALSE, PictureItemLists.ShapeList.Items.get(0).Scale);
    }

    @Test
    public void randomizeListKeepsTheSameItems()
    {
        PictureItemList list = PictureItemLists.GetPictureItemList(PictureItemLists.PictureListsEnum.Vehicles);
        // A copy is taken first because RandomizeList reorders list.Items in place; equal size
        // plus containsAll shows the same items, whatever their order.
        List<PictureItem> before = new ArrayList<>(list.Items);

        list.RandomizeList();

        assertEquals(before.size(), list.Items.size());
        assertTrue(list.Items.containsAll(before));
    }

    @Test
    public void eachCategoryHasItsListAndTestHasNone()
    {
        assertSame(PictureItemLists.VehicleList, PictureItemLists.GetPictureItemList(PictureItemLists.PictureListsEnum.Vehicles));
        assertSame(PictureItemLists.ShapeList, PictureItemLists.GetPictureItemList(PictureItemLists.PictureListsEnum.Shapes));
        assertSame(PictureItemLists.ColorList, PictureItemLists.GetPictureItemList(PictureItemLists.PictureListsEnum.Colors));
        assertSame(PictureItemLists.AnimalList, PictureItemLists.GetPictureItemList(PictureItemLists.PictureListsEnum.Animals));
        assertSame(PictureItemLists.FruitList, PictureItemLists.GetPictureItemList(PictureItemLists.PictureListsEnum.Fruits));
        // The Test value of the enum maps to no list, so a caller that passes it gets null.
        assertNull(PictureItemLists.GetPictureItemList(PictureItemLists.PictureListsEnum.Test));
    }
}
