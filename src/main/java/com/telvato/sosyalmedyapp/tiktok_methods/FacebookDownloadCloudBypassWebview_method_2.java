/*
 * Holds a single public constant, initFlag, set to zero, and nothing else.
 */
package com.telvato.sosyalmedyapp.tiktok_methods;

public final class FacebookDownloadCloudBypassWebview_method_2 {
    public static final int initFlag = 0;
}
