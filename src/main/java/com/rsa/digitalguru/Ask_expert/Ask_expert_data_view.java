/*
 * Holds five display strings of a question: content text, description, file path, answer count and
 * created_by. The one constructor sets all five, and the setters can change them. Unlike
 * Ask_expert_data, it carries no ask id, author flag, date or subject id.
 */
package com.rsa.digitalguru.Ask_expert;

public class Ask_expert_data_view {

	private String content_text, description, file_path, Anscount, created_by;

	/**
	 * Arguments are stored in the order given, with no checks, so null values stay null.
	 */
	public Ask_expert_data_view(String content_text, String description, String file_path, String Anscount, String created_by) {

		this.content_text = content_text;
		this.description = description;
		this.file_path = file_path;
		this.Anscount = Anscount;
		this.created_by = created_by;
	}

	public String getAnscount() {
		return Anscount;
	}

	public String getContent_text() {
		return content_text;
	}

	public String getCreated_by() {
		return created_by;
	}

	public String getDescription() {
		return description;
	}

	public String getFile_path() {
		return file_path;
	}

	public void setAnscount(String anscount) {
		Anscount = anscount;
	}

	public void setContent_text(String content_text) {
		this.content_text = content_text;
	}

	public void setCreated_by(String created_by) {
		this.created_by = created_by;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

}
