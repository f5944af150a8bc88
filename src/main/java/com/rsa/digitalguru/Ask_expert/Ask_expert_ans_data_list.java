/*
 * Wraps a list of answer records under result; getResult returns null until setResult is called.
 */
package com.rsa.digitalguru.Ask_expert;

import java.util.ArrayList;

public class Ask_expert_ans_data_list {

	private ArrayList<Ask_expert_ans_data> result;

	public ArrayList<Ask_expert_ans_data> getResult() {
		return result;
	}

	public void setResult(ArrayList<Ask_expert_ans_data> result) {
		this.result = result;
	}

}
