/*
 * Holds the running game activity for other classes, such as VersionWebClient reading its
 * isIntercept flag.
 */
package com.tt.version;

import com.tt.MainActivity;

/**
 * 当前游戏 Activity
 */
public class Global {
    public static MainActivity main;
}
