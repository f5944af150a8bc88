/*
 * Wraps a single int image value in a public field with a getter and setter.
 */
package com.rsa.digitalguru.crtStaticModel;

public class SessionContent {
    public int imge;

    public SessionContent(int imge) {
        this.imge = imge;
    }

    public int getImge() {
        return imge;
    }

    public void setImge(int imge) {
        this.imge = imge;
    }
}
