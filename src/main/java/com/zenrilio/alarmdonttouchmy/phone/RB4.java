/*
 * Lazily creates one shared RB4 on the first getInstance call; count starts at 0 and is a plain
 * public field that any caller may change.
 */
package com.zenrilio.alarmdonttouchmy.phone;

/**
 * Holds the app-wide PIN state count: 0 until a PIN exists, 1 once one does or was entered.
 */
public class RB4 {
    private static RB4 instance;

    public int count;

    public static RB4 getInstance() {
        if (instance == null) {
            instance = new RB4();
        }
        return instance;
    }
}
