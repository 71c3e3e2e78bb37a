// Stand-in for the Bukkit API: chat colour and format codes.
package org.bukkit;

public final class ChatColor {

    /** The character that starts a colour or format code in a message. */
    private static final char COLOR_CHAR = '\u00a7';

    private static final String CODES = "0123456789abcdefklmnor";

    private ChatColor() { }

    /**
     * Each altColorChar followed by a colour or format code (in either case) becomes COLOR_CHAR and
     * the code in lower case; everything else is left as it is.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        StringBuilder text = new StringBuilder(textToTranslate);
        for (int i = 0; i + 1 < text.length(); i++) {
            char code = Character.toLowerCase(text.charAt(i + 1));
            if (text.charAt(i) == altColorChar && CODES.indexOf(code) >= 0) {
                text.setCharAt(i, COLOR_CHAR);
                text.setCharAt(i + 1, code);
            }
        }
        return text.toString();
    }
}
