/*
 * Sets the two WebActivity fields in the constructor, before the system calls any lifecycle method
 * on the new instance.
 */
package com.rsa.digitalguru.Emp_Speak;

import com.rsa.digitalguru.WebActivity;

/**
 * Employee Speak screen (sub menu "ES"): the portal's employee-speak page (Leaderspeak shows the
 * leadership page of the same section), shown as WebActivity shows its page.
 */
public class Emp_Speak extends WebActivity {

	public Emp_Speak() {
		pageUrl = "https://training.example/lms/web/index.php?r=employee-speaknewof/index&mobloginuserid=";
		pageName = "Employee speak";
	}
}
