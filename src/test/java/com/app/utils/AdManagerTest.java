/*
 * Checks three AdManager behaviours under Robolectric: count formatting, the rewarded-unlock
 * lookup against AppConstants.rewardedItems, and parseItems turning a JSONArray into ImageItem
 * objects. Robolectric supplies the Application that the AdManager constructor needs.
 */
package com.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import model.ImageItem;
import model.RewardItem;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The AdManager rules the screens rest on: view counts, rewarded unlocks, items from the server. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void formatCountShowsThousandsAndMillions() {
        // Below 1000 the number is printed as is; from 1000 it gets one decimal and a K suffix,
        // 1234 becoming 1.2K.
        assertEquals("999", AdManager.formatCount(999));
        assertEquals("1.0K", AdManager.formatCount(1000));
        assertEquals("1.2K", AdManager.formatCount(1234));
        // 999999 is 999.999K, whose one-decimal form would round to 1000.0K, and the expected
        // result is 1.0M instead.
        assertEquals("1.0M", AdManager.formatCount(999999));
        assertEquals("2.3M", AdManager.formatCount(2300000));
    }

    @Test
    public void unlockedOnlyForTheRewardedTitleAndType() {
        // rewardedItems is static and shared across tests, so the finally block clears it even
        // when an assertion fails.
        AppConstants.rewardedItems.add(new RewardItem("Morning Sun", "P"));
        try {
            assertTrue(AdManager.isUnlocked("Morning Sun", "P"));
            // A matching title is not enough: the same title with type M stays locked.
            assertFalse(AdManager.isUnlocked("Morning Sun", "M"));
            assertFalse(AdManager.isUnlocked("Night Moon", "P"));
        } finally {
            AppConstants.rewardedItems.clear();
        }
    }

    @Test
    public void parseItemsBuildsImageItemsWithTypeFallback() throws Exception {
        // The first object has no type field; the second gives type M and omits url and category.
        JSONArray array = new JSONArray("[{\"url\":\"gm2.png\",\"category\":\"morning\",\"autoImage\":\"Y\","
                + "\"title\":\"Morning Coffee\",\"headline\":\"Good Morning\",\"pattern\":1,\"vip\":1,"
                + "\"headlineColor\":-10496},{\"title\":\"Quote 1\",\"type\":\"M\",\"text\":\"Hi\"}]");
        ArrayList list = new ArrayList();
        new AdManager(RuntimeEnvironment.getApplication()).parseItems(array, list, "P");
        assertEquals(2, list.size());
        ImageItem first = (ImageItem) list.get(0);
        // The missing type is filled from the third parseItems argument, P.
        assertEquals("P", first.type);
        assertEquals("morning", first.category);
        assertEquals("gm2.png", first.url);
        assertEquals("Y", first.autoImage);
        assertEquals("Good Morning", first.headline);
        assertEquals(1, first.pattern);
        assertEquals(1, first.vip);
        assertEquals(-10496, first.headlineColor);
        ImageItem second = (ImageItem) list.get(1);
        // An item's own type wins over the fallback.
        assertEquals("M", second.type);
        assertEquals("Hi", second.text);
    }
}
