/*
 * Shape that can be drawn in a given mode and can be tested against a point for order and
 * distance.
 */
package org.geometerplus.zlibrary.core.view;

public interface Hull {
    interface DrawMode {
        int None = 0;
        int Outline = 0x1;
        int Fill = 0x2;
        int Underline = 0x3;
        int Waveline = 0x4;
    }

    void draw(ZLPaintContext view, int mode);

    boolean isBefore(int x, int y);

    int distanceTo(int x, int y);
}
