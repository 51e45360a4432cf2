/*
 * Checks the generated R class against the app's resource table. Each public field of each nested
 * R type is looked up by name with getIdentifier. A name that resolves must map back from the
 * field's int value to the same qualified name. A name that does not resolve is collected, and the
 * collected set must equal the fixed list exactly, so adding or removing a resource changes what
 * the final assertion expects.
 */
package com.jallatix.friends.animal;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	/**
	 * Every resource that res/ defines has R's number; the names left over are those nothing uses.
	 */
	@Test
	public void everyUsedResourceResolvesByItsNumber() throws IllegalAccessException {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		TreeSet<String> unused = new TreeSet<String>();
		// getClasses returns the public nested types such as R.drawable and R.id, and
		// getSimpleName gives the resource type used in the lookup.
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				String name = type.getSimpleName() + "/" + field.getName();
				// getIdentifier returns 0 when no resource of that type and name exists in this
				// package.
				if (res.getIdentifier(field.getName(), type.getSimpleName(), "com.jallatix.friends.animal") == 0) {
					unused.add(name);
				} else {
					// The fields are static, so getInt takes null; the qualified name
					// "package:type/name" must round-trip exactly.
					assertEquals(name, res.getResourceName(field.getInt(null)), "com.jallatix.friends.animal:" + name);
				}
			}
		}
		// TreeSet equality ignores order, so the list can be written in any order.
		assertEquals(new TreeSet<String>(Arrays.asList("anim/fade", "anim/hold", "layout/splash", "id/textView1",
				"id/AdsView", "id/imageView1", "id/shareBtn", "id/splashImage", "style/Fill_Parent_Text",
				"style/Fill_Parent", "style/WrapContent", "style/LineContent", "style/MarginWrapContent",
				"style/Button", "style/RateButton", "drawable/about_bg", "drawable/area", "drawable/btn_share",
				"drawable/default_background", "drawable/info", "drawable/mark", "drawable/picbg1", "drawable/share",
				"drawable/share_press", "drawable/title_pic", "drawable/top_bj")), unused);
	}
}
