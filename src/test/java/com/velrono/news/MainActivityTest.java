/*
 * Runs the main activity under Robolectric and checks the URL reported by its bridge's web view.
 */
package com.velrono.news;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	@Test
	public void startOpensBridge() {
		// setup() runs the activity through create, start and resume, so the bridge is built
		// before the test reads it.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("http://localhost", a.getBridge().getWebView().getUrl());
	}
}
