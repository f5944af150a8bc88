/*
 * Holds one question record for the question list adapter. The seven-argument constructor leaves
 * ask_id, author and created_date null, and the one-argument constructor sets only author. The
 * adapter's reads of ask_id, created_date, the count and author therefore depend on the setters
 * filling them. Anscount is kept as text, and the adapter parses it with Integer.parseInt, so it
 * has to be a plain integer string.
 */
package com.rsa.digitalguru.Ask_expert;

public class Ask_expert_data {


	private String ask_id, answers, created_by, created_date, file_path;
	private int subject_id;
	/**
	 * The adapter compares author with "Yes" to decide whether a row gets the answer and delete
	 * buttons.
	 */
	private String content_text, description, Anscount, author;

	public Ask_expert_data(int subject_id, String content_text, String description, String file_path, String answers, String Anscount, String created_by) {

		this.subject_id = subject_id;
		this.content_text = content_text;
		this.description = description;
		this.file_path = file_path;
		this.answers = answers;
		this.Anscount = Anscount;
		this.created_by = created_by;
	}

	public Ask_expert_data(String author) {


		this.author = author;
	}

	public String getAnscount() {
		return Anscount;
	}

	public String getAnswers() {
		return answers;
	}

	public String getAsk_id() {
		return ask_id;
	}

	public String getAuthor() {
		return author;
	}

	public String getContent_text() {
		return content_text;
	}

	public String getCreated_by() {
		return created_by;
	}

	public String getCreated_date() {
		return created_date;
	}

	public String getDescription() {
		return description;
	}

	public String getFile_path() {
		return file_path;
	}

	public int getSubject_id() {
		return subject_id;
	}

	public void setAnscount(String anscount) {
		Anscount = anscount;
	}

	public void setAnswers(String answers) {
		this.answers = answers;
	}

	public void setAsk_id(String ask_id) {
		this.ask_id = ask_id;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setContent_text(String content_text) {
		this.content_text = content_text;
	}

	public void setCreated_by(String created_by) {
		this.created_by = created_by;
	}

	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

	public void setSubject_id(int subject_id) {
		this.subject_id = subject_id;
	}
	
	
	
	
}
