/*
 * Pairs an int image value with a text label. Both fields are public, so the accessors are
 * optional, and nothing is validated.
 */
package com.rsa.digitalguru.crtStaticModel;

public class Session {
    public int Image;
    public String txt;

    public Session(int image, String txt) {
        Image = image;
        this.txt = txt;
    }

    public int getImage() {
        return Image;
    }

    public String getTxt() {
        return txt;
    }

    public void setImage(int image) {
        Image = image;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
