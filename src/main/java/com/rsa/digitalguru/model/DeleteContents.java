/*
 * Pairs one content_id with a file_name, both stored unchanged, so an unset id reads as 0 and an
 * unset name as null.
 */
package com.rsa.digitalguru.model;

public class DeleteContents {
    private int content_id;
    private String file_name;

    public int getContent_id() {
        return content_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
