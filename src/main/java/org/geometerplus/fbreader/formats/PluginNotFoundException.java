/*
 * Checked exception that carries a message and an error code, which getCode always reports as 1.
 */
package org.geometerplus.fbreader.formats;

public class PluginNotFoundException extends Exception {
    private int code = 1;

    public PluginNotFoundException(String message) {
        super(message);
    }

    public int getCode() {
        return code;
    }
}
