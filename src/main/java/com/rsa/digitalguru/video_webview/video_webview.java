/*
 * Sets the page address and title on WebActivity's fields in the constructor, so the inherited
 * screen code loads and labels this page.
 */
package com.rsa.digitalguru.video_webview;

import com.rsa.digitalguru.WebActivity;

/**
 * Official videos screen (sub menu "OFFI"): the portal's video page, shown as WebActivity shows
 * its page.
 */
public class video_webview extends WebActivity {

	public video_webview() {
		pageUrl = "https://training.example/lms/web/index.php?r=official-video/index&mobloginuserid=";
		pageName = "Official videos";
	}
}
